/*
 * Holds typed references to ten views of a transaction filter screen: from and to date texts, a
 * type spinner, a show button, a RecyclerView and five linear layouts. A subclass supplies them
 * once through the protected constructor, and they never change afterwards.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class TransactionFilterBinding extends ViewDataBinding {
    public final LinearLayout receiveTextLayout;

    public final LinearLayout senderTextLayout;

    public final LinearLayout spinnerLayout;

    public final LinearLayout rootLayout;

    public final Button showButton;

    public final LinearLayout dateFieldBackground;

    public final RecyclerView listView;

    public final Spinner typeSpinner;

    public final TextView fromDateText;

    public final TextView toDateText;

    /**
     * The first four parameters are all LinearLayout, as is dateFieldBackground. A subclass that
     * passes them out of order still compiles but binds the wrong layouts, so the order must be
     * kept exactly.
     */
    protected TransactionFilterBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout receiveTextLayout, LinearLayout senderTextLayout, LinearLayout spinnerLayout
        , LinearLayout rootLayout, Button showButton, LinearLayout dateFieldBackground, RecyclerView listView
        , Spinner typeSpinner, TextView fromDateText, TextView toDateText) {
        super(bindingComponent, root_, localFieldCount);
        this.receiveTextLayout = receiveTextLayout;
        this.senderTextLayout = senderTextLayout;
        this.spinnerLayout = spinnerLayout;
        this.rootLayout = rootLayout;
        this.showButton = showButton;
        this.dateFieldBackground = dateFieldBackground;
        this.listView = listView;
        this.typeSpinner = typeSpinner;
        this.fromDateText = fromDateText;
        this.toDateText = toDateText;
    }
}
