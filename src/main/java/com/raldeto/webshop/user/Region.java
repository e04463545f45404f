/*
 * A serializable value holding a region's name, its isocode and short isocode, and the ISO code of
 * its country. Each is set and read independently, with no check that they agree.
 */
package com.raldeto.webshop.user;

import java.io.Serializable;

public class Region implements Serializable {
    private String isocode;

    private String countryIso;

    private String name;

    /**
     * Nothing here derives this from isocode or the reverse, so callers that need both must set
     * both.
     */
    private String isocodeShort;

    public void setIsocode(String isocode){
        this.isocode = isocode;
    }
    public String getIsocode(){
        return this.isocode;
    }
    public void setCountryIso(String countryIso){
        this.countryIso = countryIso;
    }
    public String getCountryIso(){
        return this.countryIso;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }

    public void setIsocodeShort(String isocodeShort) {
        this.isocodeShort = isocodeShort;
    }

    public String getIsocodeShort() {
        return isocodeShort;
    }
}
