package com.raldeto.webshop.models.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error part of a place-order reply; the vendor-details Error with the message.
 */
public class Error extends com.raldeto.webshop.models.vendordetails.Error {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
