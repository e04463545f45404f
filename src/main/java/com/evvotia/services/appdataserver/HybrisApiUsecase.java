/*
 * Wraps a remote commerce API client for Android screens. Most public methods build a map holding
 * an Authorization value from a caller-supplied token, start an asynchronous Retrofit call through
 * mClient, and report the outcome to the one OnDataReceived listener given to the constructor.
 * Every callback-based method of an instance reports to that same listener. A caller running
 * several requests on one instance must therefore tell results apart by payload type or by the
 * order it issued them. Methods differ in which status counts as success and in what string they
 * send to onDataFailure, so each method's rule is noted below. getPromotional returns an RxJava
 * Observable instead of using the listener.
 */
package com.evvotia.services.appdataserver;

import android.content.Context;

import com.evvotia.services.appdataserver.ProductSearch.ProductSearchResults;
import com.evvotia.services.appdataserver.products.category.model.ProductCategoryResponseModel;
import com.evvotia.services.appdataserver.register.model.TermsAndConditionRequest;
import com.evvotia.services.appdataserver.register.model.TermsAndConditionResponseModel;
import com.evvotia.services.appdataserver.register.model.VendorListResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.app.commerce.query.LoginResponseModel;
import com.raldeto.webshop.app.commerce.query.QueryLoginV2;
import com.raldeto.webshop.models.AemPromotionModel;
import com.raldeto.webshop.models.FavProductListTR;
import com.raldeto.webshop.models.FavoriteProductRequestTrModel;
import com.raldeto.webshop.models.ForgotPasswordRequestModel;
import com.raldeto.webshop.models.HybrisBusinessType;
import com.raldeto.webshop.models.WishListResponseTr;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.UpdateProfileRequestModel;
import com.raldeto.webshop.models.hybrishorderhistory.OrderHistoryResponse;
import com.raldeto.webshop.models.hybrishorderhistorydetails.HybrisGetOrderDetailsResponse;
import com.raldeto.webshop.models.payment.Payments;
import com.raldeto.webshop.models.vendordetails.VendorDetailsRequest;
import com.raldeto.webshop.models.vendordetails.VendorDetailsResponse;
import com.raldeto.webshop.user.AddVendorResponse;
import com.raldeto.webshop.user.MyProfileVendors;
import com.raldeto.webshop.user.UserVendorDetails;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service class that provides API callback for use cases and other necessary operations.
 */

public class HybrisApiUsecase {
    /**
     * These credentials are used only by getAccessToken, which sends these three values to obtain
     * an access token.
     */
    private static final String CLIENT_ID = "android";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String GRANT_TYPE = "client_credentials";
    private static final String CLIENT_NAME = "client";
    /**
     * Passed to every mClient call here except getAccessToken and getPromotional, usually as the
     * last argument.
     */
    private static final String CLIENT_VALUE = "mobile";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Combined as BEARER + " " + token, so a token abc yields the Authorization value Bearer abc.
     */
    private static final String BEARER = "Bearer";
    /**
     * The success code for most calls here; forgot-password expects 202 and profile update expects
     * 201 instead.
     */
    private static final int RESULT_OK = 200;
    /**
     * The Retrofit service obtained once in the constructor and shared by every request of this
     * instance.
     */
    IAppDataAPIs mClient;
    /**
     * Declared without a type argument, so any response model or plain string can be handed to it.
     */
    private AppDataClientHybris.OnDataReceived mCallBack;
    /**
     * Sent by getFavListTR next to the sort value.
     */
    private static final String DEFAULT = "DEFAULT";

    /**
     * Constructor for HybrisApiUsecase
     */
    public HybrisApiUsecase(AppDataClientHybris.OnDataReceived<Object> callBack) {
        LogUtil.d("CALL-SERVICE", "HybrisApiUsecase CONSTRUCTOR");
        this.mCallBack = callBack;
        // The client is fetched once here, so every method of this instance goes through the same
        // service object.
        mClient = AppDataClientHybris.getClient();
    }


