/*
 * Declares an empty public class with no fields, methods or superclass.
 */
package com.raldeto.webshop.app.commerce.fragment;

public class CatalogContentFragment  {





}
