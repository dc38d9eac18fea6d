/*
 * Turns text into Base64 ciphertext with AES/CBC/PKCS5Padding, and turns such ciphertext back into
 * text. encrypt and decrypt build their key material the same way: a 16-byte array filled from the
 * UTF-8 bytes of the static key string, used as both the AES key and the IV. Output from encrypt
 * can be read back by decrypt only while transformation and key stay unchanged. Both fields are
 * static, so every instance shares them.
 */
package com.zalvora.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Read by both methods, so changing the mode or padding here stops decrypt from reading
     * ciphertext made under the old setting.
     */
    private static String transformation = "AES/CBC/PKCS5Padding";
    private static String key = "YOUR_AES_KEY";

    public String encrypt(String plainText)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // encode the text into bytes using utf-8
        Cipher cipher = Cipher.getInstance(transformation);
        // Sixteen bytes is the AES-128 key length and the CBC IV length. A 12-byte key fills bytes
        // 0–11 and leaves 12–15 zero. A 20-byte key is cut to its first 16 bytes.
        byte[] ivBytes = new byte[16];
        byte[] encryptionKeyBytes = key.getBytes("UTF-8");
        int keyLength = encryptionKeyBytes.length;
        int ivBytesSize = ivBytes.length;
        System.arraycopy(encryptionKeyBytes, 0, ivBytes, 0, keyLength > ivBytesSize ? ivBytesSize : keyLength);

        // The same 16 bytes are the key here and the IV on the next line, so decrypt must rebuild
        // exactly these bytes.
        SecretKeySpec keySpec = new SecretKeySpec(ivBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        byte[] results = cipher.doFinal(plainText.getBytes("UTF-8"));

        // Base64.DEFAULT breaks long output into lines, and decrypt decodes with the same flag.
        return Base64.encodeToString(results, Base64.DEFAULT);
    }

    public String decrypt(String cipherText)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(transformation);
        byte[] ivBytes = new byte[16];
        byte[] encryptionKeyBytes = key.getBytes("UTF-8");
        int keyLength = encryptionKeyBytes.length;
        int ivBytesSize = ivBytes.length;
        // copy into secretKey, either upto ivBytes size, or key size..
        System.arraycopy(encryptionKeyBytes, 0, ivBytes, 0, keyLength > ivBytesSize ? ivBytesSize : keyLength);

        SecretKeySpec keySpec = new SecretKeySpec(ivBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // A malformed Base64 string makes Base64.decode throw IllegalArgumentException, which this
        // method does not declare. If the key or data does not match, doFinal throws
        // BadPaddingException instead.
        byte[] decoded = Base64.decode(cipherText, Base64.DEFAULT);

        byte[] results = cipher.doFinal(decoded);

        return new String(results, "UTF-8");
    }
}
