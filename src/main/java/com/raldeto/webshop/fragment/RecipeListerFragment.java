/*
 * Shows a paged recipe list with a partner banner mixed into it, and a separate free-text recipe
 * search with its own paging. Creating the view requests the banner and the first recipe page.
 * setAdapter turns each reply into recipieList, and load-more clicks append later pages using
 * either the plain or the filter page counter. A search from the keyboard action or the search
 * icon swaps the list panel for the results panel, and clearing the text swaps it back. Local
 * broadcasts, registered in onCreate and removed in onDestroy, reload the list or flip favourite
 * flags in place.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.evvotia.services.appdataserver.recipes.RecipesUseCase;
import com.evvotia.services.appdataserver.recipes.model.RecipeDetails;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.MyRecipiesActivity;
import com.raldeto.webshop.activity.ShoppingCartActivity;
import com.raldeto.webshop.adapter.RecipeSearchAdapter;
import com.raldeto.webshop.adapter.RecipieListerAdapter;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.EditTextRegular;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.BannerModel;
import com.raldeto.webshop.models.RecipeSearchResults;
import com.raldeto.webshop.models.RecipieMockModel;
import com.raldeto.webshop.models.RecipieModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;
import com.raldeto.webshop.view.CartViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so the cancel, cross, search and cart views all route through
 * the single onClick switch near the end.
 */
public class RecipeListerFragment extends Fragment implements View.OnClickListener {
    View view;
    RecyclerView recipie_lister_recyclerview, search_results_recyclerview;
    TextView loadMore, loadMoresearch, tv_recipe_cat_name, tv_recipie_count, tv_search_result_Count;
    RecipieListerAdapter adapter;
    RecipeSearchAdapter searchAdapter;
    LinearLayout lyt_bottom, lyt_search_results;
    ProgressBar progressbarBottom, progressBar, progressbarBottomsearch;
    NestedScrollView lyt_data, lyt_search_data;
    private EditTextRegular editSearchRecipies;
    private ImageView imageViewCross, imageViewSearch, ivCancel, fav_icon;
    private TextView tvCancel;
    private RelativeLayout cartLayout;
    private TextView tvCartItems;
    private RelativeLayout guest_user_layout;
    TextView btn_filter;
    RelativeLayout rlv_recipes;
    /**
     * Backing list of the recipe adapter; it holds both recipe items and the banner object, so
     * every reader must check the element type before casting.
     */
    ArrayList<Object> recipieList = new ArrayList<>();
    /**
     * Filled only by callRecipeAPI's reply, which setData then appends to recipieList.
     */
    List<RecipeDetails> recipeDetails = new ArrayList<>();
    /**
     * Points at the recipe array of the latest reply. It is replaced by each first page and each
     * load-more page, so it never holds the whole list shown.
     */
    ArrayList<RecipieModel.Recipe.RecipieModelData> recipeDetailsModel = new ArrayList<>();
    /**
     * Kept as one instance so a banner that arrives later is still seen by later setAdapter runs
     * through bannerData.data, which stays null until the banner call succeeds.
     */
    BannerModel bannerData = new BannerModel();
    /**
     * pageNumber and filterPageNumber are the next page to request for the plain and filtered
     * lists. Each first-page reply seeds them as currentPage + 1, and each successful load-more
     * with a next page adds one.
     */
    int pageNumber = 0, filterPageNumber = 0, filterlastPage = 0;
    private Handler handler;
    private Tracker mTracker;
    ArrayList<RecipieMockModel.Data.Recipe.SwipeModel> swipeModelList;
    ProgressDialog progressDialog;
    /**
     * Holds the results of the current search. callRecipeSearchApi swaps it for the reply's list,
     * and loadMoresearchData appends to it, so its size is also the count already shown.
     */
    private List<RecipeDetails> searchResultsList = new ArrayList<>();
    /**
     * Set true by filtered loads and false by a plain load-more. The load-more branch itself is
     * chosen from the saved filter count, not from this flag.
     */
    boolean isFilterRecipies = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three receivers are registered here, before any view exists, and are only removed in
        // onDestroy, so they outlive each view recreation in between.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter("recipe_filter"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favouriteReciever, new IntentFilter("favourite_recipe_flag"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myRecipesReciever, new IntentFilter("myrecipe"));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_recipielister_fragment, container, false);
        // The tracker is fetched here and used in onResume, which the fragment lifecycle always
        // runs after onCreateView.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        // Must run after view is assigned, because initView looks up every child through
        // view.findViewById.
        initView();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores only the search text. Setting it fires the TextWatcher, which shows the cross
        // icon, but no search request is sent again.
        if (savedInstanceState != null) {
            String strDummy = savedInstanceState.getString("searchText");
            editSearchRecipies.setText(strDummy);


        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the typed search query so onActivityCreated can put it back after recreation.
        outState.putString("searchText", editSearchRecipies.getText().toString());

    }

