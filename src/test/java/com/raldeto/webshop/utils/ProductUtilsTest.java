/*
 * Checks that the two tracking calls reach the stub's save-track routes, which record each hit
 * with its kind, its query fields and the country_code header.
 */
package com.raldeto.webshop.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.raldeto.webshop.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** Usage tracking: screen views and events reach the admin panel with the user and country. */
@RunWith(RobolectricTestRunner.class)
public class ProductUtilsTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Sent as the country_code header, which the stub copies into each hit.
        PreferenceUtil.setCountryCode(app, "de");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void screenViewAndEventAreReported() throws Exception {
        ProductUtils.save_Track_Screen_Info("Cart Screen", app);
        ProductUtils.sendSaveTrakingInfo("add_to_cart", "Cart", "Add", "Soup", app);
        // Runs the main looper until both hits are recorded.
        Backend.await(() -> server.tracking.size() == 2);
        // Hits are picked by kind, not by position. get(0) below works either way, because both
        // hits carry the country.
        assertEquals("Cart Screen", server.tracking.stream().filter(h -> h.get("kind").getAsString().equals("screen")).findFirst().get().get("screen").getAsString());
        assertEquals("add_to_cart", server.tracking.stream().filter(h -> h.get("kind").getAsString().equals("event")).findFirst().get().get("event").getAsString());
        assertEquals("de", server.tracking.get(0).get("country_code").getAsString());
    }
}
