/*
 * Binds a list of loyalty products into rows that each show a packshot image and the product's
 * loyalty points. Tapping a row opens LoyaltyDetailActivity, with the product put into the intent
 * under the key "Loyalty Rewards". The list is kept by reference, so the row count and contents
 * follow the caller's list.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.LoyaltyDetailActivity;
import com.raldeto.webshop.models.LoyaltyProduct;

import java.util.List;

public class HomeRewardsAdapter extends RecyclerView.Adapter<HomeRewardsAdapter.HomeRewardsViewHolder> {

    private List<LoyaltyProduct> homeRewardsList;
    private Context context;

    public HomeRewardsAdapter(Context mcontext, List<LoyaltyProduct> homeRewardsList) {

        this.context = mcontext;
        this.homeRewardsList = homeRewardsList;
    }

    @Override
    public HomeRewardsAdapter.HomeRewardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot set to false so RecyclerView attaches it itself,
        // while the parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rewards, parent, false);
        return new HomeRewardsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeRewardsAdapter.HomeRewardsViewHolder holder, final int position) {

        final LoyaltyProduct home_product = homeRewardsList.get(position);

        // Glide first shows a version at half the target size, then replaces it with the full
        // image.
        Glide.with(context)
                .load(home_product.getPackshotUrl())
                .thumbnail(0.5f)
                .into(holder.home_reward_image);

        holder.home_reward_val.setText(String.valueOf(home_product.getCuLoyaltyPoints()));

        holder.lyt_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The product is looked up again by the position captured at bind time, so the tap
                // opens whatever item sits at that position in the list.
                LoyaltyProduct loyaltyProductDetail = homeRewardsList.get(position);

                Intent intent = new Intent(context, LoyaltyDetailActivity.class);
                // putExtra accepts the product object only because LoyaltyProduct is Parcelable or
                // Serializable; any code reading the extra must use this exact key string.
                intent.putExtra("Loyalty Rewards", loyaltyProductDetail);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeRewardsList.size();
    }

    public class HomeRewardsViewHolder extends RecyclerView.ViewHolder {

        ImageView home_reward_image;
        TextView home_reward_val;
        LinearLayout lyt_main;

        public HomeRewardsViewHolder(View itemView) {
            super(itemView);

            home_reward_image = (ImageView) itemView.findViewById(R.id.home_reward_image);
            home_reward_val = (TextView) itemView.findViewById(R.id.home_reward_val);
            lyt_main = (LinearLayout) itemView.findViewById(R.id.lyt_main);
        }
    }
}
