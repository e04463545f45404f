/*
 * Holds a price as display text and a value, both as Strings. The PDP PriceData extends this class
 * unchanged.
 */
package com.evvotia.services.appdataserver.products.PLP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceData implements Serializable {

    @SerializedName("formattedValue")
    @Expose
    private String formattedValue;

    /**
     * Unlike the multiple-search PriceData, value here is a String, so a JSON number arrives as
     * text and must be parsed.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getFormattedValue() {
        return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
