/*
 * Runs Abandoned_cart_IntentService's onHandleIntent once for a user whose password is kept
 * encrypted, then checks two results. The Sifu token saved in preferences must be one the server
 * issued for that e-mail. An RTC_WAKEUP alarm aimed back at the same service must be set at least
 * ten minutes after the run began.
 */
package com.raldeto.webshop.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import webshop.stub.StubServer;

/** The background service fetches a new Sifu token and arms itself again in ten minutes. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTokenRefreshTest {

    @Test
    public void refreshesTokenAndReschedules() throws Exception {
        StubServer server = Backend.start();
        CommerceApplication app = (CommerceApplication) RuntimeEnvironment.getApplication();
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        // AndroidKeyStoreStandIn.install runs before CipherUtil.saveKey, and the server gets the
        // same e-mail and password that are saved through it.
        AndroidKeyStoreStandIn.install(); // a registered user whose password the app keeps encrypted
        server.users.put("chef@example.com", new com.google.gson.Gson().fromJson("{email:'chef@example.com',password:'Secret#123'}", com.google.gson.JsonObject.class));
        PreferenceUtil.setAuthKey(app, CipherUtil.saveKey("Secret#123"));
        PreferenceUtil.setCountryCode(app, "de");
        PreferenceUtil.setSiteCode(app, "de-site");
        Intent start = new Intent(app, Abandoned_cart_IntentService.class);
        Abandoned_cart_IntentService service = Robolectric.buildService(Abandoned_cart_IntentService.class, start).create().get();

        // The time is taken before the run: 600000 ms is ten minutes, so a run starting at T must
        // set its alarm no earlier than T plus 600000.
        long before = System.currentTimeMillis();
        service.onHandleIntent(start);
        // The token arrives asynchronously; the wait ends once the token stored in preferences is
        // a key on the server.
        Backend.await(() -> server.tokens.containsKey(PreferenceUtil.getSifuToken(app)));
        assertEquals("chef@example.com", server.tokens.get(PreferenceUtil.getSifuToken(app)));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime >= before + 600000);
        // The alarm's PendingIntent holds an intent for this same service, which is how the
        // service runs again.
        assertEquals(Abandoned_cart_IntentService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
