/*
 * Helpers for the user's trade partners. One helper loads the dashboard banner for the current
 * trade partner from the admin panel API, and another reports device and trade partner details to
 * it. The others store and query the UserProfileTradePartners list kept as JSON in preferences. A
 * successful banner load stores the banner, refreshes the view and then sends the update. Each
 * query deserializes the whole list again with Gson and scans it with case-insensitive matches. In
 * the three string getters a later match overwrites an earlier one, and they return "" when
 * nothing matches.
 */
package com.evvotia.services.appdataserver.util;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartners;
import com.raldeto.webshop.interfaces.IDashboardFragmentView;
import com.raldeto.webshop.models.AccountProfileAction;
import com.raldeto.webshop.models.BannerModel;
import com.raldeto.webshop.models.UpdateTPResponse;
import com.raldeto.webshop.models.UpdateTradePartner;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.MyProfileVendorsList;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TradePartnerUtil {

    //trade partner
    public static void getTradePartnerBanner(final Context ctx, IDashboardFragmentView iDashboardFragmentView) {
        // Only a non-null BannerModel counts as success. A failure leaves the view unchanged and
        // sends no update.
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(ctx, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object o) {
                if (o != null && o instanceof BannerModel) {
                    BannerModel bannerModel = (BannerModel) o;
                    LogUtil.w("TRADE_PARTNER_BANNER", "TRADE_PARTNER_BANNER_DATA" + bannerModel.toString());
                    LogUtil.w("TRADE_PARTNER_BANNER", "TRADE_PARTNER_BANNER_TP_ID" + PreferenceUtil.getTradePartnerId(ctx));
                    PreferenceUtil.setTradePartnerBanner(ctx, bannerModel);
                    iDashboardFragmentView.updateBanner();
                    // The trade partner update is sent only after a banner has been stored.
                    updateLatestTradePartner(ctx);
                } else {
                    iDashboardFragmentView.emptyBanner();
                }
            }

            @Override
            public void onDataFailure(String message) {
            }
        });

        // The banner is requested for the stored trade partner id and email.
        adminPanelApiInterface.geTradePartnerBanner(PreferenceUtil.getTradePartnerId(ctx), PreferenceUtil.getEmailPref(ctx));
    }


    //update trade partner
    public static void updateLatestTradePartner(Context ctx) {
        String countryCode = PreferenceUtil.getCountryCode(ctx);
        String deviceToken = PreferenceUtil.getFirebaseToken(ctx);
        String build_version = "";
        // build_version is the name of the version code that equals the device's SDK_INT, as
        // TradePartnerActivity sends it.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                // Reads each static field as an int. Fields that are not ints throw, are logged
                // and skipped. When no name matches, build_version stays "".
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    build_version = field.getName();
                }
            } catch (Exception e) {
                LogUtil.d("TradePartnerUtil", "version code lookup:" + e.getMessage());
            }
        }
        UpdateTradePartner updateTradePartner = new UpdateTradePartner();
        updateTradePartner.setEmail(PreferenceUtil.getEmailPref(ctx));
        updateTradePartner.setAction(AccountProfileAction.update.toString());
        updateTradePartner.setTp_id(PreferenceUtil.getTradePartnerId(ctx));
        updateTradePartner.setCountry_code(countryCode);
        updateTradePartner.setDevice_token(deviceToken);
        updateTradePartner.setDevice_os("Android");
        updateTradePartner.setDevice_os_version(build_version);
        // For example, manufacturer "Acme" and model "X1" give "Acme X1".
        updateTradePartner.setDevice_model(Build.MANUFACTURER + " " + Build.MODEL);
        LogUtil.w("TRADE_PARTNER_UPDATE", "TRADE_PARTNER_BANNER_UPDATE_REQUEST" + updateTradePartner.toString());
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(ctx, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object o) {
                if (o != null && o instanceof UpdateTPResponse) {
                    UpdateTPResponse updateTPResponse = (UpdateTPResponse) o;
                    // Only the first entry of the response data is logged. A response with no data
                    // is logged whole.
                    if (updateTPResponse.getData() != null && updateTPResponse.getData().size() > 0) {
                        LogUtil.w("TradePartnerUtil", " size is more than 0 updateLatestTradePartner" + updateTPResponse.getData().get(0).toString());
                    } else {
                        LogUtil.w("TradePartnerUtil", "size less than 0 updateLatestTradePartner" + updateTPResponse.toString());
                    }
                }
            }

            @Override
            public void onDataFailure(String message) {
            }
        });
        adminPanelApiInterface.updateLatestTradePartner(updateTradePartner, ctx);

    }

    /**
     * Replaces the stored list. The getters below read it back from the same preference.
     */
    public static void saveUserTradePartners(Context ctx, List<UserProfileTradePartners> userProfileTradePartnersList) {
        PreferenceUtil.setUserTradePartnerPref(ctx, userProfileTradePartnersList);
    }

    public static String getTradepartnerAccountNumber(Context ctx, String gsl, String tradePartnerId) {
        String accountNo = "";
        Type listType = new TypeToken<ArrayList<UserProfileTradePartners>>() {
        }.getType();
        Gson gson = new Gson();
        List<UserProfileTradePartners> userProfileTradePartners;
        // For empty input Gson gives null, and the null check below then yields "".
        userProfileTradePartners = gson.fromJson(PreferenceUtil.getUserTradePartner(ctx), listType);
        if (userProfileTradePartners != null && userProfileTradePartners.size() > 0) {
            for (int i = 0; i < userProfileTradePartners.size(); i++) {
                // String.valueOf turns a null id into "null", so entries without ids never throw.
                // For example, parent "12" and location "7" match gsl "12" and tradePartnerId "7".
                if (String.valueOf(userProfileTradePartners.get(i).getParentTradePartnerId()).equalsIgnoreCase(gsl)) {
                    if (String.valueOf(userProfileTradePartners.get(i).getTradePartnerId()).equalsIgnoreCase(tradePartnerId)) {
                        // A null clientNumber on the matching entry makes the result null instead
                        // of "".
                        accountNo = userProfileTradePartners.get(i).getClientNumber();
                    }
                }
            }
        }
        return accountNo;
    }

    public static String getTradepartnerPackagingType(Context ctx, String gsl, String tradePartnerId) {
        String packagingType = "";
        Type listType = new TypeToken<ArrayList<UserProfileTradePartners>>() {
        }.getType();
        Gson gson = new Gson();
        List<UserProfileTradePartners> userProfileTradePartners;
        userProfileTradePartners = gson.fromJson(PreferenceUtil.getUserTradePartner(ctx), listType);
        if (userProfileTradePartners != null && userProfileTradePartners.size() > 0) {
            for (int i = 0; i < userProfileTradePartners.size(); i++) {
                if (String.valueOf(userProfileTradePartners.get(i).getParentTradePartnerId()).equalsIgnoreCase(gsl)) {
                    if (String.valueOf(userProfileTradePartners.get(i).getTradePartnerId()).equalsIgnoreCase(tradePartnerId)) {
                        // When a matching entry has no parent object, the value from any earlier
                        // match is kept.
                        if(userProfileTradePartners.get(i).getParentTradePartner() !=null) {
                            packagingType = userProfileTradePartners.get(i).getParentTradePartner().getSellingPackagingType();
                        }
                    }
                }
            }
        }
        return packagingType;
    }

    /**
     * Matches on the parent id only, so with several locations under one parent the last entry
     * that has a parent object decides the value.
     */
    public static String getMinimumorderValue(Context ctx, String gsl) {
        String orderValue = "";
        Type listType = new TypeToken<ArrayList<UserProfileTradePartners>>() {
        }.getType();
        Gson gson = new Gson();
        List<UserProfileTradePartners> userProfileTradePartners;
        userProfileTradePartners = gson.fromJson(PreferenceUtil.getUserTradePartner(ctx), listType);
        if (userProfileTradePartners != null && userProfileTradePartners.size() > 0) {
            for (int i = 0; i < userProfileTradePartners.size(); i++) {
                if (String.valueOf(userProfileTradePartners.get(i).getParentTradePartnerId()).equalsIgnoreCase(gsl)) {
                    if (userProfileTradePartners.get(i).getParentTradePartner() != null) {
                        orderValue = userProfileTradePartners.get(i).getParentTradePartner().getMinOrderValue();
                    }
                }
            }
        }
        return orderValue;
    }

    /**
     * Rebuilds the stored list from vendor data with only client number, vendor code as parent id
     * and address location id. The nested objects stay null, so packaging and minimum order
     * lookups return "" for these entries.
     */
    public static void setNonDachVendorsToUserPreference(Context mContext, List<MyProfileVendorsList> list) {
        List<UserProfileTradePartners> userProfileTradePartners = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UserProfileTradePartners tradePartners = new UserProfileTradePartners();
            tradePartners.setClientNumber(list.get(i).getCustomerNumber());
            tradePartners.setParentTradePartnerId(list.get(i).getAssignedVendor().getCode());
            tradePartners.setTradePartnerId(list.get(i).getAssignedVendorAddress().getLocationId());
            userProfileTradePartners.add(tradePartners);
        }
        PreferenceUtil.setUserTradePartnerPref(mContext, userProfileTradePartners);
    }

    /**
     * Compares only the location id, case-insensitively, and returns true at the first match.
     * tradePartnerId must not be null, since equalsIgnoreCase is called on it.
     */
    public static boolean isExistingTradePartner(Context mContext, String tradePartnerId) {
        Type listType = new TypeToken<ArrayList<UserProfileTradePartners>>() {
        }.getType();
        Gson gson = new Gson();
        List<UserProfileTradePartners> userProfileTradePartners;
        userProfileTradePartners = gson.fromJson(PreferenceUtil.getUserTradePartner(mContext), listType);
        if (userProfileTradePartners != null) {
            for (int j = 0; j < userProfileTradePartners.size(); j++) {
                if (tradePartnerId.equalsIgnoreCase(userProfileTradePartners.get(j).getTradePartnerId())) {
                    return true;
                }
            }
        }
        return false;
    }


}
