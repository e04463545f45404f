/*
 * Holds a cart id and two counts for a cart summary, all as strings, behind lowercase-named
 * accessors and with no other behaviour.
 */
package com.evvotia.services.appdataserver.cart.model;

public class CartCountModel {

    private String cartId;
    /**
     * The counts are kept as text, so any arithmetic needs parsing by the caller, and the caller
     * must handle null.
     */
    private String entriesNumber;
    private String totalQuantity;

    public String getcartId() {
        return cartId;
    }

    public void setcartId(String cartId) {
        this.cartId = cartId;
    }

    public String getentriesNumber() {
        return entriesNumber;
    }

    public void setentriesNumber(String entriesNumber) {
        this.entriesNumber = entriesNumber;
    }

    public String gettotalQuantity() {
        return totalQuantity;
    }

    public void settotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }


}
