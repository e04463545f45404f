/*
 * Holds the data for one place-order request: buyer name, business and contact details, a billing
 * address and a separate shipping address, delivery details, newsletter and consent flags,
 * trade-partner references, and nested PayU and IBAN payment objects. Gson turns it into JSON and
 * back using the key in each @SerializedName, which here always equals the field name. Every
 * accessor is a plain pass-through with no checks or defaults, so callers may set fields in any
 * order, and anything left unset stays null or false. The toString method prints every field,
 * including the two that carry no Gson annotations.
 */
package com.raldeto.webshop.models.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raldeto.webshop.models.vendordetails.Iban;

/**
 * Turns off the IDE spell-check inspection for this class, whose identifiers such as
 * payUPaymentInfoWsDTO and sifuToken are not dictionary words; the annotation is kept only in
 * source and has no effect at run time.
 */
@SuppressWarnings("SpellCheckingInspection")
public class PlaceOrderRequestForTurkey {

    @SerializedName("businessName")
    @Expose
    private String businessName;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * Boolean fields are primitives, so a JSON body that omits the key leaves them false, and on
     * output they are always written as true or false, unlike null String fields, which Gson drops
     * unless it is set to serialize nulls.
     */
    @SerializedName("confirmedNewsletterOptIn")
    @Expose
    private boolean confirmedNewsletterOptIn;

    @SerializedName("confirmedOptIn")
    @Expose
    private boolean confirmedOptIn;

    /**
     * Country and language codes are free text here; nothing in this class checks their format or
     * that they agree with locale.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    /**
     * Kept as a plain String, with no date parsing or format check, so whatever text the caller
     * sets is sent unchanged.
     */
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;

    @SerializedName("deliveryNotes")
    @Expose
    private String deliveryNotes;

    @SerializedName("deliveryType")
    @Expose
    private String deliveryType;

    @SerializedName("directSalesRep")
    @Expose
    private String directSalesRep;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("houseNumber")
    @Expose
    private String houseNumber;

    @SerializedName("languageCode")
    @Expose
    private String languageCode;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("newsletterConfirmUrl")
    @Expose
    private String newsletterConfirmUrl;

    /**
     * newsletterOptIn, confirmedNewsletterOptIn, oldNewsletterOptIn and
     * updateNewsletterSubscription are stored independently and never derived from one another, so
     * keeping them consistent rests with whoever fills the request.
     */
    @SerializedName("newsletterOptIn")
    @Expose
    private boolean newsletterOptIn;

    @SerializedName("oldNewsletterOptIn")
    @Expose
    private boolean oldNewsletterOptIn;

    @SerializedName("orderContext")
    @Expose
    private String orderContext;

    @SerializedName("parentTradePartner")
    @Expose
    private String parentTradePartner;

    /**
     * The key keeps the capital U and the WsDTO suffix exactly; a JSON body spelling it
     * differently leaves this field null. The nested object is written with its own fields as a
     * JSON object.
     */
    @SerializedName("payUPaymentInfoWsDTO")
    @Expose
    private PayUPaymentInfoWsDTO payUPaymentInfoWsDTO;

    /**
     * Typed with Iban from the vendordetails package and written under the key ibanWsDTO; when it
     * is null, Gson omits it by default.
     */
    @SerializedName("ibanWsDTO")
    @Expose
    private Iban ibanWsDTO;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("placeOrderOptionsModel")
    @Expose
    private PlaceOrderOptionsModel placeOrderOptionsModel;

    @SerializedName("referenceId")
    @Expose
    private String referenceId;

    @SerializedName("registrationUrl")
    @Expose
    private String registrationUrl;

    /**
     * sameAddress copies nothing: the billing fields (street, houseNumber, zipCode, city) and the
     * shipping fields are stored separately whatever this flag says, so with true the shipping
     * fields still hold whatever the caller set, possibly null.
     */
    @SerializedName("sameAddress")
    @Expose
    private boolean sameAddress;

    @SerializedName("sameAddressForRewards")
    @Expose
    private boolean sameAddressForRewards;

    @SerializedName("shippingCity")
    @Expose
    private String shippingCity;

    @SerializedName("shippingHouseNumber")
    @Expose
    private String shippingHouseNumber;

