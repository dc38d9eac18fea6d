package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter;

/**
 * Receives the results of updateBeneficiary.
 */
public interface BeneficiaryView {
    /**
     * Gets either the raw status text or the generic wrong-response message.
     */
    void onError(String message);

    void onBeneficiarySuccess(String message);

    void onBeneficiaryFailure(String message);

    void onBeneficiaryUpdated(String message);

    void onBeneficiaryUpdateFailure(String msg);
}
