/*
 * Carries list-related switches for placing orders, mapped to and from JSON by Gson: favorites,
 * multiple lists, the previously ordered products list and that list's name. The getters and
 * setters only read and write the fields.
 */
package com.raldeto.webshop.models.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderOptionsModel {

    /**
     * The three boolean flags are primitives, so any key missing from the JSON leaves its flag
     * false.
     */
    @SerializedName("favoritesEnabled")
    @Expose
    private boolean favoritesEnabled;
    @SerializedName("multipleListsEnabled")
    @Expose
    private boolean multipleListsEnabled;
    @SerializedName("previouslyOrderedProductsListEnabled")
    @Expose
    private boolean previouslyOrderedProductsListEnabled;
    /**
     * Null when the key is absent; nothing here ties it to previouslyOrderedProductsListEnabled,
     * so it can be set while that flag is false.
     */
    @SerializedName("previouslyOrderedProductsListName")
    @Expose
    private String previouslyOrderedProductsListName;

    public boolean isFavoritesEnabled() {
        return favoritesEnabled;
    }

    public void setFavoritesEnabled(boolean favoritesEnabled) {
        this.favoritesEnabled = favoritesEnabled;
    }

    public boolean isMultipleListsEnabled() {
        return multipleListsEnabled;
    }

    public void setMultipleListsEnabled(boolean multipleListsEnabled) {
        this.multipleListsEnabled = multipleListsEnabled;
    }

    public boolean isPreviouslyOrderedProductsListEnabled() {
        return previouslyOrderedProductsListEnabled;
    }

    public void setPreviouslyOrderedProductsListEnabled(boolean previouslyOrderedProductsListEnabled) {
        this.previouslyOrderedProductsListEnabled = previouslyOrderedProductsListEnabled;
    }

    public String getPreviouslyOrderedProductsListName() {
        return previouslyOrderedProductsListName;
    }

    public void setPreviouslyOrderedProductsListName(String previouslyOrderedProductsListName) {
        this.previouslyOrderedProductsListName = previouslyOrderedProductsListName;
    }

}
