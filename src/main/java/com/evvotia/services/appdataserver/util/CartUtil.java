/*
 * Manages a signed-in user's Sifu cart: adding items, fetching the full cart or only its item
 * count, creating a cart and getting an API token. The cart id and token are kept in
 * PreferenceUtil, and calls chain in a fixed order: a missing token is fetched first, and on
 * success getCart runs again. A missing cart id or a failed fetch leads to callCreateCart. That
 * method stores the new id, refreshes the cart and can resend the kept item. Without a stored user
 * id, the cart entry points do nothing or open the tutorial. checkExcludedList stands apart and
 * only reads a preference.
 */
package com.evvotia.services.appdataserver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.ShoppingCartActivity;
import com.raldeto.webshop.fragment.CheckoutSummaryFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.AddToCartSifuRequest;
import com.raldeto.webshop.models.CreateCartSifuResponse;
import com.raldeto.webshop.models.GetCartSifuCountResponse;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps state in static fields between calls. The last item added is kept so that callCreateCart
 * can send it again once a cart exists. mContext is set by addToCartNewAPI, getCart and
 * callCreateCart, and the token fetch uses the activity that asked last.
 */
public class CartUtil {

    private static List<String> excludedList;
    /**
     * Set to true before an add and reset only when the add succeeds.
     */
    private static boolean isAddToCart;
    /**
     * Read by getSifuTokenInBackgroud, so every caller sets it before starting a token fetch.
     */
    private static Activity mContext;
    private static boolean isCartUpdate;
    /**
     * Last EAN and product id, sent again by callCreateCart when the first add had to create a
     * cart.
     */
    private static String mEanCode, mProductCode;
    private static String entryNo = "";
    private static String quantity = "";
    /**
     * Kept as a string and parsed with Integer.parseInt when the item is resent.
     */
    private static String mQuantity;
    private static String excludedProductList;
    private static final String TAG = "CartUtil";
    /**
     * Packaging type and product number of the last add, kept for the same resend.
     */
    private static String productNumberStatic = "";
    private static String packagingTypeStatic = "";

