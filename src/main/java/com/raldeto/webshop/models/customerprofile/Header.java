/*
 * Carries the accessToken value from a profile response header; as a primitive long it stays 0
 * when the key is absent.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("accessToken")
    @Expose
    private long accessToken;

    public long getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(long accessToken) {
        this.accessToken = accessToken;
    }

}
