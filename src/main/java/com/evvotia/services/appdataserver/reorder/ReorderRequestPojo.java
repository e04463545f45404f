/*
 * Gson request body for the reorder call: a cart id plus one ReorderEntry under "entries" that
 * carries the product list. ReOrderUseCase passes it to reOrderService, where the Gson converter
 * serializes it.
 */
package com.evvotia.services.appdataserver.reorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReorderRequestPojo {


    @SerializedName("cartId")
    @Expose
    private String cartId;
    @SerializedName("entries")
    @Expose
    private ReorderEntry entries;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public ReorderEntry getEntries() {
        return entries;
    }

    public void setEntries(ReorderEntry entries) {
        this.entries = entries;
    }

    @Override
    public String toString() {
        return "ReorderRequestPojo{" +
                "cartId='" + cartId + '\'' +
                ", entries=" + entries +
                '}';
    }
}
