/*
 * Top-level JSON reply that Gson fills with a list of CartModification objects, one for each
 * change.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryReOrderResponse {

    /**
     * Stays null, not empty, when the JSON has no cartModifications key, so callers must check for
     * null before iterating.
     */
    @SerializedName("cartModifications")
    @Expose
    private List<CartModification> cartModifications = null;

    public List<CartModification> getCartModifications() {
        return cartModifications;
    }

    public void setCartModifications(List<CartModification> cartModifications) {
        this.cartModifications = cartModifications;
    }

}
