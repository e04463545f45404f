/*
 * Wraps a JSON product search result: the hits array is read into a list of LoyaltyProduct and
 * found is kept as text.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyProductBase {

    @SerializedName("hits")
    @Expose
    private List<LoyaltyProduct> loyaltyProductList;

    /**
     * A String here, so a numeric count from the JSON arrives in text form.
     */
    @SerializedName("found")
    @Expose
    private String found;

    public List<LoyaltyProduct> getLoyaltyProductList() {
        return loyaltyProductList;
    }

    public void setLoyaltyProductList(List<LoyaltyProduct> loyaltyProductList) {
        this.loyaltyProductList = loyaltyProductList;
    }

    public String getFound() {
        return found;
    }

    public void setFound(String found) {
        this.found = found;
    }

}
