/*
 * Body of a customer profile update: account uid, title code, first and last name, a combined
 * name, operator business name, tax number and pin code, with a business type and a nested default
 * address. It is built through setters, and only titleCode and pinCode can be read back. Unset
 * fields stay null and, with Gson's default settings, are left out of the JSON.
 */
package com.raldeto.webshop.models.customerprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequestModel {

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("titleCode")
    @Expose
    private String titleCode;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("operatorBusinessName")
    @Expose
    private String operatorBusinessName;
    @SerializedName("taxNumber")
    @Expose
    private String taxNumber;
    /**
     * Has a getter but no setter, so an instance built in code keeps pinCode null. It holds a
     * value only when one is read in from JSON.
     */
    @SerializedName("pinCode")
    @Expose
    private String pinCode;
    @SerializedName("businessType")
    @Expose
    private HybrisBusinessTypeData businessType;
    @SerializedName("defaultAddress")
    @Expose
    private DefaultAddress defaultAddress;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorBusinessName(String operatorBusinessName) {
        this.operatorBusinessName = operatorBusinessName;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setBusinessType(HybrisBusinessTypeData businessType) {
        this.businessType = businessType;
    }

    public void setDefaultAddress(DefaultAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
