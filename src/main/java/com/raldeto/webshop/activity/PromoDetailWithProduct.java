/*
 * Shows a promotion together with the products named by its article numbers, which are fetched
 * from a product service and listed with cart and favourite state. onCreate reads the title,
 * description and article numbers from a nested bundle. Each onResume clears the previous list and
 * runs token validation, and all three of its callbacks call populateData. populateData fills the
 * texts and cart badge and starts the fetch. A successful result goes through updateData, which
 * applies the stored unavailable list, picks a unit for each product, marks favourites and builds
 * a new adapter; isLastCall gates that step and the progress bar.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.PromoDetailsWithMultipleProductsAdapter;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.SifuMultipleProductModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.view.CartViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PromoDetailWithProduct extends AppCompatActivity implements View.OnClickListener, SessionHelper.UpdateCart {
    private TextView promo_title, promo_desc;
    public TextView tCartValue;
    View view;
    /**
     * Keys are product numbers or product codes. getFavouriteMap replaces the whole map, and the
     * map is handed to each new adapter.
     */
    private HashMap<String, Boolean> favouritesMap = new HashMap<>();
    RecyclerView recycler_products;
    /**
     * Holds the last non-empty fetch result. onResume clears it so that onDataFailure can tell
     * nothing has loaded since.
     */
    List<SifuMultipleProductModel> productsSearchDetailsList = new ArrayList<>();
    RelativeLayout progressbarPromoDetail;
    private TextView productNotFound;
    /**
     * Passed unchanged to getSifuMultipleProducts; an empty value skips the fetch and the progress
     * bar.
     */
    String article_numbers = "";
    String promoTitle = "";
    String promoDesc = "";
    /**
     * Keys inside the bundle stored under EXTRA_BUNDLE_KEY. Here they are instance fields, but the
     * title and description keys hold the same strings as in PromoDetailNoProduct.
     */
    public String EXTRA_TITLE = "title";
    public String EXTRA_DESC = "DESC";
    public String EXTRA_ARITCLENO = "articleNo";
    public String EXTRA_BUNDLE_KEY = "bundle_key";
    /**
     * populateData sets this to true just before a fetch, and nothing in this class sets it back.
     * While it is false, updateData, showProgressBar and hideProgressBar do nothing.
     */
    boolean isLastCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_detail_with_product);
        initializeView();
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE_KEY);
        article_numbers = bundle.getString(EXTRA_ARITCLENO);
        promoTitle = bundle.getString(EXTRA_TITLE);
        promoDesc = bundle.getString(EXTRA_DESC);
        // Runs after initializeView, so recycler_products already exists when its padding is
        // cleared for signed-in users.
        hideShowSignUpPopup();
    }

    private void initializeView() {
        ImageView iv_header_icon_cart = (ImageView) findViewById(R.id.iv_header_icon_cart);
        tCartValue = (TextView) findViewById(R.id.t_header_cart_value);
        LinearLayout mLayoutBackIcon = (LinearLayout) findViewById(R.id.layout_back_icon);
        promo_title = (TextView) findViewById(R.id.promo_title);
        productNotFound = (TextView) findViewById(R.id.productNotFound);
        recycler_products = (RecyclerView) findViewById(R.id.recycler_products);
        view = findViewById(R.id.view);
        progressbarPromoDetail = (RelativeLayout) findViewById(R.id.progressbarPromoDetail);
        promo_desc = (TextView) findViewById(R.id.promo_desc);
        iv_header_icon_cart.setOnClickListener(this);
        mLayoutBackIcon.setOnClickListener(this);
        showOrHideRegisterBanner();
    }

    private void showOrHideRegisterBanner() {
        //checking user logged in or not  :
        if (TextUtils.isEmpty(PreferenceUtil.getUserId(this))) {
            //Show Guest banner :
            findViewById(R.id.guest_banner_lyt).setVisibility(View.VISIBLE);
            findViewById(R.id.guest_banner_lyt).setOnClickListener(view -> AppUtils.launchActivity(this, "", FirstTutorialActivity.class));
        } else {
            //Hide guest banner.
            findViewById(R.id.guest_banner_lyt).setVisibility(View.GONE);
        }

    }

    private void populateData() {
        promo_title.setText(promoTitle);
        if (!TextUtils.isEmpty(promoDesc)) {
            promo_desc.setText(Html.fromHtml(promoDesc));
        }

        /*count of the cart products */
        tCartValue.setVisibility(View.VISIBLE);
        // The badge shows the session's total unit count. When the previous count differs from it,
        // a positive current count is copied over, and a drop to zero resets a non-zero previous
        // count. The badge is hidden only when both counts match at zero. For example, previous 3
        // and current 0 resets the previous count but leaves "0" shown on this pass.
        int product_count = SessionHelper.getCartTotalUnitCount();
        String fnProductCount = String.valueOf(product_count);
        tCartValue.setText(fnProductCount);
        /*syncing the previous cart count after a product was updated or deleted*/

        if (SessionHelper.getCartTotalUnitCount() != SessionHelper.getCartTotalUnitCountPrevious()) {
            if (SessionHelper.getCartTotalUnitCount() > 0) {
                SessionHelper.syncCartTotalUnitCountPrevious();
            } else if (SessionHelper.getCartTotalUnitCountPrevious() != 0) {
                SessionHelper.resetCartTotalUnitCountPrevious();
            }
        } else if (SessionHelper.getCartTotalUnitCount() == 0) {
            tCartValue.setVisibility(View.GONE);
        }
        // isLastCall is set before showProgressBar because that method only acts once the flag is
        // true.
        if (article_numbers != null && !article_numbers.isEmpty()) {
            isLastCall = true;
            showProgressBar();
            getMutlipleProductsList(article_numbers);
        }
    }

    /*getting products list with multiple products which are sent to get api*/
    private void getMutlipleProductsList(String article_numbers) {

        SifuApiInterface apiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<SifuMultipleProductModel[]>() {
            @Override
            public void onDataSuccess(SifuMultipleProductModel[] result) {
                // A null or empty result goes to updateData as an empty list, which hides the
                // progress bar and shows "not found".
                if (result == null || result.length == 0) {
                    updateData(new ArrayList<>());
                }
                if (result != null) {
                    SifuMultipleProductModel[] arr = result;
                    List<SifuMultipleProductModel> collectionsList = new ArrayList<>(Arrays.asList(arr));
                    // An empty array also reaches this point but is skipped here, since updateData
                    // already ran for it above.
                    if (collectionsList.size() > 0) {
                        // Favourites are reloaded before updateData, so the favourite flags and
                        // the adapter use the latest stored map.
                        getFavouriteMap();
                        productsSearchDetailsList = collectionsList;
                        updateData(productsSearchDetailsList);
                    }
                }
            }

            @Override
            public void onDataFailure(String error) {
                // After a failure the "not found" text appears only if no products are held.
                // onResume clears the list, so a failed fetch after a resume shows that text.
                hideProgressBar();
                if (productsSearchDetailsList.size() == 0 && isLastCall) {
                    productNotFound.setVisibility(View.VISIBLE);
                    recycler_products.setVisibility(View.GONE);
                } else {
                    productNotFound.setVisibility(View.GONE);
                    recycler_products.setVisibility(View.VISIBLE);
                }
            }
        });

        apiInterface.getSifuMultipleProducts(article_numbers, CountryUtils.isDACHCountry(getApplicationContext()));


    }

    public void updateData(List<SifuMultipleProductModel> mproductsSearchDetailsList) {
        if (isLastCall) {
            // Runs before the selection below, so the selection flags reflect the stored
            // unavailable list as well as the server data.
            checkProductAvailability(mproductsSearchDetailsList);
            // The CU is preferred: it is selected when it is available, has a non-zero price and
            // has a non-empty EAN. Otherwise the DU is selected if it passes the same test, and
            // otherwise neither is. For example, a CU available at price 0 and a DU available at
            // 250 with an EAN gives the DU.
            for (int i = 0; i < mproductsSearchDetailsList.size(); i++) {
                if (mproductsSearchDetailsList.get(i) != null) {
                    if (mproductsSearchDetailsList.get(i).isCuAvailable() &&
                            mproductsSearchDetailsList.get(i).getCuPriceInCents() != 0.0f &&
                            mproductsSearchDetailsList.get(i).getCuEanCode() != null &&
                            !mproductsSearchDetailsList.get(i).getCuEanCode().isEmpty()) {
                        mproductsSearchDetailsList.get(i).setCuSelected(true);
                        mproductsSearchDetailsList.get(i).setDuSelected(false);
                    } else if (mproductsSearchDetailsList.get(i).isDuAvailable() &&
                                    mproductsSearchDetailsList.get(i).getDuPriceInCents() != 0.0f &&
                            mproductsSearchDetailsList.get(i).getDuEanCode() != null &&
                            !mproductsSearchDetailsList.get(i).getDuEanCode().isEmpty()) {
                        mproductsSearchDetailsList.get(i).setDuSelected(true);
                        mproductsSearchDetailsList.get(i).setCuSelected(false);
                    } else {
                        mproductsSearchDetailsList.get(i).setDuSelected(false);
                        mproductsSearchDetailsList.get(i).setCuSelected(false);
                    }
                }

                // The product number is checked first; if it is null or not in the map, the
                // product code is checked. A match on either sets the favourite flag, and a miss
                // leaves the flag as it was.
                if (mproductsSearchDetailsList.get(i).getProductNumbers() != null &&
                        favouritesMap.containsKey(mproductsSearchDetailsList.get(i).getProductNumbers())) {
                    mproductsSearchDetailsList.get(i).setFavorite(true);
                } else if (favouritesMap.containsKey(mproductsSearchDetailsList.get(i).getProductCodes())) {
                    mproductsSearchDetailsList.get(i).setFavorite(true);
                }
            }
            // A new adapter and layout manager are set on every call, replacing whatever list was
            // shown before.
            PromoDetailsWithMultipleProductsAdapter mMultipleproductsAdapter = new PromoDetailsWithMultipleProductsAdapter(mproductsSearchDetailsList, favouritesMap, this);
            recycler_products.setAdapter(mMultipleproductsAdapter);
            recycler_products.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            hideProgressBar();
            // An empty list, including one that came from a null or empty server result, shows the
            // "not found" text instead of the recycler.
            if (mproductsSearchDetailsList.size() == 0) {
                productNotFound.setVisibility(View.VISIBLE);
                recycler_products.setVisibility(View.GONE);
            } else {
                productNotFound.setVisibility(View.GONE);
                recycler_products.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The stored JSON list holds unavailable identifiers. A product-number match clears both units
     * and their prices. Otherwise a CU EAN match clears the CU and a DU EAN match clears the DU.
     * Example: with the list ["123"] and CU EAN "123", the CU is cleared and the DU is kept
     * unless its EAN is also listed.
     */
    private void checkProductAvailability(List<SifuMultipleProductModel> mproductsSearchDetailsList) {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        String unavailable_products = PreferenceUtil.getUnavailableProductList(this);
        // An empty preference gives an empty list, so no product is changed.
        List<String> unavailable_products_list = TextUtils.isEmpty(unavailable_products) ? new ArrayList<>() : new Gson().fromJson(unavailable_products, type);

        for (SifuMultipleProductModel sifuMultipleProductModel : mproductsSearchDetailsList) {
            if (unavailable_products_list.contains(sifuMultipleProductModel.getProductNumbers())) {
                sifuMultipleProductModel.setCuAvailable(false);
                sifuMultipleProductModel.setCuPriceInCents(0.0f);
                sifuMultipleProductModel.setDuAvailable(false);
                sifuMultipleProductModel.setDuPriceInCents(0.0f);
            } else {
                if (unavailable_products_list.contains(sifuMultipleProductModel.getCuEanCode())) {
                    sifuMultipleProductModel.setCuAvailable(false);
                    sifuMultipleProductModel.setCuPriceInCents(0.0f);
                }
                if (unavailable_products_list.contains(sifuMultipleProductModel.getDuEanCode())) {
                    sifuMultipleProductModel.setDuAvailable(false);
                    sifuMultipleProductModel.setDuPriceInCents(0.0f);
                }

            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_icon_cart:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.layout_back_icon:
                finish();
                break;
        }
    }

    /**
     * Keeps the current map when the preference is null or empty, so an earlier map, or the
     * initial empty one, stays in use.
     */
    private void getFavouriteMap() {
        if (PreferenceUtil.getFavouriteMap(this) != null && !PreferenceUtil.getFavouriteMap(this).isEmpty()) {
            Type type = new TypeToken<HashMap<String, Boolean>>() {

            }.getType();

            favouritesMap = new Gson().fromJson(PreferenceUtil.getFavouriteMap(this), type);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        productsSearchDetailsList.clear();
        // On the first resume isLastCall is still false, so this show or hide takes effect only on
        // later resumes.
        if (!article_numbers.isEmpty()) {
            showProgressBar();
        } else {
            hideProgressBar();
        }
        // populateData runs from whichever of the three callbacks fires, so the texts, badge and
        // fetch go ahead even when the token request fails.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object status) {
                populateData();
            }

            @Override
            public void onSifuTokenDataSuccess(Object status) {
                populateData();
            }

            @Override
            public void onSifuTokenDataFailure(String error) {
                populateData();
            }
        });

    }

    public void showProgressBar() {
        // Both progress helpers do nothing until populateData has set isLastCall.
        if (isLastCall) {
            progressbarPromoDetail.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (isLastCall) {
            progressbarPromoDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateCart() {
        // Redraws the badge when a cart change is reported, without fetching the products again.
        CartViewUtils.updateCartCount(tCartValue);
    }

    private void hideShowSignUpPopup() {
        //checking user login :
        if (PreferenceUtil.getUserId(this).isEmpty()) {
            //Show Top signup banner :
            findViewById(R.id.guest_banner_lyt).setVisibility(View.VISIBLE);
        } else {
            //Hide signup
            findViewById(R.id.guest_banner_lyt).setVisibility(View.GONE);
            // Signed-in users also lose the recycler's padding; guests keep whatever padding the
            // layout gives it.
            recycler_products.setPadding(0, 0, 0, 0);
        }
    }
}
