/*
 * Renders each recipe step as a numbered header followed by a column of ingredient rows, built at
 * bind time inside the holder's RelativeLayout container. An ingredient whose product flag is
 * "true" gets an expandable product row with price, loyalty points, image and links to
 * ProductDetailActivity. Every other ingredient gets a plain row with its name and quantity. Rows
 * are stacked by giving each one a sequential id from the adapter-wide dynamicViewId counter and
 * laying it out below the previous id. Whether the price and loyalty views show depends on feature
 * "12", which is read once in the constructor and again for each row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.Ingredients;
import com.raldeto.webshop.models.RecipeDetailMainModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;

public class IngredientsPortionRecyclerAdapter extends RecyclerView.Adapter<IngredientsPortionRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<RecipeDetailMainModel.RecipeSteps> mData;
    /**
     * Adapter-wide counter for the ids given to added rows. It starts at 1, rises by one for each
     * row added and is not reset between binds, so ids keep growing as steps are bound.
     */
    private int dynamicViewId = 1;
    /**
     * Set once from feature "12" in the constructor; when true, the loyalty layout, the expanded
     * price and the recommended price of product rows are hidden.
     */
    private boolean isPersonalizesPricing = false;
    /**
     * Reread from preferences for every product row; only its values "BOTH" and "ONLYDU" are
     * compared.
     */
    private String trade_partner_sellingtype;


    public IngredientsPortionRecyclerAdapter(ArrayList<RecipeDetailMainModel.RecipeSteps> items, Context context) {
        mData = items;
        mContext = context;
        isPersonalizesPricing = PreferenceUtil.isFeatureEnabled(context, "12");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       View view = LayoutInflater.from(mContext).inflate(R.layout.item_ingredients_recipe_detail_portion_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        RecipeDetailMainModel.RecipeSteps data = mData.get(position);

        Ingredients[] ingredients = data.getIngredients();
        // Holders are recycled, so rows from the previously bound step are removed before this
        // step's rows are added; without this they would pile up.
        holder.ingredients_container.removeAllViews();
        // Cleared first, so a step with no ingredients shows an empty header; otherwise the header
        // is numbered from 1, e.g. position 0 with title "Sauce" shows "1. Sauce".
        holder.itemName.setText("");
        if (ingredients.length > 0) {
            holder.itemName.setText(position + 1 + ". " + data.getTitle());


            for (int i = 0; i < ingredients.length; i++) {
                View inflatedLayout;
                // An ingredient whose product flag is the string "true" gets the expandable
                // product row; every other ingredient gets the plain row.
                if (ingredients[i].getUnileverProduct().equals("true")) {
                    inflatedLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_recipe_detail_ingredients_unilever_product, null, false);

                    TextView tv_unilever_products = (TextViewCommon) inflatedLayout.findViewById(R.id.tv_unilever_products);
                    TextView tv_unilever_portion_value = (TextViewCommon) inflatedLayout.findViewById(R.id.tv_unilever_portion_value);
                    TextView tv_loyalty_point = (TextViewCommonMedium) inflatedLayout.findViewById(R.id.tv_loyalty_point);

                    ImageView ivDropDown = (ImageView) inflatedLayout.findViewById(R.id.drop_down);
                    RelativeLayout expandedLayout = (RelativeLayout) inflatedLayout.findViewById(R.id.recipe_product_expanded);
                    ImageView ivExpanded = (ImageView) inflatedLayout.findViewById(R.id.iv_expanded);
                    Button btnMoreInfo = inflatedLayout.findViewById(R.id.btn_more_info);
                    View divider_view = inflatedLayout.findViewById(R.id.divider_view);
                    RelativeLayout layout_loyalty = inflatedLayout.findViewById(R.id.layout_loyalty);
                    TextView tv_expanded_price = (TextViewCommonMedium)inflatedLayout.findViewById(R.id.tv_expanded_price);
                    TextView tv_reco_price = inflatedLayout.findViewById(R.id.tv_reco_price);


                    if (isPersonalizesPricing){
                        layout_loyalty.setVisibility(View.GONE);
                        tv_expanded_price.setVisibility(View.GONE);
                        tv_reco_price.setVisibility(View.GONE);
                    }else {
                        layout_loyalty.setVisibility(View.VISIBLE);
                        tv_expanded_price.setVisibility(View.VISIBLE);
                        tv_reco_price.setVisibility(View.VISIBLE);
                    }

                    // The step's last ingredient hides its divider, so none is drawn after the
                    // final row.
                    if (i == ingredients.length - 1){
                        divider_view.setVisibility(View.GONE);
                    }
                    // Only product rows that carry a product are filled and added to the
                    // container; without a product, the inflated row is dropped.
                    if (ingredients[i].getProduct() != null) {

                        // price stays "" if the numeric conversion fails, which leaves only the
                        // currency text in the label, while the points are already set by then.
                        String priceValue = "";
                        String loyaltyPoints = "";
                        String price = "";

                        try {
                            trade_partner_sellingtype = PreferenceUtil.getTradePartnerSellingType(mContext);
                            // For "BOTH", and for any type other than "ONLYDU", the Cu price is
                            // used unless it is "0", and otherwise the Du price; "ONLYDU" always
                            // uses the Du price and points.
                            if (trade_partner_sellingtype.equals("BOTH")) {
                                if (!ingredients[i].getProduct().getCuPriceInCents().equalsIgnoreCase("0")) {
                                    priceValue = String.valueOf(ingredients[i].getProduct().getCuPriceInCents());
                                    loyaltyPoints = String.valueOf(ingredients[i].getProduct().getCuLoyaltyPoints());
                                } else {
                                    priceValue = String.valueOf(ingredients[i].getProduct().getDuPriceInCents());
                                    loyaltyPoints = String.valueOf(ingredients[i].getProduct().getDuLoyaltyPoints());
                                }
                            } else if (trade_partner_sellingtype.equals("ONLYDU")) {
                                priceValue = String.valueOf(ingredients[i].getProduct().getDuPriceInCents());
                                loyaltyPoints = String.valueOf(ingredients[i].getProduct().getDuLoyaltyPoints());
                            } else {
                                if (!ingredients[i].getProduct().getCuPriceInCents().equalsIgnoreCase("0")) {
                                    priceValue = ingredients[i].getProduct().getCuPriceInCents();
                                    loyaltyPoints = String.valueOf(ingredients[i].getProduct().getCuLoyaltyPoints());
                                } else {
                                    priceValue = String.valueOf(ingredients[i].getProduct().getDuPriceInCents());
                                    loyaltyPoints = String.valueOf(ingredients[i].getProduct().getDuLoyaltyPoints());
                                }
                            }
                            // Commas become dots before parsing, then cents become units with two
                            // decimals, so "1250" gives "12.50". String.format uses the default
                            // locale for the separator, and a NumberFormatException is swallowed,
                            // leaving price empty.
                            price = String.format("%.2f", Double.valueOf(priceValue.replace(",", ".")) / 100);
                        } catch (NumberFormatException nfe) {

                        }
                        tv_loyalty_point.setText("" + loyaltyPoints);

                        // The currency text is chosen by country code: "ch" prefixes CHF, "tr"
                        // appends ₺, "za" prefixes R, and any other code prefixes €.
                        if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("ch")) {
                            tv_expanded_price.setText("CHF" + " " + price);
                        } else if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                            tv_expanded_price.setText(price + " " + "₺");
                        } else if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("za")) {
                            tv_expanded_price.setText("R" + " " + price);
                        } else {
                            tv_expanded_price.setText("€" + " " + price);
                        }

                        Glide.with(mContext)
                                .load(ingredients[i].getProduct().getPackshotUrl())
                                .into(ivExpanded);


                        tv_unilever_products.setText(ingredients[i].getProduct().getName());
                        tv_unilever_portion_value.setText(ingredients[i].getQuantity() + " " + ingredients[i].getUnit());

                        // The id set here is what the next row's BELOW rule points at, and the
                        // counter rises only after adding, so the ids stay consecutive.
                        inflatedLayout.setId(dynamicViewId);
                        holder.addNonUnileverView(inflatedLayout, dynamicViewId);
                        dynamicViewId++;

                        // Unlike the constructor flag, this reads feature "12" again at bind time
                        // for the recommended price.
                        if (PreferenceUtil.isFeatureEnabled(mContext, "12")){
                            tv_reco_price.setVisibility(View.GONE);
                        }else {
                            tv_reco_price.setVisibility(View.VISIBLE);
                        }

                        // A tap shows or hides this view's expanded section with the matching
                        // arrow.
                        inflatedLayout.setOnClickListener(v -> {
                            if (expandedLayout.getVisibility() == View.VISIBLE) {
                                ivDropDown.setImageResource(R.drawable.ic_down_arrow);
                                expandedLayout.setVisibility(View.GONE);
                            } else {
                                ivDropDown.setImageResource(R.drawable.ic_up_arrow);
                                expandedLayout.setVisibility(View.VISIBLE);
                            }

                        });

                        // Country codes "nl" and "fr" open the detail screen by product code; all
                        // others open it by product number.
                        String productCode = "";
                        if ((PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("nl")
                                || PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("fr"))) {
                            productCode = ingredients[i].getProduct().getProductCode();
                        } else {
                            productCode = ingredients[i].getProduct().getProductNumber();
                        }
                       // Copied into an effectively final local because the lambdas below capture
                       // it.
                       String finalProductCode = productCode;
                        // The expanded area and the more-info button both open
                        // ProductDetailActivity with the same identifier.
                        expandedLayout.setOnClickListener(v -> AppUtils.launchActivity(mContext, finalProductCode, ProductDetailActivity.class));

                        btnMoreInfo.setOnClickListener(v -> AppUtils.launchActivity(mContext, finalProductCode, ProductDetailActivity.class));
                    }
                } else {
                    // Plain ingredient row: the name, then quantity and unit unless the quantity
                    // is the string "0", in which case the portion text is left as inflated.
                    inflatedLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_recipe_detail_ingredients_non_unilever_product, null, false);

                    TextView tv_non_unilever_products = (TextViewCommon) inflatedLayout.findViewById(R.id.tv_non_unilever_products);
                    TextView tv_non_unilever_portion_value = (TextViewCommon) inflatedLayout.findViewById(R.id.tv_non_unilever_portion_value);

                    tv_non_unilever_products.setText(ingredients[i].getIngredientName());
                    String unileverQuantityValue = ingredients[i].getQuantity();
                    if (!unileverQuantityValue.equalsIgnoreCase("0")) {
                        tv_non_unilever_portion_value.setText(unileverQuantityValue + " " + ingredients[i].getUnit());
                    }
                    View view = inflatedLayout.findViewById(R.id.divider_view);
                    if (i == ingredients.length - 1){
                        view.setVisibility(View.GONE);
                    }

                    // Ids and stacking work as for product rows, so plain and product rows
                    // interleave in ingredient order.
                    inflatedLayout.setId(dynamicViewId);
                    holder.addNonUnileverView(inflatedLayout, dynamicViewId);
                    dynamicViewId++;
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the step header and the RelativeLayout that receives the generated ingredient rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView itemName;
        public RelativeLayout ingredients_container;


        public ViewHolder(View view) {
            super(view);

            itemName = (TextViewCommonMedium) view.findViewById(R.id.tv_recipe_steps_header);
            ingredients_container = (RelativeLayout) view.findViewById(R.id.ingredients_container);


        }

        /**
         * Adds a row with wrap-content size and, for a positive count, a rule to lay it out below
         * the view whose id is count - 1; e.g. count 3 goes below id 2.
         */
        public void addNonUnileverView(View view, int count) {
            RelativeLayout.LayoutParams nonunileverParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (count > 0) {
                nonunileverParams.addRule(RelativeLayout.BELOW, count - 1);
            }
            ingredients_container.addView(view, nonunileverParams);
        }


    }
}
