/*
 * Sends requests for the stored user's cart: fetching the full cart, fetching the item count, and
 * applying or removing a voucher. Each method builds an authorization header and a JSON header,
 * and reads the user, base site, cart id and trade partner ids from preferences. It then enqueues
 * one Retrofit call and reports through the single OnDataReceived callback set in the constructor.
 * getCart and getCartCount pass chosen error statuses to onDataSuccess as Integers, while the
 * voucher methods pass "Success" or "Failure" strings. Because one callback serves all four
 * methods, a caller running several at once must tell the results apart by their values.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.cart.model.CartCountModel;
import com.evvotia.services.appdataserver.cart.model.CartDetailsResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCartUsecase {

      private Context mContext;
      private static final String CONTENT_TYPE = "Content-Type";
      private static final String CONTENT_TYPE_VALUE = "application/json";
      private static final String AUTHORIZATION = "Authorization";
      IAppDataAPIs mClient;
      AppDataClientHybris mService;
      private static final int RESULT_OK = 200;
      /**
       * This constant is used both for the comparison and as the Integer value passed on to the
       * caller.
       */
      private static final int RESULT_BAD_REQUEST = 400;
      private AppDataClientHybris.OnDataReceived mCallBack;

      public GetCartUsecase(AppDataClientHybris.OnDataReceived mCallBack, Context mContext) {
            this.mContext = mContext;
            this.mCallBack = mCallBack;
            this.mService = new AppDataClientHybris();
            this.mClient = AppDataClientHybris.getClient();
      }

      /**
       * useExactUrl chooses between sending a URL built by hand and letting the client method
       * build the request from parameters. Only the parameter form also sends the language
       * preference.
       */
      public void getCart(String token, String sifuToken, boolean useExactUrl){
            Map<String, String> headers = new HashMap<>();
            headers.put(AUTHORIZATION, "bearer " + token);
            headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
            // A null or empty stored email falls back to the user "anonymous".
            String userEmail = TextUtils.isEmpty(PreferenceUtil.getEmailPref(mContext))? "anonymous" : PreferenceUtil.getEmailPref(mContext);
            /********************* CART API WITH SIFU TOKEN ************************************/
            Call<CartDetailsResponse> createCart;
            if (useExactUrl) {
                  // With base site "S", token "T", vendor "V" and child vendor "A", this gives the
                  // base URL plus
                  // "/ufscommercewebservices/v2/S/users/anonymous/carts/current?fields=FULL&sifuToken=T&vendorId=V&vendorAddressId=A&client=mobile".
                  // The segment "current" asks for the user's current cart instead of naming a
                  // cart id.
                  String getCartUrl = AppConstants.HYBRIS_BASE_URL +
                          "/ufscommercewebservices/v2/"
                          + PreferenceUtil.getBaseSiteCode(mContext) +
                          "/users/"+userEmail+"/carts/current?fields=FULL&sifuToken="+sifuToken+
                          "&vendorId="+PreferenceUtil.getTradePartnerId(mContext) +
                          "&vendorAddressId="+PreferenceUtil.getChildTradePartnerId(mContext)+
                          "&client=mobile";
                  createCart = mClient.getCartWithURL(headers, getCartUrl);
            } else {
                  // The argument order must match the client method: headers, user, base site,
                  // token, language, vendor id, child vendor id as text, then "mobile".
                  createCart = mClient.getCart(headers,
                          userEmail,
                          PreferenceUtil.getBaseSiteCode(mContext),
                          sifuToken,
                          PreferenceUtil.getLanguagesPref(mContext),
                          String.valueOf(PreferenceUtil.getTradePartnerId(mContext)),
                          String.valueOf(PreferenceUtil.getChildTradePartnerId(mContext)),
                          "mobile");
            }


            createCart.enqueue(new Callback<CartDetailsResponse>() {
                  @Override
                  public void onResponse(Call<CartDetailsResponse> call, Response<CartDetailsResponse> response) {
                        int resultCode = response.code();
                        // Error statuses 400, 401, 404, 501 and 498 arrive through onDataSuccess
                        // as Integer codes, not through onDataFailure. Callers must check whether
                        // the value is a CartDetailsResponse or an Integer. Other codes reach
                        // onDataFailure.
                        if (resultCode == RESULT_OK){
                              mCallBack.onDataSuccess(response.body());
                        } else if (resultCode == RESULT_BAD_REQUEST){
                              mCallBack.onDataSuccess(RESULT_BAD_REQUEST);
                        } else if (resultCode == 401){
                              mCallBack.onDataSuccess(401);
                        } else if(resultCode == 404){
                              mCallBack.onDataSuccess(404);
                        } else if(resultCode == 501){
                         mCallBack.onDataSuccess(501);
                        } else if (resultCode == 498) {
                              mCallBack.onDataSuccess(498);
                        } else {
                              // Unlike the other use cases, this failure passes the fixed text
                              // "Failure", not the HTTP reason phrase.
                              mCallBack.onDataFailure("Failure");
                        }
                  }

                  @Override
                  public void onFailure(Call<CartDetailsResponse> call, Throwable t) {
                        // Transport failures reach onDataFailure.
                        mCallBack.onDataFailure(t.getMessage());
                  }
            });
      }


      /**
       * Takes no arguments: the token, base site, email and cart id all come from preferences. The
       * email is used without the "anonymous" fallback, and the base site comes before the email
       * in the argument order.
       */
      public void getCartCount(){
            Map<String, String> headers = new HashMap<>();
            headers.put(AUTHORIZATION, "bearer " + PreferenceUtil.getHybrisToken(mContext));
            headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
            /********************* CART API CALL ************************************/
            Call<CartCountModel> createCart = mClient.getCartCount(headers,
                    PreferenceUtil.getBaseSiteCode(mContext),
                    PreferenceUtil.getEmailPref(mContext),
                    PreferenceUtil.getCartId(mContext));


            createCart.enqueue(new Callback<CartCountModel>() {
                  @Override
                  public void onResponse(Call<CartCountModel> call, Response<CartCountModel> response) {
                        int resultCode = response.code();
                        // This follows the same status mapping as getCart but has no final else. A
                        // status such as 500 therefore calls neither onDataSuccess nor
                        // onDataFailure.
                        if (resultCode == RESULT_OK){
                              mCallBack.onDataSuccess(response.body());
                        } else if (resultCode == RESULT_BAD_REQUEST){
                              mCallBack.onDataSuccess(RESULT_BAD_REQUEST);
                        } else if (resultCode == 401){
                              mCallBack.onDataSuccess(401);
                        } else if(resultCode == 404){
                              mCallBack.onDataSuccess(404);
                        } else if(resultCode == 501){
                              mCallBack.onDataSuccess(501);
                        } else if (resultCode == 498) {
                              mCallBack.onDataSuccess(498);
                        }
                  }

                  @Override
                  public void onFailure(Call<CartCountModel> call, Throwable t) {
                        mCallBack.onDataFailure(t.getMessage());
                  }
            });
      }
    /**
     * Applies a voucher to the stored cart by sending the voucher id as a query parameter. This
     * header uses a capitalised "Bearer " prefix.
     */
    public void applyVouchers(String hybrisToken, String voucherId) {
          Map<String, String> headers = new HashMap<>();
          headers.put(AUTHORIZATION, "Bearer " + hybrisToken);
          headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);

          // With base site "S", email "e", cart "C1", voucher "V1" and vendor "P", this gives the
          // base URL plus
          // "/ufscommercewebservices/v2/S/users/e/carts/C1/vouchers?voucherId=V1&vendorId=P".
          String setVouchersUrl = AppConstants.HYBRIS_BASE_URL +
                  "/ufscommercewebservices/v2/"
                  + PreferenceUtil.getBaseSiteCode(mContext) +
                  "/users/"+PreferenceUtil.getEmailPref(mContext)+
                  "/carts/"+PreferenceUtil.getCartId(mContext) +
                  "/vouchers?voucherId=" + voucherId+
                  "&vendorId=" + PreferenceUtil.getTradePartnerId(mContext);

          Call<Void> setCall = mClient.setVoucher(headers, setVouchersUrl);
          setCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                      int statusCode = response.code();

                      if (statusCode == RESULT_OK) {
                            // Only fixed strings reach the caller, so the status code and body are
                            // not passed on in either branch.
                            mCallBack.onDataSuccess("Success");
                      } else {
                            mCallBack.onDataFailure("Failure");
                      }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                      mCallBack.onDataFailure(t.getMessage());
                }
          });
    }
    /**
     * Removes a voucher from the stored cart; here the voucher id is a path segment rather than a
     * query parameter.
     */
    public void deleteVouchers(String hybrisToken, String voucherId) {
          Map<String, String> headers = new HashMap<>();
          headers.put(AUTHORIZATION, "Bearer " + hybrisToken);
          headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);

          // With the same values as in applyVouchers, this gives the base URL plus
          // "/ufscommercewebservices/v2/S/users/e/carts/C1/vouchers/V1?vendorId=P".
          String delVouchersUrl = AppConstants.HYBRIS_BASE_URL +
                  "/ufscommercewebservices/v2/"
                  + PreferenceUtil.getBaseSiteCode(mContext) +
                  "/users/"+PreferenceUtil.getEmailPref(mContext)+
                  "/carts/"+PreferenceUtil.getCartId(mContext) +
                  "/vouchers/" + voucherId+
                  "?vendorId=" + PreferenceUtil.getTradePartnerId(mContext);

          Call<Void> delCall = mClient.deleteVoucher(headers, delVouchersUrl);
          delCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                      int statusCode = response.code();

                      // Only 200 counts as success; any other status, including other 2xx codes,
                      // reports "Failure".
                      if (statusCode == RESULT_OK) {
                            mCallBack.onDataSuccess("Success");
                      } else {
                            mCallBack.onDataFailure("Failure");
                      }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                      mCallBack.onDataFailure(t.getMessage());
                }
          });
    }
}
