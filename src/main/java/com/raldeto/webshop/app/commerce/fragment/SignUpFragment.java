/*
 * Runs a sign-up form. After the activity is created it fetches trade partners, business types
 * and, for site id ufs-tr, cities. It also shapes the consent rows by country and wires the field
 * checks and tick images, whose selected state records each consent. Submit runs validate, shows
 * the overlay, and registerUser turns fields and ticks into a RegistrationRequestModel that
 * registerUserSifu sends. The selection screens return the business type, city and trade partner
 * through onActivityResult. On success, callOtherSifuAPIAfterRegistration stores the account in
 * PreferenceUtil and starts updateUser and the token call; the token result leads through
 * addPointAfterFirstRegistration to LoginUtil.
 */
package com.raldeto.webshop.app.commerce.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.register.model.RegistrationRequestModel;
import com.evvotia.services.appdataserver.register.model.Vendor;
import com.evvotia.services.appdataserver.register.model.VendorAddress;
import com.evvotia.services.appdataserver.register.model.VendorListResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessTypeSelection;
import com.raldeto.webshop.activity.CitySelection;
import com.raldeto.webshop.activity.Cookies;
import com.raldeto.webshop.activity.PersonalDataProtectionTR;
import com.raldeto.webshop.activity.PrivacyPolicyActivity;
import com.raldeto.webshop.activity.SelectTradePartner;
import com.raldeto.webshop.activity.TermsAndConditionActivity;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.customviews.AsteriskPasswordTransformationMethod;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.AccountProfileAction;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.models.BusinessListModel;
import com.raldeto.webshop.models.HybrisBusinessType;
import com.raldeto.webshop.models.RegisterUserResponse;
import com.raldeto.webshop.models.UpdateUserResponseModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.AddVendorResponse;
import com.raldeto.webshop.user.MyProfileVendorsList;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CipherUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.LoginUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable view wired in onActivityCreated except submit,
 * which has its own lambda. It also implements LoginHandler, so LoginUtil can drive the progress
 * overlay and finish the flow through enableViews. onCheckedChanged and showInvalidPassword have
 * empty bodies.
 */
public class SignUpFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LoginUtil.LoginHandler {

    /**
     * Serves as the Firebase event name and also as both key and value of that event's single
     * bundle entry, logged after a successful registration.
     */
    public static final String SIGNUP = "signup";
    private static final String TAG = SignUpFragment.class.getSimpleName();
    @BindView(R.id.sign_up_email)
    EditText mEmail;
    @BindView(R.id.input_businessType)
    EditText mBusinessInput;
    @BindView(R.id.input_city)
    EditText mCityInput;
    @BindView(R.id.sign_up_password)
    EditText mPassword;
    @BindView(R.id.sign_up_first_name)
    EditText mFirstName;
    @BindView(R.id.sign_up_last_name)
    EditText mLastName;
    @BindView(R.id.input_trade_partner)
    EditText mTradePartnerInput;
    @BindView(R.id.sign_up_first_name_error)
    TextView mFirstNameError;
    @BindView(R.id.sign_up_last_name_error)
    TextView mLastNameError;
    @BindView(R.id.sign_up_email_error)
    TextView mEmailError;
    @BindView(R.id.sign_up_password_error)
    TextView mPasswordError;
    @BindView(R.id.business_type_error)
    TextView mBusinessTypeError;
    @BindView(R.id.city_error)
    TextView mCityError;
    @BindView(R.id.trade_partner_name_error)
    TextView mTradePartnerNameError;
    @BindView(R.id.sign_up_submit)
    View mSubmitButton;
    @BindView(R.id.check_password)
    ImageButton mCheckPassword;
    /**
     * A tap on this line goes through onClick and opens TermsAndConditionActivity directly,
     * without the please-wait step that the link spans use.
     */
    @BindView(R.id.agreement_line2)
    TextView agreement_line2;
    @BindView(R.id.registration_back_button)
    ImageView backButtonImage;
    @BindView(R.id.backButtonText)
    TextView backButtonText;
    @BindView(R.id.businessTypeSelector)
    ImageButton mBusinessTypeButton;
    @BindView(R.id.city_selector)
    ImageButton mCityButton;
    @BindView(R.id.trade_partner_selector)
    ImageButton mTradePartnerTypeButton;
    /**
     * Each consent row has two layouts. The checkbox2 layout is the error variant and checkbox1 is
     * the normal one. validate shows checkbox2 and hides checkbox1 for an unticked required box. A
     * tap on the tick image or on the checkbox2 layout swaps them back.
     */
    @BindView(R.id.age_checkbox2)
    LinearLayout age_checkbox2;
    @BindView(R.id.age_checkbox1)
    LinearLayout age_checkbox1;
    /**
     * The consent tick images keep their state in View.isSelected(). registerUser and validate
     * read that flag rather than any checkbox widget.
     */
    @BindView(R.id.age_iv)
    ImageView ageImageView;
    /**
     * For country tr, onActivityCreated replaces this text with a spanned version whose link
     * phrase opens TermsAndConditionActivity.
     */
    @BindView(R.id.age_text)
    TextViewCommon age_text;
    @BindView(R.id.public_official_text)
    TextViewCommon public_official_text;
    @BindView(R.id.new_terms_and_condition)
    TextView newTermsAndCondition;
    @BindView(R.id.public_official_checkbox2)
    LinearLayout public_official_checkbox2;
    @BindView(R.id.public_official_checkbox1)
    LinearLayout public_official_checkbox1;
    @BindView(R.id.public_official_iv)
    ImageView public_official_iv;
    @BindView(R.id.marketing_checkbox2)
    LinearLayout marketing_checkbox2;
    @BindView(R.id.marketing_checkbox1)
    LinearLayout marketing_checkbox1;
    @BindView(R.id.marketing_letter_iv)
    ImageView marketing_letter_iv;
    @BindView(R.id.marketing_text)
    TextView marketingText;
    @BindView(R.id.tr_legal_text)
    TextView tr_legal_text;
    @BindView(R.id.tr_legal_iv)
    ImageView tr_legal_iv;
    @BindView(R.id.news_letter_iv)
    ImageView mNewsLetterOptInImageView;
    @BindView(R.id.newsletter_letter_iv)
    ImageView newsletter_letter_iv;
    @BindView(R.id.tr_newsletter_iv)
    ImageView tr_newsletter_iv;
    @BindView(R.id.discount_letter_iv)
    ImageView discount_letter_iv;
    @BindView(R.id.survey_letter_iv)
    ImageView survey_letter_iv;
    @BindView(R.id.news_checkbox2)
    LinearLayout news_checkbox2;
    /**
     * showProgressDialog and hideProgressDialog toggle this overlay. Its visibility also decides
     * whether those methods toggle the submit button.
     */
    @BindView(R.id.transparent_progress_bar_layout)
    RelativeLayout progress_bar_signup;
    @BindView(R.id.news_checkbox1)
    LinearLayout news_checkbox1;
    @BindView(R.id.tr_legal_checkbox2)
    LinearLayout tr_legal_checkbox2;
    @BindView(R.id.tr_legal_checkbox1)
    LinearLayout tr_legal_checkbox1;
    @BindView(R.id.agree_checkbox2)
    LinearLayout mAgreementCheckBox2;
    @BindView(R.id.agree_checkbox1)
    LinearLayout mAgreementCheckBox1;
    @BindView(R.id.registration_parent_layout)
    LinearLayout mParentLayout;
    @BindView(R.id.account_scrollView)
    ScrollView account_scrollView;
    /**
     * onActivityCreated shows this row only for country code fr.
     */
    @BindView(R.id.fr_public_lyt)
    RelativeLayout fr_public_lyt;
    /**
     * onResume hides this row for country code za, and nothing in the shown code makes it visible
     * again.
     */
    @BindView(R.id.years_confirm_lyt)
    RelativeLayout years_confirm_lyt;
    /**
     * Both tr_ rows are shown only for country tr, and the newsletter, discount and survey rows
     * are hidden then. validate checks trLegalLyt's visibility before it demands the legal tick.
     */
    @BindView(R.id.tr_legal_lyt)
    RelativeLayout trLegalLyt;
    @BindView(R.id.tr_newsletter_lyt)
    RelativeLayout trNewsletterLyt;
    @BindView(R.id.newsletter_lyt)
    RelativeLayout newsletter_lyt;
    @BindView(R.id.discount_lyt)
    RelativeLayout discount_lyt;
    @BindView(R.id.survey_lyt)
    RelativeLayout survey_lyt;
    /**
     * registerUser sets this flag when it starts a request, and registerUserSifu's failure
     * callback clears it. A call that finds the flag already set does not send (see registerUser).
     */
    private boolean isRequestSent = false ;
    /**
     * Follows the same set, skip-and-clear pattern as isRequestSent, but for the single loyalty
     * points call in addPointAfterFirstRegistration.
     */
    private boolean isRequestSentForPoints= false;
    /**
     * Each input has a container whose background switches between edit_text_bg and
     * edit_text_red_bg, plus an image showing green_correct_img or error_cross. The watchers,
     * focus listeners, validate and onActivityResult always change these together.
     */
    @BindView(R.id.layoutFirstName)
    RelativeLayout mRelativeLayoutFirstName;
    @BindView(R.id.firstNameValidateImage)
    ImageView mImageViewFirstName;
    @BindView(R.id.layoutLastName)
    RelativeLayout mRelativeLayoutLastName;
    @BindView(R.id.lastNameValidateImage)
    ImageView mImageViewLastName;
    @BindView(R.id.layoutEmail)
    RelativeLayout mRelativeLayoutEmail;
    @BindView(R.id.emailValidateImage)
    ImageView mImageViewEmail;
    @BindView(R.id.layoutBusinessType)
    RelativeLayout mRelativeLayoutBusinessType;
    @BindView(R.id.businessTypeValidateImage)
    ImageView mImageViewBusinessType;
    @BindView(R.id.layoutCity)
    RelativeLayout mRelativeLayoutCity;
    @BindView(R.id.city_validateImage)
    ImageView mImageViewCity;
    @BindView(R.id.layoutTradePartnerName)
    RelativeLayout mRelativeLayoutTradePartnerName;
    @BindView(R.id.trade_partner_validateImage)
    ImageView mImageViewTradePartnerName;
    @BindView(R.id.layout_password)
    RelativeLayout mRelativeLayoutPassword;
    @BindView(R.id.password_validate_image)
    ImageView mImageViewPassword;
    /**
     * Records whether the password is shown as typed. Only the check_password click flips it, and
     * only when the field is not empty.
     */
    boolean isPasswordVisible = false;
    /**
     * checkCountry opens this stream and loadBusinessTypeFromAsset reads and closes it. Because
     * the stream is closed after each read, checkCountry must run again before every read.
     */
    private InputStream is;
    /**
     * onCreate creates this Facebook app events logger, and logSignupEventSuccess uses it.
     */
    private AppEventsLogger logger;
    /**
     * makeRegisteredVendorAsDefault reloads this list from PreferenceUtil each time it runs.
     */
    private List<Vendor> vendorList;
    Unbinder unbinder;

