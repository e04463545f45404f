/*
 * Two levels: the error flag, which reads false when absent, and a Data object under "data" whose
 * only field is the "profile_image" URL. The URL is therefore read as getData().getProfileImage()
 * after checking getData() for null.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Admin-panel reply to add-profile-picture: an error flag and the stored image URL.
 */
public class ProfileImageUploadResponse {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so Gson can create it without an enclosing ProfileImageUploadResponse.
     */
    public static class Data {
        @SerializedName("profile_image")
        @Expose
        private String profileImage;

        public String getProfileImage() {
            return profileImage;
        }
    }
}
