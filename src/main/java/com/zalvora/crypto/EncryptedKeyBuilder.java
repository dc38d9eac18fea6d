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

            String tempKeyDataString = keyDataJson.toString();

            encyptedKeyData = aesCipher.encrypt(tempKeyDataString);
        }catch (Exception e){
        }

        return encyptedKeyData;
    }

}
