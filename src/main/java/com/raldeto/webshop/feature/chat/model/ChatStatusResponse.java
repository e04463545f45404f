package com.raldeto.webshop.feature.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Admin-panel reply to track-users-status. Callers only log data.
 */
public class ChatStatusResponse {

    @SerializedName("data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }
}
