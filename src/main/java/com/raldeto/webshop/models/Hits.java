/*
 * Maps three JSON keys onto public fields through Gson annotations: two string lists of category
 * names and one packshot URL. It also offers accessors and a toString for debugging.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Hits {

    @SerializedName("categoryNames")
    @Expose
    public ArrayList<String> categoryNames;

    @SerializedName("slugifiedCategoryNames")
    @Expose
    public ArrayList<String> slugifiedCategoryNames;
    @SerializedName("packshotUrl")
    @Expose
    public String packshotUrl;


    public ArrayList<String> getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(ArrayList<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    public ArrayList<String> getSlugifiedCategoryNames() {
        return slugifiedCategoryNames;
    }

    public void setSlugifiedCategoryNames(ArrayList<String> slugifiedCategoryNames) {
        this.slugifiedCategoryNames = slugifiedCategoryNames;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        this.packshotUrl = packshotUrl;
    }

    /**
     * With categoryNames=[A] and the other two fields null, this prints Hits{categoryNames=[A],
     * slugifiedCategoryNames=null, packshotUrl='null'}.
     */
    @Override
    public String toString() {
        return "Hits{" +
                "categoryNames=" + categoryNames +
                ", slugifiedCategoryNames=" + slugifiedCategoryNames +
                ", packshotUrl='" + packshotUrl + '\'' +
                '}';
    }
}
