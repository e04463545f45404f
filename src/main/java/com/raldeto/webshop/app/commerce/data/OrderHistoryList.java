package com.raldeto.webshop.app.commerce.data;

import java.io.Serializable;

/**
 * Result type of the order-history ResponseReceiver; no members are read.
 */
public class OrderHistoryList implements Serializable {
}
