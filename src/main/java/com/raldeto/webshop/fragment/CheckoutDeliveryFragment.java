/*
 * Runs the delivery step of checkout: it fills delivery and billing address fields from earlier
 * checkout state, saved preferences or the customer profile, validates them as the user types and
 * when the next-step button is pressed, and hands a finished CheckoutAddressDetails to the host. A
 * valid submit goes through populateBillingDetails, callDeliveryAddressIdAPI and
 * settingPaymentmode, then starts a cart fetch with this fragment passed as its CartInterface, and
 * getCartResponse either loads the sales representative first or goes straight to the host. The
 * chosen delivery date comes back from a calendar activity and is kept in static fields shared by
 * every instance. The host must be a CheckoutActivity that implements Addresses.
 */
package com.raldeto.webshop.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.evvotia.services.appdataserver.checkout.model.BillingAddress;
import com.evvotia.services.appdataserver.checkout.model.CardType;
import com.evvotia.services.appdataserver.checkout.model.DeliveryAddressRequest;
import com.evvotia.services.appdataserver.checkout.model.LinkingAddressToCartRequest;
import com.evvotia.services.appdataserver.checkout.model.PaymentDetailsRequest;
import com.evvotia.services.appdataserver.checkout.model.SetupPaymentRequest;
import com.evvotia.services.appdataserver.checkout.usecase.LinkShippingAddressUsecase;
import com.evvotia.services.appdataserver.checkout.usecase.PaymentDetailsUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CalendarViewActivity;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.FontCache;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.CheckoutFlowRepository;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.DeliveryDatesResponseModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.Address;
import com.raldeto.webshop.user.Country;
import com.raldeto.webshop.user.Region;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the calendar listeners for onSelect and CartInterface, so the cart fetch started in
 * settingPaymentmode can use this fragment's hideProgressBar and getCartResponse as its callbacks.
 */
public class CheckoutDeliveryFragment extends Fragment implements OnSelectDateListener, OnCalendarPageChangeListener, CartInterface
{
    public static final String TAG = CheckoutDeliveryFragment.class.getSimpleName();
    /**
     * Replaced with the latest response each time callDeliveryDatesAPI succeeds on resume. It
     * stays null until the first success, and a failed call keeps the previous value.
     */
    DeliveryDatesResponseModel deliveryDatesResponseModel;
    /**
     * Shows the raw date string held in date, while deliveryNotesTv shows the formatted delivery
     * sentence.
     */
    private TextView textViewDate;
    /**
     * Checked means billing equals delivery. populateBillingDetails then copies the delivery
     * address and flags the billing address as default, and the restore code reads that flag back
     * to set this box.
     */
    private AppCompatCheckBox checkBoxSameAddress;
    private RelativeLayout layoutBillingAddress;
    private RelativeLayout delivery_date_lyt;
    /**
     * Length of the postal text before an edit. The beforeTextChanged of both postal watchers
     * writes it, and afterTextChanged compares against it to tell a deletion from an insertion.
     */
    private int previousLength;
    /**
     * True when the last postal edit shortened the text, which keeps the automatic separator from
     * being added again right after the user deletes it.
     */
    private boolean deletePressed = false;
    /**
     * Null until populateBillingDetails builds it on a valid submit. Each later step of the submit
     * chain reads and fills this object, so those steps must run after it.
     */
    private CheckoutAddressDetails mCheckoutAddressDetails;
    /**
     * Set by newInstance and shared by every instance; a copy is also put in the arguments Bundle.
     * onCreateView restores it from the arguments when it is null, because initView reads it.
     */
    static CheckoutMyDetailsModel mCheckoutMyDetailsModel;
    private Tracker mTracker;
    /**
     * Set in onAttach only when the host implements Addresses. Both hand-off methods,
     * callDeliveryNotesDateDetailsAPI and callCheckoutScreen, call through it.
     */
    private Addresses mActivity;
    //Business UI
    private EditText edtBusinessName, edtBillingBusinessName;
    private LinearLayout layoutBusinessError, billingBusinessError;
    private ImageView ivBusiness, ivBillBusiness;
    //House
    private EditText edtHouseNo, edtBillingHouseNo;
    private LinearLayout layoutHouseNoError, billingHouseNoError;
    private ImageView ivHouse, ivBillHouse;
    //Street
    private EditText edtStreet, edtBillingStreet;
    private LinearLayout layoutStreetError, billingStreetError;
    private ImageView ivStreet, ivBillStreet;
    //City and postal code
    private EditText edtCity, edtPostalCode, edtBillingCity, edtBillingPostalCode;
    private LinearLayout layoutCityPostalCodeError, billingCityPostalCodeError;
    private ImageView ivCity, ivPostal, ivBillCity, ivBillPostal;
    /**
     * Date value sent with the address details. Because it is public and static, every instance
     * shares it and it keeps its value until overwritten. Its format depends on what set it last:
     * onSelect writes MM/dd/yyyy, and onActivityResult writes either the picker's display string
     * or its selected string.
     */
    public static String date;
    /**
     * Picker date string kept so it can be parsed with Date.parse into the delivery sentence, so
     * it must stay in a form Date.parse accepts. Only onActivityResult and the restore from the
     * repository set it.
     */
    public static String selectedDate;
    private EditText edtDeliveryNotes;
    private TextView deliveryNotesTv;

