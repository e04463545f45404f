/*
 * Binds a list of promo products into rows of R.layout.product_detail_item in a RecyclerView. Each
 * row shows the name, a packshot, unit (CU) and case (DU) price tiles, loyalty points and a
 * favourite star. The host Activity must be a PromoDetailWithProduct, because the constructor
 * casts it and progress show and hide calls go to it. onBindViewHolder picks which packaging tiles
 * are visible and selected from each product's availability, cent price and EAN code, then from
 * the stored selling-packaging preference. The selected tile sets the points shown and the EAN
 * that add-to-cart sends to CartUtil. Favourite taps call the Sifu service and, on success, update
 * the item flag and the shared favourites map, which is then saved to preferences.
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
import com.evvotia.services.appdataserver.products.MultipleSearch.Model.PriceData;
import com.evvotia.services.appdataserver.products.MultipleSearch.Model.ProductsSearchDetail;
import com.evvotia.services.appdataserver.products.MultipleSearch.Model.Stock_;
import com.evvotia.services.appdataserver.products.MultipleSearch.Model.VariantOption;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.PromoDetailWithProduct;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.FavoriteProductRequestTrModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.SifuMultipleProductModel;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements CartInterface so that the adapter itself can be handed to CartUtil.addToCartNewAPI as
 * its callback target.
 */
public class PromoDetailsWithMultipleProductsAdapter extends RecyclerView.Adapter<PromoDetailsWithMultipleProductsAdapter.SearchViewHolderNew> implements CartInterface {
    /**
     * Rows are bound by index into this list, and the favourite callbacks write back through the
     * index captured at bind time. If the list is reordered while a request is pending, a
     * different item gets the flag.
     */
    private List<SifuMultipleProductModel> productList;
    /**
     * Keyed by product number. Favourites are stored as true, and removing one deletes its key
     * rather than storing false. The map may be null, and every write checks for that first.
     */
    private HashMap<String, Boolean> favouritesMap;
    /**
     * Host screen, used to start activities, read preferences, resolve strings and load images.
     */
    private Activity mCtx;
    /**
     * The country flags below are computed once in the constructor, so later preference changes do
     * not reach this adapter.
     */
    private final boolean isNonDach;
    private boolean isDACHCountry;
    private FavouriteListener favouriteListener;
    private boolean isGuestUser;
    private boolean isCountryTR;
    private boolean isPriceAvailable;
    /**
     * Assigned in onCreateViewHolder, so logAddedToCartEvent can only run once at least one row
     * has been created. Row clicks always meet that condition.
     */
    private AppEventsLogger logger;
    private static final String TAG = PromoDetailsWithMultipleProductsAdapter.class.getSimpleName();
    // constructor
    public PromoDetailsWithMultipleProductsAdapter(List<SifuMultipleProductModel> productList, HashMap<String, Boolean> map, Activity mCtx) {

        // The caller's list is kept by reference, so the caller and the favourite callbacks share
        // one set of items.
        this.productList = productList;
        this.favouritesMap = map;
        this.mCtx = mCtx;
        // Country codes are compared without regard to case, so both "CH" and "ch" set
        // isCountryCH.
        this.isCountryCH = PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("ch");
        this.isDACHCountry = CountryUtils.isDACHCountry(mCtx);
        this.isNonDach = CountryUtils.isNonDachCountry(mCtx);
        // A user counts as a guest when the stored user id is empty. The click handlers below read
        // the id again on each tap instead of using this field.
        this.isGuestUser = PreferenceUtil.getUserId(mCtx).isEmpty();
        this.isCountryTR = PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr");
        // This cast ties the adapter to PromoDetailWithProduct. Any other Activity throws
        // ClassCastException here.
        promoDetailWithProduct = (PromoDetailWithProduct) mCtx;

    }

    /**
     * Receives the showProgressBar and hideProgressBar calls made around cart requests.
     */
    PromoDetailWithProduct promoDetailWithProduct;

    private boolean isCountryCH;

