/*
 * Drives the add-sender and add-beneficiary screen: it reads form values through the view,
 * validates them, builds and encrypts request bodies, and turns the decrypted replies into view
 * calls. The submit methods only validate and then hand control back to the view's
 * submitValidatedForm or resubmitValidatedForm; sending is a separate call. Each outgoing call
 * builds its own key, cipher and request object and registers this presenter on it, so replies
 * come back to the callback methods of the same instance. Beneficiary requests take sender details
 * from UserSession's static fields rather than the form, and the presenter itself keeps no state
 * between calls beyond its view and logger.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter.AddSenderBeneficiaryRequest;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter.AddSenderBeneficiaryView;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter.BeneficiaryView;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.AddSenderBeneficiaryResponse;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BankListResponse;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BeneficiaryVerificationResponse;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.StatusMessageResponse;
import com.zalvora.CMoneyTransfer.callback.MessageCallback;
import com.zalvora.CMoneyTransfer.presenter.ResendOtpPresenter;
import com.zalvora.CMoneyTransfer.response.ResendOtpResponse;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for adding a sender and a beneficiary. Outgoing calls build a JSON body, encrypt it
 * and pass it to a request object with `this` as its callback. Incoming callbacks decrypt the
 * reply and update the view. An exception while reading a reply shows Messages.wrongResponse; one
 * while sending is only printed.
 */
