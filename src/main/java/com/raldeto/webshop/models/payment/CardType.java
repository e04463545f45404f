/*
 * Card type as an object with a code, unlike the plain string cardType in the place-order card
 * model.
 */
package com.raldeto.webshop.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardType {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
