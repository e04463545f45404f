/*
 * Request body carrying one location id, set and read through a plain getter and setter.
 */
package com.raldeto.webshop.models;

public class RequestEcomProfileUpdate {
    private String tplocationID;

    public String getTplocationID() {
        return tplocationID;
    }

    public void setTplocationID(String tplocationID) {
        this.tplocationID = tplocationID;
    }
}
