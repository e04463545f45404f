package com.raldeto.webshop.app.commerce.data;

import java.io.Serializable;

/**
 * An address of the order flow; no members are read.
 */
public class Address implements Serializable {
}
