/*
 * Renders each cart line item as an editable row and sends quantity changes and removals to the
 * cart service, then refreshes the cart after each successful call. onBindViewHolder fills a row
 * from a LineItems entry and picks one of two layouts: a normal product layout, or a locked layout
 * for other product types. It also wires the stepper buttons, the quantity field and the remove
 * link. Every quantity change goes through the static updateCartNewAPI, and every removal through
 * removeCartNewAPI. Both show a progress overlay on the hosting ShoppingCartActivity until the
 * service answers, so the Activity passed in must be a ShoppingCartActivity.
 */
package com.raldeto.webshop.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.ShoppingCartActivity;
import com.raldeto.webshop.models.LineItems;
import com.raldeto.webshop.models.UpdateInCartSifuRequest;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.NumberUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.NumberFormat;
import java.util.List;

public class CartProductListRecylerAdapter extends RecyclerView.Adapter<CartProductListRecylerAdapter.CartProductViewHolder> {

    /**
     * The list is held by reference, and getItemCount and every click handler read from it, so
     * changing its entries outside the adapter changes what later clicks send.
     */
    private List<LineItems> mProducts;
    private Activity mContext;
    private NumberFormat numberFormat;
    /**
     * Goes up by one on each setProductNotFound_banner call and is returned by getStatus.
     */
    private int status = 0;
    private static String TAG = CartProductListRecylerAdapter.class.getSimpleName();
    private String mRequestId;

    public CartProductListRecylerAdapter(Activity context, List<LineItems> Products) {
        mProducts = Products;
        this.mContext = context;
        this.numberFormat = NumberUtils.getNumberFormat(mContext);
    }

