/*
 * Holds one product promotion that could apply, with consumed entries, a description and a
 * CartOrderPromotion. Unlike its three sibling classes, it does not implement Serializable.
 */
package com.evvotia.services.appdataserver.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PotentialProductPromotions {

    /**
     * With the explicit null, an omitted key leaves this list null, so iterate only after a null
     * check.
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
     * Stores the given list reference directly rather than a copy.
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
