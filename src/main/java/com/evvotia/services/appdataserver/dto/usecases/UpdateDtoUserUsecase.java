/*
 * Sends an asynchronous profile update request through the shared API client and reports the
 * outcome to one OnDataReceived callback. The constructor captures the callback and Context.
 * updateDTOUser builds the headers, looks up the site code and e-mail through PreferenceUtil, and
 * enqueues the call. The response is then routed: status 200 passes the parsed body to
 * onDataSuccess; any other status passes the numeric code as text to onDataFailure, and so does a
 * transport failure, which passes the throwable's message.
 */
package com.evvotia.services.appdataserver.dto.usecases;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.dto.domain.UpdatedDTOResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateDtoUserUsecase {


    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String AUTHORIZATION="Authorization";
    private static final String BEARER="bearer ";
    private static final String SIFU_TOKEN = "sifuToken";
    private static final int RESULT_OK = 200;
    private static final int RESULT_BAD_REQUEST = 400;
    IAppDataAPIs mClient;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private Context mContext;
    AppDataClientHybris mService;

    public UpdateDtoUserUsecase(AppDataClientHybris.OnDataReceived mCallBack,Context context){
        LogUtil.d("Update DTO user","Update DTO user");
        this.mContext=context;
        this.mCallBack=mCallBack;
        mService = new AppDataClientHybris();
        mClient=AppDataClientHybris.getClient();

    }

    /**
     * Sends the DTO profile update for the stored e-mail: userID is the Hybris access token (sent
     * as "bearer " plus it), content the Sifu token. Only 200 counts as success.
     */
    public void updateDTOUser(String userID,String content){
        // BEARER already ends in a space, so a userID of "abc" gives an Authorization value of
        // "bearer abc".
        Map<String, String> mapHeaders = new HashMap<>();
        mapHeaders.put(AUTHORIZATION, BEARER + userID);
        mapHeaders.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        // The site code and e-mail are looked up each time this method runs, not in the
        // constructor, so values stored between construction and the call are the ones sent.
        mClient.updateDtoUserInHybris(mapHeaders, PreferenceUtil.getBaseSiteCode(mContext), PreferenceUtil.getEmailPref(mContext), content, "mobile").enqueue(new Callback<UpdatedDTOResponse>() {
            @Override
            public void onResponse(Call<UpdatedDTOResponse> call, Response<UpdatedDTOResponse> response) {
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    // Only the status reaches the callback: a 404 arrives as the text "404",
                    // without the error body.
                    mCallBack.onDataFailure(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<UpdatedDTOResponse> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }


}
