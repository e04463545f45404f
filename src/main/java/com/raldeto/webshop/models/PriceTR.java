package com.raldeto.webshop.models;

/**
 * Price object of ProductTR. Callers do not read it.
 */
public class PriceTR {

}
