/*
 * Changes the quantity of one cart entry on the remote service and reports the outcome through the
 * OnDataReceived callback given to the constructor. updateCartDetailsUsecase forms the
 * Authorization header and substitutes "anonymous" for a missing stored email. It reads site and
 * trade partner values from preferences through the stored Context, then enqueues the call. On 200
 * the callback gets the parsed AddProductResponse. Other outcomes reach onDataFailure with text
 * whose form depends on the status.
 */
package com.evvotia.services.appdataserver.cart.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.checkout.model.AddProductResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateCartUseCase {
    private final static int RESULT_OK = 200;
    private final static int RESULT_BAD_REQUEST = 400;
    private Context mContext;
    IAppDataAPIs mClient;
    AppDataClientHybris mService;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private static final String AUTHORIZATION = "Authorization";

    public UpdateCartUseCase(AppDataClientHybris.OnDataReceived callBack, Context context) {
        LogUtil.d("CALL-SIFU-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        mContext = context;
        this.mCallBack = callBack;
        this.mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    /**
     * quantity is forwarded as text without parsing or range checks, and the method returns before
     * the server replies.
     */
    public void updateCartDetailsUsecase(String token, String cartGuid, String cartId, String entryNumber, String quantity) {
        LogUtil.d("UpdateCartUseCase","updateCartDetailsUsecase:: qty:: "+quantity + " entryNo:: "+entryNumber);
        Map<String, String> headers = new HashMap<>();

        headers.put(AUTHORIZATION, "bearer" + " " + token);
        String emailId = PreferenceUtil.getEmailPref(mContext);
        // A null email and an empty email both count as missing, giving the user id "anonymous".
        if(TextUtils.isEmpty(emailId)){
            emailId = "anonymous";
        } else {
            emailId = PreferenceUtil.getEmailPref(mContext);
        }
        Call<AddProductResponse> call = mClient.updateCartEntries(headers, emailId, cartId, entryNumber,
                PreferenceUtil.getBaseSiteCode(mContext),quantity, cartGuid,
                String.valueOf(PreferenceUtil.getTradePartnerId(mContext)), "mobile");

        call.enqueue(new Callback<AddProductResponse>() {
            @Override
            public void onResponse(Call<AddProductResponse> call, Response<AddProductResponse> response) {
                int responseCode = response.code();
                LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE" + responseCode);
                if (responseCode == RESULT_OK) {
                    LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE" + responseCode);
                    mCallBack.onDataSuccess(response.body());
                } else if (responseCode == RESULT_BAD_REQUEST) {
                    //Error occured
                    LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE RESULT_BAD_REQUEST" + responseCode);
                    // The failure text is the string "true" or "false". It says whether
                    // the error body text contains "Cannot find user". It is not the error body
                    // text.
                    String errorText = "";
                    // If the read throws, errorText keeps its initial "" and the failure text
                    // becomes "false". An error body such as {"message":"Cannot find user"} gives
                    // "true".
                    try {
                        errorText = response.errorBody().string();
                    } catch (IOException e) {
                        LogUtil.d("CALL-HYBRIS-SERVICE", "errorBody read failed: " + e.getMessage());
                    }
                    mCallBack.onDataFailure(String.valueOf(errorText.contains("Cannot find user")));
                } else {
                    // Every status other than 200 and 400, e.g. 500, reports the fixed text "BAD
                    // REQUEST" rather than the code.
                    mCallBack.onDataFailure("BAD REQUEST");
                }
            }

            @Override
            public void onFailure(Call<AddProductResponse> call, Throwable t) {
                LogUtil.d("CartProductUsecase","onFailure:: "+t.getLocalizedMessage());
                // Reached when no HTTP response arrived; the Throwable's message is passed on and
                // may be null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
