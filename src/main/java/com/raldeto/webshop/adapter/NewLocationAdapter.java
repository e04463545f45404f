/*
 * Lists selectable countries in a RecyclerView. When the user taps a row or ticks its checkbox, it
 * writes that country's name, code, flag, default language and site id through PreferenceUtil,
 * then closes the hosting UpdateLocation activity with RESULT_OK. Each bind reads the stored
 * country code to decide which row shows the orange, checked, marked state. The lastCheckedBox
 * field is shared across all holders, so ticking one box unticks the one ticked before. The
 * context passed in must be an UpdateLocation activity, because both listeners cast it to that
 * type.
 */
package com.raldeto.webshop.adapter;

import ai.api.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.raldeto.webshop.activity.UpdateLocation;
import com.raldeto.webshop.models.CountrysList;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;

public class NewLocationAdapter extends RecyclerView.Adapter<NewLocationAdapter.ViewHolder> {

    /**
     * Backing list; each adapter position handed to the listeners indexes directly into it.
     */
    private ArrayList<CountrysList> mDataSet;
    private Context mContext;
    /**
     * Name of the screen that opened the picker; only the value "first_tutorial" (any case)
     * changes what a row tap does after saving.
     */
    private String last_activity = "";
    /**
     * Checkbox currently ticked, shared by every holder; bind sets it for the row matching the
     * stored country, and the checkbox listener replaces it after unticking the old one.
     */
    private CheckBox lastCheckedBox = null;


    public NewLocationAdapter(ArrayList<CountrysList> mDataSet, Context mContext, String last_activity) {
        this.mDataSet = mDataSet;
        this.mContext = mContext;
        this.last_activity = last_activity;
    }


