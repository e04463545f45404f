/*
 * Lists one row per subcategory in a RecyclerView and opens the product list for the tapped row.
 * onBindViewHolder sets the label, prefixing the parent category name when
 * CountryUtils.isDACHCountry is true and categoryName is non-empty. It also attaches a click
 * listener that builds a nested facet string from the subcategory's parent and own slugified
 * names, then starts PLPActivity with that string and the names as extras.
 */
package com.raldeto.webshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;

import java.util.List;

public class ProductSubCategoryAdapter extends RecyclerView.Adapter<ProductSubCategoryAdapter.MyViewHolder> {
    private Context mCtx;
    private List<KeywordsModel.CategoriesBean> categoryList;
    private String categoryName;

    public ProductSubCategoryAdapter(Activity mCtx, List<KeywordsModel.CategoriesBean> categoryList, String categoryName) {
        this.categoryList = categoryList;
        this.mCtx = mCtx;
        this.categoryName = categoryName;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_sub_category_item, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final KeywordsModel.CategoriesBean subCategory = categoryList.get(i);
        String setText;
        // Example: categoryName "Snacks" and subcategory "Chips" show "Snacks - Chips" when the
        // DACH check passes, otherwise just "Chips".
        if (CountryUtils.isDACHCountry(mCtx) && !TextUtils.isEmpty(categoryName)) {
            setText = categoryName + " - " + subCategory.getName();
        } else {
            setText = subCategory.getName();
        }
        myViewHolder.category_title.setText(setText);
        myViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a subcategory name or a context nothing is started; the log line below
                // still runs.
                if (subCategory.getName() != null && mCtx != null) {
                    // Same nesting as the subcategory tokens in ProductExpandableAdapter: the
                    // parent facet and parent-prefixed name wrap the subcategory's own facet and
                    // slug.
                    String facetParam = "%5B" + subCategory.getParentSlugifiedFacetName() + "~" + subCategory.getParentPrefixedSlugifiedName() +
                            "+%5B" + subCategory.getSlugifiedFacetName() + "~" + subCategory.getSlugifiedName() + "%5D%5D";

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SUB_CATEGORY_ID", facetParam);
                    String cat = (String) subCategory.getParentPrefixedSlugifiedName();
                    // String.valueOf on an Object turns a null parent name into the text "null"
                    // instead of a null extra.
                    bundle.putSerializable("CATEGORY_NAME", String.valueOf((Object) cat));
                    bundle.putSerializable("SUB_CATEGORY_NAME", subCategory.getName());
                    Intent intent = new Intent(mCtx, PLPActivity.class);
                    intent.putExtras(bundle);
                    mCtx.startActivity(intent);
                }

                LogUtil.d("CAT", "_CAT_" + subCategory.getSlugifiedName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextViewCommon category_title;
        RelativeLayout itemLayout;

        MyViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, and the click listener is set on the whole
            // row layout.
            itemLayout = (RelativeLayout) view.findViewById(R.id.sub_category_layout);
            category_title = (TextViewCommon) view.findViewById(R.id.category_title);
        }
    }
}
