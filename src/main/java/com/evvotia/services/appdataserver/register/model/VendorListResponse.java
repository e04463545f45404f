/*
 * Gson wrapper for the vendor list, read from the JSON array "vendorList"; null if the key is
 * absent.
 */
package com.evvotia.services.appdataserver.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VendorListResponse {

    @SerializedName("vendorList")
    @Expose
    private List<Vendor> vendorList;

    public List<Vendor> getVendorList() {
        return vendorList;
    }

    public void setVendorList(List<Vendor> vendorList) {
        this.vendorList = vendorList;
    }
}
