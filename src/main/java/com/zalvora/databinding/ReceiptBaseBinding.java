/*
 * Holds the money-transfer receipt's views as public final fields: two LinearLayouts, a
 * save-to-PDF button and text views for the sender, beneficiary, bank, amounts, charges, ids, date
 * and link. A subclass finds these views and passes them once through the protected constructor.
 * ViewDataBinding receives the component, root and local field count before any field is set.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of moneytransfer_receipt_report, set once by the subclass. */
public abstract class ReceiptBaseBinding extends ViewDataBinding {

    public final LinearLayout pdfLayout;
    public final LinearLayout rootLayout;
    public final Button btnSavePdf;
    public final TextView txtAccountNo;
    public final TextView txtAmount;
    public final TextView txtBankName;
    public final TextView txtBeneficiaryName;
    public final TextView txtCharges;
    public final TextView txtReceiptName;
    public final TextView txtSenderName;
    public final TextView txtSenderNumber;
    public final TextView txtTransactionID;
    public final TextView txtTransferDate;
    public final TextView txtURL;

    /**
     * Fourteen views arrive, and each goes to the field of the same name. The eleven TextViews
     * share a type, so passing two of them out of order would still compile and show, for example,
     * the amount in the charges field.
     */
    protected ReceiptBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout pdfLayout
        , LinearLayout rootLayout
        , Button btnSavePdf
        , TextView txtAccountNo
        , TextView txtAmount
        , TextView txtBankName
        , TextView txtBeneficiaryName
        , TextView txtCharges
        , TextView txtReceiptName
        , TextView txtSenderName
        , TextView txtSenderNumber
        , TextView txtTransactionID
        , TextView txtTransferDate
        , TextView txtURL
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pdfLayout = pdfLayout;
        this.rootLayout = rootLayout;
        this.btnSavePdf = btnSavePdf;
        this.txtAccountNo = txtAccountNo;
        this.txtAmount = txtAmount;
        this.txtBankName = txtBankName;
        this.txtBeneficiaryName = txtBeneficiaryName;
        this.txtCharges = txtCharges;
        this.txtReceiptName = txtReceiptName;
        this.txtSenderName = txtSenderName;
        this.txtSenderNumber = txtSenderNumber;
        this.txtTransactionID = txtTransactionID;
        this.txtTransferDate = txtTransferDate;
        this.txtURL = txtURL;
    }
}
