/*
 * Plain holder of one reply: an error flag, a list of Data entries and one ChefInfo, each read and
 * written through its own accessor with no checks.
 */
package com.raldeto.webshop.models.salesrep;

import java.util.List;

/**
 * Sales representatives of a trade partner, with the chef information.
 */

public class SalesRepresentative {

    /**
     * Boxed, so it is null until set, and unboxing it in a condition then throws.
     */
    private Boolean error;

    private List<Data> data;

    private ChefInfo chefInfo;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public ChefInfo getChefInfo() {
        return chefInfo;
    }

    public void setChefInfo(ChefInfo chefInfo) {
        this.chefInfo = chefInfo;
    }
}
