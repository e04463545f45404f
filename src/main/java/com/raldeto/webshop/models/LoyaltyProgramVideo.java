/*
 * Envelope of a video list: a primitive error flag, which reads false if absent, and a "data"
 * array parsed into LoyaltyVideo items, which is null if absent.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LoyaltyProgramVideo {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("data")
    @Expose
    private List<LoyaltyVideo> data;

    public boolean getError() {
        return error;
    }

    public List<LoyaltyVideo> getData() {
        return data;
    }
}
