/*
 * Encrypts and decrypts strings with AES under a key fixed in the class: encrypt turns text into
 * Base64 ciphertext and decryptData reverses it. Both methods build the same key spec from
 * PassWord, use the same CipherMode, and return null when a cipher step throws one of the caught
 * exceptions.
 */
package com.lorvania.app.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * Its 16 ASCII characters give a 16-byte key, so AES-128 is used; a key of any length other
     * than 16, 24 or 32 bytes would make init throw InvalidKeyException, which is caught and
     * turned into null.
     */
    private static final String PassWord = "AES_KEY_16_BYTES";

    /**
     * ECB takes no IV, so init needs only the key and the same input always yields the same
     * output.
     */
    private static final String CipherMode = "AES/ECB/PKCS7Padding";

    /**
     * 加密
     */
    public static String encrypt(String content){

        byte[] raw = PassWord.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");

        try {
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encryptedData = cipher.doFinal(content.getBytes());
            // Base64.DEFAULT inserts line breaks and a trailing newline, which the decode in
            // decryptData accepts.
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptData(String data) {

        byte[] raw = PassWord.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");

        try {
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Input that is not valid Base64 makes decode throw IllegalArgumentException, which
            // the catch below does not list, so it reaches the caller instead of becoming null.
            byte[] encryptedData = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(encryptedData, StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
