/*
 * Holds the parent trade partner nested inside an order record, bound by Gson from JSON keys named
 * like its fields. It holds an id and name, a minimum order value, several feature flags and two
 * packaging type strings. Its accessors only read and overwrite fields, with no validation.
 */
package com.raldeto.webshop.models.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentTradePartner {
    /**
     * id is a long that stays 0 when the key is missing or null.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stored as a double exactly as received. Nothing in this class compares it with an order
     * total, and the setter accepts any value, including a negative one.
     */
    @SerializedName("minOrderValue")
    @Expose
    private double minOrderValue;
    /**
     * All flags are primitive booleans, so a missing or null JSON value reads as false and cannot
     * be told apart from an explicit false.
     */
    @SerializedName("directOperatorPartner")
    @Expose
    private boolean directOperatorPartner;
    @SerializedName("apiEnabled")
    @Expose
    private boolean apiEnabled;
    @SerializedName("forcedApi")
    @Expose
    private boolean forcedApi;
    @SerializedName("directShop")
    @Expose
    private boolean directShop;
    /**
     * sellingPackagingType and sellingPackagingTypeEnum are independent strings. Neither is
     * converted into a Java enum or checked against the other.
     */
    @SerializedName("sellingPackagingType")
    @Expose
    private String sellingPackagingType;
    @SerializedName("locationMandatory")
    @Expose
    private boolean locationMandatory;
    @SerializedName("hasDynamicCatalog")
    @Expose
    private boolean hasDynamicCatalog;
    @SerializedName("sellingPackagingTypeEnum")
    @Expose
    private String sellingPackagingTypeEnum;
    @SerializedName("userTradePartner")
    @Expose
    private boolean userTradePartner;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(double minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public boolean isDirectOperatorPartner() {
        return directOperatorPartner;
    }

    public void setDirectOperatorPartner(boolean directOperatorPartner) {
        this.directOperatorPartner = directOperatorPartner;
    }

    public boolean isApiEnabled() {
        return apiEnabled;
    }

    public void setApiEnabled(boolean apiEnabled) {
        this.apiEnabled = apiEnabled;
    }

    public boolean isForcedApi() {
        return forcedApi;
    }

    public void setForcedApi(boolean forcedApi) {
        this.forcedApi = forcedApi;
    }

    public boolean isDirectShop() {
        return directShop;
    }

    public void setDirectShop(boolean directShop) {
        this.directShop = directShop;
    }

    public String getSellingPackagingType() {
        return sellingPackagingType;
    }

    public void setSellingPackagingType(String sellingPackagingType) {
        this.sellingPackagingType = sellingPackagingType;
    }

    public boolean isLocationMandatory() {
        return locationMandatory;
    }

    public void setLocationMandatory(boolean locationMandatory) {
        this.locationMandatory = locationMandatory;
    }

    /**
     * Gson maps the hasDynamicCatalog field directly, so this accessor's name has no effect on the
     * JSON key.
     */
    public boolean isHasDynamicCatalog() {
        return hasDynamicCatalog;
    }

    public void setHasDynamicCatalog(boolean hasDynamicCatalog) {
        this.hasDynamicCatalog = hasDynamicCatalog;
    }

    public String getSellingPackagingTypeEnum() {
        return sellingPackagingTypeEnum;
    }

    public void setSellingPackagingTypeEnum(String sellingPackagingTypeEnum) {
        this.sellingPackagingTypeEnum = sellingPackagingTypeEnum;
    }

    public boolean isUserTradePartner() {
        return userTradePartner;
    }

    public void setUserTradePartner(boolean userTradePartner) {
        this.userTradePartner = userTradePartner;
    }
}
