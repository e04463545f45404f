/*
 * Collects the values for a password reset request and builds the localized reset page URL. The
 * values are email, uid, site, country, language, token, base URL, mobile phone and login type.
 * getCustomBaseUrl reads the current country and language from preferences and the site URL from
 * AppUtils.checkCountry. It trims two known catalog-page URLs down to their host, then appends the
 * reset path for the matching country and language pair. The fields set through setters are not
 * read by that method.
 */
package com.raldeto.webshop.models;

import android.content.Context;

import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

public class ForgotPasswordRequestModel {

    /**
     * Lists three login channels, but profileLoginType is a plain String, so callers convert with
     * name() or valueOf themselves.
     */
    public enum ProfileLoginType{
        MOBILE_PHONE,EMAIL,FACEBOOK
    }
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    private String profileLoginType;

    public String getProfileLoginType() {
        return profileLoginType;
    }

    public void setProfileLoginType(String profileLoginType) {
        this.profileLoginType = profileLoginType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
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



    private String email;
    private String uid ;
    private String site ;
    private String countryCode;
    private String languageCode ;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String token;



    /**
     * Needs a Context only to reach stored preferences and AppUtils. The local countryCode and
     * languageCode shadow the fields, so values set with setCountryCode or setLanguageCode do not
     * affect the result. equalsIgnoreCase is called on all three looked-up strings, so each must
     * be non-null.
     */
    public String getCustomBaseUrl(Context context){
        String countryList = AppUtils.checkCountry(context);
        String countryCode = PreferenceUtil.getCountryCode(context);
        String languageCode = PreferenceUtil.getLanguagesPref(context);

        // keep only the scheme and host, dropping the catalog page path
        if (countryList.equalsIgnoreCase("http://stage.foodservice-webshop.example/loyalty-catalog.html")) {
            countryList = countryList.substring(0, 40);
        }else if (countryList.equalsIgnoreCase("https://www.foodservice-webshop.example/loyalty-catalog.html")) {
            countryList = countryList.substring(0, 39);
        }

        // Only the first matching branch runs. AT/DE and DE/DE share a path, CH needs a language
        // segment, and ZA accepts either ZA or EN as the language. For example, CH with FR on the
        // stage URL gives the trimmed host plus /fr/reinitialiser-le-mot-de-passe-page.html.
        if (countryCode.equalsIgnoreCase("AT") && languageCode.equalsIgnoreCase("DE")) {
            countryList = countryList + "/passwort-aendern.html";
        } else if (countryCode.equalsIgnoreCase("DE") && languageCode.equalsIgnoreCase("DE")) {
            countryList = countryList + "/passwort-aendern.html";
        } else if (countryCode.equalsIgnoreCase("CH") && languageCode.equalsIgnoreCase("DE")) {
            countryList = countryList + "/de/passwort-aendern.html";
        } else if (countryCode.equalsIgnoreCase("CH") && languageCode.equalsIgnoreCase("FR")) {
            countryList = countryList + "/fr/reinitialiser-le-mot-de-passe-page.html";
        } else if (countryCode.equalsIgnoreCase("TR") && languageCode.equalsIgnoreCase("TR")) {
            countryList = countryList + "/sifrenizi-sifirlayin-sayfasi.html";
        } else if (countryCode.equalsIgnoreCase("PT") && languageCode.equalsIgnoreCase("PT")) {
            countryList = countryList + "/recupere-password.html";
        } else if (countryCode.equalsIgnoreCase("NL") && languageCode.equalsIgnoreCase("NL")) {
            countryList = countryList + "/reset-password-landing.html";
        } else if (countryCode.equalsIgnoreCase("ES") && languageCode.equalsIgnoreCase("ES")) {
            countryList = countryList + "/restablecer-contrasena/restablece-tu-contrasena.html";
        } else if (countryCode.equalsIgnoreCase("FR") && languageCode.equalsIgnoreCase("FR")) {
            countryList = countryList + "/modification-motdepasse/reinitialisation-motdepasse-page.html";
        } else if (countryCode.equalsIgnoreCase("ZA") && languageCode.equalsIgnoreCase("ZA")) {
            countryList = countryList + "/request-reset-password/reset-password.html";
        } else if (countryCode.equalsIgnoreCase("ZA") && languageCode.equalsIgnoreCase("EN")) {
            countryList = countryList + "/request-reset-password/reset-password.html";
        }
        // When no pair matches, the URL comes back with no reset path, still trimmed if it was one
        // of the two catalog URLs.
        return countryList ;


    }


    /**
     * Prints email, uid, site, country, language and token; baseUrl, mobilePhone and
     * profileLoginType are not included.
     */
    @Override
    public String toString() {
        return "ForgotPasswordRequestModel{" +
                "email='" + email + '\'' +
                ", uid='" + uid + '\'' +
                ", site='" + site + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
