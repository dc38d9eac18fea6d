/*
 * Builds the complaint report request from the view's status, user id and date range, encrypts it,
 * and sends it through ServerRequest with itself as complaintListener. Replies come back to
 * handleComplaintList, which decrypts a JSON list of ComplaintItem, or to handleResponse, which
 * shows the decrypted text as a message. validateAndSubmit has to run first, so that both dates
 * are present before sendReport reads them.
 */
package com.zalvora.report.complaintReport;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.model.ComplaintItem;
import com.zalvora.j.ServerRequest;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintPresenterImpl implements ComplaintPresenter {
    ComplaintView view;
    DebugLogger logger=new DebugLogger();
    public ComplaintPresenterImpl(ComplaintView view) {
        this.view = view;
    }
    public void sendReport() {
        String encryptedKey = new EncryptedKeyBuilder().buildEncryptedKey();
        AesCipher cipher = new AesCipher();
        // The keys Status, UserID, Date and ToDate form the request body; Date carries the from
        // date.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Status", view.getStatus());
            jsonObject.put("UserID", view.getUserID());
            jsonObject.put("Date", view.getFromDate());
            jsonObject.put("ToDate", view.getToDate());


            String request = jsonObject.toString();
            logger.log("Report Request", request);

            String encrypted = cipher.encrypt(request);

            logger.log("encrypted String", encrypted);
            // An empty ciphertext skips the request, so no loader is shown either.
            if (!encrypted.equals("")) {

                ServerRequest serverRequest = new ServerRequest();
                serverRequest.complaintListener = this;
                serverRequest.send(encrypted, encryptedKey, "ViewComplaint");
                showProgress();

            }

        } catch (JSONException ex) {
            // Failures here are only printed; the user sees no message and no loader.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }
    public void showProgress(){
        view.showProgress();
    }

    @Override
    public void handleComplaintList(String response) {
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String result = cipher.decrypt(response);
            Log.i("ComplaintReport", result);
            ArrayList<ComplaintItem> complaints = gson.fromJson(result, new TypeToken<ArrayList<ComplaintItem>>() {
            }.getType());
            // A null list, as Gson returns for empty input, leaves the screen unchanged.
            if (complaints != null) {
                view.showComplaints(complaints);
            }
        } catch (Exception e) {
            showMessage(Messages.wrongResponse);
        }
    }
    @Override
    public void hideProgress() {
        view.hideProgress();
    }


    @Override
    public void handleResponse(String response) {
        AesCipher cipher = new AesCipher();
        try {
            // The decrypted reply is shown as-is, so the server's own text becomes the user
            // message.
            String decrypted = cipher.decrypt(response);
            showMessage(decrypted);
        } catch (Exception e) {
            showMessage(Messages.wrongResponse);
        }
    }

    @Override
    public void validateAndSubmit() {
        // The from date is checked first, so when both dates are empty only its error appears.
        if (view.getFromDate().isEmpty() || view.getFromDate().equals("")) {
            view.showFromDateError();
        } else if (view.getToDate().isEmpty() || view.getToDate().equals("")) {
            view.showToDateError();
        } else {
            sendReport();
        }
    }
}
