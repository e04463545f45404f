/*
 * Lists the user's saved favourite recipes, each with a title, a banner image, a remove action and
 * a tap that opens the details. Remove calls the admin-panel API to unfavourite the recipe by its
 * recipe code. When the response's data flag is true, the row is found again in the list and
 * removeAt deletes it, notifies the RecyclerView, and sends the local broadcast
 * "update_when_no_recipe" once the list becomes empty. Tapping a row starts RecipeDetailActivity
 * for a result with request code 1000, so the context must be an Activity.
 */
package com.raldeto.webshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.RecipeDetailActivity;
import com.raldeto.webshop.models.RecipeFavouriteResponseModel;
import com.raldeto.webshop.models.SavedFavouriteRecipeModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;

import java.util.List;

public class MyRecipiesAdapter extends RecyclerView.Adapter<MyRecipiesAdapter.MyRecipieViewHolder> {

    /**
     * The constructor stores the caller's list reference, so removeAt shrinks the caller's list in
     * place as well.
     */
    List<SavedFavouriteRecipeModel.FavouriteRecipe.FavouriteRecipeData> data;
    Context mContext;

    public MyRecipiesAdapter( Context context,List<SavedFavouriteRecipeModel.FavouriteRecipe.FavouriteRecipeData> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyRecipieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_my_recipies, parent, false );
        return new MyRecipieViewHolder( v );
    }

    @Override
    public void onBindViewHolder(MyRecipieViewHolder holder, int position) {
        final SavedFavouriteRecipeModel.FavouriteRecipe.FavouriteRecipeData model = data.get( position );
        holder.myrecipe_name.setText( model.title);



        // thumbnail(0.5f) makes Glide show a half-size version of the banner first, then replace
        // it with the full image.
        Glide.with( mContext ).load( model.bannerImageUrl ).thumbnail( 0.5f ).into( holder.iv_myrecipe );

        // The listener captures the position from bind time for logging. The row's current index
        // is looked up again when the response comes back.
        holder.tv_remove.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("MyRecipesAdapter", "item removed from "+position+" recipeId:: "+ model.recipeId );
                AdminPanelApiInterface appDataClientAdminPanel = new AdminPanelApiInterface(
                        mContext, new AppDataClientAdminPanel.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object mData) {
                        RecipeFavouriteResponseModel recipeFavoriteModel = (RecipeFavouriteResponseModel) mData;
                        if (recipeFavoriteModel != null) {
                            // If the row was already removed, for example by an earlier response
                            // for the same row, indexOf returns -1 and the check below skips the
                            // removal.
                            int index = data.indexOf( model );
                            if (recipeFavoriteModel.data && index >= 0) {
                                    removeAt(index);
                            }
                        }
                    }

                    @Override
                    public void onDataFailure(String msg) {

                    }
                } );
                // The request uses recipeCode, while the log line above records recipeId.
                appDataClientAdminPanel.makeasunfavoriterecipe(mContext,model.recipeCode );
            }
        } );


        holder.lyt_item.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( mContext, RecipeDetailActivity.class );
                Bundle bundle = new Bundle();
                bundle.putString( "recipe_code",model.recipeCode );
                // Every extra is passed as a String, including the flag value "1".
                bundle.putString( "favourite_flag","1" );
                bundle.putString("recipe_id",  model.recipeId);
                intent.putExtras( bundle );
                ((Activity)mContext).startActivityForResult(intent, 1000);
            }
        } );


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyRecipieViewHolder extends RecyclerView.ViewHolder {

        TextView myrecipe_name, tv_remove;
        ImageView iv_myrecipe;
        RelativeLayout lyt_item;

        public MyRecipieViewHolder(View itemView) {
            super( itemView );

            iv_myrecipe = itemView.findViewById( R.id.iv_myrecipe );
            myrecipe_name = itemView.findViewById( R.id.myrecipe_name );
            tv_remove = itemView.findViewById( R.id.tv_remove );
            lyt_item = itemView.findViewById(R.id.lyt_item);
        }
    }

    /**
     * Example: removing index 2 from five items leaves four. This notifies a removal at 2, then a
     * change starting at 2 with count 4, so the shifted rows bind again and their listeners
     * capture their new positions.
     */
    public void removeAt(int position) {
        data.remove( position );
        notifyItemRemoved( position );
        notifyItemRangeChanged( position, data.size() );
        if(data.size() == 0)
        {
         // The broadcast is sent only when this removal empties the list, not on every removal.
         sendBroadcast();
        }
    }

    public  void sendBroadcast()
    {
        // A receiver must register for this exact action string on the LocalBroadcastManager of
        // the same application context to receive it.
        Intent intent=new Intent("update_when_no_recipe");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
