/*
 * Turns a list of ProductResponseSifu items into product cards in a RecyclerView. For each row it
 * decides which packs (CU unit, DU case) to offer, which one is selected, what price and points to
 * show, and when to swap the controls for a not-available banner. Tapping a row opens the product
 * detail screen. The favourite icon calls SifuApiInterface, then updates both the product list and
 * the favourites map saved through PreferenceUtil. Add-to-cart shows the host fragment's progress
 * bar, then calls CartUtil.addToCartNewAPI with this adapter as the CartInterface, whose
 * hideProgressBar stops it. Country flags are read once in the constructor, but login state is
 * read again from preferences on every click.
 */
package com.evvotia.services.appdataserver.ProductSearch;

import android.app.Activity;
import android.app.Fragment;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.fragment.ProductCatalogueFragment;
import com.raldeto.webshop.fragment.SearchCatalogFragmentNew;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.FavoriteProductRequestTrModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.ProductResponseSifu;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Besides binding rows, the adapter is the CartInterface callback for its own add-to-cart calls,
 * so CartUtil reports back to this instance.
 */
public class SearchProductsAdapterNew extends RecyclerView.Adapter<SearchProductsAdapterNew.SearchViewHolderNew> implements CartInterface {
    private final boolean isNonDach;
    private Activity mCtx;
    /**
     * Keyed by product number in the Sifu favourite calls and by product code in the TR ones. It
     * is saved back to preferences after every change, and the callbacks allow it to be null.
     */
    private HashMap<String, Boolean> favouritesMap;
    /**
     * Written only by getFormattedPrice: true when the last formatted price had a non-zero value.
     */
    private boolean isPriceAvailable;
    private FavouriteListener favouriteListener;
    private List<ProductResponseSifu> productList;
    /**
     * The constructor sets at most one of these two fields. The progress-bar helpers use whichever
     * is non-null, and do nothing when both are null.
     */
    private SearchCatalogFragmentNew mFragmentSearch;
    private ProductCatalogueFragment mFragmentProduct;
    private boolean isCountryCH;
    private boolean isDACHCountry;
    private boolean isGuestUser;
    private boolean isCountryTR;

    /**
     * The list is kept by reference, so outside changes to it need matching notify calls. Any
     * fragment that is not a SearchCatalogFragmentNew is cast to ProductCatalogueFragment, which
     * throws ClassCastException for other non-null Fragment types. A null fragment passes the cast
     * and leaves both fields null.
     */
    public SearchProductsAdapterNew(List<ProductResponseSifu> productList, HashMap<String, Boolean> sFavouritesMap, Activity mCtx, Fragment mFragment) {
        this.productList = productList;
        this.favouritesMap = sFavouritesMap;
        if (mFragment instanceof SearchCatalogFragmentNew) {
            this.mFragmentSearch = (SearchCatalogFragmentNew) mFragment;
        } else {
            this.mFragmentProduct = (ProductCatalogueFragment) mFragment;
        }
        this.mCtx = mCtx;
        isCountryCH = PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("ch");
        isDACHCountry = CountryUtils.isDACHCountry(mCtx);
        isNonDach = CountryUtils.isNonDachCountry(mCtx);
        isGuestUser = PreferenceUtil.getUserId(mCtx).isEmpty();
        isCountryTR= PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr");
    }

