package com.raldeto.webshop.models;

/**
 * Body of the Sifu favourite removal (DELETE ecom/favorites). It carries the same four values as
 * the add request, so it is that class under the name the remove call uses.
 */
public class UnFavouriteRequestModel extends FavoriteProductRequestModel {
}
