package com.raldeto.webshop.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;

/**
 * Usage tracking sent to the admin panel, the network state and the notification tray.
 */
public class ProductUtils {

    private static final String TAG = "ProductUtils";
    private static final String HIT_COUNT = "1";

    /**
     * Reports one view of a screen (POST api/v2/save-track-screen-info) for the stored e-mail and
     * country. The result is only logged.
     */
    public static void save_Track_Screen_Info(String screenName, Context context) {
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                LogUtil.d(TAG, "save_Track_Screen_Info success");
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "save_Track_Screen_Info failure: " + error);
            }
        });
        // The wrapper passes its arguments on in order as email, country header, screen and hit
        // count.
        apiInterface.save_Track_Screen_Info(PreferenceUtil.getEmailPref(context), PreferenceUtil.getCountryCode(context),
                screenName, HIT_COUNT);
    }

    /**
     * Reports one event (POST api/v2/save-track-event-info) for the stored e-mail and country. The
     * result is only logged.
     */
    public static void sendSaveTrakingInfo(String event, String category, String action, String label, Context context) {
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                LogUtil.d(TAG, "sendSaveTrakingInfo success");
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "sendSaveTrakingInfo failure: " + error);
            }
        });
        // The wrapper passes its arguments on in order as email, country header, event, category,
        // action and label.
        apiInterface.sendSaveTrakingInfo(PreferenceUtil.getEmailPref(context), PreferenceUtil.getCountryCode(context),
                event, category, action, label);
    }

    public static boolean isNetworkConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void clearAllNotificationsFromTray(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
