/*
 * Sends the billing and payment details for the user's stored cart to the checkout service and
 * reports the outcome through the OnDataReceived callback given at construction. The constructor
 * keeps the context and callback and gets the API client. callPaymentDetailsUsecase then reads the
 * cart id, email, base site code and trade partner id from preferences, builds the authorization
 * and JSON headers, and enqueues the call. Only an HTTP 201 counts as success, and every other
 * reply or transport error ends in onDataFailure.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.checkout.model.PaymentDetailsRequest;
import com.evvotia.services.appdataserver.checkout.model.PaymentDetailsResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Usecase for adding billing address details on payment page
 */
public class PaymentDetailsUsecase {
    AppDataClientHybris mService;
    IAppDataAPIs mClient;
    private Context mContext;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private static final String BEARER = "Bearer";
    /**
     * This endpoint signals created payment details with 201, so a 200 reply takes the failure
     * path here.
     */
    private static final int RESULT_OK = 201;

    /*Headers*/
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";

    public PaymentDetailsUsecase(AppDataClientHybris.OnDataReceived callback, Context context) {
        LogUtil.d("CALL-SIFU-SERVICE","PaymentDetailsUsecase CONSTRUCTOR");
        this.mContext = context;
        this.mCallBack = callback;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    /**
     * Returns as soon as the call is enqueued, and the callback fires later from Retrofit. The
     * isCod flag is forwarded unchanged, and the sifuToken argument supplies only the
     * authorization header.
     */
    public void callPaymentDetailsUsecase(PaymentDetailsRequest request, String sifuToken, boolean isCod) {
        String userCartId = PreferenceUtil.getCartId(mContext);
        LogUtil.d("CALL-HYBRIS-SERVICE","CALL SERVICE cartID::" + userCartId);
        LogUtil.d("CALL-SIFU-SERVICE","_Checkout_Payment_PAYMENT_" + request.toString());
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, "bearer " + sifuToken);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        Call<PaymentDetailsResponse> getRes = mClient.addPaymentDetailsBillingAddress(headers,
                PreferenceUtil.getEmailPref(mContext),
                userCartId,
                PreferenceUtil.getBaseSiteCode(mContext),
                request,
                String.valueOf(PreferenceUtil.getTradePartnerIdForCheckout(mContext)),
                isCod,
                "mobile");
        // Retrofit calls onResponse for every HTTP reply, including error codes, and calls
        // onFailure only when no response was obtained, such as on a network error.
        getRes.enqueue(new Callback<PaymentDetailsResponse>() {
            @Override
            public void onResponse(Call<PaymentDetailsResponse> call, Response<PaymentDetailsResponse> response) {
                int result = response.code();
                LogUtil.d("CALL-HYBRIS-SERVICE","CALL SERVICE_Checkout_Payment" + result);
                if (result == RESULT_OK){
                    mCallBack.onDataSuccess(response.body());
                    return;
                }
                // Any non-201 reply hands the HTTP status message to the caller, not the error
                // body.
                mCallBack.onDataFailure(response.message());
            }

            @Override
            public void onFailure(Call<PaymentDetailsResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
