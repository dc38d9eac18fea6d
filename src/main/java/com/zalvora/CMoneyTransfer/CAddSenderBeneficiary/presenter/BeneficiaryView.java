/*
 * Of its five callbacks, verifyBeneficiaryOtp drives three: onOtpVerified,
 * onOtpVerificationFailure and onError. Each gets the reply's data, its status or a fixed message.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter;

/**
 * Receives the results of verifyBeneficiaryOtp.
 */
public interface BeneficiaryView {
    void onError(String message);

    void onOtpVerified(String message);

    void onOtpVerificationFailure(String message);

    void onOtpResent(String message);

    void onOtpResendFailure(String msg);
}
