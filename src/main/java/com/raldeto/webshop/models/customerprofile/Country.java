package com.raldeto.webshop.models.customerprofile;

/**
 * Country of an address (isocode); the same shape as the order-details Country.
 */
public class Country extends com.raldeto.webshop.models.hybrishorderhistorydetails.Country {
}
