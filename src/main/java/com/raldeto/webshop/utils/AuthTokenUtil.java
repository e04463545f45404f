/*
 * Checks the stored Sifu token and, if the check fails, requests a new one, reporting the outcome
 * through a TokenValidate callback. The constructor starts validation at once. A validation
 * failure chains into getSifuTokenInBackgroud, whose result is saved to preferences before the
 * callback hears of it. Both steps read the user id, and the second also reads the site id and
 * country code, from PreferenceUtil. The callback must be non-null, because every response branch
 * calls it.
 */
package com.raldeto.webshop.utils;

import android.content.Context;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;

import org.apache.commons.lang3.StringUtils;

public class AuthTokenUtil {

    /**
     * Shared by both response handlers; set in the constructor before the first request starts.
     */
    private TokenValidate mCallback;
    public AuthTokenUtil(Context context, TokenValidate tokenValidate) {
        mCallback = tokenValidate;
        validateSifuTokenInBackgroud(context);
    }

    /**
     * A successful check goes to onValidateTokenDataSuccess. A failed check is not reported
     * itself: it triggers a fresh token request, and each response to that request ends in either
     * onSifuTokenDataSuccess or onSifuTokenDataFailure.
     */
    public interface TokenValidate {
        void onValidateTokenDataSuccess(Object data);

        void onSifuTokenDataSuccess(Object data);

        void onSifuTokenDataFailure(String error);
    }

    /**
     * validate the Sifu Token in the background and get callback
     * if sifuToken is valid then proceed for next call Api.
     * if Token expires then call callSignInApi() to generate new Sifu Token
     *
     * @param context
     */
    public void validateSifuTokenInBackgroud(Context context) {
        LogUtil.d(UIUtils.TAG, "validateSifuTokenInBackgroud");

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                mCallback.onValidateTokenDataSuccess(data);
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(UIUtils.TAG, "error to validate sifuToken:" + error);
                //If validate Token fails then call sifu get token api
                getSifuTokenInBackgroud(context);
            }
        });

        // With no user id stored, null is sent in place of the saved token.
        if (!PreferenceUtil.getUserId(context).isEmpty()) {
            sifuApiInterface.validateSifuToken(PreferenceUtil.getSifuToken(context));
        } else {
            sifuApiInterface.validateSifuToken(null);
        }
    }

    /**
     * Get Token from Sifu Provide SIfu Token
     *
     * @param context
     */
    public void getSifuTokenInBackgroud(Context context) {
        LogUtil.d(UIUtils.TAG, "getSifuTokenInBackgroud");

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // An empty token counts as a failure, so only a non-empty token is stored and
                // passed on. It is written to preferences before the callback runs, so the
                // callback can read it back through PreferenceUtil.
                String sifuAuthToken = data.toString();
                if (StringUtils.isNotEmpty(sifuAuthToken)) {
                    LogUtil.d(UIUtils.TAG, "Sifu Token received");
                    PreferenceUtil.setSifuToken(context, sifuAuthToken);
                    mCallback.onSifuTokenDataSuccess(data);
                } else {
                    LogUtil.d(UIUtils.TAG, "Sifu Token is Empty");
                    mCallback.onSifuTokenDataFailure("Sifu Token is Empty");
                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(UIUtils.TAG, "error to generate sifuToken:" + error);
                mCallback.onSifuTokenDataFailure(error);
            }
        });
        // Site id, country code and user id must all be present for a sign-in with values. If any
        // one is missing, the sign-in call goes out with null country and site.
        if (!android.text.TextUtils.isEmpty(PreferenceUtil.getSiteId(context)) &&
                !android.text.TextUtils.isEmpty(PreferenceUtil.getCountryCode(context)) &&
                (!PreferenceUtil.getUserId(context).isEmpty())) {
            sifuApiInterface.callSignInApi(context,
                    PreferenceUtil.getCountryCode(context),
                    PreferenceUtil.getSiteId(context));
        }
        else {
            sifuApiInterface.callSignInApi(context, null,null);
        }
    }
}
