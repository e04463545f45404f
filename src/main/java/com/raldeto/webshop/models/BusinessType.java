/*
 * Gson model pairing a business code with its display name, both readable and writable.
 * BusinessList inherits these fields unchanged, so a JSON key changed here changes both types.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessType {

    @SerializedName("businessCode")
    @Expose
    private String businessCode;
    @SerializedName("businessName")
    @Expose
    private String businessName;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
