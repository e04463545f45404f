/*
 * Builds the app settings screen and reacts to its rows. onCreateView inflates the layout and
 * calls initView, which looks up the views, sends every click to onClick, and sets row visibility
 * from the stored country code, base site and user id. onCreate and onResume send screen
 * analytics; onClick opens other screens, toggles the support section, places the support call or
 * opens an email chooser. Logging out reports the user's status, clears stored data and finishes
 * the host. The host must implement OnFragmentInteractionListener, which refresh uses after the
 * location screen returns; the static INSTANCE is cleared in onDestroy.
 */
package com.raldeto.webshop.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.ChangePassword;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.LocationLanguageActivity;
import com.raldeto.webshop.activity.TermsAndConditionActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.feature.chat.model.ChatStatusResponse;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.interfaces.OnFragmentInteractionListener;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

/**
 * The settings fragment
 */
public class SettingsFragmentNew extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingsFragmentNew";
    /**
     * Shared by getInstance and cleared in onDestroy, so it holds at most one live fragment at a
     * time.
     */
    private static SettingsFragmentNew INSTANCE;
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * Mirrors whether the support section is open; seeded in onCreateView from the inflated layout
     * and flipped on each support-row tap.
     */
    private boolean isExpanded = false;
    private ImageView supportRightArrow, supportDownArrow;
    private LinearLayout lytSupportExpand, lytFreePhone;
    private TextView tv_available, tv_available_holidays;
    /**
     * Obtained in onCreate and used in onResume, which the lifecycle always runs later, so it is
     * set by the time it is used.
     */
    private Tracker mTracker;
    private RelativeLayout guestUserLayout, logoutButtonLayout, changePasswordLayout;
    private TextView textCallSetting;

    /**
     * Returns one shared instance, created on the first call; later callers get the same fragment
     * object and its fields until it is destroyed, after which a new one is created.
     */
    public static SettingsFragmentNew getInstance() {

        if (INSTANCE == null)
            INSTANCE = new SettingsFragmentNew();
        return INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        // Must run first: the lines below read lytSupportExpand, textCallSetting and lytFreePhone,
        // which initView assigns.
        initView(view);
        // Taking the state from the layout keeps the first tap on the support row consistent: if
        // the XML shows the section, the first tap closes it.
        isExpanded = lytSupportExpand.getVisibility() == View.VISIBLE;
        // The stored code is lowercased before being passed to AppUtils.getContactNumber, so "NL"
        // and "nl" give the same number.
        String countryCode = PreferenceUtil.getCountryCode(getActivity()).toLowerCase();
        String phone_number = AppUtils.getContactNumber(countryCode);
        // The support_phoneNum format string receives the number through String.format.
        textCallSetting.setText(String.format(getString(R.string.support_phoneNum), phone_number));
        // When AppUtils.checkCallHardwareFeature returns true, the free-phone row is hidden. This
        // adds to the France rule in initView, which hides the row regardless of this check.
        if (AppUtils.checkCallHardwareFeature(getActivity())) {
            lytFreePhone.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation. The screen analytics in onResume run again on every
        // return to this screen.
        ProductUtils.save_Track_Screen_Info("App Settings Screen", getActivity());

        /* Google Analytics */
        CommerceApplication application = (CommerceApplication) getActivity().getApplication();
        // The cast needs the application class to be CommerceApplication, or it throws
        // ClassCastException. getActivity() is non-null here because onCreate follows onAttach.
        mTracker = application.getDefaultTracker();
        AppEventsLogger.newLogger(getActivity()).logEvent("App Settings Screen");
    }

    /* Called every time the fragment resumes, including the first launch */
    @Override
    public void onResume() {
        super.onResume();
        // Logged-in users (non-empty id) get the logout and change-password rows and lose the
        // guest row.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guestUserLayout.setVisibility(View.GONE);
            logoutButtonLayout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.VISIBLE);
        }

        // Carries the screen name to the Firebase helper together with the same screen label.
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "App Settings Screen");
        String manufacturer = "";
        String model = "";
        String device_size = "";
        String device_density = "";

        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), manufacturer, model, device_size,
                device_density, "App Settings Screen");

        mTracker.setScreenName("App Settings Screen");
        // The hit carries the stored user id as the custom dimension at index
        // AppConstants.USER_ID, read fresh on each resume.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }

    /**
     * Every clickable row registers this fragment as its listener, so all taps are routed through
     * the single onClick switch.
     */
    private void initView(View view) {
        /* Customer Support Row */
        RelativeLayout customerSupport = (RelativeLayout) view.findViewById(R.id.customer_support);
        customerSupport.setOnClickListener(this);
        lytSupportExpand = (LinearLayout) view.findViewById(R.id.lyt_support_expand);
        textCallSetting = (TextView) view.findViewById(R.id.text_call_setting);
        lytSupportExpand.setOnClickListener(this);
        supportRightArrow = view.findViewById(R.id.support_right_arrow);
        supportDownArrow = view.findViewById(R.id.support_down_arrow);
        lytFreePhone = view.findViewById(R.id.lyt_free_phone);
        lytFreePhone.setOnClickListener(this);
        LinearLayout lytEmail = (LinearLayout) view.findViewById(R.id.lyt_email);
        lytEmail.setOnClickListener(this);

        guestUserLayout = view.findViewById(R.id.guest_user_layout);
        guestUserLayout.setOnClickListener(this);

        tv_available = (TextView) view.findViewById(R.id.tv_available);
        tv_available_holidays = (TextView) view.findViewById(R.id.tv_available_holidays);

        // South Africa and France both hide the two availability texts. France alone also hides
        // the free-phone row just below.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za") || PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {
            tv_available.setVisibility(View.GONE);
            tv_available_holidays.setVisibility(View.GONE);
        }
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {
            lytFreePhone.setVisibility(View.GONE);
        }

        /* App Version */
        TextViewCommon appVersionName = (TextViewCommon) view.findViewById(R.id.app_version_name);
        // Shows the installed package's version name, or an empty value when getAppVersionName
        // cannot find the package.
        appVersionName.setText(String.format(getString(R.string.str_app_version), getAppVersionName()));

        /* Location Row */
        RelativeLayout locItemLayout = (RelativeLayout) view.findViewById(R.id.location_item_layout);
        locItemLayout.setOnClickListener(this);

        /* Terms and Conditions layout */
        RelativeLayout termsAndConditionlayout = (RelativeLayout) view.findViewById(R.id.terms_condition_layout);
        termsAndConditionlayout.setOnClickListener(this);

        /* Logout Button */
        logoutButtonLayout = view.findViewById(R.id.logout_button_layout);

        changePasswordLayout = view.findViewById(R.id.change_password_layout);

        // An empty stored user id is treated as a guest: only the guest row shows, and logout and
        // change password are hidden.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guestUserLayout.setVisibility(View.VISIBLE);
            logoutButtonLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
        } else {
            guestUserLayout.setVisibility(View.GONE);
            logoutButtonLayout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.VISIBLE);
        }

        TextViewCommon logoutButton = (TextViewCommon) view.findViewById(R.id.logout_button);
        logoutButton.setOnClickListener(this);

        changePasswordLayout.setOnClickListener(this);

        // The location row is hidden only for a logged-in user on base site "ufs_tr". Guests on
        // that site, and every user on other sites, see it.
        if (PreferenceUtil.getBaseSiteCode(getActivity()).equalsIgnoreCase("ufs_tr")
                && !PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            locItemLayout.setVisibility(View.GONE);
        } else {
            locItemLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the PackageManager about this app's own package with flags 0. The NameNotFoundException
     * branch returns "" so the label still formats.
     */
    private String getAppVersionName() {
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids with no case fall through to the default log
        // line.
        switch (v.getId()) {
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                getFragmentManager().popBackStack();
                break;

            case R.id.location_item_layout:
                ProductUtils.save_Track_Screen_Info("Location And Language Setting Screen", getActivity());
                Intent intent = new Intent(getActivity(), LocationLanguageActivity.class);
                intent.putExtra("is_settings", true);
                // Request code 4545 is what onActivityResult checks before calling refresh. The
                // "is_settings" extra is read by LocationLanguageActivity.
                startActivityForResult(intent, 4545);
                break;

            case R.id.terms_condition_layout:
                AppUtils.launchActivity(getActivity(), "", TermsAndConditionActivity.class);
                break;

            case R.id.logout_button:
                // Guards setUserLogout, which relies on getActivity() throughout and finishes it
                // at the end.
                if (getActivity() != null) {
                    setUserLogout();
                }
                break;
            case R.id.guest_user_layout:
                // Starts the tutorial through the host activity; this fragment stays in place.
                getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
                break;
            case R.id.customer_support:
                // The arrows and the section change together, and isExpanded is updated to match,
                // so the next tap reverses this one.
                if (isExpanded) {
                    supportDownArrow.setVisibility(View.GONE);
                    supportRightArrow.setVisibility(View.VISIBLE);
                    lytSupportExpand.setVisibility(View.GONE);
                    isExpanded = false;
                } else {
                    supportRightArrow.setVisibility(View.GONE);
                    supportDownArrow.setVisibility(View.VISIBLE);
                    lytSupportExpand.setVisibility(View.VISIBLE);
                    isExpanded = true;
                }
                break;
            case R.id.change_password_layout:
                ProductUtils.save_Track_Screen_Info("Change Password Screen", getActivity());
                AppUtils.launchActivity(getActivity(), "", ChangePassword.class);
                break;

            case R.id.lyt_free_phone:
                // ACTION_CALL starts the call without the dialer's confirmation step, so it needs
                // the CALL_PHONE permission checked below.
                Intent dialIntent = new Intent(Intent.ACTION_CALL);
                String countryCode = PreferenceUtil.getCountryCode(getActivity()).toLowerCase();
                // The lowercased stored country picks the number. Any code not listed gets the
                // same number as "at".
                switch (countryCode) {
                    case "nl":
                        dialIntent.setData(Uri.parse("tel:000 - 000 00 06"));
                        break;
                    case "at":
                        dialIntent.setData(Uri.parse("tel:08 00 / 000 001"));
                        break;
                    case "de":
                        dialIntent.setData(Uri.parse("tel:08\u00a000 / 000 0002"));
                        break;
                    case "pt":
                        dialIntent.setData(Uri.parse("tel: 00 000 0005"));
                        break;
                    case "za":
                        dialIntent.setData(Uri.parse("tel:0000 00 00 09"));
                        break;
                    case "es":
                        dialIntent.setData(Uri.parse("tel:000 000 007"));
                        break;
                    case "fr":
                        dialIntent.setData(Uri.parse("tel:0800 00 00 08"));
                        break;
                    case "ch":
                        dialIntent.setData(Uri.parse("tel:0800 000 004"));
                        break;
                    case "tr":
                        dialIntent.setData(Uri.parse("tel:(0000) 000 00 03"));
                        break;
                    default:
                        dialIntent.setData(Uri.parse("tel:08 00 / 000 001"));
                        break;
                }
                // Without the permission, the request is made with code 10 and this tap ends
                // without starting the call. A later tap, once the permission is granted, places
                // it.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 10);
                    break;
                }
                // If no app can handle ACTION_CALL, the ActivityNotFoundException is swallowed so
                // the tap does nothing instead of crashing.
                try {
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;

            case R.id.lyt_email:
                // The MIME type restricts the send intent to email-capable apps. The recipient
                // list depends on the stored country, with a general address for any other code.
                Intent intent5 = new Intent(Intent.ACTION_SEND);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent5.setType("vnd.android.cursor.item/email");
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("es")) {//Spain
                    String[] to = {"support-es@shop.example"};
                    intent5.putExtra(Intent.EXTRA_EMAIL, to);
                } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {//France
                    String[] to = {"support-fr@shop.example"};
                    intent5.putExtra(Intent.EXTRA_EMAIL, to);
                } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {//South Africa
                    String[] to = {"support-za@shop.example"};
                    intent5.putExtra(Intent.EXTRA_EMAIL, to);
                } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {//Netherlands
                    String[] to = {"support-nl@shop.example"};
                    intent5.putExtra(Intent.EXTRA_EMAIL, to);
                } else {
                    String[] to = {"support@shop.example"};
                    intent5.putExtra(Intent.EXTRA_EMAIL, to);
                }
                // Wrapping the intent in a chooser lets the user pick the mail app each time,
                // titled by txt_send_email_using.
                startActivity(Intent.createChooser(intent5, getResources().getString(R.string.txt_send_email_using)));
                break;
            default:
                // Reached by any registered view whose id has no case above; it only logs.
                LogUtil.d(TAG, "INVALID SELECTION");
                break;
        }
    }

    /**
     * Both status calls read the stored email when they are invoked, so they run before
     * clearLogOutSharedPreferences; the broadcast goes out before the host activity finishes.
     * SessionHelper.logout forgets the stored user and restarts the app, which then starts as a
     * guest.
     */
    private void setUserLogout() {
        sendUserLoginStatus();
        setUserStatusOffline();
        // Clearing tray notifications happens before stored preferences are wiped and the logout
        // broadcast goes out.
        ProductUtils.clearAllNotificationsFromTray(getActivity());
        PreferenceUtil.clearLogOutSharedPreferences(getActivity());
        CommerceApplication.sendLogoutBroadcast(getActivity());
        SessionHelper.logout(getActivity(), true);
        getActivity().finish();
    }

    private void setUserStatusOffline() {
        // The request is asynchronous. Success only logs the data when it is a ChatStatusResponse,
        // and failure only logs the error, so logout never waits for or depends on the result.
        AdminPanelApiInterface adminPanel = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (data instanceof ChatStatusResponse) {
                    ChatStatusResponse response = (ChatStatusResponse) data;
                    LogUtil.d(TAG, "setUserStatusOffline():: response-->" + response.getData());
                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "setUserStatusOffline onError:" + error);
            }
        });

        /*As Offline*/
        adminPanel.setUserOnlineStatus(PreferenceUtil.getEmailPref(getActivity()), "2");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares with this, so destroying an older instance cannot clear a newer one stored by
        // getInstance.
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    /*Both attach lifecycle methods are overridden so the listener is set on every Android SDK version*/

    /**
     * For API 23 and Upper
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // Stores the host as both context and listener. A host that does not implement
        // OnFragmentInteractionListener fails here with ClassCastException rather than later in
        // refresh.
        super.onAttach(context);
        mContext = context;
        if (mContext instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) mContext;
        } else {
            throw new ClassCastException(mContext.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * For API 22 and Lower
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        // The framework's onAttach(Context) also calls this overload when the host is an Activity.
        // The same host may therefore be checked twice, assigning identical values.
        super.onAttach(activity);
        mContext = activity;
        if (mContext instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) mContext;
        } else {
            throw new ClassCastException(mContext.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Called after returning from the location settings; leaves the screen if the user is no longer logged in
     */
    public void refresh() {
        // mContext comes from onAttach. When the user is no longer logged in, the listener is
        // asked to navigate with the fixed arguments null, 7 and false; otherwise nothing happens.
        if (!CommerceApplication.isUserLoggedIn(mContext)) {
            mListener.gotoScreen(null, 7, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location screen's request code triggers refresh. The result code is not
        // checked, so a cancelled return still re-checks login.
        if (requestCode == 4545) {
            refresh();
        }
    }

    /**
     * Sends a login status of 2 for the stored email. The success callback is empty and failures
     * are only logged, so the call is fire-and-forget.
     */
    private void sendUserLoginStatus() {

        AdminPanelApiInterface adminPanel = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {

            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "Error: " + error);
            }
        });

        adminPanel.sendUserLoginStatus(PreferenceUtil.getEmailPref(getActivity()), 2);
    }
}
