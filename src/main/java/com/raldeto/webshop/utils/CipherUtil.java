/*
 * Encrypts a string with an AES-GCM key held in the Android keystore, and decrypts it again.
 * saveKey creates a key under a fixed alias, encrypts the text and returns the IV and ciphertext
 * in a CipherModel. getKey looks the key up by the same alias and uses the stored IV to decrypt.
 * Failures in either method are logged and swallowed: saveKey then returns a model with nothing
 * set, and getKey returns an empty string.
 */
package com.raldeto.webshop.utils;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.security.KeyStore;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class CipherUtil {

    static String ALIAS = "ufs_token";
    static String ANDROID_KEY_STORE = "AndroidKeyStore";
    /**
     * Assigned anew on each getKey call; saveKey does not use it.
     */
    static KeyStore keyStore;

    public static CipherModel saveKey(String str) {
        CipherModel model =new CipherModel();

        Calendar cal = Calendar.getInstance();
        // The key stays usable for ten years from the moment it is created.
        cal.add(Calendar.YEAR, 10);

        Date after = cal.getTime();

        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            // The key allows both encryption and decryption so getKey can reuse it. GCM with no
            // padding must match the transformation strings used below.
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeyValidityEnd(after)
                    .build());
            SecretKey key = keyGenerator.generateKey();

            // No IV is passed, so the keystore cipher generates one. It must be stored with the
            // ciphertext, because decryption needs it.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();

            // The GCM output carries the authentication tag after the encrypted bytes.
            byte[] encryption = cipher.doFinal(str.getBytes("UTF-8"));
            model.setEncryptionIv(iv);
            model.setEncryptedString(encryption);
        } catch (Exception e) {
            Log.w("Cipher", e.toString());

        }
        return model;

    }

    public static String getKey(CipherModel model) {
        String jsonString = "";
        try{
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // A keystore must be loaded before its entries can be read; the Android keystore takes
            // a null parameter here.
            keyStore.load(null);

            // If the alias is missing, the entry is null and the cast chain throws; the catch
            // below then leaves the result empty.
            SecretKey mySecretKey = ((KeyStore.SecretKeyEntry)keyStore.getEntry(ALIAS, null)).getSecretKey();
            Cipher output = Cipher.getInstance("AES/GCM/NoPadding");
            // Uses a 128-bit tag length together with the IV saved by saveKey. Altered or
            // mismatched ciphertext fails authentication in doFinal.
            GCMParameterSpec spec = new GCMParameterSpec(128, model.getEncryptionIv());
            output.init(Cipher.DECRYPT_MODE, mySecretKey, spec);

            byte[] decodedBytes = output.doFinal(model.getEncryptedString());
            jsonString = new String(decodedBytes, "UTF-8");
        }catch(Exception e){
            Log.w("Cipher", e.toString());
        }

        return jsonString;
    }

}
