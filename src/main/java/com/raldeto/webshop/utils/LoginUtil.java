/*
 * Runs the login as a chain of asynchronous calls, where most success callbacks start the next
 * step. callEmailCheckApi checks that the email is verified, and getSifuTokenV3 signs in and
 * stores the token and credentials. The chain then goes through the Sifu profile, the admin-panel
 * user update, online status, sales representative, pending loyalty points and the feature list,
 * in that order. afterLoginV2 then opens the tutorial or the dashboard on the main thread. Beside
 * the chain, the loyalty balance fetch and analytics run in parallel; the balance feeds
 * total_loyalty_points, which navigation reads. Results are kept through PreferenceUtil, and
 * failures reach handleLoginError or the host's LoginHandler.
 */
package com.raldeto.webshop.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.PromoCodes.PendingLoylaltyPointsResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.EmailVerificationActivity;
import com.raldeto.webshop.activity.PostLoginTutorialActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.app.commerce.query.QueryLoginV2;
import com.raldeto.webshop.feature.chat.model.ChatStatusResponse;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.BusinessListModel;
import com.raldeto.webshop.models.EmailVerificationResponse;
import com.raldeto.webshop.models.HybrisBusinessType;
import com.raldeto.webshop.models.LoyaltyPointsModel;
import com.raldeto.webshop.models.UpdateUserResponseModel;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.featurelist.App_release_feature;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance holds the state for one login attempt: activity, credentials, handler and
 * new-registration flag, which every step reads. callEmailCheckApi starts the full chain.
 * getUserProfileFromSifu, getSalesRepresentative and getAvailableFeatureListFromAdminPanel are
 * public and start it from a later step.
 */
public class LoginUtil {

    /**
     * Intent extra key; afterLoginV2 sets it to "1" on the dashboard intent.
     */
    public static String FROM_LOGIN = "FROM_LOGIN";
    private static String TAG = "LoginUtil";
    private AppEventsLogger logger;
    private Activity mContext;
    private String mEmail;
    private String mPassword;
    private String mSifuToken = "";
    private ProgressDialog mProgressDialog;
    private LoginHandler loginHandler;
    private boolean isNewRegisterUser;
    private Tracker mTracker;
    /**
     * Starts at "0" and is overwritten by the loyalty balance callback. That request runs in
     * parallel with the main chain, so afterLoginV2 passes to the tutorial whatever value this
     * holds when it runs.
     */
    String total_loyalty_points = "0";
    /**
     * Replaced by each sales representative response, with null when the response itself is null.
     */
    private SalesRepresentative salesRepresentative = new SalesRepresentative();
    private volatile boolean isSifuAccessTokenResponseCame, isAccessTokenResponseCame;


    /**
     * The activity's Application must be a CommerceApplication because the tracker is read through
     * a cast. The password stays in memory so later steps can store a key derived from it.
     */
    public LoginUtil(Activity context, String email, String password, LoginHandler loginHandler, boolean isNewRegisterUser) {
        mContext = context;
        mEmail = email;
        mPassword = password;
        this.loginHandler = loginHandler;
        this.isNewRegisterUser = isNewRegisterUser;
        logger = AppEventsLogger.newLogger(mContext);
        mTracker = ((CommerceApplication) mContext.getApplication()).getDefaultTracker();
    }


