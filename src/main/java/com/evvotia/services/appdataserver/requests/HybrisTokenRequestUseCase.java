/*
 * Requests an OAuth access token, either from a fixed token URL or using the client id, secret and
 * grant type in a HybrisTokenRequestModel. The result goes to the callback given at construction.
 * Both paths use the shared AppDataClientHybris proxy and the same response handling.
 */
package com.evvotia.services.appdataserver.requests;

import android.content.Context;

import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HybrisTokenRequestUseCase {
    IAppDataAPIs mClient;
    AppDataClientHybris mService;
    /**
     * Compared with response.code(). Any other status, including other 2xx codes such as 201,
     * counts as a failure.
     */
    private static int RESULT_OK = 200;
    private HybrisTokenRequestModel mHybrisRequestModel;

    private AppDataClientHybris.OnDataReceived mCallBack;
    Context mContext;

    public HybrisTokenRequestUseCase(AppDataClientHybris.OnDataReceived callBack, Context mContext) {
        LogUtil.d("CALL-HYBRIS-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        this.mContext = mContext;
        this.mCallBack = callBack;
        // The public constructor builds a separate AppDataClientHybris with its own OkHttp client,
        // while mClient below comes from the singleton.
        this.mService = new AppDataClientHybris();
        this.mClient = AppDataClientHybris.getClient();
    }

    /**
     * When staticToken is true the model argument is not read and may be null. When it is false
     * the model must be non-null, because its three getters are called.
     */
    public void getHybrisToken(final HybrisTokenRequestModel hybrisRequestModel, boolean staticToken) {

        Call<HybrisAccessTokenResponseModel> hybrisTokenApi;
        if (staticToken) {
            // The whole URL string, base included, is handed to getHybrisTokenFromURL, with client
            // credentials and grant type in the query string.
            String accessToken = AppConstants.HYBRIS_BASE_URL +
                    "/authorizationserver/oauth/token?client_id=android&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials";
            hybrisTokenApi = this.mClient.getHybrisTokenFromURL(accessToken);
        } else {
            hybrisTokenApi = this.mClient.getHybrisToken(hybrisRequestModel.getClient_id(), hybrisRequestModel.getClient_secret(), hybrisRequestModel.getGrant_type());

        }
        hybrisTokenApi.enqueue(new Callback<HybrisAccessTokenResponseModel>() {
            @Override
            public void onResponse(final Call<HybrisAccessTokenResponseModel> call, final Response<HybrisAccessTokenResponseModel> response) {
                final int code = response.code();

                // Only HTTP 200 reaches onDataSuccess, and its body can be null. Any other HTTP
                // code reaches onDataFailure with the status code and message.
                if (code == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("HTTP " + code + " " + response.message());
                }
            }

            @Override
            public void onFailure(final Call<HybrisAccessTokenResponseModel> call, final Throwable t) {
                // Transport and conversion errors arrive here, and the message passed on can be
                // null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });


    }

}
