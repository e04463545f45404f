/*
 * Mutable holder for one selectable country entry: its name, an integer tag, and a checked flag
 * that starts false.
 */
package com.raldeto.webshop.models;

public class CountryList {
    /**
     * Defaults to false, so a new entry stays unselected until setChekced(true) is called.
     */
    private boolean isChekced = false;

    public boolean isChekced() {
        return isChekced;
    }

    public void setChekced(boolean chekced) {
        isChekced = chekced;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    private String countryName;
    private int tag;
}
