/*
 * Gson fills every field from the linked product object, and the getters return the values
 * unchanged. The three identifiers code, productNumber and productCode come from separate keys and
 * are not reconciled here. No conversion from cents to a currency amount happens in this class.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product linked to a recipe ingredient (Ingredients.product). cuPriceInCents is text,
 * duPriceInCents a number; 0 / "0" mean no price for that packaging.
 */
public class RecipeProductList {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Plain text; nothing here checks it against the cu and du fields.
     */
    @SerializedName("defaultPackagingType")
    @Expose
    private String defaultPackagingType;
    /**
     * Being text, it must be parsed before arithmetic: "1250" parsed and divided by 100 gives
     * 12.50, and null must be handled before parsing.
     */
    @SerializedName("cuPriceInCents")
    @Expose
    private String cuPriceInCents;
    /**
     * A primitive, so a missing key and a real zero both read 0.
     */
    @SerializedName("duPriceInCents")
    @Expose
    private int duPriceInCents;
    /**
     * Loyalty points for both packagings are text here, unlike SifuPdp, where they are ints; parse
     * them before adding or comparing.
     */
    @SerializedName("cuLoyaltyPoints")
    @Expose
    private String cuLoyaltyPoints;
    @SerializedName("duLoyaltyPoints")
    @Expose
    private String duLoyaltyPoints;
    @SerializedName("packshotUrl")
    @Expose
    private String packshotUrl;

    public String getCode() {
        return code;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getName() {
        return name;
    }

    public String getDefaultPackagingType() {
        return defaultPackagingType;
    }

    public String getCuPriceInCents() {
        return cuPriceInCents;
    }

    public int getDuPriceInCents() {
        return duPriceInCents;
    }

    public String getCuLoyaltyPoints() {
        return cuLoyaltyPoints;
    }

    public String getDuLoyaltyPoints() {
        return duLoyaltyPoints;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }
}
