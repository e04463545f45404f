/*
 * Models one product in a search result as Gson reads it. It holds identifiers, a thumbnail, this
 * package's price and stock types, and a list of VariantOption entries. Three more flags, onlyCU,
 * bothCUDUAvailable and isFavourite, carry no Gson annotations and default to false. clone lets a
 * caller copy a product before changing those flags.
 */
package com.evvotia.services.appdataserver.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product implements Cloneable {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    @SerializedName("priceData")
    @Expose
    private PriceData priceData;

    @SerializedName("stock")
    @Expose
    private Stock_ stock;

    @SerializedName("variantOptions")
    @Expose
    private List<VariantOption> variantOptions;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public PriceData getPriceData() {
        return priceData;
    }

    public void setPriceData(PriceData priceData) {
        this.priceData = priceData;
    }

    public Stock_ getStock() {
        return stock;
    }

    public void setStock(Stock_ stock) {
        this.stock = stock;
    }

    public List<VariantOption> getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(List<VariantOption> variantOptions) {
        this.variantOptions = variantOptions;
    }

    private boolean onlyCU = false;
    private boolean bothCUDUAvailable = false;
    private boolean isFavourite;

    public boolean isOnlyCU() {
        return onlyCU;
    }

    public void setOnlyCU(boolean onlyCU) {
        this.onlyCU = onlyCU;
    }

    public boolean isBothCUDUAvailable() {
        return bothCUDUAvailable;
    }

    public void setBothCUDUAvailable(boolean bothCUDUAvailable) {
        this.bothCUDUAvailable = bothCUDUAvailable;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    /**
     * Object.clone makes a shallow copy. The flags are copied, but the copy shares the same
     * PriceData, Stock_ and variant list objects, so changing a variant's selection through one
     * product shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
