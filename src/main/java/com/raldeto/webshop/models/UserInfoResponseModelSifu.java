/*
 * Carries one user's profile data as plain mutable fields: contact and address strings, business
 * figures as ints, weekday opening flags, consent flags and dates, and several identifiers and
 * credentials. Every getter returns its field as stored and every setter overwrites it, with no
 * validation, conversion or cross-field check, so calls can come in any order. Unset values keep
 * Java defaults (null, 0, false). toString renders every field in declaration order and masks four
 * of them.
 */
package com.raldeto.webshop.models;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * at its default; values arrive only through the setters or through reflection.
 */
public class UserInfoResponseModelSifu {
    /**
     * Kept apart from newsletterConfirmUrl; nothing here derives one from the other, so each has
     * to be set on its own.
     */
    private String confirmUrl;
    /**
     * One boolean per weekday, openOnMonday through openOnSunday, spread through the field list
     * rather than grouped. Each defaults to false, so an instance nobody filled reads as closed
     * every day, and toString prints them in this spread order, Tuesday first.
     */
    private boolean openOnTuesday;
    private String businessName;
    private String street;
    private String houseNumber;
    /**
     * Dates are plain strings with no parsing or format check, so whatever text a caller sets,
     * including an empty string, comes back unchanged; confirmedOptInDate works the same way.
     */
    private String optInDate;
    /**
     * A primitive int, so it is never null: an unset count reads 0 and cannot be told apart from
     * an explicit 0, and negative values are accepted. numberOfCovers is a separate field, and no
     * relation between the two is enforced.
     */
    private int numberOfCoversPerDay;
    private boolean openOnFriday;
    /**
     * Stored exactly as set; the class does no hashing, never compares it with confirmPassword or
     * passwordMd5Hash, and toString replaces it with a mask.
     */
    private String password;
    private String city;
    private String phoneNumber;
    private String zipCode;
    private String userId;
    /**
     * Held beside newsletterOptIn with no link between them, so setting one leaves the other
     * unchanged; oldPrivateHousehold pairs with privateHousehold in the same way.
     */
    private boolean oldNewsletterOptIn;
    private int numberOfCovers;
    private String gender;
    private String houseNumberExtension;
    private boolean openOnMonday;
    private String lastName;
    private String distributorCustomerId;
    private int numberOfKitchenStaff;
    private String trackingId;
    private String countryCode;
    /**
     * Its accessors use a lower-case o after get and set; getoHubId explains why.
     */
    private String oHubId;
    /**
     * Set and returned as given and never computed from password here; toString masks it.
     */
    private String passwordMd5Hash;
    private String country;
    private String mobilePhone;
    private String email;
    private boolean openOnThursday;
    private boolean accountOptIn;
    private String confirmedOptInDate;
    private String webUpdaterId;
    private boolean privateHousehold;
    private String state;
    private boolean openOnWednesday;
    /**
     * Numeric id, distinct from the String userId; as an int it reads 0 when never set.
     */
    private int id;
    private String title;
    /**
     * Masked in toString, unlike fbUserId, which prints in full.
     */
    private String fbToken;
    private String faxNumber;
    private boolean oldPrivateHousehold;
    private String operatorRefId;
    private String distributor;
    private String firstName;
    private String jobTitle;
    private String site;
    private boolean updateNewsletterSubscription;
    private String taxNumber;
    private boolean confirmedOptIn;
    private boolean openOnSunday;
    private String requestType;
    private String typeOfCuisine;
    private boolean openOnSaturday;
    private String newsletterConfirmUrl;
    private boolean newsletterOptIn;
    private int numberOfLocations;
    private String languageCode;
    /**
     * Kept only as a value: this class never checks it against password, and toString masks it.
     */
    private String confirmPassword;
    private String fbUserId;
    private String distributorEmail;
    private String typeOfBusiness;
    private boolean confirmedNewsletterOptIn;
    private String profileLoginType;

