/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.evvotia.services.appdataserver.PDP.model;

import java.io.Serializable;

public class Price implements Serializable {

}
