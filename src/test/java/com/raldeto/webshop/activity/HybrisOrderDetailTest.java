/*
 * Robolectric tests cover the Turkish Hybris order history against the stub server. setUp
 * registers a token, the user's site, one default trade partner, an empty cart "cart-1" and one
 * order TR2000 with three entries. It then opens DashboardActivity on the order list and waits for
 * one row. Tests either tap the row to open the detail activity, building it from the intercepted
 * intent, or tap reorder. Results are read from the server cart's "lines" object, which maps
 * product code to quantity.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.fragment.HybrishOrderHistoryListFragment;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import webshop.stub.StubServer;

/** Hybris (tr) order detail, reorder all from the list, reorder one line from the detail. */
@RunWith(RobolectricTestRunner.class)
public class HybrisOrderDetailTest {
    /** The soup's case (DU) EAN: a reorder keeps the pack that was ordered. */
    private static final String SOUP = "8710000000003";
    private StubServer server;
    private Application app;
    private DashboardActivity host;

    @Before
    public void setUp() throws Exception {
        // Called with the list fragment's class before the server starts and before any activity
        // is built.
        Backend.newProcess(HybrishOrderHistoryListFragment.class);
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "tr");
        PreferenceUtil.setLanguagesPref(app, "tr");
        PreferenceUtil.setSiteId(app, "ufs-tr");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        // The stored token is registered with the stub server under the same email, so the app's
        // token and the server's user belong together.
        PreferenceUtil.setSifuToken(app, "tok");
        server.tokens.put("tok", "chef@example.com");
        // computeIfAbsent keeps any user object already on the server and only adds the site to
        // it.
        server.users.computeIfAbsent("chef@example.com", k -> new JsonObject()).addProperty("site", "ufs-tr");
        // The user orders at Metro Turkiye, which does not sell Creme Brulee (100023).
        server.userTradePartners.put("chef@example.com", new Gson().fromJson("[{id:'1',isDefault:true,parentTradePartnerId:'117',tradePartnerId:'1171',"
                + "clientNumber:'C-7',parentTradePartner:{name:'Metro Turkiye'},tradePartner:{name:'Metro Turkiye Istanbul',city:'Istanbul'}}]", JsonArray.class));
        // The cart starts with an empty "lines" object, so after a reorder its size equals the
        // number of distinct products added.
        JsonObject cart = new JsonObject();
        cart.addProperty("owner", "chef@example.com");
        cart.add("lines", new JsonObject());
        server.carts.put("cart-1", cart);
        // The app is pointed at this cart id, the same one cartLines reads.
        PreferenceUtil.setCartId(app, "cart-1");
        // Soup cases x2, a loyalty reward (priced 0) and a product the user's trade partner does not sell.
        JsonObject order = new Gson().fromJson("{code:'TR2000',placed:'2026-11-02T10:00:00',statusDisplay:'completed',"
                + "total:{value:10.74,formattedValue:'10.74 TL'},vendorData:{name:'Metro Istanbul'},entries:["
                + "{product:'8710000000003',quantity:2},{product:'100002',quantity:1,typeOfProduct:'LOYALTY_REWARD'},"
                + "{product:'100023',quantity:1}]}", JsonObject.class);
        JsonArray orders = new JsonArray();
        orders.add(order);
        // Orders are keyed by email, like the other server records.
        server.hybrisOrders.put("chef@example.com", orders);
        host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Screen 6 is the order list, as the await for rv_order_list below assumes.
        host.loadAnotherFragment(null, 6, false);
        Backend.await(() -> {
            RecyclerView l = host.findViewById(R.id.rv_order_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1;
        });
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * The raw ints given to measure carry no mode bits, so they act as unspecified specs. The
     * 4000-pixel layout is tall enough to bind every row, so findViewHolderForAdapterPosition
     * finds positions 0 to 2.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Keys are product codes and values are quantities, e.g. SOUP maps to 2 after a reorder all.
     */
    private JsonObject cartLines() {
        return server.carts.get("cart-1").getAsJsonObject("lines");
    }

    private HybrishOrderHistoryDetailActivity openDetail() throws Exception {
        // Robolectric records the started activity instead of launching it, so the test waits for
        // the intent and then builds the detail screen with it, keeping its extras.
        row(host.findViewById(R.id.rv_order_list), 0).findViewById(R.id.layout_order_detail).performClick();
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(HybrishOrderHistoryDetailActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(HybrishOrderHistoryDetailActivity.class, i).setup().get();
    }

    @Test
    public void tappingAnOrderShowsItsLines() throws Exception {
        HybrishOrderHistoryDetailActivity detail = openDetail();
        RecyclerView lines = detail.findViewById(R.id.recycler_order_product_list);
        // All three entries are listed, including the loyalty reward and the product the trade
        // partner does not sell.
        assertEquals(3, lines.getAdapter().getItemCount());
        assertEquals("TR2000", ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
        // The order entry holds only the EAN; the detail is expected to show the product's name
        // for it.
        assertEquals("Tomato Soup Classic", ((TextView) row(lines, 0).findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    public void reorderAllFromTheListAddsThePricedLines() throws Exception {
        // Of the three entries, only the soup should reach the cart, at its ordered quantity of 2.
        // The zero-priced reward and the excluded product stay out, so the cart ends with one
        // line.
        row(host.findViewById(R.id.rv_order_list), 0).findViewById(R.id.tv_reorder_all).performClick();
        Backend.await(() -> cartLines().has(SOUP));
        assertEquals(2, cartLines().get(SOUP).getAsInt());
        assertEquals(1, cartLines().size());
    }

    @Test
    public void reorderOneLineAddsItAndAnExcludedOneToasts() throws Exception {
        HybrishOrderHistoryDetailActivity detail = openDetail();
        RecyclerView lines = detail.findViewById(R.id.recycler_order_product_list);
        // Row 0 is the soup; its add button puts it in the cart.
        row(lines, 0).findViewById(R.id.tv_add_to_cart).performClick();
        Backend.await(() -> cartLines().has(SOUP));
        // Row 2 is product 100023, which this trade partner does not sell. It is expected to toast
        // the exclusion message and leave the cart at one line.
        row(lines, 2).findViewById(R.id.tv_add_to_cart).performClick();
        String excluded = app.getString(R.string.product_not_available_exclulded);
        Backend.await(() -> excluded.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cartLines().size());
    }
}
