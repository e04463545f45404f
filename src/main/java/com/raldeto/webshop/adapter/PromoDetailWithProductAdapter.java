/*
 * Binds a list of products on a promotion detail screen into rows, with each product's variants
 * shown in a unit slot and a case slot along with price, packaging label, loyalty points, image
 * and a favourite heart. onBindViewHolder first resets each recycled row. It then decides which
 * slot is visible and selected from the country flags, the trade partner id, stock status and
 * prices, and falls back to a not-available banner through setProductNotFoundBanner. Click
 * handlers on the row open the detail screen, move the selection between slots, toggle favourites
 * through Sifu or Hybris requests, or add the selected variant to the cart through CartUtil. The
 * host activity must be a PromoDetailWithProduct, because the progress display is handed to it
 * before cart requests and in the hideProgressBar callback. Successful favourite requests update
 * the shared favouritesMap and persist it through PreferenceUtil.
 */
package com.raldeto.webshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.ProductSearch.PriceData;
import com.evvotia.services.appdataserver.ProductSearch.Product;
import com.evvotia.services.appdataserver.ProductSearch.Stock_;
import com.evvotia.services.appdataserver.ProductSearch.VariantOption;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.PromoDetailWithProduct;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.FavoriteProductRequestTrModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.SearchProductDiffCallback;
import com.raldeto.webshop.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

/**
 * The adapter implements CartInterface so it can be handed to CartUtil as the callback target of
 * an add-to-cart request. Of the three callbacks, only hideProgressBar has a body, and it forwards
 * to the host activity.
 */
public class PromoDetailWithProductAdapter extends RecyclerView.Adapter<PromoDetailWithProductAdapter.SearchViewHolderNew> implements CartInterface {

    /**
     * This is the caller's list, held by reference and never copied. updateAdapterForFavourite
     * clears and refills this same instance, so the list owned by the caller changes along with
     * the adapter's data.
     */
    private List<Product> productList;
    /**
     * Keys are the identifiers the favourite click handler passes: the product number, or the
     * product code when the number is empty. Successful add or remove requests put or remove
     * entries and then persist the whole map. A null map is tolerated, and the success callbacks
     * then skip the map step.
     */
    private HashMap<String, Boolean> favouritesMap;
    /**
     * Serves as the Context for preferences, strings and Glide, and as the starter for new
     * activities. The constructor also casts it to PromoDetailWithProduct for progress handling.
     */
    private Activity mCtx;
    private boolean isCountryCH;
    private boolean isCountryTR;
    private boolean isPriceAvailable;
    private boolean isGuestUser;
    private final boolean isNonDach;
    private FavouriteListener favouriteListener;
    /**
     * These country flags are computed once in the constructor. The stock checks in
     * onBindViewHolder and in the slot click handlers use isDACHCountry or isNonDach, so an
     * out-of-stock variant is handled the same way when either flag is true.
     */
    private boolean isDACHCountry;
    /**
     * This is the same object as mCtx, kept with its concrete type so that showProgressBar and
     * hideProgressBar can call the activity's own progress methods.
     */
    PromoDetailWithProduct promoDetailWithProduct;

    /**
     * Reads the country code, the user id and the country groupings from preferences once. Later
     * preference changes therefore do not reach these flags, although onBindViewHolder reads the
     * trade partner id, and some country checks, afresh on every bind. The final cast throws
     * ClassCastException unless ctx is a PromoDetailWithProduct, so only that activity can create
     * this adapter.
     */
    public PromoDetailWithProductAdapter(List<Product> product, HashMap<String, Boolean> favouritesMap, Activity ctx) {
        productList = product;
        this.favouritesMap = favouritesMap;
        this.mCtx = ctx;
        isCountryCH = PreferenceUtil.getCountryCode(ctx).equalsIgnoreCase("ch");
        isDACHCountry = CountryUtils.isDACHCountry(ctx);
        isNonDach = CountryUtils.isNonDachCountry(ctx);
        isGuestUser = PreferenceUtil.getUserId(ctx).isEmpty();
        isCountryTR = PreferenceUtil.getCountryCode(ctx).equalsIgnoreCase("tr");
        this.promoDetailWithProduct = (PromoDetailWithProduct) ctx;
    }

