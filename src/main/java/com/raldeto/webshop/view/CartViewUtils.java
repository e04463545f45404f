package com.raldeto.webshop.view;

import android.view.View;
import android.widget.TextView;

import com.raldeto.webshop.helper.SessionHelper;

/**
 * The cart badge of the toolbars.
 */
public class CartViewUtils {

    /**
     * Shows the stored cart unit count; the badge is hidden while the cart is empty.
     */
    public static void updateCartCount(TextView cartCountView) {
        if (cartCountView == null) {
            return;
        }
        int count = SessionHelper.getCartTotalUnitCount();
        if (count > 0) {
            cartCountView.setText(String.valueOf(count));
            cartCountView.setVisibility(View.VISIBLE);
        } else {
            cartCountView.setVisibility(View.INVISIBLE);
        }
    }
}
