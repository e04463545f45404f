/*
 * Binds a list of recipe products into horizontally scrolling cards that show a name, an image, a
 * price in cents formatted with a per-country currency, and loyalty points. For each bound
 * position, onBindViewHolder reads the trade-partner selling type and the country code from
 * PreferenceUtil and asks AppUtils for a packaging type. That packaging type decides whether the
 * card uses the Cu or the Du price and points, or shows a not-found banner instead. The two
 * private banner helpers switch the banner and the loyalty-points row against each other, and
 * feature "12" hides parts of the card. Tapping a card or its more-info button opens
 * ProductDetailActivity with the product's code and number joined by "&".
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.RecipeProductList;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class IngredientsHorizontalRecyclerAdapter extends RecyclerView.Adapter<IngredientsHorizontalRecyclerAdapter.ViewHolder> {

    /**
     * mContext is used for inflation, preferences, string resources, Glide and launching the
     * detail screen; mData is the list passed in, held by reference rather than copied.
     */
    private Context mContext;
    private ArrayList<RecipeProductList> mData;
    /**
     * Overwritten from preferences on every bind; it only feeds the packaging-type lookup.
     */
    private String trade_partner_sellingtype;


    public IngredientsHorizontalRecyclerAdapter(Context context, ArrayList<RecipeProductList> items) {
        mData = items;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ingredients_recipe_detail_horizontal_recycler, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Stays "0" when no branch picks a price, so a product whose Cu and Du prices are both
        // zero formats as 0.00 and does not fail to parse.
        String priceValue = "0";
        RecipeProductList data = mData.get(position);
        // A null entry skips all binding, so the recycled holder keeps whatever it last showed.
        if (data != null) {

            String dataItemName = data.getName();
            String loyaltyPoints = "0";
            trade_partner_sellingtype = PreferenceUtil.getTradePartnerSellingType(mContext);
            // The packaging type chosen here decides which price source is used and whether the
            // not-found banner appears; its "NONE" value is checked again when the price text is
            // written.
            String packagingType = AppUtils.getPackagingType(trade_partner_sellingtype, data.getDefaultPackagingType());

            if (!TextUtils.isEmpty(packagingType)) {
                // For "BOTH", country code "pt" prefers the Cu price and falls back to Du, while
                // every other country prefers Du and falls back to Cu; for example a non-pt
                // product with Du 0 and Cu "899" ends with priceValue "899" and the Cu loyalty
                // points.
                if (packagingType.equals("BOTH")) {
                    if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("pt")) {
                        if (!data.getCuPriceInCents().equalsIgnoreCase("0")) {
                            priceValue = String.valueOf(data.getCuPriceInCents());
                            loyaltyPoints = String.valueOf(data.getCuLoyaltyPoints());
                        } else if (data.getDuPriceInCents() != 0) {
                            priceValue = String.valueOf(data.getDuPriceInCents());
                            loyaltyPoints = String.valueOf(data.getDuLoyaltyPoints());
                        }
                    } else {
                        if (data.getDuPriceInCents() != 0) {
                            priceValue = String.valueOf(data.getDuPriceInCents());
                            loyaltyPoints = String.valueOf(data.getDuLoyaltyPoints());
                        } else if (!data.getCuPriceInCents().equalsIgnoreCase("0")) {
                            priceValue = data.getCuPriceInCents();
                            loyaltyPoints = String.valueOf(data.getCuLoyaltyPoints());
                        }
                    }
                    hideProductNotFoundBanner(holder);
                } else if (packagingType.equals("ONLYDU")) {
                    priceValue = String.valueOf(data.getDuPriceInCents());
                    loyaltyPoints = String.valueOf(data.getDuLoyaltyPoints());
                    hideProductNotFoundBanner(holder);
                } else if (packagingType.equalsIgnoreCase("NONE")) {
                    showProductNotFoundBanner(holder);
                } else {
                    // Any other packaging type uses the Cu price unless it is the string "0", and
                    // then falls back to the Du price.
                    if (!data.getCuPriceInCents().equalsIgnoreCase("0")) {
                        priceValue = data.getCuPriceInCents();
                        loyaltyPoints = String.valueOf(data.getCuLoyaltyPoints());
                        hideProductNotFoundBanner(holder);
                    } else {
                        priceValue = String.valueOf(data.getDuPriceInCents());
                        loyaltyPoints = String.valueOf(data.getDuLoyaltyPoints());
                        hideProductNotFoundBanner(holder);
                    }
                }
            } else {
                // With no packaging type, the same country-based preference as "BOTH" applies and
                // the banner is hidden.
                if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("pt")) {
                    if (!data.getCuPriceInCents().equalsIgnoreCase("0")) {
                        priceValue = String.valueOf(data.getCuPriceInCents());
                        loyaltyPoints = String.valueOf(data.getCuLoyaltyPoints());
                    } else if (data.getDuPriceInCents() != 0) {
                        priceValue = String.valueOf(data.getDuPriceInCents());
                        loyaltyPoints = String.valueOf(data.getDuLoyaltyPoints());
                    }
                } else {
                    if (data.getDuPriceInCents() != 0) {
                        priceValue = String.valueOf(data.getDuPriceInCents());
                        loyaltyPoints = String.valueOf(data.getDuLoyaltyPoints());
                    } else if (!data.getCuPriceInCents().equalsIgnoreCase("0")) {
                        priceValue = data.getCuPriceInCents();
                        loyaltyPoints = String.valueOf(data.getCuLoyaltyPoints());
                    }
                }
                hideProductNotFoundBanner(holder);
            }
            // Converts cents to units with two decimals, then swaps the price_dot string resource
            // for price_comma; for example "1250" gives 12.5, formatted as "12.50" before the
            // swap. priceValue must parse as a number here.
            String price = String.format("%.2f", Double.valueOf(priceValue) / 100).replace(mContext.getString(R.string.price_dot), mContext.getString(R.string.price_comma));


            holder.itemName.setText(dataItemName);
            holder.tvLoyaltyPoint.setText("" + loyaltyPoints);
            // The packaging type from above is reused, so a "NONE" card gets an empty price label.
            if (!packagingType.equalsIgnoreCase("NONE")) {

                if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("ch")) {
                    holder.itemPrice.setText("CHF" + " " + price);
                } else if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                    holder.itemPrice.setText(price + " " + "₺");
                } else if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("za")) {
                    // For "za", the currency formatter comes from a Locale built from the stored
                    // language and the upper-cased country code. It formats the raw value rather
                    // than the swapped price string.
                    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance(new Locale(PreferenceUtil.getLanguagesPref(mContext), PreferenceUtil.getCountryCode(mContext).toUpperCase()));

                    String result = decimalFormat.format(Double.valueOf(priceValue) / 100);
                    holder.itemPrice.setText(result);
                } else {
                    holder.itemPrice.setText("€" + " " + price);
                }

            } else {
                holder.itemPrice.setText("");
            }

            // Both branches set visibility explicitly, so a recycled holder never keeps the
            // previous card's state.
            if (PreferenceUtil.isFeatureEnabled(mContext, "12")){
                holder.tvrecom.setVisibility(View.GONE);
            }else {
                holder.tvrecom.setVisibility(View.VISIBLE);
            }

            Glide.with(mContext)
                    .load(data.getPackshotUrl())
                    .into(holder.itemImage);

            // The detail screen receives the product code and the product number joined by "&".
            holder.mLayout.setOnClickListener(v -> {
                String codeAndNumber = data.getCode() + "&" + data.getProductNumber();
                AppUtils.launchActivity(mContext, codeAndNumber, ProductDetailActivity.class);
            });

            // The more-info button reuses the card's click handler through performClick, so both
            // open the same product.
            holder.mBtnMoreInfo.setOnClickListener(v -> holder.mLayout.performClick());

            // Runs after the price text is set; when feature "12" is on and the country code is
            // "tr", the price and the whole loyalty layout are hidden regardless of the branch
            // above.
            if (PreferenceUtil.isFeatureEnabled(mContext, "12") && PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                holder.itemPrice.setVisibility(View.GONE);
                holder.layout_loyalty.setVisibility(View.GONE);
            } else {
                holder.itemPrice.setVisibility(View.VISIBLE);
                holder.layout_loyalty.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

   /**
    * Looks up each card view once at creation, so binds only set text, images, visibility and
    * listeners.
    */
   static class ViewHolder extends RecyclerView.ViewHolder {

        public TextViewCommonMedium itemName,itemPrice;
        public ImageView itemImage;
        public Button mBtnMoreInfo;
        public RelativeLayout mLayout;
        public RelativeLayout layout_loyalty, layout_loyalty_points, lyt_product_notfound;
        public TextView tvLoyaltyPoint;
        public TextViewCommon tvrecom;


        public ViewHolder(View view) {
            super(view);

            itemName = (TextViewCommonMedium) view.findViewById(R.id.tv_item_name);
            itemPrice = (TextViewCommonMedium) view.findViewById(R.id.tv_price);
            itemImage = (ImageView) view.findViewById(R.id.iv_item);
            mBtnMoreInfo = (Button) view.findViewById(R.id.btn_more_info);
            mLayout = (RelativeLayout) view.findViewById(R.id.ufs_ingredients);
            layout_loyalty = (RelativeLayout) view.findViewById(R.id.layout_loyalty);
            layout_loyalty_points = (RelativeLayout) view.findViewById(R.id.layout_loyalty_points);
            lyt_product_notfound = view.findViewById(R.id.lyt_product_notfound);
            tvrecom = view.findViewById(R.id.tv_reco);
            tvLoyaltyPoint = view.findViewById(R.id.tv_loyalty_point);

        }


    }

    /**
     * The banner and the loyalty-points row are always switched together, one visible and the
     * other gone.
     */
    private void showProductNotFoundBanner(ViewHolder holder) {
        holder.lyt_product_notfound.setVisibility(View.VISIBLE);
        holder.layout_loyalty_points.setVisibility(View.GONE);
    }

    private void hideProductNotFoundBanner(ViewHolder holder) {
        holder.lyt_product_notfound.setVisibility(View.GONE);
        holder.layout_loyalty_points.setVisibility(View.VISIBLE);
    }
}
