/*
 * Holds the "name" key of one JSON facet object; Gson fills the private field directly, so no
 * setter is needed.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Facets {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
