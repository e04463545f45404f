/*
 * Selected product option as defined in the order-history response package, plus packaging and
 * thumbnail URL. Gson fills the inherited fields as well as these two.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Selected extends com.raldeto.webshop.models.orderhistory.response.Selected {

    @SerializedName("packaging")
    @Expose
    private String packaging;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    public String getPackaging() {
        return packaging;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
