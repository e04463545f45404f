package com.raldeto.webshop.models.vendordetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A class for Iban information
 */

public class Iban implements Serializable {

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    /**
     * This is a primitive boolean, so a missing or null "active" key leaves it false. An inactive
     * entry and an absent value therefore read the same.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("bankIdentifier")
    @Expose
    private String bankIdentifier;
    /**
     * Kept as text, so a value such as "07" keeps its leading zero.
     */
    @SerializedName("ibanCheckDigits")
    @Expose
    private String ibanCheckDigits;
    @SerializedName("isoCountryCode")
    @Expose
    private String isoCountryCode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("reservedField")
    @Expose
    private String reservedField;
    /**
     * Held as text, so Gson turns a JSON true or false here into the string "true" or "false".
     */
    @SerializedName("sepaMember")
    @Expose
    private String sepaMember;

    /**
     * @return The accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * @param accountNumber The accountNumber
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * @return The active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active The active
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return The bankIdentifier
     */
    public String getBankIdentifier() {
        return bankIdentifier;
    }

    /**
     * @param bankIdentifier The bankIdentifier
     */
    public void setBankIdentifier(String bankIdentifier) {
        this.bankIdentifier = bankIdentifier;
    }

    /**
     * @return The ibanCheckDigits
     */
    public String getIbanCheckDigits() {
        return ibanCheckDigits;
    }

    /**
     * @param ibanCheckDigits The ibanCheckDigits
     */
    public void setIbanCheckDigits(String ibanCheckDigits) {
        this.ibanCheckDigits = ibanCheckDigits;
    }

    /**
     * @return The isoCountryCode
     */
    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    /**
     * @param isoCountryCode The isoCountryCode
     */
    public void setIsoCountryCode(String isoCountryCode) {
        this.isoCountryCode = isoCountryCode;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The reservedField
     */
    public String getReservedField() {
        return reservedField;
    }

    /**
     * @param reservedField The reservedField
     */
    public void setReservedField(String reservedField) {
        this.reservedField = reservedField;
    }

    /**
     * @return The sepaMember
     */
    public String getSepaMember() {
        return sepaMember;
    }

    /**
     * @param sepaMember The sepaMember
     */
    public void setSepaMember(String sepaMember) {
        this.sepaMember = sepaMember;
    }

}
