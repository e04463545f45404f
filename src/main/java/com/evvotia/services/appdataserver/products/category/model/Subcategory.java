/*
 * Declares no fields, so Gson fills nothing into a subcategory instance.
 */
package com.evvotia.services.appdataserver.products.category.model;

import java.io.Serializable;

public class Subcategory implements Serializable {

}
