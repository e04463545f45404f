/*
 * Drives the login screen under Robolectric against a stub server that is started for each test.
 * setUp registers one confirmed user and stores a German country and site in preferences. Each
 * test types credentials and taps the login button, then waits for a started screen, a visible
 * error or stored preferences before it asserts. The login helper returns the activity still
 * running, so tests can read the intents it started. The Turkish case then builds the dashboard
 * and relaunches the app through StartData, checking that the token getHybrisToken returns is
 * replaced by another one the server issued.
 */
package com.raldeto.webshop.app.commerce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webshop.stub.StubServer;

/** Log in with e-mail and password against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Created in setUp and stopped in tearDown for each test, so users and routes added in one
     * test never reach the next.
     */
    private StubServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = Backend.start();
        // This is the only account the stub knows, so a login with another password is refused.
        // Its firstName is what the Turkish test reads back from the stored profile.
        JsonObject u = new JsonObject();
        u.addProperty("email", "chef@example.org");
        u.addProperty("password", "Secret#123");
        u.addProperty("firstName", "Ada");
        u.addProperty("confirmed", true);
        server.users.put("chef@example.org", u);
        // Country and site are stored before any activity is built. The Turkish test overwrites
        // all four values with tr ones.
        PreferenceUtil.setCountryCode(ctx, "de");
        PreferenceUtil.setSiteCode(ctx, "ufs-de");
        PreferenceUtil.setSiteId(ctx, "ufs-de");
        PreferenceUtil.setDefaultLanguage(ctx, "de");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Fills both fields and clicks login, then returns at once. The answer arrives asynchronously,
     * so callers must wait before they assert.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.textInputEditTextEmailValidation)).setText(email);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void loginStoresLoggedInUserAndOpensNextScreen() throws Exception {
        LoginActivity activity = login("chef@example.org", "Secret#123");
        // A lambda can only capture effectively final locals, so a one-element array carries the
        // intent out of the wait. getNextStartedActivity removes the intent it returns, so calling
        // it again to read the class would give the next intent or null.
        android.content.Intent[] next = new android.content.Intent[1];
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(com.raldeto.webshop.activity.PostLoginTutorialActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(CommerceApplication.isUserLoggedIn(ctx));
        assertFalse(PreferenceUtil.getSifuToken(ctx).isEmpty());
        assertEquals("chef@example.org", PreferenceUtil.getEmailPref(ctx));
    }

    /** The chat status that sign-in reports is not needed to sign in: when its service fails, sign-in still goes on. */
    @Test
    public void signInGoesOnWhenTheChatStatusServiceFails() throws Exception {
        // Registered before the activity is built, so every call to this path during sign-in gets
        // a 500 answer.
        server.route("POST /api/v2/track-users-status", r -> StubServer.error(500, "down"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.textInputEditTextEmailValidation)).setText("chef@example.org");
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("Secret#123");
        UserTouch.tap(activity, activity.findViewById(R.id.login_button));
        Backend.await(() -> shadowOf(activity).getNextStartedActivity() != null);
        assertTrue(CommerceApplication.isUserLoggedIn(ctx));
    }

    @Test
    public void wrongPasswordShowsPasswordError() throws Exception {
        LoginActivity activity = login("chef@example.org", "Wrong#123");
        // No screen is started on a refusal, so the visible password error is the sign that the
        // answer was handled.
        Backend.await(() -> activity.findViewById(R.id.login_password_error).getVisibility() == View.VISIBLE);
        assertFalse(CommerceApplication.isUserLoggedIn(ctx));
    }

    /**
     * A Turkish user who signs in holds the Hybris token the shop issued, with which the home screen loads the Hybris
     * profile; starting the app again fetches a fresh one before the home screen opens.
     */
    @Test
    public void turkishUserGetsAHybrisTokenOnSignInAndAFreshOneOnRestart() throws Exception {
        PreferenceUtil.setCountryCode(ctx, "tr");
        PreferenceUtil.setSiteCode(ctx, "ufs-tr");
        PreferenceUtil.setSiteId(ctx, "ufs-tr");
        PreferenceUtil.setDefaultLanguage(ctx, "tr");
        PreferenceUtil.setLanguagesPref(ctx, "tr");
        LoginActivity activity = login("chef@example.org", "Secret#123");
        Backend.await(() -> shadowOf(activity).getNextStartedActivity() != null);
        String token = PreferenceUtil.getHybrisToken(ctx);
        // The token must be one the stub itself issued, not just any non-empty string.
        assertTrue(server.hybrisTokens.contains(token));
        // Building the dashboard is what the test waits on for the stored profile. The expected
        // firstName Ada comes from the user set up in setUp.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        Backend.await(() -> PreferenceUtil.getHybrisUserProfile(ctx) != null);
        assertEquals("Ada", PreferenceUtil.getHybrisUserProfile(ctx).getFirstName());
        // A relaunch through the splash must end on the dashboard and store a different token, and
        // that new token must again be one the server issued.
        Intent next = StartData.launch((android.app.Application) ctx);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(token, PreferenceUtil.getHybrisToken(ctx));
        assertTrue(server.hybrisTokens.contains(PreferenceUtil.getHybrisToken(ctx)));
    }
}
