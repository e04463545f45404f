package com.raldeto.webshop.models.customerprofile;

/**
 * Success part of the customer profile reply; callers read no fields.
 */
public class Success {
}
