/*
 * Sender fields (first name, last name, mobile, pin code) and beneficiary fields (first and last
 * name, bank, account number, IFSC) each pair a getter with an error method, so a caller can check
 * one value and flag only that field. The remaining methods carry call results back to the screen.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary;

import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.AddSenderBeneficiaryResponse;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BankBranch;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BeneficiaryVerificationResponse;

import java.util.ArrayList;

/**
 * The add sender and beneficiary screen as its presenter drives it: form values, field errors and results.
 */
public interface CAddSenderBeneficiaryView {
    void submitValidatedForm();
    void resubmitValidatedForm();
    String getFirstName();
    String getLastName();
    String getMobileNumber();
    String getPinCode();
    void showInvalidFirstNameError();
    void showInvalidLastNameError();
    void showInvalidMobileError();
    void showInvalidPinError();
    String getBeneficiaryFirstName();
    String getBeneficiaryLastName();
    void showBeneficiaryFirstNameError();
    void showBeneficiaryLastNameError();
    String getBankName();
    void showBankError();
    String getAccountNumber();
    void showAccountNumberError();
    String getIfscCode();
    void showIfscError();
    /**
     * Takes the message to show, unlike showEmptyResponseError, which has no argument.
     */
    void showError(String message);
    void showEmptyResponseError();
    void onAddSenderSuccess(AddSenderBeneficiaryResponse response);
    /**
     * Receives the bank list as BankBranch entries.
     */
    void onBanksReceived(ArrayList<BankBranch> banks);
    void onBeneficiaryAccountVerified(BeneficiaryVerificationResponse response);
    void showOtpVerificationResult(String message);
    void showWrongOtpError(String message);
    void showResendOtpResult(String message);
}
