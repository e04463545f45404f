/*
 * Lets a user without an account pick a trade partner, one of its locations, a city where the
 * country code is "tr", and an account number. On the add button it saves them to preferences and
 * returns RESULT_OK. Each selector opens a dialog. Cities come from a stored JSON list. Parents
 * are built from stored vendor data for "tr", or from a stored JSON list otherwise. Children are
 * built from the chosen vendor's addresses on site "ufs-tr", or fetched from a server. Choices
 * pass between dialogs through fields and view tags, so the city must be picked before the parent
 * list (in "tr") and a parent before its children.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.register.model.Vendor;
import com.evvotia.services.appdataserver.register.model.VendorAddress;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.ChildTradePartnerResponse;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.CommerceApplicationBase;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.CitySelectionAdapter;
import com.raldeto.webshop.adapter.TradePartnerBuilderAdapter;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TradePartnerAnonymousActivity extends Activity {
    private TextInputEditText input_businessType;
    RadioButton make_default_trade_partner_option;
    LinearLayout layoutCancel;
    EditText tp_city_edt;
    EditText parentTP;
    EditText childTP;
    EditText input_trade_partner_account_number;
    ListView recycler_trade_partner;
    RelativeLayout trade_partner_account_number_layout;
    private TradePartnerBuilderAdapter tradePartnerBuilderAdapter;
    RelativeLayout tp_city_rl;
    RecyclerView mRecyclerView;

    /**
     * Rebuilt from scratch each time the parent dialog opens, so it never holds entries from an
     * earlier opening.
     */
    private ArrayList<TradePartner> arrayListTradePartner;
    /**
     * Loaded only in the "tr" branch of populateTradePartnerList; the "ufs-tr" branch of the
     * parent click handler reads this same list to build children.
     */
    private List<Vendor> vendorList;
    /**
     * Set when a parent is picked from the list. On site "ufs-tr", the next tap on the location
     * selector uses it once to show the list built at that pick, then clears it.
     */
    private boolean selectedParent = false;
    /**
     * Becomes true on the first city pick and is never cleared here; in "tr" the parent list is
     * built only while it is true.
     */
    private boolean selectedCity = false;
    /**
     * Gates the add button. A new parent pick sets it false. A child pick, or a server reply with
     * at least one child, sets it true.
     */
    private boolean selectedChildTP = false;
    /**
     * The last picked city. The parent filter compares the upper-cased town with it exactly, so
     * town "abc" matches only when this is "ABC". The child filter ignores case.
     */
    private String cityName;
    RelativeLayout layout_trade_partner_name, layout_trade_partner_location;
    private TextViewCommonBold txtTradePartnerName, txtTradePartnerLocationName, txtTradePartnerCity;
    /**
     * Filled either locally at parent pick or by the server callback;
     * populateChildTradePartnerList shows whatever it holds at that moment.
     */
    private ArrayList<TradePartner> arrayListChildTradePartner = new ArrayList<>();
    /**
     * Set true after every successful child fetch and never reset here.
     */
    public boolean fetchedParentTP = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trade_partner_anonymous);
        initializeViews();
    }

    /**
     * Binds the form views, prefills them from preferences so a reopened screen shows the last
     * saved choice, and wires the cancel, three selector and add handlers.
     */
    private void initializeViews() {
        tp_city_rl = findViewById(R.id.layout_trade_partner_city);
        tp_city_edt = findViewById(R.id.input_trade_partner_city_edit_text);
        parentTP = findViewById(R.id.input_trade_partner_edit_text);
        childTP = findViewById(R.id.input_businessType);
        input_trade_partner_account_number = findViewById(R.id.input_trade_partner_account_number);

        // The city row is shown only for country code "tr" in any letter case; other countries
        // keep the layout's own visibility.
        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
            tp_city_rl.setVisibility(View.VISIBLE);
        }

        make_default_trade_partner_option = findViewById(R.id.make_default_trade_partner_option);

        layoutCancel = findViewById(R.id.lyt_cancel);
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Each field is prefilled only when its stored value is non-empty, so the layout's default
        // text stays otherwise.
        if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerCity(this)))
            tp_city_edt.setText(PreferenceUtil.getTradePartnerCity(this));

        if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(this)))
            parentTP.setText(PreferenceUtil.getTradePartnerName(this));

        if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(this)))
            childTP.setText(PreferenceUtil.getChildTradePartner(this));
        if (!TextUtils.isEmpty(PreferenceUtil.getAccountTradePartner(this)))
            input_trade_partner_account_number.setText(PreferenceUtil.getAccountTradePartner(this));


        findViewById(R.id.trade_partner_city_selector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                populateTradePartnerCity(true);
            }
        });
        findViewById(R.id.trade_partner_name_selector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress shown here is hidden at the end of populateTradePartnerList,
                // whichever branch runs.
                UIUtils.setProgress(TradePartnerAnonymousActivity.this, TradePartnerAnonymousActivity.this.getString(R.string.loading_trade_partner), TradePartnerAnonymousActivity.this.getString(R.string.please_wait), false);
                UIUtils.showProgress();
                populateTradePartnerList(true);
            }
        });

        findViewById(R.id.businessTypeSelector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Get Child Trade Partner List -> Take parent ID
                if(selectedParent && PreferenceUtil.getSiteCode(CommerceApplicationBase.getContext()).equals("ufs-tr")) {
                    // The child list was already built locally when the parent was picked, so it
                    // is shown without a network call, and only once per parent pick.
                    populateChildTradePartnerList(true);
                    selectedParent = false;
                } else if(parentTP.getTag()!=null) {
                    getChildTradePartner(parentTP.getTag().toString(),true,true);
                }
            }
        });


        findViewById(R.id.add_trade_partner_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a child was marked picked, the child text is not the
                // placeholder, and the account number is non-empty. Each failure shows its own
                // toast and keeps the screen open.
                if(selectedChildTP) {
                    if (!getString(R.string.str_please_select).equals(childTP.getText().toString())) {
                        if (!TextUtils.isEmpty(input_trade_partner_account_number.getText().toString())) {
                            String tpName = "";
                            String tpCity = "";


                            // Both branches save the same five values, and the second also saves
                            // the city. The branch depends on the base site code compared with
                            // "ufs_tr", ignoring case.
                            if (!PreferenceUtil.getBaseSiteCode(TradePartnerAnonymousActivity.this).equalsIgnoreCase("ufs_tr")) {
                                tpName = parentTP.getText().toString();
                                String cltp = childTP.getText().toString();
                                String accNum = input_trade_partner_account_number.getText().toString();

                                PreferenceUtil.setTradePartnerName(TradePartnerAnonymousActivity.this, tpName);
                                // The tags hold ids taken from the picked TradePartner entries;
                                // Integer.parseInt needs their text to be a whole number.
                                PreferenceUtil.setTradePartnerId(TradePartnerAnonymousActivity.this, Integer.parseInt(parentTP.getTag().toString()));
                                PreferenceUtil.setChildTradeParnerName(TradePartnerAnonymousActivity.this, cltp);
                                PreferenceUtil.setChildTradePartnerId(TradePartnerAnonymousActivity.this, Integer.parseInt(childTP.getTag().toString()));
                                PreferenceUtil.setAccountTradePartner(TradePartnerAnonymousActivity.this, accNum);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                tpName = parentTP.getText().toString();
                                String cltp = childTP.getText().toString();
                                String accNum = input_trade_partner_account_number.getText().toString();
                                tpCity = tp_city_edt.getText().toString();


                                PreferenceUtil.setTradePartnerName(TradePartnerAnonymousActivity.this, tpName);
                                PreferenceUtil.setTradePartnerId(TradePartnerAnonymousActivity.this, Integer.parseInt(parentTP.getTag().toString()));
                                PreferenceUtil.setChildTradeParnerName(TradePartnerAnonymousActivity.this, cltp);
                                PreferenceUtil.setChildTradePartnerId(TradePartnerAnonymousActivity.this, Integer.parseInt(childTP.getTag().toString()));
                                PreferenceUtil.setAccountTradePartner(TradePartnerAnonymousActivity.this, accNum);
                                PreferenceUtil.setTradePartnerCity(TradePartnerAnonymousActivity.this, tpCity);
                                setResult(RESULT_OK);
                                finish();
                            }
                            // finish() does not end this method, so the cart call still runs after
                            // the result is set.
                            CartUtil.callCreateCart(TradePartnerAnonymousActivity.this, false, false, TradePartnerAnonymousActivity.this,false);
                        } else {
                            Toast.makeText(TradePartnerAnonymousActivity.this, R.string.select_trade_partner_account_number, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(TradePartnerAnonymousActivity.this, R.string.trade_partner_location_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TradePartnerAnonymousActivity.this, R.string.please_select_your_tradepartner_name, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    /**
     * Reuses the trade partner dialog layout, hiding its ListView and showing its RecyclerView of
     * city names. The names are parsed from a JSON array of strings kept in preferences. A pick
     * sets selectedCity and cityName, which the parent list then filters on.
     */
    public void populateTradePartnerCity(boolean isAddTradePartnerSelected) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        ListView recycler_trade_partner = dialog.findViewById(R.id.recycler_trade);
        TextViewCommon list_header = dialog.findViewById(R.id.list_header);
        list_header.setText(getString(R.string.city_select));
        recycler_trade_partner.setVisibility(View.GONE);

        mRecyclerView = dialog.findViewById(R.id.recycler_city);
        mRecyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        List<String> tradePartner_cityList;
        // The anonymous TypeToken subclass keeps the generic element type so Gson can build a list
        // of strings.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = PreferenceUtil.getTradePartnerCitylist(this);
        Gson gson = new Gson();
        tradePartner_cityList = gson.fromJson(json, listType);


        mRecyclerView.setVisibility(View.VISIBLE);
        CitySelectionAdapter citySelection = new CitySelectionAdapter(TradePartnerAnonymousActivity.this, tradePartner_cityList, "");
        mRecyclerView.setAdapter(citySelection);
        citySelection.notifyDataSetChanged();
        dialog.show();
        // The listener is attached after show(), but a tap is handled only after this method
        // returns on the main thread, so no pick is missed.
        citySelection.setBusinessSelectedListner(new CitySelectionAdapter.CityNameSelected() {
            @Override
            public void onCityNameSelected(int position) {
                selectedCity = true;
                cityName = tradePartner_cityList.get(position);
                // cityName and selectedCity are set whatever the flag, but only a true flag writes
                // the city into the form field.
                if (isAddTradePartnerSelected)
                    tp_city_edt.setText(cityName);


                mRecyclerView.setVisibility(View.GONE);

                dialog.dismiss();
            }
        });
    }


    /**
     * Builds the parent list in one of two ways, set by the country code, and attaches it to the
     * dialog's ListView when it is non-empty. Picking a parent clears any earlier child choice. It
     * also prepares that parent's children, either locally or through getChildTradePartner. It
     * ends by hiding the progress that the name selector showed.
     */
    public void populateTradePartnerList(boolean isAddTradePartnerSelected) {
        final Dialog tpListDialog = new Dialog(this);
        tpListDialog.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = tpListDialog.findViewById(R.id.recycler_trade);
        tpListDialog.show();
        Type listType = new TypeToken<ArrayList<TradePartner>>() {
        }.getType();


        if (PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")) {
            arrayListTradePartner = new ArrayList<>();
            vendorList = PreferenceUtil.getVendorListList(this);
            if (selectedCity) {
                // A vendor is added once per matching address and the inner loop does not stop, so
                // a vendor with two addresses in the chosen city appears twice.
                for (int i = 0; i < vendorList.size(); i++) {
                    List<VendorAddress> address = vendorList.get(i).getVendorAddress();
                    if (address != null) {
                        for (int j = 0; j < address.size(); j++) {
                            if (address.get(j) != null) {
                                if (address.get(j).getTown() != null) {
                                    if (address.get(j).getTown().toUpperCase().equals(cityName)) {
                                        TradePartner tradePartner = new TradePartner();
                                        tradePartner.setName(vendorList.get(i).getName());
                                        // The vendor code becomes the parent id through
                                        // Integer.valueOf, which throws NumberFormatException on a
                                        // non-numeric code.
                                        tradePartner.setId(Integer.valueOf(vendorList.get(i).getCode()));
                                        arrayListTradePartner.add(tradePartner);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With no city chosen, the dialog is dismissed and a toast asks for one. The list
                // stays empty, so no adapter is set.
                tpListDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.city_select), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Gson returns null for a missing stored value, which leaves the list empty; only id
            // and name are copied from each stored entry.
            String json = PreferenceUtil.getTradePartner(this);
            Gson gson = new Gson();
            List<TradePartner> tradePartnerCompanyList = gson.fromJson(json, listType);
            arrayListTradePartner = new ArrayList<>();
            if (tradePartnerCompanyList != null) {
                for (int index = 0; index < tradePartnerCompanyList.size(); index++) {
                    TradePartner tradePartner = new TradePartner();
                    tradePartner.setId(tradePartnerCompanyList.get(index).getId());
                    tradePartner.setName(tradePartnerCompanyList.get(index).getName());
                    arrayListTradePartner.add(tradePartner);
                }
            }

        }


        // Dismisses the dialog, marks a parent as picked, and resets the child to the placeholder
        // text with an empty tag. selectedChildTP turns false, so the add button refuses until a
        // new child is picked.
        TradePartnerBuilderAdapter.OnListClickListener onListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(TradePartner tradePartner) {
                tpListDialog.dismiss();
                selectedParent = true;
                // Read before any field changes; the "ufs-tr" branch compares it with vendor codes
                // as text, so id 12 matches only code "12".
                String parentID = tradePartner.getId().toString();
                if (isAddTradePartnerSelected) {

                    parentTP.setText(tradePartner.getName());
                    parentTP.setTag(tradePartner.getId());
                    childTP.setText(TradePartnerAnonymousActivity.this.getString(R.string.str_please_select));
                    childTP.setTag("");
                    selectedChildTP =false;
                } else {
                    txtTradePartnerName.setText(tradePartner.getName());
                    txtTradePartnerName.setTag(tradePartner.getId());
                    txtTradePartnerLocationName.setText(TradePartnerAnonymousActivity.this.getString(R.string.str_please_select));
                    txtTradePartnerLocationName.setTag("");
                    selectedChildTP =false;
                }



                if (PreferenceUtil.getSiteCode(CommerceApplicationBase.getContext()).equals("ufs-tr")) {
                    arrayListChildTradePartner = new ArrayList<>();
                    // Children come from the first vendor whose code equals the parent id and that
                    // has addresses; the break stops the search there. Each address whose town
                    // matches cityName, ignoring case, becomes a child built from its location id
                    // and name.
                    for(int i=0;i<vendorList.size();i++) {

                        if(parentID.equals(vendorList.get(i).getCode()) && vendorList.get(i).getVendorAddress()!=null){
                            List<VendorAddress> address = vendorList.get(i).getVendorAddress();
                            for (int j=0;j<address.size();j++){
                                if(address.get(j) != null && address.get(j).getTown() != null && address.get(j).getTown().equalsIgnoreCase(cityName)) {
                                    TradePartner childTradePartner = new TradePartner();
                                    childTradePartner.setId(Integer.valueOf(address.get(j).getLocationId()));
                                    childTradePartner.setName(address.get(j).getLocationName());
                                    arrayListChildTradePartner.add(childTradePartner);
                                }
                            }

                            break;
                        }
                    }
                } else {
                    // Fetches children without opening their dialog. A reply with at least one
                    // entry sets selectedChildTP, and the location selector fetches again before
                    // showing the list.
                    getChildTradePartner(tradePartner.getId().toString(),false, false);
                }
            }
        };

        // The adapter is set only for a non-empty list. For other countries an empty list leaves
        // the dialog open with no rows. In "tr" with no city the dialog was already dismissed.
        if (arrayListTradePartner != null) {
            if (arrayListTradePartner.size() > 0) {
                tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListTradePartner, this, onListClickListener);
                recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
                tradePartnerBuilderAdapter.notifyDataSetChanged();
            }
        }
        UIUtils.hideProgress();
    }


    /**
     * Shows progress and asks the server for the children of the given parent id on the current
     * site. A success replaces arrayListChildTradePartner and, when the first flag is set, opens
     * the child dialog. The second flag chooses which fields that dialog fills. A failure only
     * hides the progress and keeps the previous list.
     */
    private void getChildTradePartner(String id, boolean isChildTPPolpulateRequired, final boolean isAddTradePartnerSelected) {

        UIUtils.setProgress(TradePartnerAnonymousActivity.this, TradePartnerAnonymousActivity.this.getString(R.string.loading_trade_partner), TradePartnerAnonymousActivity.this.getString(R.string.please_wait), false);
        UIUtils.showProgress();

        UserProfileTradePartnerRequestModel model = new UserProfileTradePartnerRequestModel();
        model.setSifuToken(PreferenceUtil.getSifuToken(TradePartnerAnonymousActivity.this));
        model.setHeaderContentType("application/json");
        model.setHeaderXAPI("YOUR_X_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // The reply arrives as Object and is cast to a list; each string id is parsed to
                // int, and a non-numeric id throws.
                List<ChildTradePartnerResponse> childTradePartnerResponseList = (List) data;
                LogUtil.w("CHILD_ITEM", "CHILD_ITEM_SIZE" + childTradePartnerResponseList.size());
                arrayListChildTradePartner = new ArrayList<>();
                for (int i = 0; i < childTradePartnerResponseList.size(); i++) {
                    TradePartner tradePartner =new TradePartner();
                    tradePartner.setId(Integer.parseInt(childTradePartnerResponseList.get(i).getId()));
                    tradePartner.setName(childTradePartnerResponseList.get(i).getName());
                    arrayListChildTradePartner.add(tradePartner);
                    // Set inside the loop, so an empty reply leaves selectedChildTP at its
                    // previous value.
                    selectedChildTP = true;
                    LogUtil.w("CHILD_ITEM", "CHILD_ITEM_SIZE_VALUES" + Integer.parseInt(childTradePartnerResponseList.get(i).getId()) + "::" + childTradePartnerResponseList.get(i).getName());
                }

                fetchedParentTP = true;
                UIUtils.hideProgress();
                // The progress is hidden before the dialog opens, so the two are never on screen
                // together.
                if (isChildTPPolpulateRequired) {
                    populateChildTradePartnerList(isAddTradePartnerSelected);
                }
            }

            @Override
            public void onDataFailure(String message) {
                UIUtils.hideProgress();
            }
        });
        sifuApiInterface.callGetChildTradePartnerAPI(model, id, PreferenceUtil.getSiteCode(this));
    }

    /**
     * Shows arrayListChildTradePartner as it stands, even when empty. A pick writes the name and
     * the id tag into the form field or the summary field, as the flag chooses, and sets
     * selectedChildTP.
     */
    public void populateChildTradePartnerList(final boolean isAddTradePartnerSelected) {
        final Dialog tpListDialog = new Dialog(this);
        tpListDialog.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = tpListDialog.findViewById(R.id.recycler_trade);


        TradePartnerBuilderAdapter.OnListClickListener onListClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(TradePartner tradePartner) {
                tpListDialog.dismiss();
                if (isAddTradePartnerSelected) {
                    childTP.setText(tradePartner.getName());
                    childTP.setTag(tradePartner.getId());
                    selectedChildTP = true;
                } else {
                    txtTradePartnerLocationName.setText(tradePartner.getName());
                    txtTradePartnerLocationName.setTag(tradePartner.getId());
                    selectedChildTP = true;
                }
            }

        };

        // Unlike the parent list, the adapter is set whether or not the list has entries.
        tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListChildTradePartner, this, onListClickListener);
        recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
        tradePartnerBuilderAdapter.notifyDataSetChanged();
        tpListDialog.show();
    }

}
