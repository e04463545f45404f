/*
 * Has no fields, so Gson skips every key of JSON read into it.
 */
package com.raldeto.webshop.models.orderhistory.response;

public class BaseOption {
}
