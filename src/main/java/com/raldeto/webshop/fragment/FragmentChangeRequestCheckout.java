/*
 * Host callbacks for placing an order, switching fragments with an optional back-stack entry, and
 * opening the shopping cart.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;

public interface FragmentChangeRequestCheckout {
    public void doPlaceOrder();

    void switchFragment(Fragment fragment, String tag, boolean addToBackStack);
    public void openShoppingCart();
}
