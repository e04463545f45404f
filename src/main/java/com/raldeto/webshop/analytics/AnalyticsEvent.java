/*
 * Sends one Google Analytics event per call through the application's shared tracker, attaching
 * the stored user id as a custom dimension when one exists. Category and label are set only when
 * non-empty, while the action is always set, even when null.
 */
package com.raldeto.webshop.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.BuildConfig;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

public class AnalyticsEvent {

    public static final String TAG = "AnalyticsEvent";

    public static void trackGoogleAnalyticsEvents(Context context, String category, String action, String label)
    {
        Tracker analyticsTracker;
        String userId = PreferenceUtil.getUserId(context);
        if(context == null){
            return;
        }
        // The context must be an Activity, because the tracker is fetched from its Application
        // through CommerceApplication.get.
        analyticsTracker = getTracker((Activity)context);
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // An empty or null stored id leaves the custom dimension unset rather than sending a blank
        // value.
        if (!TextUtils.isEmpty(userId)) {
            eventBuilder.setCustomDimension(BuildConfig.USER_ID, userId);
        }
        if (!TextUtils.isEmpty(label)) {
            eventBuilder.setLabel(label);
        }
        if (!TextUtils.isEmpty(category)) {
            eventBuilder.setCategory(category);
        }
        analyticsTracker.send(eventBuilder.setAction(action).build());
        LogUtil.d(TAG, " category "+category+" label " + label);

    }

    private static Tracker getTracker(Activity activity) {
        return CommerceApplication.get(activity).getDefaultTracker();
    }
}
