/*
 * Represents one product with two parallel sets of price, loyalty-point, availability and EAN
 * fields, one prefixed cu and one du, filled by Gson from JSON through the @SerializedName keys.
 * It also holds three local flags for cu selection, du selection and favourite. These flags carry
 * no annotations, so a Gson built with excludeFieldsWithoutExposeAnnotation neither reads nor
 * writes them. There is no logic beyond plain getters, setters and a debug string.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SifuMultipleProductModel {

    /**
     * The JSON key "name" fills productName, so renaming the Java field is harmless, but changing
     * the annotation value changes which key is read.
     */
    @SerializedName("name")
    @Expose
    private String productName;
    /**
     * The plural Java names on this field and the next map to singular JSON keys, and each holds
     * one String exactly as received.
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
     * The key "containerName" lands here, but the value is only read and written through
     * getCuPackagingName and setCuPackagingName.
     */
    @SerializedName("containerName")
    @Expose
    private String containerName;

    /**
     * The key "packagingName" is reached only through getDuPackagingName and setDuPackagingName.
     */
    @SerializedName("packagingName")
    @Expose
    private String packagingName;

    /**
     * The price is stored as a float. A float holds whole numbers exactly only up to 16,777,216,
     * so a value such as 16,777,217 cents reads back as 16,777,216.
     */
    @SerializedName("cuPriceInCents")
    @Expose
    private float cuPriceInCents;

    @SerializedName("duPriceInCents")
    @Expose
    private float duPriceInCents;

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

    @SerializedName("duOnlyProduct")
    @Expose
    private boolean duOnlyProduct;

    /**
     * The array form and the single-string form of the cu EAN are separate fields, and nothing in
     * this class keeps them consistent.
     */
    @SerializedName("cuEanCodes")
    @Expose
    private String[] cuEanCodes;

    @SerializedName("cuEanCode")
    @Expose
    private String cuEanCode;

    @SerializedName("duEanCodes")
    @Expose
    private String[] duEanCodes;

    @SerializedName("duEanCode")
    @Expose
    private String duEanCode;

    /**
     * This flag and the next start false on construction and change only through their setters.
     */
    private boolean isCuSelected;
    private boolean isDuSelected;

    private boolean isFavorite;



    /**
     * Gson can use this public no-argument constructor. Fields stay at Java defaults (null, 0,
     * 0.0f, false) for any JSON key that is absent.
     */
    public SifuMultipleProductModel() {
    }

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

    /**
     * The value comes from containerName, not from a field named for cu packaging.
     */
    public String getCuPackagingName() {
        return containerName;
    }

    public void setCuPackagingName(String cuPackagingName) {
        this.containerName = cuPackagingName;
    }

    /**
     * The value comes from packagingName.
     */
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

    /**
     * Returns the stored array itself rather than a copy, so writing to its elements changes this
     * model.
     */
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

    @Override
    public String toString() {
        // The label reads "ProductResponseSifu" rather than the class name, and isCuSelected and
        // isDuSelected are left out. The EAN arrays are concatenated through Object.toString,
        // which prints their type and hash code instead of their elements.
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
                ", cuEanCodes='" + cuEanCodes + '\'' +
                ", cuEanCode='" + cuEanCode + '\'' +
                ", duEanCodes='" + duEanCodes + '\'' +
                ", duEanCode='" + duEanCode + '\'' +
                ", isFavorite='" + isFavorite + '\'' +
                '}';
    }
}
