/*
 * Shows a recipe's ingredients as a list of mixed rows, with each RecipePortionModel's getViewType
 * choosing the layout. Type 0 is a section title, type 1 is an ingredient tied to a product with
 * price, loyalty points, image and an expandable detail area, and type 2 is a plain ingredient
 * with only a name and quantity. For product rows, the shown price comes from cent values picked
 * by a packaging type that is derived from the trade-partner selling type. That price is then
 * formatted according to the stored country code. Expanded rows are tracked in a set owned by the
 * adapter, so expansion survives holder recycling. Tapping the detail area or the info button
 * opens ProductDetailActivity with the product number.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.Ingredients;
import com.raldeto.webshop.models.RecipePortionModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

//This class is used to display the Ingredients product portion view.

public class IngredientPortionNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions in this list are used both for binding and for getItemViewType, so each entry's
     * view type must be 0, 1 or 2.
     */
    private ArrayList<RecipePortionModel> recipePortionModelArrayList;
    private Context mContext;
    /**
     * Overwritten from preferences on each product-row bind, just before the packaging type is
     * derived.
     */
    private String trade_partner_sellingtype;
    /**
     * Holds the models whose detail area is open. Membership depends on RecipePortionModel's
     * equals and hashCode.
     */
    private final Set<RecipePortionModel> expandedModels = new HashSet<>();
    /**
     * Feature "12" is read once in the constructor. A later change to that feature only applies to
     * a new adapter.
     */
    private boolean isPersonalizesPricing = false;

    public IngredientPortionNewAdapter(ArrayList<RecipePortionModel> recipePortionModelArrayList, Context recipeDetailActivity) {
        this.recipePortionModelArrayList = recipePortionModelArrayList;
        this.mContext = recipeDetailActivity;
        isPersonalizesPricing = PreferenceUtil.isFeatureEnabled(mContext, "12");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type numbers here must match the cases in onBindViewHolder, because that method
        // casts the holder by the same number.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_ingredients_recipe_detail_portion_recycler, parent, false);
            return new TitleViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recipe_detail_ingredients_unilever_product, parent, false);
            return new UnileverViewHolder(view);
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recipe_detail_ingredients_non_unilever_product, parent, false);
            return new NonUnileverViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderMain, int position) {
        final RecipePortionModel recipePortionModel = recipePortionModelArrayList.get(position);
        // Switches on the same type used to create the holder, so each cast below matches the
        // holder class made for it.
        switch (getItemViewType(position)) {
            case 0: {
                ((TitleViewHolder) holderMain).itemName.setText(recipePortionModel.getTitle());
                break;
            }

            case 1: {
                final UnileverViewHolder holder = (UnileverViewHolder) holderMain;
                if (recipePortionModel.getObject() instanceof Ingredients) {
                    Ingredients ingredients = (Ingredients) recipePortionModel.getObject();
                    // In country "tr" with personalized pricing on, the loyalty block, price and
                    // recommended price are all hidden. Otherwise all three are shown again, which
                    // resets any recycled state.
                    if (isPersonalizesPricing && PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                        holder.layoutLoyalty.setVisibility(View.GONE);
                        holder.productPrice.setVisibility(View.GONE);
                        holder.tvRecommendedPrice.setVisibility(View.GONE);
                    } else {
                        holder.layoutLoyalty.setVisibility(View.VISIBLE);
                        holder.productPrice.setVisibility(View.VISIBLE);
                        holder.tvRecommendedPrice.setVisibility(View.VISIBLE);
                    }
                    String productPrice = "";
                    String productLoyalPoints = "";
                    String productPackagingType = "";
                    // With no product attached, the rest of the row is left unbound.
                    if (ingredients.getProduct() != null) {
                        String str = "";
                        try {
                            trade_partner_sellingtype = PreferenceUtil.getTradePartnerSellingType(mContext);
                            // The packaging type decides which cent price and loyalty points to
                            // use. The strings compared below are its possible results: BOTH,
                            // ONLYDU, NONE, or anything else.
                            productPackagingType = AppUtils.getPackagingType(trade_partner_sellingtype, ingredients.getProduct().getDefaultPackagingType());
                            if (productPackagingType.equalsIgnoreCase("BOTH")) {
                                // A Cu price text of exactly "0" counts as missing, so the Du
                                // values are used instead.
                                if (!ingredients.getProduct().getCuPriceInCents().equalsIgnoreCase("0")) {
                                    productPrice = String.valueOf(ingredients.getProduct().getCuPriceInCents());
                                    productLoyalPoints = String.valueOf(ingredients.getProduct().getCuLoyaltyPoints());
                                } else {
                                    productPrice = String.valueOf(ingredients.getProduct().getDuPriceInCents());
                                    productLoyalPoints = String.valueOf(ingredients.getProduct().getDuLoyaltyPoints());
                                }
                                ((UnileverViewHolder) holderMain).hideProductNotFoundBanner();
                            } else if (productPackagingType.equalsIgnoreCase("ONLYDU")) {
                                productPrice = String.valueOf(ingredients.getProduct().getDuPriceInCents());
                                productLoyalPoints = String.valueOf(ingredients.getProduct().getDuLoyaltyPoints());
                                ((UnileverViewHolder) holderMain).hideProductNotFoundBanner();
                            } else if (productPackagingType.equalsIgnoreCase("NONE")) {
                                ((UnileverViewHolder) holderMain).showProductNotFoundBanner();
                            } else {
                                if (!ingredients.getProduct().getCuPriceInCents().equalsIgnoreCase("0")) {
                                    productPrice = ingredients.getProduct().getCuPriceInCents();
                                    productLoyalPoints = String.valueOf(ingredients.getProduct().getCuLoyaltyPoints());
                                    ((UnileverViewHolder) holderMain).hideProductNotFoundBanner();
                                } else {
                                    productPrice = String.valueOf(ingredients.getProduct().getDuPriceInCents());
                                    productLoyalPoints = String.valueOf(ingredients.getProduct().getDuLoyaltyPoints());
                                    ((UnileverViewHolder) holderMain).hideProductNotFoundBanner();
                                }
                            }
                            String str_Price_RecommendedRetailPrice = productPrice;
                            // Converts cents to units after turning commas into dots. For example,
                            // "1299" becomes 12.99 and "12,5" becomes 0.125, printed as "0.13".
                            // Because the default locale is used, the separator may come out as a
                            // comma. For NONE the price is "", so Double.valueOf throws, and str
                            // stays "".
                            str = String.format("%.2f", (Double.valueOf(str_Price_RecommendedRetailPrice.replace(",", ".")) / 100.0));
                            // Swaps the text of the price_dot resource for the price_comma
                            // resource in the formatted amount.
                            str = str.replace(mContext.getString(R.string.price_dot), mContext.getString(R.string.price_comma));
                        } catch (NumberFormatException ex) {
                            // the price text stays empty when the price can't be parsed
                        }

                        // Set even for NONE, where it writes an empty string.
                        holder.tvLoyaltyPoint.setText(productLoyalPoints + "");
                        if (!productPackagingType.equalsIgnoreCase("NONE")) {
                            // Each country code gets a currency style: "ch" prefixes "CHF " (for
                            // example "CHF 12.99"), "tr" appends the lira sign, "za" uses the
                            // locale's full currency format, and every other code prefixes the
                            // euro sign.
                            if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("ch")) {
                                holder.productPrice.setText("CHF " + str + "");
                            } else if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                                holder.productPrice.setText(str + " \u20BA");
                            } else if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("za")) {
                                // This branch formats the raw cent text again with the currency
                                // format instead of reusing str, so the price_dot to price_comma
                                // swap does not apply here.
                                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale(PreferenceUtil.getLanguagesPref(mContext), PreferenceUtil.getCountryCode(mContext).toUpperCase()));
                                String formatPrice = "";
                                try {
                                    formatPrice = decimalFormat.format(Double.valueOf(productPrice.replace(",", ".")) / 100.0);
                                } catch (NumberFormatException ex) {
                                    // the price text stays empty when the price can't be parsed
                                }
                                holder.productPrice.setText(formatPrice);
                            } else {
                                holder.productPrice.setText("\u20AC " + str + "");
                            }
                        } else {
                            holder.productPrice.setText("");
                        }

                        // Glide loads the packshot URL into the image view asynchronously.
                        Glide.with(mContext).load(ingredients.getProduct().getPackshotUrl()).into(holder.productImage);
                        holder.nonUnileverIngredientName.setText(ingredients.getProduct().getName());
                        String portionSize = ingredients.getQuantity();
                        // A quantity of "0" hides the quantity text instead of showing "0" with a
                        // unit.
                        if (!portionSize.equalsIgnoreCase("0")) {
                            holder.nonUnileverIngredientUnit.setText(portionSize + " " + ingredients.getUnit());
                        } else {
                            holder.nonUnileverIngredientUnit.setText("");
                        }
                        // Re-reads feature "12" from preferences on each bind, rather than using
                        // the flag cached in the constructor.
                        if (PreferenceUtil.isFeatureEnabled(mContext, "12") && PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr"))
                            holder.tvRecommendedPrice.setVisibility(View.GONE);
                        else
                            holder.tvRecommendedPrice.setVisibility(View.VISIBLE);
                        // Each row keeps its own state and starts collapsed. Tapping the header
                        // toggles the expanded section and swaps the arrow to match the new state.
                        boolean expanded = expandedModels.contains(recipePortionModel);
                        // Restores the arrow and detail area from the set on every bind, because a
                        // recycled holder still shows the previous row's expansion.
                        holder.ivExpand.setImageResource(expanded ? R.drawable.ic_up_arrow : R.drawable.ic_down_arrow);
                        holder.expandedLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
                        // The toggle changes the set and the views directly without notifying the
                        // adapter, so only this row redraws.
                        holder.recipe_product_header.setOnClickListener(view -> {
                            if (expandedModels.contains(recipePortionModel)) {
                                holder.ivExpand.setImageResource(R.drawable.ic_down_arrow);
                                holder.expandedLayout.setVisibility(View.GONE);
                                expandedModels.remove(recipePortionModel);
                            } else {
                                holder.ivExpand.setImageResource(R.drawable.ic_up_arrow);
                                holder.expandedLayout.setVisibility(View.VISIBLE);
                                expandedModels.add(recipePortionModel);
                            }
                        });
                        // The value is captured as final so the two launch listeners below can use
                        // it.
                        final String productNumber;
                        if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("nl") || PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("fr")) {
                            productNumber = ingredients.getProduct().getProductNumber();
                        } else {
                            productNumber = ingredients.getProduct().getProductNumber();
                        }
                        // The detail area and the more-info button both open the product detail
                        // screen for the same product number.
                        holder.expandedLayout.setOnClickListener(view -> AppUtils.launchActivity(mContext, productNumber, ProductDetailActivity.class));
                        holder.btnMoreInfo.setOnClickListener(view -> AppUtils.launchActivity(mContext, productNumber, ProductDetailActivity.class));
                    }
                }

                break;
            }

            case 2: {
                NonUnileverViewHolder holder = (NonUnileverViewHolder) holderMain;
                if (recipePortionModel.getObject() instanceof Ingredients) {
                    Ingredients ingredients = (Ingredients) recipePortionModel.getObject();
                    // Plain rows show the ingredient's own name, not a product name.
                    holder.nonUnileverIngredientName.setText(ingredients.getIngredientName());
                    String portionSize = ingredients.getQuantity();
                    if (!portionSize.equalsIgnoreCase("0")) {
                        holder.nonUnileverIngredientUnit.setText(portionSize + " " + ingredients.getUnit());
                    } else {
                        holder.nonUnileverIngredientUnit.setText("");
                    }
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return recipePortionModelArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the model, so the list content alone decides which holder each
        // position gets.
        return recipePortionModelArrayList.get(position).getViewType();
    }


    /**
     * The header view is cast to TextViewCommonMedium, so the layout must declare it as that type
     * or the constructor throws ClassCastException.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        RelativeLayout ingredients_container;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = (TextViewCommonMedium) itemView.findViewById(R.id.tv_recipe_steps_header);
            ingredients_container = itemView.findViewById(R.id.ingredients_container);
        }
    }

    static class NonUnileverViewHolder extends RecyclerView.ViewHolder {
        TextView nonUnileverIngredientName;
        TextView nonUnileverIngredientUnit;
        View dividerView;

        public NonUnileverViewHolder(@NonNull View itemView) {
            super(itemView);
            nonUnileverIngredientName = itemView.findViewById(R.id.tv_non_unilever_products);
            nonUnileverIngredientUnit = itemView.findViewById(R.id.tv_non_unilever_portion_value);
            dividerView = itemView.findViewById(R.id.divider_view);
        }
    }

    /**
     * Holds the views of the product row, including the expandable detail area, the not-found
     * banner and the price and loyalty views.
     */
    static class UnileverViewHolder extends RecyclerView.ViewHolder {
        TextView nonUnileverIngredientName;
        TextView nonUnileverIngredientUnit;
        TextView tvLoyaltyPoint;
        ImageView ivExpand;
        RelativeLayout expandedLayout;
        RelativeLayout lyt_product_notfound;
        ImageView productImage;
        Button btnMoreInfo;
        View dividerView;
        RelativeLayout layoutLoyalty;
        RelativeLayout layout_loyalty_points;
        TextView productPrice;
        TextView tvRecommendedPrice;
        RelativeLayout recipe_product_header;

        public UnileverViewHolder(@NonNull View itemView) {
            super(itemView);
            nonUnileverIngredientName = itemView.findViewById(R.id.tv_unilever_products);
            nonUnileverIngredientUnit = itemView.findViewById(R.id.tv_unilever_portion_value);
            tvLoyaltyPoint = itemView.findViewById(R.id.tv_loyalty_point);
            ivExpand = itemView.findViewById(R.id.drop_down);
            expandedLayout = itemView.findViewById(R.id.recipe_product_expanded);
            lyt_product_notfound = itemView.findViewById(R.id.lyt_product_notfound);
            productImage = itemView.findViewById(R.id.iv_expanded);
            btnMoreInfo = itemView.findViewById(R.id.btn_more_info);
            dividerView = itemView.findViewById(R.id.divider_view);
            layoutLoyalty = itemView.findViewById(R.id.layout_loyalty);
            layout_loyalty_points = itemView.findViewById(R.id.layout_loyalty_points);
            productPrice = itemView.findViewById(R.id.tv_expanded_price);
            tvRecommendedPrice = itemView.findViewById(R.id.tv_reco_price);
            recipe_product_header = itemView.findViewById(R.id.recipe_product_header);

        }

        /**
         * Shows the not-found banner and hides the loyalty points block. This state is the
         * opposite of hideProductNotFoundBanner, and every packaging branch calls one of the two.
         */
        private void showProductNotFoundBanner() {
            lyt_product_notfound.setVisibility(View.VISIBLE);
            layout_loyalty_points.setVisibility(View.GONE);
        }

        private void hideProductNotFoundBanner() {
            lyt_product_notfound.setVisibility(View.GONE);
            layout_loyalty_points.setVisibility(View.VISIBLE);
        }

    }
}
