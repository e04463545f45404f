/*
 * Gson fills the list from the "iban" key; with no such key, getIban returns null.
 */
package com.raldeto.webshop.models.vendordetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VendorDetailsResponse {

    @SerializedName("iban")
    @Expose
    private List<Iban> iban;

    public List<Iban> getIban() {
        return iban;
    }
}
