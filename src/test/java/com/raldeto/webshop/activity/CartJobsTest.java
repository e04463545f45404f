/*
 * Robolectric tests that drive the shopping cart screen, and in a few cases the screens it opens,
 * against a local server started per test. setUp stores a signed-in Dutch profile whose token the
 * server maps to the profile's email. The helpers put a one-line cart on the server and record its
 * id, open the screen and wait for rows, and read the line's quantity back from the server. Each
 * test acts through clicks, taps, editor actions or activity results, then awaits the server state
 * or the shown text, because the screen's requests complete asynchronously.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import webshop.stub.StubServer;

/** Guest cart, quantity, remove, codes, first-order header, personal pricing, checkout, start shopping. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * The product number used as the key of the cart's single line on the server.
     */
    private static final String SOUP = "8710000000002";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Tests that need another country or language set it again before opening a screen.
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        // The server maps this token to the email, so cart requests are accepted as this user.
        PreferenceUtil.setSifuToken(app, "tok");
        server.tokens.put("tok", "chef@example.com");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /** A cart on the server with the given quantity of the soup, stored as the app's cart. */
    private String cartWithSoup(int quantity) {
        // lines maps a product number to its quantity, and owner ties the cart to the email the
        // token resolves to.
        JsonObject c = new JsonObject();
        c.addProperty("owner", "chef@example.com");
        JsonObject lines = new JsonObject();
        lines.addProperty(SOUP, quantity);
        c.add("lines", lines);
        server.carts.put("cart-1", c);
        PreferenceUtil.setCartId(app, "cart-1");
        return "cart-1";
    }

    private ShoppingCartActivity openCart() throws Exception {
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerViewProducts);
        // The cart loads asynchronously, so the helper waits until the adapter actually holds
        // rows.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // An explicit measure and layout at 480×4000 makes the rows bind, otherwise
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        return screen;
    }

    private int soupQuantity() {
        JsonObject lines = server.carts.get("cart-1").getAsJsonObject("lines");
        // A line missing from the server's cart counts as quantity 0, which is how a removal shows
        // up.
        return lines.has(SOUP) ? lines.get(SOUP).getAsInt() : 0;
    }

    private View row(ShoppingCartActivity screen) {
        // Every test that uses this helper has a one-line cart, so position 0 is the soup row.
        return ((RecyclerView) screen.findViewById(R.id.recyclerViewProducts)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void guestSeesSignInStripInsteadOfProducts() {
        // An empty user id makes the screen treat the user as a guest.
        PreferenceUtil.setUserId(app, "");
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.guest_user_layout).getVisibility());
        screen.findViewById(R.id.guest_user_layout).performClick();
        assertEquals(FirstTutorialActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plusAndTypedQuantityUpdateTheLine() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        row(screen).findViewById(R.id.btnAddQuantity).performClick();
        // The plus button raises the line from 2 to 3 on the server.
        Backend.await(() -> soupQuantity() == 3);
        // Two units total 10.74, so one costs 5.37 and three cost 16.11, shown here with a decimal
        // comma.
        Backend.await(() -> ((TextView) screen.findViewById(R.id.txtViewTotalPrice)).getText().toString().contains("16,11"));
        RecyclerView list = screen.findViewById(R.id.recyclerViewProducts);
        // The list changed after the update, so it is laid out again before row(screen) looks up
        // the holder.
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        EditText qty = row(screen).findViewById(R.id.editTextUpdateQuantity);
        qty.setText("1500");
        // The DONE action submits the typed value; 1500 is sent as 1000.
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.await(() -> soupQuantity() == 1000);
    }

    /** A typed quantity too large for a number the app counts in is capped at 1000 and sent, as 1500 is. */
    @Test
    public void typedQuantityBeyondAnyCountIsCappedAndSent() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        EditText qty = row(screen).findViewById(R.id.editTextUpdateQuantity);
        // Eleven digits exceed the int range (2147483647), yet the field is rewritten to 1000 and
        // that value is still sent.
        qty.setText("99999999999");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("1000", qty.getText().toString());
        Backend.await(() -> soupQuantity() == 1000);
    }

    @Test
    public void removeDeletesTheLine() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        row(screen).findViewById(R.id.removeProduct).performClick();
        Backend.await(() -> soupQuantity() == 0);
        Backend.await(() -> screen.findViewById(R.id.layoutNoProducts).getVisibility() == View.VISIBLE);
    }

    @Test
    public void loyaltyCodeIsAttachedAndItsPointsShown() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        // Opens the promotion field that promo_et and proceed_promo belong to.
        screen.findViewById(R.id.add_promotion_tv).performClick();
        ((EditText) screen.findViewById(R.id.promo_et)).setText("chef100");
        screen.findViewById(R.id.proceed_promo).performClick();
        // The server marks an attached loyalty code on the cart itself, and the screen then shows
        // the code's points.
        Backend.await(() -> server.carts.get("cart-1").has("loyaltyCode"));
        Backend.await(() -> ((TextView) screen.findViewById(R.id.promo_loyalty_value)).getText().toString().contains("100"));
        // Typed in lower case, the code is stored in upper case.
        assertEquals("CHEF100", PreferenceUtil.getAppliedPromotionModelNew(app).getCode());
    }

    @Test
    public void codeTheShopRefusesIsAnsweredByTheAdminPanel() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        screen.findViewById(R.id.add_promotion_tv).performClick();
        ((EditText) screen.findViewById(R.id.promo_et)).setText("nosuchcode");
        screen.findViewById(R.id.proceed_promo).performClick();
        TextView error = screen.findViewById(R.id.promo_error);
        Backend.await(() -> error.getVisibility() == View.VISIBLE);
        // A code the shop does not know shows the invalid-promotion text.
        assertEquals(app.getString(R.string.str_invalid_promo), error.getText().toString());
        // A first-order code of the admin panel is applied and kept for the user.
        CommerceApplication.setBooleanToSharedPreferences("first_time_order", true);
        ((EditText) screen.findViewById(R.id.promo_et)).setText("welcome50");
        screen.findViewById(R.id.proceed_promo).performClick();
        // The accepted welcome code is recorded on the server for the user, upper-cased, rather
        // than on the cart.
        Backend.await(() -> "WELCOME50".equals(server.appliedPromos.get("chef@example.com")));
        assertEquals("+50", ((TextView) screen.findViewById(R.id.promo_loyalty_value)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void promoCodeIsTypedAndAppliedByTouch() throws Exception {
        // Set before the screen opens so that the welcome code is accepted.
        CommerceApplication.setBooleanToSharedPreferences("first_time_order", true);
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        // UserTouch taps and finds views by their shown text; the NATIVE graphics mode lets the
        // screen be rendered for png.
        UserTouch.tap(screen, "Add promotion code");
        EditText code = screen.findViewById(R.id.promo_et);
        UserTouch.tap(screen, code);
        code.setText("welcome50");
        UserTouch.tap(screen, "Apply");
        Backend.await(() -> UserTouch.shown(screen, "Welcome bonus") != null);
        assertNotNull(UserTouch.shown(screen, "+50"));
        assertNotNull(UserTouch.shown(screen, "Change promotion code"));
        // Once a code is applied, the Apply button is gone and "Change promotion code" is shown
        // instead.
        assertEquals(null, UserTouch.shown(screen, "Apply"));
        UserTouch.png(screen, "cart_promo_applied");
    }

    /** An expired loyalty code (SPRING50) is refused: "Invalid promotion code", no points added, no "added" toast. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void expiredCodeIsShownInvalid() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        // The points are read before the attempt, so that any change can be detected afterwards.
        String points = ((TextView) screen.findViewById(R.id.val_loyalty_points)).getText().toString();
        UserTouch.tap(screen, "Add promotion code");
        EditText code = screen.findViewById(R.id.promo_et);
        UserTouch.tap(screen, code);
        code.setText("SPRING50");
        UserTouch.png(screen, "cart_promo_expired_before");
        UserTouch.tap(screen, "Apply");
        Backend.await(() -> UserTouch.shown(screen, app.getString(R.string.str_invalid_promo)) != null);
        UserTouch.png(screen, "cart_promo_expired");
        assertEquals(points, ((TextView) screen.findViewById(R.id.val_loyalty_points)).getText().toString());
        // Passes whether the latest toast is another text or no toast was shown at all.
        assertFalse(app.getString(R.string.str_promo_added).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An expired code typed over CHEF100: the server drops CHEF100, so the points shown go back to the cart's own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void expiredCodeOverAnAppliedOneLeavesTheCartsPoints() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        TextView shown = screen.findViewById(R.id.val_loyalty_points);
        // Baseline points of the cart without any code.
        String points = shown.getText().toString();
        UserTouch.tap(screen, "Add promotion code");
        ((EditText) screen.findViewById(R.id.promo_et)).setText("CHEF100");
        UserTouch.tap(screen, "Apply");
        // Waits until CHEF100 has changed the shown points before the expired code is typed over
        // it.
        Backend.await(() -> !shown.getText().toString().equals(points));
        UserTouch.tap(screen, "Change promotion code");
        ((EditText) screen.findViewById(R.id.promo_et)).setText("SPRING50");
        UserTouch.tap(screen, "Apply");
        Backend.await(() -> UserTouch.shown(screen, app.getString(R.string.str_invalid_promo)) != null);
        // Refusing the new code also removes the previously attached one from the server cart.
        assertFalse(server.carts.get("cart-1").has("loyaltyCode"));
        assertEquals(points, shown.getText().toString());
    }

    @Test
    public void firstOrderHeaderTellsWhatIsLeftToSpend() throws Exception {
        EnabledFeatureModel f = new EnabledFeatureModel();
        // Enables feature id 1; together with first_time_order, this makes the header show the
        // first-order information.
        f.setFeatureID(1);
        f.setStatus("1");
        PreferenceUtil.setEnabledFeatures(app, Collections.singletonList(f));
        CommerceApplication.setBooleanToSharedPreferences("first_time_order", true);
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        TextView header = screen.findViewById(R.id.tv_cart_header_info);
        Backend.await(() -> header.getText().toString().contains("Chef's knife"));
        // minimum 150 minus the cart's 10.74
        assertTrue(header.getText().toString(), header.getText().toString().contains("139.26") || header.getText().toString().contains("139,26"));
    }

    @Test
    public void personalPricingOpensTaxDialogAndRepricesOnResult() throws Exception {
        PreferenceUtil.setCountryCode(app, "tr");
        PreferenceUtil.setSiteId(app, "ufs-tr");
        EnabledFeatureModel f = new EnabledFeatureModel();
        // Feature 12 together with country tr and site ufs-tr is the setup under which the
        // personal pricing banner is shown.
        f.setFeatureID(12);
        f.setStatus("1");
        PreferenceUtil.setEnabledFeatures(app, Collections.singletonList(f));
        cartWithSoup(1);
        ShoppingCartActivity screen = openCart();
        View banner = screen.findViewById(R.id.personal_pricing_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(BusinessDialogActivity.class.getName(), started.getComponent().getClassName());
        // The log size is noted so that only requests made after the result are searched.
        int before = server.log.size();
        // Result code 200 from the tax dialog hides the banner and makes the screen load the cart
        // again.
        shadowOf(screen).receiveResult(started, 200, new Intent());
        assertEquals(View.GONE, banner.getVisibility());
        Backend.await(() -> server.log.subList(before, server.log.size()).contains("GET /ecom/cart/cart-1"));
    }

    @Test
    public void proceedToCheckoutSendsTheCart() throws Exception {
        cartWithSoup(2);
        ShoppingCartActivity screen = openCart();
        screen.findViewById(R.id.btnConfirmationDetails).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), started.getComponent().getClassName());
        // The cart travels as a Serializable under "CART" inside a bundle extra that is also named
        // "CART".
        GetCartSifuResponse cart = (GetCartSifuResponse) started.getBundleExtra("CART").getSerializable("CART");
        // 1074 is the two-unit total of 10.74 expressed in cents.
        assertEquals(1074, cart.getCartTotalPrice());
        // A 200 result from checkout makes the screen start another activity with the "Shopping
        // Cart Intent" action.
        shadowOf(screen).receiveResult(started, 200, new Intent());
        Intent dashboard = shadowOf(screen).getNextStartedActivity();
        assertEquals("Shopping Cart Intent", dashboard.getAction());
    }

    @Test
    public void startShoppingOpensTheDashboard() throws Exception {
        cartWithSoup(1);
        // Replaces the lines with an empty object so the cart has no products. The screen is built
        // directly because openCart would wait for rows forever.
        server.carts.get("cart-1").add("lines", new JsonObject());
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        Backend.await(() -> screen.findViewById(R.id.layoutNoProducts).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btnStartShopping).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        // The dashboard is told it came from the cart (prev_activity 2) and receives no cart.
        assertEquals(2, started.getIntExtra("prev_activity", 0));
        assertFalse(started.hasExtra("CART"));
        assertNotNull(started);
        Backend.newProcess(com.raldeto.webshop.fragment.ProductCatalogueFragment.class);
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
        // A dashboard built from that intent shows the product catalogue in container_body.
        assertTrue(host.getFragmentManager().findFragmentById(R.id.container_body) instanceof com.raldeto.webshop.fragment.ProductCatalogueFragment);
    }

    @Test
    public void newCartIsCreatedInTheCountrysCurrency() throws Exception {
        // No cart id is stored in this test, so opening the screen creates a new cart.
        PreferenceUtil.setCountryCode(app, "ch");
        PreferenceUtil.setLanguagesPref(app, "de");
        Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        Backend.await(() -> !PreferenceUtil.getCartId(app).isEmpty());
        // The new cart's currency on the server follows the country, here CHF for ch.
        assertEquals("CHF", server.carts.get(PreferenceUtil.getCartId(app)).get("currencyCode").getAsString());
    }

    /** A signed-in user whose token is not stored yet opens a screen with the cart badge: the token is fetched and the badge counts the cart. */
    @Test
    public void cartBadgeFetchesTheMissingTokenAndCountsTheCart() throws Exception {
        AndroidKeyStoreStandIn.install();
        JsonObject u = new JsonObject();
        u.addProperty("email", "chef@example.com");
        u.addProperty("password", "Secret#123");
        // The server user carries the password that the stored auth key below is built from.
        server.users.put("chef@example.com", u);
        PreferenceUtil.setAuthKey(app, CipherUtil.saveKey("Secret#123"));
        PreferenceUtil.setSiteCode(app, "ufs-nl");
        // With the token emptied, the screen must obtain a new one before it can read the cart.
        PreferenceUtil.setSifuToken(app, "");
        cartWithSoup(2);
        MyRecipiesActivity screen = Robolectric.buildActivity(MyRecipiesActivity.class).setup().get();
        TextView badge = screen.findViewById(R.id.cart_total_unit_text);
        // The badge shows the line's 2 units once the token fetch and the cart read have both
        // finished.
        Backend.await(() -> "2".equals(badge.getText().toString()));
    }
}
