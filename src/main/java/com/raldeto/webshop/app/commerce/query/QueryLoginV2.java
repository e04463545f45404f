/*
 * Gson model of the login request body: four strings, each mapped to the JSON key of the same name
 * and set by the caller before the body is sent. The setters store values unchanged and nothing
 * checks for empty or null input, so an unset field simply stays null.
 */
package com.raldeto.webshop.app.commerce.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the Hybris login (POST /ufscommercewebservices/v2/{site}/login).
 */
public class QueryLoginV2 {

    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Serialized like the other fields; only toString leaves it out.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("siteCode")
    @Expose
    private String siteCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    /**
     * Leaves the password out.
     */
    @Override
    public String toString() {
        // Example: userId "a", countryCode "DE" and a null siteCode give QueryLoginV2{userId='a',
        // countryCode='DE', siteCode='null'}.
        return "QueryLoginV2{" +
                "userId='" + userId + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", siteCode='" + siteCode + '\'' +
                '}';
    }
}
