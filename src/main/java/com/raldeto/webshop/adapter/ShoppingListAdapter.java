/*
 * Renders a list of favourite products as RecyclerView rows, each with image, name, price per pack
 * (CU and DU), a quantity editor and add-to-cart and remove actions. onBindViewHolder reads the
 * product's default packaging type and hands off to bindOnlyDuData, bindOnlyCuData or
 * sellingTypeBoth. Those in turn may call setProductNotFound_banner, hideFullView or showFullView
 * to decide which parts of the row appear. User actions go to the host through IAddToCartInitiate,
 * or open ProductDetailActivity through AppUtils. The quantity TextWatcher in the view holder
 * recalculates the selected pack's price whenever the quantity text changes. Several adapter
 * fields (count, pacakagingType, favdefaultList, packagingTypeTP) are shared by all rows and
 * rewritten on each bind or click.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.models.FavoriteProductModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.NumberUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.NumberFormat;
import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingListViewHolder> {

    /**
     * The constructor keeps the caller's list reference, and removeFavourite hands this same list
     * back to the listener.
     */
    private List<FavoriteProductModel> orderLineItems;
    private NumberFormat numberFormat;
    private Context mcContext;
    private IAddToCartInitiate listener;
    /**
     * Scratch value for the plus and minus buttons, shared by every row. Each click re-reads it
     * from that row's quantity field, so no value carries over between rows.
     */
    private int count = 0;
    /**
     * isPersonalizedPriceEnabled is true only when feature flag "12" is on and the stored user id
     * is non-empty.
     */
    private boolean isTurkey, isPersonalizedPriceEnabled;
    private String trade_partner_sellingtype;
    /**
     * Set during binding to the product's default packaging type, then overwritten with "CU" or
     * "DU" by the add-to-cart click. If neither pack is selected, the value last written by any
     * row is what gets sent.
     */
    String pacakagingType;
    /**
     * Holds the last non-empty favourite list name seen during binding. A row whose own name is
     * empty therefore uses the previous row's name.
     */
    private String favdefaultList = "";
    /**
     * The trade partner's selling type, re-read on each bind. bindOnlyCuData and bindOnlyDuData
     * use it to show the not-available banner when the partner sells only the other pack.
     */
    String packagingTypeTP = "";
    String packagingTypeProduct = "";
    private boolean isCountryNL = false;

    /**
     * Preferences read here are captured once. onBindViewHolder still reads several preferences
     * directly on every bind.
     */
    public ShoppingListAdapter(Context ctx, List<FavoriteProductModel> orderLineItems, IAddToCartInitiate listener) {
        this.mcContext = ctx;
        this.orderLineItems = orderLineItems;
        this.listener = listener;
        trade_partner_sellingtype = PreferenceUtil.getTradePartnerSellingType(mcContext);
        this.numberFormat = NumberUtils.getNumberFormat(mcContext);
        isTurkey = PreferenceUtil.getCountryCode(ctx)
                .equalsIgnoreCase("tr");
        isPersonalizedPriceEnabled = PreferenceUtil.isFeatureEnabled(mcContext, "12")
                && !PreferenceUtil.getUserId(mcContext).isEmpty();
        isCountryNL = PreferenceUtil.getCountryCode(ctx).equalsIgnoreCase("nl");
    }

    @Override
    public ShoppingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list, parent, false);
        return new ShoppingListViewHolder(view);
    }

    /**
     * Binding happens in this order: indicative-price labels, image and name, then both pack
     * layouts reset to INVISIBLE before the packaging branch decides what to show, and finally
     * every click, touch and editor listener for the row.
     */
    @Override
    public void onBindViewHolder(ShoppingListViewHolder holder, final int position) {
        final FavoriteProductModel orderLineItem = orderLineItems.get(position);
        // Holders are never recycled, so visibility, selection and enabled states set for one
        // product cannot carry over to another.
        holder.setIsRecyclable(false);
        if (isPersonalizedPriceEnabled) {
            holder.indicativelabel.setVisibility(View.GONE);
        } else {
            holder.indicativelabel.setVisibility(View.VISIBLE);
        }
        // The trade partner block overrides the label visibility set just above. Example: partner
        // id non-zero and flag "12" off gives a visible label with both star views hidden. With no
        // partner the label is always visible, and the stars are shown only for country "tr".
        if (PreferenceUtil.getTradePartnerId(mcContext) != 0) {
            if (PreferenceUtil.isFeatureEnabled(mcContext, "12")) {
                holder.indicativelabel.setVisibility(View.GONE);
            } else {
                holder.indicativelabel.setVisibility(View.VISIBLE);
                holder.cu_star_indicative_price.setVisibility(View.GONE);
                holder.du_star_indicative_price.setVisibility(View.GONE);
            }
        } else {
            holder.indicativelabel.setVisibility(View.VISIBLE);
            if (PreferenceUtil.getCountryCode(mcContext).equalsIgnoreCase("tr")) {
                holder.cu_star_indicative_price.setVisibility(View.VISIBLE);
                holder.du_star_indicative_price.setVisibility(View.VISIBLE);
            }
        }
        // Glide first shows a thumbnail at half the requested size, then the full image.
        Glide.with(mcContext)
                .load(orderLineItem.getProduct().getPackshotUrl())
                .thumbnail(0.5f)
                .into(holder.img_iv_shoppingreorder);

        // getName wins and getProductName is the fallback. If both are empty, the layout's text is
        // left as it is.
        if (!TextUtils.isEmpty(orderLineItem.getProduct().getName())) {
            holder.txtViewItemName.setText(orderLineItem.getProduct().getName());
        } else if (!TextUtils.isEmpty(orderLineItem.getProduct().getProductName())) {
            holder.txtViewItemName.setText(orderLineItem.getProduct().getProductName());
        }
        holder.favIcon.setVisibility(View.GONE);
        // Both pack layouts start INVISIBLE here. The branch below makes a layout visible, and
        // sellingTypeBoth reads these visibilities to decide on the banner.
        holder.addtocart1x1L_Layout.setVisibility(View.INVISIBLE);
        holder.addtocart6x1L_Layout.setVisibility(View.INVISIBLE);
        // Both prices are captured once per bind and reused by the pack click listeners below.
        double duPrice = orderLineItem.getProduct().getDuPriceInCents();
        double cuPrice = orderLineItem.getProduct().getCuPriceInCents();
        if (PreferenceUtil.getChildTradePartnerId(mcContext) == 0) {
            packagingTypeTP = PreferenceUtil.getTradePartnerSellingType(mcContext);
        } else {
            packagingTypeTP = PreferenceUtil.getTradePartnerSellingType(mcContext);
        }
        // An empty default packaging type becomes "", which matches no branch below and so shows
        // the not-available banner.
        if (!TextUtils.isEmpty(orderLineItem.getProduct().getDefaultPackagingType())) {
            packagingTypeProduct = orderLineItem.getProduct().getDefaultPackagingType();
            pacakagingType = packagingTypeProduct;
        } else {
            packagingTypeProduct = "";
        }
        // The match ignores case, so "onlyDu" is treated like "ONLYDU".
        if (packagingTypeProduct.equalsIgnoreCase("ONLYDU")) {
            bindOnlyDuData(holder, orderLineItem, duPrice);
        } else if (packagingTypeProduct.equalsIgnoreCase("ONLYCU")) {
            bindOnlyCuData(holder, orderLineItem, cuPrice);
        } else if (packagingTypeProduct.equalsIgnoreCase("BOTH")) {
            sellingTypeBoth(holder, orderLineItem, duPrice, cuPrice);
        } else {
            setProductNotFound_banner(holder);
        }
        // Selecting the CU pack before setting the text makes the TextWatcher price the quantity 1
        // with the CU unit price. Both labels are then reset to their plain unit prices.
        holder.addtocart1x1L_Layout.setOnClickListener(v -> {
            holder.addtocart1x1L_Layout.setSelected(true);
            holder.addtocart6x1L_Layout.setSelected(false);
            holder.editTextUpdateQuantity.setText("1");
            holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
            String duAmount = AppUtils.getFormattedPrice((float) duPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
            String cuAmount = AppUtils.getFormattedPrice((float) cuPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
            holder.addtocart1x1L.setText(cuAmount);
            holder.addtocart6x1L.setText(duAmount);
        });

        // Mirrors the CU listener, but selects the DU pack.
        holder.addtocart6x1L_Layout.setOnClickListener(v -> {
            holder.addtocart1x1L_Layout.setSelected(false);
            holder.addtocart6x1L_Layout.setSelected(true);
            holder.editTextUpdateQuantity.setText("1");
            holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
            String duAmount = AppUtils.getFormattedPrice((float) duPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
            String cuAmount = AppUtils.getFormattedPrice((float) cuPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
            holder.addtocart6x1L.setText(duAmount);
            holder.addtocart1x1L.setText(cuAmount);
        });

        // The field starts unfocusable. The first touch moves the cursor to the end and enables
        // focus, and returning false lets the EditText handle the touch as usual.
        holder.editTextUpdateQuantity.setFocusable(false);
        holder.editTextUpdateQuantity.setOnTouchListener((v, event) -> {
            holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.getText().length());
            holder.editTextUpdateQuantity.setFocusableInTouchMode(true);
            return false;
        });
        // On Done, an empty field is set back to "1". The keyboard is hidden and the cursor is
        // turned off in both cases, and returning true consumes the action.
        holder.editTextUpdateQuantity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (holder.editTextUpdateQuantity.getText().toString().length() == 0) {
                    holder.editTextUpdateQuantity.setText("1");
                    holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
                    listener.hideKeyboard();
                    holder.editTextUpdateQuantity.setCursorVisible(false);
                } else {
                    listener.hideKeyboard();
                }
                holder.editTextUpdateQuantity.setCursorVisible(false);
                return true;
            }
            return false;
        });
        if (!TextUtils.isEmpty(orderLineItems.get(position).getFavoriteListName())) {
            favdefaultList = orderLineItems.get(position).getFavoriteListName();
        }
        // Captured per row, so the remove click sends the list name current at bind time rather
        // than the shared field's later value.
        final String rowFavList = favdefaultList;
        holder.favIcon.setOnClickListener(view -> {
            listener.removeFavourite(orderLineItems, position, rowFavList);
        });
        // An empty quantity becomes "1" first. A quantity of exactly "0" sends nothing.
        holder.add_to_cart.setOnClickListener(v -> {
            if (holder.editTextUpdateQuantity.getText().length() == 0) {
                holder.editTextUpdateQuantity.setText("1");
            }

            if (!holder.editTextUpdateQuantity.getText().toString().equals("0")) {
                // The EAN defaults to the product EAN. It is replaced by the selected pack's own
                // EAN, or else by the first entry of that pack's EAN list when the list is
                // non-empty.
                String eanCode = orderLineItem.getProduct().getEanCode();
                String productNumber = orderLineItem.getProduct().getProductNumber();
                if (holder.addtocart1x1L.isSelected()) {
                    pacakagingType = "CU";
                    if (!TextUtils.isEmpty(orderLineItem.getProduct().getCuEanCode())) {
                        eanCode = orderLineItem.getProduct().getCuEanCode();
                    } else if (orderLineItem.getProduct().getCuEanCodes() != null && orderLineItem.getProduct().getCuEanCodes().size() > 0) {
                        eanCode = orderLineItem.getProduct().getCuEanCodes().get(0);
                    }
                } else if (holder.addtocart6x1L.isSelected()) {
                    pacakagingType = "DU";
                    if (!TextUtils.isEmpty(orderLineItem.getProduct().getDuEanCode())) {
                        eanCode = orderLineItem.getProduct().getDuEanCode();
                    } else if (orderLineItem.getProduct().getDuEanCodes() != null && orderLineItem.getProduct().getDuEanCodes().size() > 0) {
                        eanCode = orderLineItem.getProduct().getDuEanCodes().get(0);
                    }
                }
                // No callback is made when no EAN could be found.
                if (!TextUtils.isEmpty(eanCode)) {
                    listener.addToCartCallBack(holder.editTextUpdateQuantity.getText().toString(), eanCode, pacakagingType, productNumber, orderLineItem.getProduct().getProductCode());
                }
            }
        });
        // An empty field counts as 0. Adding happens only below 1000, so the maximum is 1000: 999
        // becomes 1000, and 1000 stays 1000.
        holder.btnAddQuantity.setOnClickListener(v -> {
            count = Integer.parseInt(TextUtils.isEmpty(holder.editTextUpdateQuantity.getText().toString()) ? "0" : holder.editTextUpdateQuantity.getText().toString());
            if (count < 1000) {
                count++;
                holder.editTextUpdateQuantity.setText(String.valueOf(count));
                holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
            }
        });

        // Subtracting happens only above 1, so the floor is 1. An empty field parses to 0 and
        // leaves the text unchanged.
        holder.btnReduceQuantity.setOnClickListener(v -> {
            count = Integer.parseInt(TextUtils.isEmpty(holder.editTextUpdateQuantity.getText().toString()) ? "0" : holder.editTextUpdateQuantity.getText().toString());
            if (count > 1) {
                count--;
                holder.editTextUpdateQuantity.setText(String.valueOf(count));
                holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
            }
        });
        // Both the name and the image open the product detail screen, keyed by productCode + "&" +
        // productNumber.
        holder.txtViewItemName.setOnClickListener(v -> AppUtils.launchActivity(mcContext, orderLineItem.getProduct().getProductCode() + "&" + orderLineItem.getProduct().getProductNumber(), ProductDetailActivity.class));
        holder.img_iv_shoppingreorder.setOnClickListener(v -> AppUtils.launchActivity(mcContext, orderLineItem.getProduct().getProductCode() + "&" + orderLineItem.getProduct().getProductNumber(), ProductDetailActivity.class));
        // Passes the position captured when this row was bound.
        holder.removeProduct.setOnClickListener(view -> {
            listener.removeFavourite(orderLineItems, position, rowFavList);
        });
    }

    /**
     * Each pack stays shown only if its price is non-zero, it is available and its own EAN is
     * non-null and non-empty. DU is checked first and selected when valid; CU is selected only
     * when DU is hidden. Example: DU price 0 with a valid CU hides DU, selects CU, shows the CU
     * price, and the final check reaches showFullView.
     */
    private void sellingTypeBoth(ShoppingListViewHolder holder, FavoriteProductModel orderLineItem, double duPrice, double cuPrice) {
        holder.addtocart6x1L_Layout.setVisibility(View.VISIBLE);
        holder.addtocart1x1L_Layout.setVisibility(View.VISIBLE);
        String unitCuLabel = orderLineItem.getProduct().getContainerName();
        String unitDuLabel = orderLineItem.getProduct().getPackagingName();
        if ((orderLineItem.getProduct().getDuPriceInCents() != 0) && orderLineItem.getProduct().isDuAvailable() && (orderLineItem.getProduct().getDuEanCode() != null && !orderLineItem.getProduct().getDuEanCode().isEmpty())) {
            String duAmount = AppUtils.getFormattedPrice((float) duPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
            holder.addtocart6x1L.setText(duAmount);
            holder.unitLabel_du.setText(unitDuLabel);
            holder.addtocart6x1L_Layout.setVisibility(View.VISIBLE);
            holder.addtocart6x1L_Layout.setSelected(true);
            holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
            holder.editTextUpdateQuantity.setText("1");
        } else {
            holder.addtocart6x1L_Layout.setVisibility(View.INVISIBLE);
            holder.addtocart1x1L_Layout.setSelected(true);
        }
        if ((orderLineItem.getProduct().getCuPriceInCents() != 0) && orderLineItem.getProduct().isCuAvailable() && (orderLineItem.getProduct().getCuEanCode() != null && !orderLineItem.getProduct().getCuEanCode().isEmpty())) {
            String cuAmount = AppUtils.getFormattedPrice((float) cuPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
            holder.addtocart1x1L.setText(cuAmount);
            holder.unitLabel_cu.setText(unitCuLabel);
            holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
            holder.editTextUpdateQuantity.setText("1");
        } else {
            holder.addtocart1x1L_Layout.setVisibility(View.INVISIBLE);
        }
        // Both prices being zero, or neither pack option being shown, takes priority over the EAN
        // checks. The full view is hidden when both EANs are null, or when both are empty strings.
        if ((cuPrice == 0.0 && duPrice == 0.0) || (holder.addtocart1x1L_Layout.getVisibility() != View.VISIBLE && holder.addtocart6x1L_Layout.getVisibility() != View.VISIBLE)) {
            setProductNotFound_banner(holder);
        } else if (orderLineItem.getProduct().getCuEanCode() == null && orderLineItem.getProduct().getDuEanCode() == null) {
            hideFullView(holder);
        } else if (orderLineItem.getProduct().getCuEanCode() != null && orderLineItem.getProduct().getCuEanCode().isEmpty()) {
            if (orderLineItem.getProduct().getDuEanCode() != null && orderLineItem.getProduct().getDuEanCode().isEmpty()) {
                hideFullView(holder);
            } else {
                showFullView(holder);
            }
        } else {
            showFullView(holder);
        }
    }

    /**
     * Always shows and selects the CU pack with quantity 1. The banner follows if the price is 0,
     * CU is unavailable, the CU EAN is missing, or the partner sells only DU. Otherwise no
     * visibility call is made here, so the price and quantity areas keep the layout's defaults.
     */
    private void bindOnlyCuData(ShoppingListViewHolder holder, FavoriteProductModel orderLineItem, double cuPrice) {
        String cuAmount = AppUtils.getFormattedPrice((float) cuPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
        String unitLabel = orderLineItem.getProduct().getContainerName();
        holder.addtocart1x1L_Layout.setVisibility(View.VISIBLE);
        holder.editTextUpdateQuantity.setText("1");
        holder.addtocart1x1L_Layout.setSelected(true);
        holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
        holder.addtocart1x1L.setText(cuAmount);
        holder.unitLabel_cu.setText(unitLabel);
        if (cuPrice == 0 || !orderLineItem.getProduct().isCuAvailable() || (orderLineItem.getProduct().getCuEanCode() == null || orderLineItem.getProduct().getCuEanCode().isEmpty())) {
            setProductNotFound_banner(holder);
        }
        if (packagingTypeTP.equalsIgnoreCase("ONLYDU")) {
            setProductNotFound_banner(holder);
        }
    }

    /**
     * DU counterpart of bindOnlyCuData. The banner follows if the price is 0, DU is unavailable,
     * the DU EAN is missing, or the partner sells only CU.
     */
    private void bindOnlyDuData(ShoppingListViewHolder holder, FavoriteProductModel orderLineItem, double duPrice) {
        String duAmount = AppUtils.getFormattedPrice((float) duPrice, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
        holder.addtocart6x1L.setText(duAmount);
        String unitLabelDu = orderLineItem.getProduct().getPackagingName();
        holder.unitLabel_du.setText(unitLabelDu);
        holder.addtocart6x1L_Layout.setVisibility(View.VISIBLE);
        holder.addtocart6x1L_Layout.setSelected(true);
        holder.editTextUpdateQuantity.setSelection(holder.editTextUpdateQuantity.length());
        holder.editTextUpdateQuantity.setText("1");
        if (duPrice == 0 || !orderLineItem.getProduct().isDuAvailable() || (orderLineItem.getProduct().getDuEanCode() == null || orderLineItem.getProduct().getDuEanCode().isEmpty())) {
            setProductNotFound_banner(holder);
        }
        if (packagingTypeTP.equalsIgnoreCase("ONLYCU")) {
            setProductNotFound_banner(holder);
        }
    }

    /**
     * Disables add-to-cart and both quantity buttons, and nothing in this class re-enables them.
     * hideFullView then sets the price layout to GONE, overriding the INVISIBLE set here.
     */
    private void setProductNotFound_banner(ShoppingListViewHolder holder) {
        holder.product_na_banner.setVisibility(View.VISIBLE);
        holder.price_Layout.setVisibility(View.INVISIBLE);
        holder.add_to_cart.setEnabled(false);
        holder.btnAddQuantity.setEnabled(false);
        holder.btnReduceQuantity.setEnabled(false);
        hideFullView(holder);
    }

    /**
     * Shows the banner and removes the price, quantity and packaging-title areas from layout.
     * Button enabled states are left unchanged.
     */
    private void hideFullView(ShoppingListViewHolder holder) {
        holder.product_na_banner.setVisibility(View.VISIBLE);
        holder.price_Layout.setVisibility(View.GONE);
        holder.linlyt_qty.setVisibility(View.GONE);
        holder.packing_title_layout.setVisibility(View.GONE);
    }

    /**
     * Turns the banner off and shows the price, quantity, remove and packaging-title views. Button
     * enabled states are not restored here.
     */
    private void showFullView(ShoppingListViewHolder holder) {
        holder.product_na_banner.setVisibility(View.GONE);
        holder.price_Layout.setVisibility(View.VISIBLE);
        holder.linlyt_qty.setVisibility(View.VISIBLE);
        holder.removeProduct.setVisibility(View.VISIBLE);
        holder.packing_title_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return orderLineItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the pool never gives one row's holder to a
        // different position.
        return position;
    }

    /**
     * Non-static inner class, so its TextWatcher can read the adapter's list and context.
     */
    class ShoppingListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout main_lyt, linlyt_qty;
        RelativeLayout parent_lyt;
        ImageView img_iv_shoppingreorder;
        LinearLayout btnReduceQuantity, btnAddQuantity;
        TextView txtViewItemName, txtViewProductPrice, removeProduct, tv_add_to_cart;
        ImageView favIcon;
        EditText editTextUpdateQuantity;
        private TextView addtocart1x1L, addtocart6x1L, unitLabel_cu, unitLabel_du;
        private LinearLayout add_to_cart;
        private RelativeLayout addtocart1x1L_Layout, addtocart6x1L_Layout, product_na_banner;
        private LinearLayout price_Layout, packing_title_layout;
        private TextView indicativelabel, cu_star_indicative_price, du_star_indicative_price;

        /**
         * Runs once per holder. Because holders are not recycled, each row has exactly one
         * quantity watcher.
         */
        ShoppingListViewHolder(View itemView) {
            super(itemView);

            main_lyt = (LinearLayout) itemView.findViewById(R.id.main_lyt);
            linlyt_qty = (LinearLayout) itemView.findViewById(R.id.linlyt_qty);
            parent_lyt = (RelativeLayout) itemView.findViewById(R.id.parent_lyt);
            img_iv_shoppingreorder = (ImageView) itemView.findViewById(R.id.img_iv_shoppingreorder);
            btnReduceQuantity = (LinearLayout) itemView.findViewById(R.id.btnReduceQuantity);
            btnAddQuantity = (LinearLayout) itemView.findViewById(R.id.btnAddQuantity);
            txtViewItemName = (TextView) itemView.findViewById(R.id.txtViewItemName);
            favIcon = (ImageView) itemView.findViewById(R.id.shopping_list_fav_icon);
            txtViewProductPrice = (TextView) itemView.findViewById(R.id.txtViewProductPrice);
            removeProduct = (TextView) itemView.findViewById(R.id.removeProduct);
            tv_add_to_cart = (TextView) itemView.findViewById(R.id.tv_add_to_cart);
            editTextUpdateQuantity = (EditText) itemView.findViewById(R.id.editTextUpdateQuantity);
            addtocart1x1L = (TextView) itemView.findViewById(R.id.addtocart1x1L);
            addtocart6x1L = (TextView) itemView.findViewById(R.id.addtocart6x1L);
            addtocart1x1L_Layout = (RelativeLayout) itemView.findViewById(R.id.addtocart1x1L_Layout);
            addtocart6x1L_Layout = (RelativeLayout) itemView.findViewById(R.id.addtocart6x1L_Layout);
            unitLabel_cu = (TextView) itemView.findViewById(R.id.unitLabel_cu);
            unitLabel_du = (TextView) itemView.findViewById(R.id.unitLabel_du);
            add_to_cart = (LinearLayout) itemView.findViewById(R.id.add_to_cart);
            indicativelabel = (TextView) itemView.findViewById(R.id.indicativelabel);
            cu_star_indicative_price = (TextView) itemView.findViewById(R.id.cu_star_indicative_price);
            du_star_indicative_price = (TextView) itemView.findViewById(R.id.du_star_indicative_price);
            product_na_banner = (RelativeLayout) itemView.findViewById(R.id.lyt_product_notfound);
            price_Layout = (LinearLayout) itemView.findViewById(R.id.unitsLayout);
            packing_title_layout = (LinearLayout) itemView.findViewById(R.id.packing_title_layout);
            editTextUpdateQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Empty text is ignored, so clearing the field leaves the previous total on
                    // the label.
                    if (s.length() > 0) {
                        try {
                            // Text that is not a number, or that is too large for a long, throws
                            // NumberFormatException. This is caught below and only logged, so the
                            // label keeps its old value.
                            long qty = Long.parseLong(s.toString());
                            float price;
                            // The unit price comes from the CU pack when its layout is selected,
                            // and from the DU pack otherwise.
                            if (PreferenceUtil.getCountryCode(mcContext).equalsIgnoreCase("tr")) {
                                price = addtocart1x1L_Layout.isSelected()
                                        ? orderLineItems.get(getAdapterPosition()).getProduct().getCuPriceInCents()
                                        : orderLineItems.get(getAdapterPosition()).getProduct().getDuPriceInCents();

                            } else {
                                price = addtocart1x1L_Layout.isSelected()
                                        ? orderLineItems.get(getAdapterPosition()).getProduct().getCuPriceInCents()
                                        : orderLineItems.get(getAdapterPosition()).getProduct().getDuPriceInCents();
                            }
                            // quantity is clamped to the range 1..1000
                            if (qty > 0) {
                                // Calling setText inside onTextChanged runs this watcher again
                                // with the clamped text. Example: typing "1500" sets "1000", the
                                // nested call writes the 1000-unit total, and this call then
                                // writes the same total.
                                if (qty > 1000) {
                                    editTextUpdateQuantity.setText("1000");
                                    editTextUpdateQuantity.setSelection(editTextUpdateQuantity.length());
                                    qty = 1000;
                                }
                            } else if (qty == 0) {
                                qty = 1;
                                editTextUpdateQuantity.setText("1");
                                editTextUpdateQuantity.setSelection(editTextUpdateQuantity.length());
                            }
                            // The total is the unit price times the quantity, computed in float
                            // and formatted with the stored language and country. Example: a unit
                            // price of 250 and quantity 3 gives 750 before formatting.
                            String updatedPrice = AppUtils.getFormattedPrice(price * qty, PreferenceUtil.getLanguagesPref(mcContext), PreferenceUtil.getCountryCode(mcContext));
                            // Only the selected pack's label shows the total; the other label
                            // keeps its last text.
                            if (addtocart1x1L_Layout.isSelected()) {
                                addtocart1x1L.setText(updatedPrice);
                            } else {
                                addtocart6x1L.setText(updatedPrice);
                            }
                        } catch (NumberFormatException ex) {
                            Log.e("NumberFormatException", ex.getMessage());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Implemented by the host screen. addToCartCallBack receives the quantity text, the chosen
     * EAN, "CU", "DU" or the stored packaging type, the product number and the product code.
     * removeFavourite receives the whole backing list, the bind-time position and the row's list
     * name.
     */
    public interface IAddToCartInitiate {
        void addToCartCallBack(String qty, String eanCode, String pacakagingType, String productNumber, String productCode);
        void removeFavourite(List<FavoriteProductModel> locationList, int adapterPosition, String favdefaultList);
        void hideKeyboard();
    }
}
