/*
 * Drives the commission fetch. It sends an encrypted-key request through ServerRequest with itself
 * registered as the listener, then decrypts the reply, parses it into CommissionItem objects and
 * pushes either the results or error text to the view.
 */
package com.zalvora.report.commissionStructure;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.j.ServerRequest;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

public class CommissionPresenterImpl implements CommissionPresenter{
    CommissionView view;

    public CommissionPresenterImpl(CommissionView view) {
        this.view = view;
    }
    private void showProgress() {
        view.showProgress();
    }

    @Override
    public void fetchCommissions() {
        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();

        ServerRequest serverRequest = new ServerRequest();
        serverRequest.commissionListener = this;
        // The request carries an empty payload; only the key and the action name go out.
        serverRequest.send("",encryptedKey,"CommmissionStructure");
        // The loader is shown after send returns.
        showProgress();
    }

    @Override
    public void parseResponse(String response) {
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String result = cipher.decrypt(response);
            Log.i("Commission Structure", result);
            // Gson returns null for empty input, so a blank decrypted reply shows nothing.
            ArrayList<CommissionItem> commissions = gson.fromJson(result, new TypeToken<ArrayList<CommissionItem>>() {
            }.getType());
            if (commissions!= null) {
                view.showCommissions(commissions);
            }
        } catch (Exception e) {
            // Any failure in decryption or parsing ends here and shows the generic wrong-response
            // message.
            handleError(Messages.wrongResponse);
        }
    }
    @Override
    public void hideProgress() {
        view.hideProgress();
    }


    @Override
    public void handleEmptyResponse(String message) {

    }

    @Override
    public void handleError(String message) {
        view.showMessage(message);
    }
}
