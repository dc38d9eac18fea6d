package com.zalvora.crypto;

import com.zalvora.userContent.UserSession2;

import org.json.JSONObject;

public class EncryptedKeyBuilder {

    public String buildEncryptedKey(){
        String encyptedKeyData = "";
        try {
            // jsonData
            AesCipher aesCipher = new AesCipher();

            JSONObject keyDataJson = new JSONObject();
            keyDataJson.put("UserID", UserSession2.userId);
            keyDataJson.put("Token", UserSession2.token);

            String tempKeyDataString = keyDataJson.toString();

            encyptedKeyData = aesCipher.encrypt(tempKeyDataString);
        }catch (Exception e){
        }

        return encyptedKeyData;
    }

}
