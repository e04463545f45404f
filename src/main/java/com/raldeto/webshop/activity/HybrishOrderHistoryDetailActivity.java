/*
 * Shows one past order in detail and lets the user put its products back into the cart. onCreate
 * decodes two JSON intent extras, the detailed order response and the order summary, before init
 * binds the views and fills in the header, status, addresses, totals and product list. Reordering
 * the whole order goes through callOrderRetroApi, while a single product picked in the list comes
 * back through addToCart into addToCartServiceWithReorder. Both build a ReorderRequestPojo around
 * the stored cart id, send it through ReOrderUseCase and refresh the cart on success, sharing one
 * progress dialog. onResume refreshes the cart count and reports the screen view to analytics.
 */
package com.raldeto.webshop.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.evvotia.services.appdataserver.dto.usecases.UpdateDtoUserUsecase;
import com.evvotia.services.appdataserver.reorder.ReOrderProductList;
import com.evvotia.services.appdataserver.reorder.ReOrderUseCase;
import com.evvotia.services.appdataserver.reorder.ReorderEntry;
import com.evvotia.services.appdataserver.reorder.ReorderRequestPojo;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.HybrisOrderHistoryDetailAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.hybrishorderhistory.Order;
import com.raldeto.webshop.models.hybrishorderhistorydetails.HybrisGetOrderDetailsResponse;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.view.CartViewUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the list adapter's callback through addToCart, as a cart-update listener through
 * onUpdateCart, and as the click listener for the header's back and cart views.
 */
public class HybrishOrderHistoryDetailActivity extends APPParentActivity implements HybrisOrderHistoryDetailAdapter.OrderHistoryDetailsAdapterResponse, SessionHelper.UpdateCart, View.OnClickListener {

    private ImageView backImg = null;
    private RecyclerView recyclerView;
    private HybrisOrderHistoryDetailAdapter mOrderHistoryListAdapter;
    private TextView orderNumber, orderDate, itemsCount, loyantyPoints, pointsSpend, statusOfOrder, vTradePartnerName, orderDetailsAll, txtMyDetails, txtTradePartnerDetails, txtDelivaryAddress, txtTotalLoyaltyPoints, txtTotalPrice, txtTotalLoyaltyPointsBtm, txtTotalPriceBtm, tv_total_items_btm, tv_total_items, txtReOrderBtm, txtOrderNow;
    private LinearLayoutManager layoutManager;
    protected String mProductDetailRequestId = RequestUtils.generateUniqueRequestId();
    private LinearLayout mLayoutBackIcon;
    private ImageView cartImage;
    private TextView cart_Value;
    /**
     * Built in init from the stored language and country, and used for both the top and bottom
     * total price.
     */
    private NumberFormat numberFormat;
    private RelativeLayout shippingCostLayout, product_na_Layout_top, product_na_layout_btm;
    private TextView txtShippingCosts;
    /**
     * One dialog is shared by all reorder and add-to-cart calls, so the show and hide helpers
     * guard on isShowing to avoid stacking or double-dismissing it.
     */
    private ProgressDialog mProgressDialogAddCart = null;
    /**
     * Both models are read by init without null checks, so they must be decoded before init runs
     * and the caller must supply both extras.
     */
    private HybrisGetOrderDetailsResponse orderHistory;
    private Order order;
    private Tracker mTracker;
    private AppEventsLogger logger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait only below API 26; on newer versions the orientation is
        // left to the manifest and system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String orderHistoryJson = getIntent().getStringExtra("ORDER_HISTORY_DETAILS_DATA");
        String orderJson = getIntent().getStringExtra("ORDER_HISTORY_DATA");
        // Gson gives null for a missing extra, which would make the later field reads in init
        // fail, so both extras are a precondition of opening this screen.
        orderHistory = new Gson().fromJson(orderHistoryJson, HybrisGetOrderDetailsResponse.class);
        order = new Gson().fromJson(orderJson, Order.class);

        // The layout must be set before init, because init looks up every view with findViewById.
        setContentView(R.layout.hybris_order_history_detail_layout);
        mProgressDialogAddCart = new ProgressDialog(this);
        mProgressDialogAddCart.setMessage(getString(R.string.please_wait));
        mProgressDialogAddCart.setCancelable(false);
        mProgressDialogAddCart.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        init();
        ProductUtils.save_Track_Screen_Info("Order Detail Screen",HybrishOrderHistoryDetailActivity.this);
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        logger= AppEventsLogger.newLogger(this);
        logger.logEvent("Order Detail Screen");


