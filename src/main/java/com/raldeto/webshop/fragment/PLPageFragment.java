/*
 * Shows a paged product list in one of two modes chosen from the fragment arguments: every
 * product, or one sub-category narrowed by the user's filter choices. Each load goes through a
 * SifuApiInterface callback that fills the shared mData list, which PLPageAdapter renders. The
 * offset in skip, the page counters and the two "API called" flags decide what the next page or a
 * resume reloads. Filter changes arrive as a local broadcast, favourite changes as another
 * broadcast, and refresh requests through the ObservableManager observer, and each of them starts
 * a new load. In all-products mode a side list of up to two recommended products is also fetched,
 * with a second source tried when the first yields nothing.
 */
package com.raldeto.webshop.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.products.PLP.model.ProductResponse;
import com.evvotia.services.appdataserver.products.PLP.usecases.PLPUsecase;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModel;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModelNew;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.activity.TradePartnerActivity;
import com.raldeto.webshop.activity.TradePartnerAnonymousActivity;
import com.raldeto.webshop.adapter.PLPageAdapter;
import com.raldeto.webshop.adapter.RecommendedProductsAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.helper.ObservableManager;
import com.raldeto.webshop.models.Facets;
import com.raldeto.webshop.models.ProductResponseSifu;
import com.raldeto.webshop.models.ProductResponseSifuMain;
import com.raldeto.webshop.models.RecommendedModel;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Needs a PLPActivity host, because mActivity is only set in onAttach(Activity) when the host has
 * that type, and the dialog, adapters and broadcast registration all use mActivity. It also needs
 * arguments: handleBundleData and the receivers read them without a null check.
 */
public class PLPageFragment extends Fragment implements Observer {

    static final String TAG = "PLPageFragment";
    /**
     * Holds the rows the adapter shows. The same list object is given to PLPageAdapter in
     * onActivityCreated, so it is cleared and appended in place rather than replaced. It is null
     * until onActivityCreated, which is why several loaders check it first.
     */
    List<ProductResponseSifu> mData;
    /**
     * Starts as the SUB_CATEGORY_ID argument. The filter receiver can extend it with the selected
     * category entries, and later category pages reuse the extended value, so paging keeps the
     * filter. In all-products mode the receiver sets it to an empty string.
     */
    String categoryID;
    /**
     * Extra product-filter query passed to the category request. It is emptied when the stored
     * filter count is zero and otherwise copied from productFilterString.
     */
    String filterOption;
    String productFilterString;
    PLPActivity mActivity;
    RelativeLayout guestUserLayout;
    private TextViewCommon tradePartnerName, tChangeTradePartner;
    private boolean isLastPagePromo = false;
    private NestedScrollView nestedScrollView;
    private TextView error_promo_cat;
    private RelativeLayout pricingLayout;
    private PLPageAdapter mAdapter;
    private RecyclerView recyclerView;
    private RecyclerView recommendedRecyclerView;
    private Tracker mTracker;
    private ProgressDialog mProgressDialog;
    private int productCount = 0;
    /**
     * Only one of these is normally true: productCategoryData sets the category flag and clears
     * the other, and callGetAllProducts clears the category flag. onResume reads them to decide
     * which list to reload. The all-products flag is only set when a response arrives, so a resume
     * repeats that load only after it has succeeded once.
     */
    private volatile boolean isAllProductApiCalled = false, isProductCategoryApiCalled = false;
    private int currentPage = 0;
    private TextViewCommon productsCount;
    /**
     * categoryPageNumber and filterCurrentPage are zero-based page indexes for the PLPUsecase
     * requests, each with a page size of 10. The SifuApiInterface paths use the skip offset
     * instead.
     */
    private int categoryPageSize = 10, categoryPageNumber = 0, filterPageSize = 10, filterCurrentPage = 0;
    private String categoryName;
    private TextViewCommonMedium categoryTitle;
    /**
     * Parsed from the favourites JSON in preferences. Product numbers are checked against it to
     * set each row's favourite flag, and it is also handed to the adapter.
     */
    private HashMap<String, Boolean> favouritesMap = new HashMap<>();
    /**
     * Offset of the next SifuApiInterface page. Each fresh load resets it to 0 and each load-more
     * adds 10. For example, the first page uses 0, two taps on a load-more button give 10 and then
     * 20.
     */
    private int skip = 0;
    private TextViewCommon btnProductFilter;
    boolean isAllProduct = false;
    private TextView loadMoreCatalogue, loadMoreFilter, loadMoreAll;
    /**
     * Format string for the filter button label. It is read in onResume, so updateUI can only
     * format a non-zero count after a resume has filled it.
     */
    private String count;
    private String subCategoryName, subCategoryErrorPromotion;
    private LinearLayout lytRecommended;
    private ProgressBar progressBarBottom, progressBarFilter, progressBarAll;
    /**
     * Latest first-page or category responses. The filter button passes the keyword model of the
     * all-products one when present, otherwise that of the sub-category one, and does nothing
     * while both are null.
     */
    private ProductResponseSifuMain productResponseSifuMainSubCategories, productResponseSifuMainAllProducts;
    /**
     * Set when the admin-panel source is used for recommendations. getRecommendedProductsDetails
     * checks it so that an empty detail response falls back to the admin source only once per
     * getAllRecommendedProducts run, and never loops between the two.
     */
    private boolean isRecommendedFromAdmin = false;
    private static PLPageFragment INSTANCE = null;