    /**
     * Every accessor below follows one pattern: the getter returns the field itself and the setter
     * assigns the argument as passed. Null and empty strings are stored as they are, and a later
     * setter call simply overwrites the earlier value.
     */
    public String getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    public boolean isOpenOnTuesday() {
        return openOnTuesday;
    }

    public void setOpenOnTuesday(boolean openOnTuesday) {
        this.openOnTuesday = openOnTuesday;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getOptInDate() {
        return optInDate;
    }

    public void setOptInDate(String optInDate) {
        this.optInDate = optInDate;
    }

    /**
     * Returns 0 both when the count was set to 0 and when it was never set.
     */
    public int getNumberOfCoversPerDay() {
        return numberOfCoversPerDay;
    }

    public void setNumberOfCoversPerDay(int numberOfCoversPerDay) {
        this.numberOfCoversPerDay = numberOfCoversPerDay;
    }

    public boolean isOpenOnFriday() {
        return openOnFriday;
    }

    public void setOpenOnFriday(boolean openOnFriday) {
        this.openOnFriday = openOnFriday;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returned as stored; nothing keeps it in step with the numeric id.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Boolean accessors use the is prefix, which JavaBeans tools accept for boolean properties, so
     * the property name here is oldNewsletterOptIn.
     */
    public boolean isOldNewsletterOptIn() {
        return oldNewsletterOptIn;
    }

    public void setOldNewsletterOptIn(boolean oldNewsletterOptIn) {
        this.oldNewsletterOptIn = oldNewsletterOptIn;
    }

    public int getNumberOfCovers() {
        return numberOfCovers;
    }

    public void setNumberOfCovers(int numberOfCovers) {
        this.numberOfCovers = numberOfCovers;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHouseNumberExtension() {
        return houseNumberExtension;
    }

    public void setHouseNumberExtension(String houseNumberExtension) {
        this.houseNumberExtension = houseNumberExtension;
    }

    public boolean isOpenOnMonday() {
        return openOnMonday;
    }

    public void setOpenOnMonday(boolean openOnMonday) {
        this.openOnMonday = openOnMonday;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDistributorCustomerId() {
        return distributorCustomerId;
    }

    public void setDistributorCustomerId(String distributorCustomerId) {
        this.distributorCustomerId = distributorCustomerId;
    }

    public int getNumberOfKitchenStaff() {
        return numberOfKitchenStaff;
    }

    public void setNumberOfKitchenStaff(int numberOfKitchenStaff) {
        this.numberOfKitchenStaff = numberOfKitchenStaff;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The lower-case o keeps the JavaBeans property name equal to the field. Introspector strips
     * get and decapitalizes oHubId to oHubId, while getOHubId would yield OHubId, because a name
     * whose first two letters are capitals keeps its case.
     */
    public String getoHubId() {
        return oHubId;
    }

    /**
     * Named the same way as getoHubId, so bean tools see a single read-write oHubId property.
     */
    public void setoHubId(String oHubId) {
        this.oHubId = oHubId;
    }

    public String getPasswordMd5Hash() {
        return passwordMd5Hash;
    }

    /**
     * Stores the argument verbatim; no hashing or length check happens here.
     */
    public void setPasswordMd5Hash(String passwordMd5Hash) {
        this.passwordMd5Hash = passwordMd5Hash;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isOpenOnThursday() {
        return openOnThursday;
    }

    public void setOpenOnThursday(boolean openOnThursday) {
        this.openOnThursday = openOnThursday;
    }

    /**
     * Returns false until setAccountOptIn(true) is called, so a value that was never set reads the
     * same as an explicit false.
     */
    public boolean isAccountOptIn() {
        return accountOptIn;
    }

    public void setAccountOptIn(boolean accountOptIn) {
        this.accountOptIn = accountOptIn;
    }

    public String getConfirmedOptInDate() {
        return confirmedOptInDate;
    }

    public void setConfirmedOptInDate(String confirmedOptInDate) {
        this.confirmedOptInDate = confirmedOptInDate;
    }

    public String getWebUpdaterId() {
        return webUpdaterId;
    }

    public void setWebUpdaterId(String webUpdaterId) {
        this.webUpdaterId = webUpdaterId;
    }

    public boolean isPrivateHousehold() {
        return privateHousehold;
    }

    public void setPrivateHousehold(boolean privateHousehold) {
        this.privateHousehold = privateHousehold;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isOpenOnWednesday() {
        return openOnWednesday;
    }

    public void setOpenOnWednesday(boolean openOnWednesday) {
        this.openOnWednesday = openOnWednesday;
    }

    /**
     * Returns 0 for an instance whose id was never set, which reads the same as an id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public boolean isOldPrivateHousehold() {
        return oldPrivateHousehold;
    }

    /**
     * Writes only the old flag; privateHousehold keeps its current value.
     */
    public void setOldPrivateHousehold(boolean oldPrivateHousehold) {
        this.oldPrivateHousehold = oldPrivateHousehold;
    }

    public String getOperatorRefId() {
        return operatorRefId;
    }

    public void setOperatorRefId(String operatorRefId) {
        this.operatorRefId = operatorRefId;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * A plain flag that defaults to false; nothing in this class reads it to change
     * newsletterOptIn.
     */
    public boolean isUpdateNewsletterSubscription() {
        return updateNewsletterSubscription;
    }

    public void setUpdateNewsletterSubscription(boolean updateNewsletterSubscription) {
        this.updateNewsletterSubscription = updateNewsletterSubscription;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    /**
     * confirmedOptIn and confirmedOptInDate are independent, so setting this flag leaves the date
     * untouched and a true flag can sit beside a null date.
     */
    public boolean isConfirmedOptIn() {
        return confirmedOptIn;
    }

    public void setConfirmedOptIn(boolean confirmedOptIn) {
        this.confirmedOptIn = confirmedOptIn;
    }

    public boolean isOpenOnSunday() {
        return openOnSunday;
    }

    public void setOpenOnSunday(boolean openOnSunday) {
        this.openOnSunday = openOnSunday;
    }

    /**
     * Free text: no fixed set of values is enforced here, and typeOfBusiness and typeOfCuisine
     * behave the same way.
     */
    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getTypeOfCuisine() {
        return typeOfCuisine;
    }

    public void setTypeOfCuisine(String typeOfCuisine) {
        this.typeOfCuisine = typeOfCuisine;
    }

    public boolean isOpenOnSaturday() {
        return openOnSaturday;
    }

    public void setOpenOnSaturday(boolean openOnSaturday) {
        this.openOnSaturday = openOnSaturday;
    }

    public String getNewsletterConfirmUrl() {
        return newsletterConfirmUrl;
    }

    public void setNewsletterConfirmUrl(String newsletterConfirmUrl) {
        this.newsletterConfirmUrl = newsletterConfirmUrl;
    }

    /**
     * Independent of confirmedNewsletterOptIn and oldNewsletterOptIn; each of the three is set on
     * its own.
     */
    public boolean isNewsletterOptIn() {
        return newsletterOptIn;
    }

    public void setNewsletterOptIn(boolean newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
    }

    public int getNumberOfLocations() {
        return numberOfLocations;
    }

    public void setNumberOfLocations(int numberOfLocations) {
        this.numberOfLocations = numberOfLocations;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Returns the stored value even though toString never shows it.
     */
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String getDistributorEmail() {
        return distributorEmail;
    }

    public void setDistributorEmail(String distributorEmail) {
        this.distributorEmail = distributorEmail;
    }

    public String getTypeOfBusiness() {
        return typeOfBusiness;
    }

    public void setTypeOfBusiness(String typeOfBusiness) {
        this.typeOfBusiness = typeOfBusiness;
    }

    public boolean isConfirmedNewsletterOptIn() {
        return confirmedNewsletterOptIn;
    }

    public void setConfirmedNewsletterOptIn(boolean confirmedNewsletterOptIn) {
        this.confirmedNewsletterOptIn = confirmedNewsletterOptIn;
    }

    /**
     * Last field in declaration order, so its value closes the toString output just before the
     * brace.
     */
    public String getProfileLoginType() {
        return profileLoginType;
    }

    public void setProfileLoginType(String profileLoginType) {
        this.profileLoginType = profileLoginType;
    }

    /**
     * Prints every field in declaration order; password, confirmPassword, passwordMd5Hash and
     * fbToken show a fixed mask instead of their values. String fields are wrapped in single
     * quotes, and a null prints as the text null. For example, a null city prints city='null', so a
     * null and the literal string "null" look the same. Numbers and booleans print unquoted; an
     * untouched instance shows id=0 and openOnMonday=false.
     */
    @Override
    public String toString() {
        return "UserInfoResponseModelSifu{" +
                "confirmUrl='" + confirmUrl + '\'' +
                ", openOnTuesday=" + openOnTuesday +
                ", businessName='" + businessName + '\'' +
                ", street='" + street + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", optInDate='" + optInDate + '\'' +
                ", numberOfCoversPerDay=" + numberOfCoversPerDay +
                ", openOnFriday=" + openOnFriday +
                ", password='***'" +
                ", city='" + city + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", userId='" + userId + '\'' +
                ", oldNewsletterOptIn=" + oldNewsletterOptIn +
                ", numberOfCovers=" + numberOfCovers +
                ", gender='" + gender + '\'' +
                ", houseNumberExtension='" + houseNumberExtension + '\'' +
                ", openOnMonday=" + openOnMonday +
                ", lastName='" + lastName + '\'' +
                ", distributorCustomerId='" + distributorCustomerId + '\'' +
                ", numberOfKitchenStaff=" + numberOfKitchenStaff +
                ", trackingId='" + trackingId + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", oHubId='" + oHubId + '\'' +
                ", passwordMd5Hash='***'" +
                ", country='" + country + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", email='" + email + '\'' +
                ", openOnThursday=" + openOnThursday +
                ", accountOptIn=" + accountOptIn +
                ", confirmedOptInDate='" + confirmedOptInDate + '\'' +
                ", webUpdaterId='" + webUpdaterId + '\'' +
                ", privateHousehold=" + privateHousehold +
                ", state='" + state + '\'' +
                ", openOnWednesday=" + openOnWednesday +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", fbToken='***'" +
                ", faxNumber='" + faxNumber + '\'' +
                ", oldPrivateHousehold=" + oldPrivateHousehold +
                ", operatorRefId='" + operatorRefId + '\'' +
                ", distributor='" + distributor + '\'' +
                ", firstName='" + firstName + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", site='" + site + '\'' +
                ", updateNewsletterSubscription=" + updateNewsletterSubscription +
                ", taxNumber='" + taxNumber + '\'' +
                ", confirmedOptIn=" + confirmedOptIn +
                ", openOnSunday=" + openOnSunday +
                ", requestType='" + requestType + '\'' +
                ", typeOfCuisine='" + typeOfCuisine + '\'' +
                ", openOnSaturday=" + openOnSaturday +
                ", newsletterConfirmUrl='" + newsletterConfirmUrl + '\'' +
                ", newsletterOptIn=" + newsletterOptIn +
                ", numberOfLocations=" + numberOfLocations +
                ", languageCode='" + languageCode + '\'' +
                ", confirmPassword='***'" +
                ", fbUserId='" + fbUserId + '\'' +
                ", distributorEmail='" + distributorEmail + '\'' +
                ", typeOfBusiness='" + typeOfBusiness + '\'' +
                ", confirmedNewsletterOptIn=" + confirmedNewsletterOptIn +
                ", profileLoginType='" + profileLoginType + '\'' +
                '}';
    }
}
