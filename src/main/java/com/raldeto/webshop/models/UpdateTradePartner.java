/*
 * Plain holder for the values of one update-user call: the user's email, an action string, the
 * trade partner id, and the device's country code, push token, operating system, OS version and
 * model. Callers fill it through the setters and read it back through the getters. Nothing here
 * checks or converts a value. It carries no Gson annotations, so if Gson serializes it, the JSON
 * keys are exactly these snake_case field names.
 */
package com.raldeto.webshop.models;

/**
 * Values of an admin-panel update-user call that reports the user's latest trade partner
 * (AdminPanelApiInterface.updateLatestTradePartner sends them as query parameters).
 */
public class UpdateTradePartner {

    private String email;
    private String action;
    /**
     * Primitive, so it reads 0 until setTp_id is called, and there is no separate unset state.
     */
    private int tp_id;
    private String country_code;
    private String device_token;
    private String device_os;
    private String device_os_version;
    private String device_model;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getTp_id() {
        return tp_id;
    }

    public void setTp_id(int tp_id) {
        this.tp_id = tp_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getDevice_os() {
        return device_os;
    }

    public void setDevice_os(String device_os) {
        this.device_os = device_os;
    }

    public String getDevice_os_version() {
        return device_os_version;
    }

    public void setDevice_os_version(String device_os_version) {
        this.device_os_version = device_os_version;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. Strings are quoted and a null prints as 'null',
        // e.g. email='null', so a missing value looks the same as the literal text null. The
        // device token is printed in full.
        return "UpdateTradePartner{" +
                "email='" + email + '\'' +
                ", action='" + action + '\'' +
                ", tp_id=" + tp_id +
                ", country_code='" + country_code + '\'' +
                ", device_token='" + device_token + '\'' +
                ", device_os='" + device_os + '\'' +
                ", device_os_version='" + device_os_version + '\'' +
                ", device_model='" + device_model + '\'' +
                '}';
    }
}
