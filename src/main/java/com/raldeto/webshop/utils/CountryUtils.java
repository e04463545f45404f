/*
 * Country helpers built on stored preferences and a country list. getSortedCountryList renames
 * known countries to localised strings and sorts them. setCountry matches the device locale
 * against such a list and, on a match, stores the country, language, flag and a site id derived
 * from the country code. The isDACHCountry-style checks read the stored site code and compare it
 * with fixed values.
 */
package com.raldeto.webshop.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.raldeto.webshop.R;
import com.raldeto.webshop.models.CountrysList;
import com.raldeto.webshop.models.GetAllCountrieLanguage;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryUtils {
    /**
     * translate the name of each known country into the current language
     * and return the list sorted by country name.
     *
     * @param mContext
     * @param languageData
     * @return
     */
    public static List<CountrysList> getSortedCountryList(Context mContext, GetAllCountrieLanguage languageData) {
        // The list holds the same objects as languageData, so the renaming below also changes the
        // names in the source data.
        List<CountrysList> sortedCountryList = new ArrayList<>();
        for (int index = 0; index < languageData.getData().getCountryList().size(); ++index) {
            CountrysList country = languageData.getData().getCountryList().get(index);
            sortedCountryList.add(country);

            // Matches the English name exactly and case-sensitively. Any other name is left
            // unchanged and still sorted. A null name would throw, because a String switch calls
            // hashCode.
            switch (country.getCountryName()) {
                case "Austria":
                    country.setCountryName(mContext.getString(R.string.country_austria));
                    break;
                case "Germany":
                    country.setCountryName(mContext.getString(R.string.country_germany));
                    break;
                case "France":
                    country.setCountryName(mContext.getString(R.string.country_france));
                    break;
                case "Spain":
                    country.setCountryName(mContext.getString(R.string.country_spain));
                    break;
                case "Turkey":
                    country.setCountryName(mContext.getString(R.string.country_turkey));
                    break;
                case "Switzerland":
                    country.setCountryName(mContext.getString(R.string.country_switzerland));
                    break;
                case "Netherland":
                    country.setCountryName(mContext.getString(R.string.country_netherland));
                    break;
                case "Portugal":
                    country.setCountryName(mContext.getString(R.string.country_portugal));
                    break;
                case "South Africa":
                    country.setCountryName(mContext.getString(R.string.country_south_africa));
                    break;

            }
        }

        // Sorting happens after translation, so the order follows the localised names. A Collator
        // for the default locale compares them, so accented letters sort in their place.
        final Collator collator = Collator.getInstance();
        Collections.sort(sortedCountryList, new Comparator<CountrysList>() {
            @Override
            public int compare(CountrysList o1, CountrysList o2) {
                return collator.compare(o1.getCountryName(), o2.getCountryName());
            }
        });
        return sortedCountryList;
    }

    /**
     * True for the Austrian, German and Swiss site codes; the comparison is exact and
     * case-sensitive.
     */
    public static boolean isDACHCountry(Context mContext) {
        String siteCode = PreferenceUtil.getSiteCode(mContext);
        //matches for dach countries
        return (siteCode.equals("ufs-at") ||
                siteCode.equals("ufs-de") ||
                siteCode.equals("ufs-ch"));
    }

    /**
     * A subset of isDACHCountry that leaves out Switzerland.
     */
    public static boolean isATDECountry(Context mContext) {
        String siteCode = PreferenceUtil.getSiteCode(mContext);
        //matches for Austria and Germany
        return (siteCode.equals("ufs-at") ||
                siteCode.equals("ufs-de"));
    }

    /**
     * The Netherlands and Portugal codes must match case exactly, while the France, Spain and
     * South Africa codes match in any case. For example, UFS-FR passes but UFS-NL does not.
     */
    public static boolean isNonDachCountry(Context mContext) {
        String siteCode = PreferenceUtil.getSiteCode(mContext);
        //matches for Netherlands, Portugal, France, Spain and South Africa
        return (siteCode.equals("ufs-nl") ||
                siteCode.equals("ufs-pt") ||
                siteCode.equalsIgnoreCase("ufs-fr")||
                siteCode.equalsIgnoreCase("ufs-es")||
                siteCode.equalsIgnoreCase("ufs-za"));
    }

    /**
     * Only the exact lowercase Turkey site code returns true.
     */
    public static boolean isTurkey(Context mContext) {
        String siteCode = PreferenceUtil.getSiteCode(mContext);
        if (siteCode.equals("ufs-tr"))
            return true;
        else
            return false;
    }

    /**
     * match the device locale against the country list and store the country,
     * the language and the site id of the matching country
     * @param context
     * @param orderedCountryList
     */
    public static void setCountry(Context context, List<CountrysList> orderedCountryList) {
        // Reads the system-wide configuration rather than the app's, so an in-app language
        // override does not change the match. Index 0 is the user's top-ranked locale.
        LocaleListCompat localeList = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        //get language of current locale in language and country code(example=en_GB,de_DE)
        String defaultLocale = localeList.get(0).toString();
        // Example: en_GB splits into language en and country GB. A bare en gives an empty country
        // code, which matches no non-empty country code below.
        String[] language_Country = defaultLocale.split("_");
        //language
        String language = language_Country[0];
        //country code
        String countryCode = language_Country.length > 1 ? language_Country[1] : "";
        String rcCode = "";
        String ShortCode = "";

        // Nothing happens unless a language preference is already stored. A country matches only
        // when that stored preference equals the device language and the country code matches,
        // ignoring case.
        if (!TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(context))) {
            for (int i = 0; i < orderedCountryList.size(); i++) {
                CountrysList country = orderedCountryList.get(i);
                rcCode = country.getCountryCode();
                ShortCode = country.getCountryName();
                if (PreferenceUtil.getLanguagesPref(context).equals(language) && countryCode.equalsIgnoreCase(rcCode)) {
                    PreferenceUtil.setCountryCode(context, rcCode);
                    PreferenceUtil.setCountryPref(context, ShortCode);
                    // The device language is stored both as the language and as the language
                    // preference; the country's own default language is stored separately.
                    PreferenceUtil.setLanguage(language_Country[0], context);
                    PreferenceUtil.setLanguagesPref(context, language_Country[0]);
                    PreferenceUtil.setDefaultLanguage(context, country.getDefaultLanguageCode());
                    PreferenceUtil.setCountryFlag(context, country.getCountryFlag());
                    PreferenceUtil.setLanguageChanged(context, true);

                    // Country codes may arrive in upper or lower case; a code not listed here
                    // leaves the site id as it was.
                    switch (rcCode) {
                        case "AT":
                        case "at":
                            PreferenceUtil.setSiteId(context, "ufs-at");
                            break;
                        case "DE":
                        case "de":
                            PreferenceUtil.setSiteId(context, "ufs-de");
                            break;
                        case "TR":
                        case "tr":
                            PreferenceUtil.setSiteId(context, "ufs-tr");
                            break;
                        case "CH":
                        case "ch":
                            PreferenceUtil.setSiteId(context, "ufs-ch");
                            break;
                        case "NL":
                        case "nl":
                            PreferenceUtil.setSiteId(context, "ufs-nl");
                            break;
                        case "PT":
                        case "pt":
                            PreferenceUtil.setSiteId(context, "ufs-pt");
                            break;
                        case "FR":
                        case "fr":
                            PreferenceUtil.setSiteId(context, "ufs-fr");
                            break;
                        case "ES":
                        case "es":
                            PreferenceUtil.setSiteId(context, "ufs-es");
                            break;
                        case "ZA":
                        case "za":
                            PreferenceUtil.setSiteId(context, "ufs-za");
                            break;
                    }
                    // Stops at the first matching country, so later entries with the same code are
                    // not considered.
                    return;
                }
            }
        }
    }
}
