/*
 * Exercises trade partner choice under Robolectric against the stub backend, once for a guest and
 * otherwise for a signed-in user coming from My account. setUp starts the server and calls
 * country, which stores the site preferences and caches that site's partner list from the server.
 * signedInWith registers two partners on the user's profile through authenticated POSTs, the first
 * as default. open builds TradePartnerActivity with the account bundle and an action choosing
 * change default, edit or add; pick and pickPartner drive the list dialogs. Tests check the result
 * code, the stored preferences and the profile entries the server kept.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import webshop.stub.StubServer;

/** Guest trade partner, and the signed-in user's trade partners from My account (change default, edit, add). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradePartnerJobsTest {
    /**
     * Used for the preferences, for the token mapping and as the key into the server's
     * userTradePartners and users maps, so all of these must agree.
     */
    private static final String EMAIL = "chef@example.com";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        country("de");
    }

    /**
     * Must run after the server has started, since it fetches partners from it; it stores the
     * country, site id "ufs-" plus code and language, then reads that site's partners with a plain
     * HTTP GET.
     */
    private void country(String code) throws Exception {
        PreferenceUtil.setCountryCode(app, code);
        PreferenceUtil.setSiteId(app, "ufs-" + code);
        PreferenceUtil.setLanguagesPref(app, code);
        // try-with-resources closes the stream even if parsing fails.
        try (InputStream in = new URL(server.url() + "/ecom/tradepartners?siteCode=ufs-" + code).openStream()) {
            TradePartner[] partners = new Gson().fromJson(new String(in.readAllBytes()), TradePartner[].class);
            PreferenceUtil.setTradePartnerPref(app, Arrays.asList(partners)); // as the dashboard caches them
        }
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /** Signs the user in and gives the profile the trade partners Metro Berlin (default, A-1) and Chefs Culinar Hamburg (B-2). */
    private void signedInWithTwoPartners() throws Exception {
        // Each argument is placed after parentTradePartnerId= in the query, so it carries both
        // ids: parent 103 with child 1031, then parent 104 with child 1042.
        signedInWith("103&tradePartnerId=1031", "104&tradePartnerId=1042");
    }

    private void signedInWith(String first, String second) throws Exception {
        // The token and preferences are set first; the POSTs below send that same token in the
        // Authorization header.
        server.tokens.put("tok-1", EMAIL);
        PreferenceUtil.setUserId(app, "u-1");
        PreferenceUtil.setEmailPref(app, EMAIL);
        PreferenceUtil.setSifuToken(app, "tok-1");
        // The first entry gets client number A-1 and setDefault=true, the second B-2 and false;
        // profileEntry indexes 0 and 1 follow this order.
        for (String query : new String[] {"parentTradePartnerId=" + first + "&clientNumber=A-1&setDefault=true",
                "parentTradePartnerId=" + second + "&clientNumber=B-2&setDefault=false"}) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/ecom/userprofile/tradepartner?" + query).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", "tok-1");
            // The stub server answers 204 when it accepts an entry; any other code stops the test
            // before a screen is opened.
            assertEquals(204, c.getResponseCode());
        }
    }

    /**
     * The bundle copies preferences at call time, so a test must set its preferences before
     * calling open, as myAccountEditsTheDefaultLocation does.
     */
    private Activity open(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("NavFromAccount", "FROM_MY_ACCOUNT");
        bundle.putString("TRADE_PARTNER_NAME", PreferenceUtil.getTradePartnerName(app));
        bundle.putString("TRADE_PARTNER_LOCATION", PreferenceUtil.getChildTradePartner(app));
        bundle.putString("TRADE_PARTNER_ACCOUNT", PreferenceUtil.getAccountTradePartner(app));
        Intent intent = new Intent(app, TradePartnerActivity.class).setAction(action).putExtra("ACC_TO_TP_BUNDLE", bundle);
        return Robolectric.buildActivity(TradePartnerActivity.class, intent).setup().get();
    }

    /** Taps the entry named name in the latest trade partner list dialog. */
    private static void pick(String name) {
        // Reads the list from whichever dialog opened last, so the wanted dialog must already be
        // showing when this runs.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_trade);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is made by the adapter with no view to reuse, so entries outside the
            // visible area are matched as well.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.trade_partner_name);
            if (row.getText().toString().equals(name)) {
                // Clicks the name view of the first row whose text matches exactly.
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /** Picks parent and location in the add form (the parent's locations arrive behind a progress dialog). */
    private static void pickPartner(Activity screen, String parent, String location) throws Exception {
        UserTouch.tap(screen, screen.findViewById(R.id.trade_partner_name_selector)); // the arrow beside the field
        pick(parent);
        // Taken right after the parent pick, this is the progress dialog shown while the parent's
        // locations load; waiting for it to close means the location list is ready.
        Dialog progress = ShadowDialog.getLatestDialog();
        Backend.await(() -> !progress.isShowing());
        UserTouch.png(screen, "trade-partner-form-" + screen.getClass().getSimpleName());
        // The location selector opens the dialog that the second pick reads from.
        UserTouch.tap(screen, screen.findViewById(R.id.businessTypeSelector));
        pick(location);
    }

    /**
     * Returns one stored partner for EMAIL in the order added: 0 and 1 from signedInWith, 2 for
     * one added on screen.
     */
    private JsonObject profileEntry(int index) {
        return server.userTradePartners.get(EMAIL).get(index).getAsJsonObject();
    }

    @Test
    public void guestPicksATradePartnerForPrices() throws Exception {
        Activity screen = Robolectric.buildActivity(TradePartnerAnonymousActivity.class,
                new Intent(app, TradePartnerAnonymousActivity.class)).setup().get();
        // Picks a parent and one of its locations by their displayed names.
        pickPartner(screen, "Metro", "Metro Hamburg");
        ((EditText) screen.findViewById(R.id.input_trade_partner_account_number)).setText("K-9");
        screen.findViewById(R.id.add_trade_partner_button).performClick();
        // The guest screen returns RESULT_OK and finishes, having stored parent id 103, child id
        // 1032 and the typed account number.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals("Metro", PreferenceUtil.getTradePartnerName(app));
        assertEquals(103, PreferenceUtil.getTradePartnerId(app));
        assertEquals("Metro Hamburg", PreferenceUtil.getChildTradePartner(app));
        assertEquals(1032, PreferenceUtil.getChildTradePartnerId(app));
        assertEquals("K-9", PreferenceUtil.getAccountTradePartner(app));
    }

    @Test
    public void myAccountMakesAnotherCardTheDefault() throws Exception {
        signedInWithTwoPartners();
        Activity screen = open("ACTION_CHANGE_DEFAULT");
        RecyclerView cards = screen.findViewById(R.id.tradePartnerRecyclerView);
        // The adapter is only set once the user's partners have come back from the server.
        Backend.await(() -> cards.getAdapter() != null);
        assertEquals(3, cards.getAdapter().getItemCount()); // two cards and the add card
        cards.scrollToPosition(1); // the user swipes to the second card
        // The scroll only takes effect after layout, so the second card's holder exists only after
        // this call.
        UserTouch.layout(screen);
        RecyclerView.ViewHolder second = cards.findViewHolderForAdapterPosition(1);
        assertEquals("Chefs Culinar Hamburg", ((TextView) second.itemView.findViewById(R.id.input_businessType)).getText().toString());
        TextView badge = second.itemView.findViewById(R.id.tragde_partner_make_default_label);
        // Before the change, the second card hides the default badge and offers the make-default
        // text.
        assertFalse(badge.isShown());
        TextView makeDefault = second.itemView.findViewById(R.id.add_trade_partner_default);
        assertEquals(app.getString(R.string.make_default_trade_partner), makeDefault.getText().toString());
        UserTouch.tap(screen, makeDefault);
        // The wait ends only when the screen is finishing and the stored unavailable product list
        // contains 100021, so work done after the switch has finished too.
        Backend.await(() -> screen.isFinishing() && PreferenceUtil.getUnavailableProductList(app).contains("100021"));
        cards.scrollToPosition(1); // the card list may have been reloaded meanwhile
        UserTouch.layout(screen);
        TextView shownBadge = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tragde_partner_make_default_label);
        assertTrue(shownBadge.isShown()); // the Hamburg card now reads "This is your default trade partner"
        assertEquals(app.getString(R.string.this_is_your_default_trade_partner), shownBadge.getText().toString());
        UserTouch.png(screen, "trade-partner-made-default");
        // The same result code 2222 is expected after editing and after adding.
        assertEquals(2222, shadowOf(screen).getResultCode());
        // All stored partner preferences now describe the second profile entry: parent 104, child
        // 1042 and account B-2.
        assertEquals(104, PreferenceUtil.getTradePartnerId(app));
        assertEquals("Chefs Culinar Hamburg", PreferenceUtil.getChildTradePartner(app));
        assertEquals(1042, PreferenceUtil.getChildTradePartnerId(app));
        assertEquals("B-2", PreferenceUtil.getAccountTradePartner(app));
        assertTrue(profileEntry(1).get("isDefault").getAsBoolean());
    }

    /** A Portuguese user at 6300-715, where no sales representative serves, makes Recheio Porto the default. */
    @Test
    public void makeDefaultWithNoSalesRepresentative() throws Exception {
        // Re-runs country with pt after setUp's de, replacing the site preferences and the cached
        // partner list.
        country("pt");
        // A postal code with no representative and an earlier stored name; the wait below ends
        // only once that name has been cleared.
        PreferenceUtil.setPinCodePref(app, "6300-715");
        PreferenceUtil.setSalesRepNamePref(app, "Earlier");
        // Parent 109 with child 1091 is the default, and parent 110 with child 1102 is the one
        // made default below.
        signedInWith("109&tradePartnerId=1091", "110&tradePartnerId=1102");
        Activity screen = open("ACTION_CHANGE_DEFAULT");
        RecyclerView cards = screen.findViewById(R.id.tradePartnerRecyclerView);
        Backend.await(() -> cards.getAdapter() != null);
        cards.scrollToPosition(1);
        UserTouch.png(screen, "trade-partner-pt-before");
        // Taps the make-default view of the second card, found by its id.
        UserTouch.tap(screen, cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add_trade_partner_default));
        Backend.await(() -> screen.isFinishing() && PreferenceUtil.getSalesRepNamePref(app).isEmpty());
        cards.scrollToPosition(1);
        UserTouch.png(screen, "trade-partner-pt-after");
        assertNotNull(UserTouch.shown(screen, app.getString(R.string.this_is_your_default_trade_partner)));
        // The stored parent id and location now belong to the second entry, and the server marks
        // that entry as default.
        assertEquals(110, PreferenceUtil.getTradePartnerId(app));
        assertEquals("Recheio Porto", PreferenceUtil.getChildTradePartner(app));
        assertTrue(profileEntry(1).get("isDefault").getAsBoolean());
    }

    @Test
    public void myAccountEditsTheDefaultLocation() throws Exception {
        signedInWithTwoPartners();
        // The preferences must match the default entry (parent 103, child 1031, account A-1)
        // before open copies them into the bundle.
        PreferenceUtil.setTradePartnerName(app, "Metro");
        PreferenceUtil.setTradePartnerId(app, 103);
        PreferenceUtil.setChildTradeParnerName(app, "Metro Berlin");
        PreferenceUtil.setChildTradePartnerId(app, 1031);
        PreferenceUtil.setAccountTradePartner(app, "A-1");
        Activity screen = open("ACTION_EDIT");
        Backend.await(() -> "1".equals(PreferenceUtil.getTradePartnerAccountId(app))); // the user's partners are loaded
        // The location selector opens a dialog of the parent's locations once they load, hence the
        // wait; a different location of the same parent is then picked.
        screen.findViewById(R.id.iv_trade_partner_select_location).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_trade) != null);
        pick("Metro Hamburg");
        // In edit mode this button saves the changed location.
        screen.findViewById(R.id.add_trade_partner_default).performClick();
        Backend.await(screen::isFinishing);
        assertEquals(2222, shadowOf(screen).getResultCode());
        assertEquals("Metro Hamburg", PreferenceUtil.getChildTradePartner(app));
        assertEquals(1032, PreferenceUtil.getChildTradePartnerId(app));
        // The edit changes the first entry's child id to 1032 instead of adding a third entry.
        assertEquals("1032", profileEntry(0).get("tradePartnerId").getAsString());
        assertEquals(2, server.userTradePartners.get(EMAIL).size());
    }

    @Test
    public void myAccountAddsAnotherTradePartnerAsDefault() throws Exception {
        signedInWithTwoPartners();
        Activity screen = open("ACTION_ADD_NEW_TP");
        pickPartner(screen, "Chefs Culinar", "Chefs Culinar Berlin");
        ((EditText) screen.findViewById(R.id.input_trade_partner_account_number)).setText("C-3");
        // Ticks the make-default option before adding, so the new partner becomes the default.
        screen.findViewById(R.id.make_default_trade_partner_option).performClick();
        screen.findViewById(R.id.add_trade_partner_button).performClick();
        Backend.await(screen::isFinishing);
        assertEquals(2222, shadowOf(screen).getResultCode());
        assertEquals(104, PreferenceUtil.getTradePartnerId(app));
        assertEquals(1041, PreferenceUtil.getChildTradePartnerId(app));
        assertEquals("C-3", PreferenceUtil.getAccountTradePartner(app));
        // The newly added partner is the third profile entry, after the two from signedInWith.
        assertTrue(profileEntry(2).get("isDefault").getAsBoolean());
        assertEquals("104", server.users.get(EMAIL).get("tp_id").getAsString()); // reported to the admin panel
        // The reported country is the one set by country("de") in setUp.
        assertEquals("de", server.users.get(EMAIL).get("country_code").getAsString());
    }
}
