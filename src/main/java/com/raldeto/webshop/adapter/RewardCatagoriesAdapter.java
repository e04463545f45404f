/*
 * Shows reward category names in a recycler list and reports taps on a row's layout by adapter
 * position. Taps go to a listener set through setOnCategoryClickListner. updateList swaps in a new
 * list and redraws every row.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.models.RewardCategories;

import java.util.List;

public class RewardCatagoriesAdapter  extends RecyclerView.Adapter<RewardCatagoriesAdapter.CatogoriesViewHolder> {

    private List<RewardCategories> rewards_catogories_List;
    private RewardsCategoryListener mRewardsCategoryListener;
    private Context mContext;

    public RewardCatagoriesAdapter(Context context, List<RewardCategories> catogories_List) {
        this.rewards_catogories_List = catogories_List;
        this.mContext = context;
    }

    @NonNull
    @Override
    public CatogoriesViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_categorie_list_item, parent, false);
        return new CatogoriesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CatogoriesViewHolder holder, int position) {

        RewardCategories catogoriesModel = rewards_catogories_List.get(position);
        holder.categoryieName.setText(catogoriesModel.getCatagorieName());

            // The listener is called without a null check, so setOnCategoryClickListner must be
            // called before any row can be tapped. The position passed is the one captured when
            // the row was bound.
            holder.categorieImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRewardsCategoryListener.onLayoutClick(position);
                }
            });
        }

    @Override
    public int getItemCount() {
        return rewards_catogories_List.size();
    }

    /**
     * Uses the position as the id, so ids follow list order and change when updateList reorders
     * items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives each position its own type, so RecyclerView
     * only reuses a holder at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class CatogoriesViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryieName;
        private LinearLayout categorieImageLayout;
        public CatogoriesViewHolder(View view) {
            super(view);
            categoryieName = (TextView) view.findViewById(R.id.categoryName);
            categorieImageLayout = (LinearLayout) view.findViewById(R.id.categories_layout);
        }
    }

    // click listner for a category item
    public interface RewardsCategoryListener {
        void onLayoutClick(int position);
    }

    public void setOnCategoryClickListner(RewardsCategoryListener listener) {
        this.mRewardsCategoryListener = listener;
    }

    /**
     * Keeps the caller's list reference instead of copying it, and notifyDataSetChanged rebinds
     * all rows.
     */
    public void updateList(List<RewardCategories> catogoriess) {

        this.rewards_catogories_List = catogoriess;
        notifyDataSetChanged();
    }
}
