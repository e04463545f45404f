/*
 * Runs a multi-step checkout: my details, delivery, an optional payment step and a summary, each
 * shown as a fragment in one container. Each step's fragment reports its result through one of the
 * callback interfaces. The activity keeps that result in a public field and then builds the next
 * fragment from those fields by step name. The static CURRENT_FRAGMENT string records which step
 * is on screen, and back navigation is driven by it. The activity finishes with result 200 when an
 * order is placed and 401 when the user goes back to the cart. On destroy it clears the saved
 * delivery date, notes and billing address.
 */
package com.raldeto.webshop.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.fragment.CheckoutDeliveryFragment;
import com.raldeto.webshop.fragment.CheckoutMyDetailsFragment;
import com.raldeto.webshop.fragment.CheckoutPaymentFragment;
import com.raldeto.webshop.fragment.CheckoutSummaryFragment;
import com.raldeto.webshop.fragment.FragmentChangeRequestCheckout;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.CheckoutFlowRepository;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.CheckoutPaymentModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

/**
 * The four interfaces are how the step fragments talk to this activity. Each callback stores a
 * step model or ends the activity with a result code.
 */
public class CheckoutActivity extends APPParentActivity implements View.OnClickListener,
        FragmentChangeRequestCheckout,
        CheckoutDeliveryFragment.Addresses,
        CheckoutMyDetailsFragment.MyDetailsForCheckout,
        CheckoutPaymentFragment.PaymentInterface {
    public static final String TAG = "CheckoutActivity";
    /**
     * Set by getMyDetailsForCheckout and used to build the delivery, payment and summary
     * fragments. It is null until the first step reports back.
     */
    public CheckoutMyDetailsModel checkoutMyDetailsModel;
    /**
     * Set by getAddressDetailsForCheckout. The back navigation to the payment step and the summary
     * step both read it.
     */
    public CheckoutAddressDetails checkoutAddressDetails;
    public TextView navigationDetails;
    public TextView navigationDelivery;
    public TextView navigationSummary;
    public ImageView imageMyDetails;
    public ImageView imageDelivery;
    public LinearLayout layoutMyDetails;
    public LinearLayout layoutDelivery;
    public TextViewCommon nextStep;
    public RelativeLayout relProgress, layoutBottom;
    public int moneyTransferSelectedPosition = -1;
    /**
     * Set by goToMyPayment. It stays null for checkouts that go straight from delivery to summary.
     */
    public CheckoutPaymentModel checkoutPaymentModel;
    /**
     * Static, so the value is shared by every instance and outlives the activity. It holds one of
     * the four step tag names and is the key onBackPressed switches on.
     */
    public static String CURRENT_FRAGMENT;
    private TextViewCommon txtCancel;
    private TextViewCommon txtBack;

    private TextView tvBack;
    private LinearLayout mBottomCancel;
    private Tracker mTracker;
    /**
     * Cart passed in by the launching screen. It may stay null if the intent carries no cart, and
     * it is handed as-is to the details and summary steps.
     */
    private GetCartSifuResponse cartDetailsResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_activy);
        // Portrait is forced only below API 26. On newer versions the orientation is left as
        // configured elsewhere.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This must run before initView, because initView ends with initialLaunch, which hands
        // cartDetailsResponse to the first step.
        getCartDetails();
        initView();
        ProductUtils.save_Track_Screen_Info("Checkout Screen",CheckoutActivity.this);
        LogUtil.w("HYBRIS_TOKEN", "HYBRIS_TOKEN_IN_ACTIVITY present: " + (PreferenceUtil.getHybrisToken(this) != null));

        // The tracker is fetched here because onResume sends a screen view through it on every
        // resume.
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Checkout Screen");
    }

    /**
     * Reads a Serializable stored under "CART" inside a nested Bundle that is also keyed "CART".
     * If the outer extras, the inner bundle or the value is missing, the field is left unchanged.
     */
    private void getCartDetails() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBundle("CART") != null) {
            if (extras.getBundle("CART").getSerializable("CART") != null) {
                this.cartDetailsResponse = (GetCartSifuResponse) extras.getBundle("CART").getSerializable("CART");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when both request and result code are 5000 does the activity pass result 200 back
        // and close. This matches doPlaceOrder.
        if (requestCode == 5000 && resultCode == 5000) {
            setResult(200, new Intent());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token utility gets callbacks that ignore every outcome, so nothing on this screen
        // reacts to the token check.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object success) {

            }

            @Override
            public void onSifuTokenDataSuccess(Object object) {
            }

            @Override
            public void onSifuTokenDataFailure(String error) {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Checkout Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, this, "", "", "", "", "Checkout Screen");
        mTracker.setScreenName("Checkout Screen");
        // The screen view carries the stored user id as a custom dimension under
        // AppConstants.USER_ID.
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());

    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_white));
        navigationDetails = (TextView) findViewById(R.id.iv_mydetails);
        txtCancel = findViewById(R.id.tv_cancel);
        navigationDelivery = (TextView) findViewById(R.id.iv_delivery);
        navigationSummary = (TextView) findViewById(R.id.iv_summary);

        layoutBottom = findViewById(R.id.checkout_bottom_layout);
        mBottomCancel = findViewById(R.id.bottom_cancel);
        txtBack = findViewById(R.id.tv_back);
        navigationDetails = (TextView) findViewById(R.id.iv_mydetails);
        layoutMyDetails = (LinearLayout) findViewById(R.id.layout_my_details);
        layoutDelivery = (LinearLayout) findViewById(R.id.layout_delivery);

        imageMyDetails = (ImageView) findViewById(R.id.img_checked_my_detail);
        imageDelivery = (ImageView) findViewById(R.id.img_checked_delivery);

        mBottomCancel.setOnClickListener(this);
        txtBack.setOnClickListener(this);

        ImageView imageViewEdit = (ImageView) toolbar.findViewById(R.id.iv_cancel);
        imageViewEdit.setOnClickListener(this);

        nextStep = (TextViewCommon) findViewById(R.id.btn_checkout_next_step);
        relProgress = (RelativeLayout) findViewById(R.id.transparent_progress_bar_layout);
        // tvBack and txtBack are bound to the same tv_back view, so both references set the same
        // click handler. tvBack is the one whose label is changed as the steps change.
        tvBack = (TextViewCommon) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        // Called last, after every view is bound, because the step callbacks it leads to write to
        // tvBack.
        initialLaunch();
    }

    /**
     * Initial Launch the Details page
     */
    private void initialLaunch() {
        // switchFragmentOptions only checks this instance for null and then builds its own fresh
        // details fragment.
        switchFragmentOptions(CheckoutMyDetailsFragment.newInstance(cartDetailsResponse), "CheckoutMyDetailsFragment", true);
    }

    @Override
    public void onClick(View view) {
        // Bottom cancel and back go one step back through onBackPressed. The toolbar cancel icon
        // and tv_cancel close the whole checkout without setting a result.
        switch (view.getId()) {

            case R.id.bottom_cancel:
                onBackPressed();
                break;

            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the system never pops the fragment back stack. Each back press
        // replaces the container with the previous step and adds a new back-stack entry. For
        // example, from the summary it goes to payment or delivery, and from delivery to details.
        // Pressing back on details finishes the activity.
        switch (CURRENT_FRAGMENT) {
            case "CheckoutMyDetailsFragment":
                finish();
                break;
            case "CheckoutDeliveryFragment":
                CURRENT_FRAGMENT = "CheckoutMyDetailsFragment";
                CheckoutMyDetailsFragment checkoutMyDetailsFragment = CheckoutMyDetailsFragment.newInstance(cartDetailsResponse);
                tvBack.setText(getText(R.string.cart_menu_continue_shopping));
                fragmentTransaction(checkoutMyDetailsFragment, CURRENT_FRAGMENT, true);
                break;
            case "CheckoutSummaryFragment":
                // The summary steps back to the payment step only when the stored country code is
                // "tr", ignoring case, and pay-by-credit-card is on. Otherwise the summary goes
                // back to delivery.
                if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr") && PreferenceUtil.getPayByCreditCard(this)) {
                    CURRENT_FRAGMENT = "CheckoutPaymentFragment";
                    tvBack.setText(getString(R.string.checkout_back_to_delivery));
                    fragmentTransaction(CheckoutPaymentFragment.newInstance(checkoutAddressDetails, checkoutMyDetailsModel),
                            CURRENT_FRAGMENT, true);
                } else {
                    CURRENT_FRAGMENT = "CheckoutDeliveryFragment";
                    fragmentTransaction(CheckoutDeliveryFragment.newInstance(
                            checkoutMyDetailsModel), CURRENT_FRAGMENT, true);
                }
                break;
            case "CheckoutPaymentFragment":
                tvBack.setText(getString(R.string.checkout_back_to_details));
                CheckoutDeliveryFragment deliveryFragment = CheckoutDeliveryFragment.newInstance(checkoutMyDetailsModel);
                CURRENT_FRAGMENT = "CheckoutDeliveryFragment";
                fragmentTransaction(deliveryFragment, CURRENT_FRAGMENT, true);
                break;

        }

    }

    /**
     * Switch Fragments; the fragment shown is rebuilt from the current checkout state by name.
     *
     * @param fragment       must be non-null for anything to happen
     * @param fragmentName   tag of the checkout step
     * @param addToBackstack whether the transaction goes to the back stack
     */
    private void switchFragmentOptions(Fragment fragment, String fragmentName, boolean addToBackstack) {
        if (fragment != null) {
            // The passed fragment is thrown away. Each case builds a new one from the stored
            // models. Any unknown name shows the details step but still records that unknown name
            // as CURRENT_FRAGMENT.
            switch (fragmentName) {
                case "CheckoutMyDetailsFragment":
                    fragment = CheckoutMyDetailsFragment.newInstance(cartDetailsResponse);
                    CURRENT_FRAGMENT = fragmentName;
                    fragmentTransaction(fragment, fragmentName, addToBackstack);
                    break;

                case "CheckoutDeliveryFragment":
                    fragment = CheckoutDeliveryFragment.newInstance(checkoutMyDetailsModel);
                    CURRENT_FRAGMENT = fragmentName;
                    fragmentTransaction(fragment, fragmentName, addToBackstack);
                    break;
                case "CheckoutPaymentFragment":
                    fragment = CheckoutPaymentFragment.newInstance(checkoutAddressDetails, checkoutMyDetailsModel);
                    CURRENT_FRAGMENT = fragmentName;
                    fragmentTransaction(fragment, fragmentName, addToBackstack);
                    break;
                case "CheckoutSummaryFragment":
                    fragment = CheckoutSummaryFragment.newInstance(checkoutAddressDetails,
                            checkoutMyDetailsModel, cartDetailsResponse, checkoutPaymentModel);
                    CURRENT_FRAGMENT = fragmentName;
                    fragmentTransaction(fragment, fragmentName, addToBackstack);
                    break;
                default:
                    fragment = CheckoutMyDetailsFragment.newInstance(cartDetailsResponse);
                    CURRENT_FRAGMENT = fragmentName;
                    fragmentTransaction(fragment, fragmentName, addToBackstack);
                    break;
            }
            LogUtil.i(TAG, "-->  " + getFragmentManager().findFragmentById(R.id.checkout_container));
        }
    }

    private void fragmentTransaction(Fragment oForegroundFragment, String fragmentName, boolean addtoBackStack) {
        // Once the activity is destroyed, a late step callback does nothing here rather than
        // opening a transaction.
        if (isDestroyed()) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (addtoBackStack) {
            // The back-stack entry and the fragment tag both use the step name, so the fragment
            // manager can find a step by that name.
            ft.addToBackStack(fragmentName);
        }
        // replace removes whatever step is in checkout_container, so only one step fragment is
        // attached at a time.
        ft.replace(R.id.checkout_container, oForegroundFragment, fragmentName);
        ft.commit();
    }

    @Override
    public void getMyDetailsForCheckout(final CheckoutMyDetailsModel checkoutMyDetailsModel) {
        // The model must be stored before switching, because switchFragmentOptions reads this
        // field instead of the fragment passed in.
        this.checkoutMyDetailsModel = checkoutMyDetailsModel;
        tvBack.setText(getString(R.string.checkout_back_to_details));
        switchFragmentOptions(CheckoutDeliveryFragment.newInstance(
                checkoutMyDetailsModel), "CheckoutDeliveryFragment", true);


    }

    @Override
    public void switchFragment(Fragment fragment, String fragmentName, boolean addtoBackStack) {
        switchFragmentOptions(fragment, fragmentName, addtoBackStack);
        // This repeats what switchFragmentOptions already did for a non-null fragment. For a null
        // fragment nothing is shown, but the step name is still recorded.
        CURRENT_FRAGMENT = fragmentName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Strips the date, delivery notes and billing address from the saved delivery model and
        // saves it back, so the other address data survives into the next checkout.
        CheckoutAddressDetails checkoutAddressDetails = PreferenceUtil.getCheckoutDeliveryModel(this);
        if (checkoutAddressDetails != null) {
            checkoutAddressDetails.setDate(null);
            checkoutAddressDetails.setDeliveryNotes(null);
            checkoutAddressDetails.setBillingAddress(null);
            PreferenceUtil.setCheckoutDeliveryModel(this, checkoutAddressDetails);
        }
        // The delivery fragment keeps its chosen dates in static fields, which outlive this
        // activity unless they are cleared here.
        if (CheckoutDeliveryFragment.date != null)
            CheckoutDeliveryFragment.date = null;
        if (CheckoutDeliveryFragment.selectedDate != null)
            CheckoutDeliveryFragment.selectedDate = null;
        // Resets the shared checkout repository singleton, so the next checkout starts empty.
        CheckoutFlowRepository.getInstance().resetPojo();

    }

    @Override
    public void goToMyPayment(CheckoutPaymentModel checkoutPaymentModel) {
        this.checkoutPaymentModel = checkoutPaymentModel;
        // Moves to the summary without a back-stack entry. Going back from the summary is handled
        // by onBackPressed instead.
        switchFragmentOptions(CheckoutSummaryFragment.newInstance(checkoutAddressDetails,
                checkoutMyDetailsModel, cartDetailsResponse,
                checkoutPaymentModel), "CheckoutSummaryFragment", false);
    }


    @Override
    public void doPlaceOrder() {
        LogUtil.d(TAG, "placeOrder!!! is called");
        // Result 200 tells the launching screen the order was placed. onActivityResult returns the
        // same code.
        setResult(200, new Intent());
        finish();
    }

    @Override
    public void openShoppingCart() {
        LogUtil.d(TAG, "placeOrder!!! is called");
        // Result 401 tells the launching screen to show the shopping cart.
        setResult(401, new Intent());
        finish();
    }

    @Override
    public void getAddressDetailsForCheckout(final CheckoutAddressDetails checkOutDetails) {
        // Delivery details are stored before the summary is built from them. checkOutDetails and
        // its delivery address must be non-null, because the log line below dereferences both.
        this.checkoutAddressDetails = checkOutDetails;
        switchFragmentOptions(CheckoutSummaryFragment.newInstance(checkoutAddressDetails,
                checkoutMyDetailsModel, cartDetailsResponse, checkoutPaymentModel),
                "CheckoutSummaryFragment", false);
        LogUtil.d(TAG, "checkoutAddressDetails::" + checkOutDetails.getDeliverAddress().getCompanyName()
                + " isAddressSame::" + checkOutDetails.isBillingAddressSame()
                + " notes::" + checkOutDetails.getDeliveryNotes());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
