/*
 * Product type read from JSON; only its code string is kept.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeOfProduct {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
