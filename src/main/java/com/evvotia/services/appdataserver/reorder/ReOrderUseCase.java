/*
 * Sends a reorder request through the shared AppDataClientHybris API proxy and reports the outcome
 * to the one callback given at construction. reOrderHybrisApi builds the bearer and JSON headers
 * and enqueues the call. The anonymous Callback then maps each response or transport error to
 * exactly one of onDataSuccess or onDataFailure.
 */
package com.evvotia.services.appdataserver.reorder;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.models.orderhistory.response.OrderHistoryReOrderResponse;
import com.raldeto.webshop.utils.LogUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReOrderUseCase {
    /**
     * Retrofit proxy taken from the AppDataClientHybris singleton, so every instance of this use
     * case shares one OkHttp client.
     */
    IAppDataAPIs mClient;
    private static final int RESULT_OK = 200;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";

    public ReOrderUseCase(AppDataClientHybris.OnDataReceived<Object> callBack) {
        LogUtil.d("CALL-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        this.mCallBack = callBack;
        this.mClient = AppDataClientHybris.getClient();
    }

    /**
     * Each call enqueues its own request. Results of overlapping calls all reach the same
     * mCallBack, in whatever order the responses arrive. The last argument passed to
     * reOrderService is the fixed value "mobile".
     */
    public void reOrderHybrisApi(String accessToken, String userId, ReorderRequestPojo reorderRequest, String storeName, String homeAddress, String language, String currency) {

        HashMap<String, String> map = new HashMap<>();
        // The token is prefixed with the lowercase word "bearer". Java string concatenation turns
        // a null token into the text "bearer null".
        map.put("Authorization", "bearer " + accessToken);
        map.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        this.mClient.reOrderService(map, userId, storeName, homeAddress, reorderRequest, language, currency,"mobile").enqueue(new Callback<OrderHistoryReOrderResponse>() {
            @Override
            public void onResponse(final Call<OrderHistoryReOrderResponse> call, final Response<OrderHistoryReOrderResponse> response) {
                final int code = response.code();
                LogUtil.e("responseCode", "responseCode: " + code);

                // The 406 check on the first cart modification runs before the HTTP code is looked
                // at. So even an HTTP 200 whose first modification has status 406 is reported as
                // the failure string "406". Later modifications are not inspected.
                if (response.body() != null && response.body().getCartModifications() != null && response.body().getCartModifications() != null && !response.body().getCartModifications().isEmpty()
                        && response.body().getCartModifications().get(0).getStatusCode().equalsIgnoreCase("406")) {
                    mCallBack.onDataFailure("406");
                } else if (code == RESULT_OK && response.body()!=null){
                    mCallBack.onDataSuccess(response.body());
                }
                else {
                    // The failure text here is Response.toString(), not the contents of the error
                    // body.
                    mCallBack.onDataFailure(response.toString());
                }
            }

            @Override
            public void onFailure(final Call<OrderHistoryReOrderResponse> call, final Throwable t) {
                LogUtil.e("responseCode", "error " + t.getMessage());
                // Network and conversion errors arrive here, and the message passed on may be
                // null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });


    }

}
