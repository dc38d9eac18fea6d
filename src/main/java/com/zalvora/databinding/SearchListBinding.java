/*
 * Holds typed references to three views: a show button, a text-entry field for a search number and
 * a RecyclerView. They are stored once at construction.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class SearchListBinding extends ViewDataBinding {
    public final Button showButton;

    public final EditText searchNumberField;

    public final RecyclerView listView;

    /**
     * Views are stored as given, with no null or type check.
     */
    protected SearchListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button showButton, EditText searchNumberField, RecyclerView listView) {
        super(bindingComponent, root_, localFieldCount);
        this.showButton = showButton;
        this.searchNumberField = searchNumberField;
        this.listView = listView;
    }
}
