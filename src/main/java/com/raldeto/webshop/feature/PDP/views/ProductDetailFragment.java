/*
 * Shows a product's buy panel: it reads a serialized product-detail response, product code and
 * optional starting quantity from the fragment arguments, fills the unit and case variant rows
 * with packaging and price, and keeps a quantity counter with a loyalty-points total that follows
 * it. The plus and minus buttons and the typed-text watcher all write the shared quantityCnt and
 * recompute points from whichever variant row is selected. Add-to-cart shows the host
 * ProductDetailCartActivity's overlay and posts through CartUtil with this fragment as the
 * CartInterface callback. The close control returns the product JSON, code and quantity as
 * activity result 1. A sample-order list, cached in preferences or fetched from the API, decides
 * whether the order-sample button shows, and the button fills the SampleOrderRequestPojo singleton
 * before opening SampleOrderActivity.
 */
package com.raldeto.webshop.feature.PDP.views;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.PDP.model.ProductDetailFullResponse;
import com.evvotia.services.appdataserver.PDP.model.VariantOptions;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.SampleOrderActivity;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.SampleOrderProduct;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings({"deprecation", "ConstantConditions"})
public class ProductDetailFragment extends Fragment implements View.OnClickListener, CartInterface {
    // Tag for the LogUtil debug lines in the quantity handlers and populateProduct.
    private static String TAG = "ProductDetailFragment";

    // layoutUnit selects variant index 0 and layoutUnselectedUnit selects index 1. Their selected
    // state decides which variant's loyalty value feeds the points math.
    private RelativeLayout layoutUnit, layoutUnselectedUnit;
    private LinearLayout layout_close;
    // Variant sent to the cart. populateProduct sets it and the two selector clicks change it.
    // Add-to-cart does nothing while it is null.
    private VariantOptions variantOptions;
    // Current quantity. It starts at 1 and is shared by the plus/minus handlers, the text watcher
    // and add-to-cart. It goes back to 1 on a variant switch and after each add-to-cart attempt.
    private final long[] quantityCnt = {1};
    private EditText textViewShowQuantity;
    private TextView addToCart, orderSample;
    private TextView productLoyaltyPoints;
    private ImageView imageViewAddQuantity, imageViewReduceQuantity;
    private ProductDetailFullResponse productDetailFullResponse;
    // Argument keys written by getInstance and read back in onActivityCreated.
    private static final String PRODUCT_DETAIL_RESPONSE_KEY = "product_detail_full_response";
    private static final String PRODUCT_CODE_KEY = "product_code";
    private String productCode;
    private TextView txtSelectedPrice;
    private TextView txtPriceUnselected;
    private TextView txtSelectedUnitLabel;
    private TextView txtUnitCaseUnselected;


    // points is the per-item loyalty of the selected variant, and total_count is points times
    // quantity. For example, loyalty "15" and quantity 3 give 45.
    long total_count, points, subs_points;
    private TextView indicativelabel;
    private TextView txtProductName;
    private TextView productName;
    // Built in onActivityCreated. It is shown only around the sample-order launch.
    private ProgressDialog mProgressDialogAddCart = null;

    // Product number taken from the response by populateProduct. It feeds the excluded-list checks
    // and the cart call, and stays null if populateProduct returns early.
    private String productNumber;


    // Hides the transparent overlay that addToCart makes visible. The cast means the host activity
    // must be a ProductDetailCartActivity.
    public void hideProgressBar() {
        ((ProductDetailCartActivity) getActivity()).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
        LogUtil.w("ADDTOCART","ADDED TO CART");

    }


