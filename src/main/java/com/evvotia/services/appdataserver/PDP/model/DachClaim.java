/*
 * Holds one claim record as five private fields with plain getters and setters and no parsing,
 * checks or defaults.
 */
package com.evvotia.services.appdataserver.PDP.model;

import java.io.Serializable;

public class DachClaim implements Serializable {

    private String name;

    private String value;

    private String onPackKey;

    private String offPackKey;

    /**
     * Integer rather than int, so image stays null until set and callers must check before
     * unboxing it.
     */
    private Integer image;

    public String getName() {
        return name;
    }

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOffPackKey() {
        return offPackKey;
    }

    public void setOffPackKey(String offPackKey) {
        this.offPackKey = offPackKey;
    }

    public String getOnPackKey() {
        return onPackKey;
    }

    /**
     * Like every setter here it stores any value, including null or an empty string, without
     * validation.
     */
    public void setOnPackKey(String onPackKey) {
        this.onPackKey = onPackKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
