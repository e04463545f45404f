/*
 * Gson model of the admin-panel chat-history reply. error is kept as a string, not a boolean, and
 * both getters return null for a key missing from the JSON.
 */
package com.raldeto.webshop.feature.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Admin-panel chat history (api/v2/get-opr-chat-history). error is "false" on success.
 */
public class ChatOldMessageResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("data")
    @Expose
    private ChatHistoryData data;

    public String getError() {
        return error;
    }

    public ChatHistoryData getData() {
        return data;
    }
}
