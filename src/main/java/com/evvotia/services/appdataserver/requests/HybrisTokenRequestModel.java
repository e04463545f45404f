/*
 * Gson request body for a token call: the client id, the client secret and the grant type. Fields
 * and accessors keep the snake_case names of their keys client_id, client_secret and grant_type,
 * so the serialized JSON matches them.
 */
package com.evvotia.services.appdataserver.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HybrisTokenRequestModel {

    @SerializedName("client_id")
    @Expose
    private String client_id;

    @SerializedName("client_secret")
    @Expose
    private String client_secret;

    @SerializedName("grant_type")
    @Expose
    private String grant_type;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }
}
