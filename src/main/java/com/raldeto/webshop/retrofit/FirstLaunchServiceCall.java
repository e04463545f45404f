/*
 * Runs the first-launch start-up work: three asynchronous requests fetch a Sifu token, report a
 * user login to the admin panel and fetch a Hybris access token, and each stores its result in
 * preferences. Each request's success or failure callback reports to checkServiceCompleteStatus.
 * That method counts reports in totalServiceCount and, on the third, opens DashboardActivity and
 * finishes the given activity. initializeServiceCalls must be the entry point, because it resets
 * the count and sets mContext, which updateUser and the Hybris callback read. The reports can
 * arrive in any order, and navigation does not wait for any particular one.
 */
package com.raldeto.webshop.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.login.UserLoginUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestModel;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestUseCase;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.CommerceApplicationBase;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.query.LoginResponseModel;
import com.raldeto.webshop.app.commerce.query.QueryLoginV2;
import com.raldeto.webshop.fragment.LoginFragmentBase;
import com.raldeto.webshop.models.UpdateUserResponseModel;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

public class FirstLaunchServiceCall implements IFirstLaunchServiceCall {

    private final String TAG = FirstLaunchServiceCall.class.getSimpleName();
    private Context mContext;
    /**
     * Supplies the context for preference reads and writes, and is the activity navigated from and
     * finished after the third report; it is set once in the constructor.
     */
    private Activity activity;

    /**
     * Number of completion reports since the last initializeServiceCalls; it is compared with 3
     * and never decremented.
     */
    private int totalServiceCount;


