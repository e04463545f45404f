/*
 * Order total read from JSON: a display string and the numeric value. A missing value reads as
 * 0.0.
 */
package com.raldeto.webshop.models.hybrishorderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {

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
