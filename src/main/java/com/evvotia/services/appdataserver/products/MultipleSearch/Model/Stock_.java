/*
 * Maps a JSON object with one "stockLevelStatus" key. The status is kept as a raw String, null
 * when the key is absent, and is not checked against any set of allowed values.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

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
