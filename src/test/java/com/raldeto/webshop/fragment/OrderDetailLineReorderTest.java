/*
 * Checks that one line of a past Sifu order can be added to the cart from the order detail. setUp
 * seeds the stub with cart "old", holding 3 of one EAN for a logged-in Dutch user. It then places
 * an order from that cart over HTTP, so the history has one entry. The test shows the history list
 * and opens the detail from the intent the row tap recorded. It waits for a current cart, taps add
 * to cart on the first line, and checks that the cart now holds that EAN with quantity 3.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.OrderHistoryDetailActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import webshop.stub.StubServer;

/** Reorder one line from the Sifu order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailLineReorderTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "tok");
        server.tokens.put("tok", "chef@example.com");
        JsonObject c = new JsonObject();
        c.addProperty("owner", "chef@example.com");
        JsonObject lines = new JsonObject();
        // This quantity is the one the test expects to be copied into the current cart.
        lines.addProperty("8710000000002", 3);
        c.add("lines", lines);
        server.carts.put("old", c);
        // The order is placed straight against the stub before any activity exists, so the list
        // fetch later finds it; the bearer token matches the token seeded for this user.
        HttpURLConnection h = (HttpURLConnection) new URL(server.url() + "/ecom/order").openConnection();
        h.setRequestMethod("POST");
        h.setDoOutput(true);
        h.setRequestProperty("Authorization", "Bearer tok");
        try (OutputStream o = h.getOutputStream()) {
            o.write("{\"cartReference\":\"old\",\"parentTradePartnerId\":\"107\"}".getBytes());
        }
        // getResponseCode sends the request and reads the status, so a refused order fails setUp
        // before any screen is built.
        assertEquals(200, h.getResponseCode());
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void addToCartOnALineAddsItsQuantity() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Puts the list fragment into the dashboard's container directly, without going through
        // the drawer.
        host.getFragmentManager().beginTransaction().replace(R.id.container_body, new OrderHistoryListFragment()).commit();
        Backend.await(() -> {
            RecyclerView l = host.findViewById(R.id.rv_order_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = host.findViewById(R.id.rv_order_list);
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        // Robolectric records the started activity instead of launching it, so the detail is built
        // by hand from the recorded intent below.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_order_detail).performClick();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity on the next
        // line takes it.
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent i = shadowOf(host).getNextStartedActivity();
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class, i).setup().get();
        // The line tap is made only after a cart id is stored in preferences and the stub holds
        // that cart.
        Backend.await(() -> !PreferenceUtil.getCartId(app).isEmpty() && server.carts.containsKey(PreferenceUtil.getCartId(app)));
        RecyclerView lines = detail.findViewById(R.id.recycler_order_product_list);
        lines.measure(480, 4000);
        lines.layout(0, 0, 480, 4000);
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_to_cart).performClick();
        // Waits for the EAN to appear, then checks the exact count, which must equal the 3 ordered
        // in setUp.
        Backend.await(() -> server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").has("8710000000002"));
        assertEquals(3, server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").get("8710000000002").getAsInt());
    }
}
