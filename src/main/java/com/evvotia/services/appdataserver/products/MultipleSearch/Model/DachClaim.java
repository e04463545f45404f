/*
 * Holds one claim entry that Gson maps from JSON: a name, a value and two keys. All are kept as
 * strings, with plain accessors and no checks.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DachClaim {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Each key stays null when it is absent from the JSON, and nothing here falls back from one
     * key to the other.
     */
    @SerializedName("offPackKey")
    @Expose
    private String offPackKey;
    @SerializedName("onPackKey")
    @Expose
    private String onPackKey;
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOffPackKey() {
        return offPackKey;
    }

    public void setOffPackKey(String offPackKey) {
        this.offPackKey = offPackKey;
    }

    public String getOnPackKey() {
        return onPackKey;
    }

    public void setOnPackKey(String onPackKey) {
        this.onPackKey = onPackKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
