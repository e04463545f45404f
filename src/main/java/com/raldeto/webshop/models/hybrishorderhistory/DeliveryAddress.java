package com.raldeto.webshop.models.hybrishorderhistory;

/**
 * Delivery address of an order; callers read no fields.
 */
public class DeliveryAddress {
}
