/*
 * Shows recipe search results as rows with an image and a name, and asks its listener for more
 * results once the last row is bound. Glide loads each image with a placeholder and a half-size
 * thumbnail first. A tap on a row opens RecipeDetailActivity with the recipe number under the key
 * recipe_code.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvotia.services.appdataserver.recipes.model.RecipeDetails;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.RecipeDetailActivity;

import java.util.List;

public class RecipeSearchAdapter extends RecyclerView.Adapter<RecipeSearchAdapter.RecipieSearchListViewHolder>{

    private List<RecipeDetails> recipeList;

    private Context mContext;
    /**
     * Must be set through setOnLoadMoreListener before the last row binds, because
     * onBindViewHolder calls it without a null check.
     */
    private LoadMoreItems onLoadMoreListener;


    public interface LoadMoreItems {
        void onLoadMore();
    }

    public RecipeSearchAdapter(Context context, List<RecipeDetails> list) {
        this.mContext = context;
        this.recipeList = list;
    }

    @Override
    public RecipieSearchListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_recipies, parent, false);
        return new RecipieSearchListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecipieSearchListViewHolder holder, int position) {
        // Final so the click listener below can capture this row's recipe.
        final RecipeDetails recipeDetails = recipeList.get(position);

        holder.recipe_name.setText(recipeDetails.getName());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder_image);

        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(recipeDetails.getImageUrl())
                .thumbnail(0.5f)
                .into(holder.iv_recipe);

        holder.lyt_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecipeDetailActivity.class);
                Bundle bundle = new Bundle();

                // The detail screen receives the recipe's number, not its name, under recipe_code.
                bundle.putString("recipe_code", recipeDetails.getNumber());
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);

            }
        });

        // Favourite icons are always hidden in search results, with the word beside them.
        holder.fav_liked.setVisibility(View.GONE);
        holder.fav_unliked.setVisibility(View.GONE);
        ((View) holder.fav_liked.getParent()).setVisibility(View.GONE);
        // Binding the last row triggers loading, e.g. position 19 of 20 rows. Because it fires
        // again whenever that row is rebound, the listener must tolerate repeated calls until the
        // list grows.
        if (position == recipeList.size() - 1) {
            onLoadMoreListener.onLoadMore();
        }

    }

    @Override
    public int getItemCount() {
        // recipeList must not be null.
        return recipeList.size();
    }

    public void setOnLoadMoreListener(LoadMoreItems onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up the row's views once for each inflated row, so each bind only sets their values.
     */
    public class RecipieSearchListViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_recipe,fav_unliked,fav_liked;
        TextView recipe_name;

        RelativeLayout lyt_item;

        public RecipieSearchListViewHolder(View itemView) {
            super(itemView);

            iv_recipe = (ImageView) itemView.findViewById(R.id.iv_recipe);
            fav_unliked = (ImageView) itemView.findViewById(R.id.fav_unliked);
            fav_liked = (ImageView) itemView.findViewById(R.id.fav_liked);
            recipe_name = (TextView) itemView.findViewById(R.id.recipe_name);
            lyt_item = (RelativeLayout) itemView.findViewById(R.id.lyt_item);
        }
    }

}
