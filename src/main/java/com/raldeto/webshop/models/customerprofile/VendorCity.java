package com.raldeto.webshop.models.customerprofile;

/**
 * Vendor city of the customer profile; callers read no fields.
 */
public class VendorCity {
}
