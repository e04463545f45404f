/*
 * Wraps the error object of a failed order; its message comes from Error.getErrorMessage.
 */
package com.raldeto.webshop.models.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderErrorForTurkey {

    @SerializedName("error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }
}
