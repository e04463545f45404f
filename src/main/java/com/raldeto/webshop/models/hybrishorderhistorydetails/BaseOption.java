/*
 * Wraps the selected option of a product; getSelected returns null when that key is absent.
 */
package com.raldeto.webshop.models.hybrishorderhistorydetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseOption {

    @SerializedName("selected")
    @Expose
    private Selected selected;

    public Selected getSelected() {
        return selected;
    }
}
