/*
 * Robolectric tests for the loyalty screens (reward categories, the reward lister, the reward
 * detail, Chef Rewards inside DashboardActivity, its FAQ and video) and for
 * ChefRewardsFragmentPresenter, each against a per-test StubServer. Native graphics mode lets
 * UserTouch.png capture real drawings of screens. Tests that need signed-in calls map "token-1" to
 * the user on the stub and store it in preferences. Chef Rewards screens are kept in
 * chefRewardsScreen so tearDown can pause them before the stub stops. Two tests hold a stub reply
 * back with a latch until the screen is destroyed, to check that a late answer is dropped.
 */
package com.raldeto.webshop.feature.chefsrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.LoyaltyDetailActivity;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.activity.RewardListerActivity;
import com.raldeto.webshop.feature.dashboardchef.IDashboardChefRewardsFragmentView;
import com.raldeto.webshop.fragment.RewardCategoriesFragment;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;

import webshop.stub.StubServer;

/** Reward categories and lister, set goal, Chef Rewards, its FAQ, video and presenter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsTest {
    private StubServer server;
    private Application app;
    /**
     * Set only by tests that open Chef Rewards; tearDown pauses it so the shared video player is
     * released.
     */
    private org.robolectric.android.controller.ActivityController<DashboardActivity> chefRewardsScreen;

    /**
     * No token is stored here; tests that set goals or open Chef Rewards add "token-1" themselves.
     */
    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setSiteCode(app, "ufs-nl");
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
    }

    @After
    public void tearDown() throws Exception {
        // Pausing before the stub stops ends the screen's use of the shared player while the test
        // is still in control.
        if (chefRewardsScreen != null) {
            // as when the user leaves: the screen releases the shared video player
            chefRewardsScreen.pause();
        }
        Backend.stop(server);
    }

    @Test
    public void rewardCategoriesListAllRewardsAndCategories() throws Exception {
        // The "loyalty_categories" action opens the dashboard straight on the reward categories.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent().setAction("loyalty_categories")).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.reward_catogories_recyclerView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Four rows: "All rewards" plus the three categories named in productRewards.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** The reward categories left before the loyalty list arrives: the late reply is dropped with the screen. */
    @Test
    public void leavingRewardCategoriesBeforeTheListArrives() throws Exception {
        // A one-category answer is enough, since the test checks only that a reply arriving after
        // destroy causes no harm.
        JsonObject categories = new Gson().fromJson("{found:1,keywords:{categories:[{name:'Products',slugifiedName:'products'}]}}", JsonObject.class);
        // The stub holds this reply until the returned latch is counted down.
        CountDownLatch left = Backend.answerLater(server, "GET /products/NL/nl/keywords/search", categories); // answers once the user has left
        // The screen goes through pause, stop and destroy before the reply is released.
        Robolectric.buildActivity(DashboardActivity.class, new Intent().setAction("loyalty_categories")).setup().pause().stop().destroy();
        left.countDown();
        Backend.await(() -> server.log.contains("GET /products/NL/nl/keywords/search")); // the reply reaches the main looper at tearDown
    }

    @Test
    public void detailSetsGoal() throws Exception {
        server.tokens.put("token-1", "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
        // The reward is built from JSON with code LR003 and 500 points, then passed as the
        // "Loyalty Rewards" extra.
        LoyaltyProduct product = new Gson().fromJson("{\"code\":\"LR003\",\"productNumber\":\"900003\",\"name\":\"Products reward 3\",\"cuLoyaltyPoints\":\"500\",\"categoryNames\":[\"Products\"]}", LoyaltyProduct.class);
        Intent intent = new Intent(app, LoyaltyDetailActivity.class).putExtra("Loyalty Rewards", product);
        LoyaltyDetailActivity screen = Robolectric.buildActivity(LoyaltyDetailActivity.class, intent).setup().get();
        screen.findViewById(R.id.t_set_goal).performClick();
        // The goal is checked on both sides: the stub's goal for the user, and the locally stored
        // product.
        Backend.await(() -> "LR003".equals(server.loyaltyGoals.get("chef@example.com")));
        Backend.await(() -> "LR003".equals(PreferenceUtil.getUserLoyaltyProduct(app)));
    }

    @Test
    public void faqListsQuestions() throws Exception {
        ChefRewardsFAQActivity screen = Robolectric.buildActivity(ChefRewardsFAQActivity.class).setup().get();
        RecyclerView questions = screen.findViewById(R.id.recyclev_chefs_faq_questions);
        Backend.await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        // Three questions are expected from the stub's FAQ data.
        assertEquals(3, questions.getAdapter().getItemCount());
    }

    /**
     * measure(0, 0) is an UNSPECIFIED spec of size 0, and the layout call fixes the bounds at 480
     * by 4000. The holder is null if the position was not laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Opens the reward categories and taps "Products" (after "All rewards", Kitchen equipment, Vouchers). */
    private RewardListerActivity productRewards() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent().setAction("loyalty_categories")).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.reward_catogories_recyclerView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Position 3 is the fourth row, "Products", after "All rewards" and two other categories.
        row(list, 3).itemView.findViewById(R.id.categories_layout).performClick();
        // The intent the category tap started is replayed into a real lister screen.
        RewardListerActivity screen = Robolectric.buildActivity(RewardListerActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView rewards = screen.findViewById(R.id.recyclerview_allRewards_Items);
        Backend.await(() -> rewards.getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void categoryListsItsRewards() throws Exception {
        RewardListerActivity screen = productRewards();
        // The Products category is expected to hold four rewards.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recyclerview_allRewards_Items)).getAdapter().getItemCount());
    }

    @Test
    public void setGoalFromRewardRow() throws Exception {
        server.tokens.put("token-1", "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
        RecyclerView rewards = productRewards().findViewById(R.id.recyclerview_allRewards_Items);
        row(rewards, 0).itemView.findViewById(R.id.t_set_goal).performClick();
        // The first wait proves a goal was posted; the second shows that the local copy matches
        // whatever the stub stored.
        Backend.await(() -> server.loyaltyGoals.containsKey("chef@example.com"));
        Backend.await(() -> server.loyaltyGoals.get("chef@example.com").equals(PreferenceUtil.getUserLoyaltyProduct(app)));
        // The row is fetched again after a new layout, so the goal label reflects the state after
        // the set.
        assertEquals(View.VISIBLE, row(rewards, 0).itemView.findViewById(R.id.reward_goal_lable).getVisibility());
    }

    private DashboardActivity chefRewards() throws Exception {
        server.tokens.put("token-1", "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
        // The controller is kept so tearDown can pause this screen.
        chefRewardsScreen = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = chefRewardsScreen.get();
        // Switches the dashboard to Chef Rewards; the explore-catalogue list is awaited as the
        // sign that it has loaded.
        dashboard.loadAnotherFragment(null, 5, false);
        RecyclerView catalogue = dashboard.findViewById(R.id.recycler_chefs_r_explore_catalogs);
        Backend.await(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() > 0);
        return dashboard;
    }

    @Test
    public void chefRewardsShowsCatalogueAndSuggestions() throws Exception {
        DashboardActivity dashboard = chefRewards();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_chefs_r_explore_catalogs_parent).getVisibility());
        RecyclerView suggestions = dashboard.findViewById(R.id.recview_chefs_r_great_rewards);
        Backend.await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
    }

    /** A goal set from the reward list shows its progress on Chef Rewards and the home chef card. */
    @Test
    public void goalSetFromRewardListShowsProgress() throws Exception {
        server.tokens.put("token-1", "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
        // 100 stored points give the goal a progress value to show.
        PreferenceUtil.setUserLoyaltyPoints(app, "100");
        RecyclerView rewards = productRewards().findViewById(R.id.recyclerview_allRewards_Items);
        row(rewards, 0).itemView.findViewById(R.id.t_set_goal).performClick();
        // Both the stub goal and the local goal must exist before Chef Rewards opens and reads
        // them.
        Backend.await(() -> server.loyaltyGoals.containsKey("chef@example.com") && PreferenceUtil.getUserLoyaltyProduct(app) != null);
        DashboardActivity dashboard = chefRewards();
        TextView title = dashboard.findViewById(R.id.t_chefs_r_goals_order_title);
        Backend.await(() -> dashboard.findViewById(R.id.view_chefs_r_goals_entry2).getVisibility() == View.VISIBLE && title.length() > 0);
        // The goal title read on Chef Rewards must show the same name on home's chef card.
        String name = title.getText().toString();
        // Home is reached within the same dashboard, so the chef card must pick up the goal
        // without a new activity.
        dashboard.navigateToDashHome();
        TextView home = dashboard.findViewById(R.id.t_home_chefs_3_order_title);
        Backend.await(() -> home != null && dashboard.findViewById(R.id.view_home_chef_entry3).getVisibility() == View.VISIBLE
                && name.equals(home.getText().toString()));
    }

    @Test
    public void chefRewardsLinksOpenFaqAndAllRewards() throws Exception {
        DashboardActivity dashboard = chefRewards();
        dashboard.findViewById(R.id.t_chefs_r_see_faqs).performClick();
        assertEquals(ChefRewardsFAQActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.t_chefs_r_all_rewards).performClick();
        // "All rewards" swaps the dashboard's container to RewardCategoriesFragment instead of
        // starting an activity, unlike the FAQ link.
        Backend.await(() -> dashboard.getFragmentManager().findFragmentById(R.id.container_body) instanceof RewardCategoriesFragment);
    }

    @Test
    public void chefRewardsPlaysBonusVideo() throws Exception {
        DashboardActivity dashboard = chefRewards();
        View player = dashboard.findViewById(R.id.view_chefs_video_player);
        Backend.await(() -> dashboard.findViewById(R.id.layout_chefs_r_video_parent).getVisibility() == View.VISIBLE
                && player.findViewById(R.id.player_track_play).getVisibility() == View.VISIBLE);
        // A tap on play shows pause in its place.
        player.findViewById(R.id.player_track_play).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.player_track_pause).getVisibility());
    }

    @Test
    public void presenterRoutesRewardsToTheDashboardView() throws Exception {
        java.util.List<String> calls = new java.util.ArrayList<>();
        // A dynamic proxy stands for the view interface: every call returns null, and a call is
        // recorded with its method name and list size only when the first argument is a
        // LoyaltyProductBase.
        IDashboardChefRewardsFragmentView view = (IDashboardChefRewardsFragmentView) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IDashboardChefRewardsFragmentView.class}, (proxy, method, args) -> {
                    // args is null for methods that take no arguments, hence the null check before
                    // reading the first one.
                    if (args != null && args[0] instanceof LoyaltyProductBase) {
                        calls.add(method.getName() + " " + ((LoyaltyProductBase) args[0]).getLoyaltyProductList().size());
                    }
                    return null;
                });
        // The presenter is built for the dashboard Chef Rewards entry point, with null for the
        // other collaborators.
        ChefRewardsFragmentPresenter presenter = new ChefRewardsFragmentPresenter(
                ChefRewardsFragmentPresenter.PresenterEntryPointFor.DASHBOARD_CHEF_REWARDS, null, view, null, app);
        // Page 0 should reach the first-load method with 5 products.
        presenter.callServiceForRewardProducts("chef@example.com", 0);
        Backend.await(() -> calls.size() == 1);
        // Page 1 should reach the paging method, which is checked only by its name's prefix.
        presenter.callServiceForRewardProducts("chef@example.com", 1);
        Backend.await(() -> calls.size() == 2);
        assertEquals("updateUIAfterRewardProductsService 5", calls.get(0));
        assertTrue(calls.get(1).startsWith("updateUIAfterRewardPPagingService"));
    }

    /** The user taps "Learn more" on home's chef card and reads Chef Rewards: the no-goal card and the first-order offer show, the hidden cards leave no stray words. */
    @Test
    public void chefRewardsFromHomeShowsOnlyTheShownCardsWords() throws Exception {
        server.tokens.put("token-1", "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
        chefRewardsScreen = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = chefRewardsScreen.get();
        String learnMore = app.getString(R.string.chef_r_learn_more);
        // The chef card's "Learn more" loads asynchronously on home, so the wait lasts until it is
        // shown before the tap.
        Backend.await(() -> UserTouch.shown(dashboard, learnMore) != null);
        UserTouch.tap(dashboard, learnMore);
        String offer = "Order for at least 150€ and get Chef's knife";
        // Both the explore link and the first-order offer must be shown, which marks the no-goal
        // Chef Rewards as fully drawn.
        Backend.await(() -> UserTouch.shown(dashboard, app.getString(R.string.chef_r_explore_all_rewards)) != null
                && UserTouch.shown(dashboard, offer) != null);
        // A native-graphics snapshot of the screen as the user sees it.
        UserTouch.png(dashboard, "chef_rewards_no_goal");
        // the one "Shop now" is the first-order card's; the hidden double-points card shows none
        assertEquals(R.id.t_chef_r_no_shop_now, UserTouch.shown(dashboard, app.getString(R.string.chef_r_shop_now)).getId());
        // The double-points card's "Shop now" exists but is hidden, so shown-text lookups never
        // reach it.
        assertFalse(dashboard.findViewById(R.id.t_chefs_r_order_shop_now).isShown());
        // the "€" stands in the offer's row, beside the offer
        TextView euro = UserTouch.shown(dashboard, app.getString(R.string.t_chefs_r_currency));
        // Sharing a parent with the offer text places the currency sign in the offer's row.
        assertEquals(euro.getParent(), UserTouch.shown(dashboard, offer).getParent());
        // the goal cards are hidden with all their words
        assertNull(UserTouch.shown(dashboard, app.getString(R.string.chef_r_change_goal)));
        assertNull(UserTouch.shown(dashboard, app.getString(R.string.chef_r_redeem_gift)));
    }

    /** A user who ordered before taps "Shop now" on Chef Rewards' double-points card and reads that product's page. */
    @Test
    public void doublePointsShopNowOpensTheProduct() throws Exception {
        server.tokens.put("token-1", "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
        // One earlier order with product 100013 makes the user a returning buyer, which brings up
        // the double-points card.
        server.orders.put("chef@example.com", new java.util.ArrayList<>(java.util.List.of(new Gson().fromJson(
                "{placedAt:1700000000000,orderLineItems:[{productNumber:'100013'}]}", com.google.gson.JsonObject.class))));
        chefRewardsScreen = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = chefRewardsScreen.get();
        // Chef Rewards is reached through the menu drawer, as a user would reach it.
        UserTouch.openMenu(dashboard); // the menu icon, then the drawer slides open
        UserTouch.tap(dashboard, app.getString(R.string.dash_menu_chef_rewards));
        // The card's "Shop now" must be present and shown before the drawer is closed and the tap
        // made.
        Backend.await(() -> dashboard.findViewById(R.id.t_chefs_r_order_shop_now) != null
                && dashboard.findViewById(R.id.t_chefs_r_order_shop_now).isShown());
        UserTouch.frames(dashboard, 40); // the drawer slides shut
        UserTouch.png(dashboard, "chef_rewards_double_points");
        UserTouch.tap(dashboard, app.getString(R.string.chef_r_shop_now)); // the one shown, the double-points card's
        // The tap should start the product page for the card's product.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        // The page counts as loaded once the product's name is shown.
        Backend.await(() -> UserTouch.shown(page, "Tomato Soup Classic") != null);
        UserTouch.png(page, "double_points_product_page");
    }
}
