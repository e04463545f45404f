/*
 * Adds nothing to the ProductSearch Stock it extends, so it has that class's shape.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

public class Stock extends com.evvotia.services.appdataserver.ProductSearch.Stock {

}
