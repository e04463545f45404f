/*
 * Binds loyalty rewards to RecyclerView rows and lets the user pick one as their loyalty goal.
 * Each bind chooses the shown name by country and loads the packshot with Picasso. It also reads
 * the stored goal from PreferenceUtil to show either the goal label or the set-goal button.
 * Tapping set-goal sends analytics and, for a logged-in user, calls the goal service; its success
 * callback stores the new goal id and asks the hosting RewardListerActivity to refresh, so
 * mContext must be that activity. Tapping a row opens LoyaltyDetailActivity with the product.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.LoyaltyDetailActivity;
import com.raldeto.webshop.activity.RewardListerActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.List;

public class AllRewardsListAdapter extends RecyclerView.Adapter<AllRewardsListAdapter.RewardsViewHolder> {
    private List<LoyaltyProduct> rewards_List;
    private Context mContext;
    private RewardsListener mRewardsListener;
    private Tracker mTracker;
    private LoadMoreItems onLoadMoreListener;
    /**
     * Re-read from preferences on every bind, so a goal saved by a successful service call appears
     * once the list is rebound.
     */
    private String goalProductNumber = null;

    //Constructor
    public AllRewardsListAdapter(Context mContext, List<LoyaltyProduct> rewards_List) {
        this.rewards_List = rewards_List;
        this.mContext = mContext;
        // The application object must be a CommerceApplication, or this cast throws
        // ClassCastException when the adapter is built.
        mTracker = ((CommerceApplication) mContext.getApplicationContext()).getDefaultTracker();
    }

    @Override
    public RewardsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.allrewards_items_list, viewGroup, false);
        RewardsViewHolder rewardsViewHolder = new RewardsViewHolder(view);

        return rewardsViewHolder;
    }

    @Override
    public void onBindViewHolder(RewardsViewHolder holder, final int position) {
        final LoyaltyProduct iRewards = rewards_List.get(position);
        // Non-DACH countries and "tr" (any case) show getName(), and others show getProductName().
        // An empty name clears the recycled row's previous text.
        if (CountryUtils.isNonDachCountry(mContext) || PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
            if (!TextUtils.isEmpty(iRewards.getName()))
                holder.rewardItemName.setText(iRewards.getName());
            else
                holder.rewardItemName.setText("");
        } else {
            if (!TextUtils.isEmpty(iRewards.getProductName()))
                holder.rewardItemName.setText(iRewards.getProductName());
            else
                holder.rewardItemName.setText("");
        }
        holder.rewardItem_Loyality_points.setText(iRewards.getCuLoyaltyPoints());
        // The placeholder drawable stays in the image view until the packshot loads, which also
        // covers a recycled row that still shows an earlier image.
        Picasso.with(mContext).
                load(iRewards.getPackshotUrl()).
                placeholder(R.drawable.placeholder_image)
                .into(holder.itemImage);
        String productNumber;
        goalProductNumber = PreferenceUtil.getUserLoyaltyProduct(mContext);
        // A row counts as the goal when the stored value equals either its product number or its
        // code, since the success callback stores the product number for DACH countries and the
        // code otherwise. For example, a stored "123" and a row with product number "123" shows
        // the goal label and hides set-goal; a null stored value marks no row.
        if (goalProductNumber != null && (goalProductNumber.equals(iRewards.getProductNumber()) || goalProductNumber.equals(iRewards.getCode()))) {
            holder.reward_goal_lable.setVisibility(View.VISIBLE);
            holder.tSetGoal.setVisibility(View.GONE);
        } else {
            holder.reward_goal_lable.setVisibility(View.GONE);
            holder.tSetGoal.setVisibility(View.VISIBLE);
        }
        // The tag prefers the code and falls back to the product number when the code is empty;
        // with name "Mug", an empty code and product number "42" it becomes "Mug;42", the label
        // sent to Google Analytics on click.
        productNumber = TextUtils.isEmpty(iRewards.getCode()) ? iRewards.getProductNumber() : iRewards.getCode();
        holder.tSetGoal.setTag(iRewards.getName() + ";" + productNumber);

        holder.tSetGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored user id counts as logged in; otherwise the tutorial screen
                // opens and no goal is tracked or set.
                if(!(PreferenceUtil.getUserId(mContext).isEmpty())){
                    Bundle bundle = new Bundle();
                    bundle.putString("Category","Set-up Loyalty Goal");
                    bundle.putString("Action","Loyalty");
                    bundle.putString("Label",iRewards.getProductNumber());
                    bundle.putString("Events","Other");
                    FirebaseAnalyticsClass.setFirebaseAnalytics(bundle,mContext,"Set-up Loyalty Goal", "Loyalty", iRewards.getProductNumber(), "Other", "");

                    String trackingInfo = (String) v.getTag();
                    AnalyticsEvent.trackGoogleAnalyticsEvents(mContext, "Loyalty", "Loyalty goal set", trackingInfo);
                    ProductUtils.sendSaveTrakingInfo("Other",
                            "Set-up Loyalty Goal", "Loyalty", iRewards.getProductNumber(), mContext);
                    initiateServiceForSetGoal(iRewards);
                }else{
                    Intent i = new Intent(mContext, FirstTutorialActivity.class);
                    mContext.startActivity(i);
                }

            }
        });

        holder.parent_Relative_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, LoyaltyDetailActivity.class);
                // putExtra takes the product object directly, so LoyaltyProduct has to be
                // Parcelable or Serializable for this call to compile.
                i.putExtra("Loyalty Rewards", iRewards);
                mContext.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        return rewards_List.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused as the row is recycled.
     */
    public static class RewardsViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        private TextView rewardItemName, rewardItem_Loyality_points,tSetGoal;
        private ImageView itemImage;
        private TextView reward_goal_lable;
        private RelativeLayout parent_Relative_Layout;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public RewardsViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            rewardItemName = (TextView) itemView.findViewById(R.id.productName);
            rewardItem_Loyality_points = (TextView) itemView.findViewById(R.id.loyalty_points_count);
            tSetGoal = (TextView) itemView.findViewById(R.id.t_set_goal);
            itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            reward_goal_lable = itemView.findViewById(R.id.reward_goal_lable);
            parent_Relative_Layout = itemView.findViewById(R.id.parentLayout);
        }
    }

    /**
     * Sets the product click listener.
     *
     * @param rewardsListener the listener to register
     */
    public void setOnProductClickListner(RewardsListener rewardsListener) {
        this.mRewardsListener = rewardsListener;
    }

    public interface RewardsListener {
        void onLayoutClick(int j);
    }

    public void setOnLoadMoreListener(LoadMoreItems onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface LoadMoreItems {
        void onLoadMore();
    }


    /**
     * initiateServiceForSetGoal calls the service that stores the given product as the user's loyalty goal
     *
     * @param product the product to set as goal
     */
    private void initiateServiceForSetGoal(LoyaltyProduct product) {
        // Nothing is sent unless a non-empty user token exists and the product has a product
        // number or a code.
        String userToken = PreferenceUtil.getSifuToken(mContext);
        if (userToken != null && !TextUtils.isEmpty(userToken) && (!TextUtils.isEmpty(product.getProductNumber()) || (!TextUtils.isEmpty(product.getCode())))) {
            SifuApiInterface mLoyaltyBySiteApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                @Override
                public void onDataSuccess(Object object) {
                    // On success the goal id is stored as the product number in DACH countries and
                    // as the code elsewhere, the same two fields the bind-time match checks.
                    if (CountryUtils.isDACHCountry(mContext)) {
                        PreferenceUtil.setUserLoyaltyProduct(mContext, product.getProductNumber());
                    } else {
                        PreferenceUtil.setUserLoyaltyProduct(mContext, product.getCode());
                    }
                    // After successful click on the button the data which is already there will be refresh
                    ((RewardListerActivity) mContext).updateList();
                    ((RewardListerActivity) mContext).sendGoogleAnalytics();
                    // Besides the event sent on click, the same Firebase event is sent again once
                    // the service confirms the goal.
                    Bundle bundle = new Bundle();
                    bundle.putString("Category","Set-up Loyalty Goal");
                    bundle.putString("Action","Loyalty");
                    bundle.putString("Label",product.getProductNumber());
                    bundle.putString("Events","Other");
                    FirebaseAnalyticsClass.setFirebaseAnalytics(bundle,mContext,"Set-up Loyalty Goal", "Loyalty", product.getProductNumber(), "Other", "");

                }

                @Override
                public void onDataFailure(String json) {

                }
            });
            // The request goes out only when a site code is stored; without one the method ends
            // with nothing sent.
            if (mContext != null && !TextUtils.isEmpty(PreferenceUtil.getSiteCode(mContext))) {
                String productId;
                // The id sent follows the same country rule as the shown name: the code for
                // non-DACH countries and "tr", the product number otherwise.
                if (CountryUtils.isNonDachCountry(mContext) || PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                    productId = product.getCode();
                } else {
                    productId = product.getProductNumber();
                }
                mLoyaltyBySiteApiInterface.setLoyaltyProductAsGoal(userToken, PreferenceUtil.getSiteCode(mContext), productId);
            }
        }
    }
}
