/*
 * Validates the recharge screen's inputs read from a RechargeView, builds a JSON request, encrypts
 * it with AesCipher and sends it with a key from EncryptedKeyBuilder through ServerRequest or a
 * new ROfferPresenter, registering itself as the callback each time. Replies come back through the
 * ROfferView and RechargeCallback methods, which decrypt the body and hand it to a matching view
 * method. Each encrypted fetch shows the loader through onRequestSent after sending; the
 * ROfferView handlers hide it, while the RechargeCallback result handlers do not. Errors while
 * building or decrypting are printed, not shown, except in onPlansResult.
 */
package com.zalvora.recharge;

import android.util.Log;

import com.zalvora.GetROffer.ROfferPresenter;
import com.zalvora.GetROffer.ROfferView;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.model.HistoryItem;
import com.zalvora.j.ServerRequest;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;
import com.zalvora.h.DebugLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter implements ROfferView, RechargeCallback {

    /**
     * Set once by the constructor; every input read and every display step goes through it.
     */
    RechargeView view;
    /**
     * Holds the last value validateAmount parsed; a failed parse leaves the previous value in
     * place.
     */
    Double amount;
    Double lastAmount = null;
    DebugLogger logger = new DebugLogger();


    /**
     * Also part of RechargeCallback, so the request sender can hide the loader directly.
     */
    @Override
    public void stopLoading() {
        view.hideLoading();
    }

    /**
     * Shows the message exactly as given, without decrypting it, unlike onFailure.
     */
    @Override
    public void onError(String message) {
        stopLoading();
        view.setMessage(message);

    }

    public RechargePresenter(RechargeView view) {
        this.view = view;

    }

    @Override
    public void sendRecharge() {
        // Mode string passed to ServerRequest.send along with the ciphertext and key.
        String requestMode = "Recharge";
        //make json and encrypt it
        final String encryptedKeyString = new EncryptedKeyBuilder().buildEncryptedKey();
        AesCipher aesCipher = new AesCipher();

        String finalRequestString;
        JSONObject requestString = new JSONObject();
        try {
            // All values are read from the view at send time; sendRecharge checks nothing itself,
            // and the presenter's checks live in validateInputs and validateAmount.
            requestString.put("OperatorId", view.getOperatorId());
            requestString.put("Amount", view.getAmount());
            requestString.put("ConsumerNo", view.getConsumerNo());
            requestString.put("ServiceID", view.getServiceId());
            requestString.put("DeviceId", LoginSession.deviceId);
            // RechargePin is a constant here, not a view input.
            requestString.put("RechargePin", "1234");
            finalRequestString = requestString.toString();
            // Both the ciphertext and the plaintext request are logged.
            String encryptedString = aesCipher.encrypt(finalRequestString);
            logger.log("encrypted String", encryptedString);
            logger.log("Recharge Request", finalRequestString);
            ServerRequest sr = new ServerRequest();
            // ServerRequest reports its results back to this presenter.
            sr.callback = this;
            sr.send(encryptedString, encryptedKeyString, requestMode);
            // showLoading opens the view's loader here, and stopLoading (hideLoading) closes it
            // when the reply arrives.
            onRequestSent();
        } catch (JSONException je) {
            // A failure before send leaves the loader closed, because onRequestSent runs only
            // after send returns.
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loader is hidden before decrypting, so a decrypt failure still leaves it closed; the
     * decrypted body goes to showRechargeResponse.
     */
    @Override
    public void onOffersLoaded(String response) {
        stopLoading();
        AesCipher ac = new AesCipher();
        String body;
        try {
            body = ac.decrypt(response);
            logger.log("body", body);
            view.showRechargeResponse(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called after each send, so the loader opens only once the request is out.
     */
    public void onRequestSent() {
        view.showLoading();
    }

    /**
     * Failure bodies are encrypted like successful ones; the decrypted text becomes the on-screen
     * message.
     */
    @Override
    public void onFailure(String response) {
        stopLoading();
        AesCipher ac = new AesCipher();
        String body;
        try {
            body = ac.decrypt(response);
            logger.log("body", body);
            showError(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Proceeds only when the amount is above 0 and at most LoginSession.balance. With a balance of
     * 500, an amount of 500 passes, while 500.01 and 0 get balanceBelowRecharge.
     */
    public void validateAmount() {
        // validateInputs runs first, so an empty field gets its own error and no parse is tried.
        if (validateInputs()) {
            // The text must parse as a number. validateInputs only rules out empty strings, so text
            // that is not a number, such as a lone dot, gets the amount error.
            try {
                amount = Double.parseDouble(view.getAmount());
            } catch (NumberFormatException e) {
                view.showAmountError();
                return;
            }
            if (amount > LoginSession.balance || amount <= 0.0) {
                showError(Messages.balanceBelowRecharge);
            } else {
                view.proceedToPayment();
            }
        }
    }

    /**
     * The decrypted text goes to showPlanDetails without being parsed.
     */
    @Override
    public void onDetailLoaded(String response) {
        stopLoading();
        AesCipher ac = new AesCipher();
        String decryptedBody;
        try {
            decryptedBody = ac.decrypt(response);

            view.showPlanDetails(decryptedBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same decrypt-then-show step as onDetailLoaded, ending in showViewInfo.
     */
    @Override
    public void onCustomerInfoLoaded(String response) {
        stopLoading();
        AesCipher ac = new AesCipher();
        String decryptedInfo;
        try {
            decryptedInfo = ac.decrypt(response);
            view.showViewInfo(decryptedInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the consumer number before the amount and stops at the first failure, so only one
     * error shows. Only empty text fails: " " passes here and then fails parsing in
     * validateAmount.
     */
    public boolean validateInputs() {
        if (view.getConsumerNo().isEmpty()) {
            view.showConsumerError();
            return false;
        }
        if (view.getAmount().isEmpty()) {
            view.showAmountError();
            return false;
        }

        return true;
    }


    /**
     * Sends an empty, unencrypted body with only the key and mode, and shows no loader.
     */
    public void fetchLastTransaction() {

        String requestMode = "LastTransactionInRecharge";
        final String encryptedKeyString = new EncryptedKeyBuilder().buildEncryptedKey();
        String finalRequestString = "";
        ServerRequest sr = new ServerRequest();
        sr.callback = this;
        sr.send(finalRequestString, encryptedKeyString, requestMode);

    }

    /**
     * Only sets the message; it does not hide the loader.
     */
    @Override
    public void showError(String message) {
        view.setMessage(message);
    }

    public void fetchOperatorInfo() {

        // The length check already covers empty input, so a 9-digit number gets the consumer
        // error. The placeholder match here ignores case.
        if (view.getConsumerNo().length() < 10 || view.getConsumerNo().isEmpty()) {
            view.showConsumerError();
        } else if (view.getOperatorName().equalsIgnoreCase("Select Operator")) {
            view.showOperatorError();
        } else {
            final String encryptedKeyString = new EncryptedKeyBuilder().buildEncryptedKey();
            AesCipher aesCipher = new AesCipher();
            String finalRequestString;
            JSONObject requestString = new JSONObject();
            try {
                requestString.put("OperatorName", view.getOperatorName());
                requestString.put("ConsumerNo", view.getConsumerNo());
                finalRequestString = requestString.toString();
                String encryptedString = aesCipher.encrypt(finalRequestString);
                logger.log("encrypted String", encryptedString);
                logger.log("Recharge Request", finalRequestString);
                // A new ROfferPresenter is made per request and pointed back at this presenter as
                // its ROfferView.
                ROfferPresenter rOfferPresenter = new ROfferPresenter();
                rOfferPresenter.view = this;
                rOfferPresenter.fetchOffers(encryptedString, encryptedKeyString);
                onRequestSent();
            } catch (JSONException je) {
                je.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The decrypted result is shown as the success message.
     */
    @Override
    public void onRechargeResult(String resultString) {
        AesCipher ac = new AesCipher();
        String body;
        try {
            body = ac.decrypt(resultString);
            logger.log("decryptRechargeResponse", body);
            view.showRechargeSuccess(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchPlans() {
        // Unlike fetchOperatorInfo, this placeholder match is case-sensitive.
        if (view.getOperatorName().equals("Select Operator")) {
            view.showOperatorError();
        } else {
            // Exact, case-sensitive renames: "Telenor" becomes "Telenore" and "BSNL" becomes
            // "Bsnl"; anything else passes as is, so "BSNL STV" stays unchanged.
            String finalOperatorName = view.getOperatorName().equals("Telenor") ? "Telenore" : view.getOperatorName().equals("BSNL") ? "Bsnl" : view.getOperatorName();

            final String encryptedKeyString = new EncryptedKeyBuilder().buildEncryptedKey();
            AesCipher aesCipher = new AesCipher();
            String finalRequestString;
            JSONObject requestString = new JSONObject();
            try {

                requestString.put("OperatorName", finalOperatorName);
                // CircleName is a constant, not read from the view.
                requestString.put("CircleName", "Maharashtra Goa");
                finalRequestString = requestString.toString();
                String encryptedString = aesCipher.encrypt(finalRequestString);
                logger.log("encrypted String", encryptedString);
                logger.log("viewplan Request", finalRequestString);
                ROfferPresenter rOfferPresenter = new ROfferPresenter();
                rOfferPresenter.view = this;
                rOfferPresenter.fetchOfferDetail(encryptedString, encryptedKeyString);
                onRequestSent();


            } catch (JSONException je) {
                je.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOperatorResult(String body) {
        // The encrypted body is logged before it is decrypted.
        logger.log("OperatorResponse", body);
        AesCipher ac = new AesCipher();
        String decryptedBody;
        try {
            decryptedBody = ac.decrypt(body);
            Log.i("Decrypted body", decryptedBody);
            Gson gson = new Gson();
            // With Object elements Gson yields generic values, such as maps for JSON objects and
            // doubles for numbers, and the view receives that list as is.
            Type arrayListType = new TypeToken<ArrayList<Object>>() {
            }.getType();
            ArrayList<Object> operatorList = gson.fromJson(decryptedBody, arrayListType);

            view.showOperatorList(operatorList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the operator name but sends getOperatorLabel instead.
     */
    public void fetchBrowsePlans() {
        if (view.getOperatorName().equals("Select Operator")) {
            view.showOperatorError();
        } else {
            final String encryptedKeyString = new EncryptedKeyBuilder().buildEncryptedKey();
            AesCipher aesCipher = new AesCipher();
            String finalRequestString;
            JSONObject requestString = new JSONObject();
            try {
                requestString.put("OperatorName", view.getOperatorLabel());
                finalRequestString = requestString.toString();
                String encryptedString = aesCipher.encrypt(finalRequestString);
                logger.log("encrypted String", encryptedString);
                logger.log("Recharge Request", finalRequestString);
                ROfferPresenter rOfferPresenter = new ROfferPresenter();
                rOfferPresenter.view = this;
                rOfferPresenter.fetchOfferSummary(encryptedString, encryptedKeyString);
                onRequestSent();
            } catch (JSONException je) {
                je.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A reply that fails to decrypt or parse shows the generic error. A null list leaves the view
     * unchanged.
     */
    @Override
    public void onPlansResult(String result) {
        AesCipher ac = new AesCipher();
        String body;
        Gson gson = new Gson();
        try {
            body = ac.decrypt(result);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // HistoryItem objects rather than maps.
            Type arrayListType = new TypeToken<ArrayList<HistoryItem>>() {
            }.getType();
            ArrayList<HistoryItem> plansList = gson.fromJson(body, arrayListType);
            if (plansList != null) {
                view.showPlans(plansList);
            }
        } catch (Exception e) {
            // Any decrypt or parse exception ends here, and the loader is not hidden.
            showError(Messages.genericError);
        }

    }

    public void fetchViewInfo() {
      // Only emptiness is checked, so unlike fetchOperatorInfo a number shorter than 10 characters
      // is still sent.
      if (view.getConsumerNo().isEmpty()) {
            view.showConsumerError();
        } else if (view.getOperatorName().equals("Select Operator")) {
            view.showOperatorError();
        } else {
            final String encryptedKeyString = new EncryptedKeyBuilder().buildEncryptedKey();
            AesCipher aesCipher = new AesCipher();
            String finalRequestString;
            JSONObject requestString = new JSONObject();
            try {

                requestString.put("OperatorName", view.getOperatorName());
                requestString.put("ConsumerNo", view.getConsumerNo());
                finalRequestString = requestString.toString();
                String encryptedString = aesCipher.encrypt(finalRequestString);
                logger.log("encrypted String", encryptedString);
                logger.log("viewinfo Request", finalRequestString);
                ROfferPresenter rOfferPresenter = new ROfferPresenter();
                rOfferPresenter.view = this;
                rOfferPresenter.fetchCustomerInfo(encryptedString, encryptedKeyString);
                onRequestSent();
            } catch (JSONException je) {
                je.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The decrypted info is shown through showError as a plain message, not through showViewInfo,
     * and the loader is left as it is.
     */
    @Override
    public void onViewInfoResult(String result) {
        AesCipher ac = new AesCipher();
        String body;
        try {
            body = ac.decrypt(result);
            showError(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
