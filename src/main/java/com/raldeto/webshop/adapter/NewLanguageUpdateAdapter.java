/*
 * Shows the available languages and applies the user's choice. Picking a language marks the
 * language as changed, saves its code with PreferenceUtil, sets result 1 on the hosting
 * UpdateLanguage activity and finishes it; the context must therefore be an UpdateLanguage. A tap
 * on the label or on the row layout also calls PreferenceUtil.setLanguage. The label tap
 * additionally opens DashboardActivity in a fresh task when last_activity is "first_tutorial".
 * Checking the box saves the preference but does not call setLanguage. Binding highlights the row
 * whose code matches the saved preference, ignoring case, with orange text, a small check drawable
 * and a checked box.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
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
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.UpdateLanguage;
import com.raldeto.webshop.models.Languages;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;

public class NewLanguageUpdateAdapter extends RecyclerView.Adapter<NewLanguageUpdateAdapter.ViewHolder> {
    /**
     * lastCheckedPos is static, so it is shared by every instance of this adapter and outlives any
     * one list. lastCheckedBox keeps a reference to a row view of this adapter only.
     */
    private static int lastCheckedPos = 0;
    private CheckBox lastCheckedBox = null;
    ArrayList<Languages> arrayList;
    private Context mContext;
    /**
     * Names the screen the user came from; only the value "first_tutorial" changes behaviour, in
     * the label click handler.
     */
    private String last_activity = "";

    public NewLanguageUpdateAdapter(Context mContext, ArrayList<Languages> arrayList, String last_activity) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.last_activity = last_activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the root is null, the layout_width and layout_height set on the item layout's
        // root are not applied when it is inflated.
        View view = LayoutInflater.from(mContext).inflate(R.layout.location_recycler_view_items, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvLocation.setText(arrayList.get(position).getLanguageName());

        holder.mTvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.setLanguageChanged(mContext, true);
                PreferenceUtil.setLanguagesPref(mContext, arrayList.get(position).getLanguageCode());
                PreferenceUtil.setLanguage(arrayList.get(position).getLanguageCode(), mContext);
                ((UpdateLanguage) mContext).setResult(1);
                ((UpdateLanguage) mContext).finish();
                // The isEmpty check also guards against null, since equalsIgnoreCase is called on
                // last_activity itself.
                if (!TextUtils.isEmpty(last_activity)
                        && last_activity.equalsIgnoreCase("first_tutorial")) {
                    Intent loginIntent = new Intent(mContext, DashboardActivity.class);
                    // The clear-task flags replace the whole back stack, so DashboardActivity
                    // becomes the only activity in the task.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(loginIntent);
                }
            }
        });

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.setLanguageChanged(mContext, true);
                PreferenceUtil.setLanguagesPref(mContext, arrayList.get(position).getLanguageCode());
                PreferenceUtil.setLanguage(arrayList.get(position).getLanguageCode(), mContext);
                ((UpdateLanguage) mContext).setResult(1);
                ((UpdateLanguage) mContext).finish();
            }
        });

        // the checked-change listener reads the position back from the tag
        holder.mCheckBox.setTag(position);
        // The old listener is removed before setChecked runs below, so restoring the checked state
        // of a recycled holder does not trigger a selection and finish the activity.
        holder.mCheckBox.setOnCheckedChangeListener(null);

        if (!TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(mContext)) && PreferenceUtil.getLanguagesPref(mContext).equalsIgnoreCase(arrayList.get(position).getLanguageCode())) {
            // The cast requires round_selected to resolve to a BitmapDrawable; it is scaled to 30
            // by 30 raw pixels, so its size on screen depends on the display density.
            Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.round_selected, null)).getBitmap();
            BitmapDrawable selectItem = new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(bitmap, 30, 30, true));
            holder.mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
            holder.mTvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, selectItem, null);
            holder.mCheckBox.setChecked(true);

            // Remembers the box bound as checked, so a later user check can uncheck it; only one
            // box is tracked at a time.
            lastCheckedBox = holder.mCheckBox;

        } else {
            // These default colors restore the original text color, because a recycled holder may
            // still show orange from an earlier bind.
            holder.mTvLocation.setTextColor(holder.mDefaultTextColors);
            holder.mTvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.mCheckBox.setChecked(false);
        }

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) (buttonView);
                int clickedPos = ((Integer) cb.getTag());
                // Only a transition to checked acts; an uncheck, including the one made just
                // below, does nothing further.
                if (cb.isChecked()) {
                    if (lastCheckedBox != null) {
                        // This fires the old box's listener with isChecked false, which the check
                        // above ignores.
                        lastCheckedBox.setChecked(false);
                    }
                    lastCheckedPos = clickedPos;
                    lastCheckedBox = cb;

                    PreferenceUtil.setLanguageChanged(mContext, true);
                    PreferenceUtil.setLanguagesPref(mContext, arrayList.get(position).getLanguageCode());
                    ((UpdateLanguage) mContext).setResult(1);
                    ((UpdateLanguage) mContext).finish();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLocation;
        public CheckBox mCheckBox;
        public RelativeLayout mLayout;
        public ColorStateList mDefaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvLocation = itemView.findViewById(R.id.tv_recycler_location);
            // The colors are read before any bind changes them, so they keep the layout's original
            // text color.
            mDefaultTextColors = mTvLocation.getTextColors();
            mCheckBox = itemView.findViewById(R.id.cb_recycler_location);
            mLayout = itemView.findViewById(R.id.layout_recycler_location);
        }
    }
}
