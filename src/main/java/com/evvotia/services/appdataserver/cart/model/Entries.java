/*
 * Models one cart line: its product, entry number, quantity, prices and a view-type code, with
 * getters, setters and a toString. Only basePrice starts non-null. Other references stay null
 * until set, and cartViewType starts at 0.
 */
package com.evvotia.services.appdataserver.cart.model;

import java.io.Serializable;

public class Entries implements Serializable {

    private Product product;
    private String entryNumber;
    private String updateable;
    /**
     * A string, so a quantity of 2 must be parsed before any arithmetic, and null is possible.
     */
    private String quantity;
    /**
     * Pre-created, so getBasePrice on a new instance never returns null. totalPrice has no such
     * default.
     */
    private BasePrice basePrice = new BasePrice();
    private TotalPrice totalPrice;

    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from unset.
     */
    private int cartViewType;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getEntryNumber() {
        return entryNumber;
    }

    public void setEntryNumber(String entryNumber) {
        this.entryNumber = entryNumber;
    }

    public String getUpdateable() {
        return updateable;
    }

    public void setUpdateable(String updateable) {
        this.updateable = updateable;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public BasePrice getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(BasePrice basePrice) {
        this.basePrice = basePrice;
    }

    public TotalPrice getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TotalPrice totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getCartViewType() {
        return cartViewType;
    }

    public void setCartViewType(int cartViewType) {
        this.cartViewType = cartViewType;
    }


    @Override
    public String toString() {
        // Numbers stored as strings are quoted, and nested objects use their own toString. Entry 0
        // with quantity 2 prints entryNumber='0', quantity='2'.
        return "Entries{" +
                "product=" + product +
                ", entryNumber='" + entryNumber + '\'' +
                ", updateable='" + updateable + '\'' +
                ", quantity='" + quantity + '\'' +
                ", basePrice=" + basePrice +
                ", totalPrice=" + totalPrice +
                ", cartViewType=" + cartViewType +
                '}';
    }
}