    /**
     * Every row inflates the same item layout whatever the viewType. attachToRoot is false because
     * RecyclerView attaches the row to the parent itself.
     */
    @NonNull
    @Override
    public SearchViewHolderNew onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_item, parent, false);
        return new SearchViewHolderNew(view);
    }

    /**
     * Runs in fixed stages: reset the recycled row, set the package selector and indicative
     * markers, bind the name, heart and separator, decide the variant slots, bind loyalty points,
     * attach the click listeners, and load the image. In the variant stage several blocks run one
     * after another, and each may set visibility and selection, so the last block that touches a
     * slot decides its final state. Reordering those blocks changes which slot ends up selected.
     */
    @Override
    public void onBindViewHolder(@NonNull final SearchViewHolderNew holder, final int position) {
        final Product products = productList.get(position);
        isBothPricesAvailable(products);
        // Rows are recycled, so anything setProductNotFoundBanner hid or disabled for an earlier
        // product is restored here first. Without this reset, a reused row could keep the banner,
        // hidden prices and a disabled cart button.
        holder.product_na_banner.setVisibility(View.GONE);
        holder.price_Layout.setVisibility(View.VISIBLE);
        holder.productPoints.setVisibility(View.VISIBLE);
        holder.pointsLayout.setVisibility(View.VISIBLE);
        holder.addToCart.setEnabled(true);
        // With a non-zero trade partner id, the package selector depends on the feature key "12":
        // it is hidden when that feature is enabled and shown otherwise. The indicative price
        // markers are hidden in this branch.
        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
            if (PreferenceUtil.isFeatureEnabled(mCtx, "12")) {
                holder.selectPackageLayout.setVisibility(View.GONE);
            } else {
                holder.selectPackageLayout.setVisibility(View.VISIBLE);
            }
            holder.cu_star_indicative_price.setVisibility(View.GONE);
            holder.du_star_indicative_price.setVisibility(View.GONE);
        } else {
            holder.selectPackageLayout.setVisibility(View.VISIBLE);
            // Without a trade partner the package selector is shown, and the indicative markers
            // are made visible for the "tr" country code. That code is read from preferences here
            // on each bind rather than taken from isCountryTR.
            if (PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr")){
                holder.cu_star_indicative_price.setVisibility(View.VISIBLE);
                holder.du_star_indicative_price.setVisibility(View.VISIBLE);
            }
        }

        //bind product details
        if (products.getName() != null) {
            holder.productName.setText(products.getName());
        }

        //set favorite selected on updated position
        if (products.isFavourite()) {
            // The heart's selected state mirrors Product.isFavourite. The favourite click handler
            // reads this same state to choose between removing and adding.
            holder.mFavouriteImage.setSelected(true);
        } else {
            holder.mFavouriteImage.setSelected(false);
        }

        //hide bottom separator for last position product
        if (position == (productList.size() - 1)) {
            // For example, with five products only position 4 hides the separator. The else branch
            // shows it again on recycled rows that were last before.
            holder.bottomSeparator.setVisibility(View.GONE);
        } else {
            holder.bottomSeparator.setVisibility(View.VISIBLE);
        }

        // A null or empty variant list goes straight to the banner in the final else. Otherwise
        // the branches below handle exactly two variants or exactly one. A list of three or more
        // matches neither size branch and reaches only the loyalty binding further down.
        if (products.getVariantOptions() != null && (products.getVariantOptions().size() > 0)) {
            //when product is having both CU and DU variants
            if (products.getVariantOptions().size() == 2) {
                // Fills the unit slot's price and label from whichever of the two variants has the
                // "unit" container, compared case-insensitively. When index 0 is the unit, its
                // label is written only if it has price data. When index 1 is the unit, the label
                // is written even without price data.
                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("Unit")) {

                    //if price data is not null assign formatted price to addtocart1x1L Textview
                    PriceData priceData = products.getVariantOptions().get(0).getPriceData();
                    if (priceData !=  null) {
                        // getFormattedPrice returns an empty string when the value or the
                        // formatted text is missing, so a slot can be visible without showing a
                        // price.
                        holder.addtocart1x1L.setText(getFormattedPrice(priceData));
                        String unitLabelWithSize = mCtx.getString(R.string.str_unit_plp) + "\n" +  products.getVariantOptions().get(0).getPackaging();
                        // The label puts the localized unit text and the packaging on two lines;
                        // for a packaging of "500 g", the slot shows the unit text with "500 g"
                        // beneath it.
                        holder.unitLabel_cu.setText(unitLabelWithSize);

                    }
                } else {
                    if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("unit")) {
                        PriceData priceData1 = products.getVariantOptions().get(1).getPriceData();
                        if (priceData1 != null) {
                            holder.addtocart1x1L.setText(getFormattedPrice(priceData1));
                        }
                        String unitLabelWithSize = mCtx.getString(R.string.str_unit_plp) + "\n" +  products.getVariantOptions().get(1).getPackaging();
                        holder.unitLabel_cu.setText(unitLabelWithSize);
                    }else{
                        // If neither variant is a unit, the unit slot is hidden and the case slot
                        // preselected. The passes below may still override this choice.
                        holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                        //no unit variant, case selected by default
                        holder.addToCartCaseLayout.setSelected(true);

                    }
                }

                //adding product price for cu and du variants
                //this is for ensuring is the CU Variant is first or DU variant is first in variants list
                if (products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("Case")) {
                    // The case slot's price and label are taken from index 1 when that is a case,
                    // otherwise from index 0. If neither is a case, no case texts are written
                    // here.
                    PriceData priceData2 = products.getVariantOptions().get(1).getPriceData();
                    if (priceData2 != null) {
                        holder.addtocart6x1L.setText(getFormattedPrice(priceData2));
                    }
                    String caseLabelWithSize = mCtx.getString(R.string.str_case_plp) + "\n" + products.getVariantOptions().get(1).getPackaging();
                    holder.unitLabel_du.setText(caseLabelWithSize);
                } else if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {
                    PriceData priceData2 = products.getVariantOptions().get(0).getPriceData();
                    if (priceData2 != null) {
                        holder.addtocart6x1L.setText(getFormattedPrice(priceData2));
                    }
                    String caseLabelWithSize = mCtx.getString(R.string.str_case_plp) + "\n" + products.getVariantOptions().get(0).getPackaging();
                    holder.unitLabel_du.setText(caseLabelWithSize);
                }

                //for DACH countries , checking if the CU variant of A product is out of stock or not ?
                boolean isCUOOSHidden = false;
                // The first pass decides visibility and selection from index 0. isCUOOSHidden is
                // set by any pass that hides a slot because its variant is out of stock, and the
                // later passes test it so they do not undo that hiding. For a unit at index 0 the
                // order of checks is: stock in DACH and non-DACH markets, then price visibility
                // for TR, then plain price values elsewhere.
                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {

                    //for DACH country checking if the CU variant of a product is out of stock or not ?
                    // This also handles the condition when out of stock CU variants is not visible in add to cart banner of NON-DA CH Country
                    if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(0))) {
                        //Hide and un-select CU Variant
                        //show and select default DU variant
                        holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                        // Example: in a DACH market, a unit at index 0 with stock status
                        // "outOfStock" and an in-stock case at index 1. The unit slot is hidden,
                        // the case slot is selected and the flag is set, so the second pass and
                        // the final default leave this state unchanged.
                        holder.addToCartUnitLayout.setSelected(false);
                        holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                        holder.addToCartCaseLayout.setSelected(true);
                        isCUOOSHidden = true;

                    } else if (isCountryTR) {
                        // For TR with a trade partner, each variant's isPriceVisible decides the
                        // slots. Both visible with both prices shows both slots with the unit
                        // selected. The unit alone visible shows only the unit slot. The case
                        // alone visible shows only the case slot. Neither visible shows the
                        // banner.
                        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                            if (products.getVariantOptions().get(0).isPriceVisible()) {
                                if (isBothPricesAvailable(products) && products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                } else {
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                }
                            } else {
                                if (products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else {
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    setProductNotFoundBanner(holder);
                                }
                            }
                        } else {
                            // For TR without a trade partner, both slots are shown with the unit
                            // selected. The cart click handler later refuses the add with a toast
                            // until a trade partner is chosen.
                            holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                            holder.addToCartUnitLayout.setSelected(true);
                            holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setSelected(false);
                        }
                    } else {
                        //if product is both CU & DU available
                        if (isBothPricesAvailable(products)) {
                            // Both variants have non-null, non-zero prices here, so both slots are
                            // offered with the unit preselected.
                            holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                            holder.addToCartUnitLayout.setSelected(true);
                            holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setSelected(false);

                        } else {
                            // Reached when isBothPricesAvailable is false. Example: a unit priced
                            // 2.50 with a case priced 0 passes this check on index 0 and shows
                            // only the unit slot. A null or zero unit value shows only the case
                            // slot instead.
                            if (products.getVariantOptions().get(0).getPriceData() != null && products.getVariantOptions().get(0).getPriceData().getValue() != null
                                    && products.getVariantOptions().get(0).getPriceData().getValue() != 0) {
                                //if only CU is available
                                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                holder.addToCartUnitLayout.setSelected(true);
                                holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartCaseLayout.setSelected(false);
                            } else {
                                //if only DU is available
                                holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartUnitLayout.setSelected(false);
                                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setSelected(true);
                            }
                        }
                    }
                } else if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {
                    //for DACH and non-DACH countries checking if the DU variant of a product is out of stock or not ?
                    if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(0))) {
                        //Hide and un-select DU Variant
                        //show and select CU variant
                        holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                        // Index 0 is an out-of-stock case in a DACH or non-DACH market. The unit
                        // slot is kept and selected instead, and the flag stops the later passes
                        // from selecting the case again.
                        holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                        holder.addToCartCaseLayout.setSelected(false);
                        holder.addToCartUnitLayout.setSelected(true);
                        isCUOOSHidden = true;
                    } else if (isCountryTR) {
                        // For TR with a trade partner and a case at index 0, price visibility
                        // decides the slots with the case slot preferred. When both variants are
                        // visible and priced, both slots show with the case selected. When nothing
                        // is visible, the banner appears.
                        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                            //get from single variant if not available check second
                            if (products.getVariantOptions().get(0).isPriceVisible()) {
                                if (isBothPricesAvailable(products) && products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                } else {
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                }
                            } else {
                                if (products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                } else {
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    setProductNotFoundBanner(holder);
                                }
                            }
                        } else {
                            // For TR without a trade partner and a case at index 0, only the case
                            // slot is shown and selected.
                            holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setSelected(true);
                            holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                            holder.addToCartUnitLayout.setSelected(false);
                        }
                    } else {
                        //if product is both CU & DU available
                        if (isBothPricesAvailable(products)) {
                            // With a case first and both prices present, the case is preselected
                            // here. Outside TR, the default block further down switches the
                            // selection back to the unit when no slot was hidden.
                            holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setSelected(true);
                            holder.addToCartUnitLayout.setSelected(false);
                        } else {
                            if (products.getVariantOptions().get(0).getPriceData() != null && products.getVariantOptions().get(0).getPriceData().getValue() != null
                                    && products.getVariantOptions().get(0).getPriceData().getValue() != 0) {
                                // A non-zero case price at index 0 shows both slots with the case
                                // selected, even though the unit price at index 1 is missing or
                                // zero.
                                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setSelected(true);
                                holder.addToCartUnitLayout.setSelected(false);
                            } else {
                                holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setSelected(true);
                                holder.addToCartUnitLayout.setSelected(false);
                            }
                        }
                    }
                }

                /* ADD TO CARD DETAILS FOR 2nd VARIANT*/

                //checking for +2nd+ variant is CU or DU

                if (products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")) {

                    // Checking if DU variant is out of stock or not !
                    //For DACH country if the DU variant is out of stock then the OOS variant need to hidden from container
                    if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(1))) {
                        //hide DU variant
                        //show CU variant and select CU by default
                        holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                        // The second pass repeats the rules for index 1. Because it runs after the
                        // first pass, it can override the first pass's choice. Here index 1 is an
                        // out-of-stock case in a DACH or non-DACH market, so the unit slot is
                        // shown and selected, and the flag is set.
                        holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                        holder.addToCartCaseLayout.setSelected(false);
                        holder.addToCartUnitLayout.setSelected(true);
                        isCUOOSHidden = true;
                    } else if (isCountryTR) {
                        // For TR with a trade partner and a case at index 1, the case slot is
                        // preferred when index 1's price is visible. If only index 0's price is
                        // visible, the unit slot is selected. If neither is visible, the banner is
                        // shown.
                        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                            //get from single variant if not available check second
                            if (products.getVariantOptions().get(1).isPriceVisible()) {
                                if (isBothPricesAvailable(products) && products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                } else {
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                }
                            } else {
                                if (products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(true);
                                } else {
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    setProductNotFoundBanner(holder);
                                }
                            }
                        } else {
                            // For TR without a trade partner, both slots are made visible here,
                            // while the selection set by the first pass stays as it was.
                            holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                            holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // This whole block is skipped when an earlier pass hid an out-of-stock
                        // slot, so that pass's visibility and selection stand.
                        if (isCUOOSHidden == false) {
                            //if product is both CU & DU available then default selection DU
                            if (isBothPricesAvailable(products)) {
                                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setSelected(true);
                                holder.addToCartUnitLayout.setSelected(false);
                            } else {
                                // When the prices are not both present, only the case slot's
                                // visibility and selection are set if index 1 has a non-zero
                                // price. The unit slot keeps whatever the first pass gave it.
                                if (products.getVariantOptions().get(1).getPriceData() != null && products.getVariantOptions().get(1).getPriceData().getValue() != null
                                        && products.getVariantOptions().get(1).getPriceData().getValue() != 0) {
                                    //if product is only DU available
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);

                                } else {
                                    //if product is only CU available
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    holder.addToCartUnitLayout.setSelected(true);

                                }
                            }
                        }
                    }
                } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("unit")) {
                    // Index 1 is a unit, and the same structure applies with the unit slot
                    // preferred. An out-of-stock unit in a DACH or non-DACH market hides the unit
                    // slot, selects the case and sets the flag.
                    if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(1))) {
                        holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                        holder.addToCartUnitLayout.setSelected(false);
                        holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                        holder.addToCartCaseLayout.setSelected(true);
                        isCUOOSHidden = true;

                    } else if (isCountryTR) {
                        // For TR with a trade partner and a unit at index 1, a visible unit price
                        // selects the unit slot. The case slot is added only when both prices
                        // exist and index 0 is also visible. A visible case alone selects the
                        // case. Neither visible shows the banner.
                        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                            //get from single variant if not available check second
                            if (products.getVariantOptions().get(1).isPriceVisible()) {
                                if (isBothPricesAvailable(products) && products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                } else {
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                }
                            } else {
                                if (products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else {
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    setProductNotFoundBanner(holder);
                                }
                            }
                        } else {
                            // For TR without a trade partner, both slots become visible here, and
                            // the selection from the first pass is kept.
                            holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (isCUOOSHidden == false) {
                            //if product is both CU & DU available then default selection CU
                            if (isBothPricesAvailable(products)) {
                                // With both prices present, the unit is preselected. When only the
                                // unit at index 1 has a non-zero price, both slots still show,
                                // again with the unit selected.
                                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setSelected(false);
                                holder.addToCartUnitLayout.setSelected(true);
                            } else {
                                if (products.getVariantOptions().get(1).getPriceData() != null && products.getVariantOptions().get(1).getPriceData().getValue() != null
                                        && products.getVariantOptions().get(1).getPriceData().getValue() != 0) {
                                    //if CU price is available then default selected CU
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    holder.addToCartUnitLayout.setSelected(true);
                                } else {
                                    //if product is only DU available then by default DU will be selected
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    // Neither a usable unit price nor both prices: only the case
                                    // slot is shown, and it is selected.
                                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setSelected(true);
                                    holder.addToCartUnitLayout.setSelected(false);
                                }
                            }
                        }
                    }

                }
                //for DACH coountries handling if all options of A product is out of stock then showing out of stock label
                if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(0)) && isVariantOutOfStock(products.getVariantOptions().get(1))) {
                    // In a stock-checked market, when both variants are out of stock, the banner
                    // replaces the price and package areas, which also disables the cart button.
                    setProductNotFoundBanner(holder);
                } else {
                    //outside TR, when no variant was hidden, show both and select CU by default
                    if (!isCountryTR && !isCUOOSHidden) {
                        // Outside TR, this default overrides the passes above whenever no slot was
                        // hidden. Example: a unit at 2.50 and a case at 12.00, both in stock. The
                        // second pass selects the case, but this block switches the selection back
                        // to the unit.
                        holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                        holder.addToCartUnitLayout.setSelected(true);
                        holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                        holder.addToCartCaseLayout.setSelected(false);
                    }
                }

                //if price is zero show product not found
                PriceData firstPrice = products.getVariantOptions().get(0).getPriceData();
                PriceData secondPrice = products.getVariantOptions().get(1).getPriceData();
                // A missing price or value on index 0 shows the banner, even when index 1 has a
                // price. The first test compares the text form of each value with "0".
                if ((firstPrice != null && firstPrice.getValue() != null && (firstPrice.getValue().toString().equalsIgnoreCase("0"))) && (secondPrice != null && secondPrice.getValue() != null && secondPrice.getValue().toString().equalsIgnoreCase("0"))) {
                    setProductNotFoundBanner(holder);
                } else if (firstPrice == null || firstPrice.getValue() == null) {
                    setProductNotFoundBanner(holder);
                }
            } else if (products.getVariantOptions().size() == 1) {

                //to handle the containers when we have only CUs of a Product
                //setting default CU by default
                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("Unit")) {
                    // For a single unit variant, its price and packaging go to the unit slot. The
                    // case slot stays hidden.
                    PriceData priceData = products.getVariantOptions().get(0).getPriceData();
                    // For a single unit variant, only the unit texts are written. The branches
                    // below that show the unit slot also hide the case slot.
                    if (priceData != null) {
                        holder.addtocart1x1L.setText(getFormattedPrice(priceData));
                    }
                    String unitLabelWithSize = mCtx.getString(R.string.str_unit_plp) + "\n" +  products.getVariantOptions().get(0).getPackaging();
                    holder.unitLabel_cu.setText(unitLabelWithSize);

                    //for product is OOS handling of both DACH ,TR and Non DACH customer's scenarios
                    if (products.getVariantOptions().get(0).isSelected()) {
                        // The variant's isSelected flag does not change which slot is shown or selected.
                        if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(0))) {
                            // A single out-of-stock unit in a stock-checked market shows only the
                            // banner. The banner hides the package selector and disables the cart
                            // button, and the slots' own visibility is not touched.
                            setProductNotFoundBanner(holder);
                        } else if (isCountryTR) {
                            // For TR with a trade partner, the single unit is offered only when
                            // its price is visible. Otherwise both slots are hidden and the banner
                            // is shown.
                            if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                                if (products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                } else {
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    setProductNotFoundBanner(holder);
                                }
                            } else {
                                // For TR without a trade partner, the unit slot is shown and
                                // selected. The trade partner check in the cart handler still
                                // blocks the add.
                                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartUnitLayout.setSelected(true);
                                holder.addToCartCaseLayout.setSelected(false);
                            }
                        } else {
                            holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                            holder.addToCartUnitLayout.setSelected(true);
                            holder.addToCartCaseLayout.setSelected(false);
                        }
                    } else {
                        if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(0))) {
                            setProductNotFoundBanner(holder);
                        } else if (isCountryTR) {
                            if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                                if (products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    holder.addToCartUnitLayout.setSelected(true);
                                } else {
                                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                    holder.addToCartCaseLayout.setSelected(false);
                                    holder.addToCartUnitLayout.setSelected(false);
                                    setProductNotFoundBanner(holder);
                                }
                            } else {
                                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartUnitLayout.setSelected(true);
                                holder.addToCartCaseLayout.setSelected(false);
                            }
                        } else {
                            holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                            holder.addToCartUnitLayout.setSelected(true);
                            holder.addToCartCaseLayout.setSelected(false);
                        }
                    }

                } else if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {//to handle the containers when we have only DUs of a Product
                    //setting by default DU
                    PriceData priceData = products.getVariantOptions().get(0).getPriceData();
                    if (priceData != null) {
                        // A single case variant writes only the case texts, and the case slot
                        // becomes the selected one in each non-banner branch below.
                        holder.addtocart6x1L.setText(getFormattedPrice(priceData));
                    }
                    String caseLabelWithSize = mCtx.getString(R.string.str_case_plp) + "\n" + products.getVariantOptions().get(0).getPackaging();
                    holder.unitLabel_du.setText(caseLabelWithSize);

                    // Same order of checks as for a single unit: stock in DACH and non-DACH
                    // markets first, then price visibility for TR with a trade partner, then a
                    // plain case-only display.
                    if ((isDACHCountry || isNonDach) && isVariantOutOfStock(products.getVariantOptions().get(0))) {
                        setProductNotFoundBanner(holder);
                    } else if (isCountryTR) {
                        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                            if (products.getVariantOptions().get(0).isPriceVisible()) {
                                holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartUnitLayout.setSelected(false);
                                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                                holder.addToCartCaseLayout.setSelected(true);
                            } else {
                                holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartUnitLayout.setSelected(false);
                                holder.addToCartCaseLayout.setVisibility(View.INVISIBLE);
                                holder.addToCartCaseLayout.setSelected(false);
                                setProductNotFoundBanner(holder);
                            }
                        } else {
                            holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                            holder.addToCartUnitLayout.setSelected(false);
                            holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                            holder.addToCartCaseLayout.setSelected(true);
                        }
                    } else {
                        holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                        holder.addToCartUnitLayout.setSelected(false);
                        holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                        holder.addToCartCaseLayout.setSelected(true);

                    }
                } else {
                    //setting case by default
                    PriceData priceData = products.getVariantOptions().get(0).getPriceData();
                    // A single variant whose container is neither "unit" nor "case" is shown in
                    // the case slot with its price and label. No stock or country check runs for
                    // it.
                    if (priceData != null) {
                        holder.addtocart6x1L.setText(getFormattedPrice(priceData));
                    }
                    String caseLabelWithSize = mCtx.getString(R.string.str_case_plp) + "\n" + products.getVariantOptions().get(0).getPackaging();
                    holder.unitLabel_du.setText(caseLabelWithSize);
                    holder.addToCartUnitLayout.setVisibility(View.INVISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setSelected(true);
                }

                //if price is zero show product not found
                if ((products.getVariantOptions().get(0).getPriceData() != null && products.getVariantOptions().get(0).getPriceData().getValue() != null && (products.getVariantOptions().get(0).getPriceData().getValue().toString().equalsIgnoreCase("0")))) {
                    // For one variant, the banner is shown when its value's text equals "0". The
                    // else-if below also shows it when the price data or its value is null.
                    setProductNotFoundBanner(holder);
                } else if (products.getVariantOptions().get(0).getPriceData() == null || (products.getVariantOptions().get(0).getPriceData().getValue() == null)) {
                    setProductNotFoundBanner(holder);
                }
            }

            // Runs for any non-empty list, including three or more variants, and reads the slot
            // selection decided above. A selected unit slot takes points from whichever index is a
            // unit; otherwise points come from whichever index is a case. When no index matches,
            // the points text is not written.
            if (!products.getVariantOptions().isEmpty()) {
                //bind loyalty points on product, points should come from product's unit / case which one currently selected by user
                if (holder.addToCartUnitLayout.isSelected()) {
                    if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                        // getLoyaltyText returns "0" when the loyalty value is null, so a unit
                        // without loyalty data shows 0 points.
                        holder.productPoints.setText(getLoyaltyText(products, 0));
                    } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("unit")) {
                        holder.productPoints.setText(getLoyaltyText(products, 1));
                    }
                } else {
                    if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {
                        holder.productPoints.setText(getLoyaltyText(products, 0));
                    } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")) {
                        holder.productPoints.setText(getLoyaltyText(products, 1));
                    }
                }
            }
        } else {
            setProductNotFoundBanner(holder);
        }

        //favorite/unfavorite product
        holder.mFavouriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users, recognised by a non-empty stored user id, can toggle;
                // others are sent to FirstTutorialActivity. The heart's current selected state
                // chooses removal or addition, and the "tr" country code chooses the Hybris
                // requests over the Sifu ones. The product number is the identifier unless it is
                // empty, in which case the product code is sent.
                if (!PreferenceUtil.getUserId(mCtx).isEmpty()) {

                    if(holder.mFavouriteImage.isSelected()) {
                        if(PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr")){
                            if (!TextUtils.isEmpty(products.getNumber()))
                                removeProductFavoriteTr(holder.mFavouriteImage, productList.get(position).getNumber());
                            else
                                removeProductFavoriteTr(holder.mFavouriteImage, productList.get(position).getCode());
                        }
                        else {
                            if (!TextUtils.isEmpty(products.getNumber()))
                                 removeProductFavorite(holder.mFavouriteImage, productList.get(position).getNumber(), position);
                            else
                                removeProductFavorite(holder.mFavouriteImage, productList.get(position).getCode(), position);
                        }
                    }else {
                        if(PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr")){
                            if (!TextUtils.isEmpty(products.getNumber()))
                                addProductToFavoriteTR(holder.mFavouriteImage, productList.get(position).getNumber());
                            else
                                addProductToFavoriteTR(holder.mFavouriteImage, productList.get(position).getCode());
                        }
                         else if (!TextUtils.isEmpty(products.getNumber()))
                                addProductToFavorite(holder.mFavouriteImage, productList.get(position).getNumber(), position);
                            else
                                addProductToFavorite(holder.mFavouriteImage, productList.get(position).getCode(), position);
                    }
                } else {
                    Intent intent = new Intent(mCtx, FirstTutorialActivity.class);
                    mCtx.startActivity(intent);
                }
            }
        });

        //select the unit variant
        holder.addToCartUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In DACH and non-DACH markets, the tap is ignored when the product reports both
                // variants and either one is out of stock, or when it does not and index 0 is out
                // of stock. Otherwise the unit slot is selected and the points text switches to
                // that unit's loyalty value.
                if (products.getVariantOptions() != null) {
                    if ((isDACHCountry || isNonDach)) {
                        if (products.isBothCUDUAvailable()) {
                            if (isVariantOutOfStock(products.getVariantOptions().get(0))) {
                                return;
                            } else if (isVariantOutOfStock(products.getVariantOptions().get(1))) {
                                return;
                            }
                        } else {
                            if (isVariantOutOfStock(products.getVariantOptions().get(0))) {
                                return;
                            }
                        }
                    }

                    if (isCountryTR) {
                        // For TR with a trade partner and both variants, the unit is selected only
                        // when both variants' prices are visible. For a single-variant product,
                        // index 0 must be a unit with a visible price. In any other case the tap
                        // changes nothing.
                        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                            if (products.isBothCUDUAvailable()) {
                                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")
                                        && products.getVariantOptions().get(0).isPriceVisible() && products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setSelected(false);
                                } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("unit")
                                        && products.getVariantOptions().get(0).isPriceVisible() && products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setSelected(false);
                                }
                            } else {
                                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")
                                        && products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setSelected(false);
                                }
                            }
                        } else {
                            // For TR without a trade partner, price visibility is not consulted.
                            // The unit is selected whenever a unit container is found among the
                            // checked indexes.
                            if (products.isBothCUDUAvailable()) {
                                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setSelected(false);
                                } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("unit")) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setSelected(false);
                                }
                            } else {
                                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(true);
                                    holder.addToCartCaseLayout.setSelected(false);
                                }
                            }
                        }
                    } else {
                        // In other markets with both variants, the unit at index 0 or index 1 is
                        // selected and its loyalty shown. String.valueOf prints "null" for a
                        // missing loyalty value.
                        if (products.isBothCUDUAvailable()) {
                            if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                holder.addToCartUnitLayout.setSelected(true);
                                holder.addToCartCaseLayout.setSelected(false);
                            } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("unit")) {
                                holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                holder.addToCartUnitLayout.setSelected(true);
                                holder.addToCartCaseLayout.setSelected(false);
                            }
                        } else {
                            // When the product does not report both variants, the unit slot is
                            // selected unconditionally. Points are updated only when index 0 is a
                            // unit, and getLoyalty must then be non-null because toString is
                            // called on it.
                            holder.addToCartUnitLayout.setSelected(true);
                            holder.addToCartCaseLayout.setSelected(false);
                            if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                String loyaltyPoint = products.getVariantOptions().get(0).getLoyalty().toString();
                                holder.productPoints.setText(loyaltyPoint);
                            }
                        }
                    }
                }
            }
        });

        //select the case variant
        holder.addToCartCaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stock guard as the unit handler: in DACH and non-DACH markets, an
                // out-of-stock variant blocks the switch to the case slot.
                if ((isDACHCountry || isNonDach)) {
                    if (products.isBothCUDUAvailable()) {
                        if (isVariantOutOfStock(products.getVariantOptions().get(0))) {
                            return;
                        } else if (isVariantOutOfStock(products.getVariantOptions().get(1))) {
                            return;
                        }
                    } else {
                        if (isVariantOutOfStock(products.getVariantOptions().get(0))) {
                            return;
                        }
                    }
                }

                if (products.getVariantOptions() != null) {
                    if (isCountryTR) {
                        // For TR with a trade partner and both variants, the case is selected only
                        // when both prices are visible, taking points from whichever index is the
                        // case.
                        if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                            if (products.isBothCUDUAvailable()) {
                                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")
                                        && products.getVariantOptions().get(0).isPriceVisible() && products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")
                                        && products.getVariantOptions().get(0).isPriceVisible() && products.getVariantOptions().get(1).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                }
                            } else {
                                // A product reporting isOnlyCU also moves the selection to the
                                // case slot, with index 0's points, provided index 0's price is
                                // visible. Otherwise a case at index 0 or index 1 with index 0's
                                // price visible is required.
                                if (products.isOnlyCU() && products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")
                                        && products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")
                                        && products.getVariantOptions().get(0).isPriceVisible()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                }
                            }

                        } else {
                            // For TR without a trade partner, the same container lookup runs
                            // without the price visibility checks.
                            if (products.isBothCUDUAvailable()) {
                                if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                }

                            } else {

                                if (products.isOnlyCU()) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")) {
                                    holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                    holder.addToCartUnitLayout.setSelected(false);
                                    holder.addToCartCaseLayout.setSelected(true);
                                }
                            }

                        }
                    } else {
                        if (products.isBothCUDUAvailable()) {
                            if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {
                                holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(0).getLoyalty()));
                                holder.addToCartUnitLayout.setSelected(false);
                                holder.addToCartCaseLayout.setSelected(true);
                            } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")) {
                                holder.productPoints.setText(String.valueOf(products.getVariantOptions().get(1).getLoyalty()));
                                holder.addToCartUnitLayout.setSelected(false);
                                holder.addToCartCaseLayout.setSelected(true);
                            }
                        } else {
                            // In other markets without both variants, the selection moves to the
                            // case slot first. Points change only when index 0 is a case with a
                            // non-zero price, since checkPriceValue maps a null price or value to
                            // 0. A case without a price therefore keeps the previous points text.
                            holder.addToCartUnitLayout.setSelected(false);
                            holder.addToCartCaseLayout.setSelected(true);
                            if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case") && checkPriceValue(products.getVariantOptions().get(0).getPriceData()) != 0.0f) {
                                String loyaltyPoint = products.getVariantOptions().get(0).getLoyalty().toString();
                                holder.productPoints.setText(loyaltyPoint);
                            }
                        }
                    }
                }
            }
        });

        //bind product image
        if (products.getThumbnailUrl() != null) {
            // The product's own thumbnail takes precedence, with index 0's thumbnail as the
            // fallback. When neither exists, Glide is not called for this row.
            bindImage(holder, products.getThumbnailUrl());
        } else if (products.getVariantOptions() != null && !products.getVariantOptions().isEmpty()) {
            bindImage(holder, products.getVariantOptions().get(0).getThumbnailUrl());
        }

        //open pdp page on click of product
        holder.rLayoutProductParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row opens the detail screen only when the product has a variant
                // list. launchPDPPage then also requires a non-blank product code.
                if (products.getVariantOptions() != null) {
                    launchPDPPage(products.getCode(), position,products.getNumber());
                }
            }
        });

        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests go to FirstTutorialActivity. TR users without a trade partner get a
                // toast, and no request is sent.
                if (!PreferenceUtil.getUserId(mCtx).isEmpty()) {
                    if (isCountryTR && PreferenceUtil.getTradePartnerId(mCtx) == 0) {
                        Toast.makeText(mCtx, mCtx.getString(R.string.str_select_trade_partner), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    if (products.getVariantOptions() != null ) {
//                    when cu and du both are there
                        if(holder.addToCartCaseLayout.isSelected()) {
                            if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("case")) {
                                // The host's progress bar is shown before the request.
                                // hideProgressBar, reachable by CartUtil through the CartInterface
                                // passed here, forwards the hiding back to the host.
                                showProgressBar();
                                CartUtil.addToCartNewAPI(products.getVariantOptions().get(0).getCode(), "1", mCtx, PromoDetailWithProductAdapter.this,
                                        "CU", products.getNumber(),"");
                            } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("case")) {
                                showProgressBar();
                                CartUtil.addToCartNewAPI(products.getVariantOptions().get(1).getCode(), "1", mCtx, PromoDetailWithProductAdapter.this,
                                        "DU", products.getNumber(),"");
                            }
                        }
                        else {
                            if (products.getVariantOptions().get(0).getContainer().equalsIgnoreCase("unit")) {
                                showProgressBar();
                                CartUtil.addToCartNewAPI(products.getVariantOptions().get(0).getCode(), "1", mCtx, PromoDetailWithProductAdapter.this,
                                        "CU", products.getNumber(),"");
                            } else if (products.getVariantOptions().size() > 1 && products.getVariantOptions().get(1).getContainer().equalsIgnoreCase("unit")) {
                                showProgressBar();
                                CartUtil.addToCartNewAPI(products.getVariantOptions().get(1).getCode(), "1", mCtx, PromoDetailWithProductAdapter.this,
                                        "DU", products.getNumber(),"");
                            }
                        }

                    }
                } else {
                    Intent intent = new Intent(mCtx, FirstTutorialActivity.class);
                    mCtx.startActivity(intent);
                }
            }

        });

    }

    /**
     * Delegates to the host activity obtained by the constructor's cast. This adapter has no
     * progress view of its own for cart requests.
     */
    private void showProgressBar() {
        promoDetailWithProduct.showProgressBar();
    }

    /**
     * Collapses null price data, a null value and zero to 0.0f, so callers can compare against one
     * number. Any other value is returned unchanged; for example, 3.5f stays 3.5f.
     */
    private Float checkPriceValue(PriceData priceData) {
        if(priceData == null || priceData.getValue() == null || priceData.getValue() == 0.0f){
            return 0.0f;
        }else{
            return priceData.getValue();
        }
    }

    /**
     * True only for exactly two variants whose price data and values are all non-null and
     * non-zero. One variant, three variants, or a single zero price all give false; for example,
     * prices 2.5 and 0 give false.
     */
    private boolean isBothPricesAvailable(Product product) {
        return product.getVariantOptions() != null && !product.getVariantOptions().isEmpty()
                && product.getVariantOptions().size() == 2
                && product.getVariantOptions().get(0).getPriceData() != null
                && product.getVariantOptions().get(0).getPriceData().getValue() != null
                && product.getVariantOptions().get(0).getPriceData().getValue() != 0.0f
                && product.getVariantOptions().get(1).getPriceData() != null
                && product.getVariantOptions().get(1).getPriceData().getValue() != null
                && product.getVariantOptions().get(1).getPriceData().getValue() != 0.0f;
    }

    /**
     * Shows the banner and hides price, points and package selector with INVISIBLE, so the row
     * keeps its height, and disables the cart button. onBindViewHolder undoes these changes at the
     * start of every bind; the package selector is set separately by the trade partner block.
     */
    private void setProductNotFoundBanner(SearchViewHolderNew svhn) {
        svhn.product_na_banner.setVisibility(View.VISIBLE);
        svhn.price_Layout.setVisibility(View.INVISIBLE);
        svhn.productPoints.setVisibility(View.INVISIBLE);
        svhn.pointsLayout.setVisibility(View.INVISIBLE);
        svhn.addToCart.setEnabled(false);
        svhn.selectPackageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing for a blank product code or a null context. The detail activity receives the
     * code, the adapter position and the product number under three separate extra keys.
     */
    private void launchPDPPage(String productCode, int position,String number) {
        if (StringUtils.isNotBlank(productCode)) {
            if (mCtx != null) {
                Intent intent = new Intent(mCtx, ProductDetailActivity.class);
                intent.putExtra("product_code", productCode);
                intent.putExtra("PRODCUT_POSITION", position);
                intent.putExtra("key_product_code", number);
                mCtx.startActivity(intent);
            }
        }
    }

    /**
     * Returns the server's formatted text only when both the value and the text exist, otherwise
     * an empty string. As a side effect, it records in isPriceAvailable whether the value is
     * non-zero. Missing data leaves that field unchanged.
     */
    private String getFormattedPrice(PriceData priceData) {
        String price = "";
        if (priceData != null) {
            if (priceData.getValue() != null && !TextUtils.isEmpty(priceData.getFormattedValue())) {
                price = priceData.getFormattedValue();
                if (priceData.getValue() != 0) {
                    isPriceAvailable = true;
                } else {
                    isPriceAvailable = false;
                }
            }
        }
        return price;
    }

    /**
     * Expects a non-null variant list with index i in range, which the loyalty binding ensures
     * through its size and container checks. Returns "0" when the variant's loyalty value is null.
     */
    private String getLoyaltyText(Product products, int i) {
        if (products != null && (products.getVariantOptions().get(i).getLoyalty()) != null) {
            return products.getVariantOptions().get(i).getLoyalty().toString();
        }
        return "0";
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so changes made by updateAdapterForFavourite are reflected at
        // once.
        return productList.size();
    }

    /**
     * Builds a new list in which each product whose number equals productNumber is replaced by a
     * clone with the given favourite flag. Every other product is carried over as the same
     * instance. Products with a null number never match, and more than one match is updated alike.
     * An empty or null list is left alone.
     */
    public void updateAdapterForFavourite(String productNumber, boolean isFavourite) {
        if (productList != null && !productList.isEmpty()) {
            List<Product> updatedList = new Vector<>();
            for (Product temp : productList) {
                if (temp.getNumber() != null && temp.getNumber().equals(productNumber)) {
                    Product tempToUpdate = null;
                    try {
                        // Matching products are cloned so that the diff compares the old object
                        // with a changed copy. If the same instance were mutated in place, both
                        // lists would hold it and no change would be seen.
                        tempToUpdate = (Product) temp.clone();
                    } catch (CloneNotSupportedException e) {
                        LogUtil.e("UFSAPP", e.getMessage());
                    }

                    if (isFavourite) {
                        updatedList.add(getUpdatedProduct(tempToUpdate, true));
                    } else {
                        updatedList.add(getUpdatedProduct(tempToUpdate, false));
                    }
                } else {
                    updatedList.add(temp);
                }
            }

            // The diff must be computed before productList is cleared, because both lists are
            // still needed for the comparison. dispatchUpdatesTo then notifies the adapter about
            // only the changed rows.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SearchProductDiffCallback(updatedList, productList));
            productList.clear();
            productList.addAll(updatedList);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Replaces the map used by the favourite success callbacks. Rows are not rebound, so hearts
     * already on screen keep their state until they are bound again.
     */
    public void setFavoriteMap(HashMap<String, Boolean> favorites) {
        this.favouritesMap = favorites;
    }


    //to update value and return updated one
    private Product getUpdatedProduct(Product tempInner, boolean isAlreadyFavourite) {
        // Mutates the given product and returns the same instance, so the caller must pass a copy
        // when the original has to stay unchanged.
        tempInner.setFavourite(isAlreadyFavourite);
        return tempInner;
    }

    /**
     * No action is taken here. Cart responses reach this adapter only through hideProgressBar.
     */
    @Override
    public void getCartResponse() {

    }

    @Override
    public void hideProgressBar() {
        // Called through CartInterface once a cart request has finished, and undoes the
        // showProgressBar call made before the request.
        promoDetailWithProduct.hideProgressBar();
    }

    /**
     * Left without action, like getCartResponse; the delivery mode response is not used by this
     * adapter.
     */
    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse response) {

    }

    /**
     * Callbacks a host can register through setFavouriteListener, covering favourite changes and
     * the selection of either variant for a product code or adapter position.
     */
    public interface FavouriteListener {
        void onProductFavorite(String productCode, int position);

        void onProductUnFavorite(String productCode, int position);

        void onCuVariantSelected(int position);

        void onDuVariantSelected(int position);
    }

    /**
     * Removes a favourite on the Hybris side for TR. On success, the heart is cleared and the
     * entry is dropped from favouritesMap, and the map is persisted only when it held that key. On
     * failure, only the progress dialog is closed, so the heart stays selected.
     */
    private void removeProductFavoriteTr(final ImageView view, final String productNumber) {
        // setProgress prepares the please-wait dialog, and showProgress, called just before the
        // request, displays it. Both callbacks hide it again.
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                view.setSelected(false);
                UIUtils.hideProgress();
                if (favouritesMap != null && favouritesMap.containsKey(productNumber)) {
                    favouritesMap.remove(productNumber);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
            }

            @Override
            public void onDataFailure(String errMessage) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestTrModel removeFavoriteProductRequestTrModel = new FavoriteProductRequestTrModel();
        removeFavoriteProductRequestTrModel.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        removeFavoriteProductRequestTrModel.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        removeFavoriteProductRequestTrModel.setProductCode(productNumber);
        UIUtils.showProgress();
        // The request carries the Sifu token, the base site, the stored email, the trade partner
        // id as text and the Hybris token, all read from preferences at call time.
        hybrisApiUsecase.removeFavoriteProductTr(PreferenceUtil.getSifuToken(mCtx),removeFavoriteProductRequestTrModel, PreferenceUtil.getBaseSiteCode(mCtx),PreferenceUtil.getEmailPref(mCtx),String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)),PreferenceUtil.getHybrisToken(mCtx));

    }


    /**
     * Adds a favourite through the Sifu service for non-TR markets, sending country, favourite
     * list id, language and the product number or code. On failure, only the dialog is closed.
     */
    private void addProductToFavorite(final ImageView view, final String productNumber, final int position) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {


                view.setSelected(true);
                // Setting the Product flag keeps the heart right when the row is rebound later,
                // because onBindViewHolder reads isFavourite.
                productList.get(position).setFavourite(true);
                if (favouritesMap != null) {
                    favouritesMap.put(productNumber, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String errMessage) {
                UIUtils.hideProgress();
            }
        });

        FavoriteProductRequestModel addFavoriteProductRequestModel = new FavoriteProductRequestModel();
        addFavoriteProductRequestModel.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        addFavoriteProductRequestModel.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));
        addFavoriteProductRequestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        addFavoriteProductRequestModel.setProductNumber(productNumber);
        UIUtils.showProgress();
        sifuApiInterface.addFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), addFavoriteProductRequestModel);
    }

    /**
     * TR counterpart of addProductToFavorite, using the Hybris request with the wishlist id and
     * tokens. On success, it updates the heart and favouritesMap, persisting the map when it is
     * not null.
     */
    private void addProductToFavoriteTR(final ImageView view, final String productNumber) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                view.setSelected(true);
                if (favouritesMap != null) {
                    favouritesMap.put(productNumber, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String errMessage) {
                UIUtils.hideProgress();
            }
        });

        FavoriteProductRequestTrModel addFavoriteProductRequestTrModel = new FavoriteProductRequestTrModel();
        addFavoriteProductRequestTrModel.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        addFavoriteProductRequestTrModel.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        addFavoriteProductRequestTrModel.setProductCode(productNumber);

        UIUtils.showProgress();
        hybrisApiUsecase.addFavoriteProductTr(PreferenceUtil.getSifuToken(mCtx),addFavoriteProductRequestTrModel, PreferenceUtil.getBaseSiteCode(mCtx),PreferenceUtil.getEmailPref(mCtx),String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)),PreferenceUtil.getHybrisToken(mCtx));


    }

    /**
     * Removes a favourite through the Sifu service. On success, the heart and the Product flag are
     * cleared, and the map entry is removed and persisted when present.
     */
    private void removeProductFavorite(final ImageView view, final String productNumber, final int position) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                view.setSelected(false);
                productList.get(position).setFavourite(false);
                if (favouritesMap != null) {
                    if (favouritesMap.containsKey(productNumber)) {
                        favouritesMap.remove(productNumber);
                        PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                    }
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String errMessage) {
                UIUtils.hideProgress();
            }
        });
        UnFavouriteRequestModel unFavouriteRequestModel = new UnFavouriteRequestModel();
        unFavouriteRequestModel.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        unFavouriteRequestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        unFavouriteRequestModel.setProductNumber(productNumber);
        unFavouriteRequestModel.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));
        UIUtils.showProgress();
        // Without a stored language or country code, no request is sent and the dialog is closed
        // at once, leaving the heart and the map unchanged.
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(mCtx)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(mCtx))) {
            sifuApiInterface.removeFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), unFavouriteRequestModel, PreferenceUtil.getCountryCode(mCtx), PreferenceUtil.getCountryCode(mCtx));
        } else {
            UIUtils.hideProgress();
        }
    }


    /**
     * Stores the listener in favouriteListener and replaces any earlier one. Passing null clears
     * it.
     */
    public void setFavouriteListener(FavouriteListener listener) {
        this.favouriteListener = listener;
    }

    /**
     * A null variant counts as in stock. Otherwise the stock status "outOfStock" (in any letter
     * case) or a price value of 0 counts as out of stock, and a missing price or value is read as
     * 0. For example, an in-stock variant priced 0 is treated as out of stock.
     */
    private boolean isVariantOutOfStock(VariantOption variantOption) {
        if (variantOption == null) {
            return false;
        }

        Stock_ stock = variantOption.getStock();
        PriceData priceData = variantOption.getPriceData();

        float priceValue = 0.0f;
        if (priceData != null && priceData.getValue() != null) {
            priceValue = priceData.getValue();
        }

        boolean isOutOfStock = false;

        //a variant counts as out of stock when its stock status says so or its price is zero
        if ("outOfStock".equalsIgnoreCase(stock.getStockLevelStatus())) {
            isOutOfStock = true;
        } else if (priceValue == 0) {
            isOutOfStock = true;
        }


        return isOutOfStock;
    }

    /**
     * Looks up every child view once per inflated row. onBindViewHolder and the click handlers
     * then reuse these references instead of searching the layout again.
     */
    class SearchViewHolderNew extends RecyclerView.ViewHolder {

        private RelativeLayout rLayoutProductParent;
        private TextView du_star_indicative_price;
        private TextView cu_star_indicative_price;
        private TextView productName;
        private ImageView productImage;
        private TextView productPoints;
        private TextViewCommon addToCart;
        private TextView addtocart1x1L;
        private TextView addtocart6x1L;
        private RelativeLayout addToCartUnitLayout;
        private RelativeLayout addToCartCaseLayout;
        private ImageView mFavouriteImage;
        private TextView unitLabel_cu;
        private TextView unitLabel_du;
        private TextView indicativelabel;
        private RelativeLayout product_na_banner;
        private RelativeLayout price_Layout;
        private LinearLayout selectPackageLayout;
        private RelativeLayout pointsLayout;
        private TextView selectpackagelabel;
        private TextView bottomSeparator;

        SearchViewHolderNew(View v) {
            super(v);
            rLayoutProductParent = (RelativeLayout) v.findViewById(R.id.rlayout_product_detail);
            du_star_indicative_price = (TextView) v.findViewById(R.id.du_star_indicative_price);
            cu_star_indicative_price = (TextView) v.findViewById(R.id.cu_star_indicative_price);
            productName = (TextView) v.findViewById(R.id.productName);
            productImage = (ImageView) v.findViewById(R.id.product_image);
            productPoints = (TextView) v.findViewById(R.id.pointsCount);
            addToCart = (TextViewCommon) v.findViewById(R.id.addToCart);
            addtocart1x1L = (TextView) v.findViewById(R.id.addtocart1x1L);
            addtocart6x1L = (TextView) v.findViewById(R.id.addtocart6x1L);
            addToCartUnitLayout = (RelativeLayout) v.findViewById(R.id.addtocart1x1L_Layout); //cu variant
            addToCartCaseLayout = (RelativeLayout) v.findViewById(R.id.addtocart6x1L_Layout);
            mFavouriteImage = (ImageView) v.findViewById(R.id.favouriteImage);
            unitLabel_cu = (TextView) v.findViewById(R.id.unitLabel_cu);
            unitLabel_du = (TextView) v.findViewById(R.id.unitLabel_du);
            indicativelabel = (TextView) v.findViewById(R.id.indicativelabel);
            product_na_banner = (RelativeLayout) v.findViewById(R.id.lyt_product_notfound);
            price_Layout = (RelativeLayout) v.findViewById(R.id.unitsLayout);
            selectPackageLayout = (LinearLayout) v.findViewById(R.id.selectPackageLayout);
            pointsLayout = (RelativeLayout) v.findViewById(R.id.pointsLayout);
            selectpackagelabel = (TextView) v.findViewById(R.id.txt_select_the_packaging);
            bottomSeparator = v.findViewById(R.id.bottomSeparator);

        }
    }

    /**
     * Glide is tied to the activity, so each load follows its lifecycle. The placeholder shows
     * while loading and when the URL is null, and fitCenter scales the image to fit inside the
     * ImageView without cropping.
     */
    private void bindImage(SearchViewHolderNew svhn, String url) {
        RequestOptions requestOptions = new RequestOptions().
                placeholder(R.drawable.placeholder_image).fitCenter();

        Glide.with(mCtx)
                .load(url)
                .apply(requestOptions).into(svhn.productImage);
    }
}
