/*
 * Wrapper of the payments array; getPayments returns null, not an empty list, when the key is
 * missing.
 */
package com.raldeto.webshop.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Payments {

    @SerializedName("payments")
    @Expose
    private List<Payment> payments;

    public List<Payment> getPayments() {
        return payments;
    }
}
