/*
 * Robolectric tests that drive the product list, the trade-partner picker, the Cook & Save
 * scanner, the tax-number dialog and the session counters against a local server. Backend.start
 * launches the server before each test and Backend.stop shuts it down after. Each test first sets
 * Dutch country and language preferences and an empty unavailable-products list. It then either
 * stays a guest or calls logIn, which registers a fresh token on the server and stores the same
 * token, user id and email in preferences, so the app's requests authenticate. Tests build
 * activities, click or tap, and poll with Backend.await for the asynchronous results. They then
 * assert on views, preferences, started intents, or the server's recorded state.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.ocr.OcrCaptureActivity;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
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
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import webshop.device.TextCamera;
import webshop.stub.StubServer;

/** The recommended row, changing the trade partner, Cook & Save codes, the tax number and the session counts. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueExtrasTest {
    /**
     * A new server per test; its maps (tokens, users, loyaltyBalances) and its request log are
     * read directly by the assertions.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        // Starts each test with an empty unavailable-products list, so catalogue filtering depends
        // only on what the test itself loads.
        PreferenceUtil.setUnavailableProductList(app, new ArrayList<>());
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed or not, so the next test's Backend.start finds no server
        // left running.
        Backend.stop(server);
    }

    /**
     * Builds an enabled-feature entry with status "1", so a test can set the enabled features list
     * directly instead of waiting for the home screen to fetch it.
     */
    private static EnabledFeatureModel feature(int id) {
        EnabledFeatureModel f = new EnabledFeatureModel();
        f.setFeatureID(id);
        f.setStatus("1");
        return f;
    }

    private String logIn() {
        // The nanoTime suffix makes each login's token distinct, so tokens from different logins
        // on the server never collide.
        String token = "t-" + System.nanoTime();
        // The server resolves this token to the user, and the preferences below hold the same
        // token, so the app's authenticated requests map to that user on the server side.
        server.tokens.put(token, "chef@example.com");
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, token);
        return token;
    }

    private PLPActivity allProducts() {
        Bundle extras = new Bundle();
        extras.putBundle("all_cat", new Bundle());
        // setup() runs the activity through create, start and resume, so the returned screen is
        // already loading its list.
        return Robolectric.buildActivity(PLPActivity.class, new Intent(app, PLPActivity.class).putExtras(extras)).setup().get();
    }

    /** With feature 11, which a guest's home stores for the country, the all-products list shows the first two recommendations. */
    @Test
    public void recommendedRowShowsTwoProducts() throws Exception {
        // The dashboard is built only for its side effect: fetching the country's enabled features
        // into preferences, which the next line waits for.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        Backend.await(() -> PreferenceUtil.isFeatureEnabled(app, "11"));
        RecyclerView row = allProducts().findViewById(R.id.recycler_view_recc_pl);
        // Waits for the first non-empty adapter; the count must then be exactly two, not the whole
        // recommendation set.
        Backend.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() > 0);
        assertEquals(2, row.getAdapter().getItemCount());
    }

    /** A guest changes the trade partner through the anonymous screen; a user through the trade-partner screen, whose result updates and reloads the list. */
    @Test
    public void changeTradePartnerFromTheList() throws Exception {
        // Still a guest here, because logIn has not run yet.
        PLPActivity screen = allProducts();
        screen.findViewById(R.id.t_change_tradepartner).performClick();
        assertEquals(TradePartnerAnonymousActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // A fresh list is opened after logging in, so the second click comes from a screen created
        // with the session preferences already in place.
        screen = allProducts();
        screen.findViewById(R.id.t_change_tradepartner).performClick();
        // getNextStartedActivity consumes the intent; tp is kept to build the picker and, later,
        // as the request intent handed to receiveResult.
        Intent tp = shadowOf(screen).getNextStartedActivity();
        assertEquals(TradePartnerActivity.class.getName(), tp.getComponent().getClassName());
        assertEquals("ACTION_CHANGE_DEFAULT", tp.getAction());
        assertEquals("FROM_PLP", tp.getBundleExtra("PLP_TO_TP_BUNDLE").getString("NavFromPLP"));
        // the user makes Hanos the default on the trade-partner screen and closes it (4444); the list shows it and reloads
        for (String query : new String[] {"parentTradePartnerId=107&tradePartnerId=1071&clientNumber=A-1&setDefault=true",
                "parentTradePartnerId=108&tradePartnerId=1081&clientNumber=B-2&setDefault=false"}) {
            // Two trade partners are added to the profile over HTTP with the session token, the
            // first as default and the second not; each call must answer 204.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/ecom/userprofile/tradepartner?" + query).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", PreferenceUtil.getSifuToken(app));
            assertEquals(204, c.getResponseCode());
        }
        // The picker is built from the very intent the list started, so it sees the change-default
        // action and the PLP bundle extra.
        Activity picker = Robolectric.buildActivity(TradePartnerActivity.class, tp).setup().get();
        RecyclerView cards = picker.findViewById(R.id.tradePartnerRecyclerView);
        // Waits until the picker's list holds exactly three cards, which covers both partners
        // added above.
        Backend.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        cards.scrollToPosition(1);
        // Robolectric lays nothing out by itself. Measuring and laying out at 480x1600 creates the
        // view holders, and without them findViewHolderForAdapterPosition would return null.
        cards.measure(480, 1600);
        cards.layout(0, 0, 480, 1600);
        // Taps the make-default control on the second card (adapter position 1).
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add_trade_partner_default).performClick();
        Backend.await(() -> "Hanos".equals(PreferenceUtil.getTradePartnerName(app)));
        picker.findViewById(R.id.lyt_cancel).performClick();
        assertEquals(4444, shadowOf(picker).getResultCode());
        int requests;
        // The log is read under its own lock, because the server appends to it from another
        // thread.
        synchronized (server.log) {
            // The size is taken before the result is delivered, so the wait below sees only
            // requests made after it.
            requests = server.log.size();
        }
        // Hands the picker's result intent to the list as if the picker had returned to it, which
        // triggers the name update and the reload.
        shadowOf(screen).receiveResult(tp, 4444, shadowOf(picker).getResultIntent());
        assertEquals("Hanos", ((TextView) screen.findViewById(R.id.trade_partner_name_plp)).getText().toString());
        Backend.await(() -> {
            synchronized (server.log) {
                // A reload counts as any later request whose log entry starts with "GET
                // /products/".
                return server.log.subList(requests, server.log.size()).stream().anyMatch(l -> l.startsWith("GET /products/"));
            }
        });
    }

    /** The Cook & Save tab opens the OCR screen, which applies the code the camera reads in a pack: its points are added once, a second use is refused, the scanner shows the new balance. */
    @Test
    public void cookAndSaveCodeAddsItsPointsOnce() throws Exception {
        logIn();
        PreferenceUtil.setSiteCode(app, "ufs-nl");
        // Enables only feature 4, set directly rather than fetched.
        PreferenceUtil.setEnabledFeatures(app, Collections.singletonList(feature(4)));
        // Granting the camera up front keeps the scanner and the OCR screen from stopping at a
        // permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // TextCamera yields this text as the camera's reading. It is a JVM-wide system property,
        // so the finally block clears it whatever the outcome.
        System.setProperty(TextCamera.TEXT_PROPERTY, " KS4F7K2P\n");
        try {
            ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
            ScannerActivity scanner = controller.get();
            // The same code is read twice: the first pass must show the award message, and the
            // second the refusal.
            for (String shown : new String[]{"50 points added to your account", "Code not accepted: code already used"}) {
                UserTouch.tap(scanner, scanner.findViewById(R.id.tv_scan_save));
                Intent next = shadowOf(scanner).getNextStartedActivity();
                assertEquals(OcrCaptureActivity.class.getName(), next.getComponent().getClassName());
                // Each pass opens a new OCR screen from the intent the tab started and waits for
                // its result text.
                TextView result = Robolectric.buildActivity(OcrCaptureActivity.class, next).setup().get().findViewById(R.id.ocr_result);
                Backend.await(() -> shown.equals(result.getText().toString()));
            }
            // After both passes the server balance is still 50, so the refused second use added
            // nothing.
            assertEquals(50, (int) server.loyaltyBalances.get("chef@example.com"));
            // back on the scanner, its header shows the new balance
            Backend.await(() -> "50".equals(PreferenceUtil.getUserLoyaltyPoints(app)));
            // The stored balance arrived after the scanner was drawn; the header is read only
            // after a pause and resume cycle.
            controller.pause().resume();
            assertEquals("50", ((TextView) scanner.findViewById(R.id.tv_loyalty_points)).getText().toString());
        } finally {
            System.clearProperty(TextCamera.TEXT_PROPERTY);
        }
    }

    /** An 11-digit tax number is saved to the profile and closes the dialog with 200. */
    @Test
    public void taxNumberIsSavedToTheProfile() throws Exception {
        logIn();
        // Seeds the stored account details that the dialog works from, parsed from JSON into the
        // app's user-info model.
        PreferenceUtil.setUserAccountDetails(app, new com.google.gson.Gson().fromJson("{\"email\":\"chef@example.com\",\"id\":7}", com.raldeto.webshop.models.UserInfoResponseModelSifu.class));
        BusinessDialogActivity dialog = Robolectric.buildActivity(BusinessDialogActivity.class).setup().get();
        ((EditText) dialog.findViewById(R.id.tax_et)).setText("12345678901");
        dialog.findViewById(R.id.btn_save).performClick();
        // Saving is asynchronous; the result code is read only once the dialog has started
        // finishing.
        Backend.await(dialog::isFinishing);
        assertEquals(200, shadowOf(dialog).getResultCode());
        assertEquals("12345678901", PreferenceUtil.getTaxNumber(app));
        // The number must land both in local preferences and in the server's user record.
        assertEquals("12345678901", server.users.get("chef@example.com").get("taxNumber").getAsString());
    }

    /** The cart count moves on, and the order history sets the first-order flag. */
    @Test
    public void sessionCountsAndOrderHistory() throws Exception {
        logIn();
        // SessionHelper keeps its counts statically, so they are reset first and earlier tests
        // cannot leak into this one.
        SessionHelper.resetCart();
        SessionHelper.updateCartItemCount(3, null);
        // After 3 and then 5, the current count is 5 and the previous one keeps the 3 it replaced.
        SessionHelper.updateCartItemCount(5, null);
        assertEquals(5, SessionHelper.getCartTotalUnitCount());
        assertEquals(3, SessionHelper.getCartTotalUnitCountPrevious());
        // A one-element array lets the lambda write its answer; null means the callback has not
        // run yet.
        Boolean[] empty = new Boolean[1];
        SessionHelper.checkOrderHistory(app, (isEmpty, data) -> empty[0] = isEmpty);
        Backend.await(() -> empty[0] != null);
        // The freshly logged-in user has no orders on the server, so the history is reported
        // empty.
        assertEquals(Boolean.TRUE, empty[0]);
    }
}
