/*
 * Holds one user profile in the form Gson maps to and from JSON. Each private field is tied to a
 * JSON key by @SerializedName and marked @Expose, so it is still read and written when Gson is set
 * to skip unannotated fields. A caller deserializes a response body into an instance through the
 * implicit no-argument constructor, reads values through the getters, may change them through the
 * setters, and can print the whole record with toString. No method checks or converts a value:
 * every setter stores its argument as given, null included, and every getter returns the stored
 * reference. Typed fields make Gson coerce or reject mismatched JSON, while fields typed Object
 * take whatever Java shape Gson picks for the token.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * No equals or hashCode is declared, so two instances read from identical JSON are unequal under
 * equals and hash by identity; code that de-duplicates profiles or compares them must compare
 * fields such as id itself.
 */
public class UserProfileResponseModel {

    /**
     * Gson reads this key with its int parsing: 42, 42.0 and "42" all give 42, while 42.5 or
     * 2147483648 make fromJson throw JsonSyntaxException instead of rounding or wrapping. A
     * missing or null key leaves the field null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * A String separate from the numeric id; if the JSON sends a number here, Gson keeps its text,
     * so 1007 is stored as "1007" and no exception is raised.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("site")
    @Expose
    private String site;
    /**
     * Stored exactly as received; nothing here trims, lowercases or checks the address, so any
     * match on it depends on the sender's spelling.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The phone and fax fields are Strings, so a leading zero or plus sign sent as a JSON string
     * is kept, and a bare JSON number is stored as its digit text.
     */
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Any string is accepted; no fixed set of channel values is checked here.
     */
    @SerializedName("channelPreference")
    @Expose
    private String channelPreference;
    @SerializedName("faxNumber")
    @Expose
    private String faxNumber;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON token: a string gives
     * String, a number gives Double, true or false gives Boolean, an object gives a Map and an
     * array gives a List. Every Object field below follows this rule.
     */
    @SerializedName("integrationSourceName")
    @Expose
    private Object integrationSourceName;
    /**
     * Unlike firstName and lastName, this is Object, so text built from it needs a conversion such
     * as String.valueOf, which yields "null" when the key was missing.
     */
    @SerializedName("title")
    @Expose
    private Object title;
    /**
     * countryCode and country are held separately; nothing here derives one from the other or
     * checks that they agree.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    /**
     * A numeric id sent here as a JSON number becomes a Double, which holds integers exactly only
     * up to 2^53; 9007199254740993 would be read as 9007199254740992.0.
     */
    @SerializedName("fbUserId")
    @Expose
    private Object fbUserId;
    @SerializedName("fbToken")
    @Expose
    private Object fbToken;
    /**
     * The count fields are boxed and unbounded: a missing key gives null, and a negative number is
     * stored as sent.
     */
    @SerializedName("numberOfCovers")
    @Expose
    private Integer numberOfCovers;
    @SerializedName("numberOfLocations")
    @Expose
    private Integer numberOfLocations;
    @SerializedName("numberOfKitchenStaff")
    @Expose
    private Integer numberOfKitchenStaff;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    /**
     * As an Object field, "state": 7 deserializes to Double 7.0, and serializing the instance
     * again writes 7.0, not 7.
     */
    @SerializedName("state")
    @Expose
    private Object state;
    /**
     * houseNumber is a String, so a JSON 12 is stored as "12", whereas houseNumberExtension is
     * Object and the same 12 would arrive as Double 12.0.
     */
    @SerializedName("houseNumber")
    @Expose
    private String houseNumber;
    @SerializedName("houseNumberExtension")
    @Expose
    private Object houseNumberExtension;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Kept as text, so a postal code sent as the string "01234" keeps its leading zero.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    @SerializedName("typeOfBusiness")
    @Expose
    private String typeOfBusiness;
    /**
     * typeOfCuisine is Object while typeOfBusiness is String; a JSON array here arrives as a List,
     * whereas the same array in a String field makes fromJson throw JsonSyntaxException.
     */
    @SerializedName("typeOfCuisine")
    @Expose
    private Object typeOfCuisine;
    @SerializedName("jobTitle")
    @Expose
    private Object jobTitle;
    @SerializedName("distributor")
    @Expose
    private Object distributor;
    /**
     * Held apart from distributorEmailArray; no method copies values between the single field and
     * the list.
     */
    @SerializedName("distributorEmail")
    @Expose
    private Object distributorEmail;
    @SerializedName("webUpdaterId")
    @Expose
    private Object webUpdaterId;
    /**
     * Stored separately from numberOfCovers; no method here computes one from the other or keeps
     * them consistent.
     */
    @SerializedName("numberOfCoversPerDay")
    @Expose
    private Integer numberOfCoversPerDay;
    @SerializedName("distributorCustomerId")
    @Expose
    private Object distributorCustomerId;
    /**
     * Gson fills a Boolean field from true or false, or from a JSON string through
     * Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false; a missing key leaves null,
     * which is neither.
     */
    @SerializedName("privateHousehold")
    @Expose
    private Boolean privateHousehold;
    /**
     * Object rather than Boolean, so a JSON true arrives as Boolean.TRUE but "true" stays a
     * String; comparing it with privateHousehold needs a type check first.
     */
    @SerializedName("oldPrivateHousehold")
    @Expose
    private Object oldPrivateHousehold;
    /**
     * A tax number sent as a JSON number becomes a Double, and 123456789 then prints through
     * toString as 1.23456789E8.
     */
    @SerializedName("taxNumber")
    @Expose
    private Object taxNumber;
    /**
     * Seven independent day flags, each true, false or null; nothing here requires any of them to
     * be set or derives one from another.
     */
    @SerializedName("openOnMonday")
    @Expose
    private Boolean openOnMonday;
    @SerializedName("openOnTuesday")
    @Expose
    private Boolean openOnTuesday;
    @SerializedName("openOnWednesday")
    @Expose
    private Boolean openOnWednesday;
    @SerializedName("openOnThursday")
    @Expose
    private Boolean openOnThursday;
    @SerializedName("openOnFriday")
    @Expose
    private Boolean openOnFriday;
    @SerializedName("openOnSaturday")
    @Expose
    private Boolean openOnSaturday;
    @SerializedName("openOnSunday")
    @Expose
    private Boolean openOnSunday;
    @SerializedName("operatorRefId")
    @Expose
    private Object operatorRefId;
    /**
     * Object like the other URL and reference fields, so a URL sent as a string comes back as a
     * String that must be cast before use.
     */
    @SerializedName("confirmUrl")
    @Expose
    private Object confirmUrl;
    /**
     * Holds the hash text as received; this class neither computes nor compares it.
     */
    @SerializedName("passwordMd5Hash")
    @Expose
    private String passwordMd5Hash;
    /**
     * Only newsletterOptIn is a typed Boolean; its old and confirmed variants are Object, so their
     * runtime type follows the JSON token and they cannot be compared to it with == or unboxing.
     */
    @SerializedName("newsletterOptIn")
    @Expose
    private Boolean newsletterOptIn;
    @SerializedName("oldNewsletterOptIn")
    @Expose
    private Object oldNewsletterOptIn;
    @SerializedName("confirmedNewsletterOptIn")
    @Expose
    private Object confirmedNewsletterOptIn;
    /**
     * A Boolean with no link in this class to newsletterOptIn; setting one never changes the
     * other.
     */
    @SerializedName("updateNewsletterSubscription")
    @Expose
    private Boolean updateNewsletterSubscription;
    @SerializedName("newsletterConfirmUrl")
    @Expose
    private Object newsletterConfirmUrl;
    /**
     * Another tri-state Boolean: true, false, or null when the key was absent or sent as null.
     */
    @SerializedName("accountOptIn")
    @Expose
    private Boolean accountOptIn;
    @SerializedName("enableNewsletterOptInWithConsent")
    @Expose
    private Object enableNewsletterOptInWithConsent;
    @SerializedName("trackingId")
    @Expose
    private Object trackingId;
    /**
     * Any string is accepted; no set of request types is checked here.
     */
    @SerializedName("requestType")
    @Expose
    private String requestType;
    /**
     * Dates here are kept as text and never parsed, so a malformed date deserializes without error
     * and only fails where a caller parses it.
     */
    @SerializedName("optInDate")
    @Expose
    private String optInDate;
    @SerializedName("confirmedOptIn")
    @Expose
    private Boolean confirmedOptIn;
    @SerializedName("confirmedOptInDate")
    @Expose
    private String confirmedOptInDate;
    /**
     * Free text; nothing here restricts it to known login types.
     */
    @SerializedName("profileLoginType")
    @Expose
    private String profileLoginType;
    @SerializedName("promotionType")
    @Expose
    private Object promotionType;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * The general consent group is typed: consentOptIn and consentOptInConfirmed are Boolean and
     * their dates are String.
     */
    @SerializedName("consentOptIn")
    @Expose
    private Boolean consentOptIn;
    @SerializedName("consentOptInDate")
    @Expose
    private String consentOptInDate;
    @SerializedName("consentOptInConfirmed")
    @Expose
    private Boolean consentOptInConfirmed;
    @SerializedName("consentOptInConfirmedDate")
    @Expose
    private String consentOptInConfirmedDate;
    /**
     * The promotion and event-training consent groups are all Object, so a flag may arrive as
     * Boolean or String and a date as String or Double, depending on the JSON token, unlike the
     * typed general group above.
     */
    @SerializedName("consentOptInForPromotions")
    @Expose
    private Object consentOptInForPromotions;
    @SerializedName("consentOptInDateForPromotions")
    @Expose
    private Object consentOptInDateForPromotions;
    @SerializedName("consentOptInConfirmedForPromotions")
    @Expose
    private Object consentOptInConfirmedForPromotions;
    @SerializedName("consentOptInConfirmedDateForPromotions")
    @Expose
    private Object consentOptInConfirmedDateForPromotions;
    @SerializedName("consentOptInForEventTraining")
    @Expose
    private Object consentOptInForEventTraining;
    @SerializedName("consentOptInDateForEventTraining")
    @Expose
    private Object consentOptInDateForEventTraining;
    @SerializedName("consentOptInConfirmedForEventTraining")
    @Expose
    private Object consentOptInConfirmedForEventTraining;
    @SerializedName("consentOptInConfirmedDateForEventTraining")
    @Expose
    private Object consentOptInConfirmedDateForEventTraining;
    /**
     * Object, so a reference sent as a number comes back as a Double rather than an Integer.
     */
    @SerializedName("contactPersonRefId")
    @Expose
    private Object contactPersonRefId;
    /**
     * The age-verification fields are Object; a flag sent as true is a Boolean at runtime, while a
     * date arrives as whatever token the JSON holds.
     */
    @SerializedName("ageVerified")
    @Expose
    private Object ageVerified;
    @SerializedName("oldAgeVerified")
    @Expose
    private Object oldAgeVerified;
    @SerializedName("ageVerifiedDate")
    @Expose
    private Object ageVerifiedDate;
    /**
     * The per-topic newsletter flags, plus their confirmed and old forms, are all Object and
     * independent of the typed newsletterOptIn.
     */
    @SerializedName("newsletterOptInForPromotions")
    @Expose
    private Object newsletterOptInForPromotions;
    @SerializedName("newsletterOptInForEventTraining")
    @Expose
    private Object newsletterOptInForEventTraining;
    @SerializedName("confirmedNewsletterOptInForPromotions")
    @Expose
    private Object confirmedNewsletterOptInForPromotions;
    @SerializedName("confirmedNewsletterOptInForEventTraining")
    @Expose
    private Object confirmedNewsletterOptInForEventTraining;
    @SerializedName("oldNewsletterOptInForPromotions")
    @Expose
    private Object oldNewsletterOptInForPromotions;
    @SerializedName("oldNewsletterOptInForEventTraining")
    @Expose
    private Object oldNewsletterOptInForEventTraining;
    /**
     * Typed Boolean, while its date and old value are Object.
     */
    @SerializedName("termsAndConditions")
    @Expose
    private Boolean termsAndConditions;
    @SerializedName("termsAndConditionsDate")
    @Expose
    private Object termsAndConditionsDate;
    @SerializedName("oldTermsAndConditions")
    @Expose
    private Object oldTermsAndConditions;
    /**
     * A String, so a numeric client id in the JSON is kept as its digit text.
     */
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("sourceName")
    @Expose
    private Object sourceName;
    /**
     * Object and never parsed; a date string stays a String, and no age is computed from it here.
     */
    @SerializedName("birthDate")
    @Expose
    private Object birthDate;
    /**
     * Starts as null and stays null when the key is absent, because Gson only assigns keys present
     * in the JSON after running the no-argument constructor; a JSON [] gives an empty list, so
     * callers must tell null from empty. String elements stay String and nested objects become
     * Maps.
     */
    @SerializedName("distributorEmailArray")
    @Expose
    private List<Object> distributorEmailArray = null;
    /**
     * Stored as sent; nothing here builds it from firstName and lastName or keeps them in step.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName;
    /**
     * A single string kept apart from street, houseNumber, zipCode and city; changing those does
     * not update it.
     */
    @SerializedName("address")
    @Expose
    private String address;

