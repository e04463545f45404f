/*
 * Carries the address step of checkout: a delivery address, a billing address, delivery notes, a
 * date, a display date, and a flag saying whether billing matches delivery. An instance can be
 * built empty and filled through setters. It can also be set in one call by the five-argument
 * constructor, which leaves displayDate null.
 */
package com.raldeto.webshop.models;

import com.evvotia.services.appdataserver.checkout.model.BillingAddress;
import com.raldeto.webshop.user.Address;

import java.io.Serializable;

/**
 * Default Java serialization also needs BillingAddress and Address to be serializable. Otherwise,
 * writing an instance that holds them throws NotSerializableException.
 */
public class CheckoutAddressDetails implements Serializable {

    private String date;
    private String deliveryNotes;
    private BillingAddress billingAddress;
    private Address deliverAddress;

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    /**
     * Separate from date and filled only by setDisplayDate. Nothing keeps the two values in step.
     */
    private String displayDate;

    public CheckoutAddressDetails() {

    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Address getDeliverAddress() {
        return deliverAddress;
    }

    public void setDeliverAddress(Address deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public boolean isBillingAddressSame() {
        return isBillingAddressSame;
    }

    public void setBillingAddressSame(boolean billingAddressSame) {
        isBillingAddressSame = billingAddressSame;
    }

    private boolean isBillingAddressSame;

    /**
     * The arguments come in this order: delivery address, billing address, notes, date, then the
     * flag. Swapping the two String arguments compiles without error but stores notes as the date.
     */
    public CheckoutAddressDetails(Address deliverAddress, BillingAddress billingAddress, String deliveryNotes, String date, boolean isBillingAddressSame) {

        this.deliverAddress = deliverAddress;
        this.billingAddress = billingAddress;
        this.deliveryNotes = deliveryNotes;
        this.date = date;
        this.isBillingAddressSame = isBillingAddressSame;

    }
}
