/*
 * Maps one entry of the hits array in ProductResponseSifuMain through Gson, renaming several JSON
 * keys. JSON name, productCode and productNumber land in productName, productCodes and
 * productNumbers. CU and DU variants each get a price, loyalty points, availability, one EAN code
 * and an EAN code array. Three unannotated booleans hold CU selection, DU selection and favourite
 * state. Accessors pass values straight through, and toString labels fields mostly by their JSON
 * keys.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ProductResponseSifu {


    @SerializedName("name")
    @Expose
    private String productName;

    /**
     * Holds the single productCode string from the JSON; productNumbers below likewise holds one
     * productNumber string.
     */
    @SerializedName("productCode")
    @Expose
    private String productCodes;
    @SerializedName("productNumber")
    @Expose
    private String productNumbers;
    @SerializedName("packshotUrl")
    @Expose
    private String packshotUrl;

    /**
     * containerName and packagingName are reached through getCuPackagingName and
     * getDuPackagingName respectively. For example, JSON with containerName "Tub" and
     * packagingName "Box" gives getCuPackagingName() "Tub" and getDuPackagingName() "Box".
     */
    @SerializedName("containerName")
    @Expose
    private String containerName;

    @SerializedName("packagingName")
    @Expose
    private String packagingName;
    /**
     * No initializers, so prices and points default to 0 when their keys are missing,
     * indistinguishable from a real 0.
     */
    @SerializedName("cuPriceInCents")
    @Expose
    private float cuPriceInCents;

    @SerializedName("duPriceInCents")
    @Expose
    private float duPriceInCents;
    /**
     * Loyalty points are ints here, so a JSON value with a fraction, such as 1.5, makes Gson throw
     * during parsing instead of rounding.
     */
    @SerializedName("cuLoyaltyPoints")
    @Expose
    private int cuLoyaltyPoints;
    @SerializedName("duLoyaltyPoints")
    @Expose
    private int duLoyaltyPoints;
    @SerializedName("cuAvailable")
    @Expose
    private boolean cuAvailable;
    @SerializedName("duAvailable")
    @Expose
    private boolean duAvailable;
    @SerializedName("cuEanCode")
    @Expose
    private String cuEanCode;
    @SerializedName("duEanCode")
    @Expose
    private String duEanCode;
    private boolean isCuSelected;

    @SerializedName("duOnlyProduct")
    @Expose
    private boolean duOnlyProduct;


    /**
     * The EAN code arrays have no initializer, so they are null when the key is missing; check for
     * null before reading length or elements.
     */
    @SerializedName("cuEanCodes")
    @Expose
    private String[] cuEanCodes;
    @SerializedName("duEanCodes")
    @Expose
    private String[] duEanCodes;

    /**
     * isFavorite carries no JSON annotation and defaults to false until setFavorite is called.
     */
    private boolean isFavorite;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(String productCodes) {
        this.productCodes = productCodes;
    }

    public String getProductNumbers() {
        return productNumbers;
    }

    public void setProductNumbers(String productNumbers) {
        this.productNumbers = productNumbers;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        this.packshotUrl = packshotUrl;
    }

    public String getCuPackagingName() {
        return containerName;
    }

    public void setCuPackagingName(String cuPackagingName) {
        this.containerName = cuPackagingName;
    }

    public String getDuPackagingName() {
        return packagingName;
    }

    public void setDuPackagingName(String duPackagingName) {
        this.packagingName = duPackagingName;
    }


    public float getCuPriceInCents() {
        return cuPriceInCents;
    }

    public void setCuPriceInCents(float cuPriceInCents) {
        this.cuPriceInCents = cuPriceInCents;
    }

    public float getDuPriceInCents() {
        return duPriceInCents;
    }

    public void setDuPriceInCents(float duPriceInCents) {
        this.duPriceInCents = duPriceInCents;
    }

    public int getCuLoyaltyPoints() {
        return cuLoyaltyPoints;
    }

    public void setCuLoyaltyPoints(int cuLoyaltyPoints) {
        this.cuLoyaltyPoints = cuLoyaltyPoints;
    }

    public int getDuLoyaltyPoints() {
        return duLoyaltyPoints;
    }

    public void setDuLoyaltyPoints(int duLoyaltyPoints) {
        this.duLoyaltyPoints = duLoyaltyPoints;
    }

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

    public boolean getCuSelected() {
        return isCuSelected;
    }

    public void setCuSelected(boolean cuSelected) {
        isCuSelected = cuSelected;
    }

    public boolean getDuSelected() {
        return isDuSelected;
    }

    public void setDuSelected(boolean duSelected) {
        isDuSelected = duSelected;
    }

    private boolean isDuSelected;

    public String[] getCuEanCodes() {
        return cuEanCodes;
    }

    public void setCuEanCodes(String[] cuEanCodes) {
        this.cuEanCodes = cuEanCodes;
    }

    public String[] getDuEanCodes() {
        return duEanCodes;
    }

    public void setDuEanCodes(String[] duEanCodes) {
        this.duEanCodes = duEanCodes;
    }

    public boolean isDuOnlyProduct() {
        return duOnlyProduct;
    }

    public void setDuOnlyProduct(boolean duOnlyProduct) {
        this.duOnlyProduct = duOnlyProduct;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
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

    /**
     * Arrays.toString prints a null array as the text null and otherwise lists each code. The two
     * selection flags are left out of the output.
     */
    @Override
    public String toString() {
        return "ProductResponseSifu{" +
                "name=" + productName +
                ", productCode=" + productCodes +
                ", productNumber='" + productNumbers + '\'' +
                ", packshotUrl='" + packshotUrl + '\'' +
                ", containerName='" + containerName + '\'' +
                ", packagingName='" + packagingName + '\'' +
                ", cuPriceInCents='" + cuPriceInCents + '\'' +
                ", duPriceInCents='" + duPriceInCents + '\'' +
                ", cuLoyaltyPoints='" + cuLoyaltyPoints + '\'' +
                ", duLoyaltyPoints='" + duLoyaltyPoints + '\'' +
                ", cuAvailable='" + cuAvailable + '\'' +
                ", duAvailable='" + duAvailable + '\'' +
                ", duOnlyProduct='" + duOnlyProduct + '\'' +
                ", cuEanCodes='" + Arrays.toString(cuEanCodes) + '\'' +
                ", cuEanCode='" + cuEanCode + '\'' +
                ", duEanCodes='" + Arrays.toString(duEanCodes) + '\'' +
                ", duEanCode='" + duEanCode + '\'' +
                ", isFavorite='" + isFavorite + '\'' +
                '}';
    }
}
