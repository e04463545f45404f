/*
 * Shows one product thumbnail per order entry in a RecyclerView, loading each entry's thumbnail
 * URL with Glide. Rows have no click handling and only display images.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.data.OrderEntry;
import com.raldeto.webshop.utils.LogUtil;

import java.util.List;

public class HorizontalOrderImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int mRowIndex = -1;
    private List<OrderEntry> mOrderEntryList;
    private Context mContext;

    public HorizontalOrderImageAdapter(Context context, List<OrderEntry> orderEntryList) {
        this.mOrderEntryList = orderEntryList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_image_item_order_detail_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Logs the size of the whole list on every bind, not the position being bound.
        LogUtil.d("HorizontalImageAdapter", "onBindViewHolder::" + mOrderEntryList.size());
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        // Every entry must have a product; Glide loads a half-size thumbnail first, then the full
        // image.
        Glide.with(mContext)
                .load(mOrderEntryList.get(position).getProduct().getImageThumbnailUrl())
                .thumbnail(0.5f)
                .into(itemViewHolder.imageViewProductOrdered);
    }

    @Override
    public int getItemCount() {
        return mOrderEntryList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewProductOrdered;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageViewProductOrdered = (ImageView) itemView.findViewById(R.id.horizontal_item_product_item);
        }
    }
}
