/*
 * Stores the app's session, profile, trade partner, checkout, filter and locale state in Android
 * SharedPreferences through static setter and getter pairs that share string key constants. Data
 * lands in four preference files: APP_PREF holds most per-user keys and is emptied by
 * clearLogOutSharedPreferences, while APP_PREF_FOR_FIREBASE, APP_INSTALLED_PREF and the
 * SIFU_TP_PREF file keep country, site, language, token, tutorial, install and default trade
 * partner values across logout. Objects and lists are turned into JSON with Gson; some getters
 * parse them back, others hand the raw JSON to the caller. A few methods derive values: setSiteId
 * maps a site id to a base site code, getCatalogVersionId maps it to a catalog id, setLanguage
 * adjusts the locale per country, isFeatureEnabled scans a stored feature list and getUserCity
 * picks a town from the stored profile. Writes use apply(), which updates the in-memory
 * preferences at once and writes to disk in the background.
 */
package com.raldeto.webshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.PromoCodes.PromoValidationResponse;
import com.evvotia.services.appdataserver.register.model.Vendor;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartners;
import com.raldeto.webshop.models.BannerModel;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.CheckoutPaymentModel;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.models.LoyaltyCode;
import com.raldeto.webshop.models.SampleOrderProduct;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.VendorAddress;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("all")
public class PreferenceUtil {

    /**
     * Log tag for the LogUtil calls that pass TAG; several methods log under their own literal
     * tags instead, such as the language, country, trade partner and sales rep debug lines.
     */
    private static final String TAG = PreferenceUtil.class.getSimpleName();
    /**
     * Name of the main preference file; nearly all per-user keys live here, and
     * clearLogOutSharedPreferences empties this whole file on logout.
     */
    private static final String APP_PREF = "app_preference";
    /**
     * Name of a second preference file that holds country code, locale, site id, base site,
     * default language, language code, flag, location, country listing, tutorial flag and Firebase
     * token; the logout clear does not touch it, so these survive a sign-out.
     */
    private static final String APP_PREF_FOR_FIREBASE = "app_preference_firebase";
    /**
     * Separate file that only holds APP_INSTALL_NOTIFICATION, so that flag also outlives the
     * logout clear of APP_PREF.
     */
    private static final String APP_INSTALLED_PREF = "app_installed_preference";
    private static final String APP_INSTALL_NOTIFICATION = "app_install";
    /**
     * Has the same text as USERID_PREF, so setUserId, setUserIdPref, getUserId and getUserIdPref
     * all address one single entry in APP_PREF.
     */
    private static final String USER_ID_PREF = "user_id_preference";
    private static final String USER_FIRST_NAME_PREF = "user_first_name_preference";
    private static final String USER_LAST_NAME_PREF = "user_last_name_preference";
    private static final String EMAIL_PREF = "email_preference";
    private static final String CHEF_REP_IMAGE_PREF = "chef_image_pref";
    private static final String Chef_REP_NAME_PREF = "chef_name_preference";
    private final static String SALES_REP_IMAGE_PREF = "sales_rep_image_preference";
    private final static String SALES_REP_ID_PREF = "sales_rep_id_preference";
    private final static String SALES_REP_NAME_PREF = "sales_rep_name_preference";
    private final static String SEGMENT_ID_PREF = "segment_id_preference";
    private final static String SALES_REP_NUMBER_PREF = "sales_rep_number_preference";
    private final static String PIN_CODE_PREF = "pin_code_preference";
    private static final String AUTH_TOKEN_PREF = "auth_token_preference";
    private static final String FIREBASE_TOKEN_PREF = "firebase_token_preference";
    private static final String HYBRIS_TOKEN_PREF = "hybris_token_preference";
    private static final String USER_PROFILE_IMAGE_PATH = "profile_image_path";
    private static final String AUTH_ENCRYPTED = "auth_encrypted_string";
    /**
     * Used as a key in two different files with two types: an int in APP_PREF through
     * saveLanguagePref and a String in APP_PREF_FOR_FIREBASE through setLanguagesPref; because the
     * files are separate the two values never collide.
     */
    private static final String LANGUAGE_PREF = "langauge_preference";
    /**
     * Key for the boolean language-changed flag; isLanguageChanged reads it with a default of
     * true, not false.
     */
    private static final String LANGUAGE_CHANGED_PREF = "locale_preference";
    private static final String HYBRIS_USER_PROFILE = "hybris_user_profile";
    private static final String USER_GROUP = "user_group";
    private final static String USER_ACCOUNT_DETAILS_PREF = "user_account_details_pref";
    private final static String HYBRIS_USER_ACCOUNT_DETAILS_PREF = "hybris_user_account_details_pref";
    private final static String LOYALTY_POINTS_PREF = "loyalty_points_pref";
    private final static String PROMOTION_MODEL = "promotion_model";
    private final static String PROMOTION_APPLIED = "promotion_applied";
    private final static String REGISTRATION_LOYALTY_FROM_SIFU = "registration_loyalty_from_sifu";
    private final static String LOYALTY_COUNTRY_POINTS_PREF = "loyalty__country_points_pref";
    private final static String CHECKOUT_PAYMENT_MODEL = "checkout_payment_model";
    private final static String USER_PROFILE_LOYALTY_TRADE_PARTNER = "profile_loyalty_trade_preference";
    /**
     * This key holds the boolean flag written by setCountryChanged and read by isCountryChanged,
     * not a country value.
     */
    private static final String COUNTRY_PREF = "country_preference";
    private static final String MINIMUM_CART_VALUE_TR = "minimum_cart_value_tr";
    private static final String IS_MOQ_REQUIRED = "is_moq_required";

    private final static String MINIMUM_CART_VALUE = "minimum_cart_value";
    private final static String IS_BUSINESS_NAME_POPUP_SHOWED = "is_business_name_popup_showed";
    private final static String IS_DIRECT_OPERATOR_POPUP_SHOWED = "is_direct_operator_popup_showed";
    private final static String CHECKOUT_MY_DETAILS_MODEL = "checkout_my_details_model";
    private final static String CHECKOUT_ADDRESS_MODEL = "checkout_address_model";
    /**
     * Written as an int by setLocationPref and as a String by setCountryPref in the same file, so
     * its stored type depends on which setter ran last; getCountryPref reads it in a way that
     * tolerates both.
     */
    private final static String LOCATION_PREF = "location_preference";
    private static final String FLAG_PREF = "country_flag";
    private static final String COUNTRY_LISTING = "country_listing_preference";
    /**
     * Same text as USER_ID_PREF; getUserId reads through this constant and so sees the value
     * written by setUserId and setUserIdPref.
     */
    private static final String USERID_PREF = "user_id_preference";
    private static final String SALES_REPO = "post_login_token_preference";
    private static String IS_USER_LOGGED_IN = "is_user_logged_in";
    private static final String USER_TRADE_PARTNER_PREF = "user_trade_partner_pref";
    private static final String TRADE_PARTNER_PREF = "trade_partner_pref";
    private static final String CART_PREF = "cart_pref";
    private static final String ENABLED_FEATURES_LIST = "enabled_fature_list";
    private final static String BUSSINESS_NAME = "business_name";

    private final static String TRADE_PARTNER_ACCOUNT_ID = "tradeparnter_account_id";
    private final static String TRADE_PARTNER_CITY = "trade_partner_city";

    /**
     * Its key text differs from BUISNESS_TYPE_PREF, so the single business id stored by
     * setBusinessId and the JSON business type list stored by setBusinessTypeList are kept apart.
     */
    private final static String BUSINESS_ID = "business_type";
    private static final String TRADE_PARTNER_ID = "tradeparnter_id";
    private static final String CHILD_TRADE_PARTNER_ID = "child_tradeparnter_id";
    /**
     * Shared Gson instance, created lazily by getGson; many methods still construct a new Gson per
     * call, so this field is not the only Gson in use.
     */
    private static Gson gson;
    private static final String CATEGORY_DATA = "category_data";
    private final static String TUTORIAL_PREF = "tutorial_pref";
    private final static String LOCALE_COUNTRY_CODE = "locale_country_code_pref";
    private final static String DEFAULT_COUNTRY_CODE = "country_code_pref";
    private final static String DEFAULT_COUNTRY_NAME = "country_name_pref";
    private final static String SITE_ID = "site_id";
    private final static String RECIPE_IMAGES_PREF = "recipe_images_preference";
    private final static String DEFAULT_BASE_SITE_ID = "base_site_id_pref";
    private final static String DEFAULT_LANGUAGE = "default_language_pref";
    private final static String TP_BANNER = "tradepartner_banner";
    private final static String SOFT_LOGIN_STATE_PREF = "soft_login_state";
    private final static String IS_CAMPAIGN_CLICKED = "is_campaign_clicked";
    private final static String IS_DIRECT_OPERATOR = "is_direct_operator";
    private final static String IS_DTBO = "is_dtbo";

    private static final String TRADE_PARTNER_EDIT_CODE = "tp_edit_code";
    /**
     * Holds the single trade partner name written by setTradePartnerName; it is a different entry
     * from the JSON list kept under TRADE_PARTNER_PREF.
     */
    private final static String HYBRIS_TP_PREF = "pref_tp";

    /**
     * Written by setChildTradeParnerName and read by getChildTradePartner; it is a string entry
     * distinct from the int stored under CHILD_TRADE_PARTNER_ID.
     */
    private final static String HYBRIS_TP_CHILD_PREF = "pref_child_tp";
    private final static String HYBRIS_TP_ACCOUNT_PREF = "pref_account";
    private static final String DTO_EXCLUDED_LIST = "dto_execluded_list";

