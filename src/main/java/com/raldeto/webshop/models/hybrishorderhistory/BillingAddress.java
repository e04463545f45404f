package com.raldeto.webshop.models.hybrishorderhistory;

/**
 * Billing address of an order; callers read no fields.
 */
public class BillingAddress {
}
