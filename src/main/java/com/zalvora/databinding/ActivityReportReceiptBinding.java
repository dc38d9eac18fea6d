/*
 * Holds final public references to fifteen receipt views: one layout, one save button, and
 * thirteen text views for sender, beneficiary, amounts, status and wait messages. A concrete
 * subclass supplies them once through the protected constructor, which stores each argument in the
 * field of the same name. This class sets no text or visibility itself.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of activity_report_receipt, set once by the subclass. */
public abstract class ActivityReportReceiptBinding extends ViewDataBinding {

    public final LinearLayout pdfLayout;
    public final Button saveButton;
    public final TextView beneAccountText;
    public final TextView beneBankText;
    public final TextView beneNameText;
    public final TextView amountText;
    public final TextView txDateText;
    public final TextView pleaseWaitDetailText;
    public final TextView senderMobileText;
    public final TextView senderNameText;
    /**
     * pleaseWaitText and pleaseWaitDetailText are separate views, passed at different positions in
     * the constructor.
     */
    public final TextView pleaseWaitText;
    public final TextView statusText;
    public final TextView totalAmountText;
    public final TextView txIdText;
    public final TextView fundsTransferThroughText;

    /**
     * Thirteen TextView arguments come in a row, and their order is the only thing tying each to
     * its field. A swapped pair compiles but binds the wrong views.
     */
    protected ActivityReportReceiptBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout pdfLayout
        , Button saveButton
        , TextView beneAccountText
        , TextView beneBankText
        , TextView beneNameText
        , TextView amountText
        , TextView txDateText
        , TextView pleaseWaitDetailText
        , TextView senderMobileText
        , TextView senderNameText
        , TextView pleaseWaitText
        , TextView statusText
        , TextView totalAmountText
        , TextView txIdText
        , TextView fundsTransferThroughText
    ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.pdfLayout = pdfLayout;
        this.saveButton = saveButton;
        this.beneAccountText = beneAccountText;
        this.beneBankText = beneBankText;
        this.beneNameText = beneNameText;
        this.amountText = amountText;
        this.txDateText = txDateText;
        this.pleaseWaitDetailText = pleaseWaitDetailText;
        this.senderMobileText = senderMobileText;
        this.senderNameText = senderNameText;
        this.pleaseWaitText = pleaseWaitText;
        this.statusText = statusText;
        this.totalAmountText = totalAmountText;
        this.txIdText = txIdText;
        this.fundsTransferThroughText = fundsTransferThroughText;
    }
}
