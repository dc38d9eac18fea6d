/*
 * Turns the screen's date range into an encrypted report request and the encrypted reply into
 * transfer rows for the view. validateAndRequest returns control to the view's requestReport,
 * which in the activity calls fetchTransactions. The request goes out through a TransferPresenter
 * with this object as its reportView, and each of the three on-handlers ends in showTransactions
 * or showError.
 */
package com.zalvora.report.moneyTransferReport;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.api.TransferPresenter;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.model.TransferDetails;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTxPresenterImpl implements MoneyTxPresenter{

    MoneyTxView view;
    DebugLogger logger = new DebugLogger();

    public MoneyTxPresenterImpl(MoneyTxView view) {
        this.view = view;
    }

    @Override
    public void validateAndRequest() {
        // Only the first empty date is reported, and whitespace-only text counts as empty.
        if(view.getFromDate().trim().isEmpty() || view.getFromDate().trim().equals("")){
            view.showFromDateError();
        }else if(view.getToDate().trim().isEmpty() || view.getToDate().trim().equals("")) {
            view.showToDateError();
        }else {
            view.requestReport();
        }
    }

    @Override
    public void onReportLoaded(String resultJs) {
        AesCipher aesCipher = new AesCipher();
        try {
            // The decrypted text must be a JSON array of TransferDetails. If decryption or parsing
            // fails, the view shows Messages.wrongResponse, which also hides the loader.
            String decryptedString = aesCipher.decrypt(resultJs);
            logger.log("getMoneyTransferReport", decryptedString);
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds TransferDetails objects
            // rather than untyped maps.
            ArrayList<TransferDetails> txList = gson.fromJson(decryptedString, new TypeToken<ArrayList<TransferDetails>>() {}.getType());
            view.showTransactions(txList);
        }catch (Exception e){e.printStackTrace(); view.showError(Messages.wrongResponse);}

    }

    @Override
    public void fetchTransactions() {
        EncryptedKeyBuilder encryptedKeyBuilder = new EncryptedKeyBuilder();
        String encryptionKey = encryptedKeyBuilder.buildEncryptedKey();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObject = new JSONObject();

        try {
            // Dates are sent exactly as the text fields show them, in the dd/MM/yyyy form the
            // activity writes.
            jsonObject.put("FromDate",view.getFromDate());
            jsonObject.put("ToDate",view.getToDate());
            String json = jsonObject.toString();
            logger.log("JsonRequest:", json);

            String encryptedString = aesCipher.encrypt(json);
            Log.i("encrypted String",encryptedString);
            // With an empty ciphertext no request is sent and no view method is called.
            if (!encryptedString.equals("")) {
                TransferPresenter transferPresenter = new TransferPresenter();
                // Set before the call so that TransferPresenter has this presenter as its
                // reportView when the request starts.
                transferPresenter.reportView = this;
                transferPresenter.moneyTransferReport(encryptedString, encryptionKey);
            }
        }catch(JSONException e){ e.printStackTrace(); }catch(Exception e){ e.printStackTrace(); }
    }

    @Override
    public void onReportError(String error) {
        view.showError(error);
    }

    @Override
    public void onReportFailure(String resultJs) {
        AesCipher aesCipher = new AesCipher();
        try {
            // The failure body is encrypted like a success body, and its decrypted text is shown
            // to the user as the message.
            String decryptedString = aesCipher.decrypt(resultJs);
            logger.log("getReportFail",decryptedString);
            view.showError(decryptedString);
        }catch (Exception e){e.printStackTrace(); view.showError(Messages.wrongResponse);}
    }
}