    private final static String PHONE_NUMBER = "phone_number";
    private final static String FAVOURITE_MAP = "favourite_map";
    private final static String FAVOURITE_ID = "favourite_id";

    private final static String SAMPLE_ORDER_LIST = "sample_order_list";
    private final static String CATEGORY_VERSION_ID = "category_version_id";
    private final static String UNAVAILABLE_PRODUCT_LIST = "unavailable_product_list";
    private final static String TRADE_PARTNER_CITYLIST = "tp_citylist";
    private final static String SELLING_PACKAGING_TYPES = "sellingPackagingTypes";
    private final static String TP_BASED_PRODUCT_PRICING = "tb_based_product_pricing";
    private final static String ACCOUNT_NUMBER_CHECKOUT = "acc_num";
    private final static String CHILD_TRADE_PARTNER_ID_CHECKOUT = "child_tradeparnter_id_checkout";
    private final static String TRADE_PARTNER_ID_CHECKOUT = "tradeparnter_id_checkout";
    private final static String RECIPE_FILTER_ON_PREF = "recipe_filter_on_pref";
    private final static String PRODUCT_FILTER_ON_PREF = "product_filter_on_pref";
    private final static String RECIPE_FILTER_MAP_PREF = "recipe_filter_map_pref";
    private final static String PRODUCT_FILTER_MAP_PREF = "product_filter_map_pref";
    private static final String RECIPE_SLUGIFIED_NAME_PREF = "recipe_slugified_name_pref";
    private static final String PRODUCT_SLUGIFIED_NAME_PREF = "product_slugified_name_pref";
    private static final String PRODUCT_SLUGIFIED_NAME_CAT_SUB_PREF = "product_slugified_name_cat_sub_pref";
    private static final String FIRST_ORDER_SUCCESS_PREF = "first_order_success_pref";
    private final static String OLD_CART_PREF = "old_cart_pref";
    private static final String CURRENCY_ISO_CODE_TR = "CURRENCY_ISO_CODE_TR";
    private static final String TAX_NUMBER = "TAX_NUMBER";
    private static String TRADE_PARTNER_SELLINGTYPE = "trade_partner_sellingtype";
    private static final String FIRST_ORDER_PROMOTION_POINTS = "first_order_promotion_points";
    private final static String MAINTENANCE_MODE = "maintenance_mode";
    private final static String MAINTENANCE_DATE = "maintenance_date";
    private final static String PAY_BY_CREDIT_CARD = "pay_by_credit_card";
    private final static String PUBLIC_OFFICIAL_FR = "public_official_fr";
    private final static String SALESREP_CAMPAIGN_URL = "salesrep_campaign_url";
    /**
     * This is a file name, not a key: the default trade partner status lives in its own preference
     * file under SIFU_TP_PREF_STATUS, outside the reach of the logout clear.
     */
    private final static String SIFU_TP_PREF = "sifu_tp_preference";
    private final static String SIFU_TP_PREF_STATUS = "key_sifu_tp_preference";


    private static final String VENDOR_LIST_PREF = "vendor_list_pref";
    private static final String CITY_LIST_PREF = "city_list_pref";
    private static final String BUISNESS_TYPE_PREF = "buisness_type_preference";
    private static final String SIGN_IN_PREF = "sign_in_preference";


    /**
     * Stores an int language index in APP_PREF; the String language code written by
     * setLanguagesPref uses the same key text in the second file and is not affected by this
     * write.
     */
    public static void saveLanguagePref(Context context, int value) {
        LogUtil.d(TAG, "saveLanguagePref:" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(LANGUAGE_PREF, value);
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been saved; the context is dereferenced without a null check, so
     * callers must pass a non-null one.
     */
    public static int getLanguagePref(Context context) {
        int language = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getInt(LANGUAGE_PREF, 0);
        LogUtil.d(TAG, "getLanguagePref:" + language);
        return language;
    }

    /**
     * Stores an int under LOCATION_PREF in the second file; after this write getCountryPref
     * returns null, and a later setCountryPref replaces the int with a String. There is no null
     * guard on context.
     */
    public static void setLocationPref(Context context, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(LOCATION_PREF, value);
        editor.apply();
    }

    /**
     * No null guard on context. The value sits in its own file, so clearLogOutSharedPreferences
     * leaves it in place.
     */
    public static void setAppInstalledNotificationPref(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_INSTALLED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_INSTALL_NOTIFICATION, value);
        editor.apply();
    }

    /**
     * Returns the text false, not a boolean, both for a null context and when nothing was stored,
     * so callers compare strings.
     */
    public static String getAppInstalledNotificationPref(Context context) {
        if (context == null)
            return "false";
        return context.getSharedPreferences(APP_INSTALLED_PREF, Context.MODE_PRIVATE).getString(APP_INSTALL_NOTIFICATION, "false");
    }

    /**
     * Kept in the second file, so the token survives clearLogOutSharedPreferences; there is no
     * null guard on context here, unlike in the getter.
     */
    public static void setFirebaseToken(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FIREBASE_TOKEN_PREF, value);
        editor.apply();
    }

    /**
     * Empty string both for a null context and when no token was stored.
     */
    public static String getFirebaseToken(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(FIREBASE_TOKEN_PREF, "");
    }

