/*
 * Builds rows of trade partner names for a list-style view and hands the tapped TradePartner
 * object, not its position, to the OnListClickListener given at construction. Each call to getView
 * inflates a new row, and only the name text view responds to taps.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.raldeto.webshop.R;

import java.util.List;

public class TradePartnerBuilderAdapter extends BaseAdapter {
private List<TradePartner> tradeparterList;
private Context mContext;
private TextView trade_partner_name;
private OnListClickListener mListner;
/**
 * The inflater belongs to this adapter instance.
 */
private LayoutInflater inflater=null;


    public TradePartnerBuilderAdapter(List<TradePartner> tradeparterList, Context mContext, OnListClickListener listener) {
        this.tradeparterList = tradeparterList;
        this.mContext = mContext;
        this.mListner = listener;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     }

    public interface OnListClickListener
    {
        public void onItemClick(TradePartner data);
     }

    @Override
    public int getCount() {
        return tradeparterList.size();
     }

     @Override
    public Object getItem(int position) {
        return tradeparterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // With no braces, the null check covers only the inflater reassignment. The inflate below
        // runs on every call, so a supplied convertView is never reused.
        if (convertView == null)
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          View rowView = inflater.inflate(R.layout.layout_tradepartner_item, null);

            TextView name = (TextView) rowView.findViewById(R.id.trade_partner_name);
            name.setText(tradeparterList.get(position).getName());
            // Captured as final so the click handler sends the partner this row was built for.
            final TradePartner clickData = tradeparterList.get(position);

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListner.onItemClick(clickData);
                 }
            });


            return rowView;

     }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }

}
