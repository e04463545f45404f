/*
 * Has the same shape as Stock, a single stockLevelStatus string from JSON, but serves as the stock
 * type of Product instead of Stock.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stock_ {

    @SerializedName("stockLevelStatus")
    @Expose
    private String stockLevelStatus;

    public String getStockLevelStatus() {
        return stockLevelStatus;
    }

    public void setStockLevelStatus(String stockLevelStatus) {
        this.stockLevelStatus = stockLevelStatus;
    }

}
