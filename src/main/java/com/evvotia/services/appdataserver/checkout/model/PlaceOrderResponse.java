/*
 * Holds the reply to an order placement: a code and a sifuOrderId. Both are plain strings, set and
 * read without checks, and both are shown by toString.
 */
package com.evvotia.services.appdataserver.checkout.model;

public class PlaceOrderResponse {
    private String code;
    private String sifuOrderId;
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSifuOrderId() {
        return sifuOrderId;
    }

    public void setSifuOrderId(String sifuOrderId) {
        this.sifuOrderId = sifuOrderId;
    }
    @Override
    public String toString() {
        return "PlaceOrderResponse{" +
                "code='" + code + '\'' +
                ", sifuOrderId='" + sifuOrderId + '\'' +
                '}';
    }
}
