/*
 * Carries the sign-up data that UserRegistrationUseCase sends as the registration request: names,
 * email, site and country, business details, a password pair, a vendor and many consent flags,
 * some held as booleans and some as strings. Most fields have a plain getter and setter, but
 * several are reached under other names or not at all. toString prints every field except the two
 * passwords, which appear only as a mask.
 */
package com.evvotia.services.appdataserver.register.model;

public class RegistrationRequestModel {
    private String distributor;
    private String languageCode;
    private String firstName;
    private String lastName;
    private String email;
    private String site;
    private String tradePartnerID;
    private String typeOfBusiness;
    private String titleCode;
    private String countryCode;
    private String confirmUrl;
    private boolean confirmedOptIn;
    private boolean newsletterOptIn;
    /**
     * These opt-ins are strings, not booleans, so they stay null until set and their text is not
     * checked here.
     */
    private String newsletterOptInAdmin;
    private String marketingOptIn;
    private String surveyOptIn;
    private String ageOptIn;
    /**
     * confirmAge is reached only through getAgeOptInBoolean and setAgeOptInBoolean, and it is
     * separate from the string ageOptIn; setting one leaves the other unchanged.
     */
    private boolean confirmAge;
    private String ageVerified;
    private boolean receivePersonalizedNewsletters;
    private boolean participateMarketingcampaigns;
    private boolean receivePersonalizedCommunication;
    private String discountOptIn;
    private String newsletterConfirmUrl;
    /**
     * oldNewsletterOptIn has a setter but no getter; inside this class only toString reads it.
     */
    private boolean oldNewsletterOptIn;
    private boolean confirmedNewsletterOptIn;
    private boolean updateNewsletterSubscription;
    private boolean accountOptIn;
    /**
     * Nothing in this class assigns official, so it keeps its default false and is only read by
     * toString.
     */
    private boolean official;
    /**
     * The date fields are free text; their format is not checked here.
     */
    private String optInDate;
    private boolean createEcomUserProfile;
    private String confirmedOptInDate;
    private String businessCode;
    private String newsletterOptInForEventTraining;
    private String newsletterOptInForPromotions;
    private Vendor vendor;
    /**
     * sourceName has no setter, so every instance carries "UFS_APP".
     */
    private String sourceName = "UFS_APP";
    /**
     * The class does not compare password with confirmPassword; both are stored as given.
     */
    private String password;
    private String confirmPassword;
    private boolean dataAbroadOptin;
    private boolean kvkkConsent;

    public boolean isDataAbroadOptin() {
        return dataAbroadOptin;
    }

    public void setDataAbroadOptin(boolean dataAbroadOptin) {
        this.dataAbroadOptin = dataAbroadOptin;
    }

    public boolean isKvkkConsent() {
        return kvkkConsent;
    }

    public void setKvkkConsent(boolean kvkkConsent) {
        this.kvkkConsent = kvkkConsent;
    }

    public void setOldNewsletterOptIn(boolean oldNewsletterOptIn) {
        this.oldNewsletterOptIn = oldNewsletterOptIn;
    }

    public boolean isConfirmedNewsletterOptIn() {
        return confirmedNewsletterOptIn;
    }

    public void setConfirmedNewsletterOptIn(boolean confirmedNewsletterOptIn) {
        this.confirmedNewsletterOptIn = confirmedNewsletterOptIn;
    }

    public boolean isUpdateNewsletterSubscription() {
        return updateNewsletterSubscription;
    }

    public void setUpdateNewsletterSubscription(boolean updateNewsletterSubscription) {
        this.updateNewsletterSubscription = updateNewsletterSubscription;
    }

    public boolean isAccountOptIn() {
        return accountOptIn;
    }

    public void setAccountOptIn(boolean accountOptIn) {
        this.accountOptIn = accountOptIn;
    }

    public String getOptInDate() {
        return optInDate;
    }

    public void setOptInDate(String optInDate) {
        this.optInDate = optInDate;
    }

    public String getConfirmedOptInDate() {
        return confirmedOptInDate;
    }

