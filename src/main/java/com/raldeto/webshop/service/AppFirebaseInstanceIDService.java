package com.raldeto.webshop.service;

import android.os.Build;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

/**
 * Handles push token refreshes. Until the install report succeeds, each refresh reports the
 * install to the admin panel.
 */
public class AppFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseIIDService";
    String refreshedToken = "";

    @Override
    public void onNewToken(String refreshedToken) {
        this.refreshedToken = refreshedToken;
        LogUtil.d(TAG, "Refreshed token: " + refreshedToken);

        // The install is reported while the installed flag still reads "false". The flag becomes
        // "true" only when the report succeeds.
        if (PreferenceUtil.getAppInstalledNotificationPref(this.getApplicationContext()).equals("false")) {
            sendInstallSuccessNotification();

            // Adjust push tracking is set up only for the first token and country code "tr",
            // compared case-insensitively.
            if (PreferenceUtil.getFirebaseToken(this).isEmpty() && PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
                Adjust.setPushToken(refreshedToken, this);

                AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
                config.setAppSecret(1L, 0L, 0L, 0L, 0L);
                Adjust.onCreate(config);
            }
        }
        // Stored on every refresh.
        PreferenceUtil.setFirebaseToken(this, refreshedToken);

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    private void sendInstallSuccessNotification() {
        // Captured so the request uses the token that triggered it.
        final String firebaseToken = this.refreshedToken;
        String os_version = String.valueOf(Build.VERSION.RELEASE);
        String model = Build.MODEL;

        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this.getApplicationContext(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                PreferenceUtil.setAppInstalledNotificationPref(getApplicationContext(), "true");
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d("SPLASHSCREEN", "Error: " + errorMessage);
            }
        });

        adminPanelApiInterface.sendInstallSuccessNotification("app_installed", firebaseToken, "Android", os_version, model);
    }

}
