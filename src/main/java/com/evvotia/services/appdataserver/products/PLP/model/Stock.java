/*
 * Reuses the PDP stock model unchanged under the product-list package.
 */
package com.evvotia.services.appdataserver.products.PLP.model;

public class Stock extends com.evvotia.services.appdataserver.PDP.model.Stock {

}
