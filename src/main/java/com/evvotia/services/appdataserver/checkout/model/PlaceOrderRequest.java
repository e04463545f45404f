/*
 * Carries the cart id and email that Gson writes as a place-order body. Both are plain strings
 * with no checks, and under Gson defaults an unset one is omitted.
 */
package com.evvotia.services.appdataserver.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderRequest {

    @SerializedName("cartId")
    @Expose
    private String cartId;

    @SerializedName("email")
    @Expose
    private String email;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
