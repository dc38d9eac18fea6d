/*
 * Declares the actions the add-sender and add-beneficiary screen can trigger: validating and
 * submitting forms, creating senders and beneficiaries, verifying accounts, submitting and
 * resending OTPs, and loading banks.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary;

public interface AddSenderBeneficiaryActions {
     void submitBeneficiary();
     void submitBeneficiaryOtp(String otp,String senderId,String beneficiaryId);
     void resendOtp(String senderId, String mobileNumber, String firstName, String lastName, String pinCode,
                    String beneficiaryId, String beneficiaryAccountNumber, String ifsc);
     void submitSender();
     void resubmitBeneficiary();
     void verifyInitialBeneficiaryAccount();
    void verifyBeneficiaryAccount();
    void sendAddSenderRequest();
    void requestBanks();
}
