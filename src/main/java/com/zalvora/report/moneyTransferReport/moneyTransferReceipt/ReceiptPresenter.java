/*
 * Declares the presenter type for the receipt screen; it has no methods.
 */
package com.zalvora.report.moneyTransferReport.moneyTransferReceipt;

public interface ReceiptPresenter {

}
