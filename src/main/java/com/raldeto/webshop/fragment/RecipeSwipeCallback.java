/*
 * Reacts to gestures on the recipe fragment's card deck. A left swipe asks the view model to
 * unfavorite the top recipe and a right swipe asks it to favorite it. When the server confirms,
 * the callback logs analytics, drops the head of the fragment's swipe list, refreshes the adapter
 * and stores the remaining list as JSON in preferences. All state lives in the fragment passed to
 * the constructor (list, adapter, views and press timestamp), which the callback reads and writes
 * directly. A touch-down is always followed by a touch-up here: down locks scrolling and records
 * the time, and up restores scrolling and treats a short press as a tap that opens the recipe.
 */
package com.raldeto.webshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;

import com.daprlabs.cardstack.SwipeDeck;
import com.google.gson.Gson;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.RecipeDetailActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.models.RecipeSwipeModel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

class RecipeSwipeCallback implements SwipeDeck.SwipeEventCallback {
    /**
     * Fragment whose package-private fields this callback reads and mutates; nothing is copied, so
     * every change is visible to the fragment at once.
     */
    final RecipiesFragment fragment;
    RecipeSwipeCallback(RecipiesFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void cardSwipedLeft(int position) {

        // The top card is taken as index 0 of the list, not from the position argument, so the
        // list order must match the deck's card order. A null or empty list sends nothing.
        if (fragment.swipeModelList != null && fragment.swipeModelList.size() > 0) {
            // Each swipe starts its own request and observes the result on the activity's
            // lifecycle, so the hosting activity must be a LifecycleOwner for the cast.
            fragment.viewModel.unFavoriteRecipe(fragment.getActivity(), fragment.swipeModelList.get(0).recipeCode).observe((LifecycleOwner) fragment.getActivity(), response -> {
                if (response != null) {
                    // Only a true data flag counts as success. A non-null response with false data
                    // leaves the list and views as they are.
                    if (response.data) {
                        // Checked again because the list may have changed between the swipe and
                        // the asynchronous response.
                        if (fragment.swipeModelList.size() > 0) {
                            String title = fragment.swipeModelList.get(0).title;
                            String recipe_Code = fragment.swipeModelList.get(0).recipeCode;

                            // firebase event
                            Bundle bundle = new Bundle();
                            bundle.putString("Category", "Recipe swipe");
                            // The action text is "title - code". For example, title Soup and code
                            // 42 give "Soup - 42", and the same values go to all three trackers.
                            bundle.putString("Action", title + " - " + recipe_Code);
                            bundle.putString("Label", "Dislike");
                            bundle.putString("Events", "Other");
                            FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, fragment.getActivity(), "Recipe swipe", title + " - " + recipe_Code, "Dislike", "Other", "");

                            ProductUtils.sendSaveTrakingInfo("Other", "Recipe swipe", title + " - " + recipe_Code, "Dislike", fragment.getActivity());
                            AnalyticsEvent.trackGoogleAnalyticsEvents(fragment.getActivity(), "Recipe",
                                    "Recipe disliked", title + " ; " + recipe_Code);

                            // The head is removed only after the server confirms, so a failed call
                            // keeps the card both in memory and in the saved copy.
                            fragment.swipeModelList.remove(0);
                            fragment.swipeDeckAdapter.notifyDataSetChanged();

                            // The list is copied and serialized, then stored so that onResume can
                            // rebuild the deck from it. For example, three cards before the swipe
                            // leave a JSON array of two.
                            Gson gson = new Gson();
                            List<RecipeSwipeModel.RecipeSwipeData> tempFrontModel = new ArrayList<>();
                            tempFrontModel.addAll(fragment.swipeModelList);
                            String imagesList = gson.toJson(tempFrontModel);
                            PreferenceUtil.setRecipeImages(fragment.getActivity(), imagesList);
                            fragment.tv_swipe_helpText.setVisibility(View.VISIBLE);
                            // After a dislike, the like button is raised above the dislike button;
                            // the right-swipe path does the reverse.
                            ViewCompat.setElevation(fragment.iv_swipe_like, 20);
                            ViewCompat.setElevation(fragment.iv_swipe_dislike, 5);
                        }

                        // Checked outside the inner block so that the empty state is applied even
                        // if the list was already empty when the response came.
                        if (fragment.swipeModelList.isEmpty()) {

                            fragment.mLayoutSwipeAvailable.setVisibility(View.GONE);
                            fragment.tv_swipe_helpText.setVisibility(View.INVISIBLE);
                            fragment.mLayoutSwipeOver.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // A null response is treated as a failed request; the card stays and a toast
                    // is shown.
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.please_try_again_later), Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    @Override
    public void cardSwipedRight(int position) {
        if (fragment.swipeModelList != null && fragment.swipeModelList.size() > 0) {

            fragment.viewModel.favoriteRecipe(fragment.getActivity(), fragment.swipeModelList.get(0).recipeCode).observe((LifecycleOwner) fragment.getActivity(), response -> {
                if (response != null) {
                    if (response.data) {
                        // Empty defaults keep the analytics calls valid if the list emptied before
                        // the response arrived, giving the action " - ".
                        String title = "";
                        String recipe_Code = "";
                        if (fragment.swipeModelList.size() > 0) {
                            title = fragment.swipeModelList.get(0).title;
                            recipe_Code = fragment.swipeModelList.get(0).recipeCode;
                        }

                        // firebase event
                        Bundle bundle = new Bundle();
                        bundle.putString("Category", "Recipe swipe");
                        bundle.putString("Action", title + " - " + recipe_Code);
                        bundle.putString("Label", "Like");
                        bundle.putString("Events", "Other");
                        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, fragment.getActivity(), "Recipe swipe", title + " - " + recipe_Code, "Like", "Other", "");

                        AnalyticsEvent.trackGoogleAnalyticsEvents(fragment.getActivity(), "Recipe", "Recipe favorited", title + " ; " + recipe_Code);

                        ProductUtils.sendSaveTrakingInfo("Other", "Recipe swipe", title + " - " + recipe_Code, "Like", fragment.getActivity());

                        if (fragment.swipeModelList.size() > 0) {
                            fragment.swipeModelList.remove(0);
                        }

                        fragment.swipeDeckAdapter.notifyDataSetChanged();

                        Gson gson = new Gson();
                        List<RecipeSwipeModel.RecipeSwipeData> tempFrontModel = new ArrayList<>();
                        tempFrontModel.addAll(fragment.swipeModelList);
                        String imagesList = gson.toJson(tempFrontModel);
                        fragment.tv_swipe_helpText.setVisibility(View.VISIBLE);
                        PreferenceUtil.setRecipeImages(fragment.getActivity(), imagesList);
                        ViewCompat.setElevation(fragment.iv_swipe_dislike, 20);
                        ViewCompat.setElevation(fragment.iv_swipe_like, 5);
                        if (fragment.swipeModelList.isEmpty()) {
                            fragment.mLayoutSwipeAvailable.setVisibility(View.GONE);
                            fragment.tv_swipe_helpText.setVisibility(View.INVISIBLE);
                            fragment.mLayoutSwipeOver.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false data flag and a null response both show the same network error
                        // toast, and the card stays on top.
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }

            });

        }
    }

    @Override
    public void cardsDepleted() {
        // The deck reports it has no cards left; the views switch to the same empty state used
        // after the last confirmed swipe.
        LogUtil.d("NoCards", "NoCards");
        fragment.mLayoutSwipeAvailable.setVisibility(View.GONE);
        fragment.tv_swipe_helpText.setVisibility(View.INVISIBLE);
        fragment.mLayoutSwipeOver.setVisibility(View.VISIBLE);
    }

    @Override
    public void cardActionDown() {
        // While a finger is on a card, the outer scroll view stops taking the drag and the deck is
        // lifted above its neighbours. The press time is kept for the tap test in cardActionUp.
        fragment.mMainScrollView.setEnableScrolling(false);
        ViewCompat.setElevation(fragment.swipe_deck, 20);
        fragment.timeActionDownOnSwipe = (System.currentTimeMillis());
    }

    @Override
    public void cardActionUp() {

        // a short touch on the top card opens its details
        if (System.currentTimeMillis() - fragment.timeActionDownOnSwipe <= 120L) {
            if (fragment.swipeModelList.size() > 0&& fragment.getActivity()!=null) {
                Intent in = new Intent(fragment.getActivity(), RecipeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("recipe_code", fragment.swipeModelList.get(0).recipeCode);
                bundle.putString("favourite_flag", "0");
                bundle.putString("recipe_id", fragment.swipeModelList.get(0).recipeId);
                in.putExtras(bundle);
                // The same bundle is passed both as intent extras and as the start options
                // argument.
                fragment.getActivity().startActivity(in, bundle);

            }
        }
        // Tap or not, scrolling and all elevations return to their resting values.
        fragment.tv_swipe_helpText.setVisibility(View.VISIBLE);
        fragment.mMainScrollView.setEnableScrolling(true);
        ViewCompat.setElevation(fragment.swipe_deck, 0);
        ViewCompat.setElevation(fragment.iv_swipe_like, 5);
        ViewCompat.setElevation(fragment.iv_swipe_dislike, 5);
    }
}
