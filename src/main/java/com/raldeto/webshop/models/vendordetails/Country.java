package com.raldeto.webshop.models.vendordetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class for mapping the json object
 */

public class Country {

    /**
     * The JSON key is pinned here, so renaming the Java field keeps the "isocode" key.
     */
    @SerializedName("isocode")
    @Expose
    private String isocode;

    /**
     * @return The isocode
     */
    public String getIsocode() {
        return isocode;
    }

    /**
     * @param isocode The isocode
     */
    public void setIsocode(String isocode) {
        this.isocode = isocode;
    }

}
