/*
 * Binds each Order in a list into one order summary row: the order code, the placed date reprinted
 * as MM/dd/yy, the vendor name, whole loyalty points, a localized status and a currency total.
 * Clicks go back to the host through the HybrishHistoryAdapterResponse callback. Tapping the row
 * passes the code and the Order to showOrderDetailScreen, and tapping the reorder label passes the
 * code to callReorderService. Preferences such as the direct-operator flag, language and country
 * code are read again on every bind. The list is stored as given, so a caller that changes it must
 * notify the adapter.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.models.hybrishorderhistory.Order;
import com.raldeto.webshop.models.orderhistory.OrderHistory;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class HybrishOrderHistoryListAdapter extends RecyclerView.Adapter<HybrishOrderHistoryListAdapter.HybrishOrderHistoryDetailHolder> {

    private Context mcContext;
    private List<Order> orderHistories;
    /**
     * A new id is generated for each adapter instance, once in the constructor.
     */
    private String mOrderHistoryRequestId;
    /**
     * Receives every click from this adapter. The click handlers call it without a null check, so
     * it must be non-null.
     */
    private HybrishHistoryAdapterResponse response;
    /**
     * Rebuilt on every bind, so a change to the language or country preference shows up on the
     * next scroll.
     */
    private NumberFormat numberFormat;
    private int count = 0;
    public HybrishOrderHistoryListAdapter(Context mcContext, List<Order> orderHistories,HybrishHistoryAdapterResponse response) {
        this.mcContext = mcContext;
        this.orderHistories = orderHistories;
        mOrderHistoryRequestId = RequestUtils.generateUniqueRequestId();
        this.response=response;
    }

    @NonNull
    @Override
    public HybrishOrderHistoryDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hybrish_order_item_detail, parent, false);
        return new HybrishOrderHistoryDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HybrishOrderHistoryDetailHolder holder, int position) {

        // The total is dereferenced without a check here and again further down, so each order
        // must carry a total.
        final Order order = orderHistories.get(position);
        LogUtil.d("orderhistory",""+order.getTotal().getValue());


        // Both branches set visibility because holders are recycled. Setting only one case would
        // leave the previous row's state showing.
        if (PreferenceUtil.isDirectOperator(mcContext)) {
            holder.trade_partner_layout.setVisibility(View.GONE);
        } else {
            holder.trade_partner_layout.setVisibility(View.VISIBLE);
        }

        holder.txtOrderNo.setText(String.valueOf(order.getCode()));
        LogUtil.d("orderhistory", "orderid: " +  order.getCode());

        // The input pattern expects text in yyyy-MM-dd'T'HH:mm:ss form. SimpleDateFormat.parse
        // reads from the start of the text and ignores anything after the seconds, such as a zone
        // suffix.
        try {
            SimpleDateFormat freeShippingDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date myFreeShipDate = freeShippingDate.parse(order.getPlaced());


            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy", Locale.ENGLISH);
            String dateText = formatter.format(myFreeShipDate);
             LogUtil.d("orderhistory", "dateText : " +  dateText);

            holder.txtOrderDate.setText(dateText);
        } catch (ParseException e) {
            LogUtil.e("UFSAPP", e.getMessage());
        }

        // A named vendor shows its name and enables the reorder label. Otherwise the name is
        // cleared and the label is hidden, so a row without a vendor cannot start a reorder.
        if (order.getVendor() != null && order.getVendor().getName() != null) {
            holder.txtTradePartner.setText(order.getVendor().getName());
            holder.txtReorderAll.setVisibility(View.VISIBLE);
        } else {
            holder.txtTradePartner.setText("");
            holder.txtReorderAll.setVisibility(View.GONE);
        }
        if (order.getTotalLoyaltyPointsForOrder() != null && !TextUtils.isEmpty(order.getTotalLoyaltyPointsForOrder())) {
            // The points arrive as text and are cast to int, which truncates toward zero. For
            // example, "150.75" becomes 150 and "-2.9" becomes -2.
            double d = Double.valueOf(order.getTotalLoyaltyPointsForOrder());
            int intValue = (int) d;
            holder.txtPointEarned.setText(String.valueOf(intValue));
        } else {
            holder.txtPointEarned.setText("");
        }


        // Known statuses are matched case-insensitively and replaced with string resources. Any
        // other value is shown exactly as received. A blank status leaves the view untouched.
        if (StringUtils.isNotBlank(order.getStatusDisplay())) {
            String status = "";
            if (order.getStatusDisplay().equalsIgnoreCase("Processing"))
                status = mcContext.getString(R.string.str_processing);
            else if (order.getStatusDisplay().equalsIgnoreCase("completed"))
                status = mcContext.getString(R.string.str_completed);
            else if (order.getStatusDisplay().equalsIgnoreCase("CANCELLED"))
                status = mcContext.getString(R.string.str_cancelled);
            else if (order.getStatusDisplay().equalsIgnoreCase("Migrated"))
                status= mcContext.getString(R.string.migrated);
            else
                status = order.getStatusDisplay();
            holder.txtStatus.setText(status);
            LogUtil.d("orderhistory", "order.getOrderStatus : " + order.getStatus());
        }

        // The locale is built from the language preference and the upper-cased country code. For
        // example, "en" and "za" give en_ZA, so the numeric total is shown with that locale's
        // currency symbol and separators.
        numberFormat = NumberFormat.getCurrencyInstance(new Locale(PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext).toUpperCase()));
        holder.txtTotalPrice.setText(numberFormat.format(order.getTotal().getValue()));

        // Only a formatted value of exactly "0" counts as empty, so "0.00" would not match. In
        // that case the not-found banner is shown, reorder is disabled and the price is made
        // INVISIBLE, which keeps its layout space.
        if (order.getTotal().getFormattedValue().equalsIgnoreCase("0")){
            holder.product_notfound_Layout.setVisibility(View.VISIBLE);
            holder.txtReorderAll.setEnabled(false);
            holder.txtTotalPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.product_notfound_Layout.setVisibility(View.GONE);
            holder.txtReorderAll.setEnabled(true);
            holder.txtTotalPrice.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind and capture this position's order, so a recycled
        // holder never reports an earlier order.
        holder.layoutOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                response.showOrderDetailScreen(order.getCode(),order);
            }
        });
        holder.txtReorderAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               response.callReorderService(order.getCode());
            }
        });



    }

    @Override
    public int getItemCount() {
        return orderHistories.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so each bind can reuse them.
     */
    public class HybrishOrderHistoryDetailHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutOrderDetail;
        private RelativeLayout product_notfound_Layout;
        private RecyclerView rvProdutList;
        private TextView txtOrderNo;
        private TextView txtOrderDate;
        private TextView txtStatus;
        private TextView txtTradePartner;
        private TextView txtPointEarned;
        private TextView txtSeeFullOrder;
        private TextView txtTotalPrice;
        private TextView txtReorderAll;
        private HorizontalOrderImageAdapter horizontalOrderImageAdapter;
        private LinearLayout trade_partner_layout;

        public HybrishOrderHistoryDetailHolder(View itemView) {
            super(itemView);
            rvProdutList = itemView.findViewById(R.id.rv_product_list);
            txtOrderNo = itemView.findViewById(R.id.tv_order_no);
            txtOrderDate = itemView.findViewById(R.id.tv_order_date);
            txtStatus = itemView.findViewById(R.id.tv_order_status);
            txtTradePartner = itemView.findViewById(R.id.tv_order_tradepartner);
            txtPointEarned = itemView.findViewById(R.id.tv_points_earned);
            txtSeeFullOrder = itemView.findViewById(R.id.tv_see_all_products_detail);
            txtTotalPrice = itemView.findViewById(R.id.tv_total_price);
            txtReorderAll = itemView.findViewById(R.id.tv_reorder_all);
            layoutOrderDetail = itemView.findViewById(R.id.layout_order_detail);
            trade_partner_layout = itemView.findViewById(R.id.trade_partner_layout);
            product_notfound_Layout = itemView.findViewById(R.id.lyt_product_notfound);
        }
    }
    /**
     * Implemented by the host screen, which does the detail navigation and the reorder request for
     * the codes passed in.
     */
    public interface HybrishHistoryAdapterResponse {
        List<OrderHistory> getOrderDetails(String orderCode);
        void callReorderService(String orderCode) ;
        void showOrderDetailScreen(String orderCode, Order orderDetails);
    }

}
