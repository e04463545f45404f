/*
 * Callback pair a host implements to receive back and next button presses.
 */
package com.raldeto.webshop.interfaces;

public interface BottomClick {
    void backButtonClicked();

    void nextButtonClicked();
}
