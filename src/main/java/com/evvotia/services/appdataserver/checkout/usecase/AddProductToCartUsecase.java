/*
 * Adds products to a cart. addProductToCart builds a full request URL from its arguments and
 * stored preferences, posts the AddProductsRequest with bearer and JSON headers, and returns at
 * once. The result arrives later through the OnDataReceived callback given to the constructor. The
 * constructor must run first, because it stores the Context used for every preference lookup and
 * fetches the API client. A 200 passes only the body's status code to onDataSuccess, and every
 * other outcome reaches onDataFailure as a string.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.checkout.model.AddProductResponse;
import com.evvotia.services.appdataserver.checkout.model.AddProductsRequest;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductToCartUsecase {
      private Context mContext;
      private static final String CONTENT_TYPE = "Content-Type";
      private static final String CONTENT_TYPE_VALUE = "application/json";
      /**
       * This prefix already ends with a space, so BEARER + token gives "Bearer abc" for the token
       * "abc".
       */
      private static final String BEARER = "Bearer ";
      private static final String AUTHORIZATION = "Authorization";
      IAppDataAPIs mClient;
      AppDataClientHybris mService;
      private static final int RESULT_OK = 200;
      /**
       * Receives every result of this class; it is set once in the constructor and never replaced.
       */
      private AppDataClientHybris.OnDataReceived mCallBack;

      public AddProductToCartUsecase(AppDataClientHybris.OnDataReceived mCallBack, Context mContext) {
            this.mContext = mContext;
            this.mCallBack = mCallBack;
            this.mService = new AppDataClientHybris();
            this.mClient = AppDataClientHybris.getClient();
      }

      /**
       * Fires one asynchronous request and returns before it completes. cartId and sifuToken are
       * pasted into the path and query exactly as given, so they must already be valid URL text.
       */
      public void addProductToCart(String token, String sifuToken, String cartId, AddProductsRequest addProductsRequest){
            Map<String, String> headers = new HashMap<>();
            headers.put(AUTHORIZATION, BEARER + token);
            headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing stored email makes
            // the user path segment "anonymous".
            String userEmail = TextUtils.isEmpty(PreferenceUtil.getEmailPref(mContext))? "anonymous" : PreferenceUtil.getEmailPref(mContext);
            // With base site "S", cart "C1", token "T" and vendor "V", this gives the base URL
            // plus
            // "/ufscommercewebservices/v2/S/users/anonymous/carts/C1/entries?fields=statusCode,quantity,entry(BASIC)&sifuToken=T&vendorId=V&client=mobile".
            String addProductUrl = AppConstants.HYBRIS_BASE_URL +
                    "/ufscommercewebservices/v2/"+ PreferenceUtil.getBaseSiteCode(mContext) +
                    "/users/"+userEmail+"/carts/"+cartId+
                    "/entries?fields=statusCode,quantity,entry(BASIC)&sifuToken="+sifuToken+
                    "&vendorId="+PreferenceUtil.getTradePartnerId(mContext)+
                    "&client=mobile";

            // The finished URL is passed as a whole, so the string built above alone decides which
            // endpoint is hit.
            Call<AddProductResponse> addProductToCart = mClient.addProducts(headers, addProductUrl, addProductsRequest);
            addProductToCart.enqueue(new Callback<AddProductResponse>() {
                  @Override
                  public void onResponse(Call<AddProductResponse> call, Response<AddProductResponse> response) {
                        // Status codes other than 200, 401, 400, 501 and 498 are reported
                        // through onDataFailure with the status code as text.
                        int resultCode = response.code();
                        if (resultCode == RESULT_OK){
                              // Only the statusCode field of the body reaches the caller, not the
                              // whole AddProductResponse.
                              mCallBack.onDataSuccess((response.body().getStatusCode()));
                        }
                        else if (resultCode == 401) {
                              mCallBack.onDataFailure("401");
                        }
                        else if (resultCode == 400) {
                              String body;
                              try {
                                    // If reading the error body throws, the text becomes "", which
                                    // matches nothing below and leads to the "false" result.
                                    body = response.errorBody().string();
                              } catch (IOException e) {
                                    body = "";
                              }
                              // A 400 is split in two: a body containing "Cart not found" reports
                              // "400", and any other bad request reports "false". Callers can tell
                              // the two apart by these strings.
                              if (body.contains("Cart not found")) {
                                    mCallBack.onDataFailure("400");
                              } else {
                                    mCallBack.onDataFailure("false");
                              }
                        }
                        else if (resultCode == 501) {
                              mCallBack.onDataFailure("501");
                        } else if (resultCode == 498) {
                              mCallBack.onDataFailure("498");
                        } else {
                              mCallBack.onDataFailure(String.valueOf(resultCode));
                        }
                  }
                  @Override
                  public void onFailure(Call<AddProductResponse> call, Throwable t) {
                        // A transport failure has no HTTP status, so the throwable's message is
                        // passed on, and Throwable.getMessage may return null.
                        mCallBack.onDataFailure(t.getMessage());
                  }
            });
      }

}
