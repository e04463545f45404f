package com.raldeto.webshop.models.customerprofile;

/**
 * Region of an address (isocode); the same shape as the user Region.
 */
public class Region extends com.raldeto.webshop.user.Region {
}
