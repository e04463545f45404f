/*
 * Declares no fields, so Gson serializes an instance as the empty JSON object {}.
 */
package com.evvotia.services.appdataserver.cart.model;

public class EmptyBodyModel {

}