    /**
     * CartInterface callback. The isAdded check keeps the cast and the overlay access from running
     * once the fragment is detached.
     */
    @Override
    public void hideProgressBar() {
        if (isAdded()) {
            ((CheckoutActivity) getActivity()).relProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse response) {
    }

    /**
     * Continues the flow after the cart fetch: hides the overlay, copies the notes text into the
     * details, then chooses the next step. With no notes and no date, the sales representative is
     * loaded before the host gets the details; otherwise the host gets them at once.
     */
    @Override
    public void getCartResponse() {
        if (isAdded()) {
            ((CheckoutActivity) getActivity()).relProgress.setVisibility(View.GONE);
        }
        // Returning here when detached stops the method from reading views or calling the host.
        // The overlay step above already checks isAdded by itself.
        if (getActivity() == null) {
            return;
        }
        String notes=edtDeliveryNotes.getText().toString();
        // Replaces any notes set in populateBillingDetails with the current field text, so the
        // stored notes match the field. An empty field stores an empty string.
        mCheckoutAddressDetails.setDeliveryNotes(edtDeliveryNotes.getText().toString());
        // Example: empty notes with a null date goes to getSalesRepresentative, while notes of
        // "ring twice" with no date goes to callDeliveryNotesDateDetailsAPI.
        if (TextUtils.isEmpty(notes)&&TextUtils.isEmpty(date)) {
            getSalesRepresentative(getActivity());
        } else {
            //Passing the address details with notes and date to the activity
            callDeliveryNotesDateDetailsAPI();
        }

        // Stored after the branch so the repository holds the version with notes. initView reads
        // it back to restore the form when this step is shown again.
        CheckoutFlowRepository.getInstance().setCheckoutAddressDetails(mCheckoutAddressDetails);

    }

    @Override
    public void onChange() {
    }

    /**
     * The model is set on the static field and also stored as JSON in the arguments Bundle.
     */
    public static CheckoutDeliveryFragment newInstance(CheckoutMyDetailsModel checkoutMyDetailsModel) {
        CheckoutDeliveryFragment checkoutDelivery = new CheckoutDeliveryFragment();
        mCheckoutMyDetailsModel = checkoutMyDetailsModel;
        Bundle args = new Bundle();
        args.putString("checkout_my_details", new Gson().toJson(checkoutMyDetailsModel));
        checkoutDelivery.setArguments(args);
        return checkoutDelivery;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates the layout and sets everything up in initView. The tracker is fetched here
        // because onResume uses it, and onCreateView runs before onResume.
        View view = inflater.inflate(R.layout.fragment_checkout_delivery_new, container, false);
        LogUtil.d(TAG, "onCreateView is called");
        //Getting tracker for Analytics Call
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        if (mCheckoutMyDetailsModel == null && getArguments() != null) {
            mCheckoutMyDetailsModel = new Gson().fromJson(getArguments().getString("checkout_my_details"), CheckoutMyDetailsModel.class);
        }
        initView(view);

        return view;

    }

    /**
     * Looks up every view, applies the country and feature rules, wires the listeners, styles the
     * host's step tabs and then fills the fields, either from the checkout repository or through
     * bindDeliveryDetails. Watchers are attached before the fields are filled, so setting each
     * restored value fires its watcher and repaints its check icon and error row.
     */
    private void initView(View view) {
        // There are three delivery-state views, two Turkish variants and one generic. The country
        // and payment rules below make exactly one of them visible.
        LinearLayout turkeyDeliveryView = (LinearLayout) view.findViewById(R.id.turkey_delivery_state);
        LinearLayout turkeyDeliveryViewDtbo = view.findViewById(R.id.turkey_delivery_state_dtbo);
        LinearLayout layoutDeliveryNo = (LinearLayout) view.findViewById(R.id.non_turkey_delivery_state);
        TextInputLayout inputHouseNum = (TextInputLayout) view.findViewById(R.id.input_house_number);
        TextInputLayout billingInputHouseNum = (TextInputLayout) view.findViewById(R.id.billing_input_house_number);
        TextInputLayout inputStreet = (TextInputLayout) view.findViewById(R.id.input_street);
        TextInputLayout billigInputStreet = (TextInputLayout) view.findViewById(R.id.billing_input_street);

        //Error Texts
        layoutBusinessError = (LinearLayout) view.findViewById(R.id.layout_business_error);
        layoutHouseNoError = (LinearLayout) view.findViewById(R.id.layout_house_no_error);
        layoutStreetError = (LinearLayout) view.findViewById(R.id.layout_street_error);
        layoutCityPostalCodeError = (LinearLayout) view.findViewById(R.id.layout_city_postal_code_error);
        billingHouseNoError = (LinearLayout) view.findViewById(R.id.billing_house_no_error);
        billingStreetError = (LinearLayout) view.findViewById(R.id.billing_street_error);
        billingCityPostalCodeError = (LinearLayout) view.findViewById(R.id.billing_city_postal_code_error);
        billingBusinessError = (LinearLayout) view.findViewById(R.id.billing_business_error);
        LinearLayout parentLayout_delivery = (LinearLayout) view.findViewById(R.id.parent_layout_delivery);
        ivBusiness = (ImageView) view.findViewById(R.id.business_check);
        ivHouse = (ImageView) view.findViewById(R.id.house_check);
        ivStreet = (ImageView) view.findViewById(R.id.street_check);
        ivCity = (ImageView) view.findViewById(R.id.city_check);
        ivPostal = (ImageView) view.findViewById(R.id.postal_check);
        ivBillBusiness = (ImageView) view.findViewById(R.id.billing_business_check);
        ivBillHouse = (ImageView) view.findViewById(R.id.billing_house_check);
        ivBillStreet = (ImageView) view.findViewById(R.id.billing_street_check);
        ivBillCity = (ImageView) view.findViewById(R.id.billing_city_check);
        ivBillPostal = (ImageView) view.findViewById(R.id.billing_postal_check);

        RelativeLayout layoutSelectDate = (RelativeLayout) view.findViewById(R.id.layout_select_date);

        edtBusinessName = (EditText) view.findViewById(R.id.business_name_et);
        edtHouseNo = (EditText) view.findViewById(R.id.house_number_et);
        edtStreet = (EditText) view.findViewById(R.id.street_et);
        edtCity = (EditText) view.findViewById(R.id.city_et);
        edtPostalCode = (EditText) view.findViewById(R.id.postalcode_et);
        edtDeliveryNotes=(EditText)view.findViewById(R.id.delivery_notes_et);

        edtBillingBusinessName = (EditText) view.findViewById(R.id.billing_business_name_et);
        edtBillingHouseNo = (EditText) view.findViewById(R.id.billing_house_number_et);
        edtBillingStreet = (EditText) view.findViewById(R.id.billing_street_et);
        edtBillingCity = (EditText) view.findViewById(R.id.billing_city_et);
        edtBillingPostalCode = (EditText) view.findViewById(R.id.billing_postal_code_et);

        checkBoxSameAddress = (AppCompatCheckBox) view.findViewById(R.id.cb_same_address);
        textViewDate = (TextView) view.findViewById(R.id.tv_date_select);
        // Resolves to the same view as layoutSelectDate and is kept as a field for the feature
        // check below.
        delivery_date_lyt = (RelativeLayout) view.findViewById(R.id.layout_select_date);
        TextViewCommon tittleDelivered = (TextViewCommon) view.findViewById(R.id.tittle_delivered);
        deliveryNotesTv = (TextView) view.findViewById(R.id.delivery_notes_tv);


        // Hides the whole date-picker row unless the stored feature flag is enabled. With the flag
        // off no new date can be chosen, and date keeps whatever value it already held.
        if (PreferenceUtil.isFeatureEnabled(getActivity(), "14")) {
            delivery_date_lyt.setVisibility(View.VISIBLE);
        } else {
            delivery_date_lyt.setVisibility(View.GONE);
        }
        // Applied from the root so that tapping anywhere outside a text field closes the keyboard.
        setupUI(parentLayout_delivery);

        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") &&
                PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt")) {
            edtPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            edtBillingPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});

            edtPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            edtBillingPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});

        } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("es")) {
            // es limits both postal fields to five characters of free text.
            edtPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            edtBillingPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);

            edtPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            edtBillingPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});


        } else {
            // Every remaining country gets free text with at most ten characters in each postal
            // field.
            edtPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            edtBillingPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            edtPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            edtBillingPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

        //Turkey uses address line hints and its own delivery state views
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
            inputHouseNum.setHint(getResources().getString(R.string.address_dialog_line1));
            inputStreet.setHint(getResources().getString(R.string.address_dialog_line2));
            billingInputHouseNum.setHint(getResources().getString(R.string.address_dialog_line1));
            billigInputStreet.setHint(getResources().getString(R.string.address_dialog_line2));

            // Turkish checkout picks one of its two delivery-state views from the stored
            // pay-by-credit-card setting: off shows the _dtbo view, on shows the other. The
            // generic view is hidden in both cases.
            if (!PreferenceUtil.getPayByCreditCard(getActivity())) {
                layoutDeliveryNo.setVisibility(View.GONE);
                turkeyDeliveryView.setVisibility(View.GONE);
                turkeyDeliveryViewDtbo.setVisibility(View.VISIBLE);
            } else {
                layoutDeliveryNo.setVisibility(View.GONE);
                turkeyDeliveryViewDtbo.setVisibility(View.GONE);
                turkeyDeliveryView.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside Turkey the house-number and street hints are used, and only the generic
            // delivery-state view is shown.
            inputHouseNum.setHint(getResources().getString(R.string.checkout_house_number_hint));
            inputStreet.setHint(getResources().getString(R.string.checkout_street_hint));
            billingInputHouseNum.setHint(getResources().getString(R.string.checkout_house_number_hint));
            billigInputStreet.setHint(getResources().getString(R.string.checkout_street_hint));
            turkeyDeliveryView.setVisibility(View.GONE);
            turkeyDeliveryViewDtbo.setVisibility(View.GONE);
            layoutDeliveryNo.setVisibility(View.VISIBLE);
        }
        // Direct operators see the extended text in the title, and all others see the trade
        // partner name. That name is read from mCheckoutMyDetailsModel, which must be set by this
        // point.
        if(PreferenceUtil.isDirectOperator(getActivity())){
            tittleDelivered.setText(String.format(getString(R.string.dummy_order_text),getString(R.string.dummy_order_text_extend)));
        }else{
            tittleDelivered.setText(String.format(getString(R.string.dummy_order_text), mCheckoutMyDetailsModel.getTradePartnerName()));
        }

        LogUtil.d(TAG, "mobile no is::" + mCheckoutMyDetailsModel.getMobileNumber());


        layoutBillingAddress = (RelativeLayout) view.findViewById(R.id.layout_billing_address_details);

        //Show the total layout in this screen
        ((CheckoutActivity) getActivity()).layoutBottom.setVisibility(View.VISIBLE);

        // Set before the listener is attached, so this default does not run the listener. The
        // later setChecked(false) calls during restore do run it and show the billing block.
        checkBoxSameAddress.setChecked(true);
        checkBoxSameAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Checked hides the billing block and sets the orange drawable as the box's
            // foreground. Unchecked shows the block and leaves the foreground as it was.
            if (checkBoxSameAddress.isChecked()) {
                layoutBillingAddress.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.checkbox_orange_drawable);
                checkBoxSameAddress.setForeground(drawable);
                LogUtil.d(TAG, "checked!!! so making billing address hide");
            } else {
                layoutBillingAddress.setVisibility(View.VISIBLE);
                LogUtil.d(TAG, "unchecked!!! so making billing address visible");
            }

        });

        // Opens CalendarViewActivity, whose result arrives in onActivityResult under the matching
        // request code.
        layoutSelectDate.setOnClickListener(view1 -> {
            showDatePickerActivity();
        });


        // Attaches the delivery-field watchers, including the postal separator insertion, before
        // any field is filled further down.
        deliveryAddressTextChangeListener();

        ((CheckoutActivity) getActivity()).layoutMyDetails.setBackgroundResource(R.drawable.my_details_unselected_first);
        ((CheckoutActivity) getActivity()).layoutDelivery.setBackgroundResource(R.drawable.delivery_selected);
        ((CheckoutActivity) getActivity()).navigationSummary.setBackgroundResource(R.drawable.summary_unselected_second);

        ((CheckoutActivity) getActivity()).imageMyDetails.setVisibility(View.VISIBLE);
        ((CheckoutActivity) getActivity()).imageDelivery.setVisibility(View.GONE);
        // The bold font marks Delivery as the current step, and the Details and Summary tabs get
        // the medium font.
        Typeface typeface = FontCache.get("dinpro_bold.otf", getActivity());
        ((CheckoutActivity) getActivity()).navigationDelivery.setTypeface(typeface);

        typeface = FontCache.get("dinpro_medium.otf", getActivity());
        ((CheckoutActivity) getActivity()).navigationDetails.setTypeface(typeface);

        ((CheckoutActivity) getActivity()).navigationSummary.setTypeface(typeface);

        ((CheckoutActivity) getActivity()).nextStep.setOnClickListener(view1 -> {
            LogUtil.d(TAG, "clicked!!! next step from CheckoutDelivery");
            LogUtil.d(TAG, "clicked!!! next step from CheckoutDelivery data_CHECKOUT_" + mCheckoutAddressDetails);
            UIUtils.hideKeyboard(getActivity());

            // Read once so that validation and the billing choice below both use the same state.
            final boolean checked = checkBoxSameAddress.isChecked();


            // Paints every field first because the checks below stop at the first failure, and
            // without this only the first empty field would show its error. Example: with house
            // and city empty, both are marked here, while isAllViewsValidated stops at house.
            checkAllValidationsUI(checked);

            // Submits only when the delivery fields are valid and, if the box is unchecked, the
            // billing fields are valid too. Otherwise nothing is sent and the error marks stay on
            // screen.
            if (isAllViewsValidated()) {
                if (checked) {
                    populateBillingDetails();
                } else if (isAllBillingViewsValidated()) {
                    populateBillingDetails();
                }
            }


        });

