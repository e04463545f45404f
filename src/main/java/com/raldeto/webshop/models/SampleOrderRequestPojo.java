/*
 * A lazily created singleton: getInstance() builds the object on its first call and returns the
 * same one afterwards, so every screen that calls it writes into and reads from one shared set of
 * fields. resetPojo() clears only the static reference, so the next getInstance() returns a fresh
 * object with every field null, 0 or false. Any reference a caller kept still points at the old,
 * filled object. Each @Expose field, productName and productPrice included, belongs to the
 * serialized body as well as to the local state.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the Sifu sample order (POST /order/sampleorder). One shared instance is filled step by
 * step (product page, details, business address) and read back on the summary; resetPojo()
 * starts a new one.
 */
public class SampleOrderRequestPojo {

    /**
     * Static, and Gson excludes static fields by default, so the reference never becomes part of
     * the body.
     */
    private static SampleOrderRequestPojo instance;

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * A primitive int, so an unset quantity is serialized as 0 rather than left out.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("sampleId")
    @Expose
    private String sampleId;
    /**
     * Holds a single number as text, whereas SampleOrderProduct carries a list; the caller chooses
     * which entry to store.
     */
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("dataSourceId")
    @Expose
    private String dataSourceId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * A float sent as a JSON number; it reads 0.0 until set.
     */
    @SerializedName("productPrice")
    @Expose
    private float productPrice;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("orderContext")
    @Expose
    private String orderContext;
    /**
     * A primitive boolean, so it is serialized as false until setTermsAndConditions(true) is
     * called.
     */
    @SerializedName("termsAndConditions")
    @Expose
    private boolean termsAndConditions;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("site")
    @Expose
    private String site;
    @SerializedName("distributor")
    @Expose
    private String distributor;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Separate from phoneNumber; neither value is copied from or checked against the other.
     */
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("houseNumber")
    @Expose
    private String houseNumber;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    /**
     * Returns the shared object, creating it on first use or after resetPojo(). Every screen must
     * go through here to see the same values.
     */
    public static SampleOrderRequestPojo getInstance() {
        if (instance == null) {
            instance = new SampleOrderRequestPojo();
        }
        return instance;
    }

    /**
     * An instance method that clears the static reference, so it can be called on any instance.
     * The current object's fields are left as they are, so a caller still holding it keeps the old
     * values. Call getInstance() afterwards to work on the new object.
     */
    public void resetPojo() {
        instance = null;
    }

    /**
     * Free text; no set of allowed values is enforced here.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrderContext(String orderContext) {
        this.orderContext = orderContext;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
