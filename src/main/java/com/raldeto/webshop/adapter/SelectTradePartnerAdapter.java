/*
 * Lists trade partners by name and marks the one whose id matches the static
 * AppConstants.SelectedTradePartnerId with a check icon and orange text. A tap passes the row
 * position to the listener registered through setTradePartnerListener. The adapter never changes
 * the selected id itself, so the caller must update it and refresh the list for the highlight to
 * move.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;

import java.util.List;

public class SelectTradePartnerAdapter extends RecyclerView.Adapter<SelectTradePartnerAdapter.ViewHolder> {

    Context mContext;
    List<TradePartner> tradePartnerList;

    public SelectTradePartnerAdapter(List<TradePartner> tradePartnerList, Context mContext) {
        this.mContext = mContext;
        this.tradePartnerList = tradePartnerList;
        }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradePartner data = tradePartnerList.get(position);
        holder.mTvTrade.setText(data.getName());

        // Both branches set visibility and text color, so a recycled row never keeps an earlier
        // row's highlight.
        if (AppConstants.SelectedTradePartnerId == data.getId()) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mTvTrade.setTextColor(Color.parseColor("#FA5A00"));
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mTvTrade.setTextColor(holder.mDefaultTextColors);
        }
        // Called without a null check, so setTradePartnerListener must run before the first tap.
        // The position is the one captured at bind time.
        holder.mLayout.setOnClickListener(v ->{
            tradePartnerSelected.onTradePartnerSelected(position);
        } );
    }

    @Override
    public int getItemCount() {
        return tradePartnerList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTrade;
        ImageView mCheckBox;
        RelativeLayout mLayout;
        ColorStateList mDefaultTextColors;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTrade = itemView.findViewById(R.id.tv_recycler_tradepartner);
            // Read before any highlight is applied, so rows that are not selected can get back the
            // layout's original text colors.
            mDefaultTextColors = mTvTrade.getTextColors();
            mCheckBox = itemView.findViewById(R.id.cb_recycler_tradepartner);
            mLayout = itemView.findViewById(R.id.layout_recycler_tradepartner);
        }
    }
    private onTradePartnerSelected tradePartnerSelected;
    public void setTradePartnerListener(onTradePartnerSelected listener) {
        this.tradePartnerSelected = listener;
    }
    public interface onTradePartnerSelected {
        void onTradePartnerSelected(int position);
    }
}