    @SerializedName("shippingStreet")
    @Expose
    private String shippingStreet;

    @SerializedName("shippingZipCode")
    @Expose
    private String shippingZipCode;

    @SerializedName("sifuToken")
    @Expose
    private String sifuToken;

    @SerializedName("singleTradePartnerEnabled")
    @Expose
    private boolean singleTradePartnerEnabled;

    @SerializedName("site")
    @Expose
    private String site;

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("tradePartner")
    @Expose
    private String tradePartner;

    @SerializedName("tradePartnerClientNumber")
    @Expose
    private String tradePartnerClientNumber;

    @SerializedName("updateNewsletterSubscription")
    @Expose
    private boolean updateNewsletterSubscription;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    private String locale;

    private String paymentMode;

    /**
     * Returns the value as stored, null until setPaymentMode is called; there is no fallback to
     * any other field.
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isConfirmedNewsletterOptIn() {
        return confirmedNewsletterOptIn;
    }

    public void setConfirmedNewsletterOptIn(boolean confirmedNewsletterOptIn) {
        this.confirmedNewsletterOptIn = confirmedNewsletterOptIn;
    }

    public boolean isConfirmedOptIn() {
        return confirmedOptIn;
    }

    public void setConfirmedOptIn(boolean confirmedOptIn) {
        this.confirmedOptIn = confirmedOptIn;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDirectSalesRep() {
        return directSalesRep;
    }

    public void setDirectSalesRep(String directSalesRep) {
        this.directSalesRep = directSalesRep;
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

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNewsletterConfirmUrl() {
        return newsletterConfirmUrl;
    }

    public void setNewsletterConfirmUrl(String newsletterConfirmUrl) {
        this.newsletterConfirmUrl = newsletterConfirmUrl;
    }

    public boolean isNewsletterOptIn() {
        return newsletterOptIn;
    }

    public void setNewsletterOptIn(boolean newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
    }

    public boolean isOldNewsletterOptIn() {
        return oldNewsletterOptIn;
    }

    public void setOldNewsletterOptIn(boolean oldNewsletterOptIn) {
        this.oldNewsletterOptIn = oldNewsletterOptIn;
    }

    public String getOrderContext() {
        return orderContext;
    }

    public void setOrderContext(String orderContext) {
        this.orderContext = orderContext;
    }

    public String getParentTradePartner() {
        return parentTradePartner;
    }

    public void setParentTradePartner(String parentTradePartner) {
        this.parentTradePartner = parentTradePartner;
    }

    /**
     * Returns the same nested object that was stored, not a copy, so changes made through it show
     * up in this request, in its JSON and in its toString.
     */
    public PayUPaymentInfoWsDTO getPayUPaymentInfoWsDTO() {
        return payUPaymentInfoWsDTO;
    }

