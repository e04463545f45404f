package com.raldeto.webshop.models.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST /ecom/order: the reference the order history uses and the number shown to the user.
 */
public class SifuPlaceOrderResponse {

    @SerializedName("orderReferenceId")
    @Expose
    private String orderReferenceId;
    @SerializedName("ecomOrderId")
    @Expose
    private String ecomOrderId;

    public String getOrderReferenceId() {
        return orderReferenceId;
    }

    public void setOrderReferenceId(String orderReferenceId) {
        this.orderReferenceId = orderReferenceId;
    }

    public String getEcomOrderId() {
        return ecomOrderId;
    }

    public void setEcomOrderId(String ecomOrderId) {
        this.ecomOrderId = ecomOrderId;
    }
}
