/*
 * Supplies recipe swipe cards to a list-style view. setSwipeData copies the given items into the
 * adapter's own list and refreshes. getView builds each card with a rounded banner image, a
 * rounded swipe_left overlay drawable and the recipe title as hint text. Both images are loaded
 * asynchronously with Picasso.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.fragment.RecipiesFragment;
import com.raldeto.webshop.models.RecipeSwipeModel;
import com.raldeto.webshop.utils.RoundedTransformation;

import java.util.ArrayList;
import java.util.List;

public class SwipeDeckAdapter extends BaseAdapter {

    List<RecipeSwipeModel.RecipeSwipeData> swipeModelsList = new ArrayList<>();
    Context mContext;
    RecipiesFragment fragment;

    private LayoutInflater layoutInflater;

    public SwipeDeckAdapter(Context context, RecipiesFragment fragment) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.fragment = fragment;
    }

    /**
     * Clears and then adds, so the adapter keeps its own list. Later changes to the caller's list
     * are not seen until setSwipeData is called again.
     */
    public void setSwipeData(List<RecipeSwipeModel.RecipeSwipeData> data){
        swipeModelsList.clear();
        swipeModelsList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return swipeModelsList.size();
    }

    @Nullable
    @Override
    public RecipeSwipeModel.RecipeSwipeData getItem(int position) {
        return swipeModelsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates a new card on every call, so no card view is reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_swipe_recipe, null, false);
        RecipeSwipeModel.RecipeSwipeData data = swipeModelsList.get(position);

        FrameLayout frameLayout = view.findViewById(R.id.layout_swipe_card);
        ImageView iv_swipe = view.findViewById(R.id.iv_swipe);
        ImageView iv_on_swipe_color = view.findViewById(R.id.iv_on_swipe_color);
        TextViewCommonMedium tv_swipe_hint = view.findViewById(R.id.tv_swipe_help_text);
        // fit() sizes the bitmap to the measured image view and centerCrop fills it, so the banner
        // covers the card whatever the source aspect ratio.
        Picasso.with(mContext).load(data.bannerImageUrl).transform(new RoundedTransformation(20, 4)).fit().centerCrop().into(iv_swipe);
        Picasso.with(mContext).load(R.drawable.swipe_left).transform(new RoundedTransformation(20, 4)).fit().into(iv_on_swipe_color);
        tv_swipe_hint.setText(data.title);

        return view;
    }





    public class CardViewHolder {

        private TextView tv_recipe_deckName;
        private ImageView iv_swipe;
        private FrameLayout layout_swipe_card;
    }
}
