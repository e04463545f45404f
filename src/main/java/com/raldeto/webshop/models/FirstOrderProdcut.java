/*
 * One incentive product read from snake_case JSON keys, with read-only getters. Every value,
 * numeric ones included, is kept as text exactly as received.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirstOrderProdcut {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Kept as text, not a number, so a caller that needs arithmetic must parse it and handle null
     * or non-numeric values itself.
     */
    @SerializedName("loyalty_points")
    @Expose
    private String loyalty_points;
    @SerializedName("minimum_order_amount")
    @Expose
    private String minimumOrderAmount;

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLoyalty_points() {
        return loyalty_points;
    }

    public String getMinimumOrderAmount() {
        return minimumOrderAmount;
    }
}
