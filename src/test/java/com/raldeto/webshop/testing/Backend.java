package com.raldeto.webshop.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvotia.services.appdataserver.requests.BackendInterceptor;
import com.google.gson.JsonElement;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import webshop.stub.StubServer;

/** Starts the stubs/ server, points the app's clients at it, and waits for replies on the main looper. */
public final class Backend {
    private Backend() {
    }

    public static StubServer start() throws Exception {
        mainThreadCallbacks();
        StubServer server = StubServer.start();
        System.setProperty(BackendInterceptor.BACKEND_PROPERTY, server.url());
        return server;
    }

    /**
     * Retrofit delivers callbacks on the main thread only when it sees Android's VM ("Dalvik"), as on
     * a device; under Robolectric it sees the JVM, so its platform is chosen once as on a device.
     */
    public static void mainThreadCallbacks() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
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

    /** Answers the request with the given JSON only once the returned latch is counted down, as over a slow network. */
    public static CountDownLatch answerLater(StubServer server, String methodAndPath, JsonElement reply) {
        CountDownLatch go = new CountDownLatch(1);
        server.route(methodAndPath, r -> {
            try {
                go.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return StubServer.ok(reply);
        });
        return go;
    }

    /** Lets replies still on their way reach this test's main looper, then stops the server. */
    public static void stop(StubServer server) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000, quietSince = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (server.log.size() != seen) {
                seen = server.log.size();
                quietSince = System.currentTimeMillis();
            }
        }
        server.stop();
    }

    /** Clears the fragments the app shares process-wide through a static INSTANCE, as a new process starts. */
    public static void newProcess(Class<?>... fragments) throws ReflectiveOperationException {
        for (Class<?> c : fragments) {
            java.lang.reflect.Field f = c.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
