package com.evvotia.services.appdataserver.PDP.model;

/**
 * The PDP price has the same shape as the PLP one (formattedValue, value).
 */
public class PriceData extends com.evvotia.services.appdataserver.products.PLP.model.PriceData {

}
