/*
 * Holds a selected product variant read by Gson from JSON: its code, URL, a numeric loyalty value
 * and nested PriceData, Stock and TypeOfProduct objects.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Selected {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * As a primitive long, a missing loyalty key reads as 0 rather than null.
     */
    @SerializedName("loyalty")
    @Expose
    private long loyalty;
    /**
     * Nested objects stay null when their key is absent, so getPriceData, getStock and
     * getTypeOfProduct may return null.
     */
    @SerializedName("priceData")
    @Expose
    private PriceData priceData;
    /**
     * Uses Stock, while Product uses the identically shaped Stock_.
     */
    @SerializedName("stock")
    @Expose
    private Stock stock;
    @SerializedName("typeOfProduct")
    @Expose
    private TypeOfProduct typeOfProduct;
    @SerializedName("url")
    @Expose
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(long loyalty) {
        this.loyalty = loyalty;
    }

    public PriceData getPriceData() {
        return priceData;
    }

    public void setPriceData(PriceData priceData) {
        this.priceData = priceData;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public TypeOfProduct getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(TypeOfProduct typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
