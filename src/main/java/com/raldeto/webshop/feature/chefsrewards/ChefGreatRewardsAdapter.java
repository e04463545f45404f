/*
 * Shows loyalty reward products in a RecyclerView, one row per LoyaltyProduct, using the
 * item_chefs_rewards_catalog layout. Each bind loads the product image with Glide and fills the
 * points text. It also hides tViewAllRewards, hides the border on the last row, and makes the row
 * open LoyaltyDetailActivity with the product as an extra. RewardsHolder, declared here, caches
 * each row's views and is also used by ChefRewardsExploreCatalogAdapter.
 */
package com.raldeto.webshop.feature.chefsrewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.LoyaltyDetailActivity;
import com.raldeto.webshop.models.LoyaltyProduct;

import java.util.List;

public class ChefGreatRewardsAdapter extends RecyclerView.Adapter<ChefGreatRewardsAdapter.RewardsHolder> {

    /**
     * The list is stored by reference, not copied. getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    private List<LoyaltyProduct> listLoyaltyProduct;
    private Context context;

    public ChefGreatRewardsAdapter(Context context, List<LoyaltyProduct> listLoyaltyProduct) {
        this.context = context;
        this.listLoyaltyProduct = listLoyaltyProduct;
    }

    @NonNull
    @Override
    public RewardsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the XML layout params but leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chefs_rewards_catalog, parent, false);
        RewardsHolder holder = new RewardsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardsHolder holder, final int position) {
        final LoyaltyProduct loyaltyProduct = listLoyaltyProduct.get(position);
        // A null entry returns before any view is touched, so the holder keeps whatever its
        // recycled view last showed.
        if (loyaltyProduct == null)
            return;

        // Image and points are set only when non-empty. An empty value clears the recycled
        // holder's previous image or text.
        if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl())) {
            Glide.with(context).load(loyaltyProduct.getPackshotUrl()).into(holder.imgProduct);
        } else {
            Glide.with(context).clear(holder.imgProduct);
        }
        if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
            holder.tProductPoint.setText(loyaltyProduct.getCuLoyaltyPoints());
        } else {
            holder.tProductPoint.setText("");
        }

        holder.layoutRewardsParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoyaltyDetailActivity.class);
                // putExtra accepts the product only through its Serializable or Parcelable
                // overloads, so LoyaltyProduct must implement one of them.
                intent.putExtra("Loyalty Rewards", loyaltyProduct);
                context.startActivity(intent);
            }
        });

        // The holder may be recycled from ChefRewardsExploreCatalogAdapter's layout use, so the
        // label is set GONE on every bind rather than relying on the XML default.
        holder.tViewAllRewards.setVisibility(View.GONE);
        // The border is hidden on the last row and shown on every other row.
        if (position == listLoyaltyProduct.size() - 1) {
            holder.viewBorder.setVisibility(View.GONE);
        } else {
            holder.viewBorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listLoyaltyProduct.size();
    }

    public static class RewardsHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutRewardsParent;
        public ImageView imgProduct;
        public TextView tProductPoint;
        private View viewBorder;
        public TextView tViewAllRewards;

        /**
         * Views are looked up once per holder instead of on every bind. viewBorder is private, so
         * the enclosing adapter can reach it but ChefRewardsExploreCatalogAdapter, another
         * top-level class, cannot.
         */
        public RewardsHolder(View itemView) {
            super(itemView);
            layoutRewardsParent = (LinearLayout) itemView.findViewById(R.id.layout_item_chefs_r_parent);
            imgProduct = (ImageView) itemView.findViewById(R.id.iv_item_chefs_r);
            tProductPoint = itemView.findViewById(R.id.t_item_chefs_r_points_value);
            viewBorder = itemView.findViewById(R.id.view_item_chefs_r_border);

            tViewAllRewards = itemView.findViewById(R.id.t_item_chefs_r_load_more);
        }
    }
}
