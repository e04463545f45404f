/*
 * Holds a vendor's minimum-order settings and card-payment flag as Gson reads them from the
 * vendorMOQ object of a profile.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorMOQ {
    /**
     * Boxed Boolean, like isPayByCreditCard, so it is null when the key is absent; unboxing either
     * getter's result into a boolean then throws a NullPointerException.
     */
    @SerializedName("isMOQRequired")
    @Expose
    private Boolean isMOQRequired;
    /**
     * Primitive int, so an absent key leaves 0.
     */
    @SerializedName("minOrderValue")
    @Expose
    private int minOrderValue;
    @SerializedName("isPayByCreditCard")
    @Expose
    private Boolean isPayByCreditCard;

    public Boolean getIsMOQRequired() {
        return isMOQRequired;
    }

    public void setIsMOQRequired(Boolean isMOQRequired) {
        this.isMOQRequired = isMOQRequired;
    }

    public Boolean getIsPayByCreditCard() {
        return isPayByCreditCard;
    }

    public void setIsPayByCreditCard(Boolean isPayByCreditCard) {
        this.isPayByCreditCard = isPayByCreditCard;
    }

    public int getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(int minOrderValue) {
        this.minOrderValue = minOrderValue;
    }


}
