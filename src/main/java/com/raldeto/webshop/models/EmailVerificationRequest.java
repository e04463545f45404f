/*
 * A write-only body: callers fill both values through the setters, and Gson writes them out under
 * the keys "email" and "siteCode". There are no getters, so Java code never reads the values back.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the e-mail verification call.
 */
public class EmailVerificationRequest {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("siteCode")
    @Expose
    private String siteCode;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }
}
