/*
 * Holds one allergen entry as a plain data holder whose fields Gson fills from the JSON keys named
 * in each @SerializedName, with getters and setters that only read and write those fields. Gson's
 * @Expose marks every field for inclusion when a Gson instance is built to skip unannotated
 * fields. Three flags are Boolean wrappers, so a key missing from the JSON leaves them null rather
 * than false.
 */
package com.evvotia.services.appdataserver.PDP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java serialization; every field is a String or Boolean,
 * both of which are serializable themselves.
 */
public class Allergen implements Serializable {

    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("compositionOfRaw")
    @Expose
    private Boolean compositionOfRaw;
    @SerializedName("concentration")
    @Expose
    private String concentration;
    @SerializedName("contaminated")
    @Expose
    private Boolean contaminated;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("property")
    @Expose
    private String property;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("yesNo")
    @Expose
    private Boolean yesNo;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getCompositionOfRaw() {
        return compositionOfRaw;
    }

    public void setCompositionOfRaw(Boolean compositionOfRaw) {
        this.compositionOfRaw = compositionOfRaw;
    }

    public String getConcentration() {
        return concentration;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
    }

    public Boolean getContaminated() {
        return contaminated;
    }

    public void setContaminated(Boolean contaminated) {
        this.contaminated = contaminated;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns null when the yesNo key was absent, so unboxing the result straight into a boolean
     * throws NullPointerException.
     */
    public Boolean getYesNo() {
        return yesNo;
    }

    public void setYesNo(Boolean yesNo) {
        this.yesNo = yesNo;
    }

}
