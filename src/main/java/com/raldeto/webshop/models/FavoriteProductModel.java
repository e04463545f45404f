/*
 * Gson-mapped entry of a favourites list. It links a Product with the list name, how many times it
 * was ordered, when it was last ordered, and whether it was added automatically.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteProductModel {

    /**
     * automaticallyAdded, orderCount and lastOrderedAt are primitives, so a missing key reads as
     * false or 0 instead of null.
     */
    @SerializedName("automaticallyAdded")
    @Expose
    private boolean automaticallyAdded;
    @SerializedName("orderCount")
    @Expose
    private int orderCount;
    @SerializedName("lastOrderedAt")
    @Expose
    private long lastOrderedAt;
    @SerializedName("product")
    @Expose
    private Product product;
    @SerializedName("favoriteListName")
    @Expose
    private String favoriteListName;

    public boolean isAutomaticallyAdded() {
        return automaticallyAdded;
    }

    public void setAutomaticallyAdded(boolean automaticallyAdded) {
        this.automaticallyAdded = automaticallyAdded;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getLastOrderedAt() {
        return lastOrderedAt;
    }

    public void setLastOrderedAt(long lastOrderedAt) {
        this.lastOrderedAt = lastOrderedAt;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getFavoriteListName() {
        return favoriteListName;
    }

    public void setFavoriteListName(String favoriteListName) {
        this.favoriteListName = favoriteListName;
    }

    /**
     * Prints only product and favoriteListName and leaves out the order statistics.
     * favoriteListName is not quoted, so a null list name appears as favoriteListName=null.
     */
    @Override
    public String toString() {
        return "FavoriteProductModel{" +
                "product=" + product +
                ", favoriteListName=" + favoriteListName +
                '}';
    }
}
