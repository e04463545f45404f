package com.raldeto.webshop.interfaces;

/**
 * DrawerHandler Interface is used to lock and unlock the drawer.
 */

public interface DrawerHandler {

    /**
     * Stops the drawer from being opened.
     */
    void lockDrawer();

    void unlockDrawer();
}