    /**
     * Lazily creates one shared fragment. The first call builds it, and every later call returns
     * that same object for the life of the process.
     */
    public static PLPageFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PLPageFragment();
        }
        return INSTANCE;

    }

    /**
     * Sets the filter button label. Zero shows the plain filter text. Any other number is put into
     * the count format string, so 3 gives that string with 3 in place of its placeholder. When the
     * fragment is detached it only logs.
     */
    final void updateUI(int productFilterNumber) {
        if (null != getActivity()) {
            if (productFilterNumber == 0) {
                btnProductFilter.setText(getString(R.string.filter));
            } else {
                String message = String.format(count, productFilterNumber);
                btnProductFilter.setText(message);
            }
        } else {
            LogUtil.d(TAG, "fragment not attached to activity!!!");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "ON_BACK_ATTACH");
    }

    /**
     * Runs on every return to the screen. It refreshes the unavailable-product data first, then
     * updates the guest banner, analytics, trade partner name and filter label, and finally
     * reloads the last list type that was requested. Reloading here keeps prices and availability
     * current after the user has been elsewhere, for example after changing trade partner.
     */
    @Override
    public void onResume() {
        super.onResume();
        callDuFilterapi();
        LogUtil.d(TAG, "ON_BACK_RESUME");
        // Only hides the guest banner here. It is shown again only by onActivityCreated or
        // handleBundleData, so a logout does not bring it back until the view is rebuilt.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guestUserLayout.setVisibility(View.GONE);
        }

        Bundle params1 = new Bundle();
        params1.putString("Screen Name", "Product Listing Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(params1, getActivity(), "", "", "", "", "Product Listing Screen");

        mTracker.setScreenName("Product Listing Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
        // The trade partner name, change button and filter label all need a bound view and
        // resources, so they are only touched while the fragment is added.
        if (isAdded()) {
            tradePartnerName.setText(PreferenceUtil.getTradePartnerName(mActivity));
            if (tChangeTradePartner != null) {
                tChangeTradePartner.setEnabled(true);
            }
            count = getString(R.string.filtercount);
            int productFilterNumber = PreferenceUtil.getProductFilterNumber(mActivity);
            LogUtil.d(TAG, "num::" + productFilterNumber);
            // A stored count of zero leaves the label as it is, so a label set by the filter
            // receiver is not overwritten with the plain text here.
            if (productFilterNumber > 0) {
                updateUI(productFilterNumber);
            }
        }
        // Reloads all products in preference to the category. The category reload uses the current
        // categoryID, which may still carry the filter suffix added by the receiver.
        if (isAllProductApiCalled) {
            callGetAllProducts();
        } else if (isProductCategoryApiCalled) {
            productCategoryData(categoryID);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.d(TAG, "ON_BACK_ATTACH2");
        if (activity instanceof PLPActivity) {
            mActivity = (PLPActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application object is a CommerceApplication, which supplies the shared
        // analytics tracker used in onResume.
        CommerceApplication application = (CommerceApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Product Listing Screen");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Both receivers are registered on each view creation and removed in onDestroy. They are
        // registered on the host's local broadcast manager, so only broadcasts sent inside the app
        // reach them.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, new IntentFilter("product_filter"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(favouriteEventReciever, new IntentFilter("FAVOURITE_EVENT"));
        // Adds this fragment to the shared ObservableManager so that update can re-run
        // handleBundleData. onDestroyView removes it again.
        registerObserver();
        return inflater.inflate(R.layout.plp_layout, container, false);
    }

    private void registerObserver() {
        ObservableManager.getInstance().addObserver(this);
    }

    /**
     * Hides every load-more button and progress bar before a new filtered load. It does nothing
     * unless all six views have been bound by onActivityCreated, so a broadcast that arrives
     * earlier is ignored here.
     */
    final void hideViews() {
        if (loadMoreFilter != null && loadMoreCatalogue != null && loadMoreAll != null && progressBarBottom != null &&
                progressBarAll != null && progressBarFilter != null) {
            loadMoreFilter.setVisibility(View.GONE);
            loadMoreCatalogue.setVisibility(View.GONE);
            loadMoreAll.setVisibility(View.GONE);
            progressBarBottom.setVisibility(View.GONE);
            progressBarAll.setVisibility(View.GONE);
            progressBarFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a filtered PLPUsecase request for page filterCurrentPage. The page index is only reset
     * to 0 when mData exists, and productCount is always restarted so it counts the rows of this
     * response alone.
     */
    private void filterProductCategoryData(String productQueries) {

        showProgressDialog();
        if (mData != null) {
            mData.clear();
            filterCurrentPage = 0;
        }
        productCount = 0;

        PLPUsecase productCategoryUsecase = new PLPUsecase(new AppDataClientHybris.OnDataReceived<ProductResponse>() {
            @Override
            public void onDataSuccess(ProductResponse response) {
                // The callback can arrive after the fragment has left its activity. Returning here
                // keeps resources and views from being used without a host.
                if (null == getActivity()) {
                    return;
                }
                if (response.getProducts() != null) {
                    LogUtil.w(TAG, "FILTER_PLP_RESULTS_" + response.getProducts().size());
                    // Marks the variant state of each product. With two or more options both
                    // variants are available, and option 0 is selected when its container is
                    // "unit" (ignoring case), otherwise option 1. With exactly one option, onlyCU
                    // is true only for a "unit" container, and option 0 is selected either way.
                    for (int k = 0; k < response.getProducts().size(); k++) {
                        if (response.getProducts().get(k).getVariantOptions() != null) {
                            int variantOption = response.getProducts().get(k).getVariantOptions().size();
                            if (variantOption > 0) {
                                if (!(response.getProducts().get(k).getVariantOptions().size() < 2)) {
                                    response.getProducts().get(k).setBothCUDUAvailable(true);
                                    if (response.getProducts().get(k).getVariantOptions().
                                            get(0).getContainer().equalsIgnoreCase("unit")) {

                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    } else {

                                        response.getProducts().get(k).getVariantOptions().get(1).setSelected(true);
                                    }
                                } else {
                                    response.getProducts().get(k).setBothCUDUAvailable(false);
                                    if (response.getProducts().get(k).getVariantOptions().
                                            get(0).getContainer().equalsIgnoreCase("unit") &&
                                            response.getProducts().get(k).getVariantOptions() != null) {
                                        response.getProducts().get(k).setOnlyCU(true);
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    } else {
                                        response.getProducts().get(k).setOnlyCU(false);
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    }
                                }
                            }
                            // Favourites are only applied to products that have at least one
                            // variant. The product number is checked first and the product code is
                            // used when the number is missing or not found.
                            if (variantOption > 0) {
                                if (response.getProducts().get(k).getNumber() != null && favouritesMap.containsKey(response.getProducts().get(k).getNumber())) {
                                    response.getProducts().get(k).setFavourite(true);
                                } else if (favouritesMap.containsKey(response.getProducts().get(k).getCode())) {
                                    response.getProducts().get(k).setFavourite(true);
                                }
                            }

                        } else {
                            LogUtil.d(TAG, "VARIANTS ARE NOT AVAILABLE");
                        }

                        productCount++;
                    }

                    if (isAdded()) {
                        String productsText = String.format(getString(R.string.str_products), response.getPagination().getTotalResults());
                        productsCount.setText(productsText);
                        int totalPages = Integer.valueOf(response.getPagination().getTotalPages());
                        int currentPage = Integer.valueOf(response.getPagination().getCurrentPage());
                        // The server's page index is zero-based. With 3 total pages, page 0 or 1
                        // shows the button and page 2 does not. Nothing here hides the button, so
                        // it stays as the click handler left it.
                        if (currentPage != (totalPages - 1)) {
                            loadMoreFilter.setVisibility(View.VISIBLE);
                        }
                        hideProgressDialog();
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (isAdded()) {
                        String productsText = String.format(getString(R.string.str_products), 0);
                        productsCount.setText(productsText);
                    }
                    hideProgressDialog();
                }
            }

            @Override
            public void onDataFailure(String failureMessage) {
                LogUtil.e(TAG, failureMessage);
                hideProgressDialog();
                LogUtil.w(TAG, "FILTER_PLP_RESULTSFAILURE");
            }
        });
        // Sends the user's email, site, token, joined filter query, page index, page size,
        // language and trade partner id. The call returns before the response, so the
        // notifyDataSetChanged that follows redraws the just-cleared list.
        productCategoryUsecase.callAPIFilteredCategoryProducts(PreferenceUtil.getEmailPref(getActivity()), PreferenceUtil.getBaseSiteCode(getActivity()), PreferenceUtil.getHybrisToken(getActivity()), productQueries, filterCurrentPage, filterPageSize, getActivity(), PreferenceUtil.getLanguagesPref(getActivity()) ,String.valueOf(PreferenceUtil.getTradePartnerId(getActivity())));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * First step of the recommendations chain. It collects product codes from the recommendation
     * service, then getRecommendedProductsDetails fetches and shows them. Both an empty result and
     * a failure switch to the admin source.
     */
    private void getAllRecommendedProducts() {
        LogUtil.d(TAG, "getAllRecommendedProducts");
        isRecommendedFromAdmin = false;
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<List<RecommendedSifuModelNew>>() {

            @Override
            public void onDataSuccess(List<RecommendedSifuModelNew> recommendedSifuModels) {
                if (null == getActivity()) {
                    return;
                }
                    // Takes the first two non-empty recommendation codes in list order.
                    // List.toString brackets them and joins them with ", ", and both brackets are
                    // then removed, so ["A", "B"] becomes "A, B".
                    if (recommendedSifuModels != null && !recommendedSifuModels.isEmpty()) {
                        List<String> codes = new ArrayList<>();
                        int mRecommendedSifuSize = 0;
                        for (RecommendedSifuModelNew recommendedSifuModel : recommendedSifuModels) {
                            if (!recommendedSifuModel.getRecommendation().isEmpty()) {
                                if (mRecommendedSifuSize < 2) {
                                    codes.add(recommendedSifuModel.getRecommendation());
                                    mRecommendedSifuSize++;
                                }
                            }
                        }
                        String result = codes.toString().replace("[", "").replace("]", "");
                        getRecommendedProductsDetails(result);
                    } else {
                        getRecommendedProductsFromAdmin();
                    }

            }

            @Override
            public void onDataFailure(String failureMessage) {
                getRecommendedProductsFromAdmin();
            }
        });

        // No request is sent without a stored country code and default language, which leaves the
        // recommended row empty and does not try the admin source.
        if (!TextUtils.isEmpty(PreferenceUtil.getCountryCode(mActivity)) && !TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(mActivity))) {
            sifuApiInterface.getSifuRecommendedProducts(PreferenceUtil.getSifuToken(getActivity()), 5);

        }
    }

    /**
     * Fetches details for a comma-joined code list and shows at most the first two results in the
     * horizontal list.
     */
    private void getRecommendedProductsDetails(String productCodes) {
        LogUtil.d(TAG, "getRecommendedProductDetails");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<List<RecommendedSifuModel>>() {
            @Override
            public void onDataSuccess(List<RecommendedSifuModel> recommendedSifuModels) {
                if (null == getActivity()) {
                    return;
                }
                if (recommendedSifuModels != null && !recommendedSifuModels.isEmpty() && getActivity() != null) {
                    ArrayList<RecommendedSifuModel> arrayList = new ArrayList<>();
                    int mRecommendedSifuSize = 0;

                    for (RecommendedSifuModel recommendedModel : recommendedSifuModels) {
                        if (mRecommendedSifuSize < 2) {
                            mRecommendedSifuSize++;
                            arrayList.add(recommendedModel);
                        }
                    }
                    // Zeroes the prices of any unavailable items before binding. The recommended
                    // path of checkProductAvailability only changes prices, not availability
                    // flags.
                    if (isAdded()) {
                        checkProductAvailability(null, arrayList);
                        setSifuRecommendedProducts(arrayList);
                    }
                } else if (!isRecommendedFromAdmin) {
                    getRecommendedProductsFromAdmin();
                }
            }

            // A failed detail request leaves the recommended row as it was and tries no other
            // source.
            @Override
            public void onDataFailure(String failureMessage) {

            }
        });
        sifuApiInterface.getSifuRecommendedProductsDetails(getActivity(), PreferenceUtil.getSifuToken(getActivity()), PreferenceUtil.getCountryCode(getContext()), PreferenceUtil.getLanguagesPref(getContext()), productCodes);

    }

    /**
     * Second recommendations source. It takes the first two admin entries and sends their codes to
     * getRecommendedProductsDetails. An empty result or a failure leaves the row unchanged.
     */
    private void getRecommendedProductsFromAdmin() {
        isRecommendedFromAdmin = true;
        AdminPanelApiInterface appDataServer = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (null == getActivity()) {
                    return;
                }
                RecommendedModel mRecommendedModel = (RecommendedModel) data;
                if (mRecommendedModel != null && !mRecommendedModel.getData().isEmpty() && getActivity() != null) {
                    List<RecommendedModel.RecommendedData> mRecommendedList = mRecommendedModel.getData();
                    ArrayList<String> arrayList = new ArrayList<>();
                    int mRecommendedListSize = 0;

                    for (RecommendedModel.RecommendedData recommendedModel : mRecommendedList) {

                        // The counter stops after two entries even though the loop goes on.
                        // Countries for which isDACHCountry is true send the product's CU EAN
                        // code; all others send its product code.
                        if (mRecommendedList != null && !mRecommendedList.isEmpty() && mRecommendedListSize < 2) {
                            mRecommendedListSize++;
                            if (!CountryUtils.isDACHCountry(getActivity())) {
                                arrayList.add(recommendedModel.getProductCode());
                            } else {
                                arrayList.add(recommendedModel.getProductCuEanCode());
                            }
                        }
                    }
                    // Joined the same way as in getAllRecommendedProducts, so two codes "A" and
                    // "B" are sent as "A, B".
                    String result = arrayList.toString().replace("[", "")
                            .replace("]", "");
                    getRecommendedProductsDetails(result);
                }

            }

            @Override
            public void onDataFailure(String failureMessage) {
            }
        });
        appDataServer.getRecommenedList();
    }

    /**
     * Builds a new horizontal layout manager and adapter on each call, so each response replaces
     * the previous recommended list.
     */
    private void setSifuRecommendedProducts(ArrayList<RecommendedSifuModel> arrayList) {
        recommendedRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        RecommendedProductsAdapter sifuRecommendedProductsAdapter = new RecommendedProductsAdapter(mActivity, arrayList, true);
        recommendedRecyclerView.setAdapter(sifuRecommendedProductsAdapter);

    }

    /**
     * Binds every view, builds the list and adapter, and wires the click handlers. It then calls
     * handleBundleData, which starts the first load. That call has to come last because the
     * loaders use the views, mData and mAdapter set up above.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        nestedScrollView = getView().findViewById(R.id.plp_nestedScrollView);
        error_promo_cat = getView().findViewById(R.id.error_promo_cat);
        nestedScrollView.setSmoothScrollingEnabled(true);
        // A placeholder listener. For guests, handleBundleData replaces it with one that adjusts
        // the bottom margin around the guest banner.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                });

        RelativeLayout tradePartnerLayout = getView().findViewById(R.id.tradePartnerMainLayout);
        recyclerView = getView().findViewById(R.id.recycler_view);
        btnProductFilter = getView().findViewById(R.id.btn_product_filter);
        pricingLayout = getView().findViewById(R.id.personal_pricing_layout);
        guestUserLayout = getView().findViewById(R.id.guest_user_layout);
        recyclerView.setNestedScrollingEnabled(true);
        guestUserLayout = getView().findViewById(R.id.guest_user_layout);
        guestUserLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), FirstTutorialActivity.class)));
        nestedScrollView.setVisibility(View.VISIBLE);
        error_promo_cat.setVisibility(View.GONE);

        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guestUserLayout.setVisibility(View.VISIBLE);
        } else {
            guestUserLayout.setVisibility(View.GONE);
        }
        // A logged-in user with a missing tax number gets the pricing banner. The list gets a
        // 150-pixel bottom margin so its last rows are not hidden behind it. onActivityResult
        // removes the margin once result code 200 comes back.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty() && AppUtils.isTaxNumberMissing(getActivity())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 150);
            nestedScrollView.setLayoutParams(layoutParams);
            pricingLayout.setVisibility(View.VISIBLE);
        } else {
            pricingLayout.setVisibility(View.GONE);
        }


        productsCount = getView().findViewById(R.id.products_Count);

        // Favourites are stored as JSON. Gson turns them into a String-to-Boolean map through the
        // TypeToken, and the map is shared with the adapter just below.
        if (PreferenceUtil.getFavouriteMap(getActivity()) != null && !PreferenceUtil.getFavouriteMap(getActivity()).isEmpty()) {
            Type type = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(getActivity()), type);
        }

        mData = new ArrayList<ProductResponseSifu>();
        mAdapter = new PLPageAdapter(mActivity, mData, favouritesMap);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Nested scrolling is turned off so the NestedScrollView, not the RecyclerView, does the
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // Reusing the same view holder for a changed row lets an in-place update, such as a
        // favourite toggle, rebind that holder instead of cross-fading a second copy.
        DefaultItemAnimator animator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        };
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(mAdapter);
        recommendedRecyclerView = getView().findViewById(R.id.recycler_view_recc_pl);
        categoryTitle = getView().findViewById(R.id.category_title);
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(mActivity.getString(R.string.please_wait));
        // The dialog can be cancelled by the user. This only dismisses it and does not stop the
        // request, whose callback still updates the list.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadMoreCatalogue = getView().findViewById(R.id.loadMoreCatalogue);
        progressBarBottom = getView().findViewById(R.id.progressbarBottom);
        loadMoreAll = getView().findViewById(R.id.loadMoreCatalogue2);
        progressBarAll = getView().findViewById(R.id.progressbarBottom2);

        loadMoreFilter = getView().findViewById(R.id.loadMorefilter);
        progressBarFilter = getView().findViewById(R.id.progressbarfilter);

        lytRecommended = getView().findViewById(R.id.lyt_recommended);
        tChangeTradePartner = getView().findViewById(R.id.t_change_tradepartner);
        tradePartnerName = getView().findViewById(R.id.trade_partner_name_plp);

        tradePartnerName.setText(PreferenceUtil.getTradePartnerName(mActivity));

        // The trade partner bar appears only for logged-in users who are not direct operators.
        if (!PreferenceUtil.isDirectOperator(getActivity()) && !PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            tradePartnerLayout.setVisibility(View.VISIBLE);
        } else {

            tradePartnerLayout.setVisibility(View.GONE);
        }

        pricingLayout.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), BusinessDialogActivity.class), 200));
        // Each load-more button hides itself before requesting the next page, so it cannot be
        // tapped again until the response decides whether to show it.
        loadMoreFilter.setOnClickListener(view -> {
            loadMoreFilter.setVisibility(View.GONE);
            loadMoreFilterData();
        });

        loadMoreCatalogue.setOnClickListener(view -> {
            loadMoreCatalogue.setVisibility(View.GONE);
            loadMoreCategoryData();
        });
        loadMoreAll.setOnClickListener(view -> {
            loadMoreAll.setVisibility(View.GONE);
            loadMoreData();
        });
        // Logged-in users open TradePartnerActivity with the FROM_PLP marker and a change-default
        // action. Guests open the anonymous trade partner screen. Its request code makes
        // onActivityResult reload the list whatever result comes back.
        tChangeTradePartner.setOnClickListener(v -> {
            if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                Intent intent = new Intent(getActivity(), TradePartnerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NavFromPLP", "FROM_PLP");
                intent.setAction("ACTION_CHANGE_DEFAULT");
                intent.putExtra("PLP_TO_TP_BUNDLE", bundle);
                startActivityForResult(intent, 242424);
            } else {
                startActivityForResult(new Intent(getActivity(), TradePartnerAnonymousActivity.class), 7777777);
            }
        });

        // Opens the filter screen over this one with the current category and keyword model,
        // preferring the all-products response. It is added to the back stack, so Back returns to
        // this list. Before any response has arrived the tap does nothing.
        btnProductFilter.setOnClickListener(view -> {
            if (productResponseSifuMainAllProducts == null && productResponseSifuMainSubCategories == null) {
                return;
            }
            ProductFilterFragment productFilterFragment = new ProductFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CATEGORY", categoryID);
            if (productResponseSifuMainAllProducts != null) {
                bundle.putSerializable("Bean", productResponseSifuMainAllProducts.getKeywordModel());
            } else {
                bundle.putSerializable("Bean", productResponseSifuMainSubCategories.getKeywordModel());
            }

            productFilterFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.frame_recipe_lister, productFilterFragment).addToBackStack(null).commit();
            mActivity.overridePendingTransition(R.anim.move_right, R.anim.move_left);
        });

        handleBundleData();

    }

    /**
     * Chooses the mode from the arguments and starts its first load. It runs from
     * onActivityCreated and again from update on a refresh request. An "all_cat" bundle selects
     * all products, optionally with the recommended row behind feature flag "11". Otherwise a
     * SUB_CATEGORY_ID selects a category load, skipped when that id is "1".
     */
    private void handleBundleData() {
        isAllProduct = false;
        if (getArguments().getBundle("all_cat") != null) {
            isAllProduct = true;
            if (PreferenceUtil.isFeatureEnabled(getActivity(), "11")) {
                lytRecommended.setVisibility(View.VISIBLE);
                getAllRecommendedProducts();
            } else {
                lytRecommended.setVisibility(View.GONE);
            }
            callGetAllProducts();
            ProductUtils.save_Track_Screen_Info("Product Listing Screen", getActivity());

        } else if (getArguments().get("SUB_CATEGORY_ID") != null) {
            lytRecommended.setVisibility(View.GONE);
            recommendedRecyclerView.setVisibility(View.GONE);
            loadMoreCatalogue.setVisibility(View.GONE);
            categoryID = (String) getArguments().get("SUB_CATEGORY_ID");
            // "last_activity" is the promotion flag; "CATEGORY_NAME" is the fallback title.
            String isLastMainCategoryPageType = (String) getArguments().get("last_activity");
            // Sets isLastPagePromo, which only controls whether the promotion error text replaces
            // the list when the category returns no products.
            if (isLastMainCategoryPageType != null && isLastMainCategoryPageType.equalsIgnoreCase("PROMOTION")) {
                isLastPagePromo = true;
            } else {
                isLastPagePromo = false;
            }
            categoryName = (String) getArguments().get("CATEGORY_NAME");
            subCategoryName = (String) getArguments().get("SUB_CATEGORY_NAME");
            subCategoryErrorPromotion = (String) getArguments().get("SUB_CATEGORY_ERROR_PROMOTION");
            if (categoryID != null) {
                if (!categoryID.equals("1")) {
                    productCategoryData(categoryID);
                }
            }
        }
        // For guests, the listener below adds or removes the guest banner's height as a bottom
        // margin on the scroll view.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            if (nestedScrollView != null && nestedScrollView.getVisibility() == View.VISIBLE) {
                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                        (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                            View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);

                            // diff is how many pixels of content remain below the visible area.
                            // For example, with content ending at 2000, a view height of 800 and
                            // scrollY 1200, diff is 0.
                            int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                                    .getScrollY()));

                            int height = guestUserLayout.getHeight();
                            // At the very bottom the margin becomes the banner height, for example
                            // 120, so the last rows can be seen above the banner. Once 120 or more
                            // pixels are left below, the margin goes back to 0. Between those two
                            // points the margin is left as it is, so it does not flicker.
                            if (diff == 0) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
                                layoutParams.setMargins(0, 0, 0, height);
                                nestedScrollView.setLayoutParams(layoutParams);
                            } else if (diff >= height) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
                                layoutParams.setMargins(0, 0, 0, 0);
                                nestedScrollView.setLayoutParams(layoutParams);
                            }

                            // if diff is zero, then the bottom has been reached
                        });
            }
            guestUserLayout.setVisibility(View.VISIBLE);
        } else {
            guestUserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the first category page (offset 0) with page size 10, applying filterOption. Before
     * onActivityCreated, mData is null and only the dialog is hidden.
     */
    final void productCategoryData(String categoryId) {
        skip = 0;
        showProgressDialog();
        productCount = 0;

        // The flags are only set when a request is actually sent, so a call before the list exists
        // does not change what onResume reloads.
        if (mData != null) {
            isProductCategoryApiCalled = true;
            isAllProductApiCalled = false;
            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
                @Override
                public void onDataSuccess(ProductResponseSifuMain productResponseSifuMain) {
                    if (null == getActivity()) {
                        return;
                    }
                    hideProgressDialog();
                    // Kept so the filter button can pass this response's keyword model to the
                    // filter screen.
                    productResponseSifuMainSubCategories = productResponseSifuMain;
                    // A category response with no categories is not shown. callGetAllProducts
                    // replaces the list with all products instead.
                    if (!productResponseSifuMain.getKeywordModel().getCategories().isEmpty()) {
                        updateViewForProductListerPage(productResponseSifuMain, false);
                    } else {
                        callGetAllProducts();
                    }
                    // Title precedence: the sub-category name, then the category name, then the
                    // all-products label.
                    if (!TextUtils.isEmpty(subCategoryName)) {
                        categoryTitle.setText(subCategoryName.toUpperCase());
                    } else if (!TextUtils.isEmpty(categoryName)) {
                        categoryTitle.setText(categoryName.toUpperCase());
                    } else {
                        categoryTitle.setText(getString(R.string.all_products));
                    }
                    // On a promotion page with no product list, the list is swapped for the
                    // promotion error text, filled in with the SUB_CATEGORY_ERROR_PROMOTION
                    // argument.
                    if (isLastPagePromo && productResponseSifuMain.getProductList() == null) {
                        error_promo_cat.setText(getResources().getString(R.string.error_cat_sub_promo, subCategoryErrorPromotion));
                        nestedScrollView.setVisibility(View.GONE);
                        error_promo_cat.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDataFailure(String failureMessage) {
                    hideProgressDialog();
                    // On failure the error text appears only on promotion pages. Other pages keep
                    // their previous rows.
                    if (isLastPagePromo) {
                        error_promo_cat.setText(getResources().getString(R.string.error_cat_sub_promo, subCategoryErrorPromotion));
                        nestedScrollView.setVisibility(View.GONE);
                        error_promo_cat.setVisibility(View.VISIBLE);
                    }

                }
            });


            sifuApiInterface.getAllProductsSIFUSubCategoryDACH(PreferenceUtil.getCountryCode(getActivity()),
                    PreferenceUtil.getLanguagesPref(getActivity()),
                    categoryId, skip, 10, CountryUtils.isDACHCountry(getActivity()), filterOption, PreferenceUtil.getTradePartnerId(getActivity()),
                    PreferenceUtil.getChildTradePartnerId(getActivity()));
            // Runs as soon as the request is sent, before the response, so it redraws the rows
            // already in mData.
            mAdapter.notifyDataSetChanged();
        } else {
            hideProgressDialog();
        }
    }

    /**
     * Refreshes the stored unavailable-product list and selling packaging types for the current
     * country and trade partner. checkProductAvailability reads that list back from preferences on
     * later loads.
     */
    private void callDuFilterapi() {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<TradePartnerModel>() {
            @Override
            public void onDataSuccess(TradePartnerModel response) {
                // The old list is cleared only after a response arrives, so a failed request keeps
                // the previous list in use.
                PreferenceUtil.clearUnavailableList(getContext());
                if(response != null){
                    // A missing product list is stored as an empty list, and a missing packaging
                    // type as an empty string, so earlier values do not carry over.
                    if(response.getUnavailableProductNumbers() != null){
                        PreferenceUtil.setUnavailableProductList(getContext(), response.getUnavailableProductNumbers());
                    }
                    else {
                        PreferenceUtil.setUnavailableProductList(getContext(), new ArrayList<>());
                    }
                    if(!TextUtils.isEmpty(response.getSellingPackagingTypes())){
                        PreferenceUtil.setSellingPackagingTypes(getContext(),response.getSellingPackagingTypes());
                    }
                    else {
                        PreferenceUtil.setSellingPackagingTypes(getContext(),"");

                    }
                }

            }

            @Override
            public void onDataFailure(String failureMessage) {
                hideProgressDialog();

            }
        });
        sifuApiInterface.getTpUnavailabledetails(PreferenceUtil.getCountryCode(getActivity()).toUpperCase(),
                PreferenceUtil.getLanguagesPref(getActivity()), PreferenceUtil.getTradePartnerId(getActivity()),
                PreferenceUtil.getChildTradePartnerId(getActivity()));


    }

    /**
     * Replaces the list with the all-products result at offset 0, page size 10, with no
     * category.
     */
    final void callGetAllProducts() {
        skip = 0;
        // Cleared here while isAllProductApiCalled is only set on success, so onResume does not
        // repeat a category load after the user has switched to all products.
        isProductCategoryApiCalled = false;
        showProgressDialog();
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain productResponseSifuMainA) {
                hideProgressDialog();
                if (null == getActivity()) {
                    return;
                }
                if (productResponseSifuMainA != null) {
                        // updateAllProductSifu clears and refills the list before this response is
                        // kept for the filter button.
                        updateAllProductSifu(productResponseSifuMainA);
                        productResponseSifuMainAllProducts = productResponseSifuMainA;

                    isAllProductApiCalled = true;

                }
            }

            @Override
            public void onDataFailure(String failureMessage) {

                hideProgressDialog();
            }
        });

        sifuApiInterface.getAllProductsSIFUSubCategoryforFilter(PreferenceUtil.getCountryCode(getActivity()).toUpperCase(),
                PreferenceUtil.getLanguagesPref(getActivity()), "",
                skip, 10, true, CountryUtils.isDACHCountry(getActivity()), PreferenceUtil.getTradePartnerId(getActivity()), PreferenceUtil.getChildTradePartnerId(getActivity()));
    }

    /**
     * Uses the unavailable codes stored by callDuFilterapi. When the array is given, a match on
     * the product number marks both variants unavailable at price 0. Otherwise a match on the CU
     * EAN code affects only the CU variant, or a match on the DU EAN code only the DU variant. The
     * first match wins. When the array is null, the recommended list is checked the same way, but
     * only its prices are set to 0.
     */
    private void checkProductAvailability(ProductResponseSifu[] productResponse, ArrayList<RecommendedSifuModel> productResponseRecommd){
        Type type = new TypeToken<List<String>>(){}.getType();
        List<String> unavailableList = new Gson().fromJson(PreferenceUtil.getUnavailableProductList(getContext()),type);
        if(productResponse!=null){
            for (ProductResponseSifu productResponseSifu : productResponse) {
                if(unavailableList.contains(productResponseSifu.getProductNumbers())){
                    productResponseSifu.setCuAvailable(false);
                    productResponseSifu.setCuPriceInCents(0.00f);
                    productResponseSifu.setDuAvailable(false);
                    productResponseSifu.setDuPriceInCents(0.00f);
                }
                else if(unavailableList.contains(productResponseSifu.getCuEanCode())){
                    productResponseSifu.setCuAvailable(false);
                    productResponseSifu.setCuPriceInCents(0.00f);

                }
                else if(unavailableList.contains(productResponseSifu.getDuEanCode())){
                    productResponseSifu.setDuAvailable(false);
                    productResponseSifu.setDuPriceInCents(0.00f);

                }
            }
        }
        else {
            for (RecommendedSifuModel recommendedSifuModel : productResponseRecommd) {

                if(unavailableList.contains(recommendedSifuModel.getProductNumbers())){
                    recommendedSifuModel.setCuPriceInCents(0);
                    recommendedSifuModel.setDuPriceInCents(0);
                }
                else if(unavailableList.contains(recommendedSifuModel.getCuEanCode())){
                    recommendedSifuModel.setCuPriceInCents(0);

                }
                else if(unavailableList.contains(recommendedSifuModel.getDuEanCode())){
                    recommendedSifuModel.setDuPriceInCents(0);

                }
            }
        }
    }

    /**
     * Puts a category response into the list. A first page clears mData and a load-more page
     * (isLoadMoreFlag true) appends to it. It also sets the title, the count text, the load-more
     * button and whether the filter button is enabled.
     */
    private void updateViewForProductListerPage(ProductResponseSifuMain productResponseSifuMain, boolean isLoadMoreFlag) {
        if (mData != null && !isLoadMoreFlag) {
            mData.clear();
        }
        if (productResponseSifuMain != null && productResponseSifuMain.getProductList() != null) {

            LogUtil.w(TAG, "PLP_RESULTS" + productResponseSifuMain.getFound());
            if (!TextUtils.isEmpty(subCategoryName)) {
                categoryTitle.setText(subCategoryName.toUpperCase());
            } else if (!TextUtils.isEmpty(categoryName)) {
                categoryTitle.setText(categoryName.toUpperCase());
            } else {
                categoryTitle.setText(getString(R.string.all_products));
            }
            ProductResponseSifu[] sifuList = productResponseSifuMain.getProductList();
            // Picks the variant each row shows first. CU is chosen when it is available, has a
            // non-zero price and a non-empty EAN code. Otherwise DU is chosen under the same
            // tests, and otherwise neither. For example, CU unavailable and DU available at 250
            // with EAN "x" selects DU.
            for (int i = 0; i < sifuList.length; i++) {
                if (sifuList[i].isCuAvailable() && sifuList[i].getCuPriceInCents() != 0f && sifuList[i].getCuEanCode() != null &&
                        !sifuList[i].getCuEanCode().isEmpty()) {
                    sifuList[i].setCuSelected(true);
                    sifuList[i].setDuSelected(false);

                } else if (sifuList[i].isDuAvailable() && sifuList[i].getDuPriceInCents() != 0f && sifuList[i].getDuEanCode() != null &&
                        !sifuList[i].getDuEanCode().isEmpty()) {
                    sifuList[i].setDuSelected(true);
                    sifuList[i].setCuSelected(false);
                } else {
                    sifuList[i].setDuSelected(false);
                    sifuList[i].setCuSelected(false);

                }
                if (mData != null) {
                    mData.add(sifuList[i]);
                    hideProgressDialog();
                }

                if (sifuList[i].getProductNumbers() != null && favouritesMap.containsKey(sifuList[i].getProductNumbers())) {
                    sifuList[i].setFavorite(true);
                }

            }
            // Runs after the selection loop, so the selection above uses the server's availability
            // and prices, and the unavailable list then changes those rows.
            checkProductAvailability(sifuList,null);

            if (isAdded()) {
                String productsText = String.format(getString(R.string.str_products), Integer.parseInt(productResponseSifuMain.getFound()));
                productsCount.setText(productsText);
                float totalProducts = Float.parseFloat(productResponseSifuMain.getFound());
                // found must be a numeric string. The button hides once the rows shown equal the
                // total. For example, with found "23", 10 rows show it, 20 still show it, and 23
                // hide it.
                if ((mData.size()) == Integer.parseInt(productResponseSifuMain.getFound())) {
                    loadMoreCatalogue.setVisibility(View.GONE);
                    hideProgressDialog();
                } else {
                    loadMoreCatalogue.setVisibility(View.VISIBLE);
                }
                // The filter button is enabled only when the response has brands or keywords to
                // filter on. When disabled it is dimmed to 40% opacity.
                if (productResponseSifuMain.getKeywordModel().getBrands().size() > 0 || productResponseSifuMain.getKeywordModel().getKeywords().size() > 0) {

                    btnProductFilter.setEnabled(true);
                    btnProductFilter.setAlpha(1.0f);
                } else {

                    btnProductFilter.setEnabled(false);
                    btnProductFilter.setAlpha(0.4f);
                }

            }

        } else {
            hideProgressDialog();
            if (isAdded()) {
                String productsText = String.format(mActivity.getString(R.string.str_products), productCount);
                productsCount.setText(productsText);
                // With no products, the filter button is disabled only when no product filter is
                // active, so an active filter can still be changed or cleared.
                if(TextUtils.isEmpty(productFilterString)){
                    btnProductFilter.setEnabled(false);
                    btnProductFilter.setAlpha(0.4f);

                }
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the facets in their original order, leaving out the four named internal facets. The
     * names are matched ignoring case.
     */
    private List<Facets> getFilterFaceltsList(List<Facets> models) {
        List<Facets> list_facets = new ArrayList<>();
        for (Facets facets : models) {
            String name = facets.getName();
            LogUtil.d("FACET-NAME", "Name:" + name);
            if (!(name.equalsIgnoreCase("Can only buy DU") ||
                    name.equalsIgnoreCase("doubleLoyalty") ||
                    name.equalsIgnoreCase("ean") || name.equalsIgnoreCase("hasTwoVariants"))) {
                list_facets.add(facets);
            }
        }
        return list_facets;
    }

    /**
     * Puts an all-products first page into the list. It always clears mData first, and uses the
     * same variant choice, favourites and availability steps as updateViewForProductListerPage,
     * with the loadMoreAll button instead.
     */
    private void updateAllProductSifu(ProductResponseSifuMain productResponseSifu) {

        mData.clear();
        if (productResponseSifu != null && productResponseSifu.getProductList() != null) {
            LogUtil.i(TAG, "PRODUCTS COUNT IN ALL:" + productResponseSifu.getFound());
            if (categoryTitle != null) {
                categoryTitle.setText(getString(R.string.all_products));
            }
            ProductResponseSifu[] productResponseSifu1 = productResponseSifu.getProductList();
            for (int i = 0; i < productResponseSifu1.length; i++) {
                if (productResponseSifu1[i].isCuAvailable() && productResponseSifu1[i].getCuPriceInCents() != 0f && productResponseSifu1[i].getCuEanCode() != null &&
                        !productResponseSifu1[i].getCuEanCode().isEmpty()) {
                    productResponseSifu1[i].setCuSelected(true);
                    productResponseSifu1[i].setDuSelected(false);

                } else if (productResponseSifu1[i].isDuAvailable() && productResponseSifu1[i].getDuPriceInCents() != 0f && productResponseSifu1[i].getDuEanCode() != null &&
                        !productResponseSifu1[i].getDuEanCode().isEmpty()) {
                    productResponseSifu1[i].setDuSelected(true);
                    productResponseSifu1[i].setCuSelected(false);
                } else {
                    productResponseSifu1[i].setDuSelected(false);
                    productResponseSifu1[i].setCuSelected(false);
                }
                if (mData != null) {
                    mData.add(productResponseSifu1[i]);
                    hideProgressDialog();
                }

                if (productResponseSifu1[i].getProductNumbers() != null && favouritesMap.containsKey(productResponseSifu1[i].getProductNumbers())) {
                    productResponseSifu1[i].setFavorite(true);
                }

            }
            checkProductAvailability(productResponseSifu1,null);
            if (isAdded()) {
                String productsText = String.format(getString(R.string.str_products), Integer.parseInt(productResponseSifu.getFound()));
                productsCount.setText(productsText);
                int pageSize = Integer.parseInt(productResponseSifu.getFound()) / 10;
                // Same rule as the category path: for example, 10 of 23 rows shows loadMoreAll and
                // 23 of 23 hides it.
                if ((mData.size()) == Integer.parseInt(productResponseSifu.getFound())) {

                    loadMoreAll.setVisibility(View.GONE);
                } else {

                    loadMoreAll.setVisibility(View.VISIBLE);
                }
                if (productResponseSifu.getKeywordModel().getBrands().size() > 0 || productResponseSifu.getKeywordModel().getKeywords().size() > 0) {

                    btnProductFilter.setEnabled(true);
                    btnProductFilter.setAlpha(1.0f);
                } else {

                    btnProductFilter.setEnabled(false);
                    btnProductFilter.setAlpha(0.4f);
                }

            }

        } else {
            hideProgressDialog();
            if (isAdded()) {
                String productsText = String.format(getString(R.string.str_products), productCount);
                productsCount.setText(productsText);
                btnProductFilter.setEnabled(false);
                btnProductFilter.setAlpha(0.4f);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the dialog only when it is not already visible and the host is not finishing, so
     * repeated calls from nested loads show it once.
     */
    private void showProgressDialog() {
        if (!mProgressDialog.isShowing() && !mActivity.isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Dismisses only a visible dialog, so the several hide calls inside each response loop have no
     * further effect.
     */
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Handles the "product_filter" broadcast sent when filters change. It resets the load-more
     * controls and label and rebuilds categoryID from the arguments, then reloads either the plain
     * list or the filtered one.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null && intent.getAction().equals("product_filter")) {
                int productFilterNumber = intent.getIntExtra("filter_num", 0);
                hideViews();
                updateUI(productFilterNumber);
                categoryID = (String) getArguments().get("SUB_CATEGORY_ID");

                // With no stored filters, filterOption is emptied and the plain list reloads. In
                // all-products mode categoryID is "", which goes through productCategoryData and
                // falls back to all products when the response has no categories. When there is no
                // category at all, the list is cleared and all products are loaded.
                if (PreferenceUtil.getProductFilterNumber(mActivity) == 0) {
                    filterOption = "";
                    if (isAllProduct) {
                        categoryID = "";
                    }
                    if (categoryID != null) {
                        productCategoryData(categoryID);
                    } else {
                        if (mData != null) {
                            mData.clear();
                        }
                        callGetAllProducts();
                    }

                } else {
                    // In all-products mode the filter suffix is built on an empty categoryID, so
                    // categoryID ends up as the category entries alone.
                    if (isAllProduct) {
                        categoryID = "";
                    }
                    // Each selected category entry has every ":relevance" removed and is appended
                    // directly after categoryID (reset above to the list's own SUB_CATEGORY_ID), with
                    // no separator. Example: categoryID "C" with entries
                    // "x:relevance" and "y" gives "Cxy".
                    List<String> productName = PreferenceUtil.loadFilterProductSlugifiedNames(mActivity);
                    List<String> categoryName = PreferenceUtil.loadFilterCategorySubCateogry(mActivity);
                    if (categoryName != null && !categoryName.isEmpty()) {
                        StringBuilder builder = new StringBuilder(100);
                        builder.append(categoryID);
                        for (int i = 0; i < categoryName.size(); i++) {
                            if (i == categoryName.size() - 1) {
                                builder.append(categoryName.get(i).replace(":relevance", ""));
                            } else {
                                builder.append(categoryName.get(i).replace(":relevance", ""));
                            }
                        }
                        categoryID = builder.toString();
                    }
                    // Product filter entries are joined the same way into productFilterString,
                    // which becomes filterOption. With none, it is empty.
                    if (productName != null && !productName.isEmpty()) {
                        StringBuilder builder = new StringBuilder(100);
                        for (int i = 0; i < productName.size(); i++) {
                            if (i == productName.size() - 1) {
                                builder.append(productName.get(i).replace(":relevance", ""));
                            } else {
                                builder.append(productName.get(i).replace(":relevance", ""));
                            }
                        }
                        LogUtil.d(TAG, "productQueries--->" + builder.toString());
                        productFilterString = builder.toString();
                    } else {
                        productFilterString = "";
                    }
                    if (getActivity() != null) {
                        // Posts the reload to the UI thread. When both the category and the
                        // product filter are empty, all products are loaded; otherwise the
                        // category request runs with the product filter as filterOption.
                        getActivity().runOnUiThread(() -> {
                            LogUtil.d(TAG, "productQueries--->FILTER_INSIDE_UI_THREAD");
                            if (TextUtils.isEmpty(productFilterString) && TextUtils.isEmpty(categoryID)) {
                                filterOption = "";
                                if (mData != null) {
                                    mData.clear();
                                }
                                callGetAllProducts();
                            } else {
                                filterOption = productFilterString;
                                productCategoryData(categoryID);
                            }

                        });
                    }
                }
            } else if (intent.getAction() != null && intent.getAction().equals("finish_login_activity")) {
                // Hides the guest banner once a user id has been stored.
                if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                    guestUserLayout.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Updates one row when a product's favourite state changes elsewhere, then reloads the whole
     * map from preferences. The reload creates a new map object, so it is passed to the adapter
     * again, and later loads mark favourites from the same map.
     */
    BroadcastReceiver favouriteEventReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() == null) {
                return;

            }

            if (intent.getAction() != null && intent.getAction().equals("FAVOURITE_EVENT")) {
                String productCode = intent.getStringExtra("key_product_code");
                boolean isFav = intent.getBooleanExtra("PRODCUT_FAV", false);
                mAdapter.updateAdapterForFavourite(productCode, isFav);
                if (PreferenceUtil.getFavouriteMap(getActivity()) != null && !PreferenceUtil.getFavouriteMap(getActivity()).isEmpty()) {
                    Type type = new TypeToken<HashMap<String, Boolean>>() {
                    }.getType();
                    favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(getActivity()), type);
                }
                if (favouritesMap != null && mAdapter != null) {
                    mAdapter.setFavoriteMap(favouritesMap);
                }
            }
        }
    };

    /**
     * Unregisters both receivers and clears the stored product filters, so the next product list
     * starts without filters. The clear only runs when mActivity was set.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(favouriteEventReciever);
        super.onDestroy();
        if (mActivity != null) {
            LogUtil.d("********CLEARFILTER*******", "onDestroy----PLP");
            PreferenceUtil.clearAllProductsFilters(mActivity);
        }

    }

    /**
     * Loads the next all-products page. skip advances by 10 and the new rows are appended without
     * clearing. currentPage only counts the pages requested. The title is always set to the
     * all-products label.
     */
    private void loadMoreData() {
        showProgressDialog();
        currentPage++;
        skip = skip + 10;
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain productResponseSifuMain) {

                // The progress bars are hidden before the detached check, so none is left spinning
                // even when the result is dropped.
                hideProgressDialog();
                progressBarBottom.setVisibility(View.GONE);
                progressBarFilter.setVisibility(View.GONE);
                progressBarAll.setVisibility(View.GONE);
                if (null == getActivity()) {
                    return;
                }
                if (productResponseSifuMain != null) {
                    if (productResponseSifuMain != null && productResponseSifuMain.getProductList() != null) {
                        LogUtil.i(TAG, "PRODUCTS COUNT IN ALL:" + productResponseSifuMain.getFound());

                        categoryTitle.setText(getString(R.string.all_products));

                        ProductResponseSifu[] productResponseSifu = productResponseSifuMain.getProductList();
                        for (int i = 0; i < productResponseSifu.length; i++) {
                            if (productResponseSifu[i].isCuAvailable() && productResponseSifu[i].getCuPriceInCents() != 0f && productResponseSifu[i].getCuEanCode() != null &&
                                    !productResponseSifu[i].getCuEanCode().isEmpty()) {
                                productResponseSifu[i].setCuSelected(true);
                                productResponseSifu[i].setDuSelected(false);

                            } else if (productResponseSifu[i].isDuAvailable() && productResponseSifu[i].getDuPriceInCents() != 0f && productResponseSifu[i].getDuEanCode() != null &&
                                    !productResponseSifu[i].getDuEanCode().isEmpty()) {
                                productResponseSifu[i].setDuSelected(true);
                                productResponseSifu[i].setCuSelected(false);
                            } else {
                                productResponseSifu[i].setDuSelected(false);
                                productResponseSifu[i].setCuSelected(false);

                            }
                            if (mData != null) {
                                mData.add(productResponseSifu[i]);
                                hideProgressDialog();
                            }

                            if (productResponseSifu[i].getProductNumbers() != null && favouritesMap.containsKey(productResponseSifu[i].getProductNumbers())) {
                                productResponseSifu[i].setFavorite(true);
                            }

                        }
                        checkProductAvailability(productResponseSifu,null);
                        if (isAdded()) {
                            String productsText = String.format(getString(R.string.str_products), Integer.parseInt(productResponseSifuMain.getFound()));
                            productsCount.setText(productsText);
                            int pageSize = Integer.parseInt(productResponseSifuMain.getFound()) / 10;
                            // The same rule as the first page: loadMoreAll stays visible until
                            // mData holds all found products.
                            if ((mData.size()) == Integer.parseInt(productResponseSifuMain.getFound())) {

                                loadMoreAll.setVisibility(View.GONE);
                            } else {

                                loadMoreAll.setVisibility(View.VISIBLE);
                            }
                            if (productResponseSifuMain.getKeywordModel().getBrands().size() > 0 || productResponseSifuMain.getKeywordModel().getKeywords().size() > 0) {

                                btnProductFilter.setEnabled(true);
                                btnProductFilter.setAlpha(1.0f);
                            } else {

                                btnProductFilter.setEnabled(false);
                                btnProductFilter.setAlpha(0.4f);
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        hideProgressDialog();
                        if (isAdded()) {
                            String productsText = String.format(getString(R.string.str_products), productCount);
                            productsCount.setText(productsText);
                            btnProductFilter.setEnabled(false);
                            btnProductFilter.setAlpha(0.4f);
                        }
                    }

                }
            }

            // A failed page keeps the rows already shown. skip has already moved on, so the next
            // tap asks for the page after the one that failed.
            @Override
            public void onDataFailure(String failureMessage) {
                hideProgressDialog();
                progressBarBottom.setVisibility(View.GONE);
                progressBarFilter.setVisibility(View.GONE);
                progressBarAll.setVisibility(View.GONE);
            }
        });

        sifuApiInterface.getAllProductsSIFUSubCategoryforFilter(PreferenceUtil.getCountryCode(getActivity()).toUpperCase(),
                PreferenceUtil.getLanguagesPref(getActivity()), "",
                skip, 10, true, CountryUtils.isDACHCountry(getActivity()), PreferenceUtil.getTradePartnerId(getActivity()),
                PreferenceUtil.getChildTradePartnerId(getActivity()));
    }

    /**
     * Loads the next category page at skip plus 10 using the current categoryID and filterOption,
     * so active filters carry over. productCount is set to 10 before the request.
     */
    private void loadMoreCategoryData() {
        showProgressDialog();
        productCount = 10;
        skip = skip + 10;
        if (mData != null) {
            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
                @Override
                public void onDataSuccess(ProductResponseSifuMain productResponseSifuMain) {
                    hideProgressDialog();
                    if (null == getActivity()) {
                        return;
                    }
                    productResponseSifuMainSubCategories = productResponseSifuMain;
                    // A page with no categories replaces the whole list with all products instead
                    // of appending.
                    if (!productResponseSifuMain.getKeywordModel().getCategories().isEmpty()) {
                        updateViewForProductListerPage(productResponseSifuMain, true);
                    } else {
                        callGetAllProducts();
                    }
                }

                @Override
                public void onDataFailure(String failureMessage) {
                    hideProgressDialog();

                }
            });


            sifuApiInterface.getAllProductsSIFUSubCategoryDACH(PreferenceUtil.getCountryCode(getActivity()),
                    PreferenceUtil.getLanguagesPref(getActivity()),
                    categoryID, skip, 10, CountryUtils.isDACHCountry(getActivity()), filterOption, PreferenceUtil.getTradePartnerId(getActivity()),
                    PreferenceUtil.getChildTradePartnerId(getActivity()));
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Requests page categoryPageNumber of the category through PLPUsecase and marks the variants
     * and favourites of the returned products.
     */
    private void loadMoreData2() {
        categoryPageNumber++;

        PLPUsecase productCategoryUsecase = new PLPUsecase(new AppDataClientHybris.OnDataReceived<ProductResponse>() {
            @Override
            public void onDataSuccess(ProductResponse response) {
                if (response != null && response.getProducts() != null && !response.getProducts().isEmpty()) {
                    if (null == getActivity()) {
                        return;
                    }
                    LogUtil.w(TAG, "PLP_RESULTS" + response.getProducts().size());

                    progressBarBottom.setVisibility(View.GONE);
                    if (!PreferenceUtil.getUserId(getActivity()).isEmpty() && AppUtils.isTaxNumberMissing(getContext())) {
                        pricingLayout.setVisibility(View.VISIBLE);
                    } else {
                        pricingLayout.setVisibility(View.GONE);
                    }
                    for (int k = 0; k < response.getProducts().size(); k++) {
                        if (response.getProducts().get(k).getVariantOptions() != null && response.getProducts().get(k).getVariantOptions().size() > 0) {
                            if (response.getProducts().get(k).getVariantOptions() != null) {
                                if (!(response.getProducts().get(k).getVariantOptions().size() < 2)) {
                                    response.getProducts().get(k).setBothCUDUAvailable(true);
                                    if (response.getProducts().get(k).getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    } else {
                                        response.getProducts().get(k).getVariantOptions().get(1).setSelected(true);
                                    }
                                } else {
                                    response.getProducts().get(k).setBothCUDUAvailable(false);
                                    if (response.getProducts().get(k).getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                        response.getProducts().get(k).setOnlyCU(true);
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    } else {
                                        response.getProducts().get(k).setOnlyCU(false);
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    }
                                }
                            }
                        }
                        if (response.getProducts().get(k).getNumber() != null && favouritesMap.containsKey(response.getProducts().get(k).getNumber())) {
                            response.getProducts().get(k).setFavourite(true);
                        } else if (favouritesMap.containsKey(response.getProducts().get(k).getCode())) {
                            response.getProducts().get(k).setFavourite(true);
                        }

                        hideProgressDialog();
                    }
                    if (isAdded()) {
                        int totalPages = Integer.valueOf(response.getPagination().getTotalPages());
                        int mCurrentPage = Integer.valueOf(response.getPagination().getCurrentPage());
                        LogUtil.d(TAG, mCurrentPage + "  currentPage" + totalPages);
                        // The button is shown only when the server page is above 0 and
                        // categoryPageNumber is at least two pages before the end. With 4 total
                        // pages, categoryPageNumber 1 shows it and 3 does not.
                        if (mCurrentPage > 0) {
                            if ((categoryPageNumber < (totalPages - 1))) {
                                loadMoreCatalogue.setVisibility(View.VISIBLE);

                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onDataFailure(String failureMessage) {
                LogUtil.e(TAG, failureMessage);
                hideProgressDialog();
            }
        });
        productCategoryUsecase.callAPICategoryProducts(PreferenceUtil.getEmailPref(getActivity()), PreferenceUtil.getBaseSiteCode(getActivity()), categoryID, categoryPageNumber, categoryPageSize, PreferenceUtil.getHybrisToken(getActivity()), getActivity());
    }

    /**
     * Requests the next filtered page with the joined productFilterString. It marks variants the
     * same way as filterProductCategoryData, except that option 0 is selected in every case, and
     * it counts the new rows into productCount.
     */
    private void loadMoreFilterData() {
        filterCurrentPage++;

        PLPUsecase productCategoryUsecase = new PLPUsecase(new AppDataClientHybris.OnDataReceived<ProductResponse>() {
            @Override
            public void onDataSuccess(ProductResponse response) {
                if (null == getActivity()) {
                    return;
                }
                if (response.getProducts() != null) {
                    LogUtil.w(TAG, "FILTER_PLP_RESULTS_" + response.getProducts().size());
                    progressBarFilter.setVisibility(View.GONE);

                    if (!PreferenceUtil.getUserId(getActivity()).isEmpty() && AppUtils.isTaxNumberMissing(getContext())) {
                        pricingLayout.setVisibility(View.VISIBLE);
                    } else {
                        pricingLayout.setVisibility(View.GONE);
                    }

                    for (int k = 0; k < response.getProducts().size(); k++) {
                        if (response.getProducts().get(k).getVariantOptions() != null) {
                            if (response.getProducts().get(k).getVariantOptions() != null && response.getProducts().get(k).getVariantOptions().size() > 0) {
                                if (!(response.getProducts().get(k).getVariantOptions().size() < 2)) {
                                    response.getProducts().get(k).setBothCUDUAvailable(true);
                                    if (response.getProducts().get(k).getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    } else {
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    }
                                } else {
                                    response.getProducts().get(k).setBothCUDUAvailable(false);
                                    if (response.getProducts().get(k).getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                        response.getProducts().get(k).setOnlyCU(true);
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    } else {
                                        response.getProducts().get(k).setOnlyCU(false);
                                        response.getProducts().get(k).getVariantOptions().get(0).setSelected(true);
                                    }
                                }
                            }
                        }
                        if (response.getProducts().get(k).getNumber() != null && favouritesMap.containsKey(response.getProducts().get(k).getNumber())) {
                            response.getProducts().get(k).setFavourite(true);
                        } else if (favouritesMap.containsKey(response.getProducts().get(k).getCode())) {
                            response.getProducts().get(k).setFavourite(true);
                        }

                        productCount++;
                        hideProgressDialog();
                    }

                    if (isAdded()) {
                        int totalPages = Integer.valueOf(response.getPagination().getTotalPages());
                        int currentPage = Integer.valueOf(response.getPagination().getCurrentPage());

                        // The button is shown again unless the server says this zero-based page is
                        // the last one.
                        if (currentPage != (totalPages - 1)) {
                            loadMoreFilter.setVisibility(View.VISIBLE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    hideProgressDialog();
                }

            }

            @Override
            public void onDataFailure(String failureMessage) {
                LogUtil.e(TAG, failureMessage);
                hideProgressDialog();
                LogUtil.w(TAG, "FILTER_PLP_RESULTSFAILURE");
            }
        });
        // The call returns at once, so the notify that follows redraws the current rows before the
        // new page arrives.
        productCategoryUsecase.callAPIFilteredCategoryProducts(PreferenceUtil.getEmailPref(getActivity()), PreferenceUtil.getBaseSiteCode(getActivity()), PreferenceUtil.getHybrisToken(getActivity()), productFilterString, filterCurrentPage, filterPageSize, getActivity(), PreferenceUtil.getLanguagesPref(getActivity()), String.valueOf(PreferenceUtil.getTradePartnerId(getActivity())));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 200 removes the pricing banner and its margin, then reloads the current mode
        // from its first page. The dialog is shown directly here, so the later showProgressDialog
        // call sees it already visible.
        if (resultCode == 200) {
            pricingLayout.setVisibility(View.GONE);
            if (nestedScrollView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                nestedScrollView.setLayoutParams(layoutParams);
            }
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
            if (mData != null) {
                mData.clear();
            }

            // Same mode choice as handleBundleData: all products with their recommendations, or
            // the category from its first page. The page counters are reset to 0.
            if (getArguments().getBundle("all_cat") != null) {
                if (PreferenceUtil.isFeatureEnabled(getActivity(), "11")) {
                    lytRecommended.setVisibility(View.VISIBLE);
                    getAllRecommendedProducts();
                } else {
                    lytRecommended.setVisibility(View.GONE);
                }
                currentPage = 0;

                callGetAllProducts();
                ProductUtils.save_Track_Screen_Info("Product Listing Screen", getActivity());

            } else if (((String) getArguments().get("SUB_CATEGORY_ID")) != null) {
                recommendedRecyclerView.setVisibility(View.GONE);
                loadMoreCatalogue.setVisibility(View.GONE);
                categoryID = (String) getArguments().get("SUB_CATEGORY_ID");
                if (categoryID != null) {
                    if (!categoryID.equals("1")) {
                        categoryPageNumber = 0;
                        productCategoryData(categoryID);
                    }
                }
            }
        } else if ((resultCode == 4444) || (requestCode == 7777777)) {

            tradePartnerName.setText(PreferenceUtil.getTradePartnerName(mActivity));
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
            if (mData != null) {
                mData.clear();
            }

            if (getArguments().getBundle("all_cat") != null) {
                if (PreferenceUtil.isFeatureEnabled(getActivity(), "11")) {
                    lytRecommended.setVisibility(View.VISIBLE);
                    getAllRecommendedProducts();
                } else {
                    lytRecommended.setVisibility(View.GONE);
                }
                currentPage = 0;

                callGetAllProducts();
                ProductUtils.save_Track_Screen_Info("Product Listing Screen", getActivity());

            } else if (((String) getArguments().get("SUB_CATEGORY_ID")) != null) {
                recommendedRecyclerView.setVisibility(View.GONE);
                loadMoreCatalogue.setVisibility(View.GONE);
                categoryID = (String) getArguments().get("SUB_CATEGORY_ID");
                if (categoryID != null) {
                    if (!categoryID.equals("1")) {
                        categoryPageNumber = 0;
                        productCategoryData(categoryID);
                    }

                }
            }
        }
    }

    /**
     * Called by ObservableManager. An Intent with refresh_plp set to true re-runs
     * handleBundleData, reloading the list in its current mode. Any other argument is ignored.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (arg instanceof Intent) {
            Intent intent = (Intent) arg;
            if (intent.getBooleanExtra("refresh_plp", false)) {
                handleBundleData();
            }
        }
    }

    /**
     * Stops ObservableManager refresh callbacks once the view is gone. They would otherwise reach
     * views that are no longer bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ObservableManager.getInstance().deleteObserver(this);
    }
}
