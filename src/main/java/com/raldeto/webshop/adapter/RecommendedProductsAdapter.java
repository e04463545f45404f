/*
 * Binds recommended products into recycler rows. On each bind it first zeroes the prices of any
 * model whose product number or EAN appears in the unavailable-codes JSON stored in preferences.
 * It then picks a price and loyalty-point pair from the CU or DU fields, based on the stored
 * selling-packaging preference and the country code. When no usable price is found, a not-found
 * banner replaces the loyalty-points block and the price text is formatted from zero. Taps on a
 * row or on the more-info button go to the hosting activity, which the constructor sets as the
 * listener. The models in the list are changed in place, so zeroed prices persist across binds.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModel;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.List;

public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecommendedProductsAdapter.RecommendedViewHolder> {

    private Context mContext;
    private List<RecommendedSifuModel> recommendedList;
    /**
     * True when the adapter is created for the product-listing screen; the more-info button shows
     * only when this is true and feature flag "12" is off.
     */
    private boolean isplp;

    /**
     * Implemented by the hosting activity; both the row tap and the more-info button send it the
     * tapped model.
     */
    public interface RecommendedProductClickListenerSifu {
        void onClickRecommendedProductListenerSifu(RecommendedSifuModel recommendedModel);
    }

    private String trade_partner_sellingtype;

    @NonNull
    @Override
    public RecommendedViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommended, parent, false);
        return new RecommendedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedViewHolder holder, int position) {

        // Runs over the whole list on every bind, before the model is read, so the CU/DU price
        // checks below already see zeroes for codes listed as unavailable.
        checkProductAvailability(recommendedList);
        RecommendedSifuModel recommendedModel = recommendedList.get(position);

        // Country code "tr" hides both price and loyalty layout. Countries that CountryUtils
        // reports as non-DACH show them with getName as the title, and every other country shows
        // them with getProductName.
        if(PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr"))
        {
            holder.layoutLoyalty.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvTitle.setText(recommendedModel.getName());

        }else if(CountryUtils.isNonDachCountry(mContext)){
            holder.layoutLoyalty.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(recommendedModel.getName());

        }
        else {
            holder.layoutLoyalty.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(recommendedModel.getProductName());
        }


        // The same flag also hides the more-info button further down, whatever isplp says.
        if (PreferenceUtil.isFeatureEnabled(mContext, "12")){
            holder.recommendedText.setVisibility(View.GONE);
        }else {
            holder.recommendedText.setVisibility(View.VISIBLE);
        }

        trade_partner_sellingtype = PreferenceUtil.getTradePartnerSellingType(mContext);
        // Both stay "0" whenever a branch shows the not-found banner, so the row then shows the
        // formatted value of zero cents and "0" points.
        String priceInCents="0", loyalityPoints="0";


        String tradePartnerTypePref = PreferenceUtil.getSellingPackagingTypes(mContext);
        // The selling-packaging preference picks the price source. BOTH tries two sources in a
        // country-dependent order, ONLYDU and ONLYCU each use one source, NONE always shows the
        // banner, and any other value uses a single source chosen by country. A price of 0,
        // including one zeroed by checkProductAvailability, counts as not sellable. Example: BOTH
        // in country "pt" with CU 0 and DU 250 falls through to DU, giving priceInCents "250" and
        // the DU loyalty points.
        if (tradePartnerTypePref.equals("BOTH")) {

            //Portugal(pt) and France(fr) sell C/U products first and fall back to D/U products
            if(PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("pt")||PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("fr")){
                if(recommendedModel.getCuPriceInCents() != 0) {
                    priceInCents = String.valueOf(recommendedModel.getCuPriceInCents());
                    loyalityPoints = String.valueOf(recommendedModel.getCuLoyaltyPoints());
                    hideProductNotFoundBanner(holder);
                }else if(recommendedModel.getDuPriceInCents() != 0) {
                    priceInCents = String.valueOf(recommendedModel.getDuPriceInCents());
                    loyalityPoints = String.valueOf(recommendedModel.getDuLoyaltyPoints());
                    hideProductNotFoundBanner(holder);
                }else {
                    showProductNotFoundBanner(holder);
                }
            } else {

                //Selling D/U products as priority and if it does not contains du product, then we will selling C/U products
                if (recommendedModel.getDuPriceInCents() != 0) {
                    priceInCents = String.valueOf(recommendedModel.getDuPriceInCents());
                    loyalityPoints = String.valueOf(recommendedModel.getDuLoyaltyPoints());
                    hideProductNotFoundBanner(holder);
                }else if (recommendedModel.getCuPriceInCents() != 0) {
                    priceInCents = String.valueOf(recommendedModel.getCuPriceInCents());
                    loyalityPoints = String.valueOf(recommendedModel.getCuLoyaltyPoints());
                    hideProductNotFoundBanner(holder);
                } else {
                    showProductNotFoundBanner(holder);
                }
            }
        } else if (tradePartnerTypePref.equals("ONLYDU")) {
            if (recommendedModel.getDuPriceInCents() != 0) {
                priceInCents = String.valueOf(recommendedModel.getDuPriceInCents());
                loyalityPoints = String.valueOf(recommendedModel.getDuLoyaltyPoints());
                hideProductNotFoundBanner(holder);
            } else {
                showProductNotFoundBanner(holder);
            }

        } else if (tradePartnerTypePref.equals("ONLYCU")) {
            // ONLYCU also requires the CU availability flag to be set and the product not to be
            // DU-only; if any of the three checks fails, the banner is shown.
            if ((recommendedModel.getCuPriceInCents() != 0) && recommendedModel.isCuAvailable() && !recommendedModel.isDuOnlyProduct()){
                priceInCents = String.valueOf(recommendedModel.getCuPriceInCents());
                loyalityPoints = String.valueOf(recommendedModel.getCuLoyaltyPoints());
                hideProductNotFoundBanner(holder);
            } else {
                showProductNotFoundBanner(holder);
            }


        }else if(tradePartnerTypePref.equalsIgnoreCase("NONE")){
            // Compared ignoring case, unlike the other preference values; the price stays at zero.
            showProductNotFoundBanner(holder);
        }
        else {

            // For any unrecognised preference value, "pt" and "fr" use only the CU price and every
            // other country uses only the DU price, with no second source to fall back on.
            if(PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("pt")||PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("fr")){
                if(recommendedModel.getCuPriceInCents() != 0) {
                    priceInCents = String.valueOf(recommendedModel.getCuPriceInCents());
                    loyalityPoints = String.valueOf(recommendedModel.getCuLoyaltyPoints());
                    hideProductNotFoundBanner(holder);
                }
                else {
                    showProductNotFoundBanner(holder);
                }
            } else {

                if (recommendedModel.getDuPriceInCents() != 0) {
                    priceInCents = String.valueOf(recommendedModel.getDuPriceInCents());
                    loyalityPoints = String.valueOf(recommendedModel.getDuLoyaltyPoints());
                    hideProductNotFoundBanner(holder);
                } else {
                    showProductNotFoundBanner(holder);
                }
            }

        }

        // Parses the chosen cents string back to an int and formats it with the stored language
        // and country.
        String formattedPrice= AppUtils.getFormattedPrice(Integer.parseInt(priceInCents), PreferenceUtil.getLanguagesPref(mContext), PreferenceUtil.getCountryCode(mContext));
        holder.tvPrice.setText(formattedPrice);
        holder.loyaltyPoints.setText(loyalityPoints);

        if (isplp && !PreferenceUtil.isFeatureEnabled(mContext, "12")) {
            holder.btn_more_info.setVisibility(View.VISIBLE);
        } else {
            holder.btn_more_info.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so a recycled holder reports the model it
        // shows now, not the one it showed before.
        holder.btn_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when the adapter's context is neither DashboardActivity nor PLPActivity;
                // taps are then ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onClickRecommendedProductListenerSifu(recommendedModel);
                }
            }
        });

        // Glide ties the request to the image view, so loading into a recycled holder replaces the
        // earlier row's image request.
        Glide.with(mContext).load(recommendedModel.getPackshotUrl())
                .into(holder.imageRecipe);

        holder.lytRecommended.setOnClickListener(view-> {

            if (mItemClickListener != null) {
                mItemClickListener.onClickRecommendedProductListenerSifu(recommendedModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendedList.size();

    }

    private RecommendedProductClickListenerSifu mItemClickListener;

    public RecommendedProductsAdapter(Context context, List<RecommendedSifuModel> recommendedList, boolean isPlp) {
        this.recommendedList = recommendedList;
        this.mContext = context;
        this.isplp =isPlp;

        // Only these two activities are wired as listeners; any other context leaves
        // mItemClickListener null.
        if(mContext instanceof DashboardActivity){
            mItemClickListener = (DashboardActivity) mContext;
        }
        else if (mContext instanceof PLPActivity){
            mItemClickListener = (PLPActivity)mContext;
        }

    }

    class RecommendedViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView imageRecipe;
        TextView loyaltyPoints;
        TextView tvPrice;
        LinearLayout lytRecommended;
        TextView recommendedText;
        Button btn_more_info;
        RelativeLayout layout_loyalty_points;
        /**
         * layoutLoyalty is toggled by country in onBindViewHolder, while layout_loyalty_points is
         * toggled by the not-found banner helpers.
         */
        RelativeLayout layoutLoyalty;
        RelativeLayout lyt_product_notfound;

        RecommendedViewHolder(View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_reorderMrp);
            layoutLoyalty =  itemView.findViewById(R.id.layout_loyalty);
            layout_loyalty_points =  itemView.findViewById(R.id.layout_loyalty_points);
			lyt_product_notfound =  itemView.findViewById(R.id.lyt_product_notfound);
            tvTitle =  itemView.findViewById(R.id.tv_recommended);
            loyaltyPoints =  itemView.findViewById(R.id.loyaltypoints);
            imageRecipe = itemView.findViewById(R.id.img_recommended);
            lytRecommended = itemView.findViewById(R.id.lyt_recomended);
            recommendedText = itemView.findViewById(R.id.recomend_text);
            btn_more_info=itemView.findViewById(R.id.btn_more_info);
        }
    }

    /**
     * hideProductNotFoundBanner reverses both visibility changes, so every pricing branch calls
     * one of the two helpers to reset a recycled row.
     */
    private void showProductNotFoundBanner(RecommendedViewHolder holder){
        holder.lyt_product_notfound.setVisibility(View.VISIBLE);
        holder.layout_loyalty_points.setVisibility(View.GONE);
    }

    private void hideProductNotFoundBanner(RecommendedViewHolder holder){
        holder.lyt_product_notfound.setVisibility(View.GONE);
        holder.layout_loyalty_points.setVisibility(View.VISIBLE);
    }

    /*_______checks the availability of products and zeroes the prices of unavailable ones______*/
    private void checkProductAvailability(List<RecommendedSifuModel> recommendedList) {
        // The TypeToken keeps the List<String> element type so Gson can parse the stored JSON
        // array of codes.
        Type listType = new TypeToken<List<String>>(){}.getType();
        List<String> unavailableCodeList = new Gson().fromJson(PreferenceUtil.getUnavailableProductList(mContext), listType);

        for (RecommendedSifuModel recommendedModel : recommendedList){
            // A product-number match zeroes both prices; otherwise a CU EAN match zeroes only the
            // CU price. The DU EAN check runs separately, so a list holding both EANs zeroes both
            // prices. Example: codes ["X"] with a CU EAN of "X" leaves the DU price unchanged, so
            // ONLYDU still shows a price. If the stored JSON parses to null, no price is touched.
            if (unavailableCodeList !=null && unavailableCodeList.contains(recommendedModel.getProductNumbers())){
                recommendedModel.setCuPriceInCents(0);
                recommendedModel.setDuPriceInCents(0);
            }else if(unavailableCodeList !=null && unavailableCodeList.contains(recommendedModel.getCuEanCode())){
                recommendedModel.setCuPriceInCents(0);
            }
            if (unavailableCodeList !=null && unavailableCodeList.contains(recommendedModel.getDuEanCode())){
                recommendedModel.setDuPriceInCents(0);
            }
        }
    }

}
