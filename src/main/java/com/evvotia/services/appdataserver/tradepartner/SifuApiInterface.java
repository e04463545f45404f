/*
 * Sends requests to the Sifu backend through the Retrofit client from AppDataClientSifu and
 * reports results only through the listener given at construction. Most public methods pick a
 * header map from one of the three getHeaders variants and choose an IAppDataAPIs endpoint, often
 * by DACH, Turkish or other market. They then pass path, query or body values and enqueue the call
 * with getCallback or getErrorTextCallback. Sign-in builds its own headers, and e-mail
 * verification builds its own callback. No method returns a result or marks which request
 * answered, so overlapping calls on one instance reach the same listener in whatever order they
 * finish.
 */
package com.evvotia.services.appdataserver.tradepartner;

import android.app.Activity;
import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.register.model.RegistrationRequestModel;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.raldeto.webshop.models.AddLoyalty;
import com.raldeto.webshop.models.AddToCartSifuRequest;
import com.raldeto.webshop.models.ChangePasswordRequestModel;
import com.raldeto.webshop.models.EmailVerificationRequest;
import com.raldeto.webshop.models.EmailVerificationResponse;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.ForgotPasswordRequestModel;
import com.raldeto.webshop.models.RequestEcomProfileUpdate;
import com.raldeto.webshop.models.ResendEmailRequestModel;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.models.UpdateInCartSifuRequest;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.ValidateMobileRequest;
import com.raldeto.webshop.models.placeorder.SifuPlaceOrderRequest;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Thin asynchronous wrapper over the Sifu Retrofit client, in the pattern of
 * AdminPanelApiInterface. Every call is enqueued and its result goes to the single callback given
 * to the constructor: a 2xx response passes its body (null for Void calls) to onDataSuccess; any
 * other status passes the status code as a string (e.g. "404", "406") to onDataFailure, and a
 * transport failure passes the exception message.
 */
public class SifuApiInterface {

    /**
     * Log tag, used only when reading the error body fails in emailVerification.
     */
    private static final String TAG = "SifuApiInterface";
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Sent under x-api-key by the no-argument and token header maps and by sign-in; the
     * trade-partner map takes its key from the request model instead.
     */
    private static final String X_API_KEY = "x-api-key";
    private static final String X_API_KEY_VALUE = "YOUR_X_API_KEY";
    /**
     * Content-Type is set by all three getHeaders variants but not by the sign-in header map.
     */
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    /**
     * Client credentials travel as separate client arguments, not as headers. Both go to sign-in,
     * registration, password change, the e-commerce profile update and the loyalty balance calls;
     * only the id goes to the Cook & Save coupon.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /**
     * Product type sent with every loyalty lister and list query: as type= in the hand-built
     * Turkish URLs and as a client argument in the other branches.
     */
    private static final String LOYALTY_REWARD = "LOYALTY_REWARD";
    /**
     * Fixed site code and filter name used only by getCitiesTRSifu.
     */
    private static final String TR_SITE_CODE = "ufs-tr";
    private static final String TR_CITY_FILTER = "city";
    /**
     * Package-private and not final; each call uses whatever client the field holds at that
     * moment.
     */
    IAppDataAPIs mClient;
    /**
     * Receives every outcome from this instance. It is not null-checked, so a null listener fails
     * only when a response or failure arrives, inside the callback.
     */
    private AppDataClientSifu.OnDataReceived mCallBack;

    public SifuApiInterface(AppDataClientSifu.OnDataReceived callBack) {
        this.mCallBack = callBack;
        // Fetched once here, so an existing instance keeps this client even if getClient later
        // returns another.
        mClient = AppDataClientSifu.getClient();
    }

