/*
 * Shows the checkout just collected and turns it into an order. newInstance hands the models to
 * the fragment through fields. onCreateView stores the address and details models in preferences,
 * may send a Turkish card payer back to the payment step, and calls initView to fill the views and
 * rewire the host's next-step button. Pressing that button calls placeOrderAPI, which rebuilds the
 * order from the stored models and sends it either to Sifu in one call or to Hybris in two chained
 * calls. Both routes end in orderPlaced or orderFailed, which reach the host through the static
 * listener set by onAttach.
 */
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

import com.evvotia.services.appdataserver.PromoCodes.PromoValidationResponse;
import com.evvotia.services.appdataserver.checkout.model.BillingAddress;
import com.evvotia.services.appdataserver.checkout.model.PlaceOrderRequest;
import com.evvotia.services.appdataserver.checkout.model.SetupPaymentRequest;
import com.evvotia.services.appdataserver.checkout.usecase.PlaceOrderUsecase;
import com.evvotia.services.appdataserver.checkout.usecase.SetPaymentModeUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.google.gson.Gson;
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
import com.raldeto.webshop.models.placeorder.PayUPaymentInfoWsDTO;
import com.raldeto.webshop.models.placeorder.PlaceOrderRequestForTurkey;
import com.raldeto.webshop.models.placeorder.PlaceOrderResponseForTurkey;
import com.raldeto.webshop.models.placeorder.SifuPlaceOrderRequest;
import com.raldeto.webshop.models.placeorder.SifuPlaceOrderResponse;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.Address;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

/**
 * Last checkout step: shows the details, addresses, delivery date, payment and cart lines, and
 * places the order (POST /ecom/order; on ufs-tr through Hybris) when the checkout's next-step
 * button is pressed. The host must be a CheckoutActivity. placeOrderAPI also runs on a new, unattached instance (CartUtil), so
 * it reads the checkout from the stored models and reports to the attached summary's host.
 */
public class CheckoutSummaryFragment extends Fragment {

    private static final String TAG = "CheckoutSummaryFragment";
    /**
     * This field is static, so every instance shares it. It is set to the host by onAttach and
     * read by orderPlaced and orderFailed, even on an instance that was never attached. While it
     * is null, results are only stored or logged and no screen changes.
     */
    private static FragmentChangeRequestCheckout mCheckoutListener;
    /**
     * These four models are set by newInstance and read by onCreateView and initView. Any of them
     * may be null, and each view section is filled only when its model is present.
     */
    private CheckoutAddressDetails addressDetails;
    private CheckoutMyDetailsModel myDetailsModel;
    private GetCartSifuResponse cartResponse;
    private CheckoutPaymentModel paymentModel;
    private View view;

    public CheckoutSummaryFragment() {
    }

