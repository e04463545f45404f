/*
 * Describes one column of a nutrition table, read from JSON by Gson through the keys in
 * @SerializedName and exposed through plain accessors. NutritionTable holds a list of these.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Column {

    @SerializedName("displayName")
    @Expose
    private String displayName;
    /**
     * A Boolean wrapper, so it is null rather than false when the key is absent.
     */
    @SerializedName("oneColumnValidity")
    @Expose
    private Boolean oneColumnValidity;
    @SerializedName("property")
    @Expose
    private String property;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Boolean getOneColumnValidity() {
        return oneColumnValidity;
    }

    public void setOneColumnValidity(Boolean oneColumnValidity) {
        this.oneColumnValidity = oneColumnValidity;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

}
