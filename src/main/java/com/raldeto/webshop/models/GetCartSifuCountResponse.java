/*
 * Holds the total cart item count in a public int, which reads 0 when it is never set or the key
 * is absent.
 */
package com.raldeto.webshop.models;

public class GetCartSifuCountResponse {

    public int totalItemCount;

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }
}
