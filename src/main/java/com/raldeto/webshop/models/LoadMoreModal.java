/*
 * Holds a single flag, false until setLoadMore is called.
 */
package com.raldeto.webshop.models;

public class LoadMoreModal {
    private boolean loadMore;

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