    /**
     * Last network step of the chain. Navigation happens on any success response, even when the
     * error flag is set, and then the earlier stored feature list stays in use. A failure also
     * navigates with the earlier stored feature list.
     */
    public void getAvailableFeatureListFromAdminPanel() {
        LogUtil.d(TAG, "getAvailableFeatureListFromAdminPanel");
        AdminPanelApiInterface api = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object result) {
                FeatureListResponseModel featureList = (FeatureListResponseModel) result;
                // The error flag arrives as a string, so only a case-insensitive "false" together
                // with non-null data counts as success and stores the list; afterLoginV2 runs in
                // every case.
                if (featureList.getError().equalsIgnoreCase("false") && featureList.getData() != null) {
                    LogUtil.d(TAG, "getAvailableFeatureListFromAdminPanel success: " + featureList);
                    saveEnabledFeatures(featureList.getData().getApp_release_feature());
                }
                afterLoginV2();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "getAvailableFeatureListFromAdminPanel failed:" + errorMessage);
                afterLoginV2();
            }
        });
        api.getFeatureList(PreferenceUtil.getCountryCode(mContext), "UFSAPP", "Android", "1.2.0");
    }


    /**
     * Copies the feature id, release id and status of each entry into a new EnabledFeatureModel
     * and stores the built list, which is empty when the input is empty.
     */
    private void saveEnabledFeatures(List<App_release_feature> data) {
        List<EnabledFeatureModel> enabledFeatureList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            EnabledFeatureModel model = new EnabledFeatureModel();
            model.setFeatureID(data.get(i).getFeature_id());
            model.setReleaseID(data.get(i).getRelease_id());
            model.setStatus(data.get(i).getStatus());
            enabledFeatureList.add(model);
        }
        PreferenceUtil.setEnabledFeatures(mContext, enabledFeatureList);
        PreferenceUtil.isFeatureEnabled(mContext, "1");
        PreferenceUtil.isFeatureEnabled(mContext, "3");
    }

    /**
     * Reached from network callbacks, so it posts to the main looper before hiding the dialog and
     * starting activities, which must happen on the UI thread.
     */
    private void afterLoginV2() {
        LogUtil.d(TAG, "afterLoginV2 enter");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loginHandler.hideProgressDialog();
                if (mContext != null) {
                    // Grouping is (tutorial flag false AND user points <= country points) OR new
                    // registration. Example: flag false, user 50, country 100 → tutorial; flag
                    // false, user 150 → dashboard; new registration → tutorial whatever the
                    // points. With the flag true the parse is skipped; otherwise both stored
                    // strings must parse as integers or Integer.parseInt throws.
                    if (!PreferenceUtil.getTutorialVisibility(mContext) &&
                            Integer.parseInt(PreferenceUtil.getUserLoyaltyPoints(mContext)) <= Integer.parseInt(PreferenceUtil.getCountryLoyaltyPoints(mContext)) || isNewRegisterUser) {
                        LogUtil.d(TAG, "GOING TO START POST LOGIN TUTORIAL ACTIVITY");
                        LogUtil.d(TAG, "afterLoginV2 PostLoginTutorialActivity");
                        PreferenceUtil.setTutorialPref(mContext, true);
                        Intent intent = new Intent(mContext, PostLoginTutorialActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("loyalty_points", total_loyalty_points);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so going back from the
                        // new screen does not return to login.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                    } else {
                        LogUtil.d(TAG, "afterLoginV2 DashboardActivity");
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(FROM_LOGIN, "1");
                        mContext.startActivity(intent);
                    }
                    // Closes the login activity after either screen has been started.
                    mContext.finish();
                }
            }
        });

    }

    /**
     * Reports to the admin panel that the pending points were credited. Only a success continues
     * to the feature list; a failure logs and the chain stops there.
     */
    private void updateAdminPanelForPendingLoyaltyPoints(String email) {
        LogUtil.d(TAG, "updateAdminPanelForPendingLoyaltyPoints");
        AdminPanelApiInterface apai = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object result) {
                if (mContext == null) {
                    return;
                }

                LogUtil.d(TAG, "successfully updated AP the status of pending loyalty point");
                getAvailableFeatureListFromAdminPanel();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "not able to update the status in admin panel:" + errorMessage);
            }
        });
        apai.updateAdminFlagAfterSifu(email, "1");
    }

    /**
     * Credits the pending points, sent as a string, to the Sifu account using the stored token. A
     * success moves on to the admin update with the stored email; a failure only logs.
     */
    private void addPendingPointsInSifu(int pendingLoyaltyPoints) {
        LogUtil.d(TAG, "addPointAfterFirstRegistration");
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object result) {
                if (mContext == null) {
                    return;
                }
                LogUtil.d(TAG, "successfully added pending points to users account");
                updateAdminPanelForPendingLoyaltyPoints(PreferenceUtil.getEmailPref(mContext));
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "not able to add point successfully:" + errorMessage);
            }

        });
        sai.addLoyaltyPointsApi(String.valueOf(pendingLoyaltyPoints), "pending_points", PreferenceUtil.getSifuToken(mContext));
    }

    /**
     * Asks the admin panel for points the user has earned that are not yet credited. The request
     * is sent only when a user id is stored; getUserProfileFromSifu stores it earlier in the
     * chain.
     */
    private void getPendingLoyaltyPointsFromAdminPanel() {
        AdminPanelApiInterface apai = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object result) {
                if (mContext == null) {
                    return;
                }

                PendingLoylaltyPointsResponse response = (PendingLoylaltyPointsResponse) result;
                LogUtil.d(TAG, "GET PENDING LOYALTY POINTS SUCCESS" + response.toString());
                LogUtil.d(TAG, "GET PENDING LOYALTY POINTS SUCCESS" + response.toString());
                // Needs both a false error flag and HTTP 200. The country threshold is stored here
                // because afterLoginV2 compares the user balance with it. Example: 20 pending →
                // credited in Sifu first, then the feature list; 0 → feature list directly.
                if (!response.getError() && response.getHttpStatus() == 200) {
                    int pendingLoyaltyPoints = response.getPoints();
                    PreferenceUtil.setCountryLoyaltyPoints(mContext, response.getCountryLoyaltyPoints().getPoints());
                    if (pendingLoyaltyPoints > 0) {
                        addPendingPointsInSifu(pendingLoyaltyPoints);
                    } else {
                        getAvailableFeatureListFromAdminPanel();
                    }
                } else {
                    LogUtil.d(TAG, "No Pending Loyalty Points");
                    getAvailableFeatureListFromAdminPanel();
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "GET PENDING LOYALTY POINTS ERROR " + errorMessage);
                // Only this message, ignoring case, starts the recovery through updateUser, which
                // runs the chain again from setUserOnlineStatus and returns here. Any other
                // failure stops the login without navigation.
                if (errorMessage.equalsIgnoreCase("does not exist in admin database")) {
                    updateUser();
                }
            }
        });
        if (!PreferenceUtil.getUserId(mContext).isEmpty()) {
            apai.getPendingLoyaltyFromAdmin(PreferenceUtil.getEmailPref(mContext));
        }
    }

    /**
     * Stores the first representative and the chef info from the response, or clears all six
     * preferences when there is no representative. Either way it then moves on to pending loyalty
     * points. A failure hides the dialog and ends the chain.
     */
    public void getSalesRepresentative() {
        LogUtil.d(TAG, "getSalesRepresentative start");
        AdminPanelApiInterface api = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object result) {
                salesRepresentative = (SalesRepresentative) result;
                // Counts as present only when the error field and data list are non-null and the
                // list has at least one entry; only entry 0 is used.
                if (salesRepresentative != null && salesRepresentative.getError() != null && salesRepresentative.getData() != null && salesRepresentative.getData().size() > 0) {
                    LogUtil.d(TAG, "getSalesRepresentative success:" + salesRepresentative.getData().toString());
                    PreferenceUtil.setSalesRepoData(mContext, salesRepresentative);
                    PreferenceUtil.setSalesRepImagePref(mContext, salesRepresentative.getData().get(0).getSlrep_image());
                    String zaRepName = salesRepresentative.getData().get(0).getSlrep_name();
                    // Outside "za" (any case), only the part before the first space is kept:
                    // "First Last" becomes "First". A name that starts with a space yields an
                    // empty first part.
                    if (zaRepName.contains(" ") && !PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("za")) {
                        String[] nameArray = zaRepName.split(" ");
                        zaRepName = nameArray[0];
                    }
                    PreferenceUtil.setSalesRepNamePref(mContext, zaRepName);
                    PreferenceUtil.setSalesRepNumberPref(mContext, salesRepresentative.getData().get(0).getPhone_number());

                    // Chef data is written only when present; otherwise the chef values stored
                    // earlier remain.
                    if (salesRepresentative.getChefInfo() != null) {
                        PreferenceUtil.setChefImagePref(mContext, salesRepresentative.getChefInfo().getChefimage());
                        PreferenceUtil.setChefNamePref(mContext, salesRepresentative.getChefInfo().getChefname());
                    }
                } else {
                    LogUtil.d(TAG, "getSalesRepresentative info not available");
                    PreferenceUtil.setSalesRepoData(mContext, null);
                    PreferenceUtil.setSalesRepImagePref(mContext, "");
                    PreferenceUtil.setSalesRepNamePref(mContext, "");
                    PreferenceUtil.setSalesRepNumberPref(mContext, "");
                    PreferenceUtil.setChefImagePref(mContext, "");
                    PreferenceUtil.setChefNamePref(mContext, "");
                }
                getPendingLoyaltyPointsFromAdminPanel();

            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "updateUser getSalesRepresentative error:" + errorMessage);
                loginHandler.hideProgressDialog();
            }
        });
        api.getSalesRepresentative(mContext);
    }

    /**
     * Sends the stored email with status "1" to the admin panel chat status endpoint; the response
     * is only logged.
     */
    private void setUserOnlineStatus() {
        AdminPanelApiInterface chatStatusApi = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {

            @Override
            public void onDataSuccess(Object result) {
                if (result != null && result instanceof ChatStatusResponse) {
                    ChatStatusResponse response = (ChatStatusResponse) result;
                    LogUtil.d(TAG, "setUserOnlineStatus():: response-->" + response.getData());
                }
                // Continues even when the result is null or of another type. A failure continues
                // the chain as well.
                getSalesRepresentative();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "setUserOnlineStatus onError:" + errorMessage);
                getSalesRepresentative();
            }
        });
        chatStatusApi.setUserOnlineStatus(PreferenceUtil.getEmailPref(mContext), "1");

    }

    /**
     * Reached after the Sifu profile loads, or as recovery when the admin panel does not know the
     * user. Either way it continues with setUserOnlineStatus; a failed call ends the login with
     * its error.
     */
    private void updateUser() {
        LogUtil.d(TAG, "updateUser start");
        AdminPanelApiInterface apai = new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {

            @Override
            public void onDataSuccess(Object result) {
                UpdateUserResponseModel responseModel = (UpdateUserResponseModel) result;
                LogUtil.d(TAG, "updateUser onSuccess:");
                // Only the first data entry is used. With a null model or an empty list nothing is
                // stored, but the chain still moves on.
                if (responseModel != null && responseModel.getData().size() > 0) {
                    UpdateUserResponseModel.RepData data = responseModel.getData().get(0);
                    LogUtil.d(TAG, "updateUser" + " pincode:" + data.getPinCode());

                    PreferenceUtil.setEmailPref(mContext, data.getEmail());
                    PreferenceUtil.setUserFirstNamePref(mContext, data.getFirstName());
                    PreferenceUtil.setUserLastNamePref(mContext, data.getLastName());
                    if (!TextUtils.isEmpty(data.getProfileImage())) {
                        PreferenceUtil.setProfileImageUrl(mContext, data.getProfileImage());
                    } else {
                        PreferenceUtil.setProfileImageUrl(mContext, "");
                    }

                    // Zero ids and empty names count as absent, so those preferences keep values
                    // stored earlier, for example by the Sifu profile step. The profile image, by
                    // contrast, is cleared when empty.
                    if (data.getTpId() != 0) {
                        PreferenceUtil.setTradePartnerId(mContext, data.getTpId());
                    }
                    if (!TextUtils.isEmpty(data.getTpName())) {
                        PreferenceUtil.setTradePartnerName(mContext, data.getTpName());
                    }
                    if (data.getBtId() != 0) {
                        PreferenceUtil.setBusinessId(mContext, String.valueOf(data.getBtId()));
                    }
                    if (!TextUtils.isEmpty(data.getBtName())) {
                        PreferenceUtil.setBusinessName(mContext, data.getBtName());
                    }

                }
                setUserOnlineStatus();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "updateUser onError:" + errorMessage);
                handleLoginError(errorMessage);
            }
        });
        apai.updateUserLogin(mContext, "login");
    }


    /**
     * Stores the Sifu account details, user id, zip code, first name, tax number, country ISO code
     * and business name, and calls updateUser only after all of them are written. A failure hides
     * the dialog and ends the chain without showing a message.
     */
    public void getUserProfileFromSifu(String sifuToken) {
        LogUtil.d(TAG, "getUserProfileFromSifu CALL START");

        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {

            @Override
            public void onDataSuccess(Object o) {
                UserInfoResponseModelSifu response = (UserInfoResponseModelSifu) o;
                PreferenceUtil.setUserAccountDetails(mContext, response);
                LogUtil.d(TAG, "getUserProfileFromSifu SUCCESS:" + response.toString());
                LogUtil.d(TAG, "getUserProfileFromSifu getZip:" + response.getZipCode());
                LogUtil.d(TAG, "========USER INFORMATION FROM SIFU:===========" + response.toString());
                // Started here and not awaited; its result is only logged and does not change the
                // chain.
                createEcomUserProfile(mEmail, response.getUserId(), sifuToken);
                PreferenceUtil.setUserId(mContext, response.getUserId());
                CommerceApplication.saveUserInformation(mContext, new UserInformation(response.getUserId(), null), response.getUserId(), sifuToken);
                LogUtil.d(TAG, "========FIRSTNAME::===========" + response.getFirstName());
                // A missing zip code is stored as the fallback "9999".
                if (response.getZipCode() != null) {
                    PreferenceUtil.setPinCodePref(mContext, response.getZipCode());
                } else {
                    PreferenceUtil.setPinCodePref(mContext, "9999");
                }
                PreferenceUtil.setUserFirstNamePref(mContext, response.getFirstName());
                // An empty tax number is stored as "" so any value stored earlier is overwritten.
                if (!TextUtils.isEmpty(response.getTaxNumber())) {
                    PreferenceUtil.setTaxNumber(mContext, response.getTaxNumber());
                } else {
                    PreferenceUtil.setTaxNumber(mContext, "");
                }
                AppUtils.storeCountryIsoCode(mContext);
                PreferenceUtil.setBusinessName(mContext, response.getBusinessName());
                updateUser(); // updating user info to admin panel

            }

            @Override
            public void onDataFailure(String errorMessage) {
                loginHandler.hideProgressDialog();
                LogUtil.d(TAG, "error to generate getUserProfileFromSifu:" + errorMessage);
            }
        });
        sai.getUserProfileFromSifu(sifuToken);
    }

    /**
     * Sends the lowercased email and user id only when the site code, default language and country
     * code are all stored and non-empty; otherwise no request is made.
     */
    private void createEcomUserProfile(String email, String userId, String sifuToken) {
        LogUtil.d(TAG, "===ecom user profile===: " + userId);
        SifuApiInterface api = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {

            @Override
            public void onDataSuccess(Object o) {
                LogUtil.d(TAG, "ecom user is created");
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "error to generate getUserProfileFromSifu:" + errorMessage);
            }
        });
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteCode(mContext)) &&
                !TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(mContext)) &&
                !TextUtils.isEmpty(PreferenceUtil.getCountryCode(mContext))) {
            api.createEcomUserProfile(mContext, email.toLowerCase(), userId,
                    PreferenceUtil.getSiteCode(mContext), PreferenceUtil.getDefaultLanguage(mContext),
                    PreferenceUtil.getCountryCode(mContext));
        }
    }

    /**
     * Sends the token in a request model to look up the user's trade partner; the callback only
     * logs on success and does nothing on failure.
     */
    private void callEcomUserTradePartner(String sifuToken) {
        UserProfileTradePartnerRequestModel userProfileTradePartnerRequestModel = new UserProfileTradePartnerRequestModel();
        userProfileTradePartnerRequestModel.setSifuToken(sifuToken);
        userProfileTradePartnerRequestModel.setHeaderXAPI("YOUR_X_API_KEY");
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object result) {
                LogUtil.d(TAG, "getTradePartnerForUser onDataSuccess");
                TradePartnerForUser model = (TradePartnerForUser) result;
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });
        sai.getTradePartnerForCurrentUser(userProfileTradePartnerRequestModel);
    }

    /**
     * Signs in with the stored country and site codes, and the response's toString() is taken as
     * the token. A non-empty token marks the user logged in and stores the email and password key.
     * It then starts the profile chain, analytics and the loyalty balance fetch together.
     */
    private void getSifuTokenV3() {
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object model) {
                String sifuToken = model.toString();
                LogUtil.d(TAG, "getSifuToken isSifuAccessTokenResponseCame:" + isSifuAccessTokenResponseCame);

                // An empty token only logs; no further step runs and the dialog stays up.
                if (StringUtils.isNotEmpty(sifuToken)) {
                    PreferenceUtil.setSifuToken(mContext, sifuToken);
                    LogUtil.d(TAG, "***** getSifuToken SUCCESS");
                    PreferenceUtil.setUserLoggedIn(mContext, true);
                    // Stored lowercased here, while callEmailCheckApi stored it as typed.
                    PreferenceUtil.setEmailPref(mContext, mEmail.toLowerCase());
                    PreferenceUtil.setAuthKey(mContext, CipherUtil.saveKey(mPassword));
                    getUserProfileFromSifu(sifuToken);
                    logLoginEventSuccess();
                    doLoginTracking();
                    getLoyaltyPoints(sifuToken);
                    UIUtils.hideKeyboard(mContext);
                } else {
                    LogUtil.d(TAG, "***** getSifuToken ERROR EMPTY Sifu Token *****");
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // Hides the dialog, turns the message into user feedback and resets both response
                // flags.
                LogUtil.d(TAG, "***** getSifuToken FAILURE: " + errorMessage);
                loginHandler.hideProgressDialog();
                LogUtil.d(TAG, "REGISTRATION-ON-Error:" + errorMessage);
                handleLoginError(errorMessage);
                isSifuAccessTokenResponseCame = false;
                isAccessTokenResponseCame = false;
            }
        });
        sai.callSignInApi(mContext, PreferenceUtil.getCountryCode(mContext), PreferenceUtil.getSiteCode(mContext));
    }

    /**
     * Reads the Hybris customer profile with the stored Hybris token, base site code and email. It
     * stores the DTBO flag, currency ISO code, tax number and the whole profile; a failure only
     * logs.
     */
    private void gerUserProfileFromHybris() {
        HybrisApiUsecase useCase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object model) {
                if (model != null && model instanceof CustomerProfileResponse) {
                    CustomerProfileResponse profile = (CustomerProfileResponse) model;
                    LogUtil.d(TAG, "CUSTOMER PROFILE RESPONSE: " + profile);
                    if (!TextUtils.isEmpty(profile.getUserGroup())) {
                        LogUtil.d(TAG, "USER GROUP:" + profile.getUserGroup());
                        // True only when the group equals the dtbogroup constant name, ignoring
                        // case; an empty group leaves the earlier flag unchanged.
                        PreferenceUtil.setDTBO(mContext, (profile.getUserGroup()).equalsIgnoreCase(AppConstants.UserGroup.dtbogroup.toString()));
                    }
                    if (profile.getCurrency() != null && !TextUtils.isEmpty(profile.getCurrency().getIsocode())) {
                        PreferenceUtil.setTRCurrencyISO(mContext, profile.getCurrency().getIsocode());
                    }
                    if (!TextUtils.isEmpty(profile.getTaxNumber())) {
                        PreferenceUtil.setTaxNumber(mContext, profile.getTaxNumber());
                    } else {
                        PreferenceUtil.setTaxNumber(mContext, "");
                    }
                    PreferenceUtil.saveHybrisUserProfile(mContext, profile);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "CUSTOMER PROFILE Failed RESPONSE: " + errorMessage);

            }
        });

        useCase.getCustomerProfile(PreferenceUtil.getHybrisToken(mContext),
                PreferenceUtil.getBaseSiteCode(mContext), PreferenceUtil.getEmailPref(mContext));
    }

    /**
     * Sends the login event to Adjust only when the country code is "tr" in any case. It always
     * logs to Firebase, and to Google Analytics only when the application supplied a tracker.
     */
    private void doLoginTracking() {
        if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
            AdjustEvent adjustEvent = new AdjustEvent("geouy3");
            Adjust.trackEvent(adjustEvent);
        }

        // Tracking Firebase event
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle1 = new Bundle();
        bundle1.putString("login", "login");
        mFirebaseAnalytics.logEvent("login", bundle1);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);


        Bundle bundle = new Bundle();
        bundle.putString("Category", "UFS Login");
        bundle.putString("Action", "Login Button Clicked");
        bundle.putString("Events", "Other");
        bundle.putString("Label", "Login");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, mContext, "UFS Login", "Login Button Clicked", "Login", "Other", "");


        // Tracking GA event
        if (mTracker != null) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("UFS Login")
                    .setAction("Login Button Clicked")
                    .setLabel("Login")
                    .build());
        }
    }

    public void logLoginEventSuccess() {
        logger.logEvent("Login Success");
    }

    /**
     * Fetches the current balance with a language key built from the default language and the
     * uppercased country code, for example "en" and "za" give "en-ZA". A null balance or a failure
     * leaves total_loyalty_points unchanged.
     */
    private void getLoyaltyPoints(final String sifuToken) {
        if (mContext == null) {
            return;
        }
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object result) {
                LoyaltyPointsModel loyaltyPointsData = (LoyaltyPointsModel) result;
                if (mContext != null && loyaltyPointsData.getCurrentLoyaltyBalance() != null) {
                    String loyaltyPoints = loyaltyPointsData.getCurrentLoyaltyBalance();
                    total_loyalty_points = loyaltyPoints;
                    PreferenceUtil.setUserLoyaltyPoints(mContext, loyaltyPoints);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });
        String langKey = PreferenceUtil.getDefaultLanguage(mContext) + "-" + PreferenceUtil.getCountryCode(mContext).toUpperCase();
        sai.getLoyaltyPointsApi(sifuToken, langKey);

    }

    /**
     * Posts to the main looper because Toasts and view changes must run on the UI thread. Checks
     * run in order and the first substring match wins. "authenticat" matches both "authentication"
     * and "authenticated". A null or unmatched message shows nothing, but the dialog is hidden and
     * views are re-enabled in every case.
     */
    public void handleLoginError(final String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loginHandler.hideProgressDialog();
                if (errorMessage != null && errorMessage.contains("Timeout")) {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.validation_time_out_error_message), Toast.LENGTH_LONG)
                            .show();
                } else if (errorMessage != null && errorMessage.contains("authenticat")) {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.validation_error_message), Toast.LENGTH_LONG)
                            .show();
                } else if (errorMessage != null && errorMessage.contains("User is not present in SIFU")) {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.validation_error_message), Toast.LENGTH_LONG)
                            .show();
                } else if (errorMessage != null && errorMessage.contains("AUTH_PASSWORDS_INCORRECT")) {
                    // Example: a message containing "AUTH_PASSWORDS_INCORRECT" only calls
                    // showInvalidPassword, while one containing "Failed" also shows a toast.
                    loginHandler.showInvalidPassword();
                } else if (errorMessage != null && errorMessage.contains("Failed")) {
                    loginHandler.showInvalidPassword();
                    Toast.makeText(mContext,
                            mContext.getString(R.string.please_enter_a_correct_password), Toast.LENGTH_LONG)
                            .show();
                }
                loginHandler.enableViews();

            }
        });
    }

    /**
     * Stores the admin panel business list when the result is a BusinessListModel; other results
     * and failures are ignored.
     */
    private void getBusinessListFromAdmin() {
        AdminPanelApiInterface api = new AdminPanelApiInterface(mContext,
                new AppDataClientAdminPanel.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object result) {
                        if (result instanceof BusinessListModel) {
                            BusinessListModel model = (BusinessListModel) result;
                            List<BusinessList> businessTypeList = model.getBusinessList();
                            PreferenceUtil.setBusinessTypeList(mContext, businessTypeList);
                        }
                    }

                    @Override
                    public void onDataFailure(String errorMessage) {

                    }
                });
        api.getBusinessList();
    }

    /**
     * Stores the Hybris business types fetched with the given token, base site and stored
     * languages. A null or empty list leaves the stored list unchanged.
     */
    private void fetchBusinessList(String token) {
        HybrisApiUsecase useCase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object model) {
                if (model instanceof HybrisBusinessType) {
                    HybrisBusinessType businessType = (HybrisBusinessType) model;
                    if (businessType.getBusinessList() != null && !businessType.getBusinessList().isEmpty()) {
                        LogUtil.d(TAG, "BUSINESS TYPE: " + businessType.toString());
                        PreferenceUtil.setBusinessTypeList(mContext, businessType.getBusinessList());
                    }
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });
        useCase.getBusinessList(token, PreferenceUtil.getBaseSiteCode(mContext),
                "BASIC", PreferenceUtil.getLanguagesPref(mContext));
    }

    /**
     * Sends the request only when a site id is stored, and stores the email and password key
     * before it. A verified email starts the sign-in and an unverified one opens the verification
     * screen. A failure hides the dialog and shows a toast only when the message contains "not
     * found".
     */
    public void callEmailCheckApi() {
        SifuApiInterface api = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object model) {
                if (model instanceof EmailVerificationResponse) {
                    EmailVerificationResponse response = (EmailVerificationResponse) model;
                    if (response.getSuccessful()) {
                        // Notifications are cleared only for returning users, not right after
                        // registration.
                        if (!isNewRegisterUser) {
                            ProductUtils.clearAllNotificationsFromTray(mContext);
                        }
                        // Not awaited; its result is only logged, and getSifuTokenV3 carries the
                        // login on.
                        sendUserLoginStatus();

                        QueryLoginV2 query = new QueryLoginV2();
                        query.setUserId(mEmail);
                        query.setPassword(mPassword);

                        getSifuTokenV3();
                    } else {
                        loginHandler.hideProgressDialog();
                        mContext.startActivity(new Intent(mContext, EmailVerificationActivity.class));
                    }

                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                loginHandler.hideProgressDialog();
                if (errorMessage.contains("not found")) {
                    Toast.makeText(mContext, mContext.getString(R.string.user_not_found), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        if (!TextUtils.isEmpty(PreferenceUtil.getSiteId(mContext))) {
            PreferenceUtil.setEmailPref(mContext, mEmail);
            PreferenceUtil.setAuthKey(mContext, CipherUtil.saveKey(mPassword));
            api.emailVerification(mEmail, PreferenceUtil.getSiteId(mContext));
        }
    }

    /**
     * Reports login status 1 for the email to the admin panel; both outcomes only log.
     */
    private void sendUserLoginStatus() {
        AdminPanelApiInterface api = new AdminPanelApiInterface(mContext,
                new AppDataClientAdminPanel.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object result) {
                        if (result != null) {
                            LogUtil.d(TAG, "success: " + result);
                        }
                    }

                    @Override
                    public void onDataFailure(String errorMessage) {
                        LogUtil.d(TAG, "Error: " + errorMessage);
                    }
                });
        api.sendUserLoginStatus(mEmail, 1);
    }

    /**
     * Implemented by the host screen. The chain calls hideProgressDialog when it ends and on most
     * failures, and handleLoginError also calls showInvalidPassword and enableViews.
     */
    public interface LoginHandler {
        void showProgressDialog();

        void hideProgressDialog();

        void showInvalidPassword();

        void enableViews();
    }

}
