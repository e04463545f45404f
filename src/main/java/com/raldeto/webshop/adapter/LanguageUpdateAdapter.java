/*
 * Lists language names as rows with a checkbox, marks the row whose index matches the stored
 * language preference, and applies a new choice. Choosing a language saves its index, sets the
 * language from its list string, returns result 1 to the hosting UpdateLanguage activity and
 * finishes it, so the adapter's Context must be that activity. The checkbox listener and the row
 * click listener both lead there.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.UpdateLanguage;
import com.raldeto.webshop.utils.PreferenceUtil;

public class LanguageUpdateAdapter extends RecyclerView.Adapter<LanguageUpdateAdapter.ViewHolder> {

    private String[] mDataSet;
    private Context mContext;
    /**
     * lastCheckedPos is static, so it is shared by every instance and outlives the adapter.
     */
    private static int lastCheckedPos;
    /**
     * The box last checked, either by a bind or by a user tap; checking another box unchecks this
     * one first, so only one stays checked.
     */
    private CheckBox lastCheckedBox = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvLocation;
        public CheckBox mCheckBox;
        public RelativeLayout mLayout;
        private final ColorStateList mDefaultTextColors;

        public ViewHolder(View view) {
            super(view);

             mTvLocation = (TextView) itemView.findViewById(R.id.tv_recycler_location);
             mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recycler_location);
             mLayout = (RelativeLayout) itemView.findViewById(R.id.layout_recycler_location);
             mDefaultTextColors = mTvLocation.getTextColors();

        }
    }

    public LanguageUpdateAdapter(String[] dataSet, Context context) {
        mDataSet = dataSet;
        mContext = context;
    }

    @Override
    public LanguageUpdateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view.
        View view = LayoutInflater.from(
                mContext).inflate(R.layout.location_recycler_view_items, null, false);

        return new LanguageUpdateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LanguageUpdateAdapter.ViewHolder holder, final int position) {

        holder.mTvLocation.setText(mDataSet[position]);

        // The position is stored on the checkbox so the shared listener can tell which language it
        // belongs to.
        holder.mCheckBox.setTag(new Integer(position));

        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // save a preference and finish the activity.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // The stored preference is an index into mDataSet; the matching row is shown in orange and
        // checked.
        if(PreferenceUtil.getLanguagePref(mContext) == position) {
            holder.mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.orange_text));
            holder.mCheckBox.setChecked(true);
            lastCheckedBox = holder.mCheckBox;
        } else {
            holder.mTvLocation.setTextColor(holder.mDefaultTextColors);
            holder.mCheckBox.setChecked(false);
        }

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox)buttonView;
                int clickedPos = ((Integer) cb.getTag()).intValue();

                if(cb.isChecked())
                {
                    if(lastCheckedBox != null)
                    {
                        lastCheckedBox.setChecked(false);
                    }

                    lastCheckedPos = clickedPos;
                    lastCheckedBox = cb;

                    // Saves the index, sets the language from the row's string, then returns
                    // result 1 and finishes; the casts require mContext to be UpdateLanguage.
                    PreferenceUtil.saveLanguagePref(mContext, clickedPos);
                    PreferenceUtil.setLanguage(mDataSet[clickedPos], mContext);
                    ((UpdateLanguage) mContext).setResult(1);
                    ((UpdateLanguage) mContext).finish();
                }
            }
        });

        holder.mLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Tapping the row that is already checked applies it directly and also clears the
                // language-changed flag.
                if(holder.mCheckBox.isChecked())
                {
                    PreferenceUtil.saveLanguagePref(mContext, position);
                    lastCheckedPos = position;
                    PreferenceUtil.setLanguageChanged(mContext, false);
                    ((UpdateLanguage) mContext).setResult(1);
                    PreferenceUtil.setLanguage(mDataSet[position], mContext);
                    ((UpdateLanguage) mContext).finish();
                }
                else
                {
                    PreferenceUtil.saveLanguagePref(mContext, position);
                    // Checking the box fires the listener above, which saves the preference again,
                    // applies the language and finishes.
                    holder.mCheckBox.setChecked(true);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.length;
    }

}
