/*
 * Holds a price as display text plus a numeric value. ProductSearch.PriceData extends this class
 * without changes.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceData {

    @SerializedName("formattedValue")
    @Expose
    private String formattedValue;

    /**
     * This is a boxed Float, so a missing value reads as null rather than 0.
     */
    @SerializedName("value")
    @Expose
    private Float value;

    public String getFormattedValue() {
        return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }
}
