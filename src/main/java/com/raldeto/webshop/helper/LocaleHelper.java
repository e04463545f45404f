package com.raldeto.webshop.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.Locale;

/**
 * Applies the stored app language to a context before it loads resources.
 */
public class LocaleHelper {

    /**
     * Returns a context whose configuration uses the stored language, or defaultLanguage when none
     * is stored yet. The process default locale is set to it too.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String language = PreferenceUtil.getLanguagesPref(context);
        if (TextUtils.isEmpty(language)) {
            language = defaultLanguage;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