    public Integer getId() {
        return id;
    }

    /**
     * Accepts null; after setId(null), serializing drops the id key, because Gson leaves out null
     * fields unless serializeNulls is enabled.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getChannelPreference() {
        return channelPreference;
    }

    public void setChannelPreference(String channelPreference) {
        this.channelPreference = channelPreference;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the raw Object; a cast such as (String) getIntegrationSourceName() throws
     * ClassCastException when the JSON held a number, so check with instanceof first.
     */
    public Object getIntegrationSourceName() {
        return integrationSourceName;
    }

    public void setIntegrationSourceName(Object integrationSourceName) {
        this.integrationSourceName = integrationSourceName;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Object getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(Object fbUserId) {
        this.fbUserId = fbUserId;
    }

    public Object getFbToken() {
        return fbToken;
    }

    public void setFbToken(Object fbToken) {
        this.fbToken = fbToken;
    }

    /**
     * Returns the boxed value, which is null when the key was missing; int n = getNumberOfCovers()
     * then throws NullPointerException on unboxing.
     */
    public Integer getNumberOfCovers() {
        return numberOfCovers;
    }

    public void setNumberOfCovers(Integer numberOfCovers) {
        this.numberOfCovers = numberOfCovers;
    }

    public Integer getNumberOfLocations() {
        return numberOfLocations;
    }

    public void setNumberOfLocations(Integer numberOfLocations) {
        this.numberOfLocations = numberOfLocations;
    }

    public Integer getNumberOfKitchenStaff() {
        return numberOfKitchenStaff;
    }

    public void setNumberOfKitchenStaff(Integer numberOfKitchenStaff) {
        this.numberOfKitchenStaff = numberOfKitchenStaff;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public Object getHouseNumberExtension() {
        return houseNumberExtension;
    }

    public void setHouseNumberExtension(Object houseNumberExtension) {
        this.houseNumberExtension = houseNumberExtension;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getTypeOfBusiness() {
        return typeOfBusiness;
    }

    public void setTypeOfBusiness(String typeOfBusiness) {
        this.typeOfBusiness = typeOfBusiness;
    }

    public Object getTypeOfCuisine() {
        return typeOfCuisine;
    }

    public void setTypeOfCuisine(Object typeOfCuisine) {
        this.typeOfCuisine = typeOfCuisine;
    }

    public Object getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(Object jobTitle) {
        this.jobTitle = jobTitle;
    }

    public Object getDistributor() {
        return distributor;
    }

    public void setDistributor(Object distributor) {
        this.distributor = distributor;
    }

    public Object getDistributorEmail() {
        return distributorEmail;
    }

    public void setDistributorEmail(Object distributorEmail) {
        this.distributorEmail = distributorEmail;
    }

    public Object getWebUpdaterId() {
        return webUpdaterId;
    }

    public void setWebUpdaterId(Object webUpdaterId) {
        this.webUpdaterId = webUpdaterId;
    }

    public Integer getNumberOfCoversPerDay() {
        return numberOfCoversPerDay;
    }

    public void setNumberOfCoversPerDay(Integer numberOfCoversPerDay) {
        this.numberOfCoversPerDay = numberOfCoversPerDay;
    }

    public Object getDistributorCustomerId() {
        return distributorCustomerId;
    }

    public void setDistributorCustomerId(Object distributorCustomerId) {
        this.distributorCustomerId = distributorCustomerId;
    }

    /**
     * Tri-state: callers testing it directly in an if statement get a NullPointerException when it
     * is null.
     */
    public Boolean getPrivateHousehold() {
        return privateHousehold;
    }

    public void setPrivateHousehold(Boolean privateHousehold) {
        this.privateHousehold = privateHousehold;
    }

    /**
     * May be Boolean, String or null at runtime, depending on the JSON token.
     */
    public Object getOldPrivateHousehold() {
        return oldPrivateHousehold;
    }

    public void setOldPrivateHousehold(Object oldPrivateHousehold) {
        this.oldPrivateHousehold = oldPrivateHousehold;
    }

    public Object getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(Object taxNumber) {
        this.taxNumber = taxNumber;
    }

    /**
     * Boolean.TRUE.equals(getOpenOnMonday()) treats both null and false as closed, whereas
     * unboxing fails on null.
     */
    public Boolean getOpenOnMonday() {
        return openOnMonday;
    }

    public void setOpenOnMonday(Boolean openOnMonday) {
        this.openOnMonday = openOnMonday;
    }

    public Boolean getOpenOnTuesday() {
        return openOnTuesday;
    }

    public void setOpenOnTuesday(Boolean openOnTuesday) {
        this.openOnTuesday = openOnTuesday;
    }

    public Boolean getOpenOnWednesday() {
        return openOnWednesday;
    }

    public void setOpenOnWednesday(Boolean openOnWednesday) {
        this.openOnWednesday = openOnWednesday;
    }

    public Boolean getOpenOnThursday() {
        return openOnThursday;
    }

    public void setOpenOnThursday(Boolean openOnThursday) {
        this.openOnThursday = openOnThursday;
    }

    public Boolean getOpenOnFriday() {
        return openOnFriday;
    }

    public void setOpenOnFriday(Boolean openOnFriday) {
        this.openOnFriday = openOnFriday;
    }

    public Boolean getOpenOnSaturday() {
        return openOnSaturday;
    }

    public void setOpenOnSaturday(Boolean openOnSaturday) {
        this.openOnSaturday = openOnSaturday;
    }

    public Boolean getOpenOnSunday() {
        return openOnSunday;
    }

    public void setOpenOnSunday(Boolean openOnSunday) {
        this.openOnSunday = openOnSunday;
    }

    public Object getOperatorRefId() {
        return operatorRefId;
    }

    public void setOperatorRefId(Object operatorRefId) {
        this.operatorRefId = operatorRefId;
    }

    public Object getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(Object confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    public String getPasswordMd5Hash() {
        return passwordMd5Hash;
    }

    public void setPasswordMd5Hash(String passwordMd5Hash) {
        this.passwordMd5Hash = passwordMd5Hash;
    }

    public Boolean getNewsletterOptIn() {
        return newsletterOptIn;
    }

    public void setNewsletterOptIn(Boolean newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
    }

    public Object getOldNewsletterOptIn() {
        return oldNewsletterOptIn;
    }

    public void setOldNewsletterOptIn(Object oldNewsletterOptIn) {
        this.oldNewsletterOptIn = oldNewsletterOptIn;
    }

    public Object getConfirmedNewsletterOptIn() {
        return confirmedNewsletterOptIn;
    }

    public void setConfirmedNewsletterOptIn(Object confirmedNewsletterOptIn) {
        this.confirmedNewsletterOptIn = confirmedNewsletterOptIn;
    }

    public Boolean getUpdateNewsletterSubscription() {
        return updateNewsletterSubscription;
    }

    public void setUpdateNewsletterSubscription(Boolean updateNewsletterSubscription) {
        this.updateNewsletterSubscription = updateNewsletterSubscription;
    }

    public Object getNewsletterConfirmUrl() {
        return newsletterConfirmUrl;
    }

    public void setNewsletterConfirmUrl(Object newsletterConfirmUrl) {
        this.newsletterConfirmUrl = newsletterConfirmUrl;
    }

    public Boolean getAccountOptIn() {
        return accountOptIn;
    }

    public void setAccountOptIn(Boolean accountOptIn) {
        this.accountOptIn = accountOptIn;
    }

    public Object getEnableNewsletterOptInWithConsent() {
        return enableNewsletterOptInWithConsent;
    }

    public void setEnableNewsletterOptInWithConsent(Object enableNewsletterOptInWithConsent) {
        this.enableNewsletterOptInWithConsent = enableNewsletterOptInWithConsent;
    }

    public Object getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(Object trackingId) {
        this.trackingId = trackingId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getOptInDate() {
        return optInDate;
    }

    public void setOptInDate(String optInDate) {
        this.optInDate = optInDate;
    }

    public Boolean getConfirmedOptIn() {
        return confirmedOptIn;
    }

    public void setConfirmedOptIn(Boolean confirmedOptIn) {
        this.confirmedOptIn = confirmedOptIn;
    }

    public String getConfirmedOptInDate() {
        return confirmedOptInDate;
    }

    public void setConfirmedOptInDate(String confirmedOptInDate) {
        this.confirmedOptInDate = confirmedOptInDate;
    }

    public String getProfileLoginType() {
        return profileLoginType;
    }

    public void setProfileLoginType(String profileLoginType) {
        this.profileLoginType = profileLoginType;
    }

    public Object getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Object promotionType) {
        this.promotionType = promotionType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getConsentOptIn() {
        return consentOptIn;
    }

    public void setConsentOptIn(Boolean consentOptIn) {
        this.consentOptIn = consentOptIn;
    }

    /**
     * Returns the date text unparsed, in whatever format the JSON carried.
     */
    public String getConsentOptInDate() {
        return consentOptInDate;
    }

    public void setConsentOptInDate(String consentOptInDate) {
        this.consentOptInDate = consentOptInDate;
    }

    public Boolean getConsentOptInConfirmed() {
        return consentOptInConfirmed;
    }

    public void setConsentOptInConfirmed(Boolean consentOptInConfirmed) {
        this.consentOptInConfirmed = consentOptInConfirmed;
    }

    public String getConsentOptInConfirmedDate() {
        return consentOptInConfirmedDate;
    }

    public void setConsentOptInConfirmedDate(String consentOptInConfirmedDate) {
        this.consentOptInConfirmedDate = consentOptInConfirmedDate;
    }

    public Object getConsentOptInForPromotions() {
        return consentOptInForPromotions;
    }

    public void setConsentOptInForPromotions(Object consentOptInForPromotions) {
        this.consentOptInForPromotions = consentOptInForPromotions;
    }

    public Object getConsentOptInDateForPromotions() {
        return consentOptInDateForPromotions;
    }

    public void setConsentOptInDateForPromotions(Object consentOptInDateForPromotions) {
        this.consentOptInDateForPromotions = consentOptInDateForPromotions;
    }

    public Object getConsentOptInConfirmedForPromotions() {
        return consentOptInConfirmedForPromotions;
    }

    public void setConsentOptInConfirmedForPromotions(Object consentOptInConfirmedForPromotions) {
        this.consentOptInConfirmedForPromotions = consentOptInConfirmedForPromotions;
    }

    public Object getConsentOptInConfirmedDateForPromotions() {
        return consentOptInConfirmedDateForPromotions;
    }

    public void setConsentOptInConfirmedDateForPromotions(Object consentOptInConfirmedDateForPromotions) {
        this.consentOptInConfirmedDateForPromotions = consentOptInConfirmedDateForPromotions;
    }

    public Object getConsentOptInForEventTraining() {
        return consentOptInForEventTraining;
    }

    public void setConsentOptInForEventTraining(Object consentOptInForEventTraining) {
        this.consentOptInForEventTraining = consentOptInForEventTraining;
    }

    public Object getConsentOptInDateForEventTraining() {
        return consentOptInDateForEventTraining;
    }

    public void setConsentOptInDateForEventTraining(Object consentOptInDateForEventTraining) {
        this.consentOptInDateForEventTraining = consentOptInDateForEventTraining;
    }

    public Object getConsentOptInConfirmedForEventTraining() {
        return consentOptInConfirmedForEventTraining;
    }

    public void setConsentOptInConfirmedForEventTraining(Object consentOptInConfirmedForEventTraining) {
        this.consentOptInConfirmedForEventTraining = consentOptInConfirmedForEventTraining;
    }

    public Object getConsentOptInConfirmedDateForEventTraining() {
        return consentOptInConfirmedDateForEventTraining;
    }

    public void setConsentOptInConfirmedDateForEventTraining(Object consentOptInConfirmedDateForEventTraining) {
        this.consentOptInConfirmedDateForEventTraining = consentOptInConfirmedDateForEventTraining;
    }

    public Object getContactPersonRefId() {
        return contactPersonRefId;
    }

    public void setContactPersonRefId(Object contactPersonRefId) {
        this.contactPersonRefId = contactPersonRefId;
    }

    public Object getAgeVerified() {
        return ageVerified;
    }

    public void setAgeVerified(Object ageVerified) {
        this.ageVerified = ageVerified;
    }

    public Object getOldAgeVerified() {
        return oldAgeVerified;
    }

    public void setOldAgeVerified(Object oldAgeVerified) {
        this.oldAgeVerified = oldAgeVerified;
    }

    public Object getAgeVerifiedDate() {
        return ageVerifiedDate;
    }

    public void setAgeVerifiedDate(Object ageVerifiedDate) {
        this.ageVerifiedDate = ageVerifiedDate;
    }

    public Object getNewsletterOptInForPromotions() {
        return newsletterOptInForPromotions;
    }

    public void setNewsletterOptInForPromotions(Object newsletterOptInForPromotions) {
        this.newsletterOptInForPromotions = newsletterOptInForPromotions;
    }

    public Object getNewsletterOptInForEventTraining() {
        return newsletterOptInForEventTraining;
    }

    public void setNewsletterOptInForEventTraining(Object newsletterOptInForEventTraining) {
        this.newsletterOptInForEventTraining = newsletterOptInForEventTraining;
    }

    public Object getConfirmedNewsletterOptInForPromotions() {
        return confirmedNewsletterOptInForPromotions;
    }

    public void setConfirmedNewsletterOptInForPromotions(Object confirmedNewsletterOptInForPromotions) {
        this.confirmedNewsletterOptInForPromotions = confirmedNewsletterOptInForPromotions;
    }

    public Object getConfirmedNewsletterOptInForEventTraining() {
        return confirmedNewsletterOptInForEventTraining;
    }

    public void setConfirmedNewsletterOptInForEventTraining(Object confirmedNewsletterOptInForEventTraining) {
        this.confirmedNewsletterOptInForEventTraining = confirmedNewsletterOptInForEventTraining;
    }

    public Object getOldNewsletterOptInForPromotions() {
        return oldNewsletterOptInForPromotions;
    }

    public void setOldNewsletterOptInForPromotions(Object oldNewsletterOptInForPromotions) {
        this.oldNewsletterOptInForPromotions = oldNewsletterOptInForPromotions;
    }

    public Object getOldNewsletterOptInForEventTraining() {
        return oldNewsletterOptInForEventTraining;
    }

    public void setOldNewsletterOptInForEventTraining(Object oldNewsletterOptInForEventTraining) {
        this.oldNewsletterOptInForEventTraining = oldNewsletterOptInForEventTraining;
    }

    public Boolean getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(Boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public Object getTermsAndConditionsDate() {
        return termsAndConditionsDate;
    }

    public void setTermsAndConditionsDate(Object termsAndConditionsDate) {
        this.termsAndConditionsDate = termsAndConditionsDate;
    }

    public Object getOldTermsAndConditions() {
        return oldTermsAndConditions;
    }

    public void setOldTermsAndConditions(Object oldTermsAndConditions) {
        this.oldTermsAndConditions = oldTermsAndConditions;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Object getSourceName() {
        return sourceName;
    }

    public void setSourceName(Object sourceName) {
        this.sourceName = sourceName;
    }

    public Object getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Object birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * profile.
     */
    public List<Object> getDistributorEmailArray() {
        return distributorEmailArray;
    }

    /**
     * Keeps the caller's list reference without copying; later changes the caller makes to that
     * list show through getDistributorEmailArray.
     */
    public void setDistributorEmailArray(List<Object> distributorEmailArray) {
        this.distributorEmailArray = distributorEmailArray;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Output follows ToStringBuilder's default style: the full class name, @, the identity hash in
     * hex, then [name=value,...] with fields comma-separated.
     */
    @Override
    public String toString() {
        // Fields are appended in declaration order, null values print as <null>, and the list
        // prints through its own toString, e.g. [a, b]; with id 42 and no userId the text begins
        // [id=42,userId=<null>. The chain is written out by hand, so a field added to the class
        // does not appear here until it is appended.
        return new ToStringBuilder(this).append("id", id).append("userId", userId).append("site", site).append("email", email).append("mobilePhone", mobilePhone).append("phoneNumber", phoneNumber).append("channelPreference", channelPreference).append("faxNumber", faxNumber).append("firstName", firstName).append("lastName", lastName).append("gender", gender).append("integrationSourceName", integrationSourceName).append("title", title).append("countryCode", countryCode).append("languageCode", languageCode).append("fbUserId", fbUserId).append("fbToken", fbToken).append("numberOfCovers", numberOfCovers).append("numberOfLocations", numberOfLocations).append("numberOfKitchenStaff", numberOfKitchenStaff).append("businessName", businessName).append("state", state).append("houseNumber", houseNumber).append("houseNumberExtension", houseNumberExtension).append("street", street).append("city", city).append("country", country).append("zipCode", zipCode).append("typeOfBusiness", typeOfBusiness).append("typeOfCuisine", typeOfCuisine).append("jobTitle", jobTitle).append("distributor", distributor).append("distributorEmail", distributorEmail).append("webUpdaterId", webUpdaterId).append("numberOfCoversPerDay", numberOfCoversPerDay).append("distributorCustomerId", distributorCustomerId).append("privateHousehold", privateHousehold).append("oldPrivateHousehold", oldPrivateHousehold).append("taxNumber", taxNumber).append("openOnMonday", openOnMonday).append("openOnTuesday", openOnTuesday).append("openOnWednesday", openOnWednesday).append("openOnThursday", openOnThursday).append("openOnFriday", openOnFriday).append("openOnSaturday", openOnSaturday).append("openOnSunday", openOnSunday).append("operatorRefId", operatorRefId).append("confirmUrl", confirmUrl).append("passwordMd5Hash", passwordMd5Hash).append("newsletterOptIn", newsletterOptIn).append("oldNewsletterOptIn", oldNewsletterOptIn).append("confirmedNewsletterOptIn", confirmedNewsletterOptIn).append("updateNewsletterSubscription", updateNewsletterSubscription).append("newsletterConfirmUrl", newsletterConfirmUrl).append("accountOptIn", accountOptIn).append("enableNewsletterOptInWithConsent", enableNewsletterOptInWithConsent).append("trackingId", trackingId).append("requestType", requestType).append("optInDate", optInDate).append("confirmedOptIn", confirmedOptIn).append("confirmedOptInDate", confirmedOptInDate).append("profileLoginType", profileLoginType).append("promotionType", promotionType).append("createdAt", createdAt).append("consentOptIn", consentOptIn).append("consentOptInDate", consentOptInDate).append("consentOptInConfirmed", consentOptInConfirmed).append("consentOptInConfirmedDate", consentOptInConfirmedDate).append("consentOptInForPromotions", consentOptInForPromotions).append("consentOptInDateForPromotions", consentOptInDateForPromotions).append("consentOptInConfirmedForPromotions", consentOptInConfirmedForPromotions).append("consentOptInConfirmedDateForPromotions", consentOptInConfirmedDateForPromotions).append("consentOptInForEventTraining", consentOptInForEventTraining).append("consentOptInDateForEventTraining", consentOptInDateForEventTraining).append("consentOptInConfirmedForEventTraining", consentOptInConfirmedForEventTraining).append("consentOptInConfirmedDateForEventTraining", consentOptInConfirmedDateForEventTraining).append("contactPersonRefId", contactPersonRefId).append("ageVerified", ageVerified).append("oldAgeVerified", oldAgeVerified).append("ageVerifiedDate", ageVerifiedDate).append("newsletterOptInForPromotions", newsletterOptInForPromotions).append("newsletterOptInForEventTraining", newsletterOptInForEventTraining).append("confirmedNewsletterOptInForPromotions", confirmedNewsletterOptInForPromotions).append("confirmedNewsletterOptInForEventTraining", confirmedNewsletterOptInForEventTraining).append("oldNewsletterOptInForPromotions", oldNewsletterOptInForPromotions).append("oldNewsletterOptInForEventTraining", oldNewsletterOptInForEventTraining).append("termsAndConditions", termsAndConditions).append("termsAndConditionsDate", termsAndConditionsDate).append("oldTermsAndConditions", oldTermsAndConditions).append("clientId", clientId).append("sourceName", sourceName).append("birthDate", birthDate).append("distributorEmailArray", distributorEmailArray).append("fullName", fullName).append("address", address).toString();
    }
}
