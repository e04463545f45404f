/*
 * Write-only Gson request body for adding one product to a cart: setters fill fields and no
 * getters exist, so the object is only built and serialized. The @SerializedName strings are the
 * JSON keys the server sees, so Java fields can be renamed freely but those strings cannot.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToCartSifuRequest {

    @SerializedName("cartReference")
    @Expose
    private String cartReference;
    @SerializedName("eanCode")
    @Expose
    private String eanCode;
    /**
     * Gson drops null fields by default, but loyaltyReward and quantity are primitives and always
     * appear: an unset request sends false and 0.
     */
    @SerializedName("loyaltyReward")
    @Expose
    private boolean loyaltyReward;
    @SerializedName("packagingType")
    @Expose
    private String packagingType;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("userId")
    @Expose
    private String userId;

    public void setCartReference(String cartReference) {
        this.cartReference = cartReference;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public void setLoyaltyReward(boolean loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }

    public void setPackagingType(String packagingType) {
        this.packagingType = packagingType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
