/*
 * Gson model for the "productList" JSON field, which holds the products of a reorder request. It
 * sits under "entries" in ReorderRequestPojo.
 */
package com.evvotia.services.appdataserver.reorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReorderEntry {

    @SerializedName("productList")
    @Expose
    private List<ReOrderProductList> productList = null;

    public List<ReOrderProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ReOrderProductList> productList) {
        this.productList = productList;
    }

    @Override
    public String toString() {
        return "ReorderEntry{" +
                "productList=" + productList +
                '}';
    }
}
