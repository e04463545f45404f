/*
 * Holds a search reply mapped by Gson: the exact-match flag, the found count and the list of
 * product hits, with ranges and facets kept as untyped objects.
 */
package com.evvotia.services.appdataserver.recommended;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecomendedSifuResponseModel {

    @SerializedName("exactMatch")
    @Expose
    public Boolean exactMatch;
    @SerializedName("found")
    @Expose
    public Integer found;
    @SerializedName("hits")
    @Expose
    public List<RecommendedSifuModel> hits = null;
    @SerializedName("ranges")
    @Expose
    public Object ranges;
    @SerializedName("facets")
    @Expose
    public Object facets;
}
