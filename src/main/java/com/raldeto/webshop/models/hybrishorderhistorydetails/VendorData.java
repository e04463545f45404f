/*
 * Vendor of an order, read from JSON; only its name is kept.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorData {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
