/*
 * Gson model holding the terms-and-conditions text from the JSON key "content", stored unparsed as
 * one string.
 */
package com.evvotia.services.appdataserver.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsAndConditionResponseModel {

    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
