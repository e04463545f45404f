/*
 * Holds one nutrient row that Gson maps from JSON, each field bound to the key in its
 * @SerializedName and read or written through plain accessors. Every value is a String, including
 * the per-100 g, per-100 ml and per-serving amounts. They therefore arrive already formatted for
 * display and are never parsed into numbers here.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nutrient {

    @SerializedName("attributeProperty")
    @Expose
    private String attributeProperty;
    @SerializedName("blsCode")
    @Expose
    private String blsCode;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("gdaDisplayVal")
    @Expose
    private String gdaDisplayVal;
    /**
     * The four per-100 fields split by unit (g or ml) and by state (as prepared or as sold). Any
     * key absent from the JSON leaves its field null, so code choosing which value to show must
     * check each one for null.
     */
    @SerializedName("per100gAsPrepDisplayValue")
    @Expose
    private String per100gAsPrepDisplayValue;
    @SerializedName("per100gAsSoldDisplayValue")
    @Expose
    private String per100gAsSoldDisplayValue;
    @SerializedName("per100mlAsPrepDisplayValue")
    @Expose
    private String per100mlAsPrepDisplayValue;
    @SerializedName("per100mlAsSoldDisplayValue")
    @Expose
    private String per100mlAsSoldDisplayValue;
    /**
     * The per-serving value is stored on its own, and nothing here derives it from the per-100
     * fields or the other way round.
     */
    @SerializedName("perServingDisplayValue")
    @Expose
    private String perServingDisplayValue;

    public String getAttributeProperty() {
        return attributeProperty;
    }

    public void setAttributeProperty(String attributeProperty) {
        this.attributeProperty = attributeProperty;
    }

    public String getBlsCode() {
        return blsCode;
    }

    public void setBlsCode(String blsCode) {
        this.blsCode = blsCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGdaDisplayVal() {
        return gdaDisplayVal;
    }

    public void setGdaDisplayVal(String gdaDisplayVal) {
        this.gdaDisplayVal = gdaDisplayVal;
    }

    public String getPer100gAsPrepDisplayValue() {
        return per100gAsPrepDisplayValue;
    }

    public void setPer100gAsPrepDisplayValue(String per100gAsPrepDisplayValue) {
        this.per100gAsPrepDisplayValue = per100gAsPrepDisplayValue;
    }

    public String getPer100gAsSoldDisplayValue() {
        return per100gAsSoldDisplayValue;
    }

    public void setPer100gAsSoldDisplayValue(String per100gAsSoldDisplayValue) {
        this.per100gAsSoldDisplayValue = per100gAsSoldDisplayValue;
    }

    public String getPer100mlAsPrepDisplayValue() {
        return per100mlAsPrepDisplayValue;
    }

    public void setPer100mlAsPrepDisplayValue(String per100mlAsPrepDisplayValue) {
        this.per100mlAsPrepDisplayValue = per100mlAsPrepDisplayValue;
    }

    public String getPer100mlAsSoldDisplayValue() {
        return per100mlAsSoldDisplayValue;
    }

    public void setPer100mlAsSoldDisplayValue(String per100mlAsSoldDisplayValue) {
        this.per100mlAsSoldDisplayValue = per100mlAsSoldDisplayValue;
    }

    public String getPerServingDisplayValue() {
        return perServingDisplayValue;
    }

    public void setPerServingDisplayValue(String perServingDisplayValue) {
        this.perServingDisplayValue = perServingDisplayValue;
    }

}
