/*
 * Holds the same nine sales rep strings as Data, with matching getters, setters and toString
 * output, so code copying between the two can map fields one to one by name. Nothing is checked or
 * converted on the way in or out, and each field stays null until its setter is called.
 */
package com.raldeto.webshop.models.salesrep;

/**
 * A class for saving Sales rep info
 */
public class SaleRepInfo {
    private String language_code;

    private String zipcodes;

    /**
     * Stored as text, so leading zeros or a plus sign survive unchanged.
     */
    private String phone_number;

    private String status;

    private String slrep_image;

    private String slrep_id;

    /**
     * Kept whole; nothing here splits it into separate addresses.
     */
    private String email_ids;

    private String country_code;

    private String slrep_name;

    public String getZipcodes() {
        return zipcodes;
    }

    public void setZipcodes(String zipcodes) {
        this.zipcodes = zipcodes;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSlrep_image() {
        return slrep_image;
    }

    public void setSlrep_image(String slrep_image) {
        this.slrep_image = slrep_image;
    }

    public String getSlrep_id() {
        return slrep_id;
    }

    public void setSlrep_id(String slrep_id) {
        this.slrep_id = slrep_id;
    }

    public String getEmail_ids() {
        return email_ids;
    }

    public void setEmail_ids(String email_ids) {
        this.email_ids = email_ids;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getSlrep_name() {
        return slrep_name;
    }

    public void setSlrep_name(String slrep_name) {
        this.slrep_name = slrep_name;
    }

    @Override
    public String toString() {
        // This text matches Data's character for character, including the "ClassPojo" prefix, so a
        // logged SaleRepInfo cannot be told apart from a logged Data by its output; unset fields
        // print as "null".
        return "ClassPojo [zipcodes = " + zipcodes + ", language_code = " + language_code + ", phone_number = " + phone_number + ", status = " + status + ", slrep_image = " + slrep_image + ", slrep_id = " + slrep_id + ", email_ids = " + email_ids + ", country_code = " + country_code + ", slrep_name = " + slrep_name + "]";
    }

}
