/*
 * Deletes one entry from a cart on the remote service and reports the outcome through the
 * OnDataReceived callback given to the constructor. deleteCartDetailsUsecase builds the
 * Authorization header from the token and picks the user id from the stored email. It reads site
 * and trade partner values from preferences through the stored Context, then enqueues the call
 * without waiting. Only status 200 counts as success.
 */
package com.evvotia.services.appdataserver.cart.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCartEntryUseCase {
    private final String TAG = DeleteCartEntryUseCase.class.getSimpleName();
    private final static int RESULT_OK = 200;
    private final static int RESULT_BAD_REQUEST = 400;
    private Context mContext;
    private IAppDataAPIs mClient;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private static final String AUTHORIZATION = "Authorization";

    public DeleteCartEntryUseCase(AppDataClientHybris.OnDataReceived callBack, Context context) {
        LogUtil.d(TAG, "DeleteCartEntryUseCase CONSTRUCTOR");
        mContext = context;
        this.mCallBack = callBack;
        mClient = AppDataClientHybris.getClient();
    }

    /**
     * cartId and entryNumber pick the entry, and cartGuid is passed separately. All three are
     * forwarded as given, without checks.
     */
    public void deleteCartDetailsUsecase(String token, String cartGuid, String cartId, String entryNumber) {
        LogUtil.d(TAG,"deleteCartDetailsUsecase:: entryNo:: "+ entryNumber);
        Map<String, String> headers = new HashMap<>();

        headers.put(AUTHORIZATION, "bearer" + " " + token);
        String emailId = PreferenceUtil.getEmailPref(mContext);
        // TextUtils.isEmpty covers both null and "", so when no email is stored the request is
        // sent for the user id "anonymous".
        if (TextUtils.isEmpty(emailId)) {
            emailId = "anonymous";
        } else {
            emailId = PreferenceUtil.getEmailPref(mContext);
        }
        Call<Void> call = mClient.deleteCartEntry(headers, emailId, cartId, entryNumber,
                PreferenceUtil.getBaseSiteCode(mContext), cartGuid,
                String.valueOf(PreferenceUtil.getTradePartnerId(mContext)), "mobile");
        LogUtil.d(TAG,"CALL_DELETE_SERVICE_INSIDE");
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                int responseCode = response.code();
                LogUtil.d(TAG, "CALL_DELETE_SERVICE" + responseCode);
                // 200 reports success; 400 and any other status report a failure.
                if (responseCode == RESULT_OK) {
                    LogUtil.d(TAG, "CALL SERVICE" + responseCode);
                    // The body of a Call<Void> is null, so the success callback receives null.
                    mCallBack.onDataSuccess(response.body());
                } else if (responseCode == RESULT_BAD_REQUEST) {
                    //Error occured
                    LogUtil.d(TAG, "CALL SERVICE RESULT_BAD_REQUEST" + responseCode);
                    try {
                        // A failed read of the error body is only logged, so no callback method
                        // runs for that response.
                        mCallBack.onDataFailure(response.errorBody().string());
                    } catch (IOException exception) {
                        LogUtil.e("UFSAPP", exception.getMessage());
                    }
                } else {
                    // Any other status, even another 2xx such as 204, is reported as a failure
                    // with the bare code as text, e.g. "204".
                    mCallBack.onDataFailure(String.valueOf(responseCode));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogUtil.d(TAG, "onFailure:: " + t.getLocalizedMessage());
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
