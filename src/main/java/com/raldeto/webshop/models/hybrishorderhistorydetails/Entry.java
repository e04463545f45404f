/*
 * One line of an order: the product, the ordered quantity and that line's total price.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entry {

    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * A long, so a missing quantity reads as 0.
     */
    @SerializedName("quantity")
    @Expose
    private long quantity;
    @SerializedName("totalPrice")
    @Expose
    private TotalPrice totalPrice;

    public Product getProduct() {
        return product;
    }

    public long getQuantity() {
        return quantity;
    }

    public TotalPrice getTotalPrice() {
        return totalPrice;
    }
}
