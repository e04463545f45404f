/*
 * Wraps one page of a product listing as Gson reads it: a Pagination object and the list of
 * Products on that page. Either is null when its key is absent. This class is Serializable, and so
 * are both Pagination and Products.
 */
package com.evvotia.services.appdataserver.products.PLP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductResponse implements Serializable {

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    @SerializedName("products")
    @Expose
    private List<Products> products;

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }
}
