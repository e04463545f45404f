/*
 * Gson request body for a password change, sent together with the user name, site, country and
 * language codes. Only confirmPassword has a getter; every other field is set and serialized but
 * never read back in Java.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestModel {

    /**
     * Nothing here compares confirmPassword with newPassword; both are sent exactly as set.
     */
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("currentPassword")
    @Expose
    private String currentPassword;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;
    @SerializedName("site")
    @Expose
    private String site;
    @SerializedName("username")
    @Expose
    private String username;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
