/*
 * Shows the current language and country read from preferences and opens a language picker or a
 * location picker for a result. After a language change this screen restarts. After a country
 * change, stored notifications and preferences are cleared. For a logged-in user who came from
 * settings, a country change also reports the user offline, removes user data and starts a new
 * task at country selection. The is_settings extra steers every branch: back navigation goes to
 * the dashboard when it is set and to the tutorial when it is not.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.feature.chat.model.ChatStatusResponse;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import org.apache.commons.lang3.StringUtils;

public class LocationLanguageActivity extends APPParentActivity {

    TextView changeLocation;
    TextView changeLanguage;
    TextViewCommon language_name, location_name;
    ImageView location_flag;
    /**
     * Request codes that tell onActivityResult which picker returned; both must stay distinct.
     */
    private final static int LANGUAGE_RESULT = 101;
    private final static int LOCATION_RESULT = 102;
    /**
     * Read from the "is_settings" extra, defaulting to false. It decides between dashboard and
     * tutorial on back, and whether a country change logs a signed-in user out.
     */
    private boolean is_settings = false;
    /**
     * Passed unchanged to both pickers; getStringExtra returns null when the extra is absent,
     * replacing this empty default.
     */
    private String last_activity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_language_selection_layout);
        // Portrait is forced only below API 26 (Android O); on newer versions the orientation is
        // left as declared for the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        is_settings = getIntent().getBooleanExtra("is_settings",false);
        last_activity = getIntent().getStringExtra("last_activity");
        initView();
    }

    private void initView() {
        changeLocation = findViewById(R.id.changeLocation);
        changeLanguage = findViewById(R.id.changeLanguage);
        language_name = findViewById(R.id.language_name);
        location_name = findViewById(R.id.location_name);
        location_flag = findViewById(R.id.location_flag);
        // Labels are filled before the listeners are attached, and onResume fills them again each
        // time the screen returns.
        setLocationText();
        setLanguageText();
        changeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LocationLanguageActivity.this, UpdateLanguage.class);
                intent.putExtra("last_activity",last_activity);
                startActivityForResult(intent,LANGUAGE_RESULT);
            }
        });

        changeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LocationLanguageActivity.this, UpdateLocation.class);
                intent.putExtra("last_activity",last_activity);

                startActivityForResult(intent,LOCATION_RESULT);
            }
        });

        RelativeLayout back_btn = findViewById(R.id.backButtonLayout);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same navigation as onBackPressed: a dashboard with the "languageChanged" action
                // after a language change, otherwise an existing dashboard via CLEAR_TOP, or the
                // tutorial when not opened from settings.
                if (is_settings) {
                    // Set before finish so the caller receives 4545 as this activity's result
                    // code.
                    setResult(4545);
                    if (PreferenceUtil.isLanguageChanged(LocationLanguageActivity.this)) {
                        Intent intent = new Intent(LocationLanguageActivity.this, DashboardActivity.class);
                        intent.setAction("languageChanged");
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(LocationLanguageActivity.this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(LocationLanguageActivity.this, FirstTutorialActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case LANGUAGE_RESULT:
                // A cancelled picker returns early, leaving labels and preferences untouched.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                setLanguageText();
                // restartActivity relaunches with the same intent, so is_settings and
                // last_activity survive the restart.
                if (PreferenceUtil.isLanguageChanged(this)) {
                    restartActivity();
                }
                break;
            case LOCATION_RESULT:
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                setLocationText();
                // Settings mode splits on whether a user id is stored: signed-in users are logged
                // out on a country change, and guests only have their state reset.
                if(is_settings){
                    if (!PreferenceUtil.getUserId(this).isEmpty()){
                        if (PreferenceUtil.isCountryChanged(this)){

                            // Both status requests read the email preference when called, so they
                            // run before clearLogOutSharedPreferences below; their results arrive
                            // later through callbacks and are only logged.
                            sendUserLoginStatus();
                            setUserStatusOffline();
                            ProductUtils.clearAllNotificationsFromTray(LocationLanguageActivity.this);
                            PreferenceUtil.clearLogOutSharedPreferences(this);
                            CommerceApplication.deleteUserInformation(this);
                            CommerceApplication.sendLogoutBroadcast(this);
                            Intent intent = new Intent(this, CountrySelectionActivity.class);
                            // CLEAR_TASK with NEW_TASK empties the whole task, so country
                            // selection becomes its only activity and no screen from the old
                            // session stays on the back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                         // Runs whether or not the country changed, so a signed-in settings user
                         // always leaves this screen after a non-cancelled location result.
                         finish();
                        break;
                    } else {
                        // Guest path: clears notifications and preferences, restarts this screen
                        // and sends a local "guest_coutry_changed" broadcast to receivers
                        // registered in this process.
                        if (PreferenceUtil.isCountryChanged(this)){
                             ProductUtils.clearAllNotificationsFromTray(LocationLanguageActivity.this);
                            PreferenceUtil.clearLogOutSharedPreferences(this);
                            restartActivity();
                            Intent intent = new Intent("guest_coutry_changed");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        }
                        break;
                    }
                } else {
                    // Outside settings mode the guest handling applies whether or not a user id is
                    // stored.
                    if (PreferenceUtil.isCountryChanged(this)){
                        ProductUtils.clearAllNotificationsFromTray(LocationLanguageActivity.this);
                        PreferenceUtil.clearLogOutSharedPreferences(this);
                        restartActivity();
                        Intent intent = new Intent("guest_coutry_changed");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    }
                }

                // Reached only from the non-settings branch, since both settings branches break
                // earlier.
                setLocationText();
                if (PreferenceUtil.isLanguageChanged(this)){
                    restartActivity();
                }
                break;
        }
    }

    /**
     * Looks up the display string for the stored language code; a code matching no case leaves the
     * label's previous text.
     */
    private void setLanguageText() {
        final String languageCode = PreferenceUtil.getLanguagesPref(getApplicationContext());
        switch (languageCode) {
            case "de":
                language_name.setText(getString(R.string.language_austria));
                break;
            case "en":
                language_name.setText(getString(R.string.language_english));
                break;
            case "tr":
                language_name.setText(getString(R.string.language_turkey));
                break;
            case "pt":
                language_name.setText(getString(R.string.language_portugal));
                break;
            case "nl":
                language_name.setText(getString(R.string.language_netherland));
                break;
            case "fr":
                language_name.setText(getString(R.string.language_switzerland));
                break;
            case "es":
                language_name.setText(getString(R.string.language_spanish));
                break;
        }
    }

    private void setLocationText() {
        // Lowercasing lets "AT" and "at" both match the cases below.
        final String locationCode = StringUtils.lowerCase(PreferenceUtil.getCountryCode(getApplicationContext()));
        switch (locationCode) {
            case "at":
                location_name.setText(getString(R.string.country_austria));
                break;
            case "ch":
                location_name.setText(getString(R.string.country_switzerland));
                break;
            case "de":
                location_name.setText(getString(R.string.country_germany));
                break;
            case "pt":
                location_name.setText(getString(R.string.country_portugal));
                break;
            case "tr":
                location_name.setText(getString(R.string.country_turkey));
                break;
            case "za":
                location_name.setText(getString(R.string.country_south_africa));
                break;
            case "nl":
                location_name.setText(getString(R.string.country_netherland));
                break;
            case "es":
                location_name.setText(getString(R.string.country_spain));
                break;
            case "fr":
                location_name.setText(getString(R.string.country_france));
                break;
        }
        // The flag is loaded from the stored flag preference even when the country code matched no
        // case, so flag and label can come from different values.
        String countryFlag = PreferenceUtil.getFlagPref(this);
        Glide.with(this).load(countryFlag).into(location_flag);

    }

    /**
     * Finishes and relaunches with the current intent. Passing 0, 0 after finish and again after
     * startActivity turns off the exit and enter animations, so the restart looks like an in-place
     * refresh.
     */
    private void restartActivity() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        // Refreshing here also covers returns from the pickers where onActivityResult returned
        // early.
        super.onResume();
        setLocationText();
        setLanguageText();
    }

    @Override
    public void onBackPressed() {
        if (is_settings) {
            // setResult has to come before super.onBackPressed, because that call finishes the
            // activity and delivers whatever result is set at that moment.
            setResult(4545); // before finish, which hands the result to the caller
        }
        super.onBackPressed();
        // After the default back handling, the same dashboard or tutorial navigation as the back
        // button runs.
        if (is_settings) {
            if (PreferenceUtil.isLanguageChanged(LocationLanguageActivity.this)) {
                Intent intent = new Intent(LocationLanguageActivity.this, DashboardActivity.class);
                intent.setAction("languageChanged");
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(LocationLanguageActivity.this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(LocationLanguageActivity.this, FirstTutorialActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Sends the login status code 2 for the stored email. Success is ignored and failure is only
     * logged under "Logout", so the logout continues either way.
     */
    private void sendUserLoginStatus() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.d("Logout","Error: "+message);
            }
        });
        adminPanelApiInterface.sendUserLoginStatus(PreferenceUtil.getEmailPref(this), 2);
    }

    /**
     * Sends the online status "2" as a string for the stored email. The response is only logged,
     * so a failure here does not stop the logout.
     */
    private void setUserStatusOffline(){
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // Only a ChatStatusResponse is logged; any other success payload is ignored.
                if (data != null && data instanceof ChatStatusResponse) {
                    ChatStatusResponse response = (ChatStatusResponse) data;
                    LogUtil.d("LOGOUT", "setUserStatusOffline():: response-->" + response.getData());
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d("LOGOUT", "setUserStatusOffline onError:" + errorMessage);
            }
        });
        apiInterface.setUserOnlineStatus(PreferenceUtil.getEmailPref(this), "2");
    }
}
