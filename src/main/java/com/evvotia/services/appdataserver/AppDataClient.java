/*
 * Builds an OkHttp client whose TLS checks use the platform's default trust store and hostname
 * verifier, with a backend interceptor on every request. It also gives out one lazily created
 * shared instance and turns Retrofit responses into success or failure callbacks. A response
 * succeeds only when the HTTP call succeeded, its body parsed, and the body's own code equals the
 * success code.
 */
package com.evvotia.services.appdataserver;

import com.evvotia.services.appdataserver.requests.BackendInterceptor;
import com.raldeto.webshop.utils.LogUtil;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Response;

public final class AppDataClient {
    private static final long CONNECTION_TIMEOUT = 30L;
    /**
     * This code is carried inside the response body and is checked separately from the HTTP
     * status.
     */
    private static final int SUCCESS_CODE = 1200;
    private static final int INVALID_TOKEN_CODE = 1202;

    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Validate certificate chains against the platform's trusted certificates
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext
                    .getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp needs an X509TrustManager alongside the socket factory, so the first manager
            // from the default factory is cast to that type.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            builder.addInterceptor(new BackendInterceptor());
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    LogUtil.d("hostname",session+" :    "+hostname);
                    // Each check is logged, then the decision is left to the platform's default
                    // hostname verifier.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
            return builder.build();
        } catch (Exception e) {
            // Any setup failure, such as an unavailable algorithm, is rethrown unchecked, so
            // callers need no checked handling.
            throw new RuntimeException(e);
        }
    }


    /**
     * The holder class loads only on the first getService call, so class-initialisation rules
     * create the instance lazily and just once across threads.
     */
    private static class SingletonHolder {
        private static final AppDataClient INSTANCE = new AppDataClient();
    }

    public static AppDataClient getService() {
        return SingletonHolder.INSTANCE;
    }

    public interface OnDataReceived<T> {
        void onDataSuccess(T data);

        void onDataFailure(String error);
    }

    /**
     * A null body covers both an empty 2xx body and an HTTP error, and each reports its error
     * text. A parsed body then goes to success or failure by its code.
     */
    public <T extends RetroResponse> void onResponse(Response<T> response, OnDataReceived onDataReceived, String tag) {
        RetroResponse body = null;
        String errorMsg = "Unknown error";

        if (response.isSuccessful()) {
            if (response.body() != null) {
                //success response
                body = response.body();
            } else {
                //parser error
                errorMsg = "Parser error";
            }
        } else {
            //unsuccessful response
            //actual error
            try {
                // For a non-2xx status the raw error body text becomes the message, and if reading
                // it fails the exception message is used instead.
                errorMsg = response.errorBody().string();
            } catch (IOException e) {
                LogUtil.e("UFSAPP", e.getMessage());
                errorMsg = e.getMessage();
            }
        }
        if (body == null) {
            onDataReceived.onDataFailure(errorMsg);
            return;
        }
        if (body.getCode() == SUCCESS_CODE) {
            onDataReceived.onDataSuccess(body);
        } else {
            // Any code other than 1200 is passed on as its decimal text, so a body with code 1202
            // yields the failure "1202".
            onDataReceived.onDataFailure(Integer.toString(body.getCode()));
        }
        return;
    }
}
