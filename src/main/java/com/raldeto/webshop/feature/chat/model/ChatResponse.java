package com.raldeto.webshop.feature.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Admin-panel reply to get-opr-sr-id: the user's sales representative.
 */
public class ChatResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
