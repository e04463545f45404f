/*
 * Shows a list of admin-chosen recipe entries in a RecyclerView: each row gets the entry's title
 * and a banner image loaded with Glide, and tapping the image starts RecipeDetailActivity with
 * that entry's code and id. The constructor keeps references to the list and the Context, and
 * every bind reads them. Edits to the list therefore show only after the adapter is notified.
 */
package com.evvotia.services.appdataserver.recommended;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.RecipeDetailActivity;

import java.util.List;

public class RecomendedAdminAdapter extends RecyclerView.Adapter<RecomendedAdminAdapter.RecipeViewHolder> {

    /**
     * Backing list, read by position in onBindViewHolder and by getItemCount. It must be non-null,
     * since getItemCount calls size on it.
     */
    private List<RecommendedAdminResponse.AdminRecipieData> adminRecipieDataList;
    private Context mContext;

    /**
     * Looks up the row's views once per inflated row, so each bind only sets values on them.
     */
    public class RecipeViewHolder extends RecyclerView.ViewHolder {
        public TextView title, category;
        public ImageView imageRecipe;

        public RecipeViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_recipe_name);
            category = view.findViewById(R.id.tv_recipe_type);
            imageRecipe = view.findViewById(R.id.iv_recipe_image);
        }
    }


    public RecomendedAdminAdapter(List<RecommendedAdminResponse.AdminRecipieData> adminRecipieDataList, Context mContext) {
        this.adminRecipieDataList = adminRecipieDataList;
        this.mContext = mContext;
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipes_item_view, parent, false);

        return new RecipeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {

        // RecyclerView passes positions from 0 to getItemCount() - 1, so this get stays inside the
        // list.
        final RecommendedAdminResponse.AdminRecipieData recipeModel = adminRecipieDataList.get(position);
        holder.title.setText(recipeModel.title);
        Glide.with(mContext)
                .load(recipeModel.bannerImageUrl)
                .into(holder.imageRecipe);
        // A fresh listener is set on every bind, so a recycled row opens the entry it shows now,
        // not the one it showed before.
        holder.imageRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecipeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("recipe_code", recipeModel.recipeCode);
                // Entries opened from this list always carry favourite_flag "0".
                bundle.putString("favourite_flag", "0");
                bundle.putString("recipe_id", recipeModel.recipeId);
                bundle.putString(AppConstants.RECOMMENDED_RECIPE, "recommended_recipe");

                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);

            }
        });
    }

    @Override
    public int getItemCount() {
        return adminRecipieDataList.size();
    }
}