    /**
     * Holds the trade partner name returned with request code 20001. Choosing a different city
     * resets it to an empty string.
     */
    private String mTradePartnerName;
    /**
     * Holds the location id of the chosen trade partner. It is set only for country tr and is
     * parsed to an int for setChildTradePartnerId after registration.
     */
    private String mLocationId;
    /**
     * Holds the trade partner id returned with request 20001. It is null until a partner is chosen
     * and becomes -1 when a new city clears the choice.
     */
    private Integer mTradePartnerId;
    /**
     * Holds the shared Google Analytics tracker, used for the screen view reported in onResume.
     */
    private Tracker mTracker;
    /**
     * Each registerUser call builds this model fresh, and updateUser reads it later. updateUser
     * therefore only works after registerUser has run.
     */
    private RegistrationRequestModel mRegistrationRequestModel;
    /**
     * The trade partner fetch in onActivityCreated appends to this list, and showListDialog
     * serialises it to JSON for SelectTradePartner. Each successful fetch adds entries rather than
     * replacing them.
     */
    private ArrayList<TradePartner> tradePartnerArrayList = new ArrayList<>();
    /**
     * Holds the business type name from request code 1004. It is passed back to
     * BusinessTypeSelection as the preselection, and registerUser sends a type and code only when
     * it is non-empty.
     */
    private String businessTypeName = "";
    /**
     * Holds the business type id from the same result. It is sent as the business code and stored
     * with setBusinessId after registration.
     */
    private String businessTypeId;
    /**
     * Holds the last chosen city, starting empty. It is passed as key_city_name to CitySelection
     * and SelectTradePartner, and onActivityResult compares new picks against it.
     */
    private String cityName = "";

    /**
     * Takes no arguments; all setup happens in the lifecycle methods.
     */
    public static Fragment newInstance() {
        return new SignUpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This callback runs before onCreateView, so only objects that need no views are created here:
     * the Tracker obtained by casting the application, and the Facebook logger.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the shared Tracker instance for google analytics.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(getActivity());
    }

    /**
     * * Log sign up event indicating user has successfully signed up * *
     */
    public void logSignupEventSuccess() {
        // The only caller is registerUserSifu's success callback, which calls this before the
        // follow-up calls start.
        logger.logEvent("Sign Up Success");
        AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Signup", "Signup successful", null);
    }


