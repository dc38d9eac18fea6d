/*
 * Holds typed references to eleven views of a request form: four text-entry fields, three
 * spinners, one button, one text view and two linear layouts. A subclass finds the views and
 * passes them to the protected constructor. Each field then stays fixed for as long as the binding
 * lives.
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

public abstract class BalanceRequestBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final Button requestButton;

    public final EditText amountField;

    /**
     * This field is a Spinner, so it yields a selected item rather than typed text.
     */
    public final Spinner bankNameField;

    public final EditText remarkField;

    public final EditText utrNumberField;

    public final LinearLayout bankDetailsLayout;

    public final Spinner payModeSpinner;

    public final Spinner requestBalanceTypeSpinner;

    public final EditText bankDetailsText;

    public final TextView requestToText;

    /**
     * Views are taken by position and stored without checks. Several parameters share a type (four
     * EditText, three Spinner), so a subclass that swaps two of them still compiles but silently
     * binds the wrong view.
     */
    protected BalanceRequestBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout rootLayout, Button requestButton, EditText amountField, Spinner bankNameField
        , EditText remarkField, EditText utrNumberField, LinearLayout bankDetailsLayout, Spinner payModeSpinner
        , Spinner requestBalanceTypeSpinner, EditText bankDetailsText, TextView requestToText) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.requestButton = requestButton;
        this.amountField = amountField;
        this.bankNameField = bankNameField;
        this.remarkField = remarkField;
        this.utrNumberField = utrNumberField;
        this.bankDetailsLayout = bankDetailsLayout;
        this.payModeSpinner = payModeSpinner;
        this.requestBalanceTypeSpinner = requestBalanceTypeSpinner;
        this.bankDetailsText = bankDetailsText;
        this.requestToText = requestToText;
    }
}
