/*
 * Gson model holding one brand's image string under the JSON key brand_image; it cannot be changed
 * after parsing.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {

    @SerializedName("brand_image")
    @Expose
    private String brandImage;

    public String getBrandImage() {
        return brandImage;
    }
}
