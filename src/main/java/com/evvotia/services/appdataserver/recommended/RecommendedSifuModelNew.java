/*
 * Gson model carrying one string, read from and written to the JSON key "recommendation", through
 * a plain getter and setter.
 */
package com.evvotia.services.appdataserver.recommended;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendedSifuModelNew {

    @SerializedName("recommendation")
    @Expose
    private String recommendation;

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }
}