    // Packs the response, which putSerializable needs to be Serializable, plus the product code
    // and the prefilled quantity text under "quant_value". onActivityCreated expects these
    // arguments to be present. A non-empty quantityText must parse as an int.
    public static ProductDetailFragment getInstance(ProductDetailFullResponse productDetailFullResponse, String productCode, String quantityText) {
        ProductDetailFragment frag = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PRODUCT_DETAIL_RESPONSE_KEY, productDetailFullResponse);
        bundle.putString(PRODUCT_CODE_KEY, productCode);
        bundle.putString("quant_value", quantityText);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching. All view lookups wait until onActivityCreated, through
        // getView().
        return inflater.inflate(R.layout.pdp_buy_lister, container, false);
    }

    // Setup runs here because it needs both the inflated view and the activity for preferences and
    // the dialog. The order matters: views are found and the sample list is loaded before
    // populateProduct runs.
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // getArguments is only non-null when the fragment was built through getInstance.
        productDetailFullResponse = (ProductDetailFullResponse) arguments.getSerializable(PRODUCT_DETAIL_RESPONSE_KEY);
        productCode = arguments.getString(PRODUCT_CODE_KEY);

        txtProductName = getView().findViewById(R.id.txtProductName);
        orderSample = getView().findViewById(R.id.orderSample);
        layoutUnit = getView().findViewById(R.id.layout_select_variant);
        layoutUnselectedUnit = getView().findViewById(R.id.layout_unselect_variant);
        productLoyaltyPoints = getView().findViewById(R.id.txtViewLoyaltyPoints);
        imageViewAddQuantity = getView().findViewById(R.id.btnAddQuantity);
        imageViewReduceQuantity = getView().findViewById(R.id.btnReduceQuantity);
        addToCart = getView().findViewById(R.id.btn_add_to_cart);
        textViewShowQuantity = getView().findViewById(R.id.textViewUpdateQuantity);
        txtSelectedUnitLabel = getView().findViewById(R.id.unitLabel);
        txtSelectedPrice = getView().findViewById(R.id.tv_selected_price);
        txtUnitCaseUnselected = getView().findViewById(R.id.tv_unit_unselected);
        txtPriceUnselected = getView().findViewById(R.id.tv_price_unselected);

        layout_close = getView().findViewById(R.id.layout_close);
        indicativelabel = getView().findViewById(R.id.indicativelabe_overlay);



        // Optional starting quantity supplied by the caller through getInstance.
        String quant_value = arguments.getString("quant_value");

        // The indicative label is hidden only when the feature flag keyed "12" is on and a
        // non-empty user id is stored; otherwise it stays visible. getUserId must return non-null
        // for isEmpty.
        if (PreferenceUtil.isFeatureEnabled(getActivity(),"12") && !PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            indicativelabel.setVisibility(View.GONE);

        } else {
            indicativelabel.setVisibility(View.VISIBLE);

        }


        if (textViewShowQuantity != null) {
            // For example, "4" shows 4 and sets the counter to 4. An empty value shows "1" and
            // keeps the default counter. The text watcher is attached further down, so these
            // setText calls do not run its clamping.
            if (!TextUtils.isEmpty(quant_value)) {

                textViewShowQuantity.setText(quant_value);
                quantityCnt[0] = Integer.parseInt(quant_value);

            } else {
                textViewShowQuantity.setText("1");
            }

            // Place the cursor at the end of the text
            textViewShowQuantity.setSelection(textViewShowQuantity.length());
        }


        // The fragment's own onClick handles these five views by id.
        layoutUnselectedUnit.setOnClickListener(this);
        layoutUnit.setOnClickListener(this);
        addToCart.setOnClickListener(this);
        orderSample.setOnClickListener(this);
        // The unit row starts selected, so variant index 0 drives the points math until the case
        // row is tapped.
        layoutUnit.setSelected(true);
        layout_close.setOnClickListener(this);

        //Progress Dialog initialisation
        mProgressDialogAddCart = new ProgressDialog(getActivity());
        mProgressDialogAddCart.setMessage(getString(R.string.please_wait)); // Setting Message
        // The dialog cannot be cancelled, so only hideProgressDialogAddToCart removes it.
        mProgressDialogAddCart.setCancelable(false);
        mProgressDialogAddCart.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        // A cached JSON list is turned back into SampleOrderProduct objects through a Gson
        // TypeToken, which keeps the element type. With no cache, the list is requested from the
        // API.
        if (PreferenceUtil.getSampleOrderList(getActivity())!= null && !PreferenceUtil.getSampleOrderList(getActivity()).isEmpty()){
            Type type = new TypeToken<ArrayList<SampleOrderProduct>>() {
            }.getType();
            Gson gson = new Gson();
            // isAvailableForSampleOrder in populateProduct below reads the list as it stands at
            // this moment. The asynchronous fetch only replaces the field and the cache later.
            sampleOrderProductList = gson.fromJson(PreferenceUtil.getSampleOrderList(getActivity()), type);
        }else {
            getSampleOrderProducts();
        }

        txtProductName.setText(productDetailFullResponse.getName());
        // With a prefilled quantity, variant 0's loyalty is multiplied by it: "20" and "3" show
        // "60". Without one, the raw loyalty string is shown.
        if (productDetailFullResponse.getVariantOptions() != null) {
            if (!TextUtils.isEmpty(quant_value)) {

                productLoyaltyPoints.setText(String.valueOf(Integer.parseInt(productDetailFullResponse.getVariantOptions().get(0).getLoyalty()) * Integer.parseInt(quant_value)));

            } else {
                productLoyaltyPoints.setText(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());
            }
        }
        // Fills the variant rows and picks variantOptions. It also decides whether the
        // order-sample button is visible.
        populateProduct();
        //Click Listeners
        imageViewAddQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d(TAG,"imageViewAddQuantity quantityCnt::"+quantityCnt[0]);
                quantityCnt[0]++;
                textViewShowQuantity.setText(String.valueOf(quantityCnt[0]));
                if (layoutUnit.isSelected()) {
                    points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());
                } else {
                    points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(1).getLoyalty());
                }
                total_count = points * quantityCnt[0];
                productLoyaltyPoints.setText(String.valueOf(total_count));
            }
        });

        // The minus button stops at 1. From quantity 3 with loyalty "10", it shows 2 and 20.
        imageViewReduceQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantityCnt[0] != 1) {
                    quantityCnt[0]--;
                    textViewShowQuantity.setText(String.valueOf(quantityCnt[0]));
                    if (layoutUnit.isSelected()) {
                        points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());
                    } else {
                        points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(1).getLoyalty());
                    }
                    LogUtil.d(TAG,"imageViewReduceQuantity quantityCnt::"+quantityCnt[0]);

                    total_count = points * quantityCnt[0];
                    productLoyaltyPoints.setText(String.valueOf(total_count));
                }
            }
        });

        // Typed text is parsed as a long. Values from 1 to 999 become the counter, larger values
        // are reset to "1000", and a zero value is reset to "1". In each case the points total is
        // recomputed.
        textViewShowQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field keeps the last counter value, and
                // that value is what add-to-cart sends.
                if (s.length() > 0) {

                    try {
                        long value = Long.parseLong(s.toString());
                        if (value > 0) {

                            if (value < 1000) {
                                quantityCnt[0] = value;
                                boolean isSelected = layoutUnit.isSelected();
                                // Unlike the other branches, this one guards against a null
                                // variant list. If it is null, points keeps its previous value.
                                if (productDetailFullResponse.getVariantOptions() != null) {
                                    if (isSelected) {
                                        points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());
                                    } else {
                                        points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(1).getLoyalty());
                                    }
                                }
                                total_count = points * quantityCnt[0];
                                productLoyaltyPoints.setText(String.valueOf(total_count));
                            } else if (value > 1000) {
                                quantityCnt[0] = 1000;
                                textViewShowQuantity.setText("1000");

                                if (layoutUnit.isSelected()) {
                                    points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());
                                } else {
                                    points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(1).getLoyalty());
                                }
                                LogUtil.d(TAG,"imageViewReduceQuantity quantityCnt::"+quantityCnt[0]);
                                total_count = points * quantityCnt[0];
                                productLoyaltyPoints.setText(String.valueOf(total_count));
                            }
                        } else if (value == 0) {

                            quantityCnt[0] = 1;
                            textViewShowQuantity.setText("1");
                            if (layoutUnit.isSelected()) {
                                points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());
                            } else {
                                points = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(1).getLoyalty());
                            }
                            LogUtil.d(TAG,"imageViewReduceQuantity quantityCnt::"+quantityCnt[0]);
                            total_count = points * quantityCnt[0];
                            productLoyaltyPoints.setText(String.valueOf(total_count));
                        }

                    } catch (NumberFormatException e) {
                        // Non-numeric text, or digits beyond the long range, is logged here and
                        // leaves the counter unchanged.
                        Log.e("NumberFormatException", e.getMessage());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is hidden after each change. Tapping the field shows it again through
                // the click listener below.
                textViewShowQuantity.setCursorVisible(false);
            }
        });

        textViewShowQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewShowQuantity.setCursorVisible(true);
            }
        });

    }


    // Dispatches clicks for add-to-cart, close, the two variant rows and order-sample.
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_add_to_cart:
                // Only the literal text "0" stops the add; the watcher normally turns that into
                // "1" already.
                if (textViewShowQuantity.getText().toString().equals("0")) {
                    break;
                } else {

                    // The add needs a non-blank productCode and a selected variant; otherwise
                    // nothing happens and the quantity is not reset. A product on CartUtil's
                    // excluded list gets a toast instead. The counter, not the field text,
                    // supplies the quantity, and the type argument is always "CU".
                    if (productCode != null && !StringUtils.isBlank(productCode)
                            && variantOptions != null){
                        // Excluded products cannot be added to the cart
                        if (!CartUtil.checkExcludedList(productNumber,
                                FacebookSdk.getApplicationContext()))
                            addToCart(String.valueOf(quantityCnt[0]), variantOptions.getCode(), "CU", productNumber);

                        else
                            Toast.makeText(FacebookSdk.getApplicationContext(),getString(R.string.product_not_available_exclulded),Toast.LENGTH_SHORT)
                                    .show();
                        // Reset to 1 after either outcome. This setText also runs the watcher,
                        // which recomputes points for quantity 1.
                        textViewShowQuantity.setText("1");
                        quantityCnt[0] = 1;
                    }

                }
                break;
            // Returns to the calling activity with result code 1. The bundle carries the response
            // serialized by Gson, the product code and the field text as shown; the key spellings
            // must match what the caller reads.
            case R.id.layout_close:


            //Send the Updated details to the pdp activity
            intent = new Intent();

            Bundle mBundle = new Bundle();


            //PDP object
            mBundle.putString("PDP Detail", new Gson().toJson(productDetailFullResponse));
            mBundle.putString("prodcut_code", productCode);
            mBundle.putString("key_product_quantity", textViewShowQuantity.getText().toString());// current quantity
            intent.putExtra("prodcut_bundle", mBundle);
            getActivity().setResult(1, intent);
            getActivity().finish();


                break;
            // Switches to variant index 1. This row is only visible when populateProduct finds
            // more than one variant. The quantity goes back to 1 and the single-item loyalty of
            // that variant is shown.
            case R.id.layout_unselect_variant:
                layoutUnselectedUnit.setSelected(true);
                layoutUnit.setSelected(false);
                textViewShowQuantity.setText("1");
                quantityCnt[0] = 1;
                variantOptions = productDetailFullResponse.getVariantOptions().get(1);
                productLoyaltyPoints.setText(productDetailFullResponse.getVariantOptions().get(1).getLoyalty());
                setCaseData();
                break;
            // Mirror of the case above for variant index 0.
            case R.id.layout_select_variant:

                layoutUnit.setSelected(true);
                layoutUnselectedUnit.setSelected(false);
                textViewShowQuantity.setText("1");
                quantityCnt[0] = 1;
                variantOptions = productDetailFullResponse.getVariantOptions().get(0);

                productLoyaltyPoints.setText(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());


                setUnitData();
                break;
            case R.id.orderSample:
                // Excluded products get a toast. Otherwise the SampleOrderRequestPojo singleton is
                // filled with quantity 1; the product number serves as both product number and
                // data-source id. The request also carries the first picture's original URL when
                // pictures exist, the CU price in cents, type "SAMPLE" and values from
                // preferences. Its sampleId was already set by isAvailableForSampleOrder.
                if (!CartUtil.checkExcludedList(productNumber,
                        FacebookSdk.getApplicationContext())){
                    intent = new Intent(getActivity(), SampleOrderActivity.class);
                    showProgressDialogAddToCart();
                    SampleOrderRequestPojo.getInstance().setQuantity(1);
                    SampleOrderRequestPojo.getInstance().setProductNumber(productDetailFullResponse.getNumber());
                    SampleOrderRequestPojo.getInstance().setDataSourceId(productDetailFullResponse.getNumber());
                    if (productDetailFullResponse.getPictures() != null && productDetailFullResponse.getPictures().size()>0){
                        SampleOrderRequestPojo.getInstance().setUrl(productDetailFullResponse.getPictures().get(0).getOriginalPicture().getImageUrl());
                    }
                    SampleOrderRequestPojo.getInstance().setOrderContext("orderContext");
                    SampleOrderRequestPojo.getInstance().setProductName(productDetailFullResponse.getName());
                    SampleOrderRequestPojo.getInstance().setProductPrice(productDetailFullResponse.getCuPriceInCents());
                    SampleOrderRequestPojo.getInstance().setTermsAndConditions(true);
                    SampleOrderRequestPojo.getInstance().setType("SAMPLE");
                    SampleOrderRequestPojo.getInstance().setLanguageCode(PreferenceUtil.getCountryCode(getActivity()));
                    SampleOrderRequestPojo.getInstance().setSite(PreferenceUtil.getSiteCode(getActivity()));
                    SampleOrderRequestPojo.getInstance().setDistributor(PreferenceUtil.getAccountTradePartner(FacebookSdk.getApplicationContext()));
                    // startActivity returns at once, so the dialog shown above is dismissed right
                    // after.
                    startActivity(intent);
                    hideProgressDialogAddToCart();
                }
                else
                    Toast.makeText(FacebookSdk.getApplicationContext(),getString(R.string.product_not_available_exclulded),Toast.LENGTH_SHORT)
                            .show();


                break;

        }
    }

    // Guards avoid showing an already visible dialog or dismissing a hidden one.
    private void showProgressDialogAddToCart() {
        if (!mProgressDialogAddCart.isShowing()) {
            mProgressDialogAddCart.show();
        }
    }

    private void hideProgressDialogAddToCart() {
        if (mProgressDialogAddCart.isShowing()) {
            mProgressDialogAddCart.dismiss();
        }
    }

    // Called after the unit row is selected.
    private void setUnitData() {

    }

    // Called after the case row is selected.
    private void setCaseData() {

    }

    // CartInterface callbacks. This fragment takes no action on them.
    @Override
    public void getCartResponse() {

    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse getCartSifuResponse) {

    }

    // Resets the loyalty display to variant 0's single-item value. It then shows the host overlay
    // and hands the add to CartUtil.addToCartNewAPI, with this fragment as the callback and an
    // empty last argument.
    protected void addToCart(String quantity, String variantCode, String type, String productNumber) {
        //Loyalty Points
        int loyaltyPointsSelected = Integer.parseInt(productDetailFullResponse.getVariantOptions().get(0).getLoyalty());
        productLoyaltyPoints.setText(String.valueOf(loyaltyPointsSelected));

        ((ProductDetailCartActivity) getActivity()).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
        CartUtil.addToCartNewAPI(variantCode, quantity, getActivity(), this, type, productNumber, "");

    }

    // Returns early when the response or its variant list is null, which leaves productNumber and
    // variantOptions null and blocks add-to-cart. The unit label and case label are filled only
    // when both packaging and container are non-null. In prices, every price_dot string is
    // replaced with price_comma; if those hold "." and ",", "12.50" becomes "12,50".
    protected void populateProduct() {
        if (productDetailFullResponse == null || productDetailFullResponse.getVariantOptions() == null)
            return;
        productNumber = productDetailFullResponse.getNumber();

        Log.w("EXECLUDED_LIST", "PRODUCT_TO_BE_ADDED_PDP"+productNumber);

        // Sample-order visibility is decided once here, from the list as loaded so far.
        if (isAvailableForSampleOrder()){
            orderSample.setVisibility(View.VISIBLE);
        }
        else {
            orderSample.setVisibility(View.GONE);
        }
        // With exactly two variants, index 0 is selected only if its code is "CU"; otherwise
        // variantOptions stays null. Index 1 fills the case row when its code is "DU".
        if (productDetailFullResponse.getVariantOptions().get(0) != null && productDetailFullResponse.getVariantOptions().size() == 2) {
            if (productDetailFullResponse.getVariantOptions().get(0).getTypeOfProduct().getCode().equals("CU")) {
                variantOptions = productDetailFullResponse.getVariantOptions().get(0);
                if (productDetailFullResponse.getVariantOptions().get(0).getPackaging() != null
                        && productDetailFullResponse.getVariantOptions().get(0).getContainer() != null) {
                    txtSelectedUnitLabel.setText(getString(R.string.str_unit_plp) + "\n"
                            + productDetailFullResponse.getVariantOptions().get(0).getPackaging());
                }
                if (productDetailFullResponse.getVariantOptions().get(0).getPriceData().getFormattedValue() != null) {
                    txtSelectedPrice.setText(productDetailFullResponse.getVariantOptions().get(0).
                            getPriceData().getFormattedValue()
                            .replace(
                                    FacebookSdk.getApplicationContext().getString(R.string.price_dot),
                                    FacebookSdk.getApplicationContext().getString(R.string.price_comma)));
                }

                LogUtil.d(TAG, "packaging::" + productDetailFullResponse.getVariantOptions().get(0).getPackaging());
                LogUtil.d(TAG, "container::" + productDetailFullResponse.getVariantOptions().get(0).getContainer());
                LogUtil.d(TAG, "price::" + txtSelectedPrice.getText());
            }
            if (productDetailFullResponse.getVariantOptions().get(1).getTypeOfProduct().getCode().equals("DU")) {
                if (productDetailFullResponse.getVariantOptions().get(1).getPackaging() != null
                        && productDetailFullResponse.getVariantOptions().get(1).getContainer() != null) {
                    txtUnitCaseUnselected.setText(getString(R.string.str_case_plp) + "\n"
                            + productDetailFullResponse.getVariantOptions().get(1).getPackaging());
                }
                if (productDetailFullResponse.getVariantOptions().get(1).getPriceData().getFormattedValue() != null) {
                    txtPriceUnselected.setText(productDetailFullResponse.getVariantOptions().get(1).
                            getPriceData().getFormattedValue()
                            .replace(
                                    FacebookSdk.getApplicationContext().getString(R.string.price_dot),
                                    FacebookSdk.getApplicationContext().getString(R.string.price_comma)));

                }
            }
        } else if (productDetailFullResponse.getVariantOptions() != null && productDetailFullResponse.getVariantOptions().size() == 1) {
            if (productDetailFullResponse.getVariantOptions().get(0).getTypeOfProduct().getCode().equals("CU")) {
                variantOptions = productDetailFullResponse.getVariantOptions().get(0);
                if (productDetailFullResponse.getVariantOptions().get(0).getPackaging() != null
                        && productDetailFullResponse.getVariantOptions().get(0).getContainer() != null) {
                    txtSelectedUnitLabel.setText(getString(R.string.str_unit_plp) + "\n"
                            + productDetailFullResponse.getVariantOptions().get(0).getPackaging());
                }
                if (productDetailFullResponse.getVariantOptions().get(0).getPriceData().getFormattedValue() != null) {
                    txtSelectedPrice.setText(productDetailFullResponse.getVariantOptions().get(0).getPriceData()
                            .getFormattedValue()
                            .replace(
                                    FacebookSdk.getApplicationContext().getString(R.string.price_dot),
                                    FacebookSdk.getApplicationContext().getString(R.string.price_comma)));
                }

                LogUtil.d(TAG, "packaging::" + productDetailFullResponse.getVariantOptions().get(0).getPackaging());
                LogUtil.d(TAG, "container::" + productDetailFullResponse.getVariantOptions().get(0).getContainer());
                LogUtil.d(TAG, "price::" + productDetailFullResponse.getVariantOptions().get(0).getPriceData()
                        .getFormattedValue());
            } else if (productDetailFullResponse.getVariantOptions().get(0).getTypeOfProduct().getCode().equals("DU")) {
                variantOptions = productDetailFullResponse.getVariantOptions().get(0);
                if (productDetailFullResponse.getVariantOptions().get(0).getPackaging() != null
                        && productDetailFullResponse.getVariantOptions().get(0).getContainer() != null) {
                    txtSelectedUnitLabel.setText(getString(R.string.str_case_plp) + "\n"
                            + productDetailFullResponse.getVariantOptions().get(0).getPackaging());
                }
                if (productDetailFullResponse.getVariantOptions().get(0).getPriceData().getFormattedValue() != null) {
                    txtSelectedPrice.setText(productDetailFullResponse.getVariantOptions().get(0).getPriceData()
                            .getFormattedValue()
                            .replace(
                                    FacebookSdk.getApplicationContext().getString(R.string.price_dot),
                                    FacebookSdk.getApplicationContext().getString(R.string.price_comma)));
                }
                LogUtil.d(TAG, "packaging::" + productDetailFullResponse.getVariantOptions().get(0).getPackaging());
                LogUtil.d(TAG, "container::" + productDetailFullResponse.getVariantOptions().get(0).getContainer());
                LogUtil.d(TAG, "price::" + productDetailFullResponse.getVariantOptions().get(0).getPriceData()
                        .getFormattedValue());
            }
        }
        // With more than one variant, the case row is shown and filled from index 1 whatever its
        // type code. With one, INVISIBLE hides the row but keeps its layout space.
        if (productDetailFullResponse.getVariantOptions().size() > 1) {
            layoutUnselectedUnit.setVisibility(View.VISIBLE);
            if (productDetailFullResponse.getVariantOptions().get(1).getPackaging() != null
                    && productDetailFullResponse.getVariantOptions().get(1).getContainer() != null) {
                txtUnitCaseUnselected.setText(getString(R.string.str_case_plp) + "\n"
                        + productDetailFullResponse.getVariantOptions().get(1).getPackaging());
            }
            if (productDetailFullResponse.getVariantOptions().get(1).getPriceData().getFormattedValue() != null) {
                txtPriceUnselected.setText(productDetailFullResponse.getVariantOptions().get(1).getPriceData().getFormattedValue()
                        .replace(
                                FacebookSdk.getApplicationContext().getString(R.string.price_dot),
                                FacebookSdk.getApplicationContext().getString(R.string.price_comma)));
            }
        } else {
            layoutUnselectedUnit.setVisibility(View.INVISIBLE);
        }

    }

    /*******************sample order*********************/

    List<SampleOrderProduct> sampleOrderProductList = new ArrayList<>();

    // Scans the whole list and compares each entry's first product number, ignoring case, against
    // the response's number, code, CU EAN and DU EAN. Both number and code must be non-null. Each
    // match writes its sampleId to the singleton, so the last match wins. An empty list gives
    // false.
    private boolean isAvailableForSampleOrder() {
        boolean isAvailable = false;
        for (int i = 0; i < sampleOrderProductList.size(); i++ ) {
            if (productDetailFullResponse.getNumber() != null && productDetailFullResponse.getCode() != null) {
                if (sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getNumber()) ||
                        sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getCode()) ||
                        sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getCuEanCode()) ||
                        sampleOrderProductList.get(i).getProductNumber().get(0).equalsIgnoreCase(productDetailFullResponse.getDuEanCode())) {
                    SampleOrderRequestPojo.getInstance().setSampleId(sampleOrderProductList.get(i).getSampleId());
                    isAvailable = true;

                }
            }
        }


        return isAvailable;
    }

    // Fetches the sample list asynchronously. Success replaces the field and caches it in
    // preferences, which the next onActivityCreated reads back; failure shows the error message as
    // a toast.
    private void getSampleOrderProducts() {
        SifuApiInterface sampleApi = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                sampleOrderProductList = (List<SampleOrderProduct>) data;
                PreferenceUtil.setSampleOrderProductList(getActivity(), sampleOrderProductList);
                LogUtil.d("SampleProductOrder", sampleOrderProductList.toString());

            }

            @Override
            public void onDataFailure(String errorMessage) {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
        // No request is sent when the stored country code is empty, so the list stays empty.
        if (!TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity()))){
            sampleApi.getSampleOrderItems(PreferenceUtil.getCountryCode(getActivity()));
        }

    }


}
