package com.zalvora.report.lasttransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.j.ApiService;
import com.zalvora.model.HistoryItem;
import com.zalvora.model.ServiceResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the logged-in user's last recharges and hands them to the view.
 */
public class LastTransactionPresenter {

    LastTransactionView view;
    DebugLogger logger = new DebugLogger();

    public LastTransactionPresenter(LastTransactionView view) {
        this.view = view;
    }

    public void fetchLastTransactions() {
        ApiService api = ApiService.retrofit.create(ApiService.class);
        api.getLastTenRecharges("", new EncryptedKeyBuilder().buildEncryptedKey()).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                try {
                    String message = new AesCipher().decrypt(response.body().getMessage());
                    if ("SUCCESS".equalsIgnoreCase(response.body().getStatus())) {
                        ArrayList<HistoryItem> history = new Gson().fromJson(message,
                                new TypeToken<ArrayList<HistoryItem>>() {
                                }.getType());
                        view.showHistory(history);
                    } else {
                        logger.log("lastTransactions", message);
                    }
                } catch (Exception e) {
                    logger.log("lastTransactions", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                logger.log("onFailure", String.valueOf(t.getMessage()));
            }
        });
    }
}
