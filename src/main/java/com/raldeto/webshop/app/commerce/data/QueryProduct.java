/*
 * Gson model holding one product code, mapped to the JSON key "code"; it stays null when the key
 * is absent.
 */
package com.raldeto.webshop.app.commerce.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryProduct {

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
