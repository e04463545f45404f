/*
 * Robolectric tests for the promotions overview inside DashboardActivity and for the
 * PromoDetailWithProduct screen, each run against a StubServer started before the test and stopped
 * after it. setUp writes a signed-in user's country, language, ids, email and token into
 * preferences, and registers that token with the stub, tied to EMAIL. Each test seeds the stub's
 * promotions, carts or favourites directly, opens a screen, then measures and lays out its
 * RecyclerView by hand so that rows exist to inspect and click. Navigation is checked by draining
 * the shadow's queue of started intents; the target activities are never launched.
 */
package com.raldeto.webshop.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.PromoDetailWithProduct;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.PromotionItem;
import com.raldeto.webshop.testing.Backend;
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

/** Promotions overview and tap routing, promo detail with products, cart, favourite, PDP. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    /**
     * Key for this user on both sides: the stub maps the token to it, the seeded cart's owner is
     * it, and favourites are read from the stub under it.
     */
    private static final String EMAIL = "chef@example.com";
    /**
     * A new server for each test, created in setUp and stopped in tearDown; tests read and change
     * its maps directly.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The stub must be running before any preference-driven screen is built, because screens
        // are only built inside the tests.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "at");
        PreferenceUtil.setDefaultLanguage(app, "de");
        PreferenceUtil.setUserIdPref(app, "u1");
        PreferenceUtil.setEmailPref(app, EMAIL);
        PreferenceUtil.setSifuToken(app, "tok");
        // Ties the token stored in preferences to EMAIL on the stub, so requests carrying this
        // token belong to that user.
        server.tokens.put("tok", EMAIL);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the per-test server leaves the next test to start with fresh stub data.
        Backend.stop(server);
    }

    /**
     * Appends one promotion JSON object to the stub's list, so cards follow the order of the
     * calls. For example, promotion("PRODUCT", "Gravy", null, "100014") gives promotionType
     * PRODUCT, promotionName Gravy, description "About Gravy", no expiryDate and products
     * ["100014"].
     */
    private void promotion(String type, String name, String expiry, String... products) {
        JsonObject p = new JsonObject();
        p.addProperty("promotionType", type);
        p.addProperty("promotionName", name);
        p.addProperty("description", "About " + name);
        // A null expiry leaves the key out altogether rather than writing a JSON null, so tests
        // can cover promotions that have no expiry.
        if (expiry != null) {
            p.addProperty("expiryDate", expiry);
        }
        // With no codes passed, the array is written empty rather than omitted;
        // productPromotionWithoutProductsOpensNothing relies on this.
        JsonArray arr = new JsonArray();
        for (String c : products) {
            arr.add(c);
        }
        p.add("products", arr);
        server.promotions.add(p);
    }

    /** The promotion cards the overview shows, found by their tags. */
    private List<View> cards(DashboardActivity activity) throws Exception {
        // The fragment is looked up by its tag in the framework fragment manager; if it is not
        // attached yet, the chained getView call throws a NullPointerException.
        RecyclerView list = activity.getFragmentManager().findFragmentByTag("PromotionalBannerFragment").getView().findViewById(R.id.recyclerView);
        // Promotions arrive from the stub asynchronously, so the wait lasts until an adapter is
        // attached and holds at least one item.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The raw numbers passed to measure carry no mode bits, so they act as UNSPECIFIED measure
        // specs. The layout call then fixes the bounds at 480 by 8000, tall enough for every card
        // to be created and bound.
        list.measure(480, 8000);
        list.layout(0, 0, 480, 8000);
        List<View> out = new ArrayList<>();
        // The tree is walked rather than the list's direct children, because the tagged card view
        // may sit below a row's root.
        collect(list, out);
        return out;
    }

    /**
     * Depth-first and pre-order: a view is added before its descendants, and a tagged view's
     * children are still searched, so nested tagged views would each be added.
     */
    private void collect(View v, List<View> out) {
        if (v.getTag() instanceof PromotionItem) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private DashboardActivity openPromotions() {
        // setup() drives the activity through create, start and resume before the fragment switch
        // is asked for.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Switches the dashboard to the screen whose fragment cards() later finds by the
        // PromotionalBannerFragment tag.
        activity.loadAnotherFragment(null, 13, true);
        return activity;
    }

    /**
     * Pops started intents off the shadow's queue until one names cls, or returns null when the
     * queue runs dry. Every intent for another class is discarded on the way, so a later call only
     * sees activities started after the matched one. In promotionTapRoutes the product page's
     * intent is consumed first, and the second search starts after it.
     */
    private static Intent started(Activity activity, Class<?> cls) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The overview shows the current AEM promotions and drops expired ones. */
    @Test
    public void overviewShowsCurrentPromotions() throws Exception {
        // A far-future expiry keeps this promotion current, while the past expiry on the next one
        // should get it dropped.
        promotion("PROMODETAIL", "Soup week", "2099-01-01T00:00:00.000Z", "PC0005");
        promotion("PROMODETAIL", "Old deal", "2001-01-01T00:00:00.000Z", "PC0014");
        List<View> cards = cards(openPromotions());
        // Checking both the count and the surviving name proves that the expired entry, not the
        // current one, was filtered out.
        assertEquals(1, cards.size());
        assertEquals("Soup week", ((PromotionItem) cards.get(0).getTag()).getPromotionName());
    }

    /** A Swiss user sees the Swiss export of the language chosen (its address is www.promotions.ch/de.example). */
    @Test
    public void swissUserSeesSwissPromotions() throws Exception {
        // No promotion is seeded here, so the one expected card comes from what the stub serves
        // for this country and language pair.
        PreferenceUtil.setCountryCode(app, "ch");
        PreferenceUtil.setLanguagesPref(app, "de");
        List<View> cards = cards(openPromotions());
        assertEquals(1, cards.size());
        assertEquals("Schweizer Bouillon-Wochen", ((PromotionItem) cards.get(0).getTag()).getPromotionName());
    }

    /** A PRODUCT promotion opens the product page; a PROMODETAIL promotion opens the detail with its products. */
    @Test
    public void promotionTapRoutes() throws Exception {
        // Cards are expected in seeding order, so index 0 is the PRODUCT card and index 1 is the
        // PROMODETAIL card.
        promotion("PRODUCT", "Gravy", null, "100014");
        promotion("PROMODETAIL", "Soup week", null, "PC0005", "PC0014");
        DashboardActivity activity = openPromotions();
        List<View> cards = cards(activity);
        assertEquals(2, cards.size());
        // The tap routes by promotionType: this PRODUCT card should start ProductDetailActivity.
        cards.get(0).performClick();
        assertNotNull(started(activity, ProductDetailActivity.class));
        cards.get(1).performClick();
        Intent detail = started(activity, PromoDetailWithProduct.class);
        // The codes reach the detail screen joined with a comma and a space, in the order given:
        // "PC0005" and "PC0014" become "PC0005, PC0014" under articleNo inside the bundle_key
        // bundle.
        assertEquals("PC0005, PC0014", detail.getBundleExtra("bundle_key").getString("articleNo"));
    }

    /** A PRODUCT promotion whose product list is empty opens nothing and the overview stays. */
    @Test
    public void productPromotionWithoutProductsOpensNothing() throws Exception {
        // No codes are passed, so the products array is empty.
        promotion("PRODUCT", "Gravy", null);
        DashboardActivity activity = openPromotions();
        cards(activity).get(0).performClick();
        assertNull(started(activity, ProductDetailActivity.class));
        // Besides no product page being started, the dashboard itself must not close on the tap.
        assertFalse(activity.isFinishing());
    }

    private PromoDetailWithProduct openDetail() {
        // Uses the same two-code, comma-joined form that the overview tap produces.
        return openDetail("PC0005, PC0014");
    }

    /**
     * Builds the intent an overview tap would send (a bundle under bundle_key with title, DESC and
     * articleNo) and runs the screen through its full lifecycle with it.
     */
    private PromoDetailWithProduct openDetail(String articleNo) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Soup week");
        bundle.putString("DESC", "Two soups");
        bundle.putString("articleNo", articleNo);
        Intent intent = new Intent(app, PromoDetailWithProduct.class).putExtra("bundle_key", bundle);
        return Robolectric.buildActivity(PromoDetailWithProduct.class, intent).setup().get();
    }

    private View row(PromoDetailWithProduct activity, String name) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_products);
        // The wait needs exactly two items, matching the default two codes, so this helper only
        // suits detail screens opened with two known products.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(480, 8000);
        list.layout(0, 0, 480, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // Rows are matched by their shown product name rather than by position, so the test
            // does not depend on the order of the fetched rows.
            if (name.equals(((TextView) r.findViewById(R.id.productName)).getText().toString())) {
                return r;
            }
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError("no row " + name);
    }

    /** The promo detail lists the promotion's products fetched from Sifu. */
    @Test
    public void detailListsProducts() throws Exception {
        PromoDetailWithProduct activity = openDetail();
        // Both names come from the stub's product data for the two default codes; row() throws
        // when either is missing.
        assertNotNull(row(activity, "Mushroom Cream Soup"));
        assertNotNull(row(activity, "Roast Gravy"));
        // The title is set with the product fetch, after the token check that resuming starts.
        assertEquals("Soup week", ((TextView) activity.findViewById(R.id.promo_title)).getText().toString());
    }

    /** When Sifu knows none of the promotion's products, the loading ends and "not found" shows. */
    @Test
    public void detailWithoutKnownProductsShowsNotFound() throws Exception {
        // A code the stub does not know, so the product fetch yields nothing to list.
        PromoDetailWithProduct activity = openDetail("PC9999");
        View notFound = activity.findViewById(R.id.productNotFound);
        View progress = activity.findViewById(R.id.progressbarPromoDetail);
        // Both conditions must hold together: "not found" is visible and the spinner is gone, not
        // merely hidden behind the message.
        Backend.await(() -> notFound.getVisibility() == View.VISIBLE && progress.getVisibility() == View.GONE);
    }

    /** Add to cart from a promo row puts the selected package's EAN in the user's cart. */
    @Test
    public void addPromoProductToCart() throws Exception {
        // The cart is created in the stub before the screen opens, and its id is stored in
        // preferences, so the add should land in this existing cart. The test keeps a reference to
        // the same JsonObject, which lets it watch lines change.
        JsonObject cart = new JsonObject();
        cart.addProperty("owner", EMAIL);
        cart.add("lines", new JsonObject());
        server.carts.put("cart-1", cart);
        PreferenceUtil.setCartId(app, "cart-1");
        PromoDetailWithProduct activity = openDetail();
        View r = row(activity, "Mushroom Cream Soup");
        // Chooses a package on the row before the add button, so the line written is keyed by that
        // package's EAN.
        r.findViewById(R.id.addtocart6x1L_Layout).performClick();
        r.findViewById(R.id.addToCart).performClick();
        // The stub's lines object is keyed by EAN, so the awaited key shows which pack went into
        // the cart.
        Backend.await(() -> cart.getAsJsonObject("lines").has("8710000000011"));
    }

    /** The star adds the product to the user's favourites and a second tap removes it. */
    @Test
    public void favouriteToggle() throws Exception {
        PromoDetailWithProduct activity = openDetail();
        View star = row(activity, "Roast Gravy").findViewById(R.id.favouriteImage);
        // The star starts unselected because the stub holds no favourites for this user at the
        // start.
        assertFalse(star.isSelected());
        star.performClick();
        // getOrDefault covers the moment before the stub has any favourites list for EMAIL; the
        // second wait can use get because the first add created the list.
        Backend.await(() -> star.isSelected() && server.favourites.getOrDefault(EMAIL, new ArrayList<>()).contains("100014"));
        star.performClick();
        Backend.await(() -> !star.isSelected() && !server.favourites.get(EMAIL).contains("100014"));
    }

    /** A favourited product's row, bound again as when it is scrolled off and back, keeps its star. */
    @Test
    public void favouriteStarStaysWhenTheRowIsBoundAgain() throws Exception {
        PromoDetailWithProduct activity = openDetail();
        View star = row(activity, "Roast Gravy").findViewById(R.id.favouriteImage);
        star.performClick();
        Backend.await(star::isSelected);
        ((RecyclerView) activity.findViewById(R.id.recycler_products)).getAdapter().notifyDataSetChanged();
        // row() is called again because the rebound row may be a different view from the one found
        // before.
        assertTrue(row(activity, "Roast Gravy").findViewById(R.id.favouriteImage).isSelected());
    }

    /** Tapping a promo row opens the product page with the product's code and number. */
    @Test
    public void promoRowOpensPdp() throws Exception {
        PromoDetailWithProduct activity = openDetail();
        // The tap goes to the row's container layout, not to its buttons, which have their own
        // actions.
        row(activity, "Roast Gravy").findViewById(R.id.rlayout_product_detail).performClick();
        Intent pdp = started(activity, ProductDetailActivity.class);
        // product_code carries the code and key_product_code carries the number, both from the row
        // for the Roast Gravy product.
        assertEquals("PC0014", pdp.getStringExtra("product_code"));
        assertEquals("100014", pdp.getStringExtra("key_product_code"));
    }

    /** A guest's registration banner binds its texts and has its image loaded from the promo_image url. */
    @Test
    public void guestRegistrationBannerLoadsImage() throws Exception {
        // An empty user id makes the dashboard treat the user as a guest, which brings up the
        // registration banner as the first row.
        PreferenceUtil.setUserIdPref(app, "");
        DashboardActivity activity = openPromotions();
        RecyclerView list = activity.getFragmentManager().findFragmentByTag("PromotionalBannerFragment").getView().findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(480, 8000);
        list.layout(0, 0, 480, 8000);
        View row = list.getChildAt(0);
        assertEquals("Register and earn 500 points", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Register now", ((TextView) row.findViewById(R.id.register_now)).getText().toString());
        // No real frame is drawn under Robolectric, so a pre-draw pass is dispatched by hand to
        // let view-tree listeners run.
        list.getViewTreeObserver().dispatchOnPreDraw();
        // The log is read while holding its own lock, since stub requests may append to it from
        // another thread.
        Backend.await(() -> { synchronized (server.log) { return server.log.contains("GET /images/registration.png"); } });
        // A tap on the banner row itself should lead to registration.
        row.performClick();
        assertNotNull(started(activity, RegistrationActivity.class));
    }
}
