/*
 * Holds one trade partner record mapped to and from JSON by Gson, with each field bound to its key
 * by @SerializedName and kept by @Expose when Gson excludes unannotated fields. It has only
 * getters and setters, so flags such as apiEnabled and forcedApi, or sendFax and faxNumber, are
 * stored independently and no combination of them is checked.
 */
package com.raldeto.webshop.models.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TradePartner {

    @SerializedName("id")
    @Expose
    private long id;
    /**
     * A missing or null parentTradePartnerId leaves 0 here because Gson does not assign JSON null
     * to a primitive long, so an absent value and a literal 0 look the same.
     */
    @SerializedName("parentTradePartnerId")
    @Expose
    private long parentTradePartnerId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The address parts are typed Object, so Gson stores text as a String, a number such as a
     * house number 12 as the Double 12.0, and null as null; code reading them must check the
     * runtime type before casting.
     */
    @SerializedName("street")
    @Expose
    private Object street;
    @SerializedName("houseNumber")
    @Expose
    private Object houseNumber;
    @SerializedName("houseNumberExtension")
    @Expose
    private Object houseNumberExtension;
    @SerializedName("postCode")
    @Expose
    private Object postCode;
    @SerializedName("city")
    @Expose
    private Object city;
    /**
     * Every boolean field stays false when its key is missing or null in the JSON, so false here
     * does not show whether the source sent a value.
     */
    @SerializedName("supportsPickup")
    @Expose
    private boolean supportsPickup;
    @SerializedName("sellingPackagingType")
    @Expose
    private String sellingPackagingType;
    @SerializedName("faxNumber")
    @Expose
    private Object faxNumber;
    @SerializedName("sendFax")
    @Expose
    private boolean sendFax;
    @SerializedName("sendEmail")
    @Expose
    private boolean sendEmail;
    @SerializedName("apiEnabled")
    @Expose
    private boolean apiEnabled;
    @SerializedName("forcedApi")
    @Expose
    private boolean forcedApi;
    /**
     * deliveryPostCodes is also Object: a JSON array arrives as an ArrayList whose elements follow
     * the same Gson type rules, and the getter returns that stored reference, so changes made
     * through it alter this record.
     */
    @SerializedName("deliveryPostCodes")
    @Expose
    private Object deliveryPostCodes;
    @SerializedName("userTradePartner")
    @Expose
    private boolean userTradePartner;
    @SerializedName("emailAddressType")
    @Expose
    private String emailAddressType;
    @SerializedName("hasDynamicCatalog")
    @Expose
    private boolean hasDynamicCatalog;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(long parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getStreet() {
        return street;
    }

    public void setStreet(Object street) {
        this.street = street;
    }

    public Object getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(Object houseNumber) {
        this.houseNumber = houseNumber;
    }

    public Object getHouseNumberExtension() {
        return houseNumberExtension;
    }

    public void setHouseNumberExtension(Object houseNumberExtension) {
        this.houseNumberExtension = houseNumberExtension;
    }

    public Object getPostCode() {
        return postCode;
    }

    public void setPostCode(Object postCode) {
        this.postCode = postCode;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public boolean isSupportsPickup() {
        return supportsPickup;
    }

    public void setSupportsPickup(boolean supportsPickup) {
        this.supportsPickup = supportsPickup;
    }

    public String getSellingPackagingType() {
        return sellingPackagingType;
    }

    public void setSellingPackagingType(String sellingPackagingType) {
        this.sellingPackagingType = sellingPackagingType;
    }

    public Object getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(Object faxNumber) {
        this.faxNumber = faxNumber;
    }

    public boolean isSendFax() {
        return sendFax;
    }

    public void setSendFax(boolean sendFax) {
        this.sendFax = sendFax;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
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

    public Object getDeliveryPostCodes() {
        return deliveryPostCodes;
    }

    public void setDeliveryPostCodes(Object deliveryPostCodes) {
        this.deliveryPostCodes = deliveryPostCodes;
    }

    public boolean isUserTradePartner() {
        return userTradePartner;
    }

    public void setUserTradePartner(boolean userTradePartner) {
        this.userTradePartner = userTradePartner;
    }

    public String getEmailAddressType() {
        return emailAddressType;
    }

    public void setEmailAddressType(String emailAddressType) {
        this.emailAddressType = emailAddressType;
    }

    /**
     * Gson binds the JSON key hasDynamicCatalog to the field and not to this accessor, so the
     * doubled is/has prefix in the method name does not change the JSON name.
     */
    public boolean isHasDynamicCatalog() {
        return hasDynamicCatalog;
    }

    public void setHasDynamicCatalog(boolean hasDynamicCatalog) {
        this.hasDynamicCatalog = hasDynamicCatalog;
    }

}
