/*
 * Holds one option record: identifiers such as code, number and ean, links, packaging details, a
 * price-visibility flag and nested PriceData, Stock and TypeOfProduct objects. Getters and setters
 * only store and return values with no checks. Only priceData starts non-null, so code can read it
 * on a fresh instance without a null check, while every other reference begins null.
 */
package com.evvotia.services.appdataserver.PDP.model;

import java.io.Serializable;

/**
 * For Java serialization to succeed, the PriceData, Stock and TypeOfProduct instances it
 * references must also be Serializable, or writeObject throws NotSerializableException.
 */
public class Options implements Serializable {

    /**
     * Created eagerly so getPriceData returns an object on a new instance; setPriceData(null)
     * undoes this and makes later reads return null.
     */
    private PriceData priceData = new PriceData();

    private Stock stock;

    private TypeOfProduct typeOfProduct;

    private String container;

    private String code;

    private String loyalty;

    private String packaging;

    private String url;

    private String number;

    private String thumbnailUrl;

    private String ean;

    /**
     * A Boolean wrapper, so it is null until set, and unboxing it in an if test throws
     * NullPointerException.
     */
    private Boolean priceVisible;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Boolean getPriceVisible() {
        return priceVisible;
    }

    public void setPriceVisible(Boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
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

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(String loyalty) {
        this.loyalty = loyalty;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public TypeOfProduct getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(TypeOfProduct typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints every field except priceVisible; nested objects appear through their own toString,
     * and null ones as null.
     */
    @Override
    public String toString() {
        return "Options{" +
                "stock=" + stock +
                ", packaging='" + packaging + '\'' +
                ", priceData=" + priceData +
                ", container='" + container + '\'' +
                ", loyalty='" + loyalty + '\'' +
                ", typeOfProduct=" + typeOfProduct +
                ", code='" + code + '\'' +
                ", url='" + url + '\'' +
                ", number='" + number + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", ean='" + ean + '\'' +
                '}';
    }
}
