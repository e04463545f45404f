/*
 * Covers the recipe tab of the dashboard. openTab builds a dashboard, shows drawer item 3 and
 * keeps its RecipiesFragment. setUp calls it after writing preferences for a logged-in Dutch user,
 * and the guest test calls it again after clearing the user id. deck() waits until the swipe deck
 * has cards. The tests check the deck's list, like and dislike recorded on the stub with the list
 * shrinking by one, a tap on the top card, search, the explore and favourites buttons, and the
 * guest prompts.
 */
package com.raldeto.webshop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.daprlabs.cardstack.SwipeDeck;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.MyRecipiesActivity;
import com.raldeto.webshop.activity.RecipeDetailActivity;
import com.raldeto.webshop.activity.RecipeListerActivity;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import webshop.stub.StubServer;

/** The recipe tab of the dashboard (swipe deck, search, explore). */
@RunWith(RobolectricTestRunner.class)
public class RecipiesFragmentTest {
    private StubServer server;
    private Application app;
    private DashboardActivity dashboard;
    private RecipiesFragment fragment;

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
        // Preferences come first; the guest test likewise changes the user id before calling
        // openTab again.
        openTab();
    }

    private void openTab() throws Exception {
        Backend.newProcess(RecipiesFragment.class);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.loadAnotherFragment(null, 3, false);
        // The cast expects drawer item 3 to put a RecipiesFragment into the container.
        fragment = (RecipiesFragment) dashboard.getFragmentManager().findFragmentById(R.id.container_body);
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Waits until the deck has at least one card view and returns it.
     */
    private SwipeDeck deck() throws Exception {
        SwipeDeck deck = fragment.getView().findViewById(R.id.swipe_deck);
        Backend.await(() -> deck.getChildCount() > 0);
        return deck;
    }

    @Test
    public void deckShowsRecipesNotYetRated() throws Exception {
        deck();
        // 14 cards, headed by R0001, come from the stub's recipe data.
        assertEquals(14, fragment.swipeModelList.size());
        assertEquals("R0001", fragment.swipeModelList.get(0).recipeCode);
    }

    @Test
    public void likeButtonFavouritesTopCard() throws Exception {
        deck();
        fragment.getView().findViewById(R.id.iv_swipe_like).performClick();
        // Advances the main looper's clock by one second, so work posted with a delay runs before
        // the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One card fewer than the 14 first shown.
        Backend.await(() -> fragment.swipeModelList.size() == 13);
        assertTrue(server.favouriteRecipes.get("chef@example.com").contains("R0001"));
        // After the top card goes, the stored recipe images must include the next code.
        assertTrue(PreferenceUtil.getRecipeImages(app).contains("R0002"));
    }

    @Test
    public void dislikeButtonRemovesTopCard() throws Exception {
        deck();
        fragment.getView().findViewById(R.id.iv_swipe_dislike).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.await(() -> fragment.swipeModelList.size() == 13);
        assertTrue(server.dislikedRecipes.get("chef@example.com").contains("R0001"));
        // getOrDefault with an empty set lets the check pass when the user has no favourites entry
        // at all.
        assertFalse(server.favouriteRecipes.getOrDefault("chef@example.com", new java.util.LinkedHashSet<>()).contains("R0001"));
    }

    @Test
    public void tapOnCardOpensRecipeDetail() throws Exception {
        SwipeDeck deck = deck();
        // The last child is the card drawn on top, and it must carry the first code.
        View card = deck.getChildAt(deck.getChildCount() - 1);
        // Down and up at the same point and time, with no move between, make a tap rather than a
        // swipe.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R0001", next.getStringExtra("recipe_code"));
    }

    @Test
    public void searchListsMatchingRecipes() throws Exception {
        EditText search = fragment.getView().findViewById(R.id.editSearchRecipies);
        search.setText("soup");
        // Acts as the search key on the keyboard, which is what starts the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = fragment.getView().findViewById(R.id.search_results_recyclerview);
        Backend.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // The stub's recipes give 3 matches for "soup".
        assertEquals(3, results.getAdapter().getItemCount());
    }

    @Test
    public void exploreOpensRecipeListerAndFavOpensMyRecipes() throws Exception {
        fragment.getView().findViewById(R.id.btn_exploreRecipies).performClick();
        // getNextStartedActivity takes the intent, so the next assertion sees the one started by
        // the favourites icon.
        assertEquals(RecipeListerActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        fragment.getView().findViewById(R.id.fav_icon).performClick();
        assertEquals(MyRecipiesActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestPromptsOpenRegistrationAndLogin() throws Exception {
        // An empty user id makes the user a guest; openTab then builds a new dashboard so the
        // guest buttons are shown.
        PreferenceUtil.setUserId(app, "");
        openTab();
        fragment.getView().findViewById(R.id.register_button_guest_login).performClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        fragment.getView().findViewById(R.id.log_in_guest_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
