/*
 * Declares no fields or methods, so Gson writes an instance as an empty JSON object.
 */
package com.raldeto.webshop.models.placeorder;

public class Parameters {

}
