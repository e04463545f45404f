package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

import webshop.stub.StubServer;

/**
 * Filter the product list by a brand; a category list keeps its title and comes
 * back whole once its filters are cleared; a reload after load more starts again at the first page; pick the case
 * pack on a card and add it to the cart; favourite from a card (its heart or the word beside it) and from the product's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListJobsTest {
    private StubServer server;
    private Application app;
    private ActivityController<PLPActivity> bouillons;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUnavailableProductList(app, new java.util.ArrayList<>());
    }

    @After
    public void tearDown() throws Exception {
        if (bouillons != null) {
            bouillons.pause().stop().destroy(); // its list stops taking later tests' filter and favourite broadcasts
        }
        Backend.stop(server);
    }

    private void logIn() {
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "tok");
        server.tokens.put("tok", "chef@example.com");
    }

    /** The bouillons list (6 products: 3 of each brand), laid out. */
    private PLPActivity openBouillons() throws Exception {
        Intent intent = new Intent(app, PLPActivity.class)
                .putExtra("SUB_CATEGORY_ID", "%5Bcategory_facet~bouillons%5D%5D").putExtra("CATEGORY_NAME", "Bouillons");
        bouillons = Robolectric.buildActivity(PLPActivity.class, intent).setup();
        PLPActivity screen = bouillons.get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return screen;
    }

    @Test
    public void brandFilterListsOnlyThatBrand() throws Exception {
        PLPActivity screen = openBouillons();
        screen.findViewById(R.id.btn_product_filter).performClick();
        Backend.await(() -> screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister) instanceof ProductFilterFragment);
        ExpandableListView groups = screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister).getView().findViewById(R.id.expandable_listView);
        // Not a DACH country: group 0 is Category, group 1 Brands (Chef Select, Kitchen Pro).
        View chefSelect = groups.getExpandableListAdapter().getChildView(1, 0, false, null, groups);
        ((CheckBox) chefSelect.findViewById(R.id.checkbox_option)).setChecked(true);
        screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister).getView().findViewById(R.id.filter_close).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Chicken Bouillon (Kitchen Pro) led the unfiltered list; Beef Bouillon is the first Chef Select one.
        assertEquals("Beef Bouillon", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productName)).getText().toString());
    }

    /** With the server down the list never comes: Filter has nothing to show and leaves the screen as it is. */
    @Test
    public void filterTapAfterTheListFailedToLoadDoesNothing() throws Exception {
        server.stop();
        Intent intent = new Intent(app, PLPActivity.class)
                .putExtra("SUB_CATEGORY_ID", "%5Bcategory_facet~bouillons%5D%5D").putExtra("CATEGORY_NAME", "Bouillons");
        bouillons = Robolectric.buildActivity(PLPActivity.class, intent).setup();
        PLPActivity screen = bouillons.get();
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // "please wait" goes once the request failed
        screen.findViewById(R.id.btn_product_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister) instanceof ProductFilterFragment);
    }

    @Test
    public void casePackChosenOnCardGoesToCart() throws Exception {
        logIn();
        JsonObject cart = new JsonObject();
        cart.addProperty("owner", "chef@example.com");
        cart.add("lines", new JsonObject());
        server.carts.put("cart-1", cart);
        PreferenceUtil.setCartId(app, "cart-1");
        PLPActivity screen = openBouillons();
        View card = ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.addtocart6x1L_Layout).performClick();
        card.findViewById(R.id.addToCart).performClick();
        JsonObject lines = server.carts.get("cart-1").getAsJsonObject("lines");
        Backend.await(() -> lines.size() > 0);
        // Chicken Bouillon's case (DU) EAN, not its unit EAN.
        assertEquals(1, lines.get("8710000000031").getAsInt());
        assertEquals(1, lines.size());
    }

    /** The heart on a card favourites the product, and a second tap unfavourites it. */
    @Test
    public void heartOnCardTogglesFavourite() throws Exception {
        logIn();
        View heart = ((RecyclerView) openBouillons().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favouriteImage);
        heart.performClick();
        Backend.await(heart::isSelected);
        assertEquals(java.util.Collections.singletonList("100015"), server.favourites.get("chef@example.com")); // Chicken Bouillon
        heart.performClick();
        Backend.await(() -> !heart.isSelected());
        assertEquals(0, server.favourites.get("chef@example.com").size());
    }

    /** The word beside a card's heart sets it as the heart does, and stays on the list. */
    @Test
    public void favouriteWordOnCardSetsTheHeart() throws Exception {
        logIn();
        PLPActivity screen = openBouillons();
        UserTouch.tap(screen, app.getString(R.string.favourite));
        View heart = ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favouriteImage);
        Backend.await(heart::isSelected);
        assertEquals(java.util.Collections.singletonList("100015"), server.favourites.get("chef@example.com")); // Chicken Bouillon
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A heart set on a product's page, opened from its row, shows on that row. */
    @Test
    public void favouriteSetOnProductPageShowsOnItsRow() throws Exception {
        logIn();
        PLPActivity screen = openBouillons();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlayout_product_detail).performClick();
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Backend.await(() -> ((TextView) page.findViewById(R.id.pdp_product_name)).getText().length() > 0);
        page.findViewById(R.id.favouriteImage).performClick();
        Backend.await(() -> page.findViewById(R.id.favouriteImage).isSelected());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favouriteImage).isSelected());
    }

    private static void awaitRows(PLPActivity screen, int rows) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    /** Opens the filter panel, ticks or unticks the Category entry with that name, and closes the panel. */
    private static void toggleCategory(PLPActivity screen, String name) throws Exception {
        screen.findViewById(R.id.btn_product_filter).performClick();
        Backend.await(() -> screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister) instanceof ProductFilterFragment);
        View panel = screen.getFragmentManager().findFragmentById(R.id.frame_recipe_lister).getView();
        ExpandableListView groups = panel.findViewById(R.id.expandable_listView);
        for (int i = 0; i < groups.getExpandableListAdapter().getChildrenCount(0); i++) {
            View row = groups.getExpandableListAdapter().getChildView(0, i, false, null, groups);
            if (((TextView) row.findViewById(R.id.option)).getText().toString().equals(name)) {
                ((CheckBox) row.findViewById(R.id.checkbox_option)).toggle();
            }
        }
        panel.findViewById(R.id.filter_close).performClick();
    }

    @Test
    public void categoryListIsTitledAndComesBackWholeWhenItsFilterIsCleared() throws Exception {
        PLPActivity screen = openBouillons();
        assertEquals("BOUILLONS", ((TextView) screen.findViewById(R.id.category_title)).getText().toString());
        toggleCategory(screen, "Desserts");
        awaitRows(screen, 9); // 6 bouillons and 3 of the 4 desserts (one is unavailable to a guest)
        toggleCategory(screen, "Desserts");
        awaitRows(screen, 6);
    }

    @Test
    public void reloadAfterLoadMoreStartsAtTheFirstPage() throws Exception {
        Intent intent = new Intent(app, PLPActivity.class).putExtra("all_cat", new android.os.Bundle());
        ActivityController<PLPActivity> controller = Robolectric.buildActivity(PLPActivity.class, intent).setup();
        PLPActivity screen = controller.get();
        awaitRows(screen, 10);
        screen.findViewById(R.id.loadMoreCatalogue2).performClick();
        awaitRows(screen, 20);
        // Back from a product page: the list is fetched again.
        controller.pause().resume();
        awaitRows(screen, 10);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals("Tomato Soup Classic", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productName)).getText().toString());
    }
}
