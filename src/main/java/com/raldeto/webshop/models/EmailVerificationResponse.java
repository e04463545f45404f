/*
 * Gson-mapped result of an email verification call: a success flag, a message, and three loosely
 * typed values for the auth token, the user and the site code.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailVerificationResponse {

    /**
     * Boxed, so it is null when the key is missing. Test it with Boolean.TRUE.equals rather than
     * by unboxing.
     */
    @SerializedName("successful")
    @Expose
    private Boolean successful;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON. A string stays a String, a
     * number becomes a Double, an object becomes a map and an array becomes a list. Callers must
     * check the type or cast before use; the same holds for user and siteCode.
     */
    @SerializedName("authToken")
    @Expose
    private Object authToken;
    @SerializedName("user")
    @Expose
    private Object user;
    @SerializedName("siteCode")
    @Expose
    private Object siteCode;

    public Boolean getSuccessful() {
        return successful;
    }

    public void setSuccessful(Boolean successful) {
        this.successful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getAuthToken() {
        return authToken;
    }

    public void setAuthToken(Object authToken) {
        this.authToken = authToken;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(Object siteCode) {
        this.siteCode = siteCode;
    }

    @Override
    public String toString() {
        return "EmailVerificationResponse{" +
                "successful=" + successful +
                ", message='" + message + '\'' +
                ", authToken=" + authToken +
                ", user=" + user +
                ", siteCode=" + siteCode +
                '}';
    }
}
