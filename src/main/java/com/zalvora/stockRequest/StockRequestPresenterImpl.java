/*
 * Validates the screen's input, builds and encrypts the request, and turns server replies into
 * view messages. confirmRequest runs isInputValid and only then asks the view for the confirmation
 * dialog. sendRequest packs the view's values into JSON, encrypts the JSON with AesCipher and
 * hands it to ServerRequest, with this presenter as the response listener. Text decrypted in
 * handleSuccessResponse goes to view.onSuccess, text decrypted in handleResponse goes to
 * view.onFailure, and any decryption error shows Messages.wrongResponse.
 */
package com.zalvora.stockRequest;

import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.j.ServerRequest;
import com.zalvora.userContent.Messages;

import org.json.JSONException;
import org.json.JSONObject;

public class StockRequestPresenterImpl implements StockRequestPresenter {

    /**
     * Every result, error and loader change goes out through this view; apart from the logger, the
     * presenter keeps no other state.
     */
    StockRequestView view;
    DebugLogger logger = new DebugLogger();

    public StockRequestPresenterImpl(StockRequestView view) {
        this.view = view;
    }


    @Override
    public void hideLoader() {
        view.hideLoader();
    }

    @Override
    public void handleSuccess(String successMessage) {
        view.onSuccess(successMessage);
    }

    @Override
    public void confirmRequest() {
        if(isInputValid()){
        view.showConfirmDialog();
    }
    }

    @Override
    public void handleResponse(String encryptedResponse) {
        logger.log("encryptedResponse",encryptedResponse);
        String decryptedResponse = null;
        AesCipher aesCipher = new AesCipher();
        try {
            decryptedResponse = aesCipher.decrypt(encryptedResponse);
            logger.log("Decrypted body", decryptedResponse);
            forwardResponse(decryptedResponse);
        } catch (Exception e) {
            // A response that cannot be decrypted is reported as a failure
            view.onFailure(Messages.wrongResponse);
        }
    }

    /**
     * A fresh key is built for each call and sent with the body; exceptions while building or
     * encrypting are only printed, so no view callback fires.
     */
    @Override
    public void sendRequest() {
        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Amount", view.getAmount());
            jsonObject.put("PayMode", view.getPayMode());
            jsonObject.put("BankName", view.getBankName());
            jsonObject.put("ParentID", view.getParentId());
            jsonObject.put("Remark", view.getRemark());
            jsonObject.put("UTRNo", view.getUtrNo());
            jsonObject.put("BalanceType",view.getBalanceType());
            // Type is always the string "1" for this request.
            jsonObject.put("Type","1");
            String jsonBody = jsonObject.toString();
            logger.log("Balance Request",jsonBody);
            String encryptedString = aesCipher.encrypt(jsonBody);
            logger.log("encrypted String",encryptedString);
            // The body is sent only when encryption yields non-empty text.
            if(!encryptedString.equals("")){
                ServerRequest serverRequest = new ServerRequest();
                // Registering this presenter lets ServerRequest deliver the reply back to it.
                serverRequest.responseListener = this;
                serverRequest.send(encryptedString, encryptedKey, "StockRequest");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSuccessResponse(String encryptedResponse) {
        logger.log("Decrypted Fbody",encryptedResponse);
        AesCipher aesCipher = new AesCipher();
        String firstDecryption , successMessage;

        try {

                firstDecryption = aesCipher.decrypt(encryptedResponse);
                logger.log("DecryptedFF1 body", firstDecryption);

            // The decrypted text itself is the message shown; a failure in either decryption goes
            // to the catch and shows wrongResponse.
            successMessage = aesCipher.decrypt(encryptedResponse);
            logger.log("DecryptedFF body", successMessage);

            handleSuccess(successMessage);
        } catch (Exception e) {
            // A response that cannot be decrypted is reported as a failure
            view.onFailure(Messages.wrongResponse);
        }
    }

    /**
     * Decrypted replies from handleResponse reach the view through onFailure, so they appear as an
     * error and the text fields are cleared.
     */
    public void forwardResponse(String decryptedResponse) {
        // Forward the decrypted response to the view
        view.onFailure(decryptedResponse);
    }

    /**
     * Checks run in order and stop at the first problem: the amount first, then the fields the pay
     * mode needs. For example, Cash Deposit in Bank with no bank calls showBankError and never
     * checks the remark. Credit, or any other mode, needs only an amount. An amount made only of
     * spaces is not empty, so it passes.
     */
    public boolean isInputValid() {

        if(view.getAmount().isEmpty() ){
            view.showAmountError();
            return false;
        }if (view.getPayMode().equals("Cash")) {
            if (view.getRemark().isEmpty()) {
                view.showRemarkError();
                return false;
            }
        }else if( view.getPayMode().equals("Bank Transfer")){
            if (view.getBankName().isEmpty()) {
                view.showBankError();
                return false;
            }
        }else if( view.getPayMode().equals("Cash Deposit in Bank")){
            if(view.getBankName().isEmpty()){
                view.showBankError();
                return false;
            }if(view.getRemark().isEmpty()){
                view.showRemarkError();
                return false;
            }
        }
        return true;
    }
}
