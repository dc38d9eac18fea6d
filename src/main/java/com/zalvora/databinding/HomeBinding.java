/*
 * Holds the home screen's balance text, refresh icon, refresh button and transaction list as
 * public final fields. A subclass passes the views once through the protected constructor, which
 * first hands the binding component, root and local field count on to ViewDataBinding.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of the home screen, set once by the subclass. */
public abstract class HomeBinding extends ViewDataBinding {

    public final TextView balanceText;
    public final ImageView refreshIcon;
    public final Button refreshButton;
    public final RecyclerView transactionList;

    protected HomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView balanceText
        , ImageView refreshIcon
        , Button refreshButton
        , RecyclerView transactionList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.refreshIcon = refreshIcon;
        this.refreshButton = refreshButton;
        this.transactionList = transactionList;
    }
}
