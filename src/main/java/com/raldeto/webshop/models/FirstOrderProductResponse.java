package com.raldeto.webshop.models;

/**
 * Reply of get-incentive-product sent with a country_code header: the same reply as FirstOrderIncentiveAdmin.
 */
public class FirstOrderProductResponse extends FirstOrderIncentiveAdmin {
}
