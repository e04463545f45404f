/*
 * Carries the request values for a user-profile trade-partner call: a token, two header values and
 * a client id and secret pair. Each field has only a getter and a setter, with no checks, so a
 * null or empty value is kept as given. @SerializedName fixes each JSON key, and @Expose keeps the
 * field when Gson only writes marked fields.
 */
package com.evvotia.services.appdataserver.tradepartner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileTradePartnerRequestModel {

    @SerializedName("sifuToken")
    @Expose
    private String sifuToken;

    @SerializedName("headerContentType")
    @Expose
    private String headerContentType;

    @SerializedName("headerXAPI")
    @Expose
    private String headerXAPI;

    @SerializedName("clientId")
    @Expose
    private String clientId;

    @SerializedName("clientSecret")
    @Expose
    private String clientSecret;

    public String getSifuToken() {
        return sifuToken;
    }

    public void setSifuToken(String sifuToken) {
        this.sifuToken = sifuToken;
    }

    public String getHeaderContentType() {
        return headerContentType;
    }

    public void setHeaderContentType(String headerContentType) {
        this.headerContentType = headerContentType;
    }

    public String getHeaderXAPI() {
        return headerXAPI;
    }

    public void setHeaderXAPI(String headerXAPI) {
        this.headerXAPI = headerXAPI;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
