package com.raldeto.webshop.utils;

import java.util.regex.Pattern;

/**
 * Card brand of a card number, as the payment codes of the app name them.
 */
public class RegexUtils {

    private static final String UNKNOWN_CARD = "UNKNOWN_CARD";
    private static final String VISA = "visa";
    private static final String MASTER = "master";
    private static final String MAESTRO = "maestro";

    private static final Pattern VISA_PATTERN = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
    private static final Pattern MASTER_PATTERN = Pattern.compile("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$");
    private static final Pattern MAESTRO_PATTERN = Pattern.compile("^(?:5[06789]|6)[0-9]{10,17}$");

    /**
     * Returns "visa", "master" or "maestro", or UNKNOWN_CARD when the digits match none of them.
     */
    public static String getCardType(String cardNumber) {
        if (VISA_PATTERN.matcher(cardNumber).matches()) {
            return VISA;
        } else if (MASTER_PATTERN.matcher(cardNumber).matches()) {
            return MASTER;
        } else if (MAESTRO_PATTERN.matcher(cardNumber).matches()) {
            return MAESTRO;
        }
        return UNKNOWN_CARD;
    }
}
