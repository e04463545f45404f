/*
 * Wraps a single card-type code string, which PaymentDetailsRequest nests under cardType when Gson
 * writes it.
 */
package com.evvotia.services.appdataserver.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardType {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