public class AddSenderBeneficiaryPresenter
        implements AddSenderBeneficiaryView, BeneficiaryView, AddSenderBeneficiaryActions {

    /**
     * Supplies every form value and receives every result and error; set once in the constructor
     * and dereferenced by every method, so it must not be null.
     */
    private CAddSenderBeneficiaryView view;
    /**
     * One logger instance is reused by all requests and replies; it receives the plain request
     * bodies before encryption and the decrypted replies.
     */
    private DebugLogger logger = new DebugLogger();

    public AddSenderBeneficiaryPresenter(CAddSenderBeneficiaryView view) {
        this.view = view;
    }

    @Override
    public void submitSender() {
        // Nothing is sent from here: on failure the view has already shown the error for the first
        // bad field, and on success the view decides what to do next.
        if (validateSenderForm()) {
            view.submitValidatedForm();
        }
    }

    @Override
    public void submitBeneficiary() {
        if (validateBeneficiaryForm()) {
            view.submitValidatedForm();
        }
    }

    @Override
    public void resubmitBeneficiary() {
        // Runs the same checks as submitBeneficiary and differs only in which view method runs
        // after validation passes.
        if (validateBeneficiaryForm()) {
            view.resubmitValidatedForm();
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so at most one error shows at
     * a time. Each of the three conditions in a test is true exactly when the trimmed value is
     * empty, except that mobile and PIN also need an exact length. Only length is checked, not
     * digits: a mobile typed as '98765 43210' trims to 11 characters and fails, while any 10
     * characters pass. A null from a getter would throw.
     */
    private boolean validateSenderForm() {
        if (view.getFirstName().trim().isEmpty() || view.getFirstName().trim().equals("") || view.getFirstName().trim().length() <= 0) {
            view.showInvalidFirstNameError();
            return false;
        }
        if (view.getLastName().trim().isEmpty() || view.getLastName().trim().equals("") || view.getLastName().trim().length() <= 0) {
            view.showInvalidLastNameError();
            return false;
        }
        if (view.getMobileNumber().trim().isEmpty() || view.getMobileNumber().trim().equals("") || view.getMobileNumber().trim().length() != 10) {
            view.showInvalidMobileError();
            return false;
        }
        if (view.getPinCode().trim().isEmpty() || view.getPinCode().trim().equals("") || view.getPinCode().trim().length() != 6) {
            view.showInvalidPinError();
            return false;
        }
        return true;
    }

    /**
     * Each field only needs a non-blank value after trimming; account number and IFSC get no
     * length or format check. Fields are tested in the order first name, last name, bank, account,
     * IFSC, and only the first empty one gets its error. It is public and has no effect beyond
     * showing that error.
     */
    public boolean validateBeneficiaryForm() {
        if (view.getBeneficiaryFirstName().trim().isEmpty() || view.getBeneficiaryFirstName().trim().length() <= 0) {
            view.showBeneficiaryFirstNameError();
            return false;
        }
        if (view.getBeneficiaryLastName().trim().isEmpty() || view.getBeneficiaryLastName().trim().length() <= 0) {
            view.showBeneficiaryLastNameError();
            return false;
        }
        if (view.getBankName().trim().isEmpty() || view.getBankName().trim().length() <= 0) {
            view.showBankError();
            return false;
        }
        if (view.getAccountNumber().trim().isEmpty() || view.getAccountNumber().trim().length() <= 0) {
            view.showAccountNumberError();
            return false;
        }
        // This single length test is equivalent to the isEmpty checks used for the other fields.
        if (view.getIfscCode().trim().length() <= 0) {
            view.showIfscError();
            return false;
        }
        return true;
    }

    @Override
    public void onError(String message) {
        // Shared error path: a non-success OTP verification and the resend OTP callback both route
        // server messages through here.
        view.showError(message);
    }

    @Override
    public void sendAddSenderRequest(){

        // A fresh key string is built for each request and passed to the request object together
        // with the encrypted body.
        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();

        AesCipher aesCipher = new AesCipher();
        JSONObject postData = new JSONObject();
        String encrypted = "";

        try {
            postData.put("FirstName", view.getFirstName());
            postData.put("LastName", view.getLastName());
            postData.put("MobileNumber", view.getMobileNumber());
            postData.put("PINCode", view.getPinCode());

            String relativeRequest = postData.toString();
            logger.log("add sender request",relativeRequest);

            encrypted = aesCipher.encrypt(relativeRequest);

            Log.i("encrypted String", encrypted);

            String form_data = encrypted;

            // An empty encryption result is reported with the empty-response error and no request
            // is made; a null result would throw on equals and land in the catch below.
            if(form_data.equals("")){
                view.showEmptyResponseError();
            } else {
                AddSenderBeneficiaryRequest senderRequest= new AddSenderBeneficiaryRequest();
                // Registering the presenter as the request's view makes the reply come back
                // through this same instance's callback methods.
                senderRequest.view = this;
                senderRequest.addSender(form_data,encryptedKey);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void verifyInitialBeneficiaryAccount() {
        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();

        AesCipher aesCipher = new AesCipher();
        JSONObject postData = new JSONObject();
        String encrypted = "";

        try {
            // The name is first and last name joined by one space without trimming, so a first
            // name of 'X ' and last name 'Y' gives 'X  Y'; only the account number is trimmed.
            postData.put("BeneficiaryName",view.getBeneficiaryFirstName() + " " + view.getBeneficiaryLastName());
            postData.put("Bank",view.getBankName());
            // Sender name and mobile come from UserSession rather than the form; on Android,
            // org.json drops a key whose value is null, so an unset session field leaves that key
            // out of the body.
            postData.put("SenderName", UserSession.senderName);
            postData.put("BeneficiaryAccountNo", view.getAccountNumber().trim());
            postData.put("SenderMobileNumber",UserSession.senderMobileNumber);
            postData.put("IFSC",view.getIfscCode());


            String relativeRequest = postData.toString();
            logger.log("verify initially bene Account request",relativeRequest);

            encrypted = aesCipher.encrypt(relativeRequest);

            Log.i("encrypted String", encrypted);

            String form_data = encrypted;

            if(form_data.equals("")){
                view.showEmptyResponseError();
            } else {
               AddSenderBeneficiaryRequest verifyRequest= new AddSenderBeneficiaryRequest();
                verifyRequest.view = this;
                // The request's verifyBeneficiaryAccount runs here, while this class's own
                // verifyBeneficiaryAccount goes to the request's addBeneficiary call.
                verifyRequest.verifyBeneficiaryAccount(form_data,encryptedKey);

            }




        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void verifyBeneficiaryAccount() {

        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();

        AesCipher aesCipher = new AesCipher();
        JSONObject postData = new JSONObject();
        String encrypted = "";

        try {
            postData.put("SenderID", UserSession.senderId);
            postData.put("FirstName",view.getBeneficiaryFirstName().trim());
            postData.put("LastName",view.getBeneficiaryLastName().trim());
            postData.put("SenderNumber", UserSession.senderMobileNumber);
            postData.put("AccountNumber", view.getAccountNumber().trim());
            postData.put("IFSC",view.getIfscCode());

            String relativeRequest = postData.toString();
            logger.log("request",relativeRequest);

            encrypted = aesCipher.encrypt(relativeRequest);

            Log.i("encrypted String", encrypted);

            String form_data = encrypted;

            if(form_data.equals("")){
                view.showEmptyResponseError();
            } else {
                AddSenderBeneficiaryRequest verifyRequest= new AddSenderBeneficiaryRequest();
                verifyRequest.view = this;
                verifyRequest.addBeneficiary(form_data,encryptedKey);
            }




        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void submitBeneficiaryOtp(String otp,String senderId,String beneficiaryId) {

        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();

        AesCipher aesCipher = new AesCipher();
        JSONObject postData = new JSONObject();
        String encrypted = "";

        try {
            postData.put("OTP", otp);
            postData.put("SenderID",senderId);
            postData.put("BeneID",beneficiaryId);

            String relativeRequest = postData.toString();

            // the OTP is kept out of the log
            logger.log("add bene OTP Verification request","SenderID: " + senderId + ", BeneID: " + beneficiaryId);

            encrypted = aesCipher.encrypt(relativeRequest);

            Log.i("encrypted String", encrypted);

            String form_data = encrypted;

            if(form_data.equals("")){
                view.showEmptyResponseError();
            } else {
                 AddSenderBeneficiaryRequest verifyOtp
                         = new AddSenderBeneficiaryRequest();
                // Unlike the other requests, the presenter is set as beneficiaryView rather than
                // view, so the reply goes through its BeneficiaryView role.
                verifyOtp.beneficiaryView = this;
                verifyOtp.verifyBeneficiaryOtp(form_data,encryptedKey);
            }




        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resendOtp(String senderId, String mobileNumber, String firstName, String lastName, String pinCode, String beneficiaryId, String beneficiaryAccountNumber, String ifsc) {
        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();

        AesCipher aesCipher = new AesCipher();
        JSONObject postData = new JSONObject();
        String encrypted = "";

        try {
            postData.put("SenderID", senderId);
            postData.put("SenderMobileNumber",mobileNumber);
            postData.put("FirstName", firstName);
            postData.put("LastName", lastName);
            postData.put("PinCode", pinCode);
            postData.put("BeneficiaryID",beneficiaryId);
            postData.put("BeneficiaryAccountNo",beneficiaryAccountNumber);
            postData.put("IFSCCode",ifsc);

            String relativeRequest = postData.toString();
            logger.log("resend OTP request",relativeRequest);

            encrypted = aesCipher.encrypt(relativeRequest);

            Log.i("encrypted String", encrypted);

            String form_data = encrypted;

            if(form_data.equals("")){
                view.showEmptyResponseError();
            } else {
                // The work goes through a separate ResendOtpPresenter with this presenter as its
                // view; its MessageCallback sends any message straight on to onError.
                ResendOtpPresenter resendOtpPresenter = new ResendOtpPresenter();
                resendOtpPresenter.view = this;
                resendOtpPresenter.callback = new MessageCallback() {
                    @Override
                    public void onMessage(String message) {
                        onError(message);
                    }
                };
                resendOtpPresenter.resendOtp(form_data,encryptedKey);
            }




        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onSenderSuccess(String response) {
        // The local variable shadows the AesCipher class name; it is only a new cipher instance
        // for decrypting this reply.
        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = AesCipher.decrypt(response);

            logger.log("addSenderBeneficiaryResponse",decrypted);

            // A null, empty or '[]' body all count as an empty reply; the same check opens most of
            // the handlers below.
            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                view.showEmptyResponseError();

            } else {
                AddSenderBeneficiaryResponse responseObj = new Gson().fromJson(decrypted,new TypeToken<AddSenderBeneficiaryResponse>() {}.getType());

                // Unlike the other handlers, this compare is case-sensitive, so a status of
                // 'Success' shows the generic error; a missing status gives null, throws here and
                // also ends in wrongResponse.
                if ((responseObj.getStatus().equals("SUCCESS"))) {
                     view.onAddSenderSuccess(responseObj);
                } else{
                    view.showError(Messages.wrongResponse);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }



    @Override
    public void onBankListReceived(String response) {

        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = AesCipher.decrypt(response);

            logger.log("getBanksNames",decrypted);

            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                // An empty reply returns silently, leaving the view's bank list as it was, whereas
                // the other handlers show the empty-response error.
                return;

            } else {
                BankListResponse responseObj = new Gson().fromJson(decrypted,new TypeToken<BankListResponse>() {}.getType());
                // The raw cast needs getData to hold an ArrayList; any other list type throws
                // ClassCastException, which the catch turns into wrongResponse.
                view.onBanksReceived((ArrayList) responseObj.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }


    }

    @Override
    public void onOtpVerified(String response) {
        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = AesCipher.decrypt(response);

            logger.log("getVerifyOTPResponse",decrypted);

            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                view.showEmptyResponseError();

            } else {

                StatusMessageResponse responseObj =
                        new Gson()
                                .fromJson(decrypted,
                                        new TypeToken<StatusMessageResponse>() {}.getType());

                // Status is compared ignoring case; anything other than SUCCESS sends the server's
                // message through onError, while SUCCESS shows it as the verification result.
                if ((! responseObj.getStatus().equalsIgnoreCase("SUCCESS"))) {
                    onError(responseObj.getMessage());
                } else{
                    view.showOtpVerificationResult(responseObj.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }

    @Override
    public void onAccountVerified(String response) {
        AesCipher aesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = aesCipher.decrypt(response);
            logger.log("verifyBeneAccountResponse",decrypted);

            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                view.showEmptyResponseError();

            } else {
                BeneficiaryVerificationResponse verification = new Gson().fromJson(decrypted,new TypeToken<BeneficiaryVerificationResponse>() {}.getType());

                // SUCCESS hands the whole parsed object to the view; a reply without a status
                // throws on this call and ends in wrongResponse.
                if (verification.getStatus().equalsIgnoreCase("SUCCESS")) {
                    view.onBeneficiaryAccountVerified(verification);
                } else if (verification.getStatus().equalsIgnoreCase("FAIL")
                        || verification.getStatus().equalsIgnoreCase("FAILURE")) {
                    view.showError(verification.getMessage());
                } else {
                    // unknown status: show the raw response
                    view.showError(decrypted);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }

    @Override
    public void onAccountVerificationFailure(String response) {
        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = AesCipher.decrypt(response);
            logger.log("verifyBeneAccountResponse",decrypted);

            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                view.showEmptyResponseError();

            } else {
                // Parsed with the same type as the success path, so the failure body must also
                // carry a status field or the compare below throws.
                BeneficiaryVerificationResponse responseObj = new Gson().fromJson(decrypted,new TypeToken<BeneficiaryVerificationResponse>() {}.getType());

                // FAIL or FAILURE shows the server message, as in onAccountVerified; any other status
                // shows nothing.
                if ((responseObj.getStatus().equalsIgnoreCase("FAILURE"))
                        || responseObj.getStatus().equalsIgnoreCase("FAIL")) {
                    view.showError(responseObj.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }

    @Override
    public void onSenderFailure(String response) {
        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            // No empty check or JSON parsing happens here: the decrypted text goes to the view as
            // is, so an empty reply shows an empty error message.
            decrypted = AesCipher.decrypt(response);

            logger.log("addSenderBeneficiaryFailResponse",decrypted);
            view.showError(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }

    @Override
    public void requestBanks() {
        // No body is sent, only a fresh key.
        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();
        AddSenderBeneficiaryRequest bankRequest
                = new AddSenderBeneficiaryRequest();
         bankRequest.view = this;
          bankRequest.fetchBanks(encryptedKey);
    }

    @Override
    public void onOtpResent(String response) {
        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = AesCipher.decrypt(response);

            logger.log("getResendOTPResponse",decrypted);

            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                view.showEmptyResponseError();

            } else {

                ResendOtpResponse responseObj =
                        new Gson()
                                .fromJson(decrypted,
                                        new TypeToken<ResendOtpResponse>() {}.getType());


                // Both branches show the message, so the status only has to be present: a null
                // status throws before either branch and shows wrongResponse.
                if ((responseObj.getStatus().equalsIgnoreCase("SUCCESS"))) {
                     view.showResendOtpResult(responseObj.getMessage());
                } else{
                     view.showResendOtpResult(responseObj.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }

    @Override
    public void onOtpResendFailure(String response) {
        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = AesCipher.decrypt(response);

            logger.log("getResendOTPResponse",decrypted);

            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                view.showEmptyResponseError();

            } else {

                ResendOtpResponse responseObj =
                        new Gson()
                                .fromJson(decrypted,
                                        new TypeToken<ResendOtpResponse>() {}.getType());



               // As in onOtpResent, both branches show the message whatever the status.
               if ((responseObj.getStatus().equalsIgnoreCase("FAILURE"))
                        || responseObj.getStatus().equalsIgnoreCase("FAIL") ) {

                    view.showResendOtpResult(responseObj.getMessage());
               } else{
                   view.showResendOtpResult(responseObj.getMessage());
               }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }

    @Override
    public void onOtpVerificationFailure(String response) {
        AesCipher AesCipher = new AesCipher();
        String decrypted;
        try {

            decrypted = AesCipher.decrypt(response);

            logger.log("getVerifyOTPFailResponse",decrypted);

            if (decrypted == null || decrypted.isEmpty() || decrypted.equals("[]")) {
                view.showEmptyResponseError();

            } else {
                // This plain-text check runs before any parsing, so a reply containing that phrase
                // reaches showWrongOtpError whole and need not be valid JSON.
                if(decrypted.contains("Please enter correct OTP")){
                    view.showWrongOtpError(decrypted);
                } else {
                    StatusMessageResponse responseObj =
                                    new Gson()
                                            .fromJson(decrypted,
                                                    new TypeToken<StatusMessageResponse>() {}
                                                            .getType());

                    // Only FAIL or FAILURE, in any case, show the message as a verification
                    // result; any other status shows nothing, and a missing status throws and
                    // shows wrongResponse.
                    if ((responseObj.getStatus().equalsIgnoreCase("FAIL")
                            || responseObj.getStatus().equalsIgnoreCase("FAILURE"))) {
                        view.showOtpVerificationResult(responseObj.getMessage());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.wrongResponse);
        }
    }
}
