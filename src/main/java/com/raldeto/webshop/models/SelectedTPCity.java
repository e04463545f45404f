package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The trade partner object inside TradePartnerForUser (Sifu ecom/userprofile/full); only its
 * city is read.
 */
public class SelectedTPCity {

    @SerializedName("city")
    @Expose
    private String city;

    public String getCity() {
        return city;
    }
}