    @NonNull
    @Override
    public SearchViewHolderNew onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_item, parent, false);
        return new SearchViewHolderNew(itemView);


    }


    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull SearchViewHolderNew holder, final int position) {
        // Holders are recycled, and setProductNotFoundBanner hides these views. Each bind
        // therefore first restores the default visible, enabled state before deciding again.
        final ProductResponseSifu products = productList.get(position);
        holder.product_na_banner.setVisibility(View.GONE);
        holder.price_Layout.setVisibility(View.VISIBLE);
        holder.productPoints.setVisibility(View.VISIBLE);
        holder.pointsLayout.setVisibility(View.VISIBLE);
        holder.addToCart.setEnabled(true);
        holder.addToCart.setVisibility(View.VISIBLE);
        // With a trade partner set (id not 0), the package selector is hidden when feature flag
        // "12" is on, and the indicative-price stars are always hidden. With no trade partner, the
        // selector is shown and the stars are shown for country code "tr".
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
            if (PreferenceUtil.getCountryCode(mCtx).equalsIgnoreCase("tr")) {
                holder.cu_star_indicative_price.setVisibility(View.VISIBLE);
                holder.du_star_indicative_price.setVisibility(View.VISIBLE);
            }
        }
        if (products.getProductName() != null) {
            holder.productName.setText(products.getProductName());
        }
        // The icon state comes from the product model, which updateAdapterForFavourite changes
        // before rebinding the row.
        if (products.isFavorite()) {
            holder.mFavouriteImage.setSelected(true);
        } else {
            holder.mFavouriteImage.setSelected(false);
        }

        // All pricing, pack and cart handling needs both a name and a product number. A product
        // missing either goes straight to the banner in the else branch below.
        if (products.getProductName() != null && products.getProductNumbers() != null) {

            // Starts from the selection stored on the model. The mode blocks further down may
            // override it.
            if (products.getCuSelected()) {

                holder.addToCartUnitLayout.setSelected(true);
                holder.addToCartCaseLayout.setSelected(false);
            } else if (products.getDuSelected()) {

                holder.addToCartUnitLayout.setSelected(false);
                holder.addToCartCaseLayout.setSelected(true);
            }

            // Each of these four checks on its own shows the banner: neither pack available, both
            // prices zero, both EAN codes null, or both EAN codes empty. The banner does not hide
            // the pack layouts; the per-pack checks below handle those.
            if (!products.isCuAvailable() && !products.isDuAvailable()) {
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


            // A pack is offered only when it is available, has a non-zero price and has a
            // non-empty EAN. For example, a CU with isCuAvailable true but getCuPriceInCents 0 has
            // its layout hidden and deselected.
            if ((!products.isCuAvailable() || products.getCuPriceInCents() == 0 || products.getCuEanCode() == null || products.getCuEanCode() == null || products.getCuEanCode().isEmpty())) {
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
            } else {
                // The price comes from cents, formatted with the stored language and country. The
                // label is the localized unit text, a blank line, then the packaging name.
                String priceUL = AppUtils.getFormattedPrice(products.getCuPriceInCents(), PreferenceUtil.getLanguagesPref(mCtx), PreferenceUtil.getCountryCode(mCtx));
                holder.addtocart1x1L.setText(priceUL);
                String formattedULDescription = mCtx.getString(R.string.str_unit_plp) + "\n\n" + products.getCuPackagingName();
                holder.unitLabel_cu.setText(formattedULDescription);
                holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
            }


            // Same rule as the unit layout, applied to the case (DU) pack.
            if ((!products.isDuAvailable() || products.getDuPriceInCents() == 0 || products.getDuEanCode() == null || products.getDuEanCode() == null || products.getDuEanCode().isEmpty())) {
                holder.addToCartCaseLayout.setVisibility(View.GONE);
                holder.addToCartCaseLayout.setSelected(false);


            } else {


                String priceUCS = AppUtils.getFormattedPrice(products.getDuPriceInCents(), PreferenceUtil.getLanguagesPref(mCtx), PreferenceUtil.getCountryCode(mCtx));
                holder.addtocart6x1L.setText(priceUCS);
                String formattedUCSDescription = mCtx.getString(R.string.str_case_plp) + "\n\n" + products.getDuPackagingName();
                holder.unitLabel_du.setText(formattedUCSDescription);
                holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
            }
            // First pass at points, taken from whichever pack is selected now; DU points are the
            // default when the unit is not selected.
            if (holder.addToCartUnitLayout.isSelected()) {
                holder.productPoints.setText(String.valueOf(products.getCuLoyaltyPoints()));
            } else {
                holder.productPoints.setText(String.valueOf(products.getDuLoyaltyPoints()));
            }
            // In "BOTH" mode the first three branches cover: both packs valid (unit selected),
            // only DU valid (unit hidden) and only CU valid (unit selected). When neither passes
            // the checks, a DU-only product that still reports CU available shows just the case
            // layout; anything else gets the banner.
            if (PreferenceUtil.getSellingPackagingTypes(mCtx).equals("BOTH")) {
                if ((products.isDuAvailable() && products.getDuPriceInCents() != 0 && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty()) && (products.isCuAvailable() && products.getCuPriceInCents() != 0 && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                    holder.addToCartUnitLayout.setSelected(true);
                    holder.addToCartCaseLayout.setSelected(false);
                } else if ((products.isDuAvailable() && products.getDuPriceInCents() != 0 && products.getDuEanCode() != null && !products.getDuEanCode().isEmpty()) && (!products.isCuAvailable() || products.getCuPriceInCents() == 0 || products.getCuEanCode() == null || products.getCuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                    holder.addToCartUnitLayout.setSelected(false);
                } else if ((products.isCuAvailable() && products.getCuPriceInCents() != 0 && products.getCuEanCode() != null && !products.getCuEanCode().isEmpty()) && (!products.isDuAvailable() || products.getDuPriceInCents() == 0 || products.getDuEanCode() == null || products.getDuEanCode().isEmpty())) {
                    holder.addToCartUnitLayout.setVisibility(View.VISIBLE);
                    holder.addToCartCaseLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setSelected(false);
                    holder.addToCartUnitLayout.setSelected(true);
                } else if (products.isCuAvailable()) {
                    if (products.isDuOnlyProduct()) {
                        holder.addToCartUnitLayout.setVisibility(View.GONE);
                        holder.addToCartCaseLayout.setVisibility(View.VISIBLE);
                        holder.addToCartUnitLayout.setSelected(false);
                    }
                    else {
                        setProductNotFoundBanner(holder);
                    }
                } else {

                    setProductNotFoundBanner(holder);
                }
            }
            // Applied after the "BOTH" block and regardless of mode, so a DU-only product always
            // ends with the case selected and the unit hidden.
            if (products.isDuOnlyProduct()) {
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);
                holder.addToCartCaseLayout.setSelected(true);
            }

            // "ONLYDU" checks only isDuAvailable, not the DU price or EAN. When DU is not
            // available the row gets the banner.
            if ((PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYDU")&&products.isDuAvailable())) {
                holder.addToCartUnitLayout.setVisibility(View.GONE);
                holder.addToCartUnitLayout.setSelected(false);

                holder.addToCartCaseLayout.setSelected(true);
            } else if ((PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYDU")&&!products.isDuAvailable() )) {
                setProductNotFoundBanner(holder);
            }
            // In "ONLYCU" mode the case is hidden only for a CU-available product that is not
            // DU-only. Every other combination, including DU-only products, gets the banner.
            if (PreferenceUtil.getSellingPackagingTypes(mCtx).equals("ONLYCU")) {
                if (products.isCuAvailable() && !products.isDuOnlyProduct()) {

                    holder.addToCartCaseLayout.setVisibility(View.GONE);
                    holder.addToCartCaseLayout.setSelected(false);

                    holder.addToCartUnitLayout.setSelected(true);
                } else if (products.isCuAvailable() && products.isDuOnlyProduct()) {
                    setProductNotFoundBanner(holder);
                } else {
                    setProductNotFoundBanner(holder);

                }
            }


            // Points are set again because the mode blocks above may change the selection.
            if (holder.addToCartUnitLayout.isSelected()) {
                holder.productPoints.setText(String.valueOf(products.getCuLoyaltyPoints()));
            } else {
                holder.productPoints.setText(String.valueOf(products.getDuLoyaltyPoints()));
            }

            // Guests, meaning an empty user id, are sent to FirstTutorialActivity. For logged-in
            // users the icon's selected state chooses remove or add. The icon changes only when
            // the server call succeeds, through updateAdapterForFavourite rebinding the row.
            holder.mFavouriteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceUtil.getUserId(mCtx).isEmpty()) {
                        if (holder.mFavouriteImage.isSelected()) {
                            removeProductFavorite(holder.mFavouriteImage, products.getProductNumbers(), position);
                        } else {
                            addProductToFavorite(holder.mFavouriteImage, products.getProductNumbers(), position);
                            // The analytics event fires on the tap, before the add request has a
                            // result.
                            AnalyticsEvent.trackGoogleAnalyticsEvents(mCtx, "Product", "Product favorited", products.getProductName() + " ; " + products.getProductNumbers());


                        }

                    } else {
                        mCtx.startActivity(new Intent(mCtx, FirstTutorialActivity.class));
                    }
                }
            });


            // These two listeners only swap the selection and the points shown. The selection they
            // leave is what add-to-cart reads to choose between the DU and CU EAN.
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


            if (products.getPackshotUrl() != null) {
                bindImage(holder, products.getPackshotUrl());
            }

            // Guests go to the tutorial screen. In "tr" with no trade partner (id 0) a toast is
            // shown and nothing is sent. Otherwise one item of the selected pack is added, tagged
            // "DU" or "CU", along with the product number and product codes.
            holder.addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PreferenceUtil.getUserId(mCtx).isEmpty()) {
                        Intent intent = new Intent(mCtx, FirstTutorialActivity.class);
                        mCtx.startActivity(intent);
                    } else {
                        if(isCountryTR && PreferenceUtil.getTradePartnerId(mCtx) == 0){
                            Toast.makeText(mCtx, mCtx.getString(R.string.str_select_trade_partner), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String duEanCode = products.getDuEanCode();
                        String cuEanCode = products.getCuEanCode();
                        String sifuProductNumber = products.getProductNumbers();
                        String variantProduct = products.getProductCodes();
                        // Nothing is sent when cuEanCode is null, unless the case pack is
                        // selected and has an EAN code.
                        if (cuEanCode != null || (holder.addToCartCaseLayout.isSelected() && duEanCode != null)) {
                            // Example: case selected, cuEanCode null, duEanCode set, so the
                            // request sends the DU EAN with "DU". With the unit selected and
                            // cuEanCode set, the CU EAN is sent with "CU". The progress bar is
                            // shown before the call so the CartInterface callback can hide it.
                            if (holder.addToCartCaseLayout.isSelected()) {
                                showProgressBar();
                                CartUtil.addToCartNewAPI(duEanCode, "1", mCtx, SearchProductsAdapterNew.this, "DU", sifuProductNumber, variantProduct);

                            } else {
                                showProgressBar();
                                CartUtil.addToCartNewAPI(cuEanCode, "1", mCtx, SearchProductsAdapterNew.this, "CU", sifuProductNumber, variantProduct);

                            }
                        }


                    }
                }
            });


        } else {
            setProductNotFoundBanner(holder);
        }
        // Clearing Glide first cancels any load still pending for this recycled ImageView. Without
        // it, a late image for an earlier row could overwrite the placeholder.
        if (products.getPackshotUrl() != null) {
            bindImage(holder, products.getPackshotUrl());
        } else {
            Glide.with(mCtx).clear(holder.productImage);
            holder.productImage.setImageResource(R.drawable.placeholder_image);
        }
        // Opens the detail screen only when the product number and product codes are non-null;
        // launchPDPPage also skips blank codes.
        holder.rLayoutProductParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (products.getProductNumbers() != null && products.getProductCodes() != null) {

                    launchPDPPage(products.getProductCodes(), position, products.getProductNumbers());
                }
            }
        });


    }

    /**
     * At most one fragment field is set, so checking them in a different order from
     * hideProgressBar gives the same result.
     */
    private void showProgressBar() {
        if (mFragmentSearch != null) {
            mFragmentSearch.showProgressBar();
        } else if (mFragmentProduct != null) {
            mFragmentProduct.showProgressBar();
        }
    }


    /**
     * Returns the boxed price value, or 0.0f when the PriceData, its value, or the value itself is
     * null or zero.
     */
    private Float checkPriceValue(PriceData value) {
        if (value != null) {
            if (value.getValue() != null) {
                if (value.getValue() != 0.0f) {
                    return value.getValue();
                }
            }
        }

        return 0.0f;
    }

    /**
     * Hides every price, points and cart control and shows the banner. onBindViewHolder shows
     * these views again at the start of each bind, and the bind logic sets the pack layouts.
     */
    private void setProductNotFoundBanner(SearchViewHolderNew holder) {
        holder.product_na_banner.setVisibility(View.VISIBLE);
        holder.price_Layout.setVisibility(View.GONE);
        holder.productPoints.setVisibility(View.GONE);
        holder.pointsLayout.setVisibility(View.GONE);
        // The button is both disabled and hidden, so it cannot take clicks while the banner shows.
        holder.addToCart.setEnabled(false);
        holder.addToCart.setVisibility(View.GONE);
        holder.selectPackageLayout.setVisibility(View.GONE);
    }

    /**
     * Passes the product code, adapter position and product number to ProductDetailActivity under
     * these exact extra keys. Nothing starts when the code is blank or there is no context.
     */
    private void launchPDPPage(String productCode, int position, String key_product_code) {
        if (StringUtils.isNotBlank(productCode)) {
            if (mCtx != null) {
                Intent i = new Intent(mCtx, ProductDetailActivity.class);
                i.putExtra("product_code", productCode);
                i.putExtra("PRODCUT_POSITION", position);
                i.putExtra("key_product_code", key_product_code);
                mCtx.startActivity(i);
            }
        }
    }

    /**
     * Returns the server's formatted text only when the value and the formatted string are both
     * present; otherwise it returns an empty string and leaves isPriceAvailable unchanged. As a
     * side effect it sets isPriceAvailable: a value of 0.0 with text "0,00" returns "0,00" and
     * sets the flag to false.
     */
    private String getFormattedPrice(PriceData value) {
        String returnPrice = "";
        if (value != null && value.getValue() != null && !TextUtils.isEmpty(value.getFormattedValue())) {
            returnPrice = value.getFormattedValue();
            if (value.getValue() != 0.0) {
                isPriceAvailable = true;
            } else {
                isPriceAvailable = false;
            }
        }
        return returnPrice;
    }

    /**
     * Reads loyalty from the variant at variantPosition. It returns "0" when the product is null
     * or that variant has no loyalty value.
     */
    private String getLoyaltyText(Product newProduct, int variantPosition) {
        if (newProduct != null) {
            if (newProduct.getVariantOptions().get(variantPosition).getLoyalty() != null) {
                return newProduct.getVariantOptions().get(variantPosition).getLoyalty().toString();
            }


        }
        return "0";
    }


    /**
     * Counts the held list directly, so the count follows any outside changes to the same list.
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Swaps the map used by the favourite callbacks. Rows are not rebound, because icon state is
     * read from each product's isFavorite, not from this map.
     */
    public void setFavoriteMap(HashMap<String, Boolean> favouritesMap) {
        this.favouritesMap = favouritesMap;
    }

    @Override
    public void hideProgressBar() {
        if (mFragmentProduct != null) {
            mFragmentProduct.hideProgressBar();
        } else if (mFragmentSearch != null) {
            mFragmentSearch.hideProgressBar();
        }
    }

    /**
     * The TR variant of removal. On success it deselects the given icon directly instead of
     * updating the product list, then removes the product code from the map and saves it. On
     * failure it only hides the progress dialog. The request carries the wishlist id, token and
     * code; the call also gets base site, email, trade partner id as text and the second token.
     */
    private void removeProductFavoriteTr(final ImageView view, final String productCode) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object response) {
                view.setSelected(false);
                UIUtils.hideProgress();
                if (favouritesMap != null && favouritesMap.containsKey(productCode)) {
                    favouritesMap.remove(productCode);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
            }

            @Override
            public void onDataFailure(String message) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestTrModel requestModel = new FavoriteProductRequestTrModel();
        requestModel.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        requestModel.setProductCode(productCode);
        UIUtils.showProgress();
        hybrisApiUsecase.removeFavoriteProductTr(
                PreferenceUtil.getSifuToken(mCtx),
                requestModel,
                PreferenceUtil.getBaseSiteCode(mCtx),
                PreferenceUtil.getEmailPref(mCtx),
                String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)),
                PreferenceUtil.getHybrisToken(mCtx)
        );

    }

    /**
     * On success the product list is updated first, so matching rows rebind with the icon
     * selected. The number is then stored as true in the map and saved. On failure only the
     * progress dialog is hidden and the icon keeps its old state.
     */
    private void addProductToFavorite(final ImageView view, final String productNumber, final int position) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        SifuApiInterface addToFavorite = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                updateAdapterForFavourite(productNumber, true);
                if (favouritesMap != null) {
                    favouritesMap.put(productNumber, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestModel favoriteProduct = new FavoriteProductRequestModel();
        favoriteProduct.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        favoriteProduct.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));
        favoriteProduct.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        favoriteProduct.setProductNumber(productNumber);
        UIUtils.showProgress();
        addToFavorite.addFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), favoriteProduct);

    }

    /**
     * Unlike the Sifu add, this marks the tapped icon selected directly and does not change the
     * product models, so a later rebind shows the model's isFavorite value.
     */
    private void addProductToFavoriteTR(final ImageView view, final String productCode) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object response) {
                view.setSelected(true);
                if (favouritesMap != null) {
                    favouritesMap.put(productCode, true);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideProgress();
            }
        });
        FavoriteProductRequestTrModel favoriteProductRequestTrModel = new FavoriteProductRequestTrModel();
        favoriteProductRequestTrModel.setWishlistId(PreferenceUtil.getFavouriteId(mCtx));
        favoriteProductRequestTrModel.setSifuToken(PreferenceUtil.getSifuToken(mCtx));
        favoriteProductRequestTrModel.setProductCode(productCode);
        UIUtils.showProgress();
        hybrisApiUsecase.addFavoriteProductTr(
                PreferenceUtil.getSifuToken(mCtx),
                favoriteProductRequestTrModel,
                PreferenceUtil.getBaseSiteCode(mCtx),
                PreferenceUtil.getEmailPref(mCtx),
                String.valueOf(PreferenceUtil.getTradePartnerId(mCtx)),
                PreferenceUtil.getHybrisToken(mCtx)
        );

    }


    /**
     * The remove request is sent only when both the default language and the country code are
     * non-empty. Otherwise the progress dialog is hidden at once and nothing changes. On success
     * the rows are rebound as not favourite, and the number is removed from the map, which is then
     * saved.
     */
    private void removeProductFavorite(final ImageView view, final String productNumber, final int position) {
        UIUtils.setProgress(mCtx, "", mCtx.getString(R.string.please_wait), false);
        SifuApiInterface removeFavorites = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                updateAdapterForFavourite(productNumber, false);
                if (favouritesMap != null && favouritesMap.containsKey(productNumber)) {
                    favouritesMap.remove(productNumber);
                    PreferenceUtil.setFavouriteMap(mCtx, favouritesMap);
                }
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideProgress();
            }
        });
        UnFavouriteRequestModel unFavouritePro = new UnFavouriteRequestModel();
        unFavouritePro.setCountryCode(PreferenceUtil.getCountryCode(mCtx));
        unFavouritePro.setLanguageCode(PreferenceUtil.getDefaultLanguage(mCtx));
        unFavouritePro.setProductNumber(productNumber);
        unFavouritePro.setFavoriteListId(PreferenceUtil.getFavouriteId(mCtx));
        UIUtils.showProgress();
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(mCtx)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(mCtx))) {
            removeFavorites.removeFavoriteProduct(PreferenceUtil.getSifuToken(mCtx), unFavouritePro, PreferenceUtil.getCountryCode(mCtx), PreferenceUtil.getCountryCode(mCtx));
        } else {
            UIUtils.hideProgress();
        }

    }

    /**
     * Scans the whole list and updates every row whose product number equals the given one, so
     * duplicates all change together. Rows with a null number are skipped. Each match is rebound
     * on its own with notifyItemChanged.
     */
    public void updateAdapterForFavourite(String productCode, boolean favorite) {
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getProductNumbers() != null && productList.get(i).getProductNumbers().equals(productCode)) {
                productList.get(i).setFavorite(favorite);
                notifyItemChanged(i);
            }
        }
    }

    public void setFavouriteListener(FavouriteListener favouriteListener) {
        this.favouriteListener = favouriteListener;
    }

    /**
     * A null variant counts as in stock. Otherwise the variant is out of stock when its status
     * equals "outOfStock" ignoring case, or its price is 0. Missing price data counts as price 0,
     * so for example a variant with stock "OUTOFSTOCK" returns true, and so does one with no
     * PriceData.
     */
    private boolean isVariantOutOfStock(VariantOption newProduct) {
        if (newProduct == null) {
            return false;
        }

        Stock_ stock = newProduct.getStock();
        PriceData priceData = newProduct.getPriceData();
        float price = priceData != null ? priceData.getValue() : 0;

        return "outOfStock".equalsIgnoreCase(stock.getStockLevelStatus()) || price == 0;
    }


    /**
     * Shows the placeholder while the image loads and scales the result with fitCenter inside the
     * view.
     */
    private void bindImage(SearchViewHolderNew holder, String productImage) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_image)
                .fitCenter();
        Glide.with(mCtx)
                .load(productImage)
                .apply(options)
                .into(holder.productImage);
    }


    /**
     * Callbacks a host can register through setFavouriteListener. Each one receives a product
     * identifier or an adapter position.
     */
    public interface FavouriteListener {
        void onProductUnFavorite(String productCode, int position);

        void onProductFavorite(String productNumber, int position);

        void onCuVariantSelected(int position);

        void onDuVariantSelected(int position);
    }

    /**
     * Returns the product passed in unchanged; isCu is not read.
     */
    private ProductResponseSifu getUpdatedProduct(ProductResponseSifu product, boolean isCu) {
        return product;
    }

    /**
     * Both CartInterface result callbacks are empty here, so a cart response does not change any
     * row. Of these interface methods, only hideProgressBar does anything in this adapter.
     */
    @Override
    public void getCartResponse() {

    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse response) {

    }


    /**
     * Caches the card's views once per inflated item. Each bind restores their visibility and
     * selection state before applying product data.
     */
    class SearchViewHolderNew extends RecyclerView.ViewHolder {
        private RelativeLayout rLayoutProductParent;
        private TextView du_star_indicative_price,cu_star_indicative_price;
        private TextView productName;
        private ImageView productImage;
        private TextView productPoints;
        private TextViewCommon addToCart;
        private TextView indicativelabel;
        private RelativeLayout product_na_banner;
        private ImageView mFavouriteImage;
        private RelativeLayout price_Layout;
        private TextView addtocart1x1L;
        private RelativeLayout addToCartUnitLayout;
        private TextView addtocart6x1L;
        private RelativeLayout addToCartCaseLayout;
        private RelativeLayout pointsLayout;
        private TextView unitLabel_cu;
        private TextView selectpackagelabel;
        private TextView unitLabel_du;
        private LinearLayout selectPackageLayout;


        /**
         * Each view is looked up once by its id in product_detail_item, so binding never searches
         * the view tree again.
         */
        SearchViewHolderNew(View itemView) {
            super(itemView);
            rLayoutProductParent = itemView.findViewById(R.id.rlayout_product_detail);
            du_star_indicative_price = itemView.findViewById(R.id.du_star_indicative_price);
            cu_star_indicative_price = itemView.findViewById(R.id.cu_star_indicative_price);
            productName = itemView.findViewById(R.id.productName);
            productImage = itemView.findViewById(R.id.product_image);
            productPoints = itemView.findViewById(R.id.pointsCount);
            addToCart = itemView.findViewById(R.id.addToCart);
            addtocart1x1L = itemView.findViewById(R.id.addtocart1x1L);
            addtocart6x1L = itemView.findViewById(R.id.addtocart6x1L);
            addToCartUnitLayout = itemView.findViewById(R.id.addtocart1x1L_Layout);
            addToCartCaseLayout = itemView.findViewById(R.id.addtocart6x1L_Layout);
            mFavouriteImage = itemView.findViewById(R.id.favouriteImage);
            unitLabel_cu = itemView.findViewById(R.id.unitLabel_cu);
            unitLabel_du = itemView.findViewById(R.id.unitLabel_du);
            indicativelabel = itemView.findViewById(R.id.indicativelabel);
            product_na_banner = itemView.findViewById(R.id.lyt_product_notfound);
            price_Layout = itemView.findViewById(R.id.unitsLayout);
            selectPackageLayout = itemView.findViewById(R.id.selectPackageLayout);
            pointsLayout = itemView.findViewById(R.id.pointsLayout);
            selectpackagelabel = itemView.findViewById(R.id.txt_select_the_packaging);
        }
    }


}
