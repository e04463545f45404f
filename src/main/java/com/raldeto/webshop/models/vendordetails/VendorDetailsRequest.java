package com.raldeto.webshop.models.vendordetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class for sending Vendor details request json
 */

public class VendorDetailsRequest {

    /**
     * This is an outgoing body. By default Gson drops null fields, so an unset customerNumber or
     * vendCode is left out of the JSON rather than sent as null.
     */
    @SerializedName("customerNumber")
    @Expose
    private String customerNumber;
    @SerializedName("vendCode")
    @Expose
    private String vendCode;

    /**
     * @return The customerNumber
     */
    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * @param customerNumber The customerNumber
     */
    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * @return The vendCode
     */
    public String getVendCode() {
        return vendCode;
    }

    /**
     * @param vendCode The vendCode
     */
    public void setVendCode(String vendCode) {
        this.vendCode = vendCode;
    }

}
