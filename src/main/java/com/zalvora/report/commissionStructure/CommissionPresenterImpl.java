package com.zalvora.report.commissionStructure;

import android.util.Log;

import com.a.a.e_2;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.j.ServerRequest;

import java.util.ArrayList;

/**
 * Requests the commission list and turns the encrypted reply into CommissionItem objects for the
 * view.
 */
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
        // The listener is attached before send, so the request has a callback target before it
        // goes out.
        serverRequest.commissionListener = this;
        // The body is empty; only the key and the action name go with this request.
        serverRequest.send("",encryptedKey,"CommmissionStructure");
        showProgress();
    }

    @Override
    public void parseResponse(String s) {
        AesCipher cipher = new AesCipher();
        e_2 gson = new e_2();
        try {
            String result = cipher.decrypt(s);
            Log.i("Commission Structure", result);
            ArrayList<CommissionItem> commissions = gson.a(result, new com.a.a.c.a_2<ArrayList<CommissionItem>>() {
            }.b());
            // A null result leaves whatever list is already on screen.
            if (commissions!= null) {
                view.showCommissions(commissions);
            }
        } catch (Exception e) {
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
