/*
 * Four wrappers, one for each android.util.Log level (d, e, w, i), each with the same build-flag
 * check.
 */
package com.raldeto.webshop.utils;

import android.util.Log;

import com.raldeto.webshop.BuildConfig;

/**
 * Logcat output that is written only when BuildConfig.LOG_ENABLED is set.
 */
public class LogUtil {

    public static void d(String tag, String message) {
        if (BuildConfig.LOG_ENABLED) {
            // String.valueOf turns a null message into the text null, so null is never passed on
            // to Log.
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (BuildConfig.LOG_ENABLED) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void w(String tag, String message) {
        if (BuildConfig.LOG_ENABLED) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (BuildConfig.LOG_ENABLED) {
            Log.i(tag, String.valueOf(message));
        }
    }
}
