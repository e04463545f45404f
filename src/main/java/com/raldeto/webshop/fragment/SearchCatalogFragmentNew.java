/*
 * Runs a paged product search for the webshop and shows the results in a RecyclerView backed by a
 * shared product list. A query starts from the search IME action, the search icon or a
 * personal-pricing result. It fetches the first page, marks which unit (CU or DU) each product
 * shows, applies stored favourites, trade-partner prices and the unavailable list, then builds a
 * new adapter. The load-more button appends further pages of ten to the same list, and the
 * skip/currentPage counters track the offset. A local broadcast keeps favourite flags in step with
 * changes made elsewhere, and guest and tax-number banners adjust the results area's bottom
 * margin.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.evvotia.services.appdataserver.ProductSearch.SearchProductsAdapterNew;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.ScannerActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.models.ProductResponseSifu;
import com.raldeto.webshop.models.ProductResponseSifuMain;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Requires a host activity that implements BottomSelectedChangeInterface (checked in onAttach). It
 * reads login state, favourites, trade-partner prices and the unavailable list from
 * PreferenceUtil.
 */
public class SearchCatalogFragmentNew extends Fragment {

    private RelativeLayout mParentLayout;
    private EditText editSearchProducts;
    private ImageView imageClose;
    /**
     * Static, so the value set by the most recent getInstance call is shared by every instance. It
     * is read in onActivityCreated.
     */
    static boolean mFromPLP = false;
    private RelativeLayout guest_user_layout;
    private RelativeLayout personal_pricing_layout;
    private RelativeLayout transparent_progress_bar_layout;
    public static final String TAG = "SearchCatalogFragmentNew";
    private ImageView imageSearch;
    private TextView result_found;

    private LinearLayout result_search_layout;
    private ProgressDialog mProgressDialog;

    protected String mSearchRequestId = RequestUtils.generateUniqueRequestId();

    /**
     * The query text of the current result set. Paging requests and the onResume refresh resend
     * this value, not the live contents of the edit box.
     */
    private String mCurrentSearchText = "";
    private RecyclerView mProductListView;
    View view;
    private ImageView scannerImage;
    private BottomSelectedChangeInterface colorChange;
    private Tracker mTracker;
    private AppEventsLogger logger;
    TextView loadmore;

    ProgressBar progressbarBottom;
    /**
     * Paging state. skip is the offset sent to the server and moves in steps of 10 to match
     * pageSize. For example, after the first page skip is 0, and the first load-more sends skip 10
     * for items 10 to 19.
     */
    int currentPage = 0;
    int skip = 0;
    int pageSize = 10;
    NestedScrollView lyt_data;
    /**
     * Holds the rows shown by the adapter. loadMoreData appends to it in place, while a new search
     * swaps in a fresh list and adapter.
     */
    private List<ProductResponseSifu> searchProductList = new ArrayList<>();

    SearchProductsAdapterNew searchProductsAdapterNew;
    /**
     * Maps product numbers to favourite flags, parsed from the JSON stored in preferences. It
     * starts empty when nothing is stored.
     */
    private HashMap<String, Boolean> favouritesMap = new HashMap<>();
    private Handler handler = new Handler();

    /**
     * Sets the static flag before creating the fragment. When the flag is true, onActivityCreated
     * runs a search with whatever text the edit box holds at that time.
     */
    public static SearchCatalogFragmentNew getInstance(boolean mFromPLPs) {
        mFromPLP = mFromPLPs;
        return new SearchCatalogFragmentNew();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so favourite broadcasts reach this
        // fragment from view creation until destruction.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favouriteEventReciever, new IntentFilter("FAVOURITE_EVENT"));

        view = inflater.inflate(R.layout.fragment_catalog_search_new, container, false);

        initializeView(view);

        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Screen tracking and the Facebook event are sent once per fragment creation. onResume
        // sends the Google Analytics and Firebase screen views on each resume.
        ProductUtils.save_Track_Screen_Info("Search Screen", getActivity());
        CommerceApplication application = (CommerceApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Search Screen");

    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts a token check through AuthTokenUtil. The callbacks are empty, so the screen does
        // not wait on or react to the result.
        new AuthTokenUtil(getContext(), new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object response) {
            }

            @Override
            public void onSifuTokenDataSuccess(Object response) {
            }

            @Override
            public void onSifuTokenDataFailure(String errorMsg) {
            }
        });

