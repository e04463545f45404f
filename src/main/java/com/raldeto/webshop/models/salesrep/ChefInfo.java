/*
 * Holds three strings for one chef, set and read through plain accessors with no checks, so any
 * field stays null until its setter runs.
 */
package com.raldeto.webshop.models.salesrep;

/**
 * A class for saving Chef Information
 */

public class ChefInfo {

    private String chefname;

    private String country_code;

    private String chefimage;

    public String getChefname() {
        return chefname;
    }

    public void setChefname(String chefname) {
        this.chefname = chefname;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getChefimage() {
        return chefimage;
    }

    public void setChefimage(String chefimage) {
        this.chefimage = chefimage;
    }

    @Override
    public String toString() {
        // Unset fields print as "null", e.g. with only chefname set to X the result is "ClassPojo
        // [chefname = X, country_code = null, chefimage = null]".
        return "ClassPojo [chefname = " + chefname + ", country_code = " + country_code + ", chefimage = " + chefimage + "]";
    }
}
