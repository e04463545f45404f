/*
 * Gson model of the success block nested in a registration reply: a code and a message, both kept
 * as strings exactly as the JSON gives them. Accessors only store and return values, so nothing
 * checks that the code is set.
 */
package com.evvotia.services.appdataserver.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success {

    @SerializedName("successCode")
    @Expose
    private String successCode;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getSuccessCode() {
        return successCode;
    }

    public void setSuccessCode(String successCode) {
        this.successCode = successCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
