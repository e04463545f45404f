/*
 * Runs a camera barcode scanner that looks up each scanned code on the product search service and
 * opens a detail screen when it finds a match. The ZXing-based CaptureManager is driven through
 * the activity lifecycle. The scanner view decodes one barcode at a time, so scanning is re-armed
 * in onResume and whenever an error dialog is dismissed. A scan goes through barcodeResult to
 * checkProductAvailableOrNot, which merges trade-partner prices, checks that the barcode matches a
 * returned EAN, marks locally unavailable items and passes the response as JSON to
 * ScanProductDetailActivity. The header cart badge is refreshed from SessionHelper on resume and
 * through the cart-update callback.
 */
package com.raldeto.webshop.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.QueryProduct;
import com.raldeto.webshop.feature.ocr.OcrCaptureActivity;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.ProductResponseSifu;
import com.raldeto.webshop.models.ProductResponseSifuMain;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ScannerActivity extends APPParentActivity implements View.OnClickListener, BarcodeCallback, SessionHelper.UpdateCart {

    /**
     * Bridges the scanner view to the activity lifecycle; onResume, onPause, onDestroy and
     * onSaveInstanceState each forward to it.
     */
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private Tracker mTracker;
    private ImageView iv_cook_save;
    private RelativeLayout lytCookSave, lytScanProducts,loyaltyBalanceLayout;
    private TextView tvScanOrderProducts, tvScanSave, tvLoyaltyPoints;
    private View viewCookProducts, viewCookSave;
    private RelativeLayout personalPricingLayout;

    /**
     * Request code for the camera permission request, matched again in onRequestPermissionsResult.
     */
    private static final int MULTIPLE_PERMISSIONS = 8993;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        // Below Android O the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        capture = new CaptureManager(this, barcodeScannerView);
        // An empty Intent gives the capture manager no extra scan options, so it runs with its
        // defaults; savedInstanceState lets it restore what onSaveInstanceState stored.
        capture.initializeFromIntent(new Intent(), savedInstanceState);

        ImageView iv_header_icon_cart = findViewById(R.id.iv_header_icon_cart);
        ImageView iv_header_icon_back = findViewById(R.id.iv_header_icon_back);
        LinearLayout layout_back_icon = findViewById(R.id.layout_back_icon);
        personalPricingLayout = findViewById(R.id.personal_pricing_layout);
        RelativeLayout guest_user_layout_btn = findViewById(R.id.guest_user_layout);

        LinearLayout scan_cook_lyt = findViewById(R.id.scan_cook_lyt);
        iv_cook_save = findViewById(R.id.iv_cook_save);
        lytCookSave = findViewById(R.id.lyt_cook_save);
        lytCookSave.setOnClickListener(this);
        lytScanProducts = findViewById(R.id.lyt_scan_products);
        lytScanProducts.setOnClickListener(this);
        tvScanOrderProducts = findViewById(R.id.tv_scan_order_products);
        tvScanSave = findViewById(R.id.tv_scan_save);
        viewCookProducts = findViewById(R.id.view_cook_products);
        viewCookSave = findViewById(R.id.view_cook_save);

        loyaltyBalanceLayout = findViewById(R.id.loyalty_balance_lyt);
        tvLoyaltyPoints = findViewById(R.id.tv_loyalty_points);

        // The scan-and-save tab row appears only for a logged-in user (non-empty user id) with
        // feature flag "4" enabled. The nl and fr country codes get their own icon, and any other
        // country keeps the layout's default image.
        if(!PreferenceUtil.getUserId(this).isEmpty() && PreferenceUtil.isFeatureEnabled(getApplicationContext(), "4")) {
            scan_cook_lyt.setVisibility(View.VISIBLE);
            if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("nl")){
                iv_cook_save.setImageResource(R.drawable.cook_and_save);
            }else if(PreferenceUtil.getCountryCode(this).equalsIgnoreCase("fr")){
                iv_cook_save.setImageResource(R.drawable.icon_loyalty_fr);
            }
        }else{
            scan_cook_lyt.setVisibility(View.GONE);
        }
        // The guest prompt is shown only when no user id is stored.
        if (!PreferenceUtil.getUserId(this).isEmpty()) {
            guest_user_layout_btn.setVisibility(View.GONE);
        }else{
            guest_user_layout_btn.setVisibility(View.VISIBLE);
        }

        // Logged-in users without a tax number see the personal pricing banner; tapping it opens
        // the business dialog with request code 200.
        if(!PreferenceUtil.getUserId(this).isEmpty() && AppUtils.isTaxNumberMissing(ScannerActivity.this))
            personalPricingLayout.setVisibility(View.VISIBLE);
        else
            personalPricingLayout.setVisibility(View.GONE);

        personalPricingLayout.setOnClickListener(v -> startActivityForResult(new Intent(ScannerActivity.this, BusinessDialogActivity.class), 200));
        layout_back_icon.setOnClickListener(this);
        iv_header_icon_cart.setOnClickListener(this);
        iv_header_icon_back.setOnClickListener(this);
        guest_user_layout_btn.setOnClickListener(this);
        iv_header_icon_cart.setVisibility(View.VISIBLE);


        // These screen-view events are sent once per creation, while the Google Analytics and
        // Firebase screen views are sent on every resume.
        ProductUtils.save_Track_Screen_Info("Scan Screen", this);
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        com.facebook.appevents.AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Scan Screen");


        // Camera access is requested only if it is not already granted; the rest of the setup does
        // not wait for the answer.
        if (ContextCompat.checkSelfPermission(ScannerActivity.this,
                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkForCameraPermissions();
        }

    }

    /**
     * Repeats the grant check, so calling it while access is held does nothing; otherwise it asks
     * for CAMERA alone under MULTIPLE_PERMISSIONS.
     */
    public void checkForCameraPermissions() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA},
                    MULTIPLE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // With only CAMERA requested there is a single entry, and the loop leaves the flag
                // equal to the last entry's outcome; an empty array, as on a cancelled request,
                // counts as refused.
                boolean isGranted = false;
                if (grantResults.length > 0) {

                    for (int i = 0; i < grantResults.length; i++) {
                        isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }

                } else {
                    isGranted = false;
                }

                // A refusal only shows a toast; the activity stays open.
                if (!isGranted)
                    DialogUtil.displayCustomToastMessage(ScannerActivity.this, getString(R.string.need_permission));
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Validates or refreshes the auth token, then reloads the cart on either success path; on
        // a token failure nothing is done and the cart is not fetched.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object data) {
                CartUtil.getCart(ScannerActivity.this, false, null);
            }

            @Override
            public void onSifuTokenDataSuccess(Object data) {
                CartUtil.getCart(ScannerActivity.this, false, null);
            }

            @Override
            public void onSifuTokenDataFailure(String error) {

            }

        });

        // Fills the badge from the count SessionHelper holds right now; onUpdateCart redraws it
        // when the cart changes.
        callCheckout();

        capture.onResume();

        // decodeSingle delivers one result to barcodeResult and then stops decoding, so it has to
        // be armed again every time the screen comes back, for example after the detail screen
        // closes.
        barcodeScannerView.decodeSingle(this);

        // The loyalty balance text comes from preferences on each resume, so a value changed on
        // another screen appears on return.
        tvLoyaltyPoints.setText(PreferenceUtil.getUserLoyaltyPoints(this));

        Bundle analyticsParam = new Bundle();
        analyticsParam.putString("Screen Name", "Scan Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(analyticsParam, this, "", "", "", "", "Scan Screen");

        // Each resume sends a screen view tagged with the user id as a custom dimension; guests
        // send their empty id.
        mTracker.setScreenName("Scan Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the capture manager stops the camera preview while the activity is hidden.
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the capture manager's state so initializeFromIntent can restore it from
        // savedInstanceState after recreation.
        capture.onSaveInstanceState(outState);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at each key; only keys it does not consume reach
        // the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_icon_cart:
                Intent shoppingCartIntent = new Intent(this, ShoppingCartActivity.class);
                // The cart screen is told there is no first-order response through the literal
                // string "null", not through a null extra.
                shoppingCartIntent.putExtra("first_order_product_response", "null");
                startActivity(shoppingCartIntent);
                break;
            case R.id.layout_back_icon:
            case R.id.iv_header_icon_back:
                finish();
                break;
            case R.id.guest_user_layout:
                startActivity(new Intent(ScannerActivity.this, FirstTutorialActivity.class));
                break;
            // The two tabs are styled by hand. The chosen tab gets a white background, dark text
            // and an orange underline, and the other gets a cleared background with white text and
            // underline. Choosing scan-and-save also shows the loyalty balance and launches the
            // OCR capture screen.
            case R.id.lyt_cook_save:
                lytCookSave.setBackgroundResource(R.color.white);
                tvScanSave.setTextColor(getColor(R.color.black_0));
                viewCookSave.setBackgroundColor(getResources().getColor(R.color.orange_text));
                loyaltyBalanceLayout.setVisibility(View.VISIBLE);

                lytScanProducts.setBackgroundResource(0);
                tvScanOrderProducts.setTextColor(getColor(R.color.white));
                viewCookProducts.setBackgroundColor(getResources().getColor(R.color.white));

                lytCookSave.setSelected(true);
                AppUtils.launchActivity(ScannerActivity.this, "", OcrCaptureActivity.class);
                break;
            // Returning to product scanning hides the loyalty balance and restores the tab
            // styling, with no screen launched.
            case R.id.lyt_scan_products:
                lytScanProducts.setBackgroundResource(R.color.white);
                tvScanOrderProducts.setTextColor(getColor(R.color.black_0));
                viewCookProducts.setBackgroundColor(getResources().getColor(R.color.orange_text));
                loyaltyBalanceLayout.setVisibility(View.GONE);

                lytCookSave.setBackgroundResource(0);
                tvScanSave.setTextColor(getColor(R.color.white));
                viewCookSave.setBackgroundColor(getResources().getColor(R.color.white));

                lytCookSave.setSelected(false);
                break;
        }
    }


    /**
     * Only updates the header cart badge, showing SessionHelper's total unit count as text.
     */
    private void callCheckout() {
        TextView mTextView = findViewById(R.id.t_header_cart_value);
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(String.valueOf(SessionHelper.getCartTotalUnitCount()));
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String barcodeStr = result.getText();
        // A logged-in user with no trade partner (id 0) cannot look up products: a toast asks for
        // one and the screen closes. Guests, whose user id is empty, go straight to the lookup.
        if (PreferenceUtil.getTradePartnerId(this) == 0 && !(PreferenceUtil.getUserId(this).isEmpty())){
            Toast.makeText(ScannerActivity.this, getString(R.string.add_trade_partner), Toast.LENGTH_LONG).show();
            finish();
        }else {
            checkProductAvailableOrNot(barcodeStr);
        }

    }


    /**
     * Candidate result points are neither drawn nor used.
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    private void checkProductAvailableOrNot(String barcodeStr) {
        String countryCode;

        // An empty or missing code ends here without a request; decodeSingle has already fired, so
        // scanning starts again on the next onResume.
        if (barcodeStr == null || barcodeStr.length() == 0) {
            return;
        }
        QueryProduct queryProduct = new QueryProduct();
        queryProduct.setCode(barcodeStr);
        countryCode = PreferenceUtil.getCountryCode(this);
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<ProductResponseSifuMain>() {
            @Override
            public void onDataSuccess(ProductResponseSifuMain responseBean) {
                // A null response body is ignored.
                if (responseBean != null) {

                    // Trade-partner pricing stored in preferences overrides the prices and loyalty
                    // points returned by the search; the cast below requires the stored map to be
                    // a HashMap.
                    Map<String, TradePartnerModel.ProductPricesBean> tpBasedProductPricing = PreferenceUtil.getTpBasedProductPricing(getApplicationContext());
                    if (tpBasedProductPricing != null){

                        // Apply trade partner specific prices and loyalty points to the matching products
                        for (int i = 0; i<responseBean.getProductList().length; i++){

                            // Each product is compared with every pricing entry by product number,
                            // ignoring case. Example: a product numbered "ab12" matches an entry
                            // for "AB12", and that entry's CU and DU prices in cents and loyalty
                            // points replace the product's own; if two entries share a number, the
                            // later one in iteration order wins.
                            for (int count = 0; count<tpBasedProductPricing.size(); count++) {

                                // Each value is read by position from the entry set's array form,
                                // so the HashMap's iteration order decides which entry a position
                                // holds.
                                String productCode = ((Map.Entry<String, TradePartnerModel.ProductPricesBean>) Objects.requireNonNull(((HashMap<String, TradePartnerModel.ProductPricesBean>) tpBasedProductPricing).entrySet().toArray())[count]).getValue().getProductNumber();
                                int cuPriceInCents = ((Map.Entry<String, TradePartnerModel.ProductPricesBean>) Objects.requireNonNull(((HashMap<String, TradePartnerModel.ProductPricesBean>) tpBasedProductPricing).entrySet().toArray())[count]).getValue().getCuPriceInCents();
                                int duPriceInCents = ((Map.Entry<String, TradePartnerModel.ProductPricesBean>) Objects.requireNonNull(((HashMap<String, TradePartnerModel.ProductPricesBean>) tpBasedProductPricing).entrySet().toArray())[count]).getValue().getDuPriceInCents();
                                int cuLoyaltyPoints = ((Map.Entry<String, TradePartnerModel.ProductPricesBean>) Objects.requireNonNull(((HashMap<String, TradePartnerModel.ProductPricesBean>) tpBasedProductPricing).entrySet().toArray())[count]).getValue().getCuLoyaltyPoints();
                                int duLoyaltyPoints = ((Map.Entry<String, TradePartnerModel.ProductPricesBean>) Objects.requireNonNull(((HashMap<String, TradePartnerModel.ProductPricesBean>) tpBasedProductPricing).entrySet().toArray())[count]).getValue().getDuLoyaltyPoints();

                                    if (productCode.equalsIgnoreCase(responseBean.getProductList()[i].getProductNumbers())){
                                        responseBean.getProductList()[i].setCuPriceInCents(cuPriceInCents);
                                        responseBean.getProductList()[i].setDuPriceInCents(duPriceInCents);
                                        responseBean.getProductList()[i].setCuLoyaltyPoints(cuLoyaltyPoints);
                                        responseBean.getProductList()[i].setDuLoyaltyPoints(duLoyaltyPoints);
                                    }
                            }
                        }

                    }

                    // The scanned code must equal the CU or DU EAN of at least one returned
                    // product. Otherwise the whole list is dropped and the not-found dialog is
                    // shown, even when the search returned items.
                    boolean getProductDetails = ifMultipleProductsFromScan(responseBean.getProductList(), barcodeStr);
                    if (!getProductDetails) {
                        responseBean.setProductList(null);
                    }
                    if (responseBean.getProductList() != null) {
                        // Locally unavailable products are marked before serialization, so the
                        // detail screen receives the zeroed prices.
                        checkProductAvailability(responseBean.getProductList());
                        Intent intent = new Intent(ScannerActivity.this, ScanProductDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("BARCODE", barcodeStr);
                        // The whole response, with merged prices and availability, travels as a
                        // Gson JSON string together with the raw barcode.
                        bundle.putString("SCAN_PRODUCT_MODEL", new Gson().toJson(responseBean));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        String msg = getString(R.string.product_not_found);
                        showAlertDialog(msg);
                    }
                }
            }

            @Override
            public void onDataFailure(String error) {
                String msg;
                // An error text of exactly "404" is read as the product being excluded; every
                // other error shows the generic not-found message.
                if (error.equals("404")){
                    msg = getString(R.string.product_not_available_exclulded);
                    showAlertDialog(msg);
                }else {
                    msg = getString(R.string.product_not_found);
                    showAlertDialog(msg);
                }
            }
        });
        // Starts the search with the stored country and language, the scanned code, the values 0
        // and 10, and whether the country belongs to the DACH group.
        sifuApiInterface.getSifuScanSearchResults(countryCode, PreferenceUtil.getLanguagesPref(this), barcodeStr, 0, 10, CountryUtils.isDACHCountry(this));
    }

    /**
     * Reads the unavailable-codes list from preferences as a JSON string array and blanks products
     * in place. A listed product number makes both CU and DU unavailable at price 0. Otherwise a
     * listed CU EAN blanks only CU and skips the DU check, and otherwise a listed DU EAN blanks
     * only DU. Example: with the list ["111"] and a product whose CU EAN is "111", only its CU
     * side becomes unavailable at 0.
     */
    private void checkProductAvailability(ProductResponseSifu[] productResponseSifu) {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> unAvailableProductList = new Gson().fromJson(PreferenceUtil.getUnavailableProductList(this), type);
        for (ProductResponseSifu item:productResponseSifu) {
            if (unAvailableProductList.contains(item.getProductNumbers())){
                item.setCuAvailable(false);
                item.setCuPriceInCents(0.0f);
                item.setDuAvailable(false);
                item.setDuPriceInCents(0.0f);
                continue;
            }
            if (unAvailableProductList.contains(item.getCuEanCode())){
                item.setCuAvailable(false);
                item.setCuPriceInCents(0.0f);
                continue;
            }
            if (unAvailableProductList.contains(item.getDuEanCode())){
                item.setDuAvailable(false);
                item.setDuPriceInCents(0.0f);
            }
        }
    }


    /**
     * Returns true as soon as any non-null product has a CU or DU EAN equal to the barcode,
     * ignoring case; a null array or no match gives false. The ArrayList copy is only iterated.
     */
    private boolean ifMultipleProductsFromScan(ProductResponseSifu[] responseBean, String barCode) {
        boolean isEqualCU, isEqualDU;

        if (responseBean != null) {
            List<ProductResponseSifu> responseList = new ArrayList<>(Arrays.asList(responseBean));
            for (ProductResponseSifu aResponseBean : responseList) {
                if (aResponseBean != null) {
                    String cuEAN = aResponseBean.getCuEanCode();
                    String duEAN = aResponseBean.getDuEanCode();
                    isEqualCU = barCode.equalsIgnoreCase(cuEAN);
                    isEqualDU = barCode.equalsIgnoreCase(duEAN);
                    if (isEqualCU || isEqualDU) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so OK is the only way out, and OK
     * re-arms single decoding before closing. The dialog is not shown once the activity is
     * finishing.
     */
    private void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                    barcodeScannerView.decodeSingle(ScannerActivity.this);
                    dialog.cancel();
                });
        AlertDialog alert = builder.create();
        if (!isFinishing() && !alert.isShowing()) {
            alert.show();
        }
    }

    @Override
    public void onUpdateCart() {
    callCheckout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 200 from the started screen hides the personal pricing banner but keeps
        // its space, since it uses INVISIBLE rather than GONE.
        if (resultCode == 200)
            personalPricingLayout.setVisibility(View.INVISIBLE);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
