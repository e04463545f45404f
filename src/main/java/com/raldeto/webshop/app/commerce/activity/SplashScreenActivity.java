/*
 * Decides the first screen after the splash. redirectToApp applies a saved language, or stores the
 * device language and recreates the activity, then handles deep links (Adjust attribution, and
 * campaign links reported to Google Analytics). It then starts the country and language download
 * and routes to the first-launch service calls for a logged-in user, the dashboard when a country
 * code is stored, or country selection otherwise. onNewIntent repeats only the Adjust handling for
 * links arriving while the activity is alive.
 */
package com.raldeto.webshop.app.commerce.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CountrySelectionActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.SplashScreenActivityBase;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.models.GetAllCountrieLanguage;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.retrofit.FirstLaunchServiceCall;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class SplashScreenActivity extends SplashScreenActivityBase {

    String locale = null;
    Uri data = null;

    @Override
    protected void redirectToApp() {
        //Creating android id variable
        String android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        //Initialize crashlytics
        Fabric.with(this, new Crashlytics());


        String languagePreferred = PreferenceUtil.getLanguagesPref(getApplicationContext());

        if (!StringUtils.isEmpty(languagePreferred)) {
            PreferenceUtil.setLanguage(languagePreferred, this);
            // Applying the stored language at start is no change: the screens opened from here
            // already use it, so the pickers and the overview have nothing to restart for.
            PreferenceUtil.setLanguageChanged(this, false);
        } else {
            // No saved language: the device's primary locale is used; its language code and
            // display country are stored.
            Locale currentLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);

            // locale keeps only the language code, for example "de" for a German device locale,
            // while getDisplayCountry gives the localized country name rather than a code.
            locale = currentLocale.getLanguage();
            String country = "";
            if (currentLocale.getDisplayCountry() != null) {
                country = currentLocale.getDisplayCountry();
            }

            PreferenceUtil.setLanguagesPref(this, locale);
            PreferenceUtil.setLanguageChanged(this, true);
            // English skips the country save, so a device with locale en_US stores no country
            // here.
            if (!locale.equalsIgnoreCase("en")) {
                PreferenceUtil.setCountryLocale(this, country);
            }

            // Right after the flag is set to true this check holds as long as PreferenceUtil reads
            // it back, so the activity is recreated and nothing below runs in this pass.
            if (PreferenceUtil.isLanguageChanged(this)) {
                restartActivity();
                return;
            }
        }

        // [START shared_tracker]
        // Obtain the shared Tracker instance.
        Tracker mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        // [END shared_tracker]

        Intent activityIntent = getIntent();
        final String actionString = activityIntent.getAction();
        data = activityIntent.getData();

        // Adjusts
        if (data != null && data.toString().contains("ufsapp-adjust") && PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")) {
            Adjust.appWillOpenUrl(data, getApplicationContext());
            deferredDeepLinking();
        }


        // Campaign deep link
        if (data != null && String.valueOf(data).startsWith("ufsapp://")) {
            if (!String.valueOf(data).contains("salesrepCampaign")) {
                mTracker.setScreenName("Home Screen");
                // Send a screen view.
                mTracker.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(String.valueOf(data))
                        .build());

            }
            PreferenceUtil.setCampaignClicked(SplashScreenActivity.this, true);

        } else {
            PreferenceUtil.setCampaignClicked(SplashScreenActivity.this, false);
        }

        // The request runs without being awaited: the routing below does not wait for the
        // countries response.
        getallCountries();

        // Routing order is logged-in user first, then a stored country code, then country
        // selection. Only the last branch finishes this activity, and it passes the link text, or
        // an empty string, as the "data" extra.
        if (CommerceApplication.isUserLoggedIn(this)) {
            new FirstLaunchServiceCall(this).initializeServiceCalls(this);
        } else if (!TextUtils.isEmpty(PreferenceUtil.getCountryCode(this))) {
            Intent dashboardIntent = new Intent(SplashScreenActivity.this, DashboardActivity.class);
            startActivity(dashboardIntent);
        } else {
            Intent intent = new Intent(SplashScreenActivity.this, CountrySelectionActivity.class);
            if (data != null) {
                intent.putExtra("data", data.toString());
            } else {
                intent.putExtra("data", "");
            }
            SplashScreenActivity.this.startActivity(intent);
            SplashScreenActivity.this.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            SplashScreenActivity.this.finish();
        }

    }

    // Method to get all countries and languages and save them in shared prefs
    private void getallCountries() {

        // On success the response is serialized back to JSON with Gson and saved in preferences;
        // failures are ignored, so any data saved before remains.
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (data != null) {
                    GetAllCountrieLanguage getAllCountrieLanguage = (GetAllCountrieLanguage) data;

                    if (getAllCountrieLanguage != null) {
                        // json->java, java->json
                        Gson gson = new Gson();
                        String jsonStringAllCountriesLanguages = gson.toJson(getAllCountrieLanguage);
                        PreferenceUtil.saveLanguagesObjectPref(getApplicationContext(), jsonStringAllCountriesLanguages);

                    }

                }
            }

            @Override
            public void onDataFailure(String failureResponse) {

            }
        });
        adminPanelApiInterface.getAllCountryLangauges();

    }

    //  Activity restart
    private void restartActivity() {
        // recreate destroys this activity and rebuilds it as a fresh instance.
        super.recreate();
    }

    /**
     * Reports the install with the Firebase token, Android release and device model; success
     * stores "true" in the installed-notification preference, and failure is only logged.
     */
    private void sendInstallSuccessNotification() {

        String firebaseToken = PreferenceUtil.getFirebaseToken(SplashScreenActivity.this);
        String android_version = String.valueOf(Build.VERSION.RELEASE);
        String deviceModelName = Build.MODEL;

        AppDataClientAdminPanel.OnDataReceived onDataReceived = new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                PreferenceUtil.setAppInstalledNotificationPref(getApplicationContext(), "true");
            }

            @Override
            public void onDataFailure(String failureResponse) {
                LogUtil.d("SPLASHSCREEN", "Error: " + failureResponse);
            }
        };

        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(SplashScreenActivity.this, onDataReceived);
        adminPanelApiInterface.sendInstallSuccessNotification("app_installed", firebaseToken, "Android", android_version, deviceModelName);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri intentData = intent.getData();
        // Same conditions as the launch path, but deferred deep linking is not started again here.
        if (intentData != null && intentData.toString().contains("ufsapp-adjust") && PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")) {
            Adjust.appWillOpenUrl(intentData, getApplicationContext());
        }
    }

    private void deferredDeepLinking() {

        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        // Returning true lets the Adjust SDK open each deferred deep link it receives;
        // Adjust.onCreate then starts the SDK with this production config.
        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(final Uri deeplink) {
                return true;
            }
        });
        Adjust.onCreate(config);

    }


}
