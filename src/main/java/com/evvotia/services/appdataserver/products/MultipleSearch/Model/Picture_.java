/*
 * Declares a plain class with no fields or methods of its own.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

public class Picture_ {

}
