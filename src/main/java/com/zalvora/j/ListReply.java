package com.zalvora.j;

import com.google.gson.Gson;
import com.zalvora.crypto.AesCipher;
import com.zalvora.h.DebugLogger;
import com.zalvora.model.ServiceResponse;
import com.zalvora.userContent.Messages;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a list fetch with no loader: a SUCCESS payload parsed as the list goes to onList; any
 * other reply, or none, goes to onMessage, which only logs unless the screen shows it.
 */
public abstract class ListReply<T> implements Callback<ServiceResponse> {
    private final Type listType;

    protected ListReply(Type listType) {
        this.listType = listType;
    }

    protected abstract void onList(ArrayList<T> list);

    protected void onMessage(String message) {
        new DebugLogger().log("ListReply", message);
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        try {
            String message = new AesCipher().decrypt(response.body().getMessage());
            if ("SUCCESS".equalsIgnoreCase(response.body().getStatus())) {
                onList(new Gson().<ArrayList<T>>fromJson(message, listType));
            } else {
                onMessage(message);
            }
        } catch (Exception e) {
            onMessage(Messages.wrongResponse);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        onMessage(Messages.genericError);
    }
}
