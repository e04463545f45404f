/*
 * Wraps a JSON reply holding a hits array of ProductResponseSifu entries, a found value and a
 * keywords object, all mapped by Gson.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ProductResponseSifuMain {

    /**
     * Null when hits is absent; an empty JSON array gives a zero-length array.
     */
    @SerializedName("hits")
    @Expose
    private ProductResponseSifu[] productList;

    /**
     * found is a String; Gson reads a JSON number here as its text.
     */
    @SerializedName("found")
    @Expose
    private String found;

    /**
     * The keywords object lives in the public field category, which getKeywordModel and
     * setCategories both reach.
     */
    @SerializedName("keywords")
    @Expose
    public KeywordsModel category = null;

    public ProductResponseSifu[] getProductList() {
        return productList;
    }

    public void setProductList(ProductResponseSifu[] productList) {
        this.productList = productList;
    }

    public KeywordsModel getKeywordModel() {
        return category;
    }

    public void setCategories(KeywordsModel category) {
        this.category = category;
    }

    public String getFound() {
        return found;
    }

    public void setFound(String found) {
        this.found = found;
    }

    @Override
    public String toString() {
        return "ProductResponseSifu{" +
                "hits=" + Arrays.toString(productList) +
                ", found=" + found +
                ", keywords='" + category + '\'' +
                '}';
    }
}
