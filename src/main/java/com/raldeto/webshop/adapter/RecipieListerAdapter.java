/*
 * Shows a mixed recipe list in a RecyclerView. Each element of the shared list is a recipe, a
 * trade-partner banner or a load-more marker, and getItemViewType picks the row kind from the
 * element's class. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * recipe and banner rows, while load-more rows are shown as inflated. Recipe rows open the recipe
 * detail screen and toggle the favourite state through the admin-panel API; on success they update
 * the model's flag and refresh the whole list. Banner rows send analytics on tap, then open a
 * product, category or product-list screen chosen by the banner type.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.activity.RecipeDetailActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.BannerModel;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.models.LoadMoreModal;
import com.raldeto.webshop.models.RecipeFavouriteResponseModel;
import com.raldeto.webshop.models.RecipieModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class RecipieListerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct from each other.
     */
    private final int RECIPE = 1, BANNER = 2, LOADMORE = 3;
    /**
     * Analytics tracker taken from the application object in the constructor and used only by
     * banner taps.
     */
    private Tracker mTracker;
    Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear after a notify call;
     * elements may be of any class, and the row kind is read from each element's type.
     */
    ArrayList<Object> recipeList;
    /**
     * Stored category list read once in the constructor; a category banner tap searches it by
     * name.
     */
    private List<KeywordsModel.CategoriesBean> categoryData;
    private BannerModel mBannerModel;

    /**
     * Set only when the adapter is built with a DashboardActivity; with any other context it stays
     * null.
     */
    private CategoryInterface categoryInterface;

    @Override
    public int getItemCount() {
        return recipeList.size();
    }

    /**
     * The context's application context must be a CommerceApplication, because the tracker is read
     * through that cast. Banner and category data are read from preferences once here, so this
     * adapter instance keeps the values it loaded at construction.
     */
    public RecipieListerAdapter(Context context, ArrayList<Object> models) {
        mContext = context;
        recipeList = models;
        if (context instanceof DashboardActivity) {
            categoryInterface = (DashboardActivity) context;
        }
        mBannerModel = PreferenceUtil.getTradePartnerBanner(mContext);
        categoryData = PreferenceUtil.getCategoryData(mContext);
        mTracker = ((CommerceApplication) context.getApplicationContext()).getDefaultTracker();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Any unknown view type falls back to the recipe row layout, matching the recipe fallback
        // in getItemViewType.
        switch (viewType) {
            case RECIPE:
                view = inflater.inflate(R.layout.item_recipies, parent, false);
                viewHolder = new RecipieListerAdapter.RecipieListViewHolder(view);
                break;
            case BANNER:
                view = inflater.inflate(R.layout.item_recipe_banner, parent, false);
                viewHolder = new RecipeBannerViewHolder(view);
                break;
            case LOADMORE:
                view = inflater.inflate(R.layout.item_progressbar, parent, false);
                viewHolder = new RecipieListerAdapter.ProgressViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_recipies, parent, false);
                viewHolder = new RecipieListerAdapter.RecipieListViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Only recipe and banner rows are bound; load-more rows take no data and keep the progress
     * layout as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == RECIPE) {
            bindRecipieData((RecipieListViewHolder) holder, position);
        } else if (holder.getItemViewType() == BANNER)
            bindRecipeBannerData((RecipeBannerViewHolder) holder, position);
    }

    /**
     * Fills a recipe row and wires its three tap targets, but only when the element is a recipe
     * model. Of the two favourite icons exactly one is made visible, chosen from the model's flag.
     */
    private void bindRecipieData(final RecipieListViewHolder holder, final int position) {
        if (recipeList.get(position) instanceof RecipieModel.Recipe.RecipieModelData) {
            final RecipieModel.Recipe.RecipieModelData modelData = ((RecipieModel.Recipe.RecipieModelData) recipeList.get(position));
            holder.recipe_name.setText(modelData.title);

            Glide.with(mContext)
                    .load(modelData.bannerImageUrl)
                    .thumbnail(0.5f)
                    .into(holder.iv_recipe);
            // The tap passes the adapter position, recipe code, favourite flag and recipe id to
            // RecipeDetailActivity under fixed bundle keys.
            holder.lyt_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RecipeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("recipe_position", position);
                    bundle.putString("recipe_code", modelData.recipeCode);
                    bundle.putString("favourite_flag", modelData.favoriteFlag);
                    bundle.putString("recipe_id", modelData.recipeId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent, bundle);
                }
            });
            // The flag is a string: "1" shows the filled icon, and any other value, such as "0",
            // shows the empty one. It must not be null, since equals is called on it.
            if (modelData.favoriteFlag.equals("1")) {
                holder.fav_unliked.setVisibility(View.GONE);
                holder.fav_liked.setVisibility(View.VISIBLE);
            } else {
                holder.fav_liked.setVisibility(View.GONE);
                holder.fav_unliked.setVisibility(View.VISIBLE);
            }
            // Tapping the filled icon asks the server to remove this recipe from favourites.
            holder.fav_liked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With an empty stored user id, no request is sent and the tutorial screen
                    // opens instead.
                    if (!PreferenceUtil.getUserId(mContext).isEmpty()) {
                        new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
                            @Override
                            public void onDataSuccess(Object object) {
                                RecipeFavouriteResponseModel responseModel = (RecipeFavouriteResponseModel) object;
                                // Only a non-null response whose data field is true changes the
                                // row; a failure is ignored and the icons stay as they were.
                                if (responseModel != null && responseModel.data) {
                                    holder.fav_liked.setVisibility(View.GONE);
                                    holder.fav_unliked.setVisibility(View.VISIBLE);
                                    // The flag is flipped so the model matches the icons at the
                                    // next bind: "1" becomes "0", "0" becomes "1", and any other
                                    // value becomes "0". notifyDataSetChanged then rebinds every
                                    // visible row.
                                    if (modelData.favoriteFlag.equals("0")) {
                                        modelData.favoriteFlag = "1";
                                    } else {
                                        modelData.favoriteFlag = "0";
                                    }

                                    notifyDataSetChanged();
                                    // The event label joins title and recipe code with " ; ", for
                                    // example "Pasta ; R12".
                                    AnalyticsEvent.trackGoogleAnalyticsEvents(mContext, "Recipe", "Recipe unfavorited", modelData.title + " ; " + modelData.recipeCode);
                                }
                            }

                            @Override
                            public void onDataFailure(String errorMessage) {

                            }
                        }).makeasunfavoriterecipe(mContext, modelData.recipeCode);
                    } else {
                        mContext.startActivity(new Intent(mContext, FirstTutorialActivity.class));
                    }
                }
            });

            // Mirrors the handler above. With a stored user id it asks the server to add the
            // favourite, and on a true response it shows the filled icon, flips the flag,
            // refreshes the list and logs a favorited event.
            holder.fav_unliked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PreferenceUtil.getUserId(mContext).isEmpty()) {

                        new AdminPanelApiInterface(mContext, new AppDataClientAdminPanel.OnDataReceived() {
                            @Override
                            public void onDataSuccess(Object object) {
                                RecipeFavouriteResponseModel responseModel = (RecipeFavouriteResponseModel) object;
                                if (responseModel != null && responseModel.data) {
                                    holder.fav_unliked.setVisibility(View.GONE);
                                    holder.fav_liked.setVisibility(View.VISIBLE);
                                    if (modelData.favoriteFlag.equals("0")) {
                                        modelData.favoriteFlag = "1";
                                    } else {
                                        modelData.favoriteFlag = "0";
                                    }
                                    notifyDataSetChanged();
                                    AnalyticsEvent.trackGoogleAnalyticsEvents(mContext, "Recipe", "Recipe favorited", modelData.title + " ; " + modelData.recipeCode);
                                }
                            }

                            @Override
                            public void onDataFailure(String errorMessage) {

                            }
                        }).makeasfavoriterecipe(mContext, modelData.recipeCode);

                    } else {
                        mContext.startActivity(new Intent(mContext, FirstTutorialActivity.class));
                    }
                }
            });


        }
    }

    //banner bind
    private void bindRecipeBannerData(final RecipeBannerViewHolder holder, final int position) {
        // Binds a banner row only when the element is non-null and a trade-partner banner; the
        // image and title come from that banner.
        if (recipeList.get(position) != null)
            if (recipeList.get(position) instanceof BannerModel.TradePartnerBanner) {
                BannerModel.TradePartnerBanner bannerModel = (BannerModel.TradePartnerBanner) recipeList.get(position);

                // For the "fr" country code (any case), the hot-deal label is hidden.
                if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("fr")) {
                    holder.hot_deal_label.setVisibility(View.GONE);
                }

                if (bannerModel != null) {
                    if (bannerModel != null) {

                        Glide.with(mContext)
                                .load(bannerModel.getBannerImage())
                                .thumbnail(0.5f)
                                .into(holder.iv_banner);

                        holder.bannerText.setText(bannerModel.getTitle());
                    }

                }
                // Each tap first reports the click to Firebase, to the app's tracking call and to
                // the Analytics tracker, then navigates by banner type. A type other than product,
                // category or sub_category only sends the analytics, and the type must not be
                // null.
                holder.shopNowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Category", "Banner click");
                        bundle.putString("Action", "Placement of clicked banner - Chef Rewards");
                        bundle.putString("Events", "Other");
                        //sendanalytics
                        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, mContext, "Banner click", "Placement of clicked banner - Chef Rewards", "", "Other", "");
                        ProductUtils.sendSaveTrakingInfo("Other", "Banner click", "Placement of clicked banner - ", "", mContext);

                        // The custom dimension at index AppConstants.USER_ID carries the stored
                        // user id with the hit.
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Banner click")
                                .setAction("Placement of clicked banner - Chef Rewards")
                                .setLabel("Banner Clicked").setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(mContext))
                                .build());


                        // Type matching ignores case, so "Product" and "PRODUCT" both count as a
                        // product banner.
                        if (bannerModel.getBannerType().equalsIgnoreCase("product")) {
                            // A product banner reopens DashboardActivity with the article number
                            // under key_product_code and the action pdp_launch.
                            Intent intent = new Intent(mContext, DashboardActivity.class);
                            if (!PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("nl") && !PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("fr")) {
                                intent.putExtra("key_product_code", bannerModel.getArticle_number());
                            } else {

                                intent.putExtra("key_product_code", bannerModel.getArticle_number());
                            }
                            intent.setAction("pdp_launch");
                            mContext.startActivity(intent);
                        } else if (bannerModel.getBannerType().equalsIgnoreCase("category")) {
                            // For a category banner, the first stored category whose name equals
                            // the banner's category name (ignoring case) is copied into a new bean
                            // and sent to DashboardActivity with prev_activity 6. With no match or
                            // an empty list, nothing opens.
                            if (!categoryData.isEmpty()) {
                                for (int i = 0; i < categoryData.size(); i++) {
                                    if (categoryData.get(i).getName().equalsIgnoreCase(bannerModel.getCategory_name())) {
                                        KeywordsModel.CategoriesBean categoryBean = new KeywordsModel.CategoriesBean();
                                        categoryBean.setName(categoryData.get(i).getName());
                                        // The parent-prefixed name is filled from the matched
                                        // category's own slugified name.
                                        categoryBean.setParentPrefixedSlugifiedName(categoryData.get(i).getSlugifiedName());
                                        categoryBean.setSlugifiedName(categoryData.get(i).getSlugifiedName());
                                        categoryBean.setParentSlugifiedFacetName(categoryData.get(i).getParentSlugifiedFacetName());
                                        categoryBean.setChildren(categoryData.get(i).getChildren());
                                        Intent intent = new Intent(mContext, DashboardActivity.class);
                                        intent.putExtra("prev_activity", 6);
                                        intent.putExtra("CATEGORY", categoryBean);
                                        mContext.startActivity(intent);
                                        break;
                                    }
                                }

                            }
                        } else if (bannerModel.getBannerType().equalsIgnoreCase("sub_category")) {
                            Bundle bundle1 = new Bundle();
                            // Builds the facet filter from four banner fields. For example, facet
                            // "cat", slug "meat", sub-facet "sub" and name "meat-beef" give
                            // "%5Bcat~meat+%5Bsub~meat-beef%5D%5D".
                            String subCategoryId = "%5B" + bannerModel.getCategory_slugified_facet_name() +
                                    "~" + bannerModel.getCategorySlug() +
                                    "+%5B" + bannerModel.getSubcategory_slugified_facet_name() +
                                    "~" + bannerModel.getSubcategory_parent_prefixed_slugified_name() + "%5D%5D";
                            bundle1.putSerializable("SUB_CATEGORY_ID", subCategoryId);
                            // The category slug goes in as both id and name, and the sub-category
                            // slug as the sub-category name.
                            bundle1.putSerializable("CATEGORY_ID", bannerModel.getCategorySlug());
                            bundle1.putSerializable("CATEGORY_NAME", bannerModel.getCategorySlug());
                            bundle1.putSerializable("SUB_CATEGORY_NAME", bannerModel.getSubcategorySlug());


                            Intent intent = new Intent(mContext, PLPActivity.class);
                            intent.putExtras(bundle1);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
    }


    @Override
    public int getItemViewType(int position) {
        // The element's class picks the row kind. Any other object, null included, is treated as a
        // recipe row, and bindRecipieData then leaves that row unfilled.
        if (recipeList.get(position) instanceof RecipieModel.Recipe.RecipieModelData) {
            return RECIPE;
        } else if (recipeList.get(position) instanceof BannerModel.TradePartnerBanner) {
            return BANNER;
        } else if (recipeList.get(position) instanceof LoadMoreModal) {
            return LOADMORE;
        } else
            return RECIPE;
    }

    /**
     * Holds the recipe row's image, title, clickable container and the paired liked and unliked
     * icons, looked up once per inflated view.
     */
    public class RecipieListViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_recipe, fav_unliked, fav_liked;
        TextView recipe_name;
        RelativeLayout lyt_item;

        public RecipieListViewHolder(View itemView) {
            super(itemView);
            iv_recipe = (ImageView) itemView.findViewById(R.id.iv_recipe);
            fav_unliked = (ImageView) itemView.findViewById(R.id.fav_unliked);
            fav_liked = (ImageView) itemView.findViewById(R.id.fav_liked);
            recipe_name = (TextView) itemView.findViewById(R.id.recipe_name);
            lyt_item = (RelativeLayout) itemView.findViewById(R.id.lyt_item);
        }
    }

    /**
     * Static because it uses no adapter state; the adapter never changes its progress bar or text.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        TextView loadMore;
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar);
            loadMore = itemView.findViewById(R.id.loadMore);
        }
    }

    /**
     * The bind code uses hot_deal_label to hide the hot-deal label, and shopNowButton carries the
     * banner's navigation tap.
     */
    public class RecipeBannerViewHolder extends RecyclerView.ViewHolder {
        TextViewCommon shopNowButton;
        RelativeLayout rlv_banner;
        ImageView iv_banner;
        TextViewCommon bannerText;

        private TextViewCommon mBannerText, hot_deal_label;


        public RecipeBannerViewHolder(View itemView) {
            super(itemView);
            rlv_banner = itemView.findViewById(R.id.rlv_banner);
            iv_banner = (ImageView) itemView.findViewById(R.id.iv_banner_recipes);
            bannerText = (TextViewCommon) itemView.findViewById(R.id.bannerText);
            shopNowButton = (TextViewCommon) itemView.findViewById(R.id.shopNowButton);
            mBannerText = (TextViewCommon) itemView.findViewById(R.id.hot_deal_label);
            hot_deal_label = (TextViewCommon) itemView.findViewById(R.id.hot_deal_label);

        }
    }

    /**
     * Callback a hosting DashboardActivity implements to open a category page; the constructor
     * keeps the host only when it is one.
     */
    public interface CategoryInterface {
        public void launchCategoryPage(KeywordsModel.CategoriesBean categoryBean);


    }

}
