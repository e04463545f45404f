/*
 * Plain request model in which every field is a String except the delivery and billing Address
 * objects and the billingSameAsDelivery flag. Each field has a getter and setter with no checks or
 * conversion. Callers build it through the setters, and Gson turns it into JSON using the
 * annotated keys. With Gson's default settings a field left null is omitted, so the server sees a
 * missing key rather than an empty value. The boolean flag is the only field that is always
 * present.
 */
package com.raldeto.webshop.models.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /ecom/order. Nothing of the checkout is sent before the order, so it carries the cart,
 * the trade partner, the customer, both addresses, the delivery notes and date, the code and the payment mode.
 */
public class SifuPlaceOrderRequest {

    /**
     * Reference of the cart being ordered, passed through as text. It is not checked for being
     * non-empty here.
     */
    @SerializedName("cartReference")
    @Expose
    private String cartReference;
    @SerializedName("siteCode")
    @Expose
    private String siteCode;
    /**
     * Locale and currency code go as given; nothing here checks that they form a valid pair.
     */
    @SerializedName("locale")
    @Expose
    private String locale;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Parent and child trade partner ids are separate strings; setting one never fills the other.
     */
    @SerializedName("parentTradePartnerId")
    @Expose
    private String parentTradePartnerId;
    @SerializedName("tradePartnerId")
    @Expose
    private String tradePartnerId;
    @SerializedName("clientNumber")
    @Expose
    private String clientNumber;
    /**
     * First and last name are sent separately from the names inside each Address.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Customer contact number sent as text; nothing formats or validates it here.
     */
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;
    /**
     * Stored by reference, not copied, so editing the Address after setDelivery changes what
     * serialization writes.
     */
    @SerializedName("delivery")
    @Expose
    private Address delivery;
    /**
     * May be left null. The flag below states whether billing matches delivery, and nothing here
     * copies delivery into billing when it is true.
     */
    @SerializedName("billing")
    @Expose
    private Address billing;
    /**
     * Primitive, so it defaults to false and, with Gson's default settings, is always sent. A
     * caller relying on it must set it explicitly.
     */
    @SerializedName("billingSameAsDelivery")
    @Expose
    private boolean billingSameAsDelivery;
    @SerializedName("deliveryNotes")
    @Expose
    private String deliveryNotes;
    /**
     * A plain string with no date format enforced here, so the caller's text is sent unchanged.
     */
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;
    /**
     * Optional code; left null, it is omitted from the body under Gson's default settings.
     */
    @SerializedName("loyaltyCode")
    @Expose
    private String loyaltyCode;
    /**
     * Free-text mode name; nothing here restricts it to known values.
     */
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    public String getCartReference() {
        return cartReference;
    }

    public void setCartReference(String cartReference) {
        this.cartReference = cartReference;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getParentTradePartnerId() {
        return parentTradePartnerId;
    }

    public void setParentTradePartnerId(String parentTradePartnerId) {
        this.parentTradePartnerId = parentTradePartnerId;
    }

    public String getTradePartnerId() {
        return tradePartnerId;
    }

    public void setTradePartnerId(String tradePartnerId) {
        this.tradePartnerId = tradePartnerId;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Address getDelivery() {
        return delivery;
    }

    /**
     * Assigns the reference. Passing the same Address to setBilling makes both fields point at one
     * object, so a later edit shows in both.
     */
    public void setDelivery(Address delivery) {
        this.delivery = delivery;
    }

    public Address getBilling() {
        return billing;
    }

    public void setBilling(Address billing) {
        this.billing = billing;
    }

    public boolean isBillingSameAsDelivery() {
        return billingSameAsDelivery;
    }

    public void setBillingSameAsDelivery(boolean billingSameAsDelivery) {
        this.billingSameAsDelivery = billingSameAsDelivery;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    /**
     * Notes go as typed; no length limit is applied here.
     */
    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getLoyaltyCode() {
        return loyaltyCode;
    }

    public void setLoyaltyCode(String loyaltyCode) {
        this.loyaltyCode = loyaltyCode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * An address as the order carries it.
     */
    public static class Address {

        /**
         * Same eight keys as the order-details DeliveryAddress read from order history, but this
         * class can also be written through setters.
         */
        @SerializedName("companyName")
        @Expose
        private String companyName;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("line1")
        @Expose
        private String line1;
        /**
         * Second street line; it may stay null and is then omitted from the JSON under Gson's
         * default settings.
         */
        @SerializedName("line2")
        @Expose
        private String line2;
        @SerializedName("postalCode")
        @Expose
        private String postalCode;
        @SerializedName("town")
        @Expose
        private String town;
        /**
         * The address's own phone, separate from the order's mobilePhone field.
         */
        @SerializedName("phone")
        @Expose
        private String phone;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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

        public String getLine1() {
            return line1;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public String getLine2() {
            return line2;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }
}
