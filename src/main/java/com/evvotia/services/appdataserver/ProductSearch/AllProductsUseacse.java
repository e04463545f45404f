/*
 * Sends one asynchronous product listing request through the shared API client and passes the
 * parsed ProductResponse, or an error message, to the callback given to the constructor. The
 * constructor must run first, because it sets both the callback and the client that
 * getALLProductsSearchResult uses. Each call enqueues exactly one request, and the result arrives
 * later through onResponse or onFailure, never as a return value.
 */
package com.evvotia.services.appdataserver.ProductSearch;

import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.products.PLP.model.ProductResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllProductsUseacse {
    private static final int RESULT_OK = 200;
    private static final String AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private String mAccessToken;

    IAppDataAPIs mClient;
    private AppDataClientHybris.OnDataReceived mCallBack;
    AppDataClientHybris mService;

    public AllProductsUseacse(AppDataClientHybris.OnDataReceived<ProductResponse> callBack) {
        mCallBack = callBack;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    public void getALLProductsSearchResult(String accessToken, String userPreferredBaseStore, final int pageNumber1, int pageLimit, final String categoryId, String uid, String sort, String fields, String category) {
        Map<String, String> header = new HashMap<>();
        // The header value is the literal "bearer " followed by the token, so token abc123 gives
        // "bearer abc123".
        header.put(AUTHORIZATION, "bearer " + accessToken);

        // TextUtils.isEmpty is true for both null and "", so either one is sent as "anonymous".
        if (TextUtils.isEmpty(uid)) {
            uid = "anonymous";
        }
        String currentPage = "FULL";

        // The fixed values "FULL" and "mobile" go with every request, and the paging arguments are
        // passed through unchanged.
        Call<ProductResponse> call = mClient.getAllsearchProducts(header, userPreferredBaseStore, uid, currentPage, pageNumber1, pageLimit, categoryId, sort, fields, category, "mobile");
        call.enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                // The request URL is logged for every response, whatever its status.
                LogUtil.d("all products url ", call.request().url() + "");
                // Any status other than 200 is reported through onDataFailure.
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                // This runs for transport or parsing failures, and t.getMessage() can be null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
