/*
 * Describes a product as Gson reads it from JSON, with its code, name, URL, base product, base
 * options, categories, stock status and several numeric and boolean flags. Every getter returns
 * its field and every setter replaces it, with no checks or derived values. Stock uses the Stock_
 * class rather than Stock, though both hold only a stockLevelStatus string.
 */
package com.raldeto.webshop.models.orderhistory.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    /**
     * As a primitive boolean it stays false when the key is absent, so a missing value cannot be
     * told apart from an explicit false.
     */
    @SerializedName("availableForPickup")
    @Expose
    private boolean availableForPickup;
    /**
     * List fields start null and stay null when their key is missing; otherwise Gson builds them
     * from BaseOption and Category elements.
     */
    @SerializedName("baseOptions")
    @Expose
    private List<BaseOption> baseOptions = null;
    @SerializedName("baseProduct")
    @Expose
    private String baseProduct;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Like the other long fields in this class, this defaults to 0 when the key is absent, and a
     * JSON boolean in its place makes Gson throw JsonSyntaxException.
     */
    @SerializedName("cookandchillreadiness")
    @Expose
    private long cookandchillreadiness;
    @SerializedName("freezethawstability")
    @Expose
    private long freezethawstability;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("publishontheweb")
    @Expose
    private long publishontheweb;
    /**
     * Like availableForPickup, this reads as false when the key is missing.
     */
    @SerializedName("purchasable")
    @Expose
    private boolean purchasable;
    @SerializedName("showgda")
    @Expose
    private long showgda;
    /**
     * Typed as Stock_, not Stock; both map only stockLevelStatus, so the same JSON shape fits
     * either one.
     */
    @SerializedName("stock")
    @Expose
    private Stock_ stock;
    @SerializedName("unileverproduct")
    @Expose
    private long unileverproduct;
    @SerializedName("url")
    @Expose
    private String url;

    public boolean isAvailableForPickup() {
        return availableForPickup;
    }

    public void setAvailableForPickup(boolean availableForPickup) {
        this.availableForPickup = availableForPickup;
    }

    /**
     * Returns the field's own reference, which may be null, so edits to the returned list show up
     * in this object.
     */
    public List<BaseOption> getBaseOptions() {
        return baseOptions;
    }

    public void setBaseOptions(List<BaseOption> baseOptions) {
        this.baseOptions = baseOptions;
    }

    public String getBaseProduct() {
        return baseProduct;
    }

    public void setBaseProduct(String baseProduct) {
        this.baseProduct = baseProduct;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCookandchillreadiness() {
        return cookandchillreadiness;
    }

    public void setCookandchillreadiness(long cookandchillreadiness) {
        this.cookandchillreadiness = cookandchillreadiness;
    }

    public long getFreezethawstability() {
        return freezethawstability;
    }

    public void setFreezethawstability(long freezethawstability) {
        this.freezethawstability = freezethawstability;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPublishontheweb() {
        return publishontheweb;
    }

    public void setPublishontheweb(long publishontheweb) {
        this.publishontheweb = publishontheweb;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public void setPurchasable(boolean purchasable) {
        this.purchasable = purchasable;
    }

    public long getShowgda() {
        return showgda;
    }

    public void setShowgda(long showgda) {
        this.showgda = showgda;
    }

    public Stock_ getStock() {
        return stock;
    }

    public void setStock(Stock_ stock) {
        this.stock = stock;
    }

    public long getUnileverproduct() {
        return unileverproduct;
    }

    public void setUnileverproduct(long unileverproduct) {
        this.unileverproduct = unileverproduct;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
