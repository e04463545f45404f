/*
 * Walks through the screens a user meets before and just after signing in, as a Turkish user on
 * the Turkish site: the guest introduction, the pre-login chooser, the registration host, the
 * post-login tour and the maintenance screen. Each screen is built with Robolectric and driven by
 * clicks on view ids. A test then checks the next activity the shadow recorded, or the preferences
 * and push events collected by the server from Backend.start. Tests that depend on network replies
 * poll with Backend.await before asserting.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.app.commerce.fragment.SignUpFragment;
import com.raldeto.webshop.fragment.LoginFragmentBase;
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

/** Guest intro, pre-login chooser, registration host, post-login tour, maintenance. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Every test in this class runs with these country, site and language values, so the
        // loyalty points and texts come from the Turkish data.
        PreferenceUtil.setCountryCode(app, "tr");
        PreferenceUtil.setSiteId(app, "ufs-tr");
        PreferenceUtil.setLanguagesPref(app, "tr");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void guestIntroShowsTheCountrysPointsAndReportsTheInstall() throws Exception {
        FirstTutorialActivity screen = Robolectric.buildActivity(FirstTutorialActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPagerLogin);
        // Waits for two separate asynchronous results: the pager's adapter being set, and the
        // stored flag saying the install was reported.
        Backend.await(() -> pager.getAdapter() != null && "true".equals(PreferenceUtil.getAppInstalledNotificationPref(app)));
        assertEquals("1000", PreferenceUtil.getCountryLoyaltyPoints(app));
        // The pager is measured and laid out by hand so that its pages exist as views and
        // findViewById can reach the text on them.
        pager.measure(480, 800);
        pager.layout(0, 0, 480, 800);
        assertTrue(((TextView) pager.findViewById(R.id.usptxt2)).getText().toString().contains("1000"));
        // The install report must be the first push event the server received.
        assertEquals("app_installed", server.pushEvents.get(0).get("action").getAsString());
        screen.findViewById(R.id.tvRegistration).performClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preLoginOpensRegistrationAndBackReturnsToCountrySelection() {
        PreLoginActivity screen = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        screen.findViewById(R.id.tvRegistration).performClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A new instance is used so that the back press is tested on a screen that has not already
        // started registration.
        screen = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        screen.onBackPressed();
        assertEquals(CountrySelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationHostsTheSignUpForm() {
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The sign-up fragment is looked up through the framework fragment manager by its layout
        // id.
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.fragment_sign_up) instanceof SignUpFragment);
    }

    @Test
    public void postLoginTourFinishesOnTheDashboard() {
        // The tour is opened as it is after a login: the int extra from is 1, and it comes out on
        // the dashboard intent as the string "1" under FROM_LOGIN.
        Intent start = new Intent(app, PostLoginTutorialActivity.class).putExtra("from", 1).putExtra("loyalty_points", "100");
        PostLoginTutorialActivity screen = Robolectric.buildActivity(PostLoginTutorialActivity.class, start).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Finish is clicked on the second of four pages, so reaching the dashboard does not
        // require paging to the end.
        screen.findViewById(R.id.btn_finish).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(LoginFragmentBase.FROM_LOGIN));
    }

    @Test
    public void maintenanceScreenLeavesWhenTheBackendSaysItIsOver() throws Exception {
        PreferenceUtil.setMaintenanceMode(app, true);
        PreferenceUtil.setMaintenanceDate(app, "0000-00-00");
        MaintenanceScreen screen = Robolectric.buildActivity(MaintenanceScreen.class).setup().get();
        // With the all-zero date stored, the detail text is the maintenance_details template
        // filled with an empty string.
        assertEquals(String.format(app.getString(R.string.maintenance_details), ""), ((TextView) screen.findViewById(R.id.txtdetail)).getText().toString());
        Backend.await(() -> screen.isFinishing());
        assertFalse(PreferenceUtil.getMaintenanceMode(app));
        // Leaving maintenance both clears the stored flag and starts the dashboard.
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