    public void setConfirmedOptInDate(String confirmedOptInDate) {
        this.confirmedOptInDate = confirmedOptInDate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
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

    /**
     * The user id and the email are one field: getUid and setUid read and write email.
     */
    public String getUid() {
        return email;
    }

    public void setUid(String uid) {
        this.email = uid;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getTradePartnerID() {
        return tradePartnerID;
    }

    public void setTradePartnerID(String tradePartnerID) {
        this.tradePartnerID = tradePartnerID;
    }

    public String getTypeOfBusiness() {
        return typeOfBusiness;
    }

    public void setTypeOfBusiness(String typeOfBusiness) {
        this.typeOfBusiness = typeOfBusiness;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    public boolean isConfirmedOptIn() {
        return confirmedOptIn;
    }

    public void setConfirmedOptIn(boolean confirmedOptIn) {
        this.confirmedOptIn = confirmedOptIn;
    }

    /**
     * This boolean getter uses a get prefix, not is, as do the other opt-in getters below it.
     */
    public boolean getNewsletterOptIn() {
        return newsletterOptIn;
    }

    public void setNewsletterOptIn(boolean newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
    }

    public boolean getReceivePersonalizedNewsletters() {
        return receivePersonalizedNewsletters;
    }

    public void setReceivePersonalizedNewsletters(boolean receivePersonalizedNewsletters) {
        this.receivePersonalizedNewsletters = receivePersonalizedNewsletters;
    }

    public boolean getParticipateMarketingcampaigns() {
        return participateMarketingcampaigns;
    }

    public void setParticipateMarketingcampaigns(boolean participateMarketingcampaigns) {
        this.participateMarketingcampaigns = participateMarketingcampaigns;
    }

    public boolean getReceivePersonalizedCommunication() {
        return receivePersonalizedCommunication;
    }

    public void setReceivePersonalizedCommunication(boolean receivePersonalizedCommunication) {
        this.receivePersonalizedCommunication = receivePersonalizedCommunication;
    }

    public String getNewsletterOptInAdmin() {
        return newsletterOptInAdmin;
    }

    public void setNewsletterOptInAdmin(String newsletterOptInAdmin) {
        this.newsletterOptInAdmin = newsletterOptInAdmin;
    }

    public String getMarketingOptIn() {
        return marketingOptIn;
    }

    public void setMarketingOptIn(String marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public String getAgeOptIn() {
        return ageOptIn;
    }

    public void setAgeOptIn(String ageOptIn) {
        this.ageOptIn = ageOptIn;
    }

    /**
     * Returns confirmAge, not the string ageOptIn returned by getAgeOptIn.
     */
    public boolean getAgeOptInBoolean() {
        return confirmAge;
    }

    public void setAgeOptInBoolean(boolean confirmAge) {
        this.confirmAge = confirmAge;
    }

    public String getSurveyOptIn() {
        return surveyOptIn;
    }

    public void setSurveyOptIn(String surveyOptIn) {
        this.surveyOptIn = surveyOptIn;
    }

    public String getDiscountOptIn() {
        return discountOptIn;
    }

    public void setDiscountOptIn(String discountOptIn) {
        this.discountOptIn = discountOptIn;
    }

    public String getNewsletterConfirmUrl() {
        return newsletterConfirmUrl;
    }

    public void setNewsletterConfirmUrl(String newsletterConfirmUrl) {
        this.newsletterConfirmUrl = newsletterConfirmUrl;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public String getNewsletterOptInForEventTraining() {
        return newsletterOptInForEventTraining;
    }

    public void setNewsletterOptInForEventTraining(String newsletterOptInForEventTraining) {
        this.newsletterOptInForEventTraining = newsletterOptInForEventTraining;
    }

    public String getNewsletterOptInForPromotions() {
        return newsletterOptInForPromotions;
    }

    public void setNewsletterOptInForPromotions(String newsletterOptInForPromotions) {
        this.newsletterOptInForPromotions = newsletterOptInForPromotions;
    }

    public String getAgeVerified() {
        return ageVerified;
    }

    public void setAgeVerified(String ageVerified) {
        this.ageVerified = ageVerified;
    }

    public boolean getCreateEcomUserProfile() {
        return createEcomUserProfile;
    }

    public void setCreateEcomUserProfile(boolean createEcomUserProfile) {
        this.createEcomUserProfile = createEcomUserProfile;
    }

    /**
     * The lowercase d in getdistributor and setdistributor is part of the method names, so callers
     * must spell them that way.
     */
    public String getdistributor() {
        return distributor;
    }

    public void setdistributor(String distributor) {
        this.distributor = distributor;
    }

    @Override
    public String toString() {
        // Each password prints as '****' when set and as 'null' when not, so a log shows whether
        // one was given but never its value. For example, password "abc" with confirmPassword null
        // prints password='****' and confirmPassword='null'. createEcomUserProfile is printed
        // inside quotes although it is a boolean, and vendor is printed through its own toString,
        // or as null.
        return "RegistrationRequestModel{" +
                "password='" + (password != null ? "****" : null) + '\'' +
                ", confirmPassword='" + (confirmPassword != null ? "****" : null) + '\'' +
                ", distributor='" + distributor +'\'' +
                ", languageCode='" + languageCode + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", site='" + site + '\'' +
                ", tradePartnerID='" + tradePartnerID + '\'' +
                ", typeOfBusiness='" + typeOfBusiness + '\'' +
                ", titleCode='" + titleCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", confirmUrl='" + confirmUrl + '\'' +
                ", confirmedOptIn=" + confirmedOptIn +
                ", newsletterOptIn=" + newsletterOptIn +
                ", newsletterOptInAdmin='" + newsletterOptInAdmin + '\'' +
                ", marketingOptIn='" + marketingOptIn + '\'' +
                ", surveyOptIn='" + surveyOptIn + '\'' +
                ", ageOptIn='" + ageOptIn + '\'' +
                ", confirmAge=" + confirmAge +
                ", ageVerified='" + ageVerified + '\'' +
                ", receivePersonalizedNewsletters=" + receivePersonalizedNewsletters +
                ", participateMarketingcampaigns=" + participateMarketingcampaigns +
                ", receivePersonalizedCommunication=" + receivePersonalizedCommunication +
                ", discountOptIn='" + discountOptIn + '\'' +
                ", newsletterConfirmUrl='" + newsletterConfirmUrl + '\'' +
                ", oldNewsletterOptIn=" + oldNewsletterOptIn +
                ", confirmedNewsletterOptIn=" + confirmedNewsletterOptIn +
                ", updateNewsletterSubscription=" + updateNewsletterSubscription +
                ", accountOptIn=" + accountOptIn +
                ", official=" + official +
                ", optInDate='" + optInDate + '\'' +
                ", createEcomUserProfile='" + createEcomUserProfile + '\'' +
                ", confirmedOptInDate='" + confirmedOptInDate + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", newsletterOptInForEventTraining='" + newsletterOptInForEventTraining + '\'' +
                ", newsletterOptInForPromotions='" + newsletterOptInForPromotions + '\'' +
                ", vendor=" + vendor +
                ", sourceName='" + sourceName + '\'' +
                '}';
    }
}
