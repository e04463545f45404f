/*
 * Declares an empty class that has no fields or methods.
 */
package com.evvotia.services.appdataserver.ProductSearch;

public class PriceRange {

}
