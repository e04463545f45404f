package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.ShoppingCartActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** Catalogue job 21: on the shopping list, remove a favourite, go to checkout, or shop now from the empty list. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListActionsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Backend.newProcess(ProductCatalogueFragment.class, ProductSubCategoryFragment.class);
        server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUnavailableProductList(app, new java.util.ArrayList<>());
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setSifuToken(app, "tok");
        server.tokens.put("tok", "chef@example.com");
        server.favourites.put("chef@example.com", new java.util.ArrayList<>(java.util.Arrays.asList("100003")));
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    private DashboardActivity openList(int rows) throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        host.gotoScreen(null, 1, false);
        Backend.await(() -> {
            RecyclerView l = host.findViewById(R.id.recyclerview_shoppinglist);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == rows;
        });
        return host;
    }

    @Test
    public void removingAFavouriteDropsItHereAndOnTheServer() throws Exception {
        DashboardActivity host = openList(3);
        RecyclerView list = host.findViewById(R.id.recyclerview_shoppinglist);
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        // Row 0 is the manual favourite (Roasted Tomato Soup); the other two were ordered before.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeProduct).performClick();
        Backend.await(() -> server.favourites.get("chef@example.com").isEmpty() && list.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) host.findViewById(R.id.productsCount)).getText().toString().contains("2"));
    }

    @Test
    public void proceedOpensTheCart() throws Exception {
        DashboardActivity host = openList(3);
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
        Backend.await(() -> empty.getVisibility() == View.VISIBLE);
        host.findViewById(R.id.btn_shop_now_shopping).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(host.getFragmentManager().findFragmentById(R.id.container_body) instanceof ProductCatalogueFragment);
    }
}
