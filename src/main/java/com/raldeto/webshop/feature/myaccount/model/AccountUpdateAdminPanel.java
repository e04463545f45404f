/*
 * Holds the values of an account edit so they can be sent to the admin panel as a JSON object.
 * Callers fill it through the setters, and Gson writes each field under the key given in its
 * @SerializedName. The PIN code is the only value that can be read back through a getter. A setter
 * that is never called leaves its field null.
 */
package com.raldeto.webshop.feature.myaccount.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the admin-panel update-user call sent when the account is edited. Keys follow the
 * query names of the other update-user calls.
 */
public class AccountUpdateAdminPanel {

    /**
     * The key sent is "action", not the field name. Renaming the field does not change the JSON,
     * but changing the annotation does.
     */
    @SerializedName("action")
    @Expose
    private String userAction;
    @SerializedName("email")
    @Expose
    private String userEmail;
    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * This field holds the business type id, and the server receives it under "business_code". The
     * key, not the field name, is what reaches the server.
     */
    @SerializedName("business_code")
    @Expose
    private String businessTypeId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    /**
     * These four device fields go out under device_* keys in the same object as the account data.
     */
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("device_os")
    @Expose
    private String deviceOS;
    @SerializedName("device_os_version")
    @Expose
    private String deviceOSVersion;
    @SerializedName("device_model")
    @Expose
    private String deviceModel;

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
