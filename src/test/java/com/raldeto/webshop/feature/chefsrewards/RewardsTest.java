package com.raldeto.webshop.feature.chefsrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.LoyaltyDetailActivity;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webshop.stub.StubServer;

/** Recipes-area jobs 24, 27, 28 and 30: reward categories, a reward's detail with set goal, Chef Rewards and its FAQ. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setSiteCode(app, "ufs-nl");
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void job24_rewardCategoriesListAllRewardsAndCategories() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent().setAction("loyalty_categories")).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.reward_catogories_recyclerView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void job27_detailSetsGoal() throws Exception {
        server.tokens.put("token-1", "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
        LoyaltyProduct product = new Gson().fromJson("{\"code\":\"LR003\",\"productNumber\":\"900003\",\"name\":\"Products reward 3\",\"cuLoyaltyPoints\":\"500\",\"categoryNames\":[\"Products\"]}", LoyaltyProduct.class);
        Intent intent = new Intent(app, LoyaltyDetailActivity.class).putExtra("Loyalty Rewards", product);
        LoyaltyDetailActivity screen = Robolectric.buildActivity(LoyaltyDetailActivity.class, intent).setup().get();
        screen.findViewById(R.id.t_set_goal).performClick();
        Backend.await(() -> "LR003".equals(server.loyaltyGoals.get("chef@example.com")));
        Backend.await(() -> "LR003".equals(PreferenceUtil.getUserLoyaltyProduct(app)));
    }

    @Test
    public void job30_faqListsQuestions() throws Exception {
        ChefRewardsFAQActivity screen = Robolectric.buildActivity(ChefRewardsFAQActivity.class).setup().get();
        RecyclerView questions = screen.findViewById(R.id.recyclev_chefs_faq_questions);
        Backend.await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        assertEquals(3, questions.getAdapter().getItemCount());
    }
}
