/*
 * Wraps the HTTP calls of IAppDataAPIs. Each public method starts one request and reports its
 * outcome through the single AppDataClientAdminPanel.OnDataReceived listener given to the
 * constructor. Most methods collect arguments from the caller or from PreferenceUtil, enqueue the
 * Retrofit Call, and then in the Callback pass either the parsed body to onDataSuccess or a String
 * to onDataFailure. The methods differ in how they treat HTTP error statuses: some forward
 * response.body() for any status, while others check isSuccessful() or an exact code and turn the
 * error body into text. Every method shares mCallBack, so the results of overlapping requests
 * reach the same listener in the order they complete. Successes can be told apart only by payload
 * type, and failures carry only a String. The last method instead returns an RxJava Observable and
 * does not use the listener.
 */
package com.raldeto.webshop.retrofit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.PromoCodes.AppliedPromoBeforeOrderResponse;
import com.evvotia.services.appdataserver.PromoCodes.MgmPromoResponseModel;
import com.evvotia.services.appdataserver.PromoCodes.PendingLoylaltyPointsResponse;
import com.evvotia.services.appdataserver.PromoCodes.PromoValidationResponse;
import com.evvotia.services.appdataserver.PromoCodes.UpdatedOrderAdminResponse;
import com.evvotia.services.appdataserver.recommended.RecommendedAdminResponse;
import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.chat.model.ChatOldMessageResponse;
import com.raldeto.webshop.feature.chat.model.ChatResponse;
import com.raldeto.webshop.feature.chat.model.ChatStatusResponse;
import com.raldeto.webshop.feature.chat.model.ChatToSalesRepRequestBody;
import com.raldeto.webshop.feature.chat.model.ChatToSalesRepResponseModel;
import com.raldeto.webshop.feature.myaccount.model.AccountUpdateAdminPanel;
import com.raldeto.webshop.models.AppInstalledNotificationModel;
import com.raldeto.webshop.models.BannerModel;
import com.raldeto.webshop.models.BusinessListModel;
import com.raldeto.webshop.models.BusinessType;
import com.raldeto.webshop.models.CountryLoyaltyPointsResponseModel;
import com.raldeto.webshop.models.DeliveryDatesResponseModel;
import com.raldeto.webshop.models.FirstOrderIncentiveAdmin;
import com.raldeto.webshop.models.FirstOrderProductResponse;
import com.raldeto.webshop.models.GetAllCountrieLanguage;
import com.raldeto.webshop.models.LoginstatusModel;
import com.raldeto.webshop.models.LoyaltyProgramVideo;
import com.raldeto.webshop.models.NotificationFinalModel;
import com.raldeto.webshop.models.NotificationUpdateRequestModel;
import com.raldeto.webshop.models.NotificationsCount;
import com.raldeto.webshop.models.ProfileImageUploadResponse;
import com.raldeto.webshop.models.RecipeFavouriteResponseModel;
import com.raldeto.webshop.models.RecipeSwipeModel;
import com.raldeto.webshop.models.RecipieModel;
import com.raldeto.webshop.models.RecommendedModel;
import com.raldeto.webshop.models.RegistrationandFirstOrderModel;
import com.raldeto.webshop.models.SavedFavouriteRecipeModel;
import com.raldeto.webshop.models.ScreenTrackerInfo;
import com.raldeto.webshop.models.StandardAdminResponseModel;
import com.raldeto.webshop.models.UpdateTPResponse;
import com.raldeto.webshop.models.UpdateTradePartner;
import com.raldeto.webshop.models.UpdateUserResponseModel;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An instance is bound to one listener for its whole life, because mCallBack is set only in the
 * constructor. To report to a different listener, create a new instance. Every request method
 * returns at once, and its result arrives later through Retrofit's asynchronous Callback.
 */
public class AdminPanelApiInterface {

    /**
     * Log tag used by the notification, tracking and notification-status methods when they print
     * response bodies and error bodies.
     */
    private static final String TAG = "AdminPanelApiInterface";
    /**
     * Compared against response.code() in removeProfileImage and getFirstOrderInccentiveAdmin,
     * which treat only this exact status as success.
     */
    private static final int RESULT_OK = 200;
    /**
     * Retrofit service proxy through which every request in this class is made. It is assigned
     * once in the constructor from the static AppDataClientAdminPanel.getClient().
     */
    IAppDataAPIs mClient;
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    /**
     * Map key under which sendUserLoginStatus and getSalesRepId put a fixed value in the params
     * map they pass along with their requests.
     */
    private static final String KEY_NAME = "secretkey";
    AppDataClientAdminPanel mService;
    /**
     * Listener shared by all callback-based methods. Any success payload goes to onDataSuccess and
     * any failure text to onDataFailure. For the Callback<Void> requests the success payload is
     * always null.
     */
    private AppDataClientAdminPanel.OnDataReceived mCallBack;

    /**
     * The callBack is stored without a null check. If it is null, the first response or failure of
     * any request throws a NullPointerException inside the Retrofit callback.
     */
    public AdminPanelApiInterface(Context context, AppDataClientAdminPanel.OnDataReceived callBack) {
        LogUtil.d(  "CALL-SIFU-SERVICE","UserRegistrationUseCase CONSTRUCTOR");
        this.mCallBack = callBack;
        // mService is built from the context before mClient is fetched. mClient comes from the
        // static getClient(), not from this instance, so keep this order unless getClient is known
        // not to need the instance.
        mService = new AppDataClientAdminPanel(context);
        mClient = AppDataClientAdminPanel.getClient();
    }

