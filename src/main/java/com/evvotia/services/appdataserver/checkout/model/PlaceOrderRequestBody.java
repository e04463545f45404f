/*
 * Holds the values sent to place an order: a token, site, security code, language, locale and
 * country, plus four opt-in flags. Each field is set and read through its own plain accessor with
 * no checks. Any field left unset stays null, or false for the flags.
 */
package com.evvotia.services.appdataserver.checkout.model;

public class PlaceOrderRequestBody {
    /**
     * Left out of toString, unlike every other field of this class.
     */
    private String sifuToken;
    private String site;
    private String securityCode;
    private String languageCode;
    private String locale;
    private String countryCode;
    /**
     * The four opt-in flags are primitives, so an unset flag reads as false rather than as
     * missing.
     */
    private boolean confirmedOptIn;
    private boolean oldNewsletterOptIn;
    private boolean confirmedNewsletterOptIn;
    private boolean newsletterOptIn;
    public String getSifuToken() {
        return sifuToken;
    }

    public void setSifuToken(String sifuToken) {
        this.sifuToken = sifuToken;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isConfirmedOptIn() {
        return confirmedOptIn;
    }

    public void setConfirmedOptIn(boolean confirmedOptIn) {
        this.confirmedOptIn = confirmedOptIn;
    }

    public boolean isOldNewsletterOptIn() {
        return oldNewsletterOptIn;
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

    public boolean isNewsletterOptIn() {
        return newsletterOptIn;
    }

    public void setNewsletterOptIn(boolean newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
    }
    @Override
    public String toString() {
        // Field order here differs from the declaration order, and securityCode is printed as is.
        return "PlaceOrderRequestBody{" +
                "site='" + site + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", confirmedOptIn=" + confirmedOptIn +
                ", languageCode='" + languageCode + '\'' +
                ", oldNewsletterOptIn=" + oldNewsletterOptIn +
                ", locale='" + locale + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", confirmedNewsletterOptIn=" + confirmedNewsletterOptIn +
                ", newsletterOptIn=" + newsletterOptIn +
                '}';
    }
}
