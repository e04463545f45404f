/*
 * Holds a place-order reply: a code string and an error object, which Gson maps under the keys
 * code and error.
 */
package com.raldeto.webshop.models.placeorder;

@SuppressWarnings("SpellCheckingInspection")
public class PlaceOrderResponseForTurkey {


    private String code;

    /**
     * Qualified in full so the type is the customerprofile Error, not java.lang.Error.
     */
    private com.raldeto.webshop.models.customerprofile.Error error;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public com.raldeto.webshop.models.customerprofile.Error getError() {
        return error;
    }

    public void setError(com.raldeto.webshop.models.customerprofile.Error error) {
        this.error = error;
    }
}
