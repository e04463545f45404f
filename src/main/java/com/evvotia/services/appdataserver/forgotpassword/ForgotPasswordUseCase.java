/*
 * Asks the backend to start the forgotten-password flow for a username by sending an authorized
 * asynchronous request, then reports the result to one OnDataReceived callback. The constructor
 * stores the callback and the client. actionTriggerForgotPasswordMail builds the Authorization
 * header and enqueues the call, whose response is typed Void.
 */
package com.evvotia.services.appdataserver.forgotpassword;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordUseCase {

    Context mContext;
    private AppDataClientHybris.OnDataReceived mCallBack;
    AppDataClientHybris mService;
    IAppDataAPIs mClient;
    private static int RESULT_OK=200;
    private static final String AUTHORIZATION="Authorization";
    private static final String BEARER="Bearer";


    public ForgotPasswordUseCase(AppDataClientHybris.OnDataReceived mCallBack, Context context){
        LogUtil.d("CALL-HYBRIS-SERVICE","ForgotPasswordUseCase CONSTRUCTOR");
        this.mContext=context;
        this.mCallBack=mCallBack;
        mService = new AppDataClientHybris();
        mClient=AppDataClientHybris.getClient();
    }



    public void actionTriggerForgotPasswordMail(String username,String token){
        Map<String, String> mapHeaders = new HashMap<>();
        // BEARER has no trailing space, so one is added here: token "abc" gives "Bearer abc".
        mapHeaders.put(AUTHORIZATION,BEARER + " " + token);
        mClient.actionForgottenPasswordTokens(mapHeaders,username).enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only status 200 reaches onDataSuccess; any other HTTP status is reported
                // through onDataFailure.
                if(response.code()==RESULT_OK){
                    // With a Void response type Retrofit parses no content, so the value handed to
                    // onDataSuccess is null.
                    mCallBack.onDataSuccess(response.body());
                } else {
                    // The HTTP status message is passed on, not the error body, unlike the login
                    // use case, which reads the body text.
                    mCallBack.onDataFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }
}
