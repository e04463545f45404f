/*
 * Declares a plain class with no fields or methods of its own.
 */
package com.evvotia.services.appdataserver.dto.domain;

public class UpdatedDTOResponse {

}
