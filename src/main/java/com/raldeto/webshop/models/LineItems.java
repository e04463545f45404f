/*
 * One cart line kept as public fields, so code may read or assign them directly as well as through
 * the accessors, which add no checks. Numeric fields default to 0 and text fields to null until
 * set. Being Serializable requires every field to be serializable too, which holds because each
 * one is a String or a primitive.
 */
package com.raldeto.webshop.models;

import java.io.Serializable;

/**
 * One line of a cart (GetCartSifuResponse.lineItems). Serializable because the cart travels as an
 * extra.
 */
public class LineItems implements Serializable {

    public String productId;
    public String productNumber;
    public String productName;
    public String productType;
    public String eanCode;
    public String packagingType;
    public String packagingDescription;
    public String productImageUrl;
    public int quantity;
    public float price;
    /**
     * Stored as given, not computed from price and quantity here. For example, price 2.5 with
     * quantity 4 yields 10.0 only if whoever fills the object sets it so.
     */
    public float lineItemPriceTotal;
    public int loyaltyPoints;
    /**
     * Not tied to any product data: the setter lets code tag the line with a layout type after the
     * item is built, and it reads 0 until then.
     */
    public int cartViewType;

    public String getProductId() {
        return productId;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getEanCode() {
        return eanCode;
    }

    public String getPackagingType() {
        return packagingType;
    }

    public String getPackagingDescription() {
        return packagingDescription;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getPrice() {
        return price;
    }

    public float getLineItemPriceTotal() {
        return lineItemPriceTotal;
    }

    public int getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(int loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public int getCartViewType() {
        return cartViewType;
    }

    public void setCartViewType(int cartViewType) {
        this.cartViewType = cartViewType;
    }
}
