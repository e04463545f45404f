/*
 * Delivery cost of an order. Unlike TotalPrice, value is a String: a JSON number 4.5 is kept as
 * the text "4.5" and needs parsing before arithmetic.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryCost {

    @SerializedName("formattedValue")
    @Expose
    private String formattedValue;
    @SerializedName("value")
    @Expose
    private String value;

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getValue() {
        return value;
    }
}
