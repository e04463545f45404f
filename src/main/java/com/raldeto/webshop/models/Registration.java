/*
 * One registration promotion row: the title, button label and image URL come from snake_case keys,
 * and the loyalty points are kept as text. Every getter returns the raw value, or null when the
 * server left the key out.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration promotion row of FirstOrderRegistrationData. loyaltyPoints is a whole number as text.
 */
public class Registration {

    /**
     * Parse before use: Integer.parseInt("50") gives 50, while null or non-numeric text throws
     * NumberFormatException.
     */
    @SerializedName("loyalty_points")
    @Expose
    private String loyaltyPoints;
    @SerializedName("promo_title")
    @Expose
    private String promoTitle;
    @SerializedName("button_title")
    @Expose
    private String buttonTitle;
    @SerializedName("promo_image")
    @Expose
    private String promoImage;

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getPromoImage() {
        return promoImage;
    }
}
