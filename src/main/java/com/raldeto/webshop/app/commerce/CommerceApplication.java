/*
 * Application class holding app-wide state: the current Activity, a locale applied when the
 * context is attached, and a static UserInformation shared by the login helpers. isUserLoggedIn
 * rebuilds that object from the user id and refresh token in secure preferences, and
 * saveUserInformation replaces it and persists its tokens. updateTokenExpireIn and
 * deleteUserInformation do nothing while the static field is null, so one of the first two must
 * have run earlier in the process.
 */
package com.raldeto.webshop.app.commerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.adjust.sdk.AdjustAttribution;
import com.google.gson.Gson;
import com.raldeto.webshop.CommerceApplicationBase;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.app.commerce.helper.SecurityHelper;
import com.raldeto.webshop.app.commerce.query.SpecificUser;
import com.raldeto.webshop.helper.LocaleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class CommerceApplication extends CommerceApplicationBase {

    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {

    }

    /**
     * Returns whatever was last passed to setCurrentActivity, or null until then.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    private Activity mCurrentActivity = null;


    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped through LocaleHelper with "en" given, before any resources
        // are loaded from it.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }


    public static boolean isUserLoggedIn(Context mContext)
    {
        // Preferences are read through the static application instance rather than the mContext
        // argument, and the shared object is replaced on every call.
        mUserInformation = new UserInformation(
                SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(mInstance), USER_ID, org.apache.commons.lang3.StringUtils.EMPTY),
                SecurityHelper.getStringFromSecureSharedPreferences(getSharedPreferences(mInstance), TOKEN_REFRESH, org.apache.commons.lang3.StringUtils.EMPTY)
        );
        // A blank stored id is swapped for the anonymous value, which the isAnonymous check below
        // then sees.
        if (StringUtils.isBlank(mUserInformation.getUserId())) {
            mUserInformation.setUserId(SpecificUser.UserId.ANONYMOUS.getValue());
        }

        return !mUserInformation.isAnonymous();
    }

    /**
     * Static and shared by every static helper here; null until isUserLoggedIn or
     * saveUserInformation runs.
     */
    protected static UserInformation mUserInformation;

    protected static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static final String USER_ID = "USER_ID";
    private static final String TOKEN_ACCESS = "TOKEN_ACCESS";
    private static final String TOKEN_REFRESH = "TOKEN_REFRESH";

    public static void updateTokenExpireIn(final Context context, long expire_duration_in, String apiToken)
    {
        // The issue time is reset to now so the new duration counts from this call; the access
        // token is saved only when non-blank.
        if(mUserInformation != null)
        {
            mUserInformation.setExpires_in(expire_duration_in);
            mUserInformation.setIssuedOn(Calendar.getInstance().getTimeInMillis());
            if(StringUtils.isNoneBlank(apiToken))
            {
                SecurityHelper.saveAccessToken(getSharedPreferences(context),TOKEN_ACCESS,apiToken);
            }
        }
    }

    public static void saveUserInformation(final Context context, UserInformation userInformation, String userId, String sifuTokenAPI)
    {
        userInformation.setIssuedOn(Calendar.getInstance().getTimeInMillis());


        // The passed object becomes the shared one, so the setters below also change the caller's
        // object.
        mUserInformation = userInformation;


        mUserInformation.setUserId(userId);
        mUserInformation.setIssuedOn(Calendar.getInstance().getTimeInMillis());
        mUserInformation.setExpires_in(userInformation.getExpires_in());
        mUserInformation.setSifuToken(userInformation.getSifuToken());

        // Each token is written only when non-blank, so an empty value leaves any token stored
        // earlier untouched.
        if(StringUtils.isNotBlank(userInformation.getSecureRefreshToken())) {
            SecurityHelper.setStringToSecureSharedPreferences(getSharedPreferences(context), TOKEN_REFRESH, userInformation.getSecureRefreshToken());
        }
        if(StringUtils.isNoneBlank(userInformation.getAccessToken()))
        {
            SecurityHelper.saveAccessToken(getSharedPreferences(context),TOKEN_ACCESS,userInformation.getAccessToken());
        }

        if(StringUtils.isNoneBlank(sifuTokenAPI))
        {
            SecurityHelper.saveSifuAccessToken(getSharedPreferences(context),"SIFU_TOKEN_ACCESS",sifuTokenAPI);
        }

        // The user id is written last and unconditionally; isUserLoggedIn reads this key back.
        SecurityHelper.setStringToSecureSharedPreferences(getSharedPreferences(context), USER_ID, userId);
    }

    public static void sendLogoutBroadcast(final Context context) {

        //Used to change user Logged in status on Signup/Signin
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(context.getString(R.string.intent_action_logout)));
    }

    public static void deleteUserInformation(final Context context) {
        // Without a shared object nothing is removed from preferences either.
        if (mUserInformation != null) {
            mUserInformation.reset();

            // The keys are removed from the default preferences through a plain editor, and apply
            // writes the change asynchronously.
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.remove(TOKEN_REFRESH);
            editor.remove(USER_ID);
            editor.apply();
        }
    }

    public static CommerceApplication get(Activity activity) {
        return (CommerceApplication) activity.getApplication();
    }


    /**
     * Parses the bundled asset JSON with Gson into a PromotionalResponse, returning null when the
     * file can't be read.
     */
    public PromotionalResponse mockPromotionalResponse() {
        String json = null;
        try {
            InputStream is = getAssets().open("mock_responses/promotional_response.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Gson gson = new Gson();
        PromotionalResponse response = gson.fromJson(json, PromotionalResponse.class);
        return response;
    }


}