    public void setPayUPaymentInfoWsDTO(PayUPaymentInfoWsDTO payUPaymentInfoWsDTO) {
        this.payUPaymentInfoWsDTO = payUPaymentInfoWsDTO;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PlaceOrderOptionsModel getPlaceOrderOptionsModel() {
        return placeOrderOptionsModel;
    }

    public void setPlaceOrderOptionsModel(PlaceOrderOptionsModel placeOrderOptionsModel) {
        this.placeOrderOptionsModel = placeOrderOptionsModel;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public void setRegistrationUrl(String registrationUrl) {
        this.registrationUrl = registrationUrl;
    }

    public boolean isSameAddress() {
        return sameAddress;
    }

    public void setSameAddress(boolean sameAddress) {
        this.sameAddress = sameAddress;
    }

    public boolean isSameAddressForRewards() {
        return sameAddressForRewards;
    }

    public void setSameAddressForRewards(boolean sameAddressForRewards) {
        this.sameAddressForRewards = sameAddressForRewards;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    public String getShippingHouseNumber() {
        return shippingHouseNumber;
    }

    public void setShippingHouseNumber(String shippingHouseNumber) {
        this.shippingHouseNumber = shippingHouseNumber;
    }

    public String getShippingStreet() {
        return shippingStreet;
    }

    public void setShippingStreet(String shippingStreet) {
        this.shippingStreet = shippingStreet;
    }

    public String getShippingZipCode() {
        return shippingZipCode;
    }

    public void setShippingZipCode(String shippingZipCode) {
        this.shippingZipCode = shippingZipCode;
    }

    public String getSifuToken() {
        return sifuToken;
    }

    public void setSifuToken(String sifuToken) {
        this.sifuToken = sifuToken;
    }

    public boolean isSingleTradePartnerEnabled() {
        return singleTradePartnerEnabled;
    }

    public void setSingleTradePartnerEnabled(boolean singleTradePartnerEnabled) {
        this.singleTradePartnerEnabled = singleTradePartnerEnabled;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTradePartner() {
        return tradePartner;
    }

    public void setTradePartner(String tradePartner) {
        this.tradePartner = tradePartner;
    }

    public String getTradePartnerClientNumber() {
        return tradePartnerClientNumber;
    }

    public void setTradePartnerClientNumber(String tradePartnerClientNumber) {
        this.tradePartnerClientNumber = tradePartnerClientNumber;
    }

    public boolean isUpdateNewsletterSubscription() {
        return updateNewsletterSubscription;
    }

    public void setUpdateNewsletterSubscription(boolean updateNewsletterSubscription) {
        this.updateNewsletterSubscription = updateNewsletterSubscription;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * These IBAN accessors sit after the zipCode ones, while the field is declared right after
     * payUPaymentInfoWsDTO; method order has no effect on the JSON or on toString.
     */
    public Iban getIbanWsDTO() {
        return ibanWsDTO;
    }

    public void setIbanWsDTO(Iban ibanWsDTO) {
        this.ibanWsDTO = ibanWsDTO;
    }

    /**
     * Builds a one-line dump in field declaration order, ending with locale and paymentMode.
     * String values are wrapped in single quotes, while booleans and nested objects are not. For
     * example, a city of Ankara prints as city='Ankara', a null city prints as city='null', and
     * the payment and options objects print through their own toString.
     */
    @Override
    public String toString() {
        // A null String field and a field holding the text null print the same way, so this output
        // cannot tell them apart.
        return "PlaceOrderRequestForTurkey{" +
                "businessName='" + businessName + '\'' +
                ", city='" + city + '\'' +
                ", confirmedNewsletterOptIn=" + confirmedNewsletterOptIn +
                ", confirmedOptIn=" + confirmedOptIn +
                ", countryCode='" + countryCode + '\'' +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", deliveryNotes='" + deliveryNotes + '\'' +
                ", deliveryType='" + deliveryType + '\'' +
                ", directSalesRep='" + directSalesRep + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", lastName='" + lastName + '\'' +
                ", newsletterConfirmUrl='" + newsletterConfirmUrl + '\'' +
                ", newsletterOptIn=" + newsletterOptIn +
                ", oldNewsletterOptIn=" + oldNewsletterOptIn +
                ", orderContext='" + orderContext + '\'' +
                ", parentTradePartner='" + parentTradePartner + '\'' +
                ", payUPaymentInfoWsDTO=" + payUPaymentInfoWsDTO +
                ", ibanWsDTO=" + ibanWsDTO +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", placeOrderOptionsModel=" + placeOrderOptionsModel +
                ", referenceId='" + referenceId + '\'' +
                ", registrationUrl='" + registrationUrl + '\'' +
                ", sameAddress=" + sameAddress +
                ", sameAddressForRewards=" + sameAddressForRewards +
                ", shippingCity='" + shippingCity + '\'' +
                ", shippingHouseNumber='" + shippingHouseNumber + '\'' +
                ", shippingStreet='" + shippingStreet + '\'' +
                ", shippingZipCode='" + shippingZipCode + '\'' +
                ", sifuToken='" + sifuToken + '\'' +
                ", singleTradePartnerEnabled=" + singleTradePartnerEnabled +
                ", site='" + site + '\'' +
                ", street='" + street + '\'' +
                ", tradePartner='" + tradePartner + '\'' +
                ", tradePartnerClientNumber='" + tradePartnerClientNumber + '\'' +
                ", updateNewsletterSubscription=" + updateNewsletterSubscription +
                ", zipCode='" + zipCode + '\'' +
                ", locale='" + locale + '\'' +
                ", paymentMode='" + paymentMode + '\'' +
                '}';
    }
}
