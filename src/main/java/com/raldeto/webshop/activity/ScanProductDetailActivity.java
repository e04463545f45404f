/*
 * Shows the product that a barcode scan matched and lets the user pick its CU or DU package, add
 * it to the cart, or mark it as a favourite. onCreate reads the scan result passed as JSON in the
 * intent and picks the product whose CU or DU EAN equals the scanned barcode. It then calls
 * populateProduct, which draws the screen from mProductScanModel or shows the not-found banner.
 * onResume refreshes the cart count and the favourite state each time the screen returns. After
 * the personal pricing dialog reports success, callScanProductAPI fetches the barcode again,
 * applies trade-partner prices and the unavailable-product list, and calls populateProduct again.
 * Which of the two package layouts is selected decides which EAN and loyalty figure are used.
 */
package com.raldeto.webshop.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.PDP.model.Options;
import com.evvotia.services.appdataserver.PDP.model.PriceData;
import com.evvotia.services.appdataserver.PDP.model.Stock;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.FavoriteProductRequestTrModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.ProductResponseSifu;
import com.raldeto.webshop.models.ProductResponseSifuMain;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.UIUtils;
import com.raldeto.webshop.view.CartViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives its own view clicks through onClick, and cart callbacks through the two cart interfaces
 * it implements.
 */
