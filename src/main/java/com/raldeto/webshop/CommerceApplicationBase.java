package com.raldeto.webshop;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.raldeto.webshop.app.commerce.helper.SecurityHelper;
import com.raldeto.webshop.utils.ProductUtils;

import io.fabric.sdk.android.Fabric;

/**
 * Application base: starts the SDKs, gives static access to the application context and to the
 * default shared preferences (the file CommerceApplication keeps the login state in), and holds
 * the Google Analytics tracker.
 */
public abstract class CommerceApplicationBase extends Application implements OnAttributionChangedListener {

    private static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    private static final String GA_TRACKING_ID = "YOUR_GA_TRACKING_ID";

    protected static CommerceApplicationBase mInstance;

    private static boolean navigateFromSplash = false;

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // Firebase from the google-services values (res/values/firebase.xml); returns the app
        // FirebaseInitProvider already made where the platform ran it first.
        FirebaseApp.initializeApp(this);
        Fabric.with(this, new Crashlytics());
        FacebookSdk.sdkInitialize(getApplicationContext());

        AdjustConfig config = new AdjustConfig(this, ADJUST_APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setOnAttributionChangedListener(this);
        Adjust.onCreate(config);
    }

    public static Context getContext() {
        return mInstance;
    }

    /**
     * One tracker for the whole app, made on first use.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(GA_TRACKING_ID);
        }
        return mTracker;
    }

    public static boolean isOnline() {
        return ProductUtils.isNetworkConnectionAvailable(mInstance);
    }

    /**
     * Set when the dashboard is opened straight from the splash start-up calls.
     */
    public static void setNavigateFromSplash(boolean value) {
        navigateFromSplash = value;
    }

    public static boolean isNavigateFromSplash() {
        return navigateFromSplash;
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mInstance);
    }

    public static void setIntToSharedPreferences(String key, int value) {
        getDefaultSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int getIntFromSharedPreferences(String key, int defaultValue) {
        return getDefaultSharedPreferences().getInt(key, defaultValue);
    }

    public static void setBooleanToSharedPreferences(String key, boolean value) {
        getDefaultSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanFromSharedPreferences(String key, boolean defaultValue) {
        return getDefaultSharedPreferences().getBoolean(key, defaultValue);
    }

    public static String getStringFromSharedPreferences(String key, String defaultValue) {
        return getDefaultSharedPreferences().getString(key, defaultValue);
    }

    public static String getStringFromSharedPreferencesSecure(String key, String defaultValue) {
        return SecurityHelper.getStringFromSecureSharedPreferences(getDefaultSharedPreferences(), key, defaultValue);
    }
}
