/*
 * Wraps a single imageUrl string that Gson reads from a picture object. The field stays null when
 * the key is absent.
 */
package com.evvotia.services.appdataserver.PDP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OriginalPicture implements Serializable {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
