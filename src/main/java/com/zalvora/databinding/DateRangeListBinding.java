/*
 * Holds typed references to seven views of a date-range list screen: from and to date texts, a
 * show button, a RecyclerView and three linear layouts. A subclass supplies them once through the
 * protected constructor, and they do not change afterwards.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DateRangeListBinding extends ViewDataBinding {
    public final LinearLayout receiveTextLayout;

    public final LinearLayout rootLayout;

    public final Button showButton;

    public final LinearLayout dateFieldBackground;

    public final RecyclerView listView;

    public final TextView fromDateText;

    public final TextView toDateText;

    /**
     * Views are taken by position: two LinearLayout parameters come before the Button and a third
     * follows it. A slip in order binds the wrong layout with no error.
     */
    protected DateRangeListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout receiveTextLayout, LinearLayout rootLayout, Button showButton, LinearLayout dateFieldBackground
        , RecyclerView listView, TextView fromDateText, TextView toDateText) {
        super(bindingComponent, root_, localFieldCount);
        this.receiveTextLayout = receiveTextLayout;
        this.rootLayout = rootLayout;
        this.showButton = showButton;
        this.dateFieldBackground = dateFieldBackground;
        this.listView = listView;
        this.fromDateText = fromDateText;
        this.toDateText = toDateText;
    }
}
