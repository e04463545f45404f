/*
 * Exposes the two login requests of LoginApiService to the UI as read-only LiveData and holds one
 * service instance for the ViewModel's lifetime. Each call starts a new request and returns a new
 * LiveData, so observers attach per call rather than to a shared stream.
 */
package com.raldeto.webshop.login;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestModel;
import com.raldeto.webshop.models.EmailVerificationResponse;

public class LoginViewModel extends ViewModel {
    private final String TAG=LoginViewModel.class.getName();

    private LoginApiService loginApiService = new LoginApiService();

    /**
     * Check Email Varified or not
     */
    public LiveData<EmailVerificationResponse> verifyEmail(Context context,String emailId, String domainName,boolean checkDomainNameVL, String sifuToken) {
        return loginApiService.verifyEmailService(emailId, domainName,checkDomainNameVL,sifuToken);
    }

    /**
     * Requests a Hybris access token
     */
    public LiveData<HybrisAccessTokenResponseModel> getHybrisToken(Context context,HybrisTokenRequestModel hybrisTokenRequestModel) {
        return loginApiService.getHybrisTokenService(context,hybrisTokenRequestModel);
    }

}
