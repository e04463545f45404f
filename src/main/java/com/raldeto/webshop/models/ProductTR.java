/*
 * Holds one product as a plain object with public fields and matching accessors: name, number, two
 * URLs, a product code, a price object, a default packaging object and an array of variant
 * options. No Gson annotations appear, so any JSON mapping uses the Java field names as keys, and
 * accessors pass values through unchanged.
 */
package com.raldeto.webshop.models;

public class ProductTR {
    /**
     * priceVisible is text, not a boolean. Boolean.parseBoolean(getPriceVisible()) yields true
     * only for "true" in any letter case, and false for null.
     */
    public String priceVisible;

    /**
     * getVariantOptions returns the stored array itself, so changes to its elements by a caller
     * are seen through this object.
     */
    public VariantOptionsTR[] variantOptions;

    public String url;

    public String number;

    public PriceTR price;

    public String sifuProductCode;

    public DefaultPackaging defaultPackagingType;

    public String name;

    public String productUrl;

    public String getPriceVisible() {
        return priceVisible;
    }

    public void setPriceVisible(String priceVisible) {
        this.priceVisible = priceVisible;
    }

    public VariantOptionsTR[] getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(VariantOptionsTR[] variantOptions) {
        this.variantOptions = variantOptions;
    }

    public DefaultPackaging getDefaultPackagingType() {
        return defaultPackagingType;
    }

    public void setDefaultPackagingType(DefaultPackaging defaultPackagingType) {
        this.defaultPackagingType = defaultPackagingType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PriceTR getPrice() {
        return price;
    }

    public void setPrice(PriceTR price) {
        this.price = price;
    }

    public String getSifuProductCode() {
        return sifuProductCode;
    }

    public void setSifuProductCode(String sifuProductCode) {
        this.sifuProductCode = sifuProductCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    /**
     * Builds the string by direct concatenation, so null fields print as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [priceVisible = " + priceVisible + ", variantOptions = " + variantOptions + ", url = " + url + ", number = " + number + ", price = " + price + ", sifuProductCode = " + sifuProductCode + ", defaultPackagingType = " + defaultPackagingType + ", name = " + name + ", productUrl = " + productUrl + "]";

    }
}
