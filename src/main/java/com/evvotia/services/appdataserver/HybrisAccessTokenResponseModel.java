/*
 * Holds the two strings Gson reads from a token reply body, the access token and its expires_in
 * value, each with a plain getter and setter.
 */
package com.evvotia.services.appdataserver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HybrisAccessTokenResponseModel {

    @SerializedName("access_token")
    @Expose
    private String access_token;

    /**
     * This is kept as a String, so a JSON number arrives as its text and callers must parse it
     * themselves.
     */
    @SerializedName("expires_in")
    @Expose
    private String expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
