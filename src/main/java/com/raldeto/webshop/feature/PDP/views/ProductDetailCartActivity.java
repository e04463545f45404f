/*
 * Shows a buy panel for one product whose details arrive as JSON in the launching intent. The user
 * picks the unit (CU) or case (DU) variant, sets a quantity from 1 to 1000, sees loyalty points
 * equal to the variant's per-item points times the quantity, and can add the product to the cart
 * or start a sample order. The quantity lives in quantityCnt, and the variant lives in the
 * selected state of layoutUnit and layoutCase; the plus, minus, text-watcher and click handlers
 * all read and write these. onCreate parses the bundle and then initView wires the views, loads
 * the sample-order list and calls populateProduct, which applies setData's variant rules. Each
 * accepted quantity is sent out as a local "pdp_buynow_event" broadcast.
 */
package com.raldeto.webshop.feature.PDP.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.PDP.model.PriceData;
import com.evvotia.services.appdataserver.PDP.model.ProductDetailFullResponse;
import com.evvotia.services.appdataserver.PDP.model.Stock;
import com.evvotia.services.appdataserver.PDP.model.VariantOptions;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;
import com.raldeto.webshop.activity.SampleOrderActivity;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.SampleOrderProduct;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class ProductDetailCartActivity extends APPParentActivity implements View.OnClickListener, CartInterface {

    /**
     * The tag takes ProductDetailFragment's simple name, so log lines from this activity carry
     * that fragment's tag.
     */
    private static String TAG = ProductDetailFragment.class.getSimpleName();
    /**
     * A one-element array holding the current quantity, shared by every listener below; it starts
     * at 1, and its value is what gets sent to the cart.
     */
    private final long quantityCnt[] = {1};
    private TextView cu_star_indicative_price, du_star_indicative_price;
    private RelativeLayout lytProductNotFound, priceLayout;
    private TextView indicativeLabelOverlay;
    private EditText textViewShowQuantity;
    private TextView txtProductName;
    private RelativeLayout layoutUnit;
    private RelativeLayout layoutCase;
    private TextView productLoyaltyPoints;
    private ImageView imageViewAddQuantity;
    private ImageView imageViewReduceQuantity;
    private TextView addToCart;

    private TextView txtSelectedUnitLabel;
    private TextView txtSelectedPrice;
    private TextView txtUnitCaseUnselected;
    private TextView txtPriceUnselected;
    private LinearLayout layoutClose;
    /**
     * Set only when the launching intent carries "prodcut_bundle"; initView and the click handlers
     * dereference it without checking.
     */
    private ProductDetailFullResponse productDetailFullResponse;
    /**
     * Null until populateProduct copies the product number in; addToCart and the sample-order
     * exclusion check use it.
     */
    private String productNumber;
    private TextView orderSample;

    /**
     * The initial variant, "CU" or "DU", taken from the bundle; initView applies it after
     * populateProduct, so it overrides setData's choice.
     */
    private String selectVariant;
    String qty;
    private String productCode;

    private boolean isCountryCH;

    private boolean isDACHCountry;

    private boolean isNonDACHCountry;

    /**
     * Created in initView; shown and hidden only through the guarded helpers below.
     */
    private ProgressDialog mProgressDialogAddCart = null;
    /**
     * Either replaced with the list cached in preferences or filled later by the asynchronous
     * fetch in getSampleOrderProducts; isAvailableForSampleOrder scans it.
     */
    List<SampleOrderProduct> sampleOrderProductList = new ArrayList<>();
    /**
     * Scratch fields that the quantity listeners overwrite on every change; they hold no lasting
     * state.
     */
    long points, subs_points;
    long total_count;
    /**
     * The last computed points string; addToCart writes it back into the points view before the
     * cart request.
     */
    private String totalLoyaltyPoints = "";

    @Override
    public void hideProgressBar() {
        findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);

    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lock orientation On AndroidSDK below oreo only
        setContentView(R.layout.pdp_buy_lister);
        // Portrait is forced only below Android O; on O and later the orientation is left to the
        // manifest and system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        isTurkey = (PreferenceUtil.getSiteCode(this).equalsIgnoreCase("ufs-tr"));
        // The bundle key names are spelled as the sender writes them; a mismatch leaves every
        // field below at its default.
        Bundle bundle = getIntent().getBundleExtra("prodcut_bundle");
        if(bundle!=null){
            productDetailFullResponse = new Gson().fromJson(bundle.getString("PDP Detail"),ProductDetailFullResponse.class);
            productCode = bundle.getString("prodcut_code");
            qty = bundle.getString("key_product_quantity");
            // Precondition: "key_product_quantity" must hold a decimal integer string, because
            // Integer.parseInt throws otherwise, including for an empty string.
            quantityCnt[0] = Integer.parseInt(qty);
            selectVariant = bundle.getString("variant_select");
        }
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object object) {

            }

            @Override
            public void onSifuTokenDataSuccess(Object object) {

            }

            @Override
            public void onSifuTokenDataFailure(String errMessage) {

            }
        });
    }
    private void initView() {
        // Binds the views, applies the country and preference rules, loads the sample list, fills
        // the product and attaches the quantity listeners; onCreate calls it once.
        txtProductName = findViewById(R.id.txtProductName);
        orderSample = findViewById(R.id.orderSample);
        layoutUnit = findViewById(R.id.layout_select_variant);
        layoutCase = findViewById(R.id.layout_unselect_variant);
        productLoyaltyPoints = findViewById(R.id.txtViewLoyaltyPoints);
        imageViewAddQuantity = findViewById(R.id.btnAddQuantity);
        imageViewReduceQuantity = findViewById(R.id.btnReduceQuantity);
        addToCart = findViewById(R.id.btn_add_to_cart);
        textViewShowQuantity = findViewById(R.id.textViewUpdateQuantity);
        txtSelectedUnitLabel = findViewById(R.id.unitLabel);
        txtSelectedPrice = findViewById(R.id.tv_selected_price);
        txtUnitCaseUnselected = findViewById(R.id.tv_unit_unselected);
        txtPriceUnselected = findViewById(R.id.tv_price_unselected);
        layoutClose = findViewById(R.id.layout_close);
        cu_star_indicative_price = findViewById(R.id.cu_star_indicative_price);
        du_star_indicative_price = findViewById(R.id.du_star_indicative_price);
        lytProductNotFound = findViewById(R.id.lyt_product_notfound);
        priceLayout = findViewById(R.id.unitsLayout);
        indicativeLabelOverlay = findViewById(R.id.indicativelabe_overlay);
        // Read here, but nothing in this class uses isCountryCH, isDACHCountry or isNonDACHCountry
        // afterwards.
        isCountryCH = (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("ch"));

        isDACHCountry = CountryUtils.isDACHCountry(this);
        isNonDACHCountry = CountryUtils.isNonDachCountry(this);

        // The overlay is shown when feature "12" is off or when no user id is stored, and hidden
        // only when both checks pass.
        if (!PreferenceUtil.isFeatureEnabled(this, "12")
                || PreferenceUtil.getUserId(this).isEmpty()) {
            indicativeLabelOverlay.setVisibility(View.VISIBLE);
        } else {
            indicativeLabelOverlay.setVisibility(View.GONE);
        }

        // With trade partner id 0, the star markers are shown only for country "tr" and otherwise
        // keep their layout default. With a non-zero id, they are always hidden.
        if (PreferenceUtil.getTradePartnerId(getApplicationContext()) == 0) {
            if (PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")) {
                cu_star_indicative_price.setVisibility(View.VISIBLE);
                du_star_indicative_price.setVisibility(View.VISIBLE);
            }
        } else {
            cu_star_indicative_price.setVisibility(View.GONE);
            du_star_indicative_price.setVisibility(View.GONE);
        }
        // Shows the bundle quantity, or "1" when that string is empty.
        if (textViewShowQuantity != null) {
            if (!qty.isEmpty()) {
                textViewShowQuantity.setText(qty);
            } else {
                textViewShowQuantity.setText("1");
            }

            // The field stays unfocusable until the user touches it. The touch handler then moves
            // the cursor to the end and enables focus, and returning false lets the normal touch
            // handling continue. The plus and minus buttons turn focus off again.
            textViewShowQuantity.setFocusable(false);
            textViewShowQuantity.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    textViewShowQuantity.setSelection(textViewShowQuantity.getText().length());
                    textViewShowQuantity.setFocusableInTouchMode(true);
                    return false;
                }
            });

            // Returning false after hiding the cursor lets the default editor action, such as
            // closing the keyboard, still run.
            textViewShowQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    textViewShowQuantity.setCursorVisible(false);
                    return false;
                }
            });
        }
        layoutCase.setOnClickListener(this);
        layoutUnit.setOnClickListener(this);
        addToCart.setOnClickListener(this);
        orderSample.setOnClickListener(this);
        layoutClose.setOnClickListener(this);

        // Initialize progress dialog

        mProgressDialogAddCart = new ProgressDialog(this);
        mProgressDialogAddCart.setMessage(getString(R.string.please_wait));
        mProgressDialogAddCart.setCancelable(false);
        mProgressDialogAddCart.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        // A cached non-empty list in preferences is used directly. Otherwise a network fetch
        // starts, but it completes asynchronously, so the populateProduct call below still sees
        // the empty list and hides the sample button until populateProduct runs again.
        if (PreferenceUtil.getSampleOrderList(this) == null || PreferenceUtil.getSampleOrderList(this).isEmpty()) {
            getSampleOrderProducts();
        } else {
            Type sampleOrderList = new TypeToken<ArrayList<SampleOrderProduct>>() {
            }.getType();
            sampleOrderProductList = new Gson().fromJson(PreferenceUtil.getSampleOrderList(this), sampleOrderList);
        }
        txtProductName.setText(productDetailFullResponse.getName());

        //to show loyalty points and variant type
        populateProduct();

        // Restores the variant passed in and shows its points times the bundle quantity. For
        // example, CU points 5 with qty "3" gives "15". This runs after populateProduct, so it
        // overrides the selection that setData chose.
        if (!StringUtil.isBlank(selectVariant)) {
            if (selectVariant.equalsIgnoreCase("CU")) {
                layoutUnit.setSelected(true);
                layoutCase.setSelected(false);

                if (!qty.isEmpty()) {
                    totalLoyaltyPoints = String.valueOf(productDetailFullResponse.getCuLoyaltyPoints() * (Integer.parseInt(qty)));
                    productLoyaltyPoints.setText(totalLoyaltyPoints);
                } else {
                    totalLoyaltyPoints = String.valueOf(productDetailFullResponse.getCuLoyaltyPoints());
                    productLoyaltyPoints.setText(totalLoyaltyPoints);
                }
            } else if (selectVariant.equalsIgnoreCase("DU")) {
                layoutCase.setSelected(true);
                layoutUnit.setSelected(false);


                if (!qty.isEmpty()) {
                    totalLoyaltyPoints = String.valueOf(productDetailFullResponse.getDuLoyaltyPoints() * (Integer.parseInt(qty)));
                    productLoyaltyPoints.setText(totalLoyaltyPoints);
                } else {
                    totalLoyaltyPoints = String.valueOf(productDetailFullResponse.getDuLoyaltyPoints());
                    productLoyaltyPoints.setText(totalLoyaltyPoints);
                }


            }
        }

        // Plus has no cap of its own. setText fires the text watcher, which stores the new value,
        // rebroadcasts it and clamps anything over 1000. For example, 1000 becomes 1001, then the
        // watcher resets it to "1000". Points use CU when the unit layout is selected and DU
        // otherwise.
        imageViewAddQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d(TAG, "imageViewAddQuantity quantityCnt::" + quantityCnt[0]);
                textViewShowQuantity.setFocusable(false);
                quantityCnt[0]++;
                textViewShowQuantity.setText(String.valueOf(quantityCnt[0]));
                if (layoutUnit.isSelected()) {
                    points = productDetailFullResponse.getCuLoyaltyPoints();
                } else {
                    points = productDetailFullResponse.getDuLoyaltyPoints();
                }
                total_count = points * quantityCnt[0];
                productLoyaltyPoints.setText(String.valueOf(total_count));

            }
        });


        // Minus stops at 1. Its setText also passes through the text watcher, which rebroadcasts
        // the lowered quantity.
        imageViewReduceQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check if quantity is one then donot decrease quantity else decrease quantity

                textViewShowQuantity.setFocusable(false);

                if (quantityCnt[0] != 1) {
                    quantityCnt[0]--;
                    textViewShowQuantity.setText(String.valueOf(quantityCnt[0]));
                    if (layoutUnit.isSelected()) {
                        points = productDetailFullResponse.getCuLoyaltyPoints();
                    } else {
                        points = productDetailFullResponse.getDuLoyaltyPoints();
                    }
                    LogUtil.d(TAG, "imageViewReduceQuantity quantityCnt::" + quantityCnt[0]);
                    total_count = points * quantityCnt[0];
                    productLoyaltyPoints.setText(String.valueOf(total_count));
                }

            }
        });


        // Every quantity change, whether typed or set by code, passes through here. Empty text is
        // ignored. Text that is not a number, or that overflows a long, is logged and leaves
        // quantityCnt unchanged. A negative number matches no branch and is ignored too.
        textViewShowQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    try {
                        long enteredQuantity = Long.parseLong(s.toString());
                        // Only values 1 to 1000 are stored and broadcast, for example DU points 12
                        // with 4 typed gives 48. The clamp branches call setText, which re-enters
                        // this method with "1000" or "1", so the broadcast happens on that second
                        // pass.
                        if (enteredQuantity > 0) {
                            if (enteredQuantity<=1000) {
                                quantityCnt[0] = enteredQuantity;
                                if (layoutUnit.isSelected()) {
                                    points = productDetailFullResponse.getCuLoyaltyPoints();
                                } else {
                                    points = productDetailFullResponse.getDuLoyaltyPoints();
                                }
                                total_count = points * quantityCnt[0];
                                productLoyaltyPoints.setText(String.valueOf(total_count));
                                String selected = "";
                                if (layoutUnit.isSelected())
                                    selected = "CU";
                                else
                                    selected = "DU";
                                notifyPDP(quantityCnt[0], total_count, selected);
                            } else if(enteredQuantity > 1000){
                                quantityCnt[0] = 1000;
                                textViewShowQuantity.setText("1000");
                                if (layoutUnit.isSelected()) {
                                    points = productDetailFullResponse.getCuLoyaltyPoints();
                                } else {
                                    points = productDetailFullResponse.getDuLoyaltyPoints();
                                }
                                LogUtil.d(TAG, "imageViewReduceQuantity quantityCnt::" + quantityCnt[0]);
                                total_count = points * quantityCnt[0];
                                productLoyaltyPoints.setText(String.valueOf(total_count));

                            }

                        } else if (enteredQuantity == 0) {
                            quantityCnt[0] = 1;
                            textViewShowQuantity.setText("1");
                            if (layoutUnit.isSelected()) {
                                points = productDetailFullResponse.getCuLoyaltyPoints();
                            } else {
                                points = productDetailFullResponse.getDuLoyaltyPoints();
                            }
                            LogUtil.d(TAG, "imageViewReduceQuantity quantityCnt::" + quantityCnt[0]);
                            total_count = points * quantityCnt[0];
                            productLoyaltyPoints.setText(String.valueOf(total_count));
                        }
                    } catch (NumberFormatException e) {
                        Log.e("NumberFormatException", e.getMessage());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Sends the quantity, total points and variant as strings on an in-process local broadcast;
     * only receivers registered with LocalBroadcastManager for "pdp_buynow_event" get it.
     */
    private void notifyPDP( long quantityCnt, long total_count, String selected) {
        Intent intent = new Intent("pdp_buynow_event");
        intent.putExtra("key_product_quantity", String.valueOf(quantityCnt));
        intent.putExtra("pdp_loyalty", String.valueOf(total_count));
        intent.putExtra("variant_select", selected);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        this.finish();
        overridePendingTransition(R.anim.back_in, R.anim.back_out);
        super.onBackPressed();

    }

    @Override
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.layout_select_variant:
                layoutUnit.setSelected(true);
                layoutCase.setSelected(false);
                textViewShowQuantity.setText("1");
                quantityCnt[0] = 1;

                if (layoutUnit.isSelected()) {
                    totalLoyaltyPoints = String.valueOf(productDetailFullResponse.getCuLoyaltyPoints());
                    productLoyaltyPoints.setText(totalLoyaltyPoints);
                }
                setUnitData();
                break;
            case R.id.layout_unselect_variant:
                layoutCase.setSelected(true);
                layoutUnit.setSelected(false);
                textViewShowQuantity.setText("1");
                quantityCnt[0] = 1;
                if (layoutCase.isSelected()) {
                    totalLoyaltyPoints = String.valueOf(productDetailFullResponse.getDuLoyaltyPoints());

                    productLoyaltyPoints.setText(totalLoyaltyPoints);
                }
                setCaseData();
                break;
            // The checked quantity is read before it is reset to 1 below. populateProduct then
            // re-applies setData, which can change the unit selection made here.
            case R.id.btn_add_to_cart:
                // The selected variant decides which EAN code and which "CU" or "DU" tag are sent
                // with the quantity.
                if (layoutUnit.isSelected()) {
                    addToCart(String.valueOf(quantityCnt[0]), productDetailFullResponse.getCuEanCode(), "CU", productNumber, productDetailFullResponse.getCode());

                } else {
                    addToCart(String.valueOf(quantityCnt[0]), productDetailFullResponse.getDuEanCode(), "DU", productNumber, productDetailFullResponse.getCode());
                }
                textViewShowQuantity.setText("1");
                quantityCnt[0] = 1;
                layoutUnit.setSelected(true);
                populateProduct();
                break;

            // Unless CartUtil lists the product number as excluded, this fills the shared
            // SampleOrderRequestPojo singleton with quantity 1, the product data, the CU price and
            // the user's site and language settings, then starts SampleOrderActivity. The sample
            // id was already stored there by isAvailableForSampleOrder. The dialog is shown and
            // dismissed within this same call.
            case R.id.orderSample:
                if (!CartUtil.checkExcludedList(productNumber,getApplicationContext())) {
                    Intent intent = new Intent(this, SampleOrderActivity.class);
                    showProgressDialogAddToCart();
                    SampleOrderRequestPojo.getInstance().setQuantity(1);
                    SampleOrderRequestPojo.getInstance().setProductNumber(productDetailFullResponse.getNumber());
                    SampleOrderRequestPojo.getInstance().setDataSourceId(productDetailFullResponse.getNumber());
                    if (productDetailFullResponse.getPictures() != null && productDetailFullResponse.getPictures().size() > 0)
                        SampleOrderRequestPojo.getInstance().setUrl(productDetailFullResponse.getPictures().get(0).getOriginalPicture().getImageUrl());
                    SampleOrderRequestPojo.getInstance().setOrderContext("orderContext");
                    SampleOrderRequestPojo.getInstance().setProductName(productDetailFullResponse.getName());
                    SampleOrderRequestPojo.getInstance().setProductPrice(productDetailFullResponse.getCuPriceInCents());
                    SampleOrderRequestPojo.getInstance().setTermsAndConditions(true);
                    SampleOrderRequestPojo.getInstance().setType("SAMPLE");
                    SampleOrderRequestPojo.getInstance().setLanguageCode(PreferenceUtil.getLanguagesPref(this));
                    SampleOrderRequestPojo.getInstance().setSite(PreferenceUtil.getSiteCode(this));
                    SampleOrderRequestPojo.getInstance().setDistributor(PreferenceUtil.getAccountTradePartner(getApplicationContext()));
                    startActivity(intent);
                    hideProgressDialogAddToCart();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.product_not_available_exclulded), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_close:
                // Closes the panel with the same transition used for back, but without calling the
                // default back handling.
                this.finish();
                overridePendingTransition(R.anim.back_in, R.anim.back_out);
                break;
        }
    }

    private void showProgressDialogAddToCart() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!mProgressDialogAddCart.isShowing()) {
            mProgressDialogAddCart.show();
        }
    }

    private void hideProgressDialogAddToCart() {
        if (mProgressDialogAddCart.isShowing()) {
            mProgressDialogAddCart.dismiss();
        }
    }

    /**
     * Set in onCreate from the site code "ufs-tr".
     */
    private boolean isTurkey;

    protected void addToCart(String qty, String eanCode, String variant, String productNumber, String productCode) {
        // On the Turkish site, a trade partner must be chosen, meaning a non-zero id, or a toast
        // replaces the request. Elsewhere the request is always made. In both cases the overlay
        // becomes visible first, and the hideProgressBar callback hides it. This activity is
        // passed twice, as the context and as the CartInterface listener.
        if (isTurkey) {

            if (PreferenceUtil.getTradePartnerId(this) != 0) {
                productLoyaltyPoints.setText(totalLoyaltyPoints);
                findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
                CartUtil.addToCartNewAPI(eanCode, qty, this, this, variant, productNumber, productCode);
            } else {
                Toast.makeText(this, getString(R.string.str_select_trade_partner), Toast.LENGTH_SHORT).show();
            }
        } else {
            productLoyaltyPoints.setText(totalLoyaltyPoints);
            findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);

            CartUtil.addToCartNewAPI(eanCode, qty, this, this, variant, productNumber, productCode);
        }
    }


    @Override
    public void getCartResponse() {

    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse newAPIResponse) {

    }


    protected void populateProduct() {
        // Does nothing when no product was parsed. Otherwise it stores the product number, toggles
        // the sample button and computes points as per-item points times the number in the
        // quantity field, which must parse as an int.
        if (productDetailFullResponse == null) {
            return;
        }
        productNumber = productDetailFullResponse.getNumber();


        Log.w("EXECLUDED_LIST","PRODUCT_TO_BE_ADDED_PDP" + productNumber);

        //check if product is available for sample order
        if (isAvailableForSampleOrder()) {
            orderSample.setVisibility(View.VISIBLE);
        } else {
            orderSample.setVisibility(View.GONE);
        }

        int quantity = Integer.parseInt(textViewShowQuantity.getText().toString());

            int loyaltyPoints = 0;
            // CU points are used only when the unit layout is both visible and selected. Otherwise
            // DU points are used.
            if (layoutUnit.getVisibility() == View.VISIBLE && layoutUnit.isSelected()) {
                loyaltyPoints = productDetailFullResponse.getCuLoyaltyPoints() * quantity;
            } else {
                loyaltyPoints = productDetailFullResponse.getDuLoyaltyPoints() * quantity;
            }

            productLoyaltyPoints.setText(String.valueOf(loyaltyPoints));

        // setData runs after this and overwrites the points text with the single-item value for
        // the selected variant.
        setData();
    }

    private void setData() {

        // Two separate triggers lead to the banner: neither variant is available, or both prices
        // are 0.
        if (!productDetailFullResponse.isCuAvailable() && !productDetailFullResponse.isDuAvailable()) {
            // Show product not found banner
            setProductNotFound_banner();

        }
        if (productDetailFullResponse.getCuPriceInCents() == 0.0f && productDetailFullResponse.getDuPriceInCents() == 0.0f) {
            // Show product not found banner
            setProductNotFound_banner();
        }
        // A variant's layout, label and price are shown only when it is available and its price is
        // non-zero. Otherwise the layout is hidden and deselected.
        if (productDetailFullResponse.isCuAvailable() && productDetailFullResponse.getCuPriceInCents() != 0.0f) {
            String cuPrice = AppUtils.getFormattedPrice(productDetailFullResponse.getCuPriceInCents(),
                    PreferenceUtil.getLanguagesPref(getApplicationContext()), PreferenceUtil.getCountryCode(getApplicationContext()));
            String cuText = String.format("%s\n%s", getString(R.string.str_unit_plp), productDetailFullResponse.getCuPackagingName());
            layoutUnit.setVisibility(View.VISIBLE);
            txtSelectedUnitLabel.setText(cuText);
            txtSelectedPrice.setText(cuPrice);
            productLoyaltyPoints.setText(String.valueOf(productDetailFullResponse.getCuLoyaltyPoints()));
        } else {
            layoutUnit.setVisibility(View.GONE);
            layoutUnit.setSelected(false);
        }
        if (productDetailFullResponse.isDuAvailable() && productDetailFullResponse.getDuPriceInCents() != 0.0f) {
            String duPrice = AppUtils.getFormattedPrice(productDetailFullResponse.getDuPriceInCents(),
                    PreferenceUtil.getLanguagesPref(getApplicationContext()), PreferenceUtil.getCountryCode(getApplicationContext()));
            // The case label puts two line breaks before the packaging name, while the unit label
            // above uses one.
            String duText = getString(R.string.str_case_plp) + "\n" + "\n" + productDetailFullResponse.getDuPackagingName();

            layoutCase.setVisibility(View.VISIBLE);
            txtUnitCaseUnselected.setText(duText);
            txtPriceUnselected.setText(duPrice);
            productLoyaltyPoints.setText(String.valueOf(productDetailFullResponse.getDuLoyaltyPoints()));
        } else {
            layoutCase.setVisibility(View.GONE);
            layoutCase.setSelected(false);
        }
        if (productDetailFullResponse.isDuOnlyProduct()) {
            layoutUnit.setVisibility(View.GONE);
            layoutUnit.setSelected(false);
            layoutCase.setSelected(true);
        }

        // The points shown here follow the selection at this point, but the selling-type rules
        // below can still switch it. For example, "BOTH" with both variants available selects the
        // unit afterwards.
        if (layoutUnit.isSelected()) {
            productLoyaltyPoints.setText(String.valueOf(productDetailFullResponse.getCuLoyaltyPoints()));
        } else {
            productLoyaltyPoints.setText(String.valueOf(productDetailFullResponse.getDuLoyaltyPoints()));
        }
        // Under "BOTH", availability alone decides visibility, so a variant whose price is 0 can
        // be made visible again here.
        if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("BOTH") &&
                productDetailFullResponse.isDuAvailable() && productDetailFullResponse.isCuAvailable()) {
            layoutUnit.setVisibility(View.VISIBLE);
            layoutCase.setVisibility(View.VISIBLE);
            layoutUnit.setSelected(true);
            layoutCase.setSelected(false);
        } else if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("BOTH")
                && !productDetailFullResponse.isCuAvailable() && productDetailFullResponse.isDuAvailable()) {
            layoutUnit.setVisibility(View.GONE);
            layoutCase.setVisibility(View.VISIBLE);
            layoutUnit.setSelected(false);
            layoutCase.setSelected(true);
        } else if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("BOTH")
                && productDetailFullResponse.isCuAvailable() && !productDetailFullResponse.isDuAvailable()) {
            layoutUnit.setVisibility(View.VISIBLE);
            layoutCase.setVisibility(View.GONE);
            layoutCase.setSelected(false);
            layoutUnit.setSelected(true);

        } else if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("BOTH")
                && !productDetailFullResponse.isDuAvailable() && !productDetailFullResponse.isCuAvailable()) {
            // Show product not found banner
            setProductNotFound_banner();
        }

        // "ONLYDU" with DU available hides and deselects the unit and selects the case. Without DU
        // available, it only triggers the banner.
        if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("ONLYDU") && productDetailFullResponse.isDuAvailable()) {
            layoutUnit.setVisibility(View.GONE);
            layoutUnit.setSelected(false);
            layoutCase.setSelected(true);

        } else if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("ONLYDU") && !productDetailFullResponse.isDuAvailable()) {
            setProductNotFound_banner();
        }
        // "ONLYCU" mirrors the rule above: CU available hides the case and selects the unit;
        // otherwise the banner is shown.
        if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("ONLYCU") && productDetailFullResponse.isCuAvailable()) {
            layoutCase.setVisibility(View.GONE);
            layoutCase.setSelected(false);
            layoutUnit.setSelected(true);
        } else if (PreferenceUtil.getSellingPackagingTypes(getApplicationContext()).equals("ONLYCU") && !productDetailFullResponse.isCuAvailable()) {
            setProductNotFound_banner();
        }
    }

    private void setCaseData() {
    }

    private void setUnitData() {
    }

    private void setCaseContainerData(VariantOptions variantOption) {
        if (variantOption.getPackaging() != null && !TextUtils.isEmpty(variantOption.getContainer())) {
            txtUnitCaseUnselected.setText(String.format("%s\n%s", getString(R.string.str_case_plp), variantOption.getPackaging()));
        }
        if (!TextUtils.isEmpty(variantOption.getPriceData().getValue())) {
            txtPriceUnselected.setText(variantOption.getPriceData().getFormattedValue());
        }
        productLoyaltyPoints.setText(variantOption.getLoyalty());
    }

    private void setUnitContainerData(VariantOptions variantOption) {
        if (variantOption.getPackaging() != null && variantOption.getContainer() != null) {
            txtSelectedUnitLabel.setText(String.format("%s\n%s", getString(R.string.str_unit_plp), variantOption.getPackaging()));
        }
        if (!TextUtils.isEmpty(variantOption.getPriceData().getValue())) {
            txtSelectedPrice.setText(variantOption.getPriceData().getFormattedValue());
        }
        productLoyaltyPoints.setText(variantOption.getLoyalty());
    }

    private String formatPrice(String price) {
        return price.replace(getApplicationContext().getString(R.string.price_dot), getApplicationContext().getString(R.string.price_comma));
    }

    private void setProductNotFound_banner() {

        if (PreferenceUtil.getSiteCode(this).equalsIgnoreCase("ufs-tr")) {
            lytProductNotFound.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.INVISIBLE);
            imageViewAddQuantity.setEnabled(false);
            imageViewReduceQuantity.setEnabled(false);
            addToCart.setEnabled(false);
            productLoyaltyPoints.setVisibility(View.INVISIBLE);

        }
    }

    private boolean isAvailableForSampleOrder() {
        // Matches the first product number of each sample entry, ignoring case, against this
        // product's number, code, CU EAN or DU EAN. A match stores that entry's sample id in
        // SampleOrderRequestPojo. The loop never breaks, so the last matching entry's id wins. An
        // empty list, or a null number or code, gives false.
        boolean isAvailableInSample = false;
        for (int i = 0; i < sampleOrderProductList.size(); i++) {
            // Each entry's product-number list must be non-empty, since get(0) is read before
            // comparing.
            if (productDetailFullResponse.getNumber() != null && productDetailFullResponse.getCode() != null)
                if (sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getNumber()) ||
                        sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getCode()) ||
                        sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getCuEanCode())
                        || sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getDuEanCode())) {
                    SampleOrderRequestPojo.getInstance().setSampleId(sampleOrderProductList.get(i).getSampleId());
                    isAvailableInSample = true;
                }
        }
        return isAvailableInSample;
    }


    private void getSampleOrderProducts() {
        // On success, the list replaces the field and is cached in preferences, so later openings
        // take the cached path in initView. On failure, the message is shown as a toast. With no
        // stored country code, no request is sent.
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess( Object object) {
                sampleOrderProductList = (List<SampleOrderProduct>) object;
                PreferenceUtil.setSampleOrderProductList(ProductDetailCartActivity.this, sampleOrderProductList);
                LogUtil.d("SampleProductOrder", sampleOrderProductList.toString());
            }

            @Override
            public void onDataFailure( String errMessage) {
                Toast.makeText(ProductDetailCartActivity.this, errMessage, Toast.LENGTH_SHORT).show();
            }
        });
        if (!TextUtils.isEmpty(PreferenceUtil.getCountryCode(ProductDetailCartActivity.this))) {
            sai.getSampleOrderItems(PreferenceUtil.getCountryCode(ProductDetailCartActivity.this));
        }
    }

    private boolean isVariantOutOfStock(Stock stock, PriceData priceData) {
        String price = "";
        if (priceData != null) {
            price = priceData.getValue();
        }
        return ("outOfStock".equalsIgnoreCase(stock.getStockLevelStatus()) || price.equalsIgnoreCase("0.0") || price.equalsIgnoreCase("0"));
    }
}
