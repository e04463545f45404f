package com.raldeto.webshop.promotionsPoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The listImage object of a promotion page: image link (href) and content path.
 */
public class ListImage_ {

    @SerializedName("href")
    @Expose
    private String href;
    @SerializedName("path")
    @Expose
    private String path;

    public String getHref() {
        return href;
    }

    public String getPath() {
        return path;
    }
}
