/*
 * Checks the cart screen against the stub backend under Robolectric. setUp seeds a signed-in Dutch
 * user whose token the stub server accepts. The test opens ShoppingCartActivity, waits until a
 * cart id is stored and that cart has been fetched, and then adds a product through
 * CartUtil.addToCartNewAPI. It finishes by comparing the product list, the displayed total and the
 * quantity the stub server recorded.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.GetCartSifuResponse;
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

/** The cart screen creates a cart, a product is added, and the totals follow the server's arithmetic. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    /**
     * Set by Backend.start in setUp and stopped in tearDown; the test reads its request log and
     * stored carts.
     */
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
        // Maps the stored token to the user's email, so authenticated cart calls resolve to this
        // user.
        server.tokens.put("tok", "chef@example.com");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void addedProductIsPricedInTheCart() throws Exception {
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Both parts must hold: the cart id stays empty until the screen has created a cart, and
        // the log entry shows that cart was then fetched by its id.
        Backend.await(() -> !PreferenceUtil.getCartId(app).isEmpty() && server.log.contains("GET /ecom/cart/" + PreferenceUtil.getCartId(app)));
        // The listener methods stay empty because the test observes the outcome through the
        // screen's list and the stub server instead; "2" is the quantity checked at the end.
        CartUtil.addToCartNewAPI("8710000000002", "2", screen, new CartInterface() {
            public void getCartDetailAfterDeliveryMode(GetCartSifuResponse r) { }
            public void getCartResponse() { }
            public void hideProgressBar() { }
        }, "CU", "100001", "PC0001");
        RecyclerView list = screen.findViewById(R.id.recyclerViewProducts);
        // Waits for exactly one row, the product just added.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        String total = ((TextView) screen.findViewById(R.id.txtViewTotalPrice)).getText().toString();
        // The total is compared as displayed text, so the check depends on the stub server's
        // prices and on how the screen formats them for the nl settings.
        assertTrue(total, total.contains("10,74"));
        // The stub server keeps each cart as JSON whose lines object maps product code to
        // quantity, so the two units sent above must appear there.
        assertEquals(2, server.carts.get(PreferenceUtil.getCartId(app)).getAsJsonObject("lines").get("8710000000002").getAsInt());
    }
}
