/*
 * Gson response for a country's loyalty setup: points as a string, a duplicate_sifu_loyalty_points
 * flag and brand entries with images. The flag is a primitive, so a missing key reads as false.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CountryLoyaltyPointsResponseModel {

    @SerializedName("loyalty_points")
    @Expose
    private String loyaltyPoints;
    @SerializedName("duplicate_sifu_loyalty_points")
    @Expose
    private boolean duplicateSifuLoyaltyPoints;
    @SerializedName("brands")
    @Expose
    private List<Brand> brands;

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public boolean getDuplicateSifuLoyaltyPoints() {
        return duplicateSifuLoyaltyPoints;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
