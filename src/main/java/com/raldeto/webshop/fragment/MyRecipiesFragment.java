/*
 * Shows the logged-in user's saved favourite recipes with page-by-page loading, or a guest prompt
 * with register and login buttons when no user id is stored. onCreateView registers a local
 * broadcast receiver, binds views and picks the guest or list layout. onViewCreated then fetches
 * the first page, but only for a logged-in user. updateFavoriteRecipes replaces the list and sets
 * pageNumber to the page after the server's current one. Each load-more tap runs loadMoreData,
 * which appends that page and advances pageNumber while a next page URL is present. The receiver
 * shows the no-recipes layout on its action, and onResume reports a screen view to Firebase and
 * the Analytics tracker.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.MyRecipiesAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.models.SavedFavouriteRecipeModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRecipiesFragment extends Fragment {

    public RelativeLayout layoutNoRecipes;
    ProgressBar progressbarBottom;
    ProgressBar progressBar;
    TextView loadMore;
    /**
     * Holds the first page after updateFavoriteRecipes, and later pages are appended to it by
     * loadMoreData.
     */
    List<SavedFavouriteRecipeModel.FavouriteRecipe.FavouriteRecipeData> favouriteRecipeDataList;
    private static String TAG = "MyRecipiesFragment";
    private Tracker mTracker;
    /**
     * The page loadMoreData requests next. It is set to currentPage + 1 after the first load and
     * incremented after each appended page that has a next page URL.
     */
    int pageNumber = 0;
    View view;
    private RecyclerView my_recipies_recyclerviews;
    MyRecipiesAdapter adapter;
    private LinearLayout guest_login_required;
    private TextView textView_1_guest_login, textView_2_guest_login;
    private TextView register_button_guest_login, log_in_guest_login;
    private ImageView image_guest_login;
    private boolean if_from_lister = false;
    NestedScrollView main_lyt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_myrecipies, container, false);
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        if (getActivity() != null) {
            // Paired with the unregister call in onDestroyView, so the receiver lives only as long
            // as the view.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,
                    new IntentFilter("update_when_no_recipe"));
            initView();
            // An empty stored user id marks a guest. Guests see only the login prompt, and the
            // recipe list and empty state stay hidden.
            if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                guest_login_required.setVisibility(View.VISIBLE);
                main_lyt.setVisibility(View.GONE);
                layoutNoRecipes.setVisibility(View.GONE);
                textView_1_guest_login.setText(R.string.recipe_guest_text);
                textView_2_guest_login.setText(R.string.dish_menu_guest_recipe);
                image_guest_login.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.recipe_guest_image));
            } else {
                guest_login_required.setVisibility(View.GONE);
                main_lyt.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    private void initView() {

        main_lyt = view.findViewById(R.id.main_lyt);
        progressBar = view.findViewById(R.id.progressBar);
        progressbarBottom = view.findViewById(R.id.progressbarBottom);
        loadMore = view.findViewById(R.id.loadMore);
        layoutNoRecipes = view.findViewById(R.id.no_recipes);
        my_recipies_recyclerviews = view.findViewById(R.id.my_recipies_recyclerviews);
        guest_login_required = view.findViewById(R.id.guest_login_required);
        textView_1_guest_login = view.findViewById(R.id.textView_1_guest_login);
        textView_2_guest_login = view.findViewById(R.id.textView_2_guest_login);
        image_guest_login = view.findViewById(R.id.image_guest_login);
        register_button_guest_login = view.findViewById(R.id.register_button_guest_login);
        log_in_guest_login = view.findViewById(R.id.log_in_guest_login);
        // Both guest buttons leave this screen for registration or login rather than changing it
        // in place.
        register_button_guest_login.setOnClickListener(v -> AppUtils.launchActivity(getActivity(), "", RegistrationActivity.class));
        log_in_guest_login.setOnClickListener(v -> AppUtils.launchActivity(getActivity(), "", LoginActivity.class));

        my_recipies_recyclerviews.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Starts empty and is replaced by the response list once the first page arrives.
        favouriteRecipeDataList = new ArrayList<>();
        // Hides the button and shows the bottom spinner while the request runs. Both callbacks of
        // loadMoreData change them back.
        loadMore.setOnClickListener(view1 -> {
            loadMore.setVisibility(View.GONE);
            progressbarBottom.setVisibility(View.VISIBLE);
            loadMoreData();
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guests never trigger a fetch, which keeps the guest layout chosen in onCreateView
        // intact.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            updateFavoriteRecipes();
        }

    }

    private void loadMoreData() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data_) {

                // A reply can arrive after the fragment has left its activity. It is dropped then,
                // so no detached views are touched.
                if (getActivity() == null) return;

                SavedFavouriteRecipeModel favouriteRecipeModel = (SavedFavouriteRecipeModel) data_;
                if (favouriteRecipeModel != null) {
                    if (!favouriteRecipeModel.error) {
                        if (favouriteRecipeModel.data.total > 0) {
                            loadMore.setVisibility(View.GONE);
                            progressbarBottom.setVisibility(View.GONE);
                            // Each item is appended and reported to the current adapter one at a
                            // time. setFavouriteAdapter then installs a fresh adapter over the
                            // whole list.
                            for (int i = 0; i < favouriteRecipeModel.data.data.size(); i++) {
                                favouriteRecipeDataList.add(favouriteRecipeModel.data.data.get(i));
                                adapter.notifyItemInserted(favouriteRecipeDataList.size() - 1);
                            }
                            setFavouriteAdapter(favouriteRecipeDataList);
                            // The button returns only for a non-empty next page URL. For example,
                            // after the first load sets pageNumber to 2, page 2 is appended and
                            // pageNumber becomes 3.
                            if (favouriteRecipeModel.data.nextPageUrl != null && !favouriteRecipeModel.data.nextPageUrl.equals("")) {
                                loadMore.setVisibility(View.VISIBLE);
                                pageNumber++;
                            }
                        }

                    }
                }
            }

            @Override
            public void onDataFailure(String message) {
                if (getActivity() == null) return;
                // Brings the button back so a retry asks for the same pageNumber again.
                progressbarBottom.setVisibility(View.GONE);
                loadMore.setVisibility(View.VISIBLE);
            }
        });
        if (getActivity() != null) {
            adminPanelApiInterface.getAllSavedFavouroteRecipiesByNumber(getActivity(), pageNumber);
        }
    }

    /**
     * Builds a new adapter over the given list on every call. It also reveals the list and hides
     * the full-screen spinner, so it ends both the first load and later ones.
     */
    private void setFavouriteAdapter(List<SavedFavouriteRecipeModel.FavouriteRecipe.FavouriteRecipeData> favouriteRecipeDataList) {
        adapter = new MyRecipiesAdapter(getActivity(), favouriteRecipeDataList);
        my_recipies_recyclerviews.setAdapter(adapter);

        main_lyt.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle firebaseParams = new Bundle();
        firebaseParams.putString("Screen Name", "Recipes Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(firebaseParams, getActivity(), "", "", "", "", "Recipes Screen");
        // The screen name is set before the hit is sent, so the hit carries it along with the
        // stored user id as a custom dimension.
        mTracker.setScreenName("Recipes Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity()))
                        .build()
        );
    }

    /**
     * Fetches the saved favourite recipes of the logged-in user and shows them.
     */
    private void updateFavoriteRecipes() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data_) {

                if (getActivity() == null) return;

                SavedFavouriteRecipeModel favouriteRecipeModel = (SavedFavouriteRecipeModel) data_;
                LogUtil.d(TAG, "success from getAllSavedFavouroteRecipies " + favouriteRecipeModel);
                if (favouriteRecipeModel != null && !favouriteRecipeModel.error) {
                    if (favouriteRecipeModel.data.total > 0) {
                        // The field now refers to the response's own list, so later pages are
                        // appended to that object.
                        favouriteRecipeDataList = favouriteRecipeModel.data.data;
                        // For example, a response with currentPage 1 makes the first load-more
                        // request ask for page 2.
                        pageNumber = favouriteRecipeModel.data.currentPage + 1;
                        setFavouriteAdapter(favouriteRecipeDataList);
                        if (favouriteRecipeModel.data.nextPageUrl != null && !favouriteRecipeModel.data.nextPageUrl.equals("")) {
                            // Without a next page URL the button stays hidden, since initView
                            // never made it visible.
                            loadMore.setVisibility(View.VISIBLE);
                        }
                    }
                } else {

                    // Reached when the reply is null or flagged as an error. The spinner stops and
                    // the empty-state layout appears.
                    progressBar.setVisibility(View.GONE);
                    layoutNoRecipes.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.d(TAG, "failure from getAllSavedFavouroteRecipies " + "");
                if (getActivity() == null) return;
                // Network failure shows the same empty state as an error reply.
                progressBar.setVisibility(View.GONE);
                layoutNoRecipes.setVisibility(View.VISIBLE);
            }
        });
        if (getActivity() != null) {
            adminPanelApiInterface.getAllSavedFavouroteRecipies(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed before the view goes, matching its registration in onCreateView.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
        super.onDestroyView();
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the one action it registered for. The empty-state layout appears only
            // for logged-in users, so guests keep their prompt.
            if (intent.getAction().equals("update_when_no_recipe")) {
                if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                    layoutNoRecipes.setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
