/*
 * Builds one Retrofit service lazily, on the first getClient call through the holder class, and
 * shares it; AemApi takes it from there. Each request carries its whole URL through @Url plus the
 * caller's headers. It passes the optional body logger and then BackendInterceptor, and Gson
 * parses the JSON array into AemPromotionModel[], handed back as an RxJava2 Observable.
 */
package com.raldeto.webshop.retrofit;

import com.evvotia.services.appdataserver.requests.BackendInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.raldeto.webshop.BuildConfig;
import com.raldeto.webshop.models.AemPromotionModel;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/**
 * Retrofit client for the promotions export. Every request names its whole URL, so the base URL
 * only has to be a valid one.
 */
public class AemRetrofitClient {
    private static final String BASE_URL = "https://www.promotions.example/";
    private final AemService mClient;

    public AemRetrofitClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Bodies are logged only in builds with LOG_ENABLED.
        if (BuildConfig.LOG_ENABLED) {
            httpClient.interceptors().add(logging);
        }
        // 3 * 60 gives 180 seconds, for reading and for connecting alike.
        httpClient.readTimeout(3 * 60, TimeUnit.SECONDS);
        httpClient.connectTimeout(3 * 60, TimeUnit.SECONDS);
        httpClient.addInterceptor(new BackendInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        mClient = retrofit.create(AemService.class);
    }

    public static AemService getClient() {
        return SingletonHolder.INSTANCE.mClient;
    }

    /**
     * The JVM initialises this holder only on its first access, so INSTANCE is built once, without
     * locking, even when several threads call getClient at the same time.
     */
    private static class SingletonHolder {
        private static final AemRetrofitClient INSTANCE = new AemRetrofitClient();
    }

    public interface AemService {
        @GET
        Observable<AemPromotionModel[]> getPromotionList(@Url String url, @HeaderMap Map<String, String> headers);
    }

    public interface OnDataReceived {
        void onDataSuccess(Object data);

        void onDataFailure(String error);
    }
}
