package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldeto.webshop.R;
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

/** Recipes jobs 8, 9, 15, 17, 20, 21 and 22: the recipe lister, a recipe's detail and My recipes. */
@RunWith(RobolectricTestRunner.class)
public class RecipeScreensTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setCountryCode(app, "nl");
        PreferenceUtil.setDefaultLanguage(app, "nl");
        PreferenceUtil.setUserId(app, "chef@example.com");
        PreferenceUtil.setEmailPref(app, "chef@example.com");
        PreferenceUtil.setSifuToken(app, "token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void job8_job9_listerShowsFirstPageAndLoadsMore() throws Exception {
        RecipeListerActivity screen = Robolectric.buildActivity(RecipeListerActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recipie_lister_recyclerviews);
        TextView count = screen.findViewById(R.id.tv_recipie_count);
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
        Backend.await(() -> screen.findViewById(R.id.tv_portion) != null
                && ((TextView) screen.findViewById(R.id.tv_ingredients_name)).getText().length() > 0);
        return screen;
    }

    @Test
    public void job15_job17_detailShowsRecipeAndPortionsRescaleQuantities() throws Exception {
        RecipeDetailActivity screen = openDetail("R0002");
        assertEquals("Creamy mushroom risotto", ((TextView) screen.findViewById(R.id.tv_ingredients_name)).getText().toString());
        assertEquals("R0002", server.lastVisitedRecipe.get("chef@example.com"));
        TextView portion = screen.findViewById(R.id.tv_portion);
        assertEquals("4", portion.getText().toString());
        screen.findViewById(R.id.portion_greater).performClick();
        assertEquals("5", portion.getText().toString());
        // 2 g of salt for 4 portions become 2.50 g for 5
        assertEquals("2.50", screen.getMainModel().getRecipeSteps()[0].getIngredients()[1].getQuantity().replace(',', '.'));
    }

    @Test
    public void job20_preparationListsStepsWithTitle() throws Exception {
        RecipeDetailActivity screen = openDetail("R0001");
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView steps = screen.findViewById(R.id.recycler_preparation);
        Backend.await(() -> steps.getAdapter() != null);
        assertEquals(2, steps.getAdapter().getItemCount());
    }

    @Test
    public void job21_job22_myRecipesListsFavouritesAndRemovesOne() throws Exception {
        server.favouriteRecipes.computeIfAbsent("chef@example.com", k -> new java.util.LinkedHashSet<>()).add("R0003");
        MyRecipiesActivity screen = Robolectric.buildActivity(MyRecipiesActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.my_recipies_recyclerviews);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove).performClick();
        Backend.await(() -> !server.favouriteRecipes.get("chef@example.com").contains("R0003"));
    }
}
