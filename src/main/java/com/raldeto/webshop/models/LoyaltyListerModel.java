/*
 * Maps a JSON listing response into a found total, a list of Hits and a KeyWords object. hits and
 * keywords are public and also reachable through accessors.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoyaltyListerModel {

    @SerializedName("found")
    @Expose
    private Integer found;
    @SerializedName("hits")
    @Expose
    public ArrayList<Hits> hits;
    @SerializedName("keywords")
    @Expose
    public KeyWords keywords;

    public Integer getFound() {
        return found;
    }

    public void setFound(Integer found) {
        this.found = found;
    }

    public ArrayList<Hits> getHits() {
        return hits;
    }

    public void setHits(ArrayList<Hits> hits) {
        this.hits = hits;
    }

    public KeyWords getKeywords() {
        return keywords;
    }

    public void setKeywords(KeyWords keywords) {
        this.keywords = keywords;
    }

    /**
     * found is left out, so the string shows only hits and keywords, each through its own
     * toString.
     */
    @Override
    public String toString() {
        return "LoyaltyListerModel{" +
                "hits=" + hits +
                ", keywords=" + keywords +
                '}';
    }
}
