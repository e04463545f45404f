package com.raldeto.webshop.models;

/**
 * One element of WishListResponseTr.wishlist. Callers do not read it.
 */
public class Wishlist {

}