    @NonNull
    @Override
    public CartProductListRecylerAdapter.CartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_new, parent, false);
        return new CartProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CartProductListRecylerAdapter.CartProductViewHolder holder, int position) {
        // Rows are marked non-recyclable, and each position has its own view type (see
        // getItemViewType), so a holder and the listeners bound below stay tied to a single item.
        holder.setIsRecyclable(false);
        LineItems lineItemses = mProducts.get(position);
        // A one-element array lets the anonymous listeners below share and change the same count,
        // since a plain local would have to be effectively final. It starts at the item's
        // quantity, and the stepper buttons adjust it before sending.
        final int[] quantityCnt = {lineItemses.getQuantity()};

        // A null or empty URL makes no image request, so the image view keeps whatever the layout
        // defines.
        if (!TextUtils.isEmpty(lineItemses.getProductImageUrl())) {
            Glide.with(mContext)
                    .load(lineItemses.getProductImageUrl())
                    .into(holder.productImage);
        }
        holder.productName.setText(lineItemses.getProductName());
        holder.productQuantity.setText(String.valueOf(lineItemses.getQuantity()));
        // The field starts non-focusable, so it does not take focus when the row is laid out.
        holder.productQuantity.setFocusable(false);

        // On touch, the cursor moves to the end and focus-in-touch-mode is turned on. Returning
        // false lets the EditText still handle the touch as usual.
        holder.productQuantity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.productQuantity.setSelection(holder.productQuantity.getText().length());
                holder.productQuantity.setFocusableInTouchMode(true);
                return false;
            }
        });
        holder.productQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                holder.productQuantity.setCursorVisible(false);
                return false;
            }
        });
        holder.productQuantity.setSelection(holder.productQuantity.length());

        // Price, enabled state and background are set only for non-negative prices. For a negative
        // price these views keep their layout defaults.
        if (lineItemses.getPrice() >= 0) {
            // Prices are hidden for the "tr" country code when the stored trade partner id is 0.
            // The editable branch below applies the same rule again because it sets the price
            // visibility itself.
            if (PreferenceUtil.getCountryCode(mContext).equals("tr") && PreferenceUtil.getTradePartnerId(mContext) == 0) {
                holder.productPrice.setVisibility(View.GONE);
            }
            // Shows the line total, not the unit price, formatted for the stored language and
            // country.
            String price = AppUtils.getFormattedPrice(lineItemses.getLineItemPriceTotal(), PreferenceUtil.getLanguagesPref(mContext), PreferenceUtil.getCountryCode(mContext));
            holder.productPrice.setText(price);

            // Any non-null type other than "PRODUCT" (case-insensitive) makes a locked row: no
            // editing, no remove link, no stepper, no price, and a green background. A null type
            // falls through to the editable branch.
            if (lineItemses.getProductType() != null && !(lineItemses.getProductType().equalsIgnoreCase("PRODUCT"))) {
                holder.productQuantity.setEnabled(false);
                holder.removeProduct.setVisibility(View.GONE);
                holder.layout_quant_change.setVisibility(View.GONE);
                holder.productPrice.setVisibility(View.GONE);
                holder.cart_product_item_clickable.setBackgroundColor(mContext.getResources().getColor(R.color.color_green_background_order));
            } else {
                holder.productQuantity.setEnabled(true);
                holder.layout_quant_change.setVisibility(View.VISIBLE);
                holder.productPrice.setVisibility(PreferenceUtil.getCountryCode(mContext).equals("tr") && PreferenceUtil.getTradePartnerId(mContext) == 0 ? View.GONE : View.VISIBLE);
                holder.cart_product_item_clickable.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
            }

        }


        // Packaging text appears only for "PRODUCT" rows, or rows with a null type, whose
        // description is not "not defined". Every other case hides txtUnit.
        if (lineItemses.getPackagingDescription() != null && !lineItemses.getPackagingDescription().isEmpty()) {

            String unit = String.format(mContext.getString(R.string.var_pack_cart), lineItemses.getPackagingDescription()); //packaging text
            if (lineItemses.getProductType() != null && !(lineItemses.getProductType().equalsIgnoreCase("PRODUCT"))) {
                holder.txtUnit.setVisibility(View.GONE);
            } else {
                if (lineItemses.getPackagingDescription().equalsIgnoreCase("not defined")) {
                    holder.txtUnit.setVisibility(View.GONE);
                } else {
                    holder.txtUnit.setVisibility(View.VISIBLE);
                    holder.txtUnit.setText(unit);
                }
            }
        } else {
            holder.txtUnit.setVisibility(View.GONE);
        }


        // For non-"PRODUCT" types the name line is rebuilt with spans. A null type hides the
        // free-quantity line, while a "PRODUCT" type leaves that line as the layout set it.
        if (lineItemses.getProductType() != null) {
            // A loyalty reward shows the label in bold orange and the product name in bold, and
            // shows the earned points where the product image would be.
            if (lineItemses.getProductType().equalsIgnoreCase("productLoyalty")) {
                String loyaltyPoints = String.valueOf(lineItemses.getLoyaltyPoints());
                String freeLabel = mContext.getText(R.string.str_free).toString();
                String rewardMessage = mContext.getText(R.string.str_reward_message).toString() + " " + lineItemses.getProductName();
                String rewardMsg = freeLabel + " " + rewardMessage;
                Spannable WordtoSpan = new SpannableStringBuilder(rewardMsg);

                // The span covers the label range [0, label length). For example, a 4-character
                // label colours characters 0 to 3.
                WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.orange_text)), 0, freeLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, freeLabel.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // indexOf finds the first occurrence of the product name in the message, so the
                // bold span starts there and runs for the length of the name.
                WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), rewardMsg.indexOf(lineItemses.getProductName()), rewardMsg.indexOf(lineItemses.getProductName()) + lineItemses.getProductName().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.productImage.setVisibility(View.GONE);
                holder.tv_free_quantity.setVisibility(View.VISIBLE);
                // Country codes other than "tr" use the localised reward message. "tr" builds a
                // fixed message with the same label span and name span.
                if (!PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr"))
                    holder.productName.setText(WordtoSpan);
                else {

                    String rewardTurkishMsg = freeLabel + " Ödül Puanı " + "\nTebrikler! " + lineItemses.getProductName() + " promosyonundan üzeri sipariş verdiğiniz için ödül puanı kazandınız";
                    Spannable WordtoSpan_Turkish = new SpannableStringBuilder(rewardTurkishMsg);

                    WordtoSpan_Turkish.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.orange_text)), 0, freeLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    WordtoSpan_Turkish.setSpan(new StyleSpan(Typeface.BOLD), 0, freeLabel.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    WordtoSpan_Turkish.setSpan(new StyleSpan(Typeface.BOLD), rewardTurkishMsg.indexOf(lineItemses.getProductName()), rewardTurkishMsg.indexOf(lineItemses.getProductName())
                            + lineItemses.getProductName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.productName.setText(WordtoSpan_Turkish);
                }
                // The points are appended straight after the chef_reward_text string, and no
                // separator is added here.
                holder.tv_free_quantity.setText(mContext.getText(R.string.chef_reward_text) + loyaltyPoints);
            }
            else if (!lineItemses.getProductType().equalsIgnoreCase("PRODUCT")) {
                String freeLabel = mContext.getText(R.string.str_free).toString();
                String spacedProductName = " " + lineItemses.getProductName();
                // The name starts one character after the label, because spacedProductName begins
                // with a space.
                String rewardMsg = freeLabel + "" + spacedProductName;
                Spannable WordtoSpan = new SpannableStringBuilder(rewardMsg);

                WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.orange_text)), 0, freeLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, freeLabel.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The NORMAL style keeps the name at regular weight while the label stays bold.
                WordtoSpan.setSpan(new StyleSpan(Typeface.NORMAL), rewardMsg.indexOf(lineItemses.getProductName()), rewardMsg.indexOf(lineItemses.getProductName()) + lineItemses.getProductName().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.productName.setText(WordtoSpan);
                String str = String.valueOf(lineItemses.getQuantity());
                holder.tv_free_quantity.setVisibility(View.VISIBLE);
                // order_history_quantity is a format string that takes the quantity as its
                // argument.
                holder.tv_free_quantity.setText(mContext.getString(R.string.order_history_quantity, str));
            }
        } else {
            holder.tv_free_quantity.setVisibility(View.GONE);
        }

        holder.removeProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is keyed by the item's EAN code, looked up from the position captured at
                // bind time.
                String productID = mProducts.get(position).getEanCode();
                removeCartNewAPI(productID, mContext);
            }
        });

        holder.productQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action commits the typed quantity. Returning false lets the
                // editor carry on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // Typed values are adjusted before sending: 1 to 1000 go through as typed,
                    // anything above 1000 becomes 1000, 0 becomes 1, and an empty field becomes 1.
                    // Whenever the value is changed, the field text is rewritten to match.
                    if (holder.productQuantity.getText().toString().length() > 0) {
                        try {
                            int quantity = Integer.parseInt(holder.productQuantity.getText().toString());
                            // A negative result, e.g. "-3", matches neither branch, so no request
                            // is sent and the field keeps its text.
                            if (quantity > 0) {
                                if (quantity <= 1000) {
                                    quantityCnt[0] = quantity;
                                    updateCartNewAPI(mProducts.get(position).getEanCode(), String.valueOf(quantityCnt[0]), mContext, mProducts.get(position).getProductId());
                                } else if (quantity > 1000) {
                                    quantityCnt[0] = 1000;
                                    holder.productQuantity.setText("1000");
                                    updateCartNewAPI(mProducts.get(position).getEanCode(), String.valueOf(quantityCnt[0]), mContext, mProducts.get(position).getProductId());
                                }
                            } else if (quantity == 0) {
                                quantityCnt[0] = 1;
                                holder.productQuantity.setText("1");
                                updateCartNewAPI(mProducts.get(position).getEanCode(), String.valueOf(quantityCnt[0]), mContext, mProducts.get(position).getProductId());
                            }
                        } catch (NumberFormatException e) {
                            // parseInt fails on values beyond int range. A digit-only string such
                            // as "99999999999" is treated as too large and set to 1000, while
                            // anything else, e.g. "12a", is only logged.
                            if (holder.productQuantity.getText().toString().matches("\\+?\\d+")) {
                                quantityCnt[0] = 1000;
                                holder.productQuantity.setText("1000");
                                updateCartNewAPI(mProducts.get(position).getEanCode(), String.valueOf(quantityCnt[0]), mContext, mProducts.get(position).getProductId());
                            } else {
                                Log.e("NumberFormatException", e.getMessage());
                            }
                        }
                    } else {
                        quantityCnt[0] = 1;
                        holder.productQuantity.setText("1");
                        updateCartNewAPI(mProducts.get(position).getEanCode(), String.valueOf(quantityCnt[0]), mContext, mProducts.get(position).getProductId());
                    }
                }
                return false;
            }
        });

        holder.addQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds one to the shared count and sends the new absolute quantity. This
                // handler has no upper limit.
                quantityCnt[0]++;
                updateCartNewAPI(mProducts.get(position).getEanCode(), String.valueOf(quantityCnt[0]), mContext, mProducts.get(position).getProductId());

            }
        });

        holder.reduceQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1 here. At 1 the request is still sent, with quantity
                // 1.
                if (quantityCnt[0] != 1) {
                    quantityCnt[0]--;
                }
                updateCartNewAPI(mProducts.get(position).getEanCode(), String.valueOf(quantityCnt[0]), mContext, mProducts.get(position).getProductId());

            }
        });
    }


    /**
     * Hides the price, disables both stepper buttons and raises the status counter that getStatus
     * reports.
     */
    private void setProductNotFound_banner(CartProductViewHolder holder) {
        holder.productPrice.setVisibility(View.INVISIBLE);
        holder.addQuantity.setEnabled(false);
        holder.reduceQuantity.setEnabled(false);
        status = status + 1;

    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row a distinct type, so the pool never
        // hands one row's holder to another position.
        return position;
    }

    //Product item custom layout

    public class CartProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage, addQuantity, reduceQuantity;

        private TextView removeProduct, txtUnit, productName, productPrice, tv_free_quantity;
        private EditText productQuantity;
        private LinearLayout layout_quant_change, cart_product_item_clickable;

        /**
         * Looks up each row view once. Every id must exist in item_cart_new, because
         * onBindViewHolder uses each view without null checks.
         */
        public CartProductViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.imageViewProduct);
            addQuantity = (ImageView) itemView.findViewById(R.id.btnAddQuantity);
            reduceQuantity = (ImageView) itemView.findViewById(R.id.btnReduceQuantity);
            removeProduct = (TextView) itemView.findViewById(R.id.removeProduct);
            txtUnit = (TextView) itemView.findViewById(R.id.tv_case_unit);
            productName = (TextView) itemView.findViewById(R.id.txtViewItemName);
            productPrice = (TextView) itemView.findViewById(R.id.txtViewProductPrice);
            productQuantity = (EditText) itemView.findViewById(R.id.editTextUpdateQuantity);
            layout_quant_change = (LinearLayout) itemView.findViewById(R.id.layout_quant_change);
            cart_product_item_clickable = (LinearLayout) itemView.findViewById(R.id.cart_product_item_clickable);
            tv_free_quantity = (TextView) itemView.findViewById(R.id.tv_free_quantity);
        }
    }

    /**
     * Sends the absolute quantity for one line: productID carries the EAN code and productId
     * carries the product id. The request always marks the item as a non-loyalty "PRODUCT" with
     * delta 1 and the stored cart reference. quantity must parse as an int, and every caller here
     * passes String.valueOf of an int.
     */
    public static void updateCartNewAPI(String productID, String quantity, Activity mCtx, String productId) {
        ((ShoppingCartActivity) mCtx).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);
        UpdateInCartSifuRequest updateInCartSifuRequest = new UpdateInCartSifuRequest();
        updateInCartSifuRequest.setCartReference(PreferenceUtil.getCartId(mCtx));
        updateInCartSifuRequest.setDelta(1);
        updateInCartSifuRequest.setEanCode(productID);
        updateInCartSifuRequest.setLoyaltyReward(false);
        updateInCartSifuRequest.setProductId(productId);
        updateInCartSifuRequest.setProductType("PRODUCT");
        updateInCartSifuRequest.setQuantity(Integer.parseInt(quantity));

        // On success the cart is fetched again through CartUtil.getCart before the overlay is
        // hidden. On failure the overlay is only hidden, and the cart is not fetched again.
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                // Call GetCart
                CartUtil.getCart(mCtx, false, null);
                ((ShoppingCartActivity) mCtx).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
            }

            @Override
            public void onDataFailure(String message) {
                ((ShoppingCartActivity) mCtx).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
            }
        });
        // Builds a locale tag from the language and the upper-cased country, e.g. "en" and "gb"
        // give "en-GB".
        String language = PreferenceUtil.getLanguagesPref(mCtx) + "-" + PreferenceUtil.getCountryCode(mCtx).toUpperCase();
        sifuApiInterface.updateIntoCartSifu(language, updateInCartSifuRequest);
    }

    /**
     * Deletes the line by EAN code, using the stored cart id and token. On success the overlay is
     * hidden and the cart is fetched again; on failure the overlay is only hidden.
     */
    public static void removeCartNewAPI(String ean_Code, Activity mCtx) {
        ((ShoppingCartActivity) mCtx).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.VISIBLE);

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                ((ShoppingCartActivity) mCtx).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
                CartUtil.getCart(mCtx, false, null);
            }

            @Override
            public void onDataFailure(String message) {
                ((ShoppingCartActivity) mCtx).findViewById(R.id.transparent_progress_bar_layout).setVisibility(View.GONE);
            }
        });

        sifuApiInterface.deleteFromCartSifu(ean_Code, PreferenceUtil.getCartId(mCtx), PreferenceUtil.getSifuToken(mCtx));
    }

    /**
     * Returns how many times setProductNotFound_banner has been called on this adapter.
     */
    public int getStatus() {
        return status;
    }
}
