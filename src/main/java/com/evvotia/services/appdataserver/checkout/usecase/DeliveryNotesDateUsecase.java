/*
 * Saves delivery notes, and a required delivery date when one is given, on the stored cart.
 * callDeliveryNotesDateUsecase reads the cart id, email, base site and checkout trade partner id
 * from preferences. It chooses one of two addDeliveryNotesDetails overloads depending on
 * requiredDate and enqueues that call. The response has no body, so a 200 reaches onDataSuccess
 * with no data, and other outcomes reach onDataFailure with a message.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryNotesDateUsecase {
      private Context mContext;
      private static final String CONTENT_TYPE = "Content-Type";
      private static final String CONTENT_TYPE_VALUE = "application/json";
      private static final String BEARER = "Bearer";
      private static final String AUTHORIZATION = "Authorization";
      IAppDataAPIs mClient;
      AppDataClientHybris mService;
      /**
       * This request expects 200 on success, unlike the delivery address request, which expects
       * 201.
       */
      private static final int RESULT_OK = 200;
      private AppDataClientHybris.OnDataReceived mCallBack;

      public DeliveryNotesDateUsecase(AppDataClientHybris.OnDataReceived mCallBack, Context mContext) {
            LogUtil.d("CALL-SIFU-SERVICE", "PaymentDetailsUsecase CONSTRUCTOR");
            this.mContext = mContext;
            this.mCallBack = mCallBack;
            this.mService = new AppDataClientHybris();
            this.mClient = AppDataClientHybris.getClient();
      }

      /**
       * Token goes into the header and notes is sent as given. A null or empty requiredDate means
       * no date is sent at all.
       */
      public void callDeliveryNotesDateUsecase(String Token, String notes, String requiredDate){

            LogUtil.d("CALL-SIFU-SERVICE", "_Checkout_ NotesDates");
            // The cart id comes from preferences, not from a parameter, so the stored cart id must
            // be set before this runs.
            String cartId = PreferenceUtil.getCartId(mContext);
            LogUtil.d("CALL-HYBRIS-SERVICE", "callTradePartnerUsecase()");
            Map<String, String> headers = new HashMap<>();
            headers.put(AUTHORIZATION, "bearer " + Token);
            headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
            // Declared without a value so that either branch below can assign it; both branches
            // set it before enqueue.
            Call<Void> notes_dates_Call;
            // TextUtils.isEmpty is true for both null and "", so either one selects the
            // seven-argument overload that has no date.
            if(TextUtils.isEmpty(requiredDate)) {
                  notes_dates_Call = mClient.addDeliveryNotesDetails(headers,
                          PreferenceUtil.getEmailPref(mContext) ,
                          cartId,
                          PreferenceUtil.getBaseSiteCode(mContext),
                          notes,
                          String.valueOf(PreferenceUtil.getTradePartnerIdForCheckout(mContext)),
                          "mobile");

            } else {

                  // For any non-empty requiredDate, this eight-argument overload sends the date
                  // between the base site and the notes. The argument order must match that
                  // overload.
                  notes_dates_Call = mClient.addDeliveryNotesDetails(headers,
                          PreferenceUtil.getEmailPref(mContext) ,
                          cartId,
                          PreferenceUtil.getBaseSiteCode(mContext),
                          requiredDate,
                          notes,
                          String.valueOf(PreferenceUtil.getTradePartnerIdForCheckout(mContext)),
                          "mobile");
            }

            notes_dates_Call.enqueue(new Callback<Void>() {
                  @Override
                  public void onResponse(Call<Void> call, Response<Void> response) {
                        LogUtil.d("CALL-SIFU-SERVICE", "_Checkout_ NotesDates" + response.code());

                        int resultCode = response.code();

                        // Only 200 counts as success. The body type is Void, so the value passed
                        // on carries no data. Other codes report the response message.
                        if (resultCode == RESULT_OK){
                              mCallBack.onDataSuccess(response.body());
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
      }
}
