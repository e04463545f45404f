/*
 * Places an order for a cart through one of two overloads and turns the HTTP result into either a
 * success body or a failure string for the OnDataReceived callback. Both overloads build the same
 * bearer and JSON headers, send the email and cart id from the PlaceOrderRequest plus the base
 * site code from preferences, and accept only 201 as success. The PlaceOrderRequestBody overload
 * reports failures as status text. The PlaceOrderRequestForTurkey overload also sends the stored
 * sifu token, payment mode and trade partner id, and it reports the server's error text through
 * readErrorBody.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;

import com.google.gson.Gson;
import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.checkout.model.PlaceOrderRequest;
import com.evvotia.services.appdataserver.checkout.model.PlaceOrderRequestBody;
import com.evvotia.services.appdataserver.checkout.model.PlaceOrderResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.models.placeorder.PlaceOrderErrorForTurkey;
import com.raldeto.webshop.models.placeorder.PlaceOrderRequestForTurkey;
import com.raldeto.webshop.models.placeorder.PlaceOrderResponseForTurkey;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Usecase for placing an order
 */
public class PlaceOrderUsecase {
    AppDataClientHybris mService;
    IAppDataAPIs mClient;
    private Context mContext;
    private AppDataClientHybris.OnDataReceived mCallBack;
    /**
     * The trailing space matters, because plain concatenation with the token must yield "Bearer
     * <token>".
     */
    private static final String BEARER = "Bearer ";
    private static final int RESULT_OK = 201;

    /**
     * Both overloads check for 400 before any other code and report it as the fixed string
     * "FAILED".
     */
    private static final int RESULT_ERROR = 400;

    /*Headers*/
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";


    public PlaceOrderUsecase(AppDataClientHybris.OnDataReceived mCallBack, Context context) {
        this.mContext = context;
        this.mCallBack = mCallBack;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    /**
     * Only the PlaceOrderRequestForTurkey overload checks for 402. The other overload falls
     * through to its generic branch and reports it as "402".
     */
    private static final int CARD_DETAILS_ERROR = 402;
    private static final int CARD_DETAILS_ERROR_409 = 409;

    /**
     * Failures carry the status code as text so callers can branch on it. For example, a 500 reply
     * yields "500", and a transport error yields the exception message.
     */
    public void callPlaceUsecase(PlaceOrderRequest request, String sifuToken, PlaceOrderRequestBody requestBody) {
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, BEARER + sifuToken);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        Call<PlaceOrderResponse> getRes = mClient.placeOrder(headers,
                request.getEmail(),
                PreferenceUtil.getBaseSiteCode(mContext),
                request.getCartId(),
                "mobile",
                requestBody);
        getRes.enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                int result = response.code();
                if (result == RESULT_OK){
                    mCallBack.onDataSuccess(response.body());
                    return;
                }
                if (result == RESULT_ERROR){
                    mCallBack.onDataFailure("FAILED");
                    return;
                }
                // The 501, 401 and 409 branches each report their own number as a string, which is
                // the same result the final branch gives. Any other code, such as 404, becomes
                // "404".
                if (result == 501){
                    mCallBack.onDataFailure("501");
                } else if (result == 401) {
                    mCallBack.onDataFailure("401");
                }else if (result == CARD_DETAILS_ERROR_409){
                    mCallBack.onDataFailure("409"); // card details error
                } else {
                    mCallBack.onDataFailure(String.valueOf(result));
                }
            }

            @Override
            public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Besides the sifuToken argument used in the header, this placeOrder call also receives the
     * token stored in preferences, together with the payment mode taken from the request body.
     */
    public void callPlaceUsecase(PlaceOrderRequest request, String sifuToken, PlaceOrderRequestForTurkey requestBodyTurkey) {
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, BEARER + sifuToken);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        Call<PlaceOrderResponseForTurkey> getRes = mClient.placeOrder(headers,
                request.getEmail(),
                PreferenceUtil.getBaseSiteCode(mContext),
                request.getCartId(),
                PreferenceUtil.getSifuToken(mContext),
                requestBodyTurkey.getPaymentMode(),
                requestBodyTurkey,
                String.valueOf(PreferenceUtil.getTradePartnerIdForCheckout(mContext)),
                "mobile");
        getRes.enqueue(new Callback<PlaceOrderResponseForTurkey>() {
            @Override
            public void onResponse(Call<PlaceOrderResponseForTurkey> call, Response<PlaceOrderResponseForTurkey> response) {
                int result = response.code();
                if (result == RESULT_OK){
                    mCallBack.onDataSuccess(response.body());
                    return;
                }
                if (result == RESULT_ERROR){
                    mCallBack.onDataFailure("FAILED");
                    return;
                }
                if (result == 501){
                    mCallBack.onDataFailure("501");
                } else if (result == 401) {
                    mCallBack.onDataFailure("401");
                }else if (result == CARD_DETAILS_ERROR || result == CARD_DETAILS_ERROR_409){
                    String errorText = readErrorBody(response);
                    PlaceOrderErrorForTurkey orderError = new Gson().fromJson(errorText, PlaceOrderErrorForTurkey.class);
                    if (orderError != null && orderError.getError() != null){
                        mCallBack.onDataFailure(orderError.getError().getErrorMessage());
                    }else{
                        mCallBack.onDataFailure(errorText);
                    }
                }else{
                    // Other codes report the raw error body text, not the status number that the
                    // first overload gives.
                    mCallBack.onDataFailure(readErrorBody(response));
                }
            }

            @Override
            public void onFailure(Call<PlaceOrderResponseForTurkey> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Returns the error body as a string, or the IOException message if reading fails. The body
     * stream can be consumed only once, which is why the 402/409 branch reads it a single time
     * into errorText.
     */
    private static String readErrorBody(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return e.getMessage();
        }
    }
}
