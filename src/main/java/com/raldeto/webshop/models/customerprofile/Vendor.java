/*
 * A vendor read from JSON: its code, its name and the list of its locations as VendorAddress
 * entries from this package.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Vendor {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null rather than empty when the key is missing.
     */
    @SerializedName("vendorAddress")
    @Expose
    private List<VendorAddress> vendorAddress;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<VendorAddress> getVendorAddress() {
        return vendorAddress;
    }
}
