/*
 * Holds the personal and trade partner details entered at checkout, as plain Strings behind
 * getters and setters. Four fields start as the string "0" rather than null: mobile number, trade
 * partner id, location id and minimum order value. Names, email, location and account number start
 * null.
 */
package com.raldeto.webshop.models;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization needs no other serializable types.
 */
public class CheckoutMyDetailsModel implements Serializable {

    private String firstName;
    private String lastName;
    private String tradePartnerName;
    /**
     * Because of the "0" default, the getter returns text rather than null before the setter runs.
     * Code that treats "0" as unset must check for it, and passing null to the setter replaces the
     * default with null.
     */
    private String mobileNumber="0";
    private String tradePartnerLocation;
    private String tradePartnerAccountNumber;
    private String email;
    private String tradePartnerId="0";
    private String tradePartnerLocationId="0";
    /**
     * Stored as text, so any arithmetic needs parsing first. For example, Double.parseDouble("0")
     * gives 0.0, while non-numeric text throws NumberFormatException.
     */
    private String minimumorderValue="0";

    public String getMinimumorderValue() {
        return minimumorderValue;
    }

    public void setMinimumorderValue(String minimumorderValue) {
        this.minimumorderValue = minimumorderValue;
    }

    public String getTradePartnerId() {
        return tradePartnerId;
    }

    public void setTradePartnerId(String tradePartnerId) {
        this.tradePartnerId = tradePartnerId;
    }

    public String getTradePartnerLocationId() {
        return tradePartnerLocationId;
    }

    public void setTradePartnerLocationId(String tradePartnerLocationId) {
        this.tradePartnerLocationId = tradePartnerLocationId;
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

    public String getTradePartnerName() {
        return tradePartnerName;
    }

    public void setTradePartnerName(String tradePartnerName) {
        this.tradePartnerName = tradePartnerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTradePartnerLocation() {
        return tradePartnerLocation;
    }

    public void setTradePartnerLocation(String tradePartnerLocation) {
        this.tradePartnerLocation = tradePartnerLocation;
    }

    public String getTradePartnerAccountNumber() {
        return tradePartnerAccountNumber;
    }

    public void setTradePartnerAccountNumber(String tradePartnerAccountNumber) {
        this.tradePartnerAccountNumber = tradePartnerAccountNumber;
    }

    /**
     * Prints nine of the ten fields in quotes; minimumorderValue is left out of the output.
     */
    @Override
    public String toString() {
        return "CheckoutMyDetailsModel{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", tradePartnerName='" + tradePartnerName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", tradePartnerLocation='" + tradePartnerLocation + '\'' +
                ", tradePartnerAccountNumber='" + tradePartnerAccountNumber + '\'' +
                ", email='" + email + '\'' +
                ", tradePartnerId='" + tradePartnerId + '\'' +
                ", tradePartnerLocationId='" + tradePartnerLocationId + '\'' +
                '}';
    }
}
