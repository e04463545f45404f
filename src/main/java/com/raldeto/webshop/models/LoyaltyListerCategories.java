/*
 * Maps one category entry of a JSON listing into public name, slugifiedName and count fields, with
 * plain accessors and a toString for logging.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyListerCategories {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("slugifiedName")
    @Expose
    public String slugifiedName;
    /**
     * Kept as a String even though it holds a count, so numeric use needs parsing by the caller; a
     * JSON number here is turned into its text form by Gson.
     */
    @SerializedName("count")
    @Expose
    public String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlugifiedName() {
        return slugifiedName;
    }

    public void setSlugifiedName(String slugifiedName) {
        this.slugifiedName = slugifiedName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }


    @Override
    public String toString() {
        return "LoyaltyListerCategories{" +
                "name='" + name + '\'' +
                ", slugifiedName='" + slugifiedName + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
