/*
 * Binds each CustomPromotionPojo of a list to one row inflated from item_promotion, with its title
 * as text and its image loaded by Glide. The adapter keeps the list object it is given and reads
 * its size on each getItemCount call, so later changes to that list show only after the usual
 * notify calls.
 */
package com.raldeto.webshop.promotionsPoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;

import java.util.List;

/**
 * Rows of the promotions list: the article's image and its title.
 */
public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder> {

    private final Context mContext;
    private final List<CustomPromotionPojo> promotionList;

    public PromotionsAdapter(Context context, List<CustomPromotionPojo> promotionList) {
        this.mContext = context;
        this.promotionList = promotionList;
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false);
        return new PromotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
        CustomPromotionPojo promotion = promotionList.get(position);
        holder.title.setText(promotion.getPromotionTitle());
        // The placeholder shows while the image loads; both views are set on every bind, so a
        // recycled row keeps nothing of its earlier item.
        Glide.with(mContext).load(promotion.getPromotionImage()).placeholder(R.drawable.placeholder_image).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return promotionList.size();
    }

    static class PromotionViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        PromotionViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on every bind.
            image = itemView.findViewById(R.id.promotion_image);
            title = itemView.findViewById(R.id.promotion_title);
        }
    }
}
