/*
 * Holds one trade-partner row as Gson reads and writes it, and each field is reached only through
 * its getter and setter pair. Every field carries @SerializedName, which fixes its JSON key, and
 * @Expose, which keeps it in output when Gson is built to skip unmarked fields. The ids and the
 * account number are held as strings, the view type as an int and the default flag as a boolean,
 * so JSON for them must match those types.
 */
package com.evvotia.services.appdataserver.tradepartner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TPDisplayModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("parentID")
    @Expose
    private String parentID;

    @SerializedName("parentName")
    @Expose
    private String parentName;

    @SerializedName("childID")
    @Expose
    private String childID;

    @SerializedName("childName")
    @Expose
    private String childName;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("viewType")
    @Expose
    private int viewType;

    @SerializedName("isDefault")
    @Expose
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getChildID() {
        return childID;
    }

    public void setChildID(String childID) {
        this.childID = childID;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
