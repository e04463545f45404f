/*
 * Static helpers shared across the app's screens. They turn a stored country code into store URLs,
 * chat groups, phone numbers, region codes, currency codes and formatted prices; they launch
 * activities and the browser; they fetch a token and sales-representative data and copy the
 * results into PreferenceUtil; they pick drawer fragments, keep the navigation menu's checked item
 * in step, and animate views open and closed. Most methods read the country code, site id or
 * language from PreferenceUtil, so those values must be stored before the methods give
 * country-specific results. getTargetFragment hands out tags that updateDrawerSelectionView later
 * switches on, so both must keep using the same strings. The network helpers return at once, and
 * their results reach preferences only when the callback runs.
 */
package com.raldeto.webshop.utils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestModel;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestUseCase;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.feature.chefsrewards.ChefRewardsFragment;
import com.raldeto.webshop.fragment.DashboardFragment;
import com.raldeto.webshop.fragment.NotificationFragment;
import com.raldeto.webshop.fragment.HybrishOrderHistoryListFragment;
import com.raldeto.webshop.fragment.OrderHistoryListFragment;
import com.raldeto.webshop.fragment.OrderSuccessFragment;
import com.raldeto.webshop.fragment.ProductCatalogueFragment;
import com.raldeto.webshop.fragment.ProductSubCategoryFragment;
import com.raldeto.webshop.fragment.PromotionalBannerFragmentNew;
import com.raldeto.webshop.fragment.RecipiesFragment;
import com.raldeto.webshop.fragment.RewardCategoriesFragment;
import com.raldeto.webshop.fragment.SampleOrderSucessFragment;
import com.raldeto.webshop.fragment.SearchCatalogFragmentNew;
import com.raldeto.webshop.fragment.SettingsFragmentNew;
import com.raldeto.webshop.fragment.ShoppingListTabFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.FragmentModel;
import com.raldeto.webshop.models.NotificationUpdateRequestModel;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.Vendor;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.MyProfileVendorsList;
import com.raldeto.webshop.user.Region;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no instance state. Every member is static, and the only field is the log tag, so methods
 * can be called from any screen in any order as long as the preferences they read are set.
 */
public class AppUtils {
    /**
     * Used as the log tag by the failure and success callbacks of the asynchronous requests below.
     */
    public static final String TAG = AppUtils.class.getSimpleName();

    /**
     * Maps the stored country code to a store base URL. The code is lowercased first, so "AT" and
     * "at" both match; any code not listed returns the empty string.
     */
    public static String checkCountry(Context context) {

        String country = "";
        switch (PreferenceUtil.getCountryCode(context).toLowerCase()) {
            case "at":
                // The literal comparison "PRODUCTION" vs "DEV" is false, so every case here takes
                // the second URL of its ternary.
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-at.example" : "http://store-at.example";
                break;

            case "de":
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-de.example" : "http://store-de.example";
                break;
            case "es":
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-es.example" : "http://store-es.example";
                break;
            case "ch":
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-ch.example" : "http://store-ch.example";
                break;
            case "nl":
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-nl.example" : "http://store-nl.example";
                break;
            case "pt":
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-pt.example" : "http://store-pt.example";
                break;
            case "fr":
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-fr.example" : "http://store-fr.example";
                break;
            case "tr":
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-tr.example" : "http://store-tr.example";
                break;
            case "za":
                // Unlike the other cases, the result here points at a specific page rather than a
                // site root, and uses https.
                country = "PRODUCTION".equalsIgnoreCase("DEV") ? "http://stage.store-za.example/loyalty-catalog.html" : "https://www.store-za.example/loyalty-catalog.html";
                break;
        }
        return country;
    }

    /**
     * True only when all three conditions hold: preference feature "12" is enabled, the stored tax
     * number is null or empty, and the site id equals "ufs-tr" ignoring case. If any one is false
     * the result is false.
     */
    public static boolean isTaxNumberMissing(Context context) {
        boolean check = PreferenceUtil.isFeatureEnabled(context, "12");
        boolean tax_number = TextUtils.isEmpty(PreferenceUtil.getTaxNumber(context));
        boolean turkey = PreferenceUtil.getSiteId(context).equalsIgnoreCase("ufs-tr");
        return check && tax_number && turkey;
    }

