/*
 * Holds four private order options with no accessors, so only reflective code can read or set
 * them.
 */
package com.raldeto.webshop.models;

public class PlaceOrderOptionsModel {

    private boolean favoritesEnabled;
    private boolean multipleListsEnabled;
    private boolean previouslyOrderedProductsListEnabled;
    private String previouslyOrderedProductsListName;
}
