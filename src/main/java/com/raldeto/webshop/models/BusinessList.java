package com.raldeto.webshop.models;

/**
 * One business type of a business list; the same shape as BusinessType.
 */
public class BusinessList extends BusinessType {
}
