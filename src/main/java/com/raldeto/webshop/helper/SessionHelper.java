/*
 * Keeps the login flag, the last login email and two cart unit counts in shared preferences
 * through CommerceApplication, so every caller reads one shared copy. The count pair holds the
 * current total and the total before the last change, so callers can compare them.
 * updateCartItemCount writes both counts and notifies the activity, resetCart zeroes both, and
 * logout clears user data and the cart before relaunching the app. checkOrderHistory requests the
 * remote order list and records in a first_time_order flag whether it came back empty.
 */
package com.raldeto.webshop.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.List;

public final class SessionHelper {
    private static final String TAG = SessionHelper.class.getSimpleName();
    private static final String IS_USER_LOGGED_IN = "IS_USER_LOGGED_IN";
    private static final String CART_TOTAL_UNIT_COUNT = "CART_TOTAL_UNIT_COUNT";
    private static final String CART_TOTAL_UNIT_COUNT_PREVIOUS = "CART_TOTAL_UNIT_COUNT_PREVIOUS";
    private static final String LAST_LOGGED_IN_EMAIL = "LAST_LOGGED_IN_EMAIL";

    /**
     * Reads through the secure preference accessor and falls back to the empty default when
     * nothing was stored.
     */
    public static String getLastLoggedEmail() {
        String lastLoggedEmail = CommerceApplication.getStringFromSharedPreferencesSecure(LAST_LOGGED_IN_EMAIL, "");
        return lastLoggedEmail;
    }

    /**
     * Runs only when the device is online or finish is true; otherwise the call does nothing and
     * the user stays logged in, so pass true to force logout while offline.
     */
    public static void logout(final Context context, final boolean finish) {

        if (CommerceApplication.isOnline() || finish) {

            CommerceApplication.deleteUserInformation(context);
            CommerceApplication.setBooleanToSharedPreferences(IS_USER_LOGGED_IN, false);
            // Zeroes both cart counts so a later login starts from zero.
            resetCart();

            // Restart the app from its launcher activity
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // CLEAR_TOP removes activities above the launcher activity if it is already in the
            // task, so the app reopens from its start screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

    }

    /**
     * Returns 0 when nothing has been stored yet.
     */
    public static int getCartTotalUnitCount() {
        return CommerceApplication.getIntFromSharedPreferences(CART_TOTAL_UNIT_COUNT, 0);
    }

    public static int getCartTotalUnitCountPrevious() {
        return CommerceApplication.getIntFromSharedPreferences(CART_TOTAL_UNIT_COUNT_PREVIOUS, 0);
    }

    /**
     * Copies the current count into the previous slot, so both read the same until the next
     * change.
     */
    public static void syncCartTotalUnitCountPrevious() {
        CommerceApplication.setIntToSharedPreferences(CART_TOTAL_UNIT_COUNT_PREVIOUS, getCartTotalUnitCount());
    }

    public static void resetCartTotalUnitCountPrevious() {
        CommerceApplication.setIntToSharedPreferences(CART_TOTAL_UNIT_COUNT_PREVIOUS, 0);
    }

    public static void resetCart() {

        // Previous is cleared before current; afterwards both read 0.
        resetCartTotalUnitCountPrevious();
        CommerceApplication.setIntToSharedPreferences(CART_TOTAL_UNIT_COUNT, 0);
    }

    /**
     * Stores totalCartCount only when it differs from the saved one. Example: with 3 saved, a call
     * with 5 leaves previous 3 and current 5; a second call with 5 changes nothing and notifies no
     * one.
     */
    public static void updateCartItemCount(int totalCartCount, Activity mActivity) {


        if (SessionHelper.getCartTotalUnitCount() != totalCartCount) {
            // Previous must be written before current, or it would receive the new total.
            CommerceApplication.setIntToSharedPreferences(CART_TOTAL_UNIT_COUNT_PREVIOUS, getCartTotalUnitCount());
            CommerceApplication.setIntToSharedPreferences(CART_TOTAL_UNIT_COUNT, totalCartCount);

            if (mActivity != null) {

                // Makes Android rebuild the options menu after the count changes.
                mActivity.invalidateOptionsMenu();
                // For an activity that does not implement UpdateCart, the cast throws and the
                // exception is caught, so that activity gets only the menu refresh.
                try {
                    ((UpdateCart) mActivity).onUpdateCart();
                } catch (Exception ignored) {

                }
            }
        }
    }

    public interface OrderHistoryCallback {
        void onUpdateOrderHistory(boolean isEmpty, Object data);
    }

    /**
     * The callback may be null and the flag is still updated; on failure only a log line is
     * written, the callback is not called and first_time_order keeps its old value.
     */
    public static void checkOrderHistory(final Context mContext, final OrderHistoryCallback callback) {
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {

            @Override
            public void onDataSuccess(Object mData) {
                List mOrderHistory = (List) mData;
                // A null list counts as empty and is reported with isEmpty true and
                // first_time_order true.
                if (mOrderHistory == null || mOrderHistory.isEmpty()) {
                    if (callback != null) callback.onUpdateOrderHistory(true, mData);
                    CommerceApplication.setBooleanToSharedPreferences("first_time_order", true);
                } else {
                    LogUtil.d(TAG, "getOrderHistory()::" + mOrderHistory.size());
                    if (callback != null)
                        callback.onUpdateOrderHistory(false, mData);
                    CommerceApplication.setBooleanToSharedPreferences("first_time_order", false);
                }
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d("mOrderHistory", "" + error);
            }
        }).getOrderHistoryList(PreferenceUtil.getSifuToken(mContext));
    }

    public interface UpdateCart {
        void onUpdateCart();
    }
}
