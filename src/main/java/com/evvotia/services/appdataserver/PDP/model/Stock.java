/*
 * Holds the stock level status string of a product, with a debug toString.
 */
package com.evvotia.services.appdataserver.PDP.model;

import java.io.Serializable;

public class Stock implements Serializable {


    private String stockLevelStatus;
    public String getStockLevelStatus() {
        return stockLevelStatus;
    }
    public void setStockLevelStatus(String stockLevelStatus) {
        this.stockLevelStatus = stockLevelStatus;
    }
    @Override
    public String toString()
    {
         // When the status is unset, string concatenation prints it as "null".
         return "ClassPojo [stockLevelStatus = "+stockLevelStatus+"]";
     }

}
