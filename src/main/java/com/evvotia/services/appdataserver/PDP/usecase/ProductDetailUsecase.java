package com.evvotia.services.appdataserver.PDP.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.PDP.model.ProductDetailFullResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class consumes the service call to get product information.
 */
public class ProductDetailUsecase {

    private AppDataClientHybris.OnDataReceived mCallBack;
    private Context mContext;
    AppDataClientHybris mService;
    IAppDataAPIs mClient;

    /**
     * Builds its own AppDataClientHybris, but requests go through the client from the static
     * getClient(). The Context is kept for preference reads on each call.
     */
    public ProductDetailUsecase(AppDataClientHybris.OnDataReceived pCallBack, Context pContext) {

        LogUtil.d("CALL-SIFU-SERVICE", "PaymentDetailsUsecase CONSTRUCTOR");
        mContext = pContext;
        mCallBack = pCallBack;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    private static final String BEARER = "Bearer";
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final int RESULT_OK = 200;
    /****
     * * This method consumes the service call to fetch the full product details
     * @param pHybrisId -- access token sent in the Authorization header
     * @param pApkBundle -- first path value passed to the product details API
     * @param pHybrisAnusonym -- user id, "anonymous" when empty
     * @param pProductCode -- productCode of the requested product
     * @param catalogVersion -- catalog version passed to the API
     */
    public void callProductDetailUsecase(String pHybrisId, String pApkBundle, String pHybrisAnusonym,
                                               String pProductCode, String catalogVersion) {

        LogUtil.d("CALL-HYBRIS-SERVICE", "callProductDetailUsecase() productId::" + pProductCode);
        Map<String, String> headerOptions = new HashMap<String, String>();
        // The token is concatenated as is: a null token yields "bearer null" and an empty one
        // "bearer ".
        headerOptions.put(AUTHORIZATION, "bearer " + pHybrisId);
        headerOptions.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        String userId;
        if(TextUtils.isEmpty(pHybrisAnusonym)){
            userId = "anonymous";
        }else{
            userId = pHybrisAnusonym;
        }

        final String childTradePartnerId = String.valueOf(PreferenceUtil.getChildTradePartnerId(mContext ));

        Call<ProductDetailFullResponse> call = null;

        // The personalized-price endpoint is used only when feature "12" is on and a stored user
        // id exists. getUserId must not return null here, or isEmpty throws.
        if(PreferenceUtil.isFeatureEnabled(mContext,"12") && !PreferenceUtil.getUserId(mContext).isEmpty()){
                final String uspTradePartnerId = String.valueOf(PreferenceUtil.getTradePartnerId(mContext));
                // Argument order differs between the two endpoints: here the trade partner ids
                // come before "FULL", and in getProductDetails they come after it.
                call = mClient.getProductDetailsWithPersonalizedPrice(headerOptions, pApkBundle, userId, pProductCode,
                        uspTradePartnerId, childTradePartnerId, "FULL", catalogVersion, "mobile");

        }
        else {
            final String hybrisTradePartnerId = String.valueOf(PreferenceUtil.getTradePartnerId(mContext ));
            call = mClient.getProductDetails(headerOptions, pApkBundle, userId, pProductCode, "FULL", hybrisTradePartnerId, childTradePartnerId, catalogVersion, "mobile");
        }
        // This call is asynchronous, so the method returns before either callback runs. Retrofit
        // on Android delivers the callbacks on the main thread.
        call.enqueue(new Callback<ProductDetailFullResponse>() {
            @Override
            public void onResponse(Call<ProductDetailFullResponse> call, Response<ProductDetailFullResponse> response) {
                // Only 200 counts as success. Any other code is reported through onDataFailure
                // with the HTTP status message.
                if (response.code() == RESULT_OK) {
                    // notify the callback with the parsed response
                    mCallBack.onDataSuccess(response.body());
                } else {
                    LogUtil.d("ProductDetailUsecase", "Error in getting the response!!! in else part" +response.errorBody());
                    mCallBack.onDataFailure(response.message());
                }
            }

            // Network and conversion failures land here. t.getMessage() can be null, and
            // onDataFailure then receives null.
            @Override
            public void onFailure(Call<ProductDetailFullResponse> call, Throwable t) {
                // notify the callback with the failure message
                mCallBack.onDataFailure(t.getMessage());
                LogUtil.d("ProductDetailUsecase", "Product Not Found: " +t.getLocalizedMessage());
            }
        });
    }

}
