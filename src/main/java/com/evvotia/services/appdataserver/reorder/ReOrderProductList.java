/*
 * Gson model of one product line for a reorder: its code and its quantity, both strings.
 */
package com.evvotia.services.appdataserver.reorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReOrderProductList {

    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Quantity is a String, so any arithmetic needs an explicit parse first.
     */
    @SerializedName("qty")
    @Expose
    private String qty;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
