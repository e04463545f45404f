/*
 * Fetches product list pages from the commerce search endpoint and reports each result to the
 * OnDataReceived callback given to the constructor. callAPICategoryProducts searches by category
 * id, while callAPIFilteredCategoryProducts sends a ready-made filter query. Both build the full
 * request URL, add an Authorization header with the access token, read language and vendor ids
 * from preferences through the given Context, and enqueue an asynchronous Retrofit call. An empty
 * customer id is replaced by "anonymous".
 */
package com.evvotia.services.appdataserver.products.PLP.usecases;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.products.PLP.model.ProductResponse;
import com.evvotia.services.appdataserver.register.model.RegistrationRequestModel;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLPUsecase {
    private static final String BEARER = "Bearer";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String AUTHORIZATION = "Authorization";
    private static final int RESULT_OK = 200;


    private AppDataClientHybris.OnDataReceived mCallBack;
    private String mAccessToken;

    private RegistrationRequestModel registrationRequestModel;

    IAppDataAPIs mClient;

    AppDataClientHybris mService;
    public PLPUsecase(AppDataClientHybris.OnDataReceived<ProductResponse> mCallBack){
        this.mCallBack = mCallBack;
        this.mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    public void callAPICategoryProducts(String customerId,
                                        String mBaseSiteId,
                                        String mSelectedCategoryId,
                                        int from,
                                        int to,
                                        String accessToken,
                                        Context mContext) {
        // Stays empty for category "1", so the URL ends with "?query=" and nothing after it; any
        // other id gives ":category:" plus the encoded id.
        String query = "";
        LogUtil.d("FILTER-CATEGORY", "before:" + mSelectedCategoryId);
        // Only the encoded id goes into the URL, but the check against "1" uses the raw
        // mSelectedCategoryId, which therefore must not be null.
        String mEncodedCategoryID = AppUtils.getEncodedCategoryId(mSelectedCategoryId);
        if (!mSelectedCategoryId.equals("1"))
            query = ":category:" + mEncodedCategoryID;

        // TextUtils.isEmpty treats null and "" the same, so both fall back to "anonymous" in the
        // users path segment.
        if (TextUtils.isEmpty(customerId)) {
            customerId = "anonymous";
        }
        LogUtil.d("FILTER-CATEGORY", "after:" + query);
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, "bearer " + accessToken);
        // The from and to values become currentPage and pageSize. For example, from=2 and to=20
        // gives "&currentPage=2&pageSize=20", so to is a page size, not an end index.
        String mCategoryUrl = "https://api.webshop.example/commercewebservices/v2/" + mBaseSiteId + "/users/" + customerId + "/search" +
                "?query=" + query +
                "&fields=FULL" +
                "&currentPage=" + from +
                "&pageSize=" + to +
                "&lang=" + PreferenceUtil.getLanguagesPref(mContext) +
                "&vendorId=" + PreferenceUtil.getTradePartnerId(mContext) +
                "&vendorAddressId=" + PreferenceUtil.getChildTradePartnerId(mContext) + "&client=mobile";
        LogUtil.d("CATEGORY-URL", "URL:" + mCategoryUrl);
        mClient.getProductListForCategory(headers, mCategoryUrl).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                LogUtil.w("PLP_RESULTS", "PLP_RESULTS" + response);
                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // goes to the error branch.
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    try {
                        // Passes the server's raw error body text on to the callback; an OkHttp
                        // body can be read only once, so it is not available again after this.
                        mCallBack.onDataFailure(response.errorBody().string());
                    } catch (IOException e) {
                        // Reached only when reading the error body fails, in which case the
                        // callback gets the read error's message instead of the server text.
                        mCallBack.onDataFailure(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {

                // Network or conversion errors arrive here, and getMessage() may be null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * mSelectedFilterID goes into the URL as given after "?query=", without the category encoding
     * applied by callAPICategoryProducts, so the caller must pass it already in query form.
     */
    public void callAPIFilteredCategoryProducts(String customerId,
                                                String mBaseSiteId,
                                                String accessToken,
                                                String mSelectedFilterID,
                                                int from,
                                                int to,
                                                Context mContext,
                                                String facetId,
                                                String facetValueID) {
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, "bearer " + accessToken);
        if (TextUtils.isEmpty(customerId)) {
            customerId = "anonymous";
        }
        // page size is fixed at 10 here
        String mCategoryUrl = "https://api.webshop.example/commercewebservices/v2/" + mBaseSiteId + "/users/" + customerId + "/search" + "?query=" + mSelectedFilterID + "&fields=FULL" + "&currentPage=" + from + "&pageSize=10" + "&lang=" + PreferenceUtil.getLanguagesPref(mContext) + "&vendorId=" + PreferenceUtil.getTradePartnerId(mContext) + "&vendorAddressId=" + PreferenceUtil.getChildTradePartnerId(mContext) + "&client=mobile";
        LogUtil.d("FILTER-URL", "URL:" + mCategoryUrl);
        mClient.getFilteredProductListForCategoryWithURL(headers, mCategoryUrl).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                LogUtil.w("PLP_RESULTS", "FILTER_PLP_RESULTS" + response);
                // On a non-200 status this method reports response.message(), the HTTP reason
                // phrase, not the error body text that callAPICategoryProducts sends.
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {

                // Same handling as the category request: the throwable's message, which may be
                // null, goes to onDataFailure.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
