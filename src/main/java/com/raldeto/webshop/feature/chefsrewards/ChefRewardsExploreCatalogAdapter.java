/*
 * Shows loyalty reward products with ChefGreatRewardsAdapter.RewardsHolder and the same item
 * layout. The image, points and row click that opens LoyaltyDetailActivity bind as in that
 * adapter, but each row is forced to 100 dp wide. When an IDashboardChefRewardsFragmentView was
 * supplied, tViewAllRewards appears on the last row only. Tapping it disables it and, if the
 * context is a DashboardActivity, calls navigateToRewardsLoyalty. updateRewardsAdapter appends
 * products and rebinds the whole list.
 */
package com.raldeto.webshop.feature.chefsrewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.LoyaltyDetailActivity;
import com.raldeto.webshop.feature.dashboardchef.IDashboardChefRewardsFragmentView;
import com.raldeto.webshop.models.LoyaltyProduct;

import java.util.List;

public class ChefRewardsExploreCatalogAdapter extends RecyclerView.Adapter<ChefGreatRewardsAdapter.RewardsHolder> {

    private List<LoyaltyProduct> listLoyaltyProduct;
    /**
     * May be null. When it is null, the view-all label is never shown and its click does nothing.
     */
    private IDashboardChefRewardsFragmentView iDashboardChefFragView;
    private Context context;
    private int currentRewardsPageSize = 0;

    public ChefRewardsExploreCatalogAdapter(Context context, IDashboardChefRewardsFragmentView iDashboardChefFragView, List<LoyaltyProduct> listLoyaltyProduct) {
        this.context = context;
        this.iDashboardChefFragView = iDashboardChefFragView;
        // The list reference is kept, not copied. updateRewardsAdapter adds into this same list,
        // so it must be mutable and non-null.
        this.listLoyaltyProduct = listLoyaltyProduct;
    }

    @NonNull
    @Override
    public ChefGreatRewardsAdapter.RewardsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chefs_rewards_catalog, parent, false);
        ChefGreatRewardsAdapter.RewardsHolder holder = new ChefGreatRewardsAdapter.RewardsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ChefGreatRewardsAdapter.RewardsHolder holder, final int position) {
        final LoyaltyProduct loyaltyProduct = listLoyaltyProduct.get(position);
        if (loyaltyProduct == null)
            return;

        if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl())){
            Glide.with(context).load(loyaltyProduct.getPackshotUrl()).into(holder.imgProduct);
        } else {
            Glide.with(context).clear(holder.imgProduct);
        }
        if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())){
            holder.tProductPoint.setText(loyaltyProduct.getCuLoyaltyPoints());
        } else {
            holder.tProductPoint.setText("");
        }
        ViewGroup.LayoutParams params = holder.layoutRewardsParent.getLayoutParams();
        // applyDimension converts 100 dp to pixels using the display density; for example, 100 dp
        // at density 2.0 gives 200 px. The int cast truncates any fraction.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        // The width is written on every bind because the params belong to the recycled view.
        // Inflating with a parent ensures the params object exists.
        params.width = width;
        holder.layoutRewardsParent.setLayoutParams(params);
        holder.layoutRewardsParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoyaltyDetailActivity.class);
                intent.putExtra("Loyalty Rewards", loyaltyProduct);
                context.startActivity(intent);
            }
        });

        // With five products, only position 4 shows the label. Every other position sets it GONE,
        // so a recycled holder does not keep it visible.
        if (iDashboardChefFragView != null && position == listLoyaltyProduct.size() - 1){
            holder.tViewAllRewards.setVisibility(View.VISIBLE);
            // Re-enabling here undoes the setEnabled(false) from an earlier tap when the holder is
            // bound again.
            holder.tViewAllRewards.setEnabled(true);
        }
        else{
            holder.tViewAllRewards.setVisibility(View.GONE);
        }

        holder.tViewAllRewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDashboardChefFragView != null){
                    // Disabling the label before navigating stops a second tap from calling
                    // navigateToRewardsLoyalty again while this row stays bound.
                    holder.tViewAllRewards.setEnabled(false);
                    // Navigation happens only when the context is a DashboardActivity. Otherwise
                    // the label stays disabled until the row is rebound.
                    if (context != null && context instanceof DashboardActivity)
                        ((DashboardActivity)context).navigateToRewardsLoyalty();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listLoyaltyProduct.size();
    }

    public void updateRewardsAdapter(List<LoyaltyProduct> listLoyaltyProduct){
        // New products are appended in order after the current ones. For example, 10 existing plus
        // 5 new gives 15 rows, and the label moves to the new last row.
        for (LoyaltyProduct loyaltyProduct : listLoyaltyProduct){
            this.listLoyaltyProduct.add(loyaltyProduct);
        }
        // notifyDataSetChanged rebinds every row, not just the inserted range, so the old last row
        // is refreshed and hides its label.
        ChefRewardsExploreCatalogAdapter.this.notifyDataSetChanged();
    }
}
