/*
 * Gson model of one vendor location with an id, a name and a town, each a string read from the
 * JSON key of the same name; Vendor holds a list of these.
 */
package com.evvotia.services.appdataserver.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorAddress {

    /**
     * The id is text, not a number, so comparisons must use equals.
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

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
