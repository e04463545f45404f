/*
 * Gson mapping for a paged recipe list: the top level has an error flag and a page object whose
 * data list holds recipe entries. Paging values are kept exactly as received, and none are derived
 * here.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipieModel {

    @SerializedName("error")
    @Expose
    public Boolean error;
    /**
     * The page object stays null when the JSON has no "data" key, so callers must check it before
     * reading paging fields.
     */
    @SerializedName("data")
    @Expose
    public Recipe data;

    public class Recipe {

        @SerializedName("current_page")
        @Expose
        public Integer currentPage;
        @SerializedName("data")
        @Expose
        public List<RecipieModelData> data = null;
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
         * Page size is a String while the other counters are Integer, so numeric use needs
         * parsing.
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
         * Each entry keeps its favourite, status and usage values as raw strings, not booleans,
         * leaving callers to interpret their text.
         */
        public class RecipieModelData {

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
            @SerializedName("favorite_flag")
            @Expose
            public String favoriteFlag;
            @SerializedName("status")
            @Expose
            public String status;

            @SerializedName("is_used")
            @Expose
            public String isUsed;

        }

    }

}
