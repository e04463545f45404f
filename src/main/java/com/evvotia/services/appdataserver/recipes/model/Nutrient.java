/*
 * A type with no fields, constructors or methods of its own.
 */
package com.evvotia.services.appdataserver.recipes.model;

public class Nutrient {

}
