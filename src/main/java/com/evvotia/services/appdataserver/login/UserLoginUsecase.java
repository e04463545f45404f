/*
 * Logs a user in by posting a QueryLoginV2 model, with an access token and base-site id, through
 * the shared API client and handing the outcome to an OnDataReceived callback. All inputs are
 * fixed in the constructor, so each callLoginService call sends the same request. Status 200
 * delivers the parsed LoginResponseModel. Any other status delivers the raw error body text, and a
 * transport failure delivers the throwable's message.
 */
package com.evvotia.services.appdataserver.login;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.app.commerce.query.LoginResponseModel;
import com.raldeto.webshop.app.commerce.query.QueryLoginV2;
import com.raldeto.webshop.utils.LogUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLoginUsecase {

    private QueryLoginV2 registrationRequestModel;
    private IAppDataAPIs mClient;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private String mAccessToken;
    private String mBaseSiteId;
    private static final String AUTHORIZATION="Authorization";
    private static final String BEARER="Bearer";

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";

    /**
     * bearToken is sent in the header as "Bearer <token>". baseSiteId and the model are passed to
     * loginUser unchanged, together with the fixed value "mobile".
     */
    public UserLoginUsecase(QueryLoginV2 registrationRequestModel, String bearToken, String baseSiteId, AppDataClientHybris.OnDataReceived<LoginResponseModel>  callback){
        LogUtil.d("CALL-SERVICE","UserRegistrationUseCase CONSTRUCTOR");
        this.registrationRequestModel=registrationRequestModel;
        this.mCallBack=callback;
        this.mBaseSiteId=baseSiteId;
        mClient=AppDataClientHybris.getClient();
        this.mAccessToken=bearToken;
    }

    public void callLoginService(){
        LogUtil.d("CALL-LOGIN","CALL SERVICE:"+registrationRequestModel.toString());
        Map<String, String> mapHeaders = new HashMap<>();
        mapHeaders.put(AUTHORIZATION,BEARER + " " + mAccessToken);
        mapHeaders.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        mClient.loginUser(mapHeaders,registrationRequestModel,mBaseSiteId,"mobile").enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                int responseCode=response.code();
                LogUtil.d("CALL-LOGIN","ON-RESPONSE:"+responseCode);
                // HTTP_OK is exactly 200, so other 2xx codes such as 201 take the failure branch.
                if(responseCode==HttpURLConnection.HTTP_OK){
                    mCallBack.onDataSuccess(response.body());

                }else{
                    try {
                        // The error body is read in full as text. If reading it throws an
                        // IOException, the exception is logged under "UFSAPP" and no callback
                        // method is called for this response.
                        mCallBack.onDataFailure(response.errorBody().string());
                    } catch (IOException e) {
                        LogUtil.e("UFSAPP", e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                LogUtil.d("CALL-LOGIN","ON-onFailure:"+t.getMessage());
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }



}
