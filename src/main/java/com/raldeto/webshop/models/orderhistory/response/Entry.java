/*
 * Models one cart entry as Gson maps it from JSON: its entry number, the product, the quantity and
 * a TotalPrice holding the currency code, and CartModification points at one of these.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvotia.services.appdataserver.PDP.model.ProductDetailFullResponse;

public class Entry {

    @SerializedName("entryNumber")
    @Expose
    private Integer entryNumber;
    @SerializedName("product")
    @Expose
    private ProductDetailFullResponse product;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("totalPrice")
    @Expose
    private TotalPrice totalPrice;

    /**
     * Unboxes to long, so a missing entryNumber key makes this throw NullPointerException, and
     * getQuantity behaves the same way for quantity.
     */
    public long getEntryNumber() {
        return entryNumber;
    }

    public ProductDetailFullResponse getProduct() {
        return product;
    }

    public void setProduct(ProductDetailFullResponse product) {
        this.product = product;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setEntryNumber(Integer entryNumber) {
        this.entryNumber = entryNumber;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public TotalPrice getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TotalPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

}
