/*
 * Holds one applied order-level promotion as Gson reads it from JSON: the consumed entries, a
 * description and a nested CartOrderPromotion. It has only getters and setters. Its three JSON
 * keys and field types match AppliedProductPromotions and both potential-promotion classes, so one
 * JSON element fits any of them.
 */
package com.evvotia.services.appdataserver.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppliedOrderPromotions implements Serializable {

    public List<Object> getConsumedEntries() {
        return consumedEntries;
    }

    public void setConsumedEntries(List<Object> consumedEntries) {
        this.consumedEntries = consumedEntries;
    }

    /**
     * The elements are typed Object, so Gson fills them with its generic maps, lists, strings,
     * booleans and Doubles. An entry number 2 therefore comes back as 2.0. An absent key leaves
     * the list null rather than empty.
     */
    @SerializedName("consumedEntries")
    @Expose
    private List<Object> consumedEntries = null;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("promotion")
    @Expose
    private CartOrderPromotion promotion;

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
