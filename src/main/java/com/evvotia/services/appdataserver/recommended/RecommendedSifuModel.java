/*
 * Plain bean for one product hit: codes, names, an image URL, and prices in cents with loyalty
 * points for two unit kinds marked cu and du. It also holds three availability flags and is only
 * read and written through its getters and setters.
 */
package com.evvotia.services.appdataserver.recommended;

public class RecommendedSifuModel {

    private String productCode;
    private String productName;
    private String eanCode;
    private String packshotUrl;
    /**
     * Prices and points are boxed Integers, so they can be null when unset.
     */
    private Integer cuPriceInCents;
    private Integer cuLoyaltyPoints;
    private Integer duPriceInCents;
    private Integer duLoyaltyPoints;
    private String description;
    private String defaultPackagingType;
    private String categoryName;
    private String duEanCode;
    private String cuEanCode;
    private String name;
    private String productNumber;

    /**
     * These flags default to false until a setter runs.
     */
    private boolean duOnlyProduct;
    private boolean cuAvailable;
    private boolean duAvailable;


    public boolean isCuAvailable() {
        return cuAvailable;
    }

    public void setCuAvailable(boolean cuAvailable) {
        this.cuAvailable = cuAvailable;
    }

    public boolean isDuAvailable() {
        return duAvailable;
    }

    public void setDuAvailable(boolean duAvailable) {
        this.duAvailable = duAvailable;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public boolean isDuOnlyProduct() {
        return duOnlyProduct;
    }

    public void setDuOnlyProduct(boolean duOnlyProduct) {
        this.duOnlyProduct = duOnlyProduct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getProductNumbers and setProductNumbers are aliases: they read and write the same
     * productNumber field as getProductNumber and setProductNumber, so either pair sees the
     * other's value.
     */
    public String getProductNumbers() {
        return this.productNumber;
    }

    public void setProductNumbers(String productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * productName and name are two separate fields; setting one leaves the other unchanged.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * eanCode is kept apart from cuEanCode and duEanCode, and no method here derives one from
     * another.
     */
    public String getEanCode() {
        return eanCode;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCuLoyaltyPoints() {
        return cuLoyaltyPoints;
    }

    public void setCuLoyaltyPoints(Integer cuLoyaltyPoints) {
        this.cuLoyaltyPoints = cuLoyaltyPoints;
    }

    public Integer getDuLoyaltyPoints() {
        return duLoyaltyPoints;
    }

    public void setDuLoyaltyPoints(Integer duLoyaltyPoints) {
        this.duLoyaltyPoints = duLoyaltyPoints;
    }

    /**
     * Unlike the du price, this may return null; unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getCuPriceInCents() {
        return cuPriceInCents;
    }

    public void setCuPriceInCents(Integer cuPriceInCents) {
        this.cuPriceInCents = cuPriceInCents;
    }

    /**
     * A missing du price comes back as 0, not null. For example, after setDuPriceInCents(null)
     * this returns 0, so callers cannot tell an unset price from a price of zero.
     */
    public Integer getDuPriceInCents() {
        if (duPriceInCents!=null){
        return duPriceInCents; }else{
            return 0;
        }
    }

    public void setDuPriceInCents(Integer duPriceInCents) {
        this.duPriceInCents = duPriceInCents;
    }


    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDuEanCode() {
        return duEanCode;
    }

    public void setDuEanCode(String duEanCode) {
        this.duEanCode = duEanCode;
    }

    public String getCuEanCode() {
        return cuEanCode;
    }

    public void setCuEanCode(String cuEanCode) {
        this.cuEanCode = cuEanCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        this.packshotUrl = packshotUrl;
    }

    public String getDefaultPackagingType() {
        return defaultPackagingType;
    }

    public void setDefaultPackagingType(String defaultPackagingType) {
        this.defaultPackagingType = defaultPackagingType;
    }

}
