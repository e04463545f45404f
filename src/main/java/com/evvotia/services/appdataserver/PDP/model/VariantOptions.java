package com.evvotia.services.appdataserver.PDP.model;

/**
 * A variant in the PDP response has the same shape as the scan response Options.
 */
public class VariantOptions extends Options {

}
