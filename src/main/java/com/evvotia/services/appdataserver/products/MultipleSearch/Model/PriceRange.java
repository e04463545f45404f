/*
 * Adds nothing to the ProductSearch PriceRange it extends, so it has that class's shape.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

public class PriceRange extends com.evvotia.services.appdataserver.ProductSearch.PriceRange {

}
