package com.evvotia.services.appdataserver.ProductSearch;

/**
 * The search stock has the same shape as the multiple-search one (stockLevelStatus).
 */
public class Stock_ extends com.evvotia.services.appdataserver.products.MultipleSearch.Model.Stock_ {

}
