/*
 * Sends one Analytics event with a fixed category and action through the application's default
 * tracker. The stored user id is added as a custom dimension only when it is non-empty. The given
 * Application must be a CommerceApplication.
 */
package com.raldeto.webshop.utils;

import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.app.commerce.CommerceApplication;

/**
 * Google Analytics event of the chef-rewards card.
 */
public class TrackingUtil {

    private static final String TAG = "TrackingUtil";
    private static final String CATEGORY = "Chef Rewards";
    private static final String ACTION = "Goal achieved";

    /**
     * Sent when the dashboard shows the loyalty goal as achieved, with the stored user id.
     */
    public static void sendGoogleAnalytics(Application application) {
        // Any other Application class makes this cast throw ClassCastException.
        Tracker tracker = ((CommerceApplication) application).getDefaultTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        String userId = PreferenceUtil.getUserId(application);
        // A null or empty id still sends the event, just without the user dimension.
        if (!TextUtils.isEmpty(userId)) {
            eventBuilder.setCustomDimension(AppConstants.USER_ID, userId);
        }
        tracker.send(eventBuilder.setCategory(CATEGORY).setAction(ACTION).build());
        // Logs only the category and action, never the user id.
        LogUtil.d(TAG, "category " + CATEGORY + " action " + ACTION);
    }
}
