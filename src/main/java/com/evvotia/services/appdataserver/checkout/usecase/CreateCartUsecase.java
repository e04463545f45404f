/*
 * Creates a new cart for the current user. callCreateCart sends the user, base site, trade partner
 * id, the sifuToken argument and an empty JSON body through the client's createCart and returns at
 * once. The result arrives on the callback given to the constructor. A 201 passes the CartResponse
 * body to onDataSuccess, and any other status passes the HTTP reason phrase to onDataFailure.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.cart.model.EmptyBodyModel;
import com.evvotia.services.appdataserver.checkout.model.CartResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCartUsecase {

      private Context mContext;
      private static final String CONTENT_TYPE = "Content-Type";
      private static final String CONTENT_TYPE_VALUE = "application/json";
      private static final String BEARER = "Bearer";
      private static final String AUTHORIZATION = "Authorization";
      IAppDataAPIs mClient;
      AppDataClientHybris mService;
      /**
       * This holds 201 although it is named RESULT_OK, so a plain 200 from this endpoint is
       * treated as a failure.
       */
      private static final int RESULT_OK = 201;
      private AppDataClientHybris.OnDataReceived mCallBack;

      public CreateCartUsecase(AppDataClientHybris.OnDataReceived mCallBack, Context mContext) {
            this.mContext = mContext;
            this.mCallBack = mCallBack;
            this.mService = new AppDataClientHybris();
            this.mClient = AppDataClientHybris.getClient();
      }

      /**
       * Returns before the request completes; mCallBack is the only way the outcome reaches the
       * caller.
       */
      public void callCreateCart(String token, String sifuToken){
            Map<String, String> headers = new HashMap<>();
            // The prefix is written inline in lowercase here, so the header reads "bearer "
            // followed by the token.
            headers.put(AUTHORIZATION, "bearer " + token);
            headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
            // A null or empty stored email falls back to the user "anonymous", the same as in the
            // other cart requests.
            String userEmail = TextUtils.isEmpty(PreferenceUtil.getEmailPref(mContext))? "anonymous" : PreferenceUtil.getEmailPref(mContext);
            // The arguments must stay in this order to match the client method: headers, user,
            // base site, token, vendor id as text, client name "mobile", then an empty body
            // object.
            Call<CartResponse> createCart = mClient.createCart(headers,
                    userEmail,
                    PreferenceUtil.getBaseSiteCode(mContext),
                    sifuToken,
                    String.valueOf(PreferenceUtil.getTradePartnerId(mContext)),
                    "mobile",
                    new EmptyBodyModel());
            createCart.enqueue(new Callback<CartResponse>() {
                  @Override
                  public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                        int resultCode = response.code();
                        // Success here is 201, not 200. Any other status code calls
                        // onDataFailure with the response message.
                        if (resultCode == RESULT_OK){
                              mCallBack.onDataSuccess(response.body());
                        } else {
                              // response.message() is the HTTP reason phrase, not the error body,
                              // so server error details are not passed on.
                              mCallBack.onDataFailure(response.message());
                        }
                  }

                  @Override
                  public void onFailure(Call<CartResponse> call, Throwable t) {
                        // Transport failures reach onDataFailure with the throwable's
                        // message.
                        mCallBack.onDataFailure(t.getMessage());
                  }
            });
      }
}
