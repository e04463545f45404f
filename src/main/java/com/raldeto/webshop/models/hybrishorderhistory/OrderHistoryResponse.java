/*
 * One page of order history read from JSON: the list of orders and a pagination block with the
 * current page and the page count.
 */
package com.raldeto.webshop.models.hybrishorderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderHistoryResponse {

    /**
     * Null, not empty, when the orders key is missing.
     */
    @SerializedName("orders")
    @Expose
    private List<Order> orders;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<Order> getOrders() {
        return orders;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Paging of the order list; pages count from 0.
     */
    public static class Pagination {

        /**
         * Both are int, so a reply without pagination numbers reads as page 0 of 0.
         */
        @SerializedName("currentPage")
        @Expose
        private int currentPage;
        @SerializedName("totalPages")
        @Expose
        private int totalPages;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
