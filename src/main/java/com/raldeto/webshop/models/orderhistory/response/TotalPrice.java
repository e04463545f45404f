/*
 * Holds the currency code of an entry's total price as Gson reads it; no amount field is mapped,
 * so only the currencyIso key is kept.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalPrice {

    @SerializedName("currencyIso")
    @Expose
    private String currencyIso;

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

}
