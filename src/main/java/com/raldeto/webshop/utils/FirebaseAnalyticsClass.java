package com.raldeto.webshop.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a screen view or an event to Firebase Analytics. Callers fill the bundle with the same
 * values they pass ("Category", "Action", "Label", "Events", "Screen Name").
 */
public class FirebaseAnalyticsClass {

    private static final String TAG = "FirebaseAnalyticsClass";
    private static final String SCREEN_EVENT = "Screen";

    /**
     * The event is named after events (e.g. "Other", "Orders"); a screen view without events is
     * logged as "Screen".
     */
    public static void setFirebaseAnalytics(Bundle bundle, Context context, String category, String action,
                                            String label, String events, String screenName) {
        if (context == null) {
            return;
        }
        String eventName = TextUtils.isEmpty(events) ? SCREEN_EVENT : events;
        LogUtil.d(TAG, eventName + " category " + category + " action " + action + " label " + label + " screen " + screenName);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
