/*
 * Gson mapping for a sales representative reply: an error flag and a list of representative
 * records. Each record stores contact details, zipcodes, country, status and an image as strings
 * under snake_case JSON keys, with getters, setters and a toString that prints every field.
 * Nothing is parsed or validated. The outer toString embeds each record's own toString through the
 * list's formatting.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SalesRepresentative {


    /**
     * Boxed Boolean, so this returns null when the reply had no error key; unboxing that null
     * directly in a condition would throw NullPointerException.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<SaleRepresentativeData> getData() {
        return data;
    }

    public void setData(List<SaleRepresentativeData> data) {
        this.data = data;
    }

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Starts as an empty ArrayList, so a fresh object returns an empty list rather than null until
     * setData or a JSON value replaces it.
     */
    @SerializedName("data")
    @Expose
    private List<SaleRepresentativeData> data = new ArrayList<>();

    /**
     * Produces text such as SalesRepresentative{error=false, data=[...]}, where each list element
     * is printed by SaleRepresentativeData.toString.
     */
    @Override
    public String toString() {
        return "SalesRepresentative{" +
                "error=" + error +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance created with new is tied to an enclosing
     * SalesRepresentative.
     */
    public class SaleRepresentativeData{
        @SerializedName("slrep_id")
        @Expose
        private String slrepId;
        @SerializedName("slrep_name")
        @Expose
        private String slrepName;
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        /**
         * Kept as one String exactly as received; no splitting or parsing happens here.
         */
        @SerializedName("email_ids")
        @Expose
        private String emailIds;
        /**
         * Also a single raw String, stored and returned unchanged.
         */
        @SerializedName("zipcodes")
        @Expose
        private String zipcodes;
        @SerializedName("country_code")
        @Expose
        private String countryCode;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("slrep_image")
        @Expose
        private String slrepImage;

        /**
         * Wraps each value in single quotes, so a null field prints as 'null' and an empty one
         * prints as ''.
         */
        @Override
        public String toString() {
            return "SaleRepresentativeData{" +
                    "slrepId='" + slrepId + '\'' +
                    ", slrepName='" + slrepName + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", emailIds='" + emailIds + '\'' +
                    ", zipcodes='" + zipcodes + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", status='" + status + '\'' +
                    ", slrepImage='" + slrepImage + '\'' +
                    '}';
        }

        public String getSlrepId() {
            return slrepId;
        }

        public void setSlrepId(String slrepId) {
            this.slrepId = slrepId;
        }

        public String getSlrepName() {
            return slrepName;
        }

        public void setSlrepName(String slrepName) {
            this.slrepName = slrepName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getEmailIds() {
            return emailIds;
        }

        public void setEmailIds(String emailIds) {
            this.emailIds = emailIds;
        }

        public String getZipcodes() {
            return zipcodes;
        }

        public void setZipcodes(String zipcodes) {
            this.zipcodes = zipcodes;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSlrepImage() {
            return slrepImage;
        }

        public void setSlrepImage(String slrepImage) {
            this.slrepImage = slrepImage;
        }
    }
}
