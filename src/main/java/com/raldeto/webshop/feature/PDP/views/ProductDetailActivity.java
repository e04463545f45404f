/*
 * Fetches one product by number and shows its name, CU and DU prices, loyalty points, first
 * picture and favourite state. onCreate reads the extras and the stored favourite map, registers
 * the quantity receiver and starts the fetch. A successful response is kept in
 * productDetailFullResponse and drawn by showProduct. Favourite and buy clicks do nothing until
 * that response exists. quantity and variantSelect are shared state: showProduct and the receiver
 * set them, onActivityResult updates quantity, and the buy click packs both into the bundle.
 */
package com.raldeto.webshop.feature.PDP.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvotia.services.appdataserver.PDP.model.ProductDetailFullResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.ShoppingCartActivity;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.view.CartViewUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The product detail screen. Extras: "product_code" (a product code or number), optional
 * "key_product_code" (the product number) and "PRODCUT_POSITION" (the list row). The product is
 * fetched by number; a favourite change is sent as the local broadcast "FAVOURITE_EVENT", the buy
 * panel (ProductDetailCartActivity) gets the product under "prodcut_bundle" and reports its
 * quantity back through "pdp_buynow_event" or result code 1.
 */
public class ProductDetailActivity extends APPParentActivity implements View.OnClickListener {

    /**
     * Sent as the x-api-key header on the product request.
     */
    private static final String X_API_KEY_VALUE = "YOUR_X_API_KEY";

    private ProductDetailFullResponse productDetailFullResponse;
    private String productCode;
    private String productNumber;
    private int position;
    /**
     * The quantity shown on screen and handed to the buy panel; it starts at "1" and is replaced
     * by the receiver or by onActivityResult.
     */
    private String quantity = "1";
    /**
     * The pack variant, "CU" or "DU". showProduct switches it to "DU" for DU sales, and the
     * receiver may overwrite it.
     */
    private String variantSelect = "CU";
    /**
     * Maps product number to favourite flag. It is loaded from preferences in onCreate and written
     * back after each successful add or remove; only the presence of a key is checked.
     */
    private HashMap<String, Boolean> favouritesMap = new HashMap<>();

    private TextView txtName;
    private TextView txtCuPrice;
    private TextView txtDuPrice;
    private TextView txtPoints;
    private TextView txtQuantity;
    private TextView txtError;
    private ImageView productImage;
    private ImageView favouriteImage;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it updates quantity, variant and
     * points only while this screen exists.
     */
    private final BroadcastReceiver buyNowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("pdp_buynow_event".equals(intent.getAction())) {
                quantity = intent.getStringExtra("key_product_quantity");
                variantSelect = intent.getStringExtra("variant_select");
                txtQuantity.setText(getString(R.string.order_history_quantity, quantity));
                txtPoints.setText(intent.getStringExtra("pdp_loyalty"));
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        productCode = getIntent().getStringExtra("product_code");
        productNumber = getIntent().getStringExtra("key_product_code");
        position = getIntent().getIntExtra("PRODCUT_POSITION", 0);
        // Without a separate product number, the code is used for the fetch; showProduct later
        // replaces both with the server's values.
        if (TextUtils.isEmpty(productNumber)) {
            productNumber = productCode;
        }
        txtName = findViewById(R.id.pdp_product_name);
        txtCuPrice = findViewById(R.id.pdp_cu_price);
        txtDuPrice = findViewById(R.id.pdp_du_price);
        txtPoints = findViewById(R.id.pdp_points);
        txtQuantity = findViewById(R.id.pdp_quantity);
        txtError = findViewById(R.id.pdp_error);
        productImage = findViewById(R.id.product_image);
        favouriteImage = findViewById(R.id.favouriteImage);
        favouriteImage.setOnClickListener(this);
        findViewById(R.id.pdp_buy_now).setOnClickListener(this);
        findViewById(R.id.layout_back_icon).setOnClickListener(this);
        findViewById(R.id.iv_header_icon_cart).setOnClickListener(this);
        // The stored map is JSON; an empty preference keeps the fresh empty map.
        if (!TextUtils.isEmpty(PreferenceUtil.getFavouriteMap(this))) {
            Type type = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(this), type);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(buyNowReceiver, new IntentFilter("pdp_buynow_event"));
        getProductDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so cart changes made while another screen was in front show
        // up.
        CartViewUtils.updateCartCount(findViewById(R.id.t_header_cart_value));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(buyNowReceiver);
        super.onDestroy();
    }

