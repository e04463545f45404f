/*
 * Reads one currency isocode from JSON; it is null when the isocode key is missing.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("isocode")
    @Expose
    private String isocode;

    public String getIsocode() {
        return isocode;
    }
}
