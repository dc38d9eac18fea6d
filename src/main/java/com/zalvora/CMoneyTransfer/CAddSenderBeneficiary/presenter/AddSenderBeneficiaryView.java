/*
 * Callbacks through which AddSenderBeneficiaryRequest reports sender, beneficiary, account-check
 * and bank-list results. Each callback gets a text from the reply or a fixed message.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter;

public interface AddSenderBeneficiaryView {

    void onSenderSuccess(String msg);
    void onSenderFailure(String msg);
    void onError(String msg);
    void onAccountVerified(String message);
    void onAccountVerificationFailure(String msg);
    void onBankListReceived(String message);
}
