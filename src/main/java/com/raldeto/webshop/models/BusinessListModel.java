/*
 * Gson wrapper whose businessList key parses into BusinessList entries; the getter returns null
 * when that key is absent.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BusinessListModel {

    @SerializedName("businessList")
    @Expose
    private List<BusinessList> businessList;

    public List<BusinessList> getBusinessList() {
        return businessList;
    }
}
