/*
 * Holds final public references to the views of a beneficiary verification screen, passed in once
 * by a concrete subclass through the protected constructor. It has twenty-three fields but only
 * twenty-two view arguments, because the first layout argument fills two fields. Every other
 * argument is stored in the field with the matching name, and callers then show, hide and read
 * views through these fields.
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

/** Views of activity_add_beneficiary; the bank details layout is both layoutAfterVerification and layoutHiddenOnStart. */
public abstract class AbstractBeneficiaryVerifyBinding extends ViewDataBinding {

    public final LinearLayout layoutAfterVerification;
    public final LinearLayout layoutHiddenOnStart;
    public final LinearLayout layoutBeneficiary;
    public final LinearLayout layoutSender;
    public final LinearLayout layRoot;
    public final Button btnSubmit;
    public final Button btnReset;
    public final EditText editAccountNumber;
    /**
     * autoBankName is the only AutoCompleteTextView, able to offer bank name suggestions from an
     * adapter.
     */
    public final AutoCompleteTextView autoBankName;
    public final EditText editLastName;
    public final EditText editFirstName;
    public final EditText editIfscCode;
    public final EditText editSenderLastName;
    public final EditText editSenderMobile;
    public final EditText editSenderName;
    public final EditText editSenderPinCode;
    public final TextView txtAddress;
    public final TextView txtBankName;
    public final TextView txtBranchName;
    public final TextView txtCity;
    public final TextView txtState;
    /**
     * viewHiddenOnStart and btnVerifyAccount are typed TextView, unlike the two Button fields, and
     * they are the last two constructor arguments.
     */
    public final TextView viewHiddenOnStart;
    public final TextView btnVerifyAccount;

    /**
     * Arguments are positional. Eight EditTexts and seven TextViews share types, so a swapped pair
     * compiles but wires the wrong views.
     */
    protected AbstractBeneficiaryVerifyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout detailLayout
        , LinearLayout layoutBeneficiary
        , LinearLayout layoutSender
        , LinearLayout layRoot
        , Button btnSubmit
        , Button btnReset
        , EditText editAccountNumber
        , AutoCompleteTextView autoBankName
        , EditText editLastName
        , EditText editFirstName
        , EditText editIfscCode
        , EditText editSenderLastName
        , EditText editSenderMobile
        , EditText editSenderName
        , EditText editSenderPinCode
        , TextView txtAddress
        , TextView txtBankName
        , TextView txtBranchName
        , TextView txtCity
        , TextView txtState
        , TextView viewHiddenOnStart
        , TextView btnVerifyAccount
    ) {
        // super must come first. root and localFieldCount, the count of observable fields
        // ViewDataBinding watches, are passed to it unchanged.
        super(bindingComponent, root, localFieldCount);
        // Both fields receive detailLayout, so they are one view under two names; visibility or
        // content changed through one is seen through the other.
        this.layoutAfterVerification = detailLayout;
        this.layoutHiddenOnStart = detailLayout;
        this.layoutBeneficiary = layoutBeneficiary;
        this.layoutSender = layoutSender;
        this.layRoot = layRoot;
        this.btnSubmit = btnSubmit;
        this.btnReset = btnReset;
        this.editAccountNumber = editAccountNumber;
        this.autoBankName = autoBankName;
        this.editLastName = editLastName;
        this.editFirstName = editFirstName;
        this.editIfscCode = editIfscCode;
        this.editSenderLastName = editSenderLastName;
        this.editSenderMobile = editSenderMobile;
        this.editSenderName = editSenderName;
        this.editSenderPinCode = editSenderPinCode;
        this.txtAddress = txtAddress;
        this.txtBankName = txtBankName;
        this.txtBranchName = txtBranchName;
        this.txtCity = txtCity;
        this.txtState = txtState;
        this.viewHiddenOnStart = viewHiddenOnStart;
        this.btnVerifyAccount = btnVerifyAccount;
    }
}
