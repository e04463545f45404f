/*
 * Holds the details of a child trade partner record as nineteen text properties, each with a plain
 * getter and setter and no validation or conversion. Address parts (street, houseNumber,
 * houseNumberExtension, postCode, city), contact settings (sendFax, sendEmail, faxNumber,
 * emailAddressType) and capability flags are all kept as strings. TradePartner, by contrast, holds
 * several of the same flags as Boolean. toString writes every field in declaration order for
 * logging.
 */
package com.evvotia.services.appdataserver.tradepartner.model;

/**
 * Does not override equals or hashCode, so two instances with the same values are equal only if
 * they are the same object.
 */
public class ChildTradePartnerResponse {
    /**
     * One string, not a list; any split into single post codes is left to the caller, as this
     * class does no parsing.
     */
    private String deliveryPostCodes;
    private String street;
    private String postCode;
    private String houseNumber;
    /**
     * Flags such as this one, sendFax, supportsPickup, forcedApi, sendEmail and hasDynamicCatalog
     * are held as strings, not booleans, so callers compare text and must allow for null when a
     * value was never set.
     */
    private String apiEnabled;
    private String city;
    private String sendFax;
    private String userTradePartner;
    private String id;
    private String supportsPickup;
    private String forcedApi;
    /**
     * Held as text, so a match against another id must use String.equals rather than ==.
     */
    private String parentTradePartnerId;
    private String sellingPackagingType;
    private String faxNumber;
    private String name;
    private String emailAddressType;
    private String sendEmail;
    /**
     * Kept apart from houseNumber; building a full address, such as "12" plus "a", is up to the
     * caller.
     */
    private String houseNumberExtension;
    private String hasDynamicCatalog;

    public String getDeliveryPostCodes() {
        return deliveryPostCodes;
    }

    /**
     * Setters store the value as given, null included, with no trimming or checks.
     */
    public void setDeliveryPostCodes(String deliveryPostCodes) {
        this.deliveryPostCodes = deliveryPostCodes;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getApiEnabled() {
        return apiEnabled;
    }

    public void setApiEnabled(String apiEnabled) {
        this.apiEnabled = apiEnabled;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSendFax() {
        return sendFax;
    }

    public void setSendFax(String sendFax) {
        this.sendFax = sendFax;
    }

    public String getUserTradePartner() {
        return userTradePartner;
    }

    public void setUserTradePartner(String userTradePartner) {
        this.userTradePartner = userTradePartner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupportsPickup() {
        return supportsPickup;
    }

    public void setSupportsPickup(String supportsPickup) {
        this.supportsPickup = supportsPickup;
    }

    public String getForcedApi() {
        return forcedApi;
    }

    public void setForcedApi(String forcedApi) {
        this.forcedApi = forcedApi;
    }

    public String getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(String parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public String getSellingPackagingType() {
        return sellingPackagingType;
    }

    public void setSellingPackagingType(String sellingPackagingType) {
        this.sellingPackagingType = sellingPackagingType;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailAddressType() {
        return emailAddressType;
    }

    public void setEmailAddressType(String emailAddressType) {
        this.emailAddressType = emailAddressType;
    }

    public String getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
    }

    public String getHouseNumberExtension() {
        return houseNumberExtension;
    }

    public void setHouseNumberExtension(String houseNumberExtension) {
        this.houseNumberExtension = houseNumberExtension;
    }

    public String getHasDynamicCatalog() {
        return hasDynamicCatalog;
    }

    public void setHasDynamicCatalog(String hasDynamicCatalog) {
        this.hasDynamicCatalog = hasDynamicCatalog;
    }

    /**
     * Each string is wrapped in single quotes, so a null field prints as 'null' and an empty one
     * as ''.
     */
    @Override
    public String toString() {
        return "ChildTradePartnerResponse{" +
                "deliveryPostCodes='" + deliveryPostCodes + '\'' +
                ", street='" + street + '\'' +
                ", postCode='" + postCode + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", apiEnabled='" + apiEnabled + '\'' +
                ", city='" + city + '\'' +
                ", sendFax='" + sendFax + '\'' +
                ", userTradePartner='" + userTradePartner + '\'' +
                ", id='" + id + '\'' +
                ", supportsPickup='" + supportsPickup + '\'' +
                ", forcedApi='" + forcedApi + '\'' +
                ", parentTradePartnerId='" + parentTradePartnerId + '\'' +
                ", sellingPackagingType='" + sellingPackagingType + '\'' +
                ", faxNumber='" + faxNumber + '\'' +
                ", name='" + name + '\'' +
                ", emailAddressType='" + emailAddressType + '\'' +
                ", sendEmail='" + sendEmail + '\'' +
                ", houseNumberExtension='" + houseNumberExtension + '\'' +
                ", hasDynamicCatalog='" + hasDynamicCatalog + '\'' +
                '}';
    }
}