        // Fire-and-forget call whose outcome is only logged; nothing on this screen waits for it.
        callDtoUpdate();
    }

    private void init() {

        recyclerView = (RecyclerView) findViewById(R.id.recycler_order_product_list);
        orderNumber = (TextView) findViewById(R.id.tv_order_no);
        orderDate = (TextView) findViewById(R.id.tv_order_date);
        itemsCount = (TextView) findViewById(R.id.tv_order_total_items);
        loyantyPoints = (TextView) findViewById(R.id.tv_order_erned_loyalty);
        pointsSpend = (TextView) findViewById(R.id.tv_points);
        statusOfOrder = (TextView) findViewById(R.id.tv_status);
        vTradePartnerName = (TextView) findViewById(R.id.tv_trade_partner_name);
        orderDetailsAll = (TextView) findViewById(R.id.order_txt_all_details);
        txtMyDetails = (TextView) findViewById(R.id.txt_profile_details);
        txtTradePartnerDetails = (TextView) findViewById(R.id.txt_tradepartner_details);
        txtDelivaryAddress = (TextView) findViewById(R.id.txt_address_details);
        tv_total_items = (TextView) findViewById(R.id.tv_total_items_top);
        txtTotalPrice = (TextView) findViewById(R.id.tv_total_price_top);
        txtTotalLoyaltyPoints = (TextView) findViewById(R.id.txt_total_loyalty_points);
        txtOrderNow = (TextView) findViewById(R.id.btn_place_order);
        cart_Value = (TextView) findViewById(R.id.t_header_cart_value);
        mLayoutBackIcon = (LinearLayout) findViewById(R.id.layout_back_icon);
        cartImage = (ImageView) findViewById(R.id.iv_header_icon_cart);

        mLayoutBackIcon.setOnClickListener(this);
        cartImage.setOnClickListener(this);

        txtTotalLoyaltyPointsBtm = (TextView) findViewById(R.id.tv_total_loyalty_btm);
        txtTotalPriceBtm = (TextView) findViewById(R.id.tv_total_price_btm);
        tv_total_items_btm = (TextView) findViewById(R.id.tv_total_items_btm);
        backImg = (ImageView) findViewById(R.id.iv_header_icon_back);
        txtReOrderBtm = (TextView) findViewById(R.id.btn_place_order_btm);

        product_na_layout_btm = (RelativeLayout) findViewById(R.id.lyt_product_notfound_btm);
        product_na_Layout_top = (RelativeLayout) findViewById(R.id.lyt_product_notfound_top);

        shippingCostLayout = (RelativeLayout) findViewById(R.id.shipping_cost_layout);
        txtShippingCosts = (TextView) findViewById(R.id.tv_shipping_cost_label);

        // The country code is upper-cased to form the locale's region, so a language "de" and a
        // country "at" give the locale de_AT, which decides the currency symbol and separators.
        numberFormat = NumberFormat.getCurrencyInstance(new Locale(PreferenceUtil.getLanguagesPref(this), PreferenceUtil.getCountryCode(this).toUpperCase()));

        // The bottom button shows the dialog before calling callOrderRetroApi, which shows it
        // again; the isShowing guard keeps this to a single dialog.
        txtReOrderBtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialogAddToCart();
                callOrderRetroApi(orderHistory);
            }
        });
        txtOrderNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOrderRetroApi(orderHistory);
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without vendor data the order cannot be sent back to a trade partner, so both reorder
        // buttons are hidden; the same null check later decides whether the partner name and
        // details are filled.
        if (orderHistory.getVendorData() == null) {
            txtReOrderBtm.setVisibility(View.GONE);
            txtOrderNow.setVisibility(View.GONE);
        } else {
            txtReOrderBtm.setVisibility(View.VISIBLE);
            txtOrderNow.setVisibility(View.VISIBLE);
        }
        orderNumber.setText(orderHistory.getCode());
        String dateText = "";
        try {
            // DateFormat.parse(String) stops once the pattern is matched, so trailing fractional
            // seconds or a zone suffix are ignored rather than failing; only a wrong leading
            // format throws, and then the date view keeps its layout text.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(orderHistory.getCreated());
            dateText = new SimpleDateFormat("MM/dd/yy", Locale.ENGLISH).format(date);
            LogUtil.d("orderhistory", "dateText : " + dateText);
            orderDate.setText(dateText);
        } catch (ParseException exec) {
            LogUtil.e("UFSAPP", exec.getMessage());
        }
        // The item count is turned into a string before formatting, so the resource's placeholder
        // receives text even when the count is numeric.
        String totalItems = String.format(getString(R.string.order_products_total), "" + orderHistory.getTotalItems());
        itemsCount.setText(String.valueOf(totalItems));
        if (order.getTotalLoyaltyPointsForOrder() != null)
            loyantyPoints.setText(String.valueOf(Double.valueOf(order.getTotalLoyaltyPointsForOrder()).intValue()));
        // Spent points are always shown as zero.
        pointsSpend.setText(String.valueOf(0));
        String stat = "";
        // The first two checks read the detail response's status and the next two read the
        // summary's status; any other value is shown as the raw status text from the detail
        // response.
        if (orderHistory.getStatusDisplay().equalsIgnoreCase("Completed")) {
            stat = getString(R.string.str_completed);
        } else if (orderHistory.getStatusDisplay().equalsIgnoreCase("Cancelled")) {
            stat = getString(R.string.str_cancelled);
        } else if (order.getStatusDisplay().equalsIgnoreCase("Migrated")) {
            stat = getString(R.string.migrated);
        } else if (order.getStatusDisplay().equalsIgnoreCase("Processing")) {
            stat = getString(R.string.str_processing);
        } else {
            stat = orderHistory.getStatusDisplay();
        }
        statusOfOrder.setText(stat);
        String name = "";
        if (orderHistory.getVendorData() != null) {
            name = orderHistory.getVendorData().getName();
            vTradePartnerName.setText(name);
        }
        // Values are wrapped in bold tags and rendered through Html.fromHtml; the partner name
        // fills two placeholders and is empty when there is no vendor data.
        String details = String.format(getString(R.string.order_products_details), "<b>" + orderHistory.getCode() + "</b>", "<b>" + name + "</b>", "<b>" + orderHistory.getTpAccountNumber() + "</b>", "<b>" + name + "</b>");
        orderDetailsAll.setText(Html.fromHtml(details));
        //PROFILE NAME
        String myDetails = "";
        // Name and phone are separated by a blank line; the delivery address is read without a
        // null check, so it must be present in the response.
        myDetails = orderHistory.getDeliveryAddress().getFirstName() + " " + orderHistory.getDeliveryAddress().getLastName() + "\n\n";
        myDetails = myDetails + orderHistory.getDeliveryAddress().getPhone();
        txtMyDetails.setText(myDetails);

        if (orderHistory.getVendorData() != null) {

            // TRADE PATNER NAME
            String tradePartnerDetails = "";
            // Town and postal code are each appended on their own line only when present, so a
            // missing vendor location leaves just the partner name.
            tradePartnerDetails = name + "\n";
            if (orderHistory.getVendorLocation() != null) {
                tradePartnerDetails = tradePartnerDetails + orderHistory.getVendorLocation().getTown() + "\n";

                if (orderHistory.getVendorLocation().getPostalCode() != null) {
                    tradePartnerDetails = tradePartnerDetails + orderHistory.getVendorLocation().getPostalCode() + "\n";
                }
            }
            txtTradePartnerDetails.setText(tradePartnerDetails);
        }

        // Each address part is appended only when not null; company "X", line1 "Main 1", postal
        // code "1010" and town "Y" give "X" on one line and "Main 1 1010 Y" on the next.
        String deliveratext = "";
        if (orderHistory.getDeliveryAddress().getCompanyName() != null)
            deliveratext = orderHistory.getDeliveryAddress().getCompanyName() + "\n";
        if (orderHistory.getDeliveryAddress().getLine1() != null)
            deliveratext = deliveratext + orderHistory.getDeliveryAddress().getLine1() + " ";
        if (orderHistory.getDeliveryAddress().getLine2() != null)
            deliveratext = deliveratext + orderHistory.getDeliveryAddress().getLine2() + " ";

        if (orderHistory.getDeliveryAddress().getPostalCode() != null)
            deliveratext = deliveratext + orderHistory.getDeliveryAddress().getPostalCode() + " ";
        if (orderHistory.getDeliveryAddress().getTown() != null)
            deliveratext = deliveratext + orderHistory.getDeliveryAddress().getTown();
        // The delivery cost value is a string parsed as a double, so "0.0" keeps the shipping row
        // at its layout visibility while "4.95" shows it with the formatted amount.
        if (orderHistory.getDeliveryCost().getFormattedValue() != null && orderHistory.getDeliveryCost().getValue() != null && Double.parseDouble(orderHistory.getDeliveryCost().getValue()) != 0) {
            shippingCostLayout.setVisibility(View.VISIBLE);
            txtShippingCosts.setText(getString(R.string.order_delivery_costs) + "  " + orderHistory.getDeliveryCost().getFormattedValue());
        }

        txtDelivaryAddress.setText(deliveratext);

        // The top and bottom item summaries use the delivery item quantity, while the header count
        // above uses the order's total items.
        String ofTotalItems = String.valueOf(orderHistory.getDeliveryItemsQuantity());

        String totalItemsTop = String.format(getResources().getString(R.string.order_summary_total_items), "" + ofTotalItems);

        tv_total_items.setText("" + totalItemsTop);


        txtTotalPrice.setText(numberFormat.format(orderHistory.getTotalPriceWithTax().getValue()));
        // The adapter receives the entries, this activity as its add-to-cart callback and the
        // order summary.
        mOrderHistoryListAdapter = new HybrisOrderHistoryDetailAdapter(HybrishOrderHistoryDetailActivity.this, orderHistory.getEntries(), this, order);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mOrderHistoryListAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mOrderHistoryListAdapter.notifyDataSetChanged();
        // Top and bottom loyalty labels show the same truncated integer and are only set when the
        // summary carries a value.
        if (order.getTotalLoyaltyPointsForOrder() != null) {
            txtTotalLoyaltyPoints.setText(String.format(getString(R.string.order_history_total_loyaty_points), String.valueOf(Double.valueOf(order.getTotalLoyaltyPointsForOrder()).intValue())));
            txtTotalLoyaltyPointsBtm.setText(String.format(getString(R.string.order_history_total_loyaty_points), String.valueOf(Double.valueOf(order.getTotalLoyaltyPointsForOrder()).intValue())));
        }

        txtTotalPriceBtm.setText(numberFormat.format(orderHistory.getTotalPriceWithTax().getValue()));
        tv_total_items_btm.setText(totalItemsTop);
        // Only the exact text "0" matches here, not a currency-formatted zero; on a match the
        // not-available banners appear, the prices are hidden while keeping their space, and both
        // reorder buttons are disabled.
        if (orderHistory.getTotalPriceWithTax().getFormattedValue().equalsIgnoreCase("0")) {
            product_na_Layout_top.setVisibility(View.VISIBLE);
            product_na_layout_btm.setVisibility(View.VISIBLE);
            txtTotalPrice.setVisibility(View.INVISIBLE);
            txtTotalPriceBtm.setVisibility(View.INVISIBLE);

            txtOrderNow.setEnabled(false);
            txtReOrderBtm.setEnabled(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The cart is reloaded on every return to the screen, and the header count is updated from
        // the value currently held.
        CartUtil.getCart(this, false, null);
        CartViewUtils.updateCartCount(cart_Value);
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Order Detail Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, this, "", "", "", "", "Order Detail Screen");
        mTracker.setScreenName("Order Detail Screen");
        // The screen view carries the stored user id as a custom dimension.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());
    }

    @Override
    public void addToCart(String quantityText, String qtyForCart, String code) {
        // A quantity that does not parse stays at zero because the exception is swallowed, so the
        // request is still sent with quantity "0".
        int qtyForCartInt = 0;
        try {
            qtyForCartInt = Integer.parseInt(qtyForCart);
        } catch (Exception e) {

        }

        // Products on the excluded list are rejected locally with a message and never reach the
        // server.
        if (!CartUtil.checkExcludedList(code, getApplicationContext()))
            addToCartServiceWithReorder(qtyForCartInt, code);
        else
            Toast.makeText(getApplicationContext(), getString(R.string.product_not_available_exclulded), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a reorder request holding just one product with the given quantity to the cart whose
     * id is stored in preferences.
     */
    protected void addToCartServiceWithReorder(int qtyUpdate, String code) {
        showProgressDialogAddToCart();
        String token = PreferenceUtil.getCartId(this);
        ReorderRequestPojo reorderRequestPojo = new ReorderRequestPojo();
        ReorderEntry reorderEntry = new ReorderEntry();
        List<ReOrderProductList> productSyncList = new ArrayList<>();
        ReOrderProductList reOrderProductList = new ReOrderProductList();

        reOrderProductList.setCode(code);
        reOrderProductList.setQty(String.valueOf(qtyUpdate));
        productSyncList.add(reOrderProductList);

        reorderEntry.setProductList(productSyncList);
        reorderRequestPojo.setEntries(reorderEntry);
        reorderRequestPojo.setCartId(token);

        // The dialog is already showing from the first call, so this call does nothing.
        showProgressDialogAddToCart();
        new ReOrderUseCase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                hideProgressDialogAddToCart();
                CartUtil.getCart(HybrishOrderHistoryDetailActivity.this, false, null);
            }

            @Override
            public void onDataFailure(String reason) {
                LogUtil.d("mOrderHistory", "" + reason);
                hideProgressDialogAddToCart();
                // A failure reason of "406" is reported as the product being unavailable; any
                // other failure only closes the dialog, with the reason logged.
                if (reason.equals("406"))
                    Toast.makeText(HybrishOrderHistoryDetailActivity.this, getString(R.string.product_not_available_exclulded), Toast.LENGTH_LONG).show();
            }
        }).reOrderHybrisApi(PreferenceUtil.getHybrisToken(this), PreferenceUtil.getBaseSiteCode(this), reorderRequestPojo, PreferenceUtil.getEmailPref(this), token, PreferenceUtil.getSifuToken(this), String.valueOf(PreferenceUtil.getTradePartnerId(this)));

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Adds every priced entry of the order to the current cart in one request and refreshes the
     * cart when the server accepts it.
     */
    public void callOrderRetroApi(HybrisGetOrderDetailsResponse hybrisGetOrderDetailsResponse) {
        showProgressDialogAddToCart();
        String token = PreferenceUtil.getCartId(this);
        ReorderRequestPojo reorderRequestPojo = new ReorderRequestPojo();
        ReorderEntry reorderEntry = new ReorderEntry();
        List<ReOrderProductList> productSyncList = new ArrayList<>();
        // Only entries with a positive total price are reordered
        for (int position = 0; position < hybrisGetOrderDetailsResponse.getEntries().size(); position++) {
            // Entries priced 5.0, 0 and 3.2 give two products in the request; if no entry has a
            // positive price, the request is still sent with an empty product list.
            if (hybrisGetOrderDetailsResponse.getEntries().get(position).getTotalPrice().getValue() > 0) {
                ReOrderProductList reOrderProductList = new ReOrderProductList();

                reOrderProductList.setCode(hybrisGetOrderDetailsResponse.getEntries().get(position).getProduct().getCode());
                reOrderProductList.setQty(String.valueOf(hybrisGetOrderDetailsResponse.getEntries().get(position).getQuantity()));
                productSyncList.add(reOrderProductList);
            }
        }
        reorderEntry.setProductList(productSyncList);
        reorderRequestPojo.setEntries(reorderEntry);
        reorderRequestPojo.setCartId(token);

        // On success the cart is reloaded before the dialog closes; on failure the dialog closes
        // with no message to the user.
        new ReOrderUseCase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                CartUtil.getCart(HybrishOrderHistoryDetailActivity.this, false, null);
                hideProgressDialogAddToCart();
            }

            @Override
            public void onDataFailure(String reason) {
                hideProgressDialogAddToCart();
            }
        }).reOrderHybrisApi(PreferenceUtil.getHybrisToken(this), PreferenceUtil.getBaseSiteCode(this), reorderRequestPojo, PreferenceUtil.getEmailPref(this), token, PreferenceUtil.getSifuToken(this), String.valueOf(PreferenceUtil.getTradePartnerId(this)));

    }


    /**
     * Shows the shared dialog unless it is already visible, so nested callers can call it freely.
     */
    private void showProgressDialogAddToCart()//for ADD TO CART PROGRESS DIALOG
    {
        if (!mProgressDialogAddCart.isShowing())
            mProgressDialogAddCart.show();
    }

    /**
     * Dismisses the shared dialog only when visible, so success and failure paths can both call it
     * safely.
     */
    private void hideProgressDialogAddToCart()//for ADD TO CART PROGRESS DIALOG
    {
        if (mProgressDialogAddCart.isShowing())
            mProgressDialogAddCart.dismiss();
    }

    /**
     * Refreshes the header cart badge when cart data changes.
     */
    @Override
    public void onUpdateCart() {
        CartViewUtils.updateCartCount(cart_Value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_icon:
                finish();
                break;
            case R.id.iv_header_icon_cart:
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                // The extra is the literal text "null", not a null reference.
                intent.putExtra("first_order_product_response", "null");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the current Hybris and Sifu tokens to update the user record; both results are only
     * logged.
     */
    private void callDtoUpdate() {
        UpdateDtoUserUsecase updateDtoUserUseCase = new UpdateDtoUserUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                LogUtil.d("UPDATE_DTO_HYBRIS", "Updated DTO in Hybris successfully_OHD");

            }

            @Override
            public void onDataFailure(String reason) {
                LogUtil.d("UPDATE_DTO_HYBRIS", "Update DTO in Hybris failed_OHD");

            }
        }, getApplicationContext());

        updateDtoUserUseCase.updateDTOUser(PreferenceUtil.getHybrisToken(getApplicationContext()), PreferenceUtil.getSifuToken(getApplicationContext()));
    }
}
