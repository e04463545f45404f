/*
 * Exercises the dashboard home under Robolectric against a stub server started for each test.
 * logIn fakes a session by writing a user id, email and token into preferences and registering
 * that token with the server. open builds DashboardActivity, and home finds the DashboardFragment
 * by its tag and returns its view. Balance, rewards, recommendations and the session sync arrive
 * asynchronously, so tests wait for server state or views to change before asserting. Started
 * screens are read off the activity's queue, skipping any other intents started on the way. The
 * analytics test reads its hit from the log instead of the network.
 */
package com.raldeto.webshop.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.fragment.DashboardFragment;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import webshop.stub.StubServer;

/** Session sync, home content, TR pending credit, chef card and its actions, recommended and reward taps, push open, GA helper. */
@RunWith(RobolectricTestRunner.class)
public class DashboardHomeJobsTest {
    /**
     * The email that logIn stores, and the key under which tests seed the server's users, balances
     * and pending points.
     */
    private static final String EMAIL = "chef@example.com";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Sets Austria with German as the default language. The Turkish test overrides both before
        // logging in.
        PreferenceUtil.setCountryCode(app, "at");
        PreferenceUtil.setDefaultLanguage(app, "de");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Without the tokens entry the server would not know tok. The unknown-token test removes that
     * entry on purpose to get a refusal.
     */
    private void logIn() {
        PreferenceUtil.setUserIdPref(app, "u1");
        PreferenceUtil.setEmailPref(app, EMAIL);
        PreferenceUtil.setSifuToken(app, "tok");
        server.tokens.put("tok", EMAIL);
    }

    private DashboardActivity open() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * The home fragment sits in the fragment manager under the tag DashboardFragment. The assert
     * fails early if anything else is found there.
     */
    private View home(DashboardActivity activity) {
        Fragment f = activity.getFragmentManager().findFragmentByTag("DashboardFragment");
        assertTrue(f instanceof DashboardFragment);
        return f.getView();
    }

