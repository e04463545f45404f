package com.raldeto.webshop.customviews;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces loaded from assets, each loaded once.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Returns null when the asset cannot be loaded.
     */
    public static Typeface get(String fontName, Context context) {
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
