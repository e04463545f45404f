/*
 * Calls AdminPanelApiInterface.getAllCountryLangauges and captures its answer through the
 * OnDataReceived callback built in api(). A success stores the data, a failure stores the error
 * text, and both set answered. Each test waits on answered and then checks which side was filled:
 * the first runs against a running server, the second runs after stopping it.
 */
package com.raldeto.webshop.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raldeto.webshop.models.GetAllCountrieLanguage;
import com.raldeto.webshop.testing.Backend;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdminPanelApiInterfaceTest {
    private StubServer server;
    /**
     * The references hold whichever result arrived; answered is the flag the waits check, and each
     * callback sets it only after storing its value.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();
    private boolean answered;

    private AdminPanelApiInterface api() {
        return new AdminPanelApiInterface(RuntimeEnvironment.getApplication(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                success.set(data);
                answered = true;
            }

            @Override
            public void onDataFailure(String error) {
                failure.set(error);
                answered = true;
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void countryListComesFromTheBackendTheSettingNames() throws Exception {
        api().getAllCountryLangauges();
        Backend.await(() -> answered);
        GetAllCountrieLanguage list = (GetAllCountrieLanguage) success.get();
        assertNotNull(list);
        // The server's answer must list nine countries.
        assertEquals(9, list.getData().getCountryList().size());
        assertTrue(server.log.contains("GET /api/v2/get-all-country-language"));
    }

    @Test
    public void unreachableServerReportsAFailure() throws Exception {
        // Stopping the server before the call leaves nothing to answer, so only the failure
        // callback is expected.
        Backend.stop(server);
        api().getAllCountryLangauges();
        Backend.await(() -> answered);
        assertNull(success.get());
        assertNotNull(failure.get());
    }
}
