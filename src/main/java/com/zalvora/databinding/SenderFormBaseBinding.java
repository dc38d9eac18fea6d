/*
 * Abstract holder for a sender form's button, four text inputs, FrameLayout, RecyclerView and
 * SwipeRefreshLayout. A subclass extracts these views from the inflated layout and passes them to
 * the constructor. The constructor calls ViewDataBinding and then stores each view in a public
 * final field.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class SenderFormBaseBinding extends ViewDataBinding {

    /**
     * Takes the views in alphabetical order of their names; subclasses must pass each view in the
     * matching position because several parameters share the same type.
     */
    protected SenderFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnSenderR, EditText edtAddress, EditText edtFirstName, EditText edtLastName, EditText edtSenderMobileNumber, FrameLayout layout, RecyclerView listView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);

        this.btnSenderR = btnSenderR;
        this.edtAddress = edtAddress;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtSenderMobileNumber = edtSenderMobileNumber;
        this.layout = layout;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Each field is assigned exactly once in the constructor and holds whatever view the subclass
     * passed.
     */
    public final Button btnSenderR;
    public final EditText edtAddress;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final EditText edtSenderMobileNumber;
    public final FrameLayout layout;
    public final RecyclerView listView;
    public final SwipeRefreshLayout swipeRefresh;

}
