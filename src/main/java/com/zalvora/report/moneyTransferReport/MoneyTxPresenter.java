/*
 * Presenter contract for the money transfer report: validate the dates, send the request, handle
 * each response.
 */
package com.zalvora.report.moneyTransferReport;

public interface MoneyTxPresenter {
    void validateAndRequest();

    void onReportLoaded(String resultJs);

    void fetchTransactions();

    public void onReportError(String error);

    public void onReportFailure(String resultJs);
}
