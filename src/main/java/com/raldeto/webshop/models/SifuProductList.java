/*
 * Wraps a single insertion-ordered map from String keys to SifuLoyaltyProduct so the map can
 * travel as one Serializable object. The map stays null until the setter stores a reference.
 */
package com.raldeto.webshop.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Serializable holder for sifu loyalty products, kept as a
 * LinkedHashMap<String, SifuLoyaltyProduct>.
 */
public class SifuProductList implements Serializable {

    private LinkedHashMap<String, SifuLoyaltyProduct> sifuLoyaltyProductHashMap;

    public LinkedHashMap<String, SifuLoyaltyProduct> getSifuLoyaltyProductHashMap() {
        return sifuLoyaltyProductHashMap;
    }

    public void setSifuLoyaltyProductHashMap(LinkedHashMap<String, SifuLoyaltyProduct> sifuLoyaltyProductHashMap) {
        this.sifuLoyaltyProductHashMap = sifuLoyaltyProductHashMap;
    }
}
