/*
 * Shows a list of city names and marks the one equal to the preselected name with a visible check
 * image and orange text. Taps are reported back by adapter position through the CityNameSelected
 * callback. The adapter never changes selectedCityName after construction, so any change in
 * highlighting after a tap is up to the caller.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;

import java.util.List;

public class CitySelectionAdapter extends RecyclerView.Adapter<CitySelectionAdapter.ViewHolder> {

    private Context mContext;
    private List<String> cityList;
    private CityNameSelected cityNameSelected;
    private String selectedCityName;

    public CitySelectionAdapter(Context context, List<String> cityList, String cityName) {
        this.mContext = context;
        this.cityList = cityList;
        this.selectedCityName = cityName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_country, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String cityName = cityList.get(position);
        holder.mTvtrade.setText(cityName);

        // The match is exact and case-sensitive, and a null or empty preselection leaves every row
        // unmarked. Both branches set colour and visibility, so a reused holder does not keep a
        // previous row's marking.
        if (!TextUtils.isEmpty(selectedCityName) && selectedCityName.equals(cityName)) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mTvtrade.setTextColor(Color.parseColor("#FA5A00"));
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mTvtrade.setTextColor(Color.parseColor("#000000"));
        }
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's position at tap time rather than the one it
                // was bound with. The listener must be set through setBusinessSelectedListner
                // first; otherwise this call throws NullPointerException.
                cityNameSelected.onCityNameSelected(holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return cityList != null && cityList.size() > 0 ? cityList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvtrade;
        public ImageView mCheckBox;
        public RelativeLayout mLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvtrade = itemView.findViewById(R.id.tv_recycler_tradepartner);
            mCheckBox = itemView.findViewById(R.id.cb_recycler_tradepartner);
            mLayout = itemView.findViewById(R.id.layout_recycler_tradepartner);
        }
    }

    public void setBusinessSelectedListner(CitySelectionAdapter.CityNameSelected myInterface) {
        this.cityNameSelected = myInterface;
    }

    public interface CityNameSelected {
        void onCityNameSelected(int position);
    }
}
