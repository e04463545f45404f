/*
 * One feature entry: a numeric feature id, a status string and a release id. It can be read from
 * JSON or built through setters. releaseID has only a setter, so code can set it but not read it
 * back.
 */
package com.raldeto.webshop.models.featurelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnabledFeatureModel {

    @SerializedName("featureID")
    @Expose
    private int featureID;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("releaseID")
    @Expose
    private int releaseID;

    public int getFeatureID() {
        return featureID;
    }

    public void setFeatureID(int featureID) {
        this.featureID = featureID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setReleaseID(int releaseID) {
        this.releaseID = releaseID;
    }
}
