/*
 * Validates the entered amount and sends the transfer, reading inputs through MoneyTransferView
 * getters and answering through its callbacks. In the activity, validateAmount runs first and its
 * confirm dialog leads to submitTransfer. submitTransfer encrypts a JSON request and hands it,
 * with a key, to a TransferPresenter that reports back here as TransferCallback.
 */
package com.zalvora.CMoneyTransfer.CMoneyTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BeneficiaryVerificationResponse;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.api.TransferCallback;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.api.TransferPresenter;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransferPresenter implements TransferCallback, MoneyTransferContract {

    private DebugLogger logger = new DebugLogger();
    private MoneyTransferView view;

    public MoneyTransferPresenter(MoneyTransferView transferView){
        this.view = transferView;
    }

    /**
     * A getter that returns null leaves its key out, because JSONObject.put with a null value
     * removes the key.
     */
    @Override
    public void submitTransfer() {

        EncryptedKeyBuilder keyBuilder = new EncryptedKeyBuilder();

        String key = keyBuilder.buildEncryptedKey();

        AesCipher aesCipher = new AesCipher();
        JSONObject requestObject = new JSONObject();

        try {
            requestObject.put("Amount", view.getAmount());
            requestObject.put("BeneficiaryID", view.getBeneficiaryId());
            requestObject.put("SenderMobileNumber",view.getSenderMobile());
            requestObject.put("BeneficiaryAccountNo", view.getAccountNumber());
            requestObject.put("BeneficiaryName", view.getBeneficiaryName());
            requestObject.put("BankName", view.getBankName());
            requestObject.put("SenderID", view.getSenderId());
            requestObject.put("SenderName", view.getSenderName());
            requestObject.put("IFSC", view.getIfscCode());
            requestObject.put("PaymentType", view.getPaymentType());


            String encryptedString = requestObject.toString();

            logger.log("transfer request", encryptedString);

            encryptedString = aesCipher.encrypt(encryptedString);

            logger.log("encrypted String", encryptedString);

            // An empty result from encrypt stops the request and shows the connection error, so
            // nothing is sent.
            if(encryptedString.equals(""))
                view.showConnectionError();

            else {

                TransferPresenter presenter = new TransferPresenter();
                // Setting this object as the callback before transferAmount is what routes replies
                // to onSuccess, onError and onFailure here.
                presenter.callback = this;
                presenter.transferAmount(encryptedString, key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Decrypts the reply. A null, empty or "[]" result counts as a connection error; otherwise the
     * parsed Message goes to onTransferSuccess. Any exception, such as from malformed JSON,
     * becomes onTransferFailure with the generic message.
     */
    @Override
    public void onSuccess(String response) {

        AesCipher aesCipher = new AesCipher();
        String decrypted;

        try {
            decrypted = aesCipher.decrypt(response);

            logger.log("getTransferResponse", decrypted);

            if(decrypted == null || decrypted.isEmpty() || decrypted.equals("[]"))
                view.showConnectionError();

            else{

                Gson gson = new Gson();

                BeneficiaryVerificationResponse reply = gson.fromJson(decrypted, new TypeToken<BeneficiaryVerificationResponse>() {
                }.getType());

                view.onTransferSuccess(reply.getMessage());
            }

        }catch (Exception e) {
            e.printStackTrace();
            view.onTransferFailure(Messages.wrongResponse);
        }
    }

    /**
     * Passes the text straight to the view without decrypting it, unlike onSuccess and onFailure.
     */
    @Override
    public void onError(String response) {
        view.onTransferFailure(response);
    }

    @Override
    public void onFailure(String response) {

        AesCipher aesCipher = new AesCipher();
        String decrypted;

        try {
            decrypted = aesCipher.decrypt(response);

            logger.log("getTransferResponseFail", decrypted);

            if(decrypted!=null && !decrypted.isEmpty() && !decrypted.equals("[]")){

                // Replies containing "Invalid Amount" are shown whole rather than parsed, so they
                // reach the view even when they are not JSON with a Message key.
                if (decrypted.contains("Invalid Amount"))
                    view.onTransferFailure(decrypted);

                else {
                    Gson gson = new Gson();

                    BeneficiaryVerificationResponse reply = gson.fromJson(decrypted, new TypeToken<BeneficiaryVerificationResponse>() {
                    }.getType());

                    view.onTransferFailure(reply.getMessage());
                }
            }
            else
                view.showConnectionError();


        }catch (Exception e){
            e.printStackTrace();
            view.onTransferFailure(Messages.wrongResponse);
        }

    }

    /**
     * Checks run in order: empty text, unparsable number, balance, then range. With
     * LoginSession.balance at 20000, an amount of 30000 fails the balance check, 5 fails the
     * range, and 500 opens the confirm dialog. Both limits are inclusive, so 10 and 25000 pass.
     */
    @Override
    public void validateAmount() {

        if(view.getAmount().isEmpty() || view.getAmount().equals("")) {

            view.showAmountError();
            return;

        }

        double amount;
        try {
            // Accepts forms such as "1e3", which is 1000, and throws on "12,000", which shows the
            // amount error.
            amount = Double.parseDouble(view.getAmount());
        } catch (NumberFormatException e) {
            view.showAmountError();
            return;
        }

        if(amount > LoginSession.balance){

            view.onTransferFailure(Messages.balanceBelowRecharge);

        }
        else if(amount > 25000 || amount < 10){

            view.onTransferFailure("Please enter amount between ₹ 10 and ₹ 25000");

        }
        else
            view.showConfirmDialog();

    }
}
