/*
 * Vendor address inside order details, reduced to postal code and town. It is unrelated to the
 * customer-profile VendorAddress, which has location fields.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorAddress {

    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("town")
    @Expose
    private String town;

    public String getPostalCode() {
        return postalCode;
    }

    public String getTown() {
        return town;
    }
}
