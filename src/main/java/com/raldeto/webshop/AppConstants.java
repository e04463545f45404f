package com.raldeto.webshop;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants and small pieces of state shared by the screens.
 */
public class AppConstants {

    /**
     * Scheme and host of the Hybris server, without a trailing slash: callers append
     * "/ufscommercewebservices/..." and "/authorizationserver/...".
     */
    public static final String HYBRIS_BASE_URL = "https://hybris.webshop.example";

    /**
     * Index of the Google Analytics custom dimension that carries the user id.
     */
    public static final int USER_ID = 1;

    /**
     * Bundle key that marks a recipe opened from the recommended list.
     */
    public static final String RECOMMENDED_RECIPE = "recommended_recipe";

    /**
     * Set when a guest changes the country from the tutorial screens.
     */
    public static boolean guest_country_changed = false;

    /**
     * Trade partner picked last in SelectTradePartner.
     */
    public static int SelectedTradePartnerId;
    public static String SelectedTradePartneName;

    public enum UserGroup {
        dtbogroup, dttgroup
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PromotionType.REGISTRATION_TYPE, PromotionType.FIRST_ORDER_TYPE})
    public @interface PromotionType {
        String REGISTRATION_TYPE = "registration_type";
        String FIRST_ORDER_TYPE = "first_order_type";
    }
}