    public FirstLaunchServiceCall(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initializeServiceCalls(Context context) {
        // Resetting lets a new run count from zero; without it a second run would start at 3 or
        // more, pass 3 and never navigate.
        totalServiceCount = 0;
        mContext = context;

        // These three calls start here, which matches the total of 3 checked in
        // checkServiceCompleteStatus.
        getSifuToken();
        updateUser();
        getHybrisToken();
    }

    @Override
    public void getSifuToken() {
        LogUtil.d(TAG, "***** getSifuToken Service Call *****");
        // The callback counts a success only when the token text is non-empty; an empty token and
        // a request failure both report false.
        SifuApiInterface sifuApi = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                String sifuToken = data.toString();
                if(!TextUtils.isEmpty(sifuToken)) {
                    LogUtil.d(TAG, "***** getSifuToken SUCCESS *****");
                    PreferenceUtil.setSifuToken(activity, sifuToken);
                    checkServiceCompleteStatus(true);
                } else {
                    // Error, Sifu Token is empty:
                    LogUtil.d(TAG, "***** getSifuToken ERROR EMPTY Sifu Token *****");
                    checkServiceCompleteStatus(false);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "***** getSifuToken FAILURE: " + errorMessage);
                checkServiceCompleteStatus(false);

            }

        });

        // The sign-in request needs both the site id and the country code. If either is empty, no
        // request is made and the call reports a failure.
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteId(activity))
                && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(activity))) {
            sifuApi.callSignInApi(activity, PreferenceUtil.getCountryCode(activity), PreferenceUtil.getSiteId(activity));
        } else {
            checkServiceCompleteStatus(false);
        }
    }


    @Override
    public void getHybrisToken() {
        // Request body for a client_credentials grant with this app's client id and secret.
        HybrisTokenRequestModel model = new HybrisTokenRequestModel();
        model.setClient_id("Android".toLowerCase());
        model.setClient_secret("CLIENT_SECRET_PLACEHOLDER");
        model.setGrant_type("client_credentials");

        LogUtil.d(TAG, "***** getHyBrisToken Service Call *****");
        HybrisTokenRequestUseCase tokenUsecase = new HybrisTokenRequestUseCase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                HybrisAccessTokenResponseModel accessTokenModel = ((HybrisAccessTokenResponseModel) data);
                // Stores the access token, then passes its expires_in lifetime to
                // CommerceApplication; expires_in must be a decimal number string, since
                // Long.parseLong throws NumberFormatException otherwise and the success report
                // below is then not reached.
                PreferenceUtil.setHybrisToken(activity, accessTokenModel.getAccess_token());
                CommerceApplication.updateTokenExpireIn(mContext, Long.parseLong(accessTokenModel.getExpires_in()), accessTokenModel.getAccess_token());
                LogUtil.d(TAG, "***** getHyBrisToken SUCCESS *****");
                LogUtil.d(TAG, "***** APP VERSION NAME: " +
                        3.7);
                checkServiceCompleteStatus(true);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // The failure is logged under DashboardActivity's tag rather than this class's
                // TAG.
                LogUtil.e(DashboardActivity.class.getSimpleName(), errorMessage);
                checkServiceCompleteStatus(false);
            }
        }, activity);

        tokenUsecase.getHybrisToken(model, false);
    }


    /**
     * Signs in with the stored email, a password CipherUtil derives from the stored auth key, the
     * country code and the site id, using the given Hybris token and the base site code.
     */
    private void doSoftLogin(String hybrisToken) {
        QueryLoginV2 queryLogin = new QueryLoginV2();
        queryLogin.setUserId(PreferenceUtil.getEmailPref(activity));
        queryLogin.setPassword(CipherUtil.getKey(PreferenceUtil.getAuthKey(mContext)));
        queryLogin.setCountryCode(PreferenceUtil.getCountryCode(activity));
        queryLogin.setSiteCode(PreferenceUtil.getSiteId(activity));
        UserLoginUsecase userLoginUsecase = new UserLoginUsecase(queryLogin, hybrisToken, PreferenceUtil.getBaseSiteCode(activity),
                new AppDataClientHybris.OnDataReceived<LoginResponseModel>() {
                    @Override
                    public void onDataSuccess(LoginResponseModel loginResponseModel) {
                        if (loginResponseModel != null) {
                            LogUtil.d(TAG, "LOGIN-ON-SUCCESS:" + loginResponseModel.toString());
                        }
                        if (activity != null) {
                            // On success the response's Sifu and Hybris tokens replace the stored
                            // ones; when activity is null nothing is stored and nothing is
                            // reported.
                            PreferenceUtil.setSifuToken(activity, loginResponseModel.getSifuToken());
                            PreferenceUtil.setHybrisToken(activity, loginResponseModel.getAccess_token());

                            checkServiceCompleteStatus(true);
                        }
                    }

                    @Override
                    public void onDataFailure(String errorMessage) {
                        LogUtil.d(TAG, "LOGIN-ON-SUCCESS:" + errorMessage);
                        // Soft login is switched off before the failure is reported.
                        PreferenceUtil.setSoftLoginState(activity, false);
                        checkServiceCompleteStatus(false);
                    }
                });
        userLoginUsecase.callLoginService();
    }

    @Override
    public synchronized void checkServiceCompleteStatus(boolean serviceStatus) {
        totalServiceCount++;
        // Navigation happens once, on the third report. Later reports push the count past 3 and
        // do nothing.
        if(totalServiceCount == 3) { // 3 = Total Number of Service Call
            CommerceApplicationBase.setNavigateFromSplash(true);
            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.putExtra(LoginFragmentBase.FROM_LOGIN, "0");
            // NEW_TASK with CLEAR_TASK starts the dashboard in a fresh task and removes the
            // activities below it; FROM_LOGIN is passed as "0".
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            // The fade transition is set first, then the starting activity is closed.
            activity.finish();
        }
    }

    /**
     * Reports a "login" event to the admin panel; on success it stores the pin code and profile
     * image of the first entry in the response data.
     */
    private void updateUser() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                UpdateUserResponseModel model = (UpdateUserResponseModel) data;
                LogUtil.d(TAG,"updateUser onSuccess:");
                checkServiceCompleteStatus(true);
                // The report is counted before the response is read; a null model or an empty data
                // list leaves the stored pin code and image URL unchanged.
                if(model!=null && !model.getData().isEmpty()) {
                    LogUtil.d(TAG,"updateUser pincode:"+model.getData().get(0).getPinCode());
                    PreferenceUtil.setPinCodePref(activity,model.getData().get(0).getPinCode());
                    if(!TextUtils.isEmpty(model.getData().get(0).getProfileImage())) {
                        PreferenceUtil.setProfileImageUrl(activity, model.getData().get(0).getProfileImage());
                    }else{
                        // An empty image field stores an empty URL instead of keeping the previous
                        // one.
                        PreferenceUtil.setProfileImageUrl(activity, "");
                    }
                }

            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG,"updateUser onError:"+errorMessage);
                checkServiceCompleteStatus(false);
            }
        });
        adminPanelApiInterface.updateUserLogin(activity, "login");
    }


}
