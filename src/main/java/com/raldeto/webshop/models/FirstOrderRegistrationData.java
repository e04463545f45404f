/*
 * Wraps two JSON arrays, "first_order" and "registration", each parsed into a list of its row
 * type. A missing array leaves its list null rather than empty, so callers check before iterating.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FirstOrderRegistrationData {

    @SerializedName("first_order")
    @Expose
    private List<FirstOrder> firstOrder;
    @SerializedName("registration")
    @Expose
    private List<Registration> registration;

    public List<FirstOrder> getFirstOrder() {
        return firstOrder;
    }

    public List<Registration> getRegistration() {
        return registration;
    }
}
