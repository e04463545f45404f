/*
 * Shows one past order, handed in as JSON, and lets the user put its products back into the cart.
 * onCreate turns the JSON into the orderHistory field, builds the one non-cancelable progress
 * dialog, then init binds the views once: order number and date, status, loyalty totals, contact,
 * trade partner and billing address text, and the line-item list. Reorders go two ways: the whole
 * order by reference id through the Sifu reorder API, or single items through adapter callbacks
 * that reach the Hybris reorder use case or CartUtil. Each network path shows the shared dialog
 * and hides it in its callbacks; a successful reorder reloads the cart with CartUtil.getCart.
 * onResume checks the auth token, reloads the cart and badge, and sends screen analytics.
 */
package com.raldeto.webshop.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.internal.LinkedTreeMap;
import com.evvotia.services.appdataserver.dto.usecases.UpdateDtoUserUsecase;
import com.evvotia.services.appdataserver.reorder.ReOrderProductList;
import com.evvotia.services.appdataserver.reorder.ReOrderUseCase;
import com.evvotia.services.appdataserver.reorder.ReorderEntry;
import com.evvotia.services.appdataserver.reorder.ReorderRequestPojo;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.OrderHistoryDetailAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.orderhistory.OrderHistory;
import com.raldeto.webshop.models.orderhistory.OrderInfo;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.view.CartViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderHistoryDetailActivity extends APPParentActivity implements OrderHistoryDetailAdapter.OrderHistoryDetailsAdapterResponse,  SessionHelper.UpdateCart, View.OnClickListener, CartInterface {
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    OrderHistoryDetailAdapter mOrderHistoryListAdapter;

    /**
     * Set in onCreate from the intent JSON and read by init, the click handlers and the reorder
     * calls.
     */
    private OrderHistory orderHistory;

    TextView loyantyPoints;
    TextView itemsCount;
    TextView orderNumber, orderDate;
    TextView pointsSpend;
    TextView statusOfOrder;
    TextView orderDetailsAll;

    TextView txtOrderNow;
    TextView txtReOrderBtm;


    TextView txtTotalLoyaltyPointsBtm;

    TextView txtTotalPriceBtm;

    TextView tv_total_items_btm;


    TextView txtMyDetails, txtTradePartnerDetails, txtDelivaryAddress;
    TextView tv_total_items, txtTotalPrice, txtTotalLoyaltyPoints, vTradePartnerName;


    ImageView backImg = null;

    protected String mProductDetailRequestId = RequestUtils.generateUniqueRequestId();
    private Tracker mTracker;
    AppEventsLogger logger;
    /**
     * One dialog is shared by every reorder and add-to-cart path. It is made in onCreate before
     * init, so a click handler can never reach a null dialog.
     */
    ProgressDialog mProgressDialogAddCart = null;
    private TextView cart_Value;

    /**
     * Stays null unless the order status matches one of the four known values in init.
     */
    String orderStatus = null;
LinearLayout mLayoutBackIcon;
ImageView cartImage;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order arrives as a JSON string under the ORDER_HISTORY_DATA extra and is turned into
        // an OrderHistory before init runs. init reads every view value from it, so the order of
        // these calls matters.
        String orderHistoryJson = getIntent().getStringExtra("ORDER_HISTORY_DATA");
        orderHistory = new Gson().fromJson(orderHistoryJson, OrderHistory.class);
        LogUtil.d("ORDEDR_HISTORY_DATA", "ORDEDR_HISTORY_DATA ..  "+orderHistoryJson);
        setContentView(R.layout.order_history_detail_layout);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mProgressDialogAddCart = new ProgressDialog(OrderHistoryDetailActivity.this);
        mProgressDialogAddCart.setMessage(getString(R.string.please_wait));
        mProgressDialogAddCart.setCancelable(false);
        mProgressDialogAddCart.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // init must run after setContentView, because it looks up every view by id in the inflated
        // layout.
        init();
        ProductUtils.save_Track_Screen_Info("Order Detail Screen", this);
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();

        logger = AppEventsLogger.newLogger(OrderHistoryDetailActivity.this);
        logger.logEvent("Order Detail Screen");
    }

    /**
     * Only swaps the field. init has already filled the views in onCreate, so a later call changes
     * only what the reorder handlers send, not what is on screen.
     */
    public void setData(OrderHistory orderHistoryProduct) {
        this.orderHistory = orderHistoryProduct;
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

        mLayoutBackIcon = findViewById(R.id.layout_back_icon);
        cartImage = findViewById(R.id.iv_header_icon_cart);
        mLayoutBackIcon.setOnClickListener(this);
        cartImage.setOnClickListener(this);

        txtTotalLoyaltyPointsBtm = (TextView) findViewById(R.id.tv_total_loyalty_btm);
        txtTotalPriceBtm = (TextView) findViewById(R.id.tv_total_price_btm);
        tv_total_items_btm = (TextView) findViewById(R.id.tv_total_items_btm);
        backImg=findViewById(R.id.iv_header_icon_back);

        txtReOrderBtm = (TextView) findViewById(R.id.btn_place_order_btm);
        // The bottom button shows the dialog and then calls callReorderService, which shows it
        // again. showProgressDialogAddToCart checks isShowing, so the second call does nothing.
        txtReOrderBtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialogAddToCart();
                callReorderService(orderHistory.getOrderReferenceId());
            }
        });

        txtOrderNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callReorderService(orderHistory.getOrderReferenceId());
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both reorder buttons appear only when the order has a trade partner, so orders without
        // one cannot be reordered from this screen.
        if (orderHistory.getTradePartner() == null) {
            txtReOrderBtm.setVisibility(View.GONE);
            txtOrderNow.setVisibility(View.GONE);
        } else {
            txtReOrderBtm.setVisibility(View.VISIBLE);
            txtOrderNow.setVisibility(View.VISIBLE);
        }

        OrderInfo orderInfo = orderHistory.getOrderInfo();
        if (orderInfo != null) {
            orderNumber.setText(String.valueOf(orderInfo.getEcomOrderId()));
            // Turns the stored date from day.month.year into month/day/two-digit year, e.g.
            // "05.03.2021" becomes "03/05/21". If parsing fails, dateReg stays empty and the date
            // field is blank.
            SimpleDateFormat input = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat output = new SimpleDateFormat("MM/dd/yy");
            String dateReg = "";
            try {
                dateReg = output.format(input.parse(orderInfo.getCreatedDateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            orderDate.setText(dateReg);
        }

        String items = getString(R.string.order_products_total);
        items = String.format(items, "" + orderHistory.getOrderLineItemCount());
        itemsCount.setText(String.valueOf(items));

        double loyaltyPoints = 0;

        // The reward list is untyped, so Gson gives each entry as a LinkedTreeMap with JSON
        // numbers as Double. Each loyaltyPoints value is cut to an int before it is added, e.g.
        // rewards 10.0 and 5.7 give 10 + 5 = 15.0. An entry with no loyaltyPoints key makes
        // requireNonNull throw.
        for (int i = 0; i < orderHistory.getPromotionLoyaltyPointRewards().size(); i++) {
            double loyaltySpend = (double) ((Double) Objects.requireNonNull(((LinkedTreeMap) orderHistory.getPromotionLoyaltyPointRewards().get(i)).get("loyaltyPoints"))).intValue();
            loyaltyPoints = loyaltyPoints + loyaltySpend;
        }
        // The sum is a double, so String.valueOf gives text like "115.0". Removing ".0" shows
        // "115".
        loyantyPoints.setText(String.valueOf(orderHistory.getTotalLoyaltyPoints()+loyaltyPoints).replace(".0",""));
        pointsSpend.setText(String.valueOf(orderHistory.getTotalLoyaltyRewardPoints()));
        // The status is matched ignoring case against four values. Any other status leaves
        // orderStatus null, and the status view then shows no text.
        if(orderHistory.getOrderStatus().equalsIgnoreCase("Completed")){
            orderStatus=getString(R.string.str_completed);
        }
        else if(orderHistory.getOrderStatus().equalsIgnoreCase("Cancelled")){
            orderStatus=getString(R.string.str_cancelled);
        }
        else if(orderHistory.getOrderStatus().equalsIgnoreCase("Migrated")){
            orderStatus=getString(R.string.migrated);
        }
        else if(orderHistory.getOrderStatus().equalsIgnoreCase("Processing")){
            orderStatus=getString(R.string.str_processing);
        }
        statusOfOrder.setText(orderStatus);

        // storeName stays empty when there is no parent trade partner. It is used twice in the
        // details sentence and as the first line of the trade partner block, so those spots show
        // blank then.
        String storeName="";
        if (orderHistory.getParentTradePartner() != null) {
            storeName=orderHistory.getParentTradePartner().getName();
            vTradePartnerName.setText(storeName);
        }

        if (orderInfo != null) {
            String clientNumber = "";
            // The client number is shown only when it is not empty and not the literal text
            // "null", which a serialized null would otherwise show.
            if(!TextUtils.isEmpty(orderHistory.getClientNumber()) && !orderHistory.getClientNumber().equalsIgnoreCase("null")) {
            clientNumber = orderHistory.getClientNumber();
            }

            // The four arguments are wrapped in <b> tags before formatting, and Html.fromHtml
            // shows them in bold.
            String details = String.format(getString(R.string.order_products_details), "<b>" + orderInfo.getEcomOrderId() + "</b>", "<b>" + storeName+ "</b>", "<b>" + clientNumber + "</b>", "<b>" + storeName + "</b>");
            orderDetailsAll.setText(Html.fromHtml(details));

            String strMyDetails = orderInfo.getFullName() + "\n" + orderInfo.getEmail() + "\n" + orderInfo.getMobilePhone();
            txtMyDetails.setText(strMyDetails);
        } else {
            orderDetailsAll.setVisibility(View.GONE);
        }

        // Each part is added with its own newline only when present. For example, store "A",
        // partner "B" and city "C" give "A\nB\nC\n", ending with a newline.
        if (orderHistory.getTradePartner() != null) {
            String strTradePartnerDetails =storeName + "\n";
            if (orderHistory.getTradePartner() != null && !TextUtils.isEmpty(orderHistory.getTradePartner().getName())) {
                strTradePartnerDetails += orderHistory.getTradePartner().getName() + "\n";
            }
            if (!TextUtils.isEmpty(orderHistory.getClientNumber()) && !orderHistory.getClientNumber().equalsIgnoreCase("null")) {
                strTradePartnerDetails += orderHistory.getClientNumber() + "\n";
            }

            if (orderHistory.getTradePartner().getCity() != null) {
                strTradePartnerDetails += orderHistory.getTradePartner().getCity() + "\n";
            }
            if (orderHistory.getTradePartner().getPostCode() != null) {
                strTradePartnerDetails += orderHistory.getTradePartner().getPostCode() + "\n";
            }
            txtTradePartnerDetails.setText(strTradePartnerDetails);

        }
        // Builds three lines: business name, then "street housenumber", then "zip city". For
        // example "Shop\nMain 5\n1010 Vienna". A null part is simply left out, with its separator.
        String addressLine="";
        if(orderInfo != null){
        if(orderInfo.getBillingAddress().getBusinessName()!=null){
        addressLine+= orderInfo.getBillingAddress().getBusinessName() + "\n";
        }

        if(orderInfo.getBillingAddress().getStreet()!=null){
        addressLine+= orderInfo.getBillingAddress().getStreet()+" ";
        }
        if(orderInfo.getBillingAddress().getHouseNumber()!=null){
        addressLine+= orderInfo.getBillingAddress().getHouseNumber() + "\n";
        }
        if(orderInfo.getBillingAddress().getZipCode()!=null){
        addressLine+= orderInfo.getBillingAddress().getZipCode()+" ";
        }
        if(orderInfo.getBillingAddress().getCity()!=null){
        addressLine+= orderInfo.getBillingAddress().getCity();
        }
        txtDelivaryAddress.setText(addressLine);
        }

        // The formatted item count is kept in result, so the bottom bar at the end of init can
        // show the same text.
        String totalItems = String.valueOf(orderHistory.getOrderLineItemCount());
        String result = String.format(getResources().getString(R.string.order_summary_total_items), "" + totalItems);
        tv_total_items.setText(result);

        // The price is cast to float and formatted with the saved language and country. The same
        // text fills the top total and the bottom bar.
        String priceFormat = AppUtils.getFormattedPriceOrderReOrder((float) orderHistory.getTotalPrice(), PreferenceUtil.getLanguagesPref(this), PreferenceUtil.getCountryCode(this));
        txtTotalPrice.setText(priceFormat);

        // Uses the same loyalty sum as the earned-points field. ".0" is removed after formatting,
        // so a whole number shows with no decimals.
        String totalLoyaltyPointsText = String.format(getString(R.string.order_history_total_loyaty_points), "" + String.valueOf(orderHistory.getTotalLoyaltyPoints()+loyaltyPoints)).replace(".0","");
        txtTotalLoyaltyPoints.setText(totalLoyaltyPointsText);


        // The activity is passed as the adapter's response listener, so item buttons call back
        // into addToCart and addToCartButtonClicked. The whole order is passed along too.
        mOrderHistoryListAdapter = new OrderHistoryDetailAdapter(OrderHistoryDetailActivity.this, orderHistory.getOrderLineItems(), this, orderHistory);
        layoutManager = new LinearLayoutManager(OrderHistoryDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        // The list does not take part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mOrderHistoryListAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mOrderHistoryListAdapter.notifyDataSetChanged();

        txtTotalLoyaltyPointsBtm.setText(totalLoyaltyPointsText);
        txtTotalPriceBtm.setText(priceFormat);
        tv_total_items_btm.setText(result);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both success callbacks reload the cart and refresh the header badge. A token failure
        // does nothing, so the badge keeps its last value.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object object) {
                CartUtil.getCart(OrderHistoryDetailActivity.this, false,null);
                CartViewUtils.updateCartCount(cart_Value);
            }

            @Override
            public void onSifuTokenDataSuccess(Object object) {
                CartUtil.getCart(OrderHistoryDetailActivity.this, false,null);
                CartViewUtils.updateCartCount(cart_Value);
            }

            @Override
            public void onSifuTokenDataFailure(String errorCode) {

            }
        });
        //---Tag managers start
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Order Detail Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, OrderHistoryDetailActivity.this, "", "", "", "", "Order Detail Screen");
        //---Tag managers end
        mTracker.setScreenName("Order Detail Screen");
        // The screen view hit carries the saved user id as a custom dimension under
        // AppConstants.USER_ID.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(OrderHistoryDetailActivity.this)).build());
    }

    @Override
    public void addToCart(String quantityEntery, String count, String ean) {
        // If count is not a whole number, parsing fails and quantity stays 0. The request is still
        // sent with quantity "0".
        int prodQuantity = 0;
        try {
            prodQuantity = Integer.parseInt(count);
        } catch (Exception ex) {

        }
        // EANs on the excluded list are never sent. The user gets a short toast instead.
        boolean check = CartUtil.checkExcludedList(ean, getApplicationContext());
        if (!check) {
            addToCartServiceWithReorder(prodQuantity, ean);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.product_not_available_exclulded), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void addToCartButtonClicked(String quantityEntry, String entryNumber, String ean, String brandName, String prodName) {
        boolean check = CartUtil.checkExcludedList(ean, getApplicationContext());
        if (!check) {
            // The dialog is shown before the CartUtil call. In this class only hideProgressBar and
            // onDestroy close it on this path.
            showProgressDialogAddToCart();
            CartUtil.addToCartNewAPI(quantityEntry, entryNumber, this, this, ean, brandName, prodName);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.product_not_available_exclulded), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reorders the whole order on the server by its reference id, into the cart id saved in
     * preferences. Success reloads the cart before hiding the dialog. On failure, only code "406"
     * shows the not-available toast; other codes close the dialog without a message.
     */
    public void callReorderService(String reorderId) {
        showProgressDialogAddToCart();
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                CartUtil.getCart(OrderHistoryDetailActivity.this, false,null);
                hideProgressDialogAddToCart();
            }

            @Override
            public void onDataFailure(String errorCode) {
                hideProgressDialogAddToCart();
                if( errorCode.equals("406") ){
                   Toast.makeText(OrderHistoryDetailActivity.this,getString(R.string.product_not_available_exclulded),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Joins the saved language and country with a hyphen, e.g. "de" and "AT" give "de-AT".
        String langCountry=PreferenceUtil.getLanguagesPref(this)+"-"+PreferenceUtil.getCountryCode(this);
        String cartIdTr=PreferenceUtil.getCartId(this);
        sifuApiInterface.callReorderApi(PreferenceUtil.getSifuToken(this),langCountry,cartIdTr,reorderId);
    }


    /**
     * Sends a Hybris reorder request with one product line: the EAN as code and the quantity as
     * text, into the saved cart. The dialog is shown twice, which the isShowing check makes
     * harmless. On success the dialog is hidden, then the cart is reloaded.
     */
    protected void addToCartServiceWithReorder(int quantityText, String eanCode) {
        showProgressDialogAddToCart();
        String cartId = PreferenceUtil.getCartId(OrderHistoryDetailActivity.this);
        ReorderRequestPojo mReorderRequestPojo = new ReorderRequestPojo();
        ReorderEntry mReorderEntry = new ReorderEntry();
        List<ReOrderProductList> mProductList = new ArrayList<ReOrderProductList>();
        ReOrderProductList mReOrderProductList = new ReOrderProductList();
        mReOrderProductList.setCode(eanCode);
        mReOrderProductList.setQty(String.valueOf(quantityText));
        mProductList.add(mReOrderProductList);
        mReorderEntry.setProductList(mProductList);
        mReorderRequestPojo.setEntries(mReorderEntry);
        mReorderRequestPojo.setCartId(cartId);
        showProgressDialogAddToCart();
        ReOrderUseCase mReorder = new ReOrderUseCase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                hideProgressDialogAddToCart();
                CartUtil.getCart(OrderHistoryDetailActivity.this, false,null);
            }

            @Override
            public void onDataFailure(String errorCode) {
                LogUtil.d("mOrderHistory", "" + errorCode);
                hideProgressDialogAddToCart();
                // Only a "406" failure tells the user the product is not available. Any other code
                // is only logged.
                if( errorCode.equals("406") ){
                    Toast.makeText(OrderHistoryDetailActivity.this,getString(R.string.product_not_available_exclulded),Toast.LENGTH_LONG).show();
                }
            }
        });
        mReorder.reOrderHybrisApi(PreferenceUtil.getHybrisToken(OrderHistoryDetailActivity.this), PreferenceUtil.getBaseSiteCode(OrderHistoryDetailActivity.this), mReorderRequestPojo, PreferenceUtil.getEmailPref(OrderHistoryDetailActivity.this), cartId, PreferenceUtil.getSifuToken(this), String.valueOf(PreferenceUtil.getTradePartnerId(this)));
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not stay attached to a window
        // that is going away.
        hideProgressDialogAddToCart();
        super.onDestroy();
    }

    /**
     * Builds one Hybris reorder request from the given order's line items. It skips each line
     * whose price is exactly 0.0, e.g. free items, and copies EAN and quantity for the rest. Both
     * success and failure reload the cart and hide the dialog.
     */
    public void callOrderRetroApi(OrderHistory orderList) {
        showProgressDialogAddToCart();
        String cartId = PreferenceUtil.getCartId(this);
        ReorderRequestPojo mReorderRequestPojo = new ReorderRequestPojo();
        ReorderEntry mReorderEntry = new ReorderEntry();

        List<ReOrderProductList> mProductList = new ArrayList<ReOrderProductList>();
        for (int i = 0; i < orderList.getOrderLineItems().size(); i++) {
            if(orderList.getOrderLineItems().get(i).getPrice()!=0.0) {
                ReOrderProductList mReOrderProductList = new ReOrderProductList();
                mReOrderProductList.setCode(orderList.getOrderLineItems().get(i).getEanCode());
                mReOrderProductList.setQty(String.valueOf(orderList.getOrderLineItems().get(i).getQuantity()));
                mProductList.add(mReOrderProductList);
            }
        }
        mReorderEntry.setProductList(mProductList);
        mReorderRequestPojo.setEntries(mReorderEntry);
        mReorderRequestPojo.setCartId(cartId);
        ReOrderUseCase mReorder = new ReOrderUseCase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                CartUtil.getCart(OrderHistoryDetailActivity.this, false,null);
                hideProgressDialogAddToCart();
            }

            @Override
            public void onDataFailure(String errorCode) {
                hideProgressDialogAddToCart();
                CartUtil.getCart(OrderHistoryDetailActivity.this, false,null);

            }
        });
        mReorder.reOrderHybrisApi(PreferenceUtil.getHybrisToken(OrderHistoryDetailActivity.this), PreferenceUtil.getBaseSiteCode(OrderHistoryDetailActivity.this), mReorderRequestPojo, PreferenceUtil.getEmailPref(OrderHistoryDetailActivity.this), cartId, PreferenceUtil.getSifuToken(this), String.valueOf(PreferenceUtil.getTradePartnerId(this)));
    }

    /**
     * Checks isShowing, so nested or repeated show calls from different paths do nothing more.
     */
    private void showProgressDialogAddToCart() {
        if (!mProgressDialogAddCart.isShowing())
            mProgressDialogAddCart.show();
    }

    /**
     * Dismisses only when shown, so the many callbacks and onDestroy can call it in any order.
     */
    private void hideProgressDialogAddToCart() {
        if (mProgressDialogAddCart.isShowing()) {
            mProgressDialogAddCart.dismiss();
        }
    }

    @Override
    public void onUpdateCart() {
        CartViewUtils.updateCartCount(cart_Value);
    }

    @Override
    public void onClick(View v) {
        // Handles the header back and cart icons registered in init. The reorder buttons and the
        // back image use their own listeners.
        switch (v.getId()) {
            case R.id.layout_back_icon:
                finish();
                break;
            case R.id.iv_header_icon_cart:
                Intent intent = new Intent(OrderHistoryDetailActivity.this, ShoppingCartActivity.class);
                // Passes the literal text "null" under first_order_product_response, not a Java
                // null.
                intent.putExtra("first_order_product_response", "null");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getCartResponse() {

    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse getCartSifuResponse) {

    }

    private void callDtoUpdate() {
        UpdateDtoUserUsecase mUpdateDTO=new UpdateDtoUserUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                LogUtil.d("UPDATE_DTO_HYBRIS","Updated DTO in Hybris successfully_OHD");
            }

            @Override
            public void onDataFailure(String errorCode) {
                LogUtil.d("UPDATE_DTO_HYBRIS","Update DTO in Hybris failed_OHD");
            }
        }, getApplicationContext());
        // Sends the saved Hybris and Sifu tokens. The outcome is only logged.
        mUpdateDTO.updateDTOUser(PreferenceUtil.getHybrisToken(getApplicationContext()),PreferenceUtil.getSifuToken(getApplicationContext()));
    }

    @Override
    public void hideProgressBar() {
        hideProgressDialogAddToCart();
    }
}