    /**
     * Logs a user in with queryLogin, while siteCode selects the site. A 200 delivers the
     * LoginResponseModel to onDataSuccess. Any other status sends the error body text to
     * onDataFailure, and a network or parse failure sends the throwable's message.
     */
    public void callLoginService(QueryLoginV2 queryLogin, String token, String siteCode) {
        LogUtil.d("CALL-LOGIN", "CALL SERVICE:");
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.loginUser(queryMap, queryLogin, siteCode, CLIENT_VALUE).enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                int statusCode = response.code();
                LogUtil.d("CALL-LOGIN", "ON-RESPONSE:" + statusCode);
                if(statusCode == RESULT_OK)
                    mCallBack.onDataSuccess(response.body());
                else
                    try {
                        mCallBack.onDataFailure(response.errorBody().string());
                    } catch (IOException e) {
                        LogUtil.e("UFSAPP", e.getMessage());
                    }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                LogUtil.d("CALL-LOGIN", "ON-onFailure:" + t.getMessage());
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Requests an access token with the fixed client credentials and needs no prior token.
     * Reporting matches login: a 200 gives the HybrisAccessTokenResponseModel, other statuses give
     * the error body text, and transport failures give the exception message.
     */
    public void getAccessToken() {
        mClient.getHybrisToken(CLIENT_ID, CLIENT_SECRET, GRANT_TYPE).enqueue(new Callback<HybrisAccessTokenResponseModel>() {
            @Override
            public void onResponse(Call<HybrisAccessTokenResponseModel> call, Response<HybrisAccessTokenResponseModel> response) {
                int statusCode = response.code();
                LogUtil.d("CALL-TOKEN", "ON-RESPONSE:" + statusCode);
                if(statusCode == RESULT_OK)
                    mCallBack.onDataSuccess(response.body());
                else
                    try {
                        mCallBack.onDataFailure(response.errorBody().string());
                    } catch (IOException e) {
                        LogUtil.e("UFSAPP", e.getMessage());
                    }
            }

            @Override
            public void onFailure(Call<HybrisAccessTokenResponseModel> call, Throwable t) {
                LogUtil.d("CALL-TOKEN", "ON-onFailure:" + t.getMessage());
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }




    /**
     * Searches products. It first rewrites the trimmed query into a field-prefixed term when the
     * text looks like a barcode or product code, then requests page currentpage of size pageSize
     * with the FULL field set. query must not be null, since it is trimmed at once.
     */
    public void getProductSearchResults(String userId,int currentpage,final int pageSize,String query,String siteId,String accessToken, String sort,String category,String fields,boolean isBarCodeScanner) {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put(AUTHORIZATION, BEARER + " " + accessToken);
        String searchText = query.trim();
        boolean isArticleNumber = false;
        // For scanner input, any all-digit string is treated as an EAN whatever its length, so
        // 12345 becomes :ean:12345; anything else is sent unchanged.
        if(isBarCodeScanner){
            if(containNumbersOnly(searchText))
                searchText = ":ean:" + (searchText);
        }
        else{
            // Typed input with 13 or more digits is treated as an EAN, so 4006381333931 becomes
            // :ean:4006381333931.
            if(containNumbersOnly(searchText) && searchText.length() > 12){
                searchText = ":ean:" + searchText;
            }
            else if(containNumbersOnly(searchText) && searchText.length() < 13){
                searchText = ":code:" + searchText;
                isArticleNumber = true;
            }
            else if(isProductCode(searchText)){
                searchText = ":code:" + searchText;
            }

        }

        // Copied into a final local so the anonymous callback can read it.
        final boolean finalIsArticleNumber = isArticleNumber;
        // searchText is trimmed again before sending; userId, siteId, sort, category and fields
        // pass through unchanged.
        mClient.getProductSearchResults(queryMap, userId,siteId,"FULL",currentpage,pageSize,searchText.trim(),sort,category,fields,CLIENT_VALUE).enqueue(new Callback<ProductSearchResults>() {

            @Override
            public void onResponse(Call<ProductSearchResults> call, Response<ProductSearchResults> response) {
                // The empty-result check must run before the plain 200 branch. An article-number
                // search that returns 200 with zero products sends the string true to
                // onDataFailure, marking a code with no match. Other 200s deliver the results, and
                // other statuses deliver the HTTP reason phrase from response.message().
                int statusCode = response.code();

                //for article number
                if( RESULT_OK == statusCode && response.body().getProducts().size() == 0 && finalIsArticleNumber) {
                    mCallBack.onDataFailure("true");
                }
                // for pagination search results
                else if( RESULT_OK == statusCode ) {
                    mCallBack.onDataSuccess(response.body());
                }
                else {
                    mCallBack.onDataFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProductSearchResults> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * True only when the whole string is one or more digits. An empty string gives false, and null
     * throws from the matcher.
     */
    public boolean containNumbersOnly(String scannedCode){
        return Pattern.compile("\\d+").matcher(scannedCode).matches();
    }

    /**
     * Matches the whole string as digits, hyphen, word characters, hyphen, digits. Because \w also
     * admits digits and underscores, 1-2-3 and 10-a_b-2 both match.
     */
    public boolean isProductCode(String scannedCode){
        return Pattern.compile("\\d+-\\w+-\\d+").matcher(scannedCode).matches();
    }

    /**
     * Fetches one category's products. The raw accessToken goes straight to mClient instead of
     * being built into a Bearer entry here.
     */
    public void getCategoryDetails(String category, String userId, String siteId, String accessToken, String sort){
        mClient.getProductCategory(category, userId, siteId, CLIENT_VALUE, accessToken, sort).enqueue(new Callback<ProductCategoryResponseModel>() {
            @Override
            public void onResponse(Call<ProductCategoryResponseModel> call, Response<ProductCategoryResponseModel> response) {
                int statusCode = response.code();
                // Only a 200 reaches onDataSuccess. Other statuses report the failure.
                if( RESULT_OK == statusCode )
                    mCallBack.onDataSuccess(response.body());
                else
                    mCallBack.onDataFailure(response.message());
            }

            @Override
            public void onFailure(Call<ProductCategoryResponseModel> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Triggers the forgotten-password mail for userId. Only 202 counts as success, and the body
     * passed on is null because the response type is Void. Other statuses send the error body
     * text; if reading that text throws, the exception message is logged and also sent to
     * onDataFailure.
     */
    public void actionTriggerForgotPasswordMail(String token, String userId, String siteId, ForgotPasswordRequestModel forgotPasswordRequest) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.forgottenPassword(queryMap, userId, siteId, CLIENT_VALUE, forgotPasswordRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                int statusCode = response.code();
                if(statusCode == 202) {
                    mCallBack.onDataSuccess(response.body());
                }
                else
                    try {
                        mCallBack.onDataFailure(response.errorBody().string());
                    } catch (IOException e) {
                        LogUtil.e("UFSAPP", e.getMessage());
                        mCallBack.onDataFailure(e.getMessage());
                    }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads business types for objectType in the given language. Every HTTP response, error
     * statuses included, goes to onDataSuccess, and Retrofit's body() is null for a non-2xx
     * status, so the listener must handle null. Only transport failures reach onDataFailure.
     */
    public void getBusinessList(String token, String baseSite, String currentLangPref, String objectType) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        mClient.getBusinessList(queryMap, baseSite, currentLangPref, objectType, CLIENT_VALUE).enqueue(new Callback<HybrisBusinessType>() {
            @Override
            public void onResponse(Call<HybrisBusinessType> call, Response<HybrisBusinessType> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<HybrisBusinessType> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Lists vendors for city_id. Reporting matches getBusinessList, so a null payload means a
     * non-2xx status.
     */
    public void getVendorCityList(String token, String city_id) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        mClient.getVendorCityList(queryMap, city_id, CLIENT_VALUE).enqueue(new Callback<VendorListResponse>() {
            @Override
            public void onResponse(Call<VendorListResponse> call, Response<VendorListResponse> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<VendorListResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Requests one page of order history; currentPage and pageSize pass through unchecked.
     * Response handling matches getBusinessList.
     */
    public void getOrderHistory(String token, String userId, String siteId, long currentPage, long pageSize, String sort) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        mClient.getOrderHistory(queryMap, userId, siteId, currentPage, pageSize, sort, CLIENT_VALUE).enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches one order by code with the requested fields. Any HTTP response goes to onDataSuccess
     * with the parsed body or null.
     */
    public void getOrderHistorydetails(String token, String userId, String siteId, String code, String fields) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        mClient.getOrderHistoryDetails(queryMap, userId, siteId, code, fields, CLIENT_VALUE).enqueue(new Callback<HybrisGetOrderDetailsResponse>() {
            @Override
            public void onResponse(Call<HybrisGetOrderDetailsResponse> call, Response<HybrisGetOrderDetailsResponse> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<HybrisGetOrderDetailsResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends the terms-and-conditions request. Site code and language come from stored preferences
     * through context, not from parameters.
     */
    public void termsAndCondition(Context context, String token, TermsAndConditionRequest request) {
        LogUtil.d("CALL-HYBRIS-SERVICE", "Terms and Condition");
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put(AUTHORIZATION, "bearer" + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        // The preferences are read at call time, so a changed site or language applies to the next
        // call.
        mClient.getTermsAndCondition(queryMap, PreferenceUtil.getBaseSiteCode(context), PreferenceUtil.getLanguagesPref(context),request, CLIENT_VALUE).enqueue(new Callback<TermsAndConditionResponseModel>() {
            @Override
            public void onResponse(Call<TermsAndConditionResponseModel> call, Response<TermsAndConditionResponseModel> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<TermsAndConditionResponseModel> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
    /**
     * Posts vendorDetailsRequest for the user and site. Any HTTP response goes to onDataSuccess
     * with the parsed body or null.
     */
    public void getVendorDetails(String token, String userId, String siteId, VendorDetailsRequest vendorDetailsRequest) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.getVendorDetails(queryMap, userId, siteId, vendorDetailsRequest, CLIENT_VALUE).enqueue(new Callback<VendorDetailsResponse>() {
            @Override
            public void onResponse(Call<VendorDetailsResponse> call, Response<VendorDetailsResponse> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<VendorDetailsResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the customer profile and forwards the parsed body to onDataSuccess.
     */
    public void getCustomerProfile(String token, String userId, String siteId) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.getCustomerProfile(queryMap, userId, siteId, CLIENT_VALUE).enqueue(new Callback<CustomerProfileResponse>() {
            @Override
            public void onResponse(Call<CustomerProfileResponse> call, Response<CustomerProfileResponse> response) {
                // The check covers only the response object; the body can still be null for a
                // non-2xx status.
                if ( response != null )
                    mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CustomerProfileResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Updates the profile, and only 201 counts as success. The listener receives fixed strings
     * instead of a response body, so the caller learns only success or failure.
     */
    public void updateHybrisUserProfile(String token, String userId, String siteId, UpdateProfileRequestModel updateProfileRequestModel ) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.updateHybrisUserProfile(queryMap, userId, siteId, updateProfileRequestModel , CLIENT_VALUE).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 201)
                    mCallBack.onDataSuccess("Update success");
                else
                    mCallBack.onDataFailure("Update failed");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure("Update failed");
            }
        });
    }

    /**
     * Attaches a vendor to the user's profile using customer_id, businessType, city, negozio and
     * apod. A 200 passes the AddVendorResponse on.
     */
    public void addTRVendor(String token, String userId, String siteId, String customer_id, String businessType, String city,String negozio, String apod) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.addVendorToTRUserProfile(queryMap, userId, siteId, siteId, customer_id,businessType,city,negozio,apod, CLIENT_VALUE).enqueue(new Callback<AddVendorResponse>() {
            @Override
            public void onResponse(Call<AddVendorResponse> call, Response<AddVendorResponse> response) {
                if (response.code() == RESULT_OK)
                    mCallBack.onDataSuccess(response.body());
                else if(response.code() == 400) {
                    // A 400 whose error source text contains already is reported as the string
                    // 600, and any other 400 as 400. Statuses other than 200 and 400 reach neither
                    // listener method.
                    int failure_source_code = response.errorBody().source().toString().contains("already") ? 600 : 400;
                    mCallBack.onDataFailure(String.valueOf(failure_source_code));
                }
            }

            @Override
            public void onFailure(Call<AddVendorResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.toString());
            }
        });
    }

    /**
     * Updates the user's vendor entry. Every HTTP response goes to onDataSuccess, and transport
     * failures send t.toString(), which includes the exception class name.
     */
    public void updateTRVendor(String token, String userId, String siteId, String customer_id, String businessType, String city,String negozio) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        // The argument order differs from this method's parameters: city comes before customer_id.
        mClient.updateTRVendorDetails(queryMap, userId, siteId, city, customer_id,businessType,negozio, CLIENT_VALUE).enqueue(new Callback<MyProfileVendors>() {
            @Override
            public void onResponse(Call<MyProfileVendors> call, Response<MyProfileVendors> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<MyProfileVendors> call, Throwable t) {
                mCallBack.onDataFailure(t.toString());
            }
        });
    }

    /**
     * Fetches the vendors attached to the user; reporting matches updateTRVendor.
     */
    public void userTRVendorDetails(String token, String userId, String siteId) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.getUserTRVendorList(queryMap, userId, siteId, CLIENT_VALUE).enqueue(new Callback<UserVendorDetails>() {
            @Override
            public void onResponse(Call<UserVendorDetails> call, Response<UserVendorDetails> response) {
                mCallBack.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UserVendorDetails> call, Throwable t) {
                mCallBack.onDataFailure(t.toString());
            }
        });
    }

    /**
     * Reads payment details, with saved passed through to the request. Only 200 delivers the
     * Payments body; other statuses and transport failures send fixed strings.
     */
    public void getPaymentDetails(String token, String userId, String siteId, boolean saved) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);

        mClient.getPaymentDetails(queryMap, userId, siteId, saved, CLIENT_VALUE).enqueue(new Callback<Payments>() {
            @Override
            public void onResponse(Call<Payments> call, Response<Payments> response) {
                if (response.code() == RESULT_OK)
                    mCallBack.onDataSuccess(response.body());
                else
                    mCallBack.onDataFailure("get payment details failed");
            }

            @Override
            public void onFailure(Call<Payments> call, Throwable t) {
                mCallBack.onDataFailure("Update failed");
            }
        });
    }

    /**
     * Deletes the payment paymentId. Success needs exactly 200, so any other 2xx status such as
     * 204 is reported as a failure.
     */
    public void deletePaymentDetails(String token, String userId, String siteId, String paymentId) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);

        mClient.deletePaymentDetails(queryMap, userId, siteId, paymentId, CLIENT_VALUE).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == RESULT_OK)
                    mCallBack.onDataSuccess(response.body());
                else
                    mCallBack.onDataFailure("delete payment details failed");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure("delete payment details failed");
            }
        });
    }

    /**
     * Fetches a favourites list. A 200 passes the FavProductListTR on, and any other status or a
     * transport failure yields the string Failed.
     */
    public void getFavListTR(String token, String userId, String siteId, String sort, String sifuToken, String wishListId) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        // The request body carries sifuToken and wishListId, while the list is requested with the
        // DEFAULT value and the given sort.
        FavListBody favListBody = new FavListBody();
        favListBody.setSifuToken(sifuToken);
        favListBody.setWishListId(wishListId);
        mClient.getFavProductListTR(queryMap,userId,siteId, sort,DEFAULT, CLIENT_VALUE, favListBody).enqueue(new Callback<FavProductListTR>() {
            @Override
            public void onResponse(Call<FavProductListTR> call, Response<FavProductListTR> response) {
                if( response.code() == RESULT_OK ){
                    mCallBack.onDataSuccess(response.body());
                }
                else {
                    mCallBack.onDataFailure("Failed");
                }

            }

            @Override
            public void onFailure(Call<FavProductListTR> call, Throwable t) {
                mCallBack.onDataFailure("Failed");
            }
        });
    }

    /**
     * Adds the product in trFavoriteProductRequestModel to list id, with query passed through.
     * Only 200 succeeds, with a null Void body; other statuses send a fixed message, and transport
     * failures send the exception message.
     */
    public void addFavoriteProductTr(String userId, FavoriteProductRequestTrModel trFavoriteProductRequestModel, String siteId, String id, String query, String token) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.addFavoriteProductTr(queryMap, siteId, id, trFavoriteProductRequestModel, query, CLIENT_VALUE).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == RESULT_OK)
                    mCallBack.onDataSuccess(response.body());
                else
                    mCallBack.onDataFailure("Failed to Favorite Product");
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * The removal counterpart of addFavoriteProductTr, with the same request shape, status rules
     * and failure text.
     */
    public void removeFavoriteProductTr(String userId, FavoriteProductRequestTrModel trFavoriteProductRequestModel, String siteId, String id, String query, String token) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.removeFavoriteProductTr(queryMap, siteId, id, trFavoriteProductRequestModel, query, CLIENT_VALUE).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == RESULT_OK)
                    mCallBack.onDataSuccess(response.body());
                else
                    mCallBack.onDataFailure("Failed to Favorite Product");
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Lists the user's lists of type list_type. A 200 passes WishListResponseTr on, and other
     * statuses send a fixed message.
     */
    public void getAllListTr(String userId, String siteId, String sifuToken, String list_type, String token) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);

        mClient.getAllListsTr(queryMap,siteId,sifuToken, list_type,userId, CLIENT_VALUE).enqueue(new Callback<WishListResponseTr>() {
            @Override
            public void onResponse(Call<WishListResponseTr> call, Response<WishListResponseTr> response) {
                if( response.code() == RESULT_OK ){
                    mCallBack.onDataSuccess(response.body());
                }
                else {
                    mCallBack.onDataFailure("Failed to Get Fav List Hybris");
                }

            }

            @Override
            public void onFailure(Call<WishListResponseTr> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });

    }

    /**
     * Returns the Observable from mClient, requesting all promotions with FULL fields for the
     * stored site and language. Nothing is reported to mCallBack, so the caller subscribes and
     * handles errors itself.
     */
    public Observable<AemPromotionModel> getPromotional(String token, Context context) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put(AUTHORIZATION, BEARER + " " + token);
        queryMap.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        return mClient.getPromotional(queryMap, PreferenceUtil.getBaseSiteCode(context), "all", "FULL",
                PreferenceUtil.getLanguagesPref(context));
    }
}
