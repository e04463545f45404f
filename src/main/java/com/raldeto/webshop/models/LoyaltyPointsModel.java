/*
 * Holds a loyalty balance response as two strings that Gson maps from the currentLoyaltyBalance
 * and absoluteLoyaltyBalance keys, with accessors and a toString.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsModel {

    /**
     * Kept as text, so a JSON number such as 250 arrives as "250" and callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("currentLoyaltyBalance")
    @Expose
    private String currentLoyaltyBalance;

    @SerializedName("absoluteLoyaltyBalance")
    @Expose
    private String absoluteLoyaltyBalance;

    public String getCurrentLoyaltyBalance() {
        return currentLoyaltyBalance;
    }

    public void setCurrentLoyaltyBalance(String currentLoyaltyBalance) {
        this.currentLoyaltyBalance = currentLoyaltyBalance;
    }

    public String getAbsoluteLoyaltyBalance() {
        return absoluteLoyaltyBalance;
    }

    public void setAbsoluteLoyaltyBalance(String absoluteLoyaltyBalance) {
        this.absoluteLoyaltyBalance = absoluteLoyaltyBalance;
    }

    /**
     * Prints both values without quotes, so a null balance appears as the bare word null.
     */
    @Override
    public String toString() {
        return
                "Loyalty Points [" +
                        "currentLoyaltyBalance = " + currentLoyaltyBalance +
                        ", absoluteLoyaltyBalance = " + absoluteLoyaltyBalance +
                        "]";
    }
}
