/*
 * Serializable but empty; unlike the register Success, it has no code or message.
 */
package com.evvotia.services.appdataserver.scan.model;

import java.io.Serializable;

public class Success implements Serializable {

}
