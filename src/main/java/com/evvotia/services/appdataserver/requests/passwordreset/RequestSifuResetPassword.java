/*
 * Holds a password reset request object and a callback typed to T, both fixed in the constructor,
 * next to the AppDataClient service instance obtained when the object is created.
 */
package com.evvotia.services.appdataserver.requests.passwordreset;

import com.evvotia.services.appdataserver.AppDataClient;
import com.evvotia.services.appdataserver.IAppDataAPIs;

public class RequestSifuResetPassword<T> {

    IAppDataAPIs mClient;
    /**
     * Evaluated per instance from the runtime class, so a subclass gets its own simple name as
     * key.
     */
    private String mCacheKey = getClass().getSimpleName();
    AppDataClient mService = AppDataClient.getService();
    private final AppDataClient.OnDataReceived mCallBack;
    private final ResetPasswordRequestPojo mPasswordResetRequestObject;

    public RequestSifuResetPassword(ResetPasswordRequestPojo  passwordResetRequestObject,
                                    AppDataClient.OnDataReceived<T> callBack) {
        mCallBack = callBack;
        mPasswordResetRequestObject = passwordResetRequestObject;
    }



}
