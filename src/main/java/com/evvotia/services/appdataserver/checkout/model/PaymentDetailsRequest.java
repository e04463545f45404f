/*
 * Builds a payment-details body for Gson. It holds the holder name, card number, a nested
 * CardType, expiry month and year, a default-payment value and a nested BillingAddress. Gson
 * writes the two nested types as JSON objects under cardType and billingAddress.
 */
package com.evvotia.services.appdataserver.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailsRequest {

    @SerializedName("accountHolderName")
    @Expose
    private String accountHolderName;

    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;

    @SerializedName("cardType")
    @Expose
    private CardType cardType;

    /**
     * Month and year are Strings, so they are written exactly as set, including a leading zero
     * such as 05, and no range check is made here.
     */
    @SerializedName("expiryMonth")
    @Expose
    private String expiryMonth;

    @SerializedName("expiryYear")
    @Expose
    private String expiryYear;

    /**
     * This is typed String rather than boolean, so it goes out as a JSON string such as "true",
     * not a bare true.
     */
    @SerializedName("defaultPayment")
    @Expose
    private String defaultPayment;

    @SerializedName("billingAddress")
    @Expose
    private BillingAddress billingAddress;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getDefaultPayment() {
        return defaultPayment;
    }

    public void setDefaultPayment(String defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }
}
