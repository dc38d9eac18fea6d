package com.zalvora.balance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.j.ApiService;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.ServiceResponse;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the logged-in user's wallet balances and hands them to the view.
 */
public class BalancePresenterImpl implements ActionHandler {

    BalanceView view;
    DebugLogger logger = new DebugLogger();

    public BalancePresenterImpl(BalanceView view) {
        this.view = view;
    }

    @Override
    public void fetchBalance() {
        ApiService api = ApiService.retrofit.create(ApiService.class);
        api.selectBalance("", new EncryptedKeyBuilder().buildEncryptedKey()).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                try {
                    String message = new AesCipher().decrypt(response.body().getMessage());
                    if ("SUCCESS".equalsIgnoreCase(response.body().getStatus())) {
                        ArrayList<BalanceInfo> balances = new Gson().fromJson(message,
                                new TypeToken<ArrayList<BalanceInfo>>() {
                                }.getType());
                        view.onBalanceLoaded(balances);
                    } else {
                        view.showMessage(message);
                    }
                } catch (Exception e) {
                    view.showMessage(Messages.wrongResponse);
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                logger.log("onFailure", String.valueOf(t.getMessage()));
                view.showMessage(Messages.genericError);
            }
        });
    }
}
