/*
 * Shows a user's saved trade partners as RecyclerView rows plus a final row for adding one, and
 * drives picking, adding, editing and defaulting them. Click handlers open list dialogs of cities,
 * of parent partners from a Gson list in PreferenceUtil, and of child partners fetched through
 * SifuApiInterface, and store each choice in an EditText's text and tag. Adapter-wide flags and
 * lists are set by one dialog or fetch and read by the next, so where the country code is tr a
 * city comes before a parent, and a parent comes before its child. Successful requests save the
 * chosen partner to PreferenceUtil and call updateUI.
 */
package com.raldeto.webshop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.register.model.Vendor;
import com.evvotia.services.appdataserver.register.model.VendorAddress;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.ChildTradePartnerResponse;
import com.evvotia.services.appdataserver.tradepartner.model.TPDisplayModel;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.util.TradePartnerUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.interfaces.IDashboardFragmentView;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.user.AddVendorResponse;
import com.raldeto.webshop.user.MyProfileVendorsList;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TradePartnerAdapter extends RecyclerView.Adapter {

    /**
     * Used for preferences, strings, toasts and progress; the dialogs are built from the holder's
     * own context instead.
     */
    private Context mContext;
    /**
     * Rows to display, each carrying a view type: 1 for a saved partner row, 2 for the add row.
     */
    private ArrayList<TPDisplayModel> nameList;
    /**
     * Backs the most recent parent or city dialog; each populate call replaces it, so it only
     * reflects the last dialog built.
     */
    private ArrayList<TradePartner> arrayListTradePartner;
    private TradePartnerBuilderAdapter tradePartnerBuilderAdapter;
    /**
     * Row count captured once in the constructor and returned by getItemCount; later changes to
     * nameList's length are not picked up by this value.
     */
    private int size;
    /**
     * ListView of whichever list dialog was opened last; every populate method overwrites it
     * before attaching its adapter.
     */
    private ListView recycler_trade_partner;
    /**
     * Receives updateUI after each successful add, update or default request so the owner can
     * reload the rows.
     */
    private updateAddedTP mListner;
    /**
     * Set when a parent is picked in the add row, or when a child fetch succeeds; the add button
     * and the add row's child dialog both require it.
     */
    private boolean fetchedParentTP = false;
    /**
     * Set as soon as a child fetch keeps at least one entry, and again when a child is picked in
     * the add row; the add button and default radio both require it.
     */
    private boolean selectedChildTP = false;
    /**
     * Vendors searched by getChildTradePartnerListTR; that method reads its size directly, so it
     * must be non-null before it runs.
     */
    List<Vendor> vendorList;
    /**
     * Set by the city dialog; populateTradePartnerList refuses to list parents for tr until it is
     * true.
     */
    private boolean selectedCity = false;
    /**
     * City name chosen in the city dialog; parents, child responses and vendor addresses are
     * matched against it case-insensitively.
     */
    private String selectedCityString;
    /**
     * Shared by all rows, not kept per row. Tapping a saved row's edit control or city field sets
     * it; the add row's selectors clear it. It decides whether the saved row's button updates or
     * sets a default, and which holder a parent pick writes into.
     */
    private boolean editMode = false;
    private boolean isNormalView;
    /**
     * True once a new parent has been picked during an edit, so the child picker reuses the
     * children fetched for that parent instead of fetching the saved parent's children.
     */
    private boolean parentSelectedForUpdate = false;
    private boolean childSelectedForUpdate = false;
    private boolean checkedDefault = false;
    private ArrayList<Integer> tradePartnerId;
    private ArrayList<String> tradePartnerNames;
    /**
     * Children of the last fetched parent; set to null by a failed fetch, which is why the child
     * pickers check for null before opening a dialog.
     */
    private ArrayList<TradePartner> arrayListChildTradePartner;
    private static final String TAG = TradePartnerAdapter.class.getSimpleName();

    /**
     * The row count is fixed here from nameList, so nameList must be non-null and already filled
     * when the adapter is built.
     */
    public TradePartnerAdapter(ArrayList<TPDisplayModel> nameList, Context mContext, updateAddedTP listener) {
        this.nameList = nameList;
        this.mContext = mContext;
        this.size = this.nameList.size();
        mListner = listener;
    }

    /**
     * View type 1 inflates a saved-partner row and 2 the add row; any other type returns null, so
     * getItemViewType must only yield 1 or 2 for rows that are shown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_trade_partner_layout, parent, false);
                isNormalView = true;
                return new NormalTypeViewHolder(view1);

            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_add_new_trade_partner, parent, false);
                isNormalView = false;
                return new FinalTypeViewHolder(view2);
            default:
                return null;
        }
    }

    /**
     * Binds by the model's view type, filling the row's fields and attaching click handlers that
     * capture this row's holder and model. The country code is re-read on every bind because it
     * selects the city field, the not-available text and the validation rules.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String countryCode = PreferenceUtil.getCountryCode(mContext);
        TPDisplayModel tpDisplayModel = nameList.get(position);
        if (null != tpDisplayModel) {
            switch (tpDisplayModel.getViewType()) {
                case 1:
                    final RelativeLayout bydefault_relative = ((NormalTypeViewHolder) holder).bydefault_relative;
                    final RelativeLayout trade_partner_city_rl = ((NormalTypeViewHolder) holder).trade_partner_city_rl;
                    final EditText edt_tp_city = ((NormalTypeViewHolder) holder).edt_tp_city;
                    final EditText input_trade_partner_edit_text = ((NormalTypeViewHolder) holder).parentTP;
                    final EditText input_businessType = ((NormalTypeViewHolder) holder).childTP;
                    final EditText input_trade_partner_account_number = ((NormalTypeViewHolder) holder).accountNumber;
                    final TextViewCommon edit_trade_partner = ((NormalTypeViewHolder) holder).edit_trade_partner;
                    final TextViewCommon txtType = ((NormalTypeViewHolder) holder).txtType;
                    final EditText input_trade_partner_account_no = ((NormalTypeViewHolder) holder).input_trade_partner_account_number;
                    final TextViewCommon tragde_partner_make_default_label = ((NormalTypeViewHolder) holder).tragde_partner_make_default_label;
                    final ImageView edit_tp_location_selector = ((NormalTypeViewHolder) holder).edit_tp_location;
                    final ImageView edit_tp_name_selector = ((NormalTypeViewHolder) holder).edit_tp_name;
                    final RadioButton make_default_trade_partner_option = ((NormalTypeViewHolder) holder).make_default_trade_partner_option;
                    // The city field is only made visible here for tr; this method never sets it
                    // back to gone.
                    if (countryCode.equalsIgnoreCase("tr")) {
                        trade_partner_city_rl.setVisibility(View.VISIBLE);
                    }

                    edt_tp_city.setText(tpDisplayModel.getCity());
                    // The city field's tag holds the display model's id rather than a city value.
                    edt_tp_city.setTag(tpDisplayModel.getId());

                    input_trade_partner_edit_text.setText(tpDisplayModel.getParentName());
                    // The parent's id is kept in the tag; the button handlers send tag.toString()
                    // as the parent id, while the text is only the shown name.
                    input_trade_partner_edit_text.setTag(tpDisplayModel.getParentID());

                    // TP not available information
                    if (tpDisplayModel.isDefault()) {
                        // The not-available notice only appears on the default row, and only when
                        // the stored partner for this parent id has both apiEnabled and forcedApi
                        // set. A missing partner or a layout without the notice hides it or leaves
                        // it untouched.
                        TradePartner tradePartner = getTPDetails(tpDisplayModel.getParentID());

                        if (((NormalTypeViewHolder) holder).mLyt_tp_not_available != null && tradePartner != null
                                && tradePartner.getApiEnabled() && tradePartner.getForcedApi()) {
                            ((NormalTypeViewHolder) holder).mLyt_tp_not_available.setVisibility(View.VISIBLE);
                            // For nl the header is hidden and the content string gets an empty
                            // name; other countries show a header and pass the partner name to
                            // both strings.
                            if (countryCode.equalsIgnoreCase("nl")) {
                                ((NormalTypeViewHolder) holder).mtxt_tp_not_available_header.setVisibility(View.GONE);
                                ((NormalTypeViewHolder) holder).mTPNotAvailableContent.setText(mContext.getString(R.string.tp_not_available_content, ""));
                            } else {
                                ((NormalTypeViewHolder) holder).mtxt_tp_not_available_header.setVisibility(View.VISIBLE);
                                ((NormalTypeViewHolder) holder).mtxt_tp_not_available_header.setText(mContext.getString(R.string.tp_not_available, tradePartner.getName()));
                                ((NormalTypeViewHolder) holder).mTPNotAvailableContent.setText(mContext.getString(R.string.tp_not_available_content, tradePartner.getName()));
                            }
                        } else if (((NormalTypeViewHolder) holder).mLyt_tp_not_available != null) {
                            ((NormalTypeViewHolder) holder).mLyt_tp_not_available.setVisibility(View.GONE);
                        }
                    } else if (((NormalTypeViewHolder) holder).mLyt_tp_not_available != null) {
                        ((NormalTypeViewHolder) holder).mLyt_tp_not_available.setVisibility(View.GONE);
                    }

                    // The parent, child and city fields are read-only text targets; their values
                    // change only through the list dialogs opened by their click handlers, not by
                    // typing.
                    input_businessType.setText(tpDisplayModel.getChildName());
                    input_businessType.setTag(tpDisplayModel.getChildID());
                    input_businessType.setEnabled(false);
                    input_businessType.setFocusable(false);
                    input_trade_partner_edit_text.setEnabled(false);
                    input_trade_partner_edit_text.setFocusable(false);
                    edt_tp_city.setEnabled(false);
                    edt_tp_city.setFocusable(false);

                    // The account number stays editable; the edit handler also makes it focusable
                    // in touch mode.
                    input_trade_partner_account_number.setText(tpDisplayModel.getAccountNumber());

                    // INVISIBLE rather than GONE keeps the default marker's space, so default and
                    // non-default rows keep the same layout.
                    if (tpDisplayModel.isDefault()) {
                        LogUtil.w("DEF_TP", "DEF_TP_INSIDE");
                        bydefault_relative.setVisibility(View.VISIBLE);
                    } else {
                        bydefault_relative.setVisibility(View.INVISIBLE);
                    }
                    ((NormalTypeViewHolder) holder).add_trade_partner_default.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Outside edit mode the button makes this row the default; in edit
                            // mode it sends an update. Tapping the current default only shows a
                            // toast and sends nothing.
                            if (!editMode) {

                                if (tpDisplayModel.isDefault()) {
                                    Toast.makeText(mContext, R.string.this_is_your_default_trade_partner, Toast.LENGTH_SHORT).show();
                                } else {
                                    String baseSiteCode = PreferenceUtil.getBaseSiteCode(mContext);
                                    // Only the ufs_za base site requires a non-empty account
                                    // number before setting a default; every other base site sends
                                    // the request even with an empty account field.
                                    if (baseSiteCode.equalsIgnoreCase("ufs_za")) {
                                        if (input_trade_partner_account_no.getText().length() > 0) {
                                            setTpAsDefault(input_trade_partner_edit_text.getText().toString(), input_trade_partner_edit_text.getTag().toString(), input_businessType.getTag().toString(), input_businessType.getText().toString(), input_trade_partner_account_number.getText().toString(), PreferenceUtil.getSiteCode(mContext), holder);
                                        } else {
                                            Toast.makeText(mContext, mContext.getString(R.string.please_check_details), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else {
                                        setTpAsDefault(input_trade_partner_edit_text.getText().toString(), input_trade_partner_edit_text.getTag().toString(), input_businessType.getTag().toString(), input_businessType.getText().toString(), input_trade_partner_account_number.getText().toString(), PreferenceUtil.getSiteCode(mContext), holder);
                                    }
                                    // The marker is shown and the account id stored right after
                                    // the request is started, without waiting for its result, so a
                                    // failed request still leaves them changed.
                                    bydefault_relative.setVisibility(View.VISIBLE);
                                    PreferenceUtil.setTradePartnerAccountId(mContext, tpDisplayModel.getId());
                                }
                            } else {
                                // For za in edit mode an update is sent only if the account is
                                // non-empty, a child has been chosen (not the placeholder text),
                                // and the parent name, child name or account number differs from
                                // the model. If nothing changed, nothing happens and no toast is
                                // shown.
                                if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("za")) {
                                    if (input_trade_partner_account_no.getText().length() > 0) {
                                        if (!mContext.getString(R.string.str_please_select).equals(input_businessType.getText().toString()) && (isUpdated(input_trade_partner_edit_text, tpDisplayModel.getParentName(), input_trade_partner_edit_text.getText().toString())
                                                || isUpdated(input_businessType, tpDisplayModel.getChildName(), input_businessType.getText().toString())
                                                || isUpdated(input_trade_partner_account_number, tpDisplayModel.getAccountNumber(), input_trade_partner_account_number.getText().toString()))) {

                                            LogUtil.d(TAG, "p-->" + input_trade_partner_edit_text.getTag().toString() + "c-->" + input_businessType.getTag().toString() + "a-->" + input_trade_partner_account_number.getText().toString() + " id-->" + PreferenceUtil.getTradePartnerAccountId(mContext));
                                            updateTradePartnerToUser(holder, input_trade_partner_edit_text.getTag().toString(), input_trade_partner_edit_text.getText().toString(), input_businessType.getText().toString(), input_businessType.getTag().toString(), input_trade_partner_account_number.getText().toString(), tpDisplayModel.getId(), tpDisplayModel.isDefault());
                                        }
                                    } else {
                                        Toast.makeText(mContext, mContext.getString(R.string.please_check_details), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Outside za the same checks apply, and the country must not
                                    // be tr: for tr this branch always ends in the location error
                                    // toast. Example: parent and child unchanged, account changed
                                    // from 123 to 124, so isUpdated is true through the account
                                    // field and the update request is sent.
                                    if (!mContext.getString(R.string.str_please_select).equals(input_businessType.getText().toString()) && !TextUtils.isEmpty(input_trade_partner_account_number.getText().toString()) && !PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                                        boolean isUpdated = isUpdated(input_trade_partner_edit_text, tpDisplayModel.getParentName(), input_trade_partner_edit_text.getText().toString())
                                                || isUpdated(input_businessType, tpDisplayModel.getChildName(), input_businessType.getText().toString())
                                                || isUpdated(input_trade_partner_account_number, tpDisplayModel.getAccountNumber(), input_trade_partner_account_number.getText().toString());
                                        if (isUpdated) {
                                            LogUtil.d(TAG, "p-->" + input_trade_partner_edit_text.getTag().toString() + "c-->" + input_businessType.getTag().toString() + "a-->" + input_trade_partner_account_number.getText().toString() + " id-->" + PreferenceUtil.getTradePartnerAccountId(mContext));
                                            updateTradePartnerToUser(holder, input_trade_partner_edit_text.getTag().toString(), input_trade_partner_edit_text.getText().toString(), input_businessType.getText().toString(), input_businessType.getTag().toString(), input_trade_partner_account_number.getText().toString(), tpDisplayModel.getId(), tpDisplayModel.isDefault());
                                        }
                                    } else {
                                        Toast.makeText(mContext, R.string.trade_partner_location_error, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }
                    });
                    // Tapping the city field of a saved row turns edit mode on and opens the
                    // parent dialog.
                    edt_tp_city.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editMode = true;
                            populateTradePartnerList(holder);
                        }
                    });
                    edit_trade_partner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Edit mode is adapter-wide, so entering it on one row also affects
                            // how the other rows' buttons behave until an add-row selector clears
                            // it.
                            editMode = true;
                            // On the ufs_tr base site the parent and child selectors stay hidden
                            // and disabled; only the button label and account focus change.
                            if (!PreferenceUtil.getBaseSiteCode(mContext).equalsIgnoreCase("ufs_tr")) {
                                ((NormalTypeViewHolder) holder).edit_tp_location.setVisibility(View.VISIBLE);
                                ((NormalTypeViewHolder) holder).edit_tp_name.setVisibility(View.VISIBLE);
                                ((NormalTypeViewHolder) holder).childTP.setEnabled(true);
                                ((NormalTypeViewHolder) holder).parentTP.setEnabled(true);
                            }
                            ((NormalTypeViewHolder) holder).add_trade_partner_default.setText(mContext.getString(R.string.update_tradepartner));
                            input_trade_partner_account_number.setFocusableInTouchMode(true);
                        }
                    });
                    edit_tp_name_selector.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking a new parent resets the child text to the placeholder, which
                            // the button handlers treat as no child chosen, so an update is
                            // blocked until a new child is picked.
                            if (editMode) {
                                parentSelectedForUpdate = true;
                                populateTradePartnerList(holder);
                                input_businessType.setText(mContext.getString(R.string.str_please_select));
                            }

                        }
                    });
                    input_trade_partner_edit_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (editMode) {
                                parentSelectedForUpdate = true;
                                populateTradePartnerList(holder);
                                input_businessType.setText(mContext.getString(R.string.str_please_select));
                            }

                        }
                    });
                    edit_tp_location_selector.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // After a new parent pick, the child list already fetched by that pick
                            // is shown; otherwise the saved parent's children are fetched and the
                            // fetch callback opens the dialog for this holder.
                            if (editMode) {
                                if (parentSelectedForUpdate) {
                                    childSelectedForUpdate = true;
                                    if (arrayListChildTradePartner != null) {
                                        populateChildTradePartnerList(holder);
                                    }
                                } else {
                                    getChildTradePartner(tpDisplayModel.getParentID(), false, holder);
                                }
                            }
                        }
                    });
                    input_businessType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (editMode) {
                                if (parentSelectedForUpdate) {
                                    childSelectedForUpdate = true;
                                    if (arrayListChildTradePartner != null) {
                                        populateChildTradePartnerList(holder);
                                    }
                                } else {
                                    getChildTradePartner(tpDisplayModel.getParentID(), false, holder);
                                }
                            }
                        }
                    });
                    break;
                case 2:
                    // The add row only shows its city field for tr, and its selectors start with
                    // no tag set, which the add button checks.
                    final RelativeLayout tp_city_rl = ((FinalTypeViewHolder) holder).tp_city_rl;
                    final EditText input_trade_partner_city = ((FinalTypeViewHolder) holder).input_trade_partner_city;
                    final EditText input_trade_partner_edit_text1 = ((FinalTypeViewHolder) holder).input_trade_partner_edit_text;
                    final EditText input_businessType1 = ((FinalTypeViewHolder) holder).input_businessType;
                    final EditText input_trade_partner_account_number1 = ((FinalTypeViewHolder) holder).input_trade_partner_account_number;

                    final LinearLayout card_trade = ((FinalTypeViewHolder) holder).card_trade;
                    if (countryCode.equalsIgnoreCase("tr")) {
                        tp_city_rl.setVisibility(View.VISIBLE);
                    }
                    ((FinalTypeViewHolder) holder).trade_partner_cityselector.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The city pick must happen before the parent dialog for tr, because
                            // that dialog lists only the parents of the selected city.
                            populateTradePartnerCity(holder);
                        }
                    });
                    ((FinalTypeViewHolder) holder).add_trade_partner_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Adding needs tags on both parent and child plus both flags, then a
                            // non-empty account number; the radio button's state is sent as the
                            // default flag.
                            if (input_trade_partner_edit_text1.getTag() != null && input_businessType1.getTag() != null && fetchedParentTP && selectedChildTP) {
                                if (input_trade_partner_account_number1.getText().length() > 0) {
                                    addTradePartnerToUser(holder, input_trade_partner_edit_text1.getTag().toString(), input_businessType1.getTag().toString(), input_trade_partner_account_number1.getText().toString(), ((FinalTypeViewHolder) holder).make_default_trade_partner_option.isChecked());
                                } else {
                                    Toast.makeText(mContext, mContext.getString(R.string.please_check_details), Toast.LENGTH_SHORT).show();
                                }


                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.please_check_details), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    ((FinalTypeViewHolder) holder).trade_partner_name_selector.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking from the add row first leaves edit mode and empties the
                            // child list, so the parent dialog writes into this add row rather
                            // than a saved row.
                            if (editMode) {
                                if (arrayListChildTradePartner != null) {
                                    arrayListChildTradePartner.clear();
                                }
                                editMode = false;
                            }
                            populateTradePartnerList(holder);
                        }
                    });
                    ((FinalTypeViewHolder) holder).businessTypeSelector.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same reset as the parent selector; with a cleared list the dialog
                            // opens empty until a parent is picked and its children are fetched.
                            if (editMode) {
                                if (arrayListChildTradePartner != null) {
                                    arrayListChildTradePartner.clear();
                                }
                                editMode = false;
                            }
                            if (arrayListChildTradePartner != null) {
                                populateChildTradePartnerList(holder);
                            }


                        }
                    });
                    ((FinalTypeViewHolder) holder).make_default_trade_partner_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The default radio sends the default request directly, checking both
                            // tags and selectedChildTP but not fetchedParentTP, and it does not
                            // call the add request itself.
                            if (input_trade_partner_edit_text1.getTag() != null && input_businessType1.getTag() != null && selectedChildTP) {
                                if (input_trade_partner_account_number1.getText().length() > 0) {
                                    setTpAsDefault(input_trade_partner_edit_text1.getText().toString(), input_trade_partner_edit_text1.getTag().toString(), input_businessType1.getTag().toString(), input_businessType1.getText().toString(), input_trade_partner_account_number1.getText().toString(), PreferenceUtil.getSiteCode(mContext), holder);
                                } else {
                                    Toast.makeText(mContext, mContext.getString(R.string.please_check_details), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.please_check_details), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;

            }
        }
    }


    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Maps model view types 1 and 2 to themselves and anything else to -1, for which
     * onCreateViewHolder returns null.
     */
    @Override
    public int getItemViewType(int position) {
        TPDisplayModel tpDisplayModel = nameList.get(position);
        switch (tpDisplayModel.getViewType()) {
            case 1:
                return 1;

            case 2:
                return 2;

            default:
                return -1;

        }


    }

    /**
     * Caches the saved-row views. accountNumber and input_trade_partner_account_number are looked
     * up by the same id, so both fields refer to the same EditText.
     */
    public static class NormalTypeViewHolder extends RecyclerView.ViewHolder {
        TextViewCommon txtType;
        TextViewCommon add_trade_partner_default;
        TextViewCommon edit_trade_partner;
        TextViewCommon tragde_partner_make_default_label;
        ListView recycler_trade_partner;
        EditText parentTP;
        EditText childTP;
        EditText accountNumber;
        EditText input_trade_partner_account_number;
        RelativeLayout bydefault_relative;
        RelativeLayout trade_partner_city_rl;
        EditText edt_tp_city;
        ImageView edit_tp_name;
        ImageView edit_tp_location;
        RadioButton make_default_trade_partner_option;
        private TextView mtxt_tp_not_available_header;
        private TextView mTPNotAvailableContent;
        private LinearLayout mLyt_tp_not_available;

        public NormalTypeViewHolder(View itemView) {
            super(itemView);
            trade_partner_city_rl = itemView.findViewById(R.id.layout_trade_partner_city);
            edt_tp_city = itemView.findViewById(R.id.input_trade_partner_city_edit_text);
            txtType = itemView.findViewById(R.id.label_select_trade_partner);
            parentTP = itemView.findViewById(R.id.input_trade_partner_edit_text);
            childTP = itemView.findViewById(R.id.input_businessType);
            accountNumber = itemView.findViewById(R.id.input_trade_partner_account_number);
            recycler_trade_partner = itemView.findViewById(R.id.recycler_trade);
            add_trade_partner_default = itemView.findViewById(R.id.add_trade_partner_default);
            bydefault_relative = itemView.findViewById(R.id.bydefault_relative);
            edit_trade_partner = itemView.findViewById(R.id.edit_trade_partner);
            tragde_partner_make_default_label = itemView.findViewById(R.id.tragde_partner_make_default_label);
            input_trade_partner_account_number = itemView.findViewById(R.id.input_trade_partner_account_number);
            edit_tp_name = itemView.findViewById(R.id.edit_tp_name_selector);
            edit_tp_location = itemView.findViewById(R.id.edit_tp_location_selector);
            make_default_trade_partner_option = itemView.findViewById(R.id.make_default_trade_partner_option);

            // The not-available views may be missing from a layout; binding checks the layout for
            // null before using it.
            mLyt_tp_not_available = itemView.findViewById(R.id.layout_tp_not_available);
            mTPNotAvailableContent = itemView.findViewById(R.id.txt_content_tp_not_available);
            mtxt_tp_not_available_header = itemView.findViewById(R.id.txt_tp_not_available_header);
        }
    }

    /**
     * Caches the add-row views, including the city, parent and child selectors and the default
     * radio button.
     */
    public static class FinalTypeViewHolder extends RecyclerView.ViewHolder {
        TextViewCommon txtType;
        TextViewCommon add_trade_partner_button;
        EditText input_trade_partner_edit_text;
        EditText input_businessType;
        EditText input_trade_partner_account_number;
        ImageView trade_partner_name_selector;
        ImageView businessTypeSelector;
        LinearLayout card_trade;
        RelativeLayout tp_city_rl;
        EditText input_trade_partner_city;
        ImageView trade_partner_cityselector;
        RadioButton make_default_trade_partner_option;
        private TextView mTPNotAvailableContent;
        private TextView mtxt_tp_not_available_header;
        private LinearLayout mLyt_tp_not_available;

        public FinalTypeViewHolder(View itemView) {
            super(itemView);
            card_trade = itemView.findViewById(R.id.card_trade);
            tp_city_rl = itemView.findViewById(R.id.layout_trade_partner_city);
            input_trade_partner_city = itemView.findViewById(R.id.input_trade_partner_city_edit_text);
            txtType = itemView.findViewById(R.id.label_select_trade_partner);
            trade_partner_name_selector = itemView.findViewById(R.id.trade_partner_name_selector);
            input_trade_partner_edit_text = itemView.findViewById(R.id.input_trade_partner_edit_text);
            trade_partner_cityselector = itemView.findViewById(R.id.trade_partner_city_selector);
            businessTypeSelector = itemView.findViewById(R.id.businessTypeSelector);
            input_businessType = itemView.findViewById(R.id.input_businessType);
            input_trade_partner_account_number = itemView.findViewById(R.id.input_trade_partner_account_number);
            add_trade_partner_button = itemView.findViewById(R.id.add_trade_partner_button);
            make_default_trade_partner_option = itemView.findViewById(R.id.make_default_trade_partner_option);

            mLyt_tp_not_available = itemView.findViewById(R.id.layout_tp_not_available);
            mTPNotAvailableContent = itemView.findViewById(R.id.txt_content_tp_not_available);
            mtxt_tp_not_available_header = itemView.findViewById(R.id.txt_tp_not_available_header);
        }
    }

    /**
     * Builds the city dialog from the stored tr city list. The dialog is shown before the list is
     * read, so with no stored list it stays open with no adapter. Each city with a non-null name
     * becomes a TradePartner holding only that name, so the shared list adapter can display it.
     */
    public void populateTradePartnerCity(RecyclerView.ViewHolder holder) {
        final Dialog dialog = new Dialog(holder.itemView.getContext());
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = (ListView) dialog.findViewById(R.id.recycler_trade);
        dialog.show();
        List<CitiesTRModel> cityListTR = PreferenceUtil.getCityListTR(mContext);
        if (cityListTR == null) return;
        arrayListTradePartner = new ArrayList<>();
        for (int i = 0; i < cityListTR.size(); i++) {
            if (cityListTR.get(i).getCity() != null) {
                TradePartner obj = new TradePartner();
                obj.setName(cityListTR.get(i).getCity());
                arrayListTradePartner.add(obj);
            }
        }
        final TradePartnerBuilderAdapter.OnListClickListener planOnListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(TradePartner item) {
                // Records the city for later parent and child filtering; the name is only written
                // into the add row, so a saved row keeps its city field unchanged.
                selectedCity = true;
                selectedCityString = item.getName();
                dialog.dismiss();
                if (holder instanceof FinalTypeViewHolder) {
                    ((FinalTypeViewHolder) holder).input_trade_partner_city.setText(item.getName());
                }
            }
        };
        tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListTradePartner, holder.itemView.getContext(), planOnListClickListener);
        recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
        tradePartnerBuilderAdapter.notifyDataSetChanged();


    }

    /**
     * Opens the parent dialog. For tr the list holds only the stored partners whose id appears in
     * the selected city's parent id list; elsewhere it holds copies of all stored partners. A pick
     * fills the parent field of the saved row in edit mode, or of the add row otherwise, and then
     * prefetches that parent's children.
     */
    public void populateTradePartnerList(RecyclerView.ViewHolder holder) {
        final Dialog dialog = new Dialog(holder.itemView.getContext());
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = (ListView) dialog.findViewById(R.id.recycler_trade);
        dialog.show();
        Type typeParent = new TypeToken<ArrayList<TradePartner>>() {
        }.getType();
        if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
            if (selectedCity) {
                List<CitiesTRModel> cityListTR = PreferenceUtil.getCityListTR(mContext);
                List<String> idList = new ArrayList<String>();
                if (cityListTR == null) return;
                // Takes the parent ids of the first city whose name matches selectedCityString
                // ignoring case; later matches are not read.
                for (int i = 0; i < cityListTR.size(); i++) {
                    if (cityListTR.get(i).getCity() != null) {
                        if (selectedCityString.equalsIgnoreCase(cityListTR.get(i).getCity())) {
                            idList.addAll(cityListTR.get(i).getParentIdList());
                            break;
                        }
                    }
                }
                Type typeP = new TypeToken<ArrayList<TradePartner>>() {
                }.getType();
                arrayListTradePartner = new ArrayList<>();
                List<TradePartner> tradePartners = new Gson().fromJson(PreferenceUtil.getTradePartner(holder.itemView.getContext()), typeP);
                // Example: the city lists ids 12 and 40 and the stored partners have ids 12, 33
                // and 40, so the dialog lists 12 and 40. An id listed twice adds its partner
                // twice.
                for (int j = 0; tradePartners != null && j < tradePartners.size(); j++) {
                    for (int k = 0; k < idList.size(); k++) {
                        if (idList.get(k).equalsIgnoreCase(tradePartners.get(j).getId().toString())) {
                            arrayListTradePartner.add(tradePartners.get(j));
                        }
                    }
                }
            } else {
                // Without a city the dialog is dismissed and a toast asks for one. Flow then
                // continues with whatever arrayListTradePartner held before.
                dialog.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.city_select), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Outside tr each stored partner is copied field by field, keeping the id, name, API
            // flags and excluded products but no other fields.
            List<TradePartner> tradePartnersNL = new Gson().fromJson(PreferenceUtil.getTradePartner(holder.itemView.getContext()), typeParent);
            arrayListTradePartner = new ArrayList<>();
            if (tradePartnersNL != null) {
                for (int i = 0; i < tradePartnersNL.size(); i++) {
                    TradePartner obj = new TradePartner();
                    obj.setId(tradePartnersNL.get(i).getId());
                    obj.setName(tradePartnersNL.get(i).getName());
                    obj.setForcedApi(tradePartnersNL.get(i).getForcedApi());
                    obj.setApiEnabled(tradePartnersNL.get(i).getApiEnabled());
                    obj.setExcludedProducts(tradePartnersNL.get(i).getExcludedProducts());
                    arrayListTradePartner.add(obj);
                }
            }
        }


        final TradePartnerBuilderAdapter.OnListClickListener planOnListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(TradePartner item) {
                dialog.dismiss();
                String id = item.getId().toString();
                String countryCode = PreferenceUtil.getCountryCode(mContext);
                // Edit mode decides the target: a saved-row holder gets the new parent, while an
                // add-row holder opened in edit mode gets nothing written.
                if (editMode) {
                    if (holder instanceof NormalTypeViewHolder) {
                        ((NormalTypeViewHolder) holder).parentTP.setText(item.getName());
                        ((NormalTypeViewHolder) holder).parentTP.setTag(item.getId());

                        if (((NormalTypeViewHolder) holder).mLyt_tp_not_available != null && item.getApiEnabled() && item.getForcedApi()) {
                            ((NormalTypeViewHolder) holder).mLyt_tp_not_available.setVisibility(View.VISIBLE);
                            if (countryCode.equalsIgnoreCase("nl")) {
                                ((NormalTypeViewHolder) holder).mtxt_tp_not_available_header.setVisibility(View.GONE);
                                ((NormalTypeViewHolder) holder).mTPNotAvailableContent.setText(mContext.getString(R.string.tp_not_available_content, ""));
                            } else {
                                ((NormalTypeViewHolder) holder).mtxt_tp_not_available_header.setVisibility(View.VISIBLE);
                                ((NormalTypeViewHolder) holder).mtxt_tp_not_available_header.setText(mContext.getString(R.string.tp_not_available, item.getName()));
                                ((NormalTypeViewHolder) holder).mTPNotAvailableContent.setText(mContext.getString(R.string.tp_not_available_content, item.getName()));
                            }
                        } else if (((NormalTypeViewHolder) holder).mLyt_tp_not_available != null) {
                            ((NormalTypeViewHolder) holder).mLyt_tp_not_available.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (holder instanceof FinalTypeViewHolder) {
                        ((FinalTypeViewHolder) holder).input_trade_partner_edit_text.setText(item.getName());
                        ((FinalTypeViewHolder) holder).input_trade_partner_edit_text.setTag(item.getId());
                        // Marks a parent as chosen for the add row; the add button and child
                        // dialog require it.
                        fetchedParentTP = true;
                        if (((FinalTypeViewHolder) holder).mLyt_tp_not_available != null && item.getApiEnabled() && item.getForcedApi()) {
                            ((FinalTypeViewHolder) holder).mLyt_tp_not_available.setVisibility(View.VISIBLE);
                            if (countryCode.equalsIgnoreCase("nl")) {
                                ((FinalTypeViewHolder) holder).mtxt_tp_not_available_header.setVisibility(View.GONE);
                                ((FinalTypeViewHolder) holder).mTPNotAvailableContent.setText(mContext.getString(R.string.tp_not_available_content, ""));
                            } else {
                                ((FinalTypeViewHolder) holder).mtxt_tp_not_available_header.setVisibility(View.VISIBLE);
                                ((FinalTypeViewHolder) holder).mtxt_tp_not_available_header.setText(mContext.getString(R.string.tp_not_available, item.getName()));
                                ((FinalTypeViewHolder) holder).mTPNotAvailableContent.setText(mContext.getString(R.string.tp_not_available_content, item.getName()));
                            }
                        } else if (((FinalTypeViewHolder) holder).mLyt_tp_not_available != null) {
                            ((FinalTypeViewHolder) holder).mLyt_tp_not_available.setVisibility(View.GONE);
                        }
                    }
                }

                // Prefetches the children with no holder, so the result is only stored in
                // arrayListChildTradePartner and no dialog opens; the child picker uses that list
                // later.
                getChildTradePartner(item.getId().toString(), true, null);
            }
        };
        // The adapter is only attached when the list has entries; an empty list leaves the shown
        // dialog blank.
        if (arrayListTradePartner != null && arrayListTradePartner.size() > 0) {
            tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListTradePartner, holder.itemView.getContext(), planOnListClickListener);
            recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
            tradePartnerBuilderAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Fills the child list from the first vendor whose code equals the given code and that has
     * addresses, keeping addresses whose town matches the selected city ignoring case. Location
     * ids are parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException.
     */
    private void getChildTradePartnerListTR(String code) {
        arrayListChildTradePartner = new ArrayList<TradePartner>();
        for (int i = 0; i < vendorList.size(); i++) {
            if (code.equals(vendorList.get(i).getCode()) && vendorList.get(i).getVendorAddress() != null) {
                List<VendorAddress> vendorAddress = vendorList.get(i).getVendorAddress();
                for (int j = 0; j < vendorAddress.size(); j++) {
                    if (vendorAddress.get(j).getTown().equalsIgnoreCase(selectedCityString)) {
                        TradePartner obj = new TradePartner();
                        obj.setId(Integer.valueOf(vendorAddress.get(j).getLocationId()));
                        obj.setName(vendorAddress.get(j).getLocationName());
                        arrayListChildTradePartner.add(obj);
                    }
                }

                break;
            }
        }
    }

    /**
     * Callback to the screen hosting the list; this adapter only calls updateUI, after successful
     * requests.
     */
    public interface updateAddedTP {
        void updateUI();

        void closeTradePartnerView();
    }

    /**
     * With isFirstTimeFetch true and a null holder it only fills the child list. With false and a
     * saved-row holder it also opens the child dialog. On failure the child list is dropped until
     * the next successful fetch.
     */
    private void getChildTradePartner(String id, boolean isFirstTimeFetch, final RecyclerView.ViewHolder holder) {
        // Fetches the child trade partners of the selected parent trade partner.
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        // Each request carries the stored token, a JSON content type and an API key header; the
        // site code goes with the parent id in the call below.
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_SIFU_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // The raw success data is cast to a list of child responses. For tr only children
                // whose city equals the selected city ignoring case are kept: responses in cities
                // A, B, A with the city a selected give two entries. Ids are parsed with
                // Integer.parseInt, so a non-numeric id throws.
                List<ChildTradePartnerResponse> childTradePartnerResponses = ((List<ChildTradePartnerResponse>) data);
                LogUtil.w("CHILD_ITEM", "CHILD_ITEM_SIZE" + childTradePartnerResponses.size());
                arrayListChildTradePartner = new ArrayList<TradePartner>();
                for (int i = 0; i < childTradePartnerResponses.size(); i++) {
                    if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                        if (selectedCityString.equalsIgnoreCase(childTradePartnerResponses.get(i).getCity())) {
                            TradePartner obj = new TradePartner();
                            obj.setId(Integer.parseInt(childTradePartnerResponses.get(i).getId()));
                            obj.setName(childTradePartnerResponses.get(i).getName());
                            arrayListChildTradePartner.add(obj);
                            selectedChildTP = true;
                        }
                    } else {
                        TradePartner obj = new TradePartner();
                        obj.setId(Integer.parseInt(childTradePartnerResponses.get(i).getId()));
                        obj.setName(childTradePartnerResponses.get(i).getName());
                        arrayListChildTradePartner.add(obj);
                        selectedChildTP = true;
                    }

                    LogUtil.w("CHILD_ITEM", "CHILD_ITEM_SIZE_VALUES" + Integer.parseInt(childTradePartnerResponses.get(i).getId()) + "::" + childTradePartnerResponses.get(i).getName());
                }
                // Set even when no child was kept, so the add row's child dialog can open on an
                // empty list.
                fetchedParentTP = true;
                // Only the edit path, which passes a saved-row holder and false, opens the dialog;
                // the prefetch after a parent pick only stores the list.
                if (!isFirstTimeFetch && arrayListChildTradePartner != null && holder instanceof NormalTypeViewHolder) {
                    populateChildTradePartnerList(holder);
                }

            }

            @Override
            public void onDataFailure(String errorMessage) {
                arrayListChildTradePartner = null;
            }
        });
        // The result arrives later through the callbacks above, so the child list is not ready
        // when this method returns.
        sifuApiInterface.callGetChildTradePartnerAPI(requestModel, id, PreferenceUtil.getSiteCode(mContext));

    }

    /**
     * Opens the child dialog over arrayListChildTradePartner, whose size is read right away, so
     * callers must check the list for null first. The dialog shows for the add row once a parent
     * is fetched outside edit mode, for any row when the country is tr, and for a saved row in
     * edit mode.
     */
    public void populateChildTradePartnerList(RecyclerView.ViewHolder holder) {
        final Dialog dialog = new Dialog(holder.itemView.getContext());
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = (ListView) dialog.findViewById(R.id.recycler_trade);
        LogUtil.d(TAG, "arrayListChildTradePartner.size--->" + arrayListChildTradePartner.size());
        // In the add row a child pick also sets selectedChildTP; a saved-row pick only changes the
        // child field's text and tag.
        if ((fetchedParentTP && !editMode) || (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr"))) {
            if (holder instanceof FinalTypeViewHolder) {
                final TradePartnerBuilderAdapter.OnListClickListener planOnListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
                    @Override
                    public void onItemClick(TradePartner item) {
                        dialog.dismiss();
                        ((FinalTypeViewHolder) holder).input_businessType.setText(item.getName());
                        ((FinalTypeViewHolder) holder).input_businessType.setTag(item.getId());
                        selectedChildTP = true;
                    }
                };
                tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListChildTradePartner, holder.itemView.getContext(), planOnListClickListener);
                recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
                tradePartnerBuilderAdapter.notifyDataSetChanged();
                dialog.show();
            } else if (holder instanceof NormalTypeViewHolder) {
                final TradePartnerBuilderAdapter.OnListClickListener planOnListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
                    @Override
                    public void onItemClick(TradePartner item) {
                        dialog.dismiss();
                        ((NormalTypeViewHolder) holder).childTP.setText(item.getName());
                        ((NormalTypeViewHolder) holder).childTP.setTag(item.getId());
                    }
                };
                tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListChildTradePartner, holder.itemView.getContext(), planOnListClickListener);
                recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
                tradePartnerBuilderAdapter.notifyDataSetChanged();
                dialog.show();
            }
        } else {
            if (editMode && holder instanceof NormalTypeViewHolder) {
                final TradePartnerBuilderAdapter.OnListClickListener planOnListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
                    @Override
                    public void onItemClick(TradePartner item) {
                        dialog.dismiss();
                        ((NormalTypeViewHolder) holder).childTP.setText(item.getName());
                        ((NormalTypeViewHolder) holder).childTP.setTag(item.getId());
                    }
                };
                tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListChildTradePartner, holder.itemView.getContext(), planOnListClickListener);
                recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
                tradePartnerBuilderAdapter.notifyDataSetChanged();
                dialog.show();
            }
        }

    }

    private String getCityId(String cityName) {
        return "";

    }

    /**
     * Adds a vendor through HybrisApiUsecase with parent id, child id, account number and the
     * default flag sent as the text true or false. On success the code of each response entry
     * marked default is stored, so the last such entry wins, and a default add also stores the
     * names, ids, account and city.
     */
    public void addVendorToTRUser(String tpId, String tpName, String city, String childName, String childId, String accountNumber, final boolean isDefault) {
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                AddVendorResponse vendorResponse = ((AddVendorResponse) data);
                List<MyProfileVendorsList> myProfileVendorsList = vendorResponse.getMyProfileVendorsList();
                for (int j = 0; j < myProfileVendorsList.size(); j++) {
                    MyProfileVendorsList myProfileVendorsList1 = myProfileVendorsList.get(j);
                    if (myProfileVendorsList1.isDefault()) {
                        PreferenceUtil.setTradePartnerCodeForEdit(mContext, myProfileVendorsList1.getCode());
                    }
                }
                if (isDefault) {
                    PreferenceUtil.setTradePartnerName(mContext, tpName);
                    // The ids are parsed from strings here, so non-numeric ids throw inside the
                    // success callback after the vendor has been added.
                    PreferenceUtil.setTradePartnerId(mContext, Integer.parseInt(tpId));
                    PreferenceUtil.setChildTradeParnerName(mContext, childName);
                    PreferenceUtil.setChildTradePartnerId(mContext, Integer.valueOf(childId));
                    PreferenceUtil.setAccountTradePartner(mContext, accountNumber);
                    PreferenceUtil.setTradePartnerCity(mContext, city);
                }

                Toast.makeText(mContext, mContext.getString(R.string.trade_partner_added_success), Toast.LENGTH_SHORT).show();
                mListner.updateUI();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // The failure text is compared with 400 and 600; only 600 shows the already-added
                // toast, and any other text is only logged.
                if (errorMessage.equalsIgnoreCase("400")) {
                    LogUtil.d("Vendor-->", "Some other issue-->" + errorMessage);
                } else if (errorMessage.equalsIgnoreCase("600")) {
                    LogUtil.d("Vendor-->", "Vendor Already added-->" + errorMessage);
                    Toast.makeText(mContext, mContext.getString(R.string.trade_partner_already_added), Toast.LENGTH_LONG).show();
                }
                LogUtil.d(TAG, errorMessage);
            }
        });
        hybrisApiUsecase.addTRVendor(PreferenceUtil.getHybrisToken(mContext), PreferenceUtil.getBaseSiteCode(mContext), PreferenceUtil.getEmailPref(mContext), tpId, childId, accountNumber, String.valueOf(isDefault), PreferenceUtil.getSifuToken(mContext));
    }

    /**
     * Adds the parent, child and account to the user through SifuApiInterface with the given
     * default flag. Success shows a toast and calls updateUI; failure is only logged, so the user
     * sees no message.
     */
    public void addTradePartnerToUser(RecyclerView.ViewHolder holder, String parentId, String childid, String accNumber, final boolean addAsDefault) {
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_SIFU_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                Toast.makeText(mContext, mContext.getString(R.string.trade_partner_added_success), Toast.LENGTH_SHORT).show();
                LogUtil.d(TAG, "ON DATA SUCCESS:TP_ADDED");
                mListner.updateUI();

            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "ON DATA FAILURE:" + errorMessage);
            }
        });
        sifuApiInterface.addOrUpdateTradePartner(requestModel, parentId, childid, accNumber, PreferenceUtil.getSiteCode(mContext), addAsDefault);

    }

    /**
     * Updates the saved vendor identified by vendorId. The request model also gets client id and
     * secret fields, which the add and default requests do not set.
     */
    public void updateTradePartnerToUser(RecyclerView.ViewHolder holder, String parentId, String parentName, String childName, String childId, String accNumber, String vendorId, final boolean isChecked) {
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_SIFU_API_KEY");
        requestModel.setClientId("YOUR_CLIENT_ID");
        requestModel.setClientSecret("YOUR_CLIENT_SECRET");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                Toast.makeText(mContext, mContext.getString(R.string.trade_partner_added_success), Toast.LENGTH_SHORT).show();
                LogUtil.d(TAG, "ON DATA SUCCESS:TP_UPDATED");
                // Only when the edited row was the default are the stored name, parent id, child
                // name and account replaced and product availability reloaded; the stored child id
                // is not changed here.
                if (isChecked) {
                    PreferenceUtil.setTradePartnerName(mContext, parentName);
                    PreferenceUtil.setTradePartnerId(mContext, Integer.parseInt(parentId));
                    PreferenceUtil.setChildTradeParnerName(mContext, childName);
                    PreferenceUtil.setAccountTradePartner(mContext, accNumber);
                    callDuFilterapi(Integer.parseInt(parentId), Integer.parseInt(childId));
                }
                mListner.updateUI();


            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "ON DATA FAILURE:" + errorMessage);
            }
        });
        sifuApiInterface.updateTradePartnerFromAdapter(requestModel, parentId, childId, accNumber, PreferenceUtil.getSiteCode(mContext), vendorId, isChecked);

    }

    /**
     * Shows a non-cancellable progress dialog and asks the service to make this parent and child
     * the default, sending the flag as the text true. The progress is hidden on both success and
     * failure.
     */
    public void setTpAsDefault(final String parentTP, final String parentId, final String childId, final String childTp, String accNumber, String siteCode, final RecyclerView.ViewHolder holder) {
        UIUtils.setProgress(mContext, mContext.getString(R.string.loading_trade_partner), mContext.getString(R.string.default_trade_partner), false);
        UIUtils.showProgress();
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_SIFU_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                UIUtils.hideProgress();
                PreferenceUtil.setTradePartnerName(mContext, parentTP);
                // Parent and child ids come from the fields' tags as text, so they must be
                // numeric; after storing them, product availability and the banner are reloaded
                // for the new default.
                PreferenceUtil.setTradePartnerId(mContext, Integer.parseInt(parentId));
                PreferenceUtil.setChildTradeParnerName(mContext, childTp);
                PreferenceUtil.setChildTradePartnerId(mContext, Integer.valueOf(childId));
                PreferenceUtil.setAccountTradePartner(mContext, accNumber);
                callDuFilterapi(Integer.parseInt(parentId), Integer.parseInt(childId));
                // Only updateBanner logs; the other callbacks are left empty because this adapter
                // has no dashboard views to update.
                TradePartnerUtil.getTradePartnerBanner(mContext, new IDashboardFragmentView() {
                    @Override
                    public void updateBanner() {
                        LogUtil.d("TRADEPARTNER_BANNER", "UPDATED BANNER IN SP");
                    }

                    @Override
                    public void removeDashFragmentLoadView() {

                    }

                    @Override
                    public void emptyBanner() {

                    }

                    @Override
                    public void removeDashChefServiceCallLoader() {

                    }
                });
                mListner.updateUI();

            }

            @Override
            public void onDataFailure(String errorMessage) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.service_default_error), Toast.LENGTH_SHORT).show();
                UIUtils.hideProgress();
            }
        });
        sifuApiInterface.makeTpbyDefault(requestModel, parentId, childId, accNumber, "true", siteCode);
    }

    /**
     * Reloads which products the given parent and child cannot supply, using the upper-cased
     * country code and stored language. Failure leaves the stored lists as they were.
     */
    private void callDuFilterapi(int parentId, final int childId) {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived<TradePartnerModel>() {
            @Override
            public void onDataSuccess(TradePartnerModel dataModel) {
                //remove unavailable list.
                PreferenceUtil.clearUnavailableList(mContext);
                // A null response leaves the list cleared but does not touch the stored packaging
                // types.
                if (dataModel != null) {
                    if (dataModel.getUnavailableProductNumbers() != null) {
                        PreferenceUtil.setUnavailableProductList(mContext, dataModel.getUnavailableProductNumbers());
                    } else {
                        PreferenceUtil.setUnavailableProductList(mContext, new ArrayList<String>());
                    }
                    // Empty or missing packaging types are stored as an empty string, replacing
                    // the previous default's value.
                    if (!TextUtils.isEmpty(dataModel.getSellingPackagingTypes())) {
                        PreferenceUtil.setSellingPackagingTypes(mContext, dataModel.getSellingPackagingTypes());
                    } else {
                        PreferenceUtil.setSellingPackagingTypes(mContext, "");
                    }

                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
            }
        });
        sifuApiInterface.getTpUnavailabledetails(PreferenceUtil.getCountryCode(mContext).toUpperCase(), PreferenceUtil.getLanguagesPref(mContext), parentId, childId);
    }

    /**
     * Compares old and new text according to which field the view is. For the parent and child
     * fields the old value must be non-null, since equals is called on it. For the account field a
     * null old value counts as changed when the new one is non-null, so null to an empty string is
     * true. Any other view returns false.
     */
    private boolean isUpdated(View view, String oldval, String newval) {
        boolean isTextUpdated = false;
        switch (view.getId()) {
            case R.id.input_trade_partner_edit_text:
                if (!oldval.equals(newval)) {
                    isTextUpdated = true;
                }
                break;
            case R.id.input_businessType:
                if (!oldval.equals(newval)) {
                    isTextUpdated = true;
                }
                break;
            case R.id.input_trade_partner_account_number:
                if (oldval != null) {
                    if (!oldval.equals(newval)) {
                        isTextUpdated = true;
                    }
                } else if (oldval == null) {
                    if (newval != null) {
                        isTextUpdated = true;
                    }
                }

                break;
        }
        return isTextUpdated;
    }

    /**
     * Deserializes the stored partner list on every call and returns the first partner whose id,
     * as text, equals the given id ignoring case. It returns null when the list is missing, empty
     * or has no match; the id must be non-null.
     */
    private TradePartner getTPDetails(String id) {

        Type typeParent = new TypeToken<ArrayList<TradePartner>>() {
        }.getType();
        List<TradePartner> tradePartners = new Gson().fromJson(PreferenceUtil.getTradePartner(mContext), typeParent);
        if (tradePartners != null && tradePartners.size() > 0) {
            for (TradePartner tradePartner : tradePartners) {
                if (id.equalsIgnoreCase(String.valueOf(tradePartner.getId()))) {
                    return tradePartner;
                }
            }
        }
        return null;
    }

    /**
     * Updates a tr vendor through HybrisApiUsecase, sending the account number, the new-default
     * flag as text and the vendor code. The names, ids and city are only used in the success
     * callback to update stored preferences.
     */
    public void updateTRVendor(final String tpName, final String tpId, final String locationId, final String locationName, String city, final String accountNumber, String vendorCode, final boolean isChecked, final boolean hasMadeNewTPDefault, final boolean isAlreadyDefaultTP) {
        UIUtils.setProgress(mContext, mContext.getString(R.string.loading_trade_partner), mContext.getString(R.string.default_trade_partner), false);
        UIUtils.showProgress();
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                UIUtils.hideProgress();
                // A newly checked default that was not already the default replaces all stored
                // partner details, including the vendor code; an existing default only updates its
                // stored account number; anything else stores nothing.
                if (isChecked && !isAlreadyDefaultTP) {
                    PreferenceUtil.setTradePartnerName(mContext, tpName);
                    PreferenceUtil.setTradePartnerId(mContext, Integer.parseInt(tpId));
                    PreferenceUtil.setChildTradeParnerName(mContext, locationName);
                    PreferenceUtil.setChildTradePartnerId(mContext, Integer.valueOf(locationId));
                    PreferenceUtil.setTradePartnerCity(mContext, city);
                    PreferenceUtil.setAccountTradePartner(mContext, accountNumber);
                    PreferenceUtil.setTradePartnerCodeForEdit(mContext, vendorCode);
                } else if (isAlreadyDefaultTP) {
                    PreferenceUtil.setAccountTradePartner(mContext, accountNumber);
                }

                // The banner is reloaded after any successful update, whether or not the default
                // changed.
                TradePartnerUtil.getTradePartnerBanner(mContext, new IDashboardFragmentView() {
                    @Override
                    public void updateBanner() {
                        LogUtil.d("TRADEPARTNER_BANNER", "UPDATED BANNER IN SP");
                    }

                    @Override
                    public void removeDashFragmentLoadView() {

                    }

                    @Override
                    public void emptyBanner() {

                    }

                    @Override
                    public void removeDashChefServiceCallLoader() {

                    }
                });
                mListner.updateUI();
            }


            @Override
            public void onDataFailure(String errorMessage) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.service_default_error), Toast.LENGTH_SHORT).show();
                UIUtils.hideProgress();
            }
        });
        // hasMadeNewTPDefault is what the service receives, while isChecked and isAlreadyDefaultTP
        // only decide what is stored locally.
        hybrisApiUsecase.updateTRVendor(PreferenceUtil.getHybrisToken(mContext), PreferenceUtil.getBaseSiteCode(mContext), PreferenceUtil.getEmailPref(mContext), accountNumber, String.valueOf(hasMadeNewTPDefault), vendorCode, PreferenceUtil.getSifuToken(mContext));
    }
}
