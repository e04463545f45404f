/*
 * Checks where the app launch leads, using StartData.launch to run the splash and return the first
 * intent it starts. With no stored country, launch opens the country list. With a stored country
 * it opens the dashboard. With a stored logged-in user it also gets a server token and sends the
 * stored postal code before reaching the dashboard. The country test then builds the list screen
 * from the returned intent, finds the Portugal row and clicks it to check the country, site and
 * language preferences it writes.
 */
package com.raldeto.webshop.app.commerce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CountrySelectionActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.fragment.LoginFragmentBase;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** The launcher routes a fresh install, a chosen country and a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Started in setUp and stopped in tearDown for each test, so users added by one test do not
     * leak into another.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /** Launches the splash as the launcher does and returns the first screen it starts. */
    private Intent launch() throws Exception {
        return StartData.launch(app);
    }

    @Test
    public void freshInstallListsTheStubCountriesAndStoresThePick() throws Exception {
        Intent next = launch();
        assertEquals(CountrySelectionActivity.class.getName(), next.getComponent().getClassName());
        // Before any country is picked, the language preference reads en.
        assertEquals("en", PreferenceUtil.getLanguagesPref(app));
        CountrySelectionActivity screen = Robolectric.buildActivity(CountrySelectionActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_location);
        // Waits for all nine countries the stub lists. The loop below depends on that count.
        Backend.await(() -> list.getAdapter().getItemCount() == 9);
        // Rows only get view holders once laid out. The loop dereferences every holder from
        // position 0 to 8, so all nine rows must fit into the 480 by 4000 pixel box.
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder row = null;
        // Keeps the last row whose label reads Portugal. row stays null if none matches, and the
        // assert below then fails.
        for (int i = 0; i < 9; i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (((android.widget.TextView) h.itemView.findViewById(R.id.tv_recycler_location)).getText().toString().equals("Portugal")) {
                row = h;
            }
        }
        assertNotNull(row);
        row.itemView.findViewById(R.id.layout_recycler_location).performClick();
        assertEquals("pt", PreferenceUtil.getCountryCode(app));
        assertEquals("ufs-pt", PreferenceUtil.getSiteId(app));
        assertEquals("pt", PreferenceUtil.getLanguagesPref(app));
        // The dashboard start is read from the application's queue, not the screen's. The screen
        // itself must also be finishing.
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedCountryStartsOnTheDashboard() throws Exception {
        PreferenceUtil.setLanguagesPref(app, "de");
        PreferenceUtil.setCountryCode(app, "de");
        assertEquals(DashboardActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesThroughFirstLaunchCallsToTheDashboard() throws Exception {
        PreferenceUtil.setLanguagesPref(app, "de");
        PreferenceUtil.setCountryCode(app, "at");
        PreferenceUtil.setSiteId(app, "ufs-at");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        AndroidKeyStoreStandIn.install(); // a registered user whose password the app keeps encrypted
        server.users.put("chef@example.com", new com.google.gson.Gson().fromJson("{email:'chef@example.com',password:'Secret#123'}", com.google.gson.JsonObject.class));
        // The stored auth key is the output of CipherUtil.saveKey for the user's password, called
        // after the key store install above.
        PreferenceUtil.setAuthKey(app, CipherUtil.saveKey("Secret#123"));
        PreferenceUtil.setPinCodePref(app, "1010"); // the profile's postal code, stored at login
        // Saves the email and a refresh token so that the launch finds a logged-in user.
        CommerceApplication.saveUserInformation(app, new UserInformation("chef@example.com", "refresh"), "chef@example.com", "");
        Intent next = launch();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard intent carries FROM_LOGIN as the string 0, read with getStringExtra.
        assertEquals("0", next.getStringExtra(LoginFragmentBase.FROM_LOGIN));
        // The stub maps each token it issues to an email. No token was stored before launch, so
        // this shows the launch obtained one from the server for this user.
        assertEquals("chef@example.com", server.tokens.get(PreferenceUtil.getSifuToken(app)));
        assertEquals("1010", server.users.get("chef@example.com").get("pin_code").getAsString()); // the admin panel keeps the pin sent
        assertEquals("1010", PreferenceUtil.getPinCodePref(app));
    }
}
