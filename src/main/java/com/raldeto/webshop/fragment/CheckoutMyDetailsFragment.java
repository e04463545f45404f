/*
 * Collects and checks a buyer's name, phone, email, trade partner, partner location and account
 * number (or, in Turkey, a tax number) as the first checkout step, then passes a
 * CheckoutMyDetailsModel to the host activity. On view creation the fields are filled from the
 * model held in CheckoutFlowRepository when one exists, otherwise from preferences through
 * bindData and setinitialData. Partner lists come from JSON kept in preferences, and partner
 * locations either from a remote child-partner call or from vendor addresses. The host's next
 * button paints validation icons, applies partner and minimum-order checks, then runs a two-stage
 * phone validation whose success stores the model and calls MyDetailsForCheckout. The chosen
 * partner and location are kept in static fields, so they are shared by every instance in the
 * process.
 */
package com.raldeto.webshop.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.checkout.usecase.TradePartnerUsecase;
import com.evvotia.services.appdataserver.register.model.Vendor;
import com.evvotia.services.appdataserver.register.model.VendorAddress;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.ChildTradePartnerResponse;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.util.TradePartnerUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.adapter.TradePartnerBuilderAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.FontCache;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.models.CheckoutFlowRepository;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.ValidateMobileRequest;
import com.raldeto.webshop.models.customerprofile.Country;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.DefaultAddress;
import com.raldeto.webshop.models.customerprofile.HybrisBusinessTypeData;
import com.raldeto.webshop.models.customerprofile.Region;
import com.raldeto.webshop.models.customerprofile.UpdateProfileRequestModel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Must be hosted by CheckoutActivity, because onViewCreated and the progress helpers cast
 * getActivity() to it and use its public views. The host should also implement
 * MyDetailsForCheckout, since the success paths call mMyDetails directly.
 */
public class CheckoutMyDetailsFragment extends Fragment {
    /**
     * Set by newInstance rather than through the arguments Bundle, so it is shared by every
     * instance and holds whatever cart was passed last; it stays null if newInstance has not run
     * in this process.
     */
    static GetCartSifuResponse mCartDetailsResponse;
    private EditText firstName;
    private EditText surName;
    private EditText mEmail;
    private EditText account_et;
    private EditText mobile_et;
    private EditText tax_et;
    private LinearLayout layout_account_error, layout_name_error, layout_email_error;
    private LinearLayout layout_mobile_error;
    private LinearLayout layout_tax_mobile;
    LinearLayout turkey_details_state, non_turkey_details_state;
    private LinearLayout tv_mobile_error;
    private RelativeLayout mProgressDialog;
    private TextViewCommonBold tv_trade_partner_select;
    private RelativeLayout layout_select_trade_partner;
    private TextViewCommonBold tv_trade_partner_select_location;
    private RelativeLayout layout_select_trade_partner_location;
    private ListView recycler_trade_partner;
    private TradePartnerBuilderAdapter tradePartnerBuilderAdapter;
    private ArrayList<TradePartner> arrayListTradePartner;
    /**
     * Host callback taken from the context in onAttach; it stays null when the context does not
     * implement MyDetailsForCheckout.
     */
    private MyDetailsForCheckout mMyDetails;
    /**
     * Gates the location selector's click handler; initiateTradePartnerList sets it before
     * building the partner list, and each parent pick sets it again.
     */
    private boolean selectedParentTP;
    /**
     * These four static selection fields start as empty strings and keep their values across
     * fragment instances; ids are kept as strings and compared with equalsIgnoreCase against
     * String.valueOf of integer ids from preferences.
     */
    private static String selectedChildPartner = "";
    private static String selectedChildPartnerId = "";

    private static String selectedTradePartner = "";
    private static String selectedTradePartnerId = "";
    private static String TAG = CheckoutMyDetailsFragment.class.getSimpleName();
    /**
     * Replaced by a fresh empty model at the end of initiateTradePartnerList and again when the
     * next button builds one; dialog listeners write partner name and location into whichever
     * object is current.
     */
    private CheckoutMyDetailsModel checkoutMyDetailsModel;
    private UserInfoResponseModelSifu userAccountInfoObj = null;
    private Context mContext;
    private ArrayList<TradePartner> arrayListChildTradePartner;
    private CardView layout_tp_details;
    /**
     * Product numbers of the cart lines, built in onActivityCreated and matched against
     * excludedProducts when the partner changes; it stays null when the cart has no lines.
     */
    private ArrayList<String> mProductArticlenumberList;
    /**
     * Article numbers the chosen partner does not carry, rebuilt from the partner's
     * comma-separated value on each parent pick.
     */
    private List<String> excludedProducts;
    private List<Vendor> vendorList = null;
    private ImageView iv_firstname_check, iv_lasttname_check, iv_email_check,
            iv_mob_check, iv_tpaccnoname_check;
    ImageView tax_check, tax_wrong;
    private Tracker mTracker;
    /**
     * Profile parsed from preferences on the ufs_tr base-site path of bindData; when it is null,
     * updateHybrisUserProfile sends a request that carries only the tax number.
     */
    private CustomerProfileResponse customerProfileResponse=null;
    LinearLayout layout_tax_error;
    /**
     * Minimum order value as text, taken from the chosen partner, a stored model or the preference
     * minimum cart value. It must parse as a double; when it is null, gotocheckoutDeliveryScreen
     * refuses the step.
     */
    private String minimumOrderValue;
    /**
     * Filled by getcheckTpAvailability just before it returns true, for use as the argument of the
     * refusal toast.
     */
    private String tpselectedName;
    private LinearLayout turkey_details_state_dtbo;


