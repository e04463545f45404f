/*
 * Delivery address of an order read from JSON: company, first and last name, two street lines,
 * phone, postal code and town, all read-only strings. Its eight JSON keys match those of the order
 * request's Address. The two are separate types, so moving an address between them means copying
 * each field.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryAddress {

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
     * Null when the address has no second line.
     */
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

    public String getCompanyName() {
        return companyName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getTown() {
        return town;
    }
}
