/*
 * Wraps the Gson-mapped "categories" JSON array as a list of LoyaltyListerCategories, with
 * accessors and a toString that prints that list.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KeyWords {

    @SerializedName("categories")
    @Expose
    public ArrayList<LoyaltyListerCategories> categories;

    public ArrayList<LoyaltyListerCategories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<LoyaltyListerCategories> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "KeyWords{" +
                "categories=" + categories +
                '}';
    }
}
