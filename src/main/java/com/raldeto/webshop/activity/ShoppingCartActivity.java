/*
 * Drives the cart screen: onResume refreshes the auth token and asks CartUtil to reload the cart,
 * and the public populateCartContent takes the loaded GetCartSifuResponse and fills the item list,
 * totals, minimum-value banner, loyalty points and any applied code. Two kinds of code share one
 * input field: LoyaltyCode objects applied to the cart through SifuApiInterface, and
 * PromoValidationResponse objects checked through AdminPanelApiInterface. These are held in
 * mLoyaltyCode and mPromoModel and mirrored in PreferenceUtil. The confirm button re-checks
 * whichever code is set, stores the cart's points under "UserCartEarnedPoints" and then starts
 * checkout. Trade-partner data fetched in onCreate is kept in preferences and later read to block
 * checkout.
 */
package com.raldeto.webshop.activity;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.PromoCodes.AppliedPromoBeforeOrderResponse;
import com.evvotia.services.appdataserver.PromoCodes.PromoValidationResponse;
import com.evvotia.services.appdataserver.cart.model.CartDetailsResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.ChildTradePartnerResponse;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.CartProductListRecylerAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.FirstOrderIncentiveAdmin;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.LineItems;
import com.raldeto.webshop.models.LoyaltyCode;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.NumberUtils;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity to handle cart screen operation
 */
public class ShoppingCartActivity extends APPParentActivity implements View.OnClickListener, TextWatcher, SessionHelper.UpdateCart {
    /**
     * Log tag for most LogUtil calls here; the promo and points logs use their own fixed tags
     * ("PROMO-APPLIED", "UPDATED_POINTS").
     */
    private static String TAG = "ShoppingCartActivity";
    private CartProductListRecylerAdapter mCartProductListRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Toolbar toolbar;
    private ImageView btnBack, btnCart;
    private TextView txtBack;
    /**
     * Assigned by the field initializer, so each new instance of the screen gets its own id from
     * RequestUtils when it is constructed.
     */
    public String mCartRequestId = RequestUtils.generateUniqueRequestId();
    private TextView mConfirmationDetails, txtViewTotalPrice, totalItems, textView_mycart;
    private LinearLayout layoutNoproducts;
    private RelativeLayout layoutShowProducts;
    private ImageView imageHeaderInfo;
    /**
     * Code currently attached to the server cart, taken from the cart response or from a
     * successful add-code call, and cleared on expiry or failure. When it is non-null, the confirm
     * handler checks it before mPromoModel, and the proceed button removes the cart's existing
     * code before adding the typed one.
     */
    private LoyaltyCode mLoyaltyCode;
    /**
     * Base point count for the cart. setDataInViews sets it to the cart total points plus the
     * reward points. It is the value written to "UserCartEarnedPoints", so points from an applied
     * code never reach that preference.
     */
    private int userEarnedLoyaltyPoints = 0; //USER EARNED LOYALTY POINTS FROM CART
    /**
     * Reward points read from the cart details in setDataInViews and added into
     * userEarnedLoyaltyPoints there when the cart total is non-zero.
     */
    private int promoEarnedLoyaltyPoints =0; //PROMOTION LOYALTY POINTS FROM CART
    /**
     * Points of the code most recently accepted by either path. updateLoyaltyPointsView adds these
     * on top of the cart points. The field is reset to 0 when a loyalty code comes back expired.
     */
    private int mPromoLoyaltyPoints = 0;// Promotion Loyalty Points
    /**
     * appliedCode is the last code either server accepted and is used to prefill the input when
     * the promo editor is opened. appliedVoucher is the code found when the cart loads.
     */
    private String appliedCode = "", appliedVoucher = "";
    private LinearLayout layout_min_cart_value, lyt_total, mLinearLayoutPromotion, lyt_tp_not_available;
    private RelativeLayout lyt_promotion;
    private NumberFormat numberFormat;
    private LinearLayout layoutHeaderInfo;
    private Button btnStartShopping;
    private TextView txtHeaderInfo, txt_content_tp_not_available, mtxt_tp_not_available_header;
    private TextView txtLoyaltyPoints, promoNameTextView, promo_loyalty_value, addPromotionTv, promo_error;
    private EditText promo_et;
    private RelativeLayout personal_pricing_layout, rlv_promo_applied, guest_user_layout;
    FirstOrderIncentiveAdmin firstOrderModel;
    private TextView text_min_cart_value, loyalty_value, tv_reward_points, tv_recomend_price;
    private boolean isVoucherApplied = false;
    private RelativeLayout transparent_progress_bar_layout;
    /**
     * Last non-null cart passed to populateCartContent. It is sent to checkout, and
     * setRewardAndNormalProducts and setProductsAdapter read rewards and item counts from it, so
     * it must be set before setDataInViews runs.
     */
    private GetCartSifuResponse getCartSifuResponseMain;
    private String totalCartValue;
    /**
     * Cart total in major units: the cart price divided by 100, so 2599 becomes 25.99.
     * updateMOQValue compares it against the minimum cart value, and showHeader compares it
     * against the first-order minimum.
     */
    private double totalCartValueDouble;
    /**
     * Promo validated through the admin panel. It is replaced by every validation response and
     * restored from preferences when a code is rejected.
     */
    private PromoValidationResponse mPromoModel;
    private NestedScrollView scroll_view_cart;
    private Tracker mTracker;

