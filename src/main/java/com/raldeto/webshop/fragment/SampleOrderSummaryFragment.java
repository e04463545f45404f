/*
 * Shows the summary step of the sample-order flow. It reads the customer's name, email, phone and
 * address from the shared SampleOrderRequestPojo singleton, writes the stored country code back
 * into that same request, and marks the summary tab as current in the host SampleOrderActivity.
 * Either place-order button sends that singleton request through SifuApiInterface with the stored
 * token. On success it logs a sample-order event to Firebase and Google Analytics, opens
 * DashboardActivity and finishes the host; on failure it shows a toast. The two "change" links
 * hand navigation back to the host through SampleOrderSummaryInterface, which onAttach binds.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.SampleOrderActivity;
import com.raldeto.webshop.activity.TermsAndConditionActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.FontCache;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;

public class SampleOrderSummaryFragment extends Fragment implements View.OnClickListener {

    private TextView txt_mobile_details;
    private TextView txt_address_details;
    TextView btn_place_order, btn_place_order_bottom;
    TextView tv_tnc;
    private Context mContext;
    private TextView tv_change_my_details, tv_delivery_billing_change;
    private View view;
    /**
     * Assigned in onAttach only when the host implements the interface; otherwise it stays null.
     */
    private SampleOrderSummaryInterface sampleOrderSummaryInterface;
    /**
     * Built in initView; showDailog and hideDailog check for null so they do nothing before the
     * view exists.
     */
    ProgressDialog mProgressDialog;
    private Tracker mTracker;

    /**
     * The arguments bundle is empty, because every value shown comes from the
     * SampleOrderRequestPojo singleton filled by earlier steps.
     */
    public static SampleOrderSummaryFragment newInstance() {
        Bundle args = new Bundle();
        SampleOrderSummaryFragment fragment = new SampleOrderSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_sample_summary, container, false);
        // Obtain the shared Tracker instance.
        CommerceApplication application = (CommerceApplication) getActivity().getApplication();
        // Both onResume and the order-success callback send through this tracker, and onCreateView
        // runs before onResume, so it is set before either uses it.
        mTracker = application.getDefaultTracker();
        initView();
        return view;
    }

    private void initView() {
        TextView txt_profile_details = view.findViewById(R.id.txt_profile_details);
        TextView txt_email_details = view.findViewById(R.id.txt_email_details);
        txt_mobile_details = view.findViewById(R.id.txt_mobile_details);
        tv_tnc = view.findViewById(R.id.tv_tnc);
        tv_change_my_details = view.findViewById(R.id.tv_change_my_details);
        tv_delivery_billing_change = view.findViewById(R.id.tv_delivery_billing_change);
        txt_address_details = view.findViewById(R.id.txt_address_details);

        // Puts first and last name, joined by a space, on the first line and the email on the
        // second.
        txt_email_details.setText(SampleOrderRequestPojo.getInstance().getFirstName()+" "+SampleOrderRequestPojo.getInstance().getLastName()+"\n"+SampleOrderRequestPojo.getInstance().getEmail());
        txt_mobile_details.setText(SampleOrderRequestPojo.getInstance().getPhoneNumber());

        // Builds three lines: business name; house number, comma and tab, then street; city, tab,
        // zip code. A null field prints as "null" through string concatenation.
        String customerAddress = SampleOrderRequestPojo.getInstance().getBusinessName() + "\n"
                + SampleOrderRequestPojo.getInstance().getHouseNumber() + ",\t"
                + SampleOrderRequestPojo.getInstance().getStreet() + "\n"
                + SampleOrderRequestPojo.getInstance().getCity() + "\t"
                + SampleOrderRequestPojo.getInstance().getZipCode();

        txt_address_details.setText(customerAddress);
        // The country code goes into the request here, so this screen must be built before
        // placeOrder sends the same singleton.
        SampleOrderRequestPojo.getInstance().setCountryCode(PreferenceUtil.getCountryCode(getActivity()));
        btn_place_order_bottom = view.findViewById(R.id.btn_place_order_bottom);
        btn_place_order = view.findViewById(R.id.btn_place_order);
        // Both place-order buttons use the same onClick branch, so either one places the order.
        btn_place_order.setOnClickListener(this);
        btn_place_order_bottom.setOnClickListener(this);
        SpannableString content = new SpannableString(getString(R.string.terms_and_conditions));
        // The underline spans from 0 to the full length, so the whole terms-and-conditions text is
        // underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tv_tnc.setText(content);
        tv_tnc.setOnClickListener(this);
        tv_change_my_details.setOnClickListener(this);
        tv_delivery_billing_change.setOnClickListener(this);


        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.please_wait));
        // The dialog cannot be cancelled, so it stays up until a request callback calls
        // hideDailog.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        ((SampleOrderActivity) getActivity()).layoutMyDetails.setBackgroundResource(R.drawable.my_details_unselected_second);
        ((SampleOrderActivity) getActivity()).layoutDelivery.setBackgroundResource(R.drawable.delivery_unselected_second);
        ((SampleOrderActivity) getActivity()).navigationSummary.setBackgroundResource(R.drawable.summary_selected);
        ((SampleOrderActivity) getActivity()).imageMyDetails.setVisibility(View.VISIBLE);
        ((SampleOrderActivity) getActivity()).imageDelivery.setVisibility(View.VISIBLE);
        // The summary tab label gets the bold font and the two other tabs get the medium font,
        // which marks the current step. Every cast to SampleOrderActivity throws
        // ClassCastException under any other host.
        Typeface custom_font_regular = FontCache.get("dinpro_bold.otf", getActivity());
        ((SampleOrderActivity) getActivity()).navigationSummary.setTypeface(custom_font_regular);
        // Uses mContext from onAttach, which runs before onCreateView.
        Typeface custom_font = FontCache.get("dinpro_medium.otf", mContext);
        ((SampleOrderActivity) getActivity()).navigationDetails.setTypeface(custom_font);
        ((SampleOrderActivity) getActivity()).navigationDelivery.setTypeface(custom_font);

    }

    public void showDailog() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    /**
     * Dismisses only while showing, so a second call does nothing.
     */
    public void hideDailog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Views with other IDs fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_place_order:
                placeOrder();
                break;
            case R.id.btn_place_order_bottom:
                placeOrder();
                break;
            case R.id.tv_change_my_details:
                // Calls the host set in onAttach to go back to the details step.
                sampleOrderSummaryInterface.gotoDetailfragment();
                break;
            case R.id.tv_delivery_billing_change:
                sampleOrderSummaryInterface.gotoBusniessFragment();
                break;
            case R.id.tv_tnc:
                Intent intent = new Intent(getActivity(), TermsAndConditionActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the spinner, then sends the request asynchronously; the result arrives in one of the
     * two callbacks below.
     */
    private void placeOrder() {
        showDailog();
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                SampleOrderRequestPojo popUpPojo = SampleOrderRequestPojo.getInstance();
                // With no request object, the method returns before anything is logged or
                // launched.
                if (popUpPojo == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("Category", "Sample order");
                // The action is the product name and number joined by a hyphen, so name "Box" and
                // number "42" give "Box-42".
                bundle.putString("Action", popUpPojo.getProductName()+"-"+popUpPojo.getProductNumber());
                bundle.putString("Label", "Unit-1");
                bundle.putString("Events", "Orders");

                // Sends the same category, action, label and event as the bundle; the last
                // argument is empty here, while onResume fills only that one.
                FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "Sample order", popUpPojo.getProductName()+"-"+popUpPojo.getProductNumber(), "Unit-1", "Orders", "");

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Sample order")
                        .setAction(popUpPojo.getProductName()+"-"+popUpPojo.getProductNumber())
                        .setLabel("Unit-1")
                        .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(mContext))
                        .build());

                // Tags the dashboard intent with the "Sample_Order_success" action. The dialog is
                // dismissed before the dashboard starts and the host is finished, which removes
                // the order screens from the back stack.
                intent.setAction("Sample_Order_success");
                hideDailog();
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onDataFailure(String errorResponse) {
                // The same missing-fields message is shown whatever errorResponse contains.
                hideDailog();
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.account_error_missing_fields_message), Toast.LENGTH_SHORT).show();
            }
        }).placeSampleOrder(PreferenceUtil.getSifuToken(getActivity()), SampleOrderRequestPojo.getInstance(), getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The test checks the context but the cast uses getActivity(); for an activity host both
        // are the same object.
        if (mContext instanceof SampleOrderSummaryInterface) {
            sampleOrderSummaryInterface = (SampleOrderSummaryInterface) getActivity();
        }
    }

    /**
     * The host implements this to switch back to the details step or the business/delivery step.
     */
    public interface SampleOrderSummaryInterface {
        void gotoDetailfragment();

        void gotoBusniessFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Sample Order Summary Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Sample Order Summary Screen");

        mTracker.setScreenName("Sample Order Summary Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }
}
