/*
 * Shows one loyalty reward passed in the launching intent and lets a signed-in user make it their
 * loyalty goal. onCreate reads the serialized product, then initializeView binds the views, shows
 * the guest banner when no user id is stored, and calls updateViewData to fill the texts, claims,
 * codes, goal state, image pager and cart badge. Tapping the set-goal text sends the goal request
 * through SifuApiInterface. Its callback switches the goal views and stores the goal id in
 * preferences, which updateViewData compares against the next time the screen opens.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.CustomPagerAdapter;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.view.CartViewUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Class to set loyalty goal
 */

public class LoyaltyDetailActivity extends APPParentActivity implements View.OnClickListener,
        SessionHelper.UpdateCart {

    /**
     * The product must be read before initializeView, because updateViewData reads loyaltyProduct;
     * the analytics calls come after the views are filled.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loyalty_details_activity);
        // Portrait is forced only below API 26; from Android O on, the orientation declared for
        // the activity is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent() != null) {
            // The extra key must match the one the sender used; without it loyaltyProduct stays
            // null and updateViewData skips every product field.
            loyaltyProduct = (LoyaltyProduct) getIntent().getSerializableExtra("Loyalty Rewards");
        }
        initializeView();
        ProductUtils.save_Track_Screen_Info("Loyalty Detail Screen", LoyaltyDetailActivity.this);
        // mTracker is assigned here and used in onResume, which the lifecycle always runs after
        // onCreate.
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Loyalty Detail Screen");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Loyalty Detail Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, this, "", "", "",
                "", "Loyalty Detail Screen");
        // The cart is fetched first and the badge is refreshed from the current count;
        // onUpdateCart refreshes it again when the cart changes.
        CartUtil.getCart(this, false, null);
        CartViewUtils.updateCartCount(tCartValue);

        mTracker.setScreenName("Loyalty Detail Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());

    }

    /**
     * Initializing Views
     */
    private void initializeView() {
        guest_user_layout = findViewById(R.id.guest_user_layout);
        layoutBackIcon = findViewById(R.id.layout_back_icon);
        imgHeaderCart = findViewById(R.id.iv_header_icon_cart);
        tCartValue = findViewById(R.id.t_header_cart_value);

        scrollViewParent = findViewById(R.id.scroll_view_loyalty_detail);
        tLoyaltyValue = findViewById(R.id.t_loyality_points_value);
        tProductName = findViewById(R.id.t_loyalty_product_name);
        mViewPager = findViewById(R.id.pager);
        left_swipe = findViewById(R.id.left_iv);
        right_swipe = findViewById(R.id.right_iv);
        tLoyaltyAsGoal = findViewById(R.id.t_loyality_reward_goal);
        tRewardsPoint = findViewById(R.id.t_chef_reward_points);
        tSetGoal = findViewById(R.id.t_set_goal);
        tProductDetails = findViewById(R.id.t_loyalty_product_details);
        tItemNumber = findViewById(R.id.t_loyalty_item_number);
        tProductCode = findViewById(R.id.t_loyalty_product_code);
        claim1 = findViewById(R.id.claim1);
        claim2 = findViewById(R.id.claim2);
        claim3 = findViewById(R.id.claim3);
        claim4 = findViewById(R.id.claim4);

        // An empty stored user id marks a guest, who sees the banner that leads to the tutorial
        // screen.
        if (PreferenceUtil.getUserId(this).isEmpty())
            guest_user_layout.setVisibility(View.VISIBLE);
        else
            guest_user_layout.setVisibility(View.GONE);
        // Data is filled before the click listeners are attached, so no tap can act on a screen
        // that is not yet populated.
        updateViewData();
        layoutBackIcon.setOnClickListener(this);
        imgHeaderCart.setOnClickListener(this);
        tSetGoal.setOnClickListener(this);
        guest_user_layout.setOnClickListener(this);
    }

    /**
     * Set UserLoyalty Product details
     */
    private void updateViewData() {
        // The points value is shown only when one is stored; otherwise the layout's own text
        // stays.
        if (PreferenceUtil.getUserLoyaltyPoints(this) != null) {
            tLoyaltyValue.setText(PreferenceUtil.getUserLoyaltyPoints(this));
        }
        if (loyaltyProduct != null) {
            // Non-DACH countries and Turkey show the display name
            if (CountryUtils.isNonDachCountry(getApplicationContext()) || PreferenceUtil.getCountryCode(LoyaltyDetailActivity.this).equalsIgnoreCase("tr")) {
                if (!TextUtils.isEmpty(loyaltyProduct.getName())) {
                    tProductName.setText(loyaltyProduct.getName());
                }
            } else {
                if (!TextUtils.isEmpty(loyaltyProduct.getProductName())) {
                    tProductName.setText(loyaltyProduct.getProductName());
                }
            }
            if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                tRewardsPoint.setText(loyaltyProduct.getCuLoyaltyPoints());
            }
            // The description falls back in order: selling-story description, then claim title,
            // then the HTML description, which is skipped for country code "za".
            if (loyaltyProduct.getSellingStory() != null && loyaltyProduct.getSellingStory().getProductDescription() != null) {
                tProductDetails.setText(loyaltyProduct.getSellingStory().getProductDescription());
            } else if (!TextUtils.isEmpty(loyaltyProduct.getClaimTitle())) {
                tProductDetails.setText(loyaltyProduct.getClaimTitle());
            } else if (loyaltyProduct.getDescription() != null && !PreferenceUtil.getCountryCode(LoyaltyDetailActivity.this).equalsIgnoreCase("za")) {
                // From API 24 the HTML is rendered in compact mode; older devices collect the li
                // items with Jsoup into bullet lines.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tProductDetails.setText(Html.fromHtml(loyaltyProduct.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    try {
                        Document doc = Jsoup.parse(loyaltyProduct.getDescription());
                        Elements listArray = doc.select("li");
                        String givenArray = new String();
                        for (Element short_Desc : listArray) {
                            // With two items A and B the text builds up to "•  A \n •  B \n ",
                            // giving each item its own line.
                            givenArray = givenArray + "\u2022" + "  " + short_Desc.text() + " \n ";
                        }

                        // When the HTML has no li items, the whole description is rendered through
                        // the legacy Html.fromHtml instead.
                        if (TextUtils.isEmpty(givenArray)) {
                            SpannableString desc = new SpannableString(Html.fromHtml(loyaltyProduct.getDescription()));
                            tProductDetails.setText(desc);
                        } else
                            tProductDetails.setText(givenArray);
                    } catch (Exception e) {
                        // On any exception while parsing, the raw description is still shown as
                        // HTML, so the field never stays blank because of a parse error.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tProductDetails.setText(Html.fromHtml(loyaltyProduct.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                        } else
                            tProductDetails.setText(Html.fromHtml(loyaltyProduct.getDescription()));
                    }

                }
            }
            // Each claim gets the R.string.dot prefix and is hidden when empty, so missing claims
            // leave no blank rows.
            if (!TextUtils.isEmpty(loyaltyProduct.getClaim1())) {
                claim1.setText(getString(R.string.dot) + loyaltyProduct.getClaim1());
                claim1.setVisibility(View.VISIBLE);
            } else
                claim1.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(loyaltyProduct.getClaim2())) {
                claim2.setText(getString(R.string.dot) + loyaltyProduct.getClaim2());
                claim2.setVisibility(View.VISIBLE);
            } else claim2.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(loyaltyProduct.getClaim3())) {
                claim3.setText(getString(R.string.dot) + loyaltyProduct.getClaim3());
                claim3.setVisibility(View.VISIBLE);
            } else claim3.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(loyaltyProduct.getClaim4())) {
                claim4.setText(getString(R.string.dot) + loyaltyProduct.getClaim4());
                claim4.setVisibility(View.VISIBLE);
            } else claim4.setVisibility(View.GONE);

            // The two country groups put different values under the labels. Non-DACH and Turkey
            // show the product number under the item-number label, and only when both code and
            // product number exist; the goal id is the code. Other countries use the product
            // number as the goal id and show it under the consumer-EAN label.
            if (CountryUtils.isNonDachCountry(getApplicationContext()) || PreferenceUtil.getCountryCode(LoyaltyDetailActivity.this).equalsIgnoreCase("tr")) {
                if (!TextUtils.isEmpty(loyaltyProduct.getCode()) && !TextUtils.isEmpty(loyaltyProduct.getProductNumber())) {
                    String location = loyaltyProduct.getProductNumber();
                    tProductCode.setText(String.format("%s%s", getString(R.string.loyalty_item_number), location));
                }
                if (!TextUtils.isEmpty(loyaltyProduct.getItemNumber())) {
                    tItemNumber.setText(String.format("%s%s", getString(R.string.loyalty_consumer_ean), loyaltyProduct.getItemNumber()));
                }
                loyaltyGoalId = loyaltyProduct.getCode();
            } else {
                if (!TextUtils.isEmpty(loyaltyProduct.getProductNumber())) {
                    lProductNumber = loyaltyProduct.getProductNumber();
                    loyaltyGoalId = loyaltyProduct.getProductNumber();
                    tProductCode.setText(String.format("%s%s", getString(R.string.loyalty_consumer_ean), lProductNumber));
                }
                if (!TextUtils.isEmpty(loyaltyProduct.getItemNumber())) {
                    tItemNumber.setText(String.format("%s%s", getString(R.string.loyalty_item_number), loyaltyProduct.getItemNumber()));
                }
            }

            // The stored goal is compared case-insensitively with lProductNumber, which only the
            // second country branch sets; in the non-DACH and Turkey branch it stays null, so the
            // set-goal button is shown there.
            String loyaltyPurchased = PreferenceUtil.getUserLoyaltyProduct(this);
            if (loyaltyPurchased != null && lProductNumber != null && loyaltyPurchased.equalsIgnoreCase(lProductNumber)) {
                tLoyaltyAsGoal.setVisibility(View.VISIBLE);
                tSetGoal.setVisibility(View.GONE);
            } else {
                tLoyaltyAsGoal.setVisibility(View.GONE);
                tSetGoal.setVisibility(View.VISIBLE);
            }

            // The pager holds at most one image, the packshot; without a packshot mArray stays
            // null and no adapter is set.
            if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl())) {
                mArray = new ArrayList<>();
                mArray.add(loyaltyProduct.getPackshotUrl());
            }
        }


        if (mArray != null) {
            mCustomPagerAdapter = new CustomPagerAdapter(this, mArray);
            mViewPager.setAdapter(mCustomPagerAdapter);
            // Arrow visibility is recomputed on every scroll callback, so the arrows follow swipes
            // as well as button taps.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    setLeftRightBtnVisibility();
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // This runs even when there is no adapter, so both arrows are hidden when there are no
        // images.
        setLeftRightBtnVisibility();

        // The badge shows the current count. If it differs from the previous count, the previous
        // count is synced when the current one is above zero, or reset when it has dropped to
        // zero. The badge is hidden only when both counts are zero. Example: previous 3, current 0
        // resets the previous count and leaves "0" visible until the next refresh.
        tCartValue.setVisibility(View.VISIBLE);
        tCartValue.setText(SessionHelper.getCartTotalUnitCount() + "");
        if (SessionHelper.getCartTotalUnitCount() != SessionHelper.getCartTotalUnitCountPrevious()) {
            if (SessionHelper.getCartTotalUnitCount() > 0)
                SessionHelper.syncCartTotalUnitCountPrevious();
            else if (SessionHelper.getCartTotalUnitCountPrevious() != 0)
                SessionHelper.resetCartTotalUnitCountPrevious();

        } else {
            if (SessionHelper.getCartTotalUnitCount() == 0) {
                tCartValue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the pager one page forward from the given position
     *
     * @param position current pager position
     */
    public void swipeRight(int position) {
        // The move is guarded by a non-empty image list, and it only goes forward while position
        // is below the list size.
        if (mArray != null && mArray.size() > 0) {
            if (position < mArray.size()) {
                mViewPager.setCurrentItem(position + 1);
            }
        }
    }

    /**
     * Moves the pager one page back from the given position
     *
     * @param position current pager position
     */
    public void swipeLeft(int position) {
        // The pager only moves back when it is not already on the first page.
        if (position > 0) {
            mViewPager.setCurrentItem(position - 1);
        }
    }

    /**
     * @param view Summary Right Swiping of the View
     */
    public void swipeRight(View view) {
        // Arrows are refreshed before the move; the page-change listener refreshes them again once
        // the pager scrolls.
        setLeftRightBtnVisibility();
        swipeRight(getCurrentViewPagerPos());
    }

    /**
     * @param view Summary Left Swipe Operation of the View
     */
    public void swipeLeft(View view) {
        setLeftRightBtnVisibility();
        swipeLeft(getCurrentViewPagerPos());
    }

    /**
     * Set The Visibility Of The Left And Right Button
     */
    public void setLeftRightBtnVisibility() {
        // Arrows appear only with two or more images. With three images, position 0 shows only the
        // right arrow, 1 shows both, and 2 shows only the left one.
        if (mArray != null && mArray.size() >= 2) {
            if (getCurrentViewPagerPos() > 0 && getCurrentViewPagerPos() < mArray.size()) {
                left_swipe.setVisibility(View.VISIBLE);
            } else {
                left_swipe.setVisibility(View.GONE);
            }
            if ((getCurrentViewPagerPos() > -1) && (getCurrentViewPagerPos() < (mArray.size() - 1))) {
                right_swipe.setVisibility(View.VISIBLE);
            } else {
                right_swipe.setVisibility(View.GONE);
            }
        } else {
            left_swipe.setVisibility(View.GONE);
            right_swipe.setVisibility(View.GONE);
        }
    }

    /**
     * @return current pager position
     */
    public int getCurrentViewPagerPos() {
        return mViewPager.getCurrentItem();
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_back_icon:
                finish();
                break;
            case R.id.iv_header_icon_cart:
                intent = new Intent(LoyaltyDetailActivity.this, ShoppingCartActivity.class);
                intent.putExtra("first_order_product_response", "null");
                startActivity(intent);
                break;
            case R.id.t_set_goal:
                // A signed-in user's tap sends the request and disables the button against repeat
                // taps; only the failure path enables it again. Guests are sent to the tutorial
                // screen instead.
                if (!PreferenceUtil.getUserId(getApplicationContext()).isEmpty()) {
                    callForSetLoyaltyProductAsGoal();
                    ProductUtils.sendSaveTrakingInfo("Other", "Set-up Loyalty Goal", "Loyalty", loyaltyProduct.getProductNumber(), LoyaltyDetailActivity.this);
                    tSetGoal.setEnabled(false);
                } else {
                    intent = new Intent(LoyaltyDetailActivity.this, FirstTutorialActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.guest_user_layout:
                intent = new Intent(LoyaltyDetailActivity.this, FirstTutorialActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Set product as goal for logged-in user
     */
    private void callForSetLoyaltyProductAsGoal() {
        // The Google Analytics event is sent before the checks, so it is logged even when no
        // request follows. The request needs a non-empty token and a goal id. Success switches the
        // views, stores the goal id and logs a Firebase event; failure restores the set-goal
        // button.
        String userToken = PreferenceUtil.getSifuToken(this);
        AnalyticsEvent.trackGoogleAnalyticsEvents(
                LoyaltyDetailActivity.this,
                "Loyalty",
                "Loyalty goal set",
                loyaltyProduct.getName() + " ; " + loyaltyGoalId);
        if (userToken != null && !TextUtils.isEmpty(userToken) && loyaltyGoalId != null) {
            new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                @Override
                public void onDataSuccess(Object object) {
                    updateUIAfterProductSetAsGoal(true);
                    PreferenceUtil.setUserLoyaltyProduct(LoyaltyDetailActivity.this, loyaltyGoalId);
                    if (loyaltyGoalId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Category", "Set-up Loyalty Goal");
                        bundle.putString("Action", "Loyalty");
                        bundle.putString("Label", loyaltyGoalId);
                        bundle.putString("Events", "Other");
                        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, LoyaltyDetailActivity.this, "Set-up Loyalty Goal", "Loyalty", loyaltyGoalId, "Other", "");
                    }

                }

                @Override
                public void onDataFailure(String errorMsg) {
                    updateUIAfterProductSetAsGoal(false);
                }
            }).setLoyaltyProductAsGoal(userToken, PreferenceUtil.getSiteCode(LoyaltyDetailActivity.this), loyaltyGoalId);
        }
    }

    /**
     * Additional Setting After API Success/Failure
     *
     * @param status State
     */
    private void updateUIAfterProductSetAsGoal(boolean status) {
        // The null checks keep a late callback from touching views that were never bound.
        if (tLoyaltyAsGoal == null || tSetGoal == null)
            return;
        if (status) {
            tSetGoal.setVisibility(View.GONE);
            tLoyaltyAsGoal.setVisibility(View.VISIBLE);
            // After success the page scrolls back to the top.
            scrollViewParent.fullScroll(ScrollView.FOCUS_UP);
        } else {
            tSetGoal.setVisibility(View.VISIBLE);
            tSetGoal.setEnabled(true);
            tLoyaltyAsGoal.setVisibility(View.GONE);
        }
    }


    /**
     * The product is deserialized from the intent extra and is null when the extra was absent.
     */
    private LoyaltyProduct loyaltyProduct;
    private TextView tLoyaltyValue;
    private TextView tProductName;
    private ViewPager mViewPager;
    private ImageView left_swipe;
    private ImageView right_swipe;
    private TextView tLoyaltyAsGoal;
    private TextView tRewardsPoint;
    private TextView tSetGoal;
    private TextView tProductDetails;
    private TextView tItemNumber;
    private TextView tProductCode;
    CustomPagerAdapter mCustomPagerAdapter;
    private TextView claim1;
    private TextView claim2;
    private TextView claim3;
    private TextView claim4;
    private ScrollView scrollViewParent;
    /**
     * mArray stays null until a packshot URL is found; swipeRight, setLeftRightBtnVisibility and
     * the adapter setup all check it for null.
     */
    private ArrayList<String> mArray;
    /**
     * lProductNumber is set only for countries outside the non-DACH and Turkey group, and the
     * stored goal is compared with it.
     */
    private String lProductNumber = null;
    /**
     * loyaltyGoalId is sent in the goal request and saved on success. It holds the code or the
     * product number depending on the country branch, and is null when no value was found.
     */
    private String loyaltyGoalId = null;
    private ImageView imgHeaderCart;
    private TextView tCartValue;
    private RelativeLayout guest_user_layout;
    private Tracker mTracker;
    LinearLayout layoutBackIcon;

    AppEventsLogger logger;


    /**
     * SessionHelper calls this when the cart changes, keeping the header badge current while the
     * screen is open.
     */
    @Override
    public void onUpdateCart() {
        CartViewUtils.updateCartCount(tCartValue);
    }
}
