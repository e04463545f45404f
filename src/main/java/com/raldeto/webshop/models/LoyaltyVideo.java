/*
 * Holds one video entry read by Gson, mapping the snake_case keys video_id, country_code and
 * video_url onto camelCase fields with plain accessors.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyVideo {

    @SerializedName("video_id")
    @Expose
    private String videoId;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
