/*
 * Holds final public references to fifteen views of an add-beneficiary form: two buttons, five
 * text inputs, a frame layout, a details layout, a routing type spinner and five text views. A
 * concrete subclass passes them once to the protected constructor, which stores each by matching
 * name.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/** Views of moneytransfer_addbeneficiary, set once by the subclass. */
public abstract class BeneficiaryBaseBinding extends ViewDataBinding {

    public final Button btnAddBeneficiary;
    public final Button btnSearch;
    public final EditText edtAccountNumber;
    public final EditText edtBeneficiaryFirstName;
    public final EditText edtBeneficiaryLastName;
    public final EditText edtIFSC;
    public final EditText edtMobileNumber;
    public final FrameLayout layout;
    public final LinearLayout layoutDetails;
    /**
     * The only Spinner; this class sets no adapter or selection on it.
     */
    public final Spinner spRoutingType;
    /**
     * Five text views for bank details, stored without any text set here.
     */
    public final TextView txtBankAddress;
    public final TextView txtBranch;
    public final TextView txtCity;
    public final TextView txtState;
    public final TextView txtbankName;

    /**
     * Arguments are positional. The five EditTexts and five TextViews share types, so a swapped
     * pair compiles but binds the wrong views.
     */
    protected BeneficiaryBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAddBeneficiary
        , Button btnSearch
        , EditText edtAccountNumber
        , EditText edtBeneficiaryFirstName
        , EditText edtBeneficiaryLastName
        , EditText edtIFSC
        , EditText edtMobileNumber
        , FrameLayout layout
        , LinearLayout layoutDetails
        , Spinner spRoutingType
        , TextView txtBankAddress
        , TextView txtBranch
        , TextView txtCity
        , TextView txtState
        , TextView txtbankName
    ) {
        // super runs first, as Java requires, and localFieldCount passes straight to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.btnAddBeneficiary = btnAddBeneficiary;
        this.btnSearch = btnSearch;
        this.edtAccountNumber = edtAccountNumber;
        this.edtBeneficiaryFirstName = edtBeneficiaryFirstName;
        this.edtBeneficiaryLastName = edtBeneficiaryLastName;
        this.edtIFSC = edtIFSC;
        this.edtMobileNumber = edtMobileNumber;
        this.layout = layout;
        this.layoutDetails = layoutDetails;
        this.spRoutingType = spRoutingType;
        this.txtBankAddress = txtBankAddress;
        this.txtBranch = txtBranch;
        this.txtCity = txtCity;
        this.txtState = txtState;
        this.txtbankName = txtbankName;
    }
}
