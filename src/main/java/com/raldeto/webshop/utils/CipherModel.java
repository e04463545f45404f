package com.raldeto.webshop.utils;

/**
 * An encrypted text and the IV it was encrypted with (CipherUtil), stored as JSON in preferences.
 */
public class CipherModel {

    private byte[] encryptionIv;
    private byte[] encryptedString;

    public byte[] getEncryptionIv() {
        return encryptionIv;
    }

    public void setEncryptionIv(byte[] encryptionIv) {
        this.encryptionIv = encryptionIv;
    }

    public byte[] getEncryptedString() {
        return encryptedString;
    }

    public void setEncryptedString(byte[] encryptedString) {
        this.encryptedString = encryptedString;
    }
}