public class ScanProductDetailActivity extends APPParentActivity implements View.OnClickListener,
        SessionHelper.UpdateCart, CartInterface {

    private static final String TAG = ScanProductDetailActivity.class.getCanonicalName();
    private Tracker mTracker;

    /**
     * Favourite product numbers mapped to true, parsed from the JSON kept in preferences and
     * written back after each successful add or remove.
     */
    private HashMap<String, Boolean> favouritesMap = new HashMap<>();

    private TextView mProductName, productLoyaltyPoints, mAddtocart1x1L, mAddtocart6x1L,
            mUnitLable, mPackageCaseLable, cart_Value, cu_star_indicative_price,
            du_star_indicative_price;
    private ImageView mProductImage, mBackImageview, cartImageView, mFavouriteImage;

    private LinearLayout selectPackageLayout, mLayoutBackIcon;
    private RelativeLayout mAddtocart1x1L_Layout, mAddtocart6x1L_Layout;
    private RelativeLayout mProductImageLayout;
    private RelativeLayout productMainLayout, guest_user_layout;
    private ProgressBar progressbar;
    private RelativeLayout product_na_banner, price_Layout, personal_pricing_layout;
    private TextViewCommon mAddToCart;
    /**
     * The scan response from the intent; its product list is copied into mProductScanResponse.
     */
    private ProductResponseSifuMain mProductScanResponseMain;
    private List<ProductResponseSifu> mProductScanResponse;

    /**
     * The product on screen. Null means no match was found, and populateProduct then shows only
     * the not-found banner.
     */
    private ProductResponseSifu mProductScanModel;
    /**
     * Set in onCreate before initViews runs, because initViews reads it.
     */
    private boolean isTurkey;
    private List<Options> options;
    /**
     * The scanned code from the "BARCODE" extra. It is used to pick the matching product and to
     * query again after personal pricing.
     */
    private String mProductCode,barcode;

    /**
     * Hides the overlay that is shown before each add-to-cart request. setProductNotFound_banner
     * also calls it.
     */
    @Override
    public void hideProgressBar() {
        findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
        LogUtil.w("ADDTOCART", "ADDED TO CART");
    }

    /**
     * Sets up views, decodes the scan result, loads favourites, and chooses the product to show
     * before drawing it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_product_detail);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The country code is compared with "tr" ignoring case, so "TR" also enables the
        // Turkey-only rules.
        isTurkey = PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr");

        initViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Gson returns null for a missing extra, which leaves the product list null and leads
            // to the not-found banner.
            Type founderType = new TypeToken<ProductResponseSifuMain>() {
            }.getType();
            mProductScanResponseMain = new Gson().fromJson(extras.
                    getString("SCAN_PRODUCT_MODEL"), founderType);

            barcode = extras.getString("BARCODE");
        }

        if (mProductScanResponseMain != null) {
            if (mProductScanResponseMain.getProductList() != null) {
                // The product array is wrapped in a list, which callScanProductAPI later replaces
                // with fresh results.
                mProductScanResponse = new ArrayList<>(Arrays.asList(mProductScanResponseMain.getProductList()));
            }
        }

        /* Product favourites for login */
        if (PreferenceUtil.getFavouriteMap(this) != null && !PreferenceUtil.getFavouriteMap(this).isEmpty()) {
            Type founderType = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            // A stored favourites map replaces the empty default. When nothing is stored, the
            // empty map means no product starts as a favourite.
            favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(this), founderType);
        }

        // Obtain the shared Tracker instance.
        CommerceApplication application = (CommerceApplication) getApplication();
        mTracker = application.getDefaultTracker();

        // With one product, it is taken without checking the barcode. With several, the first
        // whose CU or DU EAN equals the barcode, ignoring case, wins. For example, if the barcode
        // equals the second product's DU EAN, the second product is chosen and the loop stops.
        if (mProductScanResponse != null)
        for (ProductResponseSifu productResponseSifu : mProductScanResponse) {
            if (mProductScanResponse.size() <= 1) {
                mProductScanModel = productResponseSifu;
            } else {
                // A null entry among several products shows the banner, but the loop goes on, so a
                // later entry can still match.
                if (productResponseSifu == null) {
                    progressbar.setVisibility(View.GONE);
                    setProductNotFound_banner();
                } else {
                    String cuEan = productResponseSifu.getCuEanCode();
                    String duEan = productResponseSifu.getDuEanCode();

                    if (barcode.equalsIgnoreCase(cuEan) ||
                            barcode.equalsIgnoreCase(duEan)) {
                        mProductScanModel = productResponseSifu;
                        break;
                    }
                }
            }
        }

        // Runs even when nothing matched, so a null model ends in the not-found banner.
        populateProduct();
    }

    /**
     * Binds views and sets visibility that depends on the login state, the trade partner and the
     * country. populateProduct later sets some of the same views again.
     */
    private void initViews() {
        guest_user_layout = findViewById(R.id.guest_user_layout);
        mProductName = findViewById(R.id.productName);
        productLoyaltyPoints = findViewById(R.id.pointsCount);

        mProductImage = findViewById(R.id.product_image);
        mAddtocart1x1L = findViewById(R.id.addtocart1x1L);
        mAddtocart6x1L = findViewById(R.id.addtocart6x1L);
        mBackImageview = findViewById(R.id.iv_header_icon_back);
        progressbar = findViewById(R.id.progressbar);
        cart_Value = findViewById(R.id.t_header_cart_value);
        mUnitLable = findViewById(R.id.unitLabel);
        selectPackageLayout = findViewById(R.id.selectPackageLayout);
        mPackageCaseLable = findViewById(R.id.caseLable);
        mLayoutBackIcon = findViewById(R.id.layout_back_icon);
        productMainLayout = findViewById(R.id.productMainLayout);
        cartImageView = findViewById(R.id.iv_header_icon_cart);
        mProductImageLayout = findViewById(R.id.imageLayout);
        mProductImageLayout.setOnClickListener(this);
        cartImageView.setVisibility(View.VISIBLE);
        productMainLayout.setVisibility(View.GONE);
        mAddToCart = findViewById(R.id.addToCart_scan);
        du_star_indicative_price = findViewById(R.id.du_star_indicative_price);
        cu_star_indicative_price = findViewById(R.id.cu_star_indicative_price);
        mAddtocart1x1L_Layout = findViewById(R.id.addtocart1x1L_Layout);
        mAddtocart6x1L_Layout = findViewById(R.id.addtocart6x1L_Layout);
        mFavouriteImage = findViewById(R.id.favouriteImage);
        personal_pricing_layout = findViewById(R.id.personal_pricing_layout);

        guest_user_layout.setOnClickListener(this);
        mFavouriteImage.setOnClickListener(this);
        mAddToCart.setOnClickListener(this);
        cartImageView.setOnClickListener(this);
        mAddtocart1x1L_Layout.setOnClickListener(this);
        mAddtocart6x1L_Layout.setOnClickListener(this);
        // CU is preselected until populateProduct applies the product's own flags.
        mAddtocart1x1L_Layout.setSelected(true);
        // The spinner stays visible until populateProduct or the banner hides it.
        progressbar.setVisibility(View.VISIBLE);
        mBackImageview.setOnClickListener(this);
        mLayoutBackIcon.setOnClickListener(this);
        product_na_banner = findViewById(R.id.lyt_product_notfound);
        price_Layout = findViewById(R.id.unitsLayout);

        // An empty user id marks a guest throughout this screen. Guests see the login prompt,
        // which opens the tutorial.
        if (PreferenceUtil.getUserId(getApplicationContext()).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }

        // Trade partner id 0 means none has been chosen. With no partner in a "tr" country the
        // indicative price stars are shown; with a partner they are hidden. With no partner
        // outside "tr" they keep their layout default.
        if (PreferenceUtil.getTradePartnerId(getApplicationContext()) == 0) {
            if (PreferenceUtil.getCountryCode(getApplicationContext())
                    .equalsIgnoreCase("tr")) {
                cu_star_indicative_price.setVisibility(View.VISIBLE);
                du_star_indicative_price.setVisibility(View.VISIBLE);
            }
        } else {
            cu_star_indicative_price.setVisibility(View.GONE);
            du_star_indicative_price.setVisibility(View.GONE);
        }
        // The dialog is started with request code 200. onActivityResult acts on a result code of
        // 200.
        personal_pricing_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialogActivity = new Intent(ScanProductDetailActivity.this, BusinessDialogActivity.class);
                startActivityForResult(dialogActivity, 200);
            }
        });

        // In Turkey the personal pricing prompt appears only while AppUtils reports a missing tax
        // number. The package selector shows when feature "12" is off or the user is a guest.
        if (isTurkey) {
            if (AppUtils.isTaxNumberMissing(this)) {
                personal_pricing_layout.setVisibility(View.VISIBLE);
            } else {
                personal_pricing_layout.setVisibility(View.GONE);
            }
            if (!PreferenceUtil.isFeatureEnabled(this, "12") ||
                    PreferenceUtil.getUserId(this).isEmpty()) {
                selectPackageLayout.setVisibility(View.VISIBLE);
            } else {
                selectPackageLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Clears any stale add-to-cart overlay, refreshes the cart and analytics, and reloads the
     * favourite state each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        View transparentProgressBar = findViewById(R.id.transparent_progress_bar_layout);
        if (transparentProgressBar != null) {
            transparentProgressBar.setVisibility(View.GONE);
        }

        // Either token success path fetches the cart and updates the header count. A failed token
        // leaves the count as it was.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object response) {
                CartUtil.getCart(ScanProductDetailActivity.this, false, null);
                CartViewUtils.updateCartCount(cart_Value);
            }

            @Override
            public void onSifuTokenDataSuccess(Object response) {
                CartUtil.getCart(ScanProductDetailActivity.this, false, null);
                CartViewUtils.updateCartCount(cart_Value);
            }

            @Override
            public void onSifuTokenDataFailure(String error) {

            }
        });

        UIUtils.setProgress(this, "", getString(R.string.please_wait), false);
        Bundle params = new Bundle();
        params.putString("Screen Name", "Product Scan Detail screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(params, this, "",
                "", "", "", "Product Scan Detail screen");

        // The screen view carries the user id as a custom dimension, which is empty for guests.
        mTracker.setScreenName("Product Scan Detail screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this))
                .build());
        ProductUtils.save_Track_Screen_Info("Product Scan Detail screen", this);

        // Reading the preference again picks up favourites changed while another screen was in
        // front.
        if (PreferenceUtil.getFavouriteMap(this) != null && !PreferenceUtil.getFavouriteMap(this).isEmpty()) {
            Type founderType = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(this), founderType);
        }

        // This sets the selected state both ways, unlike populateProduct, which only ever sets it
        // to true.
        if (mProductScanModel != null) {
            if (mProductScanModel.getProductNumbers() != null &&
                    favouritesMap.containsKey(mProductScanModel.getProductNumbers()))
                mFavouriteImage.setSelected(true);
            else
                mFavouriteImage.setSelected(false);
        }
    }

    /**
     * Draws mProductScanModel. The checks run in a fixed order and later ones override earlier
     * ones: not-found checks, per-package price display, then the "BOTH", DU-only product,
     * "ONLYDU" and "ONLYCU" rules. The final selection decides which loyalty points are shown. A
     * null model shows only the banner.
     */
    protected void populateProduct() {
        if (progressbar != null && progressbar.isShown()) {
            progressbar.setVisibility(View.GONE);
        }
        if (mProductScanModel != null) {
            productMainLayout.setVisibility(View.VISIBLE);
            mProductScanModel.getProductCodes();

            mProductName.setText(mProductScanModel.getProductName());
            // Only ever sets the heart on. Clearing it is left to onResume and the remove
            // callbacks.
            if (favouritesMap.containsKey(mProductScanModel.getProductNumbers()))
                mFavouriteImage.setSelected(true);

            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_image).fitCenter();
            String packshotUrl = mProductScanModel.getPackshotUrl();

            // The image is loaded only for a non-blank URL. Otherwise Glide is not called and the
            // view keeps its layout content.
            if (packshotUrl != null && !packshotUrl.isEmpty() && StringUtils.isNotBlank(packshotUrl))
                Glide.with(this)
                        .load(packshotUrl)
                        .apply(requestOptions)
                        .thumbnail(0.5f)
                        .into(mProductImage);

            progressbar.setVisibility(View.GONE);
            // With a trade partner, the package selector depends on feature "12" and the stars are
            // hidden. Without one, the selector is shown, plus the stars in "tr".
            if (PreferenceUtil.getTradePartnerId(this) != 0) {
                if (PreferenceUtil.isFeatureEnabled(this, "12")) {
                    selectPackageLayout.setVisibility(View.GONE);
                } else {
                    selectPackageLayout.setVisibility(View.VISIBLE);
                }
                cu_star_indicative_price.setVisibility(View.GONE);
                du_star_indicative_price.setVisibility(View.GONE);
            } else {
                selectPackageLayout.setVisibility(View.VISIBLE);
                if (PreferenceUtil.getCountryCode(this)
                        .equalsIgnoreCase("tr")) {
                    cu_star_indicative_price.setVisibility(View.VISIBLE);
                    du_star_indicative_price.setVisibility(View.VISIBLE);
                }
            }

            // Both package options start hidden, and the checks below show the ones that qualify.
            mAddtocart6x1L_Layout.setVisibility(View.GONE);
            mAddtocart1x1L_Layout.setVisibility(View.GONE);

            // The product's flags give the first selection, which the selling-type rules below can
            // change.
            if (mProductScanModel.getCuSelected()) {
                mAddtocart1x1L_Layout.setSelected(true);
                mAddtocart6x1L_Layout.setSelected(false);
            } else if (mProductScanModel.getDuSelected()) {
                mAddtocart1x1L_Layout.setSelected(false);
                mAddtocart6x1L_Layout.setSelected(true);
            }

            // Each of these four conditions shows the banner on its own, for example when both
            // prices are 0 or both EANs are null. The method does not return, so the later steps
            // still run, but the price layout stays hidden.
            if (!mProductScanModel.isCuAvailable() && !mProductScanModel.isDuAvailable()) {
                setProductNotFound_banner();
            }

            if (mProductScanModel.getCuPriceInCents() == 0 && mProductScanModel.getDuPriceInCents() == 0) {
                setProductNotFound_banner();
            }

            if (mProductScanModel.getCuEanCode() == null && mProductScanModel.getDuEanCode() == null) {
                setProductNotFound_banner();
            }

            if (mProductScanModel.getCuEanCode() != null && mProductScanModel.getCuEanCode().isEmpty() &&
                    mProductScanModel.getDuEanCode() != null && mProductScanModel.getDuEanCode().isEmpty()) {
                setProductNotFound_banner();
            }

            // The CU option appears only with availability, a nonzero price, a packaging name and
            // a non-empty EAN. A failing check hides it and clears its selection, so a product
            // with a CU price of 0 shows only DU.
            if (mProductScanModel.isCuAvailable() && mProductScanModel.getCuPriceInCents() != 0 &&
                    mProductScanModel.getCuPackagingName() != null &&
                    mProductScanModel.getCuEanCode() != null &&
                    mProductScanModel.getCuEanCode() != null &&
                    !mProductScanModel.getCuEanCode().isEmpty()) {

                // The price in cents is formatted by AppUtils for the preferred language and
                // country.
                String cuPriceInCents = AppUtils.getFormattedPrice(
                        mProductScanModel.getCuPriceInCents(),
                        PreferenceUtil.getLanguagesPref(this),
                        PreferenceUtil.getCountryCode(this));
                mAddtocart1x1L.setText(cuPriceInCents);
                // The button label is the localized unit word, a line break, then the packaging
                // name.
                String unitLabel = getString(R.string.str_unit_pdp) + "\n"
                        + mProductScanModel.getCuPackagingName();
                mUnitLable.setText(unitLabel);
                mAddtocart1x1L_Layout.setVisibility(View.VISIBLE);
            } else {
                mAddtocart1x1L_Layout.setVisibility(View.GONE);
                mAddtocart1x1L_Layout.setSelected(false);
            }

            // Same rule for DU as for CU above, using the DU fields and the case label.
            if (mProductScanModel.isDuAvailable() && mProductScanModel.getDuPriceInCents() != 0 &&
                    mProductScanModel.getDuPackagingName() != null &&
                    mProductScanModel.getDuEanCode() != null &&
                    mProductScanModel.getDuEanCode() != null &&
                    !mProductScanModel.getDuEanCode().isEmpty()) {
                String duPriceInCents = AppUtils.getFormattedPrice(
                        mProductScanModel.getDuPriceInCents(),
                        PreferenceUtil.getLanguagesPref(this),
                        PreferenceUtil.getCountryCode(this));
                mAddtocart6x1L.setText(duPriceInCents);
                String caseLabel = getString(R.string.str_case_plp) + "\n"
                        + mProductScanModel.getDuPackagingName();
                mPackageCaseLable.setText(caseLabel);
                mAddtocart6x1L_Layout.setVisibility(View.VISIBLE);
            } else {
                mAddtocart6x1L_Layout.setVisibility(View.GONE);
                mAddtocart6x1L_Layout.setSelected(false);
            }

            /*----if both CU and DU are selling-----*/
            if (PreferenceUtil.getSellingPackagingTypes(this).equals("BOTH")) {
                if (mProductScanModel.isDuAvailable() && mProductScanModel.isCuAvailable()) {
                    mAddtocart1x1L_Layout.setVisibility(View.VISIBLE);
                    mAddtocart6x1L_Layout.setVisibility(View.VISIBLE);
                    mAddtocart1x1L_Layout.setSelected(true);
                    mAddtocart6x1L_Layout.setSelected(false);
                } else if (mProductScanModel.isDuAvailable() && !mProductScanModel.isCuAvailable()) {
                    mAddtocart1x1L_Layout.setVisibility(View.GONE);
                    mAddtocart6x1L_Layout.setVisibility(View.VISIBLE);
                    mAddtocart1x1L_Layout.setSelected(false);
                    mAddtocart6x1L_Layout.setSelected(true);
                } else if (mProductScanModel.isCuAvailable() && !mProductScanModel.isDuAvailable()) {
                    mAddtocart1x1L_Layout.setVisibility(View.VISIBLE);
                    mAddtocart6x1L_Layout.setVisibility(View.GONE);
                    mAddtocart6x1L_Layout.setSelected(false);
                    mAddtocart1x1L_Layout.setSelected(true);
                } else if (mProductScanModel.isDuOnlyProduct()) {
                    if (mProductScanModel.isCuAvailable()) {
                        setProductNotFound_banner();
                    } else {
                        mAddtocart1x1L_Layout.setVisibility(View.GONE);
                        mAddtocart6x1L_Layout.setVisibility(View.VISIBLE);
                        mAddtocart1x1L_Layout.setSelected(false);
                        mAddtocart6x1L_Layout.setSelected(true);
                    }
                } else {
                    // Reached when neither package is available and the product is not DU-only.
                    setProductNotFound_banner();
                }
            }

            // A DU-only product never offers CU, whatever the selling type, and DU becomes the
            // selection.
            if (mProductScanModel.isDuOnlyProduct()) {
                mAddtocart1x1L_Layout.setVisibility(View.GONE);
                mAddtocart1x1L_Layout.setSelected(false);
                mAddtocart6x1L_Layout.setSelected(true);
            }

            /*---if only DU is selling---*/
            if (PreferenceUtil.getSellingPackagingTypes(this).equals("ONLYDU")) {
                if (mProductScanModel.isDuAvailable()) {
                    mAddtocart1x1L_Layout.setVisibility(View.GONE);
                    mAddtocart1x1L_Layout.setSelected(false);
                    mAddtocart6x1L_Layout.setSelected(true);
                } else {
                    setProductNotFound_banner();
                }
            }
            /*-----if only CU is selling------*/
            if (PreferenceUtil.getSellingPackagingTypes(this).equals("ONLYCU")) {
                if (mProductScanModel.isCuAvailable() && !mProductScanModel.isDuOnlyProduct()) {
                    mAddtocart6x1L_Layout.setVisibility(View.GONE);
                    mAddtocart6x1L_Layout.setSelected(false);
                    mAddtocart1x1L_Layout.setSelected(true);
                } else if (mProductScanModel.isCuAvailable() && mProductScanModel.isDuOnlyProduct()) {
                    setProductNotFound_banner();
                } else {
                    setProductNotFound_banner();
                }
            }

            // Loyalty points follow the final selection. For example, after "ONLYDU" hides CU and
            // selects DU, the DU loyalty points are shown.
            if (mAddtocart1x1L_Layout.isSelected())
                productLoyaltyPoints.setText(String.valueOf(mProductScanModel.getCuLoyaltyPoints()));
            else
                productLoyaltyPoints.setText(String.valueOf(mProductScanModel.getDuLoyaltyPoints()));
        } else {
            setProductNotFound_banner();
        }

    }

    private boolean isItemOutOfStock(Stock stock, PriceData priceData) {
        String currentPrice = "";
        if (priceData != null) {
            currentPrice = priceData.getValue();
        }
        boolean outOfStock = "outOfStock".equalsIgnoreCase(stock.getStockLevelStatus())
                || currentPrice.equalsIgnoreCase("0.0") || currentPrice.equalsIgnoreCase("0");
        return outOfStock;
    }

    /**
     * Replaces the purchase controls with the not-available banner by hiding prices, points, the
     * add button and the package selector. Calling it several times gives the same result, and it
     * does not hide the product name or image.
     */
    private void setProductNotFound_banner() {
        progressbar.setVisibility(View.GONE);
        hideProgressBar();
        product_na_banner.setVisibility(View.VISIBLE);
        price_Layout.setVisibility(View.GONE);
        productLoyaltyPoints.setVisibility(View.GONE);
        mAddToCart.setEnabled(false);
        mAddToCart.setVisibility(View.GONE);
        selectPackageLayout.setVisibility(View.GONE);
    }

    /**
     * Guests are sent to the tutorial, and users without a trade partner get a toast. Otherwise
     * the overlay is shown and the EAN is sent with the given quantity.
     */
    protected void addToCart(String quantity, String productEanCode, String productCode) {
        if (!PreferenceUtil.getUserId(getApplicationContext()).isEmpty()) {
            if(PreferenceUtil.getTradePartnerId(this) != 0) {
                findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);

                CartUtil.addToCartNewAPI(productEanCode, quantity, this, this, "",
                        "", productCode);

                // The count is refreshed right after the request is issued, before its result
                // arrives. onUpdateCart refreshes it again when called.
                CartViewUtils.updateCartCount(cart_Value);
            }else{
                Toast.makeText(this, getString(R.string.str_select_trade_partner),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            startActivity(new Intent(getApplicationContext(),
                    FirstTutorialActivity.class));
        }

    }

    /**
     * Marks the tapped package layout as selected and the other as not, so at most one is
     * selected.
     */
    private void setSelectorVisibility(View v) {

        RelativeLayout[] packageLayout = {mAddtocart1x1L_Layout, mAddtocart6x1L_Layout};

        for (int i = 0; i < packageLayout.length; i++) {
            if (v == packageLayout[i])
                packageLayout[i].setSelected(true);
            else
                packageLayout[i].setSelected(false);
        }
    }

    /**
     * Routes every click registered in initViews except the personal pricing prompt, which has its
     * own listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_icon:
                finish();
                break;
            case R.id.iv_header_icon_cart:
                launchCart();
                break;
            case R.id.favouriteImage:

                // A logged-in user toggles the favourite by the heart's current state. The
                // analytics event is sent at once, before the request's result is known.
                if (!TextUtils.isEmpty(PreferenceUtil.getUserId(getApplicationContext()))) {
                    if (mProductScanModel != null) {
                        String productCode = mProductScanModel.getProductNumbers();
                        if (mFavouriteImage.isSelected())
                            removeProductFavourite(productCode);
                        else
                            addProductToFavourite(productCode);

                        AnalyticsEvent.trackGoogleAnalyticsEvents(this,
                                "Product",
                                "Product favorited",
                                mProductScanModel.getProductName()+" ; "+productCode);
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(),
                            FirstTutorialActivity.class));
                }
                break;
            case R.id.addToCart_scan:
                LogUtil.d(TAG, "buttonClick");
                // Guests go to the tutorial. In Turkey a user without a trade partner gets a toast
                // and nothing is added.
                if (PreferenceUtil.getUserId(this).isEmpty()) {
                    startActivity(new Intent(this, FirstTutorialActivity.class));
                } else {
                    if (isTurkey) {
                        if (PreferenceUtil.getTradePartnerId(getBaseContext()) == 0) {
                            Toast.makeText(getBaseContext(), getBaseContext()
                                            .getString(R.string.str_select_trade_partner),
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    String cuEanCode = null, duEanCode = null, productCode = null;
                    if (mProductScanModel != null) {
                        cuEanCode = mProductScanModel.getCuEanCode();
                        duEanCode = mProductScanModel.getDuEanCode();
                        productCode = mProductScanModel.getProductCodes();
                    }

                    // Both EANs must be non-null even though only one is sent. The selected CU
                    // layout sends the CU EAN tagged "CU", and any other state sends DU, each with
                    // quantity "1".
                    if (cuEanCode != null && duEanCode != null) {
                        if (mAddtocart1x1L_Layout.isSelected()) {
                            findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
                            CartUtil.addToCartNewAPI(cuEanCode, "1", this, this,
                                    "CU",
                                    mProductScanModel.getProductNumbers(), productCode);
                        } else {
                            findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
                            CartUtil.addToCartNewAPI(duEanCode, "1", this, this,
                                    "DU",
                                    mProductScanModel.getProductNumbers(), productCode);
                        }
                    }
                }
                break;
            case R.id.iv_header_icon_back:
                finish();
                break;
            case R.id.guest_user_layout:
                Intent loginIntent = new Intent(this, FirstTutorialActivity.class);
                startActivity(loginIntent);
                break;

            // Selecting CU switches the loyalty figure to CU points. With no product, only the
            // selection changes.
            case R.id.addtocart1x1L_Layout:
                setSelectorVisibility(v);
                if (mProductScanModel != null) {
                    productLoyaltyPoints.setText(String.valueOf(mProductScanModel.getCuLoyaltyPoints()));
                    mAddtocart1x1L_Layout.setSelected(true);
                    mAddtocart6x1L_Layout.setSelected(false);
                }
                break;

            case R.id.addtocart6x1L_Layout:
                setSelectorVisibility(v);
                if (mProductScanModel != null) {
                    productLoyaltyPoints.setText(String.valueOf(mProductScanModel.getDuLoyaltyPoints()));
                    mAddtocart1x1L_Layout.setSelected(false);
                    mAddtocart6x1L_Layout.setSelected(true);
                }
                break;
            // Opens the full product page for a product with a non-empty product number, passing
            // both its number and its code.
            case R.id.imageLayout:
                if(mProductScanModel != null && !TextUtils.isEmpty(mProductScanModel.getProductNumbers())) {
                    Intent intent = new Intent(ScanProductDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra("key_product_code", mProductScanModel.getProductNumbers());
                    intent.putExtra("product_code", mProductScanModel.getProductCodes());
                    startActivity(intent);
                }
                break;
        }
    }

    private void removeProductFavoriteTr(String productCode) {

        UIUtils.setProgress(this, "", getString(R.string.please_wait), false);
        HybrisApiUsecase appDataClient = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object response) {
                mFavouriteImage.setSelected(false);
                favouritesMap.remove(productCode);
                PreferenceUtil.setFavouriteMap(ScanProductDetailActivity.this, favouritesMap);
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String error) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestTrModel favoriteProductRequestTrModel = new FavoriteProductRequestTrModel();
        favoriteProductRequestTrModel.setWishlistId(PreferenceUtil.getFavouriteId(this));
        favoriteProductRequestTrModel.setSifuToken(PreferenceUtil.getSifuToken(this));
        favoriteProductRequestTrModel.setProductCode(productCode);

        UIUtils.showProgress();
        appDataClient.removeFavoriteProductTr(PreferenceUtil.getSifuToken(this), favoriteProductRequestTrModel,
                PreferenceUtil.getBaseSiteCode(this), PreferenceUtil.getEmailPref(this),
                String.valueOf(PreferenceUtil.getTradePartnerId(this)), PreferenceUtil.getHybrisToken(this));
    }

    /**
     * Success clears the heart, removes the product from the map and saves the map. Failure only
     * hides the progress. The request is sent only when both language and country are non-empty.
     */
    private void removeProductFavourite(final String productCode) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu
                .OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                mFavouriteImage.setSelected(false);
                favouritesMap.remove(productCode);
                PreferenceUtil.setFavouriteMap(ScanProductDetailActivity.this, favouritesMap);
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String error) {
                UIUtils.hideProgress();
            }
        });

        UnFavouriteRequestModel unFavouriteRequestModel = new UnFavouriteRequestModel();
        unFavouriteRequestModel.setCountryCode(PreferenceUtil.getCountryCode(this));
        unFavouriteRequestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(this));
        unFavouriteRequestModel.setProductNumber(productCode);
        unFavouriteRequestModel.setFavoriteListId(PreferenceUtil.getFavouriteId(this));
        UIUtils.showProgress();
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(this))
                && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(this)))
            sifuApiInterface.removeFavoriteProduct(PreferenceUtil.getSifuToken(this),
                    unFavouriteRequestModel, PreferenceUtil.getCountryCode(this),
                    PreferenceUtil.getCountryCode(this));
    }

    private void addProductToFavoriteTR(final String productCode) {
        UIUtils.setProgress(this, "", getString(R.string.please_wait), false);
        HybrisApiUsecase appDataClient = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object response) {
                mFavouriteImage.setSelected(true);
                favouritesMap.put(productCode, true);
                PreferenceUtil.setFavouriteMap(ScanProductDetailActivity.this, favouritesMap);
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String error) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestTrModel favoriteProductRequestTrModel = new FavoriteProductRequestTrModel();
        favoriteProductRequestTrModel.setWishlistId(PreferenceUtil.getFavouriteId(this));
        favoriteProductRequestTrModel.setSifuToken(PreferenceUtil.getSifuToken(this));
        favoriteProductRequestTrModel.setProductCode(productCode);

        UIUtils.showProgress();
        appDataClient.addFavoriteProductTr(PreferenceUtil.getSifuToken(this), favoriteProductRequestTrModel,
                PreferenceUtil.getBaseSiteCode(this), PreferenceUtil.getEmailPref(this),
                String.valueOf(PreferenceUtil.getTradePartnerId(this)), PreferenceUtil.getHybrisToken(this));
    }

    /**
     * Mirrors removeProductFavourite. Success turns the heart on and stores the product number as
     * true in the saved map.
     */
    private void addProductToFavourite(final String productCode) {
        SifuApiInterface appDataClient = new SifuApiInterface(new AppDataClientSifu
                .OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                mFavouriteImage.setSelected(true);
                favouritesMap.put(productCode, true);
                PreferenceUtil.setFavouriteMap(ScanProductDetailActivity.this, favouritesMap);
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String error) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestModel favoriteProductRequestModel = new FavoriteProductRequestModel();
        favoriteProductRequestModel.setCountryCode(PreferenceUtil.getCountryCode(this));
        favoriteProductRequestModel.setFavoriteListId(PreferenceUtil.getFavouriteId(this));
        favoriteProductRequestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(this));
        favoriteProductRequestModel.setProductNumber(productCode);

        UIUtils.showProgress();
        appDataClient.addFavoriteProduct(PreferenceUtil.getSifuToken(this), favoriteProductRequestModel);

    }

    /**
     * Opens the cart with the literal text "null" as its first-order extra.
     */
    private void launchCart() {
        Intent cartActivity = new Intent(this, ShoppingCartActivity.class);
        cartActivity.putExtra("first_order_product_response", "null");
        startActivity(cartActivity);
    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse cartResponse) {

    }

    /**
     * Refreshes the header cart count from the shared cart state.
     */
    @Override
    public void onUpdateCart() {
        CartViewUtils.updateCartCount(cart_Value);
    }

    @Override
    public void getCartResponse() {

    }

    /**
     * A result code of 200 hides the personal pricing prompt and, when a product is shown, queries
     * again so that prices can change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200) {
            personal_pricing_layout.setVisibility(View.GONE);
            if (mProductScanModel != null) {
                progressbar.setVisibility(View.VISIBLE);
                callScanProductAPI();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Searches the barcode again and rebuilds the product list. Trade-partner prices and loyalty
     * points replace matching entries, then the unavailable list is applied. The shown product is
     * then found again by product number and redrawn.
     */
    private void callScanProductAPI() {
        SifuApiInterface appDataClient = new SifuApiInterface(new AppDataClientSifu
                .OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain response) {
                // A null response returns before hiding the spinner, so it stays visible.
                if (response == null) return;
                if (response.getProductList() != null) {
                    mProductScanResponse = new ArrayList<>(Arrays.asList(response.getProductList()));

                    /* Includes Trade Partner Pricing */
                    Map tpBasedProductPricing = PreferenceUtil.getTpBasedProductPricing(getApplicationContext());
                    // Each product is compared with every pricing entry, matching product numbers
                    // ignoring case. For example, an entry for product "A1" with CU 500 and DU
                    // 2800 cents overwrites both prices and both loyalty figures of product "a1".
                    // Entries are read by index from a new array on each step.
                    if (tpBasedProductPricing != null) {
                        for (int i = 0; i < mProductScanResponse.size(); i++) {
                            for (int j = 0; j < tpBasedProductPricing.size(); j++) {
                                HashMap pricingMap = (HashMap) tpBasedProductPricing;
                                String productCode = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) pricingMap
                                        .entrySet().toArray()[j]).getValue()).getProductNumber();
                                int cuPriceInCents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) pricingMap
                                        .entrySet().toArray()[j]).getValue()).getCuPriceInCents();
                                int duPriceInCents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) pricingMap
                                        .entrySet().toArray()[j]).getValue()).getDuPriceInCents();
                                int cuLoyaltyPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) pricingMap
                                        .entrySet().toArray()[j]).getValue()).getCuLoyaltyPoints();
                                int duLoyaltyPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) pricingMap
                                        .entrySet().toArray()[j]).getValue()).getDuLoyaltyPoints();

                                if (productCode.equalsIgnoreCase(mProductScanResponse.get(i).getProductNumbers())) {
                                    mProductScanResponse.get(i).setCuPriceInCents(cuPriceInCents);
                                    mProductScanResponse.get(i).setDuPriceInCents(duPriceInCents);
                                    mProductScanResponse.get(i).setCuLoyaltyPoints(cuLoyaltyPoints);
                                    mProductScanResponse.get(i).setDuLoyaltyPoints(duLoyaltyPoints);
                                }
                            }
                        }
                    }
                    // This runs after the trade-partner prices, so a product on the unavailable
                    // list ends at price 0 even if a partner price was set.
                    checkProductAvailability(mProductScanResponse);
                    for (ProductResponseSifu product : mProductScanResponse) {
                        // The matching is by product number, not barcode, so the same product
                        // stays on screen with its new data. Without a previous model, none is
                        // chosen.
                        if (product != null && mProductScanModel != null && TextUtils.equals(
                                product.getProductNumbers(), mProductScanModel.getProductNumbers())) {
                            mProductScanModel = product;
                            break;
                        }
                    }
                    populateProduct();
                }
                if (progressbar != null && progressbar.isShown()) {
                    progressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailure(String error) {
                if (progressbar != null && progressbar.isShown()) {
                    progressbar.setVisibility(View.GONE);
                }
                // An error text of "404" shows the excluded-product message. Any other error shows
                // the generic not-found message.
                String errorMessage = error.equals("404") ?
                        getString(R.string.product_not_available_exclulded):
                        getString(R.string.product_not_found);
                showAlertDialog(errorMessage);
            }
        });
        appDataClient.getSifuScanSearchResults(PreferenceUtil.getCountryCode(this),
                PreferenceUtil.getLanguagesPref(this), barcode, 0,
                10, CountryUtils.isDACHCountry(this));
    }

    /**
     * The preference holds a JSON list of strings that may be product numbers or EANs, and it must
     * parse to a non-null list. A product-number match clears both options. Otherwise a CU EAN
     * match clears CU and a DU EAN match clears DU, so a list holding both EANs of one product
     * clears both. A cleared option gets price 0 and is no longer available, which
     * populateProduct treats as not sellable.
     */
    private void checkProductAvailability(List<ProductResponseSifu> productResponse) {
        Type founderType = new TypeToken<List<String>>() {}.getType();
        List<String> productAPIS = new Gson().fromJson(PreferenceUtil.getUnavailableProductList(this), founderType);

        for (ProductResponseSifu product : productResponse) {
            if (productAPIS.contains(product.getProductNumbers())) {
                product.setCuAvailable(false);
                product.setCuPriceInCents(0);
                product.setDuAvailable(false);
                product.setDuPriceInCents(0);
            } else if (productAPIS.contains(product.getCuEanCode())) {
                product.setCuAvailable(false);
                product.setCuPriceInCents(0);
            }
            if (productAPIS.contains(product.getDuEanCode())) {
                product.setDuAvailable(false);
                product.setDuPriceInCents(0);
            }
        }

    }

    /**
     * Shows a dialog that cannot be cancelled and closes only through its OK button.
     */
    private void showAlertDialog(String error) {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(error)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertBuilder.create();
        if (!alert.isShowing())
            alert.show();
    }

}
