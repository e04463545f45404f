/*
 * Manages a user's saved trade partners: listing them as horizontal cards, adding one, editing the
 * default one, and switching the default. onCreate reads the intent's bundle extra and action to
 * choose one of three layouts and the flow that fills it. Network callbacks write shared fields
 * (arrayDisplayModel, arrayListChildTradePartner, existingTradePartners and the three compare
 * ids), and later dialogs and click handlers read them, so a parent pick has to fetch its child
 * locations before the location dialog can list them. Successful changes are written to
 * PreferenceUtil, reported through updateLatestTradePartner, and end with result 2222 or 4444.
 * onDestroy posts a refresh intent when an adapter callback has set isUpdateRequired.
 */
package com.raldeto.webshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.register.model.Vendor;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.ChildTradePartnerResponse;
import com.evvotia.services.appdataserver.tradepartner.model.TPDisplayModel;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartners;
import com.evvotia.services.appdataserver.util.TradePartnerUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.CitySelectionAdapter;
import com.raldeto.webshop.adapter.TradePartnerAdapter;
import com.raldeto.webshop.adapter.TradePartnerBuilderAdapter;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.helper.ObservableManager;
import com.raldeto.webshop.interfaces.IDashboardFragmentView;
import com.raldeto.webshop.models.AccountProfileAction;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.models.UpdateTPResponse;
import com.raldeto.webshop.models.UpdateTradePartner;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.user.AddVendorResponse;
import com.raldeto.webshop.user.MyProfileVendors;
import com.raldeto.webshop.user.MyProfileVendorsList;
import com.raldeto.webshop.user.UserVendorDetails;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * mContext is assigned only in onResume, so the dialogs, toasts and callbacks below that use it
 * rely on the activity having resumed at least once; onCreate itself works only with this and
 * getApplicationContext.
 */
public class TradePartnerActivity extends APPParentActivity {

    private static final String TAG = TradePartnerActivity.class.getSimpleName();//to get the class name
    /**
     * Set in onResume rather than onCreate; until the first resume it is null, so anything that
     * reaches it from onCreate would see no context.
     */
    private Context mContext;
    /**
     * Cancel containers of the different layouts: layout_cancel belongs to the change-default card
     * list, layoutCancel to the add and edit forms, and onCreate's picker branch uses its own
     * local variable of the same name.
     */
    private LinearLayout layoutCancel, layout_cancel;
    /**
     * Parent field of the add form; its tag holds the chosen parent id, which the location
     * selector and addTradePartnerToUserWithDefault send, while its text is only the display name.
     */
    private TextInputEditText parentTP;
    private TextViewCommon btnUpdate;
    /**
     * Add-form fields; childTP's tag carries the chosen child id and is reset to an empty string
     * whenever a different parent is picked.
     */
    private TextInputEditText childTP, input_trade_partner_account_number, tp_city_edt;
    /**
     * Parent partners offered in the parent dialog, rebuilt from the cached partner JSON each time
     * populateTradePartnerList runs, except under "tr" without a chosen city, where the previous
     * contents are reused.
     */
    private ArrayList<TradePartner> mArrayListTradePartner;
    /**
     * Child locations of the most recently fetched parent; replaced on every successful child
     * fetch and read as is by populateChildTradePartnerList.
     */
    private ArrayList<TradePartner> arrayListChildTradePartner = new ArrayList<>();
    private RecyclerView mRecyclerView;
    RecyclerView recyclerView;
    /**
     * Card models for the horizontal list: one viewType 1 entry per saved partner, and in the
     * lists handed to an adapter a trailing viewType 2 entry.
     */
    private ArrayList<TPDisplayModel> arrayDisplayModel;
    TradePartnerAdapter tradePartnerAdapter;
    private RadioButton make_default_trade_partner_option;
    private TextViewCommon trader_partnerheader, selectTpTitle;//dialog title header
    private RelativeLayout tp_city_rl, trade_partner_city_rl;
    private ListView recycler_trade_partner;
    /**
     * selectedChildTP becomes true as soon as a child fetch keeps at least one location, not only
     * when the user taps one, and a new parent pick clears it; fromMyAccount marks the
     * account-screen entry with an action.
     */
    private boolean selectedChildTP = false, fromMyAccount = false;
    /**
     * Ids of the user's current default partner and client number from the latest profile
     * response; a saved partner is marked default only when all three match it.
     */
    private String parentIDCompare, childIDCompare, accountIDCompare;
    private static final String DEF_TP_TAG = "DEF_TP";
    private String country_code;
    private List<Vendor>vendorList;
    /**
     * Set by the adapter's updateUI callback; onDestroy checks it to decide whether the refresh
     * intent is posted.
     */
    private boolean isUpdateRequired;
    /**
     * Notice panel found in both the add and edit layouts; it stays null in the card list layout,
     * which is why every use checks it first.
     */
    private LinearLayout mLyt_tp_not_available;
    private TextView mtxt_tp_not_available_header;
    private TextView mTPNotAvailableContent;

    /**
     * City chosen in the city dialog; under "tr" child lists are filtered by it, and it is saved
     * as the partner city when a new default is added.
     */
    private String cityName;
    private TradePartnerBuilderAdapter tradePartnerBuilderAdapter;
    /**
     * selectedParent marks that a parent was just picked and its children prefetched, so the next
     * location tap opens the dialog without another request; selectedCity gates the city filter in
     * populateTradePartnerList.
     */
    private boolean selectedParent = false, selectedCity = false;
    private boolean isNavFromAccount = false;
    /**
     * On the edit form the first location tap without a new parent loads the stored default
     * parent's children through defaultTradePartner; later taps use the parent id in
     * txtTradePartnerName's tag.
     */
    private boolean isFirstTimeDefaultChildPartnerSelected = true;
    /**
     * These three current-partner strings are assigned from the bundle or cleared, and in the code
     * shown they are only logged, never read otherwise.
     */
    private String userCurrentTPName;
    private String userCurrentTPLocation;
    private String userCurrentTPAccount;
    /**
     * Tracks the make-default option by hand: each click flips it and sets the radio button to
     * match, since a RadioButton cannot be unchecked by tapping it again.
     */
    private boolean makeDefault = false;
    private TextViewCommonBold txtTradePartnerCity, txtTradePartnerName, txtTradePartnerLocationName;
    private TextInputEditText txtTradePartnerAccountNo;
    private static final String LOG_MGS = "******* Account to TP for ADD NEW TP:";
    /**
     * Content type for the requests that fetch the user's profile partners; the child, add and
     * update requests send application/json instead.
     */
    private static final String ENCODING_TYPE = "application/x-www-form-urlencoded";

