/*
 * Renders order-history entries with name, loyalty points, price, quantity, pack count and
 * thumbnail, all read from the selected variant of each product's first base option. If that
 * variant's formatted price is empty, the row shows a not-available banner and disables the order
 * button. Reward-type entries and entries with a zero total get a dimmed button with no click
 * listener. For other entries the button calls the host's OrderHistoryDetailsAdapterResponse with
 * the product code and the entry's quantity, so the host does the cart work.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.hybrishorderhistory.Order;
import com.raldeto.webshop.models.hybrishorderhistorydetails.Entry;
import com.raldeto.webshop.models.hybrishorderhistorydetails.Product;
import com.raldeto.webshop.models.hybrishorderhistorydetails.Selected;
import com.raldeto.webshop.models.hybrishorderhistorydetails.TotalPrice;
import com.raldeto.webshop.utils.LogUtil;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class HybrisOrderHistoryDetailAdapter extends RecyclerView.Adapter<HybrisOrderHistoryDetailAdapter.OrderHistoryDetailHolder> {

    private List<Entry> orderEntries;
    private Context mcContext;
    private OrderHistoryDetailsAdapterResponse response;
    private Order order;

    public HybrisOrderHistoryDetailAdapter(Context mcContext, List<Entry> orderEntries,
                                           OrderHistoryDetailsAdapterResponse response, Order order) {

        this.mcContext = mcContext;
        this.orderEntries = orderEntries;
        this.response = response;
        this.order = order;

        LogUtil.d("OrderHistoryAdapter", "OrderHistoryDetailAdapter()..." + orderEntries.size());
    }

    @Override
    public OrderHistoryDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LogUtil.d("OrderHistoryAdapter", "onCreateViewHolder()..." + orderEntries.size());
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.hybris_product_item_order_history_detail, parent, false);
        return new OrderHistoryDetailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderHistoryDetailHolder holder, final int position) {

        // All later reads go through getBaseOptions().get(0), so every product needs at least one
        // base option with a selected variant.
        final Product product = orderEntries.get(position).getProduct();
        final TotalPrice total_price = orderEntries.get(position).getTotalPrice();
        long quantity = orderEntries.get(position).getQuantity();

        if (orderEntries != null) {

            holder.txtProductName.setText(product.getName());
            Selected selected = product.getBaseOptions().get(0).getSelected();
            holder.txtPoints.setText(String.valueOf(selected.getLoyalty()));

            Locale tr = new Locale("tr", "TR");
            NumberFormat format = NumberFormat.getCurrencyInstance(tr);

            // The price text is set only when the quantity is above zero.
            if (quantity > 0) {
                holder.txtPrice.setText(selected.getPriceData().getFormattedValue());
            }

            Glide.with(mcContext)
                    .load(product.getBaseOptions().get(0).getSelected().getThumbnailUrl())
                    .thumbnail(0.5f)
                    .into(holder.imageProduct);

            // The quantity is turned into a string before formatting, so the resource template is
            // filled as text; for example, quantity 3 passes "3".
            String quntity = String.format(mcContext.getString(R.string.order_history_quantity), orderEntries.get(position).getQuantity() + "");
            holder.txtQuantity.setText(String.valueOf(quntity));

            // An empty formatted price marks the product as unavailable; both branches set both
            // the button state and the banner, so a recycled row is always reset.
            if (product.getBaseOptions().get(0).getSelected().getPriceData().getFormattedValue().equalsIgnoreCase("")) {

                holder.txtOrderNow.setEnabled(false);
                holder.product_na_banner.setVisibility(View.VISIBLE);

            } else {

                holder.txtOrderNow.setEnabled(true);
                holder.product_na_banner.setVisibility(View.GONE);

            }

            String verPack = String.format(mcContext.getString(R.string.var_pack_count), product.getBaseOptions().get(0).getSelected().getPackaging() + "");
            holder.txtVerPackValue.setText(verPack);

            String productType = product.getBaseOptions().get(0).getSelected().getTypeOfProduct().getCode();
            final String productCode = product.getBaseOptions().get(0).getSelected().getCode();


            // Because && binds tighter than ||, this reads as type PROMOTION_REWARD, or type
            // LOYALTY_REWARD, or a total value of exactly 0.0; a normal product with a zero total
            // also takes this branch.
            if (!TextUtils.isEmpty(productType) && productType.equals("PROMOTION_REWARD")
                    || !TextUtils.isEmpty(productType) && productType.equals("LOYALTY_REWARD")
                    || total_price.getValue() == 0.0) {

                // reward or free items cannot be reordered

                holder.txtOrderNow.setAlpha((float) 0.3);
                holder.txtVerPackValue.setVisibility(View.INVISIBLE);
                // The listener is cleared because a recycled row may still carry a normal
                // product's click handler; the button can stay enabled and is only dimmed.
                holder.txtOrderNow.setOnClickListener(null);

            } else {

                // NORMAL_PRODUCT

                holder.txtOrderNow.setAlpha((float) 1.0);
                holder.txtVerPackValue.setVisibility(View.VISIBLE);

                holder.txtOrderNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the product code both as the id and as the name argument, and
                        // reads the quantity again by the position captured at bind time.
                        response.addToCart(productCode, String.valueOf(orderEntries.get(position).getQuantity()), productCode);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderEntries.size();
    }

    public class OrderHistoryDetailHolder extends RecyclerView.ViewHolder {

        private ImageView imageProduct;
        private TextView txtProductName, txtPrice, txtQuantity, txtOrderNow, txtRemove, txtPoints, txtVerPackValue;
        private RelativeLayout product_na_banner;

        public OrderHistoryDetailHolder(View itemView) {
            super(itemView);

            imageProduct = (ImageView) itemView.findViewById(R.id.iv_product_image);
            txtProductName = (TextView) itemView.findViewById(R.id.tv_item_name);
            txtPrice = (TextView) itemView.findViewById(R.id.tz_item_price);
            txtQuantity = (TextView) itemView.findViewById(R.id.tv_item_quantity);
            txtOrderNow = (TextView) itemView.findViewById(R.id.tv_add_to_cart);
            txtRemove = (TextView) itemView.findViewById(R.id.tv_item_remove);
            txtPoints = (TextView) itemView.findViewById(R.id.history_loyalty_points_countount);
            txtVerPackValue = (TextView) itemView.findViewById(R.id.history_verpack_value);
            product_na_banner = (RelativeLayout) itemView.findViewById(R.id.lyt_product_notfound);
        }
    }

    /**
     * Implemented by the host to receive reorder taps; the adapter only forwards the values and
     * adds nothing to the cart itself.
     */
    public interface OrderHistoryDetailsAdapterResponse {

        void addToCart(String product_ID, String quantity, String product_name);
    }
}
