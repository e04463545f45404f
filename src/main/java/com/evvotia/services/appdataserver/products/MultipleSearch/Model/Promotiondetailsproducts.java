/*
 * Wraps a JSON object whose "productsSearchDetails" array Gson turns into a list of
 * ProductsSearchDetail records. The list is null, not empty, when that key is missing.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Promotiondetailsproducts {

    @SerializedName("productsSearchDetails")
    @Expose
    private List<ProductsSearchDetail> productsSearchDetails = null;

    public List<ProductsSearchDetail> getProductsSearchDetails() {
        return productsSearchDetails;
    }

    public void setProductsSearchDetails(List<ProductsSearchDetail> productsSearchDetails) {
        this.productsSearchDetails = productsSearchDetails;
    }

}
