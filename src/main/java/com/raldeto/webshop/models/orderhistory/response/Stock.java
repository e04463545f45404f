/*
 * Wraps the stock level status string that Gson reads from JSON; Selected refers to it, and Stock_
 * has the same single field for Product.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stock {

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
