package com.raldeto.webshop.app.commerce.data.error;

import java.io.Serializable;

/**
 * Error result of a ResponseReceiver; no members are read.
 */
public class ErrorList implements Serializable {
}
