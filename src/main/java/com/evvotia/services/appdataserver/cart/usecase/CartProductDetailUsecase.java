/*
 * Requests one cart's details from the remote service and reports the outcome through the
 * OnDataReceived callback given to the constructor. The constructor stores the callback and the
 * Context and takes the API client from AppDataClientHybris.getClient(). callCartDetailsUsecase
 * builds the headers, reads user and site values from preferences through that Context, and
 * enqueues the call. It returns before the request finishes. The reply reaches onDataSuccess with
 * the parsed body on status 200, or onDataFailure with error text on any other status or on a
 * transport failure.
 */
package com.evvotia.services.appdataserver.cart.usecase;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.cart.model.CartDetailsResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartProductDetailUsecase {
    private final static int RESULT_OK = 200;
    private final static int RESULT_BAD_REQUEST = 400;
    /**
     * Read for preference values each time a call is built.
     */
    private Context mContext;
    IAppDataAPIs mClient;
    AppDataClientHybris mService;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private static final String AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer";
    private final static String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";

    public CartProductDetailUsecase(AppDataClientHybris.OnDataReceived callBack, Context context) {
        LogUtil.d("CALL-SIFU-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        mContext = context;
        this.mCallBack = callBack;
        this.mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    public void callCartDetailsUsecase(String token, String cartGuid) {
        LogUtil.d("CartProductUsecase","callCartDetailsUsecase::");
        Map<String, String> headers = new HashMap<>();

        // The scheme is sent in lowercase, so a token "abc" gives the header value "bearer abc".
        headers.put(AUTHORIZATION, "bearer" + " " + token);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);

        // Preferences are read on each call, so a change there applies to the next request. The
        // trade partner id is turned to text with String.valueOf, and the last argument is the
        // fixed value "mobile".
        Call<CartDetailsResponse> call = mClient.getCartDetails(headers, PreferenceUtil.getEmailPref(mContext),
                PreferenceUtil.getBaseSiteCode(mContext),cartGuid, PreferenceUtil.getDefaultLanguage(mContext),
                String.valueOf(PreferenceUtil.getTradePartnerId(mContext)), "mobile");

        call.enqueue(new Callback<CartDetailsResponse>() {
            @Override
            public void onResponse(Call<CartDetailsResponse> call, Response<CartDetailsResponse> response) {
                int responseCode = response.code();
                LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE" + responseCode);
                // 200 reaches onDataSuccess; any other status reaches onDataFailure.
                if (responseCode == RESULT_OK) {
                    LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE" + responseCode);
                    mCallBack.onDataSuccess(response.body());
                } else {
                    //Error occured
                    LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE RESULT_BAD_REQUEST" + responseCode);
                    try {
                        // Prefers the error body text and falls back to the HTTP reason phrase
                        // when there is no body. If reading the body throws, the exception is only
                        // logged and neither callback method runs.
                        mCallBack.onDataFailure(response.errorBody() != null
                                ? response.errorBody().string() : response.message());
                    }catch (IOException exception){
                        LogUtil.e("UFSAPP", exception.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CartDetailsResponse> call, Throwable t) {
                LogUtil.d("CartProductUsecase","onFailure:: "+t.getLocalizedMessage());
                // Reached when no HTTP response arrived; the Throwable's message is passed on and
                // may be null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
