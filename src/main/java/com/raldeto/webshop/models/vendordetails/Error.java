package com.raldeto.webshop.models.vendordetails;

/**
 * A class for converting Vendor error details
 */

public class Error {
}