    /**
     * Does nothing beyond logging; all view and state setup happens in onCreate and init.
     */
    public ShoppingCartActivity() {
        LogUtil.d(TAG, "Calling constructor!!!");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart);
        // Portrait is requested only on releases before Android 8.0; on later releases the
        // orientation is left to the manifest and theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo
                    .SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must run before any listener is attached below, because it assigns every view field; the
        // setOnClickListener calls would hit null fields otherwise.
        init();
        // Asynchronous. Its results land in preferences such as the minimum cart value and the
        // trade-partner list, which setDataInViews reads when the cart arrives.
        getSifuTradePartnerList(String.valueOf(PreferenceUtil.getTradePartnerId(getApplicationContext())));
        setSupportActionBar(toolbar);
        btnCart.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        txtBack.setOnClickListener(this);
        btnStartShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startListingFragment();
                // finishAndRemoveTask exists only from API 21; on older devices the cart activity
                // stays in the back stack behind the dashboard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask(); // call this to finish the current activity
                }
            }
        });
        numberFormat = NumberUtils.getNumberFormat(this);
        // Nothing has set mLoyaltyCode by this point, so each creation of the screen resets the
        // stored cart points to 0 until a checkout click writes them again.
        if (mLoyaltyCode == null) {
            CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", 0);
        }
        // Guests have no user id. They see the empty-cart layout with the sign-in prompt, and the
        // product area stays hidden. The inner check repeats the same condition.
        if (PreferenceUtil.getUserId(getApplicationContext()).isEmpty()) {
            layoutNoproducts.setVisibility(View.VISIBLE);
            if (PreferenceUtil.getUserId(ShoppingCartActivity.this).isEmpty()) {
                guest_user_layout.setVisibility(View.VISIBLE);
            }
            layoutShowProducts.setVisibility(View.GONE);
        }
        // The confirm handler branches on the code in use: a loyalty code is re-added through the
        // Sifu API, an admin-panel promo is re-validated, and with neither set checkout starts at
        // once. The two validated paths start checkout only from their onValidationComplete
        // callbacks.
        mConfirmationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*Re-validate an applied loyalty or promo code before moving on to checkout*/
                if (mLoyaltyCode != null) {
                    // If the loyalty code's text is empty, no request is sent and this click does
                    // not start checkout. The input cleanup further down still runs.
                    if (validatePromoCode(mLoyaltyCode.getCode())) {
                        transparent_progress_bar_layout.setVisibility(View.VISIBLE);
                        // Passing true for isFromNextButton makes a non-null server reply go
                        // straight to onValidationComplete(true) without updating the promo views.
                        // A failed request instead falls back to admin-panel validation of the
                        // input text and restores the saved code in the field.
                        callAddPromoCodeSifuApi(mLoyaltyCode.getCode(), true, new ValidateCallback() {
                            @Override
                            public void onPromoExpired(PromoValidationResponse promoModel) {

                            }

                            @Override
                            public void onPromoExpiredNew(LoyaltyCode promoModel) {

                                // Drops the expired code from memory and storage, shows only cart
                                // points, and does not start checkout.
                                transparent_progress_bar_layout.setVisibility(View.GONE);
                                CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                                mLoyaltyCode = null;
                                PreferenceUtil.setAppliedPromotionNew(ShoppingCartActivity.this, null);
                                updateLoyaltyPointsView(0);
                            }

                            @Override
                            public void onValidationComplete(boolean isValidPromo) {
                                transparent_progress_bar_layout.setVisibility(View.GONE);
                                if (isValidPromo) {
                                    if (userEarnedLoyaltyPoints != 0) {
                                        if (mLoyaltyCode != null) {
                                            CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                                        } else {
                                            CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                                        }
                                    } else {
                                        CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", 0);
                                    }
                                } else {
                                    CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                                    mLoyaltyCode = null;
                                    updateLoyaltyPointsView(0);
                                }
                                startCheckoutActivity();
                            }


                        });

                    }
                } else if (mPromoModel != null) {
                    // The admin-panel path is used only when no loyalty code is attached to the
                    // cart.
                    String promoVal = mPromoModel.getPromocode();
                    // With isFromNextButton set, a "200" reply without an error calls
                    // onValidationComplete(true). A "400" reply whose message contains "expired"
                    // calls onPromoExpired. Any other "400" reply reaches
                    // onValidationComplete(false) through updateUIForPromotion. Other statuses
                    // call no callback, so checkout does not start.
                    callValidatePromoCode(promoVal, true, new ValidateCallback() {

                        @Override
                        public void onValidationComplete(boolean isValidPromo) {
                            transparent_progress_bar_layout.setVisibility(View.GONE);
                            if (isValidPromo) {
                                if (userEarnedLoyaltyPoints != 0) {
                                    if (mPromoModel != null) {
                                        CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                                    } else {
                                        CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                                    }
                                } else {
                                    CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", 0);
                                }
                            } else {
                                CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                                mPromoModel = null;
                                updateLoyaltyPointsView(0);
                            }
                            startCheckoutActivity();

                        }

                        @Override
                        public void onPromoExpired(PromoValidationResponse promoModel) {
                            // An expired admin promo is cleared from memory and preferences. The
                            // user stays on the cart screen and must confirm again.
                            transparent_progress_bar_layout.setVisibility(View.GONE);
                            CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                            mPromoModel = null;
                            PreferenceUtil.setAppliedPromotion(ShoppingCartActivity.this, null);
                            updateLoyaltyPointsView(0);
                        }

                        @Override
                        public void onPromoExpiredNew(LoyaltyCode promoModel) {

                        }


                    });
                } else {
                    // Both branches store userEarnedLoyaltyPoints, since 0 is written only when it
                    // is already 0.
                    if (userEarnedLoyaltyPoints != 0) {
                        CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                    } else {
                        CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", 0);
                    }
                    startCheckoutActivity();
                }
                // Runs right after the requests above are sent, not after they answer. The input
                // is cleared if an error was showing, otherwise it is refilled with the active
                // code, and the editor panel is closed.
                if (promo_error.getVisibility() == View.VISIBLE) {
                    promo_et.setText("");
                    promo_error.setVisibility(View.GONE);
                } else if (mLoyaltyCode != null && !StringUtils.isEmpty(mLoyaltyCode.getCode())) {

                    promo_et.setText(mLoyaltyCode.getCode());
                } else if (mPromoModel != null && !StringUtils.isEmpty(mPromoModel.getPromocode())) {

                    promo_et.setText(mPromoModel.getPromocode());
                }
                mLinearLayoutPromotion.setVisibility(View.GONE);
            }
        });
        ProductUtils.save_Track_Screen_Info("My Cart Screen", this);

    }

    /**
     * Invoke checkout screen
     */
    private void startCheckoutActivity() {
        // Logged-in users get checkout with the whole cart, serialized into a Bundle stored under
        // "CART". Request code 201 is matched in onActivityResult. Guests are sent to
        // FirstTutorialActivity and this screen finishes.
        if (!PreferenceUtil.getUserId(getApplicationContext()).isEmpty()) {
            Intent checkoutIntent = new Intent(ShoppingCartActivity.this, CheckoutActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CART", getCartSifuResponseMain);
            checkoutIntent.putExtra("CART", bundle);
            startActivityForResult(checkoutIntent, 201);
        } else {
            startActivity(new Intent(this, FirstTutorialActivity.class));
            finish();
        }

    }

    /**
     * Load views
     */
    private void init() {
        // Back, cancel and cart icons are looked up inside the toolbar, so their ids only need to
        // be unique within it.
        toolbar = findViewById(R.id.toolbar);
        btnBack = (ImageView) toolbar.findViewById(R.id.iv_cancel);
        txtBack = (TextView) toolbar.findViewById(R.id.tv_cancel);
        btnCart = toolbar.findViewById(R.id.iv_cart_tb);
        imageHeaderInfo = findViewById(R.id.image_header_info);
        transparent_progress_bar_layout = findViewById(R.id.transparent_progress_bar_layout);
        layoutHeaderInfo = findViewById(R.id.layout_header_info);
        txtHeaderInfo = findViewById(R.id.tv_cart_header_info);
        text_min_cart_value = findViewById(R.id.text_min_cart_value);
        layout_min_cart_value = findViewById(R.id.layout_min_cart_value);
        mRecyclerView = findViewById(R.id.recyclerViewProducts);
        mConfirmationDetails = findViewById(R.id.btnConfirmationDetails);
        txtViewTotalPrice = findViewById(R.id.txtViewTotalPrice);
        totalItems = findViewById(R.id.txtViewTotalProducts);
        textView_mycart = findViewById(R.id.textView_mycart);
        layoutNoproducts = findViewById(R.id.layoutNoProducts);
        layoutShowProducts = findViewById(R.id.layoutShowProducts);
        txtLoyaltyPoints = findViewById(R.id.val_loyalty_points);
        promoNameTextView = findViewById(R.id.promo_name_tv);
        btnStartShopping = findViewById(R.id.btnStartShopping);
        addPromotionTv = findViewById(R.id.add_promotion_tv);
        promo_error = findViewById(R.id.promo_error);
        mLinearLayoutPromotion = findViewById(R.id.lyt_edit_promo);
        promo_et = findViewById(R.id.promo_et);
        TextViewCommon proceed_promo = findViewById(R.id.proceed_promo);
        rlv_promo_applied = findViewById(R.id.rlv_promo_applied);
        loyalty_value = findViewById(R.id.loyalty_value_from_cart);
        promo_loyalty_value = findViewById(R.id.promo_loyalty_value);
        tv_recomend_price = findViewById(R.id.tv_recomend_price);
        tv_reward_points = findViewById(R.id.tv_reward_points);
        lyt_promotion = findViewById(R.id.lyt_promotion);
        lyt_total = findViewById(R.id.lyt_total);
        personal_pricing_layout = findViewById(R.id.personal_pricing_layout);
        lyt_tp_not_available = findViewById(R.id.layout_tp_not_available);
        mtxt_tp_not_available_header = findViewById(R.id.txt_tp_not_available_header);
        txt_content_tp_not_available = findViewById(R.id.txt_content_tp_not_available);
        // Tapping the personal-pricing prompt opens BusinessDialogActivity; its result is handled
        // in the non-201 branch of onActivityResult.
        personal_pricing_layout.setOnClickListener(this);

        // The full-screen overlay stays up for logged-in users until populateCartContent hides it.
        // Guests never see it.
        if (!PreferenceUtil.getUserId(ShoppingCartActivity.this).isEmpty()) {
            transparent_progress_bar_layout.setVisibility(View.VISIBLE);
        }
        scroll_view_cart = findViewById(R.id.scroll_view_cart);

        // The personal-pricing prompt appears only while AppUtils reports a missing tax number; a
        // successful dialog result hides it again.
        if (AppUtils.isTaxNumberMissing(ShoppingCartActivity.this)) {
            personal_pricing_layout.setVisibility(View.VISIBLE);
        } else {
            personal_pricing_layout.setVisibility(View.GONE);

        }
        guest_user_layout = findViewById(R.id.guest_user_layout);
        guest_user_layout.setOnClickListener(this);
        // Only country code "tr" gets the reduced view set; every other country keeps the
        // recommended-price text visible.
        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
            hideNonTurkeyViews();
        } else {
            unhidenViews();
        }

        // The activity is its own TextWatcher; only onTextChanged reacts, resetting the error
        // state when the field is emptied.
        promo_et.addTextChangedListener(this);
        addPromotionTv.setOnClickListener(this);
        proceed_promo.setOnClickListener(this);
        // mTracker must be set here because onResume, which runs after onCreate, sends the screen
        // view through it.
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("My Cart Screen");
    }

    /**
     * hide Misc views for  TR region
     */
    private void hideNonTurkeyViews() {
        // With no trade partner stored (id 0), price, promo entry, reward-points label and totals
        // are hidden; any non-zero id shows them. The recommended price is hidden either way.
        if (PreferenceUtil.getTradePartnerId(getApplicationContext()) == 0) {
            txtViewTotalPrice.setVisibility(View.GONE);
            addPromotionTv.setVisibility(View.GONE);
            tv_reward_points.setVisibility(View.GONE);
            lyt_total.setVisibility(View.GONE);
        } else {
            txtViewTotalPrice.setVisibility(View.VISIBLE);
            addPromotionTv.setVisibility(View.VISIBLE);
            tv_reward_points.setVisibility(View.VISIBLE);
            lyt_total.setVisibility(View.VISIBLE);
        }
        tv_recomend_price.setVisibility(View.GONE);
    }

    /**
     * Un hide Misc views for regions other than TR
     */
    private void unhidenViews() {
        tv_recomend_price.setVisibility(View.VISIBLE);
    }

    /**
     * admin panel connectivity for using first Order Incentive
     */
    private void callFirstOrderIncentiveAdmin(final GetCartSifuResponse getCartSifuResponse) {
        // Loads the first-order incentive from the admin panel. Its loyalty points, given as a
        // string, are parsed with Integer.parseInt and stored in preferences. The header is drawn
        // only when the error flag is false and data is present. Failures are ignored, so the
        // header keeps its current state.
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {

            @Override
            public void onDataSuccess(Object data) {
                if (data != null) {
                    firstOrderModel = (FirstOrderIncentiveAdmin) data;
                    if (firstOrderModel.getData() != null && firstOrderModel.getData().getLoyalty_points()!=null)
                        PreferenceUtil.setFirstOrderPromoPoints(ShoppingCartActivity.this,Integer.parseInt(firstOrderModel.getData().getLoyalty_points()));
                    if (firstOrderModel.getError() == false && firstOrderModel.getData() != null) {
                        showHeader();
                    }
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });
        adminPanelApiInterface.getFirstOrderInccentiveAdmin();
    }



    /**
     * Acts only when at least one of the four promotion lists has entries. It then shows the first
     * non-empty description picked by getFiredMessage as header text, or hides the header when
     * none has text. With all lists empty or null, the header is left as it was.
     */
    private void showFiredMessage(CartDetailsResponse cartDetailsModel) {
        if ((cartDetailsModel.getPotentialOrderPromotions() != null && cartDetailsModel.getPotentialOrderPromotions().size() > 0)
                || (cartDetailsModel.getAppliedOrderPromotions() != null && cartDetailsModel.getAppliedOrderPromotions().size() > 0)
                || (cartDetailsModel.getPotentialProductPromotions() != null && cartDetailsModel.getPotentialProductPromotions().size() > 0)
                || (cartDetailsModel.getAppliedProductPromotions() != null && cartDetailsModel.getAppliedProductPromotions().size() > 0)

        ) {
            String firedPromo = getFiredMessage(cartDetailsModel);
            if (!TextUtils.isEmpty(firedPromo)) {
                layoutHeaderInfo.setVisibility(View.VISIBLE);
                txtHeaderInfo.setVisibility(View.VISIBLE);
                imageHeaderInfo.setVisibility(View.GONE);
                txtHeaderInfo.setText(firedPromo);
            } else {
                layoutHeaderInfo.setVisibility(View.GONE);

                txtHeaderInfo.setVisibility(View.GONE);
                imageHeaderInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A token check comes before the cart reload. Both success callbacks request the cart, and
        // a token failure leaves the screen without fresh cart data.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object dataObject) {
                CartUtil.getCart(ShoppingCartActivity.this, false, null);
            }

            @Override
            public void onSifuTokenDataSuccess(Object dataObject) {
                CartUtil.getCart(ShoppingCartActivity.this, false, null);
            }

            @Override
            public void onSifuTokenDataFailure(String errorMessage) {
            }
        });
        // Products stay hidden until populateCartContent makes them visible, so stale rows are not
        // shown while the reload is running.
        layoutShowProducts.setVisibility(View.GONE);
        // Refreshes the toolbar badge from SessionHelper's cached unit counts, independently of
        // the cart reload.
        callCheckout();
        LogUtil.d(TAG, "onResume()");
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "My Cart Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, this, "", "", "", "", "My Cart Screen");
        mTracker.setScreenName("My Cart Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(ShoppingCartActivity.this)).build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                finish();
                break;
            // Opens the code editor, prefilled with the last accepted code, or else with the
            // loyalty code from the cart.
            case R.id.add_promotion_tv:
                addPromotionTv.setVisibility(View.GONE);
                mLinearLayoutPromotion.setVisibility(View.VISIBLE);
                if (!appliedCode.isEmpty()) {
                    promo_et.setText(appliedCode);
                } else if (mLoyaltyCode != null) {

                    promo_et.setText(mLoyaltyCode.getCode());
                }

                break;
            // An empty input is ignored. If a loyalty code is already attached, it is removed
            // before the typed code is added; otherwise the typed code is added directly without a
            // callback.
            case R.id.proceed_promo:
                if (validatePromoCode(promo_et.getText().toString().trim())) {
                    UIUtils.setProgress(this, "", getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    String quote_id = promo_et.getText().toString().trim();
                    if (mLoyaltyCode != null) {
                        callRemovePromoCodeSifuApi(quote_id);
                    } else {
                        boolean isFromNextBtn = false;
                        callAddPromoCodeSifuApi(quote_id, isFromNextBtn, null);
                    }
                }
                break;
            case R.id.personal_pricing_layout:
                startActivityForResult(new Intent(this, BusinessDialogActivity.class), 200);

            break;
            case R.id.guest_user_layout:
                startActivity(new Intent(ShoppingCartActivity.this, FirstTutorialActivity.class));
                break;
        }
    }

    /**
     * Both outcomes go on to add the new code, so the add is tried even when removal fails. On
     * failure the keyboard and progress are hidden first, and the add call hides them again when
     * it answers.
     */
    private void callRemovePromoCodeSifuApi(String promoCode) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<LoyaltyCode>() {
            @Override
            public void onDataSuccess(LoyaltyCode promoModel) {
                callAddPromoCodeSifuApi(promoCode, false, null);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideKeyboard(ShoppingCartActivity.this);
                UIUtils.hideProgress();
                callAddPromoCodeSifuApi(promoCode, false, null);
            }
        });
        sifuApiInterface.removeSifuPromotionCode(PreferenceUtil.getSifuToken(this), PreferenceUtil.getCartId(this));
    }

    /**
     * savedModel snapshots the current loyalty code before the request, because the success path
     * overwrites mLoyaltyCode and the failure path sets it to null. With isFromNextButton it is
     * used to put the old code back in the input.
     */
    private void callAddPromoCodeSifuApi(final String promoCode, final boolean isFromNextButton, final ValidateCallback validateCallback) {
        final LoyaltyCode savedModel = mLoyaltyCode;

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<LoyaltyCode>() {
            @Override
            public void onDataSuccess(LoyaltyCode promotionModel) {
                UIUtils.hideKeyboard(ShoppingCartActivity.this);
                UIUtils.hideProgress();
                // A null reply only hides the keyboard and progress; no state changes. A non-null
                // reply replaces mLoyaltyCode and appliedCode before the expiry check.
                if (promotionModel != null) {
                    mLoyaltyCode = promotionModel;
                    appliedCode = promotionModel.getCode();
                    // For the confirm button, any non-null reply counts as valid and the caller
                    // goes on to checkout; the expiry and view updates below are skipped.
                    if (isFromNextButton) {
                        validateCallback.onValidationComplete(true);
                    } else if (promotionModel.isExpired()) {
                        // The server does not attach an expired code: it is shown as invalid and
                        // cleared from memory and storage, with no points and no toast. A code it
                        // replaced was removed, so its points no longer count either.
                        updateUIForPromotionNew(promotionModel, false, null, true);
                        mPromoLoyaltyPoints = 0;
                        updateLoyaltyPointsView(mPromoLoyaltyPoints);
                        if (validateCallback != null) {
                            validateCallback.onPromoExpiredNew(promotionModel);
                        }
                    } else {
                        // An accepted code is saved in preferences, its points are added to the
                        // displayed total, and the cart is reloaded so prices and promotions
                        // reflect the code.
                        PreferenceUtil.setAppliedPromotionNew(ShoppingCartActivity.this, promotionModel);
                        PreferenceUtil.setPromotionApplied(ShoppingCartActivity.this, true);
                        mPromoLoyaltyPoints = promotionModel.getLoyaltyPoints();
                        updateUIForPromotionNew(promotionModel, true, null, false);
                        updateLoyaltyPointsView(mPromoLoyaltyPoints);
                        Toast.makeText(ShoppingCartActivity.this, getString(R.string.str_promo_added), Toast.LENGTH_SHORT).show();
                        CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                        CartUtil.getCart(ShoppingCartActivity.this, false, null);
                    }
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // When the Sifu call fails, the typed text is tried again as an admin-panel promo,
                // without a callback. Its reply hides progress once more and updates the promo
                // views on its own.
                callValidatePromoCode(promo_et.getText().toString().trim(), false, null);
                UIUtils.hideKeyboard(ShoppingCartActivity.this);
                UIUtils.hideProgress();
                transparent_progress_bar_layout.setVisibility(View.GONE);
                if (isFromNextButton) {
                    promo_et.setText(savedModel.getCode());
                }
                mLoyaltyCode = null;
                // The loyalty code is cleared, but the total still adds mPromoLoyaltyPoints from
                // the last accepted code.
                updateLoyaltyPointsView(mPromoLoyaltyPoints);

            }
        });
        // Language and country are joined with a hyphen, for example "en" and "gb" give "en-gb".
        // The currency code is looked up from the upper-cased country.
        String countrylang = PreferenceUtil
                .getLanguagesPref(this) + "-" + PreferenceUtil.getCountryCode(this);
        sifuApiInterface.addSifuPromotionCode(PreferenceUtil.getSifuToken(this), PreferenceUtil.getCartId(this), countrylang, AppUtils.getCurrencyCode(PreferenceUtil.getCountryCode(this).toUpperCase()), promoCode, PreferenceUtil.getSiteId(this));
    }

    /**
     * Checks a code against the admin panel using the stored e-mail and the first-order flag.
     * Replies that are not a PromoValidationResponse are ignored. Any reply of that type replaces
     * mPromoModel, while the previous model is kept in savedModel for restoring or unsetting.
     */
    private void callValidatePromoCode(final String promoCode, final boolean isFromNextButton, final ValidateCallback validateCallback) {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {

                UIUtils.hideKeyboard(ShoppingCartActivity.this);
                UIUtils.hideProgress();
                if (data instanceof PromoValidationResponse) {
                    PromoValidationResponse promoModel = (PromoValidationResponse) data;
                    PromoValidationResponse savedModel = mPromoModel;
                    mPromoModel = promoModel;
                    LogUtil.d("PROMO-APPLIED", "SAVED MODEL:" + savedModel);
                    LogUtil.d("PROMO-APPLIED", "NEW PROMO MODEL:" + String.valueOf(mPromoModel));
                    // This local name hides the promoCode parameter; it holds the reply's HTTP
                    // status as a string, compared against "200" and "400".
                    String promoCode = promoModel.getHttpStatus();
                    if (isFromNextButton) {
                        // Success needs both a false error flag and status "200".
                        if (!promoModel.getError() && promoCode.equals("200")) {
                            appliedCode = promoModel.getPromocode();
                            validateCallback.onValidationComplete(true);
                        } else if (promoCode.equals("400") && promoModel.getMsg().contains("expired")) {
                            promo_et.setText(savedModel.getPromocode());
                            updateUIForPromotion(false, null, true, true);
                            validateCallback.onPromoExpired(savedModel);
                        } else if (promoCode.equals("400")) {
                            updateUIForPromotion(false, validateCallback, false, true);
                        }
                    } else {
                        if (!promoModel.getError() && promoCode.equals("200")) {
                            appliedCode = promoModel.getPromocode();
                            PreferenceUtil.setAppliedPromotion(ShoppingCartActivity.this, promoModel);
                            PreferenceUtil.setPromotionApplied(ShoppingCartActivity.this, true);
                            // The promo's points arrive as a string and are parsed here to be
                            // added to the displayed total.
                            mPromoLoyaltyPoints = Integer.parseInt(promoModel.getPoints());
                            updateUIForPromotion(true, null, false, true);
                            // Keeps the admin panel's record of the pending promo in step. With an
                            // earlier promo, the old one is unset and the new one is set only
                            // after that succeeds; otherwise the new one is set directly.
                            if (savedModel != null) {
                                unSetAppliedPromoBeforeOrderPlaced(savedModel.getPromocode(), promoModel.getPromocode());
                            } else {
                                setAppliedPromoBeforeOrderPlaced(promoModel.getPromocode());
                            }
                            updateLoyaltyPointsView(mPromoLoyaltyPoints);

                            Toast.makeText(ShoppingCartActivity.this, getString(R.string.str_promo_added), Toast.LENGTH_SHORT).show();
                            CommerceApplication.setIntToSharedPreferences("UserCartEarnedPoints", userEarnedLoyaltyPoints);
                        } else if (promoCode.equals("400")) {
                            // A rejected code shows the invalid state, which restores mPromoModel
                            // from preferences, so the last stored promo's points stay in the
                            // total.
                            updateUIForPromotion(false, null, false, true);
                            updateLoyaltyPointsView(mPromoLoyaltyPoints);
                        }

                    }

                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideKeyboard(ShoppingCartActivity.this);
                UIUtils.hideProgress();
                transparent_progress_bar_layout.setVisibility(View.GONE);
            }
        });
        // The first-order flag is sent as 1 or 0.
        boolean isFirstTimeOrder = CommerceApplication.getBooleanFromSharedPreferences("first_time_order", false);
        int first_time_order = isFirstTimeOrder ? 1 : 0;
        adminPanelApiInterface.validatePromo(PreferenceUtil.getEmailPref(getApplicationContext()), promoCode, first_time_order);
    }

    /**
     * Updates the promo views for a Sifu loyalty code in one of three states: applied, expired
     * with no caller waiting, or invalid. In the invalid state the stored code is restored, and a
     * waiting caller gets a false result.
     */
    private void updateUIForPromotionNew(LoyaltyCode promotionModel, boolean isPromoApplied, ValidateCallback validateCallback, boolean isPromoExpired) {
        if (isPromoApplied) {
            mLinearLayoutPromotion.setVisibility(View.GONE);
            addPromotionTv.setText(getString(R.string.str_change_promotion_code));
            addPromotionTv.setVisibility(View.VISIBLE);
            // "Product" codes, compared without case, hide the applied-code row. Other types show
            // the code and its points with a plus sign, for example 50 becomes "+50".
            if (promotionModel.getCodeType().equalsIgnoreCase("Product")) {
                rlv_promo_applied.setVisibility(View.GONE);
            } else {
                rlv_promo_applied.setVisibility(View.VISIBLE);
                promo_error.setVisibility(View.GONE);
                promo_loyalty_value.setText("+".concat(String.valueOf(promotionModel.getLoyaltyPoints())));
                promoNameTextView.setText(promotionModel.getCode());
            }
        } else if (isPromoExpired && validateCallback == null) {
            mLoyaltyCode = null;
            PreferenceUtil.setAppliedPromotionNew(ShoppingCartActivity.this, null);
            addPromotionTv.setVisibility(View.GONE);
            mLinearLayoutPromotion.setVisibility(View.VISIBLE);
            mLinearLayoutPromotion.setBackground(getDrawable(R.drawable.edit_text_red_bg));
            promo_error.setVisibility(View.VISIBLE);
            promo_error.setText(getString(R.string.str_invalid_promo));
            promo_error.setTextColor(getColor(R.color.validation_error_color));
            rlv_promo_applied.setVisibility(View.GONE);
            promo_loyalty_value.setText("");
            promoNameTextView.setText("");
        } else {
            addPromotionTv.setVisibility(View.GONE);
            mLinearLayoutPromotion.setBackground(getDrawable(R.drawable.edit_text_red_bg));
            promo_error.setVisibility(View.VISIBLE);
            promo_error.setText(getString(R.string.str_invalid_promo));
            promo_error.setTextColor(getColor(R.color.validation_error_color));
            // Falls back to the last code saved in preferences, so a rejected new code leaves the
            // previously applied one in effect.
            mLoyaltyCode = PreferenceUtil.getAppliedPromotionModelNew(ShoppingCartActivity.this);
            if (validateCallback != null) {
                addPromotionTv.setVisibility(View.GONE);
                rlv_promo_applied.setVisibility(View.GONE);
                mLinearLayoutPromotion.setVisibility(View.VISIBLE);
                validateCallback.onValidationComplete(false);

            }
        }
    }

    /**
     * Update views for promotion application
     *
     * @param promoApplied - shows the status of promocode application
     */
    private void updateUIForPromotion(boolean promoApplied, ValidateCallback validateCallback, boolean isPromoExpired, boolean isPromotion) {
        if (promoApplied) {
            // isPromotion picks between the applied-code row and a plain success message in the
            // error label, shown in the success colour.
            if (isPromotion) {
                mLinearLayoutPromotion.setVisibility(View.GONE);
                rlv_promo_applied.setVisibility(View.VISIBLE);
                addPromotionTv.setText(getString(R.string.str_change_promotion_code));
                addPromotionTv.setVisibility(View.VISIBLE);
                promo_error.setVisibility(View.GONE);
                promo_loyalty_value.setText("+".concat(mPromoModel.getPoints()));
                promoNameTextView.setText(mPromoModel.getPromoname());
            } else {
                mLinearLayoutPromotion.setVisibility(View.GONE);
                rlv_promo_applied.setVisibility(View.GONE);
                addPromotionTv.setText(getString(R.string.str_change_promotion_code));
                addPromotionTv.setVisibility(View.VISIBLE);
                promo_error.setTextColor(getColor(R.color.validation_success_color));
                promo_error.setText(getString(R.string.str_promo_code_applied_success));
                promo_error.setVisibility(View.VISIBLE);
            }

        } else if (isPromoExpired && validateCallback == null) {
            mPromoModel = null;
            addPromotionTv.setVisibility(View.GONE);
            PreferenceUtil.setAppliedPromotion(ShoppingCartActivity.this, null);
            mLinearLayoutPromotion.setVisibility(View.VISIBLE);
            mLinearLayoutPromotion.setBackground(getDrawable(R.drawable.edit_text_red_bg));
            promo_error.setVisibility(View.VISIBLE);
            promo_error.setText(getString(R.string.str_invalid_promo));
            promo_error.setTextColor(getColor(R.color.validation_error_color));
            rlv_promo_applied.setVisibility(View.GONE);
            promo_loyalty_value.setText("");
            promoNameTextView.setText("");
        } else {
            addPromotionTv.setVisibility(View.GONE);
            mLinearLayoutPromotion.setBackground(getDrawable(R.drawable.edit_text_red_bg));
            promo_error.setVisibility(View.VISIBLE);
            promo_error.setText(getString(R.string.str_invalid_promo));
            promo_error.setTextColor(getColor(R.color.validation_error_color));
            // A rejected promo falls back to the stored one. With a callback, the editor stays
            // open and the caller is told the promo is invalid.
            mPromoModel = PreferenceUtil.getAppliedPromotionModel(ShoppingCartActivity.this);
            if (validateCallback != null) {
                addPromotionTv.setVisibility(View.GONE);
                rlv_promo_applied.setVisibility(View.GONE);
                mLinearLayoutPromotion.setVisibility(View.VISIBLE);
                validateCallback.onValidationComplete(false);
            }

        }
    }

    /**
     * To validate the promo code availability
     */
    private boolean validatePromoCode(String promoCode) {
        return !StringUtils.isEmpty(promoCode);
    }

    /**
     * To update Cart content
     *
     * @param getCartSifuResponse of type GetCartSifuResponse
     */
    public void populateCartContent(GetCartSifuResponse getCartSifuResponse) {
        // The overlay is hidden whatever the outcome, including a null cart.
        transparent_progress_bar_layout.setVisibility(View.GONE);
        if (getCartSifuResponse != null) {
            layoutShowProducts.setVisibility(View.VISIBLE);
            this.getCartSifuResponseMain = getCartSifuResponse;
            LogUtil.w("populateCartContent()", "SUCCESS_IN_CHECKOUT_DELIVERY_ADDRESS::" + getCartSifuResponse.getVisitorReferenceId());
            // The cart id is stored for later add-code and remove-code calls, which read it from
            // preferences.
            PreferenceUtil.setCartId(this, getCartSifuResponse.getVisitorReferenceId());
            // setDataInViews creates the adapter through setRewardAndNormalProducts under the same
            // non-empty condition, so mCartProductListRecyclerAdapter exists when it is notified
            // here.
            if (getCartSifuResponse.getLineItems() != null && getCartSifuResponse.getLineItems().length > 0) {
                setDataInViews(getCartSifuResponse);
                mCartProductListRecyclerAdapter.notifyDataSetChanged();
            } else {
                layoutNoproducts.setVisibility(View.VISIBLE);
                if (PreferenceUtil.getUserId(ShoppingCartActivity.this).isEmpty()) {
                    guest_user_layout.setVisibility(View.VISIBLE);
                }
                layoutShowProducts.setVisibility(View.GONE);
            }
            // An empty cart drops any stored admin-panel promo.
            if (getCartSifuResponse.getTotalItemCount() == 0) {
                PreferenceUtil.setAppliedPromotion(ShoppingCartActivity.this, null);
            }
            // Order of precedence: a code attached to the server cart, then a stored admin promo
            // that has points, then nothing. Only the middle case updates the points view here.
            if (getCartSifuResponse.getLoyaltyCode() != null) {
                mLoyaltyCode = getCartSifuResponse.getLoyaltyCode();
                appliedVoucher = getCartSifuResponse.getLoyaltyCode().getCode();
                promo_et.setText(appliedVoucher);
                isVoucherApplied = true;
                PreferenceUtil.setPromotionApplied(this, true);
                PreferenceUtil.setAppliedPromotionNew(this, this.getCartSifuResponseMain.getLoyaltyCode());
            } else if (PreferenceUtil.getAppliedPromotionModel(ShoppingCartActivity.this) != null && PreferenceUtil.getAppliedPromotionModel(ShoppingCartActivity.this).getPoints() != null) {
                mPromoModel = PreferenceUtil.getAppliedPromotionModel(ShoppingCartActivity.this);
                appliedVoucher = mPromoModel.getPromocode();
                promo_et.setText(appliedVoucher);
                isVoucherApplied = true;
                PreferenceUtil.setPromotionApplied(ShoppingCartActivity.this, true);
                updateLoyaltyPointsView(Integer.parseInt(mPromoModel.getPoints()));
            } else {
                appliedVoucher = "";
                isVoucherApplied = false;
                PreferenceUtil.setPromotionApplied(ShoppingCartActivity.this, false);
            }
            // Pushes the cart's item count to SessionHelper, which the toolbar badge reads in
            // callCheckout.
            SessionHelper.updateCartItemCount(getCartSifuResponse.getTotalItemCount(), this);


        } else {
            layoutNoproducts.setVisibility(View.VISIBLE);
            if (PreferenceUtil.getUserId(ShoppingCartActivity.this).isEmpty()) {
                guest_user_layout.setVisibility(View.VISIBLE);
            }
            layoutShowProducts.setVisibility(View.GONE);
        }
        // Whatever the cart state, the add-or-change link is hidden while the editor is open. Its
        // label reads "change" whenever a code row is showing or a code is recorded as applied.
        if (rlv_promo_applied.getVisibility() == View.VISIBLE) {
            if (mLinearLayoutPromotion.getVisibility() == View.VISIBLE) {
                addPromotionTv.setVisibility(View.GONE);
            } else {
                addPromotionTv.setVisibility(View.VISIBLE);
            }
            addPromotionTv.setText(getString(R.string.str_change_promotion_code));
            promo_error.setVisibility(View.GONE);
        } else {
            if (!PreferenceUtil.isPromotionAlreadyApplied(this)) {
                if (mLinearLayoutPromotion.getVisibility() == View.VISIBLE) {
                    addPromotionTv.setVisibility(View.GONE);
                } else {
                    addPromotionTv.setVisibility(View.VISIBLE);
                }
                addPromotionTv.setText(getString(R.string.add_promotion_code));


            } else {
                if (mLinearLayoutPromotion.getVisibility() == View.VISIBLE) {
                    addPromotionTv.setVisibility(View.GONE);
                } else {
                    addPromotionTv.setVisibility(View.VISIBLE);
                }
                if (getCartSifuResponse != null && getCartSifuResponse.getLoyaltyCode() != null) {
                    mLinearLayoutPromotion.setVisibility(View.GONE);
                    addPromotionTv.setText(getString(R.string.str_change_promotion_code));
                    addPromotionTv.setVisibility(View.VISIBLE);
                    // Only "LOYALTY" codes get the applied-code row; other types leave it as it
                    // is.
                    if (getCartSifuResponse.getLoyaltyCode().getCodeType().equalsIgnoreCase("LOYALTY")) {
                        rlv_promo_applied.setVisibility(View.VISIBLE);
                        promo_loyalty_value.setText("+".concat(String.valueOf(getCartSifuResponse.getLoyaltyCode().getLoyaltyPoints())));
                        promoNameTextView.setText(getCartSifuResponse.getLoyaltyCode().getCode());
                    }

                } else if (mPromoModel != null) {
                    addPromotionTv.setText(getString(R.string.str_change_promotion_code));
                    addPromotionTv.setVisibility(View.VISIBLE);
                    rlv_promo_applied.setVisibility(View.VISIBLE);
                    promo_loyalty_value.setText("+".concat(String.valueOf(mPromoModel.getPoints())));
                    promoNameTextView.setText(mPromoModel.getPromoname());
                }
            }
        }

    }

    /**
     * Parses the trade-partner list saved as JSON by getSifuTradePartnerList and looks for the
     * selected partner. If that partner has both apiEnabled and forcedApi set, the unavailable
     * notice is shown and the confirm button is disabled. Otherwise only the notice is hidden, and
     * the button keeps the state set by updateMOQValue.
     */
    private void checkTPAvailability() {
        String tradePartnerName = PreferenceUtil.getTradePartnerName(this);
        String tradePartnerId = String.valueOf(PreferenceUtil.getTradePartnerId(this));
        Type tradePartnerType = new TypeToken<ArrayList<TradePartner>>() {
        }.getType();
        List<TradePartner> tradePartnerList = new Gson().fromJson(PreferenceUtil.getTradePartner(this), tradePartnerType);
        boolean is_tp_disbled = false;
        if (tradePartnerList != null)
            for (int i = 0; i < tradePartnerList.size(); i++) {
                if (tradePartnerId.equalsIgnoreCase(String.valueOf(tradePartnerList.get(i).getId()))
                        && tradePartnerList.get(i).getApiEnabled() && tradePartnerList.get(i).getForcedApi()) {
                    is_tp_disbled = true;
                    break;
                }

            }
        if (is_tp_disbled) {
            lyt_tp_not_available.setVisibility(View.VISIBLE);
            // All countries except "tr" and "nl" get a header naming the partner; those two get no
            // header and an empty name in the body text.
            if (!PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr") && !(PreferenceUtil.getCountryCode(this)).equalsIgnoreCase("nl")) {
                mtxt_tp_not_available_header.setVisibility(View.VISIBLE);
                mtxt_tp_not_available_header.setText(getString(R.string.tp_not_available, tradePartnerName));
                txt_content_tp_not_available.setText(getString(R.string.tp_not_available_content, tradePartnerName));
            } else {
                mtxt_tp_not_available_header.setVisibility(View.GONE);
                txt_content_tp_not_available.setText(getString(R.string.tp_not_available_content, ""));
            }
            mConfirmationDetails.setBackground(getResources().getDrawable(
                    R.drawable.button_layout_disabled, null));
            mConfirmationDetails.setEnabled(false);
            mConfirmationDetails.setClickable(false);
        } else {
            lyt_tp_not_available.setVisibility(View.GONE);
        }

    }

    private void setDataInViews(GetCartSifuResponse cartDetailsModel) {

        String country = PreferenceUtil
                .getCountryCode(this);
        // The formatted total uses the stored language and country; the raw price is in minor
        // units.
        totalCartValue = AppUtils.getFormattedPrice(cartDetailsModel.getCartTotalPrice(), PreferenceUtil.getLanguagesPref(getApplicationContext()), PreferenceUtil
                .getCountryCode(getApplicationContext()));
        totalCartValueDouble = (double) cartDetailsModel.getCartTotalPrice() / 100;
        updateMOQValue(PreferenceUtil.getSiteCode(ShoppingCartActivity.this).equalsIgnoreCase("ufs-tr"), String.valueOf(totalCartValueDouble));
        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("ch")) {
            txtViewTotalPrice.setText(totalCartValue);
        } else {
            txtViewTotalPrice.setText(totalCartValue);
        }

        // Runs after updateMOQValue, so disabling the button for an unavailable partner overrides
        // the enabling done there for a cart above the minimum.
        checkTPAvailability();
        setRewardAndNormalProducts(cartDetailsModel.getLineItems());
        // Example: cart points 100 and reward points 20 give userEarnedLoyaltyPoints 120. If the
        // cart carries a code worth 50, the second updateLoyaltyPointsView call shows 170,
        // replacing the 240 written by the first. With no code and mPromoLoyaltyPoints 0, the
        // total shows 120.
        userEarnedLoyaltyPoints = (cartDetailsModel.getCartTotalLoyaltyPoints());
        promoEarnedLoyaltyPoints=cartDetailsModel.cartDetailsModel.getRewardLoyaltyPoints();
        if (userEarnedLoyaltyPoints != 0) {
            LogUtil.d(TAG,"********** Total Loyalty Points: "+userEarnedLoyaltyPoints+promoEarnedLoyaltyPoints);
            userEarnedLoyaltyPoints+=promoEarnedLoyaltyPoints;
            updateLoyaltyPointsView(userEarnedLoyaltyPoints);
            if (cartDetailsModel.loyaltyCode != null) {
                updateLoyaltyPointsView(cartDetailsModel.loyaltyCode.getLoyaltyPoints());
            } else updateLoyaltyPointsView(mPromoLoyaltyPoints);
        } else {
            // With zero cart points the total shows "0" even if a code with points is applied.
            txtLoyaltyPoints.setText("0");
        }

        // The incentive is fetched only for a first order with feature "1" enabled; otherwise the
        // header area is hidden.
        if (CommerceApplication.getBooleanFromSharedPreferences("first_time_order", false) && PreferenceUtil.isFeatureEnabled(ShoppingCartActivity.this, "1")) {
            callFirstOrderIncentiveAdmin(cartDetailsModel);
        } else {
            LogUtil.d(TAG, "third condition");
            layoutHeaderInfo.setVisibility(View.GONE);
            txtHeaderInfo.setVisibility(View.GONE);
            imageHeaderInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first non-empty description, checking potential order promotions, then potential
     * product promotions, then applied order promotions, then applied product promotions. Returns
     * an empty string if none has text.
     */
    private String getFiredMessage(CartDetailsResponse cartDetailsModel) {
        String firedPromo = "";
        if (cartDetailsModel.getPotentialOrderPromotions() != null && cartDetailsModel.getPotentialOrderPromotions().size() > 0) {
            for (int i = 0; i < cartDetailsModel.getPotentialOrderPromotions().size(); i++) {
                if (!TextUtils.isEmpty(cartDetailsModel.getPotentialOrderPromotions().get(i).getDescription())) {
                    firedPromo = cartDetailsModel.getPotentialOrderPromotions().get(i).getDescription();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(firedPromo) && cartDetailsModel.getPotentialProductPromotions() != null && cartDetailsModel.getPotentialProductPromotions().size() > 0) {
            for (int i = 0; i < cartDetailsModel.getPotentialProductPromotions().size(); i++) {
                if (!TextUtils.isEmpty(cartDetailsModel.getPotentialProductPromotions().get(i).getDescription())) {
                    firedPromo = cartDetailsModel.getPotentialProductPromotions().get(i).getDescription();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(firedPromo) && cartDetailsModel.getAppliedOrderPromotions() != null && cartDetailsModel.getAppliedOrderPromotions().size() > 0) {
            for (int i = 0; i < cartDetailsModel.getAppliedOrderPromotions().size(); i++) {
                if (!TextUtils.isEmpty(cartDetailsModel.getAppliedOrderPromotions().get(i).getDescription())) {
                    firedPromo = cartDetailsModel.getAppliedOrderPromotions().get(i).getDescription();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(firedPromo) && cartDetailsModel.getAppliedProductPromotions() != null && cartDetailsModel.getAppliedProductPromotions().size() > 0) {
            for (int i = 0; i < cartDetailsModel.getAppliedProductPromotions().size(); i++) {
                if (!TextUtils.isEmpty(cartDetailsModel.getAppliedProductPromotions().get(i).getDescription())) {
                    firedPromo = cartDetailsModel.getAppliedProductPromotions().get(i).getDescription();
                    break;
                }
            }
        }
        return firedPromo;
    }

    /**
     * Builds the rows in a fixed order: non-product items first (view type 1), then one synthetic
     * "productLoyalty" row per loyalty reward with its points and promotion name, then "PRODUCT"
     * items (view type 2). The cart's own LineItems objects are changed in place. An empty or null
     * array changes nothing.
     */
    private void setRewardAndNormalProducts(LineItems[] orderLineItemList) {
        if (orderLineItemList != null && orderLineItemList.length > 0) {
            List<LineItems> productsTemList = new ArrayList<>();
            for (LineItems item : orderLineItemList) {
                if (!item.getProductType().equalsIgnoreCase("PRODUCT")) {
                    item.setCartViewType(1);
                    productsTemList.add(item);
                }
            }
            // Reads rewards from getCartSifuResponseMain, which populateCartContent sets before
            // calling setDataInViews.
            for (int i = 0; i < getCartSifuResponseMain.getCartDetailsModel().getLoyaltyPointRewards().size(); i++) {
                LineItems item = new LineItems();
                item.setLoyaltyPoints(getCartSifuResponseMain.getCartDetailsModel().loyaltyPointRewards.get(i).getLoyaltyPoints());
                item.setProductName(getCartSifuResponseMain.getCartDetailsModel().loyaltyPointRewards.get(i).getPromotionName());

                item.setProductType("productLoyalty");
                productsTemList.add(item);
            }

            for (LineItems item : orderLineItemList) {
                if (item.getProductType().equalsIgnoreCase("PRODUCT")) {
                    item.setCartViewType(2);
                    productsTemList.add(item);
                }
            }
            setProductsAdapter(productsTemList);
            // Triggered right after a fresh adapter has been attached by setProductsAdapter.
            mCartProductListRecyclerAdapter.notifyDataSetChanged();
            layoutShowProducts.setVisibility(View.VISIBLE);
        }
    }


    /**
     * To update views for MOQ for product list
     */
    private void updateMOQValue(boolean istr, String totalCartValue) {
        float minimumCartValue = PreferenceUtil.getMinimumCartValue(ShoppingCartActivity.this);
        if (minimumCartValue > Float.parseFloat(totalCartValue)) {
            layout_min_cart_value.setVisibility(View.VISIBLE);
            text_min_cart_value.setVisibility(View.VISIBLE);
            DecimalFormat decimalFormat;
            decimalFormat = new DecimalFormat("0.00");
            float balanceValue = minimumCartValue - Float.parseFloat(totalCartValue);
            String text;
            if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("za")) {

                // For "za" the amounts use the locale's currency format. This replaces the
                // numberFormat field set in onCreate.
                numberFormat = DecimalFormat.getCurrencyInstance(new Locale(PreferenceUtil
                        .getLanguagesPref(this), PreferenceUtil.getCountryCode(this).toUpperCase()));
                text = numberFormat.format(minimumCartValue);
                String currencyFormattedBalance = numberFormat.format(balanceValue);
                text = String.format(getResources().getString(R.string.minimum_order_value), text, currencyFormattedBalance);

            } else {
                text = String.format(getResources().getString(R.string.minimum_order_value),
                        decimalFormat.format(minimumCartValue), decimalFormat.format(balanceValue));
            }
            text_min_cart_value.setText(text);
            mConfirmationDetails.setEnabled(false);
            mConfirmationDetails.setBackground(getResources().getDrawable(
                    R.drawable.button_layout_disabled, null));
            mConfirmationDetails.setClickable(false);
        } else {
            layout_min_cart_value.setVisibility(View.GONE);
            text_min_cart_value.setVisibility(View.GONE);
            mConfirmationDetails.setEnabled(true);
            mConfirmationDetails.setClickable(true);
            mConfirmationDetails.setBackground(getResources().getDrawable(
                    R.drawable.button_layout, null));
        }


    }

    /**
     * To display the loyalty points of the product list in the cart page
     */
    private void updateLoyaltyPointsView(int promoEarnedLoyaltyPoints) {
        if (promoEarnedLoyaltyPoints != 0) {
            loyalty_value.setText(String.valueOf(userEarnedLoyaltyPoints));
            int totalPoints = userEarnedLoyaltyPoints + promoEarnedLoyaltyPoints;
            txtLoyaltyPoints.setText(String.valueOf(totalPoints));
            LogUtil.d("UPDATED_POINTS", "Promo Loyalty Points:" + promoEarnedLoyaltyPoints);
            LogUtil.d("UPDATED_POINTS", "CART POINTS:" + userEarnedLoyaltyPoints);

        } else {
            LogUtil.d("UPDATED_POINTS", "CART POINTS in else case:" + userEarnedLoyaltyPoints);
            txtLoyaltyPoints.setText(String.valueOf(userEarnedLoyaltyPoints));

        }
    }

    /**
     * To display the header first order incentive
     */
    private void showHeader() {
        // The incentive answers asynchronously, so the activity may already be destroyed; Glide
        // and view updates are skipped then.
        if (isDestroyed()) return;
        // A header is drawn only when the incentive names a product and its minimum is not "0".
        // The minimum must be a decimal string for Double.parseDouble.
        if (firstOrderModel != null && firstOrderModel.getData() != null && !TextUtils.isEmpty(firstOrderModel.getData().getProductName()) && !firstOrderModel.getData().getMinimumOrderAmount().equalsIgnoreCase("0")) {
            // Cart at or above the minimum: shows the free-item message with the product name in
            // bold and loads its image with Glide.
            if (!StringUtils.isEmpty(txtLoyaltyPoints.getText().toString()) && (totalCartValueDouble >= Double.parseDouble(firstOrderModel.getData().getMinimumOrderAmount()))) {
                layoutHeaderInfo.setVisibility(View.VISIBLE);
                String productName = null;
                String header;
                if (!StringUtils.isEmpty(firstOrderModel.getData().getProductName())) {
                    productName = firstOrderModel.getData().getProductName();
                }
                if (firstOrderModel != null && !StringUtils.isEmpty(productName)) {
                    header = String.format(getResources().getString(R.string.free_item_header_info),
                            productName);
                    Glide.with(this).load(firstOrderModel.getData().getImageUrl()).into(imageHeaderInfo);
                } else header = null;
                if (header != null && productName != null) {
                    SpannableString spannableString = new SpannableString(header);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                            header.indexOf(productName),
                            header.indexOf(productName) + productName.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtHeaderInfo.setText(spannableString);
                }

            } else if (!StringUtils.isEmpty(txtLoyaltyPoints.getText().toString())) {
                layoutHeaderInfo.setVisibility(View.VISIBLE);
                LogUtil.d(TAG, "second condition");
                if (isDestroyed()) return;
                if (firstOrderModel != null && firstOrderModel.getData() != null && !StringUtils.isEmpty(firstOrderModel.getData().getProductName())) {
                    layoutHeaderInfo.setVisibility(View.VISIBLE);
                    Double differenceCart = Double.parseDouble(firstOrderModel.getData().getMinimumOrderAmount()) - totalCartValueDouble;
                    String productName = firstOrderModel.getData().getProductName();
                    String amountValue = String.format("%.2f", differenceCart);
                    String actual_text = String.format(getString(R.string.cart_gift), differenceCart, productName);
                    if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("ch")) {
                        // For "ch" and "tr" the euro sign in the resource text is replaced with
                        // the local currency, and both the amount and the currency are made bold;
                        // "tr" also bolds the product name.
                        actual_text = actual_text.replace("€", "CHF");
                        SpannableString spannableString = new SpannableString(actual_text);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                                actual_text.indexOf(amountValue),
                                actual_text.indexOf(amountValue) + amountValue.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                                actual_text.indexOf("CHF"),
                                actual_text.indexOf("CHF") + "CHF".length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtHeaderInfo.setText(spannableString);
                    } else if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
                        actual_text = actual_text.replace("€", "₺");
                        SpannableString spannableString = new SpannableString(actual_text);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                                actual_text.indexOf(amountValue),
                                actual_text.indexOf(amountValue) + amountValue.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                                actual_text.indexOf("\u20BA"),
                                actual_text.indexOf("\u20BA") + "\u20BA".length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (!TextUtils.isEmpty(productName)) {
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                                    actual_text.indexOf(productName),
                                    actual_text.indexOf(productName) + productName.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        txtHeaderInfo.setText(spannableString);
                    } else if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("za")) {
                        NumberFormat numberFormat;
                        // For "za" the shortfall is formatted as locale currency and the whole
                        // formatted amount is made bold.
                        numberFormat = DecimalFormat.getCurrencyInstance(new Locale(PreferenceUtil
                                .getLanguagesPref(this), PreferenceUtil.getCountryCode(this).toUpperCase()));
                        String text = numberFormat.format(differenceCart);
                        actual_text = String.format(getString(R.string.cart_gift_za), text, productName);
                        SpannableString spannableString = new SpannableString(actual_text);

                        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                                actual_text.indexOf(text),
                                actual_text.indexOf(text) + text.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtHeaderInfo.setText(spannableString);
                    } else {
                        SpannableString spannableString = new SpannableString(actual_text);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                                actual_text.indexOf(amountValue),
                                actual_text.indexOf(amountValue) + amountValue.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtHeaderInfo.setText(spannableString);
                    }
                    Glide.with(this).load(firstOrderModel.getData().getImageUrl()).into(imageHeaderInfo);
                }

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * To update the adapter for the product list in cart screen
     *
     * @param dataList of type List<LineItems>
     */
    private void setProductsAdapter(List<LineItems> dataList) {

        // Both the title and the summary use the cart's total item count, not the number of rows,
        // which also counts reward and loyalty rows.
        String count = String.valueOf(getCartSifuResponseMain.getTotalItemCount());
        String your_proposal_text = String.format(getResources().getString(R.string.my_cart),

                count);
        textView_mycart.setText(your_proposal_text);
        String total_items = String.valueOf(getCartSifuResponseMain.getTotalItemCount());
        String total_items_text = String.format(getResources().getString(R.string.cart_summary_items),

                total_items);
        totalItems.setText(total_items_text);
        LogUtil.d(TAG, "setProductsAdapter()...productsList()::" + dataList.size() + " getTotalCount::" + total_items);

        // A new adapter and layout manager are built on every call. Nested scrolling is turned off
        // so the list scrolls together with the enclosing NestedScrollView.
        mCartProductListRecyclerAdapter = new CartProductListRecylerAdapter(this, dataList);
        RecyclerView.LayoutManager layoutManagerMyCredit = new LinearLayoutManager(ShoppingCartActivity.this);
        layoutManagerMyCredit.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManagerMyCredit);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCartProductListRecyclerAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult!!! is called" + requestCode + " resultCode::" + resultCode);
        // Checkout (request 201) returning 200 sends the user to a fresh dashboard with the
        // "Shopping Cart Intent" action and closes the cart.
        if (requestCode == 201) {
            if (resultCode == 200) {
                LogUtil.d(TAG, "RESULT_OK!!! is called");
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("Shopping Cart Intent");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                finish();
            }
        } else if (resultCode == 200) {
            personal_pricing_layout.setVisibility(View.GONE);
            CartUtil.getCart(ShoppingCartActivity.this, false, null);
        }
    }

    /**
     * Updates the toolbar badge from SessionHelper's counts. When the count has changed, the badge
     * grows by 0.2 over 100 ms. At the end it either shrinks back and syncs the previous count
     * (items remain), or shrinks away and is hidden after the previous count is reset (cart
     * emptied). An unchanged zero count hides it, and guests never see it.
     */
    private void callCheckout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        LogUtil.d("DashboardActivity", "Total items shopingcart::" + SessionHelper.getCartTotalUnitCount());
        if (toolbar != null) {
            final TextView totalItems = (TextView) toolbar.findViewById(R.id.cart_total_unit_text);
            totalItems.setVisibility(View.VISIBLE);
            totalItems.setText(SessionHelper.getCartTotalUnitCount() + "");
            if (SessionHelper.getCartTotalUnitCount() != SessionHelper.getCartTotalUnitCountPrevious()) {
                totalItems.animate().scaleYBy(0.2f).setDuration(100).setListener(null);
                // Declared final so the anonymous listener can reverse the same scale.
                final float scaleBy = 0.2f;
                totalItems.animate().scaleXBy(scaleBy).setDuration(100).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (SessionHelper.getCartTotalUnitCount() > 0) {
                            SessionHelper.syncCartTotalUnitCountPrevious();
                            totalItems.animate().scaleXBy(-scaleBy).setDuration(100).setListener(null);
                            totalItems.animate().scaleYBy(-scaleBy).setDuration(100).setListener(null);
                        } else if (SessionHelper.getCartTotalUnitCountPrevious() != 0) {
                            SessionHelper.resetCartTotalUnitCountPrevious();
                            totalItems.animate().scaleXBy(-1.5f).setDuration(100).setListener(null);
                            totalItems.animate().scaleYBy(-1.5f).setDuration(100).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    totalItems.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } else if (SessionHelper.getCartTotalUnitCount() == 0) {
                totalItems.setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(PreferenceUtil.getUserId(this))) {
                totalItems.setVisibility(View.INVISIBLE);
                totalItems.setText(SessionHelper.getCartTotalUnitCount() + "");
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the input removes the red error border and hides the error message.
        if (s.length() == 0) {

            mLinearLayoutPromotion.setBackground(getDrawable(R.drawable.border_promotion));
            promo_et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            promo_error.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void startListingFragment() {
        Intent intent = new Intent(ShoppingCartActivity.this, DashboardActivity.class);
        // The dashboard receives prev_activity 2 to identify the cart as the screen that opened
        // it.
        intent.putExtra("prev_activity", 2);
        startActivity(intent);
    }

    /**
     * Called through SessionHelper.UpdateCart; it only refreshes the badge, not the cart contents.
     */
    @Override
    public void onUpdateCart() {
        callCheckout();
    }

    /**
     * Result of re-checking a code from the confirm button. onPromoExpired is for admin-panel
     * promos, onPromoExpiredNew for Sifu loyalty codes, and onValidationComplete is where the
     * confirm handler starts checkout.
     */
    private interface ValidateCallback {

        void onPromoExpired(PromoValidationResponse promoModel);

        void onPromoExpiredNew(LoyaltyCode promoModel);

        void onValidationComplete(boolean isValidPromo);
    }

    /**
     * Records the applied promo with the admin panel for the stored e-mail; an empty code sends
     * nothing. A reply with message "success" is only logged, and failures are ignored.
     */
    private void setAppliedPromoBeforeOrderPlaced(String promo) {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(ShoppingCartActivity.this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                AppliedPromoBeforeOrderResponse response = (AppliedPromoBeforeOrderResponse) data;
                if (response.getMsg().equalsIgnoreCase("success")) {
                    LogUtil.d("PROMODETAIL", response.toString());
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });
        if (!TextUtils.isEmpty(promo)) {
            adminPanelApiInterface.setAppliedPromoBeforeOrderplaced(PreferenceUtil.getEmailPref(ShoppingCartActivity.this), promo);
        }
    }

    /**
     * The new promo is recorded only after the old one has been unset; if unsetting fails, neither
     * change reaches the admin panel.
     */
    private void unSetAppliedPromoBeforeOrderPlaced(String oldpromo, String newpromo) {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(ShoppingCartActivity.this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                setAppliedPromoBeforeOrderPlaced(newpromo);
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });

        adminPanelApiInterface.unSetAppliedPromoBeforeOrderplaced(PreferenceUtil.getEmailPref(ShoppingCartActivity.this), oldpromo);
    }

    /**
     * Loads the site's trade partners and copies selected fields into new TradePartner objects,
     * which are saved as the list checkTPAvailability reads. The entry matching the stored id also
     * updates the stored name, id, minimum cart value and selling type. An empty reply resets the
     * id to 0. A child partner is then fetched if none is stored. No request is sent without a
     * site id.
     */
    private void getSifuTradePartnerList(final String tradePartnerId) {
        if (getApplicationContext() == null) return;
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                LogUtil.d(TAG, "getSifuTradePartnerList onDataSuccess");
                List<TradePartner> tradePartnerList = new ArrayList<>();
                TradePartner[] tradePartnerListResponse = (TradePartner[]) data;
                if (tradePartnerListResponse != null && tradePartnerListResponse.length > 0) {
                    for (TradePartner itrTP : tradePartnerListResponse) {
                        TradePartner tradePartner = new TradePartner();
                        tradePartner.setName(itrTP.getName());
                        tradePartner.setId(itrTP.getId());
                        tradePartner.setMinOrderValue(itrTP.getMinOrderValue());
                        tradePartner.setSellingPackagingType(itrTP.getSellingPackagingType());
                        tradePartner.setExcludedProducts(itrTP.getExcludedProducts());
                        tradePartner.setForcedApi(itrTP.getForcedApi());
                        tradePartner.setApiEnabled(itrTP.getApiEnabled());
                        tradePartnerList.add(tradePartner);
                        if (tradePartnerId != null && String.valueOf(itrTP.getId()).equals(tradePartnerId)) {
                            LogUtil.d("TP_DEBUG", "TP Name to be set in preferences 3 :" + itrTP.getName());
                            PreferenceUtil.setTradePartnerName(getApplicationContext(), itrTP.getName());
                            PreferenceUtil.setTradePartnerId(getApplicationContext(), itrTP.getId());
                            PreferenceUtil.setMinimumCartValue(getApplicationContext(), itrTP.getMinOrderValue());
                            PreferenceUtil.setTradePartnerSellingType(getApplicationContext(), itrTP.getSellingPackagingType());
                        }
                    }
                    PreferenceUtil.setTradePartnerPref(getApplicationContext(), tradePartnerList);
                } else {
                    PreferenceUtil.setTradePartnerId(getApplicationContext(), 0);
                }
                if (PreferenceUtil.getChildTradePartnerId(getApplicationContext()) == 0) {
                    getChildTradePartner(String.valueOf(PreferenceUtil.getTradePartnerId(getApplicationContext())));
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "getSifuTradePartnerList onDataFailure:" + errorMessage);

            }
        });
        if (!TextUtils.isEmpty(PreferenceUtil.getSiteId(getApplicationContext()))) {
            sifuApiInterface.callService(PreferenceUtil.getSiteId(getApplicationContext()));
        }

    }

    /**
     * Requests the child partners of the given trade partner. The first child's id is stored if it
     * is not empty, parsed with Integer.parseInt. A failure only hides the progress dialog.
     */
    private void getChildTradePartner(String tradePartnerId) {
        final UserProfileTradePartnerRequestModel data = new UserProfileTradePartnerRequestModel();
        data.setSifuToken(PreferenceUtil.getSifuToken(getApplicationContext()));
        data.setHeaderContentType("application/json");
        data.setHeaderXAPI("YOUR_X_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                List<ChildTradePartnerResponse> childTradePartners = (List<ChildTradePartnerResponse>) data;
                if (childTradePartners.size() > 0 && !TextUtils.isEmpty(childTradePartners.get(0).getId())) {
                    PreferenceUtil.setChildTradePartnerId(getApplicationContext(), Integer.parseInt(childTradePartners.get(0).getId()));
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideProgress();
            }
        });
        sifuApiInterface.callGetChildTradePartnerAPI(data, tradePartnerId, PreferenceUtil.getSiteCode(getApplicationContext()));

    }
}
