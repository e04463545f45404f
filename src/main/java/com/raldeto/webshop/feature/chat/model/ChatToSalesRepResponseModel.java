package com.raldeto.webshop.feature.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Admin-panel reply to save-operator-chat. Callers only log data.
 */
public class ChatToSalesRepResponseModel {

    @SerializedName("data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }
}
