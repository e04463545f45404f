/*
 * Price read from JSON as its display string only; there is no numeric value to compute with.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceData {

    @SerializedName("formattedValue")
    @Expose
    private String formattedValue;

    public String getFormattedValue() {
        return formattedValue;
    }
}
