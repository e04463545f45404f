/*
 * Holds a single visitorReferenceId string. With no annotations, a field-name-based mapper such as
 * Gson matches the JSON key visitorReferenceId directly.
 */
package com.raldeto.webshop.models;

public class CreateCartSifuResponse {
    private String visitorReferenceId;

    public String getVisitorReferenceId() {
        return visitorReferenceId;
    }

    public void setVisitorReferenceId(String visitorReferenceId) {
        this.visitorReferenceId = visitorReferenceId;
    }
}
