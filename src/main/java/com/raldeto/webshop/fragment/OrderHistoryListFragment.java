/*
 * Shows the signed-in user's order list and lets them open an order's details or reorder it. On
 * each resume it refreshes the cart and shows a spinner. AuthTokenUtil then checks or obtains a
 * token, and getOrderHistory fetches the orders with the token stored in PreferenceUtil and binds
 * them to the RecyclerView. The adapter calls back through HistoryAdapterResponse to open details
 * (fetched by code, then passed as JSON to OrderHistoryDetailActivity) or to reorder, after which
 * the cart is reloaded. Requests share one progress dialog, which is built in onViewCreated and
 * hidden in the request callbacks.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.evvotia.services.appdataserver.reorder.ReOrderProductList;
import com.evvotia.services.appdataserver.reorder.ReOrderUseCase;
import com.evvotia.services.appdataserver.reorder.ReorderEntry;
import com.evvotia.services.appdataserver.reorder.ReorderRequestPojo;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.OrderHistoryDetailActivity;
import com.raldeto.webshop.adapter.OrderHistoryListAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.OrderHistoryList;
import com.raldeto.webshop.app.commerce.data.error.ErrorList;
import com.raldeto.webshop.app.commerce.response.Response;
import com.raldeto.webshop.app.commerce.response.ResponseReceiver;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.models.orderhistory.OrderHistory;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryListFragment extends Fragment implements ResponseReceiver<OrderHistoryList>,
        OrderHistoryListAdapter.HistoryAdapterResponse
{
    public static final String TAG = OrderHistoryListFragment.class.getSimpleName();

    private static OrderHistoryListFragment INSTANCE;
    private OrderHistoryListAdapter mOrderHistoryListAdapter;
    private RecyclerView recylerViewOrders;
    private int mCurrentPage = 5;

    private String mOrderHistoryRequestId;

    /**
     * Assigned in onCreate and used in onResume, so onCreate must run before the first resume.
     */
    private Tracker mTracker;
    // facebook event
    private AppEventsLogger logger;

    LinearLayoutManager layoutManager;
    ProgressDialog mProgressDialog;

    public OrderHistoryListFragment()
    {
        // Each fragment instance gets its own request id when it is constructed.
        mOrderHistoryRequestId = RequestUtils.generateUniqueRequestId();
    }

    /**
     * Returns a fresh fragment on every call.
     */
    public static OrderHistoryListFragment getInstance()
    {
        return new OrderHistoryListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.order_history_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        recylerViewOrders = (RecyclerView) view.findViewById(R.id.rv_order_list);

        // The dialog is built here because showProgressDialog and hideProgressDialog dereference
        // it; calling either before onViewCreated would throw a NullPointerException.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the user cannot dismiss the spinner while a request is still running.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public void onResume() {

        super.onResume();

        Bundle params = new Bundle();
        params.putString("Screen Name", "Order Listing Screen");
        // Sends the Firebase screen event with the extra fields left empty.
        FirebaseAnalyticsClass.setFirebaseAnalytics(params,getActivity(),"","","","", "Order Listing Screen");

        // GA push
        mTracker.setScreenName("Order Listing Screen");
        // The stored user id is attached to the screen hit as a custom dimension.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
        // With no attached activity or no network, nothing is fetched and the list keeps whatever
        // adapter it already had.
        if(getActivity()!=null && ProductUtils.isNetworkConnectionAvailable(getContext())) {
            try{
                // Any exception is caught so that the token check and order fetch below still run.
                CartUtil.getCart(getActivity(),false,null);
            }catch (Exception e){
                // cart refresh is best effort
            }
            // The spinner is shown before the token check. The failure callback hides it; both
            // success callbacks hand off to getOrderHistory, whose callbacks hide it.
            showProgressDialog();
            // Whether an existing token is validated or a new one is generated, the same
            // getOrderHistory call follows.
            new AuthTokenUtil(getContext(), new AuthTokenUtil.TokenValidate() {
                @Override
                public void onValidateTokenDataSuccess(Object data) {
                    getOrderHistory();
                }

                @Override
                public void onSifuTokenDataSuccess(Object data) {
                    //sifu token generated
                    getOrderHistory();
                }

                @Override
                public void onSifuTokenDataFailure(String responseString) {
                    // token generation failed
                    hideProgressDialog();
                }
            });
        }
    }

    /**
     * The token is read from preferences at call time, so a token generated in the AuthTokenUtil
     * callback is the one sent. The fragment must be attached, because getActivity() is
     * dereferenced directly.
     */
    private void getOrderHistory(){
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // A reply can arrive after the fragment has been detached; in that case the method
                // returns without touching any views.
                if(getActivity()==null){
                    return;
                }
                hideProgressDialog();
                List<OrderHistory> mOrderHistory =(List<OrderHistory>)data;
                LogUtil.d("mOrderHistory",""+mOrderHistory.size());
                // The applied promotion is cleared only when there is at least one order and the
                // "first_time_order" flag is true. For example, 3 orders with the flag set clears
                // it, while 0 orders leaves it unchanged.
                if(mOrderHistory.size()>0 && CommerceApplication.getBooleanFromSharedPreferences("first_time_order",false)){
                    PreferenceUtil.setAppliedPromotion(getActivity(),null);
                }

                if (isAdded()) {
                    // A new adapter and layout manager are built on every load and replace the
                    // previous ones. The adapter gets this fragment as its callback for detail and
                    // reorder taps.
                    mOrderHistoryListAdapter = new OrderHistoryListAdapter(getActivity(),mOrderHistory , OrderHistoryListFragment.this);
                    layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
                    recylerViewOrders.setLayoutManager(layoutManager);
                    recylerViewOrders.setAdapter(mOrderHistoryListAdapter);
                    recylerViewOrders.setItemAnimator(new DefaultItemAnimator());
                    mOrderHistoryListAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onDataFailure(String responseString) {
                // On failure the error is only logged, and the list keeps what it showed before.
                hideProgressDialog();
                LogUtil.d("mOrderHistory",""+responseString);
            }
        }).getOrderHistoryList(PreferenceUtil.getSifuToken(getActivity().getApplicationContext()));
    }


    /**
     * Fetches the full order by its code, then hands the result to displayOrderDetailScreen.
     */
    @Override
    public void showOrderDetailScreen(String code, OrderHistory order) {
        showProgressDialog();
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if(getActivity()==null){
                    return;
                }
                hideProgressDialog();
               OrderHistory OrderDetails =(OrderHistory)data;
                displayOrderDetailScreen(OrderDetails);
            }

            @Override
            public void onDataFailure(String responseString) {
                LogUtil.d("mOrderHistory",""+responseString);
                hideProgressDialog();
            }
        }).getOrderDetails(PreferenceUtil.getSifuToken(getActivity().getApplicationContext()),code);

    }

    @Override
    public void callReorderService(final String ordercode) {
        // call Reorder Service here
        showProgressDialog();
        // On success the cart is reloaded before the spinner is hidden, so the reordered items
        // appear in the cart. On failure the spinner is only hidden.
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                CartUtil.getCart(getActivity(),false,null);
                hideProgressDialog();
            }
            @Override
            public void onDataFailure(String responseString) {
                hideProgressDialog();
            }
        });
        // The locale is built as language, a hyphen, then country; for example "en" and "GB" give
        // "en-GB".
        String locale = PreferenceUtil.getLanguagesPref(getActivity())+ '-'+PreferenceUtil.getCountryCode(getActivity());
        // The current cart id is sent, so the reordered items go into that cart.
        String CartId = PreferenceUtil.getCartId(getActivity());
        sai.callReorderApi(PreferenceUtil.getSifuToken(getActivity()),locale,CartId,ordercode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These setup calls dereference getActivity(), so the fragment must already be attached in
        // onCreate.
        ProductUtils.save_Track_Screen_Info("Order Listing Screen",getActivity());

        // GA push
        mTracker = ((CommerceApplication)getActivity().getApplication()).getDefaultTracker();
        // facebook event
        logger = AppEventsLogger.newLogger(getActivity());
        // This Facebook event is logged once per fragment creation, while the GA screen hit in
        // onResume is sent on every resume.
        logger.logEvent("Order Listing Screen");
    }

    @Override
    public void onResponse(Response<OrderHistoryList> mResponse) {

    }

    @Override
    public void onError(Response<ErrorList> errorListResponse) {

    }

    /**
     * Builds a reorder request from the order's line items and sends it with the stored tokens,
     * base site, email, cart id and trade partner id. Both success and failure reload the cart and
     * hide the spinner.
     */
    private void callOrderRetroApi(OrderHistory mOrder){
        String CartId = PreferenceUtil.getCartId(getActivity());
        ReorderRequestPojo orderRequest = new ReorderRequestPojo();
        ReorderEntry reorderEntry = new ReorderEntry();
        ReOrderProductList product;
        List<ReOrderProductList> list = new ArrayList<>();
        for (int i = 0; i < mOrder.getOrderLineItems().size(); i ++){
           // Only items priced exactly 0.0 are skipped. For example, items priced 2.5 with qty 3
           // and 0.0 with qty 1 yield one entry: the first item's EAN code with qty "3".
           if(mOrder.getOrderLineItems().get(i).getPrice() != 0.0) {
               product = new ReOrderProductList();
               product.setCode(mOrder.getOrderLineItems().get(i).getEanCode());
               product.setQty(String.valueOf(mOrder.getOrderLineItems().get(i).getQuantity()));
               list.add(product);
           }
        }
        reorderEntry.setProductList(list);
        orderRequest.setEntries(reorderEntry);
        orderRequest.setCartId(CartId);
        LogUtil.d("ReOrderRequest",orderRequest.toString());
        ReOrderUseCase reOrderUseCase = new ReOrderUseCase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                CartUtil.getCart(getActivity(),false,null);
                hideProgressDialog();
            }

            @Override
            public void onDataFailure(String responseString) {
                hideProgressDialog();
                CartUtil.getCart(getActivity(),false,null);
            }
        });
        // The trade partner id is passed as a string via String.valueOf.
        reOrderUseCase.reOrderHybrisApi(PreferenceUtil.getHybrisToken(getActivity()),PreferenceUtil.getBaseSiteCode(getActivity()),orderRequest,PreferenceUtil.getEmailPref(getActivity()),CartId,PreferenceUtil.getSifuToken(getActivity()),
                String.valueOf(PreferenceUtil.getTradePartnerId(getActivity())));
    }

    public void displayOrderDetailScreen(OrderHistory mOrderHistory){
        Intent intent = new Intent(getActivity().getApplicationContext(), OrderHistoryDetailActivity.class);
        // The order is serialized with Gson under "ORDER_HISTORY_DATA", so the detail screen must
        // parse the same OrderHistory shape.
        intent.putExtra("ORDER_HISTORY_DATA", new Gson().toJson(mOrderHistory));
        getActivity().startActivity(intent);
    }

    private void showProgressDialog() {
        // The isShowing checks keep repeated show or hide calls from one request path from acting
        // twice.
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }



}
