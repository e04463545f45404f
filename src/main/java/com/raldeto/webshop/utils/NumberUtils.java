package com.raldeto.webshop.utils;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Price formatting for the stored language and country.
 */
public class NumberUtils {

    /**
     * Currency format of the locale made of the stored language and country code, as the other
     * price texts of the app use.
     */
    public static NumberFormat getNumberFormat(Context context) {
        return NumberFormat.getCurrencyInstance(new Locale(PreferenceUtil.getLanguagesPref(context),
                PreferenceUtil.getCountryCode(context).toUpperCase()));
    }
}
