/*
 * Holds one catalogue product read from JSON through Gson's @SerializedName mapping, plus a few
 * unannotated fields for cart, favourite and visibility state. Many JSON-backed fields come in CU
 * and DU pairs: price, single EAN code, EAN code list and availability. A separate duOnlyProduct
 * flag sits beside them. The class does no validation or conversion. Accessors read and write the
 * fields directly, so whatever the JSON or a caller stores is exactly what later readers get back.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Product {

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slugifiedCategoryName")
    @Expose
    private String slugifiedCategoryName;
    @SerializedName("slugifiedSubCategoryName")
    @Expose
    private String slugifiedSubCategoryName;
    @SerializedName("packshotUrl")
    @Expose
    private String packshotUrl;
    /**
     * cuEanCode and duEanCode hold single codes next to the cuEanCodes and duEanCodes lists below.
     * Nothing in this class keeps a single code in step with its list.
     */
    @SerializedName("cuEanCode")
    @Expose
    private String cuEanCode;
    @SerializedName("containerName")
    @Expose
    private String containerName;
    @SerializedName("packagingName")
    @Expose
    private String packagingName;
    @SerializedName("duEanCode")
    @Expose
    private String duEanCode;
    /**
     * Prices are floats defaulting to 0, so a product whose JSON omits the key reads as 0, not
     * null. A float holds whole numbers exactly only up to 16,777,216, so cent values above that
     * lose exactness.
     */
    @SerializedName("cuPriceInCents")
    @Expose
    private float cuPriceInCents = 0.00f;
    /**
     * Loyalty points are kept as a String. Gson reads a JSON number into a String field as its
     * text, so 15 arrives as "15".
     */
    @SerializedName("cuLoyaltyPoints")
    @Expose
    private String cuLoyaltyPoints;
    @SerializedName("duPriceInCents")
    @Expose
    private float duPriceInCents = 0.00f;
    @SerializedName("defaultPackagingType")
    @Expose
    private String defaultPackagingType;
    /**
     * Availability and duOnlyProduct are primitive booleans, so a missing key reads as false and
     * cannot be told apart from an explicit false.
     */
    @SerializedName("duAvailable")
    @Expose
    private boolean duAvailable;
    @SerializedName("cuAvailable")
    @Expose
    private boolean cuAvailable;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("eanCode")
    @Expose
    private String eanCode;
    /**
     * Both EAN code lists start empty, so their getters return an empty list rather than null when
     * the JSON lacks the key, as Gson runs the no-arg constructor and its initializers. A setter
     * can still store null.
     */
    @SerializedName("cuEanCodes")
    @Expose
    private List<String> cuEanCodes = new ArrayList<String>();
    @SerializedName("duEanCodes")
    @Expose
    private List<String> duEanCodes = new ArrayList<String>();
    /**
     * Unlike the EAN lists this one starts as null, so callers of getSlugifiedCategoryNames must
     * handle null when the key is missing.
     */
    @SerializedName("slugifiedCategoryNames")
    @Expose
    private List<String> slugifiedCategoryNames = null;
    @SerializedName("duOnlyProduct")
    @Expose
    private boolean duOnlyProduct;

    private boolean isAddedCart;
    /**
     * isFavourite and the two visibility strings are public, so code can bypass setFavourite and
     * the visibility setters; both routes reach the same field.
     */
    public boolean isFavourite;

    /**
     * manualFavorite is a separate flag from isFavourite, and no method here keeps the two
     * consistent.
     */
    private boolean manualFavorite;
    /**
     * Visibility is held as two Strings, not booleans; both start null until set.
     */
    public String cuProductVisible,duProductVisible;

    public List<String> getSlugifiedCategoryNames() {
        return slugifiedCategoryNames;
    }

    public void setSlugifiedCategoryNames(List<String> slugifiedCategoryNames) {
        this.slugifiedCategoryNames = slugifiedCategoryNames;
    }

    public String getSlugifiedCategoryName() {
        return slugifiedCategoryName;
    }

    public void setSlugifiedCategoryName(String slugifiedCategoryName) {
        this.slugifiedCategoryName = slugifiedCategoryName;
    }

    public String getSlugifiedSubCategoryName() {
        return slugifiedSubCategoryName;
    }

    public void setSlugifiedSubCategoryName(String slugifiedSubCategoryName) {
        this.slugifiedSubCategoryName = slugifiedSubCategoryName;
    }

    public boolean isManualFavorite() {
        return manualFavorite;
    }

    public void setManualFavorite(boolean manualFavorite) {
        this.manualFavorite = manualFavorite;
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

    public String getCuEanCode() {
        return cuEanCode;
    }

    public void setCuEanCode(String cuEanCode) {
        this.cuEanCode = cuEanCode;
    }

    public String getDuEanCode() {
        return duEanCode;
    }

    public void setDuEanCode(String duEanCode) {
        this.duEanCode = duEanCode;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public boolean isCuAvailable() {
        return cuAvailable;
    }

    public boolean isDuAvailable() {
        return duAvailable;
    }

    public void setDuAvailable(boolean duAvailable) {
        this.duAvailable = duAvailable;
    }

    public void setCuAvailable(boolean cuAvailable) {
        this.cuAvailable = cuAvailable;
    }

    public float getCuPriceInCents() {
        return cuPriceInCents;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCuPriceInCents(float cuPriceInCents) {
        this.cuPriceInCents = cuPriceInCents;
    }
    public String getPackagingName() {
        return packagingName;
    }

    public void setPackagingName(String packagingName) {
        this.packagingName = packagingName;
    }


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Accessor names drop the is prefix of isAddedCart, but the getter returns the field
     * unchanged.
     */
    public boolean isAddedCart() {
        return isAddedCart;
    }

    public void setAddedCart(boolean addedCart) {
        isAddedCart = addedCart;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public float getDuPriceInCents() {
        return duPriceInCents;
    }

    public void setDuPriceInCents(float duPriceInCents) {
        this.duPriceInCents = duPriceInCents;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }

    public String getCuLoyaltyPoints() {
        return cuLoyaltyPoints;
    }

    public void setCuLoyaltyPoints(String cuLoyaltyPoints) {
        this.cuLoyaltyPoints = cuLoyaltyPoints;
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

    public String getEanCode() {
        return eanCode;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public List<String> getCuEanCodes() {
        return cuEanCodes;
    }

    public void setCuEanCodes(List<String> cuEanCodes) {
        this.cuEanCodes = cuEanCodes;
    }

    public List<String> getDuEanCodes() {
        return duEanCodes;
    }

    public void setDuEanCodes(List<String> duEanCodes) {
        this.duEanCodes = duEanCodes;
    }

    public String getCuProductVisible() {
        return cuProductVisible;
    }

    public void setCuProductVisible(String cuProductVisible) {
        this.cuProductVisible = cuProductVisible;
    }


    public String getDuProductVisible() {
        return duProductVisible;
    }

    public void setDuProductVisible(String duProductVisible) {
        this.duProductVisible = duProductVisible;
    }

    /**
     * Prints only twelve fields. Names, EAN codes, categories, favourite and visibility state are
     * left out, so two products differing only there print identically.
     */
    @Override
    public String toString() {
        return "Product{" +
                "packshotUrl='" + packshotUrl + '\'' +
                ", cuLoyaltyPoints='" + cuLoyaltyPoints + '\'' +
                ", packagingName='" + packagingName + '\'' +
                ", productName='" + productName + '\'' +
                ", cuPriceInCents=" + cuPriceInCents +
                ", duPriceInCents=" + duPriceInCents +
                ", productNumber='" + productNumber + '\'' +
                ", productCode='" + productCode + '\'' +
                ", cuAvailable=" + cuAvailable +
                ", duAvailable=" + duAvailable +
                ", defaultPackagingType='" + defaultPackagingType + '\'' +
                ", isAddedCart=" + isAddedCart +
                '}';
    }
}
