/*
 * Read-only Gson model with no setters: location id, location name and town come from the JSON
 * keys of the same names and stay null when a key is absent.
 */
package com.raldeto.webshop.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Location of the assigned trade partner in a user profile vendor entry.
 */
public class AssignedVendorAddress {

    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("town")
    @Expose
    private String town;

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getTown() {
        return town;
    }
}
