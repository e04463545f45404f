/*
 * Gson model of the login reply: the JSON keys "access_token" and "sifuToken" fill two strings,
 * and the getters return them as received.
 */
package com.raldeto.webshop.app.commerce.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Hybris login: the Hybris access token and the Sifu token.
 */
public class LoginResponseModel {

    @SerializedName("access_token")
    @Expose
    private String access_token;

    @SerializedName("sifuToken")
    @Expose
    private String sifuToken;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSifuToken() {
        return sifuToken;
    }

    public void setSifuToken(String sifuToken) {
        this.sifuToken = sifuToken;
    }

    @Override
    public String toString() {
        // Builds LoginResponseModel{access_token='…', sifuToken='…'}; a null field appears as the
        // text null between the quotes.
        return "LoginResponseModel{" +
                "access_token='" + access_token + '\'' +
                ", sifuToken='" + sifuToken + '\'' +
                '}';
    }
}
