package com.raldeto.webshop.models.customerprofile;

/**
 * Error part of the customer profile reply; callers read no fields.
 */
public class Error {
}
