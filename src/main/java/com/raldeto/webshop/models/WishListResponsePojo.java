package com.raldeto.webshop.models;

/**
 * One favourites list (Sifu ecom/favorites/lists). Callers only pass the list on.
 */
public class WishListResponsePojo {

}
