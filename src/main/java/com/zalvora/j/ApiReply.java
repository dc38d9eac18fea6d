package com.zalvora.j;

import android.app.Activity;

import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.ServiceResponse;
import com.zalvora.userContent.Messages;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a screen's own ApiService call: shows the loader until it arrives, then hands the
 * decrypted SUCCESS payload to onSuccess and shows any other reply as an error.
 */
public class ApiReply implements Callback<ServiceResponse> {
    Activity activity;
    LoadingDialog loader;
    MessageHelper messages;

    public ApiReply(Activity activity) {
        this.activity = activity;
        loader = new LoadingDialog(activity);
        messages = new MessageHelper(activity);
        loader.showLoader();
    }

    public static ApiService api() {
        return ApiService.retrofit.create(ApiService.class);
    }

    public static String key() {
        return new EncryptedKeyBuilder().buildEncryptedKey();
    }

    /** The encrypted JSON of the given keys and values. */
    public static String request(String... keysAndValues) {
        try {
            JSONObject body = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            return new AesCipher().encrypt(body.toString());
        } catch (Exception e) {
            return "";
        }
    }

    /** Shows the text and closes the screen. */
    public void onSuccess(String text) {
        messages.showSuccess(text);
        activity.finish();
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        loader.hideLoader();
        try {
            String text = new AesCipher().decrypt(response.body().getMessage());
            if ("SUCCESS".equalsIgnoreCase(response.body().getStatus())) {
                onSuccess(text);
            } else {
                messages.showError(text);
            }
        } catch (Exception e) {
            messages.showError(Messages.wrongResponse);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        loader.hideLoader();
        messages.showError(Messages.genericError);
    }
}
