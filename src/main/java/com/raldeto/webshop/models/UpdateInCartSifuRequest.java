/*
 * A write-only body: callers set the cart reference, product identifiers, the new quantity and its
 * delta, and Gson sends them under the same key names. Nothing here derives delta from quantity,
 * so both must be set consistently: going from 3 to 5 means quantity 5 and delta 2, and going from
 * 3 to 1 means quantity 1 and delta -2.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the Sifu cart line-item update. quantity is the new absolute quantity, delta the
 * change from the old one.
 */
public class UpdateInCartSifuRequest {

    @SerializedName("cartReference")
    @Expose
    private String cartReference;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("eanCode")
    @Expose
    private String eanCode;
    @SerializedName("productType")
    @Expose
    private String productType;
    /**
     * quantity and delta are ints, so any left unset are serialized as 0.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("delta")
    @Expose
    private int delta;
    /**
     * A primitive boolean, serialized as false unless setLoyaltyReward(true) is called.
     */
    @SerializedName("loyaltyReward")
    @Expose
    private boolean loyaltyReward;

    public void setCartReference(String cartReference) {
        this.cartReference = cartReference;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setLoyaltyReward(boolean loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }
}