    /**
     * The models travel in fields, not in the argument bundle, which is set empty. A fragment
     * built through the no-argument constructor has all four models null and shows empty sections.
     */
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
        // A host that does not implement FragmentChangeRequestCheckout leaves the previous
        // listener in place.
        if (context instanceof FragmentChangeRequestCheckout) {
            mCheckoutListener = (FragmentChangeRequestCheckout) context;
        }
    }

    @Override
    public void onDetach() {
        // The listener is cleared only when it still points at this fragment's own host. Detaching
        // one summary therefore does not drop a listener that another attached summary has set.
        if (mCheckoutListener == getActivity()) {
            mCheckoutListener = null;
        }
        super.onDetach();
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
            // This branch handles a Turkish card payment that has no payment model yet. It asks
            // the host to switch to the payment step and passes the same address and details.
            // initView still runs afterwards, so the summary view is built even when the host
            // switches away.
            mCheckoutListener.switchFragment(CheckoutPaymentFragment.newInstance(addressDetails, myDetailsModel),
                    "CheckoutPaymentFragment", true);
        }
        initView();
        return view;
    }

    private void initView() {
        // The host is cast to CheckoutActivity because initView styles its step bar and rewires
        // its next-step button. Any other host throws ClassCastException here.
        CheckoutActivity activity = (CheckoutActivity) getActivity();
        // Each section below is filled only when its model is present. A missing model leaves that
        // view as the layout defines it.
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
            // Billing is shown only when it exists and is not marked as the same as delivery.
            // Otherwise the billing view keeps its layout text.
            if (!addressDetails.isBillingAddressSame() && billing != null) {
                ((TextView) view.findViewById(R.id.txt_billing_details)).setText(billing.getCompanyName() + "\n"
                        + billing.getLine1() + ", " + billing.getLine2() + "\n" + billing.getPostalCode() + " " + billing.getTown());
            }
            // A non-empty display date is used first, with the raw date as the fallback. When both
            // are empty the view gets "". For example, an empty display date with a set date shows
            // the raw date.
            String date = TextUtils.isEmpty(addressDetails.getDisplayDate()) ? addressDetails.getDate() : addressDetails.getDisplayDate();
            ((TextView) view.findViewById(R.id.txt_delivery_date_details)).setText(TextUtils.isEmpty(date) ? "" : date);
            ((TextView) view.findViewById(R.id.txt_delivery_notes_details)).setText(addressDetails.getDeliveryNotes());
        }
        // A money transfer with an IBAN shows the account number. Every other case, including a
        // transfer without an IBAN, shows the name on the card.
        if (paymentModel != null) {
            ((TextView) view.findViewById(R.id.txt_payment_details)).setText("transfer".equals(paymentModel.getPaymentMode())
                    && paymentModel.getIban() != null ? paymentModel.getIban().getAccountNumber() : paymentModel.getNameOnCard());
        }
        if (cartResponse != null) {
            RecyclerView recyclerView = view.findViewById(R.id.rv_checkout_items);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Without line items the list gets no adapter and stays empty, but the totals below
            // are still set. The points come from the "UserCartEarnedPoints" preference and are 0
            // when it is absent.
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

        // Marks the summary as the current step in the host's bar. The two earlier steps are drawn
        // unselected with their images shown, the summary label is set bold and the other two
        // labels medium.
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
        // Shows the bottom bar and relabels its button. The new click listener replaces whatever
        // the previous step had set on that button.
        activity.layoutBottom.setVisibility(View.VISIBLE);
        activity.nextStep.setText(getString(R.string.place_order));
        activity.nextStep.setOnClickListener(v -> {
            LogUtil.d(TAG, "clicked!!! place order");
            // The progress overlay stays up until orderFailed hides it. The account details are
            // read from stored JSON, and Gson returns null for a null string, which placeOrderAPI
            // handles as a missing account.
            activity.relProgress.setVisibility(View.VISIBLE);
            placeOrderAPI(new Gson().fromJson(PreferenceUtil.getUserAccountDetails(activity), UserInfoResponseModelSifu.class));
        });
    }

    /**
     * Sends the stored checkout and the current cart as the order. The account details fill in what
     * the checkout models leave empty.
     */
    public void placeOrderAPI(UserInfoResponseModelSifu userInfo) {
        // Uses the application context and the stored models, not this instance's fields, so the
        // call also works on an instance that was never attached or shown.
        final Context context = CommerceApplication.getContext();
        CheckoutAddressDetails address = PreferenceUtil.getCheckoutDeliveryModel(context);
        CheckoutMyDetailsModel details = PreferenceUtil.getCheckoutMyDetailsModel(context);
        CheckoutPaymentModel payment = PreferenceUtil.getCheckoutPaymentModel(context);
        // A site id of "ufs-tr", in any letter case, takes the Hybris route, and none of the code
        // below runs.
        if ("ufs-tr".equalsIgnoreCase(PreferenceUtil.getSiteId(context))) {
            placeHybrisOrder(context, address, details, payment);
            return;
        }

        SifuPlaceOrderRequest request = new SifuPlaceOrderRequest();
        request.setCartReference(PreferenceUtil.getCartId(context));
        request.setSiteCode(PreferenceUtil.getSiteCode(context));
        // The locale is the language, a dash and the upper-case country, so language "nl" with
        // country "be" gives "nl-BE". The same upper-case country selects the currency code.
        request.setLocale(PreferenceUtil.getLanguagesPref(context) + "-" + PreferenceUtil.getCountryCode(context).toUpperCase());
        request.setCurrencyCode(AppUtils.getCurrencyCode(PreferenceUtil.getCountryCode(context).toUpperCase()));
        request.setParentTradePartnerId(PreferenceUtil.getTradePartnerIdForCheckout(context));
        request.setTradePartnerId(PreferenceUtil.getChildTradePartnerIdForCheckout(context));
        request.setClientNumber(PreferenceUtil.getAccountNumberForCheckout(context));
        // The contact fields come entirely from the checkout details when present, otherwise
        // entirely from the account. With neither source they stay unset, and the two sources are
        // never mixed.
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
                // The delivery fields are copied one by one into the request's own address type.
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
            // This is true when billing is marked as the same or when no billing address exists.
            // For example, a false flag with a null billing address still gives true and sends no
            // billing block.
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
            // The request sends the raw date, not the display date that the summary shows.
            request.setDeliveryDate(address.getDate());
        }
        // A promotion in the newer model takes priority and its code is sent. The older model's
        // promo code is used only when the newer model is absent.
        if (PreferenceUtil.getAppliedPromotionModelNew(context) != null) {
            request.setLoyaltyCode(PreferenceUtil.getAppliedPromotionModelNew(context).getCode());
        } else if (PreferenceUtil.getAppliedPromotionModel(context) != null) {
            request.setLoyaltyCode(PreferenceUtil.getAppliedPromotionModel(context).getPromocode());
        }
        // Without a stored payment the payment mode stays unset.
        if (payment != null) {
            request.setPaymentMode(payment.getPaymentMode());
        }

        // On success, the ecom order id goes to orderPlaced. On failure, the message goes to
        // orderFailed with no text to show, so the user sees the generic message unless the
        // failure is a 401 or 404.
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<SifuPlaceOrderResponse>() {
            @Override
            public void onDataSuccess(SifuPlaceOrderResponse response) {
                orderPlaced(context, response.getEcomOrderId());
            }

            @Override
            public void onDataFailure(String message) {
                orderFailed(context, message, null);
            }
        }).placeOrderSifu(PreferenceUtil.getSifuToken(context), request);
    }

    /**
     * Turkish carts are ordered on Hybris: the payment mode chosen on the payment step is set on the
     * cart, then the order goes with the card (PayU) or the IBAN of the money transfer.
     */
    private void placeHybrisOrder(final Context context, CheckoutAddressDetails address, CheckoutMyDetailsModel details,
                                  CheckoutPaymentModel payment) {
        // A null payment gives a null mode. That sends neither a card nor an IBAN, and the null
        // mode is also passed to the set-payment call.
        String mode = payment == null ? null : payment.getPaymentMode();
        final PlaceOrderRequestForTurkey body = new PlaceOrderRequestForTurkey();
        body.setSifuToken(PreferenceUtil.getSifuToken(context));
        body.setSite(PreferenceUtil.getSiteId(context));
        body.setCountryCode(PreferenceUtil.getCountryCode(context));
        body.setLanguageCode(PreferenceUtil.getLanguagesPref(context));
        // The email comes from the stored login email, not from the checkout details. It is also
        // the user email of both Hybris requests below.
        body.setEmail(PreferenceUtil.getEmailPref(context));
        body.setParentTradePartner(PreferenceUtil.getTradePartnerIdForCheckout(context));
        body.setTradePartner(PreferenceUtil.getChildTradePartnerIdForCheckout(context));
        body.setTradePartnerClientNumber(PreferenceUtil.getAccountNumberForCheckout(context));
        body.setPaymentMode(mode);
        if (details != null) {
            body.setFirstName(details.getFirstName());
            body.setLastName(details.getLastName());
            body.setPhoneNumber(details.getMobileNumber());
        }
        if (address != null && address.getDeliverAddress() != null) {
            Address delivery = address.getDeliverAddress();
            body.setBusinessName(delivery.getCompanyName());
            // Line one of the address is sent as the house number and line two as the street.
            body.setHouseNumber(delivery.getLine1());
            body.setStreet(delivery.getLine2());
            body.setZipCode(delivery.getPostalCode());
            body.setCity(delivery.getTown());
            // The same-address flag, notes and date are set only when a delivery address exists.
            body.setSameAddress(address.isBillingAddressSame());
            body.setDeliveryNotes(address.getDeliveryNotes());
            body.setDeliveryDate(address.getDate());
        }
        // A "card" or "transfer" mode can only come from a non-null payment, so payment is not
        // null in either branch. The card details include the saved card id.
        if ("card".equals(mode)) {
            PayUPaymentInfoWsDTO card = new PayUPaymentInfoWsDTO();
            card.setId(payment.getSavedCardId());
            card.setAccountHolderName(payment.getNameOnCard());
            card.setCardNumber(payment.getCardNumber());
            card.setCardType(payment.getCardType());
            card.setExpiryMonth(payment.getMonthExpiry());
            card.setExpiryYear(payment.getYearExpiry());
            card.setSecurityCode(payment.getCvvCode());
            card.setSaveCard(payment.isSaveCard());
            body.setPayUPaymentInfoWsDTO(card);
        } else if ("transfer".equals(mode)) {
            body.setIbanWsDTO(payment.getIban());
        }
        final PlaceOrderRequest request = new PlaceOrderRequest();
        request.setEmail(body.getEmail());
        request.setCartId(PreferenceUtil.getCartId(context));
        // The set-payment request carries the same email and cart id, and the chosen payment mode
        // goes into its delivery-mode field.
        SetupPaymentRequest paymentRequest = new SetupPaymentRequest();
        paymentRequest.setUserEmail(request.getEmail());
        paymentRequest.setUserCart(request.getCartId());
        paymentRequest.setDeliveryMode(mode);
        final String token = PreferenceUtil.getHybrisToken(context);
        // The order is placed only after the payment mode has been set on the cart, and both calls
        // use the same Hybris token. If the first call fails, the flow ends with the generic
        // message.
        new SetPaymentModeUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                new PlaceOrderUsecase(new AppDataClientHybris.OnDataReceived<PlaceOrderResponseForTurkey>() {
                    @Override
                    public void onDataSuccess(PlaceOrderResponseForTurkey response) {
                        orderPlaced(context, response.getCode());
                    }

                    // String.matches checks the whole message. A null message, exactly "FAILED",
                    // or only digits shows the generic text, and any other message is shown as it
                    // came. For example, "500" shows the generic text, "Card declined" is shown as
                    // it is, and "401" goes back to the cart.
                    @Override
                    public void onDataFailure(String message) {
                        // 402 and 409 come as the card error's own text, the other failures as a code.
                        orderFailed(context, message, message == null || message.matches("FAILED|\\d+") ? null : message);
                    }
                }, context).callPlaceUsecase(request, token, body);
            }

            @Override
            public void onDataFailure(String message) {
                orderFailed(context, message, null);
            }
        }, context).callSetPayment(paymentRequest, token);
    }

    /**
     * The order number for OrderSuccessFragment; the ordered cart is done with, so the next cart
     * fetch creates a new one. An admin panel promo code used on the order is reported as used.
     */
    private void orderPlaced(Context context, String orderNo) {
        // apply() updates the in-memory preferences at once, so a read made after doPlaceOrder
        // sees the number even before it reaches disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("currentOrderNo", orderNo).apply();
        // The report uses the older promotion model's promo code and is sent only when that code
        // is not empty. A failed report is only logged and does not undo the placed order.
        PromoValidationResponse promo = PreferenceUtil.getAppliedPromotionModel(context);
        if (promo != null && !TextUtils.isEmpty(promo.getPromocode())) {
            new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
                @Override
                public void onDataSuccess(Object data) {
                }

                @Override
                public void onDataFailure(String message) {
                    LogUtil.w(TAG, "AFTER_ORDER_PLACED_FAILURE " + message);
                }
            }).updateOrderToAdminPanel(PreferenceUtil.getEmailPref(context), promo.getPromocode(), orderNo);
        }
        // The cart id is emptied and the promotion flag cleared before the host is told about the
        // order.
        PreferenceUtil.setCartId(context, "");
        PreferenceUtil.setPromotionApplied(context, false);
        // With no attached summary, the order is still recorded and the cart cleared, but no
        // screen changes.
        if (mCheckoutListener != null) {
            mCheckoutListener.doPlaceOrder();
        }
    }

    /** An auth or cart error goes back to the cart; any other shows the given text or a generic one. */
    private void orderFailed(Context context, String message, String shown) {
        LogUtil.w(TAG, "PLACE_ORDER_FAILURE " + message);
        // Without a listener the failure is only logged.
        if (mCheckoutListener == null) {
            return;
        }
        // Only the exact codes "401" and "404" open the shopping cart.
        if ("401".equals(message) || "404".equals(message)) {
            mCheckoutListener.openShoppingCart();
        } else if (mCheckoutListener instanceof CheckoutActivity) {
            ((CheckoutActivity) mCheckoutListener).relProgress.setVisibility(View.GONE);
            // The toast uses the given text when there is one, otherwise the generic
            // missing-fields message. A host that is not a CheckoutActivity gets neither the toast
            // nor the hidden overlay.
            Toast.makeText(context, shown != null ? shown : context.getString(R.string.account_error_missing_fields_message),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
