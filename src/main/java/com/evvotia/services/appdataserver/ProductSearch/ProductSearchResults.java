/*
 * Wraps the list of Product entries that Gson reads from the products key of a search reply. The
 * list is null when that key is absent.
 */
package com.evvotia.services.appdataserver.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSearchResults {

    @SerializedName("products")
    @Expose
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