     /**
      * Looks up each child view once per inflated row, so rebinding a recycled row needs no
      * findViewById calls.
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

         SearchViewHolderNew(View view) {
            super(view);

            // The IDs come from product_detail_item, and each cast must match the view type
            // declared in that layout.
            rLayoutProductParent = (RelativeLayout) view.findViewById(R.id.rlayout_product_detail);
             du_star_indicative_price = (TextView) view.findViewById(R.id.du_star_indicative_price);
             cu_star_indicative_price = (TextView) view.findViewById(R.id.cu_star_indicative_price);
            productName = (TextView) view.findViewById(R.id.productName);
            productImage = (ImageView) view.findViewById(R.id.product_image);
            productPoints = (TextView)view.findViewById(R.id.pointsCount);
            // The single add button. It adds whichever packaging tile is selected at tap time.
            addToCart = (TextViewCommon) view.findViewById(R.id.addToCart);
            addtocart1x1L = (TextView) view.findViewById(R.id.addtocart1x1L);
            addtocart6x1L = (TextView) view.findViewById(R.id.addtocart6x1L);
            // The unit and case tiles also work as a radio pair through setSelected. The rest of
            // the binding reads isSelected to decide points and packaging.
            addToCartUnitLayout = (RelativeLayout) view.findViewById(R.id.addtocart1x1L_Layout);
            addToCartCaseLayout = (RelativeLayout) view.findViewById(R.id.addtocart6x1L_Layout);
            mFavouriteImage = (ImageView) view.findViewById(R.id.favouriteImage);
            unitLabel_cu = (TextView)view.findViewById(R.id.unitLabel_cu);
            unitLabel_du = (TextView)view.findViewById(R.id.unitLabel_du);
            indicativelabel = (TextView)view.findViewById(R.id.indicativelabel);
            // Shown by setProductNotFoundBanner and hidden by hideProductNotFound_banner.
            product_na_banner = (RelativeLayout) view.findViewById(R.id.lyt_product_notfound);
            price_Layout = (RelativeLayout)view.findViewById(R.id.unitsLayout);
             selectPackageLayout = (LinearLayout) view.findViewById(R.id.selectPackageLayout);
            pointsLayout = (RelativeLayout)view.findViewById(R.id.pointsLayout);
            selectpackagelabel = (TextView)view.findViewById(R.id.txt_select_the_packaging);
            bottomSeparator = (TextView) view.findViewById(R.id.bottomSeparator);
        }
    }

    @Override
    public SearchViewHolderNew onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new logger is created each time a row is inflated and replaces the previous one,
        // always for the same context.
        logger = AppEventsLogger.newLogger(mCtx);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // so that the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_item, parent, false);
        return new SearchViewHolderNew(view);
    }

    /**
     * Rows are recycled, so each call rewrites visibility, selection and listeners. The packaging
     * blocks run in a fixed order and later ones override earlier ones, so moving a block changes
     * which tile ends up selected and whether the banner shows.
     */
    public void onBindViewHolder(final SearchViewHolderNew holder, final int position) {
        final SifuMultipleProductModel products = productList.get(position);
        // A non-zero trade partner id means a trade partner is set. In that case feature flag "12"
        // decides whether the package selector is hidden, and both starred indicative prices are
        // always hidden.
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
            // Without a trade partner, the selector is shown. Starred prices are switched on only
            // for TR; other countries leave those views as they were.
            if (PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr")) {
                holder.cu_star_indicative_price.setVisibility(View.VISIBLE);
                holder.du_star_indicative_price.setVisibility(View.VISIBLE);
            }
        }
        if (products.getProductName() != null)
            holder.productName.setText(products.getProductName());

        // The star follows the item's own favourite flag, not favouritesMap.
        if (products.isFavorite())
            holder.mFavouriteImage.setSelected(true);
        else
            holder.mFavouriteImage.setSelected(false);

        // The last row hides its separator. For example, with 5 items only position 4 hides it.
        if(position == productList.size()-1)
            holder.bottomSeparator.setVisibility(View.GONE);
        else
            holder.bottomSeparator.setVisibility(View.VISIBLE);



