/*
 * Fetches product details for a scanned barcode through a Retrofit client and reports the outcome
 * to a callback. The constructor captures the access token, barcode, user id, site id and
 * callback, and obtains the client. callService then builds bearer and JSON headers, substitutes
 * "anonymous" for an empty user id, and enqueues the asynchronous call. An HTTP 200 goes to
 * onDataSuccess unless the body carries error code "404". That case, any other status and
 * transport failures all go to onDataFailure with a text message.
 */
package com.evvotia.services.appdataserver.scan;

import android.text.TextUtils;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.scan.model.ProductScanModel;
import com.raldeto.webshop.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductScanUseCase {

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer";
    IAppDataAPIs mClient;
    private AppDataClientHybris.OnDataReceived mCallBack;
    private String mProductBarCode;
    private String mHybrisAccessToken;
    private String mUserId;
    private String site_id;

    public ProductScanUseCase(String hybrisAccessToken, String barCode, String userId, String siteId,
                              AppDataClientHybris.OnDataReceived<ProductScanModel> callBack) {
        LogUtil.d("CALL-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        mHybrisAccessToken = hybrisAccessToken;
        mProductBarCode = barCode;
        mUserId = userId;
        mCallBack = callBack;
        site_id = siteId;
        mClient = AppDataClientHybris.getClient();
    }

    /**
     * Each call rebuilds the headers and enqueues a new request; c, f and p are passed through
     * unchanged, in that order, between the fixed "FULL" and "mobile" arguments.
     */
    public void callService(String c, String f, String p) {

        LogUtil.d("CALL-SCANNING", "CALL SERVICE:" + mProductBarCode);

        Map<String, String> headers = new HashMap<>();
        // String concatenation gives, for a token abc, the value "Bearer abc"; a null token would
        // produce "Bearer null".
        headers.put(AUTHORIZATION, BEARER + " " + mHybrisAccessToken);
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);

        // TextUtils.isEmpty is true for both null and "", so either becomes "anonymous"; the field
        // itself is overwritten, so later calls on this instance send "anonymous" too.
        mUserId = TextUtils.isEmpty(mUserId) ? "anonymous" : mUserId;

        mClient.getProductForScan(headers, mUserId, site_id, mProductBarCode, "FULL", c, f,
                p, "mobile").
                enqueue(new Callback<ProductScanModel>() {
                    @Override
                    public void onResponse(Call<ProductScanModel> call, Response<ProductScanModel> response) {
                        int code = response.code();

                        LogUtil.d("CALL-SCANNING", "ON-RESPONSE:" + code);
                        if (code == 200) {
                            // A 200 response is still treated as failure when its error object
                            // carries the code string "404"; the nested checks let a missing error
                            // or a missing code fall through to success.
                            if (response.body().getError() != null)
                                if (response.body().getError().getErrorCode() != null)
                                    if (response.body().getError().getErrorCode().equals("404")) {
                                        mCallBack.onDataFailure("404");
                                        return;
                                    }
                            mCallBack.onDataSuccess(response.body());
                        } else {
                            try {
                                // Passes the raw error body text. If reading the body throws, the
                                // error is logged and its message is passed on instead.
                                mCallBack.onDataFailure(response.errorBody().string());
                            } catch (IOException e) {
                                LogUtil.e("UFSAPP", e.getMessage());
                                mCallBack.onDataFailure(e.getMessage());
                            }
                        }

                    }

                    // Called instead of onResponse when no HTTP response arrives;
                    // Throwable.getMessage may be null, and that is passed on as is.
                    @Override
                    public void onFailure(Call<ProductScanModel> call, Throwable t) {
                        LogUtil.d("CALL-REGISTRATION", "ON-onFailure:" + t.getMessage());
                        mCallBack.onDataFailure(t.getMessage());
                    }
                });
    }
}
