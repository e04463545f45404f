/*
 * Gson target for a recipe search result: an exact-match flag, a hit count, the hit list read from
 * the JSON key "hits", and facets and ranges left untyped.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvotia.services.appdataserver.recipes.model.RecipeDetails;

import java.util.List;

public class RecipeSearchResults {

    @SerializedName("exactMatch")
    @Expose
    public Boolean exactMatch;
    @SerializedName("found")
    @Expose
    public Integer found;
    /**
     * Declared as Object, so Gson fills it with whatever generic maps, lists or values match the
     * JSON.
     */
    @SerializedName("facets")
    @Expose
    public Object facets;
    @SerializedName("hits")
    @Expose
    public List<RecipeDetails> recipeDetails = null;
    @SerializedName("ranges")
    @Expose
    public Object ranges;

}
