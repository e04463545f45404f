/*
 * Holds the auth token and site code read from a registration reply under JSON keys matching the
 * field names, with plain getters and setters.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserResponse {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("siteCode")
    @Expose
    private String siteCode;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }
}
