/*
 * Describes a trade partner as read from and written to JSON with Gson, plus two properties kept
 * only in the client, locationId and selected. The annotated fields map one to one to JSON keys of
 * the same name. Flags are Boolean wrappers, while minOrderValue is a primitive float, so absent
 * flags read as null and an absent minimum stays 0.0. Getters and setters are plain, and toString
 * prints all fields, including the client-only ones.
 */
package com.evvotia.services.appdataserver.tradepartner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TradePartner {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Primitive float, so a missing key leaves 0.0 and a decimal such as 10.1 is held with float
     * precision, not exactly.
     */
    @SerializedName("minOrderValue")
    @Expose
    private float minOrderValue;
    /**
     * Boolean wrapper, so it is null when the key is missing; a test like if
     * (getDirectOperatorPartner()) would then throw NullPointerException when unboxing, and the
     * same holds for the other Boolean flags.
     */
    @SerializedName("directOperatorPartner")
    @Expose
    private Boolean directOperatorPartner;
    @SerializedName("apiEnabled")
    @Expose
    private Boolean apiEnabled;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("forcedApi")
    @Expose
    private Boolean forcedApi;
    @SerializedName("sellingPackagingType")
    @Expose
    private String sellingPackagingType;
    @SerializedName("userTradePartner")
    @Expose
    private Boolean userTradePartner;
    @SerializedName("sellingPackagingTypeEnum")
    @Expose
    private String sellingPackagingTypeEnum;
    @SerializedName("excludedProducts")
    @Expose
    private String excludedProducts;
    @SerializedName("hasDynamicCatalog")
    @Expose
    private Boolean hasDynamicCatalog;

    private String locationId;
    /**
     * Starts false unless set through setSelected or filled from JSON.
     */
    private boolean selected;

    /**
     * May return null when no id was set, so assigning it to an int unboxes and throws.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(float minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public Boolean getDirectOperatorPartner() {
        return directOperatorPartner;
    }

    public void setDirectOperatorPartner(Boolean directOperatorPartner) {
        this.directOperatorPartner = directOperatorPartner;
    }

    public Boolean getApiEnabled() {
        return apiEnabled;
    }

    public void setApiEnabled(Boolean apiEnabled) {
        this.apiEnabled = apiEnabled;
    }

    public Boolean getForcedApi() {
        return forcedApi;
    }

    public void setForcedApi(Boolean forcedApi) {
        this.forcedApi = forcedApi;
    }

    public String getSellingPackagingType() {
        return sellingPackagingType;
    }

    public void setSellingPackagingType(String sellingPackagingType) {
        this.sellingPackagingType = sellingPackagingType;
    }

    public Boolean getUserTradePartner() {
        return userTradePartner;
    }

    public void setUserTradePartner(Boolean userTradePartner) {
        this.userTradePartner = userTradePartner;
    }

    public String getSellingPackagingTypeEnum() {
        return sellingPackagingTypeEnum;
    }

    public void setSellingPackagingTypeEnum(String sellingPackagingTypeEnum) {
        this.sellingPackagingTypeEnum = sellingPackagingTypeEnum;
    }

    public Boolean getHasDynamicCatalog() {
        return hasDynamicCatalog;
    }

    public void setHasDynamicCatalog(Boolean hasDynamicCatalog) {
        this.hasDynamicCatalog = hasDynamicCatalog;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getExcludedProducts() {
        return excludedProducts;
    }

    public void setExcludedProducts(String excludedProducts) {
        this.excludedProducts = excludedProducts;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Includes locationId and selected, so the output shows client state next to the JSON values.
     */
    @Override
    public String toString() {
        return "TradePartner{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", minOrderValue=" + minOrderValue +
                ", directOperatorPartner=" + directOperatorPartner +
                ", apiEnabled=" + apiEnabled +
                ", city=" + city +
                ", forcedApi=" + forcedApi +
                ", sellingPackagingType='" + sellingPackagingType + '\'' +
                ", userTradePartner=" + userTradePartner +
                ", sellingPackagingTypeEnum='" + sellingPackagingTypeEnum + '\'' +
                ", excludedProducts='" + excludedProducts + '\'' +
                ", hasDynamicCatalog=" + hasDynamicCatalog +
                ", locationId='" + locationId + '\'' +
                ", selected=" + selected +
                '}';
    }
}