//business------------------------
        edtBillingBusinessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isValidated has already repainted this field's icon and error row through
                // checkBillBusinessEntryValidation, and the branches below set the same state
                // again.
                if (isValidated(edtBillingBusinessName)) {
                    ivBillBusiness.setVisibility(View.VISIBLE);
                    ivBillBusiness.setImageResource(R.drawable.green_correct_img);
                    billingBusinessError.setVisibility(View.INVISIBLE);
                } else {
                    ivBillBusiness.setVisibility(View.VISIBLE);
                    ivBillBusiness.setImageResource(R.drawable.error_cross);
                    billingBusinessError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

//billing house----------------
        edtBillingHouseNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The billing house error row is handled inside isValidated, so only the icon is
                // set here.
                if (isValidated(edtBillingHouseNo)) {
                    ivBillHouse.setVisibility(View.VISIBLE);
                    ivBillHouse.setImageResource(R.drawable.green_correct_img);
                } else {
                    ivBillHouse.setVisibility(View.VISIBLE);
                    ivBillHouse.setImageResource(R.drawable.error_cross);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
//billing street----------------
        edtBillingStreet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isValidated(edtBillingStreet)) {
                    ivBillStreet.setVisibility(View.VISIBLE);
                    ivBillStreet.setImageResource(R.drawable.green_correct_img);
                } else {
                    ivBillStreet.setVisibility(View.VISIBLE);
                    ivBillStreet.setImageResource(R.drawable.error_cross);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

//billing city----------------
        edtBillingCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isValidated first sets the green tick, and this branch then replaces it, so a
                // valid billing city ends up showing checked_icon.
                if (isValidated(edtBillingCity)) {
                    ivBillCity.setVisibility(View.VISIBLE);
                    ivBillCity.setImageResource(R.drawable.checked_icon);
                } else {
                    ivBillCity.setVisibility(View.VISIBLE);
                    ivBillCity.setImageResource(R.drawable.error_cross);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "edtBillingCity afterTextChanged:" + s.toString());
            }
        });

        // A repository copy, such as one stored by populateBillingDetails or getCartResponse,
        // takes priority over saved preferences and the profile. bindDeliveryDetails runs only
        // when no such copy exists.
        if (CheckoutFlowRepository.getInstance().getCheckoutAddressDetails() != null) {
            // This local shadows the field, so restoring the form leaves mCheckoutAddressDetails
            // untouched. The field is built fresh on submit.
            CheckoutAddressDetails mCheckoutAddressDetails = CheckoutFlowRepository.getInstance().getCheckoutAddressDetails();
            edtBusinessName.setText(mCheckoutAddressDetails.getDeliverAddress().getCompanyName());
            edtHouseNo.setText(mCheckoutAddressDetails.getDeliverAddress().getLine1());
            edtStreet.setText(mCheckoutAddressDetails.getDeliverAddress().getLine2());
            edtCity.setText(mCheckoutAddressDetails.getDeliverAddress().getTown());
            edtPostalCode.setText(mCheckoutAddressDetails.getDeliverAddress().getPostalCode());

            // The date is restored only when both strings exist. The display date goes through
            // Date.parse and appears in the delivery sentence as dd MMM yyyy in the
            // language-preference locale.
            if (!TextUtils.isEmpty(mCheckoutAddressDetails.getDate()) && !TextUtils.isEmpty(mCheckoutAddressDetails.getDisplayDate())) {
                textViewDate.setText(mCheckoutAddressDetails.getDate());
                date = mCheckoutAddressDetails.getDate();
                selectedDate = mCheckoutAddressDetails.getDisplayDate();
                Locale current = new Locale(PreferenceUtil.getLanguagesPref(getActivity()));
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy",current);
                String formattedDate = sdf.format(Date.parse(selectedDate));
                String deliverytext = String.format(getResources().getString(R.string.delivery_date), formattedDate);
                deliveryNotesTv.setText(deliverytext);
            }
            if(!TextUtils.isEmpty(mCheckoutAddressDetails.getDeliveryNotes())){
                edtDeliveryNotes.setText(mCheckoutAddressDetails.getDeliveryNotes());
            }
            // A billing address that is not flagged default means the user entered a separate one:
            // the box is unchecked and each non-null billing part is refilled. A default-flagged
            // billing address checks the box again.
            if (mCheckoutAddressDetails.getBillingAddress() != null) {
                if (!mCheckoutAddressDetails.getBillingAddress().isDefaultAddress()) {
                    checkBoxSameAddress.setChecked(false);
                    layoutBillingAddress.setVisibility(View.VISIBLE);
                    if (mCheckoutAddressDetails.getBillingAddress().getCompanyName() != null) {
                        edtBillingBusinessName.setText(mCheckoutAddressDetails.getBillingAddress().getCompanyName());
                    }
                    if (mCheckoutAddressDetails.getBillingAddress().getLine1() != null) {
                        edtBillingHouseNo.setText(mCheckoutAddressDetails.getBillingAddress().getLine1());
                    }
                    if (mCheckoutAddressDetails.getBillingAddress().getLine2() != null) {
                        edtBillingStreet.setText(mCheckoutAddressDetails.getBillingAddress().getLine2());
                    }
                    if (mCheckoutAddressDetails.getBillingAddress().getTown() != null) {
                        edtBillingCity.setText(mCheckoutAddressDetails.getBillingAddress().getTown());
                    }
                    if (mCheckoutAddressDetails.getBillingAddress().getPostalCode() != null) {
                        edtBillingPostalCode.setText(mCheckoutAddressDetails.getBillingAddress().getPostalCode());
                    }

                } else {
                    checkBoxSameAddress.setChecked(true);
                    layoutBillingAddress.setVisibility(View.GONE);
                }
            }

        } else {
            bindDeliveryDetails();
        }


    }

    /**
     * Fills the delivery form when no repository copy exists. It takes values from the saved
     * checkout model, the stored customer profile JSON or the saved business name, and then sets
     * the date text.
     */
    private void bindDeliveryDetails() {
        // Every source below reads preferences through the activity, so the method returns early
        // when detached.
        if(getActivity()==null){
            return;
        }

        CheckoutAddressDetails checkoutDeliveryModel = PreferenceUtil.getCheckoutDeliveryModel(getActivity());
        // Parsed from the stored JSON and possibly null, so each branch below checks it before
        // use.
        CustomerProfileResponse customerProfileResponse = new Gson().fromJson(PreferenceUtil.getHybrisUserAccountDetails(getActivity()),  CustomerProfileResponse.class);

        if (checkoutDeliveryModel != null) {



            // When both are present, each field takes the saved value. The exception is a saved
            // value that is non-null while the profile value is non-empty and the two differ ignoring
            // case; then the profile value is written.
            if(checkoutDeliveryModel.getDeliverAddress()!=null && customerProfileResponse!= null){
                // Example: saved company "abc" with profile "ABC" keeps "abc", profile "xyz"
                // writes "xyz", and a null saved company writes null through the else branch.
                if(checkoutDeliveryModel.getDeliverAddress().getCompanyName()!=null  && !TextUtils.isEmpty(customerProfileResponse.getOperatorBusinessName()) ){
                    if(checkoutDeliveryModel.getDeliverAddress().getCompanyName().equalsIgnoreCase(customerProfileResponse.getOperatorBusinessName())){
                        edtBusinessName.setText(checkoutDeliveryModel.getDeliverAddress().getCompanyName());
                    }else{
                        edtBusinessName.setText(customerProfileResponse.getOperatorBusinessName());
                    }
                }else {
                    edtBusinessName.setText(checkoutDeliveryModel.getDeliverAddress().getCompanyName());
                }
                // Without a default address in the profile, the four saved address lines are
                // written as they are.
                if(customerProfileResponse.getDefaultAddress()!=null){
                    if(checkoutDeliveryModel.getDeliverAddress().getLine1()!=null  && !TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine1())){
                        if(checkoutDeliveryModel.getDeliverAddress().getLine1().equalsIgnoreCase(customerProfileResponse.getDefaultAddress().getLine1())){
                            edtHouseNo.setText(checkoutDeliveryModel.getDeliverAddress().getLine1());
                        }else{
                            edtHouseNo.setText(customerProfileResponse.getDefaultAddress().getLine1());
                        }
                    }else{
                        edtHouseNo.setText(checkoutDeliveryModel.getDeliverAddress().getLine1());
                    }
                    if(checkoutDeliveryModel.getDeliverAddress().getLine2()!=null  && !TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine2())){
                        if(checkoutDeliveryModel.getDeliverAddress().getLine2().equalsIgnoreCase(customerProfileResponse.getDefaultAddress().getLine2())){
                            edtStreet.setText(checkoutDeliveryModel.getDeliverAddress().getLine2());
                        }else{
                            edtStreet.setText(customerProfileResponse.getDefaultAddress().getLine2());
                        }
                    }else{
                        edtStreet.setText(checkoutDeliveryModel.getDeliverAddress().getLine2());
                    }

                    if(checkoutDeliveryModel.getDeliverAddress().getTown()!=null  && !TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getTown())){
                        if(checkoutDeliveryModel.getDeliverAddress().getTown().equalsIgnoreCase(customerProfileResponse.getDefaultAddress().getTown())){
                            edtCity.setText(checkoutDeliveryModel.getDeliverAddress().getTown());
                        }else{
                            edtCity.setText(customerProfileResponse.getDefaultAddress().getTown());
                        }
                    }else{
                        edtCity.setText(checkoutDeliveryModel.getDeliverAddress().getTown());
                    }

                    if(checkoutDeliveryModel.getDeliverAddress().getPostalCode()!=null  && !TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getPostalCode())){
                        if(checkoutDeliveryModel.getDeliverAddress().getPostalCode().equalsIgnoreCase(customerProfileResponse.getDefaultAddress().getPostalCode())){
                            edtPostalCode.setText(checkoutDeliveryModel.getDeliverAddress().getPostalCode());
                        }else{
                            edtPostalCode.setText(customerProfileResponse.getDefaultAddress().getPostalCode());
                        }
                    }else{
                        edtPostalCode.setText(checkoutDeliveryModel.getDeliverAddress().getPostalCode());
                    }

                }else{
                    edtHouseNo.setText(checkoutDeliveryModel.getDeliverAddress().getLine1());
                    edtStreet.setText(checkoutDeliveryModel.getDeliverAddress().getLine2());
                    edtCity.setText(checkoutDeliveryModel.getDeliverAddress().getTown());
                    edtPostalCode.setText(checkoutDeliveryModel.getDeliverAddress().getPostalCode());
                }
            }else{
                // Only the saved model supplies an address here. An empty saved company falls back
                // to the business-name preference. The other fields are written only when
                // non-empty, so empty ones keep their current text.
                if (checkoutDeliveryModel.getDeliverAddress() != null) {
                    if(!checkoutDeliveryModel.getDeliverAddress().getCompanyName().isEmpty()){
                        edtBusinessName.setText(checkoutDeliveryModel.getDeliverAddress().getCompanyName());
                    }
                    else{
                        edtBusinessName.setText(PreferenceUtil.getBusinessName(getActivity()));
                    }

                    if(!checkoutDeliveryModel.getDeliverAddress().getLine1().isEmpty()){
                        edtHouseNo.setText(checkoutDeliveryModel.getDeliverAddress().getLine1());
                    }

                    if(!checkoutDeliveryModel.getDeliverAddress().getLine2().isEmpty()){
                        edtStreet.setText(checkoutDeliveryModel.getDeliverAddress().getLine2());
                    }

                    if(!checkoutDeliveryModel.getDeliverAddress().getTown().isEmpty()){
                        edtCity.setText(checkoutDeliveryModel.getDeliverAddress().getTown());
                    }

                    if(!checkoutDeliveryModel.getDeliverAddress().getPostalCode().isEmpty()){
                        edtPostalCode.setText(checkoutDeliveryModel.getDeliverAddress().getPostalCode());
                    }

                }
            }


            // Uses the same billing rule as the repository restore in initView: a non-default
            // billing address unchecks the box and refills the non-null parts, and a default one
            // re-checks it.
            if (checkoutDeliveryModel.getBillingAddress() != null) {
                if (!checkoutDeliveryModel.getBillingAddress().isDefaultAddress()) {
                    checkBoxSameAddress.setChecked(false);
                    layoutBillingAddress.setVisibility(View.VISIBLE);
                    if (checkoutDeliveryModel.getBillingAddress().getCompanyName() != null) {
                        edtBillingBusinessName.setText(checkoutDeliveryModel.getBillingAddress().getCompanyName());
                    }
                    if (checkoutDeliveryModel.getBillingAddress().getLine1() != null) {
                        edtBillingHouseNo.setText(checkoutDeliveryModel.getBillingAddress().getLine1());
                    }
                    if (checkoutDeliveryModel.getBillingAddress().getLine2() != null) {
                        edtBillingStreet.setText(checkoutDeliveryModel.getBillingAddress().getLine2());
                    }
                    if (checkoutDeliveryModel.getBillingAddress().getTown() != null) {
                        edtBillingCity.setText(checkoutDeliveryModel.getBillingAddress().getTown());
                    }
                    if (checkoutDeliveryModel.getBillingAddress().getPostalCode() != null) {
                        edtBillingPostalCode.setText(checkoutDeliveryModel.getBillingAddress().getPostalCode());
                    }

                } else {
                    checkBoxSameAddress.setChecked(true);
                    layoutBillingAddress.setVisibility(View.GONE);
                }
            }
            // Notes are restored whenever the saved value is non-null, including an empty string.
            if(checkoutDeliveryModel.getDeliveryNotes()!=null){
                edtDeliveryNotes.setText(checkoutDeliveryModel.getDeliveryNotes());
            }
        } else {
            // With no saved model, the profile's business name and default address fill the form.
            // With no profile, only a non-empty saved business name is used.
            if(customerProfileResponse!=null){
                edtBusinessName.setText(customerProfileResponse.getOperatorBusinessName());
                if(customerProfileResponse.getDefaultAddress()!=null){
                    edtHouseNo.setText(customerProfileResponse.getDefaultAddress().getLine1());
                    edtStreet.setText(customerProfileResponse.getDefaultAddress().getLine2());
                    edtCity.setText(customerProfileResponse.getDefaultAddress().getTown());
                    edtPostalCode.setText(customerProfileResponse.getDefaultAddress().getPostalCode());
                }

            }else{
                if (!TextUtils.isEmpty(PreferenceUtil.getBusinessName(getActivity()))) {
                    edtBusinessName.setText(PreferenceUtil.getBusinessName(getActivity()));
                }
            }
        }

        // date and selectedDate are static, so values left by an earlier instance show here. If
        // either is empty, the generic next-delivery text is shown instead of a dated sentence.
        if (StringUtils.isEmpty(date) || StringUtils.isEmpty(selectedDate)) {
            deliveryNotesTv.setText(getResources().getString(R.string.next_delivery));
        } else {
            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {
                textViewDate.setText(date);
            } else {
                textViewDate.setText(date);
            }
            Locale current = new Locale(PreferenceUtil.getLanguagesPref(getActivity()));
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy",current);
            String formattedDate = sdf.format(Date.parse(selectedDate));
            String deliverytext = String.format(getResources().getString(R.string.delivery_date), formattedDate);
            deliveryNotesTv.setText(deliverytext);
        }
    }

    /**
     * Walks the view tree depth-first and gives each non-EditText view a touch listener that hides
     * the keyboard. The listener returns false so the touch is not consumed and the view's own
     * handling still runs. ViewGroups both get a listener and are recursed into.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                UIUtils.hideKeyboard(getActivity());
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Logs the screen view to Firebase and to the analytics tracker with the user id, then
     * requests delivery dates. mTracker was set in onCreateView, which runs first.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Call Analytics Call For CheckoutDelivery Fragment
        Bundle params = new Bundle();
        params.putString("Screen Name", "Checkout Delivery Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(params, getActivity(), "", "", "", "", "Checkout Delivery Screen");
        mTracker.setScreenName("Checkout Delivery Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());

        // Runs on every resume, so the dates are also fetched again after returning from the
        // calendar activity.
        callDeliveryDatesAPI();

    }

    /**
     * Requests delivery dates for the stored country code. Success replaces
     * deliveryDatesResponseModel, and failure is ignored.
     */
    private void callDeliveryDatesAPI() {
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                deliveryDatesResponseModel = (DeliveryDatesResponseModel) object;
            }

            @Override
            public void onDataFailure(String error) {

            }
        });
        apiInterface.getDeliveryDates(PreferenceUtil.getCountryCode(getActivity()));
    }

    /**
     * Starts the calendar for a result under 30001, the same code onActivityResult checks, and
     * swaps in the slide animations.
     */
    private void showDatePickerActivity() {
        Intent intent = new Intent(getActivity(), CalendarViewActivity.class);
        startActivityForResult(intent, 30001);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Calendar listener that reads only the first selected day. It stores that day in date as
     * MM/dd/yyyy with the default locale and builds the delivery sentence as dd MMM yyyy in the
     * language locale. selectedDate is left unchanged.
     */
    @Override
    public void onSelect(List<Calendar> calendar) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
        date = outputFormat.format(calendar.get(0).getTime());
        textViewDate.setText(date);



        Locale current = new Locale(PreferenceUtil.getLanguagesPref(getActivity()));
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy",current);
        String formattedDate = sdf.format(calendar.get(0).getTime());
        String deliverytext = String.format(getResources().getString(R.string.delivery_date), formattedDate);
        deliveryNotesTv.setText(deliverytext);

    }

    /**
     * Builds a fresh CheckoutAddressDetails from the form on a valid submit, publishes it to the
     * repository and to the host activity's field, and then starts the submit chain with
     * callDeliveryAddressIdAPI.
     */
    private void populateBillingDetails() {
        mCheckoutAddressDetails = new CheckoutAddressDetails();
        Address address = new Address();

        // The delivery address comes from the five delivery fields. First and last names are added
        // only when the my-details model has them, and the email is copied as given.
        address.setCompanyName(edtBusinessName.getText().toString());
        address.setLine1(edtHouseNo.getText().toString());
        address.setLine2(edtStreet.getText().toString());
        address.setTown(edtCity.getText().toString());
        address.setPostalCode(edtPostalCode.getText().toString());
        if (!StringUtils.isEmpty(mCheckoutMyDetailsModel.getFirstName())) {
            address.setFirstName(mCheckoutMyDetailsModel.getFirstName());
        }
        if (!StringUtils.isEmpty(mCheckoutMyDetailsModel.getLastName())) {
            address.setLastName(mCheckoutMyDetailsModel.getLastName());
        }
        address.setEmail(mCheckoutMyDetailsModel.getEmail());
        // Date and display date copy the static date and selectedDate. Notes are set only when the
        // field is non-empty, and getCartResponse later writes the field text over them anyway.
        if(mCheckoutAddressDetails.getDate()==null)
        mCheckoutAddressDetails.setDate(date);
        if(mCheckoutAddressDetails.getDisplayDate()==null)
        mCheckoutAddressDetails.setDisplayDate(selectedDate);
        if(mCheckoutAddressDetails.getDeliveryNotes()==null &&  !StringUtils.isEmpty(edtDeliveryNotes.getText().toString()))
        {
            mCheckoutAddressDetails.setDeliveryNotes(edtDeliveryNotes.getText().toString());
        }

        mCheckoutAddressDetails.setDeliverAddress(address);

        // Same address: billing copies every delivery part and is flagged default, which is how
        // initView and bindDeliveryDetails later re-check the box. Separate address: billing comes
        // from the billing fields, with name, phone and email from the my-details model, and is
        // flagged non-default.
        if (checkBoxSameAddress.isChecked()) {
            BillingAddress billingAddress = new BillingAddress();
            billingAddress.setCompanyName(mCheckoutAddressDetails.getDeliverAddress().getCompanyName());
            billingAddress.setCountry(mCheckoutAddressDetails.getDeliverAddress().getCountry());
            billingAddress.setFirstName(mCheckoutAddressDetails.getDeliverAddress().getFirstName());
            billingAddress.setLastName(mCheckoutAddressDetails.getDeliverAddress().getLastName());
            billingAddress.setEmail(mCheckoutAddressDetails.getDeliverAddress().getEmail());
            billingAddress.setLine1(mCheckoutAddressDetails.getDeliverAddress().getLine1());
            billingAddress.setLine2(mCheckoutAddressDetails.getDeliverAddress().getLine2());
            billingAddress.setPhone(mCheckoutAddressDetails.getDeliverAddress().getPhone());
            billingAddress.setPostalCode(mCheckoutAddressDetails.getDeliverAddress().getPostalCode());
            billingAddress.setTown(mCheckoutAddressDetails.getDeliverAddress().getTown());
            billingAddress.setDefaultAddress(true);
            mCheckoutAddressDetails.setBillingAddressSame(true);
            mCheckoutAddressDetails.setBillingAddress(billingAddress);


        } else {
            BillingAddress billingAddress = new BillingAddress();
            billingAddress.setCompanyName(edtBillingBusinessName.getText().toString());
            billingAddress.setFirstName(mCheckoutMyDetailsModel.getFirstName());
            billingAddress.setLastName(mCheckoutMyDetailsModel.getLastName());
            billingAddress.setLine1(edtBillingHouseNo.getText().toString());
            billingAddress.setLine2(edtBillingStreet.getText().toString());
            billingAddress.setTown(edtBillingCity.getText().toString());
            billingAddress.setPhone(mCheckoutMyDetailsModel.getMobileNumber());
            billingAddress.setPostalCode(edtBillingPostalCode.getText().toString());
            billingAddress.setEmail(mCheckoutMyDetailsModel.getEmail());
            billingAddress.setDefaultAddress(false);
            mCheckoutAddressDetails.setBillingAddressSame(false);
            mCheckoutAddressDetails.setBillingAddress(billingAddress);
        }

        // Stored in both places before the network chain starts, so the activity holds the details
        // even if a later step fails.
        CheckoutFlowRepository.getInstance().setCheckoutAddressDetails(mCheckoutAddressDetails);
        ((CheckoutActivity)getActivity()).checkoutAddressDetails = mCheckoutAddressDetails;
        LogUtil.d(TAG, "ph-->" + mCheckoutMyDetailsModel.getMobileNumber());
        callDeliveryAddressIdAPI();
    }

    /**
     * Stops at the first failing field, so only the fields up to that point are repainted.
     * checkAllValidationsUI is what paints all of them.
     */
    private boolean isAllViewsValidated() {
        return (isValidated(edtBusinessName) && isValidated(edtHouseNo) && isValidated(edtStreet) && isValidated(edtCity) && isValidated(edtPostalCode));
    }

    /**
     * Billing counterpart of the check above, used only when the same-address box is unchecked.
     */
    private boolean isAllBillingViewsValidated() {

        return (isValidated(edtBillingBusinessName) && isValidated(edtBillingHouseNo) && isValidated(edtBillingStreet) && isValidated(edtBillingCity) && isValidated(edtBillingPostalCode));
    }

    /**
     * Shows the overlay, fills a DeliveryAddressRequest from the delivery address and the
     * my-details phone number, and then continues with settingPaymentmode.
     */
    public void callDeliveryAddressIdAPI() {
        showProgressDialog();
        DeliveryAddressRequest deliveryAddressRequestModel = new DeliveryAddressRequest();
        deliveryAddressRequestModel.setCompanyName(mCheckoutAddressDetails.getDeliverAddress().getCompanyName());
        deliveryAddressRequestModel.setFirstName(mCheckoutAddressDetails.getDeliverAddress().getFirstName());
        deliveryAddressRequestModel.setLastName(mCheckoutAddressDetails.getDeliverAddress().getLastName());
        deliveryAddressRequestModel.setLine1(mCheckoutAddressDetails.getDeliverAddress().getLine1());
        deliveryAddressRequestModel.setLine2(mCheckoutAddressDetails.getDeliverAddress().getLine2());
        deliveryAddressRequestModel.setPhone(mCheckoutMyDetailsModel.getMobileNumber());
        deliveryAddressRequestModel.setTown(mCheckoutAddressDetails.getDeliverAddress().getTown());
        deliveryAddressRequestModel.setPostalCode(mCheckoutAddressDetails.getDeliverAddress().getPostalCode());

        Region region = AppUtils.getISOCode("AT-1");
        Country country = new Country();
        country.setIsocode("AT");
        deliveryAddressRequestModel.setCountry(country);
        deliveryAddressRequestModel.setRegion(region);
        settingPaymentmode();
    }

    /**
     * Builds a payment-details request whose billing address follows the same-address choice, with
     * country and region taken from the stored country code, and sends it with the stored token.
     * Success runs the same notes-or-date branch as getCartResponse, and failure hides the overlay
     * and only logs.
     */
    public void callPaymentDetailsAPI() {
        PaymentDetailsRequest paymentDetailsRequest = new PaymentDetailsRequest();
        paymentDetailsRequest.setAccountHolderName(PreferenceUtil.getUserFirstNamePref(getActivity()));
        String cardNumberEntered = "4111111111111111";
         paymentDetailsRequest.setCardNumber(cardNumberEntered);

        CardType cardType = new CardType();
        cardType.setCode("visa");
        paymentDetailsRequest.setCardType(cardType);

        paymentDetailsRequest.setExpiryMonth("01");
        paymentDetailsRequest.setExpiryYear("2017");
        paymentDetailsRequest.setDefaultPayment("true");

        // Region is looked up with the lower-cased country code and the country gets the
        // upper-cased one, so one stored code feeds both forms.
        Region region = AppUtils.getISOCode(PreferenceUtil.getCountryCode(getActivity()).toLowerCase());

        Country country = new Country();

        country.setIsocode(PreferenceUtil.getCountryCode(getActivity()).toUpperCase());
        // Same address: billing copies the delivery parts, and then country and region are set
        // over the copied country. The details object is updated to match, so later steps see this
        // billing address.
        if (checkBoxSameAddress.isChecked()) {
            BillingAddress billingAddress = new BillingAddress();
            billingAddress.setCompanyName(mCheckoutAddressDetails.getDeliverAddress().getCompanyName());
            billingAddress.setCountry(mCheckoutAddressDetails.getDeliverAddress().getCountry());
            billingAddress.setFirstName(mCheckoutAddressDetails.getDeliverAddress().getFirstName());
            billingAddress.setLastName(mCheckoutAddressDetails.getDeliverAddress().getLastName());
            billingAddress.setEmail(mCheckoutAddressDetails.getDeliverAddress().getEmail());
            billingAddress.setLine1(mCheckoutAddressDetails.getDeliverAddress().getLine1());
            billingAddress.setLine2(mCheckoutAddressDetails.getDeliverAddress().getLine2());
            billingAddress.setPhone(mCheckoutAddressDetails.getDeliverAddress().getPhone());
            billingAddress.setPostalCode(mCheckoutAddressDetails.getDeliverAddress().getPostalCode());
            billingAddress.setTown(mCheckoutAddressDetails.getDeliverAddress().getTown());

            billingAddress.setCountry(country);
            billingAddress.setRegion(region);
            billingAddress.setDefaultAddress(true);

            mCheckoutAddressDetails.setBillingAddressSame(true);
            mCheckoutAddressDetails.setBillingAddress(billingAddress);

            paymentDetailsRequest.setBillingAddress(billingAddress);
        } else {
            BillingAddress billingAddress = new BillingAddress();
            billingAddress.setCompanyName(edtBillingBusinessName.getText().toString());
            billingAddress.setFirstName(mCheckoutMyDetailsModel.getFirstName());
            billingAddress.setLastName(mCheckoutMyDetailsModel.getLastName());
            billingAddress.setLine1(edtBillingHouseNo.getText().toString());
            billingAddress.setLine2(edtBillingStreet.getText().toString());
            billingAddress.setTown(edtBillingCity.getText().toString());
            billingAddress.setPhone(mCheckoutMyDetailsModel.getMobileNumber());
            billingAddress.setPostalCode(edtBillingPostalCode.getText().toString());
            billingAddress.setEmail(mCheckoutMyDetailsModel.getEmail());
            billingAddress.setDefaultAddress(false);
            billingAddress.setCountry(country);
            billingAddress.setRegion(region);

            paymentDetailsRequest.setBillingAddress(billingAddress);
            mCheckoutAddressDetails.setBillingAddressSame(false);
            mCheckoutAddressDetails.setBillingAddress(billingAddress);
        }


        new PaymentDetailsUsecase(new AppDataClientHybris.OnDataReceived()
        {
            @Override
            public void onDataSuccess(Object object)
            {
                // The callback may arrive after the fragment is detached, so it returns before
                // touching any views or the host.
                if(getActivity()==null){
                    return;
                }
                String notes=edtDeliveryNotes.getText().toString();
                mCheckoutAddressDetails.setDeliveryNotes(edtDeliveryNotes.getText().toString());
                if (TextUtils.isEmpty(notes)&&TextUtils.isEmpty(date)) {
                    getSalesRepresentative(getActivity());
                }else {
                    //Passing the address details with notes and date to the activity
                    callDeliveryNotesDateDetailsAPI();
                }
                hideProgressDialog();

                CheckoutFlowRepository.getInstance().setCheckoutAddressDetails(mCheckoutAddressDetails);

            }
            @Override
            public void onDataFailure(String error)
            {
                // On failure the overlay is hidden and the flow stops here, and the host is not
                // told.
                hideProgressDialog();
                LogUtil.w("SUCCESS_ON_CHECKOUT", "FAILURE_IN_CHECKOUT_PAYMENT_DETAILS");
            }
        }, getActivity().getApplicationContext()).callPaymentDetailsUsecase(paymentDetailsRequest, PreferenceUtil.getHybrisToken(getActivity()),checkBoxSameAddress.isChecked());
    }

    /**
     * Used when notes or a date exist. It hides the overlay and passes the details straight to the
     * host, skipping the sales representative fetch.
     */
    public void callDeliveryNotesDateDetailsAPI() {
        hideProgressDialog();
        mActivity.getAddressDetailsForCheckout(mCheckoutAddressDetails);
    }

    /**
     * Links the given address id to the stored cart for the stored email. Success continues with
     * settingPaymentmode unless the fragment is detached, and failure hides the overlay and logs
     * the error.
     */
    public void callLinkAddressToCartAPI(String addressId) {
        String cartId;
        cartId = PreferenceUtil.getCartId(getActivity());
        LinkingAddressToCartRequest linkingAddressToCartRequest = new LinkingAddressToCartRequest();
        linkingAddressToCartRequest.setAddressId(addressId);
        linkingAddressToCartRequest.setCartId(cartId);
        linkingAddressToCartRequest.setUserEmail(PreferenceUtil.getEmailPref(getActivity()));

        new LinkShippingAddressUsecase(new AppDataClientHybris.OnDataReceived()
        {
            @Override
            public void onDataSuccess(Object object)
            {
                if(getActivity()==null){
                    return;
                }
                settingPaymentmode();
            }
            @Override
            public void onDataFailure(String error)
            {
                hideProgressDialog();
                LogUtil.e("ERROR_ON_CHECKOUT", "ERROR_ON_CHECKOUT"+error);
            }
        }, getActivity()).callLinkShippingAddress(linkingAddressToCartRequest, PreferenceUtil.getHybrisToken(getActivity()));

    }

    /**
     * Starts the cart fetch with this fragment as its CartInterface listener, and getCartResponse
     * is this fragment's continuation for it. The overlay is hidden right after the call starts,
     * and getCartResponse hides it again.
     */
    public void settingPaymentmode() {

        String cartId = PreferenceUtil.getCartId(getActivity());
        SetupPaymentRequest setupPaymentRequest = new SetupPaymentRequest();
        setupPaymentRequest.setDeliveryMode("standard-gross");
        setupPaymentRequest.setUserEmail(PreferenceUtil.getEmailPref(getActivity()));
        setupPaymentRequest.setUserCart(cartId);

        CartUtil.getCart(getActivity(), false, this);

        hideProgressDialog();
    }

    /**
     * isAdded keeps both overlay helpers from touching the activity when a network callback
     * arrives after detach.
     */
    private void showProgressDialog() {
        if (isAdded()) {
            ((CheckoutActivity) getActivity()).relProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressDialog() {
        if (isAdded()) {
            ((CheckoutActivity) getActivity()).relProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the sales representative and caches the first entry's image, name and phone, plus
     * chef info when present, in preferences. When the response fails the checks, all of those
     * values are cleared instead. Success and failure both end by handing the details to the host
     * and hiding the overlay, so the checkout moves on either way.
     */
    public void getSalesRepresentative(Context context) {

        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                if(getActivity()==null){
                    return;
                }
                SalesRepresentative salesRepresentative = (SalesRepresentative) object;
                // The response is accepted only when it, its error field and a non-empty data list
                // are all present, and only the first list entry is stored.
                if (salesRepresentative != null && salesRepresentative.getError() != null && salesRepresentative.getData() != null && !salesRepresentative.getData().isEmpty()) {
                    PreferenceUtil.setSalesRepoData(context,salesRepresentative);
                    PreferenceUtil.setSalesRepImagePref(context,salesRepresentative.getData().get(0).getSlrep_image());
                    String salesRepName=salesRepresentative.getData().get(0).getSlrep_name();
                    // Outside za, a name that contains a space is cut to its first word, so "Aaa
                    // Bbb" is stored as "Aaa".
                    if(salesRepName.contains(" ")&&!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                        salesRepName=salesRepName.split(" ")[0];
                    }
                    PreferenceUtil.setSalesRepNamePref(getActivity(),salesRepName);
                    PreferenceUtil.setSalesRepNumberPref(context,salesRepresentative.getData().get(0).getPhone_number());
                    if (salesRepresentative.getChefInfo() != null) {
                        PreferenceUtil.setChefImagePref(context,salesRepresentative.getChefInfo().getChefimage());
                        PreferenceUtil.setChefNamePref(context,salesRepresentative.getChefInfo().getChefname());
                    }
                } else {
                    // Clearing keeps values from an earlier response from staying in preferences.
                    PreferenceUtil.setSalesRepoData(context,null);
                    PreferenceUtil.setSalesRepImagePref(context,"");
                    PreferenceUtil.setSalesRepNamePref(context,"");
                    PreferenceUtil.setSalesRepNumberPref(context,"");
                    PreferenceUtil.setChefImagePref(context,"");
                    PreferenceUtil.setChefNamePref(context,"");
                }
                // The hand-off runs on this path as well as on failure, so the checkout continues
                // whether or not a representative was found.
                callCheckoutScreen();
                hideProgressDialog();
            }

            @Override
            public void onDataFailure(String error) {
                callCheckoutScreen();
                hideProgressDialog();
            }

        });
        adminPanelApiInterface.getSalesRepresentative(context);
    }

    /**
     * Final hand-off after the sales representative step; the caller hides the overlay afterwards.
     */
    public void callCheckoutScreen() {
        //Passing the address details to the activity
        mActivity.getAddressDetailsForCheckout(mCheckoutAddressDetails);
    }

    /**
     * Repaints every delivery field and, when billing differs, every billing field, so all errors
     * show at once. City runs before postal code and both share one error row, so the postal
     * result decides that row. Example: an empty city with a valid postal code ends with the row
     * hidden and only the city icon showing the cross.
     */
    private void checkAllValidationsUI(boolean checked) {

        checkHouseEntryValidation();
        checkStreetEntryValidation();
        checkCityEntryValidation();
        checkPostalCodeEntryValidation();
        checkBusinessEntryValidation();
        if (!checked) {
            checkBillHouseEntryValidation();
            checkBillStreetEntryValidation();
            checkBillCityEntryValidation();
            checkBillPostalEntryValidation();
            checkBillBusinessEntryValidation();
        }
    }

    /**
     * The non-postal field checks in this group share one rule: non-empty text hides the field's
     * error row and shows the green tick, and empty text shows the row and a cross. In every one
     * of them the icon ends up visible.
     */
    private void checkBusinessEntryValidation() {

        if (!StringUtils.isEmpty(edtBusinessName.getText().toString())) {
            layoutBusinessError.setVisibility(View.INVISIBLE);
            ivBusiness.setVisibility(View.VISIBLE);
            ivBusiness.setImageResource(R.drawable.green_correct_img);
        } else {
            layoutBusinessError.setVisibility(View.VISIBLE);
            ivBusiness.setVisibility(View.VISIBLE);
            ivBusiness.setImageResource(R.drawable.error_cross);
        }
    }

    private void checkBillBusinessEntryValidation() {
        if (!StringUtils.isEmpty(edtBillingBusinessName.getText().toString())) {
            billingBusinessError.setVisibility(View.INVISIBLE);
            ivBillBusiness.setVisibility(View.VISIBLE);
            ivBillBusiness.setImageResource(R.drawable.green_correct_img);
        } else {
            billingBusinessError.setVisibility(View.VISIBLE);
            ivBillBusiness.setVisibility(View.VISIBLE);
            ivBillBusiness.setImageResource(R.drawable.error_cross);
        }
    }

    private void checkHouseEntryValidation() {
        if (!StringUtils.isEmpty(edtHouseNo.getText().toString())) {
            layoutHouseNoError.setVisibility(View.INVISIBLE);
            ivHouse.setVisibility(View.VISIBLE);
            ivHouse.setImageResource(R.drawable.green_correct_img);
        } else {
            layoutHouseNoError.setVisibility(View.VISIBLE);
            ivHouse.setVisibility(View.VISIBLE);
            ivHouse.setImageResource(R.drawable.error_cross);
        }
    }


    private void checkStreetEntryValidation() {
        if (!StringUtils.isEmpty(edtStreet.getText().toString())) {
            layoutStreetError.setVisibility(View.INVISIBLE);
            ivStreet.setVisibility(View.VISIBLE);
            ivStreet.setImageResource(R.drawable.green_correct_img);
        } else {
            layoutStreetError.setVisibility(View.VISIBLE);
            ivStreet.setVisibility(View.VISIBLE);
            ivStreet.setImageResource(R.drawable.error_cross);
        }
    }


    /**
     * Shares layoutCityPostalCodeError with the postal check, so whichever of the two runs last
     * decides whether that row shows.
     */
    private void checkCityEntryValidation() {
        if (!StringUtils.isEmpty(edtCity.getText().toString())) {
            layoutCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivCity.setVisibility(View.VISIBLE);
            ivCity.setImageResource(R.drawable.green_correct_img);
        } else {
            layoutCityPostalCodeError.setVisibility(View.VISIBLE);
            ivCity.setVisibility(View.VISIBLE);
            ivCity.setImageResource(R.drawable.error_cross);
        }
    }


    /**
     * Country rule for the billing postal code, which returns the result as well as painting it.
     * pt needs eight characters with a hyphen at index 4, as in "1234-567". nl needs seven
     * characters with a space at index 4, as in "1234 AB". Other countries need only non-empty
     * text. tr reaches its own branch only with empty text and then passes without repainting.
     */
    private boolean checkBillPostalEntryValidation() {
        // Made visible first, so every branch, tr included, leaves the icon on screen.
        ivBillPostal.setVisibility(View.VISIBLE);
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt") && !StringUtils.isEmpty(edtBillingPostalCode.getText().toString()) && edtBillingPostalCode.getText().toString().length() == 8 && edtBillingPostalCode.getText().toString().indexOf("-") == 4) {
            billingCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivBillPostal.setImageResource(R.drawable.green_correct_img);
            return true;
        } else if ( !PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt") && !PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") && !StringUtils.isEmpty(edtBillingPostalCode.getText().toString()))  {
            billingCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivBillPostal.setImageResource(R.drawable.green_correct_img);


            return true;
        } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") && !StringUtils.isEmpty(edtBillingPostalCode.getText().toString()) && edtBillingPostalCode.getText().toString().length() == 7 && edtBillingPostalCode.getText().toString().indexOf(" ") == 4) {
            billingCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivBillPostal.setImageResource(R.drawable.green_correct_img);


            return true;
        } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
            return true;
        } else {
            billingCityPostalCodeError.setVisibility(View.VISIBLE);
            ivBillPostal.setImageResource(R.drawable.error_cross);
            return false;
        }
    }

    /**
     * Delivery counterpart of the billing postal check, using the same country rules. Its error
     * row is also written by the city check.
     */
    private boolean checkPostalCodeEntryValidation() {
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt") && !StringUtils.isEmpty(edtPostalCode.getText().toString()) && edtPostalCode.getText().toString().length() == 8 && edtPostalCode.getText().toString().indexOf("-") == 4) {
            layoutCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivPostal.setVisibility(View.VISIBLE);
            ivPostal.setImageResource(R.drawable.green_correct_img);
            return true;
        } else if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt") && !PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") && !StringUtils.isEmpty(edtPostalCode.getText().toString())) {
            layoutCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivPostal.setVisibility(View.VISIBLE);
            ivPostal.setImageResource(R.drawable.green_correct_img);
            return true;
        } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") && !StringUtils.isEmpty(edtPostalCode.getText().toString()) && edtPostalCode.getText().toString().length() == 7 && edtPostalCode.getText().toString().indexOf(" ") == 4) {
            layoutCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivPostal.setVisibility(View.VISIBLE);
            ivPostal.setImageResource(R.drawable.green_correct_img);
            return true;
        } else {
            // tr with empty text passes with no UI change, leaving whatever the city check set on
            // the shared row.
            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                return true;
            } else {
                layoutCityPostalCodeError.setVisibility(View.VISIBLE);
                layoutCityPostalCodeError.setVisibility(View.VISIBLE);
                ivPostal.setVisibility(View.VISIBLE);
                ivPostal.setImageResource(R.drawable.error_cross);
                return false;
            }
        }
    }

    private void checkBillHouseEntryValidation() {
        ivBillHouse.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(edtBillingHouseNo.getText().toString())) {
            billingHouseNoError.setVisibility(View.INVISIBLE);
            ivBillHouse.setImageResource(R.drawable.green_correct_img);
        } else {
            billingHouseNoError.setVisibility(View.VISIBLE);
            ivBillHouse.setImageResource(R.drawable.error_cross);
        }

    }


    private void checkBillStreetEntryValidation() {
        ivBillStreet.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(edtBillingStreet.getText().toString())) {
            billingStreetError.setVisibility(View.INVISIBLE);
            ivBillStreet.setImageResource(R.drawable.green_correct_img);
        } else {
            billingStreetError.setVisibility(View.VISIBLE);
            ivBillStreet.setImageResource(R.drawable.error_cross);
        }
    }


    /**
     * Writes billingCityPostalCodeError, which the billing postal check also writes. In
     * checkAllValidationsUI the postal check runs later and decides that row.
     */
    private void checkBillCityEntryValidation() {
        ivBillCity.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(edtBillingCity.getText().toString())) {
            billingCityPostalCodeError.setVisibility(View.INVISIBLE);
            ivBillCity.setImageResource(R.drawable.green_correct_img);
        } else {
            billingCityPostalCodeError.setVisibility(View.VISIBLE);
            ivBillCity.setImageResource(R.drawable.error_cross);
        }
    }


    /**
     * Keeps the host as Addresses when it implements that interface. Any other host leaves
     * mActivity null, even though both hand-off methods call through it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.d(TAG, "onAttach()1 is called" + activity);
        if (activity instanceof Addresses) {
            LogUtil.d(TAG, "onAttach()");
            mActivity = (Addresses) activity;
        }

    }

    /**
     * Host callback that receives the finished details at the end of the delivery step.
     */
    public interface Addresses {
        void getAddressDetailsForCheckout(CheckoutAddressDetails mCheckoutAddressDetails);
    }

    /**
     * Attaches watchers to the five delivery fields and to the billing postal code. Each
     * onTextChanged calls isValidated for its side effect of repainting that field, and the return
     * value is not needed there. The two postal watchers also insert the pt or nl separator as the
     * user types.
     */
    private void deliveryAddressTextChangeListener() {
//business------------------------
        edtBusinessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d(TAG, "edtBusinessName beforeTextChanged:" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isValidated(edtBusinessName)) {
                    layoutBusinessError.setVisibility(View.INVISIBLE);
                    ivBusiness.setVisibility(View.VISIBLE);
                    ivBusiness.setImageResource(R.drawable.green_correct_img);
                } else {
                    layoutBusinessError.setVisibility(View.VISIBLE);
                    ivBusiness.setVisibility(View.VISIBLE);
                    ivBusiness.setImageResource(R.drawable.error_cross);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "edtBusinessName afterTextChanged:" + s.toString());
            }
        });

        //House No Check---------
        edtHouseNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d(TAG, "edtHouseNo beforeTextChanged:" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValidated(edtHouseNo);
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "edtHouseNo afterTextChanged:" + s.toString());
            }
        });