    /**
     * The args Bundle stays empty; the cart reaches the fragment only through the static field.
     */
    public static CheckoutMyDetailsFragment newInstance(GetCartSifuResponse getCartSifuResponse) {
        Bundle args = new Bundle();
        CheckoutMyDetailsFragment fragment = new CheckoutMyDetailsFragment();
        mCartDetailsResponse = getCartSifuResponse;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_my_details_new, container, false);
        // The cast requires the application object to be CommerceApplication; the tracker obtained
        // here is used for screen views in onResume.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, preference reads and adapters, including in callbacks that run after
        // the view is built.
        mContext = context;
        LogUtil.d("", "onAttach()1 is called" + context);
        // The host callback is optional at attach time; when the context does not implement the
        // interface, mMyDetails stays null.
        if (context instanceof MyDetailsForCheckout) {
            LogUtil.d("", "onAttach()");
            mMyDetails = (MyDetailsForCheckout) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps the instance fields across configuration changes; the
        // static selection fields persist regardless.
        setRetainInstance(true);
        // The article list is built only when a cart with at least one line is held. Example:
        // lines with product numbers "A1" and "B2" give [A1, B2], and excludedProducts is reset to
        // an empty list at the same time.
        if (mCartDetailsResponse != null) {
            if (mCartDetailsResponse.getLineItems() != null && mCartDetailsResponse.getLineItems().length > 0) {
                mProductArticlenumberList = new ArrayList<>();
                excludedProducts = new ArrayList<>();
                for (int i = 0; i < mCartDetailsResponse.getLineItems().length; i++) {
                    mProductArticlenumberList.add(mCartDetailsResponse.getLineItems()[i].getProductNumber());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Direct operators have no trade partner, so the partner card is hidden; onViewCreated has
        // already bound layout_tp_details by the time onResume runs.
        if (PreferenceUtil.isDirectOperator(getActivity())) {
            layout_tp_details.setVisibility(View.GONE);
        } else
            layout_tp_details.setVisibility(View.VISIBLE);

        // The same screen name is reported to Firebase and to the analytics tracker, and the
        // tracker hit carries the user id as a custom dimension.
        Bundle b = new Bundle();
        b.putString("Screen Name", "Checkout Details Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(b, getActivity(), "", "",
                "", "", "Checkout Details Screen");

        mTracker.setScreenName("Checkout Details Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID,
                        PreferenceUtil.getUserId(getActivity())).build());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up through getView(), which returns the view just created, so this must stay in
        // onViewCreated or later.
        non_turkey_details_state = getView().findViewById(R.id.non_turkey_details_state);
        turkey_details_state = getView().findViewById(R.id.turkey_details_state);
        turkey_details_state_dtbo = getView().findViewById(R.id.turkey_details_state_dtbo);

        tv_mobile_error = getView().findViewById(R.id.layout_mobile_error);

        layout_account_error = getView().findViewById(R.id.layout_account_error);
        RelativeLayout layout_parent_layout = getView().findViewById(R.id.parent_layout_details);

        iv_firstname_check = getView().findViewById(R.id.firstname_check);
        iv_lasttname_check = getView().findViewById(R.id.lastname_check);
        iv_email_check = getView().findViewById(R.id.email_check);
        iv_mob_check = getView().findViewById(R.id.mobile_check);
        iv_tpaccnoname_check = getView().findViewById(R.id.tpaccountno_check);

        tax_check = getView().findViewById(R.id.tax_check);
        tax_wrong = getView().findViewById(R.id.tax_wrong);

        layout_tp_details = getView().findViewById(R.id.layout_tp_details);
        layout_tax_mobile = getView().findViewById(R.id.layout_tax_mobile);

        firstName = getView().findViewById(R.id.firstname_et);
        surName = getView().findViewById(R.id.surname_et);
        mEmail = getView().findViewById(R.id.email_et);
        account_et = getView().findViewById(R.id.account_et);
        tv_trade_partner_select = getView().findViewById(R.id.tv_trade_partner_select);
        mobile_et = getView().findViewById(R.id.mobile_et);
        tax_et = getView().findViewById(R.id.tax_et);
        layout_select_trade_partner = getView().findViewById(R.id.layout_select_trade_partner);
        tv_trade_partner_select_location = getView().findViewById(R.id.tv_trade_partner_select_location);
        layout_select_trade_partner_location = getView().findViewById(R.id.layout_select_trade_partner_location);

        // In Turkey the parent selector is disabled and the account field gets the account-number
        // hint; elsewhere the selector stays enabled.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
            layout_select_trade_partner.setEnabled(false);
            String hint_msg = getString(R.string.trade_partner_account_number);
            account_et.setHint(hint_msg);
        } else {
            layout_select_trade_partner.setEnabled(true);
        }

        layout_mobile_error = getView().findViewById(R.id.layout_mobile_error);
        layout_name_error = getView().findViewById(R.id.layout_name_error);
        layout_email_error = getView().findViewById(R.id.layout_email_error);
        layout_tax_error = getView().findViewById(R.id.layout_tax_error);


        // The tax field can be edited only while no tax number is stored; a successful profile
        // update in updateHybrisUserProfile stores one, which locks the field on the next visit.
        if (TextUtils.isEmpty(PreferenceUtil.getTaxNumber(mContext))) {
            tax_et.setEnabled(true);
        } else {
            tax_et.setEnabled(false);
        }

        // Three mutually exclusive detail layouts: outside Turkey the general one, and in Turkey
        // one of two variants chosen by the pay-by-credit-card flag, with the dtbo variant used
        // when that flag is false.
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
            if(!PreferenceUtil.getPayByCreditCard(getActivity())){
                non_turkey_details_state.setVisibility(View.GONE);
                turkey_details_state.setVisibility(View.GONE);
                turkey_details_state_dtbo.setVisibility(View.VISIBLE);
            }
            else {
                non_turkey_details_state.setVisibility(View.GONE);
                turkey_details_state.setVisibility(View.VISIBLE);
                turkey_details_state_dtbo.setVisibility(View.GONE);
            }
            layout_tax_mobile.setVisibility(View.VISIBLE);
            // The stored tax number is set before viewTextChangeListener runs, so no watcher fires
            // for it; that is why its check icon, error row and tax-style border are set here
            // directly.
            if (!TextUtils.isEmpty(PreferenceUtil.getTaxNumber(getActivity()))) {
                tax_et.setText(PreferenceUtil.getTaxNumber(getActivity()));
                if (isValidated(tax_et)) {
                    tax_check.setVisibility(View.VISIBLE);
                    tax_check.setImageResource(R.drawable.checked_icon);
                    layout_tax_error.setVisibility(View.INVISIBLE);
                    layout_tax_mobile.setBackground(getActivity().getDrawable(R.drawable.bordered_round_tax));
                }
            } else {
                layout_tax_mobile.setBackground(getActivity().getDrawable(R.drawable.bordered_round));
            }
        } else {
            turkey_details_state_dtbo.setVisibility(View.GONE);
            turkey_details_state.setVisibility(View.GONE);
            non_turkey_details_state.setVisibility(View.VISIBLE);
            layout_tax_mobile.setVisibility(View.GONE);
        }

        // Prefilled from preferences and then made read-only below; a restored model or bindData
        // may overwrite it before the user sees it.
        mEmail.setText(PreferenceUtil.getEmailPref(mContext));
        // Watchers are attached before the restore and bindData calls below, so those setText
        // calls fire onTextChanged and show check or cross icons straight away.
        viewTextChangeListener();

        // Starts at the root layout, so every non-text view in the screen hides the keyboard on
        // touch.
        setupUI(layout_parent_layout);


        mEmail.setEnabled(false);
        LogUtil.w("TP_VALUE", "TP_VALUE" + selectedTradePartner);
        LogUtil.w("TP_VALUE", "TP_VALUE_ID" + selectedTradePartnerId);


        ((CheckoutActivity) getActivity()).layoutBottom.setVisibility(View.VISIBLE);
        ((CheckoutActivity) getActivity()).layoutMyDetails.setBackgroundResource(R.drawable.my_details_selected);
        ((CheckoutActivity) getActivity()).layoutDelivery.setBackgroundResource(R.drawable.delivery_unselected_first);
        ((CheckoutActivity) getActivity()).navigationSummary.setBackgroundResource(R.drawable.summary_unselected_first);

        ((CheckoutActivity) getActivity()).imageMyDetails.setVisibility(View.GONE);
        ((CheckoutActivity) getActivity()).imageDelivery.setVisibility(View.GONE);


        // The bold font marks the current step in the host's step bar and the medium font marks
        // the other two.
        Typeface dinpro_bold = FontCache.get("dinpro_bold.otf", getActivity());
        ((CheckoutActivity) getActivity()).navigationDetails.setTypeface(dinpro_bold);
        Typeface dinpro_medium = FontCache.get("dinpro_medium.otf", getActivity());
        ((CheckoutActivity) getActivity()).navigationDelivery.setTypeface(dinpro_medium);
        ((CheckoutActivity) getActivity()).navigationSummary.setTypeface(dinpro_medium);

        // The location picker opens only after a parent is in play. On the ufs-tr site the dialog
        // shows arrayListChildTradePartner as it stands; elsewhere the child list is fetched
        // first, with progress shown, and the dialog opens from the success callback.
        tv_trade_partner_select_location.setOnClickListener(view1 -> {
            if (selectedParentTP) {
                if (PreferenceUtil.getSiteCode(getContext()).equals("ufs-tr")) {
                    callPopulateChildPartnerList();
                } else {
                    populateChildTradePartner(selectedTradePartnerId, true);
                }
            }
        });

        // A model in the repository means this step was completed before, so fields and the static
        // selection are restored from it instead of preferences. initiateTradePartnerList runs
        // first, and its label and new empty field model are then overwritten by the restored
        // values.
        if (CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel() != null) {
            initiateTradePartnerList();
            mEmail.setText(CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getEmail());
            firstName.setText(CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getFirstName());
            surName.setText(CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getLastName());
            LogUtil.d(TAG, "Mobile 1 :" + CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getMobileNumber());
            mobile_et.setText(CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getMobileNumber());
            selectedTradePartner = CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getTradePartnerName();
            tv_trade_partner_select.setText(CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getTradePartnerName());
            tv_trade_partner_select_location.setText(CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getTradePartnerLocation());
            selectedTradePartnerId = CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getTradePartnerId();
            selectedChildPartner = CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getTradePartnerLocation();
            selectedChildPartnerId = CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getTradePartnerLocationId();
            // The restored minimum is used only outside Turkey; the Turkish next-button path does
            // not go through the minimum-order check.
            if (!(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr"))) {
                minimumOrderValue = CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getMinimumorderValue();
            }
            account_et.setText(CheckoutFlowRepository.getInstance().getCheckoutMyDetailsModel().getTradePartnerAccountNumber());
        } else {
            bindData();
        }

        ((CheckoutActivity) getActivity()).nextStep.setOnClickListener(view12 -> {
            UIUtils.hideKeyboard(getActivity());
            checkAllValidationsUI();
            String countryCode = PreferenceUtil.getCountryCode(mContext);
            if (!PreferenceUtil.isDirectOperator(getActivity())) {
                if (!TextUtils.isEmpty(selectedTradePartner) &&
                        !TextUtils.isEmpty(selectedTradePartnerId) &&
                        isAllViewsValidated()) {
                    // Turkey skips the partner and minimum-order checks. The model is built from
                    // the fields, the tax number is sent as a profile update whose result does not
                    // hold up the step, and phone validation then saves the model on success.
                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                        checkoutMyDetailsModel = new CheckoutMyDetailsModel();
                        checkoutMyDetailsModel.setFirstName(firstName.getText().toString());
                        checkoutMyDetailsModel.setLastName(surName.getText().toString());
                        checkoutMyDetailsModel.setMobileNumber(mobile_et.getText().toString());
                        checkoutMyDetailsModel.setEmail(mEmail.getText().toString());
                        checkoutMyDetailsModel.setTradePartnerAccountNumber(
                                account_et.getText().toString());
                        checkoutMyDetailsModel.setTradePartnerLocation(
                                tv_trade_partner_select_location.getText().toString());
                        checkoutMyDetailsModel.setTradePartnerName(
                                tv_trade_partner_select.getText().toString());
                        checkoutMyDetailsModel.setTradePartnerId(selectedTradePartnerId);
                        checkoutMyDetailsModel.setTradePartnerLocationId
                                (selectedChildPartnerId);
                        updateHybrisUserProfile(tax_et.getText().toString(), customerProfileResponse);

                        validateMobileNoWithSifu(false);
                    } else {
                        // First gate: a newly chosen partner marked both forced-API and
                        // API-enabled stops the step. In the Netherlands the toast gets an empty
                        // name; elsewhere it gets the name recorded by getcheckTpAvailability.
                        boolean productExcluded = getcheckTpAvailability();
                        if (productExcluded) {
                            if (countryCode.equalsIgnoreCase("nl")) {
                                Toast.makeText(mContext, getString(R.string.tp_not_available_content_checkout, ""), Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                Toast.makeText(mContext, getString(R.string.tp_not_available_content_checkout, tpselectedName), Toast.LENGTH_LONG).show();
                                return;
                            }

                        }

                        // Second gate applies only when the partner differs from the stored one
                        // and it has exclusions. Example: cart [A1, B2] with excluded [B2] shows
                        // the toast; with excluded [C3] it continues. Both calls below pass false,
                        // because a true value returned earlier.
                        if (!selectedTradePartnerId.equalsIgnoreCase(
                                //If trade partner is changed and  the products are not available with new selected partner, then show the toast.
                                String.valueOf(PreferenceUtil.getTradePartnerId(getActivity()))) && excludedProducts != null && excludedProducts.size() > 0
                                && mProductArticlenumberList != null) {

                            for (String articleNo : mProductArticlenumberList) {
                                if (excludedProducts.contains(articleNo)) {
                                    productExcluded = true;
                                    break;
                                }


                            }

                            if (productExcluded) {
                                Toast.makeText(mContext, getString(R.string.product_not_available_onchange_tp), Toast.LENGTH_LONG).show();
                            } else {
                                gotocheckoutDeliveryScreen(productExcluded);

                            }
                        } else {
                            gotocheckoutDeliveryScreen(productExcluded);
                        }

                    }
                }
            } else {
                // Direct operators skip every partner check and only need names and a phone
                // number.
                callNonTPDTO();
            }
        });
    }

    /**
     * Same decision as getcheckTpAvailability, but it shows the refusal toast itself or continues
     * to gotocheckoutDeliveryScreen with the flag it was given.
     */
    public void checkTpAvailability(boolean productExcluded) {
        // The check applies only when the selected id differs from the stored partner id and the
        // partner list is loaded; otherwise it goes straight on.
        if (!selectedTradePartnerId.equalsIgnoreCase(String.valueOf(
                PreferenceUtil.getTradePartnerId(getActivity()))) && arrayListTradePartner != null && arrayListTradePartner.size() > 0) {
            TradePartner selectedTradePartner = null;
            for (TradePartner partner : arrayListTradePartner) {
                if (String.valueOf(partner.getId()).equalsIgnoreCase(selectedTradePartnerId)) {
                    selectedTradePartner = partner;
                    break;

                }
            }
            if (selectedTradePartner != null) {
                if (selectedTradePartner.getForcedApi() && selectedTradePartner.getApiEnabled()) {
                    if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("nl")) {
                        Toast.makeText(mContext, getString(R.string.tp_not_available_content_checkout, ""), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.tp_not_available_content_checkout, selectedTradePartner.getName()), Toast.LENGTH_LONG).show();
                    }
                } else {
                    gotocheckoutDeliveryScreen(productExcluded);
                }
            } else {
                gotocheckoutDeliveryScreen(productExcluded);
            }

        } else {
            gotocheckoutDeliveryScreen(productExcluded);
        }
    }

    /**
     * Returns true only when the partner has changed, is found in arrayListTradePartner, and both
     * getForcedApi and getApiEnabled are true. Example: stored id 12, selected "15", partner 15
     * forced and enabled gives true; with API disabled it gives false.
     */
    public boolean getcheckTpAvailability() {
        if (!selectedTradePartnerId.equalsIgnoreCase(String.valueOf(
                PreferenceUtil.getTradePartnerId(getActivity()))) && arrayListTradePartner != null && arrayListTradePartner.size() > 0) {
            TradePartner selectedTradePartner = null;
            for (TradePartner partner : arrayListTradePartner) {
                if (String.valueOf(partner.getId()).equalsIgnoreCase(selectedTradePartnerId)) {
                    selectedTradePartner = partner;
                    break;

                }
            }
            if (selectedTradePartner != null) {
                if (selectedTradePartner.getForcedApi() && selectedTradePartner.getApiEnabled()) {
                    tpselectedName = selectedTradePartner.getName();
                    return true;
                }

            }

        }
        return false;

    }

    public void gotocheckoutDeliveryScreen(boolean productExcluded) {
        if (mCartDetailsResponse != null && productExcluded) {
            // The cart total is divided by 100 before it is compared with minimumOrderValue, so
            // the two are held in different units. Example: a total of 2550 against a minimum of
            // "30" compares as 25.5 against 30, and the step is refused.
            if (minimumOrderValue != null && ((double) mCartDetailsResponse.getCartTotalPrice() / 100) < (Double.parseDouble(minimumOrderValue))) {
                Toast.makeText(mContext, getString(R.string.product_not_available_onchange_tp), Toast.LENGTH_LONG).show();
                return;
            }
        }


        // Passes only when a cart and a minimum are both held and the total divided by 100 is at
        // least the minimum. Example: total 3000 with minimum "30" gives 30.0 >= 30 and proceeds;
        // total 2999 gives 29.99 and the toast.
        if (this.mCartDetailsResponse != null && minimumOrderValue != null &&
                ((double) mCartDetailsResponse.getCartTotalPrice() / 100) >= (Double.parseDouble(minimumOrderValue))) {
            checkoutMyDetailsModel = new CheckoutMyDetailsModel();
            checkoutMyDetailsModel.setFirstName(firstName.getText().toString());
            checkoutMyDetailsModel.setLastName(surName.getText().toString());
            checkoutMyDetailsModel.setMobileNumber(mobile_et.getText().toString());
            checkoutMyDetailsModel.setEmail(mEmail.getText().toString());
            checkoutMyDetailsModel.setTradePartnerAccountNumber(account_et.getText().toString());
            checkoutMyDetailsModel.setTradePartnerLocation(tv_trade_partner_select_location.getText().toString());
            checkoutMyDetailsModel.setTradePartnerName(tv_trade_partner_select.getText().toString());
            checkoutMyDetailsModel.setTradePartnerId(selectedTradePartnerId);
            checkoutMyDetailsModel.setTradePartnerLocationId(selectedChildPartnerId);
            // The minimum is stored in the model so a later restore, in onViewCreated or bindData,
            // can reuse it without the partner list.
            checkoutMyDetailsModel.setMinimumorderValue(minimumOrderValue);
            // The model built here is saved only if the phone number validates; saveMyDetailsInfo
            // runs from updateUIHelper.
            validateMobileNoWithSifu(false);

        } else {
            // South Africa and every other country end with the same short toast when the minimum
            // is not met or missing.
            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za"))
            {
                Locale locale = new Locale(PreferenceUtil.getLanguagesPref(getActivity()), PreferenceUtil.getCountryCode(getActivity()).toUpperCase());
                if (minimumOrderValue != null) {
                    DecimalFormat.getCurrencyInstance(locale).format(Float.parseFloat(minimumOrderValue));
                }
                Toast.makeText(mContext, getString(R.string.product_not_available_onchange_tp), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(mContext, getString(R.string.product_not_available_onchange_tp), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Store the information in model and in preference.
     */

    private void saveMyDetailsInfo() {
        // The repository receives the model first, so returning to this step restores it in
        // onViewCreated; the host callback and the partner preferences follow.
        CheckoutFlowRepository.getInstance().setCheckoutMyDetailsModel(checkoutMyDetailsModel);
        checkoutMyDetailsModel.setMobileNumber(mobile_et.getText().toString());
        mMyDetails.getMyDetailsForCheckout(checkoutMyDetailsModel);
        // Partner, location and account are stored under checkout-specific preference keys.
        PreferenceUtil.setTradePartnerIdForCheckout(getActivity(), selectedTradePartnerId);
        PreferenceUtil.setChildTradePartnerIdForCheckout(getActivity(), selectedChildPartnerId);
        PreferenceUtil.setAccountNumberForCheckout(getActivity(), account_et.getText().toString());
    }

    /**
     * Bind user info if entered earlier.
     */
    private void bindData() {
        // Location defaults come from preferences before either branch, so they hold even if
        // neither branch overrides them.
        selectedChildPartner = PreferenceUtil.getChildTradePartner(getActivity());
        selectedChildPartnerId = String.valueOf(PreferenceUtil.getChildTradePartnerId(getActivity()));
        if (PreferenceUtil.getAccountTradePartner(getActivity()) != null) {
            if (!PreferenceUtil.getAccountTradePartner(getActivity()).isEmpty()) {
                // The lookup uses selectedTradePartnerId as it stands now: the static value from
                // an earlier selection, or an empty string on first use.
                account_et.setText(TradePartnerUtil.getTradepartnerAccountNumber(getActivity(),selectedTradePartnerId,selectedChildPartnerId));
            }
        }
        CheckoutMyDetailsModel checkoutMyDetailsModel = PreferenceUtil.getCheckoutMyDetailsModel(getActivity());
        // Two paths keyed on the base site code. Non-ufs_tr merges a stored model with the account
        // profile; ufs_tr copies the stored model and caches the profile for the tax update. Both
        // fall back to setinitialData when no model is stored.
        if (!PreferenceUtil.getBaseSiteCode(getActivity()).equalsIgnoreCase("ufs_tr")) {
            if (checkoutMyDetailsModel != null) {
                if (!TextUtils.isEmpty(checkoutMyDetailsModel.getMinimumorderValue())) {
                    minimumOrderValue = (checkoutMyDetailsModel.getMinimumorderValue());
                }

                initiateTradePartnerList();
                LogUtil.d(TAG, "onResume:: checkoutMyDetailsModel-->" + checkoutMyDetailsModel.getFirstName() +
                        " tp-->" + checkoutMyDetailsModel.getLastName() + " tp ac no-->" +
                        checkoutMyDetailsModel.getTradePartnerAccountNumber());

                // The comparisons below dereference this object, so this path expects saved user
                // account details whenever a stored model exists.
                userAccountInfoObj = new Gson().fromJson(PreferenceUtil.getUserAccountDetails(getActivity()),
                        UserInfoResponseModelSifu.class);


                // Account number: a stored preference value wins; otherwise the model's value is
                // used unless it is the literal text "null".
                if (PreferenceUtil.getAccountTradePartner(getActivity()) != null && !PreferenceUtil.getAccountTradePartner(getActivity()).isEmpty()) {

                    account_et.setText(PreferenceUtil.getAccountTradePartner(getActivity()));

                } else if (checkoutMyDetailsModel.getTradePartnerAccountNumber() != null &&
                        !checkoutMyDetailsModel.getTradePartnerAccountNumber().equalsIgnoreCase("null")) {
                    account_et.setText(checkoutMyDetailsModel.getTradePartnerAccountNumber());
                }

                // Partner: the stored preference name and its integer id win over the model's
                // values.
                if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(getActivity()))) {

                    selectedTradePartnerId = String.valueOf(PreferenceUtil.getTradePartnerId(getActivity()));
                    selectedTradePartner = PreferenceUtil.getTradePartnerName(getActivity());
                    tv_trade_partner_select.setText(selectedTradePartner);

                } else if (checkoutMyDetailsModel.getTradePartnerName() != null) {
                    selectedTradePartnerId = checkoutMyDetailsModel.getTradePartnerId();
                    selectedTradePartner = checkoutMyDetailsModel.getTradePartnerName();
                    tv_trade_partner_select.setText(checkoutMyDetailsModel.getTradePartnerName());
                }
                if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(getActivity()))) {
                    tv_trade_partner_select_location.setText(PreferenceUtil.getChildTradePartner(getActivity()));
                    selectedChildPartner = PreferenceUtil.getChildTradePartner(getActivity());
                    selectedChildPartnerId = String.valueOf(PreferenceUtil.getChildTradePartnerId(getActivity()));
                } else if (checkoutMyDetailsModel.getTradePartnerLocation() != null) {
                    tv_trade_partner_select_location.setText(checkoutMyDetailsModel.getTradePartnerLocation());
                    selectedChildPartner = checkoutMyDetailsModel.getTradePartnerLocation();
                    selectedChildPartnerId = String.valueOf(PreferenceUtil.getChildTradePartnerId(getActivity()));
                }

                // When both sides have a phone number, the profile value wins if they differ; when
                // they match ignoring case, the model's spelling is kept. Otherwise the model
                // value is used, even if null.
                if (checkoutMyDetailsModel.getMobileNumber() != null && userAccountInfoObj.getMobilePhone()!= null &&
                       !userAccountInfoObj.getMobilePhone().isEmpty()) {
                     if(checkoutMyDetailsModel.getMobileNumber().equalsIgnoreCase( userAccountInfoObj.getMobilePhone())){
                        mobile_et.setText(checkoutMyDetailsModel.getMobileNumber());
                    } else{
                        mobile_et.setText(userAccountInfoObj.getMobilePhone());
                    }

                } else

                {
                    mobile_et.setText(checkoutMyDetailsModel.getMobileNumber());
                }


                // Final phone fallback: the stored user phone fills the field if it is still
                // empty.
                if (TextUtils.isEmpty(mobile_et.getText())) {
                    mobile_et.setText(PreferenceUtil.getUserPhone(getActivity()));
                }

                // Same rule for first name. Example: model "ana" with profile "Ana" keeps "ana";
                // model "Ana" with profile "Bea" shows "Bea".
                if (!checkoutMyDetailsModel.getFirstName().isEmpty()  && !TextUtils.isEmpty(userAccountInfoObj.getFirstName())) {
                    if(checkoutMyDetailsModel.getFirstName().equalsIgnoreCase(userAccountInfoObj.getFirstName())){
                        firstName.setText(checkoutMyDetailsModel.getFirstName());
                    } else{
                        firstName.setText(userAccountInfoObj.getFirstName());
                    }

                } else

                {
                    firstName.setText(checkoutMyDetailsModel.getFirstName());

                    }

                if (!TextUtils.isEmpty(checkoutMyDetailsModel.getLastName()) && !TextUtils.isEmpty(userAccountInfoObj.getLastName())) {
                    if (checkoutMyDetailsModel.getLastName().equalsIgnoreCase(userAccountInfoObj.getLastName())) {
                        surName.setText(checkoutMyDetailsModel.getLastName());
                    }else{
                        surName.setText(userAccountInfoObj.getLastName());
                    }
                } else {
                    surName.setText(checkoutMyDetailsModel.getLastName());
                }

                if (!TextUtils.isEmpty(checkoutMyDetailsModel.getEmail()) && !TextUtils.isEmpty(userAccountInfoObj.getEmail()) ) {

                    if (checkoutMyDetailsModel.getEmail().equalsIgnoreCase(userAccountInfoObj.getEmail())) {
                        mEmail.setText(checkoutMyDetailsModel.getEmail());
                    }else{
                        mEmail.setText(userAccountInfoObj.getEmail());
                    }

                } else {
                    mEmail.setText(checkoutMyDetailsModel.getEmail());
                }

            } else {
                setinitialData();
            }
        } else {
            initiateTradePartnerList();
            // Cached for updateHybrisUserProfile, which copies its non-empty values into the
            // profile update request.
            customerProfileResponse = (new Gson().fromJson(PreferenceUtil.getHybrisUserAccountDetails(getActivity()), CustomerProfileResponse.class));
            // On this path the model's values are copied only when non-null, with no comparison
            // against the profile.
            if (checkoutMyDetailsModel != null) {

                if (!TextUtils.isEmpty(PreferenceUtil.getAccountTradePartner(getActivity()))) {

                    account_et.setText(PreferenceUtil.getAccountTradePartner(getActivity()));

                } else if (!TextUtils.isEmpty(checkoutMyDetailsModel.getTradePartnerAccountNumber()) &&
                        !checkoutMyDetailsModel.getTradePartnerAccountNumber().equalsIgnoreCase("null")) {
                    account_et.setText(checkoutMyDetailsModel.getTradePartnerAccountNumber());
                }

                if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(getActivity()))) {

                    selectedTradePartnerId = String.valueOf(PreferenceUtil.getTradePartnerId(getActivity()));
                    selectedTradePartner = PreferenceUtil.getTradePartnerName(getActivity());
                    tv_trade_partner_select.setText(selectedTradePartner);

                } else if (checkoutMyDetailsModel.getTradePartnerName() != null) {
                    selectedTradePartnerId = checkoutMyDetailsModel.getTradePartnerId();
                    selectedTradePartner = checkoutMyDetailsModel.getTradePartnerName();
                    tv_trade_partner_select.setText(checkoutMyDetailsModel.getTradePartnerName());
                }
                if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(getActivity()))) {
                    tv_trade_partner_select_location.setText(PreferenceUtil.getChildTradePartner(getActivity()));
                    selectedChildPartner = PreferenceUtil.getChildTradePartner(getActivity());
                    selectedChildPartnerId = String.valueOf(PreferenceUtil.getChildTradePartnerId(getActivity()));
                } else if (checkoutMyDetailsModel.getTradePartnerLocation() != null) {
                    tv_trade_partner_select_location.setText(checkoutMyDetailsModel.getTradePartnerLocation());
                    selectedChildPartner = checkoutMyDetailsModel.getTradePartnerLocation();
                    selectedChildPartnerId = String.valueOf(PreferenceUtil.getChildTradePartnerId(getActivity()));
                }

                if (checkoutMyDetailsModel.getMobileNumber() != null) {
                    mobile_et.setText(checkoutMyDetailsModel.getMobileNumber());
                }
                if (checkoutMyDetailsModel.getFirstName() != null) {
                    firstName.setText(checkoutMyDetailsModel.getFirstName());
                }
                if (checkoutMyDetailsModel.getLastName() != null) {
                    surName.setText(checkoutMyDetailsModel.getLastName());
                }
                if (checkoutMyDetailsModel.getEmail() != null) {
                    mEmail.setText(checkoutMyDetailsModel.getEmail());
                }
            } else {
                setinitialData();
            }
        }
    }

    /**
     * First-time fill when no stored model exists: names from the parsed account profile, phone by
     * a priority chain, and partner and location from preferences.
     */
    private void setinitialData() {
        // The preference minimum cart value is used until a partner pick replaces it with that
        // partner's minimum.
        minimumOrderValue = String.valueOf(PreferenceUtil.getMinimumCartValue(getActivity()));
        userAccountInfoObj = new Gson().fromJson(PreferenceUtil.getUserAccountDetails(getActivity()),
                UserInfoResponseModelSifu.class);
         if (userAccountInfoObj != null) {
             if(!TextUtils.isEmpty(userAccountInfoObj.getFirstName())){
                 firstName.setText(userAccountInfoObj.getFirstName());
             }
             if(!TextUtils.isEmpty(userAccountInfoObj.getLastName())){
                 surName.setText(userAccountInfoObj.getLastName());
            }
             // With a profile, its phone number wins, then the stored user phone.
             if (!TextUtils.isEmpty(userAccountInfoObj.getPhoneNumber())) {
                mobile_et.setText(userAccountInfoObj.getPhoneNumber());
            } else if (PreferenceUtil.getUserPhone(mContext) != null) {
                 mobile_et.setText(PreferenceUtil.getUserPhone(mContext));
            }

        }else if (!TextUtils.isEmpty(PreferenceUtil.getUserPhone(mContext))) {
                mobile_et.setText(PreferenceUtil.getUserPhone(mContext));
            }else if(checkoutMyDetailsModel != null && !TextUtils.isEmpty(checkoutMyDetailsModel.getMobileNumber())){
                 mobile_et.setText(checkoutMyDetailsModel.getMobileNumber());
        }

        // Covers the case where a profile exists but both of its phone sources were empty.
        if (TextUtils.isEmpty(mobile_et.getText()) && PreferenceUtil.getUserPhone(getActivity()) != null) {
            LogUtil.d(TAG, "Phone :" + PreferenceUtil.getUserPhone(getActivity()));
            mobile_et.setText(PreferenceUtil.getUserPhone(getActivity()));
        }
        // The partner comes from preferences; the integer id is turned into text so it can be
        // compared with the list ids.
        selectedTradePartner = PreferenceUtil.getTradePartnerName(mContext);
        selectedTradePartnerId = String.valueOf(PreferenceUtil.getTradePartnerId(mContext));
        // Outside the ufs-tr site, a missing stored location triggers a silent fetch whose success
        // callback takes the first returned location.
        if (TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(getContext())) &&
                !PreferenceUtil.getSiteCode(getContext()).equals("ufs-tr")) {
            populateChildTradePartner(selectedTradePartnerId, false);
        }

        if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(getContext()))) {
            tv_trade_partner_select_location.setText(PreferenceUtil.getChildTradePartner(getContext()));
        } else {
            tv_trade_partner_select_location.setText(getString(R.string.str_please_select));
        }

        if (!TextUtils.isEmpty(PreferenceUtil.getAccountTradePartner(getActivity()))) {

            account_et.setText(PreferenceUtil.getAccountTradePartner(getActivity()));
        }

        // On the non-ufs_tr path nothing has built the list yet, so the field model is still null;
        // on the ufs_tr path bindData already built it, which leaves the field model set.
        if (checkoutMyDetailsModel == null) {
            initiateTradePartnerList();
        }
        // On the ufs-tr site, locations come from vendor addresses instead of the remote
        // child-partner call.
        if (PreferenceUtil.getSiteCode(getContext()).equals("ufs-tr")) {


            callTRChildTradePartnerlist(true);
        }
    }

    /**
     * Builds location entries from the addresses of the vendor whose code equals the selected
     * partner id, keeping only addresses in the stored partner city. Example: addresses in cities
     * X, Y, X with city X give two entries.
     */
    private void callTRChildTradePartnerlist(boolean isInitialLaunch) {



        arrayListChildTradePartner = new ArrayList<>();
        if (vendorList != null) {
            for (int vendorIndex = 0; vendorIndex < vendorList.size(); vendorIndex++) {
                if (selectedTradePartnerId.equals(vendorList.get(vendorIndex).getCode())) {
                    if (vendorList.get(vendorIndex).getVendorAddress() != null) {
                        List<VendorAddress> vendorAddressList = vendorList.get(vendorIndex).getVendorAddress();
                        for (int addressIndex = 0; addressIndex < vendorAddressList.size(); addressIndex++) {
                            if (PreferenceUtil.getTradePartnerCity(getActivity()).equalsIgnoreCase(
                                    vendorAddressList.get(addressIndex).getTown())) {
                                // Only an address at index 0 becomes the default location, and its
                                // id is written to preferences; this requires a numeric location
                                // id.
                                if (addressIndex == 0) {
                                    selectedChildPartnerId = vendorAddressList.get(addressIndex).getLocationId();
                                    PreferenceUtil.setChildTradePartnerId(getActivity(), Integer.valueOf(selectedChildPartnerId));
                                    tv_trade_partner_select_location.setText(vendorAddressList.get(addressIndex).getLocationName());
                                }
                                TradePartner tradePartner = new TradePartner();
                                tradePartner.setId(Integer.valueOf(vendorAddressList.get(addressIndex).getLocationId()));
                                tradePartner.setName(vendorAddressList.get(addressIndex).getLocationName());
                                arrayListChildTradePartner.add(tradePartner);
                            }
                        }
                        // Stops after the first vendor whose code matches and that has addresses.
                        break;
                    }
                }
            }
        }
        // After a user pick on the ufs_tr base site, the stored account number is reused when the
        // stored location id equals the selection; otherwise it is looked up. Other calls take the
        // model's account number if it has one.
        if(PreferenceUtil.getBaseSiteCode(getActivity()).equalsIgnoreCase("ufs_tr") && !isInitialLaunch) {

            // Integer.valueOf needs selectedChildPartnerId to be numeric text at this point.
            if (PreferenceUtil.getChildTradePartnerId(getActivity()) == Integer.valueOf(selectedChildPartnerId).intValue()) {
                account_et.setText(PreferenceUtil.getAccountTradePartner(getActivity()));
            }else{
                account_et.setText(TradePartnerUtil.getTradepartnerAccountNumber(getActivity(), selectedTradePartnerId, selectedChildPartnerId));
            }
        }else if ( !TextUtils.isEmpty(checkoutMyDetailsModel.getTradePartnerAccountNumber())){
            account_et.setText(checkoutMyDetailsModel.getTradePartnerAccountNumber());
        }

    }

    /**
     * Populate the trade partner list
     */
    public void initiateTradePartnerList() {
        // Returns early when detached, so late calls do nothing.
        if (getActivity() == null) {
            return;
        }
        // Label priority: stored partner name, then the static selection, then the please-select
        // text.
        if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(getActivity()))) {
            tv_trade_partner_select.setText(PreferenceUtil.getTradePartnerName(getActivity()));
        } else if (!TextUtils.isEmpty(selectedTradePartner)) {
            tv_trade_partner_select.setText(selectedTradePartner);
        } else {
            tv_trade_partner_select.setText(getString(R.string.str_please_select));
        }

        // Set before the list is built, so the location picker is usable even when the partner
        // list turns out empty.
        selectedParentTP = true;
        // The dialog is built here but shown only when the parent selector is tapped.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = dialog.findViewById(R.id.recycler_trade);
        arrayListTradePartner = new ArrayList<>();

        // On the ufs-tr site, only partners whose id is in the parent-id list of the city named by
        // selectedChildPartner are offered. Example: city parents ["3","7"] and stored partners 3,
        // 5, 7 give [3, 7].
        if (PreferenceUtil.getSiteCode(getContext()).equals("ufs-tr")) {
            List<CitiesTRModel> tradePartnerList = PreferenceUtil.getCityListTR(mContext);
            List<String> parentID = new ArrayList<>();
            // With no city list, the method returns before the adapter, click listener and fresh
            // field model are set.
            if (tradePartnerList == null) {
                return;
            }
            for (int i = 0; i < tradePartnerList.size(); i++) {
                if (tradePartnerList.get(i).getCity() != null &&
                        selectedChildPartner.equalsIgnoreCase(tradePartnerList.get(i).getCity())) {
                    parentID.addAll(tradePartnerList.get(i).getParentIdList());
                    break;
                }
            }

            Type type = new TypeToken<ArrayList<TradePartner>>() {
            }.getType();
            arrayListTradePartner = new ArrayList<>();
            // This path expects stored partner JSON, because the list is read without a null
            // check.
            List<TradePartner> parentTP = new Gson().fromJson(PreferenceUtil.getTradePartner(mContext), type);
            for (int i = 0; i < parentTP.size(); i++) {
                for (int j = 0; j < parentID.size(); j++) {
                    if (parentID.get(j).equalsIgnoreCase(parentTP.get(i).getId().toString())) {
                        arrayListTradePartner.add(parentTP.get(i));
                    }
                }
            }
        } else {
            // Other sites get every stored partner, copied into new objects that carry only id,
            // name, minimum, exclusions and the two API flags.
            Type type = new TypeToken<ArrayList<TradePartner>>() {
            }.getType();
            List<TradePartner> traderList;
            traderList = new Gson().fromJson(PreferenceUtil.getTradePartner(mContext), type);
            if (traderList != null) {
                for (int i = 0; i < traderList.size(); i++) {
                    TradePartner partner = new TradePartner();
                    partner.setId(traderList.get(i).getId());
                    partner.setName(traderList.get(i).getName());
                    partner.setMinOrderValue(traderList.get(i).getMinOrderValue());
                    partner.setExcludedProducts(traderList.get(i).getExcludedProducts());
                    partner.setApiEnabled(traderList.get(i).getApiEnabled());
                    partner.setForcedApi(traderList.get(i).getForcedApi());
                    arrayListTradePartner.add(partner);
                }
            }
        }



        TradePartnerBuilderAdapter.OnListClickListener onListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(TradePartner tradePartner) {
                // A pick updates the static selection, closes the dialog, clears the error border
                // and updates the label and model.
                selectedTradePartner = tradePartner.getName();
                selectedTradePartnerId = tradePartner.getId().toString();
                dialog.dismiss();
                checkParentTpValidation();
                tv_trade_partner_select.setText(selectedTradePartner);
                checkoutMyDetailsModel.setTradePartnerName(selectedTradePartner);
                selectedParentTP = true;

                if (PreferenceUtil.getSiteCode(getContext()).equals("ufs-tr")) {
                    callTRChildTradePartnerlist(false);
                } else {
                    // The picked partner's minimum replaces the previous one; a null minimum
                    // becomes the text "null".
                    minimumOrderValue = String.valueOf(tradePartner.getMinOrderValue());
                    excludedProducts = new ArrayList<>();
                    if (tradePartner.getExcludedProducts() != null) {
                        // A comma-separated value replaces the excluded list, wrapped in an
                        // ArrayList so that later adds still work. The list is cleared on each
                        // pick, so a single value becomes its only entry.
                        // Example: a partner with "A,B" gives [A, B], then a partner with "C"
                        // gives [C]. An empty string leaves the list empty.
                        if (!tradePartner.getExcludedProducts().isEmpty() && tradePartner.getExcludedProducts().contains(",")) {
                            String[] excludedArticleNos = tradePartner.getExcludedProducts().split(",");
                            excludedProducts = new ArrayList<>(Arrays.asList(excludedArticleNos));

                        } else if (!tradePartner.getExcludedProducts().isEmpty()) {
                            excludedProducts.add(tradePartner.getExcludedProducts());

                        }
                    }

                    // The fetch is asynchronous, so its success callback sets the first location
                    // and repeats the account lookup with the new location id.
                    populateChildTradePartner(selectedTradePartnerId, false);
                }

                // Runs before any fetched location arrives, so on non-ufs-tr sites it uses the
                // previous location id.
                account_et.setText(TradePartnerUtil.getTradepartnerAccountNumber(getActivity(), selectedTradePartnerId, selectedChildPartnerId));

            }
        };

        tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListTradePartner, mContext, onListClickListener);
        recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
        tradePartnerBuilderAdapter.notifyDataSetChanged();

        // Each call replaces the click listener, so the selector shows the dialog from the latest
        // call.
        layout_select_trade_partner.setOnClickListener(view -> dialog.show());

        // Ends every complete run with an empty model, which replaces any model restored or built
        // earlier.
        checkoutMyDetailsModel = new CheckoutMyDetailsModel();
    }

    /**
     * Sends the selected trade partner details to the trade partner API.
     */

    public void callTradePartnerDetailsAPI() {
        showProgressDialog();
        TradePartnerUsecase apiUsecase = new TradePartnerUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // The reply can arrive after detach; it is dropped then, and hideProgressDialog
                // would do nothing anyway because isAdded is false.
                if (getActivity() == null) {
                    return;
                }
                hideProgressDialog();
                // Refetch the mobile number from the field and set it in the model.
                checkoutMyDetailsModel.setMobileNumber(mobile_et.getText().toString());
                LogUtil.d(TAG, "setMobileNumber::" + checkoutMyDetailsModel.getMobileNumber()
                        + " edit::" + mobile_et.getText().toString());
                mMyDetails.getMyDetailsForCheckout(checkoutMyDetailsModel);
                LogUtil.w(CheckoutMyDetailsFragment.class.getSimpleName(), "onDataSuccess() is called!!!!");
            }

            @Override
            public void onDataFailure(String message) {
                Toast.makeText(mContext, R.string.trade_partner_location_error,
                        Toast.LENGTH_SHORT)
                        .show();
                hideProgressDialog();
            }

        }, getActivity().getApplicationContext());

        apiUsecase.callTradePartnerUsecase(PreferenceUtil.getHybrisToken(getActivity()), selectedTradePartnerId, selectedTradePartner, account_et.getText().toString(), selectedChildPartnerId, selectedChildPartner);

    }

    /*call Sifu Child TP API*/
    public void populateChildTradePartner(String tradePartnerId, boolean isParentTradePartnerSelected) {
        UserProfileTradePartnerRequestModel userProfileTradePartnerRequestModel = new UserProfileTradePartnerRequestModel();
        userProfileTradePartnerRequestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        userProfileTradePartnerRequestModel.setHeaderContentType("application/json");
        userProfileTradePartnerRequestModel.setHeaderXAPI("YOUR_SIFU_API_KEY");

        if (isParentTradePartnerSelected) {
            showProgressDialog();
        }

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (getActivity() == null) {
                    return;
                }
                List<ChildTradePartnerResponse> childTradePartnerResponse = (List<ChildTradePartnerResponse>) data;
                LogUtil.w("CHILD_TP", "CHILD_TP_SIZE" + childTradePartnerResponse.size());
                arrayListChildTradePartner = new ArrayList<>();
                for (int i = 0; i < childTradePartnerResponse.size(); i++) {
                    TradePartner partner = new TradePartner();
                    // Child ids arrive as text and must parse as integers.
                    partner.setId(Integer.parseInt(childTradePartnerResponse.get(i).getId()));
                    partner.setName(childTradePartnerResponse.get(i).getName());
                    arrayListChildTradePartner.add(partner);
                }

                if (isParentTradePartnerSelected) {
                    hideProgressDialog();

                    // The list was just assigned, so this check comes down to whether the reply
                    // had any entries.
                    if (arrayListChildTradePartner != null && !arrayListChildTradePartner.isEmpty()) {
                        callPopulateChildPartnerList();

                    } else {
                        Toast.makeText(mContext, R.string.trade_partner_location_error, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Preload mode takes the first entry. Example: a reply of "41 North" then "42
                    // South" sets the location to North with id "41".
                    if (!arrayListChildTradePartner.isEmpty()) {

                        tv_trade_partner_select_location.setText(arrayListChildTradePartner.get(0).getName());
                        selectedChildPartner = arrayListChildTradePartner.get(0).getName();
                        selectedChildPartnerId = arrayListChildTradePartner.get(0).getId().toString();
                        checkChildTpValidation();
                        LogUtil.d("Initial Child Trade Partner 1---checkout", selectedChildPartner + "--" + selectedChildPartnerId);
                        checkoutMyDetailsModel.setTradePartnerLocation(arrayListChildTradePartner.get(0).getName());
                        account_et.setText(TradePartnerUtil.getTradepartnerAccountNumber(getActivity(), selectedTradePartnerId, selectedChildPartnerId));

                    } else {
                        tv_trade_partner_select_location.setText(getString(R.string.str_please_select));
                    }

                }

                // Runs in both modes after the selection is updated, so the account field matches
                // the newest location id.
                account_et.setText(TradePartnerUtil.getTradepartnerAccountNumber(getActivity(), selectedTradePartnerId, selectedChildPartnerId));
            }

            @Override
            public void onDataFailure(String message) {
                // A failure only hides progress, with no toast, and the current selection stays as
                // it was.
                hideProgressDialog();
            }
        });
        sifuApiInterface.callGetChildTradePartnerAPI(userProfileTradePartnerRequestModel, tradePartnerId, PreferenceUtil.getSiteCode(mContext));

    }

    public void callPopulateChildPartnerList() {
        // The dialog appears at once; the adapter is attached after the list is ready.
        Dialog dialogChild = new Dialog(getActivity());
        dialogChild.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = dialogChild.findViewById(R.id.recycler_trade);
        dialogChild.show();

        // When no location list exists yet, it is built from vendor addresses before the adapter
        // is created.
        if (arrayListChildTradePartner == null)
        {
            callTRChildTradePartnerlist(false);
        }

        TradePartnerBuilderAdapter.OnListClickListener onListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(TradePartner tradePartner) {
                selectedChildPartner = tradePartner.getName();
                selectedChildPartnerId = tradePartner.getId().toString();
                // Read before the preference is overwritten on the next line, so the comparison
                // below uses the location stored before this pick.
                String storedChildPartnerId = String.valueOf(PreferenceUtil.getChildTradePartnerId(getActivity()));
                PreferenceUtil.setChildTradePartnerId(getActivity(), Integer.valueOf(selectedChildPartnerId));
                dialogChild.dismiss();
                tv_trade_partner_select_location.setText(selectedChildPartner);

                String tradePartnerAccountNo = TradePartnerUtil.getTradepartnerAccountNumber(getActivity(), selectedTradePartnerId, selectedChildPartnerId);
                // An empty lookup result, or the literal text "null", leaves the account field
                // unchanged.
                if (!TextUtils.isEmpty(tradePartnerAccountNo) && !tradePartnerAccountNo.equalsIgnoreCase("null")) {

                    // The stored account number is kept only when the parent id and the child id
                    // stored before this pick both match the selection.
                    if (String.valueOf(PreferenceUtil.getTradePartnerId(getActivity())).equalsIgnoreCase(selectedTradePartnerId)
                            && storedChildPartnerId.equalsIgnoreCase(selectedChildPartnerId)) {
                        account_et.setText(PreferenceUtil.getAccountTradePartner(getActivity()));
                    } else {
                        account_et.setText(tradePartnerAccountNo);
                    }
                }
                checkoutMyDetailsModel.setTradePartnerLocation(selectedChildPartner);

            }
        };


        tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListChildTradePartner, mContext, onListClickListener);
        recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
        tradePartnerBuilderAdapter.notifyDataSetChanged();

    }

    private void showProgressDialog() {
        // The isAdded check keeps late network callbacks from casting a null activity.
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
     * Short-circuits from left to right; email is not part of this gate.
     */
    private boolean isAllViewsValidated() {   //All mandatory fields of the details screen

        return isValidated(firstName) && isValidated(surName) && isValidated(mobile_et) && isValidated(account_et) && isValidated(tax_et);

    }

    /**
     * Decides by view id. The account is required only outside Turkey and the tax number only in
     * Turkey; names and mobile need text; an unknown id is false. Example: in Turkey an empty
     * account gives true and an empty tax number gives false.
     */
    private boolean isValidated(View view) {
        boolean valid;
        switch (view.getId()) {
            case R.id.account_et:
                if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                    valid = !TextUtils.isEmpty(account_et.getText().toString());
                    return valid;
                } else {
                    return true;
                }


            case R.id.firstname_et:
                valid = !TextUtils.isEmpty(firstName.getText().toString());
                break;
            case R.id.surname_et:
                valid = !TextUtils.isEmpty(surName.getText().toString());
                break;
            case R.id.mobile_et:
                valid = !TextUtils.isEmpty(mobile_et.getText().toString()) && mobile_et.getText().length() > 0;
                break;
            case R.id.tax_et:
                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                    valid = !TextUtils.isEmpty(tax_et.getText().toString());
                } else {
                    valid = true;
                }

                return valid;
            default:
                return false;
        }
        return valid;
    }

    /**
     * Live feedback while typing. Both name fields share one error row, so the field edited last
     * decides whether it shows.
     */
    private void viewTextChangeListener() {

        firstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isValidated(firstName)) {
                    iv_firstname_check.setVisibility(View.VISIBLE);
                    iv_firstname_check.setImageResource(R.drawable.green_correct_img);
                    layout_name_error.setVisibility(View.INVISIBLE);

                } else {
                    iv_firstname_check.setVisibility(View.VISIBLE);
                    iv_firstname_check.setImageResource(R.drawable.error_cross);
                    layout_name_error.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        surName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isValidated(surName)) {
                    iv_lasttname_check.setVisibility(View.VISIBLE);
                    iv_lasttname_check.setImageResource(R.drawable.green_correct_img);
                    layout_name_error.setVisibility(View.INVISIBLE);

                } else {
                    iv_lasttname_check.setVisibility(View.VISIBLE);
                    iv_lasttname_check.setImageResource(R.drawable.error_cross);
                    layout_name_error.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mobile_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the mobile error and icon; whether the number is valid is known
                // only after the remote check.
                tv_mobile_error.setVisibility(View.INVISIBLE);
                iv_mob_check.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        account_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Live account feedback is skipped in Turkey and South Africa; the next button
                // still paints it outside Turkey.
                if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr") &&
                        !PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                    if (isValidated(account_et)) {
                        iv_tpaccnoname_check.setVisibility(View.VISIBLE);
                        iv_tpaccnoname_check.setImageResource(R.drawable.checked_icon);
                        layout_account_error.setVisibility(View.INVISIBLE);

                    } else {
                        iv_tpaccnoname_check.setVisibility(View.VISIBLE);
                        iv_tpaccnoname_check.setImageResource(R.drawable.error_cross);
                        layout_account_error.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tax_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isValidated(tax_et)) {
                    tax_check.setVisibility(View.VISIBLE);
                    tax_check.setImageResource(R.drawable.checked_icon);
                    layout_tax_error.setVisibility(View.INVISIBLE);
                } else {
                    // An invalid tax number resets the row to the plain border; a valid one does
                    // not bring back the tax-style border set in onViewCreated.
                    layout_tax_mobile.setBackground(getActivity().getDrawable(R.drawable.bordered_round));
                    tax_check.setVisibility(View.VISIBLE);
                    tax_check.setImageResource(R.drawable.error_cross);
                    layout_tax_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Shown after the remote phone check rejects the number or fails in its second stage.
     */
    private void showInvalidMobileNo() {
        iv_mob_check.setVisibility(View.VISIBLE);
        iv_mob_check.setImageResource(R.drawable.error_cross);
        tv_mobile_error.setVisibility(View.VISIBLE);
    }

    //to hide the keyboard.

    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            // Applied to every view that is not an EditText, so touches outside the text fields
            // close the keyboard.
            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    UIUtils.hideKeyboard(getActivity());
                    // Returning false leaves the touch unconsumed, so the view's normal click and
                    // scroll handling still run.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recurses into each child, so nested layouts get the listener too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);

            }
        }

    }

    /**
     * Checks all conditions and displays the error msg
     */

    private void checkAllValidationsUI() {
        // These calls only change icons and backgrounds and do not decide whether the step
        // proceeds. Turkey checks the tax number instead of the account number, and partner
        // checks are skipped for direct operators.
        checkFirstNameEntryValidation();
        // Runs after the first-name check, so the shared name error row reflects both fields.
        checkLastNameValidation();
        checkEmailValidation();
        checkMobileValidation();
        if (!PreferenceUtil.isDirectOperator(getActivity())) {
            if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                checkTPAccountValidation();
            } else {
                checkTaxValidation();
            }
            checkParentTpValidation();
            checkChildTpValidation();
        }
    }


    /**
     * Only the border changes; an empty location id shows the error background.
     */
    private void checkChildTpValidation() {
        if (!TextUtils.isEmpty(selectedChildPartnerId)) {
            layout_select_trade_partner_location.setBackgroundResource(R.drawable.bordered_round);
        } else {
            layout_select_trade_partner_location.setBackgroundResource(R.drawable.edittext_error_bg);
        }
    }

    /**
     * Also called after each parent pick to clear an error border left by an earlier failed
     * attempt.
     */
    private void checkParentTpValidation() {
        if (!TextUtils.isEmpty(selectedTradePartnerId)) {
            layout_select_trade_partner.setBackgroundResource(R.drawable.bordered_round);
        } else {
            layout_select_trade_partner.setBackgroundResource(R.drawable.edittext_error_bg);
        }
    }

    private void checkTaxValidation() {
        if (!TextUtils.isEmpty(tax_et.getText().toString())) {
            layout_tax_error.setVisibility(View.INVISIBLE);
            tax_check.setVisibility(View.VISIBLE);
            tax_check.setImageResource(R.drawable.green_correct_img);

        } else {
            layout_tax_error.setVisibility(View.VISIBLE);
            tax_check.setVisibility(View.VISIBLE);
            tax_check.setImageResource(R.drawable.error_cross);
        }
    }


    private void checkFirstNameEntryValidation() {
        if (!TextUtils.isEmpty(firstName.getText().toString())) {
            layout_name_error.setVisibility(View.INVISIBLE);
            iv_firstname_check.setVisibility(View.VISIBLE);
            iv_firstname_check.setImageResource(R.drawable.green_correct_img);

        } else {
            layout_name_error.setVisibility(View.VISIBLE);
            iv_firstname_check.setVisibility(View.VISIBLE);
            iv_firstname_check.setImageResource(R.drawable.error_cross);
        }
    }

    private void checkLastNameValidation() {
        if (!TextUtils.isEmpty(surName.getText().toString())) {
            // With a surname present, the shared error row stays visible if the first name is
            // empty.
            layout_name_error.setVisibility(TextUtils.isEmpty(firstName.getText().toString()) ? View.VISIBLE : View.INVISIBLE);
            iv_lasttname_check.setVisibility(View.VISIBLE);
            iv_lasttname_check.setImageResource(R.drawable.green_correct_img);

        } else {
            layout_name_error.setVisibility(View.VISIBLE);
            iv_lasttname_check.setVisibility(View.VISIBLE);
            iv_lasttname_check.setImageResource(R.drawable.error_cross);
        }
    }

    private void checkEmailValidation() {
        if (!TextUtils.isEmpty(mEmail.getText().toString())) {
            layout_email_error.setVisibility(View.INVISIBLE);
            iv_email_check.setVisibility(View.VISIBLE);
            iv_email_check.setImageResource(R.drawable.green_correct_img);

        } else {
            layout_email_error.setVisibility(View.VISIBLE);
            iv_email_check.setVisibility(View.VISIBLE);
            iv_email_check.setImageResource(R.drawable.error_cross);
        }
    }

    private void checkMobileValidation() {
        if (!TextUtils.isEmpty(mobile_et.getText().toString()) && mobile_et.getText().length() > 0) {
            layout_mobile_error.setVisibility(View.INVISIBLE);
            iv_mob_check.setVisibility(View.VISIBLE);
            iv_mob_check.setImageResource(R.drawable.green_correct_img);

        } else {
            layout_mobile_error.setVisibility(View.VISIBLE);
            iv_mob_check.setVisibility(View.VISIBLE);
            iv_mob_check.setImageResource(R.drawable.error_cross);
        }
    }

    private void checkTPAccountValidation() {
        if (!TextUtils.isEmpty(account_et.getText().toString())) {
            layout_account_error.setVisibility(View.INVISIBLE);
            iv_tpaccnoname_check.setVisibility(View.VISIBLE);
            iv_tpaccnoname_check.setImageResource(R.drawable.green_correct_img);

        } else {
            layout_account_error.setVisibility(View.VISIBLE);
            iv_tpaccnoname_check.setVisibility(View.VISIBLE);
            iv_tpaccnoname_check.setImageResource(R.drawable.error_cross);
        }
    }

    /**
     * Validates the details of a direct operator, who has no trade partner.
     */
    private void callNonTPDTO() {
        // Only names and mobile are checked; if any is empty, nothing more happens beyond the
        // icons painted by checkAllValidationsUI.
        if (isValidated(firstName) && isValidated(surName) && isValidated(mobile_et)) {
            showProgressDialog();
            validateMobileNoWithSifu(true);
        }
    }

    /**
     * Passes the entered details on to the checkout flow.
     */
    private void goToMyDetailsForCheckout() {
        // Fills the current model and hands it to the host before storing it in the repository;
        // partner preferences are not written on this path.
        checkoutMyDetailsModel.setFirstName(firstName.getText().toString());
        checkoutMyDetailsModel.setLastName(surName.getText().toString());
        checkoutMyDetailsModel.setMobileNumber(mobile_et.getText().toString());
        checkoutMyDetailsModel.setEmail(mEmail.getText().toString());
        mMyDetails.getMyDetailsForCheckout(checkoutMyDetailsModel);
        CheckoutFlowRepository.getInstance().setCheckoutMyDetailsModel(checkoutMyDetailsModel);
    }

    /**
     * Validates the given phone number with Sifu, first as a mobile number and,
     * if that fails, a second time with the mobile flag turned off.
     */

    private void validateMobileNoWithSifu(boolean callFromNonTPDTO) {

        // Progress shows for the first request and is hidden when its reply arrives.
        showProgressDialog();

        ValidateMobileRequest validateMobileRequest = new ValidateMobileRequest();
        validateMobileRequest.setCountryCode(PreferenceUtil.getCountryCode(getActivity()));
        // The same request object is reused for the second stage with only the mobile flag
        // changed, so number and country stay the same.
        validateMobileRequest.setMobile(true);
        validateMobileRequest.setPhoneNumber(mobile_et.getText().toString());

        LogUtil.d(TAG, "ValidateMobile Request[First Iteration] :" + validateMobileRequest.toString());

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {

            @Override
            public void onDataSuccess(Object data) {
                // A non-Boolean reply only hides progress, so the step neither proceeds nor shows
                // an error.
                if (data instanceof Boolean) {
                    boolean isMobileValid = (boolean) data;
                    if (isMobileValid) {
                        updateUIHelper(callFromNonTPDTO);
                    } else {
                        validateMobileRequest.setMobile(false);
                        LogUtil.i(TAG, "Request to be sent during second iteration [as the first time response is returned false/" +
                                isMobileValid + ":" + validateMobileRequest.toString());

                        SifuApiInterface secondTimeSifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {

                            @Override
                            public void onDataSuccess(Object data) {
                                if ((boolean) data) {
                                    updateUIHelper(callFromNonTPDTO);
                                } else {
                                    showInvalidMobileNo();
                                }
                            }

                            @Override
                            public void onDataFailure(String message) {
                                showInvalidMobileNo();
                            }
                        });

                        secondTimeSifuApiInterface.validateMobileNumber(PreferenceUtil.getSifuToken(getActivity()), validateMobileRequest);
                    }
                }
                // Runs right after the second request is sent, so progress is hidden before that
                // second reply arrives.
                hideProgressDialog();
            }

            @Override
            public void onDataFailure(String message) {
                hideProgressDialog();
            }
        });

        sifuApiInterface.validateMobileNumber(PreferenceUtil.getSifuToken(getActivity()), validateMobileRequest);
    }

    /**
     * Marks the phone valid, then continues by caller: direct operators go to
     * goToMyDetailsForCheckout, partner users to saveMyDetailsInfo.
     */
    private void updateUIHelper(boolean callFromNonTPDTO) {
        iv_mob_check.setVisibility(View.VISIBLE);
        iv_mob_check.setImageResource(R.drawable.green_correct_img);
        if (callFromNonTPDTO) {
            goToMyDetailsForCheckout();
        } else {
            //If checkMobile is valid then checkoutMyDetailsModel is updated with new mobile number.

            checkoutMyDetailsModel.setMobileNumber(mobile_et.getText().toString());
            saveMyDetailsInfo();
        }
    }


    /**
     * Builds a profile update from the cached profile, copying only non-empty values, and adds the
     * tax number trimmed. The address is marked as a shipping address with fixed country and
     * region iso codes.
     */
    private void updateHybrisUserProfile(String taxNumber, CustomerProfileResponse response) {
        UpdateProfileRequestModel requestModel = new UpdateProfileRequestModel();
        requestModel.setTaxNumber(taxNumber.trim());
        if (response != null) {
            if (!TextUtils.isEmpty(response.getFirstName())) {
                requestModel.setFirstName(response.getFirstName());
            }
            if (!TextUtils.isEmpty(response.getLastName())) {
                requestModel.setLastName(response.getLastName());
            }
            if (!TextUtils.isEmpty(response.getName())) {
                requestModel.setName(response.getName());
            }
            if (!TextUtils.isEmpty(response.getUid())) {
                requestModel.setUid(response.getUid());
            }
            if (response.getBusinessType() != null) {
                HybrisBusinessTypeData hybrisBusinessTypeData = new HybrisBusinessTypeData();
                if (!TextUtils.isEmpty(response.getBusinessType().getBusinessName())) {
                    hybrisBusinessTypeData.setBusinessName(response.getBusinessType().getBusinessName());
                }
                if (!TextUtils.isEmpty(response.getBusinessType().getBusinessCode())) {
                    hybrisBusinessTypeData.setBusinessCode(response.getBusinessType().getBusinessCode());
                }
                requestModel.setBusinessType(hybrisBusinessTypeData);
            }
            if (response.getDefaultAddress() != null) {
                DefaultAddress defaultAddress = new DefaultAddress();
                if (!TextUtils.isEmpty(response.getDefaultAddress().getPhone())) {
                    defaultAddress.setPhone(response.getDefaultAddress().getPhone());
                }
                if (!TextUtils.isEmpty(response.getDefaultAddress().getTown())) {
                    defaultAddress.setTown(response.getDefaultAddress().getTown());
                }

                if (!TextUtils.isEmpty(response.getDefaultAddress().getLine1())) {
                    defaultAddress.setLine1(response.getDefaultAddress().getLine1());
                }

                if (!TextUtils.isEmpty(response.getDefaultAddress().getLine2())) {
                    defaultAddress.setLine2(response.getDefaultAddress().getLine2());
                }

                if (!TextUtils.isEmpty(response.getDefaultAddress().getPostalCode())) {
                    defaultAddress.setPostalCode(response.getDefaultAddress().getPostalCode());
                }

                defaultAddress.setShippingAddress(true);

                if (!TextUtils.isEmpty(response.getDefaultAddress().getFirstName())) {
                    defaultAddress.setFirstName(response.getDefaultAddress().getFirstName());
                }
                if (!TextUtils.isEmpty(response.getDefaultAddress().getLastName())) {
                    defaultAddress.setLastName(response.getDefaultAddress().getLastName());
                }
                if (!TextUtils.isEmpty(response.getDefaultAddress().getEmail())) {
                    defaultAddress.setEmail(response.getDefaultAddress().getEmail());
                }


                Region region = new Region();
                region.setIsocode("TR-2");

                Country country = new Country();
                country.setIsocode("TR");

                defaultAddress.setCountry(country);
                defaultAddress.setRegion(region);

                requestModel.setDefaultAddress(defaultAddress);
            }

            // Sent whenever a cached profile exists, even if its value is null.
            requestModel.setOperatorBusinessName(response.getOperatorBusinessName());
            // The title code is added only outside Turkey.
            if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                requestModel.setTitleCode(response.getTitle());
            }
        }

        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                // Storing the tax number on success is what disables the tax field on later
                // visits.
                PreferenceUtil.setTaxNumber(mContext, taxNumber);
            }

            // A failure is ignored: no tax number is stored and the checkout step continues
            // regardless.
            @Override
            public void onDataFailure(String message) {
            }
        });

        hybrisApiUsecase.updateHybrisUserProfile(PreferenceUtil.getHybrisToken(mContext), PreferenceUtil.getBaseSiteCode(mContext), PreferenceUtil.getEmailPref(mContext), requestModel);
    }

    /**
     * Implemented by the host activity to receive the entered details.
     */
    public interface MyDetailsForCheckout {
        /**
         * Receives the finished model from saveMyDetailsInfo, goToMyDetailsForCheckout and the
         * success of callTradePartnerDetailsAPI.
         */
        void getMyDetailsForCheckout(CheckoutMyDetailsModel checkoutMyDetailsModel);

    }

}
