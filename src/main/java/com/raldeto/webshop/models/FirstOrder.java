/*
 * One first-order promotion entry read from JSON: the snake_case keys image_url, promo_title and
 * promo_desc map to camelCase fields. The getters hand the values back unchanged, or null where a
 * key was missing.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirstOrder {

    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("promo_title")
    @Expose
    private String promoTitle;
    @SerializedName("promo_desc")
    @Expose
    private String promoDesc;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public String getPromoDesc() {
        return promoDesc;
    }
}
