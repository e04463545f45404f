/*
 * Callbacks that cart code uses to hide progress and hand cart data to a screen.
 */
package com.evvotia.services.appdataserver.util;

public interface CartInterface {

    void getCartDetailAfterDeliveryMode(com.raldeto.webshop.models.GetCartSifuResponse getCartSifuResponse);

    void getCartResponse();

    void hideProgressBar();
}
