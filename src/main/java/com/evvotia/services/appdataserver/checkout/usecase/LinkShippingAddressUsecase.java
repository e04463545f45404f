/*
 * Links an existing address to a cart. Unlike the other checkout requests, the user email, cart id
 * and address id come from the LinkingAddressToCartRequest rather than from preferences. The base
 * site and both trade partner ids are still read from preferences. The call is enqueued, and the
 * outcome reaches the callback given to the constructor: the Response itself on 200, the reason
 * phrase on other statuses, or the throwable's message on transport failure.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.checkout.model.LinkingAddressToCartRequest;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinkShippingAddressUsecase {
      private Context mContext;
      private static final String CONTENT_TYPE = "Content-Type";
      private static final String CONTENT_TYPE_VALUE = "application/json";
      private static final String AUTHORIZATION = "Authorization";
      IAppDataAPIs mClient;
      AppDataClientHybris mService;
      /**
       * This request expects 200 on success, not the 201 used by cart creation and delivery
       * address.
       */
      private static final int RESULT_OK = 200;
      private AppDataClientHybris.OnDataReceived mCallBack;

      public LinkShippingAddressUsecase(AppDataClientHybris.OnDataReceived mCallBack, Context mContext) {
            LogUtil.d("CALL-SIFU-SERVICE", "Link shipping address to cart CONSTRUCTOR");
            this.mContext = mContext;
            this.mCallBack = mCallBack;
            this.mService = new AppDataClientHybris();
            this.mClient = AppDataClientHybris.getClient();
      }

      /**
       * linkingAddressRequest must not be null, because its getters are called directly while the
       * request is built.
       */
      public void callLinkShippingAddress(LinkingAddressToCartRequest linkingAddressRequest, String Token){
            LogUtil.d("CALL-HYBRIS-SERVICE", "CALL SERVICE");
            LogUtil.d("CALL-SIFU-SERVICE", "_Checkout_ Linking_shipping");
            Map<String, String> headers = new HashMap<>();
            headers.put(AUTHORIZATION, "bearer " + Token);
            headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
            // The argument order must match the client method: headers, email, cart id, base site,
            // address id, checkout vendor id, child vendor id, then "mobile". The checkout vendor
            // id and the child vendor id come from two different preference getters.
            Call<Void> linkShippingAddresstoCart = mClient.linkShippingAddresstoCart(headers,
                    linkingAddressRequest.getUserEmail(),
                    linkingAddressRequest.getCartId(),
                    PreferenceUtil.getBaseSiteCode(mContext),
                    linkingAddressRequest.getAddressId(),
                    String.valueOf(PreferenceUtil.getTradePartnerIdForCheckout(mContext)),
                    String.valueOf(PreferenceUtil.getChildTradePartnerId(mContext)),
                    "mobile");
            linkShippingAddresstoCart.enqueue(new Callback<Void>() {
                  @Override
                  public void onResponse(Call<Void> call, Response<Void> response) {
                        LogUtil.d("CALL-SIFU-SERVICE", "_Checkout_LINKING" + response.code());

                        int resultCode = response.code();
                        // Only 200 counts as success. The whole Response object is passed on,
                        // because the body type is Void. Other codes report the response message.
                        if (resultCode == RESULT_OK){
                              mCallBack.onDataSuccess(response);
                        } else {
                              mCallBack.onDataFailure(response.message());
                        }
                  }

                  @Override
                  public void onFailure(Call<Void> call, Throwable t) {
                        // Transport failures pass the throwable's message, which may be null.
                        mCallBack.onDataFailure(t.getMessage());
                  }
            });
      }}
