/*
 * Robolectric tests for the product detail screen and its buy panel, ProductDetailCartActivity,
 * against a per-test StubServer. setUp sets a Dutch locale, a user id and a token; favourites are
 * then expected on the stub under that token. openDetail captures the intent that
 * AppUtils.launchActivity builds from a "code&number" string on a plain activity, then replays it
 * into a real ProductDetailActivity. tradePartner starts DashboardActivity only so it stores the
 * partner's packaging rule in preferences. Buy-panel tests replay the detail screen's next started
 * intent into the panel, tap through it, and read the stub's cart lines, which are keyed by EAN
 * with quantities as values.
 */
package com.raldeto.webshop.feature.PDP.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.ShoppingCartActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.StartData;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import webshop.stub.StubServer;

/** Open a product's detail, favourite it, open the buy panel. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new stub for each test, stopped in tearDown, so carts and favourites from one test
        // never reach another.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setUserId(app, "chef@example.com");
        // No token is registered on the stub here; the favourite check later reads the stub's
        // favourites under this token string.
        PreferenceUtil.setSifuToken(app, "token-1");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /** A list row opens the detail the way ShoppingListAdapter does: "code&number", from its screen. */
    private ProductDetailActivity openDetail() throws Exception {
        // A bare Activity serves only as the launching screen, so the intent launchActivity builds
        // can be read from its shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Code and number are joined with an ampersand, "PC0003&100003", the form a list row
        // passes.
        AppUtils.launchActivity(list, "PC0003&100003", ProductDetailActivity.class);
        Intent launch = shadowOf(list).getNextStartedActivity();
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, launch).setup().get();
        TextView name = screen.findViewById(R.id.pdp_product_name);
        // Returns only once the product name is filled, so every test starts from a loaded
        // product.
        Backend.await(() -> name.getText().length() > 0);
        return screen;
    }

    /** The chef's trade partner (branch child), whose packaging rule home stores as at the app's start. */
    private void tradePartner(int id, int child, String rule) throws Exception {
        // The main id and the child id are both stored before the dashboard starts, so it can
        // resolve that partner's rule.
        PreferenceUtil.setTradePartnerId(app, id);
        PreferenceUtil.setChildTradePartnerId(app, child);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // Passing this wait means the rule is in place, e.g. "ONLYDU" for 108 and 1082, before the
        // detail screen opens and reads it.
        Backend.await(() -> rule.equals(PreferenceUtil.getSellingPackagingTypes(app)));
    }

    @Test
    public void detailShowsProductFavouritesItAndOpensBuyPanel() throws Exception {
        ProductDetailActivity screen = openDetail();
        assertEquals("Roasted Tomato Soup", ((TextView) screen.findViewById(R.id.pdp_product_name)).getText().toString());

        List<Boolean> events = new ArrayList<>();
        // The receiver is registered after the screen has loaded but before the tap, so only the
        // event from the tap is recorded.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra is recorded as false, so a true first entry can only come from
                // the broadcast's own value.
                events.add(intent.getBooleanExtra("PRODCUT_FAV", false));
            }
        }, new IntentFilter("FAVOURITE_EVENT"));
        screen.findViewById(R.id.favouriteImage).performClick();
        Backend.await(() -> !events.isEmpty());
        assertTrue(events.get(0));
        // The favourite is checked on two sides: the stub under the token, and the app's local
        // favourite map.
        assertTrue(server.favourites.get("token-1").contains("100003"));
        assertTrue(PreferenceUtil.getFavouriteMap(app).contains("100003"));

        screen.findViewById(R.id.pdp_buy_now).performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailCartActivity.class.getName(), buy.getComponent().getClassName());
        // Opening the panel with no quantity change passes the quantity as the string "1" in the
        // prodcut_bundle bundle.
        assertEquals("1", buy.getBundleExtra("prodcut_bundle").getString("key_product_quantity"));
    }

    /** A signed-in chef taps the header's Cart on the product page and the cart opens. */
    @Test
    public void headerCartOpensTheCart() throws Exception {
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setSiteId(app, "ufs-nl");
        // The signed-in start is completed on a dashboard first, so the product page opens as a
        // signed-in chef.
        Robolectric.buildActivity(DashboardActivity.class, StartData.startSignedIn(app, server, "chef@example.com", "Secret#123")).setup();
        ProductDetailActivity pdp = openDetail();
        // UserTouch.tap finds the header control by its visible text, as a user would.
        UserTouch.tap(pdp, "Cart");
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(pdp).getNextStartedActivity().getComponent().getClassName());
    }

    /** A chef whose trade partner sells only cases (Hanos, data.json) gets only the case on the buy panel, chosen, and it goes into the cart. */
    @Test
    public void buyPanelOffersOnlyWhatTheTradePartnerSells() throws Exception {
        PreferenceUtil.setLanguagesPref(app, "nl");
        tradePartner(108, 1082, "ONLYDU");
        ProductDetailActivity pdp = openDetail();
        UserTouch.tap(pdp, "Buy now");
        ProductDetailCartActivity panel = Robolectric.buildActivity(ProductDetailCartActivity.class, shadowOf(pdp).getNextStartedActivity()).setup().get();
        // With the "ONLYDU" rule, the unit option is hidden and only the case option remains,
        // already selected.
        assertEquals(View.GONE, panel.findViewById(R.id.layout_select_variant).getVisibility()); // no unit
        assertEquals(View.VISIBLE, panel.findViewById(R.id.layout_unselect_variant).getVisibility());
        assertTrue(panel.findViewById(R.id.layout_unselect_variant).isSelected());
        // 78 is the case's points, the same value that doubles to 156 in
        // buyPanelAddsChosenPackAndQuantityToCart.
        assertEquals("78", ((TextView) panel.findViewById(R.id.txtViewLoyaltyPoints)).getText().toString()); // the case's points
        UserTouch.tap(panel, "Add to cart");
        // No cart id is set beforehand, so the wait covers both the cart being created and its
        // first line arriving.
        Backend.await(() -> server.carts.containsKey(PreferenceUtil.getCartId(app))
                && server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").size() > 0);
        // One case of EAN 8710000000007 was added, at the default quantity of 1.
        assertEquals(1, server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").get("8710000000007").getAsInt()); // the case's EAN
    }

    /** A Portuguese chef whose trade partner sells only units (Recheio, data.json) reads the unit price and no Case line. */
    @Test
    public void unitsOnlyPartnerShowsTheUnitPriceAndNoCase() throws Exception {
        // Country, default language and chosen language are all switched, so texts and the partner
        // come from the Portuguese set.
        PreferenceUtil.setCountryCode(app, "pt");
        PreferenceUtil.setDefaultLanguage(app, "pt");
        PreferenceUtil.setLanguagesPref(app, "pt");
        tradePartner(110, 1102, "ONLYCU");
        ProductDetailActivity pdp = openDetail();
        TextView unitPrice = pdp.findViewById(R.id.pdp_cu_price);
        // The unit label and the unit price share a parent, which places the price on the unit
        // line.
        assertEquals(unitPrice.getParent(), UserTouch.shown(pdp, app.getString(R.string.str_unit_pdp)).getParent());
        assertTrue(unitPrice.isShown() && unitPrice.getText().length() > 0);
        // With "ONLYCU" no case label is shown and the case price view is hidden.
        assertNull(UserTouch.shown(pdp, app.getString(R.string.str_case_plp)));
        assertFalse(pdp.findViewById(R.id.pdp_du_price).isShown());
    }

    /** With no cart yet, the first add creates one and lands in it. */
    @Test
    public void buyPanelAddsChosenPackAndQuantityToCart() throws Exception {
        PreferenceUtil.setLanguagesPref(app, "nl");
        ProductDetailActivity pdp = openDetail();
        pdp.findViewById(R.id.pdp_buy_now).performClick();
        Intent buy = shadowOf(pdp).getNextStartedActivity();
        ProductDetailCartActivity panel = Robolectric.buildActivity(ProductDetailCartActivity.class, buy).setup().get();
        // Without a partner rule both packs are offered: the unit label reads "Unit\n1 x 1 kg" and
        // the case label starts with "Case\n".
        assertEquals("Unit\n1 x 1 kg", ((TextView) panel.findViewById(R.id.unitLabel)).getText().toString());
        assertTrue(((TextView) panel.findViewById(R.id.tv_unit_unselected)).getText().toString().startsWith("Case\n"));

        // Picks the case, then raises the quantity from 1 to 2 with one tap.
        panel.findViewById(R.id.layout_unselect_variant).performClick(); // the DU pack
        panel.findViewById(R.id.btnAddQuantity).performClick();
        // The quantity is read on the product page behind the panel, so the panel's choices must
        // carry back to it.
        TextView quantity = pdp.findViewById(R.id.pdp_quantity);
        Backend.await(() -> quantity.getText().toString().equals("Quantity: 2"));
        // 156 is 2 cases times the case's 78 points.
        assertEquals("156", ((TextView) pdp.findViewById(R.id.pdp_points)).getText().toString());

        panel.findViewById(R.id.btn_add_to_cart).performClick();
        Backend.await(() -> server.carts.containsKey(PreferenceUtil.getCartId(app))
                && server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").size() > 0);
        JsonObject lines = server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines");
        assertEquals(1, lines.size());
        // The single line holds the case's EAN with quantity 2, matching the panel's choice.
        assertEquals(2, lines.get("8710000000007").getAsInt());
        // After the add, the panel's progress overlay must hide and the panel must stay open
        // rather than finish.
        Backend.await(() -> panel.findViewById(R.id.transparent_progress_bar_layout).getVisibility() == View.GONE);
        assertFalse(panel.isFinishing());
    }
}
