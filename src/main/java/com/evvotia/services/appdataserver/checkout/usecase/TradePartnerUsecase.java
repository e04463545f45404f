/*
 * Attaches trade partner details (code, name, id, GST id and email) to a cart on the checkout
 * service and reports the outcome via the OnDataReceived callback. The cart is addressed as
 * "current" for the ufs_tr site and by the stored cart id for every other site. The headers, base
 * site code and account email are built as in the other checkout use cases. Only 200 counts as
 * success; any other status reports the fixed text "Failure", and transport errors report the
 * exception message.
 */
package com.evvotia.services.appdataserver.checkout.usecase;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.cart.model.EmptyBodyModel;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TradePartnerUsecase {
    AppDataClientHybris mService;
    IAppDataAPIs mClient;
    private Context mContext;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private static final String BEARER = "Bearer";
    private static final int RESULT_OK = 200;

    /*Headers*/
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";

    public TradePartnerUsecase(AppDataClientHybris.OnDataReceived callback, Context context) {
        LogUtil.d("CALL-SIFU-SERVICE","PaymentDetailsUsecase CONSTRUCTOR");
        this.mContext = context;
        this.mCallBack = callback;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
    }

    /**
     * The arguments are forwarded in a different order from this signature, with email placed
     * after gstId. That email is a separate value from the preference email, which is passed
     * first.
     */
    public void callTradePartnerUsecase(String sifuToken, String code, String name, String email, String id, String gstId) {
        String userCartId;
        // The ufs_tr site addresses the user's current cart instead of a stored cart id
        if (PreferenceUtil.getSiteCode(mContext).equalsIgnoreCase("ufs_tr")){
            userCartId = "current";
        }else{
            userCartId = PreferenceUtil.getCartId(mContext);
        }
        LogUtil.d("CALL-HYBRIS-SERVICE","callTradePartnerUsecase()::");
        LogUtil.d("CALL-SIFU-SERVICE","_Checkout_tradepartner");
        LogUtil.d("CALL-HYBRIS-SERVICE","callTradePartnerUsecase()::" + "cartId::" + userCartId);
        Map<String, String> headers = new HashMap<>();
        headers.put(AUTHORIZATION, "bearer " + sifuToken);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        Call<Void> getRes = mClient.addTradePartnerDetails(headers,
                PreferenceUtil.getEmailPref(mContext),
                PreferenceUtil.getBaseSiteCode(mContext),
                userCartId,
                code,
                name,
                id,
                gstId,
                email,
                "mobile",
                new EmptyBodyModel());
        getRes.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                int result = response.code();
                LogUtil.d("CALL-SIFU-SERVICE","_Checkout_trade_partner" + result);
                if (result == RESULT_OK){
                    // A Void response has a null body, so callers receive null on success.
                    mCallBack.onDataSuccess(response.body());
                    return;
                }else{
                    // Every non-200 reply produces the same "Failure" string, so callers cannot
                    // tell status codes apart. The error body is only logged.
                    mCallBack.onDataFailure("Failure");
                    LogUtil.d("TradePartnerUsecase", "Error in getting the response!!! in else part" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
                LogUtil.d("TradePartnerUsecase", "Error in getting the response!!!" + t.getLocalizedMessage());
            }
        });
    }
}
