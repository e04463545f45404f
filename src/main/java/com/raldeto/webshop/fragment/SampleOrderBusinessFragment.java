/*
 * Collects a business name, house number, street, city and postal code for a sample order,
 * prefilled first from a stored profile JSON and then from the shared SampleOrderRequestPojo
 * singleton. onCreateView inflates the layout and fetches the analytics tracker, then initView
 * finds the views, prefills them, sets country-specific postal input rules, restyles the host
 * SampleOrderActivity's step navigation and attaches one TextWatcher per field that flips the
 * check icon, error text and background. The host's next button runs validateFields, which either
 * toasts the first blank field or copies all five values into the singleton and calls the
 * OrderBusinessInterface callback stored in onAttach. onResume logs a screen view to Firebase and
 * the Analytics tracker. The host must be a SampleOrderActivity, since initView casts
 * getActivity() to it.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.SampleOrderActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.Address;
import com.raldeto.webshop.customviews.FontCache;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SampleOrderBusinessFragment extends Fragment {
    EditText busniess_et, busniessnum_et, street_et, city_et, postal_et;
    RelativeLayout busniess_main_lyt;
    View view;
    LinearLayout lyt_buss_num, lyt_buss, lyt_street, lyt_city, lyt_postal;
    ImageView bussnum_check, buss_check, street_check, city_check, postal_check;
    TextView business_error, businessnum_error, street_error, city_error, postal_error;
    /**
     * Set in onAttach only when the host implements OrderBusinessInterface; validateFields calls
     * it once all five fields are non-blank.
     */
    OrderBusinessInterface orderBusinessInterface;
    Context mContext;
    /**
     * The Bundle is empty and nothing in this class reads fragment arguments, so every instance
     * starts the same way.
     */
    public static SampleOrderBusinessFragment newInstance() {
        Bundle args = new Bundle();
        SampleOrderBusinessFragment fragment = new SampleOrderBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled in initView from the account JSON for every country except "tr";
     * customerProfileResponse is used for "tr" instead, so at most one of the two is non-null.
     */
    private UserInfoResponseModelSifu userAccountInfoObj = null;
    private CustomerProfileResponse customerProfileResponse = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView looks up every child view through it.
        view = inflater.inflate(R.layout.item_sample_business_detail, container, false);
        // The tracker is fetched here rather than in onResume; the fragment lifecycle runs
        // onCreateView before onResume, so mTracker is set by the time onResume sends a hit.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        initView();
        return view;
    }

    private void initView() {
        busniess_main_lyt = (RelativeLayout) view.findViewById(R.id.busniess_main_lyt);
        busniess_et = (EditText) view.findViewById(R.id.busniess_et);
        busniessnum_et = (EditText) view.findViewById(R.id.busniessnum_et);
        street_et = (EditText) view.findViewById(R.id.street_et);
        city_et = (EditText) view.findViewById(R.id.city_et);
        postal_et = (EditText) view.findViewById(R.id.postal_et);
        //view layouts and imageviews
        lyt_buss_num = (LinearLayout) view.findViewById(R.id.lyt_buss_num);
        bussnum_check = (ImageView) view.findViewById(R.id.bussnum_check);
        business_error = (TextView) view.findViewById(R.id.business_error);
        lyt_buss = (LinearLayout) view.findViewById(R.id.lyt_buss);
        buss_check = (ImageView) view.findViewById(R.id.buss_check);
        businessnum_error = (TextView) view.findViewById(R.id.businessnum_error);
        lyt_street = (LinearLayout) view.findViewById(R.id.lyt_street);
        street_check = (ImageView) view.findViewById(R.id.street_check);
        street_error = (TextView) view.findViewById(R.id.street_error);
        lyt_city = (LinearLayout) view.findViewById(R.id.lyt_city);
        city_check = (ImageView) view.findViewById(R.id.city_check);
        city_error = (TextView) view.findViewById(R.id.city_error);
        lyt_postal = (LinearLayout) view.findViewById(R.id.lyt_postal);
        postal_check = (ImageView) view.findViewById(R.id.postal_check);
        postal_error = (TextView) view.findViewById(R.id.postal_error);
        // Two prefill sources: for any country but "tr" the account details supply all five
        // fields; for "tr" the profile's default address supplies house number, street, postal
        // code and town, and the business name is never prefilled. Gson returns null for null or
        // empty JSON, which the null checks below cover.
        if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
            final String user_info_json = PreferenceUtil.getUserAccountDetails(getActivity());
            Gson gson = new Gson();
            userAccountInfoObj = gson.fromJson(user_info_json, UserInfoResponseModelSifu.class);
            if (userAccountInfoObj != null) {
                if (!TextUtils.isEmpty(userAccountInfoObj.getTypeOfBusiness()))
                    busniess_et.setText(userAccountInfoObj.getTypeOfBusiness());
                if (!TextUtils.isEmpty(userAccountInfoObj.getHouseNumber()))
                    busniessnum_et.setText(userAccountInfoObj.getHouseNumber());
                if (!TextUtils.isEmpty(userAccountInfoObj.getStreet()))
                    street_et.setText(userAccountInfoObj.getStreet());
                if (!TextUtils.isEmpty(userAccountInfoObj.getCity()))
                    city_et.setText(userAccountInfoObj.getCity());
                if (!TextUtils.isEmpty(userAccountInfoObj.getZipCode()))
                    postal_et.setText(userAccountInfoObj.getZipCode());
            }

        } else {
            String mUserInfoJson = PreferenceUtil.getHybrisUserAccountDetails(getActivity());
            Gson gson = new Gson();
            customerProfileResponse = gson.fromJson(mUserInfoJson, CustomerProfileResponse.class);
            // Mapping for the default address: line1 goes to the house number field and line2 to
            // the street field.
            if(customerProfileResponse != null && customerProfileResponse.getDefaultAddress() != null) {
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine1()))
                    busniessnum_et.setText(customerProfileResponse.getDefaultAddress().getLine1());
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getLine2()))
                    street_et.setText(customerProfileResponse.getDefaultAddress().getLine2());
                // Unlike its neighbours this test is only for null, so an empty postal code is
                // still written, which leaves the field empty as before.
                if (customerProfileResponse.getDefaultAddress().getPostalCode() != null)
                    postal_et.setText(customerProfileResponse.getDefaultAddress().getPostalCode());
                if (!TextUtils.isEmpty(customerProfileResponse.getDefaultAddress().getTown()))
                    city_et.setText(customerProfileResponse.getDefaultAddress().getTown());
            }
        }
        // Every country except "nl" gets plain text input capped at 7 characters; "nl" keeps
        // whatever input type and filters the layout defines. For "pt" the next statement replaces
        // the filter array with an 8-character cap, matching the 8-character "NNNN-NNN" shape that
        // checkPostalCodeEntryValidation requires.
        if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {
            postal_et.setInputType(InputType.TYPE_CLASS_TEXT);
            postal_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        }
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt"))
            postal_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        ((SampleOrderActivity) getActivity()).layoutMyDetails.setBackgroundResource(R.drawable.my_details_unselected_first);
        ((SampleOrderActivity) getActivity()).layoutDelivery.setBackgroundResource(R.drawable.delivery_selected);
        ((SampleOrderActivity) getActivity()).navigationSummary.setBackgroundResource(R.drawable.summary_unselected_second);
        ((SampleOrderActivity) getActivity()).imageMyDetails.setVisibility(View.VISIBLE);
        ((SampleOrderActivity) getActivity()).imageDelivery.setVisibility(View.GONE);
        // Together with the background swaps above, the delivery tab gets the bold face and the
        // details and summary tabs the medium face, marking this screen as the current step in the
        // host's navigation.
        Typeface mediumType = FontCache.get("dinpro_bold.otf", getActivity());
        ((SampleOrderActivity) getActivity()).navigationDelivery.setTypeface(mediumType);
        Typeface bookType = FontCache.get("dinpro_medium.otf", getActivity());
        ((SampleOrderActivity) getActivity()).navigationDetails.setTypeface(bookType);
        ((SampleOrderActivity) getActivity()).navigationSummary.setTypeface(bookType);
        // Touching the root layout hides the keyboard; returning false leaves the event unconsumed
        // so the touch still reaches other handlers.
        busniess_main_lyt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        // The singleton values run after the profile prefill, so anything saved by an earlier
        // validateFields overrides the profile. These setText calls come before the watchers are
        // attached, so they trigger no validation UI; the block further down sets that state
        // instead.
        if (SampleOrderRequestPojo.getInstance().getCity() != null) {
            city_et.setText(SampleOrderRequestPojo.getInstance().getCity());
        }
        if (SampleOrderRequestPojo.getInstance().getZipCode() != null) {
            postal_et.setText(SampleOrderRequestPojo.getInstance().getZipCode());
        }
        if (SampleOrderRequestPojo.getInstance().getStreet() != null) {
            street_et.setText(SampleOrderRequestPojo.getInstance().getStreet());
        }
        if (SampleOrderRequestPojo.getInstance().getBusinessName() != null) {
            busniess_et.setText(SampleOrderRequestPojo.getInstance().getBusinessName());
        }
        if (SampleOrderRequestPojo.getInstance().getHouseNumber() != null) {
            busniessnum_et.setText(SampleOrderRequestPojo.getInstance().getHouseNumber());
        }
        // Each edit re-runs validCity; a blank or whitespace-only city shows the error text, red
        // cross and red background, anything else the green check.
        city_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validCity()) {
                    city_error.setVisibility(View.GONE);
                    city_check.setVisibility(View.VISIBLE);
                    city_check.setImageResource(R.drawable.green_correct_img);
                    lyt_city.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    city_error.setVisibility(View.VISIBLE);
                    city_check.setVisibility(View.VISIBLE);
                    city_check.setImageResource(R.drawable.error_cross);
                    lyt_city.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Postal watcher: beforeTextChanged records the old length so afterTextChanged can tell a
        // deletion from an insertion, and onTextChanged redraws the validation state on each
        // change, ignoring its return value.
        postal_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 checkPostalCodeEntryValidation();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example for "pt": typing the fourth digit takes the length from 3 to 4,
                // deletePressed is false and there is no "-", so "1234" becomes "1234-" with the
                // cursor at the end. Erasing back from "1234-" to "1234" gives previousLength 5
                // greater than 4, so deletePressed is true and the hyphen is not re-added, letting
                // the user delete it.
                if (previousLength > s.length()){
                    deletePressed = true;
                }else{
                    deletePressed = false;
                }
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt") ) {
                    if (postal_et.getText().length() == 4 && !postal_et.getText().toString().contains("-") && !deletePressed) {
                        // This setText re-enters the same watcher; the nested pass sees text that
                        // already contains "-", so it does not append again. The nested
                        // onTextChanged also re-validates the new text, which stays invalid until
                        // it reaches 8 characters.
                        postal_et.setText(postal_et.getText().toString() + "-");
                        postal_et.setSelection(postal_et.getText().length()); //set cursor to end of edittext
                    }
                }
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") ) {
                    // Same auto-separator rule for "nl" with a space: "1234" becomes "1234 ",
                    // ready for the two remaining characters of the 7-character form.
                    if (postal_et.getText().length() == 4 && !postal_et.getText().toString().contains(" " ) && !deletePressed) {
                        postal_et.setText(postal_et.getText().toString() + " ");
                        postal_et.setSelection(postal_et.getText().length()); //set cursor to end of edittext
                    }
                }
            }
        });
        // Street watcher: validStreet decides between the green check and the red error state,
        // redrawn on every edit.
        street_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validStreet()) {
                    street_error.setVisibility(View.GONE);
                    street_check.setVisibility(View.VISIBLE);
                    street_check.setImageResource(R.drawable.green_correct_img);
                    lyt_street.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    street_error.setVisibility(View.VISIBLE);
                    street_check.setVisibility(View.VISIBLE);
                    street_check.setImageResource(R.drawable.error_cross);
                    lyt_street.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Business name watcher; same pattern, driven by validBusniessName.
        busniess_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validBusniessName()) {
                    business_error.setVisibility(View.GONE);
                    buss_check.setVisibility(View.VISIBLE);
                    buss_check.setImageResource(R.drawable.green_correct_img);
                    lyt_buss.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    business_error.setVisibility(View.VISIBLE);
                    buss_check.setVisibility(View.VISIBLE);
                    buss_check.setImageResource(R.drawable.error_cross);
                    lyt_buss.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // House number watcher; same pattern, driven by validBusniessNumber.
        busniessnum_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validBusniessNumber()) {
                    businessnum_error.setVisibility(View.GONE);
                    bussnum_check.setVisibility(View.VISIBLE);
                    bussnum_check.setImageResource(R.drawable.green_correct_img);
                    lyt_buss_num.setBackgroundResource(R.drawable.edit_text_bg);
                } else {
                    businessnum_error.setVisibility(View.VISIBLE);
                    bussnum_check.setVisibility(View.VISIBLE);
                    bussnum_check.setImageResource(R.drawable.error_cross);
                    lyt_buss_num.setBackgroundResource(R.drawable.edit_text_red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Initial state after prefill: a field with text gets the green check, while an empty
        // field keeps its layout default and shows no error until the user types. The postal check
        // here tests only emptiness, not the country format that checkPostalCodeEntryValidation
        // applies.
        if (!busniess_et.getText().toString().isEmpty()){
            business_error.setVisibility(View.GONE);
            buss_check.setVisibility(View.VISIBLE);
            buss_check.setImageResource(R.drawable.green_correct_img);
            lyt_buss.setBackgroundResource(R.drawable.edit_text_bg);
        }
        if (!busniessnum_et.getText().toString().isEmpty()){
            businessnum_error.setVisibility(View.GONE);
            bussnum_check.setVisibility(View.VISIBLE);
            bussnum_check.setImageResource(R.drawable.green_correct_img);
            lyt_buss_num.setBackgroundResource(R.drawable.edit_text_bg);
        }
        if (!street_et.getText().toString().isEmpty()){
            street_error.setVisibility(View.GONE);
            street_check.setVisibility(View.VISIBLE);
            street_check.setImageResource(R.drawable.green_correct_img);
            lyt_street.setBackgroundResource(R.drawable.edit_text_bg);
        }
        if (!city_et.getText().toString().isEmpty()){
            city_error.setVisibility(View.GONE);
            city_check.setVisibility(View.VISIBLE);
            city_check.setImageResource(R.drawable.green_correct_img);
            lyt_city.setBackgroundResource(R.drawable.edit_text_bg);
        }
        if (!postal_et.getText().toString().isEmpty()){
            postal_error.setVisibility(View.GONE);
            postal_check.setVisibility(View.VISIBLE);
            postal_check.setImageResource(R.drawable.green_correct_img);
            lyt_postal.setBackgroundResource(R.drawable.edit_text_bg);
        }



        ((SampleOrderActivity) getActivity()).next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host's next button is rebound each time initView runs, so the listener
                // always targets the current fragment's fields.
                validateFields();
            }
        });
    }

    /**
     * Written only by the postal watcher's afterTextChanged; true when the last postal edit
     * shortened the text.
     */
    private boolean deletePressed = false;

    /**
     * StringUtils.isBlank treats null, empty and whitespace-only text as blank, so "   " returns
     * false.
     */
    private boolean validPostal() {
        if (StringUtils.isBlank(this.postal_et.getText())) {
            return false;
        }
        return true;
    }

    /**
     * Returns whether the postal code fits the current country and redraws the postal field state
     * to match. "nl" needs exactly 7 characters with the first space at index 4, so "1234 AB"
     * passes and "1234AB " fails; "pt" needs 8 characters with the first "-" at index 4, as in
     * "1234-567"; any other country only needs non-blank text via validPostal.
     */
    private boolean checkPostalCodeEntryValidation() {
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {
            if (!StringUtils.isEmpty(postal_et.getText().toString()) && postal_et.getText().toString().length() == 7 && postal_et.getText().toString().indexOf(" ") == 4) {
                postal_error.setVisibility(View.GONE);
                postal_check.setVisibility(View.VISIBLE);
                postal_check.setImageResource(R.drawable.green_correct_img);
                lyt_postal.setBackgroundResource(R.drawable.edit_text_bg);
                return true;
            } else {
                postal_error.setVisibility(View.VISIBLE);
                postal_check.setVisibility(View.VISIBLE);
                postal_check.setImageResource(R.drawable.error_cross);
                lyt_postal.setBackgroundResource(R.drawable.edit_text_red_bg);
                return false;
            }
        } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt")) {
            if (!StringUtils.isEmpty(postal_et.getText().toString()) && postal_et.getText().toString().length() == 8 && postal_et.getText().toString().indexOf("-") == 4) {
                postal_error.setVisibility(View.GONE);
                postal_check.setVisibility(View.VISIBLE);
                postal_check.setImageResource(R.drawable.green_correct_img);
                lyt_postal.setBackgroundResource(R.drawable.edit_text_bg);
                return true;
            } else {
                postal_error.setVisibility(View.VISIBLE);
                postal_check.setVisibility(View.VISIBLE);
                postal_check.setImageResource(R.drawable.error_cross);
                lyt_postal.setBackgroundResource(R.drawable.edit_text_red_bg);
                return false;
            }

        } else {
            if (validPostal()) {
                postal_error.setVisibility(View.GONE);
                postal_check.setVisibility(View.VISIBLE);
                postal_check.setImageResource(R.drawable.green_correct_img);
                lyt_postal.setBackgroundResource(R.drawable.edit_text_bg);
                return true;
            } else {
                postal_error.setVisibility(View.VISIBLE);
                postal_check.setVisibility(View.VISIBLE);
                postal_check.setImageResource(R.drawable.error_cross);
                lyt_postal.setBackgroundResource(R.drawable.edit_text_red_bg);
                return false;
            }
        }
    }

    /**
     * Same non-blank rule as validPostal; used only by the city watcher to pick the icon and
     * background.
     */
    private boolean validCity() {
        if (StringUtils.isBlank(this.city_et.getText())) {
            return false;
        }
        return true;
    }

    private boolean validStreet() {
        if (StringUtils.isBlank(this.street_et.getText())) {
            return false;
        }
        return true;
    }

    /**
     * Used only by the house number watcher; validateFields repeats the same isBlank test inline.
     */
    private boolean validBusniessNumber() {
        if (StringUtils.isBlank(this.busniessnum_et.getText())) {
            return false;
        }
        return true;
    }

    private boolean validBusniessName() {
        if (StringUtils.isBlank(this.busniess_et.getText())) {
            return false;
        }
        return true;
    }

    /**
     * Fields are checked in a fixed order (name, house number, street, city, postal) and only the
     * first blank one is reported, by toast, before stopping. The postal code is checked only for
     * blankness here, so a non-blank code passes even when it lacks the country format shown by
     * the watcher.
     */
    private void validateFields() {
        if (StringUtils.isBlank(this.busniess_et.getText())) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.business_name_error), Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(this.busniessnum_et.getText())) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.house_number_error), Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(this.street_et.getText())) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.business_street_error), Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(this.city_et.getText())) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.city_error), Toast.LENGTH_SHORT).show();
        }   else if (StringUtils.isBlank(this.postal_et.getText())) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.area_code_error), Toast.LENGTH_SHORT).show();
        } else {
            // Values are stored untrimmed from the fields, and the shared singleton is what
            // initView reads back on a later visit.
            SampleOrderRequestPojo.getInstance().setBusinessName(busniess_et.getText().toString());
            SampleOrderRequestPojo.getInstance().setHouseNumber(busniessnum_et.getText().toString());
            SampleOrderRequestPojo.getInstance().setStreet(street_et.getText().toString());
            SampleOrderRequestPojo.getInstance().setCity(city_et.getText().toString());
            SampleOrderRequestPojo.getInstance().setZipCode(postal_et.getText().toString());
            // Reached only when all five fields are non-blank; the host is expected to move to the
            // summary step.
            orderBusinessInterface.getOrderSummary();
        }
    }

    protected List<Address> mAddresses;
    /**
     * Postal text length captured in beforeTextChanged, compared against the new length in
     * afterTextChanged.
     */
    private int previousLength;
    @Override
    public void onAttach(Context context) {
        // The callback is taken from getActivity(), which is the host by onAttach, but only after
        // checking that the attached context implements the interface.
        super.onAttach(context);
        this.mContext = context;
        if (this.mContext instanceof OrderBusinessInterface) {
            orderBusinessInterface = (OrderBusinessInterface) getActivity();
        }
    }

    /**
     * Assigned in onCreateView from the application's default tracker and read in onResume.
     */
    private Tracker mTracker;
    /**
     * Implemented by the host activity; getOrderSummary is called once the entered details have
     * been saved to SampleOrderRequestPojo.
     */
    public interface OrderBusinessInterface {
        void getOrderSummary();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this screen logs a fresh view to both Firebase and
        // the tracker.
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Sample Order Business Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(),"","","","","Sample Order Business Screen");
        mTracker.setScreenName("Sample Order Business Screen");
        // The hit carries the stored user id as the custom dimension whose index is
        // AppConstants.USER_ID.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }
}
