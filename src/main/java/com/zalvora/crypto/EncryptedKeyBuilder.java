/*
 * Puts the session's UserID and Token into a JSON object, encrypts its text with AesCipher and
 * returns the Base64 result.
 */
package com.zalvora.crypto;

import com.zalvora.userContent.LoginSession;

import org.json.JSONObject;

public class EncryptedKeyBuilder {

    public String buildEncryptedKey(){
        String encyptedKeyData = "";
        try {
            // jsonData
            AesCipher aesCipher = new AesCipher();

            JSONObject keyDataJson = new JSONObject();
            keyDataJson.put("UserID", LoginSession.userId);
            keyDataJson.put("Token", LoginSession.token);

            // If building or encrypting fails, the result stays the empty string, so callers get
            // "" and no exception.
            encyptedKeyData = aesCipher.encrypt(keyDataJson.toString());
        }catch (Exception e){
        }

        return encyptedKeyData;
    }

}
