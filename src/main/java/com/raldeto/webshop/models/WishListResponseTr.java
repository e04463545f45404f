/*
 * Wraps a Wishlist array: the setter keeps the passed array and the getter returns it without
 * copying, so changes to its elements show through both.
 */
package com.raldeto.webshop.models;

public class WishListResponseTr {

    private Wishlist[] wishlist;

    public Wishlist[] getWishlist ()
    {
        return wishlist;
    }

    public void setWishlist (Wishlist[] wishlist)
    {
        this.wishlist = wishlist;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [wishlist = "+wishlist+"]";
    }
}
