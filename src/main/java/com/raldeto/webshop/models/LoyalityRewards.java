/*
 * Wraps a list of LoyaltyProduct that Gson fills from the JSON key "hits".
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyalityRewards  {
    /**
     * The JSON key "hits" differs from the field name productsList, so the field can be renamed
     * without changing the key.
     */
    @SerializedName("hits")
    @Expose
    private List<LoyaltyProduct> productsList;

    public List<LoyaltyProduct> getProductsList() {
        return productsList;
    }

    public void setProductsList(List<LoyaltyProduct> productsList) {
        this.productsList = productsList;
    }



}
