package com.raldeto.webshop.app.commerce.utils;

import java.util.UUID;

/**
 * Ids that tell one screen's requests apart from another's.
 */
public class RequestUtils {

    public static String generateUniqueRequestId() {
        return UUID.randomUUID().toString();
    }
}
