/*
 * Contract the presenter uses to read the screen's input and to report errors, results and loader
 * state back to it.
 */
package com.zalvora.stockRequest;

public interface StockRequestView {
    void hideLoader();
    void onSuccess(String successMessage);
    String getAmount();
    void onFailure(String failureMessage);
    String getUtrNo();
    String getRemark();
    String getBankName();
    String getBalanceType();
    void showAmountError();
    void showRemarkError();
    void showBankError();
    String getParentId();
    String getPayMode();
    void showConfirmDialog();
}
