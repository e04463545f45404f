package com.raldeto.webshop.service;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webshop.stub.StubServer;

/** Job 36: the first push token reports the install; every new token is stored. */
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
        assertEquals("token-1", server.pushEvents.get(0).get("device_token").getAsString());
        assertEquals("app_installed", server.pushEvents.get(0).get("action").getAsString());

        service.onNewToken("token-2");
        assertEquals("token-2", PreferenceUtil.getFirebaseToken(app));
        assertEquals(1, server.pushEvents.size());
    }
}
