package com.raldeto.webshop.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.evvotia.services.appdataserver.ProductSearch.Product;

import java.util.List;

/**
 * Compares two product lists of a search result: a row is the same product when the product
 * number is equal, and unchanged when its favourite state is equal too.
 */
public class SearchProductDiffCallback extends DiffUtil.Callback {

    private final List<Product> mNewList;
    private final List<Product> mOldList;

    public SearchProductDiffCallback(List<Product> newList, List<Product> oldList) {
        this.mNewList = newList;
        this.mOldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        String oldNumber = mOldList.get(oldItemPosition).getNumber();
        return oldNumber != null && oldNumber.equals(mNewList.get(newItemPosition).getNumber());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldList.get(oldItemPosition).isFavourite() == mNewList.get(newItemPosition).isFavourite();
    }
}
