/*
 * Robolectric tests run against a local server that is started before and stopped after each test.
 * The first test checks that fetching the trade-partner banner both stores the banner in
 * preferences and reports the stored trade-partner id to the server. The second makes a trade
 * partner the default, reads the user's trade partners back through the API, saves them, and then
 * looks up an account number and a minimum order value in the saved list.
 */
package com.evvotia.services.appdataserver.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.raldeto.webshop.interfaces.IDashboardFragmentView;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** Trade-partner banner with the admin update, and look-ups in the stored trade partners. */
@RunWith(RobolectricTestRunner.class)
public class TradePartnerUtilTest {
    /**
     * The server's users and tokens maps are read or filled directly by the tests.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "de");
        // The server-side user record checked in the first test is keyed by this email.
        PreferenceUtil.setEmailPref(app, "chef@example.com");
    }

    @After
    public void tearDown() throws Exception {
        // A new server is started for each test, so no state carries over between tests.
        Backend.stop(server);
    }

    @Test
    public void bannerIsStoredAndTheUsersTradePartnerReported() throws Exception {
        PreferenceUtil.setTradePartnerId(app, 103);
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the view: it records each called method's name and returns
        // null for every call. That is fine for void methods, but a method returning a primitive
        // would fail on unboxing.
        IDashboardFragmentView view = (IDashboardFragmentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDashboardFragmentView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return null;
                });
        TradePartnerUtil.getTradePartnerBanner(app, view);
        // Waits until the view has received updateBanner and the server holds a record for the
        // user, since the assertions below read both.
        Backend.await(() -> calls.contains("updateBanner") && server.users.containsKey("chef@example.com"));
        assertEquals("Metro", PreferenceUtil.getTradePartnerBanner(app).data.getTitle());
        // The integer id set at the start arrives on the server as the string "103" under tp_id.
        assertEquals("103", server.users.get("chef@example.com").get("tp_id").getAsString());
    }

    @Test
    public void lookupsReadTheSavedProfileTradePartners() throws Exception {
        // nanoTime gives a token unique to this run. Registering it maps it to the email so the
        // server accepts the requests.
        String token = "t-" + System.nanoTime();
        server.tokens.put(token, "chef@example.com");
        UserProfileTradePartnerRequestModel request = new UserProfileTradePartnerRequestModel();
        request.setSifuToken(token);
        request.setHeaderXAPI("YOUR_X_API_KEY");
        Object[] reply = new Object[1];
        AppDataClientSifu.OnDataReceived callback = new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // Null success data becomes "done", so the await below, which waits for any
                // non-null reply, also ends for replies without a body.
                reply[0] = data == null ? "done" : data;
            }

            @Override
            public void onDataFailure(String error) {
                reply[0] = error;
            }
        };
        new SifuApiInterface(callback).makeTpbyDefault(request, "103", "1031", "ACC-7", "true", "ufs-de");
        Backend.await(() -> reply[0] != null);
        assertEquals("done", reply[0]);
        // Cleared so that the next await waits for the second reply rather than seeing the first.
        reply[0] = null;
        new SifuApiInterface(callback).getTradePartnerForCurrentUser(request);
        Backend.await(() -> reply[0] instanceof TradePartnerForUser);
        TradePartnerUtil.saveUserTradePartners(app, ((TradePartnerForUser) reply[0]).getUserProfileTradePartners());
        // The account number is found by the same two ids that were sent to makeTpbyDefault
        // together with ACC-7.
        assertEquals("ACC-7", TradePartnerUtil.getTradepartnerAccountNumber(app, "103", "1031"));
        assertEquals("50", TradePartnerUtil.getMinimumorderValue(app, "103"));
    }
}
