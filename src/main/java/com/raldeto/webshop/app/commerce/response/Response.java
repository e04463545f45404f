package com.raldeto.webshop.app.commerce.response;

/**
 * A result handed to a ResponseReceiver; no members are read.
 */
public class Response<T> {
}
