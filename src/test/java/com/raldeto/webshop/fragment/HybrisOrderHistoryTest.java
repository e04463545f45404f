/*
 * Checks paging of the Turkish order history on the dashboard. setUp stores a logged-in "tr" user
 * in preferences and gives the stub server 21 orders for that user. The test opens the history and
 * waits for the first 20 rows. It then taps load more, waits for the 21st row and checks that the
 * button is hidden. Finally it lays out the list and reads the first row's order number.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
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

/** Hybris (tr) order history, drawer item 6, paged by "load more". */
@RunWith(RobolectricTestRunner.class)
public class HybrisOrderHistoryTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.newProcess(HybrishOrderHistoryListFragment.class);
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "tr");
        PreferenceUtil.setLanguagesPref(app, "tr");
        PreferenceUtil.setSiteId(app, "ufs-tr");
        PreferenceUtil.setUserId(app, "u1");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "tok");
        // Pairs the token stored in preferences with the same email, so requests carrying that
        // token belong to this user on the stub.
        server.tokens.put("tok", "chef@example.com");
        // computeIfAbsent keeps any user object already stored for the email and only sets its
        // site.
        server.users.computeIfAbsent("chef@example.com", k -> new JsonObject()).addProperty("site", "ufs-tr");
        JsonArray orders = new JsonArray();
        // 21 orders is one more than the 20 rows the test expects first, so load more has exactly
        // one left to fetch.
        for (int i = 0; i < 21; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("code", "TR" + (1000 + i));
            // The day digit cycles from 1 to 9 behind the fixed leading zero, so it is always a
            // valid day; for example i = 20 gives 20 % 9 + 1 = 3.
            o.addProperty("placed", "2026-11-0" + (1 + i % 9) + "T10:00:00");
            o.addProperty("statusDisplay", "completed");
            JsonObject total = new JsonObject();
            // Value and label stay in step; for example i = 5 gives 105 and "105 TL".
            total.addProperty("value", 100 + i);
            total.addProperty("formattedValue", (100 + i) + " TL");
            o.add("total", total);
            orders.add(o);
        }
        server.hybrisOrders.put("chef@example.com", orders);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ordersArePagedAndLoadMoreFetchesTheRest() throws Exception {
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        host.loadAnotherFragment(null, 6, false);
        // The list view and its adapter may not exist until the fragment is shown, so both are
        // null-checked before the count of 20 marks the first page.
        Backend.await(() -> {
            RecyclerView l = host.findViewById(R.id.rv_order_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 20;
        });
        View loadMore = host.findViewById(R.id.loadMore);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        loadMore.performClick();
        RecyclerView list = host.findViewById(R.id.rv_order_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, loadMore.getVisibility());
        // Without measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        TextView no = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_no);
        // i = 0 gives TR1000, so the first seeded order is expected at the top.
        assertTrue(no.getText().toString().contains("TR1000"));
    }
}
