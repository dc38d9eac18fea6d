/*
 * Contract for a notification source: fetch starts a request, onResponse takes the encrypted
 * reply, and onPushReceived takes an encrypted push payload and may throw any of the checked
 * crypto or encoding exceptions listed.
 */
package com.zalvora.i;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface NotificationHandler {
    void onPushReceived(String encryptedResponse) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
    void fetch();
    void onResponse(String response);
}
