/*
 * Builds and sends the balance transfer, reversal, view-user and dropdown requests, and turns the
 * server's replies into calls on BalanceTransferView. Each request takes its fields from the
 * view's getters as JSON, encrypts them with AesCipher, and passes the result to ServerRequest
 * with a fresh key from EncryptedKeyBuilder and an operation name. The presenter sets itself as
 * the request's balanceTransferPresenter, so replies come back through the handle methods, which
 * decrypt them before showing anything. Validation runs before the confirm dialog, and
 * sendTransfer is only reached from that dialog's proceed button.
 */
package com.zalvora.balanceTransfer;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.model.DownlineMember;
import com.zalvora.j.ServerRequest;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This {@link BalanceTransferPresenterImpl} class handles the request and response for Transfering balance between members.
 */

public class BalanceTransferPresenterImpl implements BalanceTransferPresenter {

    DebugLogger logger = new DebugLogger();
    /**
     * Written only by validateAndConfirmTransfer, and hold the values parsed in the last
     * validation.
     */
    Double transferAmount = null;
    Double openingBalance = 0.0;
    BalanceTransferView view;
    /**
     * Initializing the view
     * @param view sets the view
     */
    public BalanceTransferPresenterImpl(BalanceTransferView view) {
        this.view = view;
    }

