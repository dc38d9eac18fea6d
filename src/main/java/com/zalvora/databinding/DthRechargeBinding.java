/*
 * Holds the DTH recharge screen's views as public final fields that a concrete subclass fills
 * once. It does so through the protected constructor, which first passes the binding component,
 * root and local field count on to ViewDataBinding and then stores the views.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

/** Views of the DTH recharge screen, set once by the subclass. */
public abstract class DthRechargeBinding extends ViewDataBinding {

    public final ImageView operatorIcon;
    public final TextView operatorTitle;
    public final Spinner operatorSpinner;
    public final EditText editNumber;
    public final EditText editAmount;
    public final Button btnProceed;
    public final Button btnViewInfo;
    public final Button btnBrowsePlans;
    public final Button btnClear;
    public final RecyclerView transactionList;

    /**
     * Views are stored in parameter order, so a subclass must pass them in exactly this sequence.
     * The two EditTexts share a type, as do the four Buttons, so a swap would still compile and
     * attach, for example, the amount input to editNumber.
     */
    protected DthRechargeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView operatorIcon
        , TextView operatorTitle
        , Spinner operatorSpinner
        , EditText editNumber
        , EditText editAmount
        , Button btnProceed
        , Button btnViewInfo
        , Button btnBrowsePlans
        , Button btnClear
        , RecyclerView transactionList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.operatorIcon = operatorIcon;
        this.operatorTitle = operatorTitle;
        this.operatorSpinner = operatorSpinner;
        this.editNumber = editNumber;
        this.editAmount = editAmount;
        this.btnProceed = btnProceed;
        this.btnViewInfo = btnViewInfo;
        this.btnBrowsePlans = btnBrowsePlans;
        this.btnClear = btnClear;
        this.transactionList = transactionList;
    }
}
