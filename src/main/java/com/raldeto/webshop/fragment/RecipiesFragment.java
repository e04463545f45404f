/*
 * Runs the recipe screen: a swipe deck of suggested recipes for signed-in users, a search box with
 * paged results, and a guest prompt when no user id is stored. onCreateView gets the view model
 * and binds the views, and onViewCreated then loads the swipe list for signed-in users. setAdapter
 * fills swipeModelList, builds the deck adapter and attaches RecipeSwipeCallback, which works on
 * this fragment's package-private fields. Search goes through SifuApiInterface in pages of 10:
 * callRecipeSearchApi replaces the result list, and loadMoreData appends to it using the list size
 * as the offset. onResume reapplies the guest or signed-in layout and rebuilds the deck from the
 * JSON copy the swipe callback saves.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daprlabs.cardstack.SwipeDeck;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.recipes.model.RecipeDetails;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.MyRecipiesActivity;
import com.raldeto.webshop.activity.RecipeListerActivity;
import com.raldeto.webshop.adapter.RecipeSearchAdapter;
import com.raldeto.webshop.adapter.RecipiesAdapter;
import com.raldeto.webshop.adapter.SwipeDeckAdapter;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.customviews.EditTextRegular;
import com.raldeto.webshop.customviews.RecipeScrollView;
import com.raldeto.webshop.models.RecipeSearchResults;
import com.raldeto.webshop.models.RecipeSwipeModel;
import com.raldeto.webshop.models.RecipieMockModel;
import com.raldeto.webshop.recipe.RecipeViewModel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecipiesFragment extends Fragment implements View.OnClickListener {

    List<RecipeSwipeModel.RecipeSwipeData> recipieCategoryList;
    SwipeDeckAdapter swipeDeckAdapter;
    SwipeDeck swipe_deck;
    ArrayList<Object> recipieList = new ArrayList<>();
    RecipiesAdapter recipiesAdapter;
    ProgressBar progressBar;
    ImageView iv_swipe_like;
    ImageView iv_swipe_dislike;
    RecipeViewModel viewModel;
    /**
     * Cards still in the deck, head first; index 0 is the top card for both swiping and
     * tap-to-open. It is created empty in initView, cleared and refilled by setAdapter, and
     * swapped for the deserialized saved copy in onResume.
     */
    List<RecipeSwipeModel.RecipeSwipeData> swipeModelList;
    RelativeLayout mLayoutSwipeAvailable;
    RelativeLayout mLayoutSwipeOver;
    RecipeScrollView mMainScrollView;
    public static final String TAG = "RecipiesFragment";
    private EditTextRegular editSearchRecipies;
    private ImageView imageViewCross;
    private ImageView imageViewSearch;
    private RelativeLayout main_lyt;
    private LinearLayout lyt_gotorecipe;
    private LinearLayout lyt_search_results;
    private TextView tv_result_Count;
    private RecyclerView recyclerview_recipes;
    private RecyclerView search_results_recyclerview;
    private ImageView fav_icon;
    /**
     * Wall-clock milliseconds of the last touch-down on the deck, written by the swipe callback
     * and compared on release to tell a tap from a drag.
     */
    long timeActionDownOnSwipe = 0;
    private TextView btn_exploreRecipies;
    private LinearLayout guest_login_required;
    private RelativeLayout guest_user_layout;
    private TextView register_button_guest_login, log_in_guest_login;
    private TextView textView_1_guest_login, textView_2_guest_login;
    TextView loadMore;
    private RelativeLayout layout_banner_2;
    private ImageView image_guest_login;
    TextView tv_swipe_helpText;
    ProgressBar progressbarBottom;

    private View view01, view02;

    /**
     * The list the search adapter displays. callRecipeSearchApi replaces it with the server's
     * list, loadMoreData appends to it, and its size is the offset for the next page.
     */
    List<RecipeDetails> searchResultsList=new ArrayList<>();
    /**
     * Query behind the results now shown. It is set only when a non-empty first page arrives, so
     * paging keeps using it even if the field text has changed.
     */
    private String searchQuery = "";
    /**
     * Cleared in onDestroy only when it still points at the fragment being destroyed.
     */
    private static RecipiesFragment INSTANCE = null;
    int currentPage=1;

    NestedScrollView lyt_data;

    /**
     * Returns one shared instance until that fragment is destroyed; until then every caller gets
     * the same fragment object.
     */
    public static RecipiesFragment getInstance() {
        if (INSTANCE == null)
            INSTANCE = new RecipiesFragment();

        return INSTANCE;

    }
   /**
    * Root of the inflated layout; initView looks up every view from it, so it must be assigned
    * before initView runs.
    */
   View view;
    RecipeSearchAdapter searchAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recipies_fragment, container, false);
        this.view = view;
        // The view model is fetched before the views are bound, and it is scoped to the activity,
        // so the swipe callback and other fragments of that activity share it.
        initializeView();
        initView();
        // An empty stored user id marks a guest. The swipe area is hidden and the guest prompt
        // shown, and callRecipeSwipe makes the same check and loads nothing.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {

            guest_login_required.setVisibility(View.VISIBLE);
            layout_banner_2.setVisibility(View.GONE);

            textView_1_guest_login.setText(R.string.recipe_guest_text);
            textView_2_guest_login.setText(R.string.dish_menu_guest_recipe);

            Drawable backgroundDrawable = getActivity().getResources().getDrawable(R.drawable.recipe_guest_image);
            image_guest_login.setImageDrawable(backgroundDrawable);

            progressBar.setVisibility(View.GONE);
            mMainScrollView.setVisibility(View.VISIBLE);
            mLayoutSwipeAvailable.setVisibility(View.GONE);
            tv_swipe_helpText.setVisibility(View.INVISIBLE);


        } else {
            guest_login_required.setVisibility(View.GONE);
            layout_banner_2.setVisibility(View.VISIBLE);
        }
         return view;
    }

    private void initializeView() {
        viewModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(RecipeViewModel.class);
    }

    private Tracker mTracker;
    private AppEventsLogger logger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses getActivity(), so the fragment must already be attached. The tracker cast requires
        // the application to be CommerceApplication, and onResume relies on mTracker set here.
        ProductUtils.save_Track_Screen_Info("Recipe Screen", getActivity());

        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Recipe Screen");
    }

    private void initView() {
        lyt_data = view.findViewById(R.id.lyt_data);
        guest_user_layout = view.findViewById(R.id.guest_user_layout);
        guest_login_required = view.findViewById(R.id.guest_login_required);
        layout_banner_2 = view.findViewById(R.id.layout_banner_2);
        guest_user_layout.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progressBar);
        swipe_deck = view.findViewById(R.id.swipe_deck);
        swipe_deck.setHardwareAccelerationEnabled(true);
        iv_swipe_like = view.findViewById(R.id.iv_swipe_like);
        iv_swipe_dislike = view.findViewById(R.id.iv_swipe_dislike);
        register_button_guest_login = view.findViewById(R.id.register_button_guest_login);
        log_in_guest_login = view.findViewById(R.id.log_in_guest_login);
        register_button_guest_login.setOnClickListener(this);
        log_in_guest_login.setOnClickListener(this);
        textView_1_guest_login = view.findViewById(R.id.textView_1_guest_login);
        textView_2_guest_login = view.findViewById(R.id.textView_2_guest_login);
        image_guest_login = view.findViewById(R.id.image_guest_login);

        iv_swipe_like.setOnClickListener(this);
        iv_swipe_dislike.setOnClickListener(this);
        recyclerview_recipes = view.findViewById(R.id.recyclerview_recipes);
        mLayoutSwipeAvailable = view.findViewById(R.id.layout_swipe_available);
        mLayoutSwipeOver = view.findViewById(R.id.layout_swipe_over);
        tv_swipe_helpText = view.findViewById(R.id.tv_swipe_helpText);

        mMainScrollView = view.findViewById(R.id.mMainScrollView);


        editSearchRecipies = view.findViewById(R.id.editSearchRecipies);
        imageViewCross = view.findViewById(R.id.imageViewCross);
        imageViewSearch = view.findViewById(R.id.imageViewSearch);
        main_lyt = view.findViewById(R.id.main_lyt);
        main_lyt.setOnClickListener(this);
        lyt_gotorecipe = view.findViewById(R.id.lyt_gotorecipe);
        lyt_gotorecipe.setOnClickListener(this);
        lyt_search_results = view.findViewById(R.id.lyt_search_results);
        tv_result_Count=view.findViewById(R.id.tv_result_Count);
        search_results_recyclerview=view.findViewById(R.id.search_results_recyclerview);

        fav_icon = view.findViewById(R.id.fav_icon);
        fav_icon.setOnClickListener(this);
        btn_exploreRecipies = view.findViewById(R.id.btn_exploreRecipies);
        btn_exploreRecipies.setOnClickListener(this);

        loadMore=view.findViewById(R.id.loadMore);
        progressbarBottom=view.findViewById(R.id.progressbarBottom);
        loadMore.setOnClickListener(this);

        imageViewSearch.setOnClickListener(this);
        imageViewCross.setOnClickListener(this);
        editSearchRecipies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling goes on. An empty query is consumed but sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                  if(isAdded())
                    {
                        String search = editSearchRecipies.getText().toString();
                          if(!search.toString().isEmpty() && search.toString()!=null) {
                              // Old results are cleared in place so the adapter bound to this same
                              // list shows nothing while the new request runs. searchAdapter is
                              // set whenever this list is non-empty, because the list only fills
                              // through setSearchAdapter or paging.
                              if(searchResultsList!=null && searchResultsList.size()>0){
                                  searchResultsList.clear();
                                  searchAdapter.notifyDataSetChanged();
                                  loadMore.setVisibility(View.GONE);
                              }

                              UIUtils.hideKeyboard(getActivity());
                              progressBar.setVisibility(View.VISIBLE);
                              callRecipeSearchApi(search.toString());
                              AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Search", "Recipe searched", search);

                          }
                    }
                    return true;
                }
                return false;
            }
        });
        editSearchRecipies.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the field holds text.
                if (charSequence.toString().isEmpty() && charSequence.toString() != null) {
                    imageViewCross.setVisibility(View.INVISIBLE);
                } else {
                    imageViewCross.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editSearchRecipies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus hides the main content so search results can take its place;
                // guests also get the guest layout and a scroll listener on lyt_data.
                if (hasFocus) {
                    mMainScrollView.setVisibility(View.GONE);
                    if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {

                        if(lyt_data!=null){
                            if (lyt_data.getVisibility() == View.VISIBLE){
                                lyt_data.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {

                                        // diff is how far the end of the last child lies below the
                                        // visible bottom, so 0 means scrolled to the end. For
                                        // example, child bottom 2000, height 800 and scrollY 1200
                                        // give 0, so a bottom margin of the guest layout's height
                                        // is added and the banner does not cover the last item.
                                        int diff = (lyt_data.getChildAt(lyt_data.getChildCount() - 1).getBottom()
                                                - (lyt_data.getHeight() + lyt_data.getScrollY()));

                                       int height=guest_user_layout.getHeight();

                                        // at the bottom, leave room for the guest banner
                                        if (diff == 0) {
                                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lyt_data.getLayoutParams();
                                            lp.setMargins(0,0,0,height);
                                            lyt_data.setLayoutParams(lp);

                                        }
                                       else if (diff >= height) {
                                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lyt_data.getLayoutParams();
                                            lp.setMargins(0,0,0,0);
                                            lyt_data.setLayoutParams(lp);
                                        }
                                    }
                                });
                            }
                        }
                        guest_user_layout.setVisibility(View.VISIBLE);
                    } else {
                        guest_user_layout.setVisibility(View.GONE);
                    }

                }
            }
        });
        view01 = view.findViewById(R.id.v_01);
        view02 = view.findViewById(R.id.v_02);
        view01.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on these two views switch scrolling back on and are consumed; this
                // undoes the lock set by the swipe callback on touch-down.
                mMainScrollView.setEnableScrolling(true);
                return true;
            }
        });
        view02.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mMainScrollView.setEnableScrolling(true);
                return true;
            }
        });
        // The swipe list starts as an empty list, so the swipe callback never sees null before
        // data arrives.
        swipeModelList = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has bound every view that the response handler
        // touches.
        callRecipeSwipe();
    }

    private void callRecipeSwipe() {
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            // The result is observed on the activity's lifecycle. An error flag, an empty list and
            // a null response all show the "swipe over" layout; only a non-empty list reaches
            // setAdapter.
            viewModel.getRecipeSwipe(getActivity()).observe((LifecycleOwner) getActivity(), response -> {
                if (response != null) {

                    if (response.error) {
                        progressBar.setVisibility(View.GONE);
                        mMainScrollView.setVisibility(View.VISIBLE);
                        mLayoutSwipeAvailable.setVisibility(View.GONE);
                        tv_swipe_helpText.setVisibility(View.INVISIBLE);
                        mLayoutSwipeOver.setVisibility(View.VISIBLE);
                    } else if (response.data.size() > 0) {
                        tv_swipe_helpText.setVisibility(View.VISIBLE);
                        setAdapter(response.data);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        mMainScrollView.setVisibility(View.VISIBLE);
                        mLayoutSwipeAvailable.setVisibility(View.GONE);
                        tv_swipe_helpText.setVisibility(View.INVISIBLE);
                        mLayoutSwipeOver.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    mMainScrollView.setVisibility(View.VISIBLE);
                    mLayoutSwipeAvailable.setVisibility(View.GONE);
                    tv_swipe_helpText.setVisibility(View.INVISIBLE);
                    mLayoutSwipeOver.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * A new adapter is built on each first-page result and bound to the same list object held in
     * searchResultsList, so rows appended later by loadMoreData show after notifyDataSetChanged.
     */
    private void setSearchAdapter(List<RecipeDetails> results,Integer found){
        search_results_recyclerview.setVisibility(View.VISIBLE);
        search_results_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchAdapter = new RecipeSearchAdapter(getActivity(), results);
        search_results_recyclerview.setAdapter(searchAdapter);
        lyt_search_results.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        searchAdapter.setOnLoadMoreListener(new RecipeSearchAdapter.LoadMoreItems() {
            @Override
            public void onLoadMore() {
                // The load-more button shows while fewer rows are held than the server's total.
                // For example, with found 25, 10 rows show it and 25 rows hide it.
                if(results.size()>0 && results.size()<found){
                    loadMore.setVisibility(View.VISIBLE);
                }
                else {
                    loadMore.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setData(RecipieMockModel mockModel){
        // Appends every entry of the mock model's nested recipe list to recipieList without
        // clearing what is already there.
        for(int i=0;i<mockModel.data.recipe.data.size();i++){
            recipieList.add(mockModel.data.recipe.data.get(i));
        }
    }
    private void setAdapter(List<RecipeSwipeModel.RecipeSwipeData> data) {

        // The list is cleared and refilled in place, so the callback and the adapter keep working
        // on the same object.
        if (swipeModelList != null) {
            swipeModelList.clear();
        } else {
            swipeModelList = new ArrayList<>();
        }
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                swipeModelList.add(data.get(i));
            }
            // A new deck adapter is created only while attached, because it needs the activity as
            // its context.
            if (getActivity() != null) {
                swipeDeckAdapter = new SwipeDeckAdapter(getActivity(), this);

                swipeDeckAdapter.setSwipeData(swipeModelList);
                swipe_deck.setAdapter(swipeDeckAdapter);
                mMainScrollView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            mLayoutSwipeAvailable.setVisibility(View.GONE);
            tv_swipe_helpText.setVisibility(View.INVISIBLE);
            mLayoutSwipeOver.setVisibility(View.VISIBLE);
        }


        // The event callback and the overlay image ids are set even when no data came, so later
        // gestures still reach RecipeSwipeCallback.
        swipe_deck.setEventCallback(new RecipeSwipeCallback(this));

        swipe_deck.setLeftImage(R.id.left_image);
        swipe_deck.setRightImage(R.id.right_image);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every listener registered in initView points here.
        switch (v.getId()) {
            case R.id.btn_exploreRecipies:
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), RecipeListerActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fav_icon:
                callMyrecipes();

                break;


            case R.id.imageViewCross:
                // Clearing the text runs the text watcher, which hides this clear button, and
                // clearing focus lets the focus listener run again on the next tap.
                if (editSearchRecipies.getText().toString()!=null) {
                    editSearchRecipies.setText(null);
                    editSearchRecipies.clearFocus();
                }
                lyt_search_results.setVisibility(View.GONE);
                mMainScrollView.setVisibility(View.VISIBLE);
                break;

            case R.id.imageViewSearch:
                String search = editSearchRecipies.getText().toString();
                // This path logs the search before checking it; the keyboard path logs only
                // non-empty queries, after the request is sent.
                AnalyticsEvent.trackGoogleAnalyticsEvents(this.getActivity(),"Search","Recipe searched", search);
                if(isAdded()) {
                    if (!search.toString().isEmpty() && search.toString() != null) {
                        //Hide the keyboard after click on Search Button//
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editSearchRecipies.getWindowToken(), 0);

                        if (searchResultsList != null && searchResultsList.size() > 0) {
                            searchResultsList.clear();
                            searchAdapter.notifyDataSetChanged();
                            loadMore.setVisibility(View.GONE);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        callRecipeSearchApi(search.toString());
                    }
                }
                break;
            case R.id.iv_swipe_dislike:
                // Nothing is swiped while detached; the deck callback needs the activity to send
                // its request.
                if(getActivity()==null)
                {
                    return;
                }
                swipe_deck.swipeTopCardLeft(500);
                break;

            case R.id.iv_swipe_like:
                if(getActivity()==null)
                {
                    return;
                }
                LogUtil.d("RecipesFragment","iv_swipe_like is clicked!!!");
                swipe_deck.swipeTopCardRight(500);
                break;
            case R.id.main_lyt:
                editSearchRecipies.clearFocus();
                // For a guest with search results open, the guest layout is shown and the break
                // exits the whole switch. Otherwise the guest prompt is restored, while signed-in
                // users get the banner.
                if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                    if(lyt_search_results!=null){
                        if (lyt_search_results.getVisibility() == View.VISIBLE){

                            guest_login_required.setVisibility(View.GONE);
                            layout_banner_2.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            mMainScrollView.setVisibility(View.GONE);
                            mLayoutSwipeAvailable.setVisibility(View.GONE);
                            tv_swipe_helpText.setVisibility(View.INVISIBLE);
                            guest_user_layout.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    guest_login_required.setVisibility(View.VISIBLE);
                    layout_banner_2.setVisibility(View.GONE);
                    textView_1_guest_login.setText(R.string.recipe_guest_text);
                    textView_2_guest_login.setText(R.string.dish_menu_guest_recipe);
                    Drawable backgroundDrawable_1 = getActivity().getResources().getDrawable(R.drawable.recipe_guest_image);
                    image_guest_login.setImageDrawable(backgroundDrawable_1);
                    guest_user_layout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    mMainScrollView.setVisibility(View.VISIBLE);
                    mLayoutSwipeAvailable.setVisibility(View.GONE);
                    tv_swipe_helpText.setVisibility(View.INVISIBLE);

                } else {
                    guest_user_layout.setVisibility(View.GONE);
                    guest_login_required.setVisibility(View.GONE);
                    layout_banner_2.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.register_button_guest_login:
                {
                    Intent intent = new Intent(getActivity(), RegistrationActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.log_in_guest_login:
                {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.lyt_gotorecipe:
                callMyrecipes();
                break;

            case R.id.guest_user_layout:
                getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
                break;

            case R.id.loadMore:
                // The button is hidden while a page loads, so the bottom spinner is the only sign
                // of progress.
                loadMore.setVisibility(View.GONE);
                 progressbarBottom.setVisibility(View.VISIBLE);
                if(getActivity()!=null){
                    loadMoreData();
                }
                 break;
        }
    }

    private void callMyrecipes() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MyRecipiesActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Fetches the next page for searchQuery and appends it to searchResultsList. On success with
     * rows, the button reappears only while the total is not reached. An empty page hides it
     * through handleLoadmore(0). On failure the button is shown again so the user can retry.
     */
    private void loadMoreData() {
        SifuApiInterface searchHandler = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                if (getActivity() == null) {
                    return;
                }
                if (object != null) {
                    RecipeSearchResults results = (RecipeSearchResults) object;

                    if(results!=null && results.recipeDetails!=null && results.recipeDetails.size()>0){
                        loadMore.setVisibility(View.GONE);
                        progressbarBottom.setVisibility(View.GONE);
                        for(int i=0; i<results.recipeDetails.size();i++){
                            searchResultsList.add(results.recipeDetails.get(i));
                            searchAdapter.notifyDataSetChanged();
                        }
                        // For example, with found 25, the first extra page brings the list to 20,
                        // so the button shows; the next brings it to 25, so it hides.
                        if(searchResultsList.size()>0 && searchResultsList.size()<results.found){
                            loadMore.setVisibility(View.VISIBLE);
                        }
                        else {
                            loadMore.setVisibility(View.GONE);
                        }
                    }
                    else {
                       progressbarBottom.setVisibility(View.GONE);
                       handleLoadmore(0);
                    }
                }
            }

            @Override
            public void onDataFailure(String err) {
                if (getActivity() == null) {
                    return;
                }
                progressbarBottom.setVisibility(View.GONE);
                loadMore.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(err)) {
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(!TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(getActivity()))&& !TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity())))
        {
            // The offset is the number of results already held, and the page size is 10. After one
            // full page the offset is 10; after two it is 20. The query is the one whose results
            // are shown, even if the search field has changed since.
            searchHandler.getRecipeSearchResults(getActivity(),searchQuery,searchResultsList.size(),10,PreferenceUtil.getCountryCode(getActivity()),PreferenceUtil.getLanguagesPref(getActivity()));
        }

    }


    /**
     * Shows the button only when a page came back exactly full (10 rows). The shown callers pass
     * 0, which always hides it.
     */
    private void handleLoadmore(int size){
        if(size>0 && size==10){
            loadMore.setVisibility(View.VISIBLE);
        }
        else {
            loadMore.setVisibility(View.GONE);
        }
    }



    /**
     * Requests the first page (offset 0, 10 rows) for the given text. With rows, the server's list
     * object becomes searchResultsList and the query is remembered for paging. With none, the
     * count shows 0 and a toast appears. Screen tracking runs after any non-null response.
     */
    private void callRecipeSearchApi(String search) {
        SifuApiInterface searchHandler = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                if (getActivity() == null) {
                    return;
                }
                if (object != null) {
                    RecipeSearchResults results = (RecipeSearchResults) object;

                    if (results != null && results.recipeDetails!=null && results.recipeDetails.size() > 0) {
                        searchResultsList=results.recipeDetails;
                        searchQuery = search;

                        // The count shows the server's total match count, not the 10 rows loaded.
                        String result_count=String.format(getResources().getString(R.string.resultCount),results.found);
                        tv_result_Count.setText(result_count);
                        setSearchAdapter(searchResultsList,results.found);
                    }
                    else{
                        progressBar.setVisibility(View.GONE);
                        String result_count=String.format(getResources().getString(R.string.recipieCount),0);
                        tv_result_Count.setText(result_count);
                        Toast.makeText(getActivity(),getString(R.string.no_results_found),Toast.LENGTH_SHORT).show();
                    }
                    ProductUtils.save_Track_Screen_Info("Recipe Search", getActivity());
                }
            }

            @Override
            public void onDataFailure(String err) {
                if (getActivity() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(err)) {
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The handler is built first, but nothing is sent once the fragment has detached.
        if (getActivity() == null) {
            return;
        } else {
            if(!TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(getActivity()))&& !TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity())))
            {
                searchHandler.getRecipeSearchResults(getActivity(), search, 0, 10,PreferenceUtil.getCountryCode(getActivity()),PreferenceUtil.getLanguagesPref(getActivity()));
            }
            else {
                // Without stored language and country preferences no request is made, and the
                // spinner shown by the caller is hidden again.
                progressBar.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Swaps the list reference itself; the adapter and deck keep whatever list they were given
     * before.
     */
    private void setSwipeData(ArrayList<RecipeSwipeModel.RecipeSwipeData> data) {
        swipeModelList = data;
    }

    private List<RecipeSwipeModel.RecipeSwipeData> getSwipeData() {
        return swipeModelList;
    }

    @Override
    public void onDestroyView() {
        if (editSearchRecipies != null) {
            // A focused search field is emptied and unfocused before the view is torn down.
            if(editSearchRecipies.hasFocus()){
                editSearchRecipies.setText(null);
                editSearchRecipies.clearFocus();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A newer instance created after this one is left as the shared one.
        if (INSTANCE == this)
            INSTANCE = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests see one of the same two layouts that the main_lyt click uses, depending on
        // whether search results are open.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {

            if (lyt_search_results != null && lyt_search_results.getVisibility() == View.VISIBLE) {
                guest_login_required.setVisibility(View.GONE);
                layout_banner_2.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                mMainScrollView.setVisibility(View.GONE);
                mLayoutSwipeAvailable.setVisibility(View.GONE);
                tv_swipe_helpText.setVisibility(View.INVISIBLE);
                guest_user_layout.setVisibility(View.VISIBLE);
            }
            else {
                guest_login_required.setVisibility(View.VISIBLE);
                layout_banner_2.setVisibility(View.GONE);
                textView_1_guest_login.setText(R.string.recipe_guest_text);
                textView_2_guest_login.setText(R.string.dish_menu_guest_recipe);
                Drawable backgroundDrawable_1 = getActivity().getResources().getDrawable(R.drawable.recipe_guest_image);
                image_guest_login.setImageDrawable(backgroundDrawable_1);
                guest_user_layout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                mMainScrollView.setVisibility(View.VISIBLE);
                mLayoutSwipeAvailable.setVisibility(View.GONE);
                tv_swipe_helpText.setVisibility(View.INVISIBLE);
            }
        } else {
            guest_user_layout.setVisibility(View.GONE);
            guest_login_required.setVisibility(View.GONE);
            layout_banner_2.setVisibility(View.VISIBLE);
            // The deck is rebuilt from the list saved after the last confirmed swipe. Because
            // onResume follows onViewCreated, this and the async load in callRecipeSwipe can both
            // set the adapter, and whichever runs last decides what shows.
            if (null != PreferenceUtil.getRecipeImages(getActivity())) {
                Type tempHolder = new TypeToken<ArrayList<RecipeSwipeModel.RecipeSwipeData>>() {
                }.getType();
                Gson gson1 = new Gson();
                // The TypeToken gives Gson the element type, so the JSON array becomes
                // RecipeSwipeData objects rather than maps.
                List<RecipeSwipeModel.RecipeSwipeData> temp_holder = gson1.fromJson(PreferenceUtil.getRecipeImages(getActivity()), tempHolder);
                if (temp_holder != null && temp_holder.size() > 0) {
                    LogUtil.d("RecipeList on Resume", "count" + temp_holder.size());
                }
                if (swipeModelList != null && temp_holder != null) {
                    // The old list is emptied before the new list replaces it; a null parse result
                    // leaves the current deck untouched.
                    swipeModelList.clear();
                    swipeModelList = temp_holder;
                    // For example, a saved array of two rebuilds the deck with two cards, while a
                    // saved empty array shows the "swipe over" layout.
                    if (swipeModelList.size() > 0) {
                        swipeDeckAdapter = new SwipeDeckAdapter(getContext(), this);
                        swipeDeckAdapter.setSwipeData(swipeModelList);
                        swipe_deck.setAdapter(swipeDeckAdapter);
                        mMainScrollView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        mLayoutSwipeAvailable.setVisibility(View.GONE);
                        tv_swipe_helpText.setVisibility(View.INVISIBLE);
                        mLayoutSwipeOver.setVisibility(View.VISIBLE);
                    }


                }
            }
        }
        String screenName = "Recipe Screen";
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", screenName);
        // The screen view goes to Firebase with only the screen name set, then to the tracker from
        // onCreate with the user id as a custom dimension.
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", screenName);

        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }
}