    /**
     * Caches a row's views plus the label's text colours and compound drawables as they come from
     * the layout, so a recycled row can be reset before it is bound again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLocation;
        RelativeLayout mLayout;
        CheckBox mCheckBox;
        ColorStateList mDefaultTextColors;
        Drawable[] mDefaultDrawables;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvLocation = itemView.findViewById(R.id.tv_recycler_location);
            mCheckBox = itemView.findViewById(R.id.cb_recycler_location);
            mLayout = itemView.findViewById(R.id.layout_recycler_location);
            // Captured once at construction, before any bind has coloured or decorated the label.
            mDefaultTextColors = mTvLocation.getTextColors();
            mDefaultDrawables = mTvLocation.getCompoundDrawables();


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params from the root of the item layout are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.location_recycler_view_items, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Resets the row to its default look first, then marks it selected only when its code
        // equals the stored code ignoring case; for example, stored "za" matches an item code
        // "ZA".
        String countryCode = "";
        holder.mTvLocation.setText(mDataSet.get(position).getCountryName());
        // Detached before setChecked below; otherwise a recycled holder's previous listener would
        // run on that programmatic change and could save a country and finish the activity.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mTvLocation.setTextColor(holder.mDefaultTextColors);
        // setCompoundDrawables keeps each drawable's current bounds, which restores the exact
        // defaults captured in the holder.
        holder.mTvLocation.setCompoundDrawables(holder.mDefaultDrawables[0], holder.mDefaultDrawables[1],
                holder.mDefaultDrawables[2], holder.mDefaultDrawables[3]);
        holder.mCheckBox.setChecked(false);

        countryCode = PreferenceUtil.getCountryCode(mContext);

        // With no stored code, no row is marked.
        if (!StringUtils.isEmpty(countryCode)) {
            if (countryCode.equalsIgnoreCase(mDataSet.get(position).getCountryCode())) {
                // The drawable resource must be a bitmap for these casts to succeed; it is
                // rescaled to a 30 by 30 pixel bitmap, so the intrinsic bounds used below give a
                // fixed-size marker.
                Drawable original_selected = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.round_selected, null);
                Bitmap bitmap = ((BitmapDrawable) original_selected).getBitmap();
                BitmapDrawable selected =
                        new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(bitmap, 30, 30, true));


                holder.mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                holder.mTvLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, selected, null);
                holder.mCheckBox.setChecked(true);
                // Remembered so that a later tick on another row can untick this one.
                lastCheckedBox = holder.mCheckBox;
            }
        }


        // On a row tap, if the item's code differs from the stored one (ignoring case), all of the
        // item's settings are stored and the country is flagged as changed; otherwise only that
        // flag is cleared. Either way the activity then applies the language and finishes.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDataSet.get(position).getCountryCode().equalsIgnoreCase(PreferenceUtil.getCountryCode(mContext))) {
                    PreferenceUtil.setCountryChanged(mContext, true);
                    PreferenceUtil.setCountryPref(mContext, mDataSet.get(position).getCountryName());
                    PreferenceUtil.setCountryCode(mContext, mDataSet.get(position).getCountryCode());
                    PreferenceUtil.setLanguage(mDataSet.get(position).getDefaultLanguageCode(), mContext);
                    PreferenceUtil.setLanguagesPref(mContext, mDataSet.get(position).getDefaultLanguageCode());
                    PreferenceUtil.setDefaultLanguage(mContext, mDataSet.get(position).getDefaultLanguageCode());
                    PreferenceUtil.setCountryFlag(mContext, mDataSet.get(position).getCountryFlag());
                    // Matches only the exact lower- or upper-case spellings listed; any other
                    // code, including a mixed-case one like "Za", falls to default and leaves the
                    // stored site id as it was.
                    switch (mDataSet.get(position).getCountryCode()) {

                        case "ZA":
                        case "za":
                            PreferenceUtil.setSiteId(mContext, "ufs-za");
                            break;
                        case "es":
                        case "ES":
                            PreferenceUtil.setSiteId(mContext, "ufs-es");
                            break;
                        case "FR":
                        case "fr":
                            PreferenceUtil.setSiteId(mContext, "ufs-fr");
                            break;
                        case "pt":
                        case "PT":
                            PreferenceUtil.setSiteId(mContext, "ufs-pt");
                            break;
                        case "nl":
                        case "NL":
                            PreferenceUtil.setSiteId(mContext, "ufs-nl");
                            break;
                        case "ch":
                        case "CH":
                            PreferenceUtil.setSiteId(mContext, "ufs-ch");
                            break;
                        case "tr":
                        case "TR":
                            PreferenceUtil.setSiteId(mContext, "ufs-tr");
                            break;
                        case "DE":
                        case "de":
                            PreferenceUtil.setSiteId(mContext, "ufs-de");
                            break;
                        case "at":
                        case "AT":
                            PreferenceUtil.setSiteId(mContext, "ufs-at");
                            break;


                        default:
                            break;

                    }

                    // Reads the values back after the writes above, so the log shows what was
                    // actually stored.
                    LogUtil.d("LanguageCode", PreferenceUtil.getDefaultLanguage(mContext));
                    LogUtil.d("CountryCode", PreferenceUtil.getCountryCode(mContext));
                    LogUtil.d("SiteId", PreferenceUtil.getSiteId(mContext));
                    LogUtil.d("setLanguagesPref", PreferenceUtil.getLanguagesPref(mContext));


                } else {
                    PreferenceUtil.setCountryChanged(mContext, false);
                }
                ((UpdateLocation) mContext).setLanguage();
                ((UpdateLocation) mContext).setResult(Activity.RESULT_OK);
                ((UpdateLocation) mContext).finish();
                // Once the picker has finished, a caller of "first_tutorial" also gets the
                // dashboard started as the root of a fresh task, with the clear-task flags
                // removing the activities beneath it.
                if (!TextUtils.isEmpty(last_activity)) {
                    if (last_activity.equalsIgnoreCase("first_tutorial")) {
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                    }
                }


            }
        });


        // The body runs only for the checked state. This matters because unticking lastCheckedBox
        // below fires that other box's listener with isChecked false, and that call must do
        // nothing.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

                if (checkBox.isChecked()) {
                    if (lastCheckedBox != null) {
                        lastCheckedBox.setChecked(false);

                    }

                    lastCheckedBox = (CheckBox) checkBox;

                    // Follows the same save path as the row tap. It also stores the row position
                    // as the location preference and colours this label orange, but it does not
                    // start the dashboard.
                    if (!mDataSet.get(position).getCountryCode().equalsIgnoreCase(PreferenceUtil.getCountryCode(mContext))) {
                        //implementing by changing local on state change
                        PreferenceUtil.setCountryChanged(mContext, true);
                        PreferenceUtil.setCountryPref(mContext, mDataSet.get(position).getCountryName());
                        PreferenceUtil.setCountryCode(mContext, mDataSet.get(position).getCountryCode());
                        PreferenceUtil.setLocationPref(mContext, position);
                        PreferenceUtil.setLanguage(mDataSet.get(position).getDefaultLanguageCode(), mContext);
                        PreferenceUtil.setLanguagesPref(mContext, mDataSet.get(position).getDefaultLanguageCode());
                        PreferenceUtil.setDefaultLanguage(mContext, mDataSet.get(position).getDefaultLanguageCode());
                        PreferenceUtil.setCountryFlag(mContext, mDataSet.get(position).getCountryFlag());
                        holder.mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                        // Uses the same case-sensitive code-to-site-id mapping as the row tap;
                        // unlisted spellings keep the previous site id.
                        switch (mDataSet.get(position).getCountryCode()) {

                            case "ZA":
                            case "za":
                                PreferenceUtil.setSiteId(mContext, "ufs-za");
                                break;
                            case "es":
                            case "ES":
                                PreferenceUtil.setSiteId(mContext, "ufs-es");
                                break;
                            case "FR":
                            case "fr":
                                PreferenceUtil.setSiteId(mContext, "ufs-fr");
                                break;
                            case "pt":
                            case "PT":
                                PreferenceUtil.setSiteId(mContext, "ufs-pt");
                                break;
                            case "nl":
                            case "NL":
                                PreferenceUtil.setSiteId(mContext, "ufs-nl");
                                break;
                            case "ch":
                            case "CH":
                                PreferenceUtil.setSiteId(mContext, "ufs-ch");
                                break;
                            case "tr":
                            case "TR":
                                PreferenceUtil.setSiteId(mContext, "ufs-tr");
                                break;
                            case "DE":
                            case "de":
                                PreferenceUtil.setSiteId(mContext, "ufs-de");
                                break;
                            case "at":
                            case "AT":
                                PreferenceUtil.setSiteId(mContext, "ufs-at");
                                break;
                            default:
                                break;
                        }

                        LogUtil.d("LanguageCode", PreferenceUtil.getDefaultLanguage(mContext));
                        LogUtil.d("CountryCode", PreferenceUtil.getCountryCode(mContext));
                        LogUtil.d("SiteId", PreferenceUtil.getSiteId(mContext));
                        LogUtil.d("setLanguagesPref", PreferenceUtil.getLanguagesPref(mContext));


                    } else {
                        PreferenceUtil.setCountryChanged(mContext, false);
                    }
                    ((UpdateLocation) mContext).setLanguage();
                    ((UpdateLocation) mContext).setResult(Activity.RESULT_OK);
                    ((UpdateLocation) mContext).finish();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

}
