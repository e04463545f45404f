/*
 * Drives the splash screen, dashboard and maintenance screen under Robolectric, against the
 * StubServer that setUp starts for each test. It checks two behaviours. First, whether a
 * ufsapp-adjust deep link is written into the Adjust SDK's shared preferences, depending on the
 * stored country code. Second, how the maintenance flag and date in PreferenceUtil move the user
 * between the dashboard and the maintenance screen. Each test stores its country and maintenance
 * preferences before building an activity, waits for asynchronous work with Backend.await, and
 * reads the activities started from the application's shadow one at a time, in the order they were
 * started.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.activity.SplashScreenActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import webshop.stub.StubServer;

/** The Adjust deep link (TR only) and the maintenance screen. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceAndDeepLinkTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test; tearDown stops it, so no test sees requests or data left
        // by another.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // English is stored so that the maintenance detail text shows English month abbreviations,
        // which the ongoing-maintenance test searches for.
        PreferenceUtil.setLanguagesPref(app, "en");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /** The link the Adjust SDK keeps until it opens it (the app's token does not start the SDK, so it is stored on the device). */
    private String adjustLink() {
        // Returns null when nothing was ever written under deeplink_url; the test outside Turkey
        // relies on that.
        return app.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE).getString("deeplink_url", null);
    }

    /**
     * Opens the splash with a VIEW intent for link. It then advances the main looper 250 ms at a
     * time until the splash starts another activity, and requires that activity to be the
     * dashboard. The controller is returned so a test can deliver a later intent to the same
     * splash instance.
     */
    private ActivityController<SplashScreenActivity> launch(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashScreenActivity.class);
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, view).setup();
        // A one-element array lets the lambda pass the started intent out, since a local variable
        // cannot be reassigned inside it.
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            // Advancing the looper lets the splash's delayed callbacks run; without it no next
            // activity would ever be recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
        return splash;
    }

    @Test
    public void adjustLinkInTurkeyIsHandedToAdjustOnLaunchAndOnNewIntent() throws Exception {
        PreferenceUtil.setCountryCode(app, "tr");
        ActivityController<SplashScreenActivity> splash = launch("ufsapp-adjust://promo?adjust_tracker=abc");
        assertEquals("ufsapp-adjust://promo?adjust_tracker=abc", adjustLink());
        // Goes through onNewIntent on the already open splash; the stored link must be replaced by
        // the second one, not kept from the launch.
        splash.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ufsapp-adjust://recipes?adjust_tracker=def")));
        assertEquals("ufsapp-adjust://recipes?adjust_tracker=def", adjustLink());
    }

    @Test
    public void adjustLinkOutsideTurkeyIsNotHandedToAdjust() throws Exception {
        PreferenceUtil.setCountryCode(app, "de");
        launch("ufsapp-adjust://promo?adjust_tracker=abc");
        // Null means the link was never written to the Adjust preferences for a German user.
        assertNull(adjustLink());
    }

    @Test
    public void maintenanceModeShowsTheMaintenanceScreenUntilTheServerEndsIt() throws Exception {
        PreferenceUtil.setCountryCode(app, "de");
        PreferenceUtil.setMaintenanceMode(app, true);
        PreferenceUtil.setMaintenanceDate(app, "0000-00-00");
        // Only create() is run: the dashboard already starts the maintenance screen and finishes
        // itself during creation.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).create().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MaintenanceScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());

        // Built from the exact intent the dashboard sent; the screen then asks the server for the
        // feature status and finishes when maintenance is over.
        MaintenanceScreen screen = Robolectric.buildActivity(MaintenanceScreen.class, next).setup().get();
        Backend.await(screen::isFinishing);
        assertTrue(server.log.contains("GET /api/v2/get-app-feature-status"));
        // Ending maintenance does two things: it starts the dashboard again and clears the stored
        // flag.
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceUtil.getMaintenanceMode(app));
    }

    @Test
    public void endedMaintenanceLeadsToTheDashboardAndStaysThere() throws Exception {
        PreferenceUtil.setCountryCode(app, "pt"); // the Portuguese maintenance in data.json ended on 2000-01-01
        PreferenceUtil.setMaintenanceMode(app, true);
        PreferenceUtil.setMaintenanceDate(app, "2000-01-01");
        MaintenanceScreen screen = Robolectric.buildActivity(MaintenanceScreen.class).setup().get();
        Backend.await(screen::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The dashboard is built from the intent the maintenance screen sent, to show that the
        // cleared flag stops it from redirecting once more.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertFalse(dashboard.isFinishing()); // it would finish to open maintenance again
    }

    @Test
    public void ongoingMaintenanceKeepsTheScreenAndStoresItsEndDate() throws Exception {
        PreferenceUtil.setCountryCode(app, "fr"); // the French maintenance in data.json lasts until 2999-12-31
        PreferenceUtil.setMaintenanceMode(app, true);
        PreferenceUtil.setMaintenanceDate(app, "2999-12-30");
        MaintenanceScreen screen = Robolectric.buildActivity(MaintenanceScreen.class).setup().get();
        // The detail text shows the stored end date, formatted as month abbreviation, day and
        // year.
        assertTrue(((TextView) screen.findViewById(R.id.txtdetail)).getText().toString().contains("Dec 30 2999"));
        // The end date from the server replaces the stored one, while the screen stays open and
        // the flag stays on.
        Backend.await(() -> "2999-12-31".equals(PreferenceUtil.getMaintenanceDate(app)));
        assertFalse(screen.isFinishing());
        assertTrue(PreferenceUtil.getMaintenanceMode(app));
    }
}