    /** Opening home signs in to Sifu in the background and shows the profile's name in the drawer. */
    @Test
    public void sessionSyncFillsDrawerHeader() throws Exception {
        logIn();
        JsonObject u = new JsonObject();
        u.addProperty("firstName", "Anna");
        u.addProperty("lastName", "Berg");
        // The auth key stored below is the encrypted form of this same password.
        u.addProperty("password", "Secret#123"); // a registered user whose password the app keeps encrypted
        server.users.put(EMAIL, u);
        com.raldeto.webshop.testing.AndroidKeyStoreStandIn.install();
        PreferenceUtil.setAuthKey(app, com.raldeto.webshop.utils.CipherUtil.saveKey("Secret#123"));
        PreferenceUtil.setSiteId(app, "ufs-at");
        DashboardActivity activity = open();
        TextView name = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view))
                .getHeaderView(0).findViewById(R.id.nav_header_user_name);
        // Anna Berg joins the first and last name seeded above. The test waits because the name
        // appears only after the background call answers.
        Backend.await(() -> "Anna Berg".equals(name.getText().toString()));
        // After the sync the stored token is no longer the seeded tok.
        assertFalse("tok".equals(PreferenceUtil.getSifuToken(app)));
    }

    /** A logged-in user's home shows the Sifu loyalty balance and the recommended products. */
    @Test
    public void homeShowsPointsAndRecommended() throws Exception {
        logIn();
        server.loyaltyBalances.put(EMAIL, 250);
        DashboardActivity activity = open();
        View home = home(activity);
        TextView points = home.findViewById(R.id.tv_dashboard_loyalty_points);
        RecyclerView recommended = home.findViewById(R.id.recycler_dashboard_recommended);
        // Waits until the balance text and a non-empty recommended list are both present.
        Backend.await(() -> points.getText().toString().contains("250")
                && recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        // A logged-in home hides the guest layout.
        assertEquals(View.GONE, home.findViewById(R.id.dashboard_guest_user_layout).getVisibility());
    }

    /** With a token the server no longer knows: the balance call is refused and home keeps the last balance. */
    @Test
    public void homeKeepsTheLastBalanceWhenTheTokenIsUnknown() throws Exception {
        logIn();
        server.tokens.remove("tok");
        // Seeded so that a balance kept from before can be told apart from an empty one.
        PreferenceUtil.setUserLoyaltyPoints(app, "250"); // stored by the last balance call
        DashboardActivity activity = open();
        TextView points = home(activity).findViewById(R.id.tv_dashboard_loyalty_points);
        // Waits until the balance request has reached the stub, then pauses half a second for the
        // refused answer to reach home before checking the view.
        Backend.await(() -> server.log.contains("GET /ecom/loyalty/balance"));
        Thread.sleep(500); // the answer reaches home
        Backend.await(() -> true);
        assertTrue(points.getText().toString().contains("250"));
        assertEquals("250", PreferenceUtil.getUserLoyaltyPoints(app));
    }

    /** In Turkey the admin panel's pending points are credited in Sifu, shown, and marked done. */
    @Test
    public void trPendingPointsCredited() throws Exception {
        PreferenceUtil.setCountryCode(app, "tr");
        PreferenceUtil.setDefaultLanguage(app, "tr");
        logIn();
        server.loyaltyBalances.put(EMAIL, 100);
        server.pendingPoints.put(EMAIL, 40);
        DashboardActivity activity = open();
        TextView points = home(activity).findViewById(R.id.tv_dashboard_loyalty_points);
        // The absence of the pending entry is the signal that the credit finished. The balance is
        // then 100 plus 40, which is 140.
        Backend.await(() -> !server.pendingPoints.containsKey(EMAIL));
        assertEquals(140, (int) server.loyaltyBalances.get(EMAIL));
        assertTrue(points.getText().toString().contains("140"));
    }

    /** Tapping a recommended product on home opens its product page. */
    @Test
    public void recommendedTapOpensPdp() throws Exception {
        logIn();
        DashboardActivity activity = open();
        RecyclerView recommended = home(activity).findViewById(R.id.recycler_dashboard_recommended);
        Backend.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        // Laying out the list creates its child views, so getChildAt(0) is not null.
        recommended.measure(480, 4000);
        recommended.layout(0, 0, 480, 4000);
        recommended.getChildAt(0).findViewById(R.id.lyt_recomended).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other screens may be started first, so intents are taken off the queue until the product
        // page appears or the queue is empty. In the second case next is null and the assert
        // fails.
        while (next != null && !ProductDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    /** A push notification's intent opens its screen and reports the notification read (from the tray). */
    @Test
    public void pushIntentOpensScreenAndMarksRead() throws Exception {
        logIn();
        // The returned notification object is read again at the end, where the test waits for its
        // flag to become Read.
        JsonObject n = server.addNotification(EMAIL, "New soup", "product_detail_screen", "100005");
        Intent intent = new Intent(app, DashboardActivity.class)
                .putExtra("action", "product_detail_screen").putExtra("code", "100005")
                .putExtra("nid", n.get("nid").getAsString()).putExtra("titleName", "New soup");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !ProductDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        Backend.await(() -> "Read".equals(n.get("flag").getAsString()));
    }

    /** The GA helper sends an event hit with category, action, label and the user id dimension. */
    @Test
    public void analyticsEventSendsHit() {
        PreferenceUtil.setUserIdPref(app, "u42");
        DashboardActivity activity = open();
        // Drops log lines written during activity setup, so only the hit sent below is searched.
        ShadowLog.clear();
        AnalyticsEvent.trackGoogleAnalyticsEvents(activity, "Product", "Product favorited", "Soup");
        String hit = "";
        // Joins every message under the GAv4 tag so the three values are found wherever they were
        // logged. hit also serves as the assert's failure message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            hit += item.msg;
        }
        assertTrue(hit, hit.contains("Product favorited") && hit.contains("Soup") && hit.contains("u42"));
    }

    /**
     * Waits until the first chef entry is visible and the reward list holds items, then returns
     * that list.
     */
    private RecyclerView chefRewards(DashboardActivity activity) throws Exception {
        View home = home(activity);
        RecyclerView rewards = home.findViewById(R.id.recycler_home_r_great_rewards);
        Backend.await(() -> home.findViewById(R.id.view_home_chef_entry1).getVisibility() == View.VISIBLE
                && rewards.getAdapter() != null && rewards.getAdapter().getItemCount() > 0);
        return rewards;
    }

    /** A user without a goal and an empty cart sees the chef card's first stage with the reward catalogue. */
    @Test
    public void chefCardShowsNoGoalStageWithRewards() throws Exception {
        logIn();
        View home = home(open());
        // The home view's context is the activity that holds it, so the cast gives back the opened
        // dashboard.
        RecyclerView rewards = chefRewards((DashboardActivity) home.getContext());
        // With no goal and an empty cart, the third stage stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.view_home_chef_entry3).getVisibility());
        assertTrue(rewards.getAdapter().getItemCount() > 0);
    }

    /** The chef card's "learn more" opens Chef Rewards and "explore all rewards" the reward categories. */
    @Test
    public void chefCardActionsNavigate() throws Exception {
        logIn();
        DashboardActivity activity = open();
        View home = home(activity);
        home.findViewById(R.id.t_home_chefs_1_learn_more).performClick();
        assertEquals("ChefRewardsFragment", activity.getFragmentManager().findFragmentById(R.id.container_body).getTag());
        // Returns to home before the second tap. The home view is fetched again because the first
        // click put another fragment into the container.
        activity.navigateToDashHome();
        home(activity).findViewById(R.id.t_home_chefs_2_explore_all_rewards).performClick();
        assertEquals(com.raldeto.webshop.fragment.RewardCategoriesFragment.TAG,
                activity.getFragmentManager().findFragmentById(R.id.container_body).getTag());
    }

    /** Tapping a reward on home opens its detail with the reward. */
    @Test
    public void homeRewardTapOpensDetail() throws Exception {
        logIn();
        DashboardActivity activity = open();
        RecyclerView rewards = chefRewards(activity);
        // A 4000 pixel wide layout creates the first reward card, so getChildAt(0) is not null.
        rewards.measure(4000, 800);
        rewards.layout(0, 0, 4000, 800);
        rewards.getChildAt(0).findViewById(R.id.layout_item_chefs_r_parent).performClick();
        Intent next;
        // The loop has no body: each check takes one intent off the queue until the detail screen
        // appears or the queue runs out.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                && !next.getComponent().getClassName().endsWith("LoyaltyDetailActivity")) {
        }
        assertNotNull(next);
        // The detail screen must receive the reward under the extra key Loyalty Rewards.
        assertNotNull(next.getSerializableExtra("Loyalty Rewards"));
    }
}
