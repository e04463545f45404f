/*
 * Top-level feature-status reply. Its error field is a String, so a JSON true arrives as the text
 * "true" and must be compared as text.
 */
package com.raldeto.webshop.models.featurelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureListResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getError() {
        return error;
    }

    public Data getData() {
        return data;
    }
}
