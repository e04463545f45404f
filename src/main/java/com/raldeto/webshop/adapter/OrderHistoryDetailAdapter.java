/*
 * Binds the line items of one past order as rows a user can reorder. The adapter keeps the item
 * list, the parent order and a host callback, and each bind fills one row from its item: name,
 * points, quantity, packaging text and a price formatted with the stored language and country
 * preferences, plus an image loaded through Glide. The order-now button shows only when the parent
 * order has a trade partner, and a click hands the item's EAN code, quantity, packaging type,
 * product number and id to addToCartButtonClicked. Reward lines get no click action and are dimmed
 * or hidden, so every bind first resets what a recycled row could carry over.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.models.orderhistory.OrderHistory;
import com.raldeto.webshop.models.orderhistory.OrderLineItem;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.List;

public class OrderHistoryDetailAdapter extends RecyclerView.Adapter<OrderHistoryDetailAdapter.OrderHistoryDetailHolder> {

    Context mcContext;
    List<OrderLineItem> orderEntries;
    int count = 0;
    private String mOrderHistoryRequestId;
    OrderHistoryDetailsAdapterResponse response;
    private OrderHistory orderHistory;

    /**
     * Implemented by the host screen; the binding code here only calls addToCartButtonClicked,
     * with the quantity passed as text.
     */
    public interface OrderHistoryDetailsAdapterResponse {
        void addToCart(String eanCode, String quantity, String packaging_type);
        void addToCartButtonClicked(String eanCode,String quantity,String packaging_type,String productNumber, String productId);
    }

    public OrderHistoryDetailAdapter(Context context,List<OrderLineItem> entries, OrderHistoryDetailsAdapterResponse response, OrderHistory orderHistory) {
        mcContext = context;
        orderEntries = entries;
        // A fresh request id is generated for each adapter instance, so recreating the adapter
        // yields a different id.
        mOrderHistoryRequestId= RequestUtils.generateUniqueRequestId();
        this.response = response;
        this.orderHistory = orderHistory;
        // Reading entries.size() here means the list must be non-null when the adapter is built.
        LogUtil.d("OrderHistoryAdapter", "OrderHistoryDetailAdapter()..."+entries.size());
    }

    @Override
    public OrderHistoryDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.d("OrderHistoryAdapter", "onCreateViewHolder()..."+orderEntries.size());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_order_history_detail, parent, false);

        return new OrderHistoryDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryDetailHolder holder, int position) {

        // RecyclerView passes a position in the range 0 to getItemCount() minus 1, so the lookup
        // stays inside the list.
        final OrderLineItem orderEntry = orderEntries.get(position);

        if (orderEntries != null) {
            holder.txtProductName.setText(orderEntry.getProductName());
            holder.txtPoints.setText(String.valueOf(orderEntry.getTotalLoyaltyPoints()));

            // Price and points are made visible first because the reward branch below hides them,
            // and a recycled holder would otherwise stay hidden.
            holder.txtPrice.setVisibility(View.VISIBLE);
            holder.pointsLayout.setVisibility(View.VISIBLE);

            String formattedPrice = AppUtils.getFormattedPriceOrderReOrder((float) orderEntry.getTotalPrice(),
                    PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
            holder.txtPrice.setText(formattedPrice);

            Glide.with(mcContext)
                    .load(orderEntry.getProductImageUrl())
                    .thumbnail(0.5f)
                    .into(holder.imageProduct);

            // The quantity is formatted into the string resource's placeholder as text, so a
            // quantity of 3 fills it with "3".
            String quantity = String.format(mcContext.getString(R.string.order_history_quantity), "" + orderEntry.getQuantity());
            holder.txtQuantity.setText(quantity);

            long diffPoints = (orderEntry.getTotalLoyaltyPoints() - orderEntry.getLoyaltyPoints());
            int resultPoints = Long.signum(diffPoints);

            // An empty or null packaging description clears the field so that a recycled row's
            // text does not remain.
            if (!TextUtils.isEmpty(orderEntry.getPackagingDescription())) {
                String quantityDesc = String.format(mcContext.getString(R.string.var_pack_count), "" + orderEntry.getPackagingDescription());
                holder.txtVerPackValue.setText(quantityDesc);
            } else {
                holder.txtVerPackValue.setText("");
            }

            // Set on every bind from the parent order, which also undoes a GONE left by an earlier
            // promotion-reward row.
            if(orderHistory.getTradePartner()==null){
                holder.txtOrderNow.setVisibility(View.GONE);
            }else{
                holder.txtOrderNow.setVisibility(View.VISIBLE);
            }

            // Product types are compared exactly, so any type other than these two spellings takes
            // the reorderable branch.
            if(orderEntry.getProductType().equals("PROMOTION_REWARD") || orderEntry.getProductType().equals("LOYALTY_REWARD")){
                // Reward lines cannot be reordered; drop a listener left over from a recycled row
                holder.txtOrderNow.setOnClickListener(null);
                // Loyalty rewards keep the button on screen at 30 percent opacity, while promotion
                // rewards hide both the button and the points block.
                if(orderEntry.getProductType().equals("LOYALTY_REWARD")) {
                    holder.txtOrderNow.setAlpha((float) 0.3);
                }else {
                    holder.txtOrderNow.setVisibility(View.GONE);
                    holder.pointsLayout.setVisibility(View.GONE);
                }
                // Both reward types hide the price.
                holder.txtPrice.setVisibility(View.GONE);

            }else{
                // Opacity goes back to full because a recycled holder may have been dimmed by a
                // loyalty-reward row.
                holder.txtOrderNow.setAlpha(1f);
                // A new listener is set on each bind so the click captures the item at this row's
                // current position.
                holder.txtOrderNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        response.addToCartButtonClicked(orderEntry.getEanCode(), String.valueOf(orderEntry.getQuantity()), orderEntry.getPackagingType(),orderEntry.getProductNumber(), orderEntry.getProductId());

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderEntries.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binds do not search the layout
     * again.
     */
    public class OrderHistoryDetailHolder extends RecyclerView.ViewHolder {

        private ImageView imageProduct;
        private TextView txtPoints;
        private TextView txtVerPackValue;
        private TextView txtProductName;
        private TextView txtPrice;
        private TextView txtQuantity;
        private TextView txtOrderNow;
        private TextView txtRemove;
        private RelativeLayout pointsLayout;

        public OrderHistoryDetailHolder(View itemView) {
            super(itemView);
            imageProduct = itemView.findViewById(R.id.iv_product_image);
            txtProductName = itemView.findViewById(R.id.tv_item_name);
            txtPrice = itemView.findViewById(R.id.tz_item_price);
            txtQuantity = itemView.findViewById(R.id.tv_item_quantity);
            txtOrderNow = itemView.findViewById(R.id.tv_add_to_cart);
            txtRemove = itemView.findViewById(R.id.tv_item_remove);
            txtPoints = itemView.findViewById(R.id.history_loyalty_points_countount);
            txtVerPackValue = itemView.findViewById(R.id.history_verpack_value);
            pointsLayout = itemView.findViewById(R.id.pointsLayout);

        }

    }


}
