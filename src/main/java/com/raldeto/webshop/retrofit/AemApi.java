package com.raldeto.webshop.retrofit;

import com.raldeto.webshop.models.AemPromotionModel;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Thin wrapper over AemRetrofitClient. The promotion list comes back as an Observable; the caller
 * subscribes to it.
 */
public class AemApi {
    private final AemRetrofitClient.AemService mClient;
    private final AemRetrofitClient.OnDataReceived mCallBack;

    public AemApi(AemRetrofitClient.OnDataReceived callBack) {
        this.mCallBack = callBack;
        mClient = AemRetrofitClient.getClient();
    }

    public Observable<AemPromotionModel[]> getPromotionList(String url, Map<String, String> headers) {
        return mClient.getPromotionList(url, headers);
    }
}
