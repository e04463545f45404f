/*
 * Carries display strings for each basis: per 100 g or 100 ml as sold or as prepared, and per
 * serving. It also carries a gdaDisplayVal string, a display name and an attribute property. Every
 * value is a preformatted String, so no arithmetic or unit conversion happens here, and setters
 * and getters just store and return them. toString reports only three of the eight fields.
 */
package com.evvotia.services.appdataserver.PDP.model;

import java.io.Serializable;

public class Nutrients implements Serializable {

    /**
     * Each field starts null and remains null for any basis that was never set, so callers
     * rendering a table must handle a missing value per column.
     */
    private String per100gAsPrepDisplayValue;

    private String gdaDisplayVal;

    private String per100mlAsPrepDisplayValue;


    private String per100gAsSoldDisplayValue;

    private String per100mlAsSoldDisplayValue;

    private String attributeProperty;

    private String perServingDisplayValue;

    private String displayName;

    public String getPer100gAsSoldDisplayValue() {
        return per100gAsSoldDisplayValue;
    }

    public void setPer100gAsSoldDisplayValue(String per100gAsSoldDisplayValue) {
        this.per100gAsSoldDisplayValue = per100gAsSoldDisplayValue;
    }

    public String getPerServingDisplayValue() {
        return perServingDisplayValue;
    }

    public void setPerServingDisplayValue(String perServingDisplayValue) {
        this.perServingDisplayValue = perServingDisplayValue;
    }

    public String getPer100mlAsSoldDisplayValue() {
        return per100mlAsSoldDisplayValue;
    }

    public void setPer100mlAsSoldDisplayValue(String per100mlAsSoldDisplayValue) {
        this.per100mlAsSoldDisplayValue = per100mlAsSoldDisplayValue;
    }

    public String getGdaDisplayVal() {
        return gdaDisplayVal;
    }

    public void setGdaDisplayVal(String gdaDisplayVal) {
        this.gdaDisplayVal = gdaDisplayVal;
    }

    public String getPer100mlAsPrepDisplayValue() {
        return per100mlAsPrepDisplayValue;
    }

    public void setPer100mlAsPrepDisplayValue(String per100mlAsPrepDisplayValue) {
        this.per100mlAsPrepDisplayValue = per100mlAsPrepDisplayValue;
    }


    public String getAttributeProperty() {
        return attributeProperty;
    }

    public void setAttributeProperty(String attributeProperty) {
        this.attributeProperty = attributeProperty;
    }

    public String getPer100gAsPrepDisplayValue() {
        return per100gAsPrepDisplayValue;
    }

    public void setPer100gAsPrepDisplayValue(String per100gAsPrepDisplayValue) {
        this.per100gAsPrepDisplayValue = per100gAsPrepDisplayValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    /**
     * Labels its output ClassPojo instead of the class name and prints only attributeProperty,
     * per100gAsPrepDisplayValue and displayName; the other five values never appear in this
     * output, and a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "ClassPojo [attributeProperty = " + attributeProperty + ", per100gAsPrepDisplayValue = " + per100gAsPrepDisplayValue + ", displayName = " + displayName + "]";
    }
}
