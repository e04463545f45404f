package com.raldeto.webshop.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvotia.services.appdataserver.requests.BackendInterceptor;

import java.util.function.BooleanSupplier;

import webshop.stub.StubServer;

/** Starts the stubs/ server, points the app's clients at it, and waits for replies on the main looper. */
public final class Backend {
    private Backend() {
    }

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty(BackendInterceptor.BACKEND_PROPERTY, server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
