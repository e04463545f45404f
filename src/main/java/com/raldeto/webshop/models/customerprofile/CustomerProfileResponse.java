/*
 * Holds a customer profile as Gson reads it from JSON, with each annotated field bound to the key
 * named in its @SerializedName and every value reached through a plain getter and setter pair.
 * Most members are nested model objects or strings copied straight from the payload; nothing is
 * computed or checked. A few fields start with a default, so a payload lacking their key still
 * leaves a known value. Three fields carry no Gson annotations at all, and toString dumps every
 * field for logging.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raldeto.webshop.models.BusinessType;
import com.raldeto.webshop.user.MyProfileVendorsList;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Gson can build instances through the implicit no-argument one,
 * which means the field initializers below run before any JSON values are applied.
 */
public class CustomerProfileResponse {

    /**
     * Starts as an empty BusinessType rather than null, so getBusinessType stays non-null when the
     * payload has no businessType key; an explicit JSON null still replaces it.
     */
    @SerializedName("businessType")
    @Expose
    private BusinessType businessType = new BusinessType();
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("customerNumber")
    @Expose
    private String customerNumber;
    @SerializedName("deactivationDate")
    @Expose
    private String deactivationDate;
    @SerializedName("defaultAddress")
    @Expose
    private DefaultAddress defaultAddress;
    @SerializedName("deliveryDays")
    @Expose
    private String deliveryDays;
    @SerializedName("displayUid")
    @Expose
    private String displayUid;
    @SerializedName("error")
    @Expose
    private Error error;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("language")
    @Expose
    private Language language;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("success")
    @Expose
    private Success success;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("titleCode")
    @Expose
    private String titleCode;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("userGroup")
    @Expose
    private String userGroup;
    /**
     * Explicitly null, so getVendor returns null, not an empty list, when the vendor key is
     * absent; null-check before iterating.
     */
    @SerializedName("vendor")
    @Expose
    private List<Vendor> vendor = null;
    @SerializedName("vendorCity")
    @Expose
    private VendorCity vendorCity;
    private String taxNumber;
    private String operatorBusinessName;
    private List<MyProfileVendorsList> myProfileVendorsList = new ArrayList<>();
    /**
     * Null when the payload has no vendorMOQ key; check it before reading the minimum-order
     * settings.
     */
    @SerializedName("vendorMOQ")
    @Expose
    private VendorMOQ vendorMOQ = null;


    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * response.
     */
    public List<MyProfileVendorsList> getMyProfileVendorsList() {
        return myProfileVendorsList;
    }

    /**
     * Replaces the reference outright; passing null makes the getter return null and loses the
     * empty-list default.
     */
    public void setMyProfileVendorsList(List<MyProfileVendorsList> myProfileVendorsList) {
        this.myProfileVendorsList = myProfileVendorsList;
    }

    public BusinessType getBusinessType() {
        return businessType;
    }

    public void setBusinessType(BusinessType businessType) {
        this.businessType = businessType;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getDeactivationDate() {
        return deactivationDate;
    }

    public void setDeactivationDate(String deactivationDate) {
        this.deactivationDate = deactivationDate;
    }

    public DefaultAddress getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(DefaultAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getDeliveryDays() {
        return deliveryDays;
    }

    public void setDeliveryDays(String deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    public String getDisplayUid() {
        return displayUid;
    }

    public void setDisplayUid(String displayUid) {
        this.displayUid = displayUid;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    /**
     * Hands back the stored list as is, which may be null as noted at the field.
     */
    public List<Vendor> getVendor() {
        return vendor;
    }

    public void setVendor(List<Vendor> vendor) {
        this.vendor = vendor;
    }

    public VendorCity getVendorCity() {
        return vendorCity;
    }

    public void setVendorCity(VendorCity vendorCity) {
        this.vendorCity = vendorCity;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getOperatorBusinessName() {
        return operatorBusinessName;
    }

    public void setOperatorBusinessName(String operatorBusinessName) {
        this.operatorBusinessName = operatorBusinessName;
    }

    public VendorMOQ getVendorMOQ() {
        return vendorMOQ;
    }

    public void setVendorMOQ(VendorMOQ vendorMOQ) {
        this.vendorMOQ = vendorMOQ;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and nested objects print through their own
        // toString; an unset string shows as the text null, so a profile with only uid "u1" set
        // yields uid='u1' and customerId='null'.
        return "CustomerProfileResponse{" +
                "businessType=" + businessType +
                ", currency=" + currency +
                ", customerId='" + customerId + '\'' +
                ", customerNumber='" + customerNumber + '\'' +
                ", deactivationDate='" + deactivationDate + '\'' +
                ", defaultAddress=" + defaultAddress +
                ", deliveryDays='" + deliveryDays + '\'' +
                ", displayUid='" + displayUid + '\'' +
                ", error=" + error +
                ", firstName='" + firstName + '\'' +
                ", header=" + header +
                ", language=" + language +
                ", lastName='" + lastName + '\'' +
                ", name='" + name + '\'' +
                ", success=" + success +
                ", title='" + title + '\'' +
                ", titleCode='" + titleCode + '\'' +
                ", uid='" + uid + '\'' +
                ", userGroup='" + userGroup + '\'' +
                ", vendor=" + vendor +
                ", vendorCity=" + vendorCity +
                ", taxNumber='" + taxNumber + '\'' +
                ", operatorBusinessName='" + operatorBusinessName + '\'' +
                ", myProfileVendorsList=" + myProfileVendorsList +
                ", vendorMOQ=" + vendorMOQ +
                '}';
    }
}
