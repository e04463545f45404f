/*
 * Gson-mapped envelope that pairs an error flag with a FirstOrderProdcut payload under the data
 * key.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirstOrderIncentiveAdmin {

    /**
     * Boxed, so a missing error key gives null. data may also be null, so callers need to check
     * both before reading the payload.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private FirstOrderProdcut data;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public FirstOrderProdcut getData() {
        return data;
    }

    public void setData(FirstOrderProdcut data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FirstOrderIncentiveAdmin{" +
                "error=" + error +
                ", data=" + data +
                '}';
    }
}
