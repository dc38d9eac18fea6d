/*
 * Holds the receipt view passed in at construction and adds no behaviour of its own.
 */
package com.zalvora.report.moneyTransferReport.moneyTransferReceipt;

public class ReceiptPresenterImpl implements ReceiptPresenter{

    ReceiptView view;

    public ReceiptPresenterImpl(ReceiptView view)
    {
        this.view = view;
    }

}
