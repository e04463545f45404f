/*
 * Describes one variant of a search Product as Gson reads it: code, container, packaging, loyalty,
 * price, stock, thumbnail and a priceVisible flag. An isSelected flag with no Gson annotations
 * holds a per-object selection that setSelected changes.
 */
package com.evvotia.services.appdataserver.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VariantOption {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("container")
    @Expose
    private String container;

    /**
     * This is a boxed Integer, so an absent key leaves null rather than 0. Unboxing it into an int
     * without a check throws a NullPointerException.
     */
    @SerializedName("loyalty")
    @Expose
    private Integer loyalty;

    @SerializedName("packaging")
    @Expose
    private String packaging;

    /**
     * This is typed as this package's PriceData, which takes its fields from the multiple-search
     * PriceData.
     */
    @SerializedName("priceData")
    @Expose
    private PriceData priceData;

    /**
     * This is primitive, so a reply without this key reads as false.
     */
    @SerializedName("priceVisible")
    @Expose
    private boolean priceVisible;

    @SerializedName("stock")
    @Expose
    private Stock_ stock;

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public Integer getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Integer loyalty) {
        this.loyalty = loyalty;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public PriceData getPriceData() {
        return priceData;
    }

    public void setPriceData(PriceData priceData) {
        this.priceData = priceData;
    }

    public boolean isPriceVisible() {
        return priceVisible;
    }

    public void setPriceVisible(boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public Stock_ getStock() {
        return stock;
    }

    public void setStock(Stock_ stock) {
        this.stock = stock;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
