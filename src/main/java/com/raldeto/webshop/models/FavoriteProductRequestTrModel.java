/*
 * A write-only request body: callers set the product code, token and wishlist id through the
 * setters, and Gson sends them under the same key names. A field left unset stays null, and Gson's
 * null handling then decides whether its key is written at all.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteProductRequestTrModel {

    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("sifuToken")
    @Expose
    private String sifuToken;
    @SerializedName("wishlistId")
    @Expose
    private String wishlistId;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSifuToken(String sifuToken) {
        this.sifuToken = sifuToken;
    }

    public void setWishlistId(String wishlistId) {
        this.wishlistId = wishlistId;
    }
}
