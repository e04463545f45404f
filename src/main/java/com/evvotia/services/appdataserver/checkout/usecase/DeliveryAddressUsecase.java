/*
 * Submits a DeliveryAddressRequest for the stored user and hands the server's
 * DeliveryAddressResponse to the callback. callDeliveryAddressUsecase adds a lowercase bearer
 * header and a JSON header. It reads the email, base site and checkout trade partner id from
 * preferences, enqueues the call and returns at once. Only a 201 counts as success; any other
 * status, or a transport failure, reaches onDataFailure as text.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.checkout.model.DeliveryAddressRequest;
import com.evvotia.services.appdataserver.checkout.model.DeliveryAddressResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryAddressUsecase {

    private Context mContext;
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String BEARER = "Bearer";
    private static final String AUTHORIZATION = "Authorization";
    IAppDataAPIs mClient;
    AppDataClientHybris mService;
    /**
     * This use case expects 201 on success, while the delivery notes request expects 200.
     */
    private static final int RESULT_OK = 201;
    private AppDataClientHybris.OnDataReceived mCallBack;

    public DeliveryAddressUsecase(AppDataClientHybris.OnDataReceived mCallBack, Context mContext) {
        LogUtil.d("CALL-SIFU-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        this.mService = new AppDataClientHybris();
        this.mClient = AppDataClientHybris.getClient();
    }

    /**
     * The stored email is passed as it is, with no "anonymous" fallback, so a user email must
     * already be stored. The vendor id comes from getTradePartnerIdForCheckout, not
     * getTradePartnerId.
     */
    public void callDeliveryAddressUsecase(DeliveryAddressRequest sifuRequest, String Token){
        LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE");
        LogUtil.d("CALL-SIFU-SERVICE", "_Checkout_ Delivery");
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, "bearer " + Token);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        // The argument order must match the client method: headers, email, base site, request
        // body, checkout vendor id as text, then "mobile".
        Call<DeliveryAddressResponse> tradePartnerCall = mClient.getDeliveryAddress(headers, PreferenceUtil.getEmailPref(mContext) , PreferenceUtil.getBaseSiteCode(mContext), sifuRequest, String.valueOf(PreferenceUtil.getTradePartnerIdForCheckout(mContext)), "mobile");
        tradePartnerCall.enqueue(new Callback<DeliveryAddressResponse>() {
            @Override
            public void onResponse(Call<DeliveryAddressResponse> call, Response<DeliveryAddressResponse> response) {
                int resultCode = response.code();
                LogUtil.d("CALL-HYBRIS-SERVICE", "_Checkout_Delivery_CALL SERVICE" +resultCode);
                // Only 201 counts as success. Other codes are logged above and reported as failures.
                if (resultCode == RESULT_OK){
                    LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE" + resultCode);
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<DeliveryAddressResponse> call, Throwable t) {
                // Transport failures pass the throwable's message, which may be null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });

    }
}
