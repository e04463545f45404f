/*
 * An empty type with no fields, constructors or methods.
 */
package com.evvotia.services.appdataserver.requests.passwordreset;

public class ResetPasswordRequestPojo {

}
