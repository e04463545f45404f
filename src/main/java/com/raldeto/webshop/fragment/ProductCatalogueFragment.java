/*
 * Shows the product catalogue: a category list, a product search with paged results, and banners
 * that depend on login state and on whether a tax number is missing. Attaching the fragment stores
 * the partner's unavailable product list in preferences. Creating the activity binds the views,
 * wires the search, scanner and load-more controls, and requests the categories into product_list.
 * A search hides the category scroll_view and fills lyt_data from searchProductList. Every page
 * gets the same CU/DU selection, favourite marking and checkProductAvailability pass before
 * SearchProductsAdapterNew shows it. The search, load-more, resetData and onResume paths share the
 * paging fields skip, currentPage, pageSize and mCurrentSearchText, and a local broadcast receiver
 * that lives with the view keeps favourites in step.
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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.evvotia.services.appdataserver.ProductSearch.SearchProductsAdapterNew;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.ScannerActivity;
import com.raldeto.webshop.adapter.ProductCatalogueAdapter;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.interfaces.OnFragmentInteractionListener;
import com.raldeto.webshop.models.KeywordsModel;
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

public class ProductCatalogueFragment extends Fragment {

    public static final String TAG = "ProductCatalogueFragment";
    /**
     * Shared instance returned by getInstance. It is created on the first call and reused
     * afterwards, so fields such as the paging state and search text stay with that one object.
     */
    private static ProductCatalogueFragment INSTANCE;
    private RecyclerView mProductListView;
    private ProgressDialog mProgressDialog;
    private Tracker mTracker;
    private LinearLayout result_search_layout;
    private RecyclerView product_list;
    private ProductCatalogueAdapter mAdapter;
    /**
     * Replaced with an empty list each time updateProductsInUI runs; the list shown in
     * product_list is built locally in getProductCategory.
     */
    private List<KeywordsModel.CategoriesBean> categoryData;
    private Context mContext;
    private NestedScrollView scroll_view;
    private RelativeLayout personal_pricing_layout;
    private RelativeLayout guest_user_layout;
    private EditText editSearchProducts;
    private ImageView imageClose;
    private ImageView imageSearch;
    private TextView result_found;
    private ImageView scannerImage;
    /**
     * Scroll container for search results. It is visible only while results are shown, and
     * scroll_view holds the categories; the code swaps the visibility of the two.
     */
    private NestedScrollView lyt_data;
    private TextView loadmore;
    private ProgressBar progressbarBottom;
    /**
     * Full-screen overlay toggled by showProgressBar and hideProgressBar; it is bound in
     * onActivityCreated.
     */
    private RelativeLayout transparent_progress_bar_layout;
    private TextView orderWithShoppingList;
    private Handler handler = new Handler();


    /**
     * Public so that other components can cover the screen while they work; it needs
     * onActivityCreated to have run, because the overlay view is looked up there.
     */
    public void showProgressBar() {
        transparent_progress_bar_layout.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        transparent_progress_bar_layout.setVisibility(View.GONE);
    }

    /**
     * Creates the fragment lazily on the first call and returns that same object on every later
     * call.
     */
    public static ProductCatalogueFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProductCatalogueFragment();
        }
        return INSTANCE;
    }

    /**
     * Host activity, cast in onAttach; the shopping-list link uses it to change screens.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Created in onCreate; logSplashScreenActivityEvent relies on it being set.
     */
    private  AppEventsLogger logger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Records the screen, logs an app event, and fetches the application's default tracker,
        // which onResume uses to send a screen view. The cast requires the application to be a
        // CommerceApplication.
        super.onCreate(savedInstanceState);
        ProductUtils.save_Track_Screen_Info("Product Category Screen", getActivity());

        logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Product Category Screen");
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here pairs with unregistering in onDestroyView, so the receiver lives
        // exactly as long as the view; the filter matches only the "FAVOURITE_EVENT" action.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favouriteEventReciever,
                new IntentFilter("FAVOURITE_EVENT"));

        return inflater.inflate(R.layout.product_catalogue_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed before the view is torn down, so no favourite broadcast reaches
        // views that are being destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favouriteEventReciever);
        super.onDestroyView();
    }

    /**
     * Implemented by the host activity: onAttach casts the context to this type and onResume calls
     * changeTradePartnerName on every resume.
     */
    public interface IUpdateHamburgerVendorName {
        public void changeTradePartnerName();
    }

    /**
     * Assigned in onAttach by an unchecked cast, so a host that does not implement the interface
     * throws ClassCastException there.
     */
    private IUpdateHamburgerVendorName changeHamburgerVendorName;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Every view field is looked up here, not in onCreateView, so any method that touches a
        // view needs this to have run first. The order is: bind views, set the banners from the
        // user id and tax number, restore favourites, reset paging, wire the listeners, then show
        // the dialog while the categories load.
        super.onActivityCreated(savedInstanceState);
        editSearchProducts = (EditText) getView().findViewById(R.id.editSearchProducts);

        transparent_progress_bar_layout = (RelativeLayout) getView().findViewById(R.id.transparent_progress_bar_layout);

        imageClose = (ImageView) getView().findViewById(R.id.imageViewCross);
        imageSearch = (ImageView) getView().findViewById(R.id.imageViewSearch);
        result_found = (TextView) getView().findViewById(R.id.result_found);
        result_search_layout = (LinearLayout) getView().findViewById(R.id.result_search_layout);
        scannerImage = (ImageView) getView().findViewById(R.id.scanner);
        scroll_view = getView().findViewById(R.id.scroll_view);
        orderWithShoppingList = getView().findViewById(R.id.orderWithShoppingList);

        // The dialog can be cancelled; showProgressDialog and hideProgressDialog check isShowing,
        // so repeated calls neither stack dialogs nor dismiss twice.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.setCancelable(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        product_list = (RecyclerView) getView().findViewById(R.id.product_list);
        // With nested scrolling off, the category list moves with its enclosing NestedScrollView
        // instead of scrolling on its own.
        product_list.setNestedScrollingEnabled(false);

        loadmore = (TextView) getView().findViewById(R.id.loadMoreSearch);
        progressbarBottom = (ProgressBar) getView().findViewById(R.id.progressbarBottom);
        lyt_data = (NestedScrollView) getView().findViewById(R.id.lyt_data);

        mProductListView = (RecyclerView) getView().findViewById(R.id.recyclerview_searchResults);
        mProductListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        personal_pricing_layout = getView().findViewById(R.id.personal_pricing_layout);

        // Request code 200 is matched in onActivityResult, which clears the bottom margin and
        // hides this banner when the dialog returns.
        personal_pricing_layout.setOnClickListener((v) -> {
            startActivityForResult(new Intent(getActivity(), BusinessDialogActivity.class), 200);
        });

        guest_user_layout = getView().findViewById(R.id.guest_user_layout);
        guest_user_layout.setOnClickListener((v) -> {

            startActivity(new Intent(getActivity(), FirstTutorialActivity.class));

        });

        //To show guest user layout while launched as guest.And hide while user logged in.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }

        // For a logged-in user with a missing tax number, the pricing banner is shown and the
        // visible container gets a 170 px bottom margin (setMargins takes pixels), so its last
        // rows stay above the banner. The visibility checks read the layout's initial state,
        // because the startup visibility of scroll_view and lyt_data is only forced below.
        if ((!PreferenceUtil.getUserId(getActivity()).isEmpty()) && AppUtils.isTaxNumberMissing(mContext)) {
            if (scroll_view.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) scroll_view.getLayoutParams();
                params.setMargins(0, 0, 0, 170);
                scroll_view.setLayoutParams(params);
            } else if (lyt_data.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                params.setMargins(0, 0, 0, 170);
                lyt_data.setLayoutParams(params);
            }
            personal_pricing_layout.setVisibility(View.VISIBLE);
        } else {
            personal_pricing_layout.setVisibility(View.GONE);
        }

        // Startup state: categories shown and search results hidden; a search with results swaps
        // these two.
        scroll_view.setVisibility(View.VISIBLE);
        lyt_data.setVisibility(View.GONE);

        //Below code enables the scrolling upto the yellow layout <Register for personalized pricing and assortment> for guest user

        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            // The scroll listener is attached only for guests, and only while scroll_view is
            // visible at this moment.
            if (scroll_view != null) {
                if (scroll_view != null && scroll_view.getVisibility() == View.VISIBLE) {

                    // Moves the bottom margin so the end of the content can scroll clear of the
                    // guest banner. Example: banner 150 px, content bottom 2000, view height 800,
                    // scrollY 1200 gives diff 0, so the margin becomes 150. Scrolling back to
                    // scrollY 1000 gives diff 200, which is at least 150, so the margin returns to
                    // 0. A diff from 1 to 149 leaves the margin as it is.
                    scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // diff is the gap in pixels between the bottom of the last child and
                            // the bottom of the visible window; 0 means the view is scrolled fully
                            // to the end.
                            int diff = (scroll_view.getChildAt(scroll_view.getChildCount() - 1).getBottom() - (scroll_view.getHeight() + scroll_view
                                    .getScrollY()));

                            int homeSecondViewHeight = guest_user_layout.getHeight();

                            if (diff == 0) {
                                // notify that we have reached the bottom
                                RelativeLayout.LayoutParams params =
                                        (RelativeLayout.LayoutParams) scroll_view.getLayoutParams();
                                params.setMargins(0, 0, 0, homeSecondViewHeight);
                                scroll_view.setLayoutParams(params);
                            } else if (diff >= homeSecondViewHeight) {
                                RelativeLayout.LayoutParams params =
                                        (RelativeLayout.LayoutParams) scroll_view.getLayoutParams();
                                params.setMargins(0, 0, 0, 0);
                                scroll_view.setLayoutParams(params);
                            }
                        }
                    });
                }
            }

            // Sets the guest banner again with the same rule as the earlier check, so the result
            // matches it.
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }

        // Favourites are stored as a JSON object mapping product number to Boolean. When the
        // stored value is missing or empty, favouritesMap keeps its initial empty HashMap. Only
        // containsKey is used when marking rows, so the Boolean values do not change which rows
        // are marked.
        if (PreferenceUtil.getFavouriteMap(getActivity()) != null && !PreferenceUtil.getFavouriteMap(getActivity()).isEmpty()) {
            Type type = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(getActivity()), type);
        }

        // Clears the paging state and hides load-more before the first search. searchProductList
        // is empty at this point, so the adapter is not touched.
        resetData();

        // Swaps the button for the bottom spinner. loadMoreData(false) advances the offset before
        // it requests the next page.
        loadmore.setOnClickListener(v -> {

            loadmore.setVisibility(View.GONE);
            progressbarBottom.setVisibility(View.VISIBLE);

            loadMoreData(false);
        });

        // Runs in the same order as the search icon. resetData comes first because it sets
        // mCurrentSearchText to null; the field text is read afterwards, so the request carries
        // the typed text. Editor actions other than search return false and keep their default
        // handling.
        editSearchProducts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetData();
                    LogUtil.w("SearchCatalog", "Text Submit" + editSearchProducts.getText().toString());

                    mCurrentSearchText = editSearchProducts.getText().toString();
                    updateProductListFromSearch();
                    UIUtils.hideKeyboard(getActivity());
                    AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Search", "Product searched", mCurrentSearchText);
                    return true;
                }
                return false;
            }
        });

        // Same reset, read, request order as the keyboard search action, plus a Firebase screen
        // event for the search screen.
        imageSearch.setOnClickListener(v -> {

            resetData();
            LogUtil.w("SearchCatalog", "Text Submit" + editSearchProducts.getText().toString());

            mCurrentSearchText = editSearchProducts.getText().toString();
            updateProductListFromSearch();
            UIUtils.hideKeyboard(getActivity());
            //Firebase Event

            Bundle bundle = new Bundle();
            bundle.putString("Screen Name", "Search Screen");
            FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Search Screen");

            AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Search", "Product searched", mCurrentSearchText);
        });

        // Hands null, screen index 1 and true to the host's gotoScreen; the listener defines what
        // these arguments mean.
        orderWithShoppingList.setOnClickListener(v -> {
            mListener.gotoScreen(null, 1, true);
        });

        // Clearing the text fires onTextChanged below, which hides the cross again.
        imageClose.setOnClickListener(view -> {
            editSearchProducts.setText("");
        });

        editSearchProducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The cross shows only while there is text; INVISIBLE keeps its layout space, so the
            // field does not change width.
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

        // Starts a barcode scan with ScannerActivity as the capture screen and the orientation
        // unlocked. The integrator is built on the host activity, so the scan result goes to the
        // activity, not to this fragment's onActivityResult.
        scannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.setCaptureActivity(ScannerActivity.class);
                intentIntegrator.initiateScan();
            }
        });
        // The dialog is shown before the category request; getProductCategory hides it on success
        // or failure.
        showProgressDialog();
        updateProductsInUI();

    }

    /**
     * Created by the first successful search with results and replaced by every later one; it is
     * null until then.
     */
    SearchProductsAdapterNew searchProductsAdapterNew;
    /**
     * Text of the active search; null after resetData. onResume re-runs the search only when this
     * is non-empty.
     */
    private String mCurrentSearchText;
    /**
     * Rows shown in the search list. updateProductListFromSearch replaces it, loadMoreData appends
     * to it, and the favourite receiver reads it by position.
     */
    List<ProductResponseSifu> searchProductList = new ArrayList<ProductResponseSifu>();
    /**
     * Offset sent with load-more requests. It rises by 10 per page, and hideLoadMore sets it back
     * to 0 once every found result is listed.
     */
    private int skip;
    int currentPage = 0;
    /**
     * Has to stay 10 to agree with the literal 10s used for the skip step in loadMoreData and in
     * handleLoadmore.
     */
    int pageSize = 10;

    /**
     * retry true resends the same offset without advancing it. Example: the first page is fetched
     * at skip 0; the first load-more sets currentPage 1 and skip 10; a retry after a failure
     * requests skip 10 again.
     */
    private void loadMoreData(boolean retry) {


        if (!retry) {
            currentPage++;

            skip = skip + 10;
        }


        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain productResponseSifuMain) {

                if (productResponseSifuMain != null) {

                    ProductResponseSifu[] productDetails = productResponseSifuMain.getProductList();
                    // A missing or empty product array falls through to handleLoadmore(0), which
                    // hides both the spinner and the button.
                    if (productDetails != null && productDetails.length > 0) {

                        progressbarBottom.setVisibility(View.GONE);

                        // Each product gets CU selected when it is available, priced above zero
                        // and has an EAN; otherwise DU under the same test; otherwise neither.
                        // Selection and favourite marking run only when searchProductList already
                        // holds rows, as it does after a first page.
                        for (ProductResponseSifu product : productDetails) {

                            if (product != null && searchProductList.size() > 0) {

                                if (product.isCuAvailable() && product.getCuPriceInCents() != 0.0f && product.getCuEanCode() != null && !product.getCuEanCode().isEmpty()) {

                                    product.setCuSelected(true);
                                    product.setDuSelected(false);


                                } else if (product.isDuAvailable() && product.getDuPriceInCents() != 0.0f && product.getDuEanCode() != null && !product.getDuEanCode().isEmpty()) {

                                    product.setDuSelected(true);
                                    product.setCuSelected(false);
                                } else {
                                    product.setDuSelected(false);
                                    product.setCuSelected(false);
                                }

                                if (product.getProductNumbers() != null && favouritesMap.containsKey(product.getProductNumbers())) {
                                    product.setFavorite(true);
                                }
                            }
                            searchProductList.add(product);
                            // The whole list goes through the availability pass again after each
                            // append, so every row is checked against the stored unavailable list.
                            checkProductAvailability(searchProductList);
                            // Each append is announced at its new last index, so the adapter
                            // inserts one row per product.
                            searchProductsAdapterNew.notifyItemInserted(searchProductList.size() - 1);
                        }


                        // found is the total match count as a string; a non-numeric value would
                        // throw NumberFormatException here.
                        int found = Integer.parseInt(productResponseSifuMain.getFound());

                        // handleLoadmore uses the page size and then hideLoadMore uses the total,
                        // so the second call decides the final state. Example: found 25; after two
                        // pages of 10 the list holds 20 and the button shows. A third page of 5
                        // brings the list to 25, which is not above 25, so the button hides and
                        // skip resets to 0.
                        handleLoadmore(productResponseSifuMain.getProductList().length);
                        hideLoadMore(found);
                    } else {
                        handleLoadmore(0);
                    }
                } else {
                    handleLoadmore(0);
                }
            }

            @Override
            public void onDataFailure(String value) {
                // A failure value of "true" retries at once with the same offset; any other value
                // ends the request without further changes.
                if (value.equalsIgnoreCase("true")) {
                    loadMoreData(true);
                }

            }
        }).getSifuSearchResults(PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getLanguagesPref(getActivity()), mCurrentSearchText, skip, pageSize, CountryUtils.isDACHCountry(getActivity()));

    }


    /*Retrieve all product categories*/
    private void updateProductsInUI() {
        // Chain: updateProductsInUI, then productCategoryData, then getProductCategory, which
        // builds and shows the list.
        categoryData = new ArrayList<>();
        productCategoryData();

    }

    private void productCategoryData() {
        getProductCategory();
    }

    private void showProgressDialog() {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A full page of 10 suggests more results and shows the button; sizes 1 to 9 and 0 hide it.
     * The spinner is hidden in each of these cases, and a negative size changes nothing.
     */
    private void handleLoadmore(int size) {
        if (size == 10) {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.VISIBLE);

        } else if (size > 0 && size < 10) {
            progressbarBottom.setVisibility(View.GONE);

            loadmore.setVisibility(View.GONE);
        } else if (size == 0) {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.GONE);

        }

    }

    /**
     * Compares the total found with the rows held. When all are held, the button hides and skip
     * returns to 0, so the next paging run starts from the beginning.
     */
    private void hideLoadMore(int found) {
        if (found > searchProductList.size()) {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.VISIBLE);

        } else {
            progressbarBottom.setVisibility(View.GONE);
            loadmore.setVisibility(View.GONE);
            skip = 0;
        }
    }

    /**
     * Always requests the first page at offset 0, whatever skip holds. On success it replaces
     * searchProductList and builds a new adapter. Responses that arrive after the fragment is
     * detached are dropped by the getActivity and isAdded check.
     */
    private void updateProductListFromSearch() {
        showProgressDialog();
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain productResponseSifuMain) {
                if (getActivity() != null && isAdded()) {
                    if (productResponseSifuMain != null) {

                        if (productResponseSifuMain.getProductList() != null && productResponseSifuMain.getProductList().length > 0) {
                            // Results replace the category view: scroll_view is hidden and the
                            // result header and lyt_data are shown.
                            scroll_view.setVisibility(View.GONE);

                            result_search_layout.setVisibility(View.VISIBLE);
                            lyt_data.setVisibility(View.VISIBLE);

                            // The resultCount format receives the total found as an integer, not
                            // the size of this page.
                            String s = String.format(getString(R.string.resultCount), Integer.parseInt(productResponseSifuMain.getFound()));
                            result_found.setText(s);

                            mProductListView.setVisibility(View.VISIBLE);
                            searchProductList = new ArrayList<ProductResponseSifu>(Arrays.asList(productResponseSifuMain.getProductList()));

                            // Trade-partner price overrides keyed in preferences; the result may
                            // be null, and then no override is applied.
                            Map<String, TradePartnerModel.ProductPricesBean> tpBasedPriceMap = PreferenceUtil.getTpBasedProductPricing(getActivity());

                            for (int i = 0; i < searchProductList.size(); i++) {

                                // Same selection rule as loadMoreData: CU first, then DU, each
                                // needing availability, a non-zero price and a non-empty EAN;
                                // otherwise neither is selected.
                                if (searchProductList.get(i).isCuAvailable() && searchProductList.get(i).getCuPriceInCents() != 0.0f && searchProductList.get(i).getCuEanCode() != null && !searchProductList.get(i).getCuEanCode().isEmpty()) {

                                    searchProductList.get(i).setCuSelected(true);
                                    searchProductList.get(i).setDuSelected(false);

                                } else if (searchProductList.get(i).isDuAvailable() && searchProductList.get(i).getDuPriceInCents() != 0.0f && searchProductList.get(i).getDuEanCode() != null && !searchProductList.get(i).getDuEanCode().isEmpty()) {

                                    searchProductList.get(i).setDuSelected(true);
                                    searchProductList.get(i).setCuSelected(false);
                                } else {
                                    searchProductList.get(i).setDuSelected(false);
                                    searchProductList.get(i).setCuSelected(false);
                                }

                                if (searchProductList.get(i).getProductNumbers() != null && favouritesMap.containsKey(searchProductList.get(i).getProductNumbers())) {
                                    searchProductList.get(i).setFavorite(true);

                                }
                                // Every map entry is compared with the product number, ignoring
                                // case, and a match overwrites the CU and DU prices and loyalty
                                // points. Entries are read by position from entrySet().toArray(),
                                // and only each value's product number is compared, not the map
                                // key. These overrides come after selection, so selection was
                                // decided on the prices from the search response.
                                if(tpBasedPriceMap!=null){
                                    for (int j = 0; j < tpBasedPriceMap.size(); j++) {
                                        String productCode =  ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedPriceMap.entrySet().toArray())[j]).getValue()).getProductNumber();
                                        int cuPriceIncents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedPriceMap.entrySet().toArray())[j]).getValue()).getCuPriceInCents();
                                        int duPriceInCents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedPriceMap.entrySet().toArray())[j]).getValue()).getDuPriceInCents();
                                        int cuLoyalityPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedPriceMap.entrySet().toArray())[j]).getValue()).getCuLoyaltyPoints();
                                        int duLoyalityPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedPriceMap.entrySet().toArray())[j]).getValue()).getDuLoyaltyPoints();

                                        if (productCode.equalsIgnoreCase(searchProductList.get(i).getProductNumbers())) {
                                            searchProductList.get(i).setCuPriceInCents(cuPriceIncents);
                                            searchProductList.get(i).setDuPriceInCents(duPriceInCents);
                                            searchProductList.get(i).setCuLoyaltyPoints(cuLoyalityPoints);
                                            searchProductList.get(i).setDuLoyaltyPoints(duLoyalityPoints);
                                        }
                                    }
                                }
                            }

                            // The availability pass runs after the price overrides, so an
                            // unavailable product ends with zero prices even when the map gave it
                            // one.
                            checkProductAvailability(searchProductList);

                            // Each search builds a fresh adapter from the list, the favourites
                            // map, the activity and this fragment.
                            searchProductsAdapterNew = new SearchProductsAdapterNew(searchProductList, favouritesMap, getActivity(), ProductCatalogueFragment.this);
                            mProductListView.setAdapter(searchProductsAdapterNew);
                            hideProgressDialog();


                            // First handleLoadmore from the page length, then hideLoadMore from
                            // the total, as in loadMoreData.
                            handleLoadmore(productResponseSifuMain.getProductList().length);

                            int found = Integer.parseInt(productResponseSifuMain.getFound());

                            hideLoadMore(found);
                        } else {
                            // No results: the categories stay hidden and the count shows 0.
                            // resetData clears earlier rows, and because it also nulls
                            // mCurrentSearchText, onResume will not repeat this search.
                            scroll_view.setVisibility(View.GONE);

                            result_search_layout.setVisibility(View.VISIBLE);
                            String s = String.format(getString(R.string.resultCount), 0);
                            result_found.setText(s);
                            resetData();
                            hideProgressDialog();
                        }


                    }

                    //Below code enables the scrolling upto the yellow layout <Register for personalized pricing and assortment> for guest user

                    if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                        // The same guest margin rule as for scroll_view, applied to lyt_data. The
                        // listener is attached only when lyt_data is visible at this point, and
                        // each call replaces any listener set before.
                        if (lyt_data != null) {
                            if (lyt_data != null && lyt_data.getVisibility() == View.VISIBLE) {

                                lyt_data.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        int diff = (lyt_data.getChildAt(lyt_data.getChildCount() - 1).getBottom() - (lyt_data.getHeight() + lyt_data
                                                .getScrollY()));

                                        int homeSecondViewHeight = guest_user_layout.getHeight();

                                        if (diff == 0) {
                                            // notify that we have reached the bottom
                                            RelativeLayout.LayoutParams params =
                                                    (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                                            params.setMargins(0, 0, 0, homeSecondViewHeight);
                                            lyt_data.setLayoutParams(params);
                                        } else if (diff >= homeSecondViewHeight) {
                                            RelativeLayout.LayoutParams params =
                                                    (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                                            params.setMargins(0, 0, 0, 0);
                                            lyt_data.setLayoutParams(params);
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

            @Override
            public void onDataFailure(String value) {
                // The dialog is hidden before a retry; updateProductListFromSearch shows it again
                // when it starts.
                hideProgressDialog();
                if (value.equalsIgnoreCase("true")) {
                    updateProductListFromSearch();
                }
            }
        }).getSifuSearchResults(PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getLanguagesPref(getActivity()), mCurrentSearchText, 0, pageSize, CountryUtils.isDACHCountry(getActivity()));

    }

    /**
     * A product-number match disables both CU and DU. Otherwise a CU EAN match disables CU, and a
     * DU EAN match disables DU. A zero price also makes the CU/DU selection tests fail on any
     * later pass.
     */
    private void checkProductAvailability(List<ProductResponseSifu> searchProductList) {

        // Mark products whose number or EAN code is in the stored unavailable list as not orderable

        Type typeList = new TypeToken<List<String>>() {
        }.getType();
        // The stored value is a JSON array of strings; an entry may be a product number or an EAN
        // code.
        List<String> unavailableList = new Gson().fromJson(PreferenceUtil.getUnavailableProductList(getContext()), typeList);

        // Example: a product whose CU and DU EAN codes are both listed loses both, the same end
        // state as a product-number match. The DU EAN test sits outside the first if/else chain,
        // so it runs even after a CU EAN match.
        for (ProductResponseSifu productResponseSifu : searchProductList) {
            if (unavailableList.contains(productResponseSifu.getProductNumbers())) {
                productResponseSifu.setCuAvailable(false);
                productResponseSifu.setCuPriceInCents(0.0f);
                productResponseSifu.setDuAvailable(false);
                productResponseSifu.setDuPriceInCents(0.0f);
            } else if (unavailableList.contains(productResponseSifu.getCuEanCode())) {
                productResponseSifu.setCuAvailable(false);
                productResponseSifu.setCuPriceInCents(0.0f);
            }
            if (unavailableList.contains(productResponseSifu.getDuEanCode())) {
                productResponseSifu.setDuAvailable(false);
                productResponseSifu.setDuPriceInCents(0.0f);
            }
        }
    }

    /**
     * Resets the page counter, paging offset, search text, result list and load-more button.
     */
    protected void resetData() {
        if (currentPage > 0) {
            currentPage = 0;

        }
        skip = 0;

        mCurrentSearchText = null;
        if (searchProductList != null && searchProductList.size() > 0) {
            searchProductList.clear();
            // Rows only exist after a successful search has built searchProductsAdapterNew, so the
            // adapter is set whenever this branch runs.
            searchProductsAdapterNew.notifyDataSetChanged();
        }

        loadmore.setVisibility(View.GONE);

        CommerceApplication.isOnline();
    }

    /**
     * Requests the catalogue at offset 0 with 10 items for the stored trade partner and child
     * partner, with the country code upper-cased. The list it builds has a synthetic first row
     * followed by each named top-level category and its children; null categories and categories
     * with an empty name are left out.
     */
    public void getProductCategory() {
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object o) {
                // Drops the response if the fragment has been detached, which also leaves the
                // dialog as it is.
                if (getActivity () == null) {
                    return;
                }

                if (o instanceof  ProductResponseSifuMain) {
                    ProductResponseSifuMain response = (ProductResponseSifuMain) o;
                    LogUtil.w ("CATALOG", "CATALOG - SUB" + response);



                    List<KeywordsModel.CategoriesBean> categoryList = new ArrayList<>();
                    LogUtil.w("DATA_S", "DATA_S "+ response.getKeywordModel().getCategories().size());


                    // The synthetic first row has the slugified name "1" and the localized "see
                    // all products" label.
                    KeywordsModel.CategoriesBean categories = new KeywordsModel.CategoriesBean();
                    categories.setSlugifiedName("1");
                    categories.setName(getString(R.string.see_all_products));

                    categoryList.add(categories);
                    for (int i = 0; i < response.getKeywordModel().getCategories().size(); i++) {

                        if(response.getKeywordModel().getCategories().get(i) != null &&
                                response.getKeywordModel().getCategories().size() > 0 &&
                                !TextUtils.isEmpty(response.getKeywordModel().getCategories().get(i).getName())){
                            KeywordsModel.CategoriesBean categoryEntry = new KeywordsModel.CategoriesBean();
                            categoryEntry.setSlugifiedName(response.getKeywordModel().getCategories().get(i).getSlugifiedName());
                            // The parent facet name and the facet name both take the category's
                            // facet name, and the parent prefixed name takes the category's own
                            // slug.
                            categoryEntry.setParentSlugifiedFacetName(response.getKeywordModel().getCategories().get(i).getSlugifiedFacetName());
                            categoryEntry.setSlugifiedFacetName(response.getKeywordModel().getCategories().get(i).getSlugifiedFacetName());

                            categoryEntry.setName(response.getKeywordModel().getCategories().get(i).getName());
                            categoryEntry.setParentPrefixedSlugifiedName(response.getKeywordModel().getCategories().get(i).getSlugifiedName());

                            List<KeywordsModel.CategoriesBean.ChildrenBeanX> list = new ArrayList<>();


                            /*
                             * if children are null then we don't have to make loop for <--Sub Categoires-->   
                             * */
                            if (response.getKeywordModel().getCategories().get(i).getChildren() != null &&
                                    response.getKeywordModel().getCategories().get(i).getChildren().size() != 0) {

                                // Children are copied only when the list exists and is non-empty;
                                // otherwise setChildren is never called for this entry.
                                LogUtil.w("DATA_S", "DATA_SS " + response.getKeywordModel().getCategories().get(i).getChildren() );



                            for (int j = 0; j < response.getKeywordModel().getCategories().get(i).getChildren().size(); j++) {
                                KeywordsModel.CategoriesBean.ChildrenBeanX model = new KeywordsModel.CategoriesBean.ChildrenBeanX();
                                model.setSlugifiedName(response.getKeywordModel().getCategories().get(i).getChildren().get(j).getSlugifiedName());
                                model.setName(response.getKeywordModel().getCategories().get(i).getChildren().get(j).getName());
                                model.setParentPrefixedSlugifiedName(response.getKeywordModel().getCategories().get(i).getChildren().get(j).getParentPrefixedSlugifiedName());
                                model.setSlugifiedFacetName(response.getKeywordModel().getCategories().get(i).getChildren().get(j).getSlugifiedFacetName());
                                list.add(model);

                            }

                            LogUtil.w("CATALOG", "CATALOG - DATA_SS_SIZE_SUB" + list.size());


                                categoryEntry.setChildren(list);

                            }


                            categoryList.add(categoryEntry);


                        }

                    }

                    LogUtil.d("Category","d" + categoryList);

                    // A new adapter, layout manager and animator are set on every call, and
                    // onResume calls this again, so the list is rebuilt on each resume.
                    mAdapter = new ProductCatalogueAdapter(getActivity(), categoryList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    product_list.setLayoutManager(mLayoutManager);
                    product_list.setItemAnimator(new DefaultItemAnimator());
                    product_list.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();


                }
                // The dialog is hidden whether or not the response was a ProductResponseSifuMain.
                hideProgressDialog();
            }

            @Override
            public void onDataFailure(String s) {
                LogUtil.e("" + ProductCatalogueFragment.class.getSimpleName(),s);
                hideProgressDialog();
            }
        }).getAllProductSifu(PreferenceUtil.getCountryCode(mContext).toUpperCase(), PreferenceUtil.getLanguagesPref(mContext), 0,10
                , PreferenceUtil.getTradePartnerId(getActivity()), PreferenceUtil.getChildTradePartnerId(getActivity()), CountryUtils.isDACHCountry(mContext));
    }

    @Override
    public void onResume() {
        // Starts a token check whose callbacks are all empty, so its result does not change this
        // screen.
        new AuthTokenUtil(getContext(), new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object o) {

            }

            @Override
            public void onSifuTokenDataSuccess(Object o) {

            }

            @Override
            public void onSifuTokenDataFailure(String value) {

            }
        });
        // Refreshes the host's vendor name before super.onResume, on every resume.
        changeHamburgerVendorName.changeTradePartnerName();
        super.onResume();
        // Stores an empty list, clearing any saved category or subcategory filter when the
        // catalogue comes back.
        ArrayList<String> filterList = new ArrayList<>();
        PreferenceUtil.storeFilterCategorySubCateogry(getActivity(), filterList);

        // Hides the guest banner once a user id is stored; login while the fragment was paused is
        // picked up here.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Product Category Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Product Category Screen");
        mTracker.setScreenName("Product Category Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());

        // Same rule as onActivityCreated for the pricing banner, without the margin change.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty() && AppUtils.isTaxNumberMissing(mContext)) {
            personal_pricing_layout.setVisibility(View.VISIBLE);
        } else {
            personal_pricing_layout.setVisibility(View.GONE);
        }

        // Re-runs an active search from the first page, resetting skip and currentPage, so the
        // results reflect current prices and availability.
        if (mCurrentSearchText != null && !mCurrentSearchText.isEmpty()) {

            skip = 0;
            currentPage = 0;
            updateProductListFromSearch();
        }
        // The categories are reloaded on every resume; the progress dialog is not shown for this
        // call.
        updateProductsInUI();
    }

    /**
     * Needs onCreate to have created the logger.
     */
    public void logSplashScreenActivityEvent() {
        logger.logEvent("SplashScreenActivity");
    }

    /**
     * Fetches the partner's unavailable product numbers and selling packaging types. The stored
     * list is cleared first, then replaced with the new list or an empty one, so
     * checkProductAvailability reads a JSON array after any non-null response. A null model leaves
     * the list cleared, and a failure only hides the dialog.
     */
    private void callDuFilterapi() {

        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<TradePartnerModel>() {
            @Override
            public void onDataSuccess(TradePartnerModel tradePartnerModel) {
                PreferenceUtil.clearUnavailableList(getContext());
                if (tradePartnerModel != null) {
                    if (tradePartnerModel.getUnavailableProductNumbers() != null)
                        PreferenceUtil.setUnavailableProductList(getContext(), tradePartnerModel.getUnavailableProductNumbers());
                    else
                        PreferenceUtil.setUnavailableProductList(getContext(), new ArrayList<>());

                    if (!TextUtils.isEmpty(tradePartnerModel.getSellingPackagingTypes())) {
                        PreferenceUtil.setSellingPackagingTypes(getContext(), tradePartnerModel.getSellingPackagingTypes());
                    } else {
                        PreferenceUtil.setSellingPackagingTypes(getContext(), "");
                    }
                }
            }

            @Override
            public void onDataFailure(String value) {
                hideProgressDialog();
            }
        }).getTpUnavailabledetails(
                PreferenceUtil.getCountryCode(getActivity()).toUpperCase(),
                PreferenceUtil.getLanguagesPref(getActivity()),
                PreferenceUtil.getTradePartnerId(getActivity()),
                PreferenceUtil.getChildTradePartnerId(getActivity())

        );

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is used by the tax-number check and by the category request.
        mContext = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host that does not implement OnFragmentInteractionListener stops the attach here.
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        changeHamburgerVendorName=((IUpdateHamburgerVendorName) context);

        // Runs on every attach, before any view exists, so the unavailable list is refreshed
        // before searches run.
        callDuFilterapi();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Matches the personal pricing launch. resultCode and data are not read, so the margin is
        // cleared and the banner hidden however the dialog closed.
        if (requestCode == 200) {
            // Back from the business dialog: drop the bottom margin and hide the personal pricing banner
            if (scroll_view != null && scroll_view.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) scroll_view.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                scroll_view.setLayoutParams(params);
            } else if (lyt_data != null && lyt_data.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                lyt_data.setLayoutParams(params);
            }

            personal_pricing_layout.setVisibility(View.GONE);
        }
    }

    /**
     * On a favourite broadcast it refreshes the search list only when the row at the given
     * position has the broadcast product number. It then reloads favourites from preferences and
     * passes them to the adapter. The position defaults to 0 when the extra is missing.
     */
    BroadcastReceiver favouriteEventReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            if (getActivity() != null && intent.getAction().equals("FAVOURITE_EVENT")) {
                String productCode = intent.getStringExtra("key_product_code");
                boolean fav = intent.getBooleanExtra("PRODCUT_FAV", false);
                int pos = intent.getIntExtra("PRODCUT_POSITION", 0);

                // pos < size keeps get(pos) in range, and the product-number match makes sure the
                // refresh applies to the same product that changed.
                if (searchProductList != null
                        && searchProductList.size() > 0
                        && pos < searchProductList.size()
                        && !TextUtils.isEmpty(searchProductList.get(pos).getProductNumbers())
                        && searchProductList.get(pos).getProductNumbers().equals(productCode)) {
                    searchProductsAdapterNew.notifyDataSetChanged();
                }

                if (PreferenceUtil.getFavouriteMap(getActivity()) != null && !PreferenceUtil.getFavouriteMap(getActivity()).isEmpty()) {
                    Type type = new TypeToken<HashMap<String, Boolean>>() {
                    }.getType();
                    favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(getActivity()), type);
                }

                // The adapter is null before the first search with results; then only the field is
                // updated, and a later search hands it to the new adapter.
                if (favouritesMap != null && searchProductsAdapterNew != null) {
                    searchProductsAdapterNew.setFavoriteMap(favouritesMap);

                }

            } else if (intent.getAction() != null && intent.getAction().equals("finish_login_activity")) {
                //To make layout as gone while login successfully
                if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                    // Hides the guest banner only once a user id has been stored.
                    guest_user_layout.setVisibility(View.GONE);
                }

            }

        }
    };
    /**
     * Starts as an empty map when the fragment is constructed, so containsKey can be called before
     * favourites are read from preferences; onActivityCreated and the receiver replace it with the
     * stored map.
     */
    private HashMap<String, Boolean> favouritesMap = new HashMap<>();

}
