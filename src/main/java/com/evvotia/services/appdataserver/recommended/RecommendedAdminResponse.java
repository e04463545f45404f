/*
 * Holds the admin recommended-recipe reply mapped by Gson: a list of recipe entries and an error
 * flag. RecomendedAdminAdapter reads each entry's title, bannerImageUrl, recipeCode and recipeId.
 */
package com.evvotia.services.appdataserver.recommended;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendedAdminResponse {

    @SerializedName("data")
    @Expose
    public List<AdminRecipieData> data = null;
    @SerializedName("error")
    @Expose
    public Boolean error;


    public class AdminRecipieData {

        @SerializedName("recipe_id")
        @Expose
        public String recipeId;
        @SerializedName("recipe_code")
        @Expose
        public String recipeCode;
        @SerializedName("country_code")
        @Expose
        public String countryCode;
        @SerializedName("banner_image_url")
        @Expose
        public String bannerImageUrl;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("status")
        @Expose
        public String status;
        /**
         * The JSON value is kept as text, not as a boolean.
         */
        @SerializedName("is_used")
        @Expose
        public String isUsed;
    }
}
