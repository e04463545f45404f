/*
 * One language entry: its code and display name are read from "language_code" and "language_name",
 * and both getters return null when the server leaves a key out.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Languages {

    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("language_name")
    @Expose
    private String languageName;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }
}
