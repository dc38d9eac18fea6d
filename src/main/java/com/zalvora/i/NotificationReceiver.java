/*
 * Fetches notifications and hands them to a NotificationsCallback. fetch sends a GetNotification
 * request through a ServerRequest, with this object set as its callback. onResponse decrypts a
 * reply with AesCipher, parses the JSON array into Notification objects and passes a non-null list
 * on. onPushReceived only decrypts and logs a pushed payload.
 */
package com.zalvora.i;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.g.Notification;
import com.zalvora.j.ServerRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class NotificationReceiver implements NotificationHandler{

    NotificationsCallback listener;

    public NotificationReceiver(NotificationsCallback listener){
        this.listener = listener;
    }

    public void fetch(){
        EncryptedKeyBuilder keyBuilder = new EncryptedKeyBuilder();
        String encKey = keyBuilder.buildEncryptedKey();

        ServerRequest serverRequest = new ServerRequest();
        serverRequest.callback = this;
        serverRequest.send("",encKey,"GetNotification");
    }

    public void onResponse(String response){
        AesCipher aesCipher = new AesCipher();
        Gson gson= new Gson();


        try {

            String decrypted = aesCipher.decrypt(response);
            Log.i("Body",decrypted.toString());

            // The anonymous TypeToken subclass keeps ArrayList<Notification> at runtime, so Gson
            // builds Notification objects rather than generic maps.
            Type listType = new TypeToken<ArrayList<Notification>>() {}.getType();
            ArrayList<Notification> notifications = gson.fromJson(decrypted,listType);

            // Gson returns null for an empty decrypted string, so no callback fires then; any
            // decrypt or parse exception is swallowed below with the same effect.
            if(notifications != null){
                listener.onNotifications(notifications);
                Log.i("Notificatin",notifications.toString());
            }


        } catch (Exception ex) {
        }
    }

    @Override
    public void onPushReceived(String encRequest) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        AesCipher aesCipher = new AesCipher();
        // Unlike onResponse, decryption errors here propagate to the caller.
        String decrypted = aesCipher.decrypt(encRequest);

        Log.i("BodyFFNoti",decrypted.toString());

    }
}