//Street Check----------------------
        edtStreet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                LogUtil.d(TAG, "edtStreet beforeTextChanged:" + s.toString());

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValidated(edtStreet);
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "edtStreet afterTextChanged:" + s.toString());
            }
        });

        //City Check-------------------
        edtCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d(TAG, "edtCity beforeTextChanged:" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValidated(edtCity);
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "edtCity afterTextChanged:" + s.toString());
            }
        });

        //Postal Check
        edtPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before the change so afterTextChanged can tell a deletion from a typed
                // character.
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValidated(edtPostalCode);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: going from "123" to "1234" gives previousLength 3 and length 4, so
                // deletePressed is false. Deleting "1234-" back to "1234" gives 5 and 4, so it is
                // true and the hyphen is not put back.
                if (previousLength > s.length())
                    deletePressed = true;
                else
                    deletePressed = false;

                //Insert the separator after the fourth character unless the user is deleting
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt")) {
                    // Typing the fourth digit of "1234" appends "-" and moves the cursor to the
                    // end, giving "1234-". setText runs these watchers again, but on that pass the
                    // text has five characters and contains the separator, so nothing more is
                    // added.
                    if (edtPostalCode.getText().length() == 4 && !edtPostalCode.getText().toString().contains("-")) {
                        if (deletePressed) {

                        } else {
                            edtPostalCode.setText(edtPostalCode.getText().toString() + "-");
                            int position = edtPostalCode.getText().length();
                            Editable etext = edtPostalCode.getText();
                            Selection.setSelection(etext, position);
                        }

                    }
                }


                // nl follows the same rule with a space, so "1234" becomes "1234 " with the cursor
                // after the space, ready for the two letters the nl check expects.
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {
                    if (edtPostalCode.getText().length() == 4 && !edtPostalCode.getText().toString().contains(" ")) {
                        if (deletePressed) {

                        } else {
                            edtPostalCode.setText(edtPostalCode.getText().toString() + " ");
                            int position = edtPostalCode.getText().length();
                            Editable etext = edtPostalCode.getText();
                            Selection.setSelection(etext, position);
                        }

                    }
                }
            }

        });