    /**
     * Child partner names of the user's saved partners, filled from profile responses;
     * isTPalreadySelected searches it case-insensitively so an edit cannot pick a location already
     * saved.
     */
    private List<String> existingTradePartners = new ArrayList<>();

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because the edit layout and the not-available notice below both branch on the
        // country code.
        country_code = PreferenceUtil.getCountryCode(this);
        if (getIntent() != null) {
            Bundle navBundle = null;
            // The bundle key tells the two entry points apart: ACC_TO_TP_BUNDLE sets
            // isNavFromAccount, PLP_TO_TP_BUNDLE clears it; with neither key navBundle stays null
            // and no layout is set.
            if (getIntent().getBundleExtra("ACC_TO_TP_BUNDLE") != null) {
                navBundle = getIntent().getBundleExtra("ACC_TO_TP_BUNDLE");
                isNavFromAccount = true;
            } else if (getIntent().getBundleExtra("PLP_TO_TP_BUNDLE") != null) {
                navBundle = getIntent().getBundleExtra("PLP_TO_TP_BUNDLE");
                isNavFromAccount = false;
            }

            if (navBundle != null) {
                // Only an account-screen bundle holding a non-empty NavFromAccount reaches the
                // action switch; a PLP bundle, or an account bundle without that key, goes to the
                // else branch and shows the card picker.
                if (isNavFromAccount && !TextUtils.isEmpty(navBundle.getString("NavFromAccount"))) {
                    if (navBundle.getString("NavFromAccount").equals("FROM_MY_ACCOUNT")) {
                        // fromMyAccount is set only when the intent carries an action, and that
                        // action picks the layout below.
                        if (getIntent().getAction() != null) {
                            fromMyAccount = true;
                            switch (getIntent().getAction()) {
                                // Edit flow: the layout is set before editTradePartnerDetail
                                // because that method looks its views up, and
                                // loadTradePartnerForUser runs in the background to fill
                                // existingTradePartners for the duplicate check.
                                case "ACTION_EDIT":
                                    userCurrentTPName = "";
                                    userCurrentTPLocation = "";
                                    userCurrentTPAccount = "";
                                    LogUtil.d(TAG, LOG_MGS + userCurrentTPName + " : " + userCurrentTPLocation + " : " + userCurrentTPAccount);
                                    setContentView(R.layout.update_trade_partner_layout);
                                    loadTradePartnerForUser();
                                    editTradePartnerDetail();
                                    // Looks up the stored default parent in the cached partner
                                    // list; a null result, from an empty cache or no matching id,
                                    // hides the notice.
                                    TradePartner tradePartner = getTPDetails(PreferenceUtil.getTradePartnerId(TradePartnerActivity.this));
                                    // The notice is shown only for a partner with both apiEnabled
                                    // and forcedApi set; for "nl" the header is hidden and the
                                    // content string gets an empty name argument, elsewhere both
                                    // texts name the partner.
                                    if (mLyt_tp_not_available != null && tradePartner != null && tradePartner.getApiEnabled() && tradePartner.getForcedApi()) {
                                        mLyt_tp_not_available.setVisibility(View.VISIBLE);
                                        if (country_code.equalsIgnoreCase("nl")) {
                                            mtxt_tp_not_available_header.setVisibility(View.GONE);
                                            mTPNotAvailableContent.setText(getString(R.string.tp_not_available_content, ""));
                                        } else {
                                            mtxt_tp_not_available_header.setVisibility(View.VISIBLE);
                                            mtxt_tp_not_available_header.setText(getString(R.string.tp_not_available, tradePartner.getName()));
                                            mTPNotAvailableContent.setText(getString(R.string.tp_not_available_content, tradePartner.getName()));
                                        }
                                    } else if (mLyt_tp_not_available != null){
                                       mLyt_tp_not_available.setVisibility(View.GONE);
                                    }
                                    break;
                                // Change-default flow: the adapter is attached in
                                // getTradePartnerForUser's response callback, which reads
                                // recyclerView, so recyclerView must be assigned before that
                                // response arrives.
                                case "ACTION_CHANGE_DEFAULT":
                                    getTradePartnerForUser();
                                    userCurrentTPName = navBundle.getString("TRADE_PARTNER_NAME");
                                    userCurrentTPLocation = navBundle.getString("TRADE_PARTNER_LOCATION");
                                    userCurrentTPAccount = navBundle.getString("TRADE_PARTNER_ACCOUNT");
                                    LogUtil.d(TAG, "******* Account to TP for CHANGE DEFAULT: " + userCurrentTPName + " : " + userCurrentTPLocation + " : " + userCurrentTPAccount);
                                    setContentView(R.layout.activity_tradepartner_horizontal_layout);
                                    recyclerView = findViewById(R.id.tradePartnerRecyclerView);
                                    layout_cancel = findViewById(R.id.lyt_cancel);
                                    // Cancel here only finishes, without a result code, unlike the
                                    // picker branch below, which returns 4444.
                                    layout_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                        }
                                    });
                                    // Saved partners are laid out as a horizontal row of cards
                                    // with default item animations.
                                    RecyclerView.LayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                                    recyclerView.setLayoutManager(horizontalLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    break;

                                // Add flow: the current-partner strings are cleared and the add
                                // form is bound against activity_trade_partner.
                                case "ACTION_ADD_NEW_TP":
                                    userCurrentTPName = "";
                                    userCurrentTPLocation = "";
                                    userCurrentTPAccount = "";
                                    LogUtil.d(TAG, LOG_MGS + userCurrentTPName + " : " + userCurrentTPLocation + " : " + userCurrentTPAccount);
                                    setContentView(R.layout.activity_trade_partner);
                                    InitializeAddNewTradePartner();
                                    break;
                                default:
                                    LogUtil.d(TAG, "invalid selection");
                                    break;
                            }
                        }

                    }
                } else {
                    // Picker flow for every other bundle: the current-partner details come from
                    // the bundle and the horizontal card list is built.
                    userCurrentTPName = navBundle.getString("TRADE_PARTNER_NAME");
                    userCurrentTPLocation = navBundle.getString("TRADE_PARTNER_LOCATION");
                    userCurrentTPAccount = navBundle.getString("TRADE_PARTNER_ACCOUNT");

                    setContentView(R.layout.activity_tradepartner_horizontal_layout);
                    LinearLayout layoutCancel = findViewById(R.id.lyt_cancel);
                    layoutCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel returns result code 4444 to the caller, which keeps it apart
                            // from the 2222 used after a successful change.
                            Intent intent = new Intent();
                            setResult(4444, intent);
                            finish();
                        }
                    });

                    recyclerView = (RecyclerView) findViewById(R.id.tradePartnerRecyclerView);
                    RecyclerView.LayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(horizontalLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.smoothScrollToPosition(1);
                    // Called after the RecyclerView is configured, because the response callback
                    // attaches the adapter to it.
                    getTradePartnerForUser();
                }
            }

        }
    }

    /**
     * Fetches the user's saved partners and shows them as cards followed by one viewType 2 entry;
     * with an empty user id no request is made and the add form is shown instead.
     */
    public void getTradePartnerForUser() {

        // Callback handed to TradePartnerAdapter: updateUI sets isUpdateRequired and reloads the
        // list, and when opened from the account screen it also returns 2222, refreshes sales
        // representative data except for "tr", hides progress and finishes.
        TradePartnerAdapter.updateAddedTP mListner = new TradePartnerAdapter.updateAddedTP() {

            @Override
            public void updateUI() {
                TradePartnerActivity.this.isUpdateRequired = true;
                getTradePartnerForUser();
                if (fromMyAccount) {
                    Intent intent = new Intent();
                    setResult(2222, intent);
                    if (!PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                        getSalesRepresentativeData(mContext);
                    }
                    UIUtils.hideProgress();
                    finish();
                }
            }

            @Override
            public void closeTradePartnerView() {

                TradePartnerActivity.this.finish();

            }
        };
        // The progress dialog is skipped when the activity is already finishing, since it would
        // attach to a window that is going away.
        if (!isFinishing()) {
            UIUtils.setProgress(this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
            UIUtils.showProgress();
        }

        // An empty user id means there are no profile partners to query, so the add form is built
        // locally and the progress is hidden at once.
        if (PreferenceUtil.getUserId(getApplicationContext()).isEmpty()) {
            userCurrentTPName = "";
            userCurrentTPLocation = "";
            userCurrentTPAccount = "";
            setContentView(R.layout.activity_trade_partner);
            InitializeAddNewTradePartner();
            UIUtils.hideProgress();
        } else {
            // Profile requests send ENCODING_TYPE together with client id and secret; the child
            // and add requests send JSON without the client credentials.
            UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
            requestModel.setSifuToken(PreferenceUtil.getSifuToken(this));
            requestModel.setHeaderContentType(ENCODING_TYPE);
            requestModel.setHeaderXAPI("YOUR_X_API_KEY");
            requestModel.setClientId("YOUR_CLIENT_ID");
            requestModel.setClientSecret("YOUR_CLIENT_SECRET");

            SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {


                @Override
                public void onDataSuccess(Object object) {
                    TradePartnerForUser tradePartnerForUser = (TradePartnerForUser) object;
                    UIUtils.hideProgress();
                    // A new list on every response, so a reload after updateUI replaces the cards
                    // instead of appending to the old ones.
                    arrayDisplayModel = new ArrayList<>();
                    if (tradePartnerForUser != null && tradePartnerForUser.getUserProfileTradePartners() != null && !tradePartnerForUser.getUserProfileTradePartners().isEmpty()) {
                        // The top-level fields of the response describe the user's current default
                        // partner and account, and each saved entry is compared against them
                        // below.
                        parentIDCompare = tradePartnerForUser.getParentTradePartnerId();
                        childIDCompare = tradePartnerForUser.getTradePartnerId();
                        accountIDCompare = tradePartnerForUser.getClientNumber();
                        // Cleared before refilling so names of partners no longer in the response
                        // drop out of the duplicate check.
                        if (!existingTradePartners.isEmpty()) {
                            existingTradePartners.clear();
                        }
                        //Saves the user's trade partners to preferences.
                        TradePartnerUtil.saveUserTradePartners(TradePartnerActivity.this, tradePartnerForUser.getUserProfileTradePartners());
                        // Entries without a child trade partner are skipped entirely: they get no
                        // card and their name is not added to existingTradePartners.
                        for (int i = 0; i < tradePartnerForUser.getUserProfileTradePartners().size(); i++) {
                            UserProfileTradePartners userProfileTradePartners = tradePartnerForUser.getUserProfileTradePartners().get(i);
                            LogUtil.w(DEF_TP_TAG, "TP_ID" + userProfileTradePartners.getId());
                            if (userProfileTradePartners.getTradePartner() != null) {
                                existingTradePartners.add(userProfileTradePartners.getTradePartner().getName());
                                TPDisplayModel model = new TPDisplayModel();
                                model.setParentID(userProfileTradePartners.getParentTradePartnerId());
                                model.setCity(userProfileTradePartners.getTradePartner().getCity());
                                if (userProfileTradePartners.getParentTradePartner().getName() != null) {
                                    model.setParentName(userProfileTradePartners.getParentTradePartner().getName());
                                }
                                if (userProfileTradePartners.getTradePartner() != null && userProfileTradePartners.getTradePartner().getName() != null) {
                                    model.setChildName(userProfileTradePartners.getTradePartner().getName());
                                    model.setChildID(userProfileTradePartners.getTradePartner().getId().toString());
                                }

                                model.setAccountNumber(userProfileTradePartners.getClientNumber());
                                model.setViewType(1);
                                model.setId(userProfileTradePartners.getId());

                                // With all three compare values present, an entry is default only
                                // if parent id, child id and client number all match, and its id
                                // is saved as the account id that the edit flow's update sends.
                                // Example: compare values "10", "55", "A1" mark only the entry
                                // with those three; "10", "55", "A2" is not default.
                                if (parentIDCompare != null && childIDCompare != null && accountIDCompare != null) {
                                    if (parentIDCompare.equals(userProfileTradePartners.getParentTradePartnerId()) && childIDCompare.equals(userProfileTradePartners.getTradePartnerId()) && accountIDCompare.equals(userProfileTradePartners.getClientNumber())) {
                                        PreferenceUtil.setTradePartnerAccountId(TradePartnerActivity.this, model.getId());
                                        model.setDefault(true);
                                    } else {
                                        model.setDefault(false);
                                    }
                                } else if (tradePartnerForUser.getUserProfileTradePartners().size() == 1 && parentIDCompare != null && childIDCompare != null && accountIDCompare == null) {
                                    // With no client number in the response and exactly one saved
                                    // partner, that single entry is marked default; in other cases
                                    // setDefault is not called.
                                    model.setDefault(true);
                                }
                                arrayDisplayModel.add(model);
                            }
                        }
                    }

                    // The viewType 2 entry is appended even when the user has no partners, so the
                    // list handed to the adapter is never empty.
                    TPDisplayModel model = new TPDisplayModel();
                    model.setViewType(2);
                    arrayDisplayModel.add(model);

                    tradePartnerAdapter = new TradePartnerAdapter(arrayDisplayModel, TradePartnerActivity.this, mListner);
                    recyclerView.setAdapter(tradePartnerAdapter);
                }

                @Override
                public void onDataFailure(String errorMessage) {
                    UIUtils.hideProgress();
                    LogUtil.w(DEF_TP_TAG, DEF_TP_TAG + errorMessage);
                }
            });
            sifuApiInterface.getTradePartnerForCurrentUser(requestModel);
        }
    }

    /**
     * Fetches the sales representative for the current partner and caches name, phone, image and
     * chef details in preferences; a failed request does nothing, so earlier values stay.
     */
    private void getSalesRepresentativeData(Context applicationContext) {

        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(applicationContext, new AppDataClientAdminPanel.OnDataReceived() {

            @Override
            public void onDataSuccess(Object object) {
                SalesRepresentative salesRepresentative = (SalesRepresentative) object;
                // The sales representative data is stored only when getError() is non-null and
                // getData() holds an entry (only the first is read). Otherwise every sales rep and
                // chef preference is reset, so a previous partner's contact is not left behind.
                if (salesRepresentative != null && salesRepresentative.getError() != null && salesRepresentative.getData() != null && salesRepresentative.getData().size() > 0) {
                    PreferenceUtil.setSalesRepoData(applicationContext, salesRepresentative);
                    PreferenceUtil.setSalesRepImagePref(applicationContext, salesRepresentative.getData().get(0).getSlrep_image());
                    //Keep only the first name of the sales representative, except for ZA.

                    String salesRepName = salesRepresentative.getData().get(0).getSlrep_name();
                    // Example: a two-word name such as "First Last" is stored as "First" outside
                    // "za", while "za" keeps "First Last"; a name without a space is stored
                    // unchanged everywhere.
                    if (salesRepName.contains(" ") && !PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("za")) {
                        String[] name = salesRepName.split(" ");
                        salesRepName = name[0];
                    }
                    PreferenceUtil.setSalesRepNamePref(applicationContext, salesRepName);
                    PreferenceUtil.setSalesRepNumberPref(applicationContext, salesRepresentative.getData().get(0).getPhone_number());
                    // Chef fields are written only when chef info is present; a response without
                    // it keeps the previous chef values rather than clearing them.
                    if (salesRepresentative.getChefInfo() != null) {
                        PreferenceUtil.setChefImagePref(applicationContext, salesRepresentative.getChefInfo().getChefimage());
                        PreferenceUtil.setChefNamePref(applicationContext, salesRepresentative.getChefInfo().getChefname());
                    }

                } else {
                    PreferenceUtil.setSalesRepoData(applicationContext, null);
                    PreferenceUtil.setSalesRepImagePref(applicationContext, "");
                    PreferenceUtil.setSalesRepNamePref(applicationContext, "");
                    PreferenceUtil.setSalesRepNumberPref(applicationContext, "");
                    PreferenceUtil.setChefImagePref(applicationContext, "");
                    PreferenceUtil.setChefNamePref(applicationContext, "");
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });
        apiInterface.getSalesRepresentative(applicationContext);

    }

    /**
     * mContext is set here, so it is non-null only from the first resume onwards; the dialogs and
     * callbacks of the add and edit flows use it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mContext = TradePartnerActivity.this;
    }

    /**
     * Shows a dialog of city names from the cached city list, sorted with a Turkish collator, and
     * writes the chosen city into the add form's city field when fromAddTP is true, otherwise into
     * the edit form's city text.
     */
    public void populateTradePartnerCity(boolean fromAddTP) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        trader_partnerheader = (TextViewCommon) dialog.findViewById(R.id.list_header);
        trader_partnerheader.setText(getString(R.string.city_select));
        recycler_trade_partner = (ListView) dialog.findViewById(R.id.recycler_trade);
        // The dialog layout is shared with the partner lists, so its ListView is hidden here and
        // the city RecyclerView shown instead.
        recycler_trade_partner.setVisibility(View.GONE);
        mRecyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_city);
        mRecyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // City names are copied into a new list and that copy is sorted, leaving the cached city
        // models in their stored order.
        List<CitiesTRModel> mCityTRList = PreferenceUtil.getCityListTR(this);
        ArrayList<String> mCitiesTRList = new ArrayList<>();
        for (int i = 0; i < mCityTRList.size(); i++) {
            mCitiesTRList.add(mCityTRList.get(i).getCity());
        }
        ArrayList<String> tradePartner_cityList = new ArrayList<>(mCitiesTRList);
        // A tr_TR collator orders letters such as Ç, Ş and İ by Turkish rules rather than by code
        // point. Example: "Çorum" sorts just after "Bursa" instead of after "Zonguldak", where
        // plain String ordering would put it.
        Collections.sort(tradePartner_cityList, Collator.getInstance(new Locale("tr", "tr".toUpperCase())));
        mRecyclerView.setVisibility(View.VISIBLE);
        CitySelectionAdapter citySelectionAdapter = new CitySelectionAdapter(mContext, tradePartner_cityList, "");

        mRecyclerView.setAdapter(citySelectionAdapter);
        citySelectionAdapter.notifyDataSetChanged();
        dialog.show();

        // Positions reported by the adapter index the same sorted list it was given, so
        // tradePartner_cityList.get(pos) returns the tapped name.
        citySelectionAdapter.setBusinessSelectedListner(new CitySelectionAdapter.CityNameSelected() {
            @Override
            public void onCityNameSelected(int pos) {
                // selectedCity turns on the city filter the next time the parent dialog is opened.
                selectedCity = true;
                cityName = tradePartner_cityList.get(pos);
                if (fromAddTP) {
                    tp_city_edt.setText(cityName);
                } else {
                    txtTradePartnerCity.setText(cityName);
                }
                mRecyclerView.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens the parent partner dialog built from the cached partner JSON. Under "tr" it lists only
     * parents linked to the chosen city, elsewhere every cached parent copied with its id, name
     * and two API flags. A pick fills the add or edit form, resets the location, updates the
     * notice and prefetches the children.
     */
    public void populateTradePartnerList(boolean fromAddTP) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        // The dialog is shown first and filled afterwards; the adapter is attached near the end of
        // the method.
        recycler_trade_partner = (ListView) dialog.findViewById(R.id.recycler_trade);
        dialog.show();

        Type type = new TypeToken<ArrayList<TradePartner>>() {
        }.getType();
        if (PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("tr")) {
            // Without a chosen city mArrayListTradePartner is not rebuilt, so the dialog shows the
            // list from the previous opening, or stays empty if none was built.
            if (selectedCity) {
                List<CitiesTRModel> mCityTRList = PreferenceUtil.getCityListTR(mContext);
                List<String> parentIDList = new ArrayList<>();
                if (mCityTRList == null) {
                    return;
                }
                // Takes the parent id list of the first city whose name equals cityName, ignoring
                // case, and stops there.
                for (int i = 0; i < mCityTRList.size(); i++) {
                    if (mCityTRList.get(i).getCity() != null && cityName.equalsIgnoreCase(mCityTRList.get(i).getCity())) {
                        parentIDList.addAll(mCityTRList.get(i).getParentIdList());
                        break;
                    }
                }
                Type tpLitType = new TypeToken<ArrayList<TradePartner>>() {}.getType();
                mArrayListTradePartner = new ArrayList<>();
                List<TradePartner> mTempList = new Gson().fromJson(PreferenceUtil.getTradePartner(mContext), tpLitType);
                // Keeps each cached parent whose id appears in that city's id list, in cached
                // order. Example: city ids "3" and "7" with cached parents 3, 5 and 7 keep 3 and
                // 7.
                for (int i=0; i<mTempList.size(); i++) {
                    for (int k=0; k<parentIDList.size(); k++){
                        if (parentIDList.get(k).equalsIgnoreCase(mTempList.get(i).getId().toString())) {
                            mArrayListTradePartner.add(mTempList.get(i));
                        }
                    }
                }
            }
        } else {
            List<TradePartner> mList = new Gson().fromJson(PreferenceUtil.getTradePartner(mContext), type);
            mArrayListTradePartner = new ArrayList<>();
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    // The copies carry only id, name, apiEnabled and forcedApi; other fields of
                    // the cached partner are not carried over.
                    TradePartner parentTradePartnerModel = new TradePartner();
                    parentTradePartnerModel.setId(mList.get(i).getId());
                    parentTradePartnerModel.setName(mList.get(i).getName());
                    parentTradePartnerModel.setApiEnabled(mList.get(i).getApiEnabled());
                    parentTradePartnerModel.setForcedApi(mList.get(i).getForcedApi());
                    mArrayListTradePartner.add(parentTradePartnerModel);

                }
            }
        }
        TradePartnerBuilderAdapter.OnListClickListener listClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(final TradePartner item) {
                dialog.dismiss();
                // selectedParent lets the next location tap open the prefetched children directly
                // instead of requesting them again.
                selectedParent = true;
                item.getId().toString();
                if (fromAddTP) {
                    parentTP.setText(item.getName());
                    // The tag holds the numeric id that the later requests send; the text is only
                    // the display name.
                    parentTP.setTag(item.getId());
                    // A new parent invalidates the location: it returns to the "please select"
                    // text with an empty tag, and selectedChildTP is cleared until the new
                    // children arrive.
                    childTP.setText(getString(R.string.str_please_select));
                    childTP.setTag("");
                    selectedChildTP = false;
                } else {
                    // Edit-form counterpart of the same reset; isUpdated later compares these
                    // texts with the stored preferences to decide whether anything changed.
                    txtTradePartnerName.setText(item.getName());
                    txtTradePartnerName.setTag(item.getId());
                    txtTradePartnerLocationName.setText(getString(R.string.str_please_select));
                    txtTradePartnerLocationName.setTag("");
                    selectedChildTP = false;
                }
                // Applies the same not-available rule as onCreate's edit branch, now to the parent
                // just picked.
                if (mLyt_tp_not_available != null && item.getApiEnabled() && item.getForcedApi()) {
                    mLyt_tp_not_available.setVisibility(View.VISIBLE);
                    if (country_code.equalsIgnoreCase("nl")) {
                        mtxt_tp_not_available_header.setVisibility(View.GONE);
                        mTPNotAvailableContent.setText(getString(R.string.tp_not_available_content, ""));
                    } else {
                        mtxt_tp_not_available_header.setVisibility(View.VISIBLE);
                        mtxt_tp_not_available_header.setText(getString(R.string.tp_not_available, item.getName()));
                        mTPNotAvailableContent.setText(getString(R.string.tp_not_available_content, item.getName()));
                    }
                } else if (mLyt_tp_not_available != null){
                    mLyt_tp_not_available.setVisibility(View.GONE);
                }
                // Prefetch only: with selectParent false the children land in
                // arrayListChildTradePartner and wait for the next location tap.
                getChildTradePartner(item.getId().toString(), false, false);
            }
        };

        // With no parents to show no adapter is attached, leaving the dialog empty.
        if (mArrayListTradePartner != null && mArrayListTradePartner.size() > 0) {
            tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(mArrayListTradePartner, mContext, listClickListener);
            recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
            tradePartnerBuilderAdapter.notifyDataSetChanged();
        }
        // Hides the progress that the opening click handler showed before calling this method.
        UIUtils.hideProgress();
    }

    /**
     * Requests the child locations of a parent and rebuilds arrayListChildTradePartner; when
     * selectParent is true it then opens the location dialog for the add form (fromAddTP) or the
     * edit form.
     */
    private void getChildTradePartner(String parentTradePartner, final boolean selectParent, final boolean fromAddTP) {
        UIUtils.setProgress(this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
        UIUtils.showProgress();
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_X_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                List<ChildTradePartnerResponse> childTradePartners = (List<ChildTradePartnerResponse>) object;
                arrayListChildTradePartner = new ArrayList<>();
                for (int i = 0; i < childTradePartners.size(); i++) {

                    // Under "tr" only children whose city equals cityName, ignoring case, are
                    // kept; elsewhere every child is kept. Example: children in "Ankara" and
                    // "Bursa" with cityName "ANKARA" keep only the first.
                    if (country_code.equalsIgnoreCase("tr")) {

                        if (cityName.equalsIgnoreCase(childTradePartners.get(i).getCity())) {
                            TradePartner childTradepartner = new TradePartner();
                            // Child ids arrive as strings and are parsed to int here; a
                            // non-numeric id throws NumberFormatException inside the callback.
                            childTradepartner.setId(Integer.parseInt(childTradePartners.get(i).getId()));
                            childTradepartner.setName(childTradePartners.get(i).getName());
                            arrayListChildTradePartner.add(childTradepartner);
                            // Keeping any child sets selectedChildTP, which the add button then
                            // reads.
                            selectedChildTP = true;
                        }
                    } else {

                        TradePartner childTradepartner = new TradePartner();
                        childTradepartner.setId(Integer.parseInt(childTradePartners.get(i).getId()));
                        childTradepartner.setName(childTradePartners.get(i).getName());
                        arrayListChildTradePartner.add(childTradepartner);
                        selectedChildTP = true;
                    }

                }
                UIUtils.hideProgress();
                // As a prefetch (selectParent false) nothing is shown, and the list waits for the
                // next location tap.
                if (selectParent) {
                    populateChildTradePartnerList(fromAddTP);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideProgress();
            }
        });
        sifuApiInterface.callGetChildTradePartnerAPI(requestModel, parentTradePartner, PreferenceUtil.getSiteCode(this));
    }

    /**
     * Runs the same child request and city filter as getChildTradePartner for the given parent id,
     * but shows no progress and, on success, always opens the edit form's location dialog.
     */
    private void defaultTradePartner(String tradePartner) {
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_X_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                List<ChildTradePartnerResponse> childTradePartners = (List<ChildTradePartnerResponse>) object;
                arrayListChildTradePartner = new ArrayList<>();
                for (int i = 0; i < childTradePartners.size(); i++) {
                    if (country_code.equalsIgnoreCase("tr")) {

                        if (cityName.equalsIgnoreCase(childTradePartners.get(i).getCity())) {
                            TradePartner childTradepartner = new TradePartner();
                            childTradepartner.setId(Integer.parseInt(childTradePartners.get(i).getId()));
                            childTradepartner.setName(childTradePartners.get(i).getName());
                            arrayListChildTradePartner.add(childTradepartner);
                            selectedChildTP = true;
                        }
                    } else {

                        TradePartner childTradepartner = new TradePartner();
                        childTradepartner.setId(Integer.parseInt(childTradePartners.get(i).getId()));
                        childTradepartner.setName(childTradePartners.get(i).getName());
                        arrayListChildTradePartner.add(childTradepartner);
                        selectedChildTP = true;
                    }
                }
                // Opens the edit-form dialog; the fromAddTP flag is false because this method is
                // reached only from the edit form's location tap.
                populateChildTradePartnerList(false);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // Failure is only logged, so the location tap appears to do nothing.
                LogUtil.d(TAG, "onDataFailure:"+errorMessage);
            }
        });
        sifuApiInterface.callGetChildTradePartnerAPI(requestModel, tradePartner, PreferenceUtil.getSiteCode(this));
    }

    /**
     * Binds the add form: a city selector shown for "tr", the parent and location pickers, the
     * make-default toggle, and the add button, which validates the form before calling
     * addTradePartnerToUserWithDefault.
     */
    private void InitializeAddNewTradePartner() {
        tp_city_rl = (RelativeLayout) findViewById(R.id.layout_trade_partner_city);
        tp_city_edt = findViewById(R.id.input_trade_partner_city_edit_text);
        selectTpTitle = findViewById(R.id.select_trade_partner_label);
        TextViewCommon labelSelectTP = findViewById(R.id.label_select_trade_partner);
        parentTP = (TextInputEditText) findViewById(R.id.input_trade_partner_edit_text);
        childTP = (TextInputEditText) findViewById(R.id.input_businessType);
        mLyt_tp_not_available = findViewById(R.id.layout_tp_not_available);
        mtxt_tp_not_available_header = findViewById(R.id.txt_tp_not_available_header);
        mTPNotAvailableContent = findViewById(R.id.txt_content_tp_not_available);
        input_trade_partner_account_number = (TextInputEditText) findViewById(R.id.input_trade_partner_account_number);
        // Only "tr" makes the city row visible here, because only that country filters parents and
        // locations by city.
        if (country_code.equalsIgnoreCase("tr")) {
            tp_city_rl.setVisibility(View.VISIBLE);
        }
        labelSelectTP.setVisibility(View.GONE);
        selectTpTitle.setText(getString(R.string.add_another_tp));
        make_default_trade_partner_option = (RadioButton) findViewById(R.id.make_default_trade_partner_option);
        // Each click flips makeDefault and sets the button's checked state to match, so a second
        // tap clears the option.
        make_default_trade_partner_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!makeDefault) {
                    make_default_trade_partner_option.setChecked(true);
                    makeDefault = true;
                } else {
                    make_default_trade_partner_option.setChecked(false);
                    makeDefault = false;
                }
            }
        });
        layoutCancel = findViewById(R.id.lyt_cancel);
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        findViewById(R.id.trade_partner_city_selector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                populateTradePartnerCity(true);
            }
        });

        // Progress is shown before the dialog is built; populateTradePartnerList hides it at its
        // end.
        findViewById(R.id.trade_partner_name_selector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.setProgress(TradePartnerActivity.this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
                UIUtils.showProgress();
                populateTradePartnerList(true);
            }
        });

        findViewById(R.id.businessTypeSelector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Right after a parent pick the children are already prefetched, so the dialog
                // opens at once and the flag is cleared. Later taps refetch for the parent in the
                // tag with selectParent true, so the dialog opens when the data arrives; with no
                // tagged parent nothing happens.
                if (selectedParent) {
                    populateChildTradePartnerList(true);
                    selectedParent = false;

                } else if (parentTP.getTag() != null) {
                    getChildTradePartner(parentTP.getTag().toString(), true, true);
                }
            }
        });

        findViewById(R.id.add_trade_partner_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a child must be known, the location text must differ from
                // "please select", and the account number must be non-empty, each failure with its
                // own toast. Because selectedChildTP turns true on fetch, the location-text check
                // is what catches a location that was never picked.
                if (selectedChildTP) {
                    String childTpLocation = childTP.getText().toString();
                    if (!getString(R.string.str_please_select).equals(childTpLocation)) {
                        if (!TextUtils.isEmpty(input_trade_partner_account_number.getText().toString())) {

                            UIUtils.setProgress(mContext, mContext.getString(R.string.loading_trade_partner), mContext.getString(R.string.default_trade_partner), false);
                            UIUtils.showProgress();
                            // Ids come from the field tags and names from their text; makeDefault
                            // is passed as the default flag.
                            addTradePartnerToUserWithDefault(parentTP.getTag().toString(), parentTP.getText().toString(), childTP.getTag().toString(), childTP.getText().toString(), input_trade_partner_account_number.getText().toString(), makeDefault);
                        } else {
                            LogUtil.d(TAG, "TP_ISSUE1");
                            Toast.makeText(mContext, R.string.select_trade_partner_account_number, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        LogUtil.d(TAG, "TP_ISSUE2");
                        Toast.makeText(mContext, R.string.trade_partner_location_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LogUtil.d(TAG, "TP_ISSUE3");
                    Toast.makeText(mContext, R.string.please_select_your_tradepartner_name, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows arrayListChildTradePartner as it currently stands, so a child fetch must already have
     * finished; the pick writes the name and id tag into the add or edit location field and sets
     * selectedChildTP.
     */
    public void populateChildTradePartnerList(boolean fromAddTP) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.trade_partner_list_dialog);
        recycler_trade_partner = (ListView) dialog.findViewById(R.id.recycler_trade);
        TradePartnerBuilderAdapter.OnListClickListener listClickListener = new TradePartnerBuilderAdapter.OnListClickListener() {
            @Override
            public void onItemClick(final TradePartner item) {
                dialog.dismiss();
                if (fromAddTP) {
                    childTP.setText(item.getName());
                    childTP.setTag(item.getId());
                    selectedChildTP = true;
                } else {
                    txtTradePartnerLocationName.setText(item.getName());
                    txtTradePartnerLocationName.setTag(item.getId());
                    selectedChildTP = true;
                }
            }
        };
        // A new adapter on each opening, so the dialog always reflects the latest child fetch.
        tradePartnerBuilderAdapter = new TradePartnerBuilderAdapter(arrayListChildTradePartner, mContext, listClickListener);
        recycler_trade_partner.setAdapter(tradePartnerBuilderAdapter);
        tradePartnerBuilderAdapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Saves a new partner with its account number through makeTpbyDefault, sending makeDefaultTP
     * as the string "true" or "false".
     */
    public void addTradePartnerToUserWithDefault(String parentTradePartner, final String parentTPTxt, String childTradePartner, final String childTPTxt, final String accountNumber, final boolean makeDefaultTP) {
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_X_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                UIUtils.hideProgress();
                Toast.makeText(mContext, mContext.getString(R.string.trade_partner_added_success), Toast.LENGTH_SHORT).show();
                // Only a new default changes the stored default: names, ids parsed from the tag
                // strings, the account number, and cityName, which is null when no city was
                // chosen.
                if (makeDefaultTP) {
                    PreferenceUtil.setTradePartnerName(mContext, parentTPTxt);
                    PreferenceUtil.setTradePartnerId(mContext, Integer.parseInt(parentTradePartner));
                    PreferenceUtil.setChildTradeParnerName(mContext, childTPTxt);
                    PreferenceUtil.setChildTradePartnerId(mContext, Integer.valueOf(childTradePartner));
                    PreferenceUtil.setAccountTradePartner(mContext, accountNumber);
                    PreferenceUtil.setTradePartnerCity(mContext, cityName);
                    if (!PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                        getSalesRepresentativeData(mContext);
                    }
                }
                // Reports the change; that call's success handler returns 2222 and finishes only
                // when the response carries data, so the form otherwise stays open.
                updateLatestTradePartner(TradePartnerActivity.this);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                // A failed add closes the activity without setting a result, so the caller
                // receives RESULT_CANCELED.
                UIUtils.hideProgress();
                finish();
                LogUtil.d(TAG, "ON DATA FAILURE:"+errorMessage);
            }
        });
        sifuApiInterface.makeTpbyDefault(requestModel, parentTradePartner, childTradePartner, accountNumber, String.valueOf(makeDefaultTP), PreferenceUtil.getSiteCode(this));
    }

    /**
     * Updates an existing saved partner identified by tpAccountID. On success the parent name and
     * id, child name and id and account number are stored, and the activity finishes with 2222. On
     * failure it only logs, and the form stays open for another try.
     */
    public void updateTradePartnerToUser(String parentTradePartner, final String childTradePartner, final String accountNumber, String tpAccountID, final String parentTPTxt, final String childTPTxt, boolean updateAPI) {
        // Progress is shown before the request; both the success and failure callbacks hide it.
        UIUtils.setProgress(this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
        UIUtils.showProgress();
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(mContext));
        requestModel.setHeaderContentType("application/json");
        requestModel.setHeaderXAPI("YOUR_X_API_KEY");
        requestModel.setClientId("YOUR_CLIENT_ID");
        requestModel.setClientSecret("YOUR_CLIENT_SECRET");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                UIUtils.hideProgress();
                Toast.makeText(mContext, mContext.getString(R.string.trade_partner_added_success), Toast.LENGTH_SHORT).show();
                // Unlike the add flow, this path does not write the partner city preference.
                PreferenceUtil.setTradePartnerName(mContext, parentTPTxt);
                PreferenceUtil.setTradePartnerId(mContext, Integer.parseInt(parentTradePartner));
                PreferenceUtil.setChildTradeParnerName(mContext, childTPTxt);
                PreferenceUtil.setChildTradePartnerId(mContext, Integer.valueOf(childTradePartner));
                PreferenceUtil.setAccountTradePartner(mContext, accountNumber);
                if (!PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
                    getSalesRepresentativeData(mContext);
                }
                Intent intent = new Intent();
                setResult(2222, intent);
                finish();
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "ON DATA FAILURE:"+errorMessage);
                UIUtils.hideProgress();
            }
        });
        // tpAccountID comes from the account id saved while marking the default entry in a profile
        // response, so loadTradePartnerForUser must have finished for it to name the current
        // record.
        sifuApiInterface.updateTradePartner(requestModel, parentTradePartner, childTradePartner, accountNumber, PreferenceUtil.getSiteCode(this), tpAccountID, updateAPI);
    }

    /**
     * Binds the edit form to the stored default partner read from preferences, then wires the
     * pickers and the update button. Controls are disabled while fields are filled and re-enabled
     * at the end; the picker click handlers are attached only when isAlphaEnv is true, so with
     * base site "ufs_tr" parent and location cannot be changed.
     */
    private void editTradePartnerDetail() {
        trade_partner_city_rl = (RelativeLayout) findViewById(R.id.layout_select_trade_partner_city);
        txtTradePartnerCity = findViewById(R.id.tv_trade_partner_city_select);
        txtTradePartnerName = (TextViewCommonBold) findViewById(R.id.tv_trade_partner_select);
        txtTradePartnerLocationName = (TextViewCommonBold) findViewById(R.id.tv_trade_partner_select_location);
        txtTradePartnerAccountNo = (TextInputEditText) findViewById(R.id.input_trade_partner_account_number);
        btnUpdate = findViewById(R.id.add_trade_partner_default);
        // Disabled while the stored values are filled in; the method re-enables most of them at
        // its end.
        txtTradePartnerCity.setEnabled(false);
        txtTradePartnerName.setEnabled(false);
        txtTradePartnerLocationName.setFocusable(false);
        txtTradePartnerAccountNo.setEnabled(false);
        btnUpdate.setFocusable(false);
        mLyt_tp_not_available = findViewById(R.id.layout_tp_not_available);
        mtxt_tp_not_available_header = findViewById(R.id.txt_tp_not_available_header);
        mTPNotAvailableContent = findViewById(R.id.txt_content_tp_not_available);
        findViewById(R.id.iv_trade_partner_select).setEnabled(false);
        findViewById(R.id.iv_trade_partner_select_location).setEnabled(false);
        // True for every base site code except "ufs_tr"; it gates every picker click handler
        // below.
        boolean isAlphaEnv = !PreferenceUtil.getBaseSiteCode(TradePartnerActivity.this).equalsIgnoreCase("ufs_tr");
        layoutCancel = findViewById(R.id.lyt_cancel);
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Under "tr" the city row is shown and its icon enabled, but a handler is attached only
        // when isAlphaEnv holds.
        if (country_code.equalsIgnoreCase("tr")) {
            trade_partner_city_rl.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_trade_partner_city_select).setEnabled(true);
            if (isAlphaEnv) {
                findViewById(R.id.iv_trade_partner_city_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        UIUtils.setProgress(TradePartnerActivity.this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
                        // With fromAddTP false the chosen city goes into txtTradePartnerCity.
                        populateTradePartnerCity(false);
                    }
                });
            }
        }
        // Each field is filled only when its preference is non-empty, and the tags hold the stored
        // ids, which the update sends unchanged if the user picks nothing new.
        if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerCity(this))) {
            String tradePartnerCity = PreferenceUtil.getTradePartnerCity(this);
            String tpCodeForEdit =  PreferenceUtil.getTradePartnerCodeForEdit(this);
            // The city text's tag holds the vendor code that addTurkeyVendorToUser stored for the
            // default entry.
            txtTradePartnerCity.setTag(tpCodeForEdit);
            txtTradePartnerCity.setText(tradePartnerCity);
        }
        if (!TextUtils.isEmpty(PreferenceUtil.getTradePartnerName(this))) {
            String tradePartnerName = PreferenceUtil.getTradePartnerName(this);
            int tradePartnerId = PreferenceUtil.getTradePartnerId(this);
            txtTradePartnerName.setText(tradePartnerName);
            txtTradePartnerName.setTag(tradePartnerId);
        }
        if (!TextUtils.isEmpty(PreferenceUtil.getChildTradePartner(this))) {
            String tradePartnerLocation = PreferenceUtil.getChildTradePartner(this);
            int childTradePartnerId = PreferenceUtil.getChildTradePartnerId(this);
            txtTradePartnerLocationName.setText(tradePartnerLocation);
            txtTradePartnerLocationName.setTag(childTradePartnerId);
        }
        if (!TextUtils.isEmpty(PreferenceUtil.getAccountTradePartner(this))) {
            String tradePartnerAccountNum = PreferenceUtil.getAccountTradePartner(this);
            txtTradePartnerAccountNo.setText(tradePartnerAccountNum);
        }
        if (isAlphaEnv) {
            findViewById(R.id.iv_trade_partner_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtils.setProgress(TradePartnerActivity.this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
                    UIUtils.showProgress();
                    populateTradePartnerList(false);
                }
            });
        }

        if (isAlphaEnv) {
            findViewById(R.id.iv_trade_partner_select_location).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Three cases: right after a parent pick the prefetched children open
                    // directly; on the first tap without one the stored default parent's children
                    // are loaded; otherwise the parent id in txtTradePartnerName's tag is
                    // refetched with the dialog opening on arrival.
                    if (selectedParent) {
                        populateChildTradePartnerList(false);
                        isFirstTimeDefaultChildPartnerSelected = false;
                        selectedParent = false;
                    } else if (isFirstTimeDefaultChildPartnerSelected) {
                        // The stored default parent id is turned into a string for the request
                        // path; defaultTradePartner opens the dialog itself on success.
                        defaultTradePartner(String.valueOf(PreferenceUtil.getTradePartnerId(TradePartnerActivity.this)));
                        isFirstTimeDefaultChildPartnerSelected = false;
                    } else {
                        getChildTradePartner(txtTradePartnerName.getTag().toString(), true, false);
                    }
                }
            });
        }
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d(TAG, "START of update");
                String updateChildTpLocation = txtTradePartnerLocationName.getText().toString();
                String updateChildTpAccount = txtTradePartnerAccountNo.getText().toString();
                // The location must not be the placeholder text and the account must be non-empty;
                // otherwise the location error toast is shown and nothing is sent.
                if (!getString(R.string.str_please_select).equals(updateChildTpLocation) && !TextUtils.isEmpty(updateChildTpAccount)) {
                    // isUpdated compares each field with its stored preference; when none of the
                    // three changed, the button does nothing beyond logging.
                    if (isUpdated(txtTradePartnerName) || isUpdated(txtTradePartnerLocationName) || isUpdated(txtTradePartnerAccountNo)) {
                        // A change of account number alone skips the duplicate check, because the
                        // unchanged location name would match its own entry in
                        // existingTradePartners. Example: same parent and location with account
                        // "100" changed to "200" goes straight to the update.
                        if (!isUpdated(txtTradePartnerName) && !isUpdated(txtTradePartnerLocationName)
                                && isUpdated(txtTradePartnerAccountNo)) {
                            updateTradePartnerToUser(txtTradePartnerName.getTag().toString(), txtTradePartnerLocationName.getTag().toString(),
                                    txtTradePartnerAccountNo.getText().toString(), PreferenceUtil.getTradePartnerAccountId(mContext),
                                    txtTradePartnerName.getText().toString(), txtTradePartnerLocationName.getText().toString(), true);
                        } else if (isTPalreadySelected(txtTradePartnerLocationName.getText().toString())) {
                            // Any other change is refused when the location name is already among
                            // the user's saved partners; before loadTradePartnerForUser has
                            // answered the list is empty and nothing is refused.
                            Toast.makeText(TradePartnerActivity.this, getString(R.string.trade_partner_already_added), Toast.LENGTH_SHORT).show();
                        } else {
                            // Sends the same arguments as the account-only branch; only the
                            // duplicate check differs between the two paths.
                            updateTradePartnerToUser(txtTradePartnerName.getTag().toString(), txtTradePartnerLocationName.getTag().toString(), txtTradePartnerAccountNo.getText().toString(), PreferenceUtil.getTradePartnerAccountId(mContext), txtTradePartnerName.getText().toString(), txtTradePartnerLocationName.getText().toString(), true);
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.trade_partner_location_error, Toast.LENGTH_SHORT).show();
                }
                LogUtil.d(TAG, "COMPLETION of update");
            }
        });
        // Re-enabled after the stored values and the listeners are set up.
        txtTradePartnerName.setEnabled(true);
        txtTradePartnerAccountNo.setEnabled(true);
        btnUpdate.setEnabled(true);
        txtTradePartnerAccountNo.setFocusableInTouchMode(true);
        findViewById(R.id.iv_trade_partner_select).setEnabled(true);
        findViewById(R.id.iv_trade_partner_select_location).setEnabled(true);
    }

    /**
     * Case-insensitive linear search of existingTradePartners; returns false for an empty list.
     * Example: "central depot" matches a saved "Central Depot".
     */
    private boolean isTPalreadySelected(String mCurrentTPSelection) {
        boolean isTPlreadySelected = false;
        if (existingTradePartners != null) {
            for (int i = 0; i < existingTradePartners.size(); i++) {
                if (mCurrentTPSelection.equalsIgnoreCase(existingTradePartners.get(i))) {
                    isTPlreadySelected = true;
                    break;
                }
            }
        }
        return isTPlreadySelected;
    }

    /**
     * Finds a cached parent partner by id in the partner JSON; returns null when the cache string
     * is empty, parses to no items, or holds no matching id.
     */
    private TradePartner getTPDetails(int tpId) {
        Type type = new TypeToken<ArrayList<TradePartner>>() {
        }.getType();
        if (!PreferenceUtil.getTradePartner(this).isEmpty()) {
            List<TradePartner> mList = new Gson().fromJson(PreferenceUtil.getTradePartner(this), type);
            if (mList != null && mList.size() > 0) {
                for (TradePartner item : mList) {
                    if (tpId == item.getId()) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares a field's displayed text with its stored preference, keyed by view id; any other
     * view counts as unchanged. Because only text is compared, picking a different partner with an
     * identical name counts as no change.
     */
    private boolean isUpdated(View view) {
        switch (view.getId()) {
            case R.id.tv_trade_partner_select:
                return !PreferenceUtil.getTradePartnerName(TradePartnerActivity.this).equals(txtTradePartnerName.getText().toString());

            case R.id.tv_trade_partner_select_location:
                return !PreferenceUtil.getChildTradePartner(TradePartnerActivity.this).equals(txtTradePartnerLocationName.getText().toString());

            case R.id.input_trade_partner_account_number:
                return !PreferenceUtil.getAccountTradePartner(TradePartnerActivity.this).equals(txtTradePartnerAccountNo.getText().toString());
        }
        return false;
    }

    /**
     * The refresh intent is posted before super.onDestroy on every destroy, including recreation
     * after a configuration change, as long as isUpdateRequired is set.
     */
    @Override
    protected void onDestroy() {
        notifyForRefreshPlp();
        super.onDestroy();
    }

    /**
     * Posts an intent with refresh_plp set to true through ObservableManager, but only after an
     * adapter callback has set isUpdateRequired.
     */
    private void notifyForRefreshPlp() {
        if (isUpdateRequired) {
            Intent intent = new Intent();
            intent.putExtra("refresh_plp", true);
            ObservableManager.getInstance().notifyData(intent);
        }
    }

    /**
     * Reports the stored default partner id and device details through AdminPanelApiInterface; a
     * response with data returns 2222 and finishes, any other outcome leaves the activity open.
     */
    public void updateLatestTradePartner(Context mContext) {
        String firebaseToken = PreferenceUtil.getFirebaseToken(mContext);
        String starKeyword = "";
        // Finds the Build.VERSION_CODES constant whose value equals SDK_INT and takes its field
        // name as the OS version. Example: on API level 33 the string becomes "TIRAMISU". If
        // several constants share the value, the last one returned by getFields wins; with no
        // match the string stays empty.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String codeName = field.getName();
            String osVersion = codeName;
            int fieldValue = -1;
            try {
                // The fields are static, so null is passed as the instance; a failed read leaves
                // -1, which never equals SDK_INT.
                fieldValue = field.getInt(null);
            } catch (Exception e) {
                LogUtil.d(TAG, "version code lookup:" + e.getMessage());
            }
            if (fieldValue == Build.VERSION.SDK_INT) {
                starKeyword = osVersion; //obtains the android version code name
            }
        }
        UpdateTradePartner updateTradePartner = new UpdateTradePartner();
        updateTradePartner.setEmail(PreferenceUtil.getEmailPref(mContext));
        updateTradePartner.setAction(String.valueOf(AccountProfileAction.update));
        // The partner id is read from preferences, so callers must store the new default before
        // calling; after a non-default add the previous default id is sent.
        updateTradePartner.setTp_id(PreferenceUtil.getTradePartnerId(mContext));
        updateTradePartner.setCountry_code(PreferenceUtil.getCountryCode(mContext));
        updateTradePartner.setDevice_token(firebaseToken);
        updateTradePartner.setDevice_os("Android");
        updateTradePartner.setDevice_os_version(starKeyword);
        updateTradePartner.setDevice_model(Build.MANUFACTURER + " " + Build.MODEL);
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {

                if (object != null) {
                    if (object instanceof UpdateTPResponse) {
                        UpdateTPResponse updateTPResponse = (UpdateTPResponse) object;
                        if (updateTPResponse.getData() != null && updateTPResponse.getData().size() > 0) {
                            setResult(2222);
                            finish();
                        }
                    }

                }

            }

            @Override
            public void onDataFailure(String errorMessage) {

            }
        });
        apiInterface.updateLatestTradePartner(updateTradePartner, this);
    }

    /**
     * Fetches the saved partners for the edit flow without building any view: it stores them
     * through TradePartnerUtil, fills existingTradePartners for the duplicate check and saves the
     * account id of the matching default entry; arrayDisplayModel is built but no adapter is
     * attached.
     */
    public void loadTradePartnerForUser() {
        UIUtils.setProgress(this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
        UIUtils.showProgress();
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(this));
        requestModel.setHeaderContentType(ENCODING_TYPE);
        requestModel.setHeaderXAPI("YOUR_X_API_KEY");
        requestModel.setClientId("YOUR_CLIENT_ID");
        requestModel.setClientSecret("YOUR_CLIENT_SECRET");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                TradePartnerForUser tradePartnerForUser = (TradePartnerForUser) object;
                UIUtils.hideProgress();
                arrayDisplayModel = new ArrayList<>();
                if (tradePartnerForUser != null && tradePartnerForUser.getUserProfileTradePartners() != null && tradePartnerForUser.getUserProfileTradePartners().size() > 0) {
                    parentIDCompare = tradePartnerForUser.getParentTradePartnerId();
                    childIDCompare = tradePartnerForUser.getTradePartnerId();
                    accountIDCompare = tradePartnerForUser.getClientNumber();
                    if (existingTradePartners != null && existingTradePartners.size() == 0) {
                        existingTradePartners.clear();
                    }
                    TradePartnerUtil.saveUserTradePartners(TradePartnerActivity.this, tradePartnerForUser.getUserProfileTradePartners());
                    for (int i = 0; i < tradePartnerForUser.getUserProfileTradePartners().size(); i++) {
                        UserProfileTradePartners userProfileTradePartners = tradePartnerForUser.getUserProfileTradePartners().get(i);
                        LogUtil.w(DEF_TP_TAG, "TP_ID" + userProfileTradePartners.getId());
                        TPDisplayModel model = new TPDisplayModel();
                        model.setParentID(userProfileTradePartners.getParentTradePartnerId());
                        // Names and child ids are recorded only when the parent name is non-null
                        // and a child exists, yet unlike getTradePartnerForUser every entry still
                        // becomes a model.
                        if (userProfileTradePartners.getParentTradePartner().getName() != null && userProfileTradePartners.getTradePartner() != null) {
                            model.setChildName(userProfileTradePartners.getTradePartner().getName());
                            model.setChildID(userProfileTradePartners.getTradePartner().getId().toString());
                            model.setParentName(userProfileTradePartners.getParentTradePartner().getName());
                            existingTradePartners.add(userProfileTradePartners.getTradePartner().getName());
                        }
                        model.setAccountNumber(userProfileTradePartners.getClientNumber());
                        model.setViewType(1);
                        model.setId(userProfileTradePartners.getId());

                        if (userProfileTradePartners.getTradePartner() != null) {
                            model.setCity(userProfileTradePartners.getTradePartner().getCity());
                        }

                        // Same three-id match as in getTradePartnerForUser; the account id saved
                        // here is what the update button sends as tpAccountID.
                        if (parentIDCompare != null && childIDCompare != null && accountIDCompare != null) {
                            if (parentIDCompare.equals(userProfileTradePartners.getParentTradePartnerId()) && childIDCompare.equals(userProfileTradePartners.getTradePartnerId()) && accountIDCompare.equals(userProfileTradePartners.getClientNumber())) {
                                PreferenceUtil.setTradePartnerAccountId(TradePartnerActivity.this, model.getId());
                                model.setDefault(true);
                            } else {
                                model.setDefault(false);
                            }

                        } else if (tradePartnerForUser.getUserProfileTradePartners().size() == 1 &&
                                parentIDCompare != null && childIDCompare != null && accountIDCompare == null) {
                            model.setDefault(true);
                        }
                        arrayDisplayModel.add(model);

                    }
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideProgress();
            }
        });
        sifuApiInterface.getTradePartnerForCurrentUser(requestModel);
    }

    /**
     * Makes a profile request and, for any non-null response, calls loadTradePartnerForUser, which
     * sends its own request and does all the processing.
     */
    public void getAllTradePartnersOfUser() {
        UIUtils.setProgress(this, getString(R.string.loading_trade_partner), getString(R.string.please_wait), false);
        UIUtils.showProgress();
        UserProfileTradePartnerRequestModel requestModel = new UserProfileTradePartnerRequestModel();
        requestModel.setSifuToken(PreferenceUtil.getSifuToken(this));
        requestModel.setHeaderContentType(ENCODING_TYPE);
        requestModel.setHeaderXAPI("YOUR_X_API_KEY");
        requestModel.setClientId("YOUR_CLIENT_ID");
        requestModel.setClientSecret("YOUR_CLIENT_SECRET");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                TradePartnerForUser tradePartnerForUser = (TradePartnerForUser) object;
                UIUtils.hideProgress();
                arrayDisplayModel = new ArrayList<>();
                if (tradePartnerForUser != null) {
                    if (tradePartnerForUser.getUserProfileTradePartners() != null) {
                        tradePartnerForUser.getUserProfileTradePartners().isEmpty();
                    }
                    loadTradePartnerForUser();
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                UIUtils.hideProgress();
            }
        });
        sifuApiInterface.getTradePartnerForCurrentUser(requestModel);
    }

    /**
     * Card list for the vendor-based source: fetches the user's vendors through HybrisApiUsecase
     * and maps each to a card, with the default taken from the vendor's isDefault string.
     */
    public void getTradePartnerForTRUser() {

        TradePartnerAdapter.updateAddedTP mListner = new TradePartnerAdapter.updateAddedTP() {

            @Override
            public void updateUI() {
                isUpdateRequired = true;
                getTradePartnerForUser();
                // After reloading, updateUI closes with 2222 when opened from the account screen
                // and with 4444 otherwise, hiding the progress in both cases.
                if (fromMyAccount) {
                    Intent intent = new Intent();
                    setResult(2222, intent);
                    UIUtils.hideProgress();
                    finish();
                } else if (!fromMyAccount) {
                    Intent intent = new Intent();
                    setResult(4444, intent);
                    UIUtils.hideProgress();
                    finish();
                }
            }

            @Override
            public void closeTradePartnerView() {

                TradePartnerActivity.this.finish();

            }
        };
        arrayDisplayModel = new ArrayList<>();
        HybrisApiUsecase apiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {

            @Override
            public void onDataSuccess(Object object) {
                // Only a UserVendorDetails response builds the list; any other object leaves the
                // cards untouched.
                if (object instanceof UserVendorDetails) {
                    UserVendorDetails hybrisUserDetails = (UserVendorDetails) object;
                    if (hybrisUserDetails.getMyProfileVendors() != null && hybrisUserDetails.getMyProfileVendors().size() != 0) {
                        for (int i = 0; i < hybrisUserDetails.getMyProfileVendors().size(); i++) {
                            MyProfileVendors vendors = hybrisUserDetails.getMyProfileVendors().get(i);
                            TPDisplayModel model = new TPDisplayModel();
                            model.setId(vendors.getCode());
                            // isDefault arrives as a string, and only "true" in any letter case
                            // marks the card default.
                            model.setDefault(vendors.getIsDefault().equalsIgnoreCase("true") ? true : false);
                            model.setViewType(1);
                            // The assigned vendor's code and name fill the parent, the address
                            // location id and name fill the child, and the address town becomes
                            // the city.
                            model.setParentID(vendors.getAssignedVendor().getCode());
                            model.setParentName(vendors.getAssignedVendor().getName());
                            model.setChildID(vendors.getAssignedVendorAddress().getLocationId());
                            model.setChildName(vendors.getAssignedVendorAddress().getLocationName());
                            // The account number is set only when a customer number is present.
                            if (vendors.getCustomerNumber() != null) {
                                model.setAccountNumber(vendors.getCustomerNumber());
                            }
                            model.setCity(vendors.getAssignedVendorAddress().getTown());

                            arrayDisplayModel.add(model);
                        }
                    }

                    // The trailing viewType 2 entry is added even when the user has no vendors, as
                    // in getTradePartnerForUser.
                    TPDisplayModel model = new TPDisplayModel();
                    model.setViewType(2);
                    arrayDisplayModel.add(model);

                    tradePartnerAdapter = new TradePartnerAdapter(arrayDisplayModel, TradePartnerActivity.this, mListner);
                    recyclerView.setAdapter(tradePartnerAdapter);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, errorMessage);
            }

        });
        // A user without a user id is requested as "anonymous"; otherwise the stored email
        // identifies the user.
        apiUsecase.userTRVendorDetails(PreferenceUtil.getHybrisToken(this), PreferenceUtil.getBaseSiteCode(this),
                PreferenceUtil.getUserId(this).isEmpty() ? "anonymous" : PreferenceUtil.getEmailPref(this));
    }


    /**
     * Marks vendor tpId as default through updateTRVendor; on success it stores tpId as the
     * account preference, refreshes the banner cache, returns 2222, finishes and reports the
     * change through updateLatestTradePartner.
     */
    public void updateTradePartnerForTRUser(String tpId, String token) {
        UIUtils.setProgress(mContext, mContext.getString(R.string.loading_trade_partner), mContext.getString(R.string.default_trade_partner), false);
        UIUtils.showProgress();
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object object) {
                UIUtils.hideProgress();
                PreferenceUtil.setAccountTradePartner(mContext, tpId);
                // The banner is refreshed with a listener that only logs when the banner is
                // updated; its other callbacks do nothing.
                TradePartnerUtil.getTradePartnerBanner(mContext, new IDashboardFragmentView() {
                    @Override
                    public void removeDashChefServiceCallLoader() {

                    }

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
                });

                Intent intent = new Intent();
                setResult(2222, intent);
                finish();
                updateLatestTradePartner(TradePartnerActivity.this);
            }

            @Override
            public void onDataFailure(String s) {
                // On failure a generic service error toast is shown and the activity stays open
                // for another try.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.service_default_error), Toast.LENGTH_SHORT).show();
                UIUtils.hideProgress();
            }

        });
        hybrisApiUsecase.updateTRVendor(PreferenceUtil.getHybrisToken(mContext), PreferenceUtil.getBaseSiteCode(mContext), PreferenceUtil.getEmailPref(mContext), tpId, "true", token, PreferenceUtil.getSifuToken(mContext));
    }


    /**
     * Adds a vendor for the user through addTRVendor; the response's default entry code is kept
     * for the edit form's city tag, a default add also updates the stored partner, and the change
     * is then reported.
     */
    public void addTurkeyVendorToUser(String parentId, final String parentName, final String cityName, final String childName, String childId, final String accountNumber, final boolean makeDefaultTP) {
        HybrisApiUsecase hybrisApiUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {

            @Override
            public void onDataSuccess(Object object) {
                if (object instanceof AddVendorResponse) {
                    AddVendorResponse vendorResponse = (AddVendorResponse) object;
                    // Each entry flagged default overwrites the stored code, so with several
                    // flagged entries the last one's code is kept.
                    for (int i = 0; i < vendorResponse.getMyProfileVendorsList().size(); i++) {
                        MyProfileVendorsList vendorsList = vendorResponse.getMyProfileVendorsList().get(i);
                        if (vendorsList.isDefault()) {
                            PreferenceUtil.setTradePartnerCodeForEdit(TradePartnerActivity.this, vendorsList.getCode());
                        }
                    }
                }
                // Only when the new vendor is the default are names, ids parsed from strings, the
                // account and the city stored as the current partner.
                if (makeDefaultTP) {
                    PreferenceUtil.setTradePartnerName(mContext, parentName);
                    PreferenceUtil.setTradePartnerId(mContext, Integer.parseInt(parentId));
                    PreferenceUtil.setChildTradeParnerName(mContext, childName);
                    PreferenceUtil.setChildTradePartnerId(mContext, Integer.valueOf(childId));
                    PreferenceUtil.setAccountTradePartner(mContext, accountNumber);
                    PreferenceUtil.setTradePartnerCity(mContext, cityName);
                }

                Toast.makeText(mContext, mContext.getString(R.string.trade_partner_added_success), Toast.LENGTH_SHORT).show();
                // Reports the new state; that call finishes the activity with 2222 when its
                // response carries data.
                updateLatestTradePartner(TradePartnerActivity.this);
                UIUtils.hideProgress();
            }

            @Override
            public void onDataFailure(String s) {
                // The failure string is compared with "400", which hides the progress and closes
                // the activity, and with "600", which shows the already-added toast and keeps the
                // form open.
                if (s.equalsIgnoreCase("400")) {
                    UIUtils.hideProgress();
                    finish();
                } else if (s.equalsIgnoreCase("600")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.trade_partner_already_added), Toast.LENGTH_LONG).show();
                    UIUtils.hideProgress();
                }
            }
        });
        // makeDefaultTP is sent as the string "true" or "false", together with the user's email
        // and both stored tokens.
        hybrisApiUsecase.addTRVendor(PreferenceUtil.getHybrisToken(mContext), PreferenceUtil.getBaseSiteCode(mContext), PreferenceUtil.getEmailPref(mContext), parentId, childId, accountNumber, String.valueOf(makeDefaultTP), PreferenceUtil.getSifuToken(mContext));
    }

}
