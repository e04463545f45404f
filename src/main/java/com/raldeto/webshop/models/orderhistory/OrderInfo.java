/*
 * Order header read from JSON: order id, creation time, customer full name, email, mobile phone
 * and a nested billing address. Every value is a string with a getter and no setter. Values
 * therefore come only from deserialization, and nothing is parsed or checked.
 */
package com.raldeto.webshop.models.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @SerializedName("ecomOrderId")
    @Expose
    private String ecomOrderId;
    /**
     * Kept as the reply's raw text; no date parsing happens here.
     */
    @SerializedName("createdDateTime")
    @Expose
    private String createdDateTime;
    /**
     * One combined name, not split into first and last as in the address types.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;
    @SerializedName("billingAddress")
    @Expose
    private BillingAddress billingAddress;

    public String getEcomOrderId() {
        return ecomOrderId;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * Billing address of an order.
     */
    public static class BillingAddress {

        /**
         * Uses street, houseNumber, zipCode and city keys instead of the line1, postalCode and
         * town keys of the other address types. These fields therefore do not map onto those
         * types.
         */
        @SerializedName("businessName")
        @Expose
        private String businessName;
        @SerializedName("street")
        @Expose
        private String street;
        @SerializedName("houseNumber")
        @Expose
        private String houseNumber;
        @SerializedName("zipCode")
        @Expose
        private String zipCode;
        @SerializedName("city")
        @Expose
        private String city;

        public String getBusinessName() {
            return businessName;
        }

        public String getStreet() {
            return street;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getCity() {
            return city;
        }
    }
}
