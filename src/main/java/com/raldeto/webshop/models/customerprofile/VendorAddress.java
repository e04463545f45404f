/*
 * One vendor location read from JSON: location id, location name and town, all strings, with no
 * setters.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorAddress {

    /**
     * Kept as text, so a JSON number 42 becomes "42".
     */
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
