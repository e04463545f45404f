/*
 * Wraps one nested OriginalPicture, so Gson reads pictures[i].originalPicture.imageUrl into two
 * objects. The inner reference is null when its key is missing.
 */
package com.evvotia.services.appdataserver.PDP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pictures implements Serializable {

    @SerializedName("originalPicture")
    @Expose
    private OriginalPicture originalPicture;

    public OriginalPicture getOriginalPicture() {
        return originalPicture;
    }

    public void setOriginalPicture(OriginalPicture originalPicture) {
        this.originalPicture = originalPicture;
    }
}
