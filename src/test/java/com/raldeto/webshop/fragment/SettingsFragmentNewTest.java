package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.LocationLanguageActivity;
import com.raldeto.webshop.activity.TermsAndConditionActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.SplashScreenActivity;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** Job A21: the settings page in the dashboard opens location and language, and the terms, and logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentNewTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "de");
        PreferenceUtil.setSiteId(app, "ufs-de");
        PreferenceUtil.setLanguagesPref(app, "de");
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        SettingsFragmentNew settings = new SettingsFragmentNew();
        home.getFragmentManager().beginTransaction().replace(R.id.container_body, settings).commitNow();
        settings.getView().findViewById(R.id.location_item_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LocationLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_settings", false));
        settings.getView().findViewById(R.id.terms_condition_layout).performClick();
        assertEquals(TermsAndConditionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutReportsOfflineClearsTheUserAndClosesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "de");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        CommerceApplication.saveUserInformation(app, new UserInformation("chef@example.com", "refresh"), "u1", "");
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        home.gotoScreen(null, 7, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.getFragmentManager().findFragmentById(R.id.container_body).getView().findViewById(R.id.logout_button).performClick();
        assertTrue(home.isFinishing());
        assertEquals("", PreferenceUtil.getUserId(app));
        Intent started, restart = null;
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            restart = started;
        }
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(CommerceApplication.isUserLoggedIn(app)); // the restarted app starts as a guest
        Backend.await(() -> "2".equals(server.userStatus.get("chef@example.com")));
    }
}
