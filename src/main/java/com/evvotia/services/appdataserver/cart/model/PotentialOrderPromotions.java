/*
 * Holds one order promotion that could apply to the cart: consumed entries, a description and a
 * nested CartOrderPromotion. It has the same keys and types as AppliedOrderPromotions, and only
 * plain accessors.
 */
package com.evvotia.services.appdataserver.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PotentialOrderPromotions implements Serializable {

    /**
     * Untyped elements become Gson's generic maps, lists, strings, booleans and Doubles. The list
     * is null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("consumedEntries")
    private List<Object> consumedEntries = null;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("promotion")
    private CartOrderPromotion promotion;

    public List<Object> getConsumedEntries() {
        return consumedEntries;
    }

    /**
     * Keeps the caller's list reference, so the caller's later edits to it show here.
     */
    public void setConsumedEntries(List<Object> consumedEntries) {
        this.consumedEntries = consumedEntries;
    }
    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The promotion
     */
    public CartOrderPromotion getPromotion() {
        return promotion;
    }

    /**
     * @param promotion The promotion
     */
    public void setPromotion(CartOrderPromotion promotion) {
        this.promotion = promotion;
    }

}
