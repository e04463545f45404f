/*
 * Holds one loyalty product as Gson reads it from JSON, with accessors for each field and a nested
 * SellingStory for the selling text. Some fields take a different name from their JSON key:
 * cuEanCode fills itemNumber, loyaltyReward fills isLoyaltyReward and sellingPointTitle fills
 * SellingStory.productDescription. compareTo orders products by their cuLoyaltyPoints text parsed
 * as an int, so sorted lists run from fewest to most points. Serializable lets a product be handed
 * around whole.
 */
package com.raldeto.webshop.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoyaltyProduct implements Serializable, Comparable<LoyaltyProduct> {

    @SerializedName("categoryNames")
    @Expose
    private List<String> categoryNames = null;
    @SerializedName("claim1")
    @Expose
    private String claim1;
    @SerializedName("claim2")
    @Expose
    private String claim2;
    @SerializedName("claim3")
    @Expose
    private String claim3;
    @SerializedName("claim4")
    @Expose
    private String claim4;
    @SerializedName("claimTitle")
    @Expose
    private String claimTitle;
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("packshotUrl")
    @Expose
    private String packshotUrl;
    /**
     * Points are held as a String, and compareTo parses it with Integer.parseInt, so any value
     * here that is not a plain integer makes sorting throw.
     */
    @SerializedName("cuLoyaltyPoints")
    @Expose
    private String cuLoyaltyPoints;
    /**
     * The JSON key is loyaltyReward while the field is isLoyaltyReward. A missing key leaves it
     * false.
     */
    @SerializedName("loyaltyReward")
    @Expose
    private boolean isLoyaltyReward;

    @SerializedName("sellingStory")
    @Expose
    private SellingStory sellingStory;

    @SerializedName("productNumber")
    @Expose
    private String productNumber;

    /**
     * Filled from the cuEanCode key, so getItemNumber returns that code, not productNumber.
     */
    @SerializedName("cuEanCode")
    @Expose
    private String itemNumber;

    @SerializedName("description")
    @Expose
    private String description;


    public List<String> getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(List<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    public String getClaim1() {
        return claim1;
    }

    public void setClaim1(String claim1) {
        this.claim1 = claim1;
    }

    public String getClaim2() {
        return claim2;
    }

    public void setClaim2(String claim2) {
        this.claim2 = claim2;
    }

    public String getClaim3() {
        return claim3;
    }

    public void setClaim3(String claim3) {
        this.claim3 = claim3;
    }

    public String getClaim4() {
        return claim4;
    }

    public void setClaim4(String claim4) {
        this.claim4 = claim4;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        this.packshotUrl = packshotUrl;
    }

    public String getCuLoyaltyPoints() {
        return cuLoyaltyPoints;
    }

    public void setCuLoyaltyPoints(String cuLoyaltyPoints) {
        this.cuLoyaltyPoints = cuLoyaltyPoints;
    }

    public boolean isLoyaltyReward() {
        return isLoyaltyReward;
    }

    public void setLoyaltyReward(boolean loyaltyReward) {
        isLoyaltyReward = loyaltyReward;
    }

    public SellingStory getSellingStory() {
        return sellingStory;
    }

    public void setSellingStory(SellingStory sellingStory) {
        this.sellingStory = sellingStory;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Parses cuLoyaltyPoints on both sides and subtracts the other product's points from this
     * one's. With this at "50" and the other at "120" the result is -70, so this product sorts
     * first. Both values must parse as ints; null or text like "12.5" throws
     * NumberFormatException.
     */
    @Override
    public int compareTo(@NonNull LoyaltyProduct loyaltyProduct) {
        int productOne =  Integer.parseInt(loyaltyProduct.getCuLoyaltyPoints());
        int productTwo = Integer.parseInt(getCuLoyaltyPoints());
        return productTwo - productOne;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClaimTitle() {
        return claimTitle;
    }

    public void setClaimTitle(String claimTitle) {
        this.claimTitle = claimTitle;
    }

    /**
     * Lists most fields in single quotes, while isLoyaltyReward, sellingStory and categoryNames
     * print bare. sellingStory shows the default Object form because SellingStory has no toString
     * of its own.
     */
    @Override
    public String toString() {
        return "LoyaltyProduct{" +
                "productName='" + productName + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", packshotUrl='" + packshotUrl + '\'' +
                ", cuLoyaltyPoints='" + cuLoyaltyPoints + '\'' +
                ", isLoyaltyReward=" + isLoyaltyReward +
                ", sellingStory=" + sellingStory +
                ", productNumber='" + productNumber + '\'' +
                ", itemNumber='" + itemNumber + '\'' +
                ", description='" + description + '\'' +
                ", claimTitle='" + claimTitle + '\'' +
                ", claim1='" + claim1 + '\'' +
                ", claim2='" + claim2 + '\'' +
                ", claim3='" + claim3 + '\'' +
                ", claim4='" + claim4 + '\'' +
                ", categoryNames=" + categoryNames +
                '}';
    }

    /**
     * A non-static inner class, so constructing one in Java code needs an enclosing LoyaltyProduct
     * instance. It implements Serializable so a serialized product can carry it.
     */
    public class SellingStory implements Serializable {

        /**
         * The JSON key sellingPointTitle is read into productDescription, so this holds the
         * selling point title text.
         */
        @SerializedName("sellingPointTitle")
        @Expose
        private String productDescription;

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

    }
}
