/*
 * Screen operations the money transfer presenter uses: read the two dates, show errors or results,
 * and start the report request.
 */
package com.zalvora.report.moneyTransferReport;

import java.util.ArrayList;

import com.zalvora.CMoneyTransfer.CMoneyTransfer.model.TransferDetails;

public interface MoneyTxView {
    void showFromDateError();

    void showError(String error);

    void showTransactions(ArrayList<TransferDetails> transactions);

    void showToDateError();

    String getFromDate();

    String getToDate();

    void requestReport();
}
