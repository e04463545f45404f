/*
 * Holds only the numeric price, with no display text. A missing value reads as 0.0.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalPrice {

    @SerializedName("value")
    @Expose
    private double value;

    public double getValue() {
        return value;
    }
}
