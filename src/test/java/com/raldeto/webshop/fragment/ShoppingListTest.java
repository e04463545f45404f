/*
 * Exercises the dashboard's shopping list for a signed-in user, against a server seeded in setUp
 * with one favourite product and seven past orders. Most tests go through openList, which opens
 * the list screen and waits for three rows. They then drive rows through their buttons and check
 * the next started activity, the server's stored data or the rows that remain. The helpers measure
 * and lay out the RecyclerView by hand, so view holders exist before a row's views are read. The
 * last test clears the user id so that the guest prompt is shown instead.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.ShoppingCartActivity;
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
 * The shopping list shows favourites and previously ordered products, sorts them, adds a row to
 * the cart, removes a favourite, goes to checkout, or shops now from the empty list; a guest sees the log-in prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingListTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.newProcess(ProductCatalogueFragment.class, ProductSubCategoryFragment.class);
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "tok");
        // The token saved in preferences is mapped on the server to the same e-mail the app
        // stores, so the server can tie requests carrying it to this user.
        server.tokens.put("tok", "chef@example.com");
        // One favourite, product 100003, is kept in a mutable list so that a removal can empty it
        // later.
        server.favourites.put("chef@example.com", new java.util.ArrayList<>(java.util.Arrays.asList("100003")));
        // earlier orders: Tomato Soup Classic five times, then Onion Gravy twice, last
        java.util.List<com.google.gson.JsonObject> past = new java.util.ArrayList<>();
        // The timestamps are one millisecond apart: i from 0 to 4 orders 100001 and i of 5 and 6
        // orders 100013, so 100001 is bought most and 100013 holds the latest order, placed at
        // 1700000000006.
        for (int i = 0; i < 7; i++) {
            past.add(new com.google.gson.Gson().fromJson("{placedAt:" + (1700000000000L + i) + ",orderLineItems:[{productNumber:'"
                    + (i < 5 ? "100001" : "100013") + "'}]}", com.google.gson.JsonObject.class));
        }
        server.orders.put("chef@example.com", past);
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Returns whatever fragment gotoScreen left in the container for the given id.
     */
    private Fragment open(DashboardActivity host, int id) {
        host.gotoScreen(null, id, false);
        return host.getFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Waits for a non-empty adapter, then measures at exactly 480 by 2000 and lays out, so the
     * rows that fit are bound to view holders.
     */
    private static RecyclerView filled(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Builds an EnabledFeatureModel with the given id and the status string 1.
     */
    static com.raldeto.webshop.models.featurelist.EnabledFeatureModel feature(int id) {
        com.raldeto.webshop.models.featurelist.EnabledFeatureModel f = new com.raldeto.webshop.models.featurelist.EnabledFeatureModel();
        f.setFeatureID(id);
        f.setStatus("1");
        return f;
    }

    /**
     * Waits for three rows: the favourite plus the two products ordered before.
     */
    private DashboardActivity openList() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        host.gotoScreen(null, 1, false);
        Backend.await(() -> {
            RecyclerView l = host.findViewById(R.id.recyclerview_shoppinglist);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 3;
        });
        return host;
    }

    private String firstName(DashboardActivity host) {
        RecyclerView l = host.findViewById(R.id.recyclerview_shoppinglist);
        // Raw ints passed to measure carry no mode bits, so both sizes are treated as UNSPECIFIED;
        // the 4000 px layout is tall enough for position 0 to get a holder.
        l.measure(480, 4000);
        l.layout(0, 0, 480, 4000);
        // Reads the name at adapter position 0, which is whichever product the current sort puts
        // first.
        return ((TextView) l.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtViewItemName)).getText().toString();
    }

    @Test
    public void sortByMostBoughtThenRecentOrders() throws Exception {
        DashboardActivity host = openList();
        host.findViewById(R.id.tv_sortBy).performClick();
        // Each click is followed by idling the main looper, so the sort dialog opens and the
        // reorder is applied before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.findViewById(R.id.mostBought_CheckBox).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Most bought puts Tomato Soup Classic first, with five orders against two.
        assertEquals("Tomato Soup Classic", firstName(host));
        host.findViewById(R.id.tv_sortBy).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.findViewById(R.id.recent_Orders_Checkbox).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Recent orders puts Onion Gravy first, since its two orders carry the latest timestamps.
        assertEquals("Onion Gravy", firstName(host));
    }

    @Test
    public void listShowsFavouritesAndPreviouslyOrdered() throws Exception {
        DashboardActivity host = openList();
        assertTrue(server.log.contains("GET /ecom/favorites"));
        // The count label must contain 3, one for each row.
        assertTrue(((TextView) host.findViewById(R.id.productsCount)).getText().toString().contains("3"));
    }

    @Test
    public void addToCartFromARowPutsTheProductInTheCart() throws Exception {
        // A cart owned by the same e-mail, with an empty lines object, is stored as cart-1 and its
        // id saved in preferences, so the add goes to that cart.
        com.google.gson.JsonObject cart = new com.google.gson.JsonObject();
        cart.addProperty("owner", "chef@example.com");
        cart.add("lines", new com.google.gson.JsonObject());
        server.carts.put("cart-1", cart);
        PreferenceUtil.setCartId(app, "cart-1");
        DashboardActivity host = openList();
        // Called only for its measure and layout, which create the holder for row 0 before its
        // button is clicked.
        firstName(host);
        RecyclerView l = host.findViewById(R.id.recyclerview_shoppinglist);
        l.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_to_cart).performClick();
        // The add reaches the server asynchronously; a single entry in lines shows the product
        // arrived.
        Backend.await(() -> server.carts.get("cart-1").getAsJsonObject("lines").size() == 1);
    }

    @Test
    public void removingAFavouriteDropsItHereAndOnTheServer() throws Exception {
        DashboardActivity host = openList();
        RecyclerView list = host.findViewById(R.id.recyclerview_shoppinglist);
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        // Row 0 is the manual favourite (Roasted Tomato Soup); the other two were ordered before.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeProduct).performClick();
        // The wait covers both sides: the server's favourite list becomes empty and the adapter
        // drops to two rows.
        Backend.await(() -> server.favourites.get("chef@example.com").isEmpty() && list.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) host.findViewById(R.id.productsCount)).getText().toString().contains("2"));
    }

    /** The user scrolls to the list's end and touches the last row's Remove: that row goes, no cart opens. */
    @Test
    public void removeOnTheLastRowRemovesItNotOpensTheCart() throws Exception {
        DashboardActivity host = openList();
        RecyclerView list = host.findViewById(R.id.recyclerview_shoppinglist);
        // the token check (then the trade partners call) loads the list once more
        Backend.await(() -> server.log.contains("GET /ecom/userprofile/full")
                && host.findViewById(R.id.lyt_with_data).isShown() && list.getAdapter().getItemCount() == 3);
        // Requiring three rows after the profile call keeps the taps below from reaching a list
        // that is about to be rebuilt.
        list.scrollToPosition(2); // the user scrolls to the list's end
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the window's own layout pass first
        UserTouch.layout(host);
        View last = list.findViewHolderForAdapterPosition(2).itemView;
        String name = ((TextView) last.findViewById(R.id.txtViewItemName)).getText().toString();
        // The remove view is tapped through UserTouch as a touch, not through performClick as in
        // the other tests.
        UserTouch.tap(host, last.findViewById(R.id.removeProduct));
        // A null next intent shows that the tap started no activity, so no cart screen opened.
        assertNull(shadowOf(host).getNextStartedActivity());
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // The removed row's name must no longer be shown anywhere on the screen.
        assertNull(UserTouch.shown(host, name));
    }

    @Test
    public void proceedOpensTheCart() throws Exception {
        DashboardActivity host = openList();
        host.findViewById(R.id.btn_proceed_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopNowOnTheEmptyListOpensTheCatalogue() throws Exception {
        // A chef with no favourites who has never ordered.
        server.route("GET /ecom/favorites", r -> StubServer.ok(new com.google.gson.JsonArray()));
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        host.gotoScreen(null, 1, false);
        View empty = host.findViewById(R.id.lyt_noData);
        // The empty layout turns visible only after the load finishes, so the test waits for it
        // before tapping shop now.
        Backend.await(() -> empty.getVisibility() == View.VISIBLE);
        host.findViewById(R.id.btn_shop_now_shopping).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Shop now must replace the container's fragment with the product catalogue.
        assertTrue(host.getFragmentManager().findFragmentById(R.id.container_body) instanceof ProductCatalogueFragment);
    }

    /** A guest taps the Shopping list tab and sees the prompt to log in or register. */
    @Test
    public void guestSeesTheLogInPromptOnTheShoppingListTab() throws Exception {
        // An empty user id makes this dashboard a guest's.
        PreferenceUtil.setUserId(app, "");
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        UserTouch.tap(host, app.getString(R.string.dash_menu_shopping_list));
        assertNotNull(UserTouch.shown(host, "Log in"));
        assertNotNull(UserTouch.shown(host, "Register"));
        UserTouch.png(host, "shopping-list-guest");
    }
}
