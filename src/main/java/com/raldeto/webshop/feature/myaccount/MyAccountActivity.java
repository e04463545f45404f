/*
 * Shows a signed-in user's account in three collapsible sections: personal details, trade partner
 * and business details. The user can edit the personal and business sections, and the edits are
 * sent to the account services. onCreate binds the views, applies country-specific field rules,
 * wires the listeners, creates the MyAccountServiceModel and starts loading the profile; the model
 * answers through the IMyAccountView methods implemented here. A set of string fields holds the
 * current value of every shown field: the profile loaders fill them, the text watchers overwrite
 * them while editing, and the update requests and the completion percentage read them. Saving
 * validates the open sections, checks the phone number with a remote call, starts the update
 * requests and reloads the profile after each completion callback.
 */
package com.raldeto.webshop.feature.myaccount;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.util.TradePartnerUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;
import com.raldeto.webshop.activity.BusinessTypeSelection;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.TradePartnerActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.feature.myaccount.model.AccountUpdateAdminPanel;
import com.raldeto.webshop.feature.myaccount.model.MyAccountServiceModel;
import com.raldeto.webshop.models.AccountProfileAction;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.BusinessListModel;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.HybrisBusinessType;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.UserProfileResponseModel;
import com.raldeto.webshop.models.ValidateMobileRequest;
import com.raldeto.webshop.models.customerprofile.Country;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.DefaultAddress;
import com.raldeto.webshop.models.customerprofile.HybrisBusinessTypeData;
import com.raldeto.webshop.models.customerprofile.Region;
import com.raldeto.webshop.models.customerprofile.UpdateProfileRequestModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.Address;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the view for MyAccountServiceModel, which is built with this instance and calls back
 * into the update and initiate methods below. Most taps go through the single onClick method, told
 * apart by view id. The back icon, the business type picker and the text fields get their own
 * listeners.
 */
public class MyAccountActivity extends APPParentActivity implements View.OnClickListener, IMyAccountView {
    /**
     * Extra key and value put on the intent that opens GalleryAccountActivity. This happens when
     * the photo edit screen returns its gallery result code, so the gallery screen can tell that
     * it was opened from here.
     */
    public static final String INTENT_KEY_ACC_TO_GALLERY = "ACC_GALLERY";
    public static final String INTENT_VALUE_ACC_TO_GALLERY = "NAV_TO_GALLERY_FROM_ACC";
    private TextView tTradePEdit, tTradePDefaultChange, tTradePAddAnother;
    private RelativeLayout rLayoutEditPen, rLayoutServiceCall;
    private LinearLayout layoutBackIcon;
    private FrameLayout fLayoutHeaderCart;

    private ImageView imgUserProfile, mobileCheck, mobileClose;

    /**
     * Read-only labels for the non-edit state. updateUIWithInitialAccountData,
     * updateUIWithInitialAccountDataTR and updateTradePartnerDetails write them; tLoyaltyPoints is
     * set once in onCreate from the stored value.
     */
    private TextView tUserName, tUserEmail, tUserMobile, tTradePCity, tTradePName, tTradePLocation,
            tTradeAccountNumber, tBusinessName, tBusinessTaxNumber, tBusinessType, tBusinessHouseNumber, tBusinessStreet, tBusinessAreaCode,
            tBusinessCity, tLoyaltyPoints;

    /*..Service call declaration..*/
    private MyAccountServiceModel modelMyAccountService;

    /*..String variable declare for account value ..*/
    private String TAG = MyAccountActivity.class.getSimpleName(),
            userFirstNameStr = "", userLastNameStr = "", userEmailStr = "", userMobileStr = "",
            tradePNameStr = "", tradePLocationStr = "", tradePCityStr = "", tradePAccNumberStr = "", busNameStr = "",
            busTypeStr = "", busHouseStr = "", busStreetStr = "", busAreaCodeStr = "", busCityStr = "", busTaxno = "";

    private LinearLayout lyt_bno, lyt_busstaxnumber, lyt_backbottom, lytMobile, lyt_buss, lyt_street, lyt_area, lyt_city, lyt_fname, lyt_lname, lyt_email;
    private ScrollView scrollViewAccount;

    private ProgressBar mProgressBar;
    private TextViewCommonMedium complete_tv, save_changes_btn;
    private View layoutUserDetailEdit;
    private RelativeLayout layoutProfileProgress, my_detail_view, edit_business_detail_view, business_detail_view, layoutProfileComplete;
    private EditText firstName, lastName, email, mobile, busHouseNumber, business_name,
            business_taxnumber, business_street, business_area, business_city;

    private ImageView fname_check, fname_close, lname_check, lname_close, email_check, email_close, buss_check, buss_close,
            bno_check, bno_close, area_check, area_close, city_check, city_close,
            business_taxclose, business_taxcheck, street_check, street_close, iv_business_select;
    private TextViewCommon first_name_error, last_name_error, mobileError, email_name_error, business_error, business_no_error, house_street_error, area_error, city_error,
            businese_type_error, business_tax_noerror, business_taxerror;
    /**
     * totalServiceCallStartCount grows by one for each update request started (Sifu, Hybris or
     * admin panel). totalDUpdateServiceCount grows by one in each allUpdateServiceComplete call.
     * In this class both are only ever incremented.
     */
    private int totalDUpdateServiceCount = 0, totalServiceCallStartCount = 0;
    /**
     * Business type code sent as the admin panel business type id and as the Hybris business code.
     * It comes from the translated stored type in updateUIWithInitialAccountData or from the
     * picker result under request 1004; in the Hybris profile path it is copied from the business
     * type name.
     */
    private String businessTypeId = "";
    /**
     * Chooses the result code set on leaving: 2121 when true, 1010 otherwise. Photo changes, photo
     * removal, trade partner changes and every completed update set it to true, and nothing in
     * this class resets it.
     */
    private boolean isUserProfileUpdated = false;
    /**
     * Set to true when the matching edit panel is opened. Nothing in this class sets these flags
     * back to false. So once a panel has been opened, every later save validates it again, and
     * onResume shows the bottom back bar again.
     */
    private boolean editPersonalDetails = false;
    private boolean editBusinessDetails = false;
    private TextInputLayout txtinput_lyt_bno, txtinput_lyt_bstreet;
    private TextViewCommonBold t_bno, t_bstreet;
    /**
     * Profile last parsed from the stored account JSON. Its opt-in, newsletter, country, language
     * and site values are copied into the Sifu update request, which uses fixed fallbacks while
     * this is null.
     */
    private UserInfoResponseModelSifu userAccountInfoObj = null;
    private CustomerProfileResponse customerProfileResponse = null;
    private RelativeLayout my_tarde_partner_rl, my_details_rl, details_expanded_rl, trade_partner_expanded_rl, business_taxno_rl, business_edit_taxnumber, edit_bd_rl, business_details_expanded_rl, business_details_rl, trade_partner, edit_rl;
    private RelativeLayout business_details_header, detail_header, trade_partner_header;
    /**
     * Opened by checkCountry, then read and closed by loadBusinessTypeFromAsset. Because the read
     * closes it, checkCountry must open a new stream before every read.
     */
    private InputStream businessTypeStream;
    private TextView tv_business_type;
    private TextViewCommon textView_business_type;
    private RelativeLayout trade_partner_rl_city;
    /**
     * Length of the area code before each edit. afterTextChanged compares it with the new length
     * to set deletePressed, so the automatic Portuguese dash and Dutch space are not added back
     * while the user is deleting.
     */
    private int previousLength;
    private boolean deletePressed = false;

    /**
     * Facebook and Google Analytics loggers. The screen event is logged once in onCreate, and the
     * tracker sends a screen view with the user id on every onResume.
     */
    private AppEventsLogger logger;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        // Below Android 8.0 (API 26) the screen is locked to portrait; on newer versions no
        // orientation is requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //noinspection SourceLockedOrientationActivity
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The cast requires the app to run with CommerceApplication as its Application class,
        // otherwise it throws ClassCastException. The tracker it returns is used again in
        // onResume.
        CommerceApplication application = (CommerceApplication) getApplication();
        mTracker = application.getDefaultTracker();
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("My Accounts Screen");

        scrollViewAccount = (ScrollView) findViewById(R.id.scroll_view_account_parent);
        rLayoutServiceCall = findViewById(R.id.rlayout_account_service_progress);
        layoutBackIcon = findViewById(R.id.layout_back_icon);
        rLayoutEditPen = findViewById(R.id.rlayout_edit_profile);
        imgUserProfile = findViewById(R.id.user_iv);
        fLayoutHeaderCart = findViewById(R.id.layout_header_cart);
        // The cart icon in the shared header is hidden on this screen.
        fLayoutHeaderCart.setVisibility(View.GONE);
        layoutProfileComplete = findViewById(R.id.layout_user_profile_progress_complete);
        layoutProfileProgress = findViewById(R.id.layout_user_profile_progress);
        complete_tv = findViewById(R.id.complete_tv);
        mProgressBar = findViewById(R.id.progressShowPoints);
        my_details_rl = findViewById(R.id.my_details_rl);
        my_tarde_partner_rl = findViewById(R.id.my_tarde_partner_rl);
        details_expanded_rl = findViewById(R.id.details_expanded_rl);
        trade_partner_expanded_rl = findViewById(R.id.trade_partner_expanded_rl);
        trade_partner = findViewById(R.id.trade_partner);
        business_details_expanded_rl = findViewById(R.id.business_details_expanded_rl);
        business_taxno_rl = findViewById(R.id.t_business_taxno_rl);
        business_edit_taxnumber = findViewById(R.id.btaxnumber_rl);
        business_details_rl = findViewById(R.id.business_details_rl);
        edit_rl = findViewById(R.id.edit_rl);
        save_changes_btn = findViewById(R.id.save_changes_btn);
        lyt_backbottom = findViewById(R.id.layout_back_bottom);
        layoutUserDetailEdit = findViewById(R.id.layout_detail_edit);
        my_detail_view = findViewById(R.id.my_detail_view);
        edit_business_detail_view = findViewById(R.id.edit_business_detail_view);
        business_detail_view = findViewById(R.id.business_detail_view);
        edit_bd_rl = findViewById(R.id.edit_bd_rl);
        business_details_header = findViewById(R.id.business_details_header);
        detail_header = findViewById(R.id.detail_header);
        trade_partner_header = findViewById(R.id.trade_partner_header);
        trade_partner_rl_city = findViewById(R.id.city_rl);

        txtinput_lyt_bno = (TextInputLayout) findViewById(R.id.input_bno);
        txtinput_lyt_bstreet = (TextInputLayout) findViewById(R.id.input_bstreet);
        t_bno = findViewById(R.id.t_house_number_title);
        t_bstreet = findViewById(R.id.t_business_street_title);

        /******
         * EditText initializing
         * *******************/
        firstName = findViewById(R.id.first_name_et);
        lyt_fname = findViewById(R.id.lyt_fname);
        fname_check = findViewById(R.id.fname_check);
        fname_close = findViewById(R.id.fname_close);
        first_name_error = findViewById(R.id.first_name_error);

        lastName = findViewById(R.id.last_name_et);
        lyt_lname = findViewById(R.id.lyt_lname);
        lname_check = findViewById(R.id.lname_check);
        lname_close = findViewById(R.id.lname_close);
        last_name_error = findViewById(R.id.last_name_error);

        email = findViewById(R.id.email_et);
        lyt_email = findViewById(R.id.lyt_email);
        email_check = findViewById(R.id.email_check);
        email_close = findViewById(R.id.email_close);
        email_name_error = findViewById(R.id.email_name_error);

        mobile = findViewById(R.id.mobile_et);
        lytMobile = findViewById(R.id.lyt_mobile);
        mobileCheck = findViewById(R.id.mobile_check);
        mobileClose = findViewById(R.id.mobile_close);
        mobileError = findViewById(R.id.mobile_no_error);

        business_name = findViewById(R.id.business_name_et);
        lyt_buss = findViewById(R.id.lyt_bname);
        buss_check = findViewById(R.id.bname_check);
        buss_close = findViewById(R.id.bname_close);
        business_error = findViewById(R.id.business_name_error);

        iv_business_select = findViewById(R.id.iv_business_select);

        business_taxnumber = findViewById(R.id.business_taxnumber_et);
        business_taxcheck = findViewById(R.id.btaxnumber_check);
        business_taxclose = findViewById(R.id.btaxnumber_close);
        lyt_busstaxnumber = findViewById(R.id.lyt_btaxnumber);
        business_taxerror = findViewById(R.id.business_taxnumber_error);

