/*
 * Abstract holder for a recharge form's two buttons, two text inputs and two images. A subclass
 * extracts these views and passes them to the constructor, which stores them in public final
 * fields after initialising ViewDataBinding.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class RechargeFormBaseBinding extends ViewDataBinding {

    /**
     * The base ViewDataBinding is initialised first, as Java requires, before the six view
     * references are stored.
     */
    protected RechargeFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnClear, Button btnRecharge, EditText editAmount, EditText editNumber, ImageView imgOperator, ImageView phnBook) {
        super(bindingComponent, root, localFieldCount);

        this.btnClear = btnClear;
        this.btnRecharge = btnRecharge;
        this.editAmount = editAmount;
        this.editNumber = editNumber;
        this.imgOperator = imgOperator;
        this.phnBook = phnBook;
    }

    /**
     * Public and final, so callers read the views directly and the references cannot be swapped
     * after construction.
     */
    public final Button btnClear;
    public final Button btnRecharge;
    public final EditText editAmount;
    public final EditText editNumber;
    public final ImageView imgOperator;
    public final ImageView phnBook;

}
