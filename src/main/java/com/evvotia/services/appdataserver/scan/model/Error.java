/*
 * Serializable Gson model of a scan error holding only an errorCode string; importing it hides
 * java.lang.Error under that simple name.
 */
package com.evvotia.services.appdataserver.scan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Error implements Serializable {

    @SerializedName("errorCode")
    @Expose
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
