/*
 * Lists product categories as tappable titles and sends each tap to the matching screen on the
 * hosting DashboardActivity. A category whose slugified name is "1" opens all products. One with a
 * children list opens its sub-category screen. Any other opens a product list filtered by a path
 * built from its parent facet names. The context is cast to DashboardActivity on click, so the
 * adapter must be created from that activity.
 */
package com.raldeto.webshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.KeywordsModel;

import java.util.List;

public class ProductCatalogueAdapter extends RecyclerView.Adapter<ProductCatalogueAdapter.MyViewHolder> {

    private Context mCtx;
    private List<KeywordsModel.CategoriesBean> categoryList;

    public ProductCatalogueAdapter(Activity activity, List<KeywordsModel.CategoriesBean> categories) {
        categoryList = categories;
        mCtx = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_category_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final KeywordsModel.CategoriesBean category = categoryList.get(position);

        holder.category_title.setText(category.getName());

        // A new listener is set on each bind so the click captures the category at this row's
        // current position.
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCtx != null) {
                    // equals is called on the slugified name, so every category must have one.
                    if (category.getSlugifiedName().equals("1")) {
                        if (mCtx != null) {
                            ((DashboardActivity) mCtx).launchAllProducts();
                        }
                    } else {
                        if (mCtx != null) {
                            // A non-null children list, even an empty one, leads to the
                            // sub-category screen.
                            if (category.getChildren() != null) {
                                ((DashboardActivity) mCtx).launchSubCategoryFragment(category);
                            }else{
                                // %5B and %5D are the percent-encoded forms of [ and ], so a
                                // parent facet "category" with prefixed name "c-drinks" gives
                                // "[category~c-drinks]]" once decoded.
                                String newPath = "%5B"+ category.getParentSlugifiedFacetName() + "~" + category.getParentPrefixedSlugifiedName() + "%5D%5D" ;
                                ((DashboardActivity) mCtx).launchPLPFragment(newPath, category.getName());
                            }
                        }else {
                            ((DashboardActivity) mCtx).launchAllProducts();
                        }
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextViewCommonMedium category_title;
        private RelativeLayout item_rl;

        public MyViewHolder(View view) {
            super(view);

            category_title = view.findViewById(R.id.category_title);
            item_rl = view.findViewById(R.id.item_rl);
        }
    }
}
