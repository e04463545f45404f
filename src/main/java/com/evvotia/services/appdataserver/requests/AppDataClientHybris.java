/*
 * Provides a lazily created singleton holding a Retrofit IAppDataAPIs proxy for
 * AppConstants.HYBRIS_BASE_URL, plus a helper that turns a Retrofit Response into a callback
 * result. The holder class builds the instance on the first call to getService or getClient. The
 * constructor sets up an OkHttp client with TLS checked against the platform trust store, adds
 * BackendInterceptor, and creates the proxy. onResponse treats the application code 1200 in the
 * body as success. OnDataReceived is the callback contract the use cases implement.
 */
package com.evvotia.services.appdataserver.requests;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.RetroResponse;
import com.raldeto.webshop.AppConstants;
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

public class AppDataClientHybris {
    /**
     * In seconds. It applies only to the connect timeout; the read timeout is set separately to
     * 180 seconds.
     */
    private static final long CONNECTION_TIMEOUT = 30;
    private final IAppDataAPIs mClient;
    /**
     * Application-level code carried in the response body and compared in onResponse. It is
     * separate from the HTTP status.
     */
    private static final int SUCCESS_CODE = 1200;
    private static final int INVALID_TOKEN_CODE = 1202;

    /**
     * Builds the OkHttp client with body logging only when LOG_ENABLED, a 180 s read timeout, a 30
     * s connect timeout, and a TLS socket factory backed by the default trust managers. Any
     * checked exception during setup is rethrown unchecked, which aborts construction of the
     * singleton.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (BuildConfig.LOG_ENABLED) {
                builder.interceptors().add(logging);
            }
            builder.readTimeout(180, TimeUnit.SECONDS);
            builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);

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
            // OkHttp takes the socket factory together with the X509 trust manager behind it, so
            // the first manager from that same factory is passed along.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            final OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public AppDataClientHybris() {
        // Scalars is registered before Gson, so String and primitive bodies are handled as plain
        // text and everything else goes through Gson. The RxJava2 adapter lets IAppDataAPIs
        // methods return RxJava 2 types.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppConstants.HYBRIS_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Any base URL containing "http", https included, gets the configured client. Otherwise a
        // plain builder with OkHttp's defaults is used.
        if (AppConstants.HYBRIS_BASE_URL.indexOf("http") >= 0) {
            httpClient = getUnsafeOkHttpClient().newBuilder();
        }
        // Appended after the logging interceptor, so BackendInterceptor runs after it in
        // application-interceptor order.
        httpClient.addInterceptor(new BackendInterceptor());
        Retrofit retrofit = builder.client(httpClient.build()).build();
        mClient = retrofit.create(IAppDataAPIs.class);
    }

    /**
     * The first call creates the singleton, and every caller gets the same proxy.
     */
    public static IAppDataAPIs getClient() {
        return getService().mClient;
    }

    public static AppDataClientHybris getService() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A 2xx status with a body whose getCode() is 1200 calls onDataSuccess. A 2xx with any other
     * code reports that code as text, so 1202 becomes "1202". A 2xx with no body reports "Parser
     * error". A non-2xx status reports the raw error body text, or the IOException message if
     * reading the body fails.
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
         * The JVM initializes SingletonHolder once, on first access from getService, so concurrent
         * first callers all see the same instance.
         */
        private static final AppDataClientHybris INSTANCE = new AppDataClientHybris();
    }

    /**
     * onDataSuccess receives the parsed body. onDataFailure receives a message string such as an
     * error body, HTTP text, or an application code.
     */
    public interface OnDataReceived<T> {
        void onDataSuccess(T data);

        void onDataFailure(String module);
    }
}
