/*
 * Holds one cart change that Gson reads from JSON, with each field bound to the key named in its
 * SerializedName. It ties the changed Entry to quantity counts and a status code and message, and
 * OrderHistoryReOrderResponse collects these objects in a list.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartModification {

    @SerializedName("entry")
    @Expose
    private Entry entry;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("quantityAdded")
    @Expose
    private Integer quantityAdded;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    /**
     * Unboxes the Integer field into a long, so it throws NullPointerException when quantity was
     * absent from the JSON or set to null.
     */
    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Unboxes the same way as getQuantity, so a missing quantityAdded key makes this throw
     * NullPointerException.
     */
    public long getQuantityAdded() {
        return quantityAdded;
    }

    public void setQuantityAdded(Integer quantityAdded) {
        this.quantityAdded = quantityAdded;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
