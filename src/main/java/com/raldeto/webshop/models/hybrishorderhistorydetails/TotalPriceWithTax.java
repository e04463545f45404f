/*
 * Order total including tax: a display string from the reply and the numeric value, which reads as
 * 0.0 when missing.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalPriceWithTax {

    @SerializedName("formattedValue")
    @Expose
    private String formattedValue;
    @SerializedName("value")
    @Expose
    private double value;

    public String getFormattedValue() {
        return formattedValue;
    }

    public double getValue() {
        return value;
    }
}