        Bundle data = new Bundle();
        data.putString("Screen Name", "Search Screen");

        ProductUtils.save_Track_Screen_Info("Search Screen", getActivity());
        FirebaseAnalyticsClass.setFirebaseAnalytics(data, getActivity(), "", "", "", "", "Search Screen");
        mTracker.setScreenName("Search Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
        // On return to the screen, the last query is refetched from offset 0.
        // updateProductListFromSearch replaces the list and adapter wholesale, so earlier loaded
        // pages are dropped rather than duplicated.
        if (mCurrentSearchText!=null && !mCurrentSearchText.isEmpty()) {
            skip = 0;
            updateProductListFromSearch(false);
        }

    }


    /**
     * Binds the views and wires the search box listeners. It also decides which bottom banner
     * shows: the guest banner when no user id is stored, or the personal-pricing banner for a
     * logged-in user with a missing tax number.
     */
    private void initializeView(View view) {
        mParentLayout = view.findViewById(R.id.layoutSearchCatalogProducts);
        transparent_progress_bar_layout = (RelativeLayout) view.findViewById(R.id.transparent_progress_bar_layout);
        editSearchProducts = view.findViewById(R.id.editSearchProducts);

        imageClose = view.findViewById(R.id.imageViewCross);
        imageSearch = view.findViewById(R.id.imageViewSearch);
        result_found = view.findViewById(R.id.result_found);
        result_search_layout = view.findViewById(R.id.result_search_layout);
        scannerImage = view.findViewById(R.id.scanner);
        loadmore = view.findViewById(R.id.loadMoreSearch);
        progressbarBottom = view.findViewById(R.id.progressbarBottom);
        lyt_data = view.findViewById(R.id.lyt_search_data);
        mProductListView = view.findViewById(R.id.recyclerview_searchResults);
        mProductListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        guest_user_layout = view.findViewById(R.id.guest_user_layout);
        guest_user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FirstTutorialActivity.class);
                startActivity(intent);
            }
        });

        personal_pricing_layout = view.findViewById(R.id.personal_pricing_layout);
        personal_pricing_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BusinessDialogActivity.class);
                startActivityForResult(intent, 200);
            }
        });

        // The 170 bottom margin leaves room under the results for the personal-pricing banner. It
        // is removed again in onActivityResult once that flow reports result code 200.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty() && AppUtils.isTaxNumberMissing(getActivity())) {
            personal_pricing_layout.setVisibility(View.VISIBLE);

            if (null != lyt_data) {
                if (lyt_data.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams paramsData = (LinearLayout.LayoutParams) lyt_data.getLayoutParams();
                    paramsData.setMargins(0, 0, 0, 170);
                    lyt_data.setLayoutParams(paramsData);
                }
            }

        } else {
            personal_pricing_layout.setVisibility(View.GONE);
        }


        if (PreferenceUtil.getCountryCode(getContext()).equalsIgnoreCase("tr")) {
            lyt_data.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int totalheight = v.getChildAt(0).getMeasuredHeight();
                    int screenheight = v.getMeasuredHeight();
                }
            });

        }


        // Returning false lets the scroll view still handle the touch. The keyboard is only hidden
        // as a side effect.
        lyt_data.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        // Focus goes to the scanner icon first, and the keyboard is opened on the search box only
        // when a network connection is available.
        scannerImage.requestFocus();
        if (ProductUtils.isNetworkConnectionAvailable(getActivity())) {
            UIUtils.showKeyboard(getActivity(), editSearchProducts);
        }
        // The search key resets paging and the list before taking the new query, so the next
        // request starts at skip 0 with an empty adapter.
        editSearchProducts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetData();
                    LogUtil.w("SearchCatalog", "Text Submit" + editSearchProducts.getText().toString());
                    mCurrentSearchText = editSearchProducts.getText().toString();
                    UIUtils.hideKeyboard(getActivity());
                    updateProductListFromSearch(false);
                    return true;
                }
                return false;
            }
        });

        // Only toggles the clear icon. Typing does not trigger a search, which happens on submit
        // alone.
        editSearchProducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    imageClose.setVisibility(View.VISIBLE);
                } else {
                    imageClose.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getFavouriteMap();

        // For guests, this scroll listener adds a bottom margin equal to the guest banner's height
        // when the content reaches its end, so the last rows are not hidden behind the banner.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            if (null != lyt_data) {
                if (lyt_data.getVisibility() == View.VISIBLE) {
                    lyt_data.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            View view = lyt_data.getChildAt(lyt_data.getChildCount() - 1);
                            // diff is the distance between the content's bottom and the visible
                            // bottom edge. For example, with content bottom 2000, view height 1500
                            // and scrollY 500, diff is 0, so the margin is applied.
                            int diff = (view.getBottom() - (lyt_data.getHeight() + lyt_data.getScrollY()));
                            int height = guest_user_layout.getHeight();

                            // Once the user scrolls back up by at least the banner height (diff >=
                            // height), the margin is cleared. Values between 1 and height-1 leave
                            // the margin unchanged.
                            if (diff == 0) {
                                //reached scroll end (Bottom)
                                LinearLayout.LayoutParams paramsData = (LinearLayout.LayoutParams) lyt_data.getLayoutParams();
                                paramsData.setMargins(0, 0, 0, height);
                                lyt_data.setLayoutParams(paramsData);
                            } else if (diff >= height) {
                                // scroll Up
                                LinearLayout.LayoutParams paramsData = (LinearLayout.LayoutParams) lyt_data.getLayoutParams();
                                paramsData.setMargins(0, 0, 0, 0);
                                lyt_data.setLayoutParams(paramsData);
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

    /**
     * Reads the favourites JSON from preferences into favouritesMap. With nothing stored, the
     * current map is kept.
     */
    private void getFavouriteMap() {
        if (PreferenceUtil.getFavouriteMap(getActivity()) != null && !PreferenceUtil.getFavouriteMap(getActivity()).isEmpty()) {
            Type type = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(getActivity()), type);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The modal, non-cancelable spinner is shown only for the first-page search. Load-more
        // uses the inline bottom progress bar instead.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Hides the button and shows the inline bar before the request. loadMoreData's callbacks
        // decide whether the button comes back.
        loadmore.setOnClickListener(view -> {
            loadmore.setVisibility(View.GONE);
            progressbarBottom.setVisibility(View.VISIBLE);
            loadMoreData(false);

        });

        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetData();
                LogUtil.w("SearchCatalog", "Text Submit" + editSearchProducts.getText().toString());
                mCurrentSearchText = editSearchProducts.getText().toString();
                AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Search", "Product searched", mCurrentSearchText);
                UIUtils.hideKeyboard(getActivity());
                updateProductListFromSearch(false);

            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearchProducts.setText("");
            }
        });

        mParentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UIUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        // Launches a ZXing scan with ScannerActivity as the capture screen. The scan result is
        // returned to the activity, not handled in this fragment.
        scannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentIntegrator integrator = new IntentIntegrator(getActivity())
                        .setOrientationLocked(false)
                        .setCaptureActivity(ScannerActivity.class);

                integrator.initiateScan();
            }
        });

        // Runs here, after the listeners and the progress dialog exist, so the automatic search
        // has the dialog available.
        if (mFromPLP) {
            loadDataForAllCategories();
        }
    }

    /**
     * Advances the offset before the request, and the failure path rolls the advance back. Each
     * product on the returned page is appended to searchProductList one at a time, with an
     * insertion notice per row.
     */
    private void loadMoreData(boolean isTokenFailure) {

        currentPage = currentPage + 1;
        skip = skip + 10;
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain productResponseSifuMain) {

                // An empty or missing page leaves the counters advanced and the UI untouched.
                if (productResponseSifuMain != null) {
                    ProductResponseSifu[] productList = productResponseSifuMain.getProductList();
                    if (productList != null && productList.length > 0) {
                        progressbarBottom.setVisibility(View.GONE);

                        for (ProductResponseSifu productResponseSifu : productList) {

                            if (productResponseSifu != null) {
                                // Unit selection and the favourite flag are applied only when the
                                // list already holds rows. Products appended to an empty list keep
                                // whatever flags the server sent.
                                if (searchProductList.size() > 0) {
                                    // CU wins when it is available with a non-zero price and a
                                    // non-empty EAN. DU is the fallback under the same test, and
                                    // otherwise neither unit is selected. For example, CU
                                    // available at price 0 with DU fully valid gives DU selected.
                                    if (productResponseSifu.isCuAvailable() && productResponseSifu.getCuPriceInCents() != 0.0f && (productResponseSifu.getCuEanCode() != null && !productResponseSifu.getCuEanCode().isEmpty())) {
                                        productResponseSifu.setCuSelected(true);
                                        productResponseSifu.setDuSelected(false);
                                    } else if (productResponseSifu.isDuAvailable() && productResponseSifu.getDuPriceInCents() != 0.0f && (productResponseSifu.getDuEanCode() != null && !productResponseSifu.getDuEanCode().isEmpty())) {
                                        productResponseSifu.setDuSelected(true);
                                        productResponseSifu.setCuSelected(false);
                                    } else {
                                        productResponseSifu.setDuSelected(false);
                                        productResponseSifu.setCuSelected(false);

                                    }

                                    // Favourite status comes from the map key alone. The stored
                                    // Boolean value is not read, so a key present with false still
                                    // marks the product as a favourite.
                                    if (productResponseSifu.getProductNumbers() != null && favouritesMap.containsKey(productResponseSifu.getProductNumbers())) {
                                        productResponseSifu.setFavorite(true);
                                    }
                                }
                            }
                            // Null entries are appended as well, so list positions stay aligned
                            // with the server page.
                            searchProductList.add(productResponseSifu);
                            checkProductAvailability(searchProductList);
                            searchProductsAdapterNew.notifyItemInserted(searchProductList.size() - 1);
                        }
                        // handleLoadmore runs first and hideLoadMore second, so the total-count
                        // check decides the final button state. For example, a full page of 10
                        // with found=20 and 20 rows loaded hides the button and resets skip to 0.
                        handleLoadmore(productList.length);
                        hideLoadMore(Integer.parseInt(productResponseSifuMain.getFound()));

                    }
                }
            }

            // Besides restoring the counters, a "true" failure re-enters loadMoreData, which
            // advances currentPage and skip again before resending.
            @Override
            public void onDataFailure(String error) {
                // The page advance is undone first. A failure reported as the string "true"
                // triggers a new page request; any other failure restores the load-more button.
                currentPage = currentPage - 1;
                skip = skip - 10;
                if (error.equalsIgnoreCase("true")) {
                    loadMoreData(true);
                } else {
                    progressbarBottom.setVisibility(View.GONE);
                    loadmore.setVisibility(View.VISIBLE);
                }
            }
        });

        sifuApiInterface.getSifuSearchResults(PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getLanguagesPref(getActivity()), mCurrentSearchText, skip, pageSize, CountryUtils.isDACHCountry(getActivity()));

    }

    /**
     * Fetches one page at the current skip for mCurrentSearchText and rebuilds the list and
     * adapter from it. On a "true" failure the whole request is repeated.
     */
    private void updateProductListFromSearch(boolean isTokenFailure) {

        showProgressDialog();

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain data) {
                if (data != null) {
                    // The favourites are reloaded before marking rows, so changes saved while the
                    // screen was away are reflected.
                    if (data.getProductList() != null && data.getProductList().length > 0) {

                        getFavouriteMap();

                        result_search_layout.setVisibility(View.VISIBLE);
                        String result = String.format(getString(R.string.resultCount), Integer.parseInt(data.getFound()));
                        result_found.setText(result);
                        mProductListView.setVisibility(View.VISIBLE);
                        // The list is copied into a new mutable ArrayList so loadMoreData can
                        // later append to it. Arrays.asList alone would be fixed-size.
                        searchProductList = new ArrayList<>(Arrays.asList(data.getProductList()));
                        // Trade-partner prices are read from preferences. Each value is cast to
                        // TradePartnerModel.ProductPricesBean, and a case-insensitive
                        // product-number match overrides that product's CU/DU prices and loyalty
                        // points.
                        Map tpDataObj = PreferenceUtil.getTpBasedProductPricing(getActivity());

                        for (int i = 0; i < searchProductList.size(); i++) {

                            if (searchProductList.get(i) != null) {
                                // Uses the same CU-first selection rule as loadMoreData, but here
                                // it is applied to every non-null row regardless of list size.
                                if (searchProductList.get(i).isCuAvailable() && searchProductList.get(i).getCuPriceInCents() != 0.0f && (searchProductList.get(i).getCuEanCode() != null && !searchProductList.get(i).getCuEanCode().isEmpty())) {
                                    searchProductList.get(i).setCuSelected(true);
                                    searchProductList.get(i).setDuSelected(false);
                                } else if (searchProductList.get(i).isDuAvailable() && searchProductList.get(i).getDuPriceInCents() != 0.0f && (searchProductList.get(i).getDuEanCode() != null && !searchProductList.get(i).getDuEanCode().isEmpty())) {
                                    searchProductList.get(i).setDuSelected(true);
                                    searchProductList.get(i).setCuSelected(false);
                                } else {
                                    searchProductList.get(i).setDuSelected(false);
                                    searchProductList.get(i).setCuSelected(false);
                                }
                            }


                            if (searchProductList.get(i).getProductNumbers() != null && favouritesMap.containsKey(searchProductList.get(i).getProductNumbers())) {
                                searchProductList.get(i).setFavorite(true);
                            }

                            // The override runs after unit selection, so a trade-partner price of
                            // 0 does not change which unit was chosen. checkProductAvailability
                            // runs later and can still zero it.
                            if (tpDataObj != null) {
                                for (int j = 0; j < tpDataObj.size(); j++) {
                                    HashMap<?, ?> tpMap = (HashMap<?, ?>) tpDataObj;
                                    // Each field fetch converts the entry set to a new array and
                                    // indexes position j. The map's iteration order determines
                                    // which entry j refers to.
                                    String productCode = ((TradePartnerModel.ProductPricesBean) ((Map.Entry<?, ?>) Objects.requireNonNull(tpMap.entrySet().toArray())[j]).getValue()).getProductNumber();
                                    int cuPriceInCents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry<?, ?>) Objects.requireNonNull(tpMap.entrySet().toArray())[j]).getValue()).getCuPriceInCents();
                                    int duPriceInCents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry<?, ?>) Objects.requireNonNull(tpMap.entrySet().toArray())[j]).getValue()).getDuPriceInCents();
                                    int cuLoyaltyPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry<?, ?>) Objects.requireNonNull(tpMap.entrySet().toArray())[j]).getValue()).getCuLoyaltyPoints();
                                    int duLoyaltyPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry<?, ?>) Objects.requireNonNull(tpMap.entrySet().toArray())[j]).getValue()).getDuLoyaltyPoints();
                                    if (productCode.equalsIgnoreCase(searchProductList.get(i).getProductNumbers())) {
                                        searchProductList.get(i).setCuPriceInCents(cuPriceInCents);
                                        searchProductList.get(i).setDuPriceInCents(duPriceInCents);
                                        searchProductList.get(i).setCuLoyaltyPoints(cuLoyaltyPoints);
                                        searchProductList.get(i).setDuLoyaltyPoints(duLoyaltyPoints);
                                    }

                                }

                            }

                        }
                        // The availability filter runs last, so a product on the unavailable list
                        // ends with price 0 even when a trade-partner price matched.
                        checkProductAvailability(searchProductList);
                        // A fresh adapter is built on each first-page search. It receives the
                        // current favourites map and this fragment.
                        searchProductsAdapterNew = new SearchProductsAdapterNew(searchProductList,
                                favouritesMap, getActivity(), SearchCatalogFragmentNew.this);

                        mProductListView.setAdapter(searchProductsAdapterNew);
                        hideProgressDialog();
                        // For example, found=35 with a first page of 10 leaves the load-more
                        // button visible. found=7 with 7 rows hides it.
                        handleLoadmore(data.getProductList().length);
                        hideLoadMore(Integer.parseInt(data.getFound()));

                    } else {
                        // No results: the dialog closes, the paging controls hide and the count
                        // line shows zero. Any previous adapter stays attached to the list view.
                        hideProgressDialog();
                        handleLoadmore(0);
                        result_search_layout.setVisibility(View.VISIBLE);
                        String result = String.format(getString(R.string.resultCount), 0);
                        result_found.setText(result);
                    }
                }
            }

            // Every failure closes the dialog. Only the string "true" causes a retry, and the
            // retry reopens the dialog.
            @Override
            public void onDataFailure(String error) {
                hideProgressDialog();
                if (error.equalsIgnoreCase("true")) {
                    updateProductListFromSearch(true);
                }
            }
        });

        sifuApiInterface.getSifuSearchResults(PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getLanguagesPref(getActivity()), mCurrentSearchText, skip, pageSize, CountryUtils.isDACHCountry(getActivity()));
    }


    /**
     * The stored unavailable list can hold product numbers or EAN codes. A product number
     * disables both units; otherwise a CU EAN match disables CU, and a DU EAN match disables DU.
     * A zeroed price also makes the unit fail the selection rule.
     */
    private void checkProductAvailability(List<ProductResponseSifu> productsList) {
        // Reads the unavailable list that callDuFilterapi stored. Each product is tested by
        // product number first, then by its CU EAN.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> unavaileList = new Gson().fromJson(PreferenceUtil.getUnavailableProductList(getContext()), type);

        for (ProductResponseSifu product : productsList) {
            if (unavaileList.contains(product.getProductNumbers())) {
                product.setCuAvailable(false);
                product.setCuPriceInCents(0.0f);
                product.setDuAvailable(false);
                product.setDuPriceInCents(0.0f);
            } else if (unavaileList.contains(product.getCuEanCode())) {
                product.setCuAvailable(false);
                product.setCuPriceInCents(0.0f);
            }
            // The DU check runs independently of the CU branch. A product whose CU and DU EANs are
            // both listed therefore loses both units, the same as a product-number match.
            if (unavaileList.contains(product.getDuEanCode())) {
                product.setDuAvailable(false);
                product.setDuPriceInCents(0.0f);
            }
        }
    }


    /**
     * Sets the paging controls from the size of the page just received. A full page suggests more
     * may exist, and a short or empty page hides the button.
     */
    private void handleLoadmore(int length) {
        // pageSize is taken as 10; if it changes, these checks need to change accordingly
        if (length == 10) {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.VISIBLE);
        } else if (length > 0 && length < 10) {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.GONE);
        } else if (length == 0) {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the server's total (the found field) with the rows held. When all are loaded, skip
     * is reset to 0 so a later refresh starts from the top.
     */
    private void hideLoadMore(int totalLenght) {
        if (totalLenght > searchProductList.size()) {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.VISIBLE);
        } else {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.GONE);
            skip = 0;
        }
    }

    /**
     * Clears the shared list in place so the current adapter redraws empty, and returns paging to
     * the first page before a new query.
     */
    private void resetData() {
        if (searchProductList != null && searchProductList.size() > 0) {
            searchProductList.clear();
            if (searchProductsAdapterNew != null) {
                searchProductsAdapterNew.notifyDataSetChanged();
            }

        }

        if (currentPage > 0) {
            currentPage = 0;
        }
        skip = 0;

    }

    /**
     * isAdded guards against showing the dialog after the fragment has left its activity.
     */
    private void showProgressDialog() {
        if (isAdded() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Fetches the trade partner's unavailable product numbers and selling packaging types for the
     * current country, language and partner ids. It stores them in preferences for
     * checkProductAvailability and other readers.
     */
    private void callDuFilterapi() {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<TradePartnerModel>() {
            @Override
            public void onDataSuccess(TradePartnerModel data) {
                // The old list is cleared before the response is read. A null response body
                // therefore leaves no stored list at all.
                PreferenceUtil.clearUnavailableList(getContext());

                if (data != null) {
                    if (data.getUnavailableProductNumbers() != null) {
                        PreferenceUtil.setUnavailableProductList(getContext(), data.getUnavailableProductNumbers());
                    } else {
                        PreferenceUtil.setUnavailableProductList(getContext(), new ArrayList<>());
                    }

                    // Blank packaging types are stored as an empty string, so the preference is
                    // overwritten rather than left stale.
                    if (!TextUtils.isEmpty(data.getSellingPackagingTypes())) {
                        PreferenceUtil.setSellingPackagingTypes(getContext(), data.getSellingPackagingTypes());
                    } else {
                        PreferenceUtil.setSellingPackagingTypes(getContext(), "");
                    }

                }

            }

            @Override
            public void onDataFailure(String error) {
                hideProgressDialog();
            }
        });
        sifuApiInterface.getTpUnavailabledetails(PreferenceUtil.getCountryCode(getActivity()).toUpperCase(), PreferenceUtil.getLanguagesPref(getActivity()), PreferenceUtil.getTradePartnerId(getActivity()), PreferenceUtil.getChildTradePartnerId(getActivity()));
    }

    /**
     * Casting to BottomSelectedChangeInterface fails fast with a ClassCastException naming the
     * context. Attaching also starts the unavailable-list refresh on every attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            colorChange = (BottomSelectedChangeInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement setBottomSelected");
        }

        callDuFilterapi();

    }

    /**
     * Unregisters the favourites receiver registered in onCreateView before the fragment is torn
     * down.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favouriteEventReciever);
        super.onDestroy();
    }

    /**
     * Handles FAVOURITE_EVENT broadcasts and skips them once the fragment has no activity. It
     * updates the matching row and then reloads the favourites map.
     */
    BroadcastReceiver favouriteEventReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null) {
                if (intent.getAction() != null && intent.getAction().equals("FAVOURITE_EVENT")) {
                    String productCode = intent.getStringExtra("key_product_code");
                    boolean isFavourite = intent.getBooleanExtra("PRODCUT_FAV", false);

                    // A missing position defaults to 0. The row is updated only when the product
                    // at that position carries the broadcast's product code, so a stale position
                    // changes nothing.
                    int position = intent.getIntExtra("PRODCUT_POSITION", 0);
                    if (searchProductList != null && searchProductList.size() > 0) {
                        if (position < searchProductList.size() && searchProductList.get(position).getProductNumbers() != null && searchProductList.get(position).getProductNumbers().equals(productCode)) {
                            searchProductsAdapterNew.updateAdapterForFavourite(productCode, isFavourite);
                        }
                    }
                    // The map is reparsed from preferences and handed to the adapter, keeping
                    // favourite state in step even for rows whose position did not match.
                    if (PreferenceUtil.getFavouriteMap(getActivity()) != null && !PreferenceUtil.getFavouriteMap(getActivity()).isEmpty()) {
                        Type type = new TypeToken<HashMap<String, Boolean>>() {
                        }.getType();
                        SearchCatalogFragmentNew.this.favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(getActivity()), type);
                    }
                    if (SearchCatalogFragmentNew.this.favouritesMap != null && searchProductsAdapterNew != null) {
                        searchProductsAdapterNew.setFavoriteMap(SearchCatalogFragmentNew.this.favouritesMap);

                    }
                }
            }
        }
    };

    /**
     * Public entry that searches with whatever text the box holds, resetting paging first. It is
     * called from onActivityCreated when the fragment was created through getInstance(true).
     */
    public void loadDataForAllCategories() {

        resetData();
        LogUtil.w("SearchCatalog", "Text Submit" + editSearchProducts.getText().toString());
        mCurrentSearchText = editSearchProducts.getText().toString();
        UIUtils.hideKeyboard(getActivity());
        updateProductListFromSearch(false);

    }

    /**
     * The personal-pricing flow is started with request code 200. This handler checks for result
     * code 200.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success the reserved margin and the banner go away, and a non-empty query is rerun
        // from offset 0 so prices reflect the new pricing.
        if (resultCode == 200) {

            if (null != lyt_data) {
                if (lyt_data.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams paramsData = (LinearLayout.LayoutParams) lyt_data.getLayoutParams();
                    paramsData.setMargins(0, 0, 0, 0);
                    lyt_data.setLayoutParams(paramsData);
                }
            }

            personal_pricing_layout.setVisibility(View.GONE);

            // The query is taken again from the edit box, which may differ from the last submitted
            // search.
            if (editSearchProducts != null && !TextUtils.isEmpty(editSearchProducts.getText().toString())) {

                if (searchProductList != null && searchProductList.size() > 0) {

                    searchProductList.clear();
                    if (searchProductsAdapterNew != null) {
                        searchProductsAdapterNew.notifyDataSetChanged();
                    }
                }
                skip = 0;
                mCurrentSearchText = editSearchProducts.getText().toString();
                UIUtils.hideKeyboard(getActivity());
                updateProductListFromSearch(false);

            }
        }

    }

    /**
     * Toggles the transparent overlay. It is separate from the modal progress dialog used by the
     * first-page search.
     */
    public void showProgressBar() {
        transparent_progress_bar_layout.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        transparent_progress_bar_layout.setVisibility(View.GONE);
    }
}
