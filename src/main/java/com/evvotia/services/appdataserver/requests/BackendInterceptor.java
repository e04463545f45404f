package com.evvotia.services.appdataserver.requests;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at one backend when the system property "webshop.backend" is set (e.g.
 * "http://127.0.0.1:8080"): scheme, host and port are taken from it, path and query stay as they
 * are, and the host the request was meant for goes along in the header "X-Original-Host". When the
 * property is not set, requests pass unchanged.
 */
public class BackendInterceptor implements Interceptor {
    public static final String BACKEND_PROPERTY = "webshop.backend";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(BACKEND_PROPERTY);
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header(ORIGINAL_HOST_HEADER, request.url().host())
                .build());
    }
}
