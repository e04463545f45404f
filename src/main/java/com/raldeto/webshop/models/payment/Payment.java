/*
 * One stored payment card read from JSON. It holds id, holder name, the card number as the reply
 * gives it, card type, expiry month and year, and a selected flag.
 */
package com.raldeto.webshop.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("id")
    @Expose
    private String id;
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
     * Month and year are separate strings, not combined into one date.
     */
    @SerializedName("expiryMonth")
    @Expose
    private String expiryMonth;
    @SerializedName("expiryYear")
    @Expose
    private String expiryYear;
    /**
     * The only field with a setter, so the selection can change on the client. A missing key reads
     * as false.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
