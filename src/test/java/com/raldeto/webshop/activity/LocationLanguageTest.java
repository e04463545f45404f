/*
 * Robolectric tests cover the location and language settings: the overview screen, the
 * UpdateLanguage and UpdateLocation pickers, and what a pick stores or starts. setUp starts the
 * stub server, caches its country list through StartData, and stores Switzerland with German.
 * Tests tap rows that StartData.row finds by label. They then check preferences, result codes and
 * recorded activity starts. Results between activities are delivered by hand, because Robolectric
 * does not run the flow between them.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.SplashScreenActivity;
import com.raldeto.webshop.app.commerce.data.UserInformation;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.time.Duration;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** Location and language overview, change language, change country. */
@RunWith(RobolectricTestRunner.class)
public class LocationLanguageTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The country list is cached before any picker is built; the pickers below expect their
        // rows to be filled as soon as setup ends.
        StartData.cacheCountries(app, server);
        PreferenceUtil.setCountryCode(app, "ch");
        PreferenceUtil.setLanguagesPref(app, "de");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void overviewShowsStoredCountryAndLanguage() {
        LocationLanguageActivity screen = Robolectric.buildActivity(LocationLanguageActivity.class,
                new Intent(app, LocationLanguageActivity.class).putExtra("is_settings", true)).setup().get();
        assertEquals(app.getString(R.string.country_switzerland), ((TextView) screen.findViewById(R.id.location_name)).getText().toString());
        // For the stored language "de", the expected label is the string resource
        // language_austria.
        assertEquals(app.getString(R.string.language_austria), ((TextView) screen.findViewById(R.id.language_name)).getText().toString());
        screen.findViewById(R.id.changeLanguage).performClick();
        assertEquals(UpdateLanguage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeLanguageOffersTheCountrysLanguagesAndStoresThePick() {
        UpdateLanguage screen = Robolectric.buildActivity(UpdateLanguage.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_location);
        // Switzerland offers two languages here, one of them Français.
        assertEquals(2, list.getAdapter().getItemCount());
        StartData.row(list, R.id.tv_recycler_location, "Français").findViewById(R.id.layout_recycler_location).performClick();
        assertEquals("fr", PreferenceUtil.getLanguagesPref(app));
        // 1 is Activity.RESULT_FIRST_USER, not RESULT_OK (which is -1).
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void changeCountryStoresSiteAndFetchesFeatures() throws Exception {
        UpdateLocation screen = Robolectric.buildActivity(UpdateLocation.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_location);
        // Nine countries come from the cached list.
        assertEquals(9, list.getAdapter().getItemCount());
        StartData.row(list, R.id.tv_recycler_location, app.getString(R.string.country_spain)).findViewById(R.id.layout_recycler_location).performClick();
        // Country, site id and default language are all stored on the click itself, before
        // anything is awaited.
        assertEquals("es", PreferenceUtil.getCountryCode(app));
        assertEquals("ufs-es", PreferenceUtil.getSiteId(app));
        assertEquals("es", PreferenceUtil.getDefaultLanguage(app));
        // The feature switches are fetched only after the pick; the server log records each
        // request as method and path.
        Backend.await(() -> server.log.contains("GET /api/v2/get-app-feature-status"));
        // Feature "1" being enabled shows that the fetched switches have been stored.
        Backend.await(() -> PreferenceUtil.isFeatureEnabled(app, "1"));
        // Unlike the language picker's 1, the country picker finishes with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** A feature the picked country has off hides its part of the app: South Africa's sign-up has no city row. */
    @Test
    public void featureOffForThePickedCountryHidesItsPart() throws Exception {
        UpdateLocation screen = Robolectric.buildActivity(UpdateLocation.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_location);
        StartData.row(list, R.id.tv_recycler_location, app.getString(R.string.country_south_africa)).findViewById(R.id.layout_recycler_location).performClick();
        // Feature "2" being enabled is the sign that South Africa's switches are stored, so the
        // sign-up screen built next sees them.
        Backend.await(() -> PreferenceUtil.isFeatureEnabled(app, "2"));
        RegistrationActivity signUp = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals(android.view.View.GONE, signUp.findViewById(R.id.layoutCity).getVisibility());
    }

    @Test
    public void afterAnOrdinaryStartBackOnThePickerReturnsOnce() throws Exception {
        // The package's launch intent drives SplashScreenActivity the way an ordinary start would.
        Robolectric.buildActivity(SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Backend.await(() -> {
            // The looper is advanced in 250 ms steps, so delayed work in the splash can run; the
            // application's shadow records the activity it starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return shadowOf(app).getNextStartedActivity() != null;
        });
        UpdateLanguage picker = Robolectric.buildActivity(UpdateLanguage.class).setup().get();
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // Back only finishes the picker; no further screen is started.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void signedInCountryChangeLogsOut() throws Exception {
        PreferenceUtil.setUserId(app, "u1");
        // This stores the signed-in user, so the country change has a session to end.
        CommerceApplication.saveUserInformation(app, new UserInformation("chef@example.com", "refresh"), "u1", "");
        LocationLanguageActivity screen = Robolectric.buildActivity(LocationLanguageActivity.class,
                new Intent(app, LocationLanguageActivity.class).putExtra("is_settings", true)).setup().get();
        screen.findViewById(R.id.changeLocation).performClick();
        // The intent recorded for the result is reused, both to build the picker with the same
        // extras and as the key for receiveResult.
        Intent start = shadowOf(screen).getNextStartedActivityForResult().intent;
        UpdateLocation picker = Robolectric.buildActivity(UpdateLocation.class, start).setup().get();
        StartData.row(picker.findViewById(R.id.recycler_location), R.id.tv_recycler_location, app.getString(R.string.country_spain))
                .findViewById(R.id.layout_recycler_location).performClick();
        // The picker's result code and data are handed back to the settings screen, which then
        // reacts to the country change.
        shadowOf(screen).receiveResult(start, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(CountrySelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(CommerceApplication.isUserLoggedIn(app)); // the next start is a guest start
    }

    @Test
    public void homeTakesTheLanguageChangeSoTheNextPickerClosesOnBack() {
        // The flag makes the overview's back button start home with the "languageChanged" action.
        PreferenceUtil.setLanguageChanged(app, true);
        LocationLanguageActivity screen = Robolectric.buildActivity(LocationLanguageActivity.class,
                new Intent(app, LocationLanguageActivity.class).putExtra("is_settings", true)).setup().get();
        screen.findViewById(R.id.backButtonLayout).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals("languageChanged", home.getAction());
        // Home is built with that intent, so it handles the language change; a picker opened
        // afterwards starts nothing on back.
        Robolectric.buildActivity(DashboardActivity.class, home).setup();
        UpdateLanguage picker = Robolectric.buildActivity(UpdateLanguage.class).setup().get();
        picker.onBackPressed();
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
