package com.raldeto.webshop.models.hybrishorderhistory;

/**
 * Vendor location of an order; callers read no fields.
 */
public class VendorLocation {
}
