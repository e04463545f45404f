package com.evvotia.services.appdataserver.ProductSearch;

/**
 * The search price has the same shape as the multiple-search one (formattedValue, value).
 */
public class PriceData extends com.evvotia.services.appdataserver.products.MultipleSearch.Model.PriceData {

}
