/*
 * Sets the payment mode on a cart through the checkout service and reports the result to the
 * OnDataReceived callback passed in at construction. The email, cart and delivery mode come from
 * the SetupPaymentRequest, while the base site code and trade partner id come from preferences.
 * The call expects no response body, so success is judged by status code alone.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.checkout.model.SetupPaymentRequest;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPaymentModeUsecase {

    AppDataClientHybris mService;
    IAppDataAPIs mClient;
    private Context mContext;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private static final String BEARER = "Bearer";
    /**
     * This endpoint answers 200 on success, unlike the payment-details and place-order calls,
     * which expect 201.
     */
    private static final int RESULT_OK = 200;

    /*Headers*/
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";

    public SetPaymentModeUsecase(AppDataClientHybris.OnDataReceived callback, Context context) {
        LogUtil.d("CALL-SIFU-SERVICE","SetPayment Mode CONSTRUCTOR");
        this.mContext = context;
        this.mCallBack = callback;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    public void callSetPayment(SetupPaymentRequest request, String sifuToken) {
        LogUtil.d("CALL-HYBRIS-SERVICE","CALL SERVICE");
        LogUtil.d("CALL-SIFU-SERVICE","_Checkout_setPayment");
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, "bearer " + sifuToken);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        // The Void response type means no body is parsed. Retrofit delivers only the status and
        // headers.
        Call<Void> getRes = mClient.setupPaymentModeForCart(
                headers,
                request.getUserEmail(),
                request.getUserCart(),
                PreferenceUtil.getBaseSiteCode(mContext),
                request.getDeliveryMode(),
                String.valueOf(PreferenceUtil.getTradePartnerIdForCheckout(mContext)),
                "mobile");
        getRes.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                int result = response.code();
                LogUtil.d("CALL-SIFU-SERVICE","_Checkout_setPayment" + result);
                if (result == RESULT_OK){
                    // The whole Response object goes to the callback, not its body, because a Void
                    // response has no body to pass.
                    mCallBack.onDataSuccess(response);
                    return;
                }
                // Any status other than 200 is reported as its number in text, for example "403".
                // Transport errors pass the exception message instead.
                mCallBack.onDataFailure(String.valueOf(result));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
