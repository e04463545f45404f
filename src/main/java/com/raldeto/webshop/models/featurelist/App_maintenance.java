/*
 * Maintenance state from the feature-status reply. Status and end_date are both kept as raw
 * strings, with no parsing or date check here.
 */
package com.raldeto.webshop.models.featurelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App_maintenance {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("end_date")
    @Expose
    private String end_date;

    public String getStatus() {
        return status;
    }

    public String getEnd_date() {
        return end_date;
    }
}
