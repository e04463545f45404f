/*
 * Address carried as defaultAddress in UpdateProfileRequestModel. It holds a contact name, email
 * and phone, two street lines, postal code and town, plus country, region and a shipping flag. The
 * text fields have getters and setters. Country, region and shippingAddress can only be set, so
 * code holding an instance cannot read them back. Country and Region are the subclasses from this
 * package, which add no fields to their parents.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultAddress {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("line1")
    @Expose
    private String line1;
    @SerializedName("line2")
    @Expose
    private String line2;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("town")
    @Expose
    private String town;
    /**
     * Stored as given, not copied, so changing the Country or Region object after setting it
     * changes what gets serialized.
     */
    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("region")
    @Expose
    private Region region;
    /**
     * Primitive, so it is false until setShippingAddress(true) is called. With Gson's default
     * settings it is always sent, even when never set.
     */
    @SerializedName("shippingAddress")
    @Expose
    private boolean shippingAddress;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setShippingAddress(boolean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