    /**
     * Silently does nothing for a null context, unlike setUserFirstNamePref and
     * setUserLastNamePref, which dereference it.
     */
    public static void setEmailPref(Context context, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(EMAIL_PREF, value);
            editor.apply();
        }
    }

    public static String getEmailPref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(EMAIL_PREF, "");
    }

    /**
     * Writes USER_ID_PREF, whose text matches USERID_PREF, so getUserId and getUserIdPref both
     * return the value set here.
     */
    public static void setUserId(Context context, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_ID_PREF, value);
            editor.apply();
        }

    }

    /**
     * Reads through USERID_PREF; an empty string comes back for a null context and when no id was
     * stored.
     */
    public static String getUserId(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USERID_PREF, "");
    }

    /**
     * No null guard; a null context throws NullPointerException.
     */
    public static void setUserFirstNamePref(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_FIRST_NAME_PREF, value);
        editor.apply();
    }

    /**
     * Empty string both for a null context and when no first name was stored.
     */
    public static String getUserFirstNamePref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_FIRST_NAME_PREF, "");
    }

    /**
     * No null guard on context; returns an empty string when no phone number was stored.
     */
    public static String getUserPhone(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(PHONE_NUMBER, "");
    }

    /**
     * No null guard on context; the number is kept as plain text under PHONE_NUMBER.
     */
    public static void setUserPhone(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PHONE_NUMBER, value);
        editor.apply();
    }

    /**
     * No null guard; a null context throws NullPointerException.
     */
    public static void setUserLastNamePref(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_LAST_NAME_PREF, value);
        editor.apply();
    }

    public static String getUserLastNamePref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_LAST_NAME_PREF, "");
    }

    /**
     * Serializes the whole map to a JSON object keyed by the map keys; a null context or a null
     * map skips the write and leaves any earlier pricing in place rather than clearing it.
     */
    public static void setTpBasedProductPricing(Context context, Map<String, TradePartnerModel.ProductPricesBean> productPricingMap) {
        if (null != context && productPricingMap != null) {
            String productPricingJson = new Gson().toJson(productPricingMap);
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(TP_BASED_PRODUCT_PRICING, productPricingJson);
            editor.apply();
        }
    }

    /**
     * Returns null for a null context and also when nothing is stored, because Gson turns the
     * empty default string into null; callers must check for null, not for an empty map.
     */
    public static HashMap<String, TradePartnerModel.ProductPricesBean> getTpBasedProductPricing(Context context) {

        HashMap<String, TradePartnerModel.ProductPricesBean> productPricingMap = null;
        if (null != context) {
            String productPricingJson = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TP_BASED_PRODUCT_PRICING, "");

            // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson
            // rebuilds ProductPricesBean values instead of generic maps.
            Type type = new TypeToken<HashMap<String, TradePartnerModel.ProductPricesBean>>() {
            }.getType();

            productPricingMap = getGson().fromJson(productPricingJson, type);
        }

        return productPricingMap;
    }


    /**
     * Stores the packaging types as an opaque string; nothing is parsed or checked here, and a
     * null context skips the write.
     */
    public static void setSellingPackagingTypes(Context context, String sellingPackagingTypesString) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SELLING_PACKAGING_TYPES, sellingPackagingTypesString);
            editor.apply();
        }
    }

    /**
     * Returns an empty string both for a null context and when nothing was stored.
     */
    public static String getSellingPackagingTypes(Context context) {
        String packagingListString = "";
        if (null != context)
            packagingListString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(SELLING_PACKAGING_TYPES, "");
        return packagingListString;
    }

    /**
     * Writes the same entry as setUserId but without a null check, so a null context throws.
     */
    public static void setUserIdPref(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_ID_PREF, value);
        editor.apply();
    }

    /**
     * No null guard; returns the value written by setUserId or setUserIdPref, or empty when unset.
     */
    public static String getUserIdPref(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_ID_PREF, "");
    }

    /**
     * Context must be non-null. Only the APP_PREF file is cleared; APP_PREF_FOR_FIREBASE,
     * APP_INSTALLED_PREF and the SIFU_TP_PREF file keep their values, so country, site, language,
     * Firebase token, tutorial flag, install flag and default trade partner status persist after
     * logout.
     */
    public static void clearLogOutSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each remove is applied on the same editor, so that editor's pending changes are handed
        // over as they accumulate.
        editor.remove(CHILD_TRADE_PARTNER_ID).apply();
        editor.remove(TRADE_PARTNER_PREF).apply();
        editor.remove(TRADE_PARTNER_ID).apply();
        // clear() drops every key in APP_PREF when the editor is applied, including the logged-in
        // flag, tokens, cart id, checkout models, promotion data and filters.
        editor.clear();
        editor.apply();
    }

    /**
     * No null guard; the images are stored as one opaque string.
     */
    public static void setRecipeImages(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(RECIPE_IMAGES_PREF, value);
        editor.apply();
    }


    /**
     * No null guard; returns empty when nothing was stored.
     */
    public static String getRecipeImages(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(RECIPE_IMAGES_PREF, "");
    }

    /**
     * Reads AUTH_TOKEN_PREF; empty for a null context or when no token was stored, which includes
     * any time after the logout clear.
     */
    public static String getSifuToken(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(AUTH_TOKEN_PREF, "");
    }

    /**
     * A null context is ignored; the token is stored as given, and a null value removes the key,
     * so the getter then returns empty.
     */
    public static void setSifuToken(Context context, String value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AUTH_TOKEN_PREF, value);
        editor.apply();
    }

    /**
     * Returns null for a null context, for an empty stored string, or when the stored JSON parses
     * to null; otherwise the CipherModel rebuilt from JSON.
     */
    public static CipherModel getAuthKey(Context context) {
        CipherModel cipherModel = null;

        if (context != null) {
            String cipherModelString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(AUTH_ENCRYPTED, "");
            if (!TextUtils.isEmpty(cipherModelString)) {
                // setAuthKey(null) stores the JSON text null, which Gson parses back to null, so
                // the check below falls through and the method returns null.
                cipherModel = new Gson().fromJson(cipherModelString, CipherModel.class);
                if (cipherModel != null) {
                    return cipherModel;
                }
            }
        }
        return null;
    }

    /**
     * Stores the model as Gson JSON; a null value becomes the literal JSON text null rather than
     * removing the key.
     */
    public static void setAuthKey(Context context, CipherModel value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AUTH_ENCRYPTED, getGson().toJson(value));
        editor.apply();
    }

    /**
     * No null guard; setLanguage calls this with true right after it changes the locale.
     */
    public static void setLanguageChanged(Context context, boolean value) {
        LogUtil.d("====LANGUAGE====", "SET LANGUAGE CHANGED:" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(LANGUAGE_CHANGED_PREF, value);
        editor.apply();
    }

    /**
     * Defaults to true when the flag was never written, so a fresh install, or a session right
     * after the logout clear, reports the language as changed.
     */
    public static boolean isLanguageChanged(Context context) {
        boolean isLanguageChanged = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(LANGUAGE_CHANGED_PREF, true);
        LogUtil.d("====LANGUAGE====", "isLanguageChanged:" + isLanguageChanged);
        return isLanguageChanged;
    }

    /**
     * Reads HYBRIS_TOKEN_PREF; empty for a null context or when unset.
     */
    public static String getHybrisToken(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(HYBRIS_TOKEN_PREF, "");
    }

    /**
     * No null guard, unlike getHybrisToken; a null value removes the key.
     */
    public static void setHybrisToken(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HYBRIS_TOKEN_PREF, value);
        editor.apply();
    }


    /**
     * Ignores a null context; otherwise logs, stores the name under HYBRIS_TP_PREF and logs the
     * value read back.
     */
    public static void setTradePartnerName(Context context, String value) {
        if (context == null)
            return;

        // The FragmentActivity cast serves only the log line naming the calling screen; any other
        // context type throws ClassCastException, which is caught so the preference write below
        // still runs.
        try {
            LogUtil.d("TP_DEBUG", "START of setTradePartnerName value to be set :" + value + " Flow is from " + ((FragmentActivity) context).getLocalClassName());
        } catch (ClassCastException e) {
            LogUtil.d("TP_DEBUG", e.getMessage());
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HYBRIS_TP_PREF, value);
        editor.apply();
        // apply() updates the in-memory preferences immediately, so this read-back logs the new
        // value even before it has reached disk.
        LogUtil.d("TP_DEBUG", "COMPLETION of setTradePartnerName value set in preferences :" + getTradePartnerName(context));
    }


    /**
     * Returns the single name string from HYBRIS_TP_PREF, distinct from the JSON list returned by
     * getTradePartner; there is no null guard.
     */
    public static String getTradePartnerName(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(HYBRIS_TP_PREF, "");
    }

    /**
     * Ignores a null context; the city is stored as plain text under TRADE_PARTNER_CITY.
     */
    public static void setTradePartnerCity(Context context, String value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRADE_PARTNER_CITY, value);
        editor.apply();
    }

    /**
     * No null guard; empty when no city was stored.
     */
    public static String getTradePartnerCity(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TRADE_PARTNER_CITY, "");
    }

    //// Trade Partner Code
    public static void setTradePartnerCodeForEdit(Context context, String value) {
        // A null context is ignored; the edit code is kept under its own key, separate from the
        // trade partner name and ids.
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRADE_PARTNER_EDIT_CODE, value);
        editor.apply();
    }

    /**
     * No null guard; empty when no edit code was stored.
     */
    public static String getTradePartnerCodeForEdit(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TRADE_PARTNER_EDIT_CODE, "");
    }


    /**
     * Writes HYBRIS_TP_CHILD_PREF, which getChildTradePartner reads; it does not touch the int
     * CHILD_TRADE_PARTNER_ID.
     */
    public static void setChildTradeParnerName(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HYBRIS_TP_CHILD_PREF, value);
        editor.apply();
    }


    /**
     * Ignores a null context; stores the account string under HYBRIS_TP_ACCOUNT_PREF, separate
     * from TRADE_PARTNER_ACCOUNT_ID and ACCOUNT_NUMBER_CHECKOUT.
     */
    public static void setAccountTradePartner(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HYBRIS_TP_ACCOUNT_PREF, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when nothing was stored.
     */
    public static String getAccountTradePartner(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(HYBRIS_TP_ACCOUNT_PREF, "");
    }

    /**
     * Points are stored as text; getUserLoyaltyPoints returns the string 0 when unset, so callers
     * parse the number themselves.
     */
    public static void setUserLoyaltyPoints(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOYALTY_POINTS_PREF, value);
        editor.apply();
    }

    /**
     * Stored as text like the user points, with the string 0 as the getter's default.
     */
    public static void setCountryLoyaltyPoints(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOYALTY_COUNTRY_POINTS_PREF, value);
        editor.apply();
    }


    public static void setRegistrationLoyaltyFromSifu(Context context, boolean value) //stores whether the registration loyalty points came from Sifu
    {
        // A null context is ignored; the flag is kept in APP_PREF and so is reset to false by the
        // logout clear.
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(REGISTRATION_LOYALTY_FROM_SIFU, value);
        editor.apply();
    }

    public static boolean getRegistrationLoyaltyFromSifu(Context context) //true if the registration loyalty points came from Sifu
    {
        // No null guard; false when the flag was never written.
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(REGISTRATION_LOYALTY_FROM_SIFU, false);
    }

    /**
     * Returns null when no details are stored, because Gson turns the empty default string into
     * null; the context must be non-null.
     */
    public static CheckoutMyDetailsModel getCheckoutMyDetailsModel(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        String json = preferences.getString(CHECKOUT_MY_DETAILS_MODEL, "");
        return new Gson().fromJson(json, CheckoutMyDetailsModel.class);
    }

    /**
     * No null guard; a null model is stored as the JSON text null, which the getter parses back to
     * null.
     */
    public static void setCheckoutMyDetailsModel(Context context, CheckoutMyDetailsModel model) {

        SharedPreferences preferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = new Gson().toJson(model);
        editor.putString(CHECKOUT_MY_DETAILS_MODEL, json);
        editor.apply();
    }

    /**
     * Returns null when no address is stored, for the same empty-string reason as
     * getCheckoutMyDetailsModel; context must be non-null.
     */
    public static CheckoutAddressDetails getCheckoutDeliveryModel(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        String json = preferences.getString(CHECKOUT_ADDRESS_MODEL, "");
        return new Gson().fromJson(json, CheckoutAddressDetails.class);
    }

    /**
     * No null guard; a null model is stored as JSON null and read back as null.
     */
    public static void setCheckoutDeliveryModel(Context context, CheckoutAddressDetails model) {

        SharedPreferences preferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = new Gson().toJson(model);
        editor.putString(CHECKOUT_ADDRESS_MODEL, json);
        editor.apply();
    }


    /**
     * Unlike the other checkout model setters this one ignores a null context; a null model is
     * stored as JSON null.
     */
    public static void setCheckoutPaymentModel(Context context, CheckoutPaymentModel cardPaymentModel) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CHECKOUT_PAYMENT_MODEL, new Gson().toJson(cardPaymentModel));
        editor.apply();
    }

    /**
     * No null guard; returns null when no payment model was stored.
     */
    public static CheckoutPaymentModel getCheckoutPaymentModel(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        String json = preferences.getString(CHECKOUT_PAYMENT_MODEL, "");
        return new Gson().fromJson(json, CheckoutPaymentModel.class);
    }

    /**
     * No null guard; the cart id lives in APP_PREF and is removed by the logout clear.
     */
    public static void setCartId(Context context, String value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CART_PREF, value);
        editor.apply();
    }

    /**
     * Empty string both for a null context and when no cart id was stored.
     */
    public static String getCartId(Context context) {
        if (context != null)
            return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(CART_PREF, "");

        return "";
    }

    /**
     * No null guard; keeps the id under OLD_CART_PREF, separate from the current cart id, so
     * setting one never overwrites the other.
     */
    public static void setOldCartId(Context context, String value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(OLD_CART_PREF, value);
        editor.apply();
    }


    /**
     * No null guard; the default is the string 0, not an empty string.
     */
    public static String getUserLoyaltyPoints(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(LOYALTY_POINTS_PREF, "0");
    }

    /**
     * No null guard; the string 0 is returned when no country points were stored.
     */
    public static String getCountryLoyaltyPoints(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(LOYALTY_COUNTRY_POINTS_PREF, "0");
    }


    /**
     * No null guard; stores the list as a JSON array, for example a list of two names A and B
     * becomes ["A","B"]; a null list is stored as the text null.
     */
    public static void setTradePartnerCityList(Context context, ArrayList<String> value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRADE_PARTNER_CITYLIST, getGson().toJson(value));
        editor.apply();
    }

    /**
     * Returns the raw JSON text, or empty when unset; callers parse it themselves.
     */
    public static String getTradePartnerCitylist(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TRADE_PARTNER_CITYLIST, "");
    }

    /**
     * A null list is stored as the JSON text null rather than removing the key;
     * clearUnavailableList is what removes it.
     */
    public static void setUnavailableProductList(Context context, List<String> list) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(UNAVAILABLE_PRODUCT_LIST, getGson().toJson(list));
        editor.apply();
    }

    /**
     * No null guard; returns the raw JSON array text or empty when unset.
     */
    public static String getUnavailableProductList(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(UNAVAILABLE_PRODUCT_LIST, "");
    }

    /**
     * Removes only this key; all other APP_PREF entries stay.
     */
    public static void clearUnavailableList(Context context) {
        if (context == null)
            return;

        context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit().remove(UNAVAILABLE_PRODUCT_LIST).apply();
    }


    /**
     * No null guard; the list is stored as JSON under TRADE_PARTNER_PREF, which getTradePartner
     * later returns unparsed.
     */
    public static void setTradePartnerPref(Context context, List<TradePartner> value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRADE_PARTNER_PREF, getGson().toJson(value));
        editor.apply();
    }

    /**
     * Ignores a null context; the list is stored as JSON and returned raw by getUserTradePartner.
     */
    public static void setUserTradePartnerPref(Context context, List<UserProfileTradePartners> value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_TRADE_PARTNER_PREF, getGson().toJson(value));
        editor.apply();
    }

    /**
     * Empty for a null context or when unset; otherwise the JSON array text.
     */
    public static String getUserTradePartner(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_TRADE_PARTNER_PREF, "");
    }


    /**
     * Creates the shared Gson on the first call and returns that same instance on every later
     * call.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    /**
     * Kept in the second file, so the tutorial flag survives the logout clear.
     */
    public static void setTutorialPref(Context context, boolean value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(TUTORIAL_PREF, value);
        editor.apply();
    }

    /**
     * False both for a null context and when the flag was never written.
     */
    public static boolean getTutorialVisibility(Context context) {
        if (context == null)
            return false;

        return context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getBoolean(TUTORIAL_PREF, false);
    }

    /**
     * Accepts a non-empty string of letters of any alphabet (with their accents), digits, spaces,
     * hyphens, apostrophes and dots that contains at least one letter. "Ankara", "Izmir2",
     * "Den Haag", "Saint-Denis", "A Coruña" and "İzmir" pass. "123", "", null and "-" fail. The
     * letters-only test is covered by the last test, so removing it would not change the result.
     */
    public static boolean isValidCity(String city) {
        if (!TextUtils.isEmpty(city)) {
            // Digit-only input such as 123 is rejected here before the two accepting patterns run.
            if (city.matches("[0-9]+")) {
                return false;
            } else if (city.matches("[A-Za-z]+")) {
                return true;
            } else if (city.matches("[\\p{L}\\p{M}0-9 .'\u2019-]*\\p{L}[\\p{L}\\p{M}0-9 .'\u2019-]*")) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Ignores a null context; the sales representative is stored as JSON under SALES_REPO.
     */
    public static void setSalesRepoData(Context context, SalesRepresentative salesRepresentative) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SALES_REPO, getGson().toJson(salesRepresentative));
        editor.apply();
    }


    /**
     * Ignores a null context; the product string is stored as given.
     */
    public static void setUserLoyaltyProduct(Context context, String product) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_PROFILE_LOYALTY_TRADE_PARTNER, product);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getUserLoyaltyProduct(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_PROFILE_LOYALTY_TRADE_PARTNER, "");
    }

    /**
     * No null guard; the path is stored as plain text.
     */
    public static void setProfileImageUrl(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_PROFILE_IMAGE_PATH, value);
        editor.apply();
    }

    /**
     * No null guard; empty when no image path was stored.
     */
    public static String getProfileImageUrl(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_PROFILE_IMAGE_PATH, "");
    }

    /**
     * Ignores a null context; the selling type is stored as plain text.
     */
    public static void setTradePartnerSellingType(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRADE_PARTNER_SELLINGTYPE, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getTradePartnerSellingType(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TRADE_PARTNER_SELLINGTYPE, "");
    }

    /**
     * Ignores a null context; stores the id under BUSINESS_ID, apart from the business type list.
     */
    public static void setBusinessId(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BUSINESS_ID, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getBusinessId(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(BUSINESS_ID, "");
    }

    /**
     * Ignores a null context; this account id is separate from the checkout account number.
     */
    public static void setTradePartnerAccountId(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRADE_PARTNER_ACCOUNT_ID, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getTradePartnerAccountId(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TRADE_PARTNER_ACCOUNT_ID, "");
    }

    /**
     * putInt unboxes the Integer, so a null value throws NullPointerException; a null context is
     * ignored.
     */
    public static void setChildTradePartnerId(Context context, Integer value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CHILD_TRADE_PARTNER_ID, value);
        editor.apply();
    }

    /**
     * Returns 0 both when unset and for a null context, so a stored 0 cannot be told apart from no
     * value.
     */
    public static int getChildTradePartnerId(Context context) {
        if (context == null)
            return 0;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getInt(CHILD_TRADE_PARTNER_ID, 0);
    }

    /**
     * Returns the JSON list written by setTradePartnerPref, or empty when unset; no null guard on
     * context.
     */
    public static String getTradePartner(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TRADE_PARTNER_PREF, "");
    }

    /**
     * No null guard; returns the name written by setChildTradeParnerName, or empty.
     */
    public static String getChildTradePartner(Context context) {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(HYBRIS_TP_CHILD_PREF, "");
    }

    /**
     * Like setChildTradePartnerId, a null Integer throws NullPointerException when unboxed.
     */
    public static void setTradePartnerId(Context context, Integer value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TRADE_PARTNER_ID, value);
        editor.apply();
    }

    /**
     * Returns 0 both when unset and for a null context.
     */
    public static int getTradePartnerId(Context context) {
        if (context == null)
            return 0;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getInt(TRADE_PARTNER_ID, 0);
    }

    /**
     * Empty for a null context or when no chef image was stored.
     */
    public static String getChefImagePref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(CHEF_REP_IMAGE_PREF, "");
    }

    /**
     * Ignores a null context; the image reference is stored as plain text.
     */
    public static void setChefImagePref(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CHEF_REP_IMAGE_PREF, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when no chef name was stored.
     */
    public static String getChefNamePref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(Chef_REP_NAME_PREF, "");
    }

    /**
     * Ignores a null context; logs the name under the CHEF tag before storing it.
     */
    public static void setChefNamePref(Context context, String value) {
        if (context == null)
            return;

        LogUtil.d("CHEF", "CHEF NAME:" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Chef_REP_NAME_PREF, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when no sales rep image was stored.
     */
    public static String getSalesRepImagePref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(SALES_REP_IMAGE_PREF, "");
    }

    /**
     * Ignores a null context; the image reference is stored as plain text.
     */
    public static void setSalesRepImagePref(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SALES_REP_IMAGE_PREF, value);
        editor.apply();
    }

    /**
     * Logs the value read on each call, including the empty default for a null context or when
     * unset.
     */
    public static String getSalesRepNamePref(Context context) {
        String nameValue = "";
        if (context != null)
            nameValue = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(SALES_REP_NAME_PREF, "");
        LogUtil.d("SALE-REP-TEST", "GETTING NAME:" + nameValue);
        return nameValue;
    }

    /**
     * Ignores a null context; logs the name before storing it.
     */
    public static void setSalesRepNamePref(Context context, String value) {
        if (context == null)
            return;

        LogUtil.d("SALE-REP-TEST", "SAVING NAME:" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SALES_REP_NAME_PREF, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getSalesRepNumberPref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(SALES_REP_NUMBER_PREF, "");
    }

    /**
     * Ignores a null context; the number is stored as text, so leading zeros are kept.
     */
    public static void setSalesRepNumberPref(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SALES_REP_NUMBER_PREF, value);
        editor.apply();
    }

    /**
     * Returns empty for a null context but the fixed literal default when the key is unset, so the
     * two cases give different results.
     */
    public static String getPinCodePref(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(PIN_CODE_PREF, "9999");
    }

    /**
     * Ignores a null context; the code is stored as text.
     */
    public static void setPinCodePref(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PIN_CODE_PREF, value);
        editor.apply();
    }

    /**
     * Stores the count of active recipe filters; clearAllRecipeFilters removes it.
     */
    public static void setRecipeFiltersNumber(Context context, int value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(RECIPE_FILTER_ON_PREF, value);
        editor.apply();
    }

    /**
     * Returns 0 for a null context and when unset.
     */
    public static int getRecipeFilterNumber(Context context) {
        if (context == null)
            return 0;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getInt(RECIPE_FILTER_ON_PREF, 0);
    }

    /**
     * Stores the count of active product filters; clearAllProductsFilters removes it.
     */
    public static void setProductFiltersNumber(Context context, int value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PRODUCT_FILTER_ON_PREF, value);
        editor.apply();
    }

    /**
     * Returns 0 for a null context and when unset.
     */
    public static int getProductFilterNumber(Context context) {
        if (context == null)
            return 0;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getInt(PRODUCT_FILTER_ON_PREF, 0);
    }

    /**
     * Gson writes the Integer keys as JSON object keys in string form; for example a map from 2 to
     * [true, false] becomes {"2":[true,false]}.
     */
    public static void storeRecipeFilterMap(Context context, Map<Integer, boolean[]> map) {
        if (context == null)
            return;

        SharedPreferences sPref = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        Gson gson = new Gson();
        editor.putString(RECIPE_FILTER_MAP_PREF, gson.toJson(map));
        editor.apply();
    }

    /**
     * Same JSON layout as storeRecipeFilterMap, under the product filter key.
     */
    public static void storeProductFilterMap(Context context, Map<Integer, boolean[]> map) {
        if (context == null)
            return;

        SharedPreferences sPref = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        Gson gson = new Gson();
        editor.putString(PRODUCT_FILTER_MAP_PREF, gson.toJson(map));
        editor.apply();
    }

    /**
     * Returns null for a null context but an empty HashMap when nothing is stored; the TypeToken
     * lets Gson turn the string keys back into Integers.
     */
    public static Map<Integer, boolean[]> loadRecipleFilterMap(Context context) {
        if (context == null)
            return null;

        SharedPreferences prefs = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        Type type = new TypeToken<HashMap<Integer, boolean[]>>() {
        }.getType();
        Map<Integer, boolean[]> mapResults = new HashMap<>();
        Gson gson = new Gson();
        String json = prefs.getString(RECIPE_FILTER_MAP_PREF, "");
        // The empty check avoids parsing the default, which would yield null and replace the empty
        // map.
        if (!TextUtils.isEmpty(json))
            mapResults = gson.fromJson(json, type);
        return mapResults;

    }

    /**
     * Same contract as loadRecipleFilterMap: null for a null context, an empty map when unset,
     * otherwise the parsed map.
     */
    public static Map<Integer, boolean[]> loadProductFilterMap(Context context) {
        if (context == null)
            return null;

        SharedPreferences prefs = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        Type type = new TypeToken<HashMap<Integer, boolean[]>>() {
        }.getType();
        Map<Integer, boolean[]> mapResults = new HashMap<>();
        Gson gson = new Gson();
        String json = prefs.getString(PRODUCT_FILTER_MAP_PREF, "");
        if (!TextUtils.isEmpty(json))
            mapResults = gson.fromJson(json, type);
        return mapResults;

    }

    /**
     * Writes RECIPE_SLUGIFIED_NAME_PREF, which loadFilterSlugifiedNames reads back.
     */
    public static void storeFilteSlugifiedNames(Context context, List<String> list) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        editor.putString(RECIPE_SLUGIFIED_NAME_PREF, gson.toJson(list));
        editor.apply();
    }


    /**
     * Writes PRODUCT_SLUGIFIED_NAME_PREF, which loadFilterProductSlugifiedNames reads back.
     */
    public static void storeFilterProductNames(Context context, List<String> list) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        editor.putString(PRODUCT_SLUGIFIED_NAME_PREF, gson.toJson(list));
        editor.apply();
    }

    /**
     * Returns an empty list for a null context or when unset; otherwise the ArrayList parsed from
     * JSON.
     */
    public static List<String> loadFilterProductSlugifiedNames(Context context) {
        ArrayList<String> listResults = new ArrayList<String>();
        if (context == null)
            return listResults;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        String jsonRecipe = sharedPreferences.getString(PRODUCT_SLUGIFIED_NAME_PREF, "");
        if (!jsonRecipe.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            listResults = gson.fromJson(jsonRecipe, type);
        }
        return listResults;
    }


    /**
     * Stores the category and subcategory slugs as a JSON array, separate from the product slug
     * list.
     */
    public static void storeFilterCategorySubCateogry(Context context, List<String> list) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        editor.putString(PRODUCT_SLUGIFIED_NAME_CAT_SUB_PREF, gson.toJson(list));
        editor.apply();
    }

    /**
     * Empty list for a null context or when unset; otherwise the parsed ArrayList.
     */
    public static List<String> loadFilterCategorySubCateogry(Context context) {
        ArrayList<String> listResults = new ArrayList<String>();
        if (context == null)
            return listResults;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        String jsonRecipe = sharedPreferences.getString(PRODUCT_SLUGIFIED_NAME_CAT_SUB_PREF, "");
        if (!jsonRecipe.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            listResults = gson.fromJson(jsonRecipe, type);
        }
        return listResults;
    }

    /**
     * Reads the recipe slug list; an empty list comes back for a null context or when nothing is
     * stored.
     */
    public static List<String> loadFilterSlugifiedNames(Context context) {
        ArrayList<String> listResults = new ArrayList<String>();
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            String jsonRecipe = sharedPreferences.getString(RECIPE_SLUGIFIED_NAME_PREF, "");
            if (!jsonRecipe.equals("")) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                listResults = gson.fromJson(jsonRecipe, type);
            }
        }
        return listResults;
    }


    /**
     * Removes the three recipe filter keys, each through its own editor and apply; product filters
     * are untouched.
     */
    public static void clearAllRecipeFilters(Context context) {
        if (context == null)
            return;

        SharedPreferences prefs = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        prefs.edit().remove(RECIPE_FILTER_MAP_PREF).apply();
        prefs.edit().remove(RECIPE_FILTER_ON_PREF).apply();
        prefs.edit().remove(RECIPE_SLUGIFIED_NAME_PREF).apply();
    }

    /**
     * Removes all four product filter keys, including both slug lists; recipe filters are
     * untouched.
     */
    public static void clearAllProductsFilters(Context context) {
        if (context == null)
            return;

        SharedPreferences prefs = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        prefs.edit().remove(PRODUCT_FILTER_MAP_PREF).apply();
        prefs.edit().remove(PRODUCT_FILTER_ON_PREF).apply();
        prefs.edit().remove(PRODUCT_SLUGIFIED_NAME_CAT_SUB_PREF).apply();
        prefs.edit().remove(PRODUCT_SLUGIFIED_NAME_PREF).apply();
    }

    /**
     * Ignores a null context; the flag is in APP_PREF and reset by the logout clear.
     */
    public static void setFirstOrderSuccessFull(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FIRST_ORDER_SUCCESS_PREF, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isFirstOrderSuccess(Context context) {
        if (context == null)
            return false;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(FIRST_ORDER_SUCCESS_PREF, false);

    }

    /**
     * Ignores a null context; the list is stored as JSON and returned raw by getSampleOrderList.
     */
    public static void setSampleOrderProductList(Context context, List<SampleOrderProduct> list) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SAMPLE_ORDER_LIST, getGson().toJson(list));
        editor.apply();
    }

    /**
     * Empty for a null context or when unset; otherwise the JSON array text.
     */
    public static String getSampleOrderList(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(SAMPLE_ORDER_LIST, "");
    }


    public static void setUserAccountDetails(Context context, UserInfoResponseModelSifu userInfo) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null userInfo passes null to putString, which removes the key instead of storing text.
        editor.putString(USER_ACCOUNT_DETAILS_PREF, userInfo != null ? getGson().toJson(userInfo) : null);
        editor.apply();
    }

    /**
     * Returns empty only for a null context; when unset the default is null, so callers must
     * handle both.
     */
    public static String getUserAccountDetails(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_ACCOUNT_DETAILS_PREF, null);
    }

    /**
     * A null list removes the key, because putString with null acts as a removal.
     */
    public static void setBusinessTypeList(Context context, List<BusinessList> businessList) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BUISNESS_TYPE_PREF, businessList != null ? getGson().toJson(businessList) : null);
        editor.apply();
    }

    /**
     * Returns an empty list, not null, for a null context or when nothing is stored.
     */
    public static List<BusinessList> getBusinessTypeList(Context context) {
        List<BusinessList> dataList = new ArrayList<>();
        if (context == null)
            return dataList;

        String businessTypeString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(BUISNESS_TYPE_PREF, "");
        if (!TextUtils.isEmpty(businessTypeString)) {
            BusinessList[] businessList = new Gson().fromJson(businessTypeString, BusinessList[].class);
            if (businessList != null) {
                List<BusinessList> businessListData = Arrays.asList(businessList);
                // Arrays.asList gives a fixed-size view, so copying into an ArrayList lets callers
                // add or remove entries.
                dataList = new ArrayList<>(businessListData);
            }
        }
        return dataList;
    }

    /**
     * A null list removes the key; otherwise the cities are stored as a JSON array.
     */
    public static void setCityListTR(Context context, List<CitiesTRModel> citylist) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CITY_LIST_PREF, citylist != null ? getGson().toJson(citylist) : null);
        editor.apply();
    }

    /**
     * Unlike getBusinessTypeList this returns null, not an empty list, for a null context or when
     * nothing is stored; otherwise a mutable copy of the parsed array.
     */
    public static List<CitiesTRModel> getCityListTR(Context context) {
        List<CitiesTRModel> dataList = null;
        if (context == null)
            return dataList;

        String cityListString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(CITY_LIST_PREF, "");
        if (!TextUtils.isEmpty(cityListString)) {
            CitiesTRModel[] citiesTRModels = getGson().fromJson(cityListString, CitiesTRModel[].class);
            if (citiesTRModels != null) {
                List<CitiesTRModel> cityListData = Arrays.asList(citiesTRModels);
                dataList = new ArrayList<>(cityListData);
            }
        }
        return dataList;
    }

    /**
     * A null list removes the key; otherwise the vendors are stored as a JSON array.
     */
    public static void setVendorListList(Context context, List<Vendor> vendorList) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(VENDOR_LIST_PREF, vendorList != null ? getGson().toJson(vendorList) : null);
        editor.apply();
    }

    /**
     * Returns null for a null context or when nothing is stored; otherwise a mutable ArrayList
     * copy of the parsed vendors.
     */
    public static List<Vendor> getVendorListList(Context context) {
        List<Vendor> vendorList = null;
        if (context == null)
            return vendorList;

        String vendorListString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(VENDOR_LIST_PREF, "");
        if (!TextUtils.isEmpty(vendorListString)) {
            Vendor[] vendor = getGson().fromJson(vendorListString, Vendor[].class);
            if (vendor != null) {
                List<Vendor> vendorListData = Arrays.asList(vendor);

                vendorList = new ArrayList<>(vendorListData);
            }
        }
        return vendorList;
    }


    /**
     * Stored in the second file so it survives logout; setLanguage reads it to adjust the locale.
     */
    public static void setCountryCode(Context context, String value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEFAULT_COUNTRY_CODE, value);
        editor.apply();
    }

    /**
     * Empty when unset, which matches none of the country checks in setLanguage.
     */
    public static String getCountryCode(Context context) {
        if (context != null)
            return context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(DEFAULT_COUNTRY_CODE, "");
        return "";
    }

    /**
     * Stored in the second file; a null context is ignored.
     */
    public static void setCountryLocale(Context context, String value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOCALE_COUNTRY_CODE, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getCountryLocale(Context context) {
        if (context != null)
            return context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(LOCALE_COUNTRY_CODE, "");
        return "";
    }

    /**
     * Private; only setSiteId calls it, with a base site code derived from the site id.
     */
    private static void setBaseSiteCode(Context context, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(DEFAULT_BASE_SITE_ID, value);
            editor.apply();
        }
    }

    /**
     * Empty for a null context or when setSiteId never matched a known site.
     */
    public static String getBaseSiteCode(Context context) {
        String baseId = "";
        if (context != null)
            baseId = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(DEFAULT_BASE_SITE_ID, "");
        return baseId;
    }

    /**
     * Writes SITE_ID just like setSiteId but does not derive a base site code, so the base site
     * keeps its previous value.
     */
    @Deprecated
    public static void setSiteCode(Context context, String value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SITE_ID, value);
        editor.apply();
    }

    /**
     * Delegates to getSiteId, so both read SITE_ID from the second file.
     */
    @Deprecated
    public static String getSiteCode(Context context) {
        return getSiteId(context);
    }

    /**
     * Stored in the second file; a null context is ignored.
     */
    public static void setDefaultLanguage(Context context, String value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEFAULT_LANGUAGE, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getDefaultLanguage(Context context) {
        String defaultLanguage = "";
        if (context != null)
            defaultLanguage = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(DEFAULT_LANGUAGE, "");
        return defaultLanguage;
    }


    /**
     * A null banner is stored as the JSON text null, which getTradePartnerBanner turns back into
     * null.
     */
    public static void setTradePartnerBanner(Context context, BannerModel tradePartnerBanner) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TP_BANNER, getGson().toJson(tradePartnerBanner));
        editor.apply();
    }

    /**
     * Returns null for a null context, when unset, or when the stored JSON parses to null.
     */
    public static BannerModel getTradePartnerBanner(Context context) {
        if (context != null) {
            String bannerJsonString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TP_BANNER, "");
            if (!TextUtils.isEmpty(bannerJsonString)) {
                BannerModel bannerModel = new Gson().fromJson(bannerJsonString, BannerModel.class);
                if (bannerModel != null)
                    return bannerModel;
            }
        }
        return null;
    }

    /**
     * Shares PROMOTION_MODEL with setAppliedPromotion; whichever writes last owns the key, and
     * reading it through the other getter parses that JSON into the other class, keeping only the
     * fields the two classes share.
     */
    public static void setAppliedPromotionNew(Context context, LoyaltyCode promotionModel) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROMOTION_MODEL, getGson().toJson(promotionModel));
        editor.apply();
    }

    /**
     * Null for a null context, when unset, or when the JSON parses to null.
     */
    public static LoyaltyCode getAppliedPromotionModelNew(Context context) {
        if (context == null)
            return null;
        String promotionModelString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(PROMOTION_MODEL, "");
        if (!TextUtils.isEmpty(promotionModelString)) {
            LoyaltyCode promotionModel = new Gson().fromJson(promotionModelString, LoyaltyCode.class);
            if (promotionModel != null)
                return promotionModel;
        }

        return null;
    }

    /**
     * Writes the same PROMOTION_MODEL key as setAppliedPromotionNew, replacing whatever that
     * stored.
     */
    public static void setAppliedPromotion(Context context, PromoValidationResponse promotionModel) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROMOTION_MODEL, getGson().toJson(promotionModel));
        editor.apply();
    }

    /**
     * Null for a null context, when unset, or when the stored JSON parses to null.
     */
    public static PromoValidationResponse getAppliedPromotionModel(Context context) {
        if (context == null)
            return null;
        String promotionModelString = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(PROMOTION_MODEL, "");
        if (!TextUtils.isEmpty(promotionModelString)) {
            PromoValidationResponse promotionModel = new Gson().fromJson(promotionModelString, PromoValidationResponse.class);
            if (promotionModel != null)
                return promotionModel;
        }

        return null;
    }

    /**
     * Ignores a null context; the flag is in APP_PREF and reset by the logout clear.
     */
    public static void setSoftLoginState(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SOFT_LOGIN_STATE_PREF, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isPromotionAlreadyApplied(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(PROMOTION_APPLIED, false);
    }

    /**
     * The applied flag is stored apart from the promotion model, so setting one does not change
     * the other.
     */
    public static void setPromotionApplied(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROMOTION_APPLIED, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean getSoftLoginState(Context context) {
        if (context == null)
            return false;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(SOFT_LOGIN_STATE_PREF, false);
    }

    /**
     * Ignores a null context; the flag is reset by the logout clear.
     */
    public static void setCampaignClicked(Context context, boolean isCampaignClicked) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_CAMPAIGN_CLICKED, isCampaignClicked);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isCampaignClicked(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(IS_CAMPAIGN_CLICKED, false);
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isDirectOperator(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(IS_DIRECT_OPERATOR, false);
    }

    /**
     * Ignores a null context; the flag lives in APP_PREF.
     */
    public static void setDirectOperator(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_DIRECT_OPERATOR, value);
        editor.apply();
    }


    /**
     * Empty for a null context or when unset.
     */
    public static String getBusinessName(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(BUSSINESS_NAME, "");
    }

    /**
     * Ignores a null context; the name is stored as plain text.
     */
    public static void setBusinessName(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BUSSINESS_NAME, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written, so the popup state resets after the logout
     * clear.
     */
    public static boolean isDirectOperatorPopupShowed(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(IS_DIRECT_OPERATOR_POPUP_SHOWED, false);
    }

    /**
     * Ignores a null context.
     */
    public static void setDirectOperatorPopupShowed(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_DIRECT_OPERATOR_POPUP_SHOWED, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isBusinessNamePopupShowed(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(IS_BUSINESS_NAME_POPUP_SHOWED, false);
    }

    /**
     * Ignores a null context.
     */
    public static void setBusinessNamePopupShowed(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_BUSINESS_NAME_POPUP_SHOWED, value);
        editor.apply();
    }

    /**
     * Ignores a null context; the value is stored as a float.
     */
    public static void setMinimumCartValue(Context context, float minimumCartValue) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(MINIMUM_CART_VALUE, minimumCartValue);
        editor.apply();
    }


    /**
     * Returns 0.0 both for a null context and when unset.
     */
    public static float getMinimumCartValue(Context context) {
        if (context == null)
            return 0.0f;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getFloat(MINIMUM_CART_VALUE, 0.0f);
    }

    /**
     * Stores the map as JSON, for example a key p1 set to true becomes {"p1":true};
     * getFavouriteMap returns that raw JSON.
     */
    public static void setFavouriteMap(Context context, HashMap<String, Boolean> favouriteMap) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FAVOURITE_MAP, getGson().toJson(favouriteMap));
        editor.apply();
    }

    /**
     * Empty for a null context or when unset; callers parse the JSON themselves.
     */
    public static String getFavouriteMap(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(FAVOURITE_MAP, "");
    }


    /**
     * Ignores a null context; the product string is stored as given.
     */
    public static void setExcludedDTOProductList(Context context, String productString) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DTO_EXCLUDED_LIST, productString);
        editor.apply();

    }

    /**
     * Picks a locale from languageCode adjusted by the stored country code, applies it to the
     * process default and to this context's resources, then records the code and sets the
     * language-changed flag. languageCode must be non-null.
     */
    public static void setLanguage(String languageCode, Context context) {
        if (context == null)
            return;
        Configuration config = new Configuration();
        String updatedLanguage = languageCode;
        // Example traces: country ch with fr gives fr; country fr with any code gives fra; country
        // za gives za; an empty or other country leaves languageCode as passed. The country code
        // is read afresh for each check.
        if (PreferenceUtil.getCountryCode(context).equalsIgnoreCase("ch") && languageCode.equalsIgnoreCase("fr"))
            updatedLanguage = "fr";
        else if (PreferenceUtil.getCountryCode(context).equalsIgnoreCase("fr"))
            updatedLanguage = "fra";
        else if (PreferenceUtil.getCountryCode(context).equalsIgnoreCase("za"))
            updatedLanguage = "za";

        Locale locale = new Locale(updatedLanguage);

        // Locale.setDefault changes the default locale for the whole process, not only for this
        // context.
        Locale.setDefault(locale);
        config.setLocale(locale);
        // Applies the new locale to this context's resources so that strings loaded afterwards
        // come from the matching locale.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // Stores the code as passed, not updatedLanguage; for country fr with code fr the stored
        // code stays fr while the locale uses fra.
        setLanguagesPref(context, languageCode);
        setLanguageChanged(context, true);
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getExcludedDTOProductList(Context context) {

        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(DTO_EXCLUDED_LIST, "");
    }

    /**
     * Ignores a null context; the id is stored as text.
     */
    public static void setSalesRepIdPref(Context context, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SALES_REP_ID_PREF, value);
            editor.apply();
        }


    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getSalesRepIdPref(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(SALES_REP_ID_PREF, "");
    }

    /**
     * Ignores a null context; the segment id is stored as text.
     */
    public static void setSegmentIdPref(Context context, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SEGMENT_ID_PREF, value);
            editor.apply();
        }
    }


    /**
     * A null list removes the key; otherwise the features are stored as a JSON array.
     */
    public static void setEnabledFeatures(Context context, List<EnabledFeatureModel> featureList) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ENABLED_FEATURES_LIST, featureList != null ? getGson().toJson(featureList) : null);
        editor.apply();
    }

    /**
     * Scans the stored feature list for entries whose id equals featureId and whose status is 1.
     * Example: entries (3, status 1) give true for featureId 3; entry (5, status 1) still gives
     * false for 5. A later entry with status other than 1 does not reset an earlier match.
     */
    public static boolean isFeatureEnabled(Context context, String featureId) {
        boolean isFeatureEnabled = false;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sharedPreferences.getString(ENABLED_FEATURES_LIST, "");
            Type type = new TypeToken<ArrayList<EnabledFeatureModel>>() {
            }.getType();
            // Gson returns null for the empty default, which the null check below handles by
            // leaving the result false.
            ArrayList<EnabledFeatureModel> enabledFeatureList = gson.fromJson(json, type);

            if (enabledFeatureList != null) {
                for (int i = 0; i < enabledFeatureList.size(); i++) {
                    // Integer.parseInt runs on each comparison, so a non-numeric featureId throws
                    // NumberFormatException as soon as the stored list has an entry.
                    if (enabledFeatureList.get(i).getFeatureID() == Integer.parseInt(featureId)
                            && (enabledFeatureList.get(i).getStatus()).equals("1")) {
                        //Feature 5 is never reported as enabled
                        isFeatureEnabled = !String.valueOf(enabledFeatureList.get(i).getFeatureID()).equalsIgnoreCase("5");
                    }
                }
            }
        }
        return isFeatureEnabled;
    }


    /**
     * Returns the String stored by setCountryPref, null when the key holds the int from
     * setLocationPref or is unset, and empty for a null context.
     */
    public static String getCountryPref(Context context) {
        if (context == null)
            return "";

        // Reading through getAll with an instanceof check avoids the ClassCastException that
        // getString would throw when setLocationPref stored an int under this key.
        Object stored = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getAll().get(LOCATION_PREF);
        String location = stored instanceof String ? (String) stored : null;
        return location;
    }

    /**
     * Replaces any int stored by setLocationPref with this String.
     */
    public static void setCountryPref(Context context, String location) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOCATION_PREF, location);
        editor.apply();
    }

    /**
     * Stores the given string under COUNTRY_LISTING in the second file; getLanguageObject returns
     * it unchanged.
     */
    public static void saveLanguagesObjectPref(Context context, String list) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(COUNTRY_LISTING, list);
        editor.apply();
    }

    /**
     * Returns null when unset but empty for a null context.
     */
    public static String getLanguageObject(Context context) {
        if (context == null)
            return "";
        String listLanguage = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(COUNTRY_LISTING, null);
        return listLanguage;
    }

    /**
     * Stores the String code in the second file; setLanguage calls it with the unadjusted code.
     */
    public static void setLanguagesPref(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LANGUAGE_PREF, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getLanguagesPref(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(LANGUAGE_PREF, "");

    }

    /**
     * Stored in the second file; a null context is ignored.
     */
    public static void setCountryFlag(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FLAG_PREF, value);
        editor.apply();
    }


    /**
     * Returns null when unset but empty for a null context.
     */
    public static String getFlagPref(Context context) {
        if (context == null)
            return "";

        String flagUrl = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(FLAG_PREF, null);
        return flagUrl;
    }

    /**
     * Takes an Activity rather than a Context; the flag lives in APP_PREF, so the logout clear
     * resets it to false.
     */
    public static void setUserLoggedIn(Activity context, boolean value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_USER_LOGGED_IN, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isUserLoggedIn(Context context) {
        if (context == null)
            return false;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(IS_USER_LOGGED_IN, false);
    }

    /**
     * Ignores a null context and logs the value before storing it.
     */
    public static void setCountryChanged(Context context, boolean value) {
        if (context == null)
            return;

        LogUtil.d("====COUNTRY====", "SET COUNTRY CHANGED:" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(COUNTRY_PREF, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written; the value read is logged.
     */
    public static boolean isCountryChanged(Context context) {
        if (context == null)
            return false;

        boolean result = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(COUNTRY_PREF, false);
        LogUtil.d("====COUNTRY====", "isCountryChanged:" + result);
        return result;
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getSiteId(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE).getString(SITE_ID, "");
    }

    /**
     * Stores the site id, then derives the base site code by replacing the hyphen with an
     * underscore for each known site.
     */
    public static void setSiteId(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_FOR_FIREBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SITE_ID, value);

        editor.apply();
        // Switching on a null String throws NullPointerException, after the site id write has
        // already been applied.
        switch (value) {

            // Example: ufs-de stores ufs-de under SITE_ID and ufs_de as the base site code.
            case "ufs-at":
                setBaseSiteCode(context,"ufs_at");
                break;
            case "ufs-de":
                setBaseSiteCode(context,"ufs_de");
                break;
            case "ufs-ch":
               setBaseSiteCode(context,"ufs_ch");
                break;
            case "ufs-tr":
                setBaseSiteCode(context,"ufs_tr");
                break;

            case "ufs-nl":
                setBaseSiteCode(context,"ufs_nl");
                break;

            case "ufs-pt":
                setBaseSiteCode(context,"ufs_pt");
                break;

            case "ufs-fr":
                setBaseSiteCode(context,"ufs_fr");
                break;

            case "ufs-es":
                setBaseSiteCode(context,"ufs_es");
                break;

            case "ufs-za":
                setBaseSiteCode(context,"ufs_za");
                break;

            // An unknown site id is only logged; the base site code keeps its previous value.
            default:
                LogUtil.d(TAG,"WRONG COUNTRY CODE");
                break;

        }


    }

    /**
     * No null guard; getCatalogVersionId below derives its result from the site id instead of
     * reading this key.
     */
    public static void setCatalogVersionId(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CATEGORY_VERSION_ID, value);
        editor.apply();
    }


    /**
     * Maps the stored site id to a catalog id; for example ufs-nl gives ufsNLProductCatalog.
     */
    public static String getCatalogVersionId(Context context) {
        String catalogId = "";
        if (context == null)
            return catalogId;

        // getSiteCode returns empty when unset, never null here, so the switch below cannot throw.
        String siteId = PreferenceUtil.getSiteCode(context);

        // There is no default branch, so an empty or unlisted site id leaves catalogId empty.
        switch (siteId) {

            case "ufs-at":
                catalogId = "ufsATProductCatalog";
                break;
            case "ufs-de":
                catalogId = "ufsDEProductCatalog";
                break;
            case "ufs-ch":
                catalogId = "ufsCHProductCatalog";
                break;
            case "ufs-tr":
                catalogId = "ufsTRProductCatalog";
                break;

            case "ufs-nl":
                catalogId = "ufsNLProductCatalog";
                break;

            case "ufs-pt":
                catalogId = "ufsPTProductCatalog";
                break;

            case "ufs-fr":
                catalogId = "ufsFRProductCatalog";
                break;

            case "ufs-es":
                catalogId = "ufsESProductCatalog";
                break;

            case "ufs-za":
                catalogId = "ufsZAProductCatalog";
                break;

        }


        return catalogId;
    }

    /**
     * Ignores a null context; the flag lives in APP_PREF.
     */
    public static void setDTBO(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_DTBO, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isMOQRequired(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(IS_MOQ_REQUIRED, false);
    }

    /**
     * Ignores a null context.
     */
    public static void setMOQRequired(Context context, boolean value) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_MOQ_REQUIRED, value);
        editor.apply();
    }


    /**
     * Ignores a null context; the points are stored as an int.
     */
    public static void setFirstOrderPromoPoints(Context context, int value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(FIRST_ORDER_PROMOTION_POINTS, value);
            editor.apply();
        }
    }

    /**
     * Returns 0 for a null context or when unset.
     */
    public static int getFirstOrderPromoPoints(Context context) {
        if (context == null)
            return 0;

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getInt(FIRST_ORDER_PROMOTION_POINTS, 0);
    }

    /**
     * Ignores a null context; the code is stored as text.
     */
    public static void setTRCurrencyISO(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CURRENCY_ISO_CODE_TR, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getTRCurrencyISO(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(CURRENCY_ISO_CODE_TR, "");
    }

    /**
     * Ignores a null context; the number is stored as text, so leading zeros are kept.
     */
    public static void setTaxNumber(Context context, String taxNumber) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TAX_NUMBER, taxNumber);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getTaxNumber(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TAX_NUMBER, "");
    }

    /**
     * Stored as JSON; getHybrisUserProfile and getUserCity read it back.
     */
    public static void saveHybrisUserProfile(Context context, CustomerProfileResponse profileResponse) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HYBRIS_USER_PROFILE, new Gson().toJson(profileResponse));
        editor.apply();
    }

    /**
     * Returns null for a null context and when nothing is stored.
     */
    public static CustomerProfileResponse getHybrisUserProfile(Context context) {
        if (context == null)
            return null;
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        String json = preferences.getString(HYBRIS_USER_PROFILE, "");
        // Gson returns null for the empty default string.
        return new Gson().fromJson(json, CustomerProfileResponse.class);
    }

    /**
     * A null userInfo removes the key.
     */
    public static void setHybrisUserAccountDetails(Context context, CustomerProfileResponse userInfo) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HYBRIS_USER_ACCOUNT_DETAILS_PREF, userInfo != null ? getGson().toJson(userInfo) : null);
        editor.apply();
    }

    /**
     * Defaults to empty, unlike getUserAccountDetails, which defaults to null.
     */
    public static String getHybrisUserAccountDetails(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(HYBRIS_USER_ACCOUNT_DETAILS_PREF, "");
    }

    /**
     * Ignores a null context.
     */
    public static void setCustomerGroup(Context context, String userGroup) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_GROUP, userGroup);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getCustomerGroup(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(USER_GROUP, "");
    }

    /**
     * The int is stored as a float; every int up to 16,777,216 converts exactly, and larger values
     * may be rounded.
     */
    public static void setMinimumCartValueForTR(Context context, int minimumCartValue) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // For example 150 is stored as 150.0, so the getter returns a float.
        editor.putFloat(MINIMUM_CART_VALUE_TR, minimumCartValue);
        editor.apply();
    }


    /**
     * Returns 0.0 for a null context or when unset.
     */
    public static float getMinimumCartValueForTR(Context context) {
        if (context == null)
            return 0.0f;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getFloat(MINIMUM_CART_VALUE_TR, 0.0f);
    }

    /**
     * Ignores a null context.
     */
    public static void setPayByCreditCard(Context context, boolean paymentCard) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PAY_BY_CREDIT_CARD, paymentCard);
        editor.apply();
    }


    /**
     * False for a null context or when never written.
     */
    public static boolean getPayByCreditCard(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(PAY_BY_CREDIT_CARD, false);
    }


    /**
     * Checkout trade partner ids are strings, kept apart from the int TRADE_PARTNER_ID.
     */
    public static void setTradePartnerIdForCheckout(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TRADE_PARTNER_ID_CHECKOUT, value);
        editor.apply();
    }

    /**
     * Kept apart from the int CHILD_TRADE_PARTNER_ID.
     */
    public static void setChildTradePartnerIdForCheckout(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CHILD_TRADE_PARTNER_ID_CHECKOUT, value);
        editor.apply();
    }

    /**
     * Kept apart from TRADE_PARTNER_ACCOUNT_ID.
     */
    public static void setAccountNumberForCheckout(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNT_NUMBER_CHECKOUT, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getChildTradePartnerIdForCheckout(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(CHILD_TRADE_PARTNER_ID_CHECKOUT, "");
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getTradePartnerIdForCheckout(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(TRADE_PARTNER_ID_CHECKOUT, "");
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getAccountNumberForCheckout(Context context) {
        if (context == null)
            return "";

        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(ACCOUNT_NUMBER_CHECKOUT, "");
    }

    /**
     * Picks the town of a default vendor from the stored profile, falling back to the first
     * address of the first vendor; empty when no profile is stored.
     */
    public static String getUserCity(Context context) {
        String city = "";
        // A null context or nothing stored yields a null profile, so the result stays empty.
        CustomerProfileResponse customerProfileResponse = PreferenceUtil.getHybrisUserProfile(context);
        if (customerProfileResponse != null) {
            // The vendors list from getMyProfileVendorsList is dereferenced without a null check.
            if (customerProfileResponse.getMyProfileVendorsList().size() > 0) {
                // The loop does not stop at the first match, so the last default vendor's town
                // wins; for vendors A (not default) and B (default, town X) the result is X.
                for (int i = 0; i < customerProfileResponse.getMyProfileVendorsList().size(); i++) {
                    if (customerProfileResponse.getMyProfileVendorsList().get(i).isDefault())
                        city = customerProfileResponse.getMyProfileVendorsList().get(i).getAssignedVendorAddress().getTown();
                }
            }
            // The fallback also runs when the default vendor's town is null, because
            // TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(city)) {
                // Each step is null or size checked, so a profile without vendors or addresses
                // leaves the city empty.
                if (customerProfileResponse.getVendor() != null) {
                    if (customerProfileResponse.getVendor().size() > 0) {
                        if (customerProfileResponse.getVendor().get(0).getVendorAddress() != null) {
                            List<VendorAddress> vendorAddressList = customerProfileResponse.getVendor().get(0).getVendorAddress();
                            if (vendorAddressList != null && vendorAddressList.size() > 0)
                                city = vendorAddressList.get(0).getTown();
                        }

                    }
                }
            }
        }
        return city;
    }

    /**
     * Ignores a null context.
     */
    public static void setMaintenanceMode(Context context, boolean isUnderMaintenance) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(MAINTENANCE_MODE, isUnderMaintenance);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean getMaintenanceMode(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(MAINTENANCE_MODE, false);
    }

    /**
     * Stores the date as given text; nothing is parsed.
     */
    public static void setMaintenanceDate(Context context, String date) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MAINTENANCE_DATE, date);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getMaintenanceDate(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(MAINTENANCE_DATE, "");
    }

    /**
     * Ignores a null context; the list is stored as JSON.
     */
    public static void setCategoryData(Context context, List<KeywordsModel.CategoriesBean> list) {

        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CATEGORY_DATA, getGson().toJson(list));
        editor.apply();
    }

    /**
     * Returns an empty list for a null context or when unset; otherwise the parsed ArrayList.
     */
    public static List<KeywordsModel.CategoriesBean> getCategoryData(Context context) {
        ArrayList<KeywordsModel.CategoriesBean> listResults = new ArrayList<>();
        if (context == null)
            return listResults;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        String jsonKeywords = sharedPreferences.getString(CATEGORY_DATA, "");
        // The default is empty, so equals is safe; the check avoids a null result from parsing it.
        if (!jsonKeywords.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<KeywordsModel.CategoriesBean>>() {
            }.getType();
            listResults = gson.fromJson(jsonKeywords, type);
        }

        return listResults;
    }

    /**
     * Ignores a null context.
     */
    public static void setFavouriteId(Context context, String value) {
        if (context == null)
            return;

        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FAVOURITE_ID, value);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getFavouriteId(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(FAVOURITE_ID, "");
    }

    //===This is user based flag for differentiating Public Official User====//
    public static void setPublicOfficial(Context context, boolean value) {
        // Ignores a null context; the flag is reset by the logout clear.
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PUBLIC_OFFICIAL_FR, value);
        editor.apply();
    }

    /**
     * False for a null context or when never written.
     */
    public static boolean isPublicOfficial(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getBoolean(PUBLIC_OFFICIAL_FR, false);
    }

    //===User based Salesrep Campaign Url====//
    public static void setSalesRepCampaignUrl(Context context, String url) {
        // Ignores a null context; the url is stored as plain text.
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SALESREP_CAMPAIGN_URL, url);
        editor.apply();
    }

    /**
     * Empty for a null context or when unset.
     */
    public static String getSalesRepCampaignUrl(Context context) {
        if (context == null)
            return "";
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).getString(SALESREP_CAMPAIGN_URL, "");
    }


    /**
     * Writes to its own file with no null guard on context.
     */
    public static void setDefaultTradePartnerStatus(Context context, String status) {
        SharedPreferences prefs = context.getSharedPreferences(SIFU_TP_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SIFU_TP_PREF_STATUS, status);
        editor.apply();
    }

    public static String getDefaultTradePartnerStatus(Context context) {
        if (context == null) {
            return "";
        }
        // Returns NA when the status was never set, while a null context gives empty.
        return context.getSharedPreferences(SIFU_TP_PREF, Context.MODE_PRIVATE).getString(SIFU_TP_PREF_STATUS, "NA");
    }

}
