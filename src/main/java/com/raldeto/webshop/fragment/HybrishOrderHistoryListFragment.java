/*
 * Shows the signed-in user's order history from the Hybris commerce API as a paged list, and lets
 * the user open an order's details or reorder it. Each visit to the screen resets to page zero and
 * fetches one page. Each non-empty page is appended to the shared orderList, the adapter is
 * rebuilt over it, and a "load more" control requests the next page. The adapter calls back into
 * this fragment for details and reorder. Both callbacks first fetch the order's details; details
 * then opens a detail activity, and reorder posts the priced entries to the current cart. A single
 * progress dialog is shown and hidden across all of these asynchronous calls.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.reorder.ReOrderProductList;
import com.evvotia.services.appdataserver.reorder.ReOrderUseCase;
import com.evvotia.services.appdataserver.reorder.ReorderEntry;
import com.evvotia.services.appdataserver.reorder.ReorderRequestPojo;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.HybrishOrderHistoryDetailActivity;
import com.raldeto.webshop.adapter.HybrishOrderHistoryListAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.data.OrderHistoryList;
import com.raldeto.webshop.app.commerce.data.error.ErrorList;
import com.raldeto.webshop.app.commerce.response.Response;
import com.raldeto.webshop.app.commerce.response.ResponseReceiver;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.models.hybrishorderhistory.Order;
import com.raldeto.webshop.models.hybrishorderhistory.OrderHistoryResponse;
import com.raldeto.webshop.models.hybrishorderhistorydetails.HybrisGetOrderDetailsResponse;
import com.raldeto.webshop.models.orderhistory.OrderHistory;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class HybrishOrderHistoryListFragment extends Fragment implements ResponseReceiver<OrderHistoryList>, HybrishOrderHistoryListAdapter.HybrishHistoryAdapterResponse {

    /**
     * Used as a tag value, but its text does not match the class name.
     */
    public static final String TAG = "OrderHistoryListFragment";
    private RecyclerView recylerViewOrders;
    private ProgressBar progressbar;
    private TextView loadMore;
    private ProgressDialog mProgressDialog;
    private HybrishOrderHistoryListAdapter mOrderHistoryListAdapter;
    private String mOrderHistoryRequestId = RequestUtils.generateUniqueRequestId();
    private LinearLayoutManager layoutManager;
    /**
     * Cached instance handed out by getInstance; onDestroy clears it so a later call builds a new
     * fragment.
     */
    private static HybrishOrderHistoryListFragment INSTANCE;
    private Tracker mTracker;
    private AppEventsLogger logger;
    /**
     * Number of orders requested per page; sent unchanged with every history request.
     */
    private long pageSize = 20;
    /**
     * Zero-based index of the next page to request. It advances only after a response shows that
     * more pages exist.
     */
    private long currentPage = 0;
    /**
     * Accumulates orders across pages and is the list the adapter renders; it is cleared whenever
     * loading restarts from page zero.
     */
    private List<Order> orderList = new ArrayList<>();

    /**
     * Every call returns the same instance until it is destroyed, created on first use, so fields
     * such as orderList and currentPage outlive a single view.
     */
    public static HybrishOrderHistoryListFragment getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new HybrishOrderHistoryListFragment();
        }
        return INSTANCE;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hybrish_order_history_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recylerViewOrders = (RecyclerView) view.findViewById(R.id.rv_order_list);
        recylerViewOrders.setNestedScrollingEnabled(false);
        loadMore = (TextView) view.findViewById(R.id.loadMore);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.please_wait));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The cached instance can outlive its view, so a new view starts again from the first page
        // with an empty list.
        currentPage = 0;
        orderList.clear();
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the page currentPage now points to; the previous response already
                // advanced it.
                getOrderHistory(PreferenceUtil.getHybrisToken(getActivity()));

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Order Listing Screen");
        // Screen analytics are sent on every resume, before the network check, so they are
        // recorded even when no data is loaded.
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "","Order Listing Screen");
        String mScreenName = "Order Listing Screen";
        mTracker.setScreenName(mScreenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
        // Without an attached activity or a network connection the history is not requested and
        // the list is left as it is.
        if (getActivity() == null || !ProductUtils.isNetworkConnectionAvailable(getContext())) {
            return;
        }
        try {
            // Cart refresh is best-effort; any exception is swallowed so the history still loads.
            CartUtil.getCart(getActivity(), false, null);//Hybris
        } catch (Exception e) {
            // cart refresh failures are ignored here
        }

        // Resetting here means returning from the detail screen reloads page zero rather than
        // appending a second copy of the loaded orders.
        currentPage = 0;
        orderList.clear();
        showProgressDialog();
        getOrderHistory(PreferenceUtil.getHybrisToken(getActivity()));
    }

    private void getOrderHistory(String authkey) {
        // The inline bar marks later pages only; the first page is covered by the modal dialog
        // shown in onResume.
        if (currentPage > 0) {
            progressbar.setVisibility(View.VISIBLE);
        }

        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object o) {

                if (o instanceof OrderHistoryResponse) {
                    OrderHistoryResponse orderHistoryResponse = (OrderHistoryResponse) o;
                    // A null or empty page changes neither the list nor the load-more control, but
                    // the dialog is still hidden below.
                    if (orderHistoryResponse.getOrders() != null && orderHistoryResponse.getOrders().size() > 0) {
                        LogUtil.d("hybrisBusinessType", orderHistoryResponse.toString());
                        List<Order> orders = orderHistoryResponse.getOrders();
                        orderList.addAll(orders);
                        // The adapter and layout manager are rebuilt over the whole accumulated
                        // list on every page, not just the new orders.
                        mOrderHistoryListAdapter = new HybrishOrderHistoryListAdapter(getActivity(), orderList, HybrishOrderHistoryListFragment.this);
                        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recylerViewOrders.setLayoutManager(layoutManager);
                        recylerViewOrders.setAdapter(mOrderHistoryListAdapter);
                        recylerViewOrders.setItemAnimator(new DefaultItemAnimator());
                        mOrderHistoryListAdapter.notifyDataSetChanged();
                        progressbar.setVisibility(View.GONE);
                        // Compares against the last index. For example, with totalPages 3: a
                        // response for page 0 gives 0 < 2, so the control stays visible and
                        // currentPage becomes 1. A response for page 2 gives 2 < 2, which is
                        // false, so the control is hidden.
                        if (orderHistoryResponse.getPagination().getCurrentPage() < orderHistoryResponse.getPagination().getTotalPages() - 1) {
                            loadMore.setVisibility(View.VISIBLE);
                            currentPage = currentPage + 1;

                        } else {
                            loadMore.setVisibility(View.GONE);
                        }

                    }

                }
                hideProgressDialog();

            }

            @Override
            public void onDataFailure(String s) {
                hideProgressDialog();
                progressbar.setVisibility(View.GONE);
            }
        });
        // An empty stored user id sends no request; the indicators are cleared so the screen does
        // not stay blocked.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            hybrisApiUsecase.getOrderHistory(authkey,
                    PreferenceUtil.getBaseSiteCode(getActivity()),
                    PreferenceUtil.getEmailPref(getActivity()),
                    pageSize,
                    currentPage,
                    String.valueOf(PreferenceUtil.getTradePartnerId(getActivity())));
        } else {
            hideProgressDialog();
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderDetailScreen(String internationOrderNumber, Order orderHistory) {
        // The dialog stays up until the details response arrives or fails.
        showProgressDialog();

        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object o) {
                // If the fragment has been detached by the time the response arrives, it neither
                // navigates nor touches the dialog.
                if (getActivity() == null) {
                    return;
                }
                hideProgressDialog();
                // Assumes the details call always delivers this response type; any other type
                // would fail this cast.
                HybrisGetOrderDetailsResponse responseList = (HybrisGetOrderDetailsResponse) o;
                displayOrderDetailScreen(responseList, orderHistory);
            }

            @Override
            public void onDataFailure(String s) {
                LogUtil.d("mOrderHistory", s + "");
                hideProgressDialog();
            }
        });

        hybrisApiUsecase.getOrderHistorydetails(PreferenceUtil.getHybrisToken(getActivity().getApplicationContext()),
                PreferenceUtil.getBaseSiteCode(getActivity()),
                PreferenceUtil.getEmailPref(getActivity()),
                internationOrderNumber,
                String.valueOf(PreferenceUtil.getTradePartnerId(getActivity())));


    }

    @Override
    public List<OrderHistory> getOrderDetails(String orderNo) {
        return null;
    }

    /**
     * Reorder is a two-step chain: fetch the order's details, then submit those entries to the
     * cart.
     */
    @Override
    public void callReorderService(String orderCode) {
        showProgressDialog();
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object o) {
                // The dialog is deliberately left showing here; callOrderRetroApi hides it once
                // the reorder call finishes.
                HybrisGetOrderDetailsResponse responseList = (HybrisGetOrderDetailsResponse) o;
                callOrderRetroApi(responseList);
            }

            @Override
            public void onDataFailure(String s) {
                LogUtil.d("mOrderHistory", s + "");
                hideProgressDialog();
            }
        });

        hybrisApiUsecase.getOrderHistorydetails(PreferenceUtil.getHybrisToken(getActivity().getApplicationContext()),
                PreferenceUtil.getBaseSiteCode(getActivity()),
                PreferenceUtil.getEmailPref(getActivity()),
                orderCode,
                String.valueOf(PreferenceUtil.getTradePartnerId(getActivity())));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only when it still points to this fragment, so destroying a stale copy
        // does not drop a newer one.
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProductUtils.save_Track_Screen_Info("Order Listing Screen", getActivity());

        // The tracker is set up here because onResume uses it, and onCreate runs before the first
        // onResume.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Order Listing Screen");


    }

    @Override
    public void onError(Response<ErrorList> errorResponse) {
    }

    @Override
    public void onResponse(Response<OrderHistoryList> orderHistoryListResponse) {
    }


    private void callOrderRetroApi(HybrisGetOrderDetailsResponse responseList) {
        // The same cart id goes both inside the request body and as a separate argument to the
        // reorder call.
        String Cartid = PreferenceUtil.getCartId(getActivity());
        ReorderRequestPojo reorder = new ReorderRequestPojo();
        ReorderEntry reorderEntry = new ReorderEntry();
        List<ReOrderProductList> reOrderProductDataList = new ArrayList<>();

        // A null details response still produces a request, carrying an empty product list.
        if (responseList != null) {
            for (int i = 0; i < responseList.getEntries().size(); i++) {
               // Only entries with a positive total price are reordered. An entry whose total
               // price is 0 is left out, while one priced 12.5 is copied with its product code and
               // quantity.
               if(responseList.getEntries().get(i).getTotalPrice().getValue()>0) {
                  ReOrderProductList reOrderProducts = new ReOrderProductList();
                  reOrderProducts.setCode(responseList.getEntries().get(i).getProduct().getCode());
                  // Quantity is sent as text, as the request model expects.
                  reOrderProducts.setQty(String.valueOf(responseList.getEntries().get(i).getQuantity()));
                  reOrderProductDataList.add(reOrderProducts);
             }
            }
        }
        reorderEntry.setProductList(reOrderProductDataList);
        reorder.setEntries(reorderEntry);
        reorder.setCartId(Cartid);
        LogUtil.d("ReOrderRequest", reorder.toString());

        ReOrderUseCase reOrderUseCase = new ReOrderUseCase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object o) {
                // Refreshes the cart so it reflects the products just added.
                CartUtil.getCart(getActivity(), false, null);//Hybris
                hideProgressDialog();

            }

            @Override
            public void onDataFailure(String s) {
                hideProgressDialog();
            }
        });
        reOrderUseCase.reOrderHybrisApi(PreferenceUtil.getHybrisToken(getActivity()),
                PreferenceUtil.getBaseSiteCode(getActivity()),reorder,
                PreferenceUtil.getEmailPref(getActivity()),Cartid,PreferenceUtil.getSifuToken(getActivity()),
                String.valueOf(PreferenceUtil.getTradePartnerId(getActivity()))
                );


    }


    /**
     * Public so it can also be called from outside the details callback; a null response leaves
     * the screen unchanged.
     */
    public void displayOrderDetailScreen(HybrisGetOrderDetailsResponse responseList, Order orderHistory) {
        if (responseList != null) {
            Intent orderHistoryDetailIntent = new Intent(getActivity().getApplicationContext(), HybrishOrderHistoryDetailActivity.class);
            // Both objects are passed as Gson JSON strings so the detail activity can rebuild them
            // from plain string extras.
            orderHistoryDetailIntent.putExtra("ORDER_HISTORY_DETAILS_DATA", new Gson().toJson(responseList));
            orderHistoryDetailIntent.putExtra("ORDER_HISTORY_DATA", new Gson().toJson(orderHistory));
            getActivity().startActivity(orderHistoryDetailIntent);
        }
    }

    /**
     * For showing ProgressDialog
     */
    private void showProgressDialog() {
        // The guard allows chained calls to ask for the dialog again without showing it twice.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * For hiding ProgressDialog
     */
    private void hideProgressDialog() {
        // The guard allows both a failure path and a finishing path to call this without
        // dismissing a dialog that is not showing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