    /**
     * Sends Transfer request
     */
    @Override
    public void sendTransfer() {

        // A new key is built for every request and sent alongside the encrypted payload.
        EncryptedKeyBuilder keyBuilder = new EncryptedKeyBuilder();
        String encryptionKey = keyBuilder.buildEncryptedKey();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SenderID",view.getSenderId());
            jsonObject.put("ReceiverID",view.getReceiverId());
            jsonObject.put("Amount",view.getAmount());
            jsonObject.put("Type",view.getTransferType());
            jsonObject.put("BalanceType",view.getBalanceType());
            // The opening balance comes from the fragment as text, matching the label chosen in
            // the type spinner.
            jsonObject.put("SenderOpeningBalance",view.getOpeningBalance());
            jsonObject.put("RechargePin","1234");
            jsonObject.put("RequestID","0");
            String requestData = jsonObject.toString();
            logger.log("Bal transfer request", requestData);
            String encryptedRequest = aesCipher.encrypt(requestData);
            logger.log("encrypted String", encryptedRequest);
            // The request and its loader start only when encryption produced a non-empty string;
            // otherwise nothing is sent and nothing is shown.
            if (!encryptedRequest.equals("")) {
                ServerRequest serverRequest = new ServerRequest();
                serverRequest.balanceTransferPresenter = this;
                serverRequest.send(encryptedRequest, encryptionKey, "BalanceTransfer");
                showProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    /**
     * Sends reversal request
     */
    @Override
    public void sendReversal() {
        // Both tests reject the same empty id; with no receiver, no request is built.
        if(view.getReceiverId().equals("")||view.getReceiverId().isEmpty())
            view.showMemberRequired();

        else {
            EncryptedKeyBuilder keyBuilder = new EncryptedKeyBuilder();
            String encryptionKey = keyBuilder.buildEncryptedKey();
            AesCipher aesCipher = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SenderID", view.getSenderId());
                jsonObject.put("ReceiverID", view.getReceiverId());
                jsonObject.put("Amount", view.getAmount());
                jsonObject.put("Type", view.getTransferType());
                jsonObject.put("BalanceType", view.getBalanceType());
                jsonObject.put("SenderOpeningBalance", view.getOpeningBalance());
                jsonObject.put("RechargePin","1234");
                // Carries the same fields as a transfer plus ParentID, and is sent under the
                // "BalanceReverse" operation.
                jsonObject.put("ParentID",view.getParentId());
                jsonObject.put("RequestID","0");
                String requestData = jsonObject.toString();
                logger.log("Bal transfer request", requestData);
                String encryptedRequest = aesCipher.encrypt(requestData);
                logger.log("encrypted String", encryptedRequest);
                if (!encryptedRequest.equals("")) {
                    ServerRequest serverRequest = new ServerRequest();
                    serverRequest.balanceTransferPresenter = this;
                    serverRequest.send(encryptedRequest, encryptionKey, "BalanceReverse");
                    showProgress();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles transfer response
     * @param response server response
     */
    @Override
    public void handleTransferResponse(String response) {
        // The default text is used when the decrypted reply equals "Unknown Error" in any case or
        // contains "Data not available". Any other reply is shown as it is. Every outcome goes
        // through showError, which also clears the form, and a decryption failure shows
        // wrongResponse.
        hideProgress();
        AesCipher aesCipher = new AesCipher();
        try {
            String message="Please select member from downline.";
            String responseString = aesCipher.decrypt(response);
            if(!responseString.equalsIgnoreCase("Unknown Error")
                    && !responseString.contains("Data not available")) {
                Log.i("body",responseString);
                message = responseString;
            }
            showError(message);
        }
        catch (Exception e){
            showError(Messages.wrongResponse);
        }
    }

    /**
     * Fetch downline member
     */
    @Override
    public void fetchDownlineDropdown() {
        EncryptedKeyBuilder keyBuilder = new EncryptedKeyBuilder();
        String encryptionKey = keyBuilder.buildEncryptedKey();
        // The dropdown request sends an empty body without encryption, only the freshly built key.
        String requestData = "";
        ServerRequest serverRequest = new ServerRequest();
        serverRequest.balanceTransferPresenter = this;
        serverRequest.send(requestData, encryptionKey, "DownLineForDropDown");
        showProgress();
    }
    /**
     * Decrypts the server response and shows it as a success message
     * @param response server response
     */
    @Override
    public void handleDropdownResponse(String response) {
        // Only "Unknown Error" is filtered here. The message goes to showTransferResult, so the
        // fragment clears the form and refreshes the balance.
        hideProgress();
        AesCipher aesCipher = new AesCipher();
        try {
            String message="Please select member from downline.";
            String responseString = aesCipher.decrypt(response);
            if(!responseString.equalsIgnoreCase("Unknown Error")) {
                Log.i("body",responseString);
                message = responseString;
            }
            showTransferResult(message);
        }
        catch (Exception e){
            showError(Messages.wrongResponse);
        }

    }

    /**
     * Initializes an instance of server request to make View User Request
     */
    @Override
    public void requestViewUser() {
        EncryptedKeyBuilder keyBuilder = new EncryptedKeyBuilder();
        String encryptionKey = keyBuilder.buildEncryptedKey();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload holds only the mobile number from the view.
            jsonObject.put("MobileNumber", view.getMobileNumber());
            String requestData = jsonObject.toString();
            String encryptedRequest = aesCipher.encrypt(requestData);
            logger.log("encrypted String", encryptedRequest);
            if (!encryptedRequest.equals("")) {
                ServerRequest serverRequest = new ServerRequest();
                serverRequest.balanceTransferPresenter = this;
                serverRequest.send(encryptedRequest, encryptionKey, "ViewUser");
                showProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles Downline member list response
     * @param response server response
     */
    @Override
    public void handleDownlineResponse(String response) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String responseString = aesCipher.decrypt(response);
            Log.i("Downline :",responseString);
            // The TypeToken keeps the generic element type, so Gson builds DownlineMember objects
            // rather than maps. A null result, as Gson returns for empty input, is skipped, and
            // any parse or decryption error shows wrongResponse.
            TypeToken<ArrayList<DownlineMember>> typeRef = new TypeToken<ArrayList<DownlineMember>>() { };
           ArrayList<DownlineMember> downlineMembers = gson.fromJson(responseString, typeRef.getType());
           if(downlineMembers!=null) {
               view.showDownlineDropdown(downlineMembers);
           }
        }catch (Exception e){
            showError(Messages.wrongResponse);
        }
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }


    /**
     * shows the user a user feedback dialog
     * @param msg message to be shown to the user
     */
    public void showTransferResult(String msg) {
        view.showTransferSuccess(msg);
    }

    /**
     * Validates form input
     */
    @Override
    public void validateAndConfirmTransfer() {
        if (isTransferValid()) {
            // Runs only after isTransferValid, which checks the amount is non-empty but not that
            // it is numeric. For example, amount "500" with a Recharge balance of "300" gives
            // 500.0 > 300.0 and shows balanceBelowRecharge. An amount equal to the balance passes
            // to the confirm dialog.
            transferAmount = Double.parseDouble(view.getAmount());
            openingBalance = Double.parseDouble(String.valueOf(view.getOpeningBalance()));
            if(view.getBalanceType().equals("Recharge")) {
                if (transferAmount > openingBalance) {
                    showError(Messages.balanceBelowRecharge);
                } else {
                    view.showConfirmDialog();
                }
            }
            else {
                // Every type other than "Recharge" is checked against its opening balance and
                // reports lowDmrBalance.
                if (transferAmount > openingBalance) {
                    showError(Messages.lowDmrBalance);
                } else {
                    view.showConfirmDialog();
                }
            }
        }
    }
    /**
     * Validates form input
     */
    @Override
    public void validateAndConfirmReversal() {
        if (isReversalValid()) {
            // The reversal dialog opens without any balance comparison.
            view.showConfirmDialog();
        }
    }


    public void showProgress() {
        view.showProgress();
    }

    public boolean isTransferValid() {
        // Checks run in order member, type, amount. The first failure shows its message and
        // returns false, so only one error appears per attempt.
        if(view.getReceiverId().equals("")||view.getReceiverId().isEmpty())
            view.showMemberRequired();
        else if(view.getBalanceType().equals("Select Type"))
            view.showSelectTypeError();
        else if(view.getAmount().isEmpty())
            view.showAmountRequired();

        else {
            return true;
        }
        return false;
    }

    public boolean isReversalValid() {
        // The reversal check tests the sender id where the transfer check tests the receiver id;
        // the type and amount checks are the same.
        if(view.getSenderId().equals("")||view.getSenderId().isEmpty())
            view.showMemberRequired();
        else if(view.getBalanceType().equals("Select Type"))
            view.showSelectTypeError();
        else if(view.getAmount().isEmpty())
            view.showAmountRequired();

        else {
            return true;
        }
        return false;
    }
}
