package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.services.appdataserver.checkout.model.BillingAddress;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.adapter.CheckoutCartItemAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.FontCache;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.CheckoutPaymentModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.placeorder.SifuPlaceOrderRequest;
import com.raldeto.webshop.models.placeorder.SifuPlaceOrderResponse;
import com.raldeto.webshop.user.Address;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

/**
 * Last checkout step: shows the details, addresses, delivery date, payment and cart lines, and
 * places the order (POST /ecom/order) when the checkout's next-step button is pressed. The host
 * must be a CheckoutActivity. placeOrderAPI also runs on a new, unattached instance (CartUtil), so
 * it reads the checkout from the stored models and reports to the attached summary's host.
 */
public class CheckoutSummaryFragment extends Fragment {

    private static final String TAG = "CheckoutSummaryFragment";
    private static FragmentChangeRequestCheckout mCheckoutListener;
    private CheckoutAddressDetails addressDetails;
    private CheckoutMyDetailsModel myDetailsModel;
    private GetCartSifuResponse cartResponse;
    private CheckoutPaymentModel paymentModel;
    private View view;

    public CheckoutSummaryFragment() {
    }

    public static CheckoutSummaryFragment newInstance(CheckoutAddressDetails addressDetails, CheckoutMyDetailsModel myDetailsModel,
                                                      GetCartSifuResponse cartResponse, CheckoutPaymentModel paymentModel) {
        CheckoutSummaryFragment fragment = new CheckoutSummaryFragment();
        fragment.addressDetails = addressDetails;
        fragment.myDetailsModel = myDetailsModel;
        fragment.cartResponse = cartResponse;
        fragment.paymentModel = paymentModel;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentChangeRequestCheckout) {
            mCheckoutListener = (FragmentChangeRequestCheckout) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_checkout_summary, container, false);
        Context context = getActivity();
        // The stored models are what placeOrderAPI and OrderSuccessFragment read.
        if (addressDetails != null) {
            PreferenceUtil.setCheckoutDeliveryModel(context, addressDetails);
        }
        if (myDetailsModel != null) {
            PreferenceUtil.setCheckoutMyDetailsModel(context, myDetailsModel);
        }
        // Card payment (tr) comes before the summary: without a payment the payment step is shown.
        if (PreferenceUtil.getCountryCode(context).equalsIgnoreCase("tr") && PreferenceUtil.getPayByCreditCard(context)
                && paymentModel == null && mCheckoutListener != null) {
            mCheckoutListener.switchFragment(CheckoutPaymentFragment.newInstance(addressDetails, myDetailsModel),
                    "CheckoutPaymentFragment", true);
        }
        initView();
        return view;
    }

    private void initView() {
        CheckoutActivity activity = (CheckoutActivity) getActivity();
        if (myDetailsModel != null) {
            ((TextView) view.findViewById(R.id.txt_profile_details)).setText(myDetailsModel.getFirstName() + " "
                    + myDetailsModel.getLastName() + "\n" + myDetailsModel.getEmail() + "\n" + myDetailsModel.getMobileNumber());
            ((TextView) view.findViewById(R.id.txt_tradepartner_details)).setText(myDetailsModel.getTradePartnerName() + "\n"
                    + myDetailsModel.getTradePartnerLocation() + "\n" + myDetailsModel.getTradePartnerAccountNumber());
        }
        if (addressDetails != null) {
            Address address = addressDetails.getDeliverAddress();
            if (address != null) {
                ((TextView) view.findViewById(R.id.txt_address_details)).setText(address.getCompanyName() + "\n"
                        + address.getLine1() + ", " + address.getLine2() + "\n" + address.getPostalCode() + " " + address.getTown());
            }
            BillingAddress billing = addressDetails.getBillingAddress();
            if (!addressDetails.isBillingAddressSame() && billing != null) {
                ((TextView) view.findViewById(R.id.txt_billing_details)).setText(billing.getCompanyName() + "\n"
                        + billing.getLine1() + ", " + billing.getLine2() + "\n" + billing.getPostalCode() + " " + billing.getTown());
            }
            String date = TextUtils.isEmpty(addressDetails.getDisplayDate()) ? addressDetails.getDate() : addressDetails.getDisplayDate();
            ((TextView) view.findViewById(R.id.txt_delivery_date_details)).setText(TextUtils.isEmpty(date) ? "" : date);
            ((TextView) view.findViewById(R.id.txt_delivery_notes_details)).setText(addressDetails.getDeliveryNotes());
        }
        if (paymentModel != null) {
            ((TextView) view.findViewById(R.id.txt_payment_details)).setText("transfer".equals(paymentModel.getPaymentMode())
                    && paymentModel.getIban() != null ? paymentModel.getIban().getAccountNumber() : paymentModel.getNameOnCard());
        }
        if (cartResponse != null) {
            RecyclerView recyclerView = view.findViewById(R.id.rv_checkout_items);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (cartResponse.getLineItems() != null) {
                recyclerView.setAdapter(new CheckoutCartItemAdapter(activity, cartResponse.getLineItems()));
            }
            ((TextView) view.findViewById(R.id.tv_summary_total_items)).setText(
                    getString(R.string.order_summary_total_items, String.valueOf(cartResponse.getTotalItemCount())));
            ((TextView) view.findViewById(R.id.tv_summary_total_price)).setText(AppUtils.getFormattedPrice(
                    cartResponse.getCartTotalPrice(), PreferenceUtil.getLanguagesPref(activity), PreferenceUtil.getCountryCode(activity)));
            ((TextView) view.findViewById(R.id.tv_summary_points)).setText(String.valueOf(
                    CommerceApplication.getIntFromSharedPreferences("UserCartEarnedPoints", 0)));
        }

        activity.layoutMyDetails.setBackgroundResource(R.drawable.my_details_unselected_second);
        activity.layoutDelivery.setBackgroundResource(R.drawable.delivery_unselected_second);
        activity.navigationSummary.setBackgroundResource(R.drawable.summary_selected);
        activity.imageMyDetails.setVisibility(View.VISIBLE);
        activity.imageDelivery.setVisibility(View.VISIBLE);
        Typeface typeface = FontCache.get("dinpro_bold.otf", activity);
        activity.navigationSummary.setTypeface(typeface);
        typeface = FontCache.get("dinpro_medium.otf", activity);
        activity.navigationDetails.setTypeface(typeface);
        activity.navigationDelivery.setTypeface(typeface);
        activity.layoutBottom.setVisibility(View.VISIBLE);
        activity.nextStep.setText(getString(R.string.place_order));
        activity.nextStep.setOnClickListener(v -> {
            LogUtil.d(TAG, "clicked!!! place order");
            activity.relProgress.setVisibility(View.VISIBLE);
            placeOrderAPI(new com.google.gson.Gson().fromJson(PreferenceUtil.getUserAccountDetails(activity), UserInfoResponseModelSifu.class));
        });
    }

    /**
     * Sends the stored checkout and the current cart as the order. The account details fill in what
     * the checkout models leave empty.
     */
    public void placeOrderAPI(UserInfoResponseModelSifu userInfo) {
        final Context context = CommerceApplication.getContext();
        CheckoutAddressDetails address = PreferenceUtil.getCheckoutDeliveryModel(context);
        CheckoutMyDetailsModel details = PreferenceUtil.getCheckoutMyDetailsModel(context);
        CheckoutPaymentModel payment = PreferenceUtil.getCheckoutPaymentModel(context);

        SifuPlaceOrderRequest request = new SifuPlaceOrderRequest();
        request.setCartReference(PreferenceUtil.getCartId(context));
        request.setSiteCode(PreferenceUtil.getSiteCode(context));
        request.setLocale(PreferenceUtil.getLanguagesPref(context) + "-" + PreferenceUtil.getCountryCode(context).toUpperCase());
        request.setCurrencyCode(AppUtils.getCurrencyCode(PreferenceUtil.getCountryCode(context).toUpperCase()));
        request.setParentTradePartnerId(PreferenceUtil.getTradePartnerIdForCheckout(context));
        request.setTradePartnerId(PreferenceUtil.getChildTradePartnerIdForCheckout(context));
        request.setClientNumber(PreferenceUtil.getAccountNumberForCheckout(context));
        if (details != null) {
            request.setFirstName(details.getFirstName());
            request.setLastName(details.getLastName());
            request.setEmail(details.getEmail());
            request.setMobilePhone(details.getMobileNumber());
        } else if (userInfo != null) {
            request.setFirstName(userInfo.getFirstName());
            request.setLastName(userInfo.getLastName());
            request.setEmail(userInfo.getEmail());
            request.setMobilePhone(userInfo.getMobilePhone());
        }
        if (address != null) {
            Address delivery = address.getDeliverAddress();
            if (delivery != null) {
                SifuPlaceOrderRequest.Address deliveryAddress = new SifuPlaceOrderRequest.Address();
                deliveryAddress.setCompanyName(delivery.getCompanyName());
                deliveryAddress.setFirstName(delivery.getFirstName());
                deliveryAddress.setLastName(delivery.getLastName());
                deliveryAddress.setLine1(delivery.getLine1());
                deliveryAddress.setLine2(delivery.getLine2());
                deliveryAddress.setPostalCode(delivery.getPostalCode());
                deliveryAddress.setTown(delivery.getTown());
                deliveryAddress.setPhone(delivery.getPhone());
                request.setDelivery(deliveryAddress);
            }
            BillingAddress billing = address.getBillingAddress();
            request.setBillingSameAsDelivery(address.isBillingAddressSame() || billing == null);
            if (billing != null && !address.isBillingAddressSame()) {
                SifuPlaceOrderRequest.Address billingAddress = new SifuPlaceOrderRequest.Address();
                billingAddress.setCompanyName(billing.getCompanyName());
                billingAddress.setFirstName(billing.getFirstName());
                billingAddress.setLastName(billing.getLastName());
                billingAddress.setLine1(billing.getLine1());
                billingAddress.setLine2(billing.getLine2());
                billingAddress.setPostalCode(billing.getPostalCode());
                billingAddress.setTown(billing.getTown());
                billingAddress.setPhone(billing.getPhone());
                request.setBilling(billingAddress);
            }
            request.setDeliveryNotes(address.getDeliveryNotes());
            request.setDeliveryDate(address.getDate());
        }
        if (PreferenceUtil.getAppliedPromotionModelNew(context) != null) {
            request.setLoyaltyCode(PreferenceUtil.getAppliedPromotionModelNew(context).getCode());
        } else if (PreferenceUtil.getAppliedPromotionModel(context) != null) {
            request.setLoyaltyCode(PreferenceUtil.getAppliedPromotionModel(context).getPromocode());
        }
        if (payment != null) {
            request.setPaymentMode(payment.getPaymentMode());
        }

        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<SifuPlaceOrderResponse>() {
            @Override
            public void onDataSuccess(SifuPlaceOrderResponse response) {
                // The order number for OrderSuccessFragment; the ordered cart is done with, so the
                // next cart fetch creates a new one.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("currentOrderNo", response.getEcomOrderId()).apply();
                PreferenceUtil.setCartId(context, "");
                PreferenceUtil.setPromotionApplied(context, false);
                if (mCheckoutListener != null) {
                    mCheckoutListener.doPlaceOrder();
                }
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.w(TAG, "PLACE_ORDER_FAILURE " + message);
                if (mCheckoutListener == null) {
                    return;
                }
                if ("401".equals(message) || "404".equals(message)) {
                    mCheckoutListener.openShoppingCart();
                } else if (mCheckoutListener instanceof CheckoutActivity) {
                    ((CheckoutActivity) mCheckoutListener).relProgress.setVisibility(View.GONE);
                    Toast.makeText(context, context.getString(R.string.account_error_missing_fields_message), Toast.LENGTH_SHORT).show();
                }
            }
        }).placeOrderSifu(PreferenceUtil.getSifuToken(context), request);
    }
}
