/*
 * Models one product in a listing, with code, name, number and variant options read by Gson. It
 * adds three flags without Gson annotations, onlyCU, bothCUDUAvailable and isFavourite, which are
 * all false until a setter changes them. It matches the search Product minus thumbnail, price,
 * stock and clone, and it is Serializable.
 */
package com.evvotia.services.appdataserver.products.PLP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Products implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("number")
    @Expose
    private String number;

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

    public List<VariantOptions> getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(List<VariantOptions> variantOptions) {
        this.variantOptions = variantOptions;
    }

    private boolean onlyCU = false;
    private boolean bothCUDUAvailable = false;
    private boolean isFavourite;

    public boolean isOnlyCU() {
        return onlyCU;
    }

    public void setOnlyCU(boolean onlyCU) {
        this.onlyCU = onlyCU;
    }

    public boolean isBothCUDUAvailable() {
        return bothCUDUAvailable;
    }

    public void setBothCUDUAvailable(boolean bothCUDUAvailable) {
        this.bothCUDUAvailable = bothCUDUAvailable;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }
}
