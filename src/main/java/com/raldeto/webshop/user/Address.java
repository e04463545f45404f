/*
 * Gson model of one address, read and written by the checkout and account screens. Phone, country
 * and defaultAddress have no setter, so their values come only from deserialization. A missing
 * JSON key leaves an object field null, while defaultAddress, a primitive, reads as false.
 */
package com.raldeto.webshop.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A delivery address as the checkout and my-account screens keep it. Serializable because it
 * travels inside CheckoutAddressDetails in Intent extras.
 */
public class Address implements Serializable {

    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("line1")
    @Expose
    private String line1;
    @SerializedName("line2")
    @Expose
    private String line2;
    @SerializedName("town")
    @Expose
    private String town;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    /**
     * Country must be Serializable as well, or writing this address into an Intent extra fails at
     * run time.
     */
    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("defaultAddress")
    @Expose
    private boolean defaultAddress;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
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

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Country getCountry() {
        return country;
    }

    /**
     * Returns false both when the server sends false and when the key was absent.
     */
    public boolean isDefaultAddress() {
        return defaultAddress;
    }
}