    /*
     * Initializes the view
     * */

    private void initView() {


        // Looks up every view first, because the listeners, the guest checks and the two network
        // calls further down all use these fields.
        guest_user_layout = (RelativeLayout) view.findViewById(R.id.guest_user_layout);
        lyt_search_results = (LinearLayout) view.findViewById(R.id.lyt_search_results);
        rlv_recipes = (RelativeLayout) view.findViewById(R.id.rlv_recipes);
        lyt_search_data = (NestedScrollView) view.findViewById(R.id.lyt_search_data);
        fav_icon = (ImageView) view.findViewById(R.id.fav_icon);
        tv_recipe_cat_name = (TextView) view.findViewById(R.id.tv_recipe_cat_name);
        tv_recipie_count = (TextView) view.findViewById(R.id.tv_recipie_count);
        btn_filter = (TextViewCommonMedium) view.findViewById(R.id.btn_filter);
        tv_search_result_Count = (TextView) view.findViewById(R.id.tv_search_result_Count);
        // One dialog is built per view creation and shared by showProgressDialog and
        // hideProgressDialog, which both cope with a null dialog.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));

        // An empty user id marks a guest. The guest panel is shown and opens the first tutorial
        // screen when tapped.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }
        guest_user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
            }
        });
        fav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), MyRecipiesActivity.class);
                i.putExtra("isfromrecipelister", true);
                startActivity(i);
            }
        });
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the filter screen on top of this list inside frame_recipe_lister and puts
                // it on the back stack, so Back removes it and returns to the list without
                // rebuilding it.
                FilterPushFragment filterPushFragment = new FilterPushFragment();
                getFragmentManager().beginTransaction().add(R.id.frame_recipe_lister, filterPushFragment).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.move_right, R.anim.move_left);
            }
        });
        recipie_lister_recyclerview = (RecyclerView) view.findViewById(R.id.recipie_lister_recyclerviews);
        // Both lists scroll vertically in normal order. setSearchAdapter later replaces the search
        // list's manager each time it runs.
        recipie_lister_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        search_results_recyclerview = (RecyclerView) view.findViewById(R.id.search_results_recyclerview);
        search_results_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        handler = new Handler();
        lyt_data = (NestedScrollView) view.findViewById(R.id.lyt_data);
        lyt_bottom = (LinearLayout) view.findViewById(R.id.lyt_bottom);
        loadMore = (TextView) view.findViewById(R.id.loadMore);
        progressbarBottom = (ProgressBar) view.findViewById(R.id.progressbarBottom);

        loadMoresearch = (TextView) view.findViewById(R.id.loadMoresearch);
        progressbarBottomsearch = (ProgressBar) view.findViewById(R.id.progressbarBottomsearch);


        editSearchRecipies = (EditTextRegular) view.findViewById(R.id.editSearchRecipies);

        imageViewCross = (ImageView) view.findViewById(R.id.imageViewCross);
        imageViewSearch = (ImageView) view.findViewById(R.id.imageViewSearch);
        ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        tvCancel = (TextViewCommon) view.findViewById(R.id.tv_cancel);
        cartLayout = (RelativeLayout) view.findViewById(R.id.cart_layout);
        // These views share onClick, which tells them apart by view id.
        ivCancel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        cartLayout.setOnClickListener(this);

        tvCartItems = (TextViewCommonMedium) view.findViewById(R.id.cart_total_unit_text);

        imageViewCross.setOnClickListener(this);
        imageViewSearch.setOnClickListener(this);
        // Both requests start together and their replies may come back in either order. If the
        // recipes arrive first, setAdapter finds bannerData.data still null and shows no banner
        // until the next reload.
        callTradePartnerBanner();
        getAllRecipies();

        editSearchRecipies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action key is consumed; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String strSearchText = editSearchRecipies.getText().toString();
                    if (!strSearchText.toString().isEmpty() && strSearchText.toString() != null) {

                        // Empties the old results before the new request so stale rows are not
                        // shown under the dialog. searchAdapter exists here because a non-empty
                        // list means setSearchAdapter has already run.
                        if (searchResultsList != null && searchResultsList.size() > 0) {
                            searchResultsList.clear();
                            searchAdapter.notifyDataSetChanged();
                            loadMoresearch.setVisibility(View.GONE);
                        }

                        UIUtils.hideKeyboard(getActivity());

                        showProgressDialog();
                        callRecipeSearchApi(strSearchText.toString());
                        AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Search", "Recipe searched", strSearchText);
                    }


                    return true;
                }
                return false;
            }
        });
        editSearchRecipies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The cross that clears the search is shown only while the field holds text.
                if (charSequence.toString().isEmpty() && charSequence.toString() != null) {
                    imageViewCross.setVisibility(View.INVISIBLE);
                } else {
                    imageViewCross.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Hides the button and shows the bottom spinner for the whole request. The reply handlers
        // in loadMoreData decide whether the button comes back.
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore.setVisibility(View.GONE);
                progressbarBottom.setVisibility(View.VISIBLE);
                loadMoreData();
            }
        });

        loadMoresearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for search paging: the button hides and a spinner shows while
                // loadMoresearchData runs.
                loadMoresearch.setVisibility(View.GONE);
                progressbarBottomsearch.setVisibility(View.VISIBLE);
                loadMoresearchData();
            }
        });
        // The caller may pass the category title as the "RecipieName" argument; without arguments
        // the layout's default text stays.
        if (getArguments() != null) {
            tv_recipe_cat_name.setText(getArguments().getString("RecipieName"));
        }

        // For guests only, and only if the list scroll view is visible at this moment, a scroll
        // listener adjusts its bottom margin around the guest panel.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            if (lyt_data != null && lyt_data.getVisibility() == View.VISIBLE) {
                lyt_data.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                        // diff is how far the content bottom lies below the visible bottom. With a
                        // child bottom of 2000, height 800 and scrollY 1200, diff is 2000 - (800 +
                        // 1200) = 0, meaning fully scrolled.
                        int diff = (lyt_data.getChildAt(lyt_data.getChildCount() - 1).getBottom() - (lyt_data.getHeight() + lyt_data.getScrollY()));// Calculate the scrolldiff
                        int guestuserHeight = guest_user_layout.getHeight();
                        // At the very end the bottom margin grows by the guest panel's height so
                        // the last rows rise above the panel instead of sitting under it.
                        if (diff == 0) {  // if diff is zero, then the bottom has been reached
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, guestuserHeight);
                            lyt_data.setLayoutParams(layoutParams);
                        } else if (diff >= guestuserHeight) {  // if diff is equal or more than the guest user layout height
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            lyt_data.setLayoutParams(layoutParams);

                        }
                    }
                });
            }
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }

        // The same bottom-margin logic applied to the search results scroll view, again attached
        // only for guests and only if that view is visible now.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            if (lyt_search_data != null && lyt_search_data.getVisibility() == View.VISIBLE) {
                lyt_search_data.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                        int diff = (lyt_search_data.getChildAt(lyt_search_data.getChildCount() - 1).getBottom() - (lyt_search_data.getHeight() + lyt_search_data.getScrollY()));// Calculate the scrolldiff
                        int guestuserHeight = guest_user_layout.getHeight();
                        if (diff == 0) {  // if diff is zero, then the bottom has been reached
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lyt_search_data.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, guestuserHeight);
                            lyt_search_data.setLayoutParams(layoutParams);
                        } else if (diff >= guestuserHeight) {  // if diff is equal or more than the guest user layout height
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lyt_search_data.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            lyt_search_data.setLayoutParams(layoutParams);

                        }
                    }
                });
            }
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a favourite change made on another screen to the matching row here without reloading
     * the list.
     */
    public BroadcastReceiver favouriteReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String flag = intent.getStringExtra("flag");
            // A missing position reads as -1, which still passes the size check in
            // updateFavouriteRecipe, so that case still updates the list.
            int recipePosition = intent.getIntExtra("recipe_position", -1);
            String recipeId = intent.getStringExtra("recipe_id");
            updateFavouriteRecipe(flag, recipePosition, recipeId);
        }
    };

    /**
     * Reloads the first page only when a list has already loaded and no search is active, so an
     * open result panel is left as it is.
     */
    public BroadcastReceiver myRecipesReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //if lister api is already called so refresh the list everytime so that they can see what are the changes.
            if (recipeDetailsModel != null && recipeDetailsModel.size() > 0 && editSearchRecipies != null && TextUtils.isEmpty(editSearchRecipies.getText().toString())) {
                // Shown while reloading; setAdapter hides it again once the reply is applied.
                progressBar.setVisibility(View.VISIBLE);
                getAllRecipies();
            }
        }
    };

    //updates the favourite flag on the matching item
    private void updateFavouriteRecipe(String flag, int recipePosition, String recipeId) {
        // The position is used only in this guard. The matching itself is done by recipe id over
        // the whole list.
        if (recipieList != null && recipieList.size() > 0 && recipieList.size() > recipePosition) {

            for (int i = 0; i < recipieList.size(); i++) {

                // Skips the banner object, which shares recipieList with the recipes.
                if (recipieList.get(i) instanceof RecipieModel.Recipe.RecipieModelData) {
                    if (((RecipieModel.Recipe.RecipieModelData) recipieList.get(i)).recipeCode.equalsIgnoreCase(recipeId)) {
                        // Only "1" and "0" change the stored flag. Any other value leaves it
                        // unchanged but still refreshes the adapter.
                        if (flag.equals("1")) {
                            ((RecipieModel.Recipe.RecipieModelData) recipieList.get(i)).favoriteFlag = "1";
                        } else if (flag.equals("0")) {
                            ((RecipieModel.Recipe.RecipieModelData) recipieList.get(i)).favoriteFlag = "0";
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }


    }

    /**
     * Re-requests the search from the start with a size ten larger than the current count, then
     * appends only the part of the reply past what is already shown.
     */
    private void loadMoresearchData() {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object value) {
                if (getActivity() == null) {
                    return;
                }
                RecipeSearchResults recipeResultModel = (RecipeSearchResults) value;
                if (recipeResultModel != null && recipeResultModel.recipeDetails != null && recipeResultModel.recipeDetails.size() > 0) {
                    loadMoresearch.setVisibility(View.GONE);
                    progressbarBottomsearch.setVisibility(View.GONE);
                    // With 10 results shown, the request asks for 20; if 20 come back, items 10 to
                    // 19 are appended and each is announced at its new last index. A reply no
                    // longer than the current list appends nothing.
                    for (int i = searchResultsList.size(); i < recipeResultModel.recipeDetails.size(); i++) {
                        searchResultsList.add(recipeResultModel.recipeDetails.get(i));
                        searchAdapter.notifyItemInserted(searchResultsList.size() - 1);
                    }

                    // Replaces the listener set by setSearchAdapter. From now on the button comes
                    // back whenever the list is non-empty, not only when it holds exactly 10.
                    searchAdapter.setOnLoadMoreListener(new RecipeSearchAdapter.LoadMoreItems() {
                        @Override
                        public void onLoadMore() {
                            if (searchResultsList.size() > 0) {
                                loadMoresearch.setVisibility(View.VISIBLE);
                            } else {
                                loadMoresearch.setVisibility(View.GONE);
                            }

                        }
                    });


                } else {
                    // An empty reply means no more results, so the spinner goes and
                    // handleLoadmore(0) hides the button.
                    progressbarBottomsearch.setVisibility(View.GONE);
                    handleLoadmore(0);
                }

            }

            @Override
            public void onDataFailure(String response) {

            }
        });

        // Without a saved language and country the request is not sent at all.
        if (TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(getActivity())) || TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity()))) {
            return;
        }
        // The text is read from the field again, so editing the box without searching changes what
        // a later page fetches.
        sifuApiInterface.getRecipeSearchResults(getActivity(), editSearchRecipies.getText().toString(), 0, searchResultsList.size() + 10, PreferenceUtil.getCountryCode(getActivity()),
                PreferenceUtil.getLanguagesPref(getActivity()));


    }

    /**
     * Shows the search load-more button only for a count of exactly 10. The only caller here
     * passes 0, so there it always hides the button.
     */
    private void handleLoadmore(int dataSize) {

        if (dataSize > 0 && dataSize == 10) {
            loadMoresearch.setVisibility(View.VISIBLE);


        } else {
            loadMoresearch.setVisibility(View.GONE);
        }

    }


    /* Calls api for trade partner banner
     * */
    private void callTradePartnerBanner() {
        // Fetches the trade partner's banner using the saved partner id and email. A failure is
        // ignored, which leaves the list without a banner.
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (getActivity() == null) {
                    return;
                }
                if (data != null) {
                    if (data instanceof BannerModel) {

                        BannerModel bannerModel = (BannerModel) data;
                        LogUtil.d("RecommmendedResponse", data.toString());
                        // Only the banner payload is kept; the current list is not rebuilt, so it
                        // shows up on the next setAdapter run.
                        setBannerData(bannerModel.data);
                    }
                }

            }

            @Override
            public void onDataFailure(String response) {

            }
        });
        apiInterface.geTradePartnerBanner(PreferenceUtil.getTradePartnerId(getActivity()), PreferenceUtil.getEmailPref(getActivity()));
    }

    /**
     * Writes into the shared bannerData instance rather than replacing it, so both setAdapter and
     * callRecipeAPI read the newest banner.
     */
    private void setBannerData(BannerModel.TradePartnerBanner dataBanner) {
        bannerData.data = dataBanner;
    }

    /**
     * Dismisses only a showing dialog, so calling it repeatedly on the same path does no harm.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Paired with hideProgressDialog, which the search reply, failure and early-return paths call.
     */
    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /*
     * Calls Services to Get Recipies
     * */
    private void getAllRecipies() {
        // Loads the first unfiltered page. Called at startup, after the filter count drops to 0,
        // and on the myrecipe broadcast.
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (getActivity() == null) {
                    return;
                }
                RecipieModel recipieModel = (RecipieModel) data;
                // Seeds the plain page counter with the page after this one; for example
                // currentPage 1 makes the next load-more request page 2.
                pageNumber = recipieModel.data.currentPage + 1;
                setAdapter(recipieModel);
            }

            @Override
            public void onDataFailure(String response) {
                if (getActivity() == null) {
                    return;
                }
                // On failure the spinner is hidden, but the list section stays in whatever state
                // it was.
                progressBar.setVisibility(View.GONE);
            }
        });
        apiInterface.getAllRecipies(getActivity());
    }

    /*
     * Calls Services to Filter Recipies
     * */
    private void getFilteredRecipes() {
        // Loads the first page matching the saved filters. A null or non-recipe reply, or a
        // failure, changes nothing.
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (data != null && getActivity() != null) {
                    if (data instanceof RecipieModel) {
                        isFilterRecipies = true;
                        RecipieModel recipieModel = (RecipieModel) data;
                        // Seeds the filter page counter the same way getAllRecipies seeds
                        // pageNumber. filterlastPage is stored as well.
                        filterPageNumber = recipieModel.data.currentPage + 1;
                        filterlastPage = recipieModel.data.lastPage;
                        setAdapter(recipieModel);

                    }
                }
            }

            @Override
            public void onDataFailure(String response) {

            }
        });
        // The character class strips square brackets, dots, whitespace and plus signs. When the
        // names print as "[veg, quick]" the value sent is "veg,quick".
        String filterResult = PreferenceUtil.loadFilterSlugifiedNames(getActivity()).toString();
        // Guests are sent as "anonymous"; signed-in users are identified by their saved email.
        apiInterface.getFilteredRecipes(filterResult.replaceAll("[\\[.\\].\\s+]", ""), PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getUserId(getActivity()).isEmpty() ? "anonymous" : PreferenceUtil.getEmailPref(getActivity()));

    }

    /**
     * Rebuilds the whole recipe list from a first-page reply, whether plain or filtered, inserting
     * the banner as laid out below.
     */
    private void setAdapter(RecipieModel recipieModel) {

        // Clears the previous page and the adapter's view of it before filling, so a reload
        // replaces the list instead of adding to it.
        if (adapter != null) {
            recipeDetailsModel.clear();
            recipieList.clear();
            adapter.notifyDataSetChanged();
        }


        // An empty or missing reply skips the build and only sets the count text to zero in the
        // final branch.
        if (recipieModel != null && recipieModel.data != null && recipieModel.data.data.size() > 0) {
            recipeDetailsModel = (ArrayList<RecipieModel.Recipe.RecipieModelData>) recipieModel.data.data;
            // Walks one slot past the end of the list so there is room for a banner as well as
            // every recipe. With more than 5 recipes the banner takes slot 6, and later slots read
            // recipe i - 1. For 10 recipes, slots 0-5 hold recipes 0-5, slot 6 holds the banner
            // and slots 7-10 hold recipes 6-9. With 5 or fewer, the extra last slot holds the
            // banner (when one came), so it follows the final recipe.
            for (int i = 0; i < recipeDetailsModel.size() + 1; i++) {
                //Here banner will display depending on the list data size
                if (recipeDetailsModel.size() > 5) {
                    if (i == 6) {
                        // The banner is added only when feature "2" is enabled, the user is not a
                        // direct operator and a banner has arrived; otherwise slot 6 simply adds
                        // nothing.
                        if (PreferenceUtil.isFeatureEnabled(getActivity(), "2") && !PreferenceUtil.isDirectOperator(getActivity()) && bannerData.data != null)
                            recipieList.add(bannerData.data);
                    } else if (i > 6) {
                        // Recipes with an empty title are dropped, so the banner ends up after
                        // however many titled recipes were in the first six.
                        if (!TextUtils.isEmpty(recipeDetailsModel.get(i - 1).title)) {
                            recipieList.add(recipeDetailsModel.get(i - 1));
                        }
                    } else {
                        if (!TextUtils.isEmpty(recipeDetailsModel.get(i).title)) {
                            recipieList.add(recipeDetailsModel.get(i));
                        }
                    }
                } else if (recipeDetailsModel.size() <= 5) {
                    if (recipeDetailsModel.size() > 0) {
                        if (i < recipeDetailsModel.size()) {
                            if (!TextUtils.isEmpty(recipeDetailsModel.get(i).title)) {
                                recipieList.add(recipeDetailsModel.get(i));
                            }
                        } else {
                            if (PreferenceUtil.isFeatureEnabled(getActivity(), "2") && !PreferenceUtil.isDirectOperator(getActivity()) && bannerData.data != null)
                                recipieList.add(bannerData.data);
                        }
                    }
                }
            }

            // Views and resources are touched only while the fragment is attached, because the
            // reply can come back after it has left its activity.
            if (isAdded()) {
                String strRecipieCount;
                // The count shows the server's total, not the number of rows built, so it can be
                // larger than the current page.
                strRecipieCount = String.format(getResources().getString(R.string.recipieCount), recipieModel.data.total);
                tv_recipie_count.setText(strRecipieCount);
                adapter = new RecipieListerAdapter(getActivity(), recipieList);
                recipie_lister_recyclerview.setAdapter(adapter);

                rlv_recipes.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                // Load more appears only when a next page URL exists and this page was exactly 10
                // long. A page of 7 hides it even if the URL is set.
                if (recipieModel.data.nextPageUrl != null && !recipieModel.data.nextPageUrl.equals("") && recipieModel.data.data.size() == 10)
                    loadMore.setVisibility(View.VISIBLE);
                else
                    loadMore.setVisibility(View.GONE);

                adapter.notifyDataSetChanged();
                recipie_lister_recyclerview.invalidate();
                recipie_lister_recyclerview.refreshDrawableState();
            }

        } else if (isAdded()) {
            // An empty reply still updates the count, showing 0, but leaves the panel and the
            // spinner as they were.
            tv_recipie_count.setText(String.format(getResources().getString(R.string.recipieCount), 0));
        }
    }

    /*
     * Loads more data
     * */
    private void loadMoreData() {
        // Appends the next page to the current list, using the filtered endpoint when the saved
        // filter count is non-zero and the plain one otherwise.
        LogUtil.d("RecipeListerFrgament", "lloadMoreData!!!" + isFilterRecipies + " page-->" + pageNumber + " filter count::" + PreferenceUtil.getRecipeFilterNumber(getActivity()));
        // Branch choice reads the saved preference, which the filter screen and onDestroy manage,
        // not isFilterRecipies.
        if (PreferenceUtil.getRecipeFilterNumber(getActivity()) != 0) {
            AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
                @Override
                public void onDataSuccess(Object data) {
                    if (data != null && getActivity() != null) {
                        if (data instanceof RecipieModel) {
                            RecipieModel recipieModel = (RecipieModel) data;
                            if (recipieModel != null && recipieModel.data != null && recipieModel.data.data.size() > 0) {
                                isFilterRecipies = true;
                                recipeDetailsModel = (ArrayList<RecipieModel.Recipe.RecipieModelData>) recipieModel.data.data;
                                loadMore.setVisibility(View.GONE);
                                progressbarBottom.setVisibility(View.GONE);
                                for (int i = 0; i < recipeDetailsModel.size(); i++) {
                                    if (!TextUtils.isEmpty(recipeDetailsModel.get(i).title)) {
                                        recipieList.add(recipeDetailsModel.get(i));
                                        // Each titled recipe is announced at its new last
                                        // position, so the existing rows, banner included, are not
                                        // rebound.
                                        adapter.notifyItemInserted(recipieList.size() - 1);

                                    }
                                }
                                // Only a non-empty next page URL brings the button back and moves
                                // the counter on. Otherwise the button stays hidden for good.
                                if (recipieModel.data.nextPageUrl != null && !recipieModel.data.nextPageUrl.equals("")) {
                                    loadMore.setVisibility(View.VISIBLE);
                                    filterPageNumber = filterPageNumber + 1;

                                }
                            } else {
                                loadMore.setVisibility(View.GONE);
                                progressbarBottom.setVisibility(View.GONE);

                            }
                        }
                    }
                }

                @Override
                public void onDataFailure(String response) {
                    if (getActivity() == null) {
                        return;
                    }
                    // On failure the button returns without advancing the counter, so tapping it
                    // retries the same page.
                    progressbarBottom.setVisibility(View.GONE);
                    loadMore.setVisibility(View.VISIBLE);
                }
            });
            String filterResult = PreferenceUtil.loadFilterSlugifiedNames(getActivity()).toString();
            // Unlike the first filtered load, this sends the email for guests as well, with the
            // current filter page number.
            apiInterface.getFilteredRecipesByPage(filterResult.replaceAll("[\\[.\\].\\s+]", ""), PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getEmailPref(getActivity()), filterPageNumber);
        } else {
            LogUtil.d("RecipeListerFrgament", "loadMoreData() is called !!!" + pageNumber);
            AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
                @Override
                public void onDataSuccess(Object data) {
                    if (getActivity() == null) {
                        return;
                    }
                    LogUtil.d("RecipeListerFrgament", "loadMoreData()----------> onDataSuccess!!!" + data);
                    RecipieModel recipieModel = (RecipieModel) data;
                    if (recipieModel != null && recipieModel.data != null && recipieModel.data.data.size() > 0) {
                        // The plain branch does not skip empty titles, unlike setAdapter and the
                        // filtered branch.
                        isFilterRecipies = false;
                        recipeDetailsModel = (ArrayList<RecipieModel.Recipe.RecipieModelData>) recipieModel.data.data;
                        loadMore.setVisibility(View.GONE);
                        progressbarBottom.setVisibility(View.GONE);
                        for (int i = 0; i < recipeDetailsModel.size(); i++) {
                            recipieList.add(recipeDetailsModel.get(i));
                            adapter.notifyItemInserted(recipieList.size() - 1);
                        }
                        if (recipieModel.data.nextPageUrl != null && !recipieModel.data.nextPageUrl.equals("")) {
                            loadMore.setVisibility(View.VISIBLE);
                            pageNumber = pageNumber + 1;

                        }
                    } else {
                        loadMore.setVisibility(View.GONE);
                        progressbarBottom.setVisibility(View.GONE);

                    }

                }

                @Override
                public void onDataFailure(String response) {
                    if (getActivity() == null) {
                        return;
                    }
                    LogUtil.d("RecipeListerFrgament", "loadMoreData()----> onDataFailure!!!" + response);
                    progressbarBottom.setVisibility(View.GONE);
                    loadMore.setVisibility(View.VISIBLE);
                }
            });
            // Requests pageNumber, which the reply handler increments only when a further page
            // exists.
            apiInterface.getRecipesByPages(getActivity(), pageNumber);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen shows, a screen view is logged to Firebase and to the tracker, with
        // the user id as a custom dimension.
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Recipe Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Recipe Screen");
        mTracker.setScreenName("Recipe Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID,
                        PreferenceUtil.getUserId(getActivity()))
                .build());
        // Fetches the cart again and redraws the badge from its current count.
        CartUtil.getCart(getActivity(), false, null);
        CartViewUtils.updateCartCount(tvCartItems);
    }

    /**
     * Fetches one page of recipes with the saved token, page number and page size, and passes them
     * to setData together with the current banner.
     */
    private void callRecipeAPI(int pageNumber, int sizePerPage) {
        new RecipesUseCase(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (getActivity() == null) {
                    return;
                }
                // The reply is cast straight to a list of recipe details and kept in recipeDetails
                // before being shown.
                recipeDetails = (List<RecipeDetails>) data;
                LogUtil.d("RecipeiAPiREsponse", recipeDetails.toString());
                setData(recipeDetails, bannerData.data);
            }

            @Override
            public void onDataFailure(String response) {

            }
        }).callServiceByNumber(PreferenceUtil.getSifuToken(getActivity()), pageNumber, sizePerPage, getActivity());
    }

    /**
     * Appends recipes to recipieList with the banner placed at slot 6, then attaches a fresh
     * adapter. It does not clear earlier entries.
     */
    private void setData(List<RecipeDetails> data, BannerModel.TradePartnerBanner bannerData) {
        if (isDetached()) return;
        // Loops one past the end to make room for the banner. For 8 recipes, slots 0 to 5 hold
        // recipes 0 to 5, slot 6 the banner, and slots 7 and 8 recipes 6 and 7. Unlike setAdapter
        // the banner is added even when null.
        for (int i = 0; i < data.size() + 1; i++) {
            if (i == 6) {
                recipieList.add(bannerData);
            } else {
                if (i > 6) {
                    recipieList.add(data.get(i - 1));
                } else {
                    recipieList.add(data.get(i));
                }
            }
        }
        // Only the adapter step checks isAdded; the visibility changes after it run either way.
        if (isAdded()) {
            adapter = new RecipieListerAdapter(getActivity(), recipieList);
            recipie_lister_recyclerview.setAdapter(adapter);
        }
        rlv_recipes.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Reacts to the filter screen's broadcast by updating the filter button label and reloading
     * the first page.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("recipe_filter")) {
                int filterCount = intent.getIntExtra("filter_num", 0);
                updateUI(filterCount);
                // The reload path follows the saved filter count, while the button label uses the
                // count carried by the intent.
                if (PreferenceUtil.getRecipeFilterNumber(getActivity()) == 0) {
                    getAllRecipies();
                } else {
                    getFilteredRecipes();
                }
            }
        }
    };

    /**
     * Shows the label with its count when one or more filters are set, and the plain label at
     * zero.
     */
    private void updateUI(int filterCount) {
        String strFilterCount = "";
        if (filterCount > 0) {
            strFilterCount = String.format(getString(R.string.filtercount), filterCount);
            btn_filter.setText(strFilterCount);
        } else {
            strFilterCount = String.format(getString(R.string.filter));
            btn_filter.setText(strFilterCount);
        }
    }


    @Override
    public void onDestroy() {
        // Saved filters are cleared when the fragment is destroyed, so a new instance starts
        // unfiltered. Receivers are removed here to match their registration in onCreate.
        PreferenceUtil.clearAllRecipeFilters(getActivity());
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favouriteReciever);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myRecipesReciever);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // Both cancel views close the hosting activity.
        switch (v.getId()) {
            case R.id.iv_cancel:
                getActivity().finish();
                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
            case R.id.imageViewCross:
                if (editSearchRecipies.getText().toString() != null) {
                    // Clearing the text fires the TextWatcher, which hides the cross, and
                    // switching panels brings back the recipe list untouched.
                    editSearchRecipies.setText(null);
                    editSearchRecipies.clearFocus();
                    lyt_search_results.setVisibility(View.GONE);
                    rlv_recipes.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.imageViewSearch:

                String strSearchText = editSearchRecipies.getText().toString();

                if (!strSearchText.toString().isEmpty() && strSearchText.toString() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editSearchRecipies.getWindowToken(), 0);
                    showProgressDialog();
                    callRecipeSearchApi(strSearchText.toString());
                }
                // This event is sent even when the text was empty and no search ran, unlike the
                // keyboard path, which only sends it after searching.
                AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Search", "Recipe searched", strSearchText);
                break;
            case R.id.cart_layout:
                Intent cartIntent = new Intent(getActivity(), ShoppingCartActivity.class);
                // The cart screen receives the literal string "null" for this extra.
                cartIntent.putExtra("first_order_product_response", "null");
                startActivity(cartIntent);
                break;
        }

    }

    /**
     * Runs a new search from the start. Every reply and early exit hides the progress dialog,
     * directly or through setSearchAdapter.
     */
    private void callRecipeSearchApi(String searchQuery) {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object value) {
                if (getActivity() == null) {
                    return;
                }
                RecipeSearchResults recipeResultModel = (RecipeSearchResults) value;
                if (recipeResultModel != null && recipeResultModel.recipeDetails != null && recipeResultModel.recipeDetails.size() > 0) {

                    // The reply's list becomes the search list, and the count text uses the
                    // server's found value.
                    searchResultsList = recipeResultModel.recipeDetails;
                    String strResultsCount = String.format(getResources().getString(R.string.resultCount), recipeResultModel.found);
                    tv_search_result_Count.setText(strResultsCount);

                    setSearchAdapter(searchResultsList);

                } else {
                    hideProgressDialog();
                    // No results shows a zero count using the recipe count string, and still
                    // switches to the empty results panel.
                    String strResultsCount = String.format(getResources().getString(R.string.recipieCount), 0);
                    tv_search_result_Count.setText(strResultsCount);
                    searchResultsList.clear();
                    setSearchAdapter(searchResultsList);
                }
            }

            @Override
            public void onDataFailure(String response) {
                if (getActivity() == null) {
                    return;
                }
                hideProgressDialog();
            }
        });

        // Stops before sending when language or country is missing, closing the dialog that the
        // caller opened.
        if (TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(getActivity())) || TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity()))) {
            hideProgressDialog();
            return;
        }
        // Each new query is requested from page index 0, at 10 per page.
        sifuApiInterface.getRecipeSearchResults(getActivity(), searchQuery, 0, 10, PreferenceUtil.getCountryCode(getActivity()),
                PreferenceUtil.getLanguagesPref(getActivity()));


    }

    /**
     * Replaces the results adapter and switches from the recipe list to the results panel. The
     * parameter is the list the adapter will show.
     */
    private void setSearchAdapter(final List<RecipeDetails> searchResultsList) {
        if (isAdded()) {
            search_results_recyclerview.setVisibility(View.VISIBLE);
            // A new layout manager is set on each search, so the results start again at the top.
            search_results_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            searchAdapter = new RecipeSearchAdapter(getActivity(), searchResultsList);
            search_results_recyclerview.setAdapter(searchAdapter);
        }

        rlv_recipes.setVisibility(View.GONE);
        lyt_search_results.setVisibility(View.VISIBLE);
        // The dialog is closed here for the success path, after the panel switch.
        hideProgressDialog();

        searchAdapter.setOnLoadMoreListener(new RecipeSearchAdapter.LoadMoreItems() {
            @Override
            public void onLoadMore() {
                // Load more shows only when exactly 10 results are present, matching the page size
                // of 10 in callRecipeSearchApi.
                if (searchResultsList.size() > 0 && searchResultsList.size() == 10) {
                    loadMoresearch.setVisibility(View.VISIBLE);
                } else {
                    loadMoresearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Lets the hosting screen redraw the cart badge from outside without a full onResume.
     */
    public void updateCart() {
        CartViewUtils.updateCartCount(tvCartItems);
    }
}
