/*
 * Holds the paging counters for a product listing, all as Strings. Gson keeps JSON numbers as
 * text, so callers must parse them before any arithmetic.
 */
package com.evvotia.services.appdataserver.products.PLP.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pagination implements Serializable {

    /**
     * String comparison puts "10" before "9", so parse these values, for example with
     * Integer.parseInt, before comparing pages or checking whether currentPage has reached
     * totalPages.
     */
    @SerializedName("currentPage")
    @Expose
    private String currentPage;

    @SerializedName("totalPages")
    @Expose
    private String totalPages;

    @SerializedName("totalResults")
    @Expose
    private String totalResults;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }
}
