/*
 * Renders a recipe's preparation steps as rows with a numbered title and a description. Each bind
 * numbers the step from its position, shows a duration only on the first step, and turns the
 * step's HTML description into display text. From Android N the description goes through
 * Html.fromHtml in compact mode. On older versions Jsoup pulls out list items and writes them as
 * bullet lines, and plain Html.fromHtml is used when there are none or when parsing fails. A step
 * with an empty title clears the whole row.
 */
package com.raldeto.webshop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.RecipeDetailMainModel;
import com.raldeto.webshop.utils.LogUtil;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PreparationAdapterRecipeDetail extends RecyclerView.Adapter<PreparationAdapterRecipeDetail.ViewHolder> {

    private final static String TAG = "PreparationAdapterRecipeDetail";
    private ArrayList<RecipeDetailMainModel.RecipeSteps> mData;
    private Context mContext;

    public PreparationAdapterRecipeDetail(Context context, ArrayList<RecipeDetailMainModel.RecipeSteps> data) {
        mContext = context;
        mData = data;

    }

    @Override
    public PreparationAdapterRecipeDetail.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {

        // With a null parent, the root's layout_ attributes in the item XML are not applied when
        // it is inflated.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recipe_detail_preparation, null, false);

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        LogUtil.d(TAG, (position + 1) + ". " + mData.get(position).getTitle());

        if (!TextUtils.isEmpty(mData.get(position).getTitle())) {

            // Steps are numbered from 1, so position 2 shows "3. " before its title.
            holder.mTittle.setText((position + 1) + ". " + mData.get(position).getTitle());

            // Only the first step can show a duration, and the view is hidden on every other bind
            // so recycled rows do not keep one.
            if (position == 0 && !TextUtils.isEmpty(mData.get(position).getDuration())) {
                holder.tv_duration_preparation.setText(mData.get(position).getDuration());
                holder.tv_duration_preparation.setVisibility(View.VISIBLE);
            }else {
                holder.tv_duration_preparation.setVisibility(View.GONE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.mDesc.setText(Html.fromHtml(mData.get(position).getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                try {
                    Document document = Jsoup.parse(mData.get(position).getDescription());
                    // Each li element becomes a bullet, two spaces, its text and a newline, so a
                    // list with Mix and Bake yields "•  Mix \n •  Bake \n ".
                    Elements liElems = document.select("li");
                    String li_text = new String();
                    for (Element elem : liElems) {
                        li_text = li_text+"\u2022 "+" "+ elem.text() + " \n ";
                    }
                    // No list items means the description is ordinary HTML, so the whole text is
                    // converted instead.
                    if (TextUtils.isEmpty(li_text)) {
                        SpannableString spannable = new SpannableString(Html.fromHtml(mData.get(position).getDescription()));
                        holder.mDesc.setText(spannable);
                    } else {
                        holder.mDesc.setText(li_text);
                    }

                } catch (Exception e) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.mDesc.setText(Html.fromHtml(mData.get(position).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        holder.mDesc.setText(Html.fromHtml(mData.get(position).getDescription()));
                    }
                }
            }
        } else {
            // An empty or null title blanks the whole row, including text left over from a
            // recycled step.
            holder.mTittle.setText("");
            holder.tv_duration_preparation.setVisibility(View.GONE);
            holder.mDesc.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextViewCommonMedium mTittle,tv_duration_preparation;
        public TextViewCommon mDesc;

        public ViewHolder(View itemView) {
            super(itemView);

            mDesc = itemView.findViewById(R.id.tv_desc_preparation);
            mTittle = itemView.findViewById(R.id.tv_tittle_preparation);
            tv_duration_preparation = itemView.findViewById(R.id.tv_duration_preparation);

        }
    }
}