        busHouseNumber = findViewById(R.id.business_house_no_et);
        lyt_bno = findViewById(R.id.lyt_bno);
        bno_check = findViewById(R.id.bno_check);
        bno_close = findViewById(R.id.bno_close);
        business_no_error = findViewById(R.id.bno_error);

        business_street = findViewById(R.id.bstreet_et);
        lyt_street = findViewById(R.id.lyt_bstreet);
        street_check = findViewById(R.id.bstreet_check);
        street_close = findViewById(R.id.bstreet_close);
        house_street_error = findViewById(R.id.bstreet_error);

        business_area = findViewById(R.id.barea_et);
        lyt_area = findViewById(R.id.lyt_barea);
        area_check = findViewById(R.id.barea_check);
        area_close = findViewById(R.id.barea_close);
        area_error = findViewById(R.id.barea_error);

        business_city = findViewById(R.id.city_et);
        lyt_city = findViewById(R.id.lyt_city);
        city_check = findViewById(R.id.city_check);
        city_close = findViewById(R.id.city_close);
        city_error = findViewById(R.id.city_error);

        /****************
         * Business type views
         */
        textView_business_type = findViewById(R.id.textView_business_type);
        tv_business_type = findViewById(R.id.tv_business_type);
        iv_business_select = findViewById(R.id.iv_business_select);
        businese_type_error = findViewById(R.id.businese_type_error);

        /***************
         *  TextView to show user account data initializing
         *  *************************************************/
        tLoyaltyPoints = (TextView) findViewById(R.id.loyaltyPoint_myAccount);
        tUserName = (TextView) findViewById(R.id.t_user_name);
        tUserEmail = (TextView) findViewById(R.id.t_user_email);
        tUserMobile = (TextView) findViewById(R.id.t_user_mobile);

        tTradePCity = (TextView) findViewById(R.id.t_account_tp_city);
        tTradePName = (TextView) findViewById(R.id.t_account_tp_name);
        tTradePLocation = (TextView) findViewById(R.id.t_account_tp_location);
        tTradeAccountNumber = (TextView) findViewById(R.id.t_account_tp_acc_number);

        tTradePEdit = (TextView) findViewById(R.id.t_trade_partner_edit);
        tTradePDefaultChange = (TextView) findViewById(R.id.t_trade_partner_default_change);
        tTradePAddAnother = (TextView) findViewById(R.id.t_trade_partner_add_another);

        tBusinessName = (TextView) findViewById(R.id.t_business_name);
        tBusinessTaxNumber = (TextView) findViewById(R.id.t_business_taxno);
        tBusinessType = (TextView) findViewById(R.id.t_business_type);
        tBusinessHouseNumber = (TextView) findViewById(R.id.t_house_number);
        tBusinessStreet = (TextView) findViewById(R.id.t_business_street);
        tBusinessAreaCode = (TextView) findViewById(R.id.t_business_area_code);
        tBusinessCity = (TextView) findViewById(R.id.t_business_city);

