package com.zalvora.downlinelist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.h.DebugLogger;
import com.zalvora.j.ApiService;
import com.zalvora.model.DownlineMember;
import com.zalvora.model.ServiceResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the logged-in user's downline members with their balances and hands them to the view.
 */
public class DownlinePresenterImpl {

    DownlineView view;
    DebugLogger logger = new DebugLogger();

    public DownlinePresenterImpl(DownlineView view) {
        this.view = view;
    }

    public void fetchDownlineList() {
        ApiService api = ApiService.retrofit.create(ApiService.class);
        api.getDownlineReport("", new EncryptedKeyBuilder().buildEncryptedKey()).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                try {
                    String message = new AesCipher().decrypt(response.body().getMessage());
                    logger.log("Downline", message);
                    if ("SUCCESS".equalsIgnoreCase(response.body().getStatus())) {
                        view.showDownlineList(new Gson().<ArrayList<DownlineMember>>fromJson(message,
                                new TypeToken<ArrayList<DownlineMember>>() {
                                }.getType()));
                    }
                } catch (Exception e) {
                    logger.log("Downline", String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                logger.log("onFailure", String.valueOf(t.getMessage()));
            }
        });
    }
}
