/*
 * Holds the single msg string that Gson reads from a promo reply. It is null when the key is
 * missing.
 */
package com.evvotia.services.appdataserver.PromoCodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppliedPromoBeforeOrderResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