    /**
     * Returns the last '/'-separated segment of the URL, or "" when the URL is null or empty. For
     * example, "cat/sub/abc123" gives "abc123". Because String.split drops trailing empty strings,
     * "cat/sub/" gives "sub" rather than "".
     */
    public static String getEncodedCategoryId(String url) {
        String encoded = "";
        if (TextUtils.isEmpty(url))
            return encoded;
        String id[] = url.split("/");
        return id[(id.length - 1)];
    }

    public static void openBrowserWithUrl(String url, Context activity) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Splits temp at the first '&' only, because of the limit of 2. "123&456" sends product_code
     * "123" and key_product_code "456". "123&4&5" sends key_product_code "4&5". A value without
     * '&' sends only product_code. A null or empty temp starts the activity with no extras.
     */
    public static void launchActivity(Context context, String temp, Class activity) {
        Intent intent = new Intent(context, activity);
        if (!TextUtils.isEmpty(temp)) {
            String[] productid = temp.split("&", 2);
            if (productid.length > 1) {
                intent.putExtra("key_product_code", productid[1]);
            }
            intent.putExtra("product_code", productid[0]);
        }
        context.startActivity(intent);
    }

    /**
     * With a non-empty key, the whole bundle is nested as one extra under that key. Otherwise its
     * entries are merged directly into the intent's extras. A null bundle adds nothing, and the
     * activity still starts.
     */
    public static void launchActivity(Context context, Bundle bundle, String key, Class activity) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            if (!TextUtils.isEmpty(key)) {
                intent.putExtra(key, bundle);
            } else {
                intent.putExtras(bundle);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Group "7" is the fallback for any country not listed below, such as "es", "pt" or "fr". This
     * switch matches the stored code case-sensitively, so an upper-case "AT" also falls back to
     * "7", unlike checkCountry, which lowercases first.
     */
    public static void startLiveChat(Context context) {
        String group_id = "7";
        switch (PreferenceUtil.getCountryCode(context)) {
            case "at":
                group_id = "13";
                break;
            case "de":
                group_id = "5";
                break;
            case "tr":
                group_id = "7";
                break;
            case "nl":
                group_id = "16";
                break;
            case "za":
                group_id = "18";
                break;
            case "ch":
                // Switzerland picks its group by language: "fr" (any case) gives "6", and every
                // other language gives "42".
                group_id = PreferenceUtil.getLanguagesPref(context).equalsIgnoreCase("fr") ? "6" : "42";
                break;
        }


        final Intent intent = new Intent(context, ChatWindowActivity.class);
        // NEW_TASK lets startActivity succeed when the given context is not an Activity, for
        // example an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_GROUP_ID", group_id);
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
        intent.putExtra("KEY_VISITOR_EMAIL", PreferenceUtil.getEmailPref(context));
        // The visitor name is first and last name joined by one space, so an empty last name still
        // leaves a trailing space.
        intent.putExtra("KEY_VISITOR_NAME", PreferenceUtil.getUserFirstNamePref(context) + " " + PreferenceUtil.getUserLastNamePref(context));


        context.startActivity(intent);
    }

    /**
     * Starts an asynchronous client-credentials token request and returns before it completes. The
     * token and its expiry are stored only inside the success callback, so callers cannot read the
     * new token right after this returns.
     */
    public static void getHybrisToken(final Context context) {
        HybrisTokenRequestModel hybrisTokenRequestModel = new HybrisTokenRequestModel();
        // Lowercasing the literal gives a client id of "android".
        hybrisTokenRequestModel.setClient_id("Android".toLowerCase());
        hybrisTokenRequestModel.setClient_secret("YOUR_CLIENT_SECRET");
        hybrisTokenRequestModel.setGrant_type("client_credentials");


        HybrisTokenRequestUseCase hybrisTokenRequestUseCase = new HybrisTokenRequestUseCase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                HybrisAccessTokenResponseModel hybrisAccessTokenResponseModel = (HybrisAccessTokenResponseModel) object;

                // The token is saved first, and then CommerceApplication records its lifetime.
                // expires_in must be a numeric string, or Long.parseLong throws inside the
                // callback after the token has already been stored.
                PreferenceUtil.setHybrisToken(context, hybrisAccessTokenResponseModel.getAccess_token());
                CommerceApplication.updateTokenExpireIn(context, Long.parseLong(hybrisAccessTokenResponseModel.getExpires_in()), hybrisAccessTokenResponseModel.getAccess_token());


            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "ERROR:" + errorMessage);
            }
        }, context);

        hybrisTokenRequestUseCase.getHybrisToken(hybrisTokenRequestModel, false);
    }

    /**
     * Copies the trade partner (vendor) name and id, plus the child location id and name, from the
     * cached profile into preferences. This only happens for site "ufs-tr"; for any other site, or
     * with no cached profile, nothing changes.
     */
    public static void setCustomerDetails(Context context) {
        if (PreferenceUtil.getSiteId(context).equalsIgnoreCase("ufs-tr")) {
            CustomerProfileResponse customerProfileResponse = PreferenceUtil.getHybrisUserProfile(context);
            if (customerProfileResponse != null) {

                // The branch is chosen on null, not emptiness. A non-null but empty vendor-profile
                // list takes this branch, writes nothing, and never reaches the fallback vendor
                // list below.
                if (customerProfileResponse.getMyProfileVendorsList() != null) {

                    List<MyProfileVendorsList> myProfileVendorsList = customerProfileResponse.getMyProfileVendorsList();
                    if (myProfileVendorsList != null && !myProfileVendorsList.isEmpty()) {
                        // The loop does not stop at the first default entry. If several entries
                        // are flagged default, each one overwrites the preferences in turn, and
                        // the last one wins.
                        for (int pos = 0; pos < myProfileVendorsList.size(); pos++) {
                            if (!(myProfileVendorsList.get(pos) == null)) {
                                if (myProfileVendorsList.get(pos).isDefault()) {
                                    MyProfileVendorsList myProfileVendorsListBean = myProfileVendorsList.get(pos);
                                    // Each field is written only when non-empty, so a blank value
                                    // keeps whatever was stored before rather than clearing it.
                                    if (!TextUtils.isEmpty(myProfileVendorsListBean.getAssignedVendor().getName())) {
                                        PreferenceUtil.setTradePartnerName(context, myProfileVendorsListBean.getAssignedVendor().getName());
                                    }
                                    if (!TextUtils.isEmpty(myProfileVendorsListBean.getAssignedVendor().getCode())) {
                                        // The vendor code must be a decimal integer string.
                                        // Otherwise Integer.parseInt throws and the remaining
                                        // fields are not written.
                                        PreferenceUtil.setTradePartnerId(context, Integer.parseInt((myProfileVendorsListBean.getAssignedVendor().getCode())));
                                    }

                                    if (myProfileVendorsListBean.getAssignedVendorAddress() != null) {

                                        // The location id is stored as an int as well, so it must
                                        // be numeric to pass Integer.parseInt.
                                        if (!TextUtils.isEmpty(myProfileVendorsListBean.getAssignedVendorAddress().getLocationId())) {
                                            PreferenceUtil.setChildTradePartnerId(context, Integer.parseInt(myProfileVendorsListBean.getAssignedVendorAddress().getLocationId()));
                                        }
                                        if (!TextUtils.isEmpty(myProfileVendorsListBean.getAssignedVendorAddress().getLocationName())) {
                                            PreferenceUtil.setChildTradeParnerName(context, myProfileVendorsListBean.getAssignedVendorAddress().getLocationName());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Fallback source: only the first vendor and its first address are used.
                    // Unlike the branch above, the name and id here are written without an
                    // emptiness check.
                    if (customerProfileResponse.getVendor() != null) {
                        List<Vendor> vendors = customerProfileResponse.getVendor();
                        if (vendors != null && !vendors.isEmpty()) {
                            Vendor vendor = vendors.get(0);
                            PreferenceUtil.setTradePartnerName(context, vendor.getName());
                            PreferenceUtil.setTradePartnerId(context, Integer.parseInt((vendor.getCode())));
                            // An empty address list skips the child partner fields. The parent
                            // partner fields above have already been written by then.
                            if (!(vendor.getVendorAddress().isEmpty())) {

                                if (!TextUtils.isEmpty(vendor.getVendorAddress().get(0).getLocationId())) {
                                    PreferenceUtil.setChildTradePartnerId(context, Integer.parseInt(vendor.getVendorAddress().get(0).getLocationId()));
                                }
                                if (!TextUtils.isEmpty(vendor.getVendorAddress().get(0).getLocationName())) {
                                    PreferenceUtil.setChildTradeParnerName(context, vendor.getVendorAddress().get(0).getLocationName());
                                }

                            }
                        }
                    }

                }
            }


        }
    }

    /**
     * Requests the sales representative for this user asynchronously and mirrors the first entry
     * of the reply into preferences. A failed request leaves the stored values untouched, while a
     * reply without usable data clears them.
     */
    public static void getSalesRepDetails(final Context context) {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                SalesRepresentative salesRepoData = (SalesRepresentative) object;

                // The reply is accepted only when it is non-null, has a non-null error field, and
                // has a non-null, non-empty data list. Any other reply goes to the clearing
                // branch.
                if (salesRepoData != null && salesRepoData.getData() != null && salesRepoData.getError() != null && !salesRepoData.getData().isEmpty()) {
                    PreferenceUtil.setSalesRepoData(context, salesRepoData);
                    PreferenceUtil.setSalesRepImagePref(context, salesRepoData.getData().get(0).getSlrep_image());
                    String name = salesRepoData.getData().get(0).getSlrep_name();
                    // Outside "za", a name with a space is shortened to its first word, so "First
                    // Middle Last" is stored as "First". In "za" the full name is kept.
                    if (name.contains(" ") && !PreferenceUtil.getCountryCode(context).equalsIgnoreCase("za")) {
                        name = name.split(" ")[0];
                    }
                    PreferenceUtil.setSalesRepNamePref(context, name);
                    PreferenceUtil.setSalesRepNumberPref(context, salesRepoData.getData().get(0).getPhone_number());
                    // Chef fields are written only when chef info is present. An accepted reply
                    // without it keeps the chef values stored earlier instead of clearing them.
                    if (salesRepoData.getChefInfo() != null) {
                        PreferenceUtil.setChefImagePref(context, salesRepoData.getChefInfo().getChefimage());
                        PreferenceUtil.setChefNamePref(context, salesRepoData.getChefInfo().getChefname());
                    }
                } else {
                    // Resets every field to null or "" so that screens reading them see no
                    // representative instead of a stale one.
                    PreferenceUtil.setSalesRepoData(context, null);
                    PreferenceUtil.setSalesRepImagePref(context, "");
                    PreferenceUtil.setSalesRepNamePref(context, "");
                    PreferenceUtil.setSalesRepNumberPref(context, "");
                    PreferenceUtil.setChefImagePref(context, "");
                    PreferenceUtil.setChefNamePref(context, "");
                }


            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "ERROR:" + errorMessage);

            }
        });
        adminPanelApiInterface.getSalesRepresentative(context);

    }

    /**
     * Checks the drawer item that matches the fragment's tag, using the tags given out by
     * getTargetFragment. A null tag leaves the menu unchanged. Any unlisted tag, such as
     * "RecipiesFragment", unchecks items 0 to 6.
     */
    public static void updateDrawerSelectionView(Fragment fragment, NavigationView navigationView) {
        if (fragment.getTag() != null) {
            switch (fragment.getTag()) {
                case "DashboardFragment":
                    navigationView.getMenu().getItem(0).setChecked(true);
                    break;
                case "ShoppingListTabFragment":
                    navigationView.getMenu().getItem(1).setChecked(true);
                    break;
                // Menu indices differ from getTargetFragment positions. For example, this fragment
                // is position 5 there but menu item 2 here, and order history is position 6 there
                // but item 5 here.
                case "ChefRewardsFragment":
                    navigationView.getMenu().getItem(2).setChecked(true);
                    break;
                case "NotificationFragment":
                    navigationView.getMenu().getItem(4).setChecked(true);
                    break;
                case "OrderHistoryListFragment":
                    navigationView.getMenu().getItem(5).setChecked(true);
                    break;
                case "SettingsFragmentNew":
                    navigationView.getMenu().getItem(6).setChecked(true);

                    break;
                // Item 3 is never checked by any tag above, but it is cleared here along with the
                // others. The menu must have at least seven items, or getItem throws.
                default:
                    navigationView.getMenu().getItem(0).setChecked(false);
                    navigationView.getMenu().getItem(1).setChecked(false);
                    navigationView.getMenu().getItem(2).setChecked(false);
                    navigationView.getMenu().getItem(3).setChecked(false);
                    navigationView.getMenu().getItem(4).setChecked(false);
                    navigationView.getMenu().getItem(5).setChecked(false);
                    navigationView.getMenu().getItem(6).setChecked(false);
                    break;


            }

        }
    }

    /**
     * Shows the cart unit count in the toolbar badge and keeps SessionHelper's "previous" count in
     * step. The badge is hidden only when the count is zero and already equals the previous count.
     * A null toolbar does nothing.
     */
    public static void callCheckout(final Toolbar toolbar) {
        if (toolbar != null) {
            // The badge text is always made visible and refreshed first, so the INVISIBLE case
            // below is the only path that hides it.
            TextView checkout_text = (TextView) toolbar.findViewById(R.id.cart_total_unit_text);

            checkout_text.setVisibility(View.VISIBLE);
            checkout_text.setText(String.valueOf(SessionHelper.getCartTotalUnitCount()));
            // When the count changed, a positive count is copied into "previous". For a zero
            // count, "previous" is reset if it was non-zero, so a later call sees the two counts
            // match and hides the badge. For example, a count going from 3 to 0 first shows "0",
            // and the next call hides it.
            if (SessionHelper.getCartTotalUnitCount() != SessionHelper.getCartTotalUnitCountPrevious()) {

                if (SessionHelper.getCartTotalUnitCount() > 0) {
                    SessionHelper.syncCartTotalUnitCountPrevious();

                } else {
                    if (SessionHelper.getCartTotalUnitCountPrevious() != 0) {
                        SessionHelper.resetCartTotalUnitCountPrevious();
                    }
                }
            } else {

                if (SessionHelper.getCartTotalUnitCount() == 0) {
                    checkout_text.setVisibility(View.INVISIBLE);
                }

            }

        }
    }

    /**
     * Maps a drawer position to a fragment and the tag it should be added under, wrapped in a
     * FragmentModel. Positions outside 0 to 13, such as -1 or 14, fall back to the dashboard.
     */
    public static FragmentModel getTargetFragment(Context context, int position) {
        String fragTag;
        Fragment targetFragment;
        switch (position) {
            case 0:
                targetFragment = DashboardFragment.getInstance();
                fragTag = "DashboardFragment";
                break;
            case 1:
                targetFragment = ShoppingListTabFragment.getInstance();
                fragTag = "ShoppingListTabFragment";
                break;
            case 2:
                targetFragment = ProductCatalogueFragment.getInstance();
                fragTag = "ProductCatalogueFragment";
                break;
            case 3:
                targetFragment = RecipiesFragment.getInstance();
                fragTag = "RecipiesFragment";
                break;
            case 4:
                targetFragment = SearchCatalogFragmentNew.getInstance( false);
                fragTag = "SearchCatalogFragmentNew";
                break;
            case 5:
                targetFragment = ChefRewardsFragment.newInstance();
                fragTag = "ChefRewardsFragment";
                break;
            case 6:
                // Both fragment variants share one tag, so updateDrawerSelectionView checks the
                // same order-history item for either site.
                targetFragment = PreferenceUtil.getSiteId(context).equalsIgnoreCase("ufs-tr")
                        ? HybrishOrderHistoryListFragment.getInstance() : OrderHistoryListFragment.getInstance();
                fragTag = "OrderHistoryListFragment";
                break;
            case 7:
                // Positions 7, 11 and 12 build a fresh fragment with new, while the others go
                // through the fragments' own getInstance or newInstance factories.
                targetFragment = new SettingsFragmentNew();
                fragTag = "SettingsFragmentNew";
                break;
            case 8:
                targetFragment = NotificationFragment.newInstance();
                fragTag = "NotificationFragment";
                break;


            case 9:
                targetFragment = RewardCategoriesFragment.newInstance();
                // Positions 9 and 10 take their tag from the fragment class's TAG constant instead
                // of a literal, so renaming that constant changes the tag.
                fragTag = RewardCategoriesFragment.TAG;
                break;

            case 10:
                targetFragment = OrderSuccessFragment.newInstance();
                fragTag = OrderSuccessFragment.TAG;
                break;


            case 11:
                targetFragment = new SampleOrderSucessFragment();
                fragTag = "SampleOrderSucessFragment";
                break;


            case 12:
                targetFragment = new ProductSubCategoryFragment();
                fragTag = "ProductSubCategoryFragment";
                break;

            case 13:
                targetFragment = PromotionalBannerFragmentNew.getInstance();
                fragTag = "PromotionalBannerFragment";
                break;

            default:
                targetFragment = DashboardFragment.getInstance();
                fragTag = "DashboardFragment";
                break;
        }
        FragmentModel fragmentModel = new FragmentModel();
        fragmentModel.setFragment(targetFragment);
        fragmentModel.setTag(fragTag);
        return fragmentModel;
    }

    /**
     * Hides the five help, chat and call footer items. Each id must exist in the menu, or findItem
     * returns null and setVisible throws.
     */
    public static void disableAllFooterView(NavigationView mNavigationView) {
        mNavigationView.getMenu().findItem(R.id.menu_footer_need_help).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.menu_chat_chef).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.menu_call_rep).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.enabled_all_menu_chat_chef).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.enabled_all_menu_call_rep).setVisible(false);

    }

    /**
     * Marks notification nid as opened from the notification tray and sends it without waiting.
     * nid must be a decimal integer string, or parseInt throws before any request is made.
     */
    public static void sendReadNotificationToServer(final Context context, String nid) {
        NotificationUpdateRequestModel notificationUpdateRequestModel = new NotificationUpdateRequestModel();
        notificationUpdateRequestModel.setNid(Integer.parseInt(nid));
        notificationUpdateRequestModel.setOpened_on_notification_tray(1);
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                // Both outcomes are only logged, and the caller is not told whether the update
                // reached the server.
                LogUtil.d(TAG, "onDataSuccess:" + object);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "onDataFailure:" + errorMessage);
            }
        });
        adminPanelApiInterface.updateNotification(notificationUpdateRequestModel);
    }

    /**
     * Shrinks the view from its measured height to zero, then sets it to GONE. The view must
     * already have been measured, or the starting height is 0 and the animation has zero duration.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the view becomes GONE instead of keeping height 0. The layout
                // height param stays at the last value computed before that frame.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // The height shrinks linearly. With an initial height of 200px and
                    // interpolatedTime 0.25, the view is 200 - 50 = 150px tall.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Measures the view to find its full height, then grows it from about 1px to that height. The
     * layout params must be non-null, because they are written before the animation starts.
     */
    public static void expand(final View v) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // Starting at 1px keeps the view visually collapsed before the first frame. The visibility
        // is not changed here, so a view that is GONE stays GONE.
        v.getLayoutParams().height = 1;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height goes back to WRAP_CONTENT, so later content
                // changes can resize the view. Before that, it is targetHeight × interpolatedTime;
                // for example, 300px at 0.5 gives 150px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Returns true only when the "yyyy-MM-dd" date lies strictly before today. A date equal to
     * today returns false, and the previous day returns true. Unparseable input is logged and
     * returns false.
     */
    public static boolean isDateOver(String goodThroughDate) {
        Date currentDate, goodThroughDateFormat;
        boolean isDateGreaterThanCurrentDate = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date currentDateTimeString = Calendar.getInstance().getTime();
            // Today is formatted and parsed back through the same pattern so that its time of day
            // drops to midnight. Both values are then compared by calendar day in the default time
            // zone.
            String date = sdf.format(currentDateTimeString);
            goodThroughDateFormat = sdf.parse(goodThroughDate);
            currentDate = sdf.parse(date);

            if (goodThroughDateFormat.getTime() < currentDate.getTime()) { // good through date lies before today
                isDateGreaterThanCurrentDate = true;
            }
        } catch (ParseException e) {
            LogUtil.e(AppUtils.class.toString(), e.getMessage());
        }
        return isDateGreaterThanCurrentDate;
    }

    /**
     * Maps a country code, lowercased first, to a sample region iso code. Any unlisted country,
     * including "es", "fr" and "za", gets the same value as "at".
     */
    public static Region getISOCode(String countryCode) {
        Region region = new Region();
        switch (countryCode.toLowerCase()) {
            case "at":
                region.setIsocode("AT-1");
                break;
            case "de":
                region.setIsocode("DE-BW");
                break;
            case "tr":
                region.setIsocode("TR-2");
                break;
            case "ch":
                region.setIsocode("CH-AR");
                break;
            case "nl":
                region.setIsocode("NL-01");
                break;
            case "pt":
                region.setIsocode("PT-01");
                break;
            default:
                region.setIsocode("AT-1");
        }
        return region;
    }

    /**
     * Returns the display-formatted support number for a country, matched after lowercasing.
     * Unlisted codes get the "at" number.
     */
    public static String getContactNumber(String countryCode) {
        String code;
        switch (countryCode.toLowerCase()) {
            case "at":
                code = "08 00 / 000 001";
                break;
            case "de":
                code = "08\u00a000 / 000 0002";
                break;
            case "tr":
                code = "(0000) 000 00 03";
                break;
            case "ch":
                code = "0800 000 004";
                break;
            case "nl":
                code = "000 - 000 00 06";
                break;
            case "pt":
                // The leading space is part of the returned string, so callers that concatenate it
                // get that space as well.
                code = " 00 000 0005";
                break;
            case "es":
                code = "000 000 008";
                break;
            case "fr":
                code = "0800 00 00 07";
                break;
            case "za":
                code = "0000 00 00 09";
                break;
            default:
                code = "08 00 / 000 001";
        }
        return code;
    }

    /**
     * Linear, case-insensitive search of the cached business list. The first match returns that
     * entry's business code. A null list or no match returns "".
     */
    public static String getTranslatedBusinessType(String businessCode, Context context) {
        String translatedBusinessType = "";
        if (PreferenceUtil.getBusinessTypeList(context) != null) {
            List<BusinessList> businessLists = PreferenceUtil.getBusinessTypeList(context);
            for (int i = 0; i < businessLists.size(); i++) {
                if (businessLists.get(i).getBusinessCode().equalsIgnoreCase(businessCode)) {
                    translatedBusinessType = businessLists.get(i).getBusinessCode();
                    return translatedBusinessType;
                }
            }


        }
        return translatedBusinessType;
    }

    /**
     * Same search as the method above, but it returns the matching entry's business name. Only the
     * first match counts, even if several entries share a code.
     */
    public static String getTranslatedBusinessName(String businessCode, Context context) {
        String translatedBusinessName = "";
        if (PreferenceUtil.getBusinessTypeList(context) != null) {
            List<BusinessList> businessLists = PreferenceUtil.getBusinessTypeList(context);
            for (int i = 0; i < businessLists.size(); i++) {
                if (businessLists.get(i).getBusinessCode().equalsIgnoreCase(businessCode)) {
                    translatedBusinessName = businessLists.get(i).getBusinessName();
                    return translatedBusinessName;
                }
            }


        }
        return translatedBusinessName;
    }

    /**
     * Returns true when the device reports no phone radio (PHONE_TYPE_NONE), and false when it has
     * any phone type such as GSM or CDMA.
     */
    public static boolean checkCallHardwareFeature(Context activity) {
        TelephonyManager telephonyManager = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Combines the product's packaging type (matched case-sensitively) with packagingTypeName
     * (matched ignoring case). "BOTH" as the name always gives "BOTH". A name equal to the type
     * gives that name. A type of "BOTH" passes a single-unit name through unchanged. A mismatch
     * between the two single types gives "NONE". Any unknown type or name gives "".
     */
    public static String getPackagingType(String packagingTypeName, String packagingType) {
        String translatedPackagingType = "";
        switch (packagingType) {
            case "BOTH":
                if (packagingTypeName.equalsIgnoreCase("BOTH")) {
                    translatedPackagingType = "BOTH";
                } else if (packagingTypeName.equalsIgnoreCase("ONLYCU")) {
                    translatedPackagingType = "ONLYCU";
                } else if (packagingTypeName.equalsIgnoreCase("ONLYDU")) {
                    translatedPackagingType = "ONLYDU";

                }

                break;
            case "ONLYCU":
                if (packagingTypeName.equalsIgnoreCase("BOTH")) {
                    translatedPackagingType = "BOTH";
                } else if (packagingTypeName.equalsIgnoreCase("ONLYCU")) {
                    translatedPackagingType = "ONLYCU";
                } else if (packagingTypeName.equalsIgnoreCase("ONLYDU")) {
                    translatedPackagingType = "NONE";
                }
                break;
            case "ONLYDU":
                if (packagingTypeName.equalsIgnoreCase("BOTH")) {
                    translatedPackagingType = "BOTH";
                } else if (packagingTypeName.equalsIgnoreCase("ONLYCU")) {
                    translatedPackagingType = "NONE";
                } else if (packagingTypeName.equalsIgnoreCase("ONLYDU")) {
                    translatedPackagingType = "ONLYDU";
                }
                break;
        }
        return translatedPackagingType;
    }

    /**
     * Finds the currency for the stored country code, matched ignoring case, and saves it with
     * setTRCurrencyISO. An unlisted country saves nothing, so the previously stored currency stays
     * in place.
     */
    public static void storeCountryIsoCode(Context context) {
        Map<String, String> storeCountryCurrency = new HashMap<>();
        storeCountryCurrency.put("at", "eur");
        storeCountryCurrency.put("ch", "chf");
        storeCountryCurrency.put("de", "eur");
        storeCountryCurrency.put("tr", "try");
        storeCountryCurrency.put("pt", "eur");
        storeCountryCurrency.put("nl", "eur");
        storeCountryCurrency.put("es", "eur");
        storeCountryCurrency.put("fr", "eur");
        storeCountryCurrency.put("za", "zar");
        String countryCode = PreferenceUtil.getCountryCode(context);
        // Entries are unique by key, so at most one can match; the break only ends the scan early.
        for (Map.Entry<String, String> entry : storeCountryCurrency.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(countryCode)) {
                PreferenceUtil.setTRCurrencyISO(context, entry.getValue());
                break;
            }

        }


    }


    /**
     * Formats price as a whole currency amount, with no division. Unlike getFormattedPrice, 12.5
     * prints as about 12.50 in the locale's currency. The switch below is case-sensitive, so only
     * lowercase "de", "ch" and "tr" get extra adjustments; any other code, including "DE", keeps
     * the locale's output as is.
     */
    public static String getFormattedPriceOrderReOrder(float price, String languageCode, String countryCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale(languageCode, countryCode));
        String formattedPrice = format.format(price);
        switch (countryCode) {
            case "de":
                // The euro sign is removed wherever the locale placed it and put at the front
                // followed by a space. Any spacing left where the sign was removed stays in the
                // string.
                formattedPrice = "€ " + formattedPrice.replaceAll("€", "");
                break;

            case "ch":
                formattedPrice = formattedPrice.replaceAll("CHF", "");
                // After "CHF" is stripped, every '.' becomes ',', including grouping dots, and "
                // CHF" is appended at the end.
                formattedPrice = formattedPrice.replaceAll("\\.", ",");
                formattedPrice += " " + "CHF";
                break;

            case "tr":

                // The lira sign is moved from wherever the locale put it to the end, after one
                // space.
                formattedPrice = formattedPrice.replaceAll("₺", "");
                formattedPrice += " ₺";
                break;

        }

        return formattedPrice;
    }

    /**
     * Takes price in hundredths and divides by 100 before formatting, so 1234 prints as 12.34 in
     * the locale's currency. The float division keeps the fraction. The country adjustments are
     * the same as in getFormattedPriceOrderReOrder.
     */
    public static String getFormattedPrice(float price, String languageCode, String countryCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale(languageCode, countryCode));
        String formattedPrice = format.format(price / 100);
        switch (countryCode) {
            case "de":
                formattedPrice = "€ " + formattedPrice.replaceAll("€", "");
                break;

            case "ch":
                formattedPrice = formattedPrice.replaceAll("CHF", "");
                formattedPrice = formattedPrice.replaceAll("\\.", ",");
                formattedPrice += " " + "CHF";
                break;

            case "tr":

                formattedPrice = formattedPrice.replaceAll("₺", "");
                formattedPrice += " ₺";
                break;

        }

        return formattedPrice;
    }


    /**
     * Matches upper-case codes only, case-sensitively. A lowercase or unlisted code, such as "at"
     * or "XX", returns the "EUR" default, unlike storeCountryIsoCode, which uses lowercase keys.
     */
    public static String getCurrencyCode(String countryCode) {
        String currencyCode = "EUR";
        switch (countryCode) {
            case "AT":
                currencyCode = "EUR";
                break;
            case "DE":
                currencyCode = "EUR";
                break;
            case "PT":
                currencyCode = "EUR";
                break;
            case "FR":
                currencyCode = "EUR";
                break;
            case "ES":
                currencyCode = "EUR";
                break;
            case "NL":
                currencyCode = "EUR";
                break;
            case "TR":
                currencyCode = "TRY";
                break;
            case "ZA":
                currencyCode = "ZAR";
                break;
            case "CH":
                currencyCode = "CHF";
                break;


        }
        return currencyCode;
    }

    /**
     * Maps an upper-case country code to the domain suffix or path used in promotion URLs. Any
     * unlisted or lowercase code returns "at". The context is read only for "CH".
     */
    public static String getPromotionAppendUrl(final String countryCode, Context context) {
        String countryName = "at";
        switch (countryCode) {
            case "AT":
                countryName = "at";
                break;
            case "DE":
                countryName = "de";
                break;
            case "PT":
                countryName = "pt";
                break;
            case "FR":
                countryName = "fr";
                break;
            case "ES":
                countryName = "es";
                break;
            case "NL":
                countryName = "nl";
                break;
            case "TR":
                countryName = "com.tr";
                break;
            case "ZA":
                countryName = "co.za";
                break;
            case "CH":
                // Switzerland uses a language path: "de" (any case) gives "ch/de", and any other
                // language gives "ch/fr".
                countryName = PreferenceUtil.getLanguagesPref(context).equalsIgnoreCase("de") ? "ch/de" : "ch/fr";
                break;

        }
        return countryName;

    }


}
