/*
 * Plain carrier for four string values: country code, language code, favourite list id and product
 * number.
 */
package com.raldeto.webshop.models;

public class FavoriteProductRequestModel {

    /**
     * No annotations, so a field-name-based serializer such as Gson uses these four field names as
     * the JSON keys. Renaming a field changes its key.
     */
    private String countryCode;
    private String favoriteListId;
    private String languageCode;
    private String productNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFavoriteListId() {
        return favoriteListId;
    }

    public void setFavoriteListId(String favoriteListId) {
        this.favoriteListId = favoriteListId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * favoriteListId is printed without quotes, unlike the other three fields.
     */
    @Override
    public String toString() {
        return "FavoriteProductRequestModel{" +
                "countryCode='" + countryCode + '\'' +
                ", favoriteListId=" + favoriteListId +
                ", languageCode='" + languageCode + '\'' +
                ", productNumber='" + productNumber + '\'' +
                '}';
    }
}
