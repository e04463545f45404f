/*
 * Walks through order history the way a user reaches it. setUp places one order through the stub's
 * HTTP endpoint, with trade partner, site and a past delivery date. It then opens the list
 * fragment in a dashboard and lays out its single row; host and list are kept for every test and
 * for row(). The tests check the row's number, total and status, and that tapping the number opens
 * the detail with the order in its intent. Order again on the list must copy the lines into the
 * current cart. In the detail each order again must add the quantity once more, with the header
 * count following.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.OrderHistoryDetailActivity;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import webshop.stub.StubServer;

/** List, detail, reorder all, tapped where a user sees the order's words. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderHistoryJobsTest {
    private StubServer server;
    private Application app;
    private DashboardActivity host;
    private RecyclerView list;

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
        lines.addProperty("8710000000002", 3);
        c.add("lines", lines);
        server.carts.put("old", c);
        HttpURLConnection h = (HttpURLConnection) new URL(server.url() + "/ecom/order").openConnection();
        h.setRequestMethod("POST");
        h.setDoOutput(true);
        h.setRequestProperty("Authorization", "Bearer tok");
        // delivered on a day past, in the form the calendar sends ("MM/dd/yyyy"; a 13th is no month)
        String delivered = java.time.LocalDate.now().minusYears(1).withDayOfMonth(13).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        try (OutputStream o = h.getOutputStream()) {
            // Besides the cart reference, this body carries trade partner, site code and the
            // formatted delivery date.
            o.write(("{\"cartReference\":\"old\",\"parentTradePartnerId\":\"107\",\"tradePartnerId\":\"1072\",\"siteCode\":\"ufs-nl\",\"deliveryDate\":\"" + delivered + "\"}").getBytes());
        }
        assertEquals(200, h.getResponseCode());
        host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        host.getFragmentManager().beginTransaction().replace(R.id.container_body, new OrderHistoryListFragment()).commit();
        list = host.findViewById(R.id.container_body).getRootView().findViewById(R.id.rv_order_list);
        Backend.await(() -> {
            RecyclerView l = host.findViewById(R.id.rv_order_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1;
        });
        // Read again after the wait, because the fragment's views exist only once the commit has
        // run.
        list = host.findViewById(R.id.rv_order_list);
        // Layout is needed so row() can find a view holder for position 0.
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Returns the first row's view; it relies on the layout done in setUp, without which the
     * holder lookup gives null.
     */
    private View row() {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void listShowsThePlacedOrder() {
        // The expected number is read from the order the stub stored, not written into the test.
        String number = server.orders.get("chef@example.com").get(0).getAsJsonObject("orderInfo").get("ecomOrderId").getAsString();
        assertTrue(((TextView) row().findViewById(R.id.tv_order_no)).getText().toString().contains(number));
        assertTrue(((TextView) row().findViewById(R.id.tv_total_price)).getText().toString().contains("16,11"));
        // Compared with the string resource, so the expectation follows the app's own text for a
        // completed status.
        assertEquals(app.getString(R.string.str_completed), ((TextView) row().findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void tapOpensTheOrderDetail() throws Exception {
        UserTouch.tap(host, ((TextView) row().findViewById(R.id.tv_order_no)).getText().toString());
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderHistoryDetailActivity.class.getName(), i.getComponent().getClassName());
        // The whole order travels to the detail as a string extra, which includes a product name
        // from the order.
        assertTrue(i.getStringExtra("ORDER_HISTORY_DATA").contains("Tomato Soup Classic"));
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class, i).setup().get();
        String number = server.orders.get("chef@example.com").get(0).getAsJsonObject("orderInfo").get("ecomOrderId").getAsString();
        assertEquals(number, ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_total_price_top)).getText().toString().contains("16,11"));
        String tradePartner = ((TextView) detail.findViewById(R.id.txt_tradepartner_details)).getText().toString();
        // The text is also the assertion message, so a failure shows what the detail actually
        // displayed.
        assertTrue(tradePartner, tradePartner.startsWith("Sligro\nSligro Utrecht\nUtrecht\n")); // the location the order went to
    }

    @Test
    public void reorderAllCopiesTheLinesIntoTheCart() throws Exception {
        // The tap comes only after a current cart exists on the stub, which the copied lines are
        // read back from.
        Backend.await(() -> !PreferenceUtil.getCartId(app).isEmpty() && server.carts.containsKey(PreferenceUtil.getCartId(app)));
        // Found by its localized label.
        UserTouch.tap(host, app.getString(R.string.order_again));
        Backend.await(() -> server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").has("8710000000002"));
        assertEquals(3, server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").get("8710000000002").getAsInt());
    }

    @Test
    public void detailScrollsToOrderAgainWhichFillsTheCart() throws Exception {
        UserTouch.tap(host, ((TextView) row().findViewById(R.id.tv_order_no)).getText().toString());
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Backend.await(() -> !PreferenceUtil.getCartId(app).isEmpty() && server.carts.containsKey(PreferenceUtil.getCartId(app)));
        UserTouch.tap(detail, detail.findViewById(R.id.btn_place_order_btm)); // the bar under the order
        Backend.await(() -> server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").has("8710000000002"));
        assertEquals(3, server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").get("8710000000002").getAsInt());
        Backend.await(() -> UserTouch.shown(detail, "3") != null); // the header's cart count
        UserTouch.tap(detail, app.getString(R.string.order_again)); // the one in the scrolled page
        // A second order again adds the same 3 units: 3 + 3 = 6.
        Backend.await(() -> server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").get("8710000000002").getAsInt() == 6);
        Backend.await(() -> UserTouch.shown(detail, "6") != null);
        UserTouch.png(detail, "order_detail_order_again");
    }
}
