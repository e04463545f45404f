/*
 * Carries one product's detail as Gson reads it. It has identifying strings and a parallel pair of
 * cu and du fields for EAN code, packaging name, price, loyalty points and availability. It also
 * has a duOnlyProduct flag and lists of pictures and variant options. Each field maps to the JSON
 * key of the same name through a plain getter and setter, with no logic between them. Because the
 * class is Serializable, Java serialization of a whole response succeeds only if every nested
 * Pictures and VariantOptions object is serializable too.
 */
package com.evvotia.services.appdataserver.PDP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDetailFullResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("cuEanCode")
    @Expose
    private String cuEanCode;

    @SerializedName("duEanCode")
    @Expose
    private String duEanCode;

    @SerializedName("cuPackagingName")
    @Expose
    private String cuPackagingName;

    @SerializedName("duPackagingName")
    @Expose
    private String duPackagingName;

    /**
     * These are read as floats: a JSON value such as 1299 becomes 1299.0f, and a missing key
     * leaves 0.0f, which can't be told apart from a real zero. A float holds whole numbers exactly
     * only up to 16,777,216.
     */
    @SerializedName("cuPriceInCents")
    @Expose
    private float cuPriceInCents;

    @SerializedName("duPriceInCents")
    @Expose
    private float duPriceInCents;

    /**
     * These are primitive ints, so a missing key reads as 0, and Gson fails to parse a fractional
     * JSON value such as 1.5.
     */
    @SerializedName("cuLoyaltyPoints")
    @Expose
    private int cuLoyaltyPoints;

    @SerializedName("duLoyaltyPoints")
    @Expose
    private int duLoyaltyPoints;

    /**
     * Primitive booleans default to false, so a reply without these keys reads as not available
     * and not du-only.
     */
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
     * This is null rather than empty when the key is absent, so check it before iterating.
     */
    @SerializedName("pictures")
    @Expose
    private List<Pictures> pictures;

    /**
     * Gson builds each element as a VariantOptions. The list is null when the key is absent.
     */
    @SerializedName("variantOptions")
    @Expose
    private List<VariantOptions> variantOptions;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getCuPackagingName() {
        return cuPackagingName;
    }

    public void setCuPackagingName(String cuPackagingName) {
        this.cuPackagingName = cuPackagingName;
    }

    public String getDuPackagingName() {
        return duPackagingName;
    }

    public void setDuPackagingName(String duPackagingName) {
        this.duPackagingName = duPackagingName;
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

    public boolean isDuOnlyProduct() {
        return duOnlyProduct;
    }

    public void setDuOnlyProduct(boolean duOnlyProduct) {
        this.duOnlyProduct = duOnlyProduct;
    }

    public List<Pictures> getPictures() {
        return pictures;
    }

    public void setPictures(List<Pictures> pictures) {
        this.pictures = pictures;
    }

    public List<VariantOptions> getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(List<VariantOptions> variantOptions) {
        this.variantOptions = variantOptions;
    }
}
