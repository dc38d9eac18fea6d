/*
 * Holds the recharge layout's views in public final fields, with several views reachable under two
 * names. The clear, recharge and contact-book buttons, the amount and number inputs and the
 * operator name text each fill two fields, so every such pair holds the same object. A subclass
 * passes the seventeen views once through the protected constructor, which forwards the component,
 * root and local field count to ViewDataBinding.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

/** Views of fragment_prepaid; the prepaid and postpaid screens read some views under two names. */
public abstract class PostpaidRechargeBinding extends ViewDataBinding {

    public final Button operatorInfoButton;
    public final Button plansButton;
    public final Button btnClear;
    public final Button resetButton;
    public final Button btnProceed;
    public final Button rechargeButton;
    public final EditText editAmount;
    public final EditText amountInput;
    public final EditText editNumber;
    public final EditText mobileNumberInput;
    public final ImageView imageView2;
    public final ImageView operatorIcon;
    public final RecyclerView transactionList;
    public final ImageView btnContacts;
    public final ImageView contactPicker;
    public final Spinner operatorSpinner;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txtBalance;
    public final TextView txtEarning;
    public final TextView operatorTitle;
    public final TextView operatorNameText;
    public final TextView txtRechargeWallet;
    public final TextView txtWalletBalance;

    /**
     * Parameter names differ from field names, so the mapping is done in the body. btnBestOffer
     * becomes operatorInfoButton, btnBrowsePlan becomes plansButton, imgOpIcon becomes
     * operatorIcon, listViewInPrepaid becomes transactionList and spOperator becomes
     * operatorSpinner.
     */
    protected PostpaidRechargeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnBestOffer
        , Button btnBrowsePlan
        , Button btnClear
        , Button btnRecharge
        , EditText editAmonut
        , EditText editNumber
        , ImageView imageView2
        , ImageView imgOpIcon
        , RecyclerView listViewInPrepaid
        , ImageView phnBook
        , Spinner spOperator
        , SwipeRefreshLayout swipeRefresh
        , TextView txtBalance
        , TextView txtEarning
        , TextView txtOpName
        , TextView txtRechargeWallet
        , TextView txtWalletBalance
    ) {
        super(bindingComponent, root, localFieldCount);
        this.operatorInfoButton = btnBestOffer;
        this.plansButton = btnBrowsePlan;
        this.btnClear = btnClear;
        // resetButton is the same object as btnClear, so a click listener set through either name
        // replaces one set through the other.
        this.resetButton = btnClear;
        this.btnProceed = btnRecharge;
        this.rechargeButton = btnRecharge;
        this.editAmount = editAmonut;
        this.amountInput = editAmonut;
        this.editNumber = editNumber;
        this.mobileNumberInput = editNumber;
        this.imageView2 = imageView2;
        this.operatorIcon = imgOpIcon;
        this.transactionList = listViewInPrepaid;
        // btnContacts and contactPicker both hold the one phnBook ImageView.
        this.btnContacts = phnBook;
        this.contactPicker = phnBook;
        this.operatorSpinner = spOperator;
        this.swipeRefresh = swipeRefresh;
        this.txtBalance = txtBalance;
        this.txtEarning = txtEarning;
        // operatorTitle and operatorNameText are one TextView, so text set through either name
        // shows in both.
        this.operatorTitle = txtOpName;
        this.operatorNameText = txtOpName;
        this.txtRechargeWallet = txtRechargeWallet;
        this.txtWalletBalance = txtWalletBalance;
    }
}