//billing postal code----------------
        edtBillingPostalCode.addTextChangedListener(new TextWatcher() {
            // Shares previousLength and deletePressed with the delivery postal watcher. Both are
            // rewritten at the start and end of every edit, so each edit works with its own
            // values.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValidated(edtBillingPostalCode);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (previousLength > s.length())
                    deletePressed = true;
                else
                    deletePressed = false;

                //Insert the separator after the fourth character unless the user is deleting
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt")) {
                    // Mirrors the delivery postal separator logic for the billing field, with the
                    // same length-four trigger and the same skip when deleting.
                    if (edtBillingPostalCode.getText().length() == 4 && !edtBillingPostalCode.getText().toString().contains("-")) {
                        if (deletePressed) {

                        } else {
                            edtBillingPostalCode.setText(edtBillingPostalCode.getText().toString() + "-");
                            int position = edtBillingPostalCode.getText().length();
                            Editable etext = edtBillingPostalCode.getText();
                            Selection.setSelection(etext, position);
                        }

                    }
                }


                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {
                    if (edtBillingPostalCode.getText().length() == 4 && !edtBillingPostalCode.getText().toString().contains(" ")) {
                        if (deletePressed) {

                        } else {
                            edtBillingPostalCode.setText(edtBillingPostalCode.getText().toString() + " ");
                            int position = edtBillingPostalCode.getText().length();
                            Editable etext = edtBillingPostalCode.getText();
                            Selection.setSelection(etext, position);
                        }

                    }
                }
            }
        });

    }

    /**
     * Dispatches on the view id. For each text field it runs the matching check, which repaints
     * the icon and error row, and then returns whether the text is non-empty. The postal fields
     * return their country-dependent check result directly, and any id not listed returns false.
     */
    private boolean isValidated(View view) {
        boolean isValidated = false;
        switch (view.getId()) {
            case R.id.business_name_et:
                this.checkBusinessEntryValidation();
                // StringUtils.isEmpty takes the Editable directly here, while the other cases
                // convert to String first, with the same result for emptiness.
                if (!StringUtils.isEmpty(edtBusinessName.getText())) {
                    isValidated = true;
                }
                break;
            case R.id.house_number_et:
                this.checkHouseEntryValidation();
                if (!StringUtils.isEmpty(edtHouseNo.getText().toString())) {
                    isValidated = true;
                }
                break;
            case R.id.street_et:
                this.checkStreetEntryValidation();
                if (!StringUtils.isEmpty(edtStreet.getText().toString())) {
                    isValidated = true;
                }
                break;
            case R.id.city_et:
                this.checkCityEntryValidation();
                if (!StringUtils.isEmpty(edtCity.getText().toString())) {
                    isValidated = true;
                }
                break;
            case R.id.postalcode_et:
                return checkPostalCodeEntryValidation();

            case R.id.billing_business_name_et:
                this.checkBillBusinessEntryValidation();
                if (!TextUtils.isEmpty(edtBillingBusinessName.getText().toString())) {
                    isValidated = true;
                }
                break;
            case R.id.billing_house_number_et:
                this.checkBillHouseEntryValidation();
                if (!StringUtils.isEmpty(edtBillingHouseNo.getText().toString())) {
                    isValidated = true;
                }
                break;
            case R.id.billing_street_et:
                this.checkBillStreetEntryValidation();
                if (!StringUtils.isEmpty(edtBillingStreet.getText().toString())) {
                    isValidated = true;
                }
                break;
            case R.id.billing_city_et:
                this.checkBillCityEntryValidation();
                if (!StringUtils.isEmpty(edtBillingCity.getText().toString())) {
                    isValidated = true;
                }
                break;
            case R.id.billing_postal_code_et:
                return checkBillPostalEntryValidation();
        }
        return isValidated;
    }


    /**
     * Handles the picker result for request 30001. resultCode 0 is Activity.RESULT_CANCELED, so a
     * dismissed picker changes nothing. The result bundle must carry both date strings, otherwise
     * nothing changes either.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 30001) {
            if (resultCode == 0)
                return;
            Bundle args = data.getBundleExtra("delivery_dates_bundle");
            if (args != null) {
                String selectedDeliveryDate = args.getString("selected_delivery_date");
                String displayDate = args.getString("display_date");
                if (selectedDeliveryDate != null && displayDate != null) {

                    // fr stores and shows the display date, and other countries the selected date.
                    // selectedDate always gets the selected date, because Date.parse below formats
                    // it into the sentence.
                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {
                        date = displayDate;
                        textViewDate.setText(date);
                    } else {
                        date = selectedDeliveryDate;
                        textViewDate.setText(selectedDeliveryDate);
                    }

                    Locale current = new Locale(PreferenceUtil.getLanguagesPref(getActivity()));
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy",current);
                    // Date.parse returns epoch milliseconds, which are formatted as dd MMM yyyy in
                    // the language-preference locale for the delivery sentence.
                    String formattedDate = sdf.format(Date.parse(selectedDeliveryDate));
                    selectedDate = selectedDeliveryDate;
                    String deliverytext = String.format(getResources().getString(R.string.delivery_date), formattedDate);
                    deliveryNotesTv.setText(deliverytext);
                }
            }

        }

    }

}
