/*
 * Gson model of a category response that holds only the list of subcategories.
 */
package com.evvotia.services.appdataserver.products.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategoryResponseModel {

    /**
     * Has no initializer, so it stays null when the JSON lacks "subcategories".
     */
    @SerializedName("subcategories")
    @Expose
    private List<Subcategory> subcategories;

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }
}
