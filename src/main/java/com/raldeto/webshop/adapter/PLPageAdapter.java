/*
 * Binds a list of ProductResponseSifu items to product_detail_item rows, showing the name, image,
 * loyalty points, a favourite toggle and up to two packaging options, unit (CU) and case (DU),
 * each with its formatted price. The constructor first copies trade-partner prices and points from
 * preferences onto matching products. onBindViewHolder then decides which options are visible and
 * selected, applying its rules in a fixed order so later rules override earlier ones, and shows a
 * not-found banner when no option is usable. Add-to-cart clicks go to CartUtil with this adapter
 * as the CartInterface callback, whose hideProgressBar removes the overlay shown before the call.
 * Favourite clicks call a remote service, and on success updateAdapterForFavourite rebinds the
 * affected rows and the shared favourites map is saved to preferences.
 */
package com.raldeto.webshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.appevents.AppEventsLogger;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.products.PLP.model.Products;
import com.evvotia.services.appdataserver.products.PLP.model.VariantOptions;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.FavoriteProductRequestTrModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.ProductResponseSifu;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class PLPageAdapter extends RecyclerView.Adapter<PLPageAdapter.MyViewHolder> implements CartInterface {
    /**
     * Shared with the caller: the constructor and updateAdapterForFavourite change its items in
     * place, and adapter positions index straight into it.
     */
    private List<ProductResponseSifu> productList;
    /**
     * Also cast to PLPActivity by hideProgressBar and addToCartNewAPI, so adding to cart only
     * works when the adapter is hosted by that activity.
     */
    private Activity mCtx;
    /**
     * Assigned in onCreateViewHolder, which always runs before a row is bound, so it is set by the
     * time any add-to-cart click handler calls logAddedToCartEvent.
     */
    private AppEventsLogger logger;
    private boolean isGuestUser;
    private boolean isDACHCountry;
    private boolean isNonDach;
    private boolean isCountryCH;
    /**
     * Computed once in the constructor from the stored country code; addToCartNewAPI uses it to
     * require a chosen trade partner before adding to cart.
     */
    private boolean isCountryTR;
    private TradePartnerModel tradePartnerModel;

    /**
     * Keyed by product number. It may be null, and each success callback checks for that before
     * changing it. Replaced through setFavoriteMap. It is not read when binding: the icon state
     * comes from the product's own favourite flag.
     */
    private HashMap<String, Boolean> favouritesMap;
    private static final String TAG = PLPageAdapter.class.getSimpleName();

    /**
     * CartInterface callback passed to CartUtil.addToCartNewAPI; it hides the transparent overlay
     * that addToCartNewAPI made visible. The cast throws if mCtx is not a PLPActivity.
     */
    @Override
    public void hideProgressBar() {
        PLPActivity plpActivity = (PLPActivity) mCtx;
        plpActivity.findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
        LogUtil.w(TAG, "ADDED TO CART");
    }

    /**
     * Caches the row's views once per inflated item so binding does not repeat findViewById. The
     * "unit" views belong to the CU option and the "case" views to the DU option.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rLayoutProductDetail;
        private TextView productName;
        private TextViewCommon addToCart;
        private TextView addToCartUnitTextView;
        private TextView addToCartCaseTextView;
        private ImageView productImage;
        private TextView productLoyaltyPoints;
        private RelativeLayout addToCartUnitLayout;
        private RelativeLayout addToCartCaseLayout;
        private RelativeLayout productNotFoundLayout;
        private RelativeLayout productPointLayout;
        private RelativeLayout priceLayout;
        private ImageView mFavouriteImage;
        private TextView du_star_indicative_price;
        private TextView cu_star_indicative_price;
        private TextView unitLabel;
        private TextView caseLabel;
        private LinearLayout selectPackageLayout;
        private TextView indicativeLabel;
        private TextView selectPackageLabel;

        MyViewHolder(View v) {
            super(v);
            rLayoutProductDetail = v.findViewById(R.id.rlayout_product_detail);
            productName = v.findViewById(R.id.productName);
            productImage = v.findViewById(R.id.product_image);
            productLoyaltyPoints = v.findViewById(R.id.pointsCount);
            addToCart = v.findViewById(R.id.addToCart);
            addToCartUnitTextView = v.findViewById(R.id.addtocart1x1L);
            addToCartCaseTextView = v.findViewById(R.id.addtocart6x1L);
            addToCartUnitLayout = v.findViewById(R.id.addtocart1x1L_Layout);
            addToCartCaseLayout = v.findViewById(R.id.addtocart6x1L_Layout);
            productNotFoundLayout = v.findViewById(R.id.lyt_product_notfound);
            productPointLayout = v.findViewById(R.id.pointsLayout);
            priceLayout = v.findViewById(R.id.unitsLayout);
            mFavouriteImage = v.findViewById(R.id.favouriteImage);
            du_star_indicative_price = v.findViewById(R.id.du_star_indicative_price);
            cu_star_indicative_price = v.findViewById(R.id.cu_star_indicative_price);
            unitLabel = v.findViewById(R.id.unitLabel_cu);
            caseLabel = v.findViewById(R.id.unitLabel_du);
            selectPackageLayout = v.findViewById(R.id.selectPackageLayout);
            indicativeLabel = v.findViewById(R.id.indicativelabel);
            selectPackageLabel = v.findViewById(R.id.txt_select_the_packaging);
        }
    }

    /**
     * For every product and every entry of the stored trade-partner pricing map, the entry's
     * ProductPricesBean is compared to the product by product number, ignoring case, and on a
     * match its CU/DU prices in cents and CU/DU loyalty points overwrite the product's values.
     * Example: a product with number "ABC" and an entry for "abc" with cuPriceInCents 250 ends
     * with CU price 250. The work grows with list size times map size, and the entry array is
     * rebuilt for each field read. When the map is null, prices are left as received.
     */
    public PLPageAdapter(Activity mCtx, List<ProductResponseSifu> productList, HashMap<String, Boolean> favouritesMap) {
        this.productList = productList;
        final Map tpBasedProductPricing = PreferenceUtil.getTpBasedProductPricing(mCtx);
        if (tpBasedProductPricing != null) {
            for (int i = 0; i < productList.size(); i++) {
                for (int j = 0; j < tpBasedProductPricing.size(); j++) {
                    String productNumber = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedProductPricing.entrySet().toArray())[j]).getValue()).getProductNumber();
                    int cuPriceInCents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedProductPricing.entrySet().toArray())[j]).getValue()).getCuPriceInCents();
                    int duPriceInCents = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedProductPricing.entrySet().toArray())[j]).getValue()).getDuPriceInCents();
                    int cuLoyaltyPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedProductPricing.entrySet().toArray())[j]).getValue()).getCuLoyaltyPoints();
                    int duLoyaltyPoints = ((TradePartnerModel.ProductPricesBean) ((Map.Entry) Objects.requireNonNull(tpBasedProductPricing.entrySet().toArray())[j]).getValue()).getDuLoyaltyPoints();
                    if (!productNumber.equalsIgnoreCase(productList.get(i).getProductNumbers()))
                        continue;
                    productList.get(i).setCuPriceInCents(cuPriceInCents);
                    productList.get(i).setDuPriceInCents(duPriceInCents);
                    productList.get(i).setCuLoyaltyPoints(cuLoyaltyPoints);
                    productList.get(i).setDuLoyaltyPoints(duLoyaltyPoints);
                }
            }
        }
        this.mCtx = mCtx;
        // Country code, DACH grouping and guest status are read from preferences once here and are
        // not refreshed if the preferences change later.
        this.isCountryCH = PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("ch");
        this.isDACHCountry = CountryUtils.isDACHCountry(mCtx);
        this.isNonDach = CountryUtils.isNonDachCountry(mCtx);
        this.isCountryTR = PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr");
        // An empty stored user id marks a guest; the click handlers check the same preference
        // again at click time.
        this.isGuestUser = PreferenceUtil.getUserId(mCtx).isEmpty();
        this.favouritesMap = favouritesMap;
    }

    /**
     * Creates a new logger each time a holder is made, replacing the previous one in the shared
     * field.
     */
    @Override
    public PLPageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        logger = AppEventsLogger.newLogger(mCtx);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_item, parent, false);

        return new PLPageAdapter.MyViewHolder(itemView);
    }

    /**
     * Only swaps the map that later favourite callbacks update and persist; it does not rebind any
     * rows.
     */
    public void setFavoriteMap(HashMap<String, Boolean> favouritesMap) {
        this.favouritesMap = favouritesMap;
    }

    private Products getUpdatedProduct(Products productModel, boolean isFav) {
        productModel.setFavourite(isFav);
        return productModel;
    }

    @Override
    public void onBindViewHolder(final PLPageAdapter.MyViewHolder holder, final int position) {
        final ProductResponseSifu products = productList.get(position);
        // Holders are recycled, and earlier binds or the banner may have hidden this layout, so it
        // is shown again before the rules below decide.
        holder.selectPackageLayout.setVisibility(View.VISIBLE);
        // A trade partner id of 0 means none is chosen: the indicative label is shown, and the
        // star markers next to both prices are shown only for the "tr" country code.
        if (PreferenceUtil.getTradePartnerId(mCtx) == 0) {
            holder.indicativeLabel.setVisibility(View.VISIBLE);
            if (PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr")) {
                holder.cu_star_indicative_price.setVisibility(View.VISIBLE);
                holder.du_star_indicative_price.setVisibility(View.VISIBLE);
            } else {
                holder.cu_star_indicative_price.setVisibility(View.GONE);
                holder.du_star_indicative_price.setVisibility(View.GONE);
            }
        } else {
            holder.cu_star_indicative_price.setVisibility(View.GONE);
            holder.du_star_indicative_price.setVisibility(View.GONE);
            // With a trade partner chosen, the stars are always hidden and the label depends on
            // the stored feature flag checked here.
            if (PreferenceUtil.isFeatureEnabled(mCtx, "12") == true) {
                holder.indicativeLabel.setVisibility(View.GONE);
            } else {
                holder.indicativeLabel.setVisibility(View.VISIBLE);
            }
        }
        if (products.getProductName() != null) {
            holder.productName.setText(products.getProductName());
        }
        // A row is only actionable when it has both a name and a product number; otherwise the
        // else branch at the end dims and disables it.
        if (products.getProductName() != null && products.getProductNumbers() != null) {
            holder.addToCart.setAlpha(1f);
            // Starts from the product's stored selection; if neither flag is set, the selection
            // states stay as the recycled views left them until the rules below run.
            if (products.getCuSelected()) {
                holder.addToCartUnitLayout.setSelected(true);
                holder.addToCartCaseLayout.setSelected(false);
            } else if (products.getDuSelected()) {
                holder.addToCartUnitLayout.setSelected(false);
                holder.addToCartCaseLayout.setSelected(true);
            }

            // Three independent ways to show the banner: neither packaging is available, both
            // prices are zero, or both EAN codes are missing. Later packaging-type rules can hide
            // the banner again.
            if ((!products.isCuAvailable()) && (!products.isDuAvailable()))
                setProductNotFound_banner(holder);

            if (products.getDuPriceInCents() == 0F && products.getCuPriceInCents() == 0F) {
                setProductNotFound_banner(holder);
            }

            // A null code counts as non-empty in the second test. Example: CU null and DU "" fails
            // the first test because DU is not null, and fails the second because the null CU maps
            // to false, so no banner is set here.
            if (products.getCuEanCode() == null && products.getDuEanCode() == null)
                setProductNotFound_banner(holder);
            else if ((products.getCuEanCode() == null ? false : products.getCuEanCode().isEmpty()) && (products.getDuEanCode() == null ? false : products.getDuEanCode().isEmpty()))
                setProductNotFound_banner(holder);

            // set price / second line after product name
            if (products.isCuAvailable() && products.getCuPriceInCents() != 0F && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty()) {
                // Formatted from cents using the stored language and country, so the same amount
                // may display differently per locale.
                String unitPrice1 = AppUtils.getFormattedPrice(products.getCuPriceInCents(), PreferenceUtil.getLanguagesPref(mCtx), PreferenceUtil.getCountryCode(mCtx));
                holder.addToCartUnitTextView.setText(unitPrice1);

                // Label text is the localized "unit" string, a blank line, then the packaging
                // name.
                String unitLabelText = mCtx.getString(R.string.str_unit_plp) +
                        "\n\n" +
                        products.getCuPackagingName();

                holder.unitLabel.setText(unitLabelText);

                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
            }

            // Same validity test as for CU, applied to the DU (case) option.
            if (products.isDuAvailable() && products.getDuPriceInCents() != 0F && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty()) {

                String value = products.getDuPriceInCents() + "";
                String unitPrice = AppUtils.getFormattedPrice(products.getDuPriceInCents(), PreferenceUtil.getLanguagesPref(mCtx), PreferenceUtil.getCountryCode(mCtx));
                holder.addToCartCaseTextView.setText(unitPrice);

                String unitLabelText = mCtx.getString(R.string.str_case_plp)
                        + "\n\n" +
                        products.getDuPackagingName();

                holder.caseLabel.setText(unitLabelText);

                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addToCartCaseLayout.setVisibility(View.GONE);
                holder.addToCartCaseLayout.setSelected(false);
            }
            // Under "BOTH" the result is one of four. Both options valid: both shown and unit
            // selected, overriding the stored selection. Only DU valid: case alone and selected.
            // Only CU valid: unit alone and selected. Neither: banner. Example: CU valid but DU
            // price 0 takes the third branch, so the case layout is hidden and the banner removed.
            if (PreferenceUtil.getSellingPackagingTypes(mCtx).equals("BOTH")) {
                if (products.isDuAvailable() && products.getDuPriceInCents() != 0F && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty() && products.isCuAvailable() && products.getCuPriceInCents() != 0f && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty()) {
                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                    holder.addToCartUnitLayout.setSelected(true);
                    holder.addToCartCaseLayout.setSelected(false);
                    hideProductNotFound_banner(holder);
                } else if ((products.isDuAvailable() && products.getDuPriceInCents() != 0F && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty()) && (!products.isCuAvailable()
                        || (products.getCuPriceInCents() == 0f) || products.getCuEanCode() == null || products.getCuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                    holder.addToCartUnitLayout.setSelected(false);
                    holder.addToCartCaseLayout.setSelected(true);
                    hideProductNotFound_banner(holder);
                } else if ((products.isCuAvailable() && products.getCuPriceInCents() != 0F && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty()) && (!products.isDuAvailable()
                        || (products.getDuPriceInCents() == 0F) || products.getDuEanCode() == null || products.getDuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setSelected(false);
                    holder.addToCartUnitLayout.setSelected(true);
                    hideProductNotFound_banner(holder);
                } else {
                    setProductNotFound_banner(holder);
                }
            }

            // A DU-only product never offers the unit option, whatever the selling type; the
            // visibility of the case option is left as earlier rules set it.
            if (products.isDuOnlyProduct()) {
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
                holder.addToCartCaseLayout.setSelected(true);
            }

            // Under "ONLYDU" the decision uses only the availability flag, not the price or EAN
            // checks, and it can undo a banner set by the earlier checks.
            if (PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYDU") && products.isDuAvailable()) {
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
                holder.addToCartCaseLayout.setSelected(true);
                hideProductNotFound_banner(holder);
            } else if (PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYDU") && !products.isDuAvailable()) {
                setProductNotFound_banner(holder);
            }

            // Under "ONLYCU" products flagged DU-only are left as the earlier rules set them; the
            // others show only the unit option when CU is available, else the banner.
            if (PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYCU")) {
                if (!products.isDuOnlyProduct()) {
                    if (products.isCuAvailable()) {
                        holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                        holder.addToCartCaseLayout.setVisibility(View.GONE);
                        holder.addToCartCaseLayout.setSelected(false);
                        holder.addToCartUnitLayout.setSelected(true);
                        hideProductNotFound_banner(holder);
                    } else {
                        setProductNotFound_banner(holder);
                    }
                }
            }

            // Points follow the final selection: CU points when the unit option is selected, and
            // DU points in every other case, including when neither option is selected.
            if (holder.addToCartUnitLayout.isSelected()) {
                holder.productLoyaltyPoints.setText(products.getCuLoyaltyPoints() + "");
            } else {
                holder.productLoyaltyPoints.setText(products.getDuLoyaltyPoints() + "");
            }

            // The icon reflects the product's flag, which updateAdapterForFavourite changes before
            // notifying the row to rebind.
            if (products.isFavorite()) {
                holder.mFavouriteImage.setSelected(true);
            } else {
                holder.mFavouriteImage.setSelected(false);
            }

            // Choosing an option only moves the selection and updates the points; the add-to-cart
            // handler reads the selection when it is clicked.
            holder.addToCartUnitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.productLoyaltyPoints.setText(products.getCuLoyaltyPoints() + "");
                    holder.addToCartUnitLayout.setSelected(true);
                    holder.addToCartCaseLayout.setSelected(false);
                }
            });
            holder.addToCartCaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.productLoyaltyPoints.setText(products.getDuLoyaltyPoints() + "");
                    holder.addToCartUnitLayout.setSelected(false);
                    holder.addToCartCaseLayout.setSelected(true);
                }
            });
            // The login check uses the stored user id at click time. A selected icon means remove,
            // otherwise add and track an analytics event. The icon itself is not toggled here; it
            // changes only after the service reports success. Guests are sent to the tutorial
            // screen instead.
            holder.mFavouriteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getUserId(mCtx).isEmpty()) {
                        if (holder.mFavouriteImage.isSelected()) {
                            removeProductFavorite(position, holder.mFavouriteImage, products.getProductNumbers());
                        } else {
                            addProductToFavorite(position, holder.mFavouriteImage, products.getProductNumbers());
                            AnalyticsEvent.trackGoogleAnalyticsEvents(mCtx, "Product", "Product favorited", products.getProductName() + " ; " + products.getProductNumbers());
                        }
                    } else {
                        mCtx.startActivity(new Intent(mCtx, FirstTutorialActivity.class));
                    }
                }
            });

            // With a null URL the view keeps whatever image the recycled holder last showed.
            if (products.getPackshotUrl() != null)
                bindImage(holder, products.getPackshotUrl());

            // Guests go to the tutorial screen. When both EAN codes are empty only a log line is
            // written. Otherwise the case (DU) code is sent if the case option is selected, and
            // the unit (CU) code in every other case.
            holder.addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PreferenceUtil.getUserId(mCtx).isEmpty()) {
                        Intent intent = new Intent(mCtx, FirstTutorialActivity.class);
                        mCtx.startActivity(intent);
                        return;
                    }
                    final String cuEanCode = products.getCuEanCode();
                    final String duEanCode = products.getDuEanCode();
                    String productCode = products.getProductCodes();
                    if (TextUtils.isEmpty(cuEanCode) && TextUtils.isEmpty(duEanCode)) {
                        LogUtil.d(TAG, "VARIANT OPTION IS NOT AVAILABLE");
                    } else {
                        if (holder.addToCartCaseLayout.isSelected()) {
                            addToCartNewAPI(duEanCode, "DU", products.getProductNumbers(), productCode);
                            logAddedToCartEvent(products.getProductName(), duEanCode, "FOOD", "EUR", 12.34);
                        } else {
                            addToCartNewAPI(cuEanCode, "CU", products.getProductNumbers(), productCode);
                            logAddedToCartEvent(products.getProductName(), cuEanCode, "FOOD", "EUR", 12.34);
                        }
                    }
                }
            });
        } else {
            // Incomplete product: hides prices and packaging choice, shows 0 points, dims the
            // button and clears every listener so a recycled holder cannot act on a product it
            // showed before.
            holder.priceLayout.setVisibility(View.GONE);
            holder.selectPackageLayout.setVisibility(View.GONE);
            holder.productLoyaltyPoints.setText("0");
            holder.addToCart.setAlpha(0.6f);
            holder.addToCartUnitLayout.setOnClickListener(null);
            holder.addToCartCaseLayout.setOnClickListener(null);
            holder.mFavouriteImage.setOnClickListener(null);
            holder.addToCart.setOnClickListener(null);
            // setOnClickListener makes a view clickable again, so the complete-product branch
            // re-enables the button just by setting its listener.
            holder.addToCart.setClickable(false);
        }

        // The image and the whole row both open the detail page: the image requires non-null code
        // and number, the row requires non-empty ones, and launchPDPPage also rejects a blank
        // code. The position passed is the one captured at bind time.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (products.getProductNumbers() != null && products.getProductCodes() != null) {
                    launchPDPPage(products.getProductCodes(), position, products.getProductNumbers());
                }
            }
        });
        holder.rLayoutProductDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(products.getProductCodes()) && !TextUtils.isEmpty(products.getProductNumbers())) {
                    launchPDPPage(products.getProductCodes(), position, products.getProductNumbers());
                }
            }
        });
    }

    /**
     * Glide ties the request to mCtx, shows a placeholder while loading and scales the image to
     * fit inside the view.
     */
    private void bindImage(final PLPageAdapter.MyViewHolder holder, String url) {

        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_image).fitCenter();

        Glide.with(mCtx)
                .load(url)
                .apply(requestOptions)
                .into(holder.productImage);

    }

    /**
     * INVISIBLE on the points and package layout keeps their space in the row, while the price
     * layout and button are removed with GONE. The button is also disabled.
     */
    private void setProductNotFound_banner(final PLPageAdapter.MyViewHolder holder) {
        holder.productNotFoundLayout.setVisibility(View.VISIBLE);
        holder.priceLayout.setVisibility(View.GONE);
        holder.productLoyaltyPoints.setVisibility(View.INVISIBLE);
        holder.productPointLayout.setVisibility(View.INVISIBLE);
        holder.addToCart.setEnabled(false);
        holder.addToCart.setVisibility(View.GONE);
        holder.selectPackageLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * Undoes every change made by setProductNotFound_banner, so the packaging rules in
     * onBindViewHolder can reverse an earlier banner decision.
     */
    private void hideProductNotFound_banner(final PLPageAdapter.MyViewHolder holder) {
        holder.productNotFoundLayout.setVisibility(View.GONE);
        holder.priceLayout.setVisibility(View.VISIBLE);
        holder.productLoyaltyPoints.setVisibility(View.VISIBLE);
        holder.productPointLayout.setVisibility(View.VISIBLE);
        holder.addToCart.setEnabled(true);
        holder.addToCart.setVisibility(View.VISIBLE);
        holder.selectPackageLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Sends an "Added_To_Cart" app event through the app events logger, with the given price as
     * the event's value and the other arguments as named parameters.
     */
    void logAddedToCartEvent(String contentData, String contentID, String contentType, String currency, double price) {
        Bundle params = new Bundle();
        params.putString("Content_DATA", contentData);
        params.putString("Content_ID", contentID);
        params.putString("Content_TYPE", contentType);
        params.putString("Currency", currency);
        logger.logEvent("Added_To_Cart", price, params);
    }

    /**
     * Counts the shared list directly, so callers that change the list must notify the adapter
     * themselves.
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Always requests a quantity of "1". For the TR country a trade partner must be chosen first;
     * otherwise a toast asks for one and nothing is sent. The overlay is shown only for logged-in
     * users, and hideProgressBar removes it through the callback.
     */
    void addToCartNewAPI(String eanCode, String packageType, String productNumber, String productCode) {
        if (isCountryTR) {
            if (PreferenceUtil.getTradePartnerId(mCtx) != 0) {
                if (!TextUtils.isEmpty(PreferenceUtil.getUserId(mCtx))) {
                    PLPActivity plpActivity = (PLPActivity) mCtx;
                    plpActivity.findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
                }
                CartUtil.addToCartNewAPI(eanCode, "1", mCtx, this, packageType, productNumber, productCode);
            } else {
                Toast.makeText(mCtx, mCtx.getString(R.string.str_select_trade_partner), Toast.LENGTH_SHORT).show();
            }

        } else {
            if (!TextUtils.isEmpty(PreferenceUtil.getUserId(mCtx))) {
                PLPActivity plpActivity = (PLPActivity) mCtx;
                plpActivity.findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
            }
            CartUtil.addToCartNewAPI(eanCode, "1", mCtx, this, packageType, productNumber, productCode);

        }
    }

    /**
     * Required by CartInterface; this adapter does nothing with cart refreshes.
     */
    @Override
    public void getCartResponse() {
    }

    /**
     * Required by CartInterface; delivery-mode cart details are not used here.
     */
    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse getCartSifuResponse) {
    }

    private void removeProductFavoriteTr(ImageView imageView, String productNumber) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);

        HybrisApiUsecase hybrisApiInterface = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object object) {
                updateAdapterForFavourite(productNumber, false);
                UIUtils.hideProgress();
                if (favouritesMap != null) {
                    if (favouritesMap.containsKey(productNumber)) {
                        favouritesMap.remove(productNumber);
                        PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                    }
                }
            }

            @Override
            public void onDataFailure(String string) {
                UIUtils.hideProgress();

            }
        });
        FavoriteProductRequestTrModel removeProductModel = new FavoriteProductRequestTrModel();
        removeProductModel.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        removeProductModel.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        removeProductModel.setProductCode(productNumber);
        UIUtils.showProgress();
        hybrisApiInterface.removeFavoriteProductTr(PreferenceUtil.getSifuToken(mCtx), removeProductModel, PreferenceUtil.getBaseSiteCode(mCtx), PreferenceUtil.getEmailPref(mCtx), String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)), PreferenceUtil.getHybrisToken(mCtx));


    }


    /**
     * Shows a progress dialog, then asks the service to remove the product from the stored
     * favourites list. On success it clears the product's flag in every matching row, then removes
     * the entry from the map and saves the map. On failure it only hides the progress. The request
     * is sent only when both the default language and the country code are non-empty.
     */
    private void removeProductFavorite(int pos, ImageView imageView, String productNumber) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                updateAdapterForFavourite(productNumber, false);
                UIUtils.hideProgress();
                if (favouritesMap != null) {
                    if (favouritesMap.containsKey(productNumber)) {
                        favouritesMap.remove(productNumber);
                        PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                    }
                }
            }

            @Override
            public void onDataFailure(String string) {
                UIUtils.hideProgress();

            }
        });
        UnFavouriteRequestModel removeProductModel = new UnFavouriteRequestModel();
        removeProductModel.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        removeProductModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        removeProductModel.setProductNumber(productNumber);
        removeProductModel.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));
        UIUtils.showProgress();
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(mCtx)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(mCtx))) {
            sifuApiInterface.removeFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), removeProductModel, PreferenceUtil.getCountryCode(mCtx), PreferenceUtil.getDefaultLanguage(mCtx));
        }
    }

    private void addProductToFavoriteTR(ImageView imageView, String productNumber) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        HybrisApiUsecase hybrisApiInterface = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object object) {
                updateAdapterForFavourite(productNumber, true);
                if (favouritesMap != null) {
                    favouritesMap.put(productNumber, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String string) {
                UIUtils.hideProgress();

            }
        });
        FavoriteProductRequestTrModel favoriteProductRequestModel = new FavoriteProductRequestTrModel();
        favoriteProductRequestModel.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        favoriteProductRequestModel.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        favoriteProductRequestModel.setProductCode(productNumber);
        UIUtils.showProgress();
        hybrisApiInterface.addFavoriteProductTr(PreferenceUtil.getSifuToken(mCtx), favoriteProductRequestModel, PreferenceUtil.getBaseSiteCode(mCtx), PreferenceUtil.getEmailPref(mCtx), String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)), PreferenceUtil.getHybrisToken(mCtx));
    }

    /**
     * Same flow as removal, but success sets the flag and stores true for the product number
     * before saving the map. The request is sent without checking language or country first.
     */
    private void addProductToFavorite(int pos, ImageView imageView, String productNumber) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                updateAdapterForFavourite(productNumber, true);
                if (favouritesMap != null) {
                    favouritesMap.put(productNumber, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String string) {
                UIUtils.hideProgress();

            }
        });
        FavoriteProductRequestModel favoriteProductRequestModel = new FavoriteProductRequestModel();
        favoriteProductRequestModel.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        favoriteProductRequestModel.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));
        favoriteProductRequestModel.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        favoriteProductRequestModel.setProductNumber(productNumber);
        UIUtils.showProgress();
        sifuApiInterface.addFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), favoriteProductRequestModel);
    }

    /**
     * The extra keys, including "PRODCUT_POSITION" as spelled, must match the ones
     * ProductDetailActivity reads. The product code goes under "product_code" and the product
     * number under "key_product_code".
     */
    private void launchPDPPage(String productCode, int pos, String productNumber) {
        if (StringUtils.isNotBlank(productCode) && mCtx != null) {
            Intent pdpIntent = new Intent(mCtx, ProductDetailActivity.class);
            pdpIntent.putExtra("product_code", productCode);
            pdpIntent.putExtra("key_product_code", productNumber);
            pdpIntent.putExtra("PRODCUT_POSITION", pos);
            mCtx.startActivity(pdpIntent);
        }
    }

    private String getPrice(VariantOptions pricingData) {
        String price = "CHF " + pricingData.getPriceData().getValue().replace(mCtx.getString(R.string.price_dot), mCtx.getString(R.string.price_comma));
        return price;
    }


    /**
     * Sets the flag on every product whose number matches, so duplicate entries are all updated,
     * and notifies each matching row so onBindViewHolder redraws its icon. Products with a null
     * number are skipped, and when nothing matches no row is notified.
     */
    public void updateAdapterForFavourite(final String productNumber, final boolean onOff) {
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getProductNumbers() != null && productList.get(i).getProductNumbers().equals(productNumber)) {
                productList.get(i).setFavorite(onOff);
                notifyItemChanged(i);
            }
        }
    }


}
