/*
 * Drives the recipe lister, a recipe's detail screen and My recipes with Robolectric, against the
 * server from Backend.start, as one Dutch user whose id, e-mail and token setUp stores. Most tests
 * first wait for the lister's first page through lister() or for a loaded detail through
 * openDetail. They then click views by id or with UserTouch. Finally they check the screen's lists
 * and texts, or what the server recorded: favourites, the last visited recipe and the request log.
 * row forces a layout so that view holders exist, listerLoads counts lister requests in the log to
 * detect a reload, and bannersOn enables the banner feature. Native graphics mode applies to the
 * whole class, including the position checks and UserTouch.png calls.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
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

import webshop.stub.StubServer;

/** The recipe lister, a recipe's detail and My recipes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecipeScreensTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setLanguagesPref(app, "nl");
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    @Test
    public void listerShowsFirstPageAndLoadsMore() throws Exception {
        RecipeListerActivity screen = Robolectric.buildActivity(RecipeListerActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recipie_lister_recyclerviews);
        TextView count = screen.findViewById(R.id.tv_recipie_count);
        // The first page brings at least 10 of the 14 recipes the count shows; Load more then
        // raises the adapter to at least 14.
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 10);
        assertTrue(count.getText().toString().contains("14"));
        screen.findViewById(R.id.loadMore).performClick();
        Backend.await(() -> rows.getAdapter().getItemCount() >= 14);
    }

    private RecipeDetailActivity openDetail(String code) throws Exception {
        Intent intent = new Intent(app, RecipeDetailActivity.class);
        intent.putExtra("recipe_code", code);
        intent.putExtra("favourite_flag", "0");
        RecipeDetailActivity screen = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        // The detail counts as loaded once the portion view exists and the recipe name is filled
        // in from the server's reply.
        Backend.await(() -> screen.findViewById(R.id.tv_portion) != null
                && ((TextView) screen.findViewById(R.id.tv_ingredients_name)).getText().length() > 0);
        return screen;
    }

    @Test
    public void detailShowsRecipeAndPortionsRescaleQuantities() throws Exception {
        RecipeDetailActivity screen = openDetail("R0002");
        assertEquals("Creamy mushroom risotto", ((TextView) screen.findViewById(R.id.tv_ingredients_name)).getText().toString());
        // Opening a detail also makes the server record it as the user's last visited recipe.
        assertEquals("R0002", server.lastVisitedRecipe.get("chef@example.com"));
        TextView portion = screen.findViewById(R.id.tv_portion);
        assertEquals("4", portion.getText().toString());
        screen.findViewById(R.id.portion_greater).performClick();
        // One tap on the plus raises the portions from 4 to 5, and the ingredient quantities are
        // scaled in the model below.
        assertEquals("5", portion.getText().toString());
        // 2 g of salt for 4 portions become 2.50 g for 5
        assertEquals("2.50", screen.getMainModel().getRecipeSteps()[0].getIngredients()[1].getQuantity().replace(',', '.'));
    }

    /** On a recipe's ingredients, a tap on the word "More" beside the plus raises the portions shown. */
    @Test
    public void moreWordBesideThePlusRaisesThePortions() throws Exception {
        RecipeDetailActivity screen = openDetail("R0002");
        TextView portion = screen.findViewById(R.id.tv_portion);
        assertEquals("4", portion.getText().toString());
        // Taps by the text of the recipe_portion_more string, the way a user finds it, rather than
        // by view id.
        UserTouch.tap(screen, app.getString(R.string.recipe_portion_more));
        UserTouch.png(screen, "recipe-detail-more");
        assertTrue(portion.isShown());
        assertEquals("5", portion.getText().toString());
    }

    @Test
    public void preparationListsStepsWithTitle() throws Exception {
        RecipeDetailActivity screen = openDetail("R0001");
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView steps = screen.findViewById(R.id.recycler_preparation);
        // After the pager moves to its second page, the preparation list for R0001 must hold its 2
        // steps.
        Backend.await(() -> steps.getAdapter() != null);
        assertEquals(2, steps.getAdapter().getItemCount());
    }

    @Test
    public void myRecipesListsFavouritesAndRemovesOne() throws Exception {
        // The favourite is put straight into the server's map, creating the user's set if it is
        // missing, so My recipes opens with exactly one row.
        server.favouriteRecipes.computeIfAbsent("chef@example.com", k -> new java.util.LinkedHashSet<>()).add("R0003");
        MyRecipiesActivity screen = Robolectric.buildActivity(MyRecipiesActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.my_recipies_recyclerviews);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates the first row's view, so its remove button can
        // be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove).performClick();
        // Removal is asynchronous; the server's set still holds R0003 until the request has been
        // handled.
        Backend.await(() -> !server.favouriteRecipes.get("chef@example.com").contains("R0003"));
    }

    /**
     * Opens the lister and returns it once the first page holds at least 10 rows; the tests that
     * start from a loaded list share it.
     */
    private RecipeListerActivity lister() throws Exception {
        RecipeListerActivity screen = Robolectric.buildActivity(RecipeListerActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recipie_lister_recyclerviews);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 10);
        return screen;
    }

    /**
     * Lays the list out 6000 pixels tall so that rows far down, such as position 6, are bound to
     * view holders; the result is null for a position that is still not bound.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Turns on feature "2", the lister's trade partner banner. */
    private void bannersOn() {
        // Feature id 2 with status "1" is the only entry in the stored enabled-feature list.
        EnabledFeatureModel banners = new EnabledFeatureModel();
        banners.setFeatureID(2);
        banners.setStatus("1");
        PreferenceUtil.setEnabledFeatures(app, java.util.Collections.singletonList(banners));
    }

    /** With banners on but no trade partner banner, the three results fill exactly three rows. */
    @Test
    public void filterPanelNarrowsTheLister() throws Exception {
        bannersOn();
        RecipeListerActivity screen = lister();
        RecyclerView rows = screen.findViewById(R.id.recipie_lister_recyclerviews);
        screen.findViewById(R.id.btn_filter).performClick();
        Backend.await(() -> screen.findViewById(R.id.expandable_listView) != null
                && ((ExpandableListView) screen.findViewById(R.id.expandable_listView)).getExpandableListAdapter() != null);
        ExpandableListView facets = screen.findViewById(R.id.expandable_listView);
        // Course > Soups
        ((CheckBox) facets.getExpandableListAdapter().getChildView(0, 0, true, null, facets).findViewById(R.id.checkbox_option)).setChecked(true);
        // Closing the panel applies the ticked Soups facet: the list shrinks to 3 rows and the
        // button shows one active filter.
        screen.findViewById(R.id.filter_close).performClick();
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Filter (1)", ((TextView) screen.findViewById(R.id.btn_filter)).getText().toString());
    }

    @Test
    public void listerSearchReplacesTheList() throws Exception {
        RecipeListerActivity screen = lister();
        RecyclerView rows = screen.findViewById(R.id.recipie_lister_recyclerviews);
        ((EditText) screen.findViewById(R.id.editSearchRecipies)).setText("soup");
        // The search shows its hits in a separate results list and hides the main list instead of
        // refilling it.
        UserTouch.tap(screen, screen.findViewById(R.id.imageViewSearch));
        RecyclerView results = screen.findViewById(R.id.search_results_recyclerview);
        Backend.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals(3, results.getAdapter().getItemCount());
        assertTrue(results.isShown());
        assertFalse(rows.isShown());
        // The cross ends the search and swaps the two lists back.
        UserTouch.tap(screen, screen.findViewById(R.id.imageViewCross));
        assertTrue(rows.isShown());
        assertFalse(results.isShown());
    }

    @Test
    public void heartInListRowFavouritesRecipe() throws Exception {
        RecyclerView rows = lister().findViewById(R.id.recipie_lister_recyclerviews);
        // Row 0 holds R0001, which starts out as not a favourite.
        row(rows, 0).itemView.findViewById(R.id.fav_unliked).performClick();
        // The server stores the favourite before its reply reaches the row.
        Backend.await(() -> row(rows, 0).itemView.findViewById(R.id.fav_liked).getVisibility() == View.VISIBLE);
        assertTrue(server.favouriteRecipes.get("chef@example.com").contains("R0001"));
    }

    @Test
    public void tradePartnerBannerShopNowOpensProduct() throws Exception {
        // A stored trade partner id makes the lister request a trade partner banner, which the
        // wait below looks for in the server log.
        PreferenceUtil.setTradePartnerId(app, 107);
        bannersOn();
        RecipeListerActivity screen = lister();
        RecyclerView rows = screen.findViewById(R.id.recipie_lister_recyclerviews);
        // The lister places the banner only when it has arrived before the list; a banner that
        // comes later shows from the next load on, here the one after leaving My recipes.
        Backend.await(() -> server.log.contains("GET /api/v2/get-tradepartner-banner"));
        screen.findViewById(R.id.fav_icon).performClick();
        MyRecipiesActivity mine = Robolectric.buildActivity(MyRecipiesActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The load count is taken before leaving My recipes, so the wait below notices the reload
        // that leaving triggers.
        long loads = listerLoads();
        mine.findViewById(R.id.iv_cancel).performClick();
        Backend.await(() -> listerLoads() > loads);
        Backend.await(() -> {
            // Each round rebinds the rows so that position 6, where the banner is expected,
            // reflects the reloaded data.
            rows.getAdapter().notifyDataSetChanged();
            return row(rows, 6).itemView.findViewById(R.id.shopNowButton) != null;
        });
        row(rows, 6).itemView.findViewById(R.id.shopNowButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Shop now does not open the product page itself: it sends the dashboard the action
        // pdp_launch and product code 100001, and the dashboard opens ProductDetailActivity with
        // that code.
        assertEquals("pdp_launch", next.getAction());
        assertEquals("100001", next.getStringExtra("key_product_code"));
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100001", detail.getStringExtra("product_code"));
    }

    @Test
    public void cartIconOpensCart() throws Exception {
        RecipeListerActivity screen = lister();
        screen.findViewById(R.id.cart_layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        // The cart intent carries the literal string "null" in this extra, not an absent value.
        assertEquals("null", next.getStringExtra("first_order_product_response"));
    }

    @Test
    public void ingredientsTabShowsStoryProductsAndSteps() throws Exception {
        RecipeDetailActivity screen = openDetail("R0001");
        assertTrue(((TextView) screen.findViewById(R.id.tv_ingredients_desc)).getText().toString().startsWith("Tomato soup with basil, a classic"));
        // R0001 links exactly one product, shown in the horizontal list.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_ingredients_horizontal)).getAdapter().getItemCount());
        // two step headers with 2 and 1 ingredients; the step without ingredients has no header
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recycler_ingredients_recipe_detail_portion)).getAdapter().getItemCount());
    }

    @Test
    public void heartOnDetailFavouritesRecipe() throws Exception {
        RecipeDetailActivity screen = openDetail("R0003");
        ImageView heart = screen.findViewById(R.id.iv_ingredients_like);
        heart.performClick();
        Backend.await(() -> server.favouriteRecipes.get("chef@example.com").contains("R0003"));
        // Waits until the heart shows the favorite_symbol_liked drawable, checked through the
        // resource it was created from.
        Backend.await(() -> heart.getDrawable() != null && shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorite_symbol_liked);
    }

    @Test
    public void productCardOpensProductPage() throws Exception {
        RecipeDetailActivity screen = openDetail("R0001");
        // The product card's more-info button opens the product page directly, passing code 100001
        // as key_product_code.
        row(screen.findViewById(R.id.recycler_ingredients_horizontal), 0).itemView.findViewById(R.id.btn_more_info).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100001", next.getStringExtra("key_product_code"));
    }

    @Test
    public void leavingMyRecipesReloadsTheLister() throws Exception {
        RecipeListerActivity lister = lister();
        lister.findViewById(R.id.fav_icon).performClick();
        Intent toMyRecipes = shadowOf(lister).getNextStartedActivity();
        MyRecipiesActivity screen = Robolectric.buildActivity(MyRecipiesActivity.class, toMyRecipes).setup().get();
        long loads = listerLoads();
        screen.findViewById(R.id.iv_cancel).performClick();
        // iv_cancel finishes My recipes at once; the lister's reload follows asynchronously.
        assertTrue(screen.isFinishing());
        Backend.await(() -> listerLoads() > loads);
    }

    /**
     * Counts the lister requests in the server log; the log is locked while it is streamed so
     * entries being added cannot disturb the count.
     */
    private long listerLoads() {
        synchronized (server.log) {
            return server.log.stream().filter(p -> p.contains("get-all-recipes-with-favorites")).count();
        }
    }

    /**
     * Returns the y coordinate of the view's top edge in its window, so the vertical order of
     * views can be compared.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The user taps the Preparation tab and reads each step's heading and time above its text. */
    @Test
    public void preparationTabShowsStepHeadingAndTimeAboveItsText() throws Exception {
        RecipeDetailActivity screen = openDetail("R0001");
        UserTouch.tap(screen, app.getString(R.string.preparation));
        // Polls until the first step's heading is on screen, since the preparation list fills
        // after the tab switch.
        Backend.await(() -> UserTouch.shown(screen, "1. Prepare") != null);
        UserTouch.png(screen, "recipe_preparation_tab");
        View step = ((RecyclerView) screen.findViewById(R.id.recycler_preparation)).getChildAt(0);
        TextView heading = step.findViewById(R.id.tv_tittle_preparation);
        TextView time = step.findViewById(R.id.tv_duration_preparation);
        TextView text = step.findViewById(R.id.tv_desc_preparation);
        assertEquals("1. Prepare", heading.getText().toString());
        assertEquals("10 min", time.getText().toString());
        assertTrue(heading.isShown() && time.isShown() && text.isShown());
        assertTrue(text.getText().toString().startsWith("Prepare the ingredients"));
        // The window y positions must rise from heading to time to text, which means the heading
        // and time sit above the step's text.
        assertTrue(top(heading) < top(time) && top(time) < top(text));
    }
}
