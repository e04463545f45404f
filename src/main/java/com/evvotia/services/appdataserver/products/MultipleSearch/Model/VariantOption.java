/*
 * Gson model of one product variant in a multiple-product search response, with price, stock,
 * packaging and product-type data. Each field marked @Expose/@SerializedName is filled from the
 * JSON key of the same name, and the boxed Boolean and Integer fields stay null when their key is
 * absent, so callers must check for null before unboxing them. isSelected carries no annotations
 * and is plain local state beside the parsed data.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VariantOption {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("container")
    private String container;
    @Expose
    @SerializedName("defaultVariant")
    private Boolean defaultVariant;
    @Expose
    @SerializedName("delisted")
    private Boolean delisted;
    @Expose
    @SerializedName("ean")
    private String ean;
    @Expose
    @SerializedName("loyalty")
    private Integer loyalty;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("packaging")
    private String packaging;
    @Expose
    @SerializedName("priceData")
    private PriceData priceData;
    @Expose
    @SerializedName("priceVisible")
    private Boolean priceVisible;
    @Expose
    @SerializedName("stock")
    private Stock_ stock;
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @Expose
    @SerializedName("typeOfProduct")
    private TypeOfProduct typeOfProduct;
    @Expose
    @SerializedName("url")
    private String url;
    private  boolean isSelected;


    /**
     * Declared with element type Object, so Gson fills it with generic values (maps for JSON
     * objects, lists, strings, doubles) rather than typed models; it stays null when the key is
     * missing.
     */
    @Expose
    @SerializedName("variantOptionQualifiers")
    private List<Object> variantOptionQualifiers = null;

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


    /**
     * Returns the boxed value as parsed, which is null when "defaultVariant" was absent; using it
     * directly in an if unboxes it and would throw NullPointerException in that case.
     */
    public Boolean getDefaultVariant() {
        return defaultVariant;
    }

    public void setDefaultVariant(Boolean defaultVariant) {
        this.defaultVariant = defaultVariant;
    }

    /**
     * Same null rule as getDefaultVariant: an absent "delisted" key yields null, not false.
     */
    public Boolean getDelisted() {
        return delisted;
    }

    public void setDelisted(Boolean delisted) {
        this.delisted = delisted;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    /**
     * Integer here, while the product list model keeps loyalty as a String, so values moved
     * between the two models need converting.
     */
    public Integer getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Integer loyalty) {
        this.loyalty = loyalty;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    /**
     * Null when "priceVisible" was absent; unlike VariantOptions.isPriceVisible, no null-to-false
     * mapping happens here.
     */
    public Boolean getPriceVisible() {
        return priceVisible;
    }

    public void setPriceVisible(Boolean priceVisible) {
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

    public List<Object> getVariantOptionQualifiers() {
        return variantOptionQualifiers;
    }

    public void setVariantOptionQualifiers(List<Object> variantOptionQualifiers) {
        this.variantOptionQualifiers = variantOptionQualifiers;
    }

    /**
     * Reports only the local selection flag set through setSelected, never anything from the
     * server response.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