        // The trade partner section is shown for everyone except direct operators.
        // displayProfileStatusProgress also gives direct operators the full trade partner score.
        trade_partner.setVisibility(View.VISIBLE);
        if (PreferenceUtil.isDirectOperator(this)) {
            trade_partner.setVisibility(View.GONE);
        }

        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("nl")) {
            business_area.setInputType(InputType.TYPE_CLASS_TEXT);
            business_area.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        } else {
            business_area.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if(PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("pt"))
        {
            business_area.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(8)});
        }
        else
        {
            business_area.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(8)});
        }
        if(PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("es"))
        {
            business_area.setInputType(InputType.TYPE_CLASS_TEXT);
            business_area.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(5)});
        }
        else
        {
            business_area.setInputType(InputType.TYPE_CLASS_TEXT);
            business_area.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10)});
        }
        // Only for Turkey, the tax number rows and the trade partner city row become visible, and
        // house number and street are relabelled as address lines one and two. Later code keys off
        // these visibilities: validBusinessTaxNumber and the completion score count the tax number
        // only while its row is visible, and the score counts the city only while its row is
        // visible.
        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
            business_taxno_rl.setVisibility(View.VISIBLE);
            business_edit_taxnumber.setVisibility(View.VISIBLE);
            trade_partner_rl_city.setVisibility(View.VISIBLE);
            txtinput_lyt_bno.setHint(getString(R.string.address_1));
            txtinput_lyt_bstreet.setHint(getString(R.string.address_2));
            t_bno.setText(getString(R.string.address_1));
            t_bstreet.setText(getString(R.string.address_2));
        }

        // Loyalty points come only from preferences; when nothing is stored, the label keeps its
        // layout text.
        if (!TextUtils.isEmpty(PreferenceUtil.getUserLoyaltyPoints(this))) {
            tLoyaltyPoints.setText(PreferenceUtil.getUserLoyaltyPoints(this));
        }
        // Order matters here. Listeners are wired before any data arrives. The service model must
        // exist before initiateCallForUserProfileSifu, which falls back to the stored profile when
        // the model or the token is missing.
        defaultExpandedView();
        initializeViewClickAndTextWatcher();
        // Both the context and the view argument are this activity, so the model reports back
        // through the IMyAccountView methods implemented below.
        modelMyAccountService = new MyAccountServiceModel(this, this, null, null);
        getBusinessListFromAdmin();
        initiateCallForUserProfileSifu();
        // Any touch on the scroll view hides the keyboard. Returning false leaves the event
        // unconsumed, so scrolling still works.
        scrollViewAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtils.hideKeyboard(MyAccountActivity.this);
                return false;
            }
        });

        // Both edit flags are still false at this point, so the bottom back bar starts hidden;
        // onResume repeats the same check.
        if (editPersonalDetails || editBusinessDetails)
            lyt_backbottom.setVisibility(View.VISIBLE);
        else
            lyt_backbottom.setVisibility(View.GONE);
    }

    /**
     * Points businessTypeStream at the raw JSON business type list for the stored country code,
     * matching upper or lower case. Switzerland has two lists, chosen by the language preference:
     * French, or else German. Any country not listed gets the Austrian list.
     */
    public void checkCountry() {
        switch (PreferenceUtil.getCountryCode(getApplicationContext())) {
            case "TR":
            case "tr":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_tr);
                break;
            case "DE":
            case "de":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_de);
                break;
            case "CH":
            case "ch":
                if (PreferenceUtil.getLanguagesPref(getApplicationContext()).toUpperCase().equalsIgnoreCase("FR")) {
                    businessTypeStream = getResources().openRawResource(R.raw.business_type_ch_fr);
                } else {
                    businessTypeStream = getResources().openRawResource(R.raw.business_type_ch_de);
                }
                break;
            case "AT":
            case "at":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_at);
                break;
            case "NL":
            case "nl":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_nl);
                break;
            case "PT":
            case "pt":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_pt);
                break;
            case "FR":
            case "fr":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_fr);
                break;
            case "ES":
            case "es":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_es);
                break;
            case "ZA":
            case "za":
                businessTypeStream = getResources().openRawResource(R.raw.business_type_za);
                break;
            default:
                businessTypeStream = getResources().openRawResource(R.raw.business_type_at);
                break;
        }
    }

    /**
     * Returns the business type JSON text for the current country, or null when reading fails. The
     * buffer is sized from available(), filled with one read call and decoded as UTF-8.
     */
    public String loadBusinessTypeFromAsset() {
        String json = null;
        try {
            // Opens a fresh stream on every call, since the previous one was closed after reading.
            checkCountry();

            int size = businessTypeStream.available();
            byte[] buffer = new byte[size];
            businessTypeStream.read(buffer);
            businessTypeStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Parses the local business type JSON with Gson. The list is stored in preferences only when
     * it has at least one entry, so an empty list leaves the stored one untouched.
     */
    private void getBusinessListLocal() {
        Gson gson = new GsonBuilder().create();
        HybrisBusinessType hybrisBusinessType = gson.fromJson(loadBusinessTypeFromAsset(), HybrisBusinessType.class);
        if (hybrisBusinessType.getBusinessList() != null && !hybrisBusinessType.getBusinessList().isEmpty()) {
            LogUtil.d(TAG, "BUSINESS TYPE: " + hybrisBusinessType.toString());
            PreferenceUtil.setBusinessTypeList(getApplicationContext(), hybrisBusinessType.getBusinessList());
        }
    }

    /**
     * Loads the business type list from the admin panel and replaces the stored list on success. A
     * response of any other type, or any failure, leaves the stored list as it was.
     */
    private void getBusinessListFromAdmin() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(getApplicationContext(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                if (response instanceof BusinessListModel) {
                    BusinessListModel businessListModel = (BusinessListModel) response;
                    List<BusinessList> businessLists = businessListModel.getBusinessList();
                    PreferenceUtil.setBusinessTypeList(getApplicationContext(), businessLists);
                }
            }

            @Override
            public void onDataFailure(String message) {

            }
        });
        adminPanelApiInterface.getBusinessList();
    }

    /**
     * All three sections start expanded. Each summary row is hidden while its expanded block
     * shows, and onClick swaps the pair back and forth.
     */
    private void defaultExpandedView() {
        details_expanded_rl.setVisibility(View.VISIBLE);
        my_details_rl.setVisibility(View.GONE);

        trade_partner_expanded_rl.setVisibility(View.VISIBLE);
        my_tarde_partner_rl.setVisibility(View.GONE);

        business_details_expanded_rl.setVisibility(View.VISIBLE);
        business_details_rl.setVisibility(View.GONE);
    }

    /**
     * Redraws the read-only sections from the account JSON stored in preferences, not from any
     * argument, and replaces userAccountInfoObj with it. Each field is copied only when the stored
     * value is non-empty, so an empty value keeps whatever the field held before. When the stored
     * JSON parses to null, nothing changes. At the end it reloads the photo, which also recomputes
     * the completion percentage.
     */
    @Override
    public void updateUIWithInitialAccountData() {
        userAccountInfoObj = new Gson().fromJson(PreferenceUtil.getUserAccountDetails(this), UserInfoResponseModelSifu.class);
        if (userAccountInfoObj != null) {
            if (!TextUtils.isEmpty(userAccountInfoObj.getFirstName())) {
                userFirstNameStr = userAccountInfoObj.getFirstName();
            }
            if (!TextUtils.isEmpty(userAccountInfoObj.getLastName())) {
                userLastNameStr = userAccountInfoObj.getLastName();
            }
            // The two names are joined with one space, so a first name "Ana" with no last name
            // shows as "Ana ".
            tUserName.setText(userFirstNameStr.concat(" ").concat(userLastNameStr));

            if (!TextUtils.isEmpty(userAccountInfoObj.getEmail())) {
                userEmailStr = userAccountInfoObj.getEmail();
                tUserEmail.setText(userEmailStr);
            }

            // For South Africa, the phone number falls back to the stored phone preference and is
            // not written back. Elsewhere, phoneNumber is preferred over mobilePhone, and
            // userMobileStr is then saved as the user phone. If both are empty, the earlier value
            // of userMobileStr is saved again.
            if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("za")) {
                if (!TextUtils.isEmpty(userAccountInfoObj.getPhoneNumber())) {
                    userMobileStr = userAccountInfoObj.getPhoneNumber();
                    tUserMobile.setText(userMobileStr);
                } else {
                    tUserMobile.setText(PreferenceUtil.getUserPhone(getApplicationContext()));
                }
            } else {
                if (!TextUtils.isEmpty(userAccountInfoObj.getPhoneNumber())) {
                    userMobileStr = userAccountInfoObj.getPhoneNumber();
                    tUserMobile.setText(userMobileStr);
                } else if (!TextUtils.isEmpty(userAccountInfoObj.getMobilePhone())) {
                    userMobileStr = userAccountInfoObj.getMobilePhone();
                    tUserMobile.setText(userMobileStr);
                }
                PreferenceUtil.setUserPhone(this, userMobileStr);
            }

            if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerCity(getApplicationContext()))) {
                tradePCityStr = PreferenceUtil.getTradePartnerCity(getApplicationContext());
                tTradePCity.setText(tradePCityStr);
            }

            if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(this))) {
                tradePNameStr = PreferenceUtil.getTradePartnerName(this);
                tTradePName.setText(tradePNameStr);
            }
            if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(this))) {
                tradePLocationStr = PreferenceUtil.getChildTradePartner(this);
                tTradePLocation.setText(tradePLocationStr);
            }

            // Outside South Africa, the trade partner account number is copied only when
            // non-empty; for South Africa it is copied as stored, empty or not.
            if (!PreferenceUtil.getCountryCode(this).equalsIgnoreCase("za")) {
                if (!TextUtils.isEmpty(PreferenceUtil.getAccountTradePartner(this))) {
                    tradePAccNumberStr = PreferenceUtil.getAccountTradePartner(this);
                    tTradeAccountNumber.setText(tradePAccNumberStr);
                }
            } else {
                tradePAccNumberStr = PreferenceUtil.getAccountTradePartner(this);
                tTradeAccountNumber.setText(tradePAccNumberStr);
            }

            if (!TextUtils.isEmpty(userAccountInfoObj.getBusinessName())) {
                busNameStr = userAccountInfoObj.getBusinessName();
                tBusinessName.setText(busNameStr);
            }
            // The profile tax number wins; the stored tax number preference is used only when the
            // profile has none.
            if (!TextUtils.isEmpty(userAccountInfoObj.getTaxNumber())) {
                busTaxno = userAccountInfoObj.getTaxNumber();
                tBusinessTaxNumber.setText(busTaxno);
            } else if (!PreferenceUtil.getTaxNumber(this).equalsIgnoreCase("")) {
                tBusinessTaxNumber.setText(PreferenceUtil.getTaxNumber(this));
                busTaxno = PreferenceUtil.getTaxNumber(this);
            }
            // The stored type is translated twice. getTranslatedBusinessType gives the code kept
            // in businessTypeId, or the raw value when no translation exists.
            // getTranslatedBusinessName gives the label that is shown and kept in busTypeStr, and
            // the update requests later send busTypeStr as the type of business.
            if (!TextUtils.isEmpty(userAccountInfoObj.getTypeOfBusiness())) {
                busTypeStr = userAccountInfoObj.getTypeOfBusiness();

                String businessType = AppUtils.getTranslatedBusinessType(busTypeStr, this);
                if (!TextUtils.isEmpty(businessType)) {
                    businessTypeId = businessType;
                } else {
                    businessTypeId = busTypeStr;
                }

                String businessName = AppUtils.getTranslatedBusinessName(busTypeStr, this);
                if (!TextUtils.isEmpty(businessName)) {
                    busTypeStr = businessName;
                }
                tBusinessType.setText(busTypeStr);
            }
            if (!TextUtils.isEmpty(userAccountInfoObj.getHouseNumber())) {
                busHouseStr = userAccountInfoObj.getHouseNumber();
                tBusinessHouseNumber.setText(busHouseStr);
            }
            if (!TextUtils.isEmpty(userAccountInfoObj.getStreet())) {
                busStreetStr = userAccountInfoObj.getStreet();
                tBusinessStreet.setText(busStreetStr);
            }
            if (!TextUtils.isEmpty(userAccountInfoObj.getZipCode())) {
                busAreaCodeStr = userAccountInfoObj.getZipCode();
                tBusinessAreaCode.setText(busAreaCodeStr);
            }
            if (!TextUtils.isEmpty(userAccountInfoObj.getCity())) {
                busCityStr = userAccountInfoObj.getCity();
                tBusinessCity.setText(busCityStr);
            }
            displayUpdateProfileImage();
        }
    }

    /*..Update UI with edit able view..*/
    @Override
    public void updateUIOfEditableView() {
        // Copies the shared strings into the edit fields. Each setText fires the field's text
        // watcher, and most of these write the trimmed text back into the same string and refresh
        // the check or error icons. So the fields show a validation state as soon as the panel
        // opens.
        firstName.setText(userFirstNameStr);
        lastName.setText(userLastNameStr);
        email.setText(userEmailStr);
        mobile.setText(userMobileStr);

        business_name.setText(busNameStr);
        // The business type label is made visible, and its error label hidden, only when a type is
        // known.
        if (!busTypeStr.equals("")) {
            textView_business_type.setVisibility(View.VISIBLE);
            businese_type_error.setVisibility(View.INVISIBLE);
            tv_business_type.setText(busTypeStr);
        }
        busHouseNumber.setText(busHouseStr);
        business_street.setText(busStreetStr);
        business_city.setText(busCityStr);
        business_area.setText(busAreaCodeStr);
        business_taxnumber.setText(busTaxno);
        save_changes_btn.setEnabled(true);

    }

    /**
     * Refreshes the trade partner section from preferences and recomputes the completion score.
     * The name and location labels also get the stored parent and child trade partner ids as
     * Integer tags. Integer.valueOf throws NumberFormatException if a stored id is not a whole
     * decimal number.
     */
    @Override
    public void updateTradePartnerDetails() {
        if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(this))) {
            tradePNameStr = PreferenceUtil.getTradePartnerName(this);
            tTradePName.setText(tradePNameStr);
            tTradePName.setTag(Integer.valueOf(PreferenceUtil.getTradePartnerId(this)));
        }
        if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(this))) {
            tradePLocationStr = PreferenceUtil.getChildTradePartner(this);
            tTradePLocation.setText(tradePLocationStr);
            tTradePLocation.setTag(Integer.valueOf(PreferenceUtil.getChildTradePartnerId(this)));
        }
        // For Turkey and South Africa, the account number is copied even when empty, which clears
        // the label. Elsewhere an empty stored value keeps the previous one.
        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr") ||
                PreferenceUtil.getCountryCode(this).equalsIgnoreCase("za")) {
            tradePAccNumberStr = PreferenceUtil.getAccountTradePartner(this);
            tTradeAccountNumber.setText(tradePAccNumberStr);
        } else {
            if (!TextUtils.isEmpty(PreferenceUtil.getAccountTradePartner(this))) {
                tradePAccNumberStr = PreferenceUtil.getAccountTradePartner(this);
                tTradeAccountNumber.setText(tradePAccNumberStr);
            }
        }
        if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerCity(this))) {
            tradePCityStr = PreferenceUtil.getTradePartnerCity(this);
            tTradePCity.setText(tradePCityStr);
        }
        displayProfileStatusProgress();
    }

    /**
     * Asks the Sifu API for the trade partner's unavailable details, passing the upper-cased
     * country, the language preference and both trade partner ids. On success it stores the
     * selling packaging types, or an empty string when none are given. A null response or a
     * failure leaves the stored value unchanged.
     */
    private void callDuFilterapi() {
        SifuApiInterface apiInterface = new SifuApiInterface(
                new AppDataClientSifu.OnDataReceived<TradePartnerModel>() {
                    @Override
                    public void onDataSuccess(TradePartnerModel responseObject) {
                        if (responseObject != null) {
                            if (!TextUtils.isEmpty(responseObject.getSellingPackagingTypes())) {
                                PreferenceUtil.setSellingPackagingTypes(getApplicationContext(), responseObject.getSellingPackagingTypes());
                            } else {
                                PreferenceUtil.setSellingPackagingTypes(getApplicationContext(), "");
                            }
                        }
                    }

                    @Override
                    public void onDataFailure(String message) {
                    }
                });
        apiInterface.getTpUnavailabledetails(
                PreferenceUtil.getCountryCode(getApplicationContext()).toUpperCase(),
                PreferenceUtil.getLanguagesPref(getApplicationContext()),
                PreferenceUtil.getTradePartnerId(getApplicationContext()),
                PreferenceUtil.getChildTradePartnerId(getApplicationContext())
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On every resume the auth token is checked first. Both success callbacks lead to
        // callDuFilterapi, so the packaging data is refreshed only once a usable token exists; a
        // token failure skips it.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object response) {
                callDuFilterapi();
            }

            @Override
            public void onSifuTokenDataSuccess(Object response) {
                callDuFilterapi();
            }

            @Override
            public void onSifuTokenDataFailure(String message) {
            }
        });

        // Reports the screen to Firebase and Google Analytics each time the screen comes to the
        // front.
        Bundle params = new Bundle();
        params.putString("Screen Name", "My Accounts Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(params, this, "", "", "", "", "My Accounts Screen");
        mTracker.setScreenName("My Accounts Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());

        // Restores the bottom back bar when an edit panel had been opened before the activity was
        // paused.
        if (editPersonalDetails || editBusinessDetails)
            lyt_backbottom.setVisibility(View.VISIBLE);
        else
            lyt_backbottom.setVisibility(View.GONE);
    }

    /*..Initialize view..*/
    @Override
    public void initializeViewClickAndTextWatcher() {

        /**********View Clicked*************/
        rLayoutEditPen.setOnClickListener(this);

        // Account section
        my_details_rl.setOnClickListener(this);
        // Section headers collapse a section and the summary rows expand it again. All of these
        // views share this activity as listener and are told apart by id in onClick.
        my_tarde_partner_rl.setOnClickListener(this);
        details_expanded_rl.setOnClickListener(this);
        trade_partner_expanded_rl.setOnClickListener(this);
        business_details_header.setOnClickListener(this);
        detail_header.setOnClickListener(this);
        trade_partner_header.setOnClickListener(this);
        business_details_rl.setOnClickListener(this);
        edit_rl.setOnClickListener(this);
        save_changes_btn.setOnClickListener(this);
        edit_bd_rl.setOnClickListener(this);

        tTradePEdit.setOnClickListener(this);
        tTradePDefaultChange.setOnClickListener(this);
        tTradePAddAnother.setOnClickListener(this);
        lyt_backbottom.setOnClickListener(this);

        // Sets the same result codes as onBackPressed, but the back icon also opens
        // DashboardActivity before finishing.
        layoutBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                if (isUserProfileUpdated)
                    setResult(2121, returnIntent);
                else
                    setResult(1010, returnIntent);
                Intent intent = new Intent(MyAccountActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // First name watcher. beforeTextChanged restores the plain background when the field was
        // empty before the edit. afterTextChanged runs after onTextChanged for the same edit and
        // sets the icons and background again from whether the text is non-empty, so that test
        // decides what the user finally sees.
        firstName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0)
                    lyt_fname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_white_bg, null));
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                first_name_error.setVisibility(View.GONE);
                fname_check.setVisibility(View.GONE);
                fname_close.setVisibility(View.GONE);
                if (validFirsName()) {
                    fname_close.setVisibility(View.GONE);
                    fname_check.setVisibility(View.VISIBLE);
                    first_name_error.setVisibility(View.GONE);
                    lyt_fname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    first_name_error.setVisibility(View.VISIBLE);
                    fname_check.setVisibility(View.GONE);
                    fname_close.setVisibility(View.VISIBLE);
                    lyt_fname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
                // The trimmed text is what the update requests send, so "  Ana " is saved as
                // "Ana".
                userFirstNameStr = firstName.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
                if (firstName.getText().toString().length() > 0) {
                    fname_close.setVisibility(View.GONE);
                    fname_check.setVisibility(View.VISIBLE);
                    first_name_error.setVisibility(View.GONE);
                    lyt_fname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    first_name_error.setVisibility(View.VISIBLE);
                    fname_check.setVisibility(View.GONE);
                    fname_close.setVisibility(View.VISIBLE);
                    lyt_fname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
            }
        });

        // Last name watcher, with the same steps as the first name one. It also clears any
        // compound drawables on the field, and afterTextChanged again decides the final state from
        // whether the text is non-empty.
        lastName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0)
                    lyt_lname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_white_bg, null));
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                last_name_error.setVisibility(View.GONE);
                lname_check.setVisibility(View.GONE);
                lname_close.setVisibility(View.GONE);
                lastName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                if (validLastName()) {
                    lname_close.setVisibility(View.GONE);
                    lname_check.setVisibility(View.VISIBLE);
                    last_name_error.setVisibility(View.GONE);
                    lyt_lname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    last_name_error.setVisibility(View.VISIBLE);
                    lname_check.setVisibility(View.GONE);
                    lname_close.setVisibility(View.VISIBLE);
                    lyt_lname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
                userLastNameStr = lastName.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
                if (lastName.getText() != null && lastName.getText().toString().length() > 0) {
                    lname_close.setVisibility(View.GONE);
                    lname_check.setVisibility(View.VISIBLE);
                    last_name_error.setVisibility(View.GONE);
                    lyt_lname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    last_name_error.setVisibility(View.VISIBLE);
                    lname_check.setVisibility(View.GONE);
                    lname_close.setVisibility(View.VISIBLE);
                    lyt_lname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
            }
        });

        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                email.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                email_name_error.setVisibility(View.INVISIBLE);
                email_close.setVisibility(View.GONE);
                email_check.setVisibility(View.GONE);
                if (isValidEmail(email.getText().toString())) {
                    email_name_error.setVisibility(View.INVISIBLE);
                    email_close.setVisibility(View.GONE);
                    email_check.setVisibility(View.VISIBLE);
                    lyt_email.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    email_name_error.setVisibility(View.VISIBLE);
                    email_check.setVisibility(View.GONE);
                    email_close.setVisibility(View.VISIBLE);
                    lyt_email.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When the email field loses focus, the icons depend only on whether it is non-empty, not
        // on the pattern, so "abc" shows a check. checkPersonalDetails enforces the pattern again
        // on save.
        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    email.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    email_name_error.setVisibility(View.GONE);
                    email_close.setVisibility(View.GONE);
                    email_check.setVisibility(View.GONE);
                    if ((email.getText().toString()) != null && email.getText().toString().length() > 0) {
                        email_name_error.setVisibility(View.INVISIBLE);
                        email_close.setVisibility(View.GONE);
                        email_check.setVisibility(View.VISIBLE);
                        lyt_email.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                    } else {
                        email_name_error.setVisibility(View.VISIBLE);
                        email_check.setVisibility(View.GONE);
                        email_close.setVisibility(View.VISIBLE);
                        lyt_email.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                    }
                }
            }
        });

        // Mobile watcher. An empty or too long number shows the mobile error message through
        // showInvalideMobileView; otherwise the error background is cleared. The trimmed text is
        // kept in userMobileStr, which validateMobileWithSifu later sends for the remote check.
        mobile.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0)
                    lytMobile.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_white_bg, null));
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mobileError.setVisibility(View.GONE);
                mobileCheck.setVisibility(View.GONE);
                mobileClose.setVisibility(View.GONE);
                // isValidMobile accepts 1 to 14 characters of any kind, so a 14-digit number
                // passes and a 15-digit one shows the error.
                if (s.length() == 0 || !validMobile()) {
                    showInvalideMobileView(getString(R.string.mobile_number_error));
                } else {
                    mobileClose.setVisibility(View.GONE);
                    lytMobile.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                }
                userMobileStr = mobile.getText().toString().trim();
            }

            // Runs after onTextChanged. An emptied field shows the error again; a non-empty one
            // gets the plain background without the length limit being checked again.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && mobile.getText().toString().length() > 0) {
                    mobileClose.setVisibility(View.GONE);
                    lytMobile.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    showInvalideMobileView(getString(R.string.mobile_number_error));
                }
            }
        });

        /**********************
         * business text watcher
         */

        business_name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0)
                    lyt_buss.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_white_bg, null));
            }

            // Business name watcher. Any non-empty text counts as valid, spaces included, since
            // isValidText does not trim. The trimmed text becomes busNameStr.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                business_error.setVisibility(View.INVISIBLE);
                buss_check.setVisibility(View.GONE);
                buss_close.setVisibility(View.GONE);
                if (validBusinessName()) {
                    buss_close.setVisibility(View.GONE);
                    buss_check.setVisibility(View.VISIBLE);
                    lyt_buss.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    business_error.setVisibility(View.VISIBLE);
                    buss_check.setVisibility(View.GONE);
                    buss_close.setVisibility(View.VISIBLE);
                    lyt_buss.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
                busNameStr = business_name.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
                if (business_name.getText().toString().length() > 0) {
                    buss_close.setVisibility(View.GONE);
                    buss_check.setVisibility(View.VISIBLE);
                    lyt_buss.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    buss_check.setVisibility(View.GONE);
                    buss_close.setVisibility(View.VISIBLE);
                    lyt_buss.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
            }
        });

        // Tax number watcher. validBusinessTaxNumber is true only while the tax row is visible,
        // which the Turkey branch of onCreate sets, and then only for eleven parseable characters
        // such as "12345678901". The trimmed text becomes busTaxno on every change.
        business_taxnumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0)
                    lyt_busstaxnumber.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_white_bg, null));
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                business_taxerror.setVisibility(View.INVISIBLE);
                business_taxcheck.setVisibility(View.GONE);
                business_taxclose.setVisibility(View.GONE);
                if (validBusinessTaxNumber()) {
                    business_taxclose.setVisibility(View.GONE);
                    business_taxcheck.setVisibility(View.VISIBLE);
                    lyt_busstaxnumber.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    business_taxerror.setVisibility(View.VISIBLE);
                    business_taxcheck.setVisibility(View.GONE);
                    business_taxclose.setVisibility(View.VISIBLE);
                    lyt_busstaxnumber.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
                busTaxno = business_taxnumber.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Evaluated once at setup, before any profile has loaded. After that, the type error label
        // is updated by updateUIOfEditableView, the picker result and checkBusinessDetails.
        if (TextUtils.isEmpty(tv_business_type.getText().toString())) {
            businese_type_error.setVisibility(View.VISIBLE);
        } else {
            businese_type_error.setVisibility(View.INVISIBLE);
        }

        // Opens the business type picker with the current type name, if any, under request code
        // 1004. onActivityResult reads the chosen id and name from the returned bundle.
        iv_business_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountActivity.this, BusinessTypeSelection.class);
                if (!TextUtils.isEmpty(busTypeStr)) {
                    intent.putExtra("key_business_name", busTypeStr);
                }
                startActivityForResult(intent, 1004);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            }
        });
        // House number watcher. Non-empty text is valid, and afterTextChanged applies the same
        // non-empty rule again after onTextChanged. The trimmed text becomes busHouseStr.
        busHouseNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                business_no_error.setVisibility(View.INVISIBLE);
                bno_check.setVisibility(View.GONE);
                bno_close.setVisibility(View.GONE);
                if (validBusinessNumber()) {
                    bno_close.setVisibility(View.GONE);
                    bno_check.setVisibility(View.VISIBLE);
                    lyt_bno.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    business_no_error.setVisibility(View.VISIBLE);
                    bno_check.setVisibility(View.GONE);
                    bno_close.setVisibility(View.VISIBLE);
                    lyt_bno.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
                busHouseStr = busHouseNumber.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
                if (busHouseNumber.getText().toString().length() > 0) {
                    bno_close.setVisibility(View.GONE);
                    bno_check.setVisibility(View.VISIBLE);
                    lyt_bno.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    business_no_error.setVisibility(View.VISIBLE);
                    bno_check.setVisibility(View.GONE);
                    bno_close.setVisibility(View.VISIBLE);
                    lyt_bno.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
            }
        });


        // Street watcher with the same non-empty rule as the house number; the trimmed text
        // becomes busStreetStr.
        business_street.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                house_street_error.setVisibility(View.INVISIBLE);
                street_check.setVisibility(View.GONE);
                street_close.setVisibility(View.GONE);
                if (validBusinessStreet()) {
                    street_close.setVisibility(View.GONE);
                    street_check.setVisibility(View.VISIBLE);
                    lyt_street.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    house_street_error.setVisibility(View.VISIBLE);
                    street_check.setVisibility(View.GONE);
                    street_close.setVisibility(View.VISIBLE);
                    lyt_street.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
                busStreetStr = business_street.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
                if (business_street.getText().toString().length() > 0) {
                    street_close.setVisibility(View.GONE);
                    street_check.setVisibility(View.VISIBLE);
                    lyt_street.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    house_street_error.setVisibility(View.VISIBLE);
                    street_check.setVisibility(View.GONE);
                    street_close.setVisibility(View.VISIBLE);
                    lyt_street.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
            }
        });
        // City watcher. Validity comes from PreferenceUtil.isValidCity, and since afterTextChanged
        // is empty, the result of onTextChanged is final. The trimmed text becomes busCityStr.
        business_city.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                city_error.setVisibility(View.INVISIBLE);
                city_check.setVisibility(View.GONE);
                city_close.setVisibility(View.GONE);
                if (validBusinessCity()) {
                    city_close.setVisibility(View.GONE);
                    city_check.setVisibility(View.VISIBLE);
                    lyt_city.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                } else {
                    city_error.setVisibility(View.VISIBLE);
                    city_check.setVisibility(View.GONE);
                    city_close.setVisibility(View.VISIBLE);
                    lyt_city.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                }
                busCityStr = business_city.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Area code watcher. It records the length before each edit and marks non-Turkish entries
        // as valid while typing. afterTextChanged then applies the country rules: Portugal needs
        // the "1234-567" form, other non-Turkish countries need any text, and Turkey gets no icon
        // changes here. For Portugal and the Netherlands it also inserts the separator after the
        // fourth character.
        business_area.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Read again in afterTextChanged for the same edit.
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")) {
                    area_close.setVisibility(View.GONE);
                    area_check.setVisibility(View.VISIBLE);
                    area_error.setVisibility(View.GONE);
                    lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                }
                if (PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("nl")) {
                    if (!StringUtils.isEmpty(business_area.getText().toString())
                            && business_area.getText().toString().length() == 7 && business_area.getText().toString().indexOf(" ") == 4) {
                        area_close.setVisibility(View.GONE);
                        area_check.setVisibility(View.VISIBLE);
                        area_error.setVisibility(View.GONE);
                        lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                    } else {
                        area_close.setVisibility(View.GONE);
                        area_check.setVisibility(View.VISIBLE);
                        area_error.setVisibility(View.GONE);
                    }
                }
                // The trimmed text goes into busAreaCodeStr, which both update requests and the
                // admin panel pin code use.
                busAreaCodeStr = business_area.getText().toString().trim();
            }

            public void afterTextChanged(Editable s) {
                // A text shorter than before means a deletion. Going from "1234-" to "1234" gives
                // previousLength 5 against length 4, so deletePressed is true and the dash is not
                // added back.
                deletePressed = previousLength > s.length();
                if (deletePressed) {
                    deletePressed = true;
                } else {
                    deletePressed = false;
                }
                if (PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("pt")) {
                    if (!deletePressed) {
                        // Insert the dash of the Portuguese postal code after four digits
                        if (business_area.getText().length() == 4 && !business_area.getText().toString().contains("-")) {
                            // Typing the fourth character, e.g. "1234", appends a dash and moves
                            // the cursor to the end. setText fires this watcher again inside the
                            // call. That nested pass sees length 5, not 4, so it goes to the
                            // format check, and "1234-" stays marked as an error until it has
                            // eight characters such as "1234-567".
                            String s1 = business_area.getText().toString() + "-";
                            business_area.setText(s1);
                            business_area.setSelection(business_area.getText().length());
                        } else {
                            if (!isValidAreaPt(s.toString())) {
                                area_error.setVisibility(View.VISIBLE);
                                area_check.setVisibility(View.GONE);
                                area_close.setVisibility(View.VISIBLE);
                                lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                            } else {
                                lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                            }
                        }
                    } else {
                        // While deleting, only the format is checked, so a shortened code stays
                        // marked as an error until it is complete again.
                        if (!isValidAreaPt(s.toString())) {
                            area_error.setVisibility(View.VISIBLE);
                            area_check.setVisibility(View.GONE);
                            area_close.setVisibility(View.VISIBLE);
                            lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                        } else {
                            lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                        }
                    }
                } else {
                    // Every country other than Portugal and Turkey only needs a non-empty area
                    // code at this point.
                    if (!PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")) {
                        if (business_area.getText().toString().length() > 0) {
                            area_close.setVisibility(View.GONE);
                            area_check.setVisibility(View.VISIBLE);
                            area_error.setVisibility(View.GONE);
                            lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
                        } else {
                            area_error.setVisibility(View.VISIBLE);
                            area_check.setVisibility(View.GONE);
                            area_close.setVisibility(View.VISIBLE);
                            lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
                        }
                    }
                }
                // Insert the space of the Dutch postal code after four digits
                if (PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("nl")) {
                    // For Dutch codes, a space is appended after four characters if none is there
                    // yet. Typing "1234" then "AB" yields "1234 AB": seven characters with the
                    // space at index 4.
                    if (business_area.getText().length() == 4 && !business_area.getText().toString().contains(" ") && !deletePressed) {
                        String s1 = business_area.getText().toString() + " ";
                        business_area.setText(s1);
                        business_area.setSelection(business_area.getText().length());
                    }
                }
            }
        });


    }

    /**
     * Shared error state for the mobile field. The watcher and checkPersonalDetails pass the
     * general mobile error text; updateUIHelper passes the trade mobile number message after a
     * failed remote check.
     */
    private void showInvalideMobileView(String message) {
        mobileError.setText(message);
        mobileError.setVisibility(View.VISIBLE);
        mobileCheck.setVisibility(View.GONE);
        mobileClose.setVisibility(View.VISIBLE);
        lytMobile.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
    }

    private boolean validFirsName() {
        return isValidFirstName(firstName.getText().toString());
    }

    private boolean validLastName() {
        return isValidLastName(lastName.getText().toString());
    }

    /**
     * Local length check only; isValidateMobile does the remote check on save.
     */
    private boolean validMobile() {
        return isValidMobile(mobile.getText().toString());
    }

    /**
     * These checks test for non-empty text without trimming. A value of only spaces passes here
     * but fails the trimmed checks in checkBusinessDetails.
     */
    private boolean validBusinessNumber() {
        return isValidText(busHouseNumber.getText().toString());
    }

    private boolean validBusinessName() {
        return isValidText(business_name.getText().toString());
    }

    /**
     * False whenever the tax number row is hidden; the eleven-character rule applies only while
     * the row is visible.
     */
    private boolean validBusinessTaxNumber() {
        if (business_taxno_rl.getVisibility() == View.VISIBLE)
            return isValidTaxNumber(business_taxnumber.getText().toString());
        else
            return false;
    }

    private boolean validBusinessStreet() {
        return isValidText(business_street.getText().toString());
    }

    private boolean validBusinessCity() {
        return PreferenceUtil.isValidCity(business_city.getText().toString());
    }

    /**
     * Marks every invalid personal field and returns true when at least one is invalid, so callers
     * go on only when it returns false. All four checks run without stopping early, so the user
     * sees every error at once. The email must match the pattern and the mobile number must have 1
     * to 14 characters.
     */
    @Override
    public boolean checkPersonalDetails() {
        boolean isCheckLast = false;

        if (TextUtils.isEmpty(firstName.getText().toString().trim())) {
            first_name_error.setVisibility(View.VISIBLE);
            fname_check.setVisibility(View.GONE);
            fname_close.setVisibility(View.VISIBLE);
            lyt_fname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_fname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }
        if (TextUtils.isEmpty(lastName.getText().toString().trim())) {
            last_name_error.setVisibility(View.VISIBLE);
            lname_check.setVisibility(View.GONE);
            lname_close.setVisibility(View.VISIBLE);
            lyt_lname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_lname.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }
        if (TextUtils.isEmpty(email.getText().toString().trim()) || !isValidEmail(email.getText().toString().trim())) {
            email_name_error.setVisibility(View.VISIBLE);
            email_check.setVisibility(View.GONE);
            email_close.setVisibility(View.VISIBLE);
            lyt_email.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_email.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }
        if (TextUtils.isEmpty(mobile.getText().toString().trim()) || !isValidMobile(mobile.getText().toString().trim())) {
            showInvalideMobileView(getString(R.string.mobile_number_error));
            isCheckLast = true;
        } else {
            lytMobile.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }

        return isCheckLast;
    }

    /**
     * Checks the phone number remotely in up to two steps. The first step checks it as a mobile
     * number. If the service answers false, the same request object is sent again with the mobile
     * flag cleared. A true answer from either step reaches updateUIHelper(true), which starts the
     * account update; a false second answer reaches updateUIHelper(false). A failure in either
     * step only hides the progress overlay.
     */
    private void isValidateMobile(final String str) {
        rLayoutServiceCall.setVisibility(View.VISIBLE);
        final ValidateMobileRequest validateMobileRequest = new ValidateMobileRequest();
        validateMobileRequest.setCountryCode(PreferenceUtil.getCountryCode(this));
        validateMobileRequest.setMobile(true);
        validateMobileRequest.setPhoneNumber(str);
        LogUtil.d(TAG, "ValidateMobile Request[First Iteration] :" + validateMobileRequest.toString());
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                if (response instanceof Boolean) {
                    boolean resultValidateMobile = (Boolean) response;
                    if (resultValidateMobile) {
                        updateUIHelper(resultValidateMobile);
                    } else {
                        // Retry the validation as a non-mobile phone number
                        validateMobileRequest.setMobile(false);
                        LogUtil.i(TAG, "Request to be sent during second iteration [as the first time response is returned false/" + resultValidateMobile + ":" + validateMobileRequest.toString());
                        new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                            @Override
                            public void onDataSuccess(Object response) {
                                if (response instanceof Boolean) {
                                    boolean resultValidateMobile = (Boolean) response;
                                    updateUIHelper(resultValidateMobile);
                                }
                            }

                            @Override
                            public void onDataFailure(String message) {
                                rLayoutServiceCall.setVisibility(View.GONE);
                            }
                        }).validateMobileNumber(PreferenceUtil.getSifuToken(MyAccountActivity.this), validateMobileRequest);
                    }
                }
            }

            @Override
            public void onDataFailure(String message) {
                rLayoutServiceCall.setVisibility(View.GONE);
            }
        });
        // The Sifu token from preferences authorizes both steps.
        sifuApiInterface.validateMobileNumber(PreferenceUtil.getSifuToken(this), validateMobileRequest);
    }

    /**
     * Finishes a save after the remote phone check. If the number is accepted, it shows the check
     * icon, starts the Sifu account update and returns the open edit panels to the read-only view.
     * Otherwise it hides the overlay and shows the trade mobile number error. The stored base site
     * code is only logged.
     */
    private void updateUIHelper(Boolean isMobileNumberValidated) {
        LogUtil.d(TAG, "START of updateUIHelper");
        String userCountryData = PreferenceUtil.getBaseSiteCode(this);
        LogUtil.i(TAG, "User country code stored in shared preferences :" + userCountryData);

        String mobileNumberErrorMessage = getString(R.string.please_enter_trade_mobile_number);
        if (isMobileNumberValidated) {
            mobileCheck.setVisibility(View.VISIBLE);
            initiateCallAccountUpdateSifu();
            // Only the personal panel, or both panels, can be open on this path, since a
            // business-only save skips the phone check.
            if (editPersonalDetails && editBusinessDetails) {
                layoutUserDetailEdit.setVisibility(View.GONE);
                my_detail_view.setVisibility(View.VISIBLE);
                edit_business_detail_view.setVisibility(View.GONE);
                business_detail_view.setVisibility(View.VISIBLE);
            } else if (editPersonalDetails) {
                layoutUserDetailEdit.setVisibility(View.GONE);
                my_detail_view.setVisibility(View.VISIBLE);
            }
        } else {
            rLayoutServiceCall.setVisibility(View.GONE);
            showInvalideMobileView(mobileNumberErrorMessage);
        }
        LogUtil.d(TAG, "COMPLETION of updateUIHelper");
    }

    /**
     * Same contract as checkPersonalDetails: every business field is checked, each invalid one is
     * marked, and true means at least one error. The business type is read from its label, not
     * from busTypeStr.
     */
    @Override
    public boolean checkBusinessDetails() {
        boolean isCheckLast = false;
        /****
         * business details check
         */

        if (TextUtils.isEmpty(business_name.getText().toString().trim())) {
            business_error.setVisibility(View.VISIBLE);
            buss_check.setVisibility(View.GONE);
            buss_close.setVisibility(View.VISIBLE);
            lyt_buss.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_buss.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }

        if (TextUtils.isEmpty(tv_business_type.getText().toString())) {
            businese_type_error.setVisibility(View.VISIBLE);
            isCheckLast = true;
        } else {
            businese_type_error.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(busHouseNumber.getText().toString().trim())) {
            business_no_error.setVisibility(View.VISIBLE);
            bno_check.setVisibility(View.GONE);
            bno_close.setVisibility(View.VISIBLE);
            lyt_bno.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_bno.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }
        if (TextUtils.isEmpty(business_street.getText().toString().trim())) {
            house_street_error.setVisibility(View.VISIBLE);
            street_check.setVisibility(View.GONE);
            street_close.setVisibility(View.VISIBLE);
            lyt_street.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_street.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }
        // && binds tighter than ||. So the area code fails when the country is not Turkey and the
        // field is empty, or when the country is Portugal and the code is not in the "1234-567"
        // form. An empty Turkish code passes, a Portuguese "1234-56" fails, and an empty German
        // code fails.
        if (!PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr") && TextUtils.isEmpty(business_area.getText().toString().trim()) ||
                (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("pt") && !isValidAreaPt(business_area.getText().toString().trim()))) {
            area_error.setVisibility(View.VISIBLE);
            area_check.setVisibility(View.GONE);
            area_close.setVisibility(View.VISIBLE);
            lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_area.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }
        // The city must be non-empty and pass PreferenceUtil.isValidCity.
        if (TextUtils.isEmpty(business_city.getText().toString().trim()) || !validBusinessCity()) {
            city_error.setVisibility(View.VISIBLE);
            city_check.setVisibility(View.GONE);
            city_close.setVisibility(View.VISIBLE);
            lyt_city.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_city.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }

        // Only Turkey requires a tax number, and it must be eleven characters that parse as a
        // long.
        if (PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")
                && !isValidTaxNumber(business_taxnumber.getText().toString().trim())) {
            business_taxerror.setVisibility(View.VISIBLE);
            business_taxcheck.setVisibility(View.GONE);
            business_taxclose.setVisibility(View.VISIBLE);
            lyt_busstaxnumber.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_error_bg, null));
            isCheckLast = true;
        } else {
            lyt_busstaxnumber.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edit_white_bg, null));
        }
        /* business details check end */
        return isCheckLast;
    }

    /**
     * Handles returns from the screens started here: 9182 is the photo edit menu, 2345 the camera,
     * 5432 the gallery, 1004 the business type picker and 1111 the trade partner screen. Each
     * successful photo change redraws the image and score and marks the profile as updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9182: // Profile photo edit
                if (resultCode == 6455) { // Remove photo
                    LogUtil.d(TAG, "********* My Account Remove Photo ********");
                    initiateCallForRemoveProfileImage();

                } else if (resultCode == 7364) { // Gallery
                    Intent intent = new Intent(MyAccountActivity.this, GalleryAccountActivity.class);
                    intent.putExtra(INTENT_KEY_ACC_TO_GALLERY, INTENT_VALUE_ACC_TO_GALLERY);
                    startActivityForResult(intent, 5432);
                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_no_anim);
                } else if (resultCode == 8273) { // Camera
                    Intent intent = new Intent(MyAccountActivity.this, CameraCaptureActivity.class);
                    startActivityForResult(intent, 2345);
                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_no_anim);
                }
                break;

            case 2345: // Camera capture image
                if (resultCode == RESULT_OK) {
                    displayUpdateProfileImage();
                    isUserProfileUpdated = true;
                }
                break;

            case 5432:
                if (resultCode == RESULT_OK) {
                    displayUpdateProfileImage();
                    isUserProfileUpdated = true;
                }
                break;

            case 1004:
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                // Assumes a non-null intent carrying the bundle whenever the result is not
                // RESULT_CANCELED. The type is applied only when the returned name is non-empty.
                // The label, businessTypeId and busTypeStr are then updated together, so the next
                // save sends the chosen type.
                Bundle bundle = data.getBundleExtra("key_business_bundle_data");
                String strBusinessId = bundle.getString("key_business_id");
                String strBusinessName = bundle.getString("key_business_name");
                if (!TextUtils.isEmpty(strBusinessName)) {
                    textView_business_type.setVisibility(View.VISIBLE);
                    businese_type_error.setVisibility(View.GONE);
                    tv_business_type.setText(strBusinessName);
                    businessTypeId = strBusinessId;
                    busTypeStr = strBusinessName;
                }
                break;

            // A 2222 result from the trade partner screen redraws the section from preferences,
            // requests the user's trade partners again and scrolls to the top. Any other result
            // leaves the section as it is.
            case 1111:
                if (resultCode == 2222) {
                    isUserProfileUpdated = true;
                    updateTradePartnerDetails();
                    callUserTradePartner();
                    if (scrollViewAccount != null) {
                        scrollViewAccount.fullScroll(ScrollView.FOCUS_UP);
                    }
                }
                break;
        }
    }

    /**
     * Colours filled rows grey and empty rows white or rounded, then computes a percentage.
     * Personal fields give up to 20 and trade partner fields 20 for every three. Business fields
     * give up to 40, or 34 for Turkey, and a stored photo gives 20. The sum is cut to an int.
     * Example outside Turkey, with four personal fields, three trade partner fields, six business
     * fields and a photo: 20 + 20 + 6 * 40 / 6 + 20 = 100.
     */
    @Override
    public void displayProfileStatusProgress() {
        int personalComplete;
        // personalComplete counts first name, last name, email and mobile, from 0 to 4.
        if (!userFirstNameStr.equals("")) {
            findViewById(R.id.trade_patner_name_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
            personalComplete = 1;
        } else {
            findViewById(R.id.trade_patner_name_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            personalComplete = 0;
        }

        if (!userLastNameStr.equals("")) {
            personalComplete++;
            findViewById(R.id.trade_patner_name_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.trade_patner_name_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        }

        if (!userEmailStr.equals("")) {
            personalComplete++;
            findViewById(R.id.email_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.email_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        }

        if (!userMobileStr.equals("")) {
            personalComplete++;
            findViewById(R.id.mobile_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.mobile_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }

        // tradePartnerComplete counts name, location and account number. The city also counts when
        // its row is visible, which happens only for Turkey, so Turkey can reach 4.
        int tradePartnerComplete;
        if (!tradePNameStr.equals("")) {
            findViewById(R.id.trade_patner_name_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
            tradePartnerComplete = 1;
        } else {
            findViewById(R.id.trade_patner_name_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            tradePartnerComplete = 0;
        }
        if (trade_partner_rl_city.getVisibility() == View.VISIBLE && !tradePCityStr.equalsIgnoreCase("")) {
            tradePartnerComplete++;
            findViewById(R.id.city_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else if (tradePCityStr.equalsIgnoreCase("")) {
            findViewById(R.id.city_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }

        if (!tradePLocationStr.equals("")) {
            tradePartnerComplete++;
            findViewById(R.id.location_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.location_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }
        if (!tradePAccNumberStr.equals("")) {
            tradePartnerComplete++;
            findViewById(R.id.account_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.account_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }
        // Direct operators have no trade partner section and always get the full count of 3.
        if (PreferenceUtil.isDirectOperator(this)) {
            tradePartnerComplete = 3;
        }

        // The tax number only counts towards the business total when it is shown and filled
        int businessTotal = 2;
        // businessTotal ends at 7 when the tax number is shown and filled, and at 6 otherwise. It
        // starts at 2 and drops to 1 without a tax number. It then gains one before each of house
        // number, street, area code and city, plus one final step.
        int businessComplete;
        if (!busNameStr.equals("")) {
            findViewById(R.id.business_name_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
            businessComplete = 1;
        } else {
            findViewById(R.id.business_name_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
            businessComplete = 0;
        }

        if (business_taxno_rl.getVisibility() == View.VISIBLE && !busTaxno.equals("")) {
            businessComplete++;
            findViewById(R.id.t_business_taxno_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.t_business_taxno_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
            businessTotal = 1;
        }

        if (!busTypeStr.equals("")) {
            businessComplete++;
            findViewById(R.id.type_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.type_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }

        businessTotal++;
        if (!busHouseStr.equals("")) {
            businessComplete++;
            findViewById(R.id.number_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.number_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }

        businessTotal++;
        if (!busStreetStr.equals("")) {
            businessComplete++;
            findViewById(R.id.street_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.street_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }

        businessTotal++;
        if (!busAreaCodeStr.equals("")) {
            businessComplete++;
            findViewById(R.id.area_code_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.area_code_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }

        businessTotal++;
        if (!busCityStr.equals("")) {
            businessComplete++;
            findViewById(R.id.business_city_rl).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_very_light, null));
        } else {
            findViewById(R.id.business_city_rl).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edittext_rounded_corner, null));
        }
        businessTotal++;

        // Example for Turkey with everything filled: 4 * 20 / 4 = 20 and 4 * 20 / 3 ≈ 26.67. Then
        // 7 * 34 / 7 = 34 and the photo adds 20, for a total of about 100.67, which is cut to 100.
        // The 4f and the float casts force float division.
        float value = personalComplete * 20 / 4f + tradePartnerComplete * 20 / 3f;
        if (PreferenceUtil.getCountryCode(getApplicationContext()).equals("tr")) {
            value = value + businessComplete * 34 / (float) businessTotal;
        } else {
            value = value + businessComplete * 40 / (float) businessTotal;
        }
        // A profile image adds 20 percent
        int progress = (int) (PreferenceUtil.getProfileImageUrl(this) != null
                && !PreferenceUtil.getProfileImageUrl(this).equals("") ? value + 20 : value);

        // Any value other than exactly 100 shows the bar, with the number formatted into the
        // "complete" string. Exactly 100 swaps in the completed layout.
        if (progress != 100) {
            layoutProfileComplete.setVisibility(View.GONE);
            layoutProfileProgress.setVisibility(View.VISIBLE);
            String complete_progress = String.format(getResources().getString(R.string.complete), progress);
            complete_tv.setText(complete_progress);
            mProgressBar.setProgress(progress);
        } else {
            layoutProfileComplete.setVisibility(View.VISIBLE);
            layoutProfileProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the stored photo URL with Glide, with a half-size thumbnail first and a circle crop.
     * When no URL is stored, it shows the default avatar. It then recomputes the score, since the
     * photo counts toward it.
     */
    @Override
    public void displayUpdateProfileImage() {

        String photoPath = PreferenceUtil.getProfileImageUrl(getApplicationContext());
        if (!TextUtils.isEmpty(photoPath)) {
            Glide.with(getApplicationContext()).load(photoPath).thumbnail(0.5f).apply(RequestOptions.circleCropTransform()).into(imgUserProfile);
        } else {
            imgUserProfile.setImageResource(R.drawable.user_avatar);
        }
        displayProfileStatusProgress();
    }

    /*..Update business type service call..*/
    @Override
    public void initiateCallForBusinessType() {
        // Requests the business types only when the model exists and a country code is stored.
        if (modelMyAccountService != null && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(this))) {
            modelMyAccountService.callForBusinessTypeService(PreferenceUtil.getCountryCode(this));
        }
    }

    /**
     * A null or empty list stores null, clearing any list stored before.
     */
    @Override
    public void updateDetailsOfBusinessType(List<BusinessList> businessLists) {
        if (businessLists != null && businessLists.size() > 0)
            PreferenceUtil.setBusinessTypeList(this, businessLists);
        else
            PreferenceUtil.setBusinessTypeList(this, null);
    }

    /**
     * With a Sifu token and a model, it shows the overlay and starts two profile requests on the
     * model. Without them, the screen is drawn from the stored profile JSON.
     */
    @Override
    public void initiateCallForUserProfileSifu() {
        if (PreferenceUtil.getSifuToken(this) != null && modelMyAccountService != null) {
            if (rLayoutServiceCall != null) {
                rLayoutServiceCall.setVisibility(View.VISIBLE);
            }
            modelMyAccountService.callUserProfileSifuService(this, PreferenceUtil.getSifuToken(this));
            modelMyAccountService.callUserProfileSIFUServiceV2(this, PreferenceUtil.getSifuToken(this));
        } else {
            updateUIWithInitialAccountData();
        }
    }

    /**
     * Keeps the returned profile and redraws the sections; the redraw re-reads the stored JSON and
     * replaces userAccountInfoObj again. It then refreshes the trade partners and hides the
     * overlay.
     */
    @Override
    public void updateUIAfterUserProfileService(UserInfoResponseModelSifu userInfoResponseModelSifu) {

        userAccountInfoObj = userInfoResponseModelSifu;
        updateUIWithInitialAccountData();
        callUserTradePartner();

        if (rLayoutServiceCall != null && rLayoutServiceCall.getVisibility() == View.VISIBLE)
            rLayoutServiceCall.setVisibility(View.GONE);
    }


    /**
     * Uses the second profile response only for the phone number and for a delivery address saved
     * for checkout. Business name, house number, street, city and zip code are copied, when
     * non-empty, into an Address stored with PreferenceUtil.setCheckoutDeliveryModel. Any
     * exception on the way is swallowed, and only the log lines remain.
     */
    @Override
    public void updateUserProfileUIWithServiceResponseV2(UserProfileResponseModel userProfileResponseModel) {
        LogUtil.d(TAG, "START of updateUserProfileUIWithServiceResponseV2");
        if (userProfileResponseModel != null) {
            try {

                // Same phone rules as updateUIWithInitialAccountData. South Africa falls back to
                // the stored phone without saving it; other countries prefer phoneNumber over
                // mobilePhone and save the result.
                if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("za")) {
                    if (!TextUtils.isEmpty(userProfileResponseModel.getPhoneNumber())) {
                        userMobileStr = userProfileResponseModel.getPhoneNumber();
                        tUserMobile.setText(userMobileStr);
                    } else {
                        tUserMobile.setText(PreferenceUtil.getUserPhone(getApplicationContext()));
                    }
                } else {
                    if (!TextUtils.isEmpty(userProfileResponseModel.getPhoneNumber())) {
                        userMobileStr = userProfileResponseModel.getPhoneNumber();
                        tUserMobile.setText(userMobileStr);
                    } else if (!TextUtils.isEmpty(userProfileResponseModel.getMobilePhone())) {
                        userMobileStr = userProfileResponseModel.getMobilePhone();
                        tUserMobile.setText(userMobileStr);
                    }
                    PreferenceUtil.setUserPhone(this, userMobileStr);
                }
                CheckoutAddressDetails checkoutAddressDetails = new CheckoutAddressDetails();
                Address address = new Address();
                if (!TextUtils.isEmpty(userProfileResponseModel.getBusinessName())) {
                    address.setCompanyName(userProfileResponseModel.getBusinessName());
                }
                if (!TextUtils.isEmpty(userProfileResponseModel.getHouseNumber())) {
                    address.setLine1(userProfileResponseModel.getHouseNumber());
                }
                if (!TextUtils.isEmpty(userProfileResponseModel.getStreet())) {
                    address.setLine2(userProfileResponseModel.getStreet());
                }
                if (!TextUtils.isEmpty(userProfileResponseModel.getCity())) {
                    address.setTown(userProfileResponseModel.getCity());
                }
                if (!TextUtils.isEmpty(userProfileResponseModel.getZipCode())) {
                    address.setPostalCode(userProfileResponseModel.getZipCode());
                }
                checkoutAddressDetails.setDeliverAddress(address);
                PreferenceUtil.setCheckoutDeliveryModel(this, checkoutAddressDetails);
            } catch (Exception ex) {
                // Ignored
            }
        }
        LogUtil.d(TAG, "COMPLETION of updateUserProfileUIWithServiceResponseV2");
    }

    /**
     * Starts the Hybris profile request on the model with the overlay shown; nothing happens when
     * the model is null.
     */
    @Override
    public void initiateCallForUserProfileHybris() {
        if (modelMyAccountService != null) {
            if (rLayoutServiceCall != null) {
                rLayoutServiceCall.setVisibility(View.VISIBLE);
            }
            modelMyAccountService.callUserProfileSifuServiceHybris(this);
        }
    }

    /**
     * Draws from the Hybris profile JSON stored in preferences, not from the argument, which is
     * only logged. A null argument makes the toString call throw.
     */
    @Override
    public void updateUIAfterHybrisUserProfileService(CustomerProfileResponse customerProfileResponse1) {
        LogUtil.d(TAG, "START of updateUIAfterHybrisUserProfileService");
        LogUtil.d(TAG, "Customer Profile :" + customerProfileResponse1.toString());
        updateUIWithInitialAccountDataTR();
        callUserTradePartner();
        if (rLayoutServiceCall != null && rLayoutServiceCall.getVisibility() == View.VISIBLE)
            rLayoutServiceCall.setVisibility(View.GONE);
        LogUtil.d(TAG, "COMPLETION of updateUIAfterHybrisUserProfileService");
    }

    /**
     * Fetches the user's trade partners from Sifu. If the list is non-empty, it saves them through
     * TradePartnerUtil, stores the trade partner city when present, and redraws both the account
     * data and the trade partner section. An empty list or a failure changes nothing. The response
     * is cast to TradePartnerForUser without a type check.
     */
    private void callUserTradePartner() {
        UserProfileTradePartnerRequestModel model = new UserProfileTradePartnerRequestModel();
        model.setSifuToken(PreferenceUtil.getSifuToken(MyAccountActivity.this));
        model.setHeaderXAPI("YOUR_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                LogUtil.d(TAG, "getTradePartnerForUser onDataSuccess");
                TradePartnerForUser data = (TradePartnerForUser) response;
                if (!data.getUserProfileTradePartners().isEmpty()) {
                    TradePartnerUtil.saveUserTradePartners(MyAccountActivity.this, data.getUserProfileTradePartners());
                    if (data.getTradePartners() != null && data.getTradePartners().getCity() != null) {
                        PreferenceUtil.setTradePartnerCity(MyAccountActivity.this.getApplicationContext(), data.getTradePartners().getCity());
                    }
                    updateUIWithInitialAccountData();
                    updateTradePartnerDetails();
                }
            }

            @Override
            public void onDataFailure(String message) {

            }
        });
        sifuApiInterface.getTradePartnerForCurrentUser(model);
    }

    /**
     * Hybris counterpart of updateUIWithInitialAccountData, with the same copy-only-when-non-empty
     * rule. The differences: the email comes from the uid, the business type name also becomes
     * businessTypeId, and the phone and address come from the default address, if there is one.
     */
    private void updateUIWithInitialAccountDataTR() {
        customerProfileResponse = new Gson().fromJson(PreferenceUtil.getHybrisUserAccountDetails(this), CustomerProfileResponse.class);
        if (customerProfileResponse != null) {
            if (!TextUtils.isEmpty(customerProfileResponse.getFirstName())) {
                userFirstNameStr = customerProfileResponse.getFirstName();
            }
            if (!TextUtils.isEmpty(customerProfileResponse.getLastName())) {
                userLastNameStr = customerProfileResponse.getLastName();
            }
            tUserName.setText(userFirstNameStr.concat(" ").concat(userLastNameStr));
            if (!TextUtils.isEmpty(customerProfileResponse.getUid())) {
                userEmailStr = customerProfileResponse.getUid();
                tUserEmail.setText(userEmailStr);
            }

            if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerCity(getApplicationContext()))) {
                tradePCityStr = PreferenceUtil.getTradePartnerCity(getApplicationContext());
                tTradePCity.setText(tradePCityStr);
            }

            if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(this))) {
                tradePNameStr = PreferenceUtil.getTradePartnerName(this);
                tTradePName.setText(tradePNameStr);
            }
            if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(this))) {
                tradePLocationStr = PreferenceUtil.getChildTradePartner(this);
                tTradePLocation.setText(tradePLocationStr);
            }

            if (!TextUtils.isEmpty(PreferenceUtil.getAccountTradePartner(this))) {
                tradePAccNumberStr = PreferenceUtil.getAccountTradePartner(this);
                tTradeAccountNumber.setText(tradePAccNumberStr != null ? tradePAccNumberStr : "");
            }
            if (!TextUtils.isEmpty(customerProfileResponse.getOperatorBusinessName())) {
                busNameStr = customerProfileResponse.getOperatorBusinessName();
                tBusinessName.setText(busNameStr);
            }
            if (!TextUtils.isEmpty(customerProfileResponse.getTaxNumber())) {
                busTaxno = customerProfileResponse.getTaxNumber();
                tBusinessTaxNumber.setText(busTaxno);
            }
            if (customerProfileResponse.getBusinessType() != null && !TextUtils.isEmpty(customerProfileResponse.getBusinessType().getBusinessName())) {
                busTypeStr = customerProfileResponse.getBusinessType().getBusinessName();
                tBusinessType.setText(busTypeStr);
                businessTypeId = busTypeStr;
            }
            if (customerProfileResponse.getDefaultAddress()!= null)
            {
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getPhone())) {
                    userMobileStr = customerProfileResponse.getDefaultAddress().getPhone();
                    tUserMobile.setText(userMobileStr);
                    PreferenceUtil.setUserPhone(this, userMobileStr);
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine1())) {
                    busHouseStr = customerProfileResponse.getDefaultAddress().getLine1();
                    tBusinessHouseNumber.setText(busHouseStr);
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine2())) {
                    busStreetStr = customerProfileResponse.getDefaultAddress().getLine2();
                    tBusinessStreet.setText(busStreetStr);
                }
                // The postal code is copied whenever it is non-null, so an empty code replaces the
                // previous one here, unlike the other fields.
                if (customerProfileResponse.getDefaultAddress().getPostalCode() != null) {
                    busAreaCodeStr = customerProfileResponse.getDefaultAddress().getPostalCode();
                    tBusinessAreaCode.setText(busAreaCodeStr);
                }
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getTown())) {
                    busCityStr = customerProfileResponse.getDefaultAddress().getTown();
                    tBusinessCity.setText(busCityStr);
                }
            }

            displayUpdateProfileImage();
        }
    }

    /*..Initiate call for update user account..*/
    @Override
    public void initiateCallAccountUpdateSifu() {
        // Builds the Sifu update request from the shared strings and copies the opt-in, newsletter
        // and confirmation values from the loaded profile. Country, country code, language and
        // site come from the profile or from fixed fallbacks. It then starts the Sifu update and
        // the admin panel update together. Nothing is sent without a model and a Sifu token.
        LogUtil.i(TAG, "START of initiateCallAccountUpdateSifu");
        UserInfoResponseModelSifu sifu = new UserInfoResponseModelSifu();
        sifu.setFirstName(userFirstNameStr);
        sifu.setLastName(userLastNameStr);

        // mobilePhone keeps the loaded profile's value, while phoneNumber carries the edited
        // number, so an edit changes only phoneNumber.
        if (userAccountInfoObj != null)
            sifu.setMobilePhone(!TextUtils.isEmpty(userAccountInfoObj.getMobilePhone()) ? userAccountInfoObj.getMobilePhone() : "");

        sifu.setPhoneNumber(userMobileStr);

        sifu.setBusinessName(busNameStr);
        sifu.setTypeOfBusiness(busTypeStr);
        sifu.setHouseNumber(busHouseStr);
        sifu.setStreet(busStreetStr);
        sifu.setZipCode(busAreaCodeStr);
        sifu.setCity(busCityStr);

        // The opt-in and newsletter fields are only copied when a profile has been loaded.
        if (userAccountInfoObj != null) {
            sifu.setAccountOptIn(userAccountInfoObj.isAccountOptIn());

            sifu.setConfirmedOptIn(userAccountInfoObj.isConfirmedOptIn());

            sifu.setConfirmedNewsletterOptIn(userAccountInfoObj.isNewsletterOptIn());

            sifu.setUpdateNewsletterSubscription(userAccountInfoObj.isUpdateNewsletterSubscription());
        }
        sifu.setProfileLoginType("EMAIL");

        if (userAccountInfoObj != null) {
            sifu.setOldNewsletterOptIn(userAccountInfoObj.isNewsletterOptIn());
            sifu.setNewsletterOptIn(userAccountInfoObj.isNewsletterOptIn());

            sifu.setNewsletterConfirmUrl(userAccountInfoObj.getNewsletterConfirmUrl());
            sifu.setOptInDate(userAccountInfoObj.getOptInDate());
            sifu.setConfirmedOptInDate(userAccountInfoObj.getConfirmedOptInDate());
            sifu.setConfirmUrl(userAccountInfoObj.getConfirmUrl());
        }

        // A missing user id preference is sent as an empty string.
        if (PreferenceUtil.getUserIdPref(this) != null) {
            sifu.setUserId(PreferenceUtil.getUserIdPref(this));
        } else {
            sifu.setUserId("");
        }

        if (userAccountInfoObj != null && !TextUtils.isEmpty(userAccountInfoObj.getCountry())) {
            sifu.setCountry(userAccountInfoObj.getCountry());
        } else {
            sifu.setCountry("AT");
        }

        if (userAccountInfoObj != null && !TextUtils.isEmpty(userAccountInfoObj.getCountryCode())) {
            sifu.setCountryCode(userAccountInfoObj.getCountryCode());
        } else {
            sifu.setCountryCode("AT");
        }

        if (userAccountInfoObj != null && !TextUtils.isEmpty(userAccountInfoObj.getLanguageCode())) {
            sifu.setLanguageCode(userAccountInfoObj.getLanguageCode());
        } else {
            sifu.setLanguageCode("de");
        }

        // The site falls back to the stored site code.
        if (userAccountInfoObj != null && !TextUtils.isEmpty(userAccountInfoObj.getSite())) {
            sifu.setSite(userAccountInfoObj.getSite());
        } else {
            sifu.setSite(PreferenceUtil.getSiteCode(this));
        }

        sifu.setEmail(userEmailStr);
        sifu.setTaxNumber(busTaxno);

        // initiate call for update user account
        if (modelMyAccountService != null && PreferenceUtil.getSifuToken(this) != null) {
            // Counts one started request, then starts the admin panel request right after the Sifu
            // one.
            rLayoutServiceCall.setVisibility(View.VISIBLE);
            totalServiceCallStartCount += 1;
            modelMyAccountService.callAccountUpdateSifuService(PreferenceUtil.getSifuToken(this), sifu);
            initiateCallAccountUpdateAdminPanel();
        }
        LogUtil.i(TAG, "COMPLETION of initiateCallAccountUpdateSifu");
    }

    /**
     * Builds the Hybris profile update from the shared strings. Names and business name go at the
     * top level, and the business type name and code go in a nested object. Phone, address, names
     * and email go in a default address marked as the shipping address, with fixed Turkish country
     * and region ISO codes. Like the Sifu path, it also starts the admin panel update.
     */
    @Override
    public void initiateCallAccountUpdateHybris() {
        LogUtil.d(TAG, "START of initiateCallAccountUpdateHybris");
        UpdateProfileRequestModel updateProfileRequestModel = new UpdateProfileRequestModel();

        updateProfileRequestModel.setFirstName(userFirstNameStr);
        updateProfileRequestModel.setLastName(userLastNameStr);
        updateProfileRequestModel.setOperatorBusinessName(busNameStr);

        HybrisBusinessTypeData hybrisBusinessTypeData = new HybrisBusinessTypeData();
        hybrisBusinessTypeData.setBusinessName(busTypeStr);
        hybrisBusinessTypeData.setBusinessCode(businessTypeId);
        updateProfileRequestModel.setBusinessType(hybrisBusinessTypeData);

        DefaultAddress defaultAddress = new DefaultAddress();
        LogUtil.d(TAG, "Mobile/Phone number getting feeded in request formation :" + userMobileStr);
        defaultAddress.setPhone(userMobileStr);
        defaultAddress.setTown(busCityStr);
        defaultAddress.setLine1(busHouseStr);
        defaultAddress.setLine2(busStreetStr);
        defaultAddress.setPostalCode(busAreaCodeStr);
        defaultAddress.setShippingAddress(true);
        defaultAddress.setFirstName(userFirstNameStr);
        defaultAddress.setLastName(userLastNameStr);
        defaultAddress.setEmail(userEmailStr);

        Region region = new Region();
        region.setIsocode("TR-2");
        Country country = new Country();
        country.setIsocode("TR");
        defaultAddress.setCountry(country);

        defaultAddress.setRegion(region);

        updateProfileRequestModel.setDefaultAddress(defaultAddress);


        // A missing user id preference is sent as an empty uid.
        if (PreferenceUtil.getUserIdPref(this) != null) {
            updateProfileRequestModel.setUid(PreferenceUtil.getUserIdPref(this));
        } else {
            updateProfileRequestModel.setUid("");
        }

        updateProfileRequestModel.setTaxNumber(busTaxno);

        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
            updateProfileRequestModel.setTitleCode(updateProfileRequestModel.getTitleCode());
        }

        if (modelMyAccountService != null) {
            rLayoutServiceCall.setVisibility(View.VISIBLE);
            totalServiceCallStartCount += 1;
            modelMyAccountService.callAccountUpdateHybrisService(updateProfileRequestModel);
            initiateCallAccountUpdateAdminPanel();
        }

        LogUtil.d(TAG, "COMPLETION of initiateCallAccountUpdateHybris");
    }

    /**
     * Hybris and Sifu completions both go to allUpdateServiceComplete, which reloads the profile
     * when a token is stored.
     */
    @Override
    public void updateUIAfterAccountUpdateHybris(boolean isUpdated) {
        allUpdateServiceComplete();
    }

    @Override
    public void updateUIAfterAccountUpdateSifu(boolean isUpdated) {
        allUpdateServiceComplete();
    }

    /**
     * Sends a profile snapshot to the admin panel. It includes the device token when stored, the
     * OS name and version, the device model and the update action. It also includes the names,
     * email, business type id and name, pin code and country code. Before the request starts,
     * businessTypeId is saved as the stored business id.
     */
    @Override
    public void initiateCallAccountUpdateAdminPanel() {
        // admin panel model setup
        AccountUpdateAdminPanel accountUpdateAdminPanel = new AccountUpdateAdminPanel();
        if (PreferenceUtil.getFirebaseToken(this) != null) {
            accountUpdateAdminPanel.setDeviceToken(PreferenceUtil.getFirebaseToken(this));
        }
        accountUpdateAdminPanel.setDeviceOS("Android");
        accountUpdateAdminPanel.setDeviceOSVersion(android.os.Build.VERSION.RELEASE);
        accountUpdateAdminPanel.setDeviceModel(android.os.Build.MODEL);

        accountUpdateAdminPanel.setUserAction(String.valueOf(AccountProfileAction.update));

        accountUpdateAdminPanel.setFirstName(userFirstNameStr);
        accountUpdateAdminPanel.setLastName(userLastNameStr);
        accountUpdateAdminPanel.setUserEmail(userEmailStr);
        accountUpdateAdminPanel.setPinCode(busAreaCodeStr);
        accountUpdateAdminPanel.setBusinessTypeId(businessTypeId); //business code
        accountUpdateAdminPanel.setBusinessName(busTypeStr);

        PreferenceUtil.setBusinessId(getApplicationContext(), businessTypeId);
        // An empty area code is replaced by a fixed fallback pin code.
        if (!TextUtils.isEmpty(busAreaCodeStr)) {
            accountUpdateAdminPanel.setPinCode(busAreaCodeStr);
        } else {
            accountUpdateAdminPanel.setPinCode("1100");
        }

        // The country code comes from the loaded profile, with a fixed fallback when none is
        // loaded.
        if (userAccountInfoObj != null && !TextUtils.isEmpty(userAccountInfoObj.getCountryCode())) {
            accountUpdateAdminPanel.setCountryCode(userAccountInfoObj.getCountryCode());
        } else {
            accountUpdateAdminPanel.setCountryCode("AT");
        }


        // initiate call for admin panel update
        if (modelMyAccountService != null) {
            if (rLayoutServiceCall != null && rLayoutServiceCall.getVisibility() != View.VISIBLE) {
                rLayoutServiceCall.setVisibility(View.VISIBLE);
            }
            totalServiceCallStartCount += 1;
            modelMyAccountService.callAccountUpdateAdminPanelService(this, accountUpdateAdminPanel);
        }
        rLayoutServiceCall.setVisibility(View.GONE);

    }

    /**
     * Besides the shared completion handling, it redraws the completion score.
     */
    @Override
    public void updateUIAfterAccountUpdateAdminPanel(boolean isUpdated) {
        allUpdateServiceComplete();
        displayProfileStatusProgress();
    }

    /**
     * Removes the profile photo only when a photo URL is stored, the email is known and the model
     * exists. Otherwise nothing happens and no message is shown.
     */
    @Override
    public void initiateCallForRemoveProfileImage() {
        if (!TextUtils.isEmpty(PreferenceUtil.getProfileImageUrl(this)) && !TextUtils.isEmpty(userEmailStr) && modelMyAccountService != null) {
            modelMyAccountService.callForRemoveProfileImage(this, userEmailStr);
        }
    }

    /**
     * On success, it marks the profile as updated, shows a confirmation toast and redraws the
     * photo and the score. Otherwise it shows the generic service error toast.
     */
    @Override
    public void updateAfterRemoveProfileService(boolean isRemoved) {
        if (isRemoved) {
            isUserProfileUpdated = true;
            DialogUtil.displayCustomToastMessage(this, getString(R.string.profile_image_removed_success));
            displayUpdateProfileImage();

        } else {
            DialogUtil.displayCustomToastMessage(this, getString(R.string.service_default_error));
        }
    }

    /**
     * Hardware back sets 2121 when anything was changed here and 1010 otherwise, then finishes
     * without opening another screen.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        if (isUserProfileUpdated)
            setResult(2121, returnIntent);
        else
            setResult(1010, returnIntent);

        finish();
    }

    /**
     * Handles clicks by view id: photo editing, leaving the edit panels, collapsing and expanding
     * sections, opening the edit panels, saving, and the three trade partner actions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_edit_profile:
                startActivityForResult(new Intent(MyAccountActivity.this, ProfilePhotoEditActivity.class), 9182);
                overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_no_anim);
                ProductUtils.save_Track_Screen_Info("Profile Photo Upload screen", this);
                break;
            // Returns whichever panels are open to their read-only views without sending anything;
            // the edit flags stay true.
            case R.id.layout_back_bottom:
                if (editPersonalDetails && editBusinessDetails) {
                    layoutUserDetailEdit.setVisibility(View.GONE);
                    my_detail_view.setVisibility(View.VISIBLE);
                    edit_business_detail_view.setVisibility(View.GONE);
                    business_detail_view.setVisibility(View.VISIBLE);
                } else if (editPersonalDetails) {
                    layoutUserDetailEdit.setVisibility(View.GONE);
                    my_detail_view.setVisibility(View.VISIBLE);
                } else if (editBusinessDetails) {
                    edit_business_detail_view.setVisibility(View.GONE);
                    business_detail_view.setVisibility(View.VISIBLE);
                }
                lyt_backbottom.setVisibility(View.GONE);
                break;

            // A header tap collapses its section to the summary row, and a tap on the summary row
            // expands it again.
            case R.id.trade_partner_header:
                trade_partner_expanded_rl.setVisibility(View.GONE);
                my_tarde_partner_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.my_tarde_partner_rl:
                trade_partner_expanded_rl.setVisibility(View.VISIBLE);
                my_tarde_partner_rl.setVisibility(View.GONE);
                break;

            case R.id.detail_header:
                details_expanded_rl.setVisibility(View.GONE);
                my_details_rl.setVisibility(View.VISIBLE);
                break;

            case R.id.my_details_rl:
                details_expanded_rl.setVisibility(View.VISIBLE);
                my_details_rl.setVisibility(View.GONE);
                break;

            case R.id.business_details_header:
                business_details_expanded_rl.setVisibility(View.GONE);
                business_details_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.business_details_rl:
                business_details_expanded_rl.setVisibility(View.VISIBLE);
                business_details_rl.setVisibility(View.GONE);
                break;
            // Opening the personal panel sets its flag before filling the fields, so the later
            // save knows to validate the personal details.
            case R.id.edit_rl:
                editPersonalDetails = true;
                lyt_backbottom.setVisibility(View.VISIBLE);
                updateUIOfEditableView();
                my_detail_view.setVisibility(View.GONE);
                layoutUserDetailEdit.setVisibility(View.VISIBLE);

                break;
            // Same steps for the business panel.
            case R.id.edit_bd_rl:
                editBusinessDetails = true;
                lyt_backbottom.setVisibility(View.VISIBLE);
                updateUIOfEditableView();
                business_detail_view.setVisibility(View.GONE);
                edit_business_detail_view.setVisibility(View.VISIBLE);
                break;
            // Validation runs only for the panels that were opened. When the personal panel is
            // involved, the number goes through the remote phone check, and the update starts from
            // updateUIHelper only if the number is accepted. A business-only save starts the
            // updates at once and returns to the read-only view.
            case R.id.save_changes_btn:
                lyt_backbottom.setVisibility(View.GONE);
                ProductUtils.sendSaveTrakingInfo("Other", "Edit account", "", "", this);
                // initiate service call for update user data
                if (editPersonalDetails && editBusinessDetails) {
                    // && stops early. When the personal details have errors, checkBusinessDetails
                    // does not run, so business errors appear only after the personal ones are
                    // fixed.
                    if (!checkPersonalDetails() && !checkBusinessDetails()) {
                        validateMobileWithSifu();
                    }
                } else if (editBusinessDetails) {
                    if (!checkBusinessDetails()) {
                        initiateCallAccountUpdateSifu();
                        initiateCallAccountUpdateAdminPanel();
                        edit_business_detail_view.setVisibility(View.GONE);
                        business_detail_view.setVisibility(View.VISIBLE);
                    }
                } else if (editPersonalDetails) {
                    if (!checkPersonalDetails()) {
                        validateMobileWithSifu();
                    }
                }

                break;
            // from trade partner section
            case R.id.t_trade_partner_edit:
                // The three trade partner actions open the same screen under request 1111. They
                // differ in the intent action and in whether the current name, location and
                // account number are passed along; the add action passes empty strings.
                ProductUtils.save_Track_Screen_Info("Update TradePartnter Screen ", this);
                Intent intent = new Intent(this, TradePartnerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("NavFromAccount", "FROM_MY_ACCOUNT");
                bundle.putString("TRADE_PARTNER_NAME", tradePNameStr);
                bundle.putString("TRADE_PARTNER_LOCATION", tradePLocationStr);
                bundle.putString("TRADE_PARTNER_ACCOUNT", tradePAccNumberStr);
                intent.setAction("ACTION_EDIT");
                intent.putExtra("ACC_TO_TP_BUNDLE", bundle);
                startActivityForResult(intent, 1111);


                break;
            case R.id.t_trade_partner_default_change:
                ProductUtils.save_Track_Screen_Info("Change TradePartnter Screen", this);
                Intent tradePartnerIntent = new Intent(this, TradePartnerActivity.class);
                Bundle tpBundle = new Bundle();
                tpBundle.putString("NavFromAccount", "FROM_MY_ACCOUNT");
                tpBundle.putString("TRADE_PARTNER_NAME", tradePNameStr);
                tpBundle.putString("TRADE_PARTNER_LOCATION", tradePLocationStr);
                tpBundle.putString("TRADE_PARTNER_ACCOUNT", tradePAccNumberStr);
                tradePartnerIntent.setAction("ACTION_CHANGE_DEFAULT");
                tradePartnerIntent.putExtra("ACC_TO_TP_BUNDLE", tpBundle);
                startActivityForResult(tradePartnerIntent, 1111);
                break;

            case R.id.t_trade_partner_add_another:
                ProductUtils.save_Track_Screen_Info("Add TradePartnter Screen", this);
                Intent tradePartnerIntent1 = new Intent(this, TradePartnerActivity.class);
                Bundle tpBundle1 = new Bundle();
                tpBundle1.putString("NavFromAccount", "FROM_MY_ACCOUNT");
                tpBundle1.putString("TRADE_PARTNER_NAME", "");
                tpBundle1.putString("TRADE_PARTNER_LOCATION", "");
                tpBundle1.putString("TRADE_PARTNER_ACCOUNT", "");
                tradePartnerIntent1.setAction("ACTION_ADD_NEW_TP");
                tradePartnerIntent1.putExtra("ACC_TO_TP_BUNDLE", tpBundle1);
                startActivityForResult(tradePartnerIntent1, 1111);
                break;
        }
    }

    /**
     * Sends the last text of the mobile field, which its watcher keeps in userMobileStr.
     */
    private void validateMobileWithSifu() {
        isValidateMobile(userMobileStr);
    }

    // validation personal details
    public boolean isValidFirstName(CharSequence firstName) {
        boolean flag = false;

        if (firstName.length() <= 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * True for any text of at least one character, spaces included.
     */
    private synchronized boolean isValidText(String text) {
        boolean isValid = false;
        if (text.length() > 0) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * True only for exactly 11 characters that Long.parseLong accepts. "12345678901" passes,
     * "1234567890" fails on length and "1234567890A" fails to parse. A leading sign counts as one
     * of the characters, so "-1234567890" also passes.
     */
    public boolean isValidTaxNumber(String taxNumber) {
        boolean isTaxNumberValid = false;
        try {
            Long.parseLong(taxNumber);
            isTaxNumberValid = true;
        } catch (NumberFormatException e) {
            isTaxNumberValid = false;
        }
        return (taxNumber.length() == 11 && isTaxNumberValid);
    }

    public boolean isValidLastName(String lastName) {
        boolean flag = false;

        if (lastName.length() <= 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Accepts 1 to 14 characters without checking what they are; the remote check in
     * isValidateMobile is what judges the number itself.
     */
    public boolean isValidMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && (mobile.length() > 0) && (mobile.length() < 15);
    }

    /**
     * Null is rejected before the match against Patterns.EMAIL_ADDRESS.
     */
    public boolean isValidEmail(CharSequence target) {
        return (target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Portuguese code form: eight characters with the dash at index 4. "1234-567" passes;
     * "1234567" and "123-4567" fail.
     */
    public boolean isValidAreaPt(String areaPt) {
        return (areaPt != null && areaPt.length() == 8 && areaPt.indexOf("-") == 4);
    }

    /**
     * Runs once for each completion callback it receives, independently of the others. Each run
     * counts the completion and marks the profile as updated. With a token, it also reloads the
     * profile, shows the success toast and scrolls to the top; without one, it only hides the
     * overlay.
     */
    private synchronized void allUpdateServiceComplete() {
        totalDUpdateServiceCount += 1;
        isUserProfileUpdated = true;
        if (PreferenceUtil.getSifuToken(this) != null) {
            initiateCallForUserProfileSifu();
            DialogUtil.displayCustomToastMessage(this, getString(R.string.account_update_successfully));
            if (scrollViewAccount != null) {
                scrollViewAccount.fullScroll(ScrollView.FOCUS_UP);
            }
        } else {
            rLayoutServiceCall.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the trade partner ids to the Sifu ecom profile update for the stored base site and
     * only logs the outcome. Both ids are parsed with Integer.parseInt, which throws
     * NumberFormatException for null or non-numeric text before any request is made.
     */
    private void updateEcomProfile(String tradePartnerId, String childTradePartnerId) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                LogUtil.d(TAG, "Ecom Status : Ecom Update Success");
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.d(TAG, "Ecom Status : Ecom Update Failed");
            }
        });
        sifuApiInterface.updateEcomUserProfile(PreferenceUtil.getSifuToken(getApplicationContext()), PreferenceUtil.getBaseSiteCode(getApplicationContext()), Integer.parseInt(tradePartnerId), Integer.parseInt(childTradePartnerId));
    }
}
