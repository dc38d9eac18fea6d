/*
 * Holds the downline-reversal layout's views as public final fields so a screen can use them
 * without lookups. A concrete subclass finds each view and passes them all to the one protected
 * constructor. That constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view once, so the fields never change afterwards.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/** Views of activity_reverse, set once by the subclass. */
public abstract class DownlineMemberBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final Button btnReverse;
    public final LinearLayout downlineTab;
    public final EditText editAmount;
    public final AutoCompleteTextView editMemberId;
    public final RecyclerView listView;
    public final Spinner spMemberId;
    public final Spinner spType;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txtDownAmountText;
    public final TextView txtId;
    public final TextView txtMobile;
    public final TextView txtName;
    public final TextView txtOr;

    /**
     * Each parameter after localFieldCount is stored in the field of the same name, so a subclass
     * must pass the views in exactly this order. Two views of the same type, such as spMemberId
     * and spType or the five TextViews, would still compile if swapped and would bind silently to
     * the wrong fields.
     */
    protected DownlineMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , Button btnReverse
        , LinearLayout downlineTab
        , EditText editAmount
        , AutoCompleteTextView editMemberId
        , RecyclerView listView
        , Spinner spMemberId
        , Spinner spType
        , SwipeRefreshLayout swipeRefresh
        , TextView txtDownAmountText
        , TextView txtId
        , TextView txtMobile
        , TextView txtName
        , TextView txtOr
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnReverse = btnReverse;
        this.downlineTab = downlineTab;
        this.editAmount = editAmount;
        this.editMemberId = editMemberId;
        this.listView = listView;
        this.spMemberId = spMemberId;
        this.spType = spType;
        this.swipeRefresh = swipeRefresh;
        this.txtDownAmountText = txtDownAmountText;
        this.txtId = txtId;
        this.txtMobile = txtMobile;
        this.txtName = txtName;
        this.txtOr = txtOr;
    }
}