    /**
     * Headers of every Sifu call: the Sifu token (sent as it is, without "Bearer"), the API key
     * and the JSON content type. A null token is put in as null, which makes the request fail.
     */
    private Map<String, String> getHeaders(String sifuToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, sifuToken);
        headers.put(X_API_KEY, X_API_KEY_VALUE);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        return headers;
    }

    /**
     * Headers of calls that carry no token.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(X_API_KEY, X_API_KEY_VALUE);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        return headers;
    }

    /**
     * Token and API key both come from the model, so a model without a key fails the same way as a
     * null token.
     */
    private Map<String, String> getHeaders(UserProfileTradePartnerRequestModel requestModel) {
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, requestModel.getSifuToken());
        headers.put(X_API_KEY, requestModel.getHeaderXAPI());
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        return headers;
    }

    /**
     * A new anonymous callback per call, generic so one factory serves every response type; unlike
     * getErrorTextCallback, it drops the error body.
     */
    private <T> Callback<T> getCallback() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful covers 200 to 299, and Retrofit gives a null body for 204 and 205,
                // so listeners must accept null on success.
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport errors such as timeouts pass the throwable's message, which may be
                // null. Since status codes also arrive as strings, a listener sees both kinds of
                // failure through one String parameter.
                mCallBack.onDataFailure(t.getMessage());
            }
        };
    }

    /** As getCallback, but a non-2xx answer passes the server's error text (the callers read it). */
    private <T> Callback<T> getErrorTextCallback() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    // The status code stays as the fallback if reading the error body throws. For
                    // example, a 400 with body {"message":"x"} reports that JSON text, while an
                    // unreadable 400 reports "400".
                    String error = String.valueOf(response.code());
                    try {
                        error = response.errorBody().string();
                    } catch (Exception e) {
                        // keeps the status code
                    }
                    mCallBack.onDataFailure(error);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        };
    }

    /**
     * True only for at, de or ch in any letter case; a null country throws NullPointerException.
     * Only getLoyaltyLister calls it; other methods take an isDach flag or ask CountryUtils.
     */
    private static boolean isDach(String country) {
        return country.equalsIgnoreCase("at") || country.equalsIgnoreCase("de") || country.equalsIgnoreCase("ch");
    }

    /*------------------------------------Auth---------------------------------------*/

    /**
     * Asks for a Sifu token with the stored e-mail and password. Country and site may be null.
     * The token arrives as a String.
     */
    public void callSignInApi(Context context, String country, String siteId) {
        // Credentials go as headers, not in a body, and the stored e-mail is lowercased first; a
        // null stored e-mail throws before any request is made.
        Map<String, String> headers = new HashMap<>();
        headers.put("username", PreferenceUtil.getEmailPref(context).toLowerCase());
        // The password header is whatever CipherUtil.getKey returns for the stored auth key.
        headers.put("password", CipherUtil.getKey(PreferenceUtil.getAuthKey(context)));
        headers.put(X_API_KEY, X_API_KEY_VALUE);
        // Uses the error-text callback, so a refused login reports the server's error body rather
        // than just the status.
        mClient.login(headers, CLIENT_ID, CLIENT_SECRET, country, siteId).enqueue(getErrorTextCallback());
    }

    public void validateSifuToken(String sifuToken) {
        // Only the status decides the outcome; a rejected token reaches onDataFailure as its bare
        // code.
        mClient.validateSifuToken(getHeaders(sifuToken)).enqueue(getCallback());
    }

    public void registerUserSifu(RegistrationRequestModel registrationRequestModel) {
        // Sent with the token-less headers and, unlike most calls, the error-text callback, so a
        // refused registration reports the server's message.
        mClient.registrationSIFU(getHeaders(), registrationRequestModel, CLIENT_ID, CLIENT_SECRET).enqueue(getErrorTextCallback());
    }

    public void changePassword(String sifuToken, ChangePasswordRequestModel changePasswordRequestModel) {
        // Needs both the user's token and the client credentials.
        mClient.changePassword(getHeaders(sifuToken), CLIENT_ID, CLIENT_SECRET, changePasswordRequestModel).enqueue(getCallback());
    }

    public void actionTriggerForgotPasswordMail(ForgotPasswordRequestModel forgotPasswordRequestModel) {
        // No token is sent, so anything that identifies the account has to be in the request
        // model.
        mClient.resetPasswordTriggerMail(getHeaders(), forgotPasswordRequestModel).enqueue(getCallback());
    }

    /**
     * A non-2xx answer passes the server's error text, e.g. one containing "not found" for an
     * unknown user.
     */
    public void emailVerification(String email, String siteCode) {
        // Builds the body from the two arguments here instead of taking a prepared model.
        EmailVerificationRequest request = new EmailVerificationRequest();
        request.setEmail(email);
        request.setSiteCode(siteCode);
        // Same flow as getErrorTextCallback, except that only an IOException from reading the
        // error body is caught; it is logged under TAG, and the status code is reported instead.
        mClient.emailVerification(getHeaders(), request).enqueue(new Callback<EmailVerificationResponse>() {
            @Override
            public void onResponse(Call<EmailVerificationResponse> call, Response<EmailVerificationResponse> response) {
                if (response.isSuccessful()) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    String error = String.valueOf(response.code());
                    try {
                        error = response.errorBody().string();
                    } catch (IOException e) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                    mCallBack.onDataFailure(error);
                }
            }

            @Override
            public void onFailure(Call<EmailVerificationResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    public void resendConfirmationMail(ResendEmailRequestModel resendEmailRequestModel) {
        // Token-less, like actionTriggerForgotPasswordMail.
        mClient.resendVerificationMail(getHeaders(), resendEmailRequestModel).enqueue(getCallback());
    }

    public void getUserProfileFromSifu(String sifuToken) {
        // Two profile endpoints share the token headers; the response types in IAppDataAPIs decide
        // what each body holds.
        mClient.getUserProfileFromSifu(getHeaders(sifuToken)).enqueue(getCallback());
    }

    public void getUserProfileInformationFromSIFU(String sifuToken) {
        mClient.getUserProfileInformationFromSIFU(getHeaders(sifuToken)).enqueue(getCallback());
    }

    public void updateAccountUserSifu(String sifuToken, UserInfoResponseModelSifu userInfoResponseModelSifu) {
        // The whole user model is sent as the body with the token headers.
        mClient.updateAccountSifu(getHeaders(sifuToken), userInfoResponseModelSifu).enqueue(getCallback());
    }

    public void validateMobileNumber(String sifuToken, ValidateMobileRequest validateMobileRequest) {
        mClient.validateMobileNumber(getHeaders(sifuToken), validateMobileRequest).enqueue(getCallback());
    }

    /*------------------------------------E-commerce profile and trade partners---------------------------------------*/

    public void createEcomUserProfile(Context context, String email, String userId, String siteCode, String language, String country) {
        // The token is read from preferences rather than passed in. The locale is language, dash,
        // then the upper-cased country, so "de" and "at" give "de-AT"; a null country throws
        // before the request.
        mClient.createEcomUserProfile(getHeaders(PreferenceUtil.getSifuToken(context)),
                language + "-" + country.toUpperCase(), email, siteCode).enqueue(getCallback());
    }

    public void updateEcomUserProfile(String sifuToken, String siteCode, int tradePartnerId, int childTradePartnerId) {
        // Ids go as ints, parent before child, followed by the site code and the client
        // credentials.
        mClient.updateEcomUserProfile(getHeaders(sifuToken), tradePartnerId, childTradePartnerId, siteCode,
                CLIENT_ID, CLIENT_SECRET).enqueue(getCallback());
    }

    public void getTradePartnerForCurrentUser(UserProfileTradePartnerRequestModel requestModel) {
        // Headers come from the request model, so the token and API key are the model's, not this
        // class's constants.
        mClient.getUserProfileTradePartner(getHeaders(requestModel)).enqueue(getCallback());
    }

    public void callGetChildTradePartnerAPI(UserProfileTradePartnerRequestModel requestModel, String parentTradePartnerId, String siteCode) {
        // Parent id and site code go as strings after the model headers.
        mClient.getChildTradePartner(getHeaders(requestModel), parentTradePartnerId, siteCode).enqueue(getCallback());
    }

    public void callService(String siteCode) {
        // Token-less lookup of trade partners for one site code.
        mClient.getTradePartner(getHeaders(), siteCode).enqueue(getCallback());
    }

    /**
     * The Turkish city list: trade partners of the TR site filtered by city.
     */
    public void getCitiesTRSifu() {
        mClient.getCitiesTRSifu(getHeaders(), TR_SITE_CODE, TR_CITY_FILTER).enqueue(getCallback());
    }

    public void addOrUpdateTradePartner(UserProfileTradePartnerRequestModel requestModel, String parentId, String childId,
                                        String accountNumber, String siteCode, boolean setDefault) {
        // The body is a freshly constructed RequestEcomProfileUpdate with nothing set on it, so
        // the data travels in the other arguments; setDefault is sent as "true" or "false".
        mClient.addTradePartnerToUserProfile(getHeaders(requestModel), new RequestEcomProfileUpdate(), parentId, childId,
                accountNumber, siteCode, String.valueOf(setDefault)).enqueue(getCallback());
    }

    public void updateTradePartner(UserProfileTradePartnerRequestModel requestModel, String parentId, String childId,
                                   String accountNumber, String siteCode, String ecomUserTradePartnerId, boolean setDefault) {
        // Same shape as addOrUpdateTradePartner plus the e-commerce trade-partner id, placed
        // before the default flag.
        mClient.updateTradePartnerToUserProfile(getHeaders(requestModel), new RequestEcomProfileUpdate(), parentId, childId,
                accountNumber, siteCode, ecomUserTradePartnerId, String.valueOf(setDefault)).enqueue(getCallback());
    }

    public void updateTradePartnerFromAdapter(UserProfileTradePartnerRequestModel requestModel, String parentId, String childId,
                                              String accountNumber, String siteCode, String vendorId, boolean setDefault) {
        // Same endpoint and argument order as updateTradePartner; vendorId fills the slot that
        // updateTradePartner fills with the e-commerce trade-partner id.
        mClient.updateTradePartnerToUserProfile(getHeaders(requestModel), new RequestEcomProfileUpdate(), parentId, childId,
                accountNumber, siteCode, vendorId, String.valueOf(setDefault)).enqueue(getCallback());
    }

    public void makeTpbyDefault(UserProfileTradePartnerRequestModel requestModel, String parentId, String childId,
                                String accountNumber, String setDefault, String siteCode) {
        // Unlike the two update methods, the default flag is already a string and comes before
        // siteCode in both this signature and the client call.
        mClient.makeTradePartnerDefault(getHeaders(requestModel), new RequestEcomProfileUpdate(), parentId, childId,
                accountNumber, setDefault, siteCode).enqueue(getCallback());
    }

    /**
     * Products not sold by, and the packaging types of, the given trade partner pair:
     * GET ecom/tradepartners/{parentTpId}/{childTpId}/details?countryCode=&languageCode=
     */
    public void getTpUnavailabledetails(String country, String language, int parentTradePartnerId, int childTradePartnerId) {
        // Country and language are concatenated without URL encoding, so they must already be
        // URL-safe. Country "AT", language "de" and ids 12 and 34 give
        // ecom/tradepartners/12/34/details?countryCode=AT&languageCode=de.
        String url = "ecom/tradepartners/" + parentTradePartnerId + "/" + childTradePartnerId + "/details?countryCode="
                + country + "&languageCode=" + language;
        mClient.getDUDetailsForTradePartner(getHeaders(), url).enqueue(getCallback());
    }

    /*------------------------------------Products---------------------------------------*/

    public void getSifuSearchResults(String country, String language, String query, int skip, int take, boolean isDach) {
        // The caller's flag alone picks the endpoint; query, skip and take pass unchanged, with no
        // paging arithmetic, unlike getLoyaltyProductList.
        if (isDach) {
            mClient.getSearchProductsSIFU(getHeaders(), country, language, query, skip, take).enqueue(getCallback());
        } else {
            mClient.getSearchProductsSIFUNonDach(getHeaders(), country, language, query, skip, take).enqueue(getCallback());
        }
    }

    public void getSifuScanSearchResults(String country, String language, String barcode, int skip, int take, boolean isDach) {
        // Both branches pass a fixed false as the last argument; the barcode goes as given.
        if (isDach) {
            mClient.getScanSearchProductsSIFU(getHeaders(), country, language, barcode, skip, take, false).enqueue(getCallback());
        } else {
            mClient.getScanSearchProductsSIFUNonDach(getHeaders(), country, language, barcode, skip, take, false).enqueue(getCallback());
        }
    }

    public void getAllProductSifu(String country, String language, int skip, int take, int tradePartnerId,
                                  int childTradePartnerId, boolean isDach) {
        // Delegates with an empty filter and filterUnavailable true, so it always takes the
        // unfiltered branch below.
        getAllProductsSIFUSubCategoryforFilter(country, language, "", skip, take, true, isDach, tradePartnerId, childTradePartnerId);
    }

    /**
     * An empty filter lists all products; otherwise the filter goes along as filterOptions.
     */
    public void getAllProductsSIFUSubCategoryforFilter(String country, String language, String filter, int skip, int take,
                                                       boolean filterUnavailable, boolean isDach, int tradePartnerId,
                                                       int childTradePartnerId) {
        // A null filter throws here; only the empty string selects the unfiltered endpoints.
        if (filter.isEmpty()) {
            if (isDach) {
                mClient.getAllProductsSIFU(getHeaders(), country, language, skip, take, filterUnavailable, tradePartnerId,
                        childTradePartnerId, false).enqueue(getCallback());
            } else {
                mClient.getAllProductsSIFUNonDach(getHeaders(), country, language, skip, take, filterUnavailable, tradePartnerId,
                        childTradePartnerId, false).enqueue(getCallback());
            }
        } else {
            // The tradePartnerId argument is sent as parentTradePartnerId, and childTradePartnerId
            // is sent as tradePartnerId. DACH with country "de", language "de", filter "vegan",
            // skip 0, take 20, true and ids 5 and 6 gives
            // products/pnir/de/de/keywords/filter?filterOptions=vegan&skip=0&take=20&filterUnavailable=true&parentTradePartnerId=5&tradePartnerId=6&returnAllChildren=false.
            // Nothing is URL-encoded, so a filter containing & or spaces must arrive encoded.
            String url = "products/" + (isDach ? "pnir/" : "") + country + "/" + language + "/keywords/filter?filterOptions="
                    + filter + "&skip=" + skip + "&take=" + take + "&filterUnavailable=" + filterUnavailable
                    + "&parentTradePartnerId=" + tradePartnerId + "&tradePartnerId=" + childTradePartnerId
                    + "&returnAllChildren=false";
            // One client method serves both markets here, as the pnir/ segment already separates
            // them in the path.
            mClient.getFilteredProductSifu(getHeaders(), url).enqueue(getCallback());
        }
    }

    /**
     * Products of one category (the slugified category name as facet), optionally narrowed by the
     * product filter.
     */
    public void getAllProductsSIFUSubCategoryDACH(String country, String language, String categoryId, int skip, int take,
                                                  boolean isDach, String filterOption, int tradePartnerId,
                                                  int childTradePartnerId) {
        // Same URL as the filtered listing, with filterUnavailable fixed to true and a category
        // facet appended. Non-DACH "de"/"de" with categoryId "soups" ends in
        // &returnAllChildren=false&f=[slugified_category_name_facet~soups]. A null filterOption is
        // written as the text null.
        String url = "products/" + (isDach ? "pnir/" : "") + country + "/" + language + "/keywords/filter?filterOptions="
                + filterOption + "&skip=" + skip + "&take=" + take + "&filterUnavailable=true&parentTradePartnerId="
                + tradePartnerId + "&tradePartnerId=" + childTradePartnerId + "&returnAllChildren=false"
                + "&f=[slugified_category_name_facet~" + categoryId + "]";
        // Unlike the filtered listing, each market has its own client method even though the path
        // already differs.
        if (isDach) {
            mClient.getAllProductsSIFUSubCategoryDACH(getHeaders(), url).enqueue(getCallback());
        } else {
            mClient.getAllProductsSIFUSubCategoryNONDACH(getHeaders(), url).enqueue(getCallback());
        }
    }

    public void getSifuPDP(Context context, String articleNumber, String country, String language) {
        // The market comes from CountryUtils on the context, not from the country argument, and
        // every non-DACH market, not just Turkey, uses getSifuPDPforTR.
        if (CountryUtils.isDACHCountry(context)) {
            mClient.getSifuPDP(getHeaders(PreferenceUtil.getSifuToken(context)), country, language, articleNumber).enqueue(getCallback());
        } else {
            mClient.getSifuPDPforTR(getHeaders(PreferenceUtil.getSifuToken(context)), country, language, articleNumber).enqueue(getCallback());
        }
    }

    public void getSifuMultipleProducts(String articleNumbers, boolean isDach) {
        // articleNumbers is a single pre-joined string sent as is; DACH uses the pnir variant.
        if (isDach) {
            mClient.getSifuProductsPnir(getHeaders(), articleNumbers).enqueue(getCallback());
        } else {
            mClient.getSifuProducts(getHeaders(), articleNumbers).enqueue(getCallback());
        }
    }

    public void getSifuRecommendedProducts(String sifuToken, int count) {
        // The count is sent as text, so 10 goes as "10".
        mClient.getRecommendedProductsSifu(getHeaders(sifuToken), String.valueOf(count)).enqueue(getCallback());
    }

    public void getSifuRecommendedProductsDetails(Context context, String sifuToken, String country, String language, String codes) {
        // Checked in order: DACH, then Turkey, then all others. Only the DACH endpoint receives
        // country and language; the context picks the market, while the token comes from the
        // argument.
        if (CountryUtils.isDACHCountry(context)) {
            mClient.getRecommendedProductsDetailsSifu(getHeaders(sifuToken), country, language, codes).enqueue(getCallback());
        } else if (CountryUtils.isTurkey(context)) {
            mClient.getRecommendedProductsDetailsSifuForTR(getHeaders(sifuToken), codes).enqueue(getCallback());
        } else {
            mClient.getRecommendedProductsDetailsSifuNonDach(getHeaders(sifuToken), codes).enqueue(getCallback());
        }
    }

    /*------------------------------------Favourites---------------------------------------*/

    public void getFavoriteProductList(String sifuToken, String country, String language, Context context) {
        // Both trade-partner ids come from preferences through String.valueOf, so 42 is sent as
        // "42"; the client order is country, parent id, child id, language.
        mClient.getFavoriteList(getHeaders(sifuToken), country, String.valueOf(PreferenceUtil.getTradePartnerId(context)),
                String.valueOf(PreferenceUtil.getChildTradePartnerId(context)), language).enqueue(getCallback());
    }

    public void addFavoriteProduct(String sifuToken, FavoriteProductRequestModel favoriteProductRequestModel) {
        mClient.addFavoriteProduct(getHeaders(sifuToken), favoriteProductRequestModel).enqueue(getCallback());
    }

    /**
     * Country and language travel in the request body, which the caller fills.
     */
    public void removeFavoriteProduct(String sifuToken, UnFavouriteRequestModel unFavouriteRequestModel, String country, String language) {
        mClient.deleteFavourite(getHeaders(sifuToken), unFavouriteRequestModel).enqueue(getCallback());
    }

    public void getAllListsSifu(String sifuToken) {
        mClient.getAllLists(getHeaders(sifuToken)).enqueue(getCallback());
    }

    /*------------------------------------Recipes---------------------------------------*/

    public void getRecipeSearchResults(Context context, String query, int skip, int take, String country, String language) {
        // Recipe search and detail read the token from preferences, while getRecipeFilterList
        // takes it as an argument.
        mClient.getRecipeSearchResults(getHeaders(PreferenceUtil.getSifuToken(context)), country, language, query, skip, take)
                .enqueue(getCallback());
    }

    public void getRecipeDetails(Context context, String recipeCode, String country, String language) {
        mClient.getRecipeDetail(getHeaders(PreferenceUtil.getSifuToken(context)), country, language, recipeCode).enqueue(getCallback());
    }

    public void getRecipeFilterList(String sifuToken, String country, String language) {
        mClient.getRecipeFilterList(getHeaders(sifuToken), country, language).enqueue(getCallback());
    }

    /*------------------------------------Orders---------------------------------------*/

    public void getSampleOrderItems(String country) {
        // Token-less; only the country selects the sample items.
        mClient.getSampleOrderProducts(getHeaders(), country).enqueue(getCallback());
    }

    public void placeSampleOrder(String sifuToken, SampleOrderRequestPojo sampleOrderRequestPojo, Activity activity) {
        mClient.placeSampleOrder(getHeaders(sifuToken), sampleOrderRequestPojo).enqueue(getCallback());
    }

    public void getOrderHistoryList(String sifuToken) {
        mClient.getOrderHistoryList(getHeaders(sifuToken)).enqueue(getCallback());
    }

    public void getOrderDetails(String sifuToken, String orderReference) {
        mClient.getOrderDetails(getHeaders(sifuToken), orderReference).enqueue(getCallback());
    }

    /**
     * A 406 (the order holds a product that can no longer be ordered) reaches onDataFailure as
     * "406".
     */
    public void callReorderApi(String sifuToken, String locale, String cartId, String orderReference) {
        mClient.callReorderApi(getHeaders(sifuToken), locale, cartId, orderReference).enqueue(getCallback());
    }

    public void placeOrderSifu(String sifuToken, SifuPlaceOrderRequest sifuPlaceOrderRequest) {
        // The body is the caller's prepared order request; only the token headers are added.
        mClient.placeOrderSifu(getHeaders(sifuToken), sifuPlaceOrderRequest).enqueue(getCallback());
    }

    /*------------------------------------Cart---------------------------------------*/

    public void createSifuCart(String currency, String locale, String siteId, String sifuToken) {
        // The client order is currency, locale, siteId, while this method takes the token last.
        mClient.createCartSifu(getHeaders(sifuToken), currency, locale, siteId).enqueue(getCallback());
    }

    public void getSifuCart(String locale, String cartId, String sifuToken, int tradePartnerId, int childTradePartnerId) {
        // The client order is cartId then locale, swapped relative to this signature, followed by
        // the parent and child ids.
        mClient.getSifuCart(getHeaders(sifuToken), cartId, locale, tradePartnerId, childTradePartnerId).enqueue(getCallback());
    }

    public void getSifuCartCount(String locale, String cartId, String sifuToken) {
        // Same cartId-before-locale swap as getSifuCart.
        mClient.getSifuCartCount(getHeaders(sifuToken), cartId, locale).enqueue(getCallback());
    }

    public void addToCartSifu(String locale, AddToCartSifuRequest addToCartSifuRequest) {
        // Cart add and update send token-less headers, so any cart or user reference must be
        // inside the request model.
        mClient.addToCartSifu(getHeaders(), addToCartSifuRequest, locale).enqueue(getCallback());
    }

    public void updateIntoCartSifu(String locale, UpdateInCartSifuRequest updateInCartSifuRequest) {
        mClient.updateInCartSifu(getHeaders(), updateInCartSifuRequest, locale).enqueue(getCallback());
    }

    public void deleteFromCartSifu(String eanCode, String cartId, String sifuToken) {
        // The client order is cartId then eanCode, reversed from this signature.
        mClient.deleteFromCartSifu(getHeaders(sifuToken), cartId, eanCode).enqueue(getCallback());
    }

    public void addSifuPromotionCode(String sifuToken, String cartId, String locale, String currency, String code, String siteId) {
        mClient.addPromotionCodeSifu(getHeaders(sifuToken), cartId, locale, currency, code, siteId).enqueue(getCallback());
    }

    public void removeSifuPromotionCode(String sifuToken, String cartId) {
        // Only the cart id is passed, so no particular code is named.
        mClient.removePromotionCodeSifu(getHeaders(sifuToken), cartId).enqueue(getCallback());
    }

    /*------------------------------------Loyalty---------------------------------------*/

    public void getLoyaltyPointsApi(String sifuToken, String locale) {
        // Needs the client credentials besides the token.
        mClient.getLoyaltyBalance(getHeaders(sifuToken), CLIENT_ID, CLIENT_SECRET, locale).enqueue(getCallback());
    }

    public void addLoyaltyPointsApi(String points, String reason, String sifuToken) {
        // Points are a string in the AddLoyalty body; no sign or format check is made here.
        AddLoyalty addLoyalty = new AddLoyalty();
        addLoyalty.setPoints(points);
        addLoyalty.setReason(reason);
        mClient.addLoyaltyBalance(getHeaders(sifuToken), CLIENT_ID, CLIENT_SECRET, addLoyalty).enqueue(getCallback());
    }

    public void setLoyaltyProductAsGoal(String sifuToken, String siteCode, String productId) {
        mClient.setLoyaltyProductAsGoal(getHeaders(sifuToken), siteCode, productId).enqueue(getCallback());
    }

    public void getLoyaltyLister(String sifuToken, boolean isTR, String country, String language) {
        // isTR wins over the country: TR goes first, with no country or language. Otherwise the
        // local isDach check decides, so "CH" counts as DACH and "nl" does not.
        if (isTR) {
            mClient.getLoyaltyCategoriesForTR(getHeaders(sifuToken)).enqueue(getCallback());
        } else if (isDach(country)) {
            mClient.getLoyaltyCategories(getHeaders(sifuToken), country, language).enqueue(getCallback());
        } else {
            mClient.getLoyaltyCategoriesNonDach(getHeaders(sifuToken), country, language).enqueue(getCallback());
        }
    }

    /**
     * Rewards of one category; the filter is the points range.
     */
    public void getLoyaltyProductByNumber(Context context, boolean isTR, int skip, int take, String categorySlug,
                                          String country, String language, String filter) {
        // Headers are built once from the stored token and shared by all three branches.
        Map<String, String> headers = getHeaders(PreferenceUtil.getSifuToken(context));
        if (isTR) {
            // Country TR and language tr are fixed in the path, filterOptions is an encoded space,
            // and the brackets are written as %5B and %5D. Skip 0, take 10, slug "desserts" and
            // filter "100" give
            // ...&skip=0&take=10&returnAllChildren=false&type=LOYALTY_REWARD&range=100&f=%5Bslugified_category_name_facet~desserts%5D.
            String url = "products/TR/tr/keywords/filter?filterOptions=%20&skip=" + skip + "&take=" + take
                    + "&returnAllChildren=false&type=" + LOYALTY_REWARD + "&range=" + filter
                    + "&f=%5Bslugified_category_name_facet~" + categorySlug + "%5D";
            mClient.getLoyaltyNonDach(headers, url).enqueue(getCallback());
        } else if (CountryUtils.isDACHCountry(context)) {
            mClient.getLoyaltyListerProductDACH(headers, country, language, categorySlug, LOYALTY_REWARD, skip, take, filter)
                    .enqueue(getCallback());
        } else {
            mClient.getLoyaltyListerProduct(headers, country, language, categorySlug, LOYALTY_REWARD, skip, take, filter)
                    .enqueue(getCallback());
        }
    }

    public void getLoyaltyProductList(boolean isTR, int pageIndex, int take, String country, String language, Context context) {
        Map<String, String> headers = getHeaders(PreferenceUtil.getSifuToken(context));
        // Converts a zero-based page index to an item offset: page 2 with take 10 gives skip 20.
        // The int product overflows for very large pages.
        int skip = pageIndex * take;
        if (isTR) {
            String url = "products/TR/tr/keywords/filter?filterOptions=%20&skip=" + skip + "&take=" + take
                    + "&returnAllChildren=false&type=" + LOYALTY_REWARD;
            mClient.getChefLoyaltyProductsForTR(headers, url).enqueue(getCallback());
        } else if (CountryUtils.isDACHCountry(context)) {
            // The "*" sits where getLoyaltyProductByNumber passes a category slug.
            mClient.getLoyaltyProducts(headers, country, language, "*", LOYALTY_REWARD, skip, take).enqueue(getCallback());
        } else {
            // The non-DACH endpoint takes an extra trailing argument, passed as null.
            mClient.getLoyaltyProductsNonDach(headers, country, language, "*", LOYALTY_REWARD, skip, take, null)
                    .enqueue(getCallback());
        }
    }

    public void getSingleLoyaltyProductDetail(String sifuToken, String country, String language, String productId) {
        mClient.getSingleLoyaltyProduct(getHeaders(sifuToken), country, language, productId).enqueue(getCallback());
    }

    public void getSingleLoyaltyProductDetailTR(String sifuToken, String productId) {
        // The TR variant takes no country or language.
        mClient.getSingleLoyaltyProductTR(getHeaders(sifuToken), productId).enqueue(getCallback());
    }

    /**
     * Applies a Cook & Save code to the user's loyalty account (the user confirmed the programme by
     * using it). A refusal passes the server's error text.
     */
    public void applyCookAndSaveCoupon(String sifuToken, String siteCode, String loyaltyCode) {
        // The fixed true comes before the site code, and only the client id, not the secret, is
        // sent.
        mClient.applyCookAndSaveCoupon(getHeaders(sifuToken), true, siteCode, loyaltyCode, CLIENT_ID).enqueue(getErrorTextCallback());
    }

    public void getSifuLoyaltyProducts(String siteCode) {
        // Token-less; the site code alone selects the result.
        mClient.getSifuDoubleLoyalty(getHeaders(), siteCode).enqueue(getCallback());
    }
}
