/*
 * Gson-mapped wrapper for a country payload. It pairs the app_name key with the country_list array
 * of CountrysList entries and exposes both through getters and setters.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryData {
    @SerializedName("app_name")
    @Expose
    private String appName;
    /**
     * Public and initialised to null, so it stays null when country_list is absent and callers
     * must check before iterating. Other code can also replace it directly without going through
     * setCountryList.
     */
    @SerializedName("country_list")
    @Expose
    public List<CountrysList> countryList = null;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public List<CountrysList> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountrysList> countryList) {
        this.countryList = countryList;
    }

    @Override
    public String toString() {
        return "CountryData{" +
                "appName='" + appName + '\'' +
                ", countryList=" + countryList +
                '}';
    }
}
