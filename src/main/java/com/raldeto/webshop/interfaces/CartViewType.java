/*
 * Cart list items report a view type: reward is 0, normal is 1.
 */
package com.raldeto.webshop.interfaces;

public interface CartViewType {
    int getViewType();
    int PRODUCT_REWARD_TYPE=0;
    int PRODUCT_NORMAL_TYPE= PRODUCT_REWARD_TYPE+1;
}
