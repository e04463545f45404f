/*
 * Gson mapping for a registration and first-order reply: an error flag and a data payload.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationandFirstOrderModel {

    /**
     * Primitive boolean, so an absent key reads as false.
     */
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("data")
    @Expose
    private FirstOrderRegistrationData data;

    public boolean getError() {
        return error;
    }

    /**
     * Takes a Boolean that is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    public FirstOrderRegistrationData getData() {
        return data;
    }

    public void setData(FirstOrderRegistrationData data) {
        this.data = data;
    }

    }
