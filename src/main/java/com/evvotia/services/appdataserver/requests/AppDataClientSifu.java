/*
 * Same structure as AppDataClientHybris but bound to a base URL fixed in the constructor. It is a
 * singleton holding one IAppDataAPIs proxy, with TLS checked against the platform trust store,
 * longer timeouts, and an onResponse helper that maps responses to callbacks. It defines its own
 * OnDataReceived interface, which is unrelated to AppDataClientHybris.OnDataReceived.
 */
package com.evvotia.services.appdataserver.requests;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.RetroResponse;
import com.raldeto.webshop.BuildConfig;
import com.raldeto.webshop.utils.LogUtil;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppDataClientSifu {
    private static final long CONNECTION_TIMEOUT = 30;
    private final IAppDataAPIs mClient;
    /**
     * Body code that onResponse treats as success.
     */
    private static final int SUCCESS_CODE = 1200;
    private static final int INVALID_TOKEN_CODE = 1202;

    /**
     * Read and connect timeouts are both 3 * 60 = 180 seconds here, unlike the Hybris client's
     * 30-second connect timeout.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (BuildConfig.LOG_ENABLED) {
                builder.interceptors().add(logging);
            }
            builder.readTimeout(3 * 60, TimeUnit.SECONDS);
            builder.connectTimeout(3 * 60, TimeUnit.SECONDS);

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Validate server certificates against the platform's default trust store
            trustManagerFactory.init((KeyStore) null);
            KeyManagerFactory keyManagerFactory =
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, "keystore_pass".toCharArray());
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            sslContext.init(null, trustManagers, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            final OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public AppDataClientSifu() {
        // The base URL is written here rather than read from constants. It ends with a slash,
        // which Retrofit requires of a base URL.
        String baseUrl = "https://api.shop.example/";
        // No call adapter is added, so only Call-returning methods of IAppDataAPIs work through
        // this proxy; a method returning an RxJava type fails when it is invoked. Scalars comes
        // before Gson, as in the Hybris client.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The check matches "https", so a plain http URL would fall back to OkHttp's default
        // builder.
        if (baseUrl.indexOf("https") >= 0) {
            httpClient = getUnsafeOkHttpClient().newBuilder();
        }
        // BackendInterceptor is appended after the logging interceptor, when logging is enabled.
        httpClient.addInterceptor(new BackendInterceptor());
        Retrofit retrofit = builder.client(httpClient.build()).build();
        mClient = retrofit.create(IAppDataAPIs.class);
    }

    public static IAppDataAPIs getClient() {
        return getService().mClient;
    }

    public static AppDataClientSifu getService() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Follows the same rules as the Hybris helper. A 2xx with body code 1200 succeeds, and other
     * body codes are reported as their number in text. A missing body gives "Parser error". A
     * non-2xx status gives the error body text, or the read failure's message.
     */
    public <T extends RetroResponse> void onResponse(Response<T> response, OnDataReceived listener) {
        T data;
        String errorMsg = "Unknown error";
        if (response.isSuccessful()) {
            data = response.body() != null ? response.body() : null;
            if (data == null)
                errorMsg = "Parser error";
        } else {
            try {
                errorMsg = response.errorBody().string();
            } catch (IOException e) {
                LogUtil.e("UFSAPP", e.getMessage());
                errorMsg = e.getMessage();
            }
            data = null;
        }
        if (data == null) {
            listener.onDataFailure(errorMsg);
            return;
        } else {
            if (data.getCode() == SUCCESS_CODE) {
                listener.onDataSuccess(data);
            } else {
                listener.onDataFailure(String.valueOf(data.getCode()));
            }
        }
    }

    /*
    Holder class implementation for singleton pattern
     */
    private static class SingletonHolder {
        /**
         * Built on first access through getService or getClient. A failure in client setup
         * surfaces here as a class-initialization error.
         */
        private static final AppDataClientSifu INSTANCE = new AppDataClientSifu();
    }

    /**
     * Parallel copy of the Hybris callback interface. The two types are unrelated, so a listener
     * must implement the one matching the client it is passed to.
     */
    public interface OnDataReceived<T> {
        void onDataSuccess(T data);

        void onDataFailure(String module);
    }
}
