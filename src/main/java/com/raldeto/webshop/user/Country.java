package com.raldeto.webshop.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Country of an address, by ISO code. Serializable because addresses travel in Intent extras.
 */
public class Country implements Serializable {

    @SerializedName("isocode")
    @Expose
    private String isocode;

    public String getIsocode() {
        return isocode;
    }

    public void setIsocode(String isocode) {
        this.isocode = isocode;
    }
}
