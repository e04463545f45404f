package com.evvotia.services.appdataserver;

/**
 * A server reply that carries a result code (1200 = success, 1202 = invalid token).
 */
public abstract class RetroResponse {

    public abstract int getCode();
}
