/*
 * Maps a JSON reply with data and error keys; being boxed Booleans, either stays null when its key
 * is missing.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipeFavouriteResponseModel {
    @SerializedName("data")
    @Expose
    public Boolean data;
    @SerializedName("error")
    @Expose
    public Boolean error;
}
