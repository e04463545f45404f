/*
 * Wraps two remote calls, email verification and Hybris token retrieval. Each returns a fresh
 * MutableLiveData at once and fills it later from the client callback, using postValue so results
 * can arrive off the main thread. Failures post null, so observers must handle a null value, and a
 * fetched token is also saved to preferences.
 */
package com.raldeto.webshop.login;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestModel;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestUseCase;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.models.EmailVerificationResponse;
import com.raldeto.webshop.utils.PreferenceUtil;

public class LoginApiService {
    private final String TAG = LoginApiService.class.getSimpleName();


    /**
     * Verifies the given email id; posts null on failure.
     */
    public MutableLiveData<EmailVerificationResponse> verifyEmailService(String emailId, String domainName, boolean checkDomainNameVL, String sifuToken) {
        // A new LiveData is created per call, so each caller observes only its own request.
        final MutableLiveData<EmailVerificationResponse> liveData = new MutableLiveData<>();
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object mData) {
                // A success payload of any other type posts nothing, so observers receive no
                // value.
                if (mData instanceof EmailVerificationResponse) {
                    EmailVerificationResponse response = (EmailVerificationResponse) mData;
                    liveData.postValue(response);

                }


            }

            @Override
            public void onDataFailure(String error) {
                liveData.postValue(null);
            }
        }).emailVerification(emailId, sifuToken);
        // Returned before the request finishes; the value arrives later through the callback.
        return liveData;
    }

    /**
     * Call Service for Hybris Token and store the received access token
     */

    MutableLiveData<HybrisAccessTokenResponseModel> getHybrisTokenService(Context mContext, HybrisTokenRequestModel hybrisTokenRequestModel) {
        final MutableLiveData<HybrisAccessTokenResponseModel> tokenLiveData = new MutableLiveData<>();
        new HybrisTokenRequestUseCase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object mData) {
                HybrisAccessTokenResponseModel response = (HybrisAccessTokenResponseModel) mData;
                // The token is saved before posting, so observers that read preferences already
                // see it.
                PreferenceUtil.setHybrisToken(mContext, response.getAccess_token());
                tokenLiveData.postValue(response);

            }

            @Override
            public void onDataFailure(String error) {
                // Failure posts null, as in verifyEmailService.
                tokenLiveData.postValue(null);
            }
        }, mContext).getHybrisToken(hybrisTokenRequestModel, false);
        return tokenLiveData;
    }
}
