/*
 * Collects the contact details for a sample order (email, first name, last name, phone) and
 * prefills them from the stored account JSON or from values already held in the shared
 * SampleOrderRequestPojo singleton. Each field gets a TextWatcher that redraws its tick, cross,
 * error text and background as the user types. The host activity's next button runs
 * validateFields, which checks the four fields for blank input and then asks SifuApiInterface
 * whether the phone number is valid, first as a mobile number and, if refused, as a non-mobile
 * one. Only an accepted number reaches saveSampleOrderInfo, which writes the fields into the
 * singleton and asks the host, through OrderDetailsInerface, to show the delivery step. The
 * fragment must be hosted by SampleOrderActivity, whose step headers and next button it restyles
 * and rewires in initView.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.SampleOrderActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.FontCache;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.ValidateMobileRequest;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import org.apache.commons.lang3.StringUtils;

public class SampleOrderDetialsFragments extends Fragment {
    private Tracker mTracker;

    View view;
    RelativeLayout main_lyt;
    EditText email_et, first_name_et, last_name_et, phone_et;
    /**
     * Set in onAttach only when the host implements OrderDetailsInerface; saveSampleOrderInfo
     * calls it to move on to the delivery step.
     */
    OrderDetailsInerface orderDetailsInerface;
    ImageView email_check, fname_check, lname_check, phone_check;
    LinearLayout lyt_email, lyt_fname, lyt_lname, lyt_phone;
    TextView email_error, first_name_error, last_name_error, phone_error;
    String TAG = SampleOrderDetialsFragments.class.getSimpleName();
    /**
     * Parsed in initView for every country except tr, and used only to prefill the fields.
     */
    private UserInfoResponseModelSifu userAccountInfoObj = null;
    /**
     * Parsed in initView only when the country code is tr, and used only to prefill the fields.
     */
    private CustomerProfileResponse customerProfileResponse = null;
    private Context mContext;

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments, and all its state comes
     * from preferences and the shared request singleton.
     */
    public static SampleOrderDetialsFragments newInstance() {
        Bundle args = new Bundle();
        SampleOrderDetialsFragments fragment = new SampleOrderDetialsFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_sample_my_details, container, false);
        // The tracker is fetched here because onResume sends a screen view through it, so
        // onCreateView must run before onResume.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        initView();
        return view;
    }

    /**
     * Runs in this order: bind the views, mark the details step in the host's step bar, prefill
     * the fields, install the listeners, then paint the starting state of any prefilled fields.
     */
    private void initView() {
        main_lyt = (RelativeLayout) view.findViewById(R.id.main_lyt);
        email_et = (EditText) view.findViewById(R.id.email_et);
        first_name_et = (EditText) view.findViewById(R.id.first_name_et);
        last_name_et = (EditText) view.findViewById(R.id.last_name_et);
        phone_et = (EditText) view.findViewById(R.id.phone_et);
        lyt_email = (LinearLayout) view.findViewById(R.id.lyt_email);
        email_check = (ImageView) view.findViewById(R.id.email_check);
        email_error = (TextView) view.findViewById(R.id.email_error);
        lyt_fname = (LinearLayout) view.findViewById(R.id.lyt_fname);
        fname_check = (ImageView) view.findViewById(R.id.fname_check);
        first_name_error = (TextView) view.findViewById(R.id.first_name_error);
        lyt_lname = (LinearLayout) view.findViewById(R.id.lyt_lname);
        lname_check = (ImageView) view.findViewById(R.id.lname_check);
        last_name_error = (TextView) view.findViewById(R.id.last_name_error);
        lyt_phone = (LinearLayout) view.findViewById(R.id.lyt_phone);
        phone_check = (ImageView) view.findViewById(R.id.phone_check);
        phone_error = (TextView) view.findViewById(R.id.phone_error);
        ((SampleOrderActivity) getActivity()).layoutMyDetails.setBackgroundResource(R.drawable.my_details_selected);
        ((SampleOrderActivity) getActivity()).layoutDelivery.setBackgroundResource(R.drawable.delivery_unselected_first);
        ((SampleOrderActivity) getActivity()).navigationSummary.setBackgroundResource(R.drawable.summary_unselected_first);
        ((SampleOrderActivity) getActivity()).imageMyDetails.setVisibility(View.GONE);
        ((SampleOrderActivity) getActivity()).imageDelivery.setVisibility(View.GONE);

        // The current step's label is set in the bold face and the other two labels in the medium
        // face, both fetched through FontCache.
        Typeface boldTypeface = FontCache.get("dinpro_bold.otf", getActivity());
        ((SampleOrderActivity) getActivity()).navigationDetails.setTypeface(boldTypeface);
        Typeface customTypeface = FontCache.get("dinpro_medium.otf", getActivity());
        ((SampleOrderActivity) getActivity()).navigationDelivery.setTypeface(customTypeface);
        ((SampleOrderActivity) getActivity()).navigationSummary.setTypeface(customTypeface);

        // Turkey reads the Hybris customer profile, which must be stored; every other country
        // reads the Sifu account JSON, and without one (a guest) the fields start empty.
        if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
            // Gson returns null when the stored string is null or empty, which is why the next
            // line substitutes an empty object so that the getters below can be called.
            userAccountInfoObj = new Gson().fromJson(PreferenceUtil.getUserAccountDetails(getActivity()), UserInfoResponseModelSifu.class);
            if (userAccountInfoObj == null) userAccountInfoObj = new UserInfoResponseModelSifu();
            //Setting the Phone Number
            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                if (!TextUtils.isEmpty(userAccountInfoObj.getMobilePhone())) {
                    phone_et.setText(userAccountInfoObj.getMobilePhone());
                } else if (!TextUtils.isEmpty(userAccountInfoObj.getPhoneNumber())) {
                    phone_et.setText(userAccountInfoObj.getPhoneNumber());
                }
            } else {
                if (!TextUtils.isEmpty(userAccountInfoObj.getPhoneNumber())) {
                    phone_et.setText(userAccountInfoObj.getPhoneNumber());
                } else if (!TextUtils.isEmpty(userAccountInfoObj.getMobilePhone())) {
                    phone_et.setText(userAccountInfoObj.getMobilePhone());
                }
            }

            //Setting the Email
            if (!TextUtils.isEmpty(userAccountInfoObj.getEmail())) {
                email_et.setText(userAccountInfoObj.getEmail());
            }

            //Setting the First Name
            if (!TextUtils.isEmpty(userAccountInfoObj.getFirstName())) {
                first_name_et.setText(userAccountInfoObj.getFirstName());
            }

            //Setting the Last Name
            if (!TextUtils.isEmpty(userAccountInfoObj.getLastName())) {
                last_name_et.setText(userAccountInfoObj.getLastName());
            }

            // Falls back to the separately stored user phone only when neither account field
            // supplied a number.
            if (TextUtils.isEmpty(phone_et.getText()) && (PreferenceUtil.getUserPhone(getActivity()) != null)) {
                LogUtil.d(TAG, "Phone :" + PreferenceUtil.getUserPhone(getActivity()));
                phone_et.setText(PreferenceUtil.getUserPhone(getActivity()));
            }
        } else {
            customerProfileResponse = new Gson().fromJson(PreferenceUtil.getHybrisUserAccountDetails(getActivity()), CustomerProfileResponse.class);
            if (customerProfileResponse.getDefaultAddress() != null) {

                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getPhone())) {
                    phone_et.setText(customerProfileResponse.getDefaultAddress().getPhone());
                }
                //Setting the Email
                if (!TextUtils.isEmpty(customerProfileResponse.getUid())) {
                    email_et.setText(customerProfileResponse.getUid());
                }

                //Setting the First Name
                if (!TextUtils.isEmpty(customerProfileResponse.getFirstName())) {
                    first_name_et.setText(customerProfileResponse.getFirstName());
                }
                //Setting the Last Name
                if (!TextUtils.isEmpty(customerProfileResponse.getLastName())) {
                    last_name_et.setText(customerProfileResponse.getLastName());
                }
            }
        }
        // A phone already written to the singleton, for example by saveSampleOrderInfo on an
        // earlier pass, overrides everything above, with the phone number taking precedence over
        // the mobile phone. Only the phone is restored this way; email and names keep their
        // account values.
        if (SampleOrderRequestPojo.getInstance().getPhoneNumber() != null) {
            phone_et.setText(SampleOrderRequestPojo.getInstance().getPhoneNumber());
        } else if (SampleOrderRequestPojo.getInstance().getMobilePhone() != null) {
            phone_et.setText(SampleOrderRequestPojo.getInstance().getMobilePhone());
        }
        // Hides the keyboard on any touch of the background; returning false leaves the touch
        // unconsumed so it still reaches other handlers.
        main_lyt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent arg1) {
                UIUtils.hideKeyboard(getActivity());
                return false;
            }
        });
        ((SampleOrderActivity) getActivity()).next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateFields();
            }
        });

        // The watchers are added after prefilling, so the setText calls above do not trigger them;
        // the checks at the end of this method paint the starting state instead.
        email_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on each change: a valid address shows the green tick, and anything
                // else shows the error text, a cross and a red background.
                if (validEmail()) {
                    email_error.setVisibility(View.GONE);
                    email_check.setVisibility(View.VISIBLE);
                    email_check.setImageResource(R.drawable.green_correct_img);
                    lyt_email.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    email_error.setVisibility(View.VISIBLE);
                    email_check.setVisibility(View.VISIBLE);
                    email_check.setImageResource(R.drawable.error_cross);
                    lyt_email.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        first_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank first name counts as valid; whitespace-only text shows the error
                // state.
                if (validFirsName()) {
                    first_name_error.setVisibility(View.GONE);
                    fname_check.setVisibility(View.VISIBLE);
                    fname_check.setImageResource(R.drawable.green_correct_img);
                    lyt_fname.setBackgroundResource(R.drawable.edittext_rounded_corner);
                } else {
                    first_name_error.setVisibility(View.VISIBLE);
                    fname_check.setVisibility(View.VISIBLE);
                    fname_check.setImageResource(R.drawable.error_cross);
                    lyt_fname.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        last_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first name: non-blank passes, and empty or whitespace-only text
                // shows the error state.
                if (validLastName()) {
                    last_name_error.setVisibility(View.GONE);
                    lname_check.setVisibility(View.VISIBLE);
                    lname_check.setImageResource(R.drawable.green_correct_img);
                    lyt_lname.setBackgroundResource(R.drawable.edittext_rounded_corner);
                } else {
                    last_name_error.setVisibility(View.VISIBLE);
                    lname_check.setVisibility(View.VISIBLE);
                    lname_check.setImageResource(R.drawable.error_cross);
                    lyt_lname.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the other fields, a non-blank phone hides the tick instead of showing it,
                // because the number counts as confirmed only after the server check;
                // saveSampleOrderInfo shows the tick once that succeeds.
                if (validPhone()) {
                    phone_error.setVisibility(View.GONE);
                    phone_check.setVisibility(View.INVISIBLE);
                    lyt_phone.setBackgroundResource(R.drawable.edittext_rounded_corner);
                } else {
                    showInvalidMobileNo();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Prefilled fields are shown as valid because they are non-empty, without calling
        // validEmail; an empty field keeps the layout's default look.
        if (!email_et.getText().toString().isEmpty()) {
            email_error.setVisibility(View.GONE);
            email_check.setVisibility(View.VISIBLE);
            email_check.setImageResource(R.drawable.green_correct_img);
            lyt_email.setBackgroundResource(R.drawable.edit_text_bg);
        }
        if (!first_name_et.getText().toString().isEmpty()) {
            first_name_error.setVisibility(View.GONE);
            fname_check.setVisibility(View.VISIBLE);
            fname_check.setImageResource(R.drawable.green_correct_img);
            lyt_fname.setBackgroundResource(R.drawable.edit_text_bg);
        }
        if (!last_name_et.getText().toString().isEmpty()) {
            last_name_error.setVisibility(View.GONE);
            lname_check.setVisibility(View.VISIBLE);
            lname_check.setImageResource(R.drawable.green_correct_img);
            lyt_lname.setBackgroundResource(R.drawable.edit_text_bg);
        }
        // The phone gets no tick here, which matches its watcher; the tick appears only after
        // server validation.
        if (!phone_et.getText().toString().isEmpty()) {
            phone_error.setVisibility(View.GONE);
            lyt_phone.setBackgroundResource(R.drawable.edit_text_bg);
        }
    }

    /**
     * Shared by the phone watcher and by every failing path of the server check to put the phone
     * field into its error state.
     */
    private void showInvalidMobileNo() {
        phone_error.setVisibility(View.VISIBLE);
        phone_check.setVisibility(View.VISIBLE);
        phone_check.setImageResource(R.drawable.error_cross);
        lyt_phone.setBackgroundResource(R.drawable.edit_text_red_bg);
    }

    /**
     * StringUtils.isBlank treats null, empty and whitespace-only text as blank, so "  " fails and
     * " 5" passes.
     */
    private boolean validPhone() {
        return !StringUtils.isBlank(phone_et.getText());
    }

    private boolean validLastName() {
        return !StringUtils.isBlank(last_name_et.getText());
    }

    private boolean validFirsName() {
        return !StringUtils.isBlank(first_name_et.getText());
    }

    private boolean validEmail() {
        if (StringUtils.isBlank(email_et.getText())) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email_et.getText().toString()).matches();

    }

    /**
     * Only blankness is checked here, in the order email, first name, last name, phone, and only
     * the first failure is toasted, so each tap shows at most one message. The server phone check
     * starts only when all four fields are filled.
     */
    private void validateFields() {
        if (StringUtils.isBlank(email_et.getText())) {
            DialogUtil.displayCustomToastMessage(getActivity(), getActivity().getResources().getString(R.string.enter_your_email));
        } else if (StringUtils.isBlank(first_name_et.getText())) {
            DialogUtil.displayCustomToastMessage(getActivity(), getActivity().getResources().getString(R.string.first_name_error));
        } else if (StringUtils.isBlank(last_name_et.getText())) {
            DialogUtil.displayCustomToastMessage(getActivity(), getActivity().getResources().getString(R.string.please_enter_your_last_name));
        } else if (StringUtils.isBlank(phone_et.getText())) {
            DialogUtil.displayCustomToastMessage(getActivity(), getActivity().getResources().getString(R.string.mobile_error));
        } else {
            valideMobileNoWithSifu();
        }
    }

    /**
     * Shows the green tick on the phone field once the server has accepted the number.
     */
    private void updateTickMark(View view) {
        phone_check.setVisibility(View.VISIBLE);
        phone_check.setImageResource(R.drawable.green_correct_img);
    }

    /**
     * Two-step check: the number is sent with the mobile flag set, and if the server answers false
     * it is sent again with the flag cleared; an accepted answer at either step saves the details.
     * The progress dialog opened here is closed by whichever callback ends the chain.
     */
    private void valideMobileNoWithSifu() {
        DialogUtil.showProgressDialog(getActivity());
        // Final because the nested callback reuses and changes this same request object for the
        // second attempt.
        final ValidateMobileRequest validateMobileRequest = new ValidateMobileRequest();
        validateMobileRequest.setCountryCode(PreferenceUtil.getCountryCode(getActivity()));
        validateMobileRequest.setMobile(true);
        validateMobileRequest.setPhoneNumber(phone_et.getText().toString());
        LogUtil.d(TAG, "ValidateMobile Request[First Iteration] :" + validateMobileRequest.toString());
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // A success payload that is not a Boolean saves nothing and only closes the dialog
                // below.
                if (data instanceof Boolean) {
                    boolean isMobileNoValid = (boolean) data;
                    if (isMobileNoValid) {
                        saveSampleOrderInfo();
                    } else {
                        // Only the mobile flag changes; the country code and number stay as they
                        // were in the first request.
                        validateMobileRequest.setMobile(false);
                        LogUtil.i(TAG, "Request to be sent during second iteration [as the first time response is returned false/" + isMobileNoValid + ":" + validateMobileRequest.toString());
                        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                            @Override
                            public void onDataSuccess(Object data) {
                                DialogUtil.hideProgressDialog();
                                // Second answer: true saves the details as in the first step, and
                                // false marks the phone field invalid without a toast.
                                boolean isMobileNoValid = (boolean) data;
                                if (isMobileNoValid) {
                                    saveSampleOrderInfo();
                                } else {
                                    showInvalidMobileNo();
                                }
                            }

                            @Override
                            public void onDataFailure(String message) {
                                // A transport or server failure on the second attempt is shown the
                                // same way as a rejected number.
                                showInvalidMobileNo();
                                DialogUtil.hideProgressDialog();
                            }
                        });
                        sifuApiInterface.validateMobileNumber(PreferenceUtil.getSifuToken(getActivity()), validateMobileRequest);
                        return;
                    }
                }
                // Reached only when no second request is sent; otherwise the second callback
                // dismisses the dialog once that request answers.
                DialogUtil.hideProgressDialog();
            }

            @Override
            public void onDataFailure(String message) {
                // A failure on the first attempt ends the chain at once; there is no retry with
                // the mobile flag cleared.
                showInvalidMobileNo();
                DialogUtil.hideProgressDialog();
            }
        });
        sifuApiInterface.validateMobileNumber(PreferenceUtil.getSifuToken(getActivity()), validateMobileRequest);
    }

    /**
     * Writes the entered values into the shared request singleton, using the single phone field
     * for both the phone number and the mobile phone, and sets the order context. It then hands
     * control to the host to show the delivery step, which requires the host to implement
     * OrderDetailsInerface.
     */
    private void saveSampleOrderInfo() {
        updateTickMark(phone_check);
        SampleOrderRequestPojo.getInstance().setEmail(email_et.getText().toString());
        SampleOrderRequestPojo.getInstance().setFirstName(first_name_et.getText().toString());
        SampleOrderRequestPojo.getInstance().setLastName(last_name_et.getText().toString());
        SampleOrderRequestPojo.getInstance().setPhoneNumber(phone_et.getText().toString());
        SampleOrderRequestPojo.getInstance().setMobilePhone(phone_et.getText().toString());
        SampleOrderRequestPojo.getInstance().setOrderContext("Appshop");
        orderDetailsInerface.getDeliveryFragment();
    }

    /**
     * Runs before onCreateView; it keeps the context and wires the step callback when the host
     * implements the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        if (mContext instanceof OrderDetailsInerface) {
            orderDetailsInerface = (OrderDetailsInerface) getActivity();
        }

    }

    /**
     * Implemented by the host activity to switch to the delivery step once the details are saved.
     */
    public interface OrderDetailsInerface {
        void getDeliveryFragment();
    }

    /**
     * Each resume logs the screen view twice: to Firebase Analytics, and to the Google Analytics
     * tracker with the user id set as a custom dimension.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        String screenValue = "Sample Order Details Screen";
        params.putString("Screen Name", screenValue);
        FirebaseAnalyticsClass.setFirebaseAnalytics(params, getActivity(), "", "", "", "", screenValue);
        mTracker.setScreenName(screenValue);
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }
}
