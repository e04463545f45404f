/*
 * Holds a single stock level status string that Gson maps to and from the JSON key
 * stockLevelStatus. The getter and setter read and replace it directly.
 */
package com.evvotia.services.appdataserver.ProductSearch;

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
