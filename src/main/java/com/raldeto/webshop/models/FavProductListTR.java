package com.raldeto.webshop.models;

/**
 * Reply of the TR favourite-product list call; callers read no fields.
 */
public class FavProductListTR {
}
