/*
 * Static wrappers around SharedPreferences. Reads return the stored string, or the caller's
 * default when the key is missing. Every write goes through setStringToSecureSharedPreferences,
 * and the caller supplies both the preferences and the key.
 */
package com.raldeto.webshop.app.commerce.helper;

import android.content.SharedPreferences;

/**
 * Reads and writes the login values (user id, refresh, access and Sifu tokens) in the given
 * preferences.
 */
public class SecurityHelper {

    public static String getStringFromSecureSharedPreferences(SharedPreferences sharedPreferences, String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static void setStringToSecureSharedPreferences(SharedPreferences sharedPreferences, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // returning no success flag as commit() does.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void saveAccessToken(SharedPreferences sharedPreferences, String key, String accessToken) {
        setStringToSecureSharedPreferences(sharedPreferences, key, accessToken);
    }

    public static void saveSifuAccessToken(SharedPreferences sharedPreferences, String key, String sifuAccessToken) {
        setStringToSecureSharedPreferences(sharedPreferences, key, sifuAccessToken);
    }
}
