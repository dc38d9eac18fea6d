/*
 * Keeps one final public reference for each of twenty views of a beneficiary registration screen:
 * four layouts, two buttons, eight text inputs, an auto-complete bank name box and five text
 * views. A concrete subclass hands the views to the protected constructor, which stores each
 * argument in the field of the same name. Callers then read the fields without any lookup.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of activity_add_benefiary, set once by the subclass. */
public abstract class AbstractBeneficiaryRegistrationBinding extends ViewDataBinding {

    public final LinearLayout detailLayout;
    public final LinearLayout laySender;
    public final LinearLayout layRoot;
    public final Button btnAdd;
    public final Button btnVerify;
    public final EditText editAccNo;
    /**
     * This is the only AutoCompleteTextView, so the bank name can offer suggestions from an
     * adapter; the other inputs are plain EditTexts.
     */
    public final AutoCompleteTextView editBankName;
    public final EditText editBeneficiaryLastName;
    public final EditText editBenifName;
    public final EditText editIFSC;
    public final EditText editSenderLastName;
    public final EditText editSenderName;
    public final EditText edtSenderMobileNumber;
    public final EditText edtSenderPincode;
    public final LinearLayout layoutBeneficiaryRegistration;
    /**
     * Five text views for bank details; this class sets no text on them.
     */
    public final TextView txtAddress;
    public final TextView txtBankName;
    public final TextView txtBranchName;
    public final TextView txtCity;
    public final TextView txtState;

    /**
     * Arguments are matched by position. Because eight EditTexts and five TextViews share types, a
     * swapped pair compiles yet points fields at the wrong views.
     */
    protected AbstractBeneficiaryRegistrationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout detailLayout
        , LinearLayout laySender
        , LinearLayout layRoot
        , Button btnAdd
        , Button btnVerify
        , EditText editAccNo
        , AutoCompleteTextView editBankName
        , EditText editBeneficiaryLastName
        , EditText editBenifName
        , EditText editIFSC
        , EditText editSenderLastName
        , EditText editSenderName
        , EditText edtSenderMobileNumber
        , EditText edtSenderPincode
        , LinearLayout layoutBeneficiaryRegistration
        , TextView txtAddress
        , TextView txtBankName
        , TextView txtBranchName
        , TextView txtCity
        , TextView txtState
    ) {
        // Java requires super to run first. root and localFieldCount, the number of observable
        // fields ViewDataBinding watches, go to it unchanged.
        super(bindingComponent, root, localFieldCount);
        this.detailLayout = detailLayout;
        this.laySender = laySender;
        this.layRoot = layRoot;
        this.btnAdd = btnAdd;
        this.btnVerify = btnVerify;
        this.editAccNo = editAccNo;
        this.editBankName = editBankName;
        this.editBeneficiaryLastName = editBeneficiaryLastName;
        this.editBenifName = editBenifName;
        this.editIFSC = editIFSC;
        this.editSenderLastName = editSenderLastName;
        this.editSenderName = editSenderName;
        this.edtSenderMobileNumber = edtSenderMobileNumber;
        this.edtSenderPincode = edtSenderPincode;
        this.layoutBeneficiaryRegistration = layoutBeneficiaryRegistration;
        this.txtAddress = txtAddress;
        this.txtBankName = txtBankName;
        this.txtBranchName = txtBranchName;
        this.txtCity = txtCity;
        this.txtState = txtState;
    }
}
