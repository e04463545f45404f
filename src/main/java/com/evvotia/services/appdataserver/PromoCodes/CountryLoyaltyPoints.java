/*
 * Holds the points value as a String, so Gson keeps a JSON number as text and callers must parse
 * it.
 */
package com.evvotia.services.appdataserver.PromoCodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryLoyaltyPoints {

    @SerializedName("points")
    @Expose
    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