    /**
     * Retrofit calls onResponse for every HTTP status, not only 2xx. This method forwards
     * response.body() unconditionally, so a 4xx or 5xx reply reaches onDataSuccess with a null
     * body. Only network or conversion errors reach onDataFailure. Callers must null-check the
     * payload.
     */
    public void getBusinessList() {
        mClient.getBusinessList().enqueue(new Callback<BusinessListModel>() {
            @Override
            public void onResponse(Call<BusinessListModel> call, @NonNull Response<BusinessListModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BusinessListModel> call, @NonNull Throwable t) {
                // Throwable.getMessage() can be null, so onDataFailure may receive null here and
                // in every other onFailure that forwards t.getMessage().
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }


    /**
     * Same handling as getBusinessList: any HTTP status is reported as success, with a null body
     * when the status is not 2xx.
     */
    public void getRecommenedList() {
        mClient.getRecommendedList().enqueue(new Callback<RecommendedModel>() {
            @Override
            public void onResponse(Call<RecommendedModel> call, @NonNull Response<RecommendedModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecommendedModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * businessId is passed to the request unchanged. Results follow the getBusinessList pattern,
     * so a non-2xx status yields onDataSuccess(null).
     */
    public void getBusinessType(String businessId) {
        mClient.getBusinessType(businessId).enqueue(new Callback<BusinessType>() {
            @Override
            public void onResponse(Call<BusinessType> call, @NonNull Response<BusinessType> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BusinessType> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    public void geTradePartnerBanner(int countryCodeId, String email) {
        if(TextUtils.isEmpty(email)) {
            email = "anonymous";
        }
        mClient.getTradePartnerBanner(countryCodeId, email).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, @NonNull Response<BannerModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BannerModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * Builds the request from the UpdateTradePartner getters plus three preference values. The
     * business id is read twice and fills two consecutive argument positions, followed by the
     * business name. The context is used only for those preference reads. Any HTTP status reaches
     * onDataSuccess.
     */
    public void updateLatestTradePartner(UpdateTradePartner update, Context context) {
        LogUtil.d("TESTING-TP", "UPDATE LATEST TRADE PARTNER");
        mClient.updateLatestTradePartner(update.getTp_id(), update.getAction(), update.getEmail(),
                update.getCountry_code(), update.getDevice_token(), update.getDevice_os(),
                update.getDevice_os_version(), PreferenceUtil.getBusinessId(context),
                PreferenceUtil.getBusinessId(context), PreferenceUtil.getBusinessName(context), update.getDevice_model()).enqueue(new Callback<UpdateTPResponse>() {
            @Override
            public void onResponse(Call<UpdateTPResponse> call, @NonNull Response<UpdateTPResponse> response) {
                LogUtil.d("TESTING-TP", "UPDATE LATEST TRADE PARTNER ON RESPONSE");
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UpdateTPResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    public void getSalesRepresentative(Context mContext) {
        // A stored trade partner id of 0 is sent as -1, and any other value is sent unchanged. For
        // example, 0 becomes -1 and 57 stays 57. getTradePartnerId is read twice, once for the
        // test and once for the value.
        mClient.getSalesRepresentatives(PreferenceUtil.getCountryCode(mContext), PreferenceUtil.getPinCodePref(mContext),
                PreferenceUtil.getTradePartnerId(mContext) == 0 ? -1 : PreferenceUtil.getTradePartnerId(mContext)).enqueue(new Callback<SalesRepresentative>() {
            @Override
            public void onResponse(Call<SalesRepresentative> call, @NonNull Response<SalesRepresentative> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<SalesRepresentative> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * Email and country code come straight from preferences. Unlike getRecipesByPages, an empty
     * email is not replaced by "anonymous" here.
     */
    public void getrecipeswipe(Context context) {
        mClient.getRecipieSwipe(PreferenceUtil.getEmailPref(context), PreferenceUtil.getCountryCode(context)).enqueue(new Callback<RecipeSwipeModel>() {
            @Override
            public void onResponse(Call<RecipeSwipeModel> call, @NonNull Response<RecipeSwipeModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecipeSwipeModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * id identifies the recipe to mark. The email and country code that scope the change are read
     * from preferences at call time. Any HTTP status is reported through onDataSuccess, with a
     * null body when the status is not 2xx.
     */
    public void makeasfavoriterecipe(Context context, String id) {
        mClient.makeasfavoriterecipe(PreferenceUtil.getEmailPref(context), id, PreferenceUtil.getCountryCode(context)).enqueue(new Callback<RecipeFavouriteResponseModel>() {
            @Override
            public void onResponse(Call<RecipeFavouriteResponseModel> call, @NonNull Response<RecipeFavouriteResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecipeFavouriteResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }


    /**
     * Mirror of makeasfavoriterecipe that sends the same three values to the unfavourite endpoint,
     * with identical result handling.
     */
    public void makeasunfavoriterecipe(Context context, String id) {
        mClient.makeasunfavoriterecipe(PreferenceUtil.getEmailPref(context), id, PreferenceUtil.getCountryCode(context)).enqueue(new Callback<RecipeFavouriteResponseModel>() {
            @Override
            public void onResponse(Call<RecipeFavouriteResponseModel> call, @NonNull Response<RecipeFavouriteResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecipeFavouriteResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * Requests the stored favourites for the email in preferences, with no paging argument. The
     * paged variant below adds a page number.
     */
    public void getAllSavedFavouroteRecipies(Context context) {
        mClient.getallsavedfavoriterecipe(PreferenceUtil.getEmailPref(context)).enqueue(new Callback<SavedFavouriteRecipeModel>() {
            @Override
            public void onResponse(Call<SavedFavouriteRecipeModel> call, @NonNull Response<SavedFavouriteRecipeModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<SavedFavouriteRecipeModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * pageNumber is forwarded unchanged and not range-checked. Whatever the server returns for 0
     * or an out-of-range page is passed on as the payload.
     */
    public void getAllSavedFavouroteRecipiesByNumber(Context context, int pageNumber) {
        mClient.getallsavedfavoriterecipeByPageNumber(PreferenceUtil.getEmailPref(context), pageNumber).enqueue(new Callback<SavedFavouriteRecipeModel>() {
            @Override
            public void onResponse(Call<SavedFavouriteRecipeModel> call, @NonNull Response<SavedFavouriteRecipeModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<SavedFavouriteRecipeModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    public void getAllRecipies(Context context) {
        // The anonymous fallback is chosen by whether the stored user id is empty, not by the
        // email. With user id "" the request sends "anonymous" even if an email is stored. With a
        // non-empty user id the stored email is sent even if it is empty. getUserId must not
        // return null, or isEmpty() throws.
        mClient.getrecipes(PreferenceUtil.getCountryCode(context), PreferenceUtil.getUserId(context).isEmpty()?"anonymous":PreferenceUtil.getEmailPref(context)).enqueue(new Callback<RecipieModel>() {
            @Override
            public void onResponse(Call<RecipieModel> call, @NonNull Response<RecipieModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecipieModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    public void getRecipesByPages(Context context, int pageNumber) {
        // Here the fallback depends on the email itself: a null or empty stored email becomes
        // "anonymous", and otherwise the stored email is sent. The preference is read twice.
        String email = TextUtils.isEmpty(PreferenceUtil.getEmailPref(context)) ? "anonymous" : PreferenceUtil.getEmailPref(context);
        mClient.getrecipesByPageNumber(PreferenceUtil.getCountryCode(context), email, pageNumber).enqueue(new Callback<RecipieModel>() {
            @Override
            public void onResponse(Call<RecipieModel> call, @NonNull Response<RecipieModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecipieModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * Requests admin-recommended recipes for the stored country code only. As in getBusinessList,
     * a non-2xx status yields onDataSuccess(null).
     */
    public void getRecommendedAdminRecipes(Context context) {
        mClient.getrecommendedAdminrecipes(PreferenceUtil.getCountryCode(context)).enqueue(new Callback<RecommendedAdminResponse>() {
            @Override
            public void onResponse(Call<RecommendedAdminResponse> call, @NonNull Response<RecommendedAdminResponse> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RecommendedAdminResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * Multipart Api
     * Uploads the profile image file together with the user's email as a text part in a single request.
     */
    public void uploadProfileImage(Context context, String imageUrl) {
        // imageUrl is treated as a local file system path, not a URL. OkHttp reads the file only
        // when the request body is written, so a missing or unreadable file surfaces as an
        // IOException through onFailure rather than here.
        File file = new File(imageUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The email is sent as a separate text/plain part alongside the image. A null stored email
        // would make RequestBody.create fail before the request is built.
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), PreferenceUtil.getEmailPref(context));
        // The API takes an array of parts, so the single image is wrapped in a one-element array.
        // The form field name "profile_image" and the file's own name are what the server
        // receives.
        MultipartBody.Part[] profile_image = new MultipartBody.Part[1];
        profile_image[0] = MultipartBody.Part.createFormData("profile_image",
                file.getName(),
                requestFile);
        mClient.uploadProfileImage(profile_image, name).enqueue(new Callback<ProfileImageUploadResponse>() {
            @Override
            public void onResponse(Call<ProfileImageUploadResponse> call, @NonNull Response<ProfileImageUploadResponse> response) {
                String error = "";
                // A non-2xx status is turned into a failure carrying the raw error body text. If
                // reading it throws, including when errorBody() is null, the failure text stays
                // "". Only a 2xx response reaches onDataSuccess.
                if (!response.isSuccessful()) {
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                } else {
                    mCallBack.onDataSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<ProfileImageUploadResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * Sends the full user profile. It combines the caller's merchant, order, language and
     * decision-maker values with preference values for email, country, names, Firebase token,
     * business id (twice), business name and trade partner id, plus device details. A fixed
     * literal fills the third argument position.
     */
    public void updateUser(Context context, String userId, String merchantType, String orderType, String language, String decisionMaker) {
        String countryCode = PreferenceUtil.getCountryCode(context);
        String firebaseToken = PreferenceUtil.getFirebaseToken(context);
        String model = "";
        // name of the last declared Android version code
        Field[] f = Build.VERSION_CODES.class.getFields();
        for (Field field : f) {
            model = field.getName();
        }
        // The device string joins Build.MANUFACTURER and Build.MODEL with one space. For example,
        // manufacturer "maker" and model "m1" give "maker m1". Any HTTP status is reported through
        // onDataSuccess.
        mClient.updateUser(userId, PreferenceUtil.getEmailPref(context), "9999", countryCode,
                PreferenceUtil.getUserFirstNamePref(context), PreferenceUtil.getUserLastNamePref(context),
                firebaseToken, model,
                "Android", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL, merchantType, orderType, language,
                decisionMaker, PreferenceUtil.getBusinessId(context), PreferenceUtil.getBusinessId(context),
                PreferenceUtil.getBusinessName(context), PreferenceUtil.getTradePartnerId(context)).enqueue(new Callback<UpdateUserResponseModel>() {
            @Override
            public void onResponse(Call<UpdateUserResponseModel> call, @NonNull Response<UpdateUserResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UpdateUserResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * url is passed to the request unchanged. Unlike most methods here, success is decided by an
     * exact status code rather than isSuccessful().
     */
    public void removeProfileImage(String url) {
        mClient.removeProfileImage(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                // Only status 200 counts as success. A 204 goes to the else branch, where
                // errorBody() is null for a 2xx reply. The resulting NullPointerException is
                // caught, so the listener gets onDataFailure("").
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    String error = "";
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * The local names do not match their sources: phoneNumber holds getPinCodePref and
     * profilePhoto holds getFirebaseToken. Both are sent in the positions those names occupy. The
     * device string is built as in updateUser.
     */
    public void updateUserLogin(Context context, String userId) {
        String phoneNumber = PreferenceUtil.getPinCodePref(context);
        String countryCode = PreferenceUtil.getCountryCode(context);
        String profilePhoto = PreferenceUtil.getFirebaseToken(context);
        String model = "";
        // name of the last declared Android version code
        Field[] f = Build.VERSION_CODES.class.getFields();
        for (Field field : f) {
            model = field.getName();
        }
        mClient.updateUserLogin(userId, PreferenceUtil.getEmailPref(context), phoneNumber, countryCode,
                profilePhoto, model, "Android", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL).enqueue(new Callback<UpdateUserResponseModel>() {
            @Override
            public void onResponse(Call<UpdateUserResponseModel> call, @NonNull Response<UpdateUserResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UpdateUserResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * A null or empty email is sent as "anonymous". brandsId and nutrition_keyword are forwarded
     * unchanged, even when null.
     */
    public void getFilteredRecipes(String brandsId, String nutrition_keyword, String email) {
        if (TextUtils.isEmpty(email)) {
            email = "anonymous";
        }
        mClient.getFilteredRecipes(brandsId, nutrition_keyword, email).enqueue(new Callback<RecipieModel>() {
            @Override
            public void onResponse(@NonNull Call<RecipieModel> call, @NonNull Response<RecipieModel> response) {
                // Non-2xx statuses report the error body text, or "" if it cannot be read. Only a
                // 2xx reply reaches onDataSuccess.
                if (!response.isSuccessful()) {
                    String error = "";
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                } else {
                    mCallBack.onDataSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<RecipieModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Same filtering and anonymous fallback as getFilteredRecipes, with pageNumber forwarded
     * unchanged for paging.
     */
    public void getFilteredRecipesByPage(String brandsId, String nutrition_keyword, String email, int pageNumber) {
        if (TextUtils.isEmpty(email)) {
            email = "anonymous";
        }
        mClient.getFilteredRecipesByPage(brandsId, nutrition_keyword, email, pageNumber).enqueue(new Callback<RecipieModel>() {
            @Override
            public void onResponse(@NonNull Call<RecipieModel> call, @NonNull Response<RecipieModel> response) {
                if (!response.isSuccessful()) {
                    String error = "";
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                } else {
                    mCallBack.onDataSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<RecipieModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * countryCode comes from the caller rather than preferences. Non-2xx replies report the error
     * body text, or "" when it cannot be read.
     */
    public void getFirstOrderIncentiveProduct(String countryCode) {
        mClient.getFirstOrderIncentiveProduct(countryCode).enqueue(new Callback<FirstOrderProductResponse>() {
            @Override
            public void onResponse(@NonNull Call<FirstOrderProductResponse> call, @NonNull Response<FirstOrderProductResponse> response) {
                if (!response.isSuccessful()) {
                    String error = "";
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                } else {
                    mCallBack.onDataSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<FirstOrderProductResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Three outcomes: 2xx passes the body to onDataSuccess, status 400 always reports the literal
     * "400" regardless of body, and any other status reports the error body text. Callers can
     * therefore compare the failure string with "400" to detect that case.
     */
    public void getNotifications(String trade_partner_id) {
        mClient.getNotifications(trade_partner_id).enqueue(new Callback<NotificationFinalModel>() {
            @Override
            public void onResponse(Call<NotificationFinalModel> call, @NonNull Response<NotificationFinalModel> response) {
                // response.body() is null for non-2xx replies, so this log prints "null" in those
                // cases. Logging does not consume the body.
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else if (response != null && response.code() == 400) {
                    mCallBack.onDataFailure("400");
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        // If reading the error body throws, the exception's message, possibly
                        // null, becomes the failure text instead of "". For example, a 500 with
                        // body "x" gives onDataFailure("x").
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<NotificationFinalModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void sendUserLoginStatus(String tradePartnerId, int status) {
        // The params map always holds one entry, KEY_NAME mapped to a fixed value. It is passed to
        // the API alongside the trade partner id and status.
        Map<String, String> params = new HashMap<>();
        params.put(KEY_NAME, "YOUR_SECRET_KEY");

        // status is forwarded as an int unchanged. Results follow the getNotifications scheme: 2xx
        // is success, 400 gives the literal "400", and other statuses give the error body text or
        // the read exception's message.
        mClient.sendUserLoginStatus(params , tradePartnerId, status).enqueue(new Callback<LoginstatusModel>() {
            @Override
            public void onResponse(Call<LoginstatusModel> call, @NonNull Response<LoginstatusModel> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else if (response != null && response.code() == 400) {
                    mCallBack.onDataFailure("400");
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<LoginstatusModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Both ids are forwarded unchanged. Result handling matches getNotifications, including the
     * fixed "400" failure string for that status.
     */
    public void getUnReadNotificationsCount(String tradePartnerId, String merchant_count_id) {
        mClient.getUnReadNotificationsCount(tradePartnerId,merchant_count_id).enqueue(new Callback<NotificationsCount>() {
            @Override
            public void onResponse(Call<NotificationsCount> call, @NonNull Response<NotificationsCount> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else if (response != null && response.code() == 400) {
                    mCallBack.onDataFailure("400");
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<NotificationsCount> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Non-2xx statuses report the error body text, or "" if it cannot be read. Only 2xx reaches
     * onDataSuccess.
     */
    public void getLoyaltyProgramVideo(String countryCode) {
        mClient.getLoyaltyProgramVideo(countryCode).enqueue(new Callback<LoyaltyProgramVideo>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyProgramVideo> call, @NonNull Response<LoyaltyProgramVideo> response) {
                if (!response.isSuccessful()) {
                    String error = "";
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                } else {
                    mCallBack.onDataSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<LoyaltyProgramVideo> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * The request body object is sent as is. On 2xx the raw ResponseBody is passed to
     * onDataSuccess, so the listener, not this class, must read and close it.
     */
    public void updateAccountUserAdminPanel(AccountUpdateAdminPanel requestBody) {
        mClient.updateAccountAdminPanel(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    String error = "";
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * As in the other isSuccessful() checks, a non-2xx status reports the error body text. Unlike
     * getNotifications, a failed read leaves the text as "" rather than using the exception
     * message.
     */
    public void updateNotification(NotificationUpdateRequestModel requestBody) {
        mClient.updateNotification(requestBody).enqueue(new Callback<StandardAdminResponseModel>() {
            @Override
            public void onResponse(Call<StandardAdminResponseModel> call, @NonNull Response<StandardAdminResponseModel> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        /**ignore**/
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<StandardAdminResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Any HTTP status is reported through onDataSuccess, with a null body when the status is not
     * 2xx.
     */
    public void updateLastVisitedRecipe(Context context, String recipeId) {
        String emailPref = PreferenceUtil.getEmailPref(context);
        mClient.storeLastVisitedRecipe(emailPref, recipeId).enqueue(new Callback<StandardAdminResponseModel>() {
            @Override
            public void onResponse(Call<StandardAdminResponseModel> call, @NonNull Response<StandardAdminResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            // Network failures are dropped: the empty onFailure means the listener hears nothing
            // at all when the request cannot be made.
            @Override
            public void onFailure(Call<StandardAdminResponseModel> call, @NonNull Throwable t) {
            }
        });
    }

    public void sendOrderPlacedNotifications(String trade_partner_id, String order_id) {
        // The first argument is always the fixed event name "order_completed". Only the trade
        // partner and order ids vary. Non-2xx replies report the error body text, or the read
        // exception's message.
        mClient.sendOrderPlacedNotification("order_completed", trade_partner_id, order_id).enqueue(new Callback<NotificationFinalModel>() {
            @Override
            public void onResponse(Call<NotificationFinalModel> call, @NonNull Response<NotificationFinalModel> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<NotificationFinalModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * All five values, including delay_second as a String, are forwarded unchanged. There is no
     * special case for 400, unlike getNotifications.
     */
    public void sendInstallSuccessNotification(String trade_partner_id, String pin_code, String first_name, String delay_second,String merchant_count_id) {
        mClient.sendInstallSuccessNotification(trade_partner_id, pin_code, first_name, delay_second,merchant_count_id).enqueue(new Callback<AppInstalledNotificationModel>() {
            @Override
            public void onResponse(Call<AppInstalledNotificationModel> call, @NonNull Response<AppInstalledNotificationModel> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    // On a non-2xx status the error text is passed to onDataFailure.
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<AppInstalledNotificationModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Forwards all seven values unchanged. Non-2xx replies report the error body text, or the read
     * exception's message if reading fails.
     */
    public void sendRegistrationSuccessNotification(String trade_partner_id, String email, String pin_code, String country_iso, String first_name, String delay_second,String merchant_count_id) {
        mClient.sendRegistrationSuccessNotification(trade_partner_id, email, pin_code, country_iso, first_name, delay_second,merchant_count_id).enqueue(new Callback<NotificationFinalModel>() {
            @Override
            public void onResponse(Call<NotificationFinalModel> call, @NonNull Response<NotificationFinalModel> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<NotificationFinalModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Forwards the trade partner id, phone, first name and merchant count id unchanged. Result
     * handling matches sendRegistrationSuccessNotification.
     */
    public void sendLeavingAppWithoutBuyingProductNotification(String trade_partner_id, String phone, String first_name,String merchant_count_id) {
        mClient.sendLeavingAppWithoutBuyingProductNotification(trade_partner_id, phone, first_name,merchant_count_id).enqueue(new Callback<NotificationFinalModel>() {
            @Override
            public void onResponse(Call<NotificationFinalModel> call, @NonNull Response<NotificationFinalModel> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<NotificationFinalModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Records a tracking entry from six caller-supplied strings with no defaults applied. A
     * non-2xx status reports the error body text or the read exception's message.
     */
    public void sendSaveTrakingInfo(String email, String selling_price, String category, String selected_product_message, String SaveActionMessage, String screen_name) {
        mClient.sendSaveTrakingInfo(email, selling_price, category, selected_product_message, SaveActionMessage, screen_name).enqueue(new Callback<ScreenTrackerInfo>() {
            @Override
            public void onResponse(Call<ScreenTrackerInfo> call, @NonNull Response<ScreenTrackerInfo> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<ScreenTrackerInfo> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void save_Track_Screen_Info(String trade_partner_id, String email, String current_screen_name, String next_screen_name) {
        // Only the trade partner id gets the "anonymous" fallback here. An empty email or screen
        // name is sent as is.
        if(TextUtils.isEmpty(trade_partner_id)){
            trade_partner_id = "anonymous";
        }
        mClient.save_Track_Screen_Info(trade_partner_id, email, current_screen_name, next_screen_name).enqueue(new Callback<ScreenTrackerInfo>() {
            @Override
            public void onResponse(Call<ScreenTrackerInfo> call, @NonNull Response<ScreenTrackerInfo> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<ScreenTrackerInfo> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * readed and page are forwarded unchanged. page is a String, so any paging arithmetic must
     * happen in the caller.
     */
    public void getRead_UnReadNotifications_List(int readed, String page, String trade_partner_id) {
        mClient.getRead_UnReadNotifications_List(readed, page, trade_partner_id).enqueue(new Callback<NotificationFinalModel>() {
            @Override
            public void onResponse(Call<NotificationFinalModel> call, @NonNull Response<NotificationFinalModel> response) {
                LogUtil.d(TAG, "noty response1: " + response.body());
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d(TAG, "noty response1: " + response.errorBody());
                    String responseErrorBody = "";
                    try {
                        responseErrorBody = response.errorBody().string();
                    } catch (Exception exception) {
                        responseErrorBody = exception.getMessage();
                    }
                    mCallBack.onDataFailure(responseErrorBody);
                }
            }

            @Override
            public void onFailure(Call<NotificationFinalModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void validatePromo(String promoCode, String countryCode, int userId) {
        // userId is sent as an int, while most other methods here pass ids as Strings.
        mClient.validatePromoCode(promoCode, countryCode, userId).enqueue(new Callback<PromoValidationResponse>() {
            @Override
            public void onResponse(Call<PromoValidationResponse> call, @NonNull Response<PromoValidationResponse> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    // The error body text is reported, or "" if reading it fails.
                    String error = "";
                    try {
                        error = response.errorBody().string();
                    } catch (Exception ignored) {
                    }
                    mCallBack.onDataFailure(error);
                }
            }

            @Override
            public void onFailure(Call<PromoValidationResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void updateOrderToAdminPanel(String custId, String orderId, String deliveryDate) {
        mClient.updateOrderToAdmin(custId, orderId, deliveryDate).enqueue(new Callback<UpdatedOrderAdminResponse>() {
            @Override
            public void onResponse(Call<UpdatedOrderAdminResponse> call, @NonNull Response<UpdatedOrderAdminResponse> response) {
                // On a non-2xx status the failure text is the string form of the ResponseBody
                // object, or "null" when it is absent, not the body's content. Callers cannot
                // parse a server message from it.
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UpdatedOrderAdminResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void updateAdminFlagStatus(String trade_partner_id, String orderId, String status, String pinCode) {
        // The Callback<Void> type means the body is never parsed, so success always delivers
        // onDataSuccess(null). The listener must rely on the callback itself, not the payload.
        mClient.updateAdminFlagStatus(trade_partner_id, orderId, status, pinCode).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // Logs the Response's toString, which describes the HTTP exchange rather than
                    // any body content.
                    LogUtil.d("ADMIN-PANEL-STATUS", response.toString());
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Void> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * customer id is forwarded unchanged. A 2xx reply passes the parsed pending-points body to
     * onDataSuccess.
     */
    public void getPendingLoyaltyFromAdmin(String custId) {
        mClient.getPendingLoyaltyPoints(custId).enqueue(new Callback<PendingLoylaltyPointsResponse>() {
            @Override
            public void onResponse(Call<PendingLoylaltyPointsResponse> call, @NonNull Response<PendingLoylaltyPointsResponse> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    // Only a 400 with an error body has its text read. Other non-2xx statuses
                    // report the ResponseBody object's string form, as in updateOrderToAdminPanel.
                    if (response.code() == 400 && response.errorBody() != null) {
                        String result = "";
                        try {
                            result = response.errorBody().string();
                        } catch (IOException io) {
                            // If reading fails, result stays "", so the contains test below is
                            // false and onDataFailure("") is sent.
                            LogUtil.e("UFSAPP", io.getMessage());
                        }
                        // A 400 whose text contains the fixed phrase is reduced to exactly that
                        // phrase, so callers can match it with equals. For example, "Customer 12
                        // does not exist in admin database" becomes "does not exist in admin
                        // database", and any other 400 text is passed through whole.
                        if (result.contains("does not exist in admin database"))
                            mCallBack.onDataFailure("does not exist in admin database");
                        else
                            mCallBack.onDataFailure(result);
                    } else {
                        mCallBack.onDataFailure("" + response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<PendingLoylaltyPointsResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void updateAdminFlagAfterSifu(String phoneNumber, String status) {
        // A Void response, so success is reported as onDataSuccess(null). A non-2xx status gives
        // the ResponseBody object's string form.
        mClient.updateAdminFlagStatusAfterSifu(phoneNumber, status).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Void> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void getAppliedPromoBeforeOrderplaced(String trade_partner_id) {
        // Reads back a promo stored for this trade partner, reusing PromoValidationResponse as the
        // payload type. Failures carry the ResponseBody object's string form.
        mClient.getAppliedPromoBeforeOrderplaced(trade_partner_id).enqueue(new Callback<PromoValidationResponse>() {
            @Override
            public void onResponse(Call<PromoValidationResponse> call, @NonNull Response<PromoValidationResponse> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PromoValidationResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void setAppliedPromoBeforeOrderplaced(String trade_partner_id, String promoCode) {
        // Stores promoCode against the trade partner before an order exists. Success delivers the
        // AppliedPromoBeforeOrderResponse body.
        mClient.setAppliedPromoBeforeOrderplaced(trade_partner_id, promoCode).enqueue(new Callback<AppliedPromoBeforeOrderResponse>() {
            @Override
            public void onResponse(Call<AppliedPromoBeforeOrderResponse> call, @NonNull Response<AppliedPromoBeforeOrderResponse> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<AppliedPromoBeforeOrderResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void unSetAppliedPromoBeforeOrderplaced(String trade_partner_id, String promoCode) {
        // Counterpart of setAppliedPromoBeforeOrderplaced with the same arguments. Its Void
        // response means success is always reported as onDataSuccess(null).
        mClient.unSetAppliedPromoBeforeOrderplaced(trade_partner_id, promoCode).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Void> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void setM2Mpromonotification(String trade_partner_id, String promoCode) {
        // Any HTTP status goes to onDataSuccess, with a null body when the status is not 2xx.
        mClient.callM2Mnotification(trade_partner_id, promoCode).enqueue(new Callback<MgmPromoResponseModel>() {
            @Override
            public void onResponse(Call<MgmPromoResponseModel> call, @NonNull Response<MgmPromoResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<MgmPromoResponseModel> call, @NonNull Throwable t) {
                // Network failures are only logged and never reach the listener. A null message
                // from t is passed to the logger as is.
                LogUtil.d("Response", t.getMessage());
            }
        });
    }

    public void getSalesRepId(Context context, String trade_partner_id) {
        // The same single-entry params map as in sendUserLoginStatus is sent with the trade
        // partner id.
        Map<String, String> params = new HashMap<>();
        params.put(KEY_NAME, "YOUR_SECRET_KEY");
        // Shows a modal progress indicator before the request. It is hidden on any HTTP response,
        // successful or not, and when the call fails.
        UIUtils.setProgress(context, "", context.getString(R.string.please_wait), false);
        mClient.getSalesRepId(params, trade_partner_id).enqueue(new Callback<ChatResponse>() {
            @Override
            public void onResponse(Call<ChatResponse> call, @NonNull Response<ChatResponse> response) {
                UIUtils.hideProgress();
                // hideProgress is called before the listener runs, so a listener that shows its
                // own progress UI is not hidden by this call.
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ChatResponse> call, @NonNull Throwable t) {
                UIUtils.hideProgress();
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * The request body model is sent unchanged. A non-2xx status reports the ResponseBody object's
     * string form rather than the server's message.
     */
    public void sendMessageToSalesRep(ChatToSalesRepRequestBody model) {
        mClient.sendChatMsgToSalesRep(model).enqueue(new Callback<ChatToSalesRepResponseModel>() {
            @Override
            public void onResponse(Call<ChatToSalesRepResponseModel> call, @NonNull Response<ChatToSalesRepResponseModel> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ChatToSalesRepResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void loadAllMessages(Context context, String trade_partner_id) {
        // Same progress handling as getSalesRepId: it is shown here and hidden in onResponse and
        // onFailure.
        UIUtils.setProgress(context, "", context.getString(R.string.please_wait), false);
        mClient.loadOldMessages(trade_partner_id).enqueue(new Callback<ChatOldMessageResponse>() {
            @Override
            public void onResponse(Call<ChatOldMessageResponse> call, @NonNull Response<ChatOldMessageResponse> response) {
                // Progress is hidden first on every response path, so the indicator does not stay
                // up on error statuses.
                UIUtils.hideProgress();
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ChatOldMessageResponse> call, @NonNull Throwable t) {
                UIUtils.hideProgress();
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void getFeatureList(String page_name, String site, String country_code, String language_code) {
        // The request is made with no arguments.
        mClient.getFeatureList().enqueue(new Callback<FeatureListResponseModel>() {
            @Override
            public void onResponse(Call<FeatureListResponseModel> call, @NonNull Response<FeatureListResponseModel> response) {
                // Only a non-null body is reported. When the status is non-2xx, and thus the body
                // is null, neither onDataSuccess nor onDataFailure is called, so the listener
                // hears nothing. Network failures still reach onDataFailure.
                if (response != null && response.body() != null) {
                    LogUtil.d("FEATURE-LIST", "Response:" + response.body().toString());
                    mCallBack.onDataSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<FeatureListResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void setUserOnlineStatus(String tradePartnerId, String status) {
        // Both values are forwarded unchanged. A non-2xx status reports the ResponseBody object's
        // string form.
        mClient.setUserStatus(tradePartnerId, status).enqueue(new Callback<ChatStatusResponse>() {
            @Override
            public void onResponse(Call<ChatStatusResponse> call, @NonNull Response<ChatStatusResponse> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ChatStatusResponse> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void getDeliveryDates(String email) {
        // email is not defaulted to "anonymous" here. Any HTTP status is reported through
        // onDataSuccess, with a null body when the status is not 2xx.
        mClient.getDeliveryDates(email).enqueue(new Callback<DeliveryDatesResponseModel>() {
            @Override
            public void onResponse(Call<DeliveryDatesResponseModel> call, @NonNull Response<DeliveryDatesResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<DeliveryDatesResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void getAllCountryLangauges() {
        // Takes no arguments and forwards any response body, null on non-2xx, to onDataSuccess.
        mClient.getAllCountryLanguages().enqueue(new Callback<GetAllCountrieLanguage>() {
            @Override
            public void onResponse(Call<GetAllCountrieLanguage> call, @NonNull Response<GetAllCountrieLanguage> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<GetAllCountrieLanguage> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }


    public void updateUserForDTO(Context context, String userID, String language_code) {

        // phone and profilePhoto hold the pin code and the Firebase token, read from preferences.
        // Together with the names, business id (twice), business name and trade partner id, they
        // fill the request, and the caller's language_code comes last.
        String phone = PreferenceUtil.getPinCodePref(context);
        String country_code = PreferenceUtil.getCountryCode(context);
        String profilePhoto = PreferenceUtil.getFirebaseToken(context);
        String model = "";
        // name of the last declared Android version code
        Field[] f = Build.VERSION_CODES.class.getFields();
        for (Field field : f) {
            model = field.getName();
        }

        // The device string is built as in updateUser. Any HTTP status is reported through
        // onDataSuccess, with a null body when the status is not 2xx.
        mClient.updateDTOUser(userID, PreferenceUtil.getEmailPref(context), phone, country_code,
                PreferenceUtil.getUserFirstNamePref(context), PreferenceUtil.getUserLastNamePref(context),
                profilePhoto, model, "Android", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL,
                PreferenceUtil.getBusinessId(context), PreferenceUtil.getBusinessId(context),
                PreferenceUtil.getBusinessName(context), PreferenceUtil.getTradePartnerId(context),
                language_code).enqueue(new Callback<UpdateUserResponseModel>() {
            @Override
            public void onResponse(Call<UpdateUserResponseModel> call, @NonNull Response<UpdateUserResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UpdateUserResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    public void getFirstOrderInccentiveAdmin() {
        mClient.getFirstOrderInccentiveAdmin().enqueue(new Callback<FirstOrderIncentiveAdmin>() {
            @Override
            public void onResponse(Call<FirstOrderIncentiveAdmin> call, @NonNull Response<FirstOrderIncentiveAdmin> response) {
                // Only status 200 is success. Every other response, including other 2xx codes,
                // reports the fixed text "Error", so the server's message is never passed on.
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("Error");
                }
            }

            @Override
            public void onFailure(Call<FirstOrderIncentiveAdmin> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    public void getCountryLoyaltyPoints() {
        // Takes no arguments. Any HTTP status reaches onDataSuccess, with a null body when the
        // status is not 2xx.
        mClient.getCountryLoyaltyPoints().enqueue(new Callback<CountryLoyaltyPointsResponseModel>() {
            @Override
            public void onResponse(Call<CountryLoyaltyPointsResponseModel> call, @NonNull Response<CountryLoyaltyPointsResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CountryLoyaltyPointsResponseModel> call, @NonNull Throwable t) {
                mCallBack.onDataFailure(t.getMessage());

            }
        });
    }

    /**
     * Unlike every other method, this returns the service's Observable directly and never touches
     * mCallBack. The subscriber makes the request happen and must handle both the combined result
     * and any error itself. delay_second is a boxed Integer and may be null.
     */
    public Observable<RegistrationandFirstOrderModel> getCountryLoyaltyPointsandFirstOrderInccentiveAdmin(String pin_code,Integer delay_second) {
        return mClient.getCountryLoyaltyPointsandgetFirstOrderInccentiveAdmin(pin_code,delay_second);
    }




}
