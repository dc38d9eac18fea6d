package com.zalvora.CMoneyTransfer.CMoneyTransfer;

/**
 * The transfer screen as its presenter drives it: the transfer's fields and the results.
 */
public interface MoneyTransferView {
    String getAmount();
    String getBeneficiaryId();
    String getSenderMobile();
    String getAccountNumber();
    String getBeneficiaryName();
    String getBankName();
    String getSenderId();
    String getSenderName();
    String getIfscCode();
    String getPaymentType();
    void showConnectionError();
    void onTransferSuccess(String message);
    void onTransferFailure(String message);
    void showAmountError();
    void showConfirmDialog();
}