    /**
     * Adds one item to the stored cart, or creates a cart first. quantity must be an integer
     * string, or Integer.parseInt throws before any request is sent.
     */
    public static void addToCartNewAPI(String ean,
                                       final String quantity,
                                       final Activity ctx,
                                       CartInterface callback,
                                       String packagingType,
                                       String productNumber, String productId) {
        // Without a user id the tutorial screen opens and no item state is stored.
        if (PreferenceUtil.getUserId(ctx).isEmpty()) {
            ctx.startActivity(new Intent(ctx, FirstTutorialActivity.class));
        } else {
            // Stored before the cart id check so that callCreateCart can resend this exact item
            // once a cart exists.
            mEanCode = ean;
            mProductCode = productId;
            mQuantity = quantity;

            packagingTypeStatic = packagingType;
            productNumberStatic = productNumber;

            mContext = ctx;
            isAddToCart = true;

            // With no stored cart id a cart is created first, and callCreateCart sends this item.
            if (TextUtils.isEmpty(PreferenceUtil.getCartId(ctx))) {
                callback.hideProgressBar();
                // Flags: addTocart true, so the kept item is resent. isBuyAgain and
                // fromCheckoutSummary are false.
                callCreateCart(ctx, true, false, ctx, false);
                return;
            }

            AddToCartSifuRequest addToCartSifuRequest = new AddToCartSifuRequest();

            addToCartSifuRequest.setCartReference(PreferenceUtil.getCartId(ctx));
            addToCartSifuRequest.setEanCode(ean);
            addToCartSifuRequest.setLoyaltyReward(false);
            addToCartSifuRequest.setPackagingType(packagingType);
            addToCartSifuRequest.setProductId(productId);
            addToCartSifuRequest.setProductNumber(productNumber);
            // Every item added here is sent with product type PRODUCT and no loyalty reward.
            addToCartSifuRequest.setProductType("PRODUCT");
            addToCartSifuRequest.setQuantity(Integer.parseInt(quantity));
            addToCartSifuRequest.setUserId(PreferenceUtil.getUserId(ctx));

            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<Object>() {
                @Override
                public void onDataSuccess(Object o) {
                    // The refresh passes a null callback, so on a CheckoutActivity it updates the
                    // count but calls no CartInterface methods.
                    getCart(ctx, false, null);
                    callback.hideProgressBar();

                    isAddToCart = false;
                }

                @Override
                public void onDataFailure(String message) {
                    callback.hideProgressBar();
                    LogUtil.w("DashboardActivity", "FAILURE_ON_CREATING_CART");
                }
            });

            // The locale is language, a dash, then the upper-cased country: language "de" and
            // country "at" give "de-AT". mContext equals ctx here.
            sifuApiInterface.addToCartSifu(PreferenceUtil.getLanguagesPref(mContext) + "-" + PreferenceUtil.getCountryCode(mContext).toUpperCase(), addToCartSifuRequest);
        }

    }


    /**
     * Refreshes cart data for the given screen: the full cart on ShoppingCartActivity or
     * CheckoutActivity, and only the item count elsewhere. Missing token or cart id are resolved
     * first, and in those cases the callback is not used.
     */
    public static void getCart(final Activity context,
                               boolean callFromNotificationIcon,
                               final CartInterface callback) {

        if (PreferenceUtil.getUserId(context).isEmpty()) {
            return;
        }

        // The token fetch later calls getCart(mContext, false, null), so any callback passed now
        // is dropped on this path.
        if (PreferenceUtil.getSifuToken(context).isEmpty()) {
            mContext = context;
            getSifuTokenInBackgroud();

        } else if (TextUtils.isEmpty(PreferenceUtil.getCartId(context)))
            callCreateCart(context, false, false, context, false);
        else {

            //cart and checkout screens need the full cart, elsewhere only the item count is fetched

            if (context instanceof ShoppingCartActivity || context instanceof CheckoutActivity) {

                int tradePartnerId;
                int childTradePartnerId;

                // Checkout-specific ids are used only when both are stored. They must be numeric
                // strings, or Integer.parseInt throws.
                if (context instanceof CheckoutActivity &&
                        !TextUtils.isEmpty(PreferenceUtil.getTradePartnerIdForCheckout(context)) &&
                        !TextUtils.isEmpty(PreferenceUtil.getChildTradePartnerIdForCheckout(context))) {

                    tradePartnerId = Integer.parseInt(PreferenceUtil.getTradePartnerIdForCheckout(context));
                    childTradePartnerId = Integer.parseInt(PreferenceUtil.getChildTradePartnerIdForCheckout(context));
                } else {

                    tradePartnerId = PreferenceUtil.getTradePartnerId(context);
                    childTradePartnerId = PreferenceUtil.getChildTradePartnerId(context);

                }

                SifuApiInterface sifuGetCartApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<GetCartSifuResponse>() {
                    @Override
                    public void onDataSuccess(GetCartSifuResponse getCartSifuResponse) {

                        // The badge count is updated on every successful full fetch, before any
                        // screen-specific step.
                        SessionHelper.updateCartItemCount(getCartSifuResponse.getTotalItemCount(), context);

                        if (context instanceof ShoppingCartActivity) {
                            ((ShoppingCartActivity) context).populateCartContent(getCartSifuResponse);
                        }

                        if (context instanceof CheckoutActivity && callback != null) {
                            // getCartResponse runs before getCartDetailAfterDeliveryMode. With no
                            // callback this step is skipped.
                            callback.getCartResponse();
                            callback.getCartDetailAfterDeliveryMode(getCartSifuResponse);
                        }
                    }

                    @Override
                    public void onDataFailure(String message) {
                        LogUtil.w("GET_CART", "GET_CART_FAILURE");
                        // A failed fetch is treated as a lost cart: a new one is created, and its
                        // success calls getCart again.
                        callCreateCart(context, false, false, context, false);
                    }
                });

                sifuGetCartApiInterface.getSifuCart(PreferenceUtil.getLanguagesPref(context) + "-" + PreferenceUtil.getCountryCode(context).toUpperCase(),
                        PreferenceUtil.getCartId(context),
                        PreferenceUtil.getSifuToken(context),
                        tradePartnerId,
                        childTradePartnerId);
            } else {

                SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<GetCartSifuCountResponse>() {
                    @Override
                    public void onDataSuccess(GetCartSifuCountResponse getCartSifuCountResponse) {

                        // Outside the cart and checkout screens only the count is refreshed and
                        // the callback is never used.
                        SessionHelper.updateCartItemCount(getCartSifuCountResponse.getTotalItemCount(), context);
                    }

                    @Override
                    public void onDataFailure(String message) {
                        LogUtil.w("GET_CART", "GET_CART_FAILURE");
                        callCreateCart(context, false, false, context, false);
                    }
                });

                sifuApiInterface.getSifuCartCount(PreferenceUtil.getLanguagesPref(context) + "-" + PreferenceUtil.getCountryCode(context).toUpperCase(),
                        PreferenceUtil.getCartId(context),
                        PreferenceUtil.getSifuToken(context));
            }
        }
    }

    /**
     * Signs in to get a Sifu token, stores it and reruns getCart on mContext. The caller must set
     * mContext first.
     */
    private static void getSifuTokenInBackgroud() {
        SifuApiInterface signApi = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object o) {
                String token=o.toString();
                // An empty token is only logged. No retry happens and getCart is not rerun.
                if (StringUtils.isNotEmpty(token)) {
                    PreferenceUtil.setSifuToken(mContext, token);
                    getCart(mContext, false, null);
                } else {
                    LogUtil.d("DASHBOARD-ACTIVITY", "Sifu Token is Empty");
                }
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.d("SIFU-DASHBOARD-ACTIVITY", "error to generate sifuToken:" + message);
            }
        });

        // Sign-in is sent only when site code, country code and user id are all stored. Otherwise
        // nothing happens and no callback fires.
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteCode(mContext)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(mContext))
                && !PreferenceUtil.getUserId(mContext).isEmpty()) {

            signApi.callSignInApi(mContext, PreferenceUtil.getCountryCode(mContext)
                    , PreferenceUtil.getSiteCode(mContext));
        }

    }

    /**
     * Creates a new Sifu cart for the current currency, locale and site, stores its id, and then
     * refreshes the cart. With addTocart it resends the kept item; with fromCheckoutSummary it
     * places the order.
     */
    public static void callCreateCart(final Context context, boolean addTocart, boolean isBuyAgain, final Activity activity, final boolean fromCheckoutSummary) {
        if (PreferenceUtil.getUserId(context).isEmpty()) {
            return;
        }

        // The addTocart and fromCheckoutSummary flags are not carried over this path. The later
        // getCart call creates any cart with both set to false.
        if (PreferenceUtil.getSifuToken(context).isEmpty()) {
            mContext = activity;
            getSifuTokenInBackgroud();
        } else {

            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<CreateCartSifuResponse>() {
                @Override
                public void onDataSuccess(CreateCartSifuResponse createCartSifuResponse) {

                    // The id is stored before the calls below, because getCart and addToCartNewAPI
                    // read it from preferences.
                    PreferenceUtil.setCartId(context, createCartSifuResponse.getVisitorReferenceId());
                    getCart(activity, false, null);
                    if (addTocart) {
                        // The cart id is now stored, so this call skips cart creation and sends
                        // the kept item. The empty callback means no screen is notified.
                        addToCartNewAPI(mEanCode,
                                mQuantity,
                                activity,
                                new CartInterface() {
                                    @Override
                                    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse getCartSifuResponse) {

                                    }

                                    @Override
                                    public void getCartResponse() {

                                    }

                                    @Override
                                    public void hideProgressBar() {

                                    }
                                },
                                packagingTypeStatic,
                                productNumberStatic,
                                mProductCode);
                    } else {
                        if (fromCheckoutSummary) {
                            // The stored account details JSON is parsed into the user model and
                            // passed to a new CheckoutSummaryFragment to place the order.
                            UserInfoResponseModelSifu info = new Gson().fromJson(PreferenceUtil.getUserAccountDetails(activity), UserInfoResponseModelSifu.class);
                            new CheckoutSummaryFragment().placeOrderAPI(info);
                        } else {
                            // With no stored email and base site code ufs_tr in any case, the id
                            // is also saved as the old cart id and no further fetch is made.
                            if (TextUtils.isEmpty(PreferenceUtil.getEmailPref(context)) && PreferenceUtil.getBaseSiteCode(context).equalsIgnoreCase("ufs_tr")) {
                                PreferenceUtil.setCartId(context, createCartSifuResponse.getVisitorReferenceId());
                                PreferenceUtil.setOldCartId(context, createCartSifuResponse.getVisitorReferenceId());
                            } else {
                                // getCart already ran above, so this branch fetches the cart a
                                // second time.
                                getCart(activity, false, null);
                            }
                        }
                    }
                }

                @Override
                public void onDataFailure(String message) {
                    LogUtil.w("DashboardActivity", "FAILURE_ON_CREATING_CART");
                }
            });

            // The currency code is derived from the upper-cased country code, and the locale is
            // built as in addToCartNewAPI.
            sifuApiInterface.createSifuCart(AppUtils.getCurrencyCode(PreferenceUtil.getCountryCode(context).toUpperCase()),
                    PreferenceUtil.getLanguagesPref(context) + "-" + PreferenceUtil.getCountryCode(context).toUpperCase(),
                    PreferenceUtil.getSiteId(context), PreferenceUtil.getSifuToken(context));
        }

    }

    /**
     * Returns true when productCode exactly equals, with case counted, any entry of the stored
     * comma-separated exclusion list. For example, "A1,B2" with "B2" gives true and "b2" gives
     * false.
     */
    public static boolean checkExcludedList(String productCode, Context mContext) {
        int count = 0;
        String excludedProductList = PreferenceUtil.getExcludedDTOProductList(mContext);
        List<String> excludedList = Arrays.asList(excludedProductList.split(","));
        // An empty stored list skips the loop and gives false. The local list shadows the static
        // field of the same name.
        if (StringUtils.isNoneEmpty(excludedProductList)) {
            for (int i = 0; i < excludedList.size(); i++) {
                if (productCode.equals(excludedList.get(i))) {
                    count++;
                }
            }
        }
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }
}
