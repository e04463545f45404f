package com.raldeto.webshop.models.vendordetails;

/**
 * A class for converting Vendor header json
 */

public class Header {
}
