/*
 * Binds a list of RecipeDetails to RecyclerView rows, each showing a name, a category and an image
 * loaded by Glide. Tapping a row's image opens RecipeDetailActivity with the recipe number under
 * "recipe_code" and "favourite_flag" set to "0". The list and the Context passed to the
 * constructor are kept by reference, so changes to that list must be followed by the adapter's
 * notify calls.
 */
package com.evvotia.services.appdataserver.recipes.adapter;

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
import com.evvotia.services.appdataserver.recipes.model.RecipeDetails;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.RecipeDetailActivity;

import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder> {
    private List<RecipeDetails> recipesList;
    private Context mContext;

    /**
     * Looks up the three child views once per inflated row, so binding a recycled row does not
     * search the layout again.
     */
    public class RecipeViewHolder extends RecyclerView.ViewHolder {
        public TextView title, category;
        public ImageView imageRecipe;

        public RecipeViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_recipe_name);
            category = (TextView) view.findViewById(R.id.tv_recipe_type);
            imageRecipe = (ImageView) view.findViewById(R.id.iv_recipe_image);
        }
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that the row XML's layout params apply, and attachToRoot is
        // false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipes_item_view, parent, false);

        return new RecipeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {

        // The item is held in a final local so that the click listener opens this row's recipe.
        // The listener is replaced on every bind, so a recycled row never keeps a previous item's
        // target.
        final RecipeDetails recipeModel = recipesList.get(position);
        holder.title.setText(recipeModel.getName());
        holder.category.setText(recipeModel.getCategoryName());
        Glide.with(mContext).load(recipeModel.getImageUrl()).into(holder.imageRecipe);
        holder.imageRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecipeDetailActivity.class);
                Bundle bundle = new Bundle();
                // The recipe's number, not its code, is the key handed to the detail screen.
                bundle.putString("recipe_code", recipeModel.getNumber());
                bundle.putString("favourite_flag", "0");
                intent.putExtras(bundle);
                // The same bundle is attached as extras and also passed as the start options.
                mContext.startActivity(intent, bundle);
            }
        });


    }

    @Override
    public int getItemCount() {
        return recipesList.size();
    }

    /**
     * The context is also used to start the detail activity. Calling startActivity from a
     * non-Activity context without FLAG_ACTIVITY_NEW_TASK throws, so an Activity context is
     * expected here.
     */
    public RecipeAdapter(List<RecipeDetails> recipes, Context context) {
        recipesList = recipes;
        mContext = context;
    }
}
