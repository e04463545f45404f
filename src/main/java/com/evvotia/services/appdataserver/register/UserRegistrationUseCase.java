/*
 * Sends one user registration request and reports the result through a callback. The constructor
 * stores the request model, access token and callback and takes the shared API client. callService
 * then builds bearer and JSON headers and enqueues the call asynchronously. A 201 reply goes to
 * onDataSuccess; any other reply or a transport failure goes to onDataFailure with a message.
 */
package com.evvotia.services.appdataserver.register;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.register.model.RegistrationRequestModel;
import com.evvotia.services.appdataserver.register.model.RegistrationResponseModel;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegistrationUseCase {

    private String mAccessToken;
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer";
    /**
     * Raw callback type; success hands it the parsed RegistrationResponseModel, failure a String.
     */
    private AppDataClientHybris.OnDataReceived mCallBack;
    private RegistrationRequestModel registrationRequestModel;
    /**
     * Only 201 counts as success; a 200 or any other code takes the failure path.
     */
    private static final int USER_CREATED = 201;
    IAppDataAPIs mClient;
    public UserRegistrationUseCase(RegistrationRequestModel registrationRequestModel,String mAccessToken, AppDataClientHybris.OnDataReceived<Object> mCallBack) {
        LogUtil.d("CALL-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        this.registrationRequestModel = registrationRequestModel;
        this.mCallBack = mCallBack;
        mClient = AppDataClientHybris.getClient();
        this.mAccessToken = mAccessToken;
    }

    public void callService(String siteId) {
        // The request model carries the password, so it is not written to the log
        LogUtil.d("CALL-REGISTRATION", "CALL SERVICE");
        Map<String, String> headers = new HashMap<>();
        // The value is "Bearer " plus the token; a null token becomes the text "Bearer null".
        headers.put(AUTHORIZATION, BEARER + " " + mAccessToken);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        // The channel argument is always "mobile".
        Call<RegistrationResponseModel> call = mClient.registerUser(headers, registrationRequestModel, siteId, "mobile");
        call.enqueue(new Callback<RegistrationResponseModel>() {
            @Override
            public void onResponse(Call<RegistrationResponseModel> call, Response<RegistrationResponseModel> response) {
                int statusChallenge = response.code();
                LogUtil.d("CALL-REGISTRATION", "ON-RESPONSE:" + response.body());
                // On 201 the body goes to the callback as parsed, and it may still be null if the
                // reply had no body.
                if (statusChallenge == USER_CREATED) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    try {
                        if (response.errorBody() != null) {
                            // The error body can be read only once, so its text is taken here and
                            // handed on directly.
                            mCallBack.onDataFailure(response.errorBody().string());
                        } else {
                            mCallBack.onDataFailure(response.message());
                        }
                    } catch (IOException e) {
                        LogUtil.e("UFSAPP", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponseModel> call, Throwable t) {
                LogUtil.d("CALL-REGISTRATION", "ON-onFailure:" + t.getMessage());
                // getMessage() can be null, and in that case null is what reaches onDataFailure.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
