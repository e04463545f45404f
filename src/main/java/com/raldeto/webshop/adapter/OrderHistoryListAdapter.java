/*
 * Shows past orders as summary cards and passes taps to the host through HistoryAdapterResponse.
 * Each bind fills a card from one OrderHistory: order id, creation date rewritten from
 * day.month.year to month/day/year, parent trade partner, points earned, a localized status and
 * the total price formatted with the stored language and country. Tapping the card asks the host
 * to open the order's details. The reorder-all button shows only when the order has a parent trade
 * partner and asks the host to reorder by reference id. The status text is built in the
 * orderStatus field, which all binds share.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.orderhistory.OrderHistory;
import com.raldeto.webshop.models.orderhistory.OrderInfo;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.NumberUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.OrderHistoryDetailHolder> {

    private List<OrderHistory> orderHistories;
    private Context mcContext;
    private HistoryAdapterResponse response;
    NumberFormat numberFormat;

    /**
     * Holds the status text of the card being bound; a bind with a non-blank status overwrites it
     * before use, so it carries nothing from one card to the next.
     */
    String orderStatus=null;

    public OrderHistoryListAdapter(Context context, List<OrderHistory> orders,
                                   HistoryAdapterResponse response) {
        mcContext = context;
        orderHistories = orders;
        this.response = response;
        numberFormat = NumberUtils.getNumberFormat(mcContext);
    }

    @NonNull
    @Override
    public OrderHistoryDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_order_item_detail, parent, false);
        return new OrderHistoryDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryDetailHolder holder, int position) {

        final OrderHistory order = orderHistories.get(position);
        LogUtil.d("orderhistory",""+order.getTotalPrice());


        // Direct operators never see the trade-partner block, and it is set visible again for
        // everyone else so recycled cards show it.
        if(PreferenceUtil.isDirectOperator(mcContext)){
            holder.trade_partner_layout.setVisibility(View.GONE);
        }else{
            holder.trade_partner_layout.setVisibility(View.VISIBLE);
        }

        OrderInfo orderInfo = order.getOrderInfo();
        // The order number and date are written only when the order carries order info.
        if (orderInfo != null) {

            holder.txtOrderNo.setText(String.valueOf(orderInfo.getEcomOrderId()));
            LogUtil.d("orderhistory","orderid: "+orderInfo.getEcomOrderId());

            String dateText = "";
            // The input pattern reads two-digit day, two-digit month and four-digit year separated
            // by dots. The output writes two-digit month, day and year separated by slashes, so
            // day and month swap places. Both formats use the default locale.
            SimpleDateFormat receivedFormat = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yy");

            try {
                //Parsing the given String to Date object
                Date date = receivedFormat.parse(orderInfo.getCreatedDateTime());
                //formatting the dateString to convert it into a new format
                dateText = myFormat.format(date);
            } catch (ParseException e) {
                // When the text does not match, dateText stays empty and the date field is
                // cleared.
                e.printStackTrace();
            }

            LogUtil.d("orderhistory", "dateText : " + dateText);
            holder.txtOrderDate.setText(dateText);
        }

        if(order.getParentTradePartner()!=null){
            holder.txtTradePartner.setText(order.getParentTradePartner().getName());
            holder.txtReorderAll.setVisibility(View.VISIBLE);
        }else{
            holder.txtTradePartner.setText("");
            holder.txtReorderAll.setVisibility(View.GONE);
        }


        double promotionalpointsEarn = 0 ;

        // Gson delivers each promotion reward as a LinkedTreeMap whose JSON numbers are Doubles,
        // and requireNonNull throws if a reward has no loyaltyPoints entry. Each value is
        // truncated by intValue before it is added, so rewards of 10.7 and 5.0 add 15.
        for (int i = 0; i < order.getPromotionLoyaltyPointRewards().size(); i++) {
            LinkedTreeMap map= (LinkedTreeMap) order.getPromotionLoyaltyPointRewards().get(i);
            promotionalpointsEarn+=Objects.requireNonNull((Double) map.get("loyaltyPoints")).intValue();
        }

        double totalpointsEarn = order.getTotalLoyaltyPoints()+promotionalpointsEarn;
        // With order points of 120 and the rewards above, the total is 135.0, and replace strips
        // ".0" so the card shows "135".
        holder.txtPointEarned.setText((String.valueOf(totalpointsEarn)).replace(".0",""));



        if(StringUtils.isNotBlank(order.getOrderStatus())) {
            orderStatus = order.getOrderStatus();
            // Matching ignores case, and any other status, such as "Shipped", is shown exactly as
            // received.
            if (order.getOrderStatus().equalsIgnoreCase("Completed")) {
                orderStatus = mcContext.getString(R.string.str_completed);
            } else if (order.getOrderStatus().equalsIgnoreCase("Cancelled")) {
                orderStatus = mcContext.getString(R.string.str_cancelled);
            }else if (order.getOrderStatus().equalsIgnoreCase("Migrated")) {
                orderStatus = mcContext.getString(R.string.migrated);
            }else if (order.getOrderStatus().equalsIgnoreCase("Processing")){
                orderStatus = mcContext.getString(R.string.str_processing);
            }
            holder.txtStatus.setText(orderStatus);
            LogUtil.d("orderhistory","order.getOrderStatus : "+order.getOrderStatus());
        }


        // The total is narrowed to float before it is formatted.
        String formattedPrice = AppUtils.getFormattedPriceOrderReOrder((float) order.getTotalPrice(),
                PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
        holder.txtTotalPrice.setText(formattedPrice);


        // Listeners are set on each bind so the captured order matches the card's current
        // position.
        holder.layoutOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                response.showOrderDetailScreen(order.getOrderReferenceId(),order);
            }
        });

        // Reorder passes only the reference id; the host does the reordering.
        holder.txtReorderAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                response.callReorderService(order.getOrderReferenceId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderHistories.size();
    }

    class OrderHistoryDetailHolder extends RecyclerView.ViewHolder {

        private TextView txtOrderNo;
        private TextView txtOrderDate;
        private TextView txtStatus;
        private TextView txtTradePartner;
        private TextView txtPointEarned;
        private TextView txtSeeFullOrder;
        private TextView txtTotalPrice;
        private TextView txtReorderAll;
        private LinearLayout layoutOrderDetail;
        private RelativeLayout product_notfoundLayout;
        private LinearLayout trade_partner_layout;

        OrderHistoryDetailHolder(View itemView) {
            super(itemView);

            txtOrderNo = itemView.findViewById(R.id.tv_order_no);
            txtOrderDate = itemView.findViewById(R.id.tv_order_date);
            txtStatus = itemView.findViewById(R.id.tv_order_status);
            txtTradePartner = itemView.findViewById(R.id.tv_order_tradepartner);
            txtPointEarned = itemView.findViewById(R.id.tv_points_earned);
            txtSeeFullOrder = itemView.findViewById(R.id.tv_see_all_products_detail);
            txtTotalPrice = itemView.findViewById(R.id.tv_total_price);
            txtReorderAll = itemView.findViewById(R.id.tv_reorder_all);
            layoutOrderDetail = itemView.findViewById(R.id.layout_order_detail);
            trade_partner_layout=itemView.findViewById(R.id.trade_partner_layout);
            product_notfoundLayout = itemView.findViewById(R.id.lyt_product_notfound);

        }

    }

    /**
     * Host callbacks: one opens an order's detail screen, the other starts a reorder of a whole
     * order by its reference id.
     */
    public interface HistoryAdapterResponse {

        void showOrderDetailScreen(String orderNo,OrderHistory order);

        void callReorderService(String orderNo);
    }

}
