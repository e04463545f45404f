/*
 * A write-only request body: callers set the account id, language, country and confirmation link
 * through the setters, and Gson sends them under the same key names. Nothing checks the values
 * here, so an unset field is null and the Gson instance's null handling decides whether its key is
 * sent.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the Sifu resend-confirmation-mail call.
 */
public class ResendEmailRequestModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    /**
     * Passed through as given; the URL is neither built nor encoded in this class.
     */
    @SerializedName("confirmUrl")
    @Expose
    private String confirmUrl;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
