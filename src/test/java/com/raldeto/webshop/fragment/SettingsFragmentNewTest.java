/*
 * Drives the dashboard's settings screen under Robolectric, with a server started before each test
 * and stopped after it. The first test builds a dashboard with no user id, so it is a guest's. It
 * puts SettingsFragmentNew into the container and taps each row by its visible text. After each
 * tap it reads the next started intent to see where the tap led. The second test signs a user in
 * through preferences and saved user information, opens the screen through gotoScreen and taps the
 * log out row away from its label. It then checks that the activity finishes, the user id is
 * cleared, the app restarts at the splash screen and the server records a status for the user.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.ChangePassword;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.LocationLanguageActivity;
import com.raldeto.webshop.activity.TermsAndConditionActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.SplashScreenActivity;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import webshop.stub.StubServer;

/**
 * The settings page in the dashboard opens location and language, the terms and the support
 * e-mail, and logs out; each row is tapped where a user sees its words, and the log out row also away from its word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsFragmentNewTest {
    /**
     * Each test starts its own server here in setUp and stops it in tearDown, so no server
     * outlives a test.
     */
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
    public void settingsRowsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Country, site and language are stored before the dashboard is built, so the activity can
        // read them while it sets up; no user id is stored, which leaves this a guest.
        PreferenceUtil.setCountryCode(app, "de");
        PreferenceUtil.setSiteId(app, "ufs-de");
        PreferenceUtil.setLanguagesPref(app, "de");
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        SettingsFragmentNew settings = new SettingsFragmentNew();
        // commitNow runs the replace at once, so the settings rows exist before the first lookup
        // by text.
        home.getFragmentManager().beginTransaction().replace(R.id.container_body, settings).commitNow();
        UserTouch.png(home, "settings-guest");
        assertNull(UserTouch.shown(home, app.getString(R.string.logout))); // a guest has nothing to log out of
        // The version row is matched by its literal text, so a change to the shown version breaks
        // this assertion.
        assertNotNull(UserTouch.shown(home, "Version 1.0"));
        UserTouch.tap(home, app.getString(R.string.change_location));
        // getNextStartedActivity removes the intent it returns, so each tap is followed by one
        // read and the next read sees only what the next tap started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LocationLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The location screen learns it was opened from settings through the is_settings extra;
        // false is the default when the extra is missing.
        assertTrue(next.getBooleanExtra("is_settings", false));
        UserTouch.tap(home, app.getString(R.string.terms_and_conditions));
        assertEquals(TermsAndConditionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The customer support tap must start no activity, otherwise the next read would return
        // that intent instead of the chooser.
        UserTouch.tap(home, app.getString(R.string.customer_support));
        UserTouch.tap(home, app.getString(R.string.support_email));
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        // The chooser wraps the e-mail intent in EXTRA_INTENT, and the first EXTRA_EMAIL recipient
        // of that inner intent must be the support address.
        assertEquals("support@shop.example", ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // For a guest, the log in or register row leads to the first tutorial screen.
        UserTouch.tap(home, app.getString(R.string.login_or_register));
        assertEquals(FirstTutorialActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutReportsOfflineClearsTheUserAndClosesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "de");
        // A user id, an e-mail and saved user information together make the dashboard start signed
        // in, so the change password and log out rows are shown.
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        CommerceApplication.saveUserInformation(app, new UserInformation("chef@example.com", "refresh"), "u1", "");
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        home.gotoScreen(null, 7, false);
        // Idling the main looper runs the work posted by gotoScreen, so the settings rows exist
        // and are laid out before they are tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        UserTouch.tap(home, app.getString(R.string.str_change_password));
        assertEquals(ChangePassword.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        android.view.View row = home.findViewById(R.id.logout_button_layout);
        android.widget.TextView word = UserTouch.shown(home, app.getString(R.string.logout));
        // The label must be narrower than half the row minus 40 px, so the centre of the row lies
        // clear of it; for example, a 1080 px row allows a label under 500 px.
        assertTrue("the tap lands right of the word", word.getPaint().measureText(word.getText().toString()) < row.getWidth() / 2f - 40);
        UserTouch.png(home, "settings-signed-in");
        UserTouch.tap(home, row); // the user taps the middle of the "Log out" row, away from its word
        assertTrue(home.isFinishing());
        assertEquals("", PreferenceUtil.getUserId(app));
        // Every remaining started intent is drained and only the last one is kept, so the
        // assertion checks the final activity started, whatever was started before it.
        Intent started, restart = null;
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            restart = started;
        }
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(CommerceApplication.isUserLoggedIn(app)); // the restarted app starts as a guest
        // The status report reaches the server asynchronously, so the test waits until the server
        // holds the string 2 for the user's e-mail.
        Backend.await(() -> "2".equals(server.userStatus.get("chef@example.com")));
    }
}
