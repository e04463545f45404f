package com.raldeto.webshop.models.customerprofile;

/**
 * Language of the customer profile; callers read no fields.
 */
public class Language {
}
