/*
 * Shows recipe categories as tiles, each with a title and a banner image, one tile per element of
 * the given list. A tap on a tile reports its adapter position to the listener registered through
 * setOnRecipeClickListner, and the host maps that position back to its own list.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.RecipieMockModel;

import java.util.List;

public class RecipiesAdapter extends RecyclerView.Adapter<RecipiesAdapter.RecipeViewHolder> {
    RecipeCategoryListener recipeCategoryListener;
    Context mContext;
    /**
     * Held by reference; the row count and every binding follow this list.
     */
    List<RecipieMockModel.Data.Recipe.SwipeModel> swipeModelList;

    public RecipiesAdapter(Context mContext, List<RecipieMockModel.Data.Recipe.SwipeModel> swipeModelList) {
        this.mContext = mContext;
        this.swipeModelList = swipeModelList;
    }
    @NonNull
    @Override
    public RecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipies_categories, parent,false);
        return new RecipiesAdapter.RecipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecipeViewHolder holder, final int position) {
        // Title and image come straight from the model, and Glide shows a half-size thumbnail
        // while the full image loads.
        final RecipieMockModel.Data.Recipe.SwipeModel swipeModel = swipeModelList.get(position);
        holder.recipieText.setText(swipeModel.title);
        Glide.with(mContext)
                .load(swipeModel.bannerImage)
                .thumbnail(0.5f)
                .into(holder.iv_recipe);

        // The listener is called without a null check, so it must be registered before any tile
        // can be tapped. The position reported is the one captured at bind time.
        holder.lyt_item.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   recipeCategoryListener.onLayoutClick(position);
                                               }
                                           });

    }

    @Override
    public int getItemCount() {

        return swipeModelList.size();
    }

    public class RecipeViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_recipe;
        TextView recipieText;
        LinearLayout lyt_item;

        public RecipeViewHolder(@NonNull View view) {
            super(view);
            iv_recipe = view.findViewById(R.id.iv_recipe);
            recipieText = view.findViewById(R.id.recipieText);
            lyt_item = view.findViewById(R.id.lyt_item);
        }
    }

    /**
     * Receives the tapped tile's position in the list passed to the constructor.
     */
    public interface RecipeCategoryListener {
        void onLayoutClick(int position);

    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public void setOnRecipeClickListner(RecipeCategoryListener recipeCategoryListner) {
        recipeCategoryListener = recipeCategoryListner;

    }
}
