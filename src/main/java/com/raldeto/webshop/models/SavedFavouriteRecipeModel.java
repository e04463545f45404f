/*
 * Gson mapping for a paged list of saved favourite recipes. It holds an error flag, then a page
 * object with paging counters, neighbouring page URLs and the recipe entries. Values are stored as
 * received, with nothing derived from them.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedFavouriteRecipeModel {

    @SerializedName("error")
    @Expose
    public Boolean error;
    /**
     * This is null when the reply lacks a "data" key, so check it before reading any paging field.
     */
    @SerializedName("data")
    @Expose
    public FavouriteRecipe data;

    public class FavouriteRecipe {

        @SerializedName("current_page")
        @Expose
        public Integer currentPage;
        @SerializedName("data")
        @Expose
        public List<FavouriteRecipeData> data = null;
        @SerializedName("from")
        @Expose
        public Integer from;
        @SerializedName("last_page")
        @Expose
        public Integer lastPage;
        @SerializedName("next_page_url")
        @Expose
        public String nextPageUrl;
        /**
         * A String, unlike the Integer counters beside it, so numeric use requires parsing.
         */
        @SerializedName("per_page")
        @Expose
        public String perPage;
        @SerializedName("prev_page_url")
        @Expose
        public String prevPageUrl;
        @SerializedName("to")
        @Expose
        public Integer to;
        @SerializedName("total")
        @Expose
        public Integer total;

        /**
         * Entries carry only ids, title, banner image URL and country code, all as strings under
         * snake_case JSON keys.
         */
        public class FavouriteRecipeData {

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
}
