/*
 * Lists business types as tappable rows and ticks the one matching the user's current type. Each
 * bind compares the row's name with userBTypeName and sets the checkmark and text color.
 * Non-matching rows get both reset, so a recycled view loses an old highlight. A tap passes the
 * row's position to the BusinessSelected listener, which must be set beforehand.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.models.BusinessList;

import java.util.ArrayList;
import java.util.List;

public class BusinessSelectionAdapter extends RecyclerView.Adapter<BusinessSelectionAdapter.ViewHolder> {

    private List<BusinessList> listBusinessType;
    private Context mContext;
    private BusinessSelected businessSelected;
    private ArrayList<String> businessNameList;
    private String userBTypeName;

    /**
     * The list reference is stored, not copied. Changes to it need a notify call on this adapter.
     * The row named userBTypeName (the user's current type, may be null) is ticked.
     */
    public BusinessSelectionAdapter(Context context, List<BusinessList> mlist, String userBTypeName) {
        mContext = context;
        listBusinessType = mlist;
        this.userBTypeName = userBTypeName;
    }

    @Override
    public BusinessSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Rows reuse the item_country layout, and the holder looks up its trade partner view ids.
        View countryItem = inflater.inflate(R.layout.item_country, parent, false);

        ViewHolder countryViewHolder = new ViewHolder(countryItem);
        return countryViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // get the business type at the required position.
        BusinessList country = listBusinessType.get(position);
        // Rows with an empty name show blank text and no checkmark.
        if (!TextUtils.isEmpty(country.getBusinessName())) {
            holder.mTvtrade.setText(country.getBusinessName());

            // Matching ignores case, so a user type "cafe" ticks a row named "Cafe"; an empty or
            // null userBTypeName ticks nothing.
            if (!TextUtils.isEmpty(userBTypeName) && userBTypeName.equalsIgnoreCase(country.getBusinessName())) {

                holder.mCheckBox.setVisibility(View.VISIBLE);

                holder.mTvtrade.setTextColor(Color.parseColor("#FA5A00"));

            } else {
                holder.mCheckBox.setVisibility(View.GONE);
                // The colors saved in the holder undo a highlight left from an earlier bind of
                // this view.
                holder.mTvtrade.setTextColor(holder.mDefaultTextColors);
            }
        } else {
            holder.mTvtrade.setText("");
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mTvtrade.setTextColor(holder.mDefaultTextColors);
        }

        holder.mLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener gets the position captured at bind time, not the item; if no
                // listener was set, this throws NullPointerException.
                businessSelected.onCountrySelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBusinessType.size();
    }


    // interface notified when a business type is selected.

    public interface BusinessSelected {
        void onCountrySelected(int iposition);
    }

    /*
    * setBusinessSelectedListner
    * registers the listener for the BusinessSelected interface.*/
    public void setBusinessSelectedListner(BusinessSelected businessSelectedListner) {
        this.businessSelected = businessSelectedListner;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvtrade;
        RelativeLayout mLayout;
        ImageView mCheckBox;
        ColorStateList mDefaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvtrade = itemView.findViewById(R.id.tv_recycler_tradepartner);
            // Read before any bind changes the color, so it keeps the layout's original colors for
            // later resets.
            mDefaultTextColors = mTvtrade.getTextColors();
            mCheckBox = itemView.findViewById(R.id.cb_recycler_tradepartner);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.layout_recycler_tradepartner);

        }
    }
}