        // Only items that have both a name and a product number get the packaging logic. The
        // others fall to the else branch, which shows a dimmed row without prices.
        if (products.getProductName() != null && products.getProductNumbers()!=null) {
            holder.addToCart.setAlpha(1f);
            // The starting selection comes from the item's saved CU or DU flag. When neither flag
            // is set, the tiles keep their previous selection until the rules below override it.
            if (products.getCuSelected()) {
                holder.addToCartUnitLayout.setSelected(true);
                holder.addToCartCaseLayout.setSelected(false);
            } else {
                if (products.getDuSelected()) {
                    holder.addToCartUnitLayout.setSelected(false);
                    holder.addToCartCaseLayout.setSelected(true);
                }
            }

            // These three checks are independent, and any one of them can show the N/A banner:
            // both packagings unavailable, both prices 0 cents, or both EANs null or both empty. A
            // mix such as a null CU EAN with an empty DU EAN matches neither EAN test.
            if ((!products.isCuAvailable()) && !(products.isDuAvailable())) {
                setProductNotFoundBanner(holder);
            }

            if (products.getCuPriceInCents() == 0 && products.getDuPriceInCents() == 0) {
                setProductNotFoundBanner(holder);
            }

            if (products.getCuEanCode() == null && products.getDuEanCode() == null) {
                setProductNotFoundBanner(holder);
            } else if (products.getCuEanCode() != null && products.getCuEanCode().isEmpty() && products.getDuEanCode() != null && products.getDuEanCode().isEmpty()) {
                setProductNotFoundBanner(holder);
            }


            // A packaging counts as sellable here when it is available, has a non-zero cent price
            // and a non-empty EAN. Its tile then shows the price formatted with the stored
            // language and country.
            if (products.isCuAvailable() && products.getCuPriceInCents() != 0 && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty()) {
                String priceValue = AppUtils.getFormattedPrice(products.getCuPriceInCents(), PreferenceUtil.getLanguagesPref(mCtx), PreferenceUtil.getCountryCode(mCtx));
                holder.addtocart1x1L.setText(priceValue);
                // The label is the "unit" string resource, a blank line, then the packaging name.
                String unitLabel = mCtx.getString(R.string.str_unit_plp) + "\n\n" + products.getCuPackagingName();
                holder.unitLabel_cu.setText(unitLabel);
                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
            }
             // The same sellable test as above, applied to the case packaging.
             if (products.isDuAvailable() && products.getDuPriceInCents() != 0 && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty()) {
                 final String priceValue_du = AppUtils.getFormattedPrice(products.getDuPriceInCents(), PreferenceUtil.getLanguagesPref(mCtx), PreferenceUtil.getCountryCode(mCtx));
                 String.valueOf(products.getDuPriceInCents());
                 holder.addtocart6x1L.setText(priceValue_du);
                 String unitLabel = mCtx.getString(R.string.str_case_plp) + "\n\n" + products.getDuPackagingName();
                 holder.unitLabel_du.setText(unitLabel);
                 holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
             } else {
                 holder.addToCartCaseLayout.setVisibility(View.GONE);
                 holder.addToCartCaseLayout.setSelected(false);
             }
            /**
             * This is the case of Product selling
             * BOTH packages ==> If Both are OOS/Product code is not there N/A banner will be shown. If ONE packaging available, will be
             * Shown with price, loyalty points. If both packages are available then both the banners will be shwon. One banner can be selected
             * */
            if(PreferenceUtil.getSellingPackagingTypes(mCtx).equals("BOTH")) {
                // For "BOTH", the sellable test is run again for each packaging. Two sellable
                // tiles show both and select unit, which overrides the saved selection. DU only
                // selects case, CU only selects unit, and in each of these cases
                // hideProductNotFound_banner undoes a banner set by the earlier checks. For
                // example, with CU at 0 cents and a sellable DU, the second branch applies.
                if (products.isDuAvailable() && products.getDuPriceInCents() != 0 && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty()
                        && (products.isCuAvailable() && products.getCuPriceInCents() != 0 && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                    holder.addToCartUnitLayout.setSelected(true);
                    holder.addToCartCaseLayout.setSelected(false);
                    hideProductNotFound_banner(holder);
                } else if (products.isDuAvailable() && products.getDuPriceInCents() != 0 && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty() &&
                        !(products.isCuAvailable() && products.getCuPriceInCents() != 0 && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                    holder.addToCartUnitLayout.setSelected(false);
                    holder.addToCartCaseLayout.setSelected(true);
                    hideProductNotFound_banner(holder);
                } else if (products.isCuAvailable() && products.getCuPriceInCents() != 0 && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty() &&
                        !(products.isDuAvailable() && products.getDuPriceInCents() != 0 && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setSelected(false);
                    holder.addToCartUnitLayout.setSelected(true);
                    hideProductNotFound_banner(holder);
                } else
                    setProductNotFoundBanner(holder);

            }

            /**
             * If the isDuOnlyProduct flag is true then the product will always be dispalyed with "Case" banner.
             */
            if(products.isDuOnlyProduct()){
                // Forces case selection and hides the unit tile. It does not make the case tile
                // visible and does not touch the banner.
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
                holder.addToCartCaseLayout.setSelected(true);
            }


            /**
             * SelIing package will be displayed as 1 banner => Unit banner or
             * Case Banner. If the selling package is OOS N/A banner will be displayed
             */
            if(PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYDU") &&
                    products.isDuAvailable()){
                // ONLYDU tests only isDuAvailable, not price or EAN. It removes the banner and
                // selects case, but leaves the case tile's visibility as the sellable check set
                // it.
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
                holder.addToCartCaseLayout.setSelected(true);
                hideProductNotFound_banner(holder);
            }
            else if(PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYDU") &&
                    !products.isDuAvailable()){
                // ONLYDU with the case packaging unavailable always ends with the N/A banner.
                setProductNotFoundBanner(holder);
            }

            // DU-only products are skipped, so they keep their case tile. When CU is available,
            // this forces the unit tile visible based on isCuAvailable alone.
            if(PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYCU") && !products.isDuOnlyProduct()){
                if(products.isCuAvailable()){
                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setSelected(false);
                    holder.addToCartUnitLayout.setSelected(true);
                    hideProductNotFound_banner(holder);
                }else
                    setProductNotFoundBanner(holder);
             }

            // Points follow whichever tile is selected at the end. When the unit tile is not
            // selected, including when neither tile is, the DU points are shown.
            if (holder.addToCartUnitLayout.isSelected())
                holder.productPoints.setText(String.valueOf(products.getCuLoyaltyPoints()));
            else
                holder.productPoints.setText(String.valueOf(products.getDuLoyaltyPoints()));

            if (products.isFavorite())
                holder.mFavouriteImage.setSelected(true);
            else
                holder.mFavouriteImage.setSelected(false);

            // Tapping a tile only switches the selection and the points; it does not add to the
            // cart. Each bind replaces these listeners, so they always refer to the item currently
            // in the row.
            holder.addToCartUnitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.productPoints.setText(String.valueOf(products.getCuLoyaltyPoints()));
                    holder.addToCartUnitLayout.setSelected(true);
                    holder.addToCartCaseLayout.setSelected(false);
                }
            });

            holder.addToCartCaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.productPoints.setText(String.valueOf(products.getDuLoyaltyPoints()));
                    holder.addToCartUnitLayout.setSelected(false);
                    holder.addToCartCaseLayout.setSelected(true);
                }
            });

            // The user id is read again on each tap, and guests are sent to FirstTutorialActivity.
            // A selected star triggers removal, otherwise the item is added. The analytics event
            // is sent when the add request starts, not when it succeeds.
            holder.mFavouriteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!PreferenceUtil.getUserId(mCtx).isEmpty()) {
                        if (holder.mFavouriteImage.isSelected()) {
                            removeProductFavorite(holder.mFavouriteImage, products.getProductNumbers(),position);
                        } else {
                            addProductToFavorite(holder.mFavouriteImage, products.getProductNumbers(),position);

                            AnalyticsEvent.trackGoogleAnalyticsEvents(mCtx, "Product", "Product favorited",
                                    products.getProductName() + " ; " + products.getProductNumbers());
                        }
                    } else {
                        mCtx.startActivity(new Intent(mCtx, FirstTutorialActivity.class));
                    }
                }
            });

            // Loads the image only for a non-null URL.
            if (products.getPackshotUrl() != null) {
                bindImage(holder, products.getPackshotUrl());
            }

            // Guests are sent to the tutorial. Without either EAN, the tap is logged and ignored.
            // Otherwise the selected tile's EAN and packaging type go to addToCartNewAPI.
            holder.addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceUtil.getUserId(mCtx).isEmpty()) {
                        Intent addToCartIntent = new Intent(mCtx, FirstTutorialActivity.class);
                        mCtx.startActivity(addToCartIntent);
                        return;
                    }

                    String cuEanCode = products.getCuEanCode();
                    String duEanCode = products.getDuEanCode();
                    String productCodes = products.getProductCodes();

                    // TextUtils.isEmpty is true for both null and "", so this stops only when
                    // neither packaging has a usable EAN.
                    if (TextUtils.isEmpty(cuEanCode) && TextUtils.isEmpty(duEanCode)) {
                        LogUtil.d(TAG, "VARIANT OPTION IS NOT AVAILABLE");
                        return;
                    }
                    // Case selected sends the DU EAN with "DU". Any other state, including no
                    // selection, sends the CU EAN with "CU".
                    if(holder.addToCartCaseLayout.isSelected()){
                        addToCartNewAPI(duEanCode,"DU",products.getProductNumbers(), productCodes);
                        logAddedToCartEvent(products.getProductName(), duEanCode, "FOOD",
                                "EUR", 12.34);
                    }else {
                        addToCartNewAPI(cuEanCode,"CU",products.getProductNumbers(), productCodes);
                        logAddedToCartEvent(products.getProductName(), cuEanCode, "FOOD",
                                "EUR", 12.34);
                    }
                }
            });
        } else {
            // A row lacking a name or product number hides prices and the selector, and shows "0"
            // points. It drops the tile and star listeners so that handlers from a recycled row do
            // not act on this item, and dims the add button to 60% opacity.
            holder.price_Layout.setVisibility(View.GONE);
            holder.selectPackageLayout.setVisibility(View.GONE);
            holder.productPoints.setText("0");
            holder.mFavouriteImage.setOnClickListener(null);
            holder.addToCartUnitLayout.setOnClickListener(null);
            holder.addToCartCaseLayout.setOnClickListener(null);
            holder.addToCart.setAlpha(0.6f);
            holder.addToCart.setClickable(false);
        }

        // Opens the detail screen only when both the product number and the product code are
        // present. launchPDPPage also rejects a blank code.
        holder.rLayoutProductParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (products.getProductNumbers() != null && products.getProductCodes() != null)
                    launchPDPPage(products.getProductCodes(), position, products.getProductNumbers());
            }
        });
    }
    /**
     * Packs the product name, EAN, type and currency under fixed keys and logs "Added_To_Cart"
     * with the price as the value to sum. It relies on logger having been set in
     * onCreateViewHolder.
     */
    void logAddedToCartEvent(String contentData, String contentId, String contentType, String currency, double price) {
        Bundle params = new Bundle();
        params.putString("Content_DATA", contentData);
        params.putString("Content_ID", contentId);
        params.putString("Content_TYPE", contentType);
        params.putString("Currency", currency);
        logger.logEvent("Added_To_Cart", price, params);
    }
    /**
     * The host Activity owns the progress bar.
     */
    private void showProgressBar() {
        promoDetailWithProduct.showProgressBar();;
    }

    /**
     * For TR, adding requires a selected trade partner (id not 0); otherwise a toast is shown and
     * no request is sent. Other countries always send the request. The quantity argument to
     * CartUtil is always "1", while the parameter named quantity carries the packaging type "CU"
     * or "DU".
     */
    void addToCartNewAPI(String cartCode, String quantity, String producctNumber, String prodcutCode) {
        if(isCountryTR) {
            if (PreferenceUtil.getTradePartnerId(mCtx) != 0 ){
                showProgressBar();
                CartUtil.addToCartNewAPI(cartCode, "1", mCtx, this,quantity,producctNumber,prodcutCode);
            }
            else
                Toast.makeText(mCtx, mCtx.getString(R.string.str_select_trade_partner), Toast.LENGTH_SHORT).show();
        }else {
            // The progress bar is shown before the request. The adapter is passed as the
            // CartInterface, whose hideProgressBar forwards to the host.
            showProgressBar();
            CartUtil.addToCartNewAPI(cartCode, "1", mCtx, this,quantity,producctNumber,prodcutCode);
        }

    }

    /**
     * Returns 0 for missing price data or a zero value, and the value otherwise. For example, null
     * gives 0f and 2.5 gives 2.5.
     */
    private Float checkPriceValue(PriceData cuPriceData) {
        if (cuPriceData == null || cuPriceData.getValue() == 0)
            return 0f;
        else
            return cuPriceData.getValue();
    }

    /**
     * True only when there are exactly two variant options and both, at index 0 and 1, have
     * non-null, non-zero price data.
     */
    private boolean isBothPricesAvailable(ProductsSearchDetail productsSearchDetail) {
        return (productsSearchDetail.getVariantOptions() != null &&
                !productsSearchDetail.getVariantOptions().isEmpty() && productsSearchDetail.getVariantOptions().size() == 2 &&
                productsSearchDetail.getVariantOptions().get(0).getPriceData() != null && productsSearchDetail.getVariantOptions().get(0).getPriceData().getValue() != 0 &&
                productsSearchDetail.getVariantOptions().get(1).getPriceData() != null && productsSearchDetail.getVariantOptions().get(1).getPriceData().getValue() != 0);
    }

    /**
     * INVISIBLE rather than GONE keeps the row's height the same while the banner replaces prices
     * and points. The add button is also disabled.
     */
    private void setProductNotFoundBanner(SearchViewHolderNew holder) {

        holder.product_na_banner.setVisibility(View.VISIBLE);
        holder.price_Layout.setVisibility(View.INVISIBLE);
        holder.productPoints.setVisibility(View.INVISIBLE);
        holder.pointsLayout.setVisibility(View.INVISIBLE);
        holder.addToCart.setEnabled(false);
        holder.selectPackageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses every change made by setProductNotFoundBanner, and also forces the add button
     * visible.
     */
    private void hideProductNotFound_banner(SearchViewHolderNew holder) {
        holder.product_na_banner.setVisibility(View.GONE);
        holder.price_Layout.setVisibility(View.VISIBLE);
        holder.productPoints.setVisibility(View.VISIBLE);
        holder.pointsLayout.setVisibility(View.VISIBLE);
        holder.addToCart.setEnabled(true);
        holder.addToCart.setVisibility(View.VISIBLE);
        holder.selectPackageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the code is null, empty or whitespace, or when there is no context. The
     * position and product number travel as extras alongside the code.
     */
    private void launchPDPPage(String productCode, int position, String productNumber) {
        if (StringUtils.isNotBlank(productCode) && mCtx != null) {
            Intent intent = new Intent(mCtx, ProductDetailActivity.class);

            intent.putExtra("product_code", productCode);
            intent.putExtra("PRODCUT_POSITION", position);
            intent.putExtra("key_product_code", productNumber);
            mCtx.startActivity(intent);
        }
    }

    /**
     * Returns the formatted text, or "" when the price data or its text is missing. It sets
     * isPriceAvailable only when text is present (true for a non-zero value); otherwise the flag
     * keeps its last value.
     */
    private String getFormattedPrice(PriceData priceData) {
        String priceValue = "";
        if (priceData != null && !TextUtils.isEmpty(priceData.getFormattedValue())) {
            priceValue = priceData.getFormattedValue();
            if (priceData.getValue() != 0)
                isPriceAvailable = true;
            else
                isPriceAvailable = false;
        }
        return priceValue;
    }

    /**
     * Returns the loyalty value of the given variant index as text, or "0" when the product or its
     * loyalty is null. The index must exist in the variant list, or get throws.
     */
    private String getLoyaltyText(ProductsSearchDetail products, int variantOption) {
        return products != null && products.getVariantOptions().get(variantOption).getLoyalty() != null ? products.getVariantOptions().get(variantOption).getLoyalty().toString() : "0";
    }

    @Override
    public int getItemCount() {
        // The count tracks the shared list directly, so the list must not shrink without notifying
        // the adapter.
        return productList.size();
    }

    @Override
    public void getCartResponse() {

    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse getCartResponse) {

    }

    /**
     * Implements the CartInterface callback by passing it on to the host screen.
     */
    @Override
    public void hideProgressBar() {
        promoDetailWithProduct.hideProgressBar();;
    }

    /**
     * Hybris removal for TR. On success it clears the star, drops the product from the map and
     * saves the map. It does not change the item's favourite flag in productList. On failure only
     * the progress dialog closes.
     */
    private void removeProductFavoriteTr(final ImageView view, final String productCode) {

        // This sets up the dialog text; showProgress below displays it just before the request
        // starts.
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);

        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                view.setSelected(false);
                UIUtils.hideProgress();
                if (favouritesMap != null && favouritesMap.containsKey(productCode)) {
                    favouritesMap.remove(productCode);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
            }

            @Override
            public void onDataFailure(String msg) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestTrModel request = new FavoriteProductRequestTrModel();
        request.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        request.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        request.setProductCode(productCode);
        UIUtils.showProgress();
        // The request carries the Sifu token and the wishlist id, and the call also passes the
        // site, email, trade partner id and Hybris token from preferences.
        hybrisApiUsecase.removeFavoriteProductTr(PreferenceUtil.getSifuToken(mCtx), request, PreferenceUtil.getBaseSiteCode(mCtx),
                PreferenceUtil.getEmailPref(mCtx),String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)), PreferenceUtil.getHybrisToken(mCtx));
    }


    /**
     * The star, the product's flag and the favourites map change only on success, and the map is then saved to
     * preferences. On failure, only the progress dialog is closed.
     */
    private void addProductToFavorite(final ImageView view, final String productCode, final int position) {

        // This sets up the dialog; it is shown just before the Sifu call.
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);

        SifuApiInterface addFavouriteUseCase = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                view.setSelected(true);
                // Uses the position captured when the row was bound, so the flag survives
                // rebinding when the row scrolls back into view.
                productList.get(position).setFavorite(true);
                if (favouritesMap != null) {
                    favouritesMap.put(productCode, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String msg) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestModel request = new FavoriteProductRequestModel();
        // Country, favourite list id, language and product number all come from preferences and
        // the bound item.
        request.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        request.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));
        request.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        request.setProductNumber(productCode);

        UIUtils.showProgress();
        addFavouriteUseCase.addFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), request);
    }

    /**
     * Hybris add for TR. On success it selects the star and records the product in the map. Unlike
     * the Sifu path, it does not set the item's favourite flag in productList.
     */
    private void addProductToFavoriteTR(final ImageView view, final String productCode) {

        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);

        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                view.setSelected(true);
                if (favouritesMap != null) {
                    favouritesMap.put(productCode, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String msg) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestTrModel request = new FavoriteProductRequestTrModel();
        request.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        request.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        request.setProductCode(productCode);

        UIUtils.showProgress();
        hybrisApiUsecase.addFavoriteProductTr(PreferenceUtil.getSifuToken(mCtx), request, PreferenceUtil.getBaseSiteCode(mCtx),
                PreferenceUtil.getEmailPref(mCtx), String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)), PreferenceUtil.getHybrisToken(mCtx));
    }

    /**
     * Sifu removal. On success it clears the star and the item flag, and drops the map entry only
     * if one exists.
     */
    private void removeProductFavorite(final ImageView view, final String productCode, final int position) {

     UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);

        SifuApiInterface removeFavouriteUseCase = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // The star changes only after the server confirms, so a failed request leaves the
                // previous state.
                view.setSelected(false);
                productList.get(position).setFavorite(false);
                if (favouritesMap != null && favouritesMap.containsKey(productCode)) {
                    favouritesMap.remove(productCode);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String msg) {
                UIUtils.hideProgress();
            }
        });
        UnFavouriteRequestModel request = new UnFavouriteRequestModel();
        request.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        request.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        request.setProductNumber(productCode);
        request.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));

        UIUtils.showProgress();

        // The request is sent only when both the default language and the country code are stored.
        // Otherwise the dialog just shown is closed at once and nothing is sent.
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(mCtx)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(mCtx))) {
            removeFavouriteUseCase.removeFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), request, PreferenceUtil.getCountryCode(mCtx), PreferenceUtil.getCountryCode(mCtx));
        } else {
            UIUtils.hideProgress();
        }
    }

    /**
     * Stores the listener and replaces any previous one.
     */
    public void setFavouriteListener(FavouriteListener favouriteListener) {
        this.favouriteListener = favouriteListener;
    }

    /**
     * Callbacks keyed by product code or adapter position, for favourite changes and CU or DU
     * variant selection.
     */
    public interface FavouriteListener {
        void onProductFavorite(String productCode, int position);

        void onProductUnFavorite(String productCode, int position);

        void onCuVariantSelected(int position);

        void onDuVariantSelected(int position);
    }

    /**
     * A null option counts as in stock. An option is out of stock when its status is "outOfStock"
     * (in any case) or its price is missing or 0. For example, an in-stock option priced 0 returns
     * true.
     */
    private boolean isVariantOutOfStock(VariantOption variantOption) {
        if (variantOption == null) return false;
        Stock_ stock_ = variantOption.getStock();
        PriceData priceData = variantOption.getPriceData();
        float value = priceData != null ? priceData.getValue() : 0;
        return "outOfStock".equalsIgnoreCase(stock_.getStockLevelStatus()) || value == 0;
    }

    /**
     * Shows the placeholder while loading and scales with fitCenter. Glide.with(mCtx) ties the
     * request to the host Activity's lifecycle.
     */
    private void bindImage(SearchViewHolderNew viewHolder, String packShot) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_image)
                .fitCenter();

        Glide.with(mCtx).load(packShot).apply(options).into(viewHolder.productImage);
    }
}
