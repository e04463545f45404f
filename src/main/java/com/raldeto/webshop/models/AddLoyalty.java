/*
 * Gson request body with two write-only string fields, points and reason; points is a string, so
 * callers pass the number already formatted.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the add-loyalty call.
 */
public class AddLoyalty {

    @SerializedName("points")
    @Expose
    private String points;

    @SerializedName("reason")
    @Expose
    private String reason;

    public void setPoints(String points) {
        this.points = points;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
