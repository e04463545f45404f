/*
 * Gson model of one selectable country: code, name, flag string, default language code and its
 * list of languages. Only countryName can be changed after parsing.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CountrysList {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("country_flag")
    @Expose
    private String countryFlag;
    /**
     * A plain string; nothing here checks that it matches one of the language entries.
     */
    @SerializedName("default_language_code")
    @Expose
    private String defaultLanguageCode;
    @SerializedName("language")
    @Expose
    private List<Languages> language;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public List<Languages> getLanguage() {
        return language;
    }
}
