/*
 * Request body with a country code, a phone number and a mobile flag. It is write-only: setters
 * fill it, the Gson annotations give each field's JSON key, and toString is the only reader of the
 * values.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the Sifu validate/phonenumber call. mobile says whether the number is checked as a
 * mobile number.
 */
public class ValidateMobileRequest {

    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * Primitive boolean, so with Gson's default settings it is always written, as false when
     * setMobile is never called. Unset strings are left out.
     */
    @SerializedName("mobile")
    @Expose
    private boolean mobile;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "ValidateMobileRequest{" +
                "countryCode='" + countryCode + '\'' +
                ", mobile=" + mobile +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
