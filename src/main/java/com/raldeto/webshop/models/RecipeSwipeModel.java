/*
 * Gson mapping for a recipe swipe response: an error flag plus a list of entries, each with ids,
 * title, banner image URL and country code under snake_case JSON keys.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipeSwipeModel {

    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("data")
    @Expose
    public List<RecipeSwipeData> data = null;

    /**
     * Non-static inner class, so an instance created with new needs an enclosing RecipeSwipeModel.
     */
    public class RecipeSwipeData {

        @SerializedName("recipe_id")
        @Expose
        public String recipeId;
        @SerializedName("recipe_code")
        @Expose
        public String recipeCode;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("banner_image_url")
        @Expose
        public String bannerImageUrl;
        @SerializedName("country_code")
        @Expose
        public String countryCode;

    }

}
