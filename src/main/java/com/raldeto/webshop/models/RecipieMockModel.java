/*
 * Gson mapping for a nested response. It holds an error flag, then data with an untyped product
 * list and a recipe page, and that page's data list holds swipe entries. The page carries paging
 * fields exactly as they appear in the JSON; none are computed or checked against each other here.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipieMockModel {

    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("data")
    @Expose
    public Data data;

    public class Data {

        @SerializedName("product")
        @Expose
        public List<Object> product = null;
        @SerializedName("recipe")
        @Expose
        public Recipe recipe;

        public class Recipe {

            @SerializedName("current_page")
            @Expose
            public Integer currentPage;
            /**
             * The JSON key "data" occurs both here and one level up; each maps to a different type
             * according to its place in the nesting.
             */
            @SerializedName("data")
            @Expose
            public List<SwipeModel> data = null;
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
             * Page size arrives as a String, unlike the Integer paging fields, so numeric use
             * requires parsing.
             */
            @SerializedName("per_page")
            @Expose
            public String perPage;
            /**
             * Typed Object, so it accepts either a string URL or a JSON null without failing.
             */
            @SerializedName("prev_page_url")
            @Expose
            public Object prevPageUrl;
            @SerializedName("to")
            @Expose
            public Integer to;
            @SerializedName("total")
            @Expose
            public Integer total;

            /**
             * Every field here is a String, including id-like and flag values; no type conversion
             * happens on read.
             */
            public class SwipeModel {
                @SerializedName("personalized_id")
                @Expose
                public String personalizedId;
                @SerializedName("banner_image")
                @Expose
                public String bannerImage;
                @SerializedName("title")
                @Expose
                public String title;
                @SerializedName("flag")
                @Expose
                public String flag;
                @SerializedName("status")
                @Expose
                public String status;
                @SerializedName("interest_id")
                @Expose
                public String interestId;
                @SerializedName("day")
                @Expose
                public String day;
                @SerializedName("recipe_code")
                @Expose
                public String recipeCode;
                @SerializedName("banner_type")
                @Expose
                public String bannerType;
            }

        }

    }

}
