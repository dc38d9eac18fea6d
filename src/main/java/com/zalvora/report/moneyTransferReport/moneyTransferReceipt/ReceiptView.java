/*
 * Type the receipt activity implements for its presenter; it declares no methods.
 */
package com.zalvora.report.moneyTransferReport.moneyTransferReceipt;

public interface ReceiptView {

}
