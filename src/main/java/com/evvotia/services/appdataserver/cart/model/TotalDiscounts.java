/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.evvotia.services.appdataserver.cart.model;

import java.io.Serializable;

public class TotalDiscounts implements Serializable {

}
