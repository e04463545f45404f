/*
 * Gson model of one vendor, as listed by VendorListResponse: its code, its name and the locations
 * under "vendorAddress".
 */
package com.evvotia.services.appdataserver.register.model;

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
     * Despite the singular key, this is a JSON array with one VendorAddress per location; the
     * getter returns the same list, so edits to it change this model.
     */
    @SerializedName("vendorAddress")
    @Expose
    private List<VendorAddress> vendorAddress;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VendorAddress> getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(List<VendorAddress> vendorAddress) {
        this.vendorAddress = vendorAddress;
    }
}