    /**
     * Shows the progress overlay, then fetches the product by productNumber from the DACH or
     * non-DACH endpoint, as CountryUtils decides, using the stored token, country and language.
     * Both callbacks hide the overlay. Only a successful response with a body reaches showProduct;
     * every other outcome just reveals the error text.
     */
    private void getProductDetail() {
        findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", PreferenceUtil.getSifuToken(this));
        headers.put("x-api-key", X_API_KEY_VALUE);
        String country = PreferenceUtil.getCountryCode(this);
        String language = PreferenceUtil.getDefaultLanguage(this);
        Call<ProductDetailFullResponse> call = CountryUtils.isDACHCountry(this)
                ? AppDataClientSifu.getClient().getSifuPDPProductDach(headers, country, language, productNumber)
                : AppDataClientSifu.getClient().getSifuPDPProductNonDach(headers, country, language, productNumber);
        call.enqueue(new Callback<ProductDetailFullResponse>() {
            @Override
            public void onResponse(Call<ProductDetailFullResponse> call, Response<ProductDetailFullResponse> response) {
                findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    productDetailFullResponse = response.body();
                    showProduct();
                } else {
                    txtError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ProductDetailFullResponse> call, Throwable t) {
                findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the screen from the response. It overwrites productNumber and productCode, so
     * favourite calls, the broadcast and the buy bundle use the server's identifiers rather than
     * the intent extras.
     */
    private void showProduct() {
        productNumber = productDetailFullResponse.getNumber();
        productCode = productDetailFullResponse.getCode();
        txtName.setText(productDetailFullResponse.getName());
        txtCuPrice.setText(formatPrice(productDetailFullResponse.getCuPriceInCents()));
        txtDuPrice.setText(formatPrice(productDetailFullResponse.getDuPriceInCents()));
        txtPoints.setText(String.valueOf(productDetailFullResponse.getCuLoyaltyPoints()));
        txtQuantity.setText(getString(R.string.order_history_quantity, quantity));
        // the pack that the user's trade partner sells decides, as on the buy panel
        String sold = PreferenceUtil.getSellingPackagingTypes(this);
        // Reads as ONLYDU || (DU-only && !ONLYCU). Example: sold "ONLYCU" with a DU-only product
        // gives false || (true && false) = false, so the CU view stays and only the DU price is
        // hidden below. Any other value with a DU-only product switches to DU points and hides the
        // CU price.
        if (sold.equals("ONLYDU") || productDetailFullResponse.isDuOnlyProduct() && !sold.equals("ONLYCU")) {
            variantSelect = "DU";
            txtPoints.setText(String.valueOf(productDetailFullResponse.getDuLoyaltyPoints()));
            ((View) txtCuPrice.getParent()).setVisibility(View.GONE);
        }
        if (sold.equals("ONLYCU")) {
            ((View) txtDuPrice.getParent()).setVisibility(View.GONE);
        }
        // The null test covers a stored preference that parses to no map.
        favouriteImage.setSelected(favouritesMap != null && favouritesMap.containsKey(productNumber));
        // Only the first picture is loaded, and only if it has an original picture; otherwise the
        // image view keeps what the layout gives it.
        if (productDetailFullResponse.getPictures() != null && !productDetailFullResponse.getPictures().isEmpty()
                && productDetailFullResponse.getPictures().get(0).getOriginalPicture() != null) {
            Glide.with(this).load(productDetailFullResponse.getPictures().get(0).getOriginalPicture().getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_image).fitCenter()).into(productImage);
        }
    }

    /**
     * priceInCents is passed through unchanged; AppUtils does the formatting with the stored
     * language and country.
     */
    private String formatPrice(float priceInCents) {
        return AppUtils.getFormattedPrice(priceInCents, PreferenceUtil.getLanguagesPref(this), PreferenceUtil.getCountryCode(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_icon:
                finish();
                break;
            case R.id.iv_header_icon_cart:
                Intent cartActivity = new Intent(this, ShoppingCartActivity.class);
                // The cart screen receives the literal string "null" under this key.
                cartActivity.putExtra("first_order_product_response", "null");
                startActivity(cartActivity);
                break;
            case R.id.favouriteImage:
                // Ignored until the fetch has succeeded, because productNumber and the response
                // are not settled before that.
                if (productDetailFullResponse == null) {
                    break;
                }
                // With no stored user id, the tutorial opens instead of the favourite service
                // being called.
                if (PreferenceUtil.getUserId(this).isEmpty()) {
                    startActivity(new Intent(this, FirstTutorialActivity.class));
                } else if (favouriteImage.isSelected()) {
                    removeFavourite();
                } else {
                    addFavourite();
                }
                break;
            case R.id.pdp_buy_now:
                if (productDetailFullResponse == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The whole response travels as JSON under "PDP Detail", together with the code,
                // the current quantity and the variant.
                bundle.putString("PDP Detail", new Gson().toJson(productDetailFullResponse));
                bundle.putString("prodcut_code", productCode);
                bundle.putString("key_product_quantity", quantity);
                bundle.putString("variant_select", variantSelect);
                Intent intent = new Intent(this, ProductDetailCartActivity.class);
                intent.putExtra("prodcut_bundle", bundle);
                // Request code 1; the reply is handled in onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with a "prodcut_bundle" extra updates the quantity; any other result
        // leaves it as it was.
        if (resultCode == 1 && data != null && data.getBundleExtra("prodcut_bundle") != null) {
            quantity = data.getBundleExtra("prodcut_bundle").getString("key_product_quantity");
            txtQuantity.setText(getString(R.string.order_history_quantity, quantity));
        }
    }

    /**
     * Sends the add request for productNumber on the stored favourite list. The map, preference,
     * icon and broadcast change only in onDataSuccess; on failure a toast appears and the icon
     * stays unselected.
     */
    private void addFavourite() {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                favouritesMap.put(productNumber, true);
                PreferenceUtil.setFavouriteMap(ProductDetailActivity.this, favouritesMap);
                favouriteImage.setSelected(true);
                sendFavouriteEvent(true);
            }

            @Override
            public void onDataFailure(String string) {
                Toast.makeText(ProductDetailActivity.this, R.string.service_default_error, Toast.LENGTH_SHORT).show();
            }
        });
        FavoriteProductRequestModel requestModel = new FavoriteProductRequestModel();
        requestModel.setCountryCode(PreferenceUtil.getCountryCode(this));
        requestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(this));
        requestModel.setProductNumber(productNumber);
        requestModel.setFavoriteListId(PreferenceUtil.getFavouriteId(this));
        sifuApiInterface.addFavoriteProduct(PreferenceUtil.getSifuToken(this), requestModel);
    }

    /**
     * Works like addFavourite but removes the product; the country and language are passed again
     * beside the request model.
     */
    private void removeFavourite() {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                favouritesMap.remove(productNumber);
                PreferenceUtil.setFavouriteMap(ProductDetailActivity.this, favouritesMap);
                favouriteImage.setSelected(false);
                sendFavouriteEvent(false);
            }

            @Override
            public void onDataFailure(String string) {
                Toast.makeText(ProductDetailActivity.this, R.string.service_default_error, Toast.LENGTH_SHORT).show();
            }
        });
        UnFavouriteRequestModel requestModel = new UnFavouriteRequestModel();
        requestModel.setCountryCode(PreferenceUtil.getCountryCode(this));
        requestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(this));
        requestModel.setProductNumber(productNumber);
        requestModel.setFavoriteListId(PreferenceUtil.getFavouriteId(this));
        sifuApiInterface.removeFavoriteProduct(PreferenceUtil.getSifuToken(this), requestModel,
                PreferenceUtil.getCountryCode(this), PreferenceUtil.getDefaultLanguage(this));
    }

    /**
     * Lets a product list refresh one row. The broadcast carries the product number, the new flag
     * and the row position taken from the intent (0 when none was given).
     */
    private void sendFavouriteEvent(boolean isFavourite) {
        Intent intent = new Intent("FAVOURITE_EVENT");
        intent.putExtra("key_product_code", productNumber);
        intent.putExtra("PRODCUT_FAV", isFavourite);
        intent.putExtra("PRODCUT_POSITION", position);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
