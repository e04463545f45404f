/*
 * Shows recommended products as rows with name, image, formatted price and loyalty points. Which
 * parts show, and the currency prefix, depend on the stored country code and a stored feature
 * flag. A tap on either the name or the whole row hands the product to the hosting
 * DashboardActivity through RecommendedProductClickListener. With any other host, taps do nothing.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.models.RecommendedModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.RecommendedViewHolder> {

    /**
     * Held by reference; the row count is always its size.
     */
    List<RecommendedModel.RecommendedData> data;
    Context mContext;
    /**
     * Set only when the context is a DashboardActivity, otherwise null, which both click handlers
     * check before calling it.
     */
    RecommendedProductClickListener mItemClickListener;

    public RecommendedAdapter(Context mcntx, List<RecommendedModel.RecommendedData> data) {

        this.mContext = mcntx;
        this.data = data;
        if (mcntx instanceof DashboardActivity) {
            mItemClickListener = (DashboardActivity) mcntx;
        }

    }

    @NonNull
    @Override
    public RecommendedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommended, parent, false);
        return new RecommendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecommendedAdapter.RecommendedViewHolder holder, final int position) {

        final RecommendedModel.RecommendedData recommendedData = data.get(position);
        // Both visibilities are set on every bind, so a recycled row never keeps an earlier state.
        // "tr" (any case) hides loyalty and price, and any other code shows them.
        if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
            holder.layout_loyalty.setVisibility(View.GONE);
            holder.tv_recommendedMrp.setVisibility(View.GONE);

        } else {
            holder.layout_loyalty.setVisibility(View.VISIBLE);
            holder.tv_recommendedMrp.setVisibility(View.VISIBLE);

        }
        //Hide for recommended prod
        if (PreferenceUtil.isFeatureEnabled(mContext, "12")) {
            holder.recomend_text.setVisibility(View.GONE);
        } else {
            holder.recomend_text.setVisibility(View.VISIBLE);
        }

        // For "ch" (any case) the literal "CHF " prefix is used; other countries use the unit
        // string resource.
        if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("ch")) {
            holder.unit.setText("CHF ");
        } else {
            holder.unit.setText(mContext.getString(R.string.unit));
        }
        holder.tv_recommended.setText(recommendedData.getProductName());
        // The price must be a whole-number string, because Integer.parseInt throws
        // NumberFormatException on anything else, such as "12.50". The parsed number is then
        // formatted with the stored language and country.
        String productPriceString = AppUtils.getFormattedPrice(Integer.parseInt(recommendedData.getProductPrice()), PreferenceUtil.getLanguagesPref(mContext), PreferenceUtil.getCountryCode(mContext));
        holder.tv_recommendedMrp.setText(productPriceString);
        holder.loyaltypoints.setText(recommendedData.getLoyalty_points());

        // The name and the full row both report the same product, so a tap anywhere on the row has
        // one effect.
        holder.tv_recommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("testing-recom", "onclick");
                if (mItemClickListener != null) {
                    mItemClickListener.onClickRecommendedProductListener(recommendedData);
                }
            }
        });

        holder.fullView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onClickRecommendedProductListener(recommendedData);
                }
            }
        });
        // The image is bound last, and a half-size thumbnail is shown while the full image loads.
        Glide.with(mContext)
                .load(recommendedData.getProductImageUrl())
                .thumbnail(0.5f)
                .into(holder.img_recommended);
    }

    /**
     * Reports one row for each item in the list.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * View lookups are done once per inflated row; tv_recommendedMrp is bound to the view id
     * tv_reorderMrp.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder {
        TextView tv_recommended;
        TextView tv_recommendedMrp;
        ImageView img_recommended;
        TextView unit, loyaltypoints;
        RelativeLayout layout_loyalty;
        TextView recomend_text;
        RelativeLayout fullView;

        public RecommendedViewHolder(@NonNull View itemView) {
            super(itemView);
            fullView = itemView.findViewById(R.id.recommendedProdRelView);
            img_recommended = itemView.findViewById(R.id.img_recommended);
            layout_loyalty = itemView.findViewById(R.id.layout_loyalty);
            tv_recommended = itemView.findViewById(R.id.tv_recommended);
            tv_recommendedMrp = itemView.findViewById(R.id.tv_reorderMrp);
            unit = itemView.findViewById(R.id.unit);
            loyaltypoints = itemView.findViewById(R.id.loyaltypoints);
            recomend_text = itemView.findViewById(R.id.recomend_text);
        }
    }

    /**
     * DashboardActivity implements this, and the constructor detects it by type; the method
     * receives the tapped product's model.
     */
    public interface RecommendedProductClickListener {
        public void onClickRecommendedProductListener(RecommendedModel.RecommendedData data);

    }

}
