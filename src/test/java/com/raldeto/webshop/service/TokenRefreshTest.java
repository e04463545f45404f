/*
 * Calls AppFirebaseMessagingService.onNewToken and checks how the install report and the stored
 * token follow from it. The install flag in preferences starts as the string false. In the first
 * test, the first token sends an app_installed push event and the flag becomes true; a later token
 * is only stored, with no further report. The second test makes the report endpoint fail once with
 * a 500, so the flag stays false and the next token sends the report again.
 */
package com.raldeto.webshop.service;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webshop.stub.StubServer;

/** The first push token reports the install; every new token is stored. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void firstTokenReportsInstallAndLaterTokensAreStored() throws Exception {
        StubServer server = Backend.start();
        CommerceApplication app = (CommerceApplication) RuntimeEnvironment.getApplication();
        PreferenceUtil.setAppInstalledNotificationPref(app, "false");
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);

        service.onNewToken("token-1");
        Backend.await(() -> "true".equals(PreferenceUtil.getAppInstalledNotificationPref(app)));
        // The first recorded push event must carry the first token and the app_installed action.
        assertEquals("token-1", server.pushEvents.get(0).get("device_token").getAsString());
        assertEquals("app_installed", server.pushEvents.get(0).get("action").getAsString());

        service.onNewToken("token-2");
        // token-2 is stored at once, but the event count stays at 1 because the flag is already
        // true.
        assertEquals("token-2", PreferenceUtil.getFirebaseToken(app));
        assertEquals(1, server.pushEvents.size());
    }

    /** An install report that the admin panel refuses is not taken as sent: the next token reports the install again. */
    @Test
    public void refusedInstallReportIsSentAgainWithTheNextToken() throws Exception {
        StubServer server = Backend.start();
        // A one-element array lets the route lambda count the reports.
        int[] reports = {0};
        server.route("POST /api/v2/trigger_push_notification",
                r -> ++reports[0] == 1 ? StubServer.error(500, "down") : StubServer.ok(new JsonObject()));
        CommerceApplication app = (CommerceApplication) RuntimeEnvironment.getApplication();
        PreferenceUtil.setAppInstalledNotificationPref(app, "false");
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);

        service.onNewToken("token-1");
        // Waiting for one report plus a further second gives the app time to handle the 500 before
        // the flag is checked.
        long settled = System.currentTimeMillis() + 1000;
        Backend.await(() -> reports[0] == 1 && System.currentTimeMillis() > settled);
        assertEquals("false", PreferenceUtil.getAppInstalledNotificationPref(app));

        service.onNewToken("token-2");
        Backend.await(() -> "true".equals(PreferenceUtil.getAppInstalledNotificationPref(app)));
        // Exactly two reports are expected: the refused one and the one sent with token-2.
        assertEquals(2, reports[0]);
    }
}
