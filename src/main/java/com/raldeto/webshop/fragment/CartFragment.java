package com.raldeto.webshop.fragment;

import android.app.Fragment;

/**
 * The cart screen as a fragment. The cart itself is shown by ShoppingCartActivity (which inflates
 * fragment_cart); this class is named only as a log tag (FilterPushFragment).
 */
public class CartFragment extends Fragment {
}
