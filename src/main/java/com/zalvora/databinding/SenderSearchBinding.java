/*
 * Holds typed references to six views of a sender-search screen: one text-entry field, one linear
 * layout, one RecyclerView and three text views. A subclass supplies them once through the
 * protected constructor.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SenderSearchBinding extends ViewDataBinding {
    public final EditText searchNumberField;

    public final LinearLayout senderDetailsLayout;

    public final RecyclerView listView;

    public final TextView addBeneficiaryText;

    public final TextView consumeLimitText;

    public final TextView remainingLimitText;

    /**
     * Positional and unchecked: the three TextView parameters can be swapped without a compile
     * error, so a subclass must pass them in exactly this order.
     */
    protected SenderSearchBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , EditText searchNumberField, LinearLayout senderDetailsLayout, RecyclerView listView
        , TextView addBeneficiaryText, TextView consumeLimitText, TextView remainingLimitText) {
        super(bindingComponent, root_, localFieldCount);
        this.searchNumberField = searchNumberField;
        this.senderDetailsLayout = senderDetailsLayout;
        this.listView = listView;
        this.addBeneficiaryText = addBeneficiaryText;
        this.consumeLimitText = consumeLimitText;
        this.remainingLimitText = remainingLimitText;
    }
}
