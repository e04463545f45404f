/*
 * Creates the admin-panel Retrofit service over IAppDataAPIs. Scalars is registered before Gson,
 * so String bodies stay raw text. The shared instance comes from the holder and is built with a
 * null context. Any later construction with a context stores the application context in the static
 * sContext, and the country-header interceptor of every instance reads that field at request time.
 * Requests on the shared client therefore get the header only after some instance has been built
 * with a context.
 */
package com.raldeto.webshop.retrofit;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.BackendInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.raldeto.webshop.BuildConfig;
import com.raldeto.webshop.utils.PreferenceUtil;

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

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Same pattern as AppDataClientSifu, bound to IAppDataAPIs.ADMIN_PANEL_BASE_URL. The RxJava call
 * adapter is registered, because some admin-panel methods return Rx types. The admin panel is
 * global: requests that name no country carry the chosen one (read from the context callers give)
 * in the "country_code" header.
 */
public class AppDataClientAdminPanel {
    /**
     * Static, so all instances share it. It holds the application context, so no Activity is kept
     * alive, and it stays null until a non-null context is passed.
     */
    private static Context sContext;
    private final IAppDataAPIs mClient;

    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (BuildConfig.LOG_ENABLED) {
                builder.interceptors().add(logging);
            }
            // 180-second read and connect timeouts; these and the logger are set only on this
            // client, so only the https branch of the constructor gets them.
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
            // Null key managers: the connection presents no client certificate, and server
            // certificates are checked by the trust managers above.
            sslContext.init(null, trustManagers, new SecureRandom());
            // OkHttp needs the trust manager next to the socket factory; the first entry from the
            // default factory is cast to X509TrustManager.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            return builder.build();
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked. For the shared instance it surfaces from
            // the holder's static initialiser as an ExceptionInInitializerError on the first
            // getService call.
            throw new RuntimeException(e);
        }
    }

    public AppDataClientAdminPanel(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
        String baseUrl = IAppDataAPIs.ADMIN_PANEL_BASE_URL;
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // A base URL that contains https anywhere takes the TLS-configured builder; any other uses
        // a bare builder, without logging or timeouts.
        if (baseUrl.indexOf("https") >= 0) {
            httpClient = getUnsafeOkHttpClient().newBuilder();
        }
        // Added before BackendInterceptor, so that one sees the header as well. A request that
        // already has country_code, or any request while sContext is null, passes unchanged;
        // otherwise the stored country code is set as its country_code header.
        httpClient.addInterceptor(chain -> sContext == null || chain.request().header("country_code") != null
                ? chain.proceed(chain.request())
                : chain.proceed(chain.request().newBuilder().header("country_code", PreferenceUtil.getCountryCode(sContext)).build()));
        httpClient.addInterceptor(new BackendInterceptor());
        Retrofit retrofit = builder.client(httpClient.build()).build();
        mClient = retrofit.create(IAppDataAPIs.class);
    }

    /**
     * Goes through getService, so the first call also builds the shared client.
     */
    public static IAppDataAPIs getClient() {
        return getService().mClient;
    }

    public static AppDataClientAdminPanel getService() {
        return SingletonHolder.INSTANCE;
    }

    /*
    Holder class implementation for singleton pattern
     */
    private static class SingletonHolder {
        /**
         * Built with a null context, so this instance never sets sContext itself.
         */
        private static final AppDataClientAdminPanel INSTANCE = new AppDataClientAdminPanel(null);
    }

    public interface OnDataReceived {
        void onDataSuccess(Object data);

        void onDataFailure(String error);
    }
}