    /**
     * On every resume this reports a screen view to both Firebase and Google Analytics, and it
     * hides the age confirmation row again for country za.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Register google analytics
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Login Screen");
        // The four empty strings leave the category, action, label and event fields blank, so only
        // the screen name is reported.
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Login Screen");
        mTracker.setScreenName("Login Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // For za the row is hidden and validate also skips the age requirement, so no tick is
        // needed there. ageImageView itself stays visible.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za"))
            years_confirm_lyt.setVisibility(View.GONE);
    }

    /**
     * Does the one-time form setup once the host activity exists: background fetches, listener
     * wiring, country-specific rows and link text, field validators and the submit handler. The
     * fetch callbacks call hideProgressDialog, which does nothing unless the overlay is showing.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Receives the trade partner fetch result. The object is cast to TradePartner[] and each
        // element is appended to tradePartnerArrayList, which showListDialog later passes on.
        AppDataClientSifu.OnDataReceived onDataReceived = new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d(TAG, "ON DATA SUCCESS");
                hideProgressDialog();
                TradePartner[] tradePartnerList = (TradePartner[]) object;
                for (int i = 0; i < tradePartnerList.length; i++) {
                    tradePartnerArrayList.add(tradePartnerList[i]);
                }
                hideProgressDialog();
            }

            @Override
            public void onDataFailure(String error) {
                hideProgressDialog();
                LogUtil.d(TAG, "ON DATA FAILURE:" + error);
            }
        };

        SifuApiInterface sifuApiInterface = new SifuApiInterface(onDataReceived);

        // When the site id is empty no fetch is made, and the partner list stays empty.
        if(!TextUtils.isEmpty(PreferenceUtil.getSiteId(getActivity())))
        {
            sifuApiInterface.callService(PreferenceUtil.getSiteId(getActivity()));
        }


        // Stores the admin panel's business type list with PreferenceUtil.setBusinessTypeList. The
        // city list is fetched only when the site id is exactly ufs-tr.
        getBusinessListFromAdmin();
        if(PreferenceUtil.getSiteId(getActivity()).equals("ufs-tr"))
        {
            getCitiesTR();
        }

        //hiding password till any edittext value
        mPassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        // One listener, this fragment, serves all these views, and onClick tells them apart by
        // view id.
        agreement_line2.setOnClickListener(this);
        mCheckPassword.setOnClickListener(this);
        mBusinessTypeButton.setOnClickListener(this);
        mTradePartnerTypeButton.setOnClickListener(this);
        backButtonImage.setOnClickListener(this);
        backButtonText.setOnClickListener(this);
        mCityButton.setOnClickListener(this);

        age_checkbox2.setOnClickListener(this);
        tr_legal_checkbox2.setOnClickListener(this);
        marketing_checkbox2.setOnClickListener(this);
        ageImageView.setOnClickListener(this);
        public_official_iv.setOnClickListener(this);
        public_official_checkbox2.setOnClickListener(this);
        marketing_letter_iv.setOnClickListener(this);
        tr_legal_iv.setOnClickListener(this);
        tr_newsletter_iv.setOnClickListener(this);
        newsletter_letter_iv.setOnClickListener(this);
        discount_letter_iv.setOnClickListener(this);
        survey_letter_iv.setOnClickListener(this);
        mAgreementCheckBox1.setOnClickListener(this);
        mAgreementCheckBox2.setOnClickListener(this);
        news_checkbox1.setOnClickListener(this);
        news_checkbox2.setOnClickListener(this);

        // The public official row appears only for country code fr. registerUser stores its tick
        // in preferences instead of sending it.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {
            fr_public_lyt.setVisibility(View.VISIBLE);
        } else {
            fr_public_lyt.setVisibility(View.GONE);
        }

        // The age image is hidden for site ids ufs-at, ufs-de and ufs-ch, and validate then skips
        // the age check.
        if (PreferenceUtil.getSiteId(getActivity()).equals("ufs-at") || PreferenceUtil.getSiteId(getActivity()).equals("ufs-de") || PreferenceUtil.getSiteId(getActivity()).equals("ufs-ch")) {
            ageImageView.setVisibility(View.GONE);
        } else {
            ageImageView.setVisibility(View.VISIBLE);
        }

        // For tr, the legal and tr newsletter rows replace the three separate newsletter rows, and
        // the age, legal and marketing texts receive tappable links.
        if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")){

            newsletter_lyt.setVisibility(View.GONE);
            discount_lyt.setVisibility(View.GONE);
            survey_lyt.setVisibility(View.GONE);
            trLegalLyt.setVisibility(View.VISIBLE);
            trNewsletterLyt.setVisibility(View.VISIBLE);

            // Each ClickableSpan in this block draws its text underlined in app_theme_orange. A
            // tap shows the please-wait progress through UIUtils, then launches the linked
            // activity.
            ClickableSpan agree = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.app_theme_orange));
                    ds.setUnderlineText(true);

                }

                @Override
                public void onClick(@NonNull View widget) {
                    UIUtils.setProgress(getContext(), "", getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    AppUtils.launchActivity(getActivity(), "", TermsAndConditionActivity.class);
                }
            };

            // String.format inserts the link phrase into the age template, and indexOf finds it
            // again so the span covers exactly that phrase. If the same text appears earlier in
            // the template, the earlier occurrence gets the span. Example: a template "Accept %s
            // here" puts this 20-character phrase at index 7, giving a span from 7 to 27.
            String checkbox_text_age = "Kullanım koşullarını";
            String age_condition = String.format(getString(R.string.signup_checkbox_age_tr), checkbox_text_age);
            SpannableString ageTR = new SpannableString(age_condition);
            ageTR.setSpan(agree, age_condition.indexOf(checkbox_text_age), age_condition.indexOf(checkbox_text_age) + checkbox_text_age.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            age_text.setText(ageTR);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text
            // only looks like a link.
            age_text.setMovementMethod(LinkMovementMethod.getInstance());

            ClickableSpan legal_privacy = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.app_theme_orange));
                    ds.setUnderlineText(true);

                }

                @Override
                public void onClick(@NonNull View widget) {
                    UIUtils.setProgress(getContext(), "", getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    AppUtils.launchActivity(getActivity(), "", PersonalDataProtectionTR.class);
                }
            };

            // Uses the same phrase-lookup pattern as the age text. The phrase comes from
            // signup_legal_protection and links to PersonalDataProtectionTR.
            String checkbox_text_legal_privacy = getString(R.string.signup_legal_protection);
            String legal_condition_privacy = String.format(getString(R.string.signup_legal_text), checkbox_text_legal_privacy);
            SpannableString legalTR = new SpannableString(legal_condition_privacy);
            legalTR.setSpan(legal_privacy, legal_condition_privacy.indexOf(checkbox_text_legal_privacy), legal_condition_privacy.indexOf(checkbox_text_legal_privacy) + checkbox_text_legal_privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tr_legal_text.setText(legalTR);
            tr_legal_text.setMovementMethod(LinkMovementMethod.getInstance());



            ClickableSpan agree_tr2 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.app_theme_orange));
                    ds.setUnderlineText(true);
                }
                @Override
                public void onClick(@NonNull View widget) {
                    UIUtils.setProgress(getContext(), "", getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    AppUtils.launchActivity(getActivity(), "", PrivacyPolicyActivity.class);
                }
            };

            ClickableSpan agree_tr3 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.app_theme_orange));
                    ds.setUnderlineText(true);
                }
                @Override
                public void onClick(@NonNull View widget) {
                    UIUtils.setProgress(getContext(), "", getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    AppUtils.launchActivity(getActivity(), "", Cookies.class);
                }
            };

            ClickableSpan agree_tr4 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.app_theme_orange));
                    ds.setUnderlineText(true);
                }
                @Override
                public void onClick(@NonNull View widget) {
                    UIUtils.setProgress(getContext(), "", getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    AppUtils.launchActivity(getActivity(), "", PersonalDataProtectionTR.class);
                }
            };

            // The marketing template takes three phrases in order. Each phrase gets a NORMAL
            // StyleSpan and a ClickableSpan over the same range, opening PrivacyPolicyActivity,
            // Cookies and PersonalDataProtectionTR in turn. If two phrases had identical text,
            // indexOf would place both spans on the first one.
            String checkbox_text_marketing_tr = getString(R.string.signup_privacy_notice);
            String checkbox_text_marketing_tr2 = getString(R.string.signup_cookie_policy);
            String checkbox_text_marketing_tr4 = getString(R.string.signup_protection_of_personal_data);
            String marketing_condition_TR = String.format(getString(R.string.signup_checkbox_marketing), checkbox_text_marketing_tr, checkbox_text_marketing_tr2, checkbox_text_marketing_tr4);
            SpannableString marketingSpanned = new SpannableString(marketing_condition_TR);
            marketingSpanned.setSpan(new StyleSpan(Typeface.NORMAL), marketing_condition_TR.indexOf(checkbox_text_marketing_tr), marketing_condition_TR.indexOf(checkbox_text_marketing_tr) + checkbox_text_marketing_tr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketingSpanned.setSpan(new StyleSpan(Typeface.NORMAL), marketing_condition_TR.indexOf(checkbox_text_marketing_tr2), marketing_condition_TR.indexOf(checkbox_text_marketing_tr2) + checkbox_text_marketing_tr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketingSpanned.setSpan(new StyleSpan(Typeface.NORMAL), marketing_condition_TR.indexOf(checkbox_text_marketing_tr4), marketing_condition_TR.indexOf(checkbox_text_marketing_tr4) + checkbox_text_marketing_tr4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketingSpanned.setSpan(agree_tr2, marketing_condition_TR.indexOf(checkbox_text_marketing_tr), marketing_condition_TR.indexOf(checkbox_text_marketing_tr) + checkbox_text_marketing_tr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketingSpanned.setSpan(agree_tr3, marketing_condition_TR.indexOf(checkbox_text_marketing_tr2), marketing_condition_TR.indexOf(checkbox_text_marketing_tr2) + checkbox_text_marketing_tr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketingSpanned.setSpan(agree_tr4, marketing_condition_TR.indexOf(checkbox_text_marketing_tr4), marketing_condition_TR.indexOf(checkbox_text_marketing_tr4) + checkbox_text_marketing_tr4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketingText.setText(marketingSpanned);
            marketingText.setMovementMethod(LinkMovementMethod.getInstance());

        }else{

            // Outside tr both tr rows stay hidden, so validate never requires the legal tick
            // there.
            trLegalLyt.setVisibility(View.GONE);
            trNewsletterLyt.setVisibility(View.GONE);

        }

        // Shows the city row only when PreferenceUtil reports the feature with id "6" as enabled.
        if (PreferenceUtil.isFeatureEnabled(getActivity(), "6")) {
            mRelativeLayoutCity.setVisibility(View.VISIBLE);
        } else {
            mRelativeLayoutCity.setVisibility(View.GONE);
        }

        // The common terms line, shown for every country, holds two phrases. The privacy phrase
        // opens PrivacyPolicyActivity and the legal phrase opens TermsAndConditionActivity.
        String checkbox_text = getString(R.string.signup_privacy_string);
        String checkbox_text2 = getString(R.string.signup_legal_string);
        String terms_condition_String = String.format(getString(R.string.new_terms_and_condition), checkbox_text, checkbox_text2);
        SpannableString spanned = new SpannableString(terms_condition_String);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.app_theme_orange));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                UIUtils.setProgress(getContext(), "", getString(R.string.please_wait), false);
                UIUtils.showProgress();
                AppUtils.launchActivity(getActivity(), "", PrivacyPolicyActivity.class);

            }

            // Chooses a policy page by site id; for ufs-ch it also checks whether the language
            // preference is fr. The page is opened through an ACTION_VIEW intent. A site id not
            // listed leaves the URL empty, so nothing is started.
            void startPrivacyPolityActivity() {
                String privacy_policy_url = "";

                switch (PreferenceUtil.getSiteId(getActivity())) {
                    case "ufs-pt":
                        privacy_policy_url = "https://www.legal-notice.example/pt_PT/policy.aspx";

                        break;
                    case "ufs-fr":
                        privacy_policy_url = "https://www.legal-notice.example/fr_fr/policy.aspx";

                        break;
                    case "ufs-at":
                        privacy_policy_url = "http://www.legal-notice.example/de_at/policy.aspx";

                        break;
                    case "ufs-de":
                        privacy_policy_url = "http://www.legal-notice.example/de_DE/Policy.aspx";

                        break;
                    case "ufs-nl":
                        privacy_policy_url = "https://www.legal-notice.example/nl_NL/Policy.aspx";

                        break;
                    case "ufs-es":
                        privacy_policy_url = "https://www.legal-notice.example/spanish/policy.aspx";

                        break;
                    case "ufs-za":
                        privacy_policy_url = "https://www.legal-notice.example/en_gb/policy.aspx";

                        break;
                    case "ufs-tr":
                        privacy_policy_url = "http://www.legal-notice.example/turkish/policy.aspx";

                        break;
                    case "ufs-ch":
                        if(PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")){
                            privacy_policy_url = "http://www.legal-notice.example/fr_ch/Policy.aspx";
                        }else{
                            privacy_policy_url = "http://www.legal-notice.example/de_ch/Policy.aspx";
                        }

                        break;
                }

                // Skips the launch when getActivity() returns null because the fragment is no
                // longer attached.
                if (!TextUtils.isEmpty(privacy_policy_url) && getActivity() != null) {
                    LogUtil.d(TAG, "PRIVACY POLICY URL:" + privacy_policy_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(privacy_policy_url));
                    startActivity(intent);
                }

            }
        };

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.app_theme_orange));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                UIUtils.setProgress(getContext(), "", getString(R.string.please_wait), false);
                UIUtils.showProgress();
                AppUtils.launchActivity(getActivity(), "", TermsAndConditionActivity.class);
            }
        };



        // The StyleSpan is set first and the ClickableSpan second on the same ranges. Both use the
        // first indexOf match of each phrase, so each template must contain its phrase or setSpan
        // receives -1 as a start.
        spanned.setSpan(new StyleSpan(Typeface.NORMAL), terms_condition_String.indexOf(checkbox_text), terms_condition_String.indexOf(checkbox_text) + checkbox_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(new StyleSpan(Typeface.NORMAL), terms_condition_String.indexOf(checkbox_text2), terms_condition_String.indexOf(checkbox_text2) + checkbox_text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(clickableSpan, terms_condition_String.indexOf(checkbox_text), terms_condition_String.indexOf(checkbox_text) + checkbox_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(clickableSpanTerms, terms_condition_String.indexOf(checkbox_text2), terms_condition_String.indexOf(checkbox_text2) + checkbox_text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newTermsAndCondition.setText(spanned);
        newTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());




        // Any touch on the form background hides the keyboard. Returning false leaves the event
        // unconsumed, so the layout still handles it normally.
        mParentLayout.setOnTouchListener((view, motionEvent) -> {
            UIUtils.hideKeyboard(getActivity());
            return false;
        });
        // While the user types, a valid first name shows the green tick. An invalid one resets the
        // field to neutral only when count is 0, meaning the edit inserted no characters, as with
        // a deletion. Example: deleting the last letter resets the field, but typing a space into
        // an empty field leaves the previous state in place.
        mFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(validFirsName()){
                    mFirstNameError.setVisibility(View.GONE);
                    mImageViewFirstName.setVisibility(View.VISIBLE);
                    mRelativeLayoutFirstName.setBackgroundResource(R.drawable.edit_text_bg);
                    mImageViewFirstName.setImageResource(R.drawable.green_correct_img);
                }else{
                    if(count == 0) {
                        mFirstNameError.setVisibility(View.GONE);
                        mImageViewFirstName.setVisibility(View.GONE);
                        mRelativeLayoutFirstName.setBackgroundResource(R.drawable.edit_text_bg);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // When the field loses focus it is judged in full: valid text shows the tick, blank text
        // shows the error text, cross and red background. Gaining focus changes nothing.
        mFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "on Focus changed:" + hasFocus);
            // After onDestroyView unbinds the views this field is null, so a late focus event
            // returns here.
            if (mFirstName == null)
                return;
            if (hasFocus)
                return;
            if (validFirsName()) {
                mFirstNameError.setVisibility(View.GONE);
                mImageViewFirstName.setVisibility(View.VISIBLE);
                mRelativeLayoutFirstName.setBackgroundResource(R.drawable.edit_text_bg);
                mImageViewFirstName.setImageResource(R.drawable.green_correct_img);
            } else {
                    mFirstNameError.setVisibility(View.VISIBLE);
                    mImageViewFirstName.setVisibility(View.VISIBLE);
                    mImageViewFirstName.setImageResource(R.drawable.error_cross);
                    mRelativeLayoutFirstName.setBackgroundResource(R.drawable.edit_text_red_bg);
            }
        });

        // Applies the same typing rule as the first name, using validLastName.
        mLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(validLastName()){
                    mLastNameError.setVisibility(View.GONE);
                    mImageViewLastName.setVisibility(View.VISIBLE);
                    mImageViewLastName.setImageResource(R.drawable.green_correct_img);
                    mRelativeLayoutLastName.setBackgroundResource(R.drawable.edit_text_bg);
                }else{
                    if(count == 0) {
                        mLastNameError.setVisibility(View.GONE);
                        mImageViewLastName.setVisibility(View.GONE);
                        mRelativeLayoutLastName.setBackgroundResource(R.drawable.edit_text_bg);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Applies the same focus-loss rule as the first name.
        mLastName.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "on Focus changed:" + hasFocus);
            if (mLastName == null)
                return;
            if (hasFocus)
                return;
            if (validLastName()) {
                mLastNameError.setVisibility(View.GONE);
                mImageViewLastName.setVisibility(View.VISIBLE);
                mImageViewLastName.setImageResource(R.drawable.green_correct_img);
                mRelativeLayoutLastName.setBackgroundResource(R.drawable.edit_text_bg);
            } else {
                    mLastNameError.setVisibility(View.VISIBLE);
                    mImageViewLastName.setVisibility(View.VISIBLE);
                    mImageViewLastName.setImageResource(R.drawable.error_cross);
                    mRelativeLayoutLastName.setBackgroundResource(R.drawable.edit_text_red_bg);
            }
        });

        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(validEmail()){
                    mEmailError.setVisibility(View.GONE);
                    mImageViewEmail.setVisibility(View.VISIBLE);
                    mImageViewEmail.setImageResource(R.drawable.green_correct_img);
                    mRelativeLayoutEmail.setBackgroundResource(R.drawable.edit_text_bg);
                }else{
                    mEmailError.setVisibility(View.GONE);
                    mImageViewEmail.setVisibility(View.GONE);
                    mRelativeLayoutEmail.setBackgroundResource(R.drawable.edit_text_bg);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // On focus loss, a blank address or one that fails the pattern shows the full error state.
        mEmail.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d("Login-Page", "on Focus changed:" + hasFocus);
            if (mEmail == null)
                return;
            if (hasFocus)
                return;
            if (validEmail()) {
                mEmailError.setVisibility(View.GONE);
                mImageViewEmail.setVisibility(View.VISIBLE);
                mImageViewEmail.setImageResource(R.drawable.green_correct_img);
                mRelativeLayoutEmail.setBackgroundResource(R.drawable.edit_text_bg);
            } else {
                mEmailError.setVisibility(View.VISIBLE);
                mImageViewEmail.setVisibility(View.VISIBLE);
                mImageViewEmail.setImageResource(R.drawable.error_cross);
                mRelativeLayoutEmail.setBackgroundResource(R.drawable.edit_text_red_bg);
            }
        });

        // While typing, a valid password shows the tick and an invalid one hides it. The hint
        // stays grey in both cases, because the hint's color, not its visibility, is the error
        // signal validate uses.
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isValidPassword()){
                    mImageViewPassword.setVisibility(View.VISIBLE);
                    mImageViewPassword.setImageResource(R.drawable.green_correct_img);
                    mRelativeLayoutPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    mPasswordError.setTextColor(getResources().getColor(R.color.color_8b8b8b));
                }else{
                    mImageViewPassword.setVisibility(View.GONE);
                    mRelativeLayoutPassword.setBackgroundResource(R.drawable.edit_text_bg);
                    mPasswordError.setTextColor(getResources().getColor(R.color.color_8b8b8b));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // On focus loss an invalid password turns the field red and makes the hint visible. It
        // does not recolor the hint; validate does that with validation_error_color.
        mPassword.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "on Focus changed:" + hasFocus);
            if (mPassword == null)
                return;
            if (hasFocus)
                return;
            if (isValidPassword()) {
                mImageViewPassword.setVisibility(View.VISIBLE);
                mImageViewPassword.setImageResource(R.drawable.green_correct_img);
                mRelativeLayoutPassword.setBackgroundResource(R.drawable.edit_text_bg);
                mPasswordError.setTextColor(getResources().getColor(R.color.color_8b8b8b));
            } else {
                mPasswordError.setVisibility(View.VISIBLE);
                mImageViewPassword.setVisibility(View.VISIBLE);
                mImageViewPassword.setImageResource(R.drawable.error_cross);
                mRelativeLayoutPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
            }
        });


        // Submit runs validate first. Only a fully valid form shows the overlay, sends the
        // analytics events and calls registerUser. The overlay keeps the button disabled until
        // hideProgressDialog runs.
        mSubmitButton.setOnClickListener(v -> {
            LogUtil.d(TAG, "on Click of Register Button");
            if (validate()) {
                showProgressDialog();
                // Tracks this Adjust event only for country tr.
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr"))
                    Adjust.trackEvent(new AdjustEvent("u1e93o"));
                Bundle bundle = new Bundle();
                bundle.putString("Category", "UFS Signup");
                bundle.putString("Action", "Sign Up Button Clicked");
                bundle.putString("Events", "Other");
                bundle.putString("Label", "Signup");
                FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "UFS Signup", "Sign Up Button Clicked", "Signup", "Other", "");
                registerUser();
            }
        });
    }

    /**
     * Fetches the business type list from the admin panel and stores it with setBusinessTypeList.
     * A result of any other type is ignored, and both success and failure hide the overlay.
     */
    private void getBusinessListFromAdmin() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                if(object instanceof BusinessListModel)
                {
                    BusinessListModel businessListModel = (BusinessListModel) object;
                    List<BusinessList> list = businessListModel.getBusinessList();
                    PreferenceUtil.setBusinessTypeList(getActivity(), list);
                }
                hideProgressDialog();

            }

            @Override
            public void onDataFailure(String error) {
                hideProgressDialog();

            }
        });

        adminPanelApiInterface.getBusinessList();
    }

    /**
     * Parses the country's raw business type JSON with Gson as an alternative source. It stores
     * the list only when it is non-empty, then hides the overlay.
     */
    private void getBusinessListLocal(){

        Gson gson_signUp = new GsonBuilder().create();
        HybrisBusinessType businessType = gson_signUp.fromJson(loadBusinessTypeFromAsset(), HybrisBusinessType.class);
        if(businessType.getBusinessList() != null && !businessType.getBusinessList().isEmpty())
        {
            LogUtil.d(TAG, "BUSINESS TYPE: " + businessType.toString());
            PreferenceUtil.setBusinessTypeList(getActivity(),businessType.getBusinessList());
        }
        hideProgressDialog();
    }

    /**
     * Fetches the tr city list and stores it with setCityListTR. The result is cast to a raw List
     * without checking element types.
     */
    private void getCitiesTR() {
        SifuApiInterface getVendorCityList = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                List citiesList = (List) object;
                PreferenceUtil.setCityListTR(getActivity(), citiesList);
                hideProgressDialog();

            }

            @Override
            public void onDataFailure(String error) {
                hideProgressDialog();

            }
        });
        getVendorCityList.getCitiesTRSifu();
    }


    /**
     * Opens the raw business type JSON for the country code into the is field. Upper and lower
     * case codes are handled; mixed case or unknown codes fall through to the at file. For CH, the
     * file is ch_fr when the language preference is FR and ch_de otherwise.
     */
    public void checkCountry(){

        switch (PreferenceUtil.getCountryCode(getActivity())){
            case "DE":
            case "de":
                is = getResources().openRawResource(R.raw.business_type_de);
                break;
            case "TR":
            case "tr":
                is = getResources().openRawResource(R.raw.business_type_tr);
                break;
            case "AT":
            case "at":
                is = getResources().openRawResource(R.raw.business_type_at);
                break;
            case "CH":
            case "ch":
                if(PreferenceUtil.getLanguagesPref(getActivity()).toUpperCase().equalsIgnoreCase("FR")){
                    is = getResources().openRawResource(R.raw.business_type_ch_fr);
                }else{
                    is = getResources().openRawResource(R.raw.business_type_ch_de);
                }
                break;
            case "FR":
            case "fr":
                is = getResources().openRawResource(R.raw.business_type_fr);
                break;
            case "ES":
            case "es":
                is = getResources().openRawResource(R.raw.business_type_es);
                break;
            case "pt":
            case "PT":
                is = getResources().openRawResource(R.raw.business_type_pt);
                break;
            case "nl":
            case "NL":
                is = getResources().openRawResource(R.raw.business_type_nl);
                break;
            case "ZA":
            case "za":
                is = getResources().openRawResource(R.raw.business_type_za);
                break;
            default:
                is = getResources().openRawResource(R.raw.business_type_at);
                break;


        }


    }
    /**
     * Returns the whole chosen resource as a UTF-8 string, or null if an IOException occurs. The
     * buffer is sized with available() and filled by a single read, and the stream is closed
     * before decoding.
     */
    public String loadBusinessTypeFromAsset(){
        try {

            checkCountry();

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Fetches business types for a site at level BASIC in the current language and stores them
     * only when the list is non-empty. The overlay is hidden on failure, or on success only when
     * the result is a HybrisBusinessType.
     */
    private void fetchHybrisBusinessList(String siteId)
    {
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                if(data instanceof HybrisBusinessType)
                {
                    HybrisBusinessType businessType = (HybrisBusinessType) data;
                    if(businessType.getBusinessList() != null && !businessType.getBusinessList().isEmpty())
                    {
                        LogUtil.d(TAG, "BUSINESS TYPE: " + businessType.toString());
                        PreferenceUtil.setBusinessTypeList(getActivity(),businessType.getBusinessList());
                    }
                    hideProgressDialog();

                }
            }

            @Override
            public void onDataFailure(String error) {
                hideProgressDialog();

            }
        });

        hybrisApiUsecase.getBusinessList(siteId,PreferenceUtil.getBaseSiteCode(getActivity()),"BASIC",PreferenceUtil.getLanguagesPref(getActivity()));
    }

    /**
     * commons-lang3 isBlank treats null, empty and whitespace-only text as blank, so "  " fails
     * this check.
     */
    private boolean validFirsName() {
        if (StringUtils.isBlank(mFirstName.getText())) {
            return false;
        }
        return true;
    }

    private boolean validLastName() {
        if (StringUtils.isBlank(mLastName.getText())) {
            return false;
        }
        return true;
    }

    private boolean validEmail() {
        if (StringUtils.isBlank(mEmail.getText())) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches();
    }

    /**
     * Builds the registration request from the form and submits it.
     */
    private void registerUser() {
        // When a call finds the flag already set, it does not send; it clears the flag and
        // returns, so the next call sends again. While the overlay is shown, the submit button is
        // disabled.
        if(isRequestSent) {
            LogUtil.d(TAG, "returning from register user as request already sent");
            isRequestSent = false;
            return;
        }

        isRequestSent = true;
        mRegistrationRequestModel = new RegistrationRequestModel();
        mRegistrationRequestModel.setFirstName(mFirstName.getText().toString().trim());
        mRegistrationRequestModel.setLastName(mLastName.getText().toString().trim());
        mRegistrationRequestModel.setPassword(mPassword.getText().toString().trim());
        mRegistrationRequestModel.setConfirmPassword(mPassword.getText().toString().trim());
        mRegistrationRequestModel.setUid(mEmail.getText().toString().toLowerCase().trim());
        // mTradePartnerId is an Integer and is sent as its decimal text, for example 42 becomes
        // "42".
        mRegistrationRequestModel.setTradePartnerID(String.valueOf(mTradePartnerId));
        // Only country fr sends createEcomUserProfile as false.
        if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")){
            mRegistrationRequestModel.setCreateEcomUserProfile(false);
        }else{
            mRegistrationRequestModel.setCreateEcomUserProfile(true);
        }

        // Sends the chosen trade partner's name as the distributor.
        mRegistrationRequestModel.setdistributor(mTradePartnerName);
        if("PRODUCTION".equalsIgnoreCase("DEV")) {

            switch (PreferenceUtil.getSiteId(getActivity())){

                case "ufs-ch":

                    if(PreferenceUtil.getLanguagesPref(getContext()).equalsIgnoreCase("fr")){

                        mRegistrationRequestModel.setConfirmUrl("http://stage.catering-alpha.example/fr/creer-un-compte/registration-completion.html");
                        mRegistrationRequestModel.setNewsletterConfirmUrl("http://stage.catering-alpha.example/fr/newsletter-sabonner/newsletter-sabonner-completion.html");
                        mRegistrationRequestModel.setLanguageCode("fr");

                    }else{

                        mRegistrationRequestModel.setConfirmUrl("http://stage.catering-alpha.example/de/profil-erstellen/registration-completion.html");
                        mRegistrationRequestModel.setNewsletterConfirmUrl("http://stage.catering-alpha.example/de/newsletter-abonnieren/newsletter-abonnieren-completion.html");
                        mRegistrationRequestModel.setLanguageCode("de");

                    }
                    break;

                case "ufs-de":

                    mRegistrationRequestModel.setConfirmUrl("http://stage.catering-gamma.example/profil-erstellen/registration-completion.html");
                    mRegistrationRequestModel.setNewsletterConfirmUrl("http://stage.catering-gamma.example/newsletter-abonnieren/newsletter-abonnieren-completion.html");
                    mRegistrationRequestModel.setLanguageCode("de");
                    break;

                case "ufs-at":

                    mRegistrationRequestModel.setConfirmUrl("http://stage.catering-beta.example/profil-erstellen/registration-completion.html");
                    mRegistrationRequestModel.setNewsletterConfirmUrl("http://stage.catering-beta.example/newsletter-abonnieren/newsletter-abonnieren-completion.html");
                    mRegistrationRequestModel.setLanguageCode("de");
                    break;


                case "ufs-es":

                    mRegistrationRequestModel.setLanguageCode("es");
                    break;

                case "ufs-nl":

                    mRegistrationRequestModel.setLanguageCode("nl");
                    break;

                case "ufs-pt":

                    mRegistrationRequestModel.setConfirmedOptIn(true);
                    mRegistrationRequestModel.setConfirmUrl("http://stage.catering-delta.example/profil-erstellen/registration-completion.html");
                    mRegistrationRequestModel.setLanguageCode("pt");
                    break;

                case "ufs-tr":

                    mRegistrationRequestModel.setLanguageCode("tr");
                    break;

            }

        } else {

            // Sets confirm URLs and language codes per site. ufs-ch picks its fr or de pages from
            // the language preference, ufs-pt also sets confirmedOptIn, and any unlisted site id
            // is only logged.
            switch (PreferenceUtil.getSiteId(getActivity())){
                case "ufs-tr":
                    mRegistrationRequestModel.setLanguageCode("tr");
                    break;

                case "ufs-ch":

                    if(PreferenceUtil.getLanguagesPref(getContext()).equalsIgnoreCase("fr")){

                        mRegistrationRequestModel.setConfirmUrl("https://www.catering-alpha.example/fr/creer-un-compte/registration-completion.html");
                        mRegistrationRequestModel.setNewsletterConfirmUrl("https://www.catering-alpha.example/fr/newsletter-sabonner/newsletter-sabonner-completion.html");
                        mRegistrationRequestModel.setLanguageCode("fr");

                    }else{

                        mRegistrationRequestModel.setConfirmUrl("https://www.catering-alpha.example/de/profil-erstellen/registration-completion.html");
                        mRegistrationRequestModel.setNewsletterConfirmUrl("https://www.catering-alpha.example/de/newsletter-abonnieren/newsletter-abonnieren-completion.html");
                        mRegistrationRequestModel.setLanguageCode("de");

                    }
                    break;

                case "ufs-de":

                    mRegistrationRequestModel.setConfirmUrl("https://www.catering-gamma.example/profil-erstellen/registration-completion.html");
                    mRegistrationRequestModel.setNewsletterConfirmUrl("https://www.catering-gamma.example/newsletter-abonnieren/newsletter-abonnieren-completion.html");
                    mRegistrationRequestModel.setLanguageCode("de");
                    break;

                case "ufs-at":

                    mRegistrationRequestModel.setConfirmUrl("https://www.catering-beta.example/profil-erstellen/registration-completion.html");
                    mRegistrationRequestModel.setNewsletterConfirmUrl("https://www.catering-beta.example/newsletter-abonnieren/newsletter-abonnieren-completion.html");
                    mRegistrationRequestModel.setLanguageCode("de");
                    break;

                case "ufs-nl":

                    mRegistrationRequestModel.setLanguageCode("nl");
                    break;

                case "ufs-pt":

                    mRegistrationRequestModel.setConfirmUrl("https://catering-delta.example/profil-erstellen/registration-completion.html");
                    mRegistrationRequestModel.setLanguageCode("pt");
                    mRegistrationRequestModel.setConfirmedOptIn(true);
                    break;

                default:
                    LogUtil.d(TAG, "DEFAULT COUNTRY");
                    break;

            }

        }

        mRegistrationRequestModel.setUid(mEmail.getText().toString().toLowerCase().trim());

        if (PreferenceUtil.getSiteId(getActivity()).equalsIgnoreCase("ufs-ch")) {
            mRegistrationRequestModel.setTradePartnerID(String.valueOf(mTradePartnerId));
        } else {
            mRegistrationRequestModel.setTradePartnerID(String.valueOf(mTradePartnerId));
        }
        // Sends type and code only when a business type came back through request 1004.
        if (!TextUtils.isEmpty(businessTypeName)) {
            mRegistrationRequestModel.setTypeOfBusiness(businessTypeName);
            if(PreferenceUtil.getBaseSiteCode(getActivity()).equalsIgnoreCase("ufs_tr")){

                mRegistrationRequestModel.setBusinessCode(businessTypeId);
            } else {
                mRegistrationRequestModel.setBusinessCode(businessTypeId);
            }
        }

        // The age tick sets both the boolean and the string form of the age flag. For za,
        // ageVerified is then forced to "true" regardless of the tick.
        if (ageImageView.isSelected()) {
            mRegistrationRequestModel.setAgeOptInBoolean(true);
            mRegistrationRequestModel.setAgeVerified("true");
        } else {
            mRegistrationRequestModel.setAgeOptInBoolean(false);
            mRegistrationRequestModel.setAgeVerified("false");
        }

        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
            mRegistrationRequestModel.setAgeVerified("true");
        }

        // For tr, a ticked age box also sets ageOptIn to "1". An unticked box leaves it unset, and
        // updateUser passes that value on as it is.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {

            if(ageImageView.isSelected()){

                mRegistrationRequestModel.setAgeOptIn("1");
            }
        }

        // For fr, the public official answer goes into preferences rather than the request.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {

            PreferenceUtil.setPublicOfficial(getActivity(), public_official_iv.isSelected());
        }

            // Outside tr, the marketing tick maps to "1" or "0" plus the matching campaign flag.
            // For tr, both branches leave these fields unset, which makes updateUser send
            // marketing opt-in "0".
            if (marketing_letter_iv.isSelected()) {

                if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")){

                }else{
                    mRegistrationRequestModel.setMarketingOptIn("1");
                    mRegistrationRequestModel.setParticipateMarketingcampaigns(true);
                }

            } else {

                if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")){

                }else{
                    mRegistrationRequestModel.setMarketingOptIn("0");
                    mRegistrationRequestModel.setParticipateMarketingcampaigns(false);

                }
            }


        // For tr, data-abroad and kvkk consent are set only when both the marketing and legal
        // boxes are ticked. The tr newsletter tick sets the newsletter, campaign, personalised
        // newsletter and admin newsletter flags together.
        if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")){

            if (marketing_letter_iv.isSelected() && tr_legal_iv.isSelected()) {

               mRegistrationRequestModel.setDataAbroadOptin(true);
               mRegistrationRequestModel.setKvkkConsent(true);
            }

            if (tr_newsletter_iv.isSelected()) {

                mRegistrationRequestModel.setNewsletterOptIn(true);
                mRegistrationRequestModel.setParticipateMarketingcampaigns(true);
                mRegistrationRequestModel.setReceivePersonalizedNewsletters(true);
                mRegistrationRequestModel.setNewsletterOptInAdmin("1");

            } else {

                mRegistrationRequestModel.setNewsletterOptIn(false);
                mRegistrationRequestModel.setParticipateMarketingcampaigns(false);
                mRegistrationRequestModel.setReceivePersonalizedNewsletters(false);
                mRegistrationRequestModel.setNewsletterOptInAdmin("0");
            }

        }

        // Outside tr, the general newsletter tick decides the newsletter flags. When it is
        // unticked, the newsletter confirm URL chosen by the site switch is also blanked.
        if(!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")){

            if (newsletter_letter_iv.isSelected()) {

                mRegistrationRequestModel.setNewsletterOptIn(true);
                mRegistrationRequestModel.setReceivePersonalizedNewsletters(true);
                mRegistrationRequestModel.setNewsletterOptInAdmin("1");

            } else {

                mRegistrationRequestModel.setNewsletterOptIn(false);
                mRegistrationRequestModel.setReceivePersonalizedNewsletters(false);
                mRegistrationRequestModel.setNewsletterOptInAdmin("0");
                mRegistrationRequestModel.setNewsletterConfirmUrl("");
            }
        }

            // The discount tick is mapped for every country. For tr its row is hidden and nothing
            // in onClick ticks it there, so tr always sends "0" and false.
            if (discount_letter_iv.isSelected()) {

                mRegistrationRequestModel.setDiscountOptIn("1");
                mRegistrationRequestModel.setNewsletterOptInForPromotions("true");
                mRegistrationRequestModel.setReceivePersonalizedCommunication(true);

            } else {

                mRegistrationRequestModel.setDiscountOptIn("0");
                mRegistrationRequestModel.setNewsletterOptInForPromotions("false");
                mRegistrationRequestModel.setReceivePersonalizedCommunication(false);
            }

            // Runs after the newsletter blocks. A ticked survey also sets
            // ReceivePersonalizedNewsletters; an unticked one keeps the newsletter's choice.
            if (survey_letter_iv.isSelected()) {

                // A ticked survey sets the survey and event training flags, and also switches
                // personalised newsletters on even when the newsletter box is unticked.
                mRegistrationRequestModel.setSurveyOptIn("1");
                mRegistrationRequestModel.setNewsletterOptInForEventTraining("true");
                mRegistrationRequestModel.setReceivePersonalizedNewsletters(true);

            } else {

                mRegistrationRequestModel.setSurveyOptIn("0");
                mRegistrationRequestModel.setNewsletterOptInForEventTraining("false");
            }


        // Site, the stored language preference and the upper-cased country code are set for every
        // site; for example, "tr" is sent as "TR".
        String siteId = PreferenceUtil.getSiteId(getActivity());
        mRegistrationRequestModel.setLanguageCode(PreferenceUtil.getLanguagesPref(getActivity()));
        mRegistrationRequestModel.setSite(siteId);
        mRegistrationRequestModel.setCountryCode(PreferenceUtil.getCountryCode(getActivity()).toUpperCase());
        // Countries that CountryUtils counts as DACH send unconfirmed opt-ins, and all others send
        // confirmed ones. Both groups send the account opt-in and the newsletter subscription
        // update.
        if (!CountryUtils.isDACHCountry(getActivity())) { //none DACH Countries
            mRegistrationRequestModel.setConfirmedOptIn(true);
            mRegistrationRequestModel.setOldNewsletterOptIn(false);
            mRegistrationRequestModel.setUpdateNewsletterSubscription(true);
            mRegistrationRequestModel.setConfirmedNewsletterOptIn(true);

            mRegistrationRequestModel.setAccountOptIn(true);


        } else {
            mRegistrationRequestModel.setConfirmedOptIn(false);
            mRegistrationRequestModel.setOldNewsletterOptIn(false);
            mRegistrationRequestModel.setConfirmedNewsletterOptIn(false);
            mRegistrationRequestModel.setUpdateNewsletterSubscription(true);

            mRegistrationRequestModel.setAccountOptIn(true);

        }

        // The opt-in time is the current moment in UTC with literal T and Z separators. Locale.US
        // keeps the digits ASCII whatever the device locale. The confirmed opt-in date is sent as
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        mRegistrationRequestModel.setOptInDate(sdf.format(date));
        mRegistrationRequestModel.setConfirmedOptInDate(null);

        // The request is sent before the debug logs are written, and its result arrives in
        // registerUserSifu's callbacks.
        registerUserSifu(mRegistrationRequestModel);

        LogUtil.d(TAG, "******** Register User Trade Partner ID: " + mTradePartnerId);
        LogUtil.d(TAG, "******** Register User Business Type Name: " + businessTypeName);
        LogUtil.d(TAG, "******** Register User Register Model: " + mRegistrationRequestModel.toString());


    }

    /**
     * Sends the request. On success it logs signup events to Facebook, Google Analytics and
     * Firebase and starts the follow-up chain. On failure it clears isRequestSent and turns the
     * error body into a toast. After success the overlay stays up until a later step hides it.
     */
    private void registerUserSifu(RegistrationRequestModel registerUserRequestModel) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                RegisterUserResponse registerUserResponse = (RegisterUserResponse) object;
                LogUtil.d(TAG, "REGISTRATION-SUCCESS-MODEL:" + registerUserResponse.toString());

                logSignupEventSuccess();
                // Starts the follow-up chain before the Firebase signup event is logged, and then
                // analytics collection is switched on.
                callOtherSifuAPIAfterRegistration();
                FirebaseAnalytics mFirebaseAnalytics;
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                bundle.putString(SIGNUP, SIGNUP);
                mFirebaseAnalytics.logEvent(SIGNUP, bundle);
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "REGISTRATION-ON-Error:" + error);
                isRequestSent = false;
                handleRegistrationError(error);

            }
        });
        sifuApiInterface.registerUserSifu(registerUserRequestModel);
    }

    /**
     * Reads the email and first name from preferences; callOtherSifuAPIAfterRegistration writes
     * them before updateUser starts. It then posts a registration_completed notice with the
     * Firebase token, Android version and device model. The result is only logged.
     */
    private void sendRegistrationSuccessNotification() {
        String firebaseToken = PreferenceUtil.getFirebaseToken(getActivity());
        String osVersion = String.valueOf( Build.VERSION.RELEASE );
        String deviceModel = Build.MODEL;
        String userEmailId = PreferenceUtil.getEmailPref(getActivity());
        String firstName = PreferenceUtil.getUserFirstNamePref(getActivity());
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(getActivity(),new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG, "Error: "+error);

            }
        });
        adminPanelApiInterface.sendRegistrationSuccessNotification("registration_completed",firebaseToken,"Android",osVersion,deviceModel,userEmailId,firstName);
    }

    /**
     * Checks every field and consent without stopping at the first failure, so every error shows
     * at once, and returns false if any check fails. It only sets error states; the watchers,
     * focus listeners and onActivityResult set the green states.
     */
    private boolean validate() {
        boolean valid = true;


            if (StringUtils.isBlank(mFirstName.getText())) {
                mFirstNameError.setVisibility(View.VISIBLE);
                mImageViewFirstName.setVisibility(View.VISIBLE);
                mImageViewFirstName.setImageResource(R.drawable.error_cross);
                mRelativeLayoutFirstName.setBackgroundResource(R.drawable.edit_text_red_bg);
                valid = false;
            } else {
                mFirstNameError.setVisibility(View.GONE);
            }


            if (StringUtils.isBlank(mLastName.getText())) {
                mLastNameError.setVisibility(View.VISIBLE);
                mImageViewLastName.setVisibility(View.VISIBLE);
                mImageViewLastName.setImageResource(R.drawable.error_cross);
                mRelativeLayoutLastName.setBackgroundResource(R.drawable.edit_text_red_bg);
                valid = false;
            } else {
                mLastNameError.setVisibility(View.GONE);
            }

            // Both this blank check and the validEmail check below mark the email. A non-blank but
            // malformed address first hides the error text here, then shows it again below.
            if (StringUtils.isBlank(mEmail.getText())) {

                mEmailError.setVisibility(View.VISIBLE);
                mImageViewEmail.setVisibility(View.VISIBLE);
                mImageViewEmail.setImageResource(R.drawable.error_cross);
                mRelativeLayoutEmail.setBackgroundResource(R.drawable.edit_text_red_bg);
                valid = false;
            } else {
                mEmailError.setVisibility(View.GONE);
            }

            // The business type and trade partner fields are filled only through their selection
            // screens, so a blank value means nothing was chosen.
            if (StringUtils.isBlank(mBusinessInput.getText())) {
                mBusinessTypeError.setVisibility(View.VISIBLE);
                mImageViewBusinessType.setVisibility(View.VISIBLE);
                mImageViewBusinessType.setImageResource(R.drawable.error_cross);
                mRelativeLayoutBusinessType.setBackgroundResource(R.drawable.edit_text_red_bg);
                valid = false;
            } else {
                mBusinessTypeError.setVisibility(View.GONE);
            }

            if (StringUtils.isBlank(mTradePartnerInput.getText())) {
                mTradePartnerNameError.setVisibility(View.VISIBLE);
                mImageViewTradePartnerName.setVisibility(View.VISIBLE);
                mImageViewTradePartnerName.setImageResource(R.drawable.error_cross);
                mRelativeLayoutTradePartnerName.setBackgroundResource(R.drawable.edit_text_red_bg);
                valid = false;
            } else {
                mTradePartnerNameError.setVisibility(View.GONE);
            }

            // A blank password fails both checks here. The password error is shown by recoloring
            // the hint with validation_error_color rather than by changing its visibility.
            if (StringUtils.isBlank(mPassword.getText())) {
                mPasswordError.setTextColor(getResources().getColor(R.color.validation_error_color));
                mImageViewPassword.setVisibility(View.VISIBLE);
                mImageViewPassword.setImageResource(R.drawable.error_cross);
                mRelativeLayoutPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                valid = false;
            }
            if (!isValidPassword()) {
                mPasswordError.setTextColor(getResources().getColor(R.color.validation_error_color));
                mImageViewPassword.setVisibility(View.VISIBLE);
                mImageViewPassword.setImageResource(R.drawable.error_cross);
                mRelativeLayoutPassword.setBackgroundResource(R.drawable.edit_text_red_bg);
                valid = false;
            }
            if (!validEmail()) {
                mEmailError.setVisibility(View.VISIBLE);
                mImageViewEmail.setVisibility(View.VISIBLE);
                mImageViewEmail.setImageResource(R.drawable.error_cross);
                mRelativeLayoutEmail.setBackgroundResource((R.drawable.edit_text_red_bg));
                valid = false;
            }

            // City is required only when getSiteCode returns ufs-tr.
            if (PreferenceUtil.getSiteCode(getActivity()).equals("ufs-tr")) {
                if (StringUtils.isBlank(mCityInput.getText())) {
                    mCityError.setTextColor(getResources().getColor(R.color.validation_error_color));
                    mImageViewCity.setVisibility(View.VISIBLE);
                    mImageViewCity.setImageResource(R.drawable.error_cross);
                    mRelativeLayoutCity.setBackgroundResource(R.drawable.edit_text_red_bg);
                    mCityError.setVisibility(View.VISIBLE);
                    valid = false;
                }
            }

            // The age tick is required only while the age image is visible, which is not the case
            // for site ids ufs-at, ufs-de and ufs-ch. It is never required for ZA, whose row
            // onResume hides while the image itself stays visible.
            if (ageImageView.getVisibility() == View.VISIBLE) {

                // An unticked visible age box fails validation and switches to its error row,
                // except for country za, which passes unticked.
                if (!ageImageView.isSelected()) {
                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {

                    } else {

                        age_checkbox2.setVisibility(View.VISIBLE);
                        age_checkbox1.setVisibility(View.GONE);
                        valid = false;
                    }
                }
            }

            // For the same site code the marketing tick is mandatory, and the legal tick is also
            // required while its row is visible.
            if (PreferenceUtil.getSiteCode(getActivity()).equals("ufs-tr")) {

                if (!marketing_letter_iv.isSelected()) {

                    marketing_checkbox2.setVisibility(View.VISIBLE);
                    marketing_checkbox1.setVisibility(View.GONE);
                    valid = false;
                }

                if(trLegalLyt.getVisibility() == View.VISIBLE) {

                    if (!tr_legal_iv.isSelected()) {

                        tr_legal_checkbox2.setVisibility(View.VISIBLE);
                        tr_legal_checkbox1.setVisibility(View.GONE);
                        valid = false;
                    }
                }
            }

        return valid;
    }

    /**
     * Handles each tap registered in onActivityCreated by view id. Ids not listed fall through
     * with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_password:
                // The eye toggle does nothing on an empty field. A null transformation shows the
                // text as typed, and the asterisk method masks it again.
                if(!TextUtils.isEmpty(mPassword.getText().toString())) {
                    if (isPasswordVisible) {
                        mPassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                        mCheckPassword.setImageDrawable(getResources().getDrawable(R.drawable.close_eye_img));
                        isPasswordVisible = false;
                    } else {
                        mPassword.setTransformationMethod(null);
                        mCheckPassword.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
                        isPasswordVisible = true;
                    }
                }
                break;
            case R.id.agreement_line2:
                Intent terms_condition = new Intent(getActivity(), TermsAndConditionActivity.class);
                startActivity(terms_condition);
                break;
            case R.id.registration_back_button:
                // Both the back image and the back text delegate to the activity's back handling.
                getActivity().onBackPressed();
                break;
            case R.id.backButtonText:
                getActivity().onBackPressed();
                break;
            case R.id.businessTypeSelector:
                showBusinessTypeDialog();
                break;
            case R.id.city_selector:
                showCityDialog();
                break;
            // For site id ufs-tr a city must be chosen first. Without one the city field turns red
            // and no partner list opens; other sites open the list directly.
            case R.id.trade_partner_selector:

                if(PreferenceUtil.getSiteId(getActivity()).equals("ufs-tr")){

                    if (StringUtils.isBlank(mCityInput.getText())) {
                        mCityError.setTextColor(getResources().getColor(R.color.validation_error_color));
                        mImageViewCity.setVisibility(View.VISIBLE);
                        mImageViewCity.setImageResource(R.drawable.error_cross);
                        mRelativeLayoutCity.setBackgroundResource(R.drawable.edit_text_red_bg);
                        mCityError.setVisibility(View.VISIBLE);

                    }else{
                        showListDialog();
                    }

                }else {

                    showListDialog();

                }

                break;

            // Tapping the age tick image toggles it and restores the normal row. Tapping the error
            // row always ticks it and never unticks.
            case R.id.age_iv:
                age_checkbox2.setVisibility(View.GONE);
                age_checkbox1.setVisibility(View.VISIBLE);

                if (ageImageView.isSelected()) {
                    ageImageView.setSelected(false);

                } else {
                    ageImageView.setSelected(true);
                }
                break;

            case R.id.age_checkbox2:
                age_checkbox2.setVisibility(View.GONE);
                age_checkbox1.setVisibility(View.VISIBLE);
                ageImageView.setSelected(true);
                break;

            // The public official tick follows the same pattern: the image toggles, and the error
            // row only ticks.
            case R.id.public_official_iv:
                public_official_checkbox2.setVisibility(View.GONE);
                public_official_checkbox1.setVisibility(View.VISIBLE);
                if (public_official_iv.isSelected()) {

                    public_official_iv.setSelected(false);

                }else {

                    public_official_iv.setSelected(true);
                }
                break;

            case R.id.public_official_checkbox2:
                public_official_checkbox2.setVisibility(View.GONE);
                public_official_checkbox1.setVisibility(View.VISIBLE);
                public_official_iv.setSelected(true);

                break;


            // Outside tr, the marketing tick works as a master switch: ticking or unticking it
            // applies the same state to the newsletter, discount and survey ticks. For tr it
            // toggles on its own.
            case R.id.marketing_letter_iv:

                marketing_checkbox2.setVisibility(View.GONE);
                marketing_checkbox1.setVisibility(View.VISIBLE);

                if (marketing_letter_iv.isSelected()) {
                    marketing_letter_iv.setSelected(false);
                    if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")){

                    }else{

                        newsletter_letter_iv.setSelected(false);
                        discount_letter_iv.setSelected(false);
                        survey_letter_iv.setSelected(false);

                    }



                } else {
                    marketing_letter_iv.setSelected(true);

                    if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")){

                    }else{

                        newsletter_letter_iv.setSelected(true);
                        discount_letter_iv.setSelected(true);
                        survey_letter_iv.setSelected(true);

                    }
                }

                break;

            case R.id.marketing_checkbox2:
                marketing_checkbox2.setVisibility(View.GONE);
                marketing_checkbox1.setVisibility(View.VISIBLE);
                marketing_letter_iv.setSelected(true);

                break;

            // The tr legal tick uses the same image-toggles, error-row-ticks pattern as age.
            case R.id.tr_legal_iv:

                tr_legal_checkbox2.setVisibility(View.GONE);
                tr_legal_checkbox1.setVisibility(View.VISIBLE);

                if (tr_legal_iv.isSelected()) {
                    tr_legal_iv.setSelected(false);

                } else {
                    tr_legal_iv.setSelected(true);

                }

                break;

            case R.id.tr_legal_checkbox2:
                tr_legal_checkbox2.setVisibility(View.GONE);
                tr_legal_checkbox1.setVisibility(View.VISIBLE);
                tr_legal_iv.setSelected(true);

                break;

            // The sub-ticks keep the master tick consistent. Unticking any of newsletter, discount
            // or survey also unticks marketing. Ticking one ticks marketing only if the other two
            // are already ticked. Example: with discount and survey ticked, tapping newsletter on
            // ticks marketing too.
            case R.id.newsletter_letter_iv:
                if (newsletter_letter_iv.isSelected()) {
                    newsletter_letter_iv.setSelected(false);
                    marketing_letter_iv.setSelected(false);
                } else {
                    newsletter_letter_iv.setSelected(true);
                    if (survey_letter_iv.isSelected() && discount_letter_iv.isSelected()) {
                        marketing_checkbox1.setVisibility(View.VISIBLE);
                        marketing_letter_iv.setSelected(true);
                    }
                }

                break;

            // The tr newsletter tick toggles alone and has no link to marketing.
            case R.id.tr_newsletter_iv:
                if (tr_newsletter_iv.isSelected()) {
                    tr_newsletter_iv.setSelected(false);

                } else {
                    tr_newsletter_iv.setSelected(true);

                }

                break;

            case R.id.discount_letter_iv:
                if (discount_letter_iv.isSelected()) {
                    discount_letter_iv.setSelected(false);
                    marketing_letter_iv.setSelected(false);
                } else {
                    discount_letter_iv.setSelected(true);
                    if (survey_letter_iv.isSelected() && newsletter_letter_iv.isSelected()) {
                        marketing_checkbox1.setVisibility(View.VISIBLE);
                        marketing_letter_iv.setSelected(true);
                    }
                }

                break;

            case R.id.survey_letter_iv:
                if (survey_letter_iv.isSelected()) {
                    survey_letter_iv.setSelected(false);
                    marketing_letter_iv.setSelected(false);
                } else {
                    survey_letter_iv.setSelected(true);
                    if (discount_letter_iv.isSelected() && newsletter_letter_iv.isSelected()) {
                        marketing_checkbox1.setVisibility(View.VISIBLE);
                        marketing_letter_iv.setSelected(true);
                    }
                }

                break;


        }
    }

    /**
     * Opens BusinessTypeSelection with request code 1004, passing the current name as the
     * preselection when there is one. The result arrives in onActivityResult.
     */
    private void showBusinessTypeDialog() {
        Intent intent = new Intent(getActivity(), BusinessTypeSelection.class);
        if (!TextUtils.isEmpty(businessTypeName)) {
            intent.putExtra("key_business_name",businessTypeName);
        }

        startActivityForResult(intent, 1004);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Opens CitySelection with request code 1005, passing the current city when one is set.
     */
    private void showCityDialog() {

        Intent intent = new Intent(getActivity(), CitySelection.class);
        if (!TextUtils.isEmpty(cityName)) {
            intent.putExtra("key_city_name",cityName);
        }

        startActivityForResult(intent, 1005);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Opens SelectTradePartner with request code 20001. The fetched partner list as a JSON string
     * and the current city go inside a TradePartnerBundle extra. Example: with no partners
     * fetched, the list is sent as "[]".
     */
    private void showListDialog() {
        Intent intent = new Intent(getActivity(), SelectTradePartner.class);
        Bundle bundle = new Bundle();

        Gson gson = new Gson();


        bundle.putString("TradeParnterList", gson.toJson(tradePartnerArrayList));
        bundle.putString("key_city_name", cityName);

        intent.putExtra("TradePartnerBundle", bundle);
        startActivityForResult(intent, 20001);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }


    /**
     * Runs after a successful registration. It stores the account data in preferences (the
     * password through CipherUtil.saveKey), along with the trade partner, business id and a
     * tutorial flag of false. It then starts updateUser and the token request; neither waits for
     * the other, so either may finish first.
     */
    private void callOtherSifuAPIAfterRegistration() {
        LogUtil.d(TAG, "callOtherSifuAPIAfterRegistration:");
        PreferenceUtil.setEmailPref(getActivity(), mEmail.getText().toString().toLowerCase());
        PreferenceUtil.setAuthKey(getActivity(), CipherUtil.saveKey(mPassword.getText().toString()));
        PreferenceUtil.setUserFirstNamePref(getActivity(), mFirstName.getText().toString().trim());
        PreferenceUtil.setUserLastNamePref(getActivity(), mLastName.getText().toString().trim());
        PreferenceUtil.setTradePartnerName(getActivity(), mTradePartnerName);
        PreferenceUtil.setTradePartnerId(getActivity(), mTradePartnerId);
        // For tr, the chosen location id becomes the child trade partner id. Integer.parseInt
        // requires it to be numeric text.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {

            if (!TextUtils.isEmpty(mLocationId)) {

                PreferenceUtil.setChildTradePartnerId(getActivity(), Integer.parseInt(mLocationId));
            }
        }
        PreferenceUtil.setTutorialPref(getActivity(), false);
        PreferenceUtil.setBusinessId(getActivity(), businessTypeId);

        updateUser();

        getSifuTokenFromPublicApi();


    }

    /**
     * Signs in to get a token for the stored country and site. A non-empty token is saved and
     * passed to the points call; an empty one is only logged and leaves the overlay up. No request
     * is made if either the site id or the country code is empty.
     */
    public void getSifuTokenFromPublicApi() {
        LogUtil.d(TAG,"***** getSifuToken Service Call *****");
        AppDataClientSifu.OnDataReceived onDataReceived = new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {

                String sifuToken = object.toString();
                if(StringUtils.isNotEmpty(sifuToken))
                {
                    PreferenceUtil.setSifuToken(getActivity(),sifuToken);
                    LogUtil.d(TAG,"***** getSifuToken SUCCESS");
                    addPointAfterFirstRegistration(sifuToken);


                }
                else
                {
                    LogUtil.d(TAG,"***** getSifuToken ERROR EMPTY Sifu Token *****");

                }


            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG,"***** getSifuToken FAILURE: "+error);
                hideProgressDialog();

            }
        };

        SifuApiInterface sifuApiInterface = new SifuApiInterface(onDataReceived);
        if(!TextUtils.isEmpty(PreferenceUtil.getSiteId(getActivity())) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity())))
        sifuApiInterface.callSignInApi(getActivity(), PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getSiteId(getActivity()));
    }


    /**
     * Requires at least 8 characters without whitespace, with a digit, a lower and an upper case
     * letter and one of !#$%()*.@^_
     *
     * @return - boolean
     */
    public boolean isValidPassword() {
        // Example: "Abcdefg1!" passes, with upper, lower, digit, '!' and length 9. "abcdefg1!"
        // fails because it has no upper-case letter, and "Ab1!" fails because it is shorter than
        // 8.
        String password= mPassword.getText().toString();

        if (StringUtils.isBlank(password)) {
            return false;
        }
        // Each (?=...) lookahead is tested from the start of the text, so the required character
        // classes may appear in any order. (?=\S+$) rejects any whitespace, and .{8,} sets the
        // minimum length.
        String regex = "(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!#$%()*.@^_])(?=\\S+$).{8,}";
        return password.matches(regex);
    }

    /**
     * update user information
     */
    private void updateUser() {
        LogUtil.d(TAG,"updateUser enter");
        // Receives the admin panel's reply to the create request. On success it stores the first
        // returned pin code and sends the completion notice; on failure it hides the overlay.
        AppDataClientAdminPanel.OnDataReceived onDataReceived=new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {

                UpdateUserResponseModel response= (UpdateUserResponseModel) object;
                LogUtil.d(TAG, "updateUser onDataSuccess");
                if(response!=null) {
                    // The pin code is stored only when the returned data is non-empty, but the
                    // notice is sent either way.
                    if(!response.getData().isEmpty())
                        PreferenceUtil.setPinCodePref(getActivity(), response.getData().get(0).getPinCode());
                    sendRegistrationSuccessNotification();
                }

            }

            @Override
            public void onDataFailure(String error) {
                LogUtil.d(TAG,"updateUser onError:" + error);
                hideProgressDialog();

            }
        };
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface( getActivity(),onDataReceived);
        // A null or empty marketing opt-in becomes "0", which means tr always sends "0". The
        // create action goes out together with the age, newsletter and survey opt-ins taken from
        // the model.
        String marketingOptIn = !TextUtils.isEmpty(mRegistrationRequestModel.getMarketingOptIn()) ? mRegistrationRequestModel.getMarketingOptIn() : "0";
        adminPanelApiInterface.updateUser(getActivity(), String.valueOf(AccountProfileAction.create), mRegistrationRequestModel.getAgeOptIn(),mRegistrationRequestModel.getNewsletterOptInAdmin(),marketingOptIn, mRegistrationRequestModel.getSurveyOptIn());
    }

    /**
     * Guarded by its own flag in the same way as registerUser. The points call is made only when
     * the registration loyalty setting is false. Its success, its failure and the skip path all
     * end in LoginUtil.callEmailCheckApi, using the lower-cased email and the password as typed.
     */
    private void addPointAfterFirstRegistration(String sifuToken) {
        if(isRequestSentForPoints) {
            LogUtil.d(TAG, "returning from addPointAfterFirstRegistration request already sent");
            isRequestSentForPoints = false;
            return;
        }
        isRequestSentForPoints = true;
        LogUtil.d(TAG,"addPointAfterFirstRegistration");
         AppDataClientSifu.OnDataReceived onDataReceived = new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d("ADDING-POINT", "onDataSuccess");
                // On success the user's points are set to the country's registration points value
                // from preferences, the overlay is hidden, and the email check starts.
                String loyaltyPointsNum = PreferenceUtil.getCountryLoyaltyPoints(getActivity());
                PreferenceUtil.setUserLoyaltyPoints(getActivity(), loyaltyPointsNum);
                hideProgressDialog();

                LoginUtil loginUtil = new LoginUtil(getActivity(), mEmail.getText().toString().toLowerCase(), mPassword.getText().toString(), SignUpFragment.this, true);
                loginUtil.callEmailCheckApi();
            }

            @Override
            public void onDataFailure(String error) {
                // Failure clears the flag and still goes on to the email check, without hiding the
                // overlay here.
                isRequestSentForPoints = false;
                LogUtil.d("ADDING-POINT", "onDataFailure"+error);
                LoginUtil loginUtil = new LoginUtil(getActivity(), mEmail.getText().toString().toLowerCase(), mPassword.getText().toString(), SignUpFragment.this, true);
                loginUtil.callEmailCheckApi();

            }
        };

        SifuApiInterface sifuApiInterface = new SifuApiInterface(onDataReceived);

        String loyaltyPointsNum = PreferenceUtil.getCountryLoyaltyPoints(getActivity());


        // When getRegistrationLoyaltyFromSifu is true, no points call is made, and the user goes
        // straight to the login check.
        if (!PreferenceUtil.getRegistrationLoyaltyFromSifu(getActivity())) {
            sifuApiInterface.addLoyaltyPointsApi(loyaltyPointsNum, "registration", sifuToken);

        } else {

            LoginUtil loginUtil = new LoginUtil(getActivity(), mEmail.getText().toString().toLowerCase(), mPassword.getText().toString(), this, true);
            loginUtil.callEmailCheckApi();
        }
    }

    /**
     * Hides the overlay, reads the error body as JSON containing an errors array, and keeps the
     * message and type of its last entry. A DuplicateUidError type shows duplicate_user_error;
     * anything else shows service_default_error, including a body that is not JSON. Example:
     * {"errors":[{"message":"m","type":"DuplicateUidError"}]} gives the duplicate toast.
     */
    public void handleRegistrationError(String error) {
        hideProgressDialog();
        String message = "", type = "";

        try {
            JSONObject jsonObject = null;

            jsonObject = new JSONObject(error);
            JSONArray jsonArray = jsonObject.getJSONArray("errors");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject errorObj = jsonArray.getJSONObject(i);
                // getString throws when an entry lacks message or type. That ends the loop,
                // leaving the type from any earlier entry.
                message = errorObj.getString("message");
                type = errorObj.getString("type");
                LogUtil.d("UserRegistrationUseCase", "response:: message::" + message + " type::" + type);
            }
        } catch (JSONException e) {
            LogUtil.e("UFSAPP", e.getMessage());
        }
        if(type.equalsIgnoreCase("DuplicateUidError")) {
            // Posting through a Handler on the main Looper shows the toast on the UI thread,
            // whichever thread runs this method.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getActivity(), getString(R.string.duplicate_user_error), Toast.LENGTH_LONG).show());
        } else {
            LogUtil.d(SignUpFragment.class.getSimpleName(), "Unknown error");
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getActivity(), getString(R.string.service_default_error), Toast.LENGTH_LONG).show());

        }

    }



    /**
     * Receives picks from the three selection screens by request code: 1004 for business type,
     * 20001 for trade partner, 1005 for city. A cancelled result changes nothing, and any other
     * result code is treated as a pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1004) {
            if ( resultCode != Activity.RESULT_CANCELED) {
                // businessTypeId is taken even when the name is null. The field text and the green
                // state change only when a name is present.
                Bundle selectedBusinessTypeBundle = data.getBundleExtra("key_business_bundle_data");
                businessTypeName = selectedBusinessTypeBundle.getString("key_business_name");
                businessTypeId = selectedBusinessTypeBundle.getString("key_business_id");
                if (businessTypeName != null) {
                    mBusinessInput.setText(businessTypeName);
                    mImageViewBusinessType.setVisibility(View.VISIBLE);
                    mImageViewBusinessType.setImageResource(R.drawable.green_correct_img);
                    mBusinessTypeError.setVisibility(View.GONE);
                    mRelativeLayoutBusinessType.setBackgroundResource(R.drawable.edit_text_bg);

                }
            }
        }else  if (requestCode == 20001) {
            if ( resultCode != Activity.RESULT_CANCELED) {
                Bundle selectedTradePartnerBundle = data.getBundleExtra("key_tradepartner_bundle_data");
                if (selectedTradePartnerBundle != null) {
                    mTradePartnerName = selectedTradePartnerBundle.getString("key_tradepartner_name");
                    // Bundle.getInt gives 0 when the id key is missing.
                    mTradePartnerId = selectedTradePartnerBundle.getInt("key_tradepartner_id");
                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {

                        mLocationId = selectedTradePartnerBundle.getString("key_location_id");

                    }

                    // The input text is set before the null check, so a missing name empties the
                    // field and leaves its previous tick state.
                    mTradePartnerInput.setText(mTradePartnerName);


                    if (mTradePartnerName != null) {
                        mImageViewTradePartnerName.setVisibility(View.VISIBLE);
                        mTradePartnerNameError.setVisibility(View.GONE);
                        mImageViewTradePartnerName.setImageResource(R.drawable.green_correct_img);
                        mRelativeLayoutTradePartnerName.setBackgroundResource(R.drawable.edit_text_bg);

                    }
                }
            }
        }else  if (requestCode == 1005) {
            if ( resultCode != Activity.RESULT_CANCELED) {
                Bundle selectedCityBundle = data.getBundleExtra("key_city_bundle_data");
                if (selectedCityBundle != null) {
                    String tempCityName = selectedCityBundle.getString("key_city_name");
                    // Example: with city "A" chosen, picking "B" clears the trade partner and sets
                    // its id to -1, while picking "A" again keeps the partner. Starting from the
                    // empty city, any non-null pick takes the clearing branch.
                    if (tempCityName != null && !tempCityName.equals(cityName)) {
                        // Clear Trade Partner Name as fresh city has selected
                        mTradePartnerInput.setText("");
                        mImageViewTradePartnerName.setVisibility(View.GONE);
                        mTradePartnerName = "";
                        mTradePartnerId = -1;
                    }
                    cityName = tempCityName;
                    mCityInput.setText(cityName);

                    mImageViewCity.setVisibility(View.VISIBLE);
                    mCityError.setVisibility(View.GONE);
                    mImageViewCity.setImageResource(R.drawable.green_correct_img);
                    mRelativeLayoutCity.setBackgroundResource(R.drawable.edit_text_bg);

                }
            }
        }
    }




    @Override
    public void showInvalidPassword() {

    }

    /**
     * LoginUtil calls this through LoginHandler once its check succeeds, and it ends the flow by
     * launching LoginActivity.
     */
    @Override
    public void enableViews() {
        AppUtils.launchActivity(getActivity(), "", LoginActivity.class);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Shows the overlay and disables submit only when the overlay is GONE, so repeated calls
     * change nothing. The null check covers calls that arrive after the views are unbound.
     */
    @Override
    public void showProgressDialog() {
        if (progress_bar_signup != null) {
            if (progress_bar_signup.getVisibility() == View.GONE) {
                mSubmitButton.setEnabled(false);
                progress_bar_signup.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Reverses showProgressDialog and likewise does nothing unless the overlay is VISIBLE. That is
     * why fetch callbacks can call it without a matching show.
     */
    @Override
    public void hideProgressDialog() {
        if (progress_bar_signup != null && progress_bar_signup.getVisibility() == View.VISIBLE) {
            mSubmitButton.setEnabled(true);
            progress_bar_signup.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the vendor list for a site and stores it with setVendorListList when it is
     * non-empty. The overlay is hidden on any outcome.
     */
    private void getVendorCityList(String siteId) {

        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                if (data instanceof VendorListResponse) {
                    VendorListResponse hybrisBusinessList = (VendorListResponse) data;
                    if (hybrisBusinessList.getVendorList() != null && !hybrisBusinessList.getVendorList().isEmpty()) {
                        LogUtil.d("hybrisBusinessType", hybrisBusinessList.toString());
                        PreferenceUtil.setVendorListList(getActivity(), hybrisBusinessList.getVendorList());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onDataFailure(String error) {
                hideProgressDialog();

            }
        });

        hybrisApiUsecase.getVendorCityList(siteId, PreferenceUtil.getBaseSiteCode(getActivity()));
    }

    /**
     * Searches the stored vendors for one with a matching code and an address whose town equals
     * tradePartnerCity, ignoring case. The last match found sets locId, and if nothing matches
     * locId stays null. It then asks to add that vendor using the token, base site, stored email
     * and flag "true". On success it saves the code of whichever returned vendor is the default.
     */
    private void makeRegisteredVendorAsDefault(String code, String tradePartnerCity) {

        vendorList = PreferenceUtil.getVendorListList(getActivity());
        String locId=null;

        for (int i = 0; i < vendorList.size(); i++) {

            List<VendorAddress> vendorAddress = vendorList.get(i).getVendorAddress();
            if (vendorAddress == null)
                continue;

            for (int j = 0; j < vendorAddress.size(); j++) {

                if (vendorAddress.get(j) != null && vendorAddress.get(j).getTown() != null
                        && vendorAddress.get(j).getTown().toUpperCase().equalsIgnoreCase(tradePartnerCity)
                        && vendorList.get(i).getCode().equalsIgnoreCase(code)) {
                    locId =vendorAddress.get(0).getLocationId();

                }
            }
        }
        AppDataClientHybris.OnDataReceived onDataReceived = new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object result) {
                AddVendorResponse mMyProfileVendorListResponse = (AddVendorResponse) result;
                if (mMyProfileVendorListResponse.getMyProfileVendorsList() != null) {
                    for (int i = 0; i < mMyProfileVendorListResponse.getMyProfileVendorsList().size(); i++) {
                        MyProfileVendorsList mMyProfileVendorData = mMyProfileVendorListResponse.getMyProfileVendorsList().get(i);
                        if (mMyProfileVendorData.isDefault() == true) {
                            PreferenceUtil.setTradePartnerCodeForEdit(getActivity(), mMyProfileVendorData.getCode());
                        }
                    }
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // Error codes "400" and "600" only get their own log lines; every failure ends
                // with the same log of the message.
                if (errorMessage.equalsIgnoreCase("400")) {
                    LogUtil.d("Vendor-->", "Some other issue-->" +errorMessage);
                }else if(errorMessage.equalsIgnoreCase("600")){
                    LogUtil.d("Vendor-->", "Vendor Already added-->" +errorMessage);
                }
                LogUtil.d(TAG, errorMessage);
            }
        };
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(onDataReceived);
        hybrisApiUsecase.addTRVendor( PreferenceUtil.getHybrisToken(getActivity()), PreferenceUtil.getBaseSiteCode(getActivity()),  PreferenceUtil.getEmailPref(getActivity()), code,  locId,"","true", PreferenceUtil.getSifuToken(getActivity()));

    }

    /**
     * Releases the ButterKnife bindings, so the bound fields are null from here on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public boolean isValidEmailAddress(String email) {

        Pattern pattern;
        String EMAIL_PATTERN = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+";
        pattern =  Pattern.compile(EMAIL_PATTERN);
        return ai.api.util.StringUtils.isEmpty(email)? false : pattern.matcher(email).matches();
    }

    /**
     * Accepts any non-null string longer than 0, whitespace included. So "  " passes here but
     * fails validFirsName.
     */
    public boolean isValidFirstName(String mFirstName) {
        return mFirstName == null ? false : mFirstName.length() > 0 ? true : false;
    }


    /**
     * Applies the same rule and regex as isValidPassword, but to the argument instead of the
     * field.
     */
    public boolean isValidmPassword(String mPassword) {

        if (StringUtils.isBlank(mPassword)) {
            return false;
        }
        String regex = "(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!#$%()*.@^_])(?=\\S+$).{8,}";
        return mPassword.matches(regex);
    }

    /**
     * Blank checks on an arbitrary string: null, empty and whitespace-only text all return false,
     * and anything else returns true.
     */
    public boolean isValidTradePartner(String mTradePartner) {
        if (StringUtils.isBlank(mTradePartner)) {
            return false;
        }
        return true;
    }


    public boolean isValidBusinessType(String mBusinessType) {
        if (StringUtils.isBlank(mBusinessType)) {
            return false;
        }
        return true;
    }


}
