/*
 * Runs a multiple-product search through the shared Retrofit client and turns the HTTP outcome
 * into calls on the OnDataReceived callback given to the constructor.
 * getMultipleProductSearchResults only enqueues the request, so the result arrives later through
 * onDataSuccess or onDataFailure. Failures are reported as strings: "true" for an empty result,
 * "404" for any other status, or the exception message.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.usecase;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.products.MultipleSearch.Model.Promotiondetailsproducts;
import com.evvotia.services.appdataserver.register.model.RegistrationRequestModel;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionDetailUsecase {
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
    public PromotionDetailUsecase(AppDataClientHybris.OnDataReceived<Promotiondetailsproducts> mCallBack) {
        this.mCallBack = mCallBack;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    /**
     * The mAccessToken parameter shadows the field of the same name, so the field is never set.
     * mOffsetString is trimmed, so it must not be null, and the fields level is always sent as
     * "FULL".
     */
    public void getMultipleProductSearchResults(String customerId, String mOffsetString, String mBaseSite, String mAccessToken, String mVendorID, String mVendorAddressID, String mCurrentPage) {

        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, BEARER + " " + mAccessToken);

        mClient.getMultipleProductsSearch(headers, customerId, mBaseSite, mOffsetString.trim(), mVendorID, mVendorAddressID, "FULL", mCurrentPage ).enqueue(new Callback<Promotiondetailsproducts>() {
            @Override
            public void onResponse(Call<Promotiondetailsproducts> call, Response<Promotiondetailsproducts> response) {
                int statusCode = response.code();
                // The empty-list check must come before the plain 200 branch; otherwise an empty
                // result would be delivered as success. For example, status 200 with zero product
                // details leads to onDataFailure("true").
                if(statusCode == RESULT_OK && response.body().getProductsSearchDetails().size() == 0){
                    mCallBack.onDataFailure("true");
                }else if(statusCode == RESULT_OK){
                    mCallBack.onDataSuccess(response.body());
                }else {
                    // Every status other than 200, such as 500 or 401, is reported as "404", so
                    // the real code is not passed on.
                    mCallBack.onDataFailure("404");
                }

            }

            @Override
            public void onFailure(Call<Promotiondetailsproducts> call, Throwable t) {

                // Transport or parsing errors end up here; Throwable.getMessage() may be null, so
                // the callback can receive null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

}
