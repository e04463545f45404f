/*
 * Response envelope: a primitive error flag, which reads false when the key is absent, and the
 * country payload under "data", which is null when absent.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllCountrieLanguage {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("data")
    @Expose
    private CountryData data;

    public boolean getError() {
        return error;
    }

    public CountryData getData() {
        return data;
    }
}
