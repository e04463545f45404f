/*
 * Fields are set one by one and have no getters, so only serialization reads the values. With
 * Gson's default settings an unset string is left out of the JSON, so only the strings the caller
 * sets appear. No toString override exists, so printing an instance shows no card data.
 */
package com.raldeto.webshop.models.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The card of a Turkish order (payment mode "card"): a saved card by its id, or a new card with its
 * number, holder, expiry and security code.
 */
public class PayUPaymentInfoWsDTO {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("accountHolderName")
    @Expose
    private String accountHolderName;

    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;

    /**
     * A plain string here, while the stored payment model wraps its type in a CardType object with
     * a code.
     */
    @SerializedName("cardType")
    @Expose
    private String cardType;

    @SerializedName("expiryMonth")
    @Expose
    private String expiryMonth;

    @SerializedName("expiryYear")
    @Expose
    private String expiryYear;

    @SerializedName("securityCode")
    @Expose
    private String securityCode;

    /**
     * Primitive, so it is always written, as false unless setSaveCard(true) is called.
     */
    @SerializedName("saveCard")
    @Expose
    private boolean saveCard;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }
}
