package com.evvotia.services.appdataserver.dto.usecases;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;

/**
 * Holds the callback and context for a DTO user update; the client comes from the static
 * getClient() once, when the object is built.
 */
public class UpdateDtoUserUsecase {


    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String AUTHORIZATION="Authorization";
    private static final String BEARER="bearer ";
    private static final String SIFU_TOKEN = "sifuToken";
    private static final int RESULT_OK = 200;
    private static final int RESULT_NOT_FOUND = 400;
    IAppDataAPIs mClient;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private Context mContext;
    AppDataClientHybris mService;

    /**
     * Each instance makes its own AppDataClientHybris, but mClient is whatever getClient()
     * returns.
     */
    public UpdateDtoUserUsecase(AppDataClientHybris.OnDataReceived mCallBack,Context context){
        LogUtil.d("Update DTO user","Update DTO user");
        this.mContext=context;
        this.mCallBack=mCallBack;
        mService = new AppDataClientHybris();
        mClient=AppDataClientHybris.getClient();

    }

    public void updateDTOUser(String userID,String content){
    }


}
