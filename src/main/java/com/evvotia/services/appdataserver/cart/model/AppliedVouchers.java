/*
 * Represents one voucher applied to a cart: two code strings and a free-shipping flag, plus a
 * toString for logging.
 */
package com.evvotia.services.appdataserver.cart.model;

import java.io.Serializable;

public class AppliedVouchers implements Serializable {


    private String code;
    private String voucherCode;

    /**
     * Defaults to false when it is never set or when the JSON omits it.
     */
    private boolean freeShipping;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }



    public String getvoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @Override
    public String toString() {
        // Every value is quoted, the boolean too. Code A1, no free shipping and voucher B2 give
        // AppliedVouchers{code='A1', freeShipping='false', voucherCode='B2'}.
        return "AppliedVouchers{" +
                "code='" + code +
                "', freeShipping='" + freeShipping + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                '}';
    }
}
