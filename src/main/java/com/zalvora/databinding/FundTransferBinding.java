/*
 * Holds typed references to nine views of a transfer form: one button, one amount field, one
 * layout, two spinners and four text views. A subclass fills them once through the protected
 * constructor. The root layout is not among these fields; FundTransferBindingImpl keeps it in a
 * private field of its own.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class FundTransferBinding extends ViewDataBinding {
    public final Button transferButton;

    public final EditText amountField;

    public final LinearLayout ifscLayout;

    public final Spinner accountTypeSpinner;

    public final Spinner transferTypeSpinner;

    public final TextView accountNumberText;

    public final TextView bankNameText;

    public final TextView ifscText;

    public final TextView senderNameText;

    /**
     * Parameters are positional and stored unchecked. The two Spinner and four TextView parameters
     * can be swapped without a compile error, so a subclass must match this order exactly.
     */
    protected FundTransferBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button transferButton, EditText amountField, LinearLayout ifscLayout
        , Spinner accountTypeSpinner, Spinner transferTypeSpinner, TextView accountNumberText
        , TextView bankNameText, TextView ifscText, TextView senderNameText) {
        super(bindingComponent, root_, localFieldCount);
        this.transferButton = transferButton;
        this.amountField = amountField;
        this.ifscLayout = ifscLayout;
        this.accountTypeSpinner = accountTypeSpinner;
        this.transferTypeSpinner = transferTypeSpinner;
        this.accountNumberText = accountNumberText;
        this.bankNameText = bankNameText;
        this.ifscText = ifscText;
        this.senderNameText = senderNameText;
    }
}
