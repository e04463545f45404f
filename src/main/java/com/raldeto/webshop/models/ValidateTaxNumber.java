package com.raldeto.webshop.models;

/**
 * Body of the tax-number validation call. No caller builds one in this tree.
 */
public class ValidateTaxNumber {

}
