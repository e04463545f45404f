/*
 * Gson model of one city and the list of parent ids it sits under; both can only be read, and each
 * is null when its key is absent.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CitiesTRModel {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("parentIdList")
    @Expose
    private List<String> parentIdList;

    public String getCity() {
        return city;
    }

    public List<String> getParentIdList() {
        return parentIdList;
    }
}
