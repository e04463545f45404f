package com.raldeto.webshop;

/**
 * Build settings of the app (what the build would generate).
 */
public final class BuildConfig {
    /**
     * Turns on LogUtil output and the OkHttp body logging of the Hybris and Sifu clients.
     */
    public static final boolean LOG_ENABLED = true;
    /**
     * Index of the Google Analytics custom dimension that carries the user id.
     */
    public static final int USER_ID = 1;
}
