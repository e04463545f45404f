/*
 * Gson model for one checkout payment. It can hold new card details, a saved card id, an Iban
 * object, a card type and a payment mode. The class enforces no combination of these, so callers
 * decide which fields to fill for a given paymentMode, and unfilled string fields stay null and
 * are left out when Gson runs with default settings. Every field has a getter and setter, so the
 * same object can be both filled from a form and read back.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raldeto.webshop.models.vendordetails.Iban;

public class CheckoutPaymentModel {

    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("cvvCode")
    @Expose
    private String cvvCode;
    /**
     * Expiry month and year are strings, so values like "05" keep their leading zero when
     * serialized.
     */
    @SerializedName("monthExpiry")
    @Expose
    private String monthExpiry;
    @SerializedName("nameOnCard")
    @Expose
    private String nameOnCard;
    @SerializedName("savedCardId")
    @Expose
    private String savedCardId;
    @SerializedName("yearExpiry")
    @Expose
    private String yearExpiry;
    /**
     * A primitive, so it is always serialized and reads as false when never set.
     */
    @SerializedName("saveCard")
    @Expose
    private boolean saveCard;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    /**
     * Serialized as a nested object using the Iban class's own field names.
     */
    @SerializedName("iban")
    @Expose
    private Iban iban;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvvCode() {
        return cvvCode;
    }

    public void setCvvCode(String cvvCode) {
        this.cvvCode = cvvCode;
    }

    public String getMonthExpiry() {
        return monthExpiry;
    }

    public void setMonthExpiry(String monthExpiry) {
        this.monthExpiry = monthExpiry;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getSavedCardId() {
        return savedCardId;
    }

    public void setSavedCardId(String savedCardId) {
        this.savedCardId = savedCardId;
    }

    public String getYearExpiry() {
        return yearExpiry;
    }

    public void setYearExpiry(String yearExpiry) {
        this.yearExpiry = yearExpiry;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIban(Iban iban) {
        this.iban = iban;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getCardType() {
        return cardType;
    }

    public Iban getIban() {
        return iban;
    }

    public String getPaymentMode() {
        return paymentMode;
    }
}
