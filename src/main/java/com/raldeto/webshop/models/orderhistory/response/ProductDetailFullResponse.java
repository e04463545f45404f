package com.raldeto.webshop.models.orderhistory.response;

/**
 * Product of a re-order entry; the same shape as Product of this package.
 */
public class ProductDetailFullResponse extends Product {
}
