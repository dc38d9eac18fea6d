/*
 * Holds direct references to the sixteen views of a transfer screen. These are inputs for member
 * id, amount and PIN, two spinners, a transfer button, a downline container, a SwipeRefreshLayout,
 * a RecyclerView and several text views. A subclass passes every view to the constructor, which
 * stores each in a public final field with no checks. Callers then set listeners, adapters and
 * text through these fields.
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

public abstract class AbstractTransferBinding extends ViewDataBinding {

    public final LinearLayout layRoot;
    public final Button btnTransfer;
    public final LinearLayout downlineTab;
    public final EditText editAmount;
    /**
     * editMemberId is an AutoCompleteTextView rather than a plain EditText, so it can take a
     * suggestion adapter. The layout view must be of that type for the subclass cast to succeed.
     */
    public final AutoCompleteTextView editMemberId;
    public final EditText editPin;
    public final RecyclerView listView;
    public final Spinner spMemberId;
    public final Spinner spType;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txtBalance;
    public final TextView txtDownAmountText;
    public final TextView txtId;
    public final TextView txtMobile;
    public final TextView txtName;
    public final TextView txtOr;
    /**
     * Six TextView parameters run in a row, and two Spinner and two LinearLayout parameters sit
     * among the rest. An argument out of order compiles and only shows up at run time as text or
     * items on the wrong view.
     */
    protected AbstractTransferBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout layRoot
        , Button btnTransfer
        , LinearLayout downlineTab
        , EditText editAmount
        , AutoCompleteTextView editMemberId
        , EditText editPin
        , RecyclerView listView
        , Spinner spMemberId
        , Spinner spType
        , SwipeRefreshLayout swipeRefresh
        , TextView txtBalance
        , TextView txtDownAmountText
        , TextView txtId
        , TextView txtMobile
        , TextView txtName
        , TextView txtOr
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layRoot = layRoot;
        this.btnTransfer = btnTransfer;
        this.downlineTab = downlineTab;
        this.editAmount = editAmount;
        this.editMemberId = editMemberId;
        this.editPin = editPin;
        this.listView = listView;
        this.spMemberId = spMemberId;
        this.spType = spType;
        this.swipeRefresh = swipeRefresh;
        this.txtBalance = txtBalance;
        this.txtDownAmountText = txtDownAmountText;
        this.txtId = txtId;
        this.txtMobile = txtMobile;
        this.txtName = txtName;
        this.txtOr = txtOr;
    }
}
