/*
 * Carries three strings that Gson writes as a request body: an address id, a cart id and a user
 * email. Under Gson defaults, each is omitted while null.
 */
package com.evvotia.services.appdataserver.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkingAddressToCartRequest {

    /**
     * This is kept as a String even if the id is numeric, so it is written as a quoted JSON
     * string.
     */
    @SerializedName("addressId")
    @Expose
    private String addressId;

    @SerializedName("cartId")
    @Expose
    private String cartId;

    @SerializedName("userEmail")
    @Expose
    private String userEmail;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
