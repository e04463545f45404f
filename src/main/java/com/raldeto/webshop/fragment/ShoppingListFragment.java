/*
 * Shows the signed-in user's shopping list. Products come from a favourites service, are split
 * into manual favourites and automatically added items, merged in the chosen sort order and bound
 * to a RecyclerView through ShoppingListAdapter. initView builds the screen and starts the first
 * load; onResume revalidates the auth token, reloads only once a list already exists, then
 * refreshes the user's trade partners. The sort order is picked in a FilterListFragment pushed on
 * the back stack, which reports back through onSelectedOption, while the adapter calls back here
 * to add to cart or remove a favourite. Guests, whose stored user id is empty, get a
 * login/register panel instead and no list is loaded.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.ProductSearch.PriceData;
import com.evvotia.services.appdataserver.dto.usecases.UpdateDtoUserUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.evvotia.services.appdataserver.tradepartner.model.UserProfileTradePartnerRequestModel;
import com.evvotia.services.appdataserver.util.CartInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.evvotia.services.appdataserver.util.TradePartnerUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.adapter.ShoppingListAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.interfaces.OnFragmentInteractionListener;
import com.raldeto.webshop.models.FavoriteProductModel;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.Product;
import com.raldeto.webshop.models.ProductTR;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.models.VariantOptionsTR;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as click listener for the guest panel buttons, sort-choice listener for
 * FilterListFragment, add-to-cart and removal callback for the adapter, and cart callback, whose
 * two cart methods do nothing here.
 */
public class ShoppingListFragment extends Fragment implements View.OnClickListener, FilterListFragment.onFilterListSelectionListener, ShoppingListAdapter.IAddToCartInitiate, CartInterface {

    /**
     * Sort keys go to FilterListFragment under "Sort_key" and come back through onSelectedOption.
     * sortValues treats any other value, including FAVORITE_LIST and 0, as favourites first with
     * no comparator.
     */
    public static final int RECENT_ORDER = 1, MOST_BOUGHT = 2, FAVORITE_LIST = 3,CATEGORY = 4;
    TextView productsCount, sort_value_txt,indicativepriceng, tv_sortBy;
    RecyclerView recyclerViewShoppingList;
    TextView btn_proceed;
    LinearLayoutManager layoutManager;
    RelativeLayout lyt_data;
    RelativeLayout lyt_noData,personal_pricing_layout;
LinearLayout guest_login_required;
    private OnFragmentInteractionListener mListener;
    ImageView item_image;
    private RelativeLayout transparentProgressLayout;
    View view;
    /**
     * Modal spinner shown while a favourite is removed; it is only created for signed-in users in
     * initView.
     */
    ProgressDialog mProgressDialogAddCart = null;
    /**
     * List currently bound to the adapter. It stays null until the first sortValues call, and
     * onResume and onActivityResult use that null to skip reloading before a first load has
     * completed.
     */
    List<FavoriteProductModel> shoppingList = null;
    /**
     * Manual favourites, as opposed to shoppingList_most, which holds automatically added items;
     * both are rebuilt by initialSorting and removeFavoriteProducts.
     */
    List<FavoriteProductModel> shoppingList_fav = new ArrayList<FavoriteProductModel>();
    List<FavoriteProductModel> shoppingList_most = new ArrayList<FavoriteProductModel>();
    List<ProductTR> shoppingListTR = null;
    /**
     * sortValues converts each entry into a FavoriteProductModel and appends it to
     * shoppingList_fav.
     */
    List<ProductTR> shoppingList_favTR = new ArrayList<ProductTR>();
    List<ProductTR> shoppingList_mostTR = new ArrayList<ProductTR>();
    Button btnShopNow;
    /**
     * Last chosen sort key, handed to FilterListFragment when the sort picker opens.
     */
    private int sortingItem = RECENT_ORDER;
    /**
     * Stays false until onSelectedOption runs, so loads before that use key 0 in initialSorting.
     */
    private boolean sortChosen = false;
    private Tracker mTracker;
    private String wishListName;
    private Context mContext;



    /**
     * Maps product number to true for each manual favourite. It is rebuilt on each load, saved
     * through PreferenceUtil.setFavouriteMap, and read by setUIChanges to set the favourite flag.
     */
    private HashMap<String, Boolean> favouritesMap = new HashMap();
    /**
     * An inline ProgressBar, shown and hidden by visibility while the list loads; the modal dialog
     * above is used only during removal.
     */
    private ProgressBar mProgressDialog;
    ShoppingListFragmentResponse response;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the host cast below and may already start the network load for a
        // signed-in user.
        view = inflater.inflate(R.layout.layout_shoppinglist_fragment, container, false);
        initView();
        // The host activity must implement ShoppingListFragmentResponse, or this cast throws
        // ClassCastException.
        response=(ShoppingListFragmentResponse) getActivity();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the screen to the app events logger and stores screen-tracking info once per
        // fragment creation; the analytics tracker is fetched here because onResume sends screen
        // hits through it.
        AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());

        logger.logEvent("Shopping List Screen");
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        ProductUtils.save_Track_Screen_Info("Shopping List Screen", getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears both split lists so a reload triggered below starts from empty lists.
        shoppingList_fav.clear();
        shoppingList_most.clear();
        Bundle params=new Bundle();
        params.putString("Screen Name", "Shopping List Screen");
        // Firebase screen event, sent on every resume together with the tracker screen hit
        // carrying the user id dimension.
        FirebaseAnalyticsClass.setFirebaseAnalytics(params,getActivity(),"","","","","Shopping List Screen");

        mTracker.setScreenName("Shopping List Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID,
                PreferenceUtil.getUserId(getActivity())).build());

        // The sort picker is added into container_body and put on the back stack, so
        // popBackFragment can remove it once an option is chosen; the current key travels in the
        // arguments bundle.
        if (isAdded()) {
            tv_sortBy.setOnClickListener(v -> {
                FilterListFragment fragobj = new FilterListFragment();
                fragobj.setListner(ShoppingListFragment.this);
                Bundle bundle = new Bundle();
                bundle.putInt("Sort_key", sortingItem);
                fragobj.setArguments(bundle);
                getActivity().getFragmentManager().beginTransaction().add(R.id.container_body, fragobj).addToBackStack(null).commit();
                getActivity().overridePendingTransition(R.anim.move_right, R.anim.move_left);
            });

            btn_proceed.setOnClickListener(v -> response.showCheckoutScreen());

            // Navigation is handed to the host through the listener set in onAttach.
            btnShopNow.setOnClickListener(v->
                mListener.gotoScreen(null, 2, true)
            );
            }

        // Both success callbacks do the same work. When a list was already loaded (shoppingList
        // non-null) they clear every list, hide the data layout, show progress and fetch again;
        // while the first request from initView is still pending, shoppingList is null, so it is
        // not repeated. callUserTradePartner runs after either success even when detached, and a
        // failure triggers no reload.
        new AuthTokenUtil(mContext,new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object obj) {
                if(getActivity() != null) {
                    if (shoppingList_fav != null) {
                        shoppingList_fav.clear();
                    }
                    if (shoppingList_most != null) {

                        shoppingList_most.clear();
                    }
                    if (shoppingList != null) {
                        shoppingList.clear();
                        lyt_data.setVisibility(View.GONE);
                        showProgressDialog();
                        getFavoriteProducts();
                    }
                }
                callUserTradePartner();
            }

            @Override
            public void onSifuTokenDataSuccess(Object obj) {
                if(getActivity() != null) {
                    if (shoppingList_fav != null) {
                        shoppingList_fav.clear();
                    }
                    if (shoppingList_most != null) {

                        shoppingList_most.clear();
                    }
                    if (shoppingList != null) {
                        shoppingList.clear();
                        lyt_data.setVisibility(View.GONE);
                        showProgressDialog();
                        getFavoriteProducts();
                    }
                }
                callUserTradePartner();
            }

            @Override
            public void onSifuTokenDataFailure(String msg) {

            }
        });
    }

    /**
     * Binds views and sets up country-, feature- and login-dependent parts of the layout, then
     * starts the first load for signed-in users.
     */
    private void initView() {
        productsCount = view.findViewById(R.id.productsCount);
        sort_value_txt = view.findViewById(R.id.sortbylable_vlaue);
        indicativepriceng = view.findViewById(R.id.indicativepriceng);
        tv_sortBy = view.findViewById(R.id.tv_sortBy);
        recyclerViewShoppingList = view.findViewById(R.id.recyclerview_shoppinglist);
        btn_proceed = view.findViewById(R.id.btn_proceed_cart);

        TextView register_button_guest_login=view.findViewById(R.id.register_button_guest_login);
        ImageView image_guest_login=view.findViewById(R.id.image_guest_login);
        TextView log_in_guest_login=view.findViewById(R.id.log_in_guest_login);
        register_button_guest_login.setOnClickListener(this);
        log_in_guest_login.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewShoppingList.setLayoutManager(layoutManager);
        lyt_data = view.findViewById(R.id.lyt_with_data);
        lyt_noData = view.findViewById(R.id.lyt_noData);
        RelativeLayout layout=view.findViewById(R.id.shopping_layout_id);
        guest_login_required=view.findViewById(R.id.guest_login_required);
        personal_pricing_layout = view.findViewById(R.id.personal_pricing_layout);
        btnShopNow=view.findViewById(R.id.btn_shop_now_shopping);
        item_image=view.findViewById(R.id.item_image);
        mProgressDialog=view.findViewById(R.id.progressbar_shoppinglist);
        // The country code is compared ignoring case; for "za" a different shopping image replaces
        // the one from the layout.
        if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")){
            Drawable drawable=getResources().getDrawable(R.drawable.shopping);
            item_image.setImageDrawable(drawable);

        }

        transparentProgressLayout = view.findViewById(R.id.transparent_progress_bar_layout);

        // A feature flag lookup decides whether the indicative-price note is hidden or shown.
        if (PreferenceUtil.isFeatureEnabled(getActivity(),"12")) {
            indicativepriceng.setVisibility(View.GONE);
        } else {
            indicativepriceng.setVisibility(View.VISIBLE);
        }
        // Guest branch. Everything in the else part runs only for signed-in users, so guests never
        // get the add-to-cart dialog or a first load; onDestroyView checks that dialog for null
        // for this reason.
        if(PreferenceUtil.getUserId(getActivity()).isEmpty()){
            layout.setVisibility(View.GONE);
            guest_login_required.setVisibility(View.VISIBLE);
            image_guest_login.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.guest_login_image_shopping_list));

        }else{
            layout.setVisibility(View.VISIBLE);
            guest_login_required.setVisibility(View.GONE);
        RelativeLayout hdr_layout = view.findViewById(R.id.rlv_header);
        // The header is made visible only when the stored site code differs, ignoring case, from
        // this literal; otherwise it keeps its inflated visibility.
        if (!PreferenceUtil.getSiteCode(mContext).equalsIgnoreCase("ufs-tr"))
            hdr_layout.setVisibility(View.VISIBLE);

        // With the tax number missing, the personal-pricing banner is shown and, if the list is
        // visible at this point, a 170-pixel bottom margin is added (setMargins takes pixels).
        // Tapping the banner opens BusinessDialogActivity with request code 200; onActivityResult
        // resets the margin to 0 and hides the banner.
        if (AppUtils.isTaxNumberMissing(mContext)) {
            personal_pricing_layout.setVisibility(View.VISIBLE);
            if (recyclerViewShoppingList != null && recyclerViewShoppingList.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerViewShoppingList.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 170);
                recyclerViewShoppingList.setLayoutParams(layoutParams);
            }
            personal_pricing_layout.setOnClickListener(v -> startActivityForResult(new Intent(mContext, BusinessDialogActivity.class), 200));
        } else {
            personal_pricing_layout.setVisibility(View.GONE);
        }
        shoppingList_fav.clear();
        shoppingList_most.clear();
        layout.setOnClickListener(view -> UIUtils.hideKeyboard(getActivity()));
        lyt_noData.setVisibility(View.INVISIBLE);
        // Not cancelable, so the back key cannot dismiss it while a removal request is running.
        mProgressDialogAddCart = new ProgressDialog(getActivity());
        mProgressDialogAddCart.setCancelable(false);
        mProgressDialogAddCart.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        showProgressDialog();
        getFavoriteProducts();}
    }

    /**
     * remove the product from favorite list api
     *  @param orderLineItems
     * @param index
     * @param favoriteListName
     */
    private void removeFavoriteProducts(List<FavoriteProductModel> orderLineItems, final int index, String favoriteListName) {

        // The message is set and the dialog shown before the request, and every path below hides
        // it again.
        mProgressDialogAddCart.setMessage(getString(R.string.please_wait));
        showProgressDialogAddToCart();
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (getActivity() == null)
                    return;
                // An index past the end of the list changes nothing; the dialog is still hidden.
                if (index < orderLineItems.size()) {
                    String removedProductNumber = orderLineItems.get(index).getProduct().getProductNumber();
                    if (favouritesMap != null && favouritesMap.containsKey(removedProductNumber)) {
                        favouritesMap.remove(removedProductNumber);
                        PreferenceUtil.setFavouriteMap(getActivity(), favouritesMap);
                    }
                    // After the removal the remaining items are split again and favouritesMap
                    // refilled for manual ones. Example: [A manual, B auto, C manual] with index 0
                    // drops A from the map, gives fav=[C], most=[B], and the adapter shows [B, C]
                    // in list order, not re-sorted.
                    orderLineItems.remove(index);
                    shoppingList = orderLineItems;
                    shoppingList_fav = new ArrayList<FavoriteProductModel>();
                    shoppingList_most = new ArrayList<FavoriteProductModel>();
                    for (int i = 0; i < shoppingList.size(); i++) {
                        FavoriteProductModel listItem = shoppingList.get(i);
                        if (!listItem.isAutomaticallyAdded()) {
                            shoppingList_fav.add(listItem);
                            favouritesMap.put(listItem.getProduct().getProductNumber(), true);
                        } else
                            shoppingList_most.add(listItem);
                    }
                    PreferenceUtil.setFavouriteMap(getActivity(), favouritesMap);
                    if (isAdded())
                        setUIChanges(shoppingList);
                }
                hideProgressDialogAddToCart();
            }

            @Override
            public void onDataFailure(String msg) {
                hideProgressDialogAddToCart();

            }
        });
        UnFavouriteRequestModel removeRequest = new UnFavouriteRequestModel();
        // This read runs when the method is called, before any response, so index must be valid on
        // entry.
        FavoriteProductModel favoriteProductModel = orderLineItems.get(index);
        String productNumber = favoriteProductModel.getProduct().getProductNumber();
        removeRequest.setProductNumber(productNumber + "");
        // A manual favourite in the list named "DefaultList" (any case) is sent with the stored
        // favourite id; any other list, or an automatically added item, is sent with "0".
        if (favoriteProductModel.getProduct().isManualFavorite()) {
            String favoriteListId=favoriteListName.equalsIgnoreCase("DefaultList") ? PreferenceUtil.getFavouriteId(getActivity())
                    : "0";
            removeRequest.setFavoriteListId(favoriteListId);
        } else removeRequest.setFavoriteListId("0");

        // The request is sent only when a default language and a country code are stored;
        // otherwise the dialog is hidden and the list stays unchanged.
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(getActivity())) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity()))) {
            sai.removeFavoriteProduct(PreferenceUtil.getSifuToken(getActivity()), removeRequest,  PreferenceUtil.getCountryCode(getActivity()),  PreferenceUtil.getLanguagesPref(getActivity()));
        } else {
            hideProgressDialogAddToCart();
        }

    }

    /**
     * get the favorite product list to show in shopping list
     */
    private void getFavoriteProducts() {
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {

                // Returns before touching any view if the fragment is detached; a null or empty
                // result shows the no-data layout, and a failure does the same.
                List<FavoriteProductModel> orderLineItems = (List<FavoriteProductModel>) data;
                if (getActivity() == null)
                    return;

                hideProgressDialog();
                if (orderLineItems != null && orderLineItems.size() > 0) {

                    lyt_data.setVisibility(View.VISIBLE);
                    lyt_noData.setVisibility(View.GONE);
                    initialSorting(orderLineItems);
                } else {
                    lyt_data.setVisibility(View.GONE);
                    lyt_noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataFailure(String msg) {
                hideProgressDialog();
                lyt_data.setVisibility(View.GONE);
                lyt_noData.setVisibility(View.VISIBLE);
            }
        });
        // The request is made only when the languages preference and country code are non-empty,
        // with the country code upper-cased; otherwise neither callback runs and the progress bar
        // keeps its current state.
        if (!TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(getActivity())) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity())))
            sai.getFavoriteProductList(PreferenceUtil.getSifuToken(getActivity().getApplicationContext()), PreferenceUtil.getCountryCode(getActivity()).toUpperCase(),  PreferenceUtil.getLanguagesPref(getActivity()),getActivity());



    }

    /**
     * Initially set sorting items to show
     *
     * @param favoriteProductList
     */
    private void initialSorting(final List<FavoriteProductModel> favoriteProductList) {

        // Rebuilds the split from the server result. Items not automatically added are flagged as
        // manual favourites here, and removeFavoriteProducts later reads that flag to choose the
        // list id.
        if (favouritesMap != null)
            favouritesMap.clear();
        shoppingList_fav.clear();
        shoppingList_most.clear();
        for (int i = 0; i < favoriteProductList.size(); i++) {
            FavoriteProductModel listItem = favoriteProductList.get(i);
            if (!listItem.isAutomaticallyAdded()) {
                listItem.getProduct().setManualFavorite(true);
                shoppingList_fav.add(listItem);
                favouritesMap.put(listItem.getProduct().getProductNumber(), true);
            } else {

                shoppingList_most.add(listItem);
            }
        }
        PreferenceUtil.setFavouriteMap(getActivity(), favouritesMap);
        // Until a sort option is chosen, key 0 is used. It matches none of the sort constants, so
        // the load takes the "favourites first" branch and no comparator runs. Manual favourites
        // come first, then automatically added items, each in server order. Once an option is
        // chosen, reloads keep that key.
        sortValues(sortChosen ? sortingItem : 0);
    }

    /**
     * Set the UI changes and favorite flag
     *
     * @param favoriteProductList
     */
    private void setUIChanges(List<FavoriteProductModel> favoriteProductList) {

        // Stores the list as the displayed one and shows its size; for 3 items the products_count
        // format receives "3".
        shoppingList = favoriteProductList;
        String productCount = String.format(getString(R.string.products_count), favoriteProductList.size() + "");
        productsCount.setText(productCount);
        // mark every product that is in the favourites map as favourite
        for (int i = 0; i < favoriteProductList.size(); i++) {

            // The favourite flag is only ever set to true here, never cleared, for products found
            // in favouritesMap.
            if (favouritesMap.containsKey(favoriteProductList.get(i).getProduct().getProductNumber())) {
                favoriteProductList.get(i).getProduct().setFavourite(true);
            }
        }
        checkProductAvailability(favoriteProductList);
        setNewAdapter(favoriteProductList);

    }

    /**
     * setting the favorite item in shopping list
     *
     * @param favoriteProductList
     */
    private void setNewAdapter(List<FavoriteProductModel> favoriteProductList) {
        // A new adapter is created on every update instead of changing the existing one; this
        // fragment is passed as its add-to-cart and removal callback.
        ShoppingListAdapter adapter = new ShoppingListAdapter(getActivity(), favoriteProductList, this);
        recyclerViewShoppingList.setAdapter(adapter);
        recyclerViewShoppingList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewShoppingList.setNestedScrollingEnabled(false);
    }

    /**
     * for checking whether product is available or not
     *
     * @param listItem
     */
    private void checkProductAvailability(List<FavoriteProductModel> listItem) {
        Gson gson = new Gson();
        Type unavailableType = new TypeToken<List<String>>() {
        }.getType();
        // The unavailable list is stored in preferences as a JSON array of strings and parsed with
        // Gson; its entries are matched against product numbers and EAN codes.
        List<String> unAvailableProductList = gson.fromJson(PreferenceUtil.getUnavailableProductList(getContext()), unavailableType);
        //checking if product is not available and(if CU,DU or Most bought product price will be 0)then
        for (FavoriteProductModel model : listItem) {
            // A product-number match disables both CU and DU and zeroes both prices. Otherwise a
            // CU EAN match affects only CU, and a DU EAN match only DU.
            if (unAvailableProductList.contains(model.getProduct().getProductNumber())) {
                model.getProduct().setCuAvailable(false);
                model.getProduct().setCuPriceInCents(0f);
                model.getProduct().setDuAvailable(false);
                model.getProduct().setDuPriceInCents(0f);
            } else if (unAvailableProductList.contains(model.getProduct().getCuEanCode())) {
                model.getProduct().setCuAvailable(false);
                model.getProduct().setCuPriceInCents(0f);
            }
            if (unAvailableProductList.contains(model.getProduct().getDuEanCode())) {
                model.getProduct().setDuAvailable(false);
                model.getProduct().setDuPriceInCents(0f);
            }
        }
    }

    /**
     * Standard way of showing progress dialog
     */
    private void showProgressDialog() {
        mProgressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Standard way of hiding progress dialog
     */
    private void hideProgressDialog() {
        mProgressDialog.setVisibility(View.GONE);
    }

    public void hideProgressBar()
    {
        transparentProgressLayout.setVisibility(View.GONE);
    }
    /**
     * Standard way of showing progress dialog for add to cart
     */
    private void showProgressDialogAddToCart() {
        // The isShowing checks make repeated show or hide calls harmless, so success and failure
        // paths can both hide the dialog.
        if (!mProgressDialogAddCart.isShowing())
            mProgressDialogAddCart.show();
    }

    /**
     * Standard way of hiding progress dialog for add to cart
     */
    private void hideProgressDialogAddToCart() {
        if (mProgressDialogAddCart.isShowing())
            mProgressDialogAddCart.dismiss();

    }

    /**
     * sort the products based on recent order, most bought order or category
     *
     * @param sortingId
     */
    private void sortValues(int sortingId) {
        // Builds the displayed list in order: sort the automatic items, convert the product
        // entries into favourites, merge both lists in a key-dependent order, sort the merged list
        // again, then rebind.
        shoppingList = new ArrayList<FavoriteProductModel>();
        if (sortingId == RECENT_ORDER)
            Collections.sort(shoppingList_most, (o1, o2) -> Long.compare(o2.getLastOrderedAt(), o1.getLastOrderedAt()));

        else if (sortingId == MOST_BOUGHT)
            Collections.sort(shoppingList_most, (o1, o2) -> Long.compare(o2.getOrderCount(), o1.getOrderCount()));
        // Debug log of each automatically added item's name and last order time after the first
        // sort.
        for (int i = 0; i < shoppingList_most.size(); i++) {
            LogUtil.d("ShoppingListFragment","shoppingList item-->"+shoppingList_most.get(i).getProduct().getProductName()+" order_time-->"+shoppingList_most.get(i).getLastOrderedAt());
        }
shoppingList.clear();
        // Each entry becomes a FavoriteProductModel marked as manual favourite and favourite, and
        // is appended to shoppingList_fav.
        for(int i=0;i<shoppingList_favTR.size();i++){
            com.raldeto.webshop.models.Product product = new com.raldeto.webshop.models.Product();
            FavoriteProductModel m = new FavoriteProductModel();

            product.setDefaultPackagingType(shoppingList_favTR.get(i).getDefaultPackagingType().getName());
            VariantOptionsTR[] variantOptions=shoppingList_favTR.get(i).getVariantOptions();
            product.setAddedCart(false);
            // Variants are handled in order and later ones overwrite earlier ones. "Unit" fills
            // the CU fields, "Case" the DU fields, and any other container clears both
            // availability flags, so for [Unit, Pallet] the CU ends up unavailable; the packshot
            // is taken from the last variant.
            for(int j=0;j<variantOptions.length;j++){
                PriceData priceData=variantOptions[j].getPriceData();
                if(variantOptions[j].getContainer().equalsIgnoreCase("Unit")){
                    product.setCuAvailable(true);
                    product.setCuEanCode(variantOptions[j].getCode());
                    product.setCuLoyaltyPoints(variantOptions[j].getLoyalty());
                    product.setCuProductVisible(variantOptions[j].getPriceVisible());
                    product.setContainerName(variantOptions[j].getPackaging());
                    // A price is copied only when price data exists, converted to float; otherwise
                    // the product's price is left unset.
                    if (priceData != null) {
                        product.setCuPriceInCents(Float.valueOf(priceData.getValue().floatValue()));
                    }
                }
                else   if(variantOptions[j].getContainer().equalsIgnoreCase("Case")){
                    product.setDuAvailable(true);
                    product.setDuEanCode(variantOptions[j].getCode());
                    product.setDuProductVisible(variantOptions[j].getPriceVisible());
                    product.setPackagingName(variantOptions[j].getPackaging());
                    if (priceData != null) {
                        product.setDuPriceInCents(Float.valueOf(priceData.getValue().floatValue()));
                    }
                }
                else {
                    product.setDuAvailable(false);
                    product.setCuAvailable(false);
                }
                product.setPackshotUrl(variantOptions[j].getThumbnailUrl());
            }

            product.setName(shoppingList_favTR.get(i).getName());
            product.setProductCode(shoppingList_favTR.get(i).getSifuProductCode());
            product.setProductName(shoppingList_favTR.get(i).getName());
            product.setProductNumber(shoppingList_favTR.get(i).getNumber());
// for removing the favorite of product
            product.setManualFavorite(true);
            product.setFavourite(true);
            product.setAddedCart(false);
            m.setProduct(product);
            m.setFavoriteListName(wishListName);
            shoppingList_fav.add(m);
        }

        // For recent and most-bought, automatic items go first, then favourites. Collections.sort
        // is stable, so items with equal keys keep this order: an automatic and a manual item both
        // with orderCount 5 stay automatic first.
        if (sortingId == RECENT_ORDER || sortingId == MOST_BOUGHT)
        {            LogUtil.d("ShoppingList","shoppingList_most-->"+shoppingList_most);

            shoppingList.addAll(shoppingList_most);
            shoppingList.addAll(shoppingList_fav);}
        else {
            shoppingList.addAll(shoppingList_fav);
            shoppingList.addAll(shoppingList_most);

        }

        // The merged list is sorted again, so favourites are interleaved with automatic items by
        // their own lastOrderedAt or orderCount.
        if (sortingId == RECENT_ORDER)
            Collections.sort(shoppingList, (o1, o2) -> Long.compare(o2.getLastOrderedAt(), o1.getLastOrderedAt()));
        else if (sortingId == MOST_BOUGHT)
            Collections.sort(shoppingList, (o1, o2) -> Long.compare(o2.getOrderCount(), o1.getOrderCount()));

        else if (sortingId == CATEGORY) {
            // Category sort is ascending by String.compareTo. Non-DACH countries compare the
            // single slug, DACH countries the first entry of the slug list ("beverages" before
            // "sauces"); if neither check matches, the merged order is kept.
            if(CountryUtils.isNonDachCountry(mContext))
            Collections.sort(shoppingList, (o1, o2) -> o1.getProduct().getSlugifiedCategoryName().
                    compareTo(o2.getProduct().getSlugifiedCategoryName()));
            else if(CountryUtils.isDACHCountry(mContext))
                Collections.sort(shoppingList, (o1, o2) -> o1.getProduct().getSlugifiedCategoryNames().get(0).
                        compareTo(o2.getProduct().getSlugifiedCategoryNames().get(0)));

        }

        // Rebinding is skipped when the fragment is not attached; the built list is still kept in
        // shoppingList.
        if (isAdded())
            setUIChanges(shoppingList);
    }

    /**
     * pops the filter fragment off the back stack after a sort option is chosen
     */
    private void popBackFragment() {
        // Pops only the top entry, which is the picker added with addToBackStack, and only when
        // the back stack is not empty.
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * add product to cart from shopping list fragment
     *
     * @param quantity
     * @param productCode
     */
    protected void addToCart(int quantity, String productCode, String pckgType, String productName, String pckgName) {
        // For country code "tr" a non-zero trade partner id is required, or only a toast is shown.
        // Otherwise the transparent progress layout is shown before the cart call and is hidden
        // again only through hideProgressBar.
        if (PreferenceUtil.getCountryCode(mContext).equalsIgnoreCase("tr")) {
            if (PreferenceUtil.getTradePartnerId(mContext) != 0) {
                transparentProgressLayout.setVisibility(View.VISIBLE);
                CartUtil.addToCartNewAPI(productCode, String.valueOf(quantity), getActivity(), this, pckgType, productName, pckgName);
            } else {
                Toast.makeText(mContext, getString(R.string.str_select_trade_partner), Toast.LENGTH_SHORT).show();

            }
        } else {
            transparentProgressLayout.setVisibility(View.VISIBLE);
            CartUtil.addToCartNewAPI(productCode, String.valueOf(quantity), getActivity(), this, pckgType, productName, pckgName);
        }
    }

    @Override
    public void onSelectedOption(int sortByKey) {
        // Marks a sort as chosen so later reloads use sortingItem. sortValues runs with the raw
        // key before the label and sortingItem are updated, and any key other than the three named
        // ones is stored as FAVORITE_LIST.
        popBackFragment();
        sortChosen = true;

        sortValues(sortByKey);
        if (sortByKey == MOST_BOUGHT) {
            sort_value_txt.setText(getString(R.string.most_bought));
            sortingItem = MOST_BOUGHT;
        } else if (sortByKey == RECENT_ORDER) {
            sort_value_txt.setText(getString(R.string.recent_orders));
            sortingItem = RECENT_ORDER;
        }
        else if (sortByKey == CATEGORY) {
            sort_value_txt.setText(getString(R.string.category));
            sortingItem = CATEGORY;
        } else {
            sort_value_txt.setText(getString(R.string.favorite_essential));
            sortingItem = FAVORITE_LIST;
        }
    }

    @Override
    public void addToCartCallBack(String containerType, String productCode, String pckgType, String productName, String pckgName) {

        // Excluded products only get a toast. containerType is parsed with Integer.parseInt and
        // passed on as the quantity, so a non-numeric value throws NumberFormatException.
        if (!CartUtil.checkExcludedList(productCode, getActivity())) {

            addToCart(Integer.parseInt(containerType), productCode, pckgType, productName, pckgName);

        } else {
            Toast.makeText(getActivity(), getString(R.string.product_not_available_exclulded), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideKeyboard() {
        UIUtils.hideKeyboard(getActivity());
    }

    @Override
    public void removeFavourite(List<FavoriteProductModel> orderLineItems, int index, String favoriteListName) {
        // Called by the adapter with its own list and the tapped position; the removal then
        // updates that same list object.
        removeFavoriteProducts(orderLineItems, index, favoriteListName);
    }

    @Override
    public void onClick(View v) {
        // Handles the two guest-panel buttons only, and ignores taps while detached.
        if (getActivity() == null)
            return;
        switch (v.getId()) {
            case R.id.log_in_guest_login:

                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.register_button_guest_login:
                startActivity(new Intent(getActivity(), RegistrationActivity.class));
                break;
        }
    }
    /**
     * The host activity must implement this; the proceed button asks it to open checkout.
     */
    public interface ShoppingListFragmentResponse {
        public void showCheckoutScreen();
    }

    @Override
    public void onDestroyView() {
        // The dialog is null for guests; otherwise it is dismissed so it does not stay up once the
        // view is gone.
        if (mProgressDialogAddCart != null)
            hideProgressDialogAddToCart();
        super.onDestroyView();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext=context;
        // The host must implement OnFragmentInteractionListener or attaching fails with
        // ClassCastException; the context is kept for preference and country lookups.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Sends the two stored tokens to UpdateDtoUserUsecase; success and failure are only logged.
     */
    private void callDtoUpdate() {
        UpdateDtoUserUsecase updateDtoUserUsecase = new UpdateDtoUserUsecase(new AppDataClientHybris.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                LogUtil.d("UPDATE_DTO_HYBRIS", "Updated DTO in Hybris successfully_SL");
            }

            @Override
            public void onDataFailure(String msg) {
                LogUtil.d("UPDATE_DTO_HYBRIS", "Update DTO in Hybris failed_SL");
            }
        }, getActivity());
        updateDtoUserUsecase.updateDTOUser(PreferenceUtil.getHybrisToken(getActivity()), PreferenceUtil.getSifuToken(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts when the returned result code is 200. It removes the bottom margin and banner set
        // up in initView, then reloads only if a list was already loaded.
        if (resultCode == 200) {
            if (recyclerViewShoppingList != null && recyclerViewShoppingList.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerViewShoppingList.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                recyclerViewShoppingList.setLayoutParams(layoutParams);
            }
            personal_pricing_layout.setVisibility(View.GONE);

            if (getActivity() == null)
                return;

            if (shoppingList_fav != null) {
                shoppingList_fav.clear();
            }
            if (shoppingList_most != null) {
                shoppingList_most.clear();
            }
            if (shoppingList != null) {
                shoppingList.clear();
                lyt_data.setVisibility(View.GONE);
                showProgressDialog();
                getFavoriteProducts();

            }
        }
    }

    @Override
    public void getCartResponse() {

    }

    @Override
    public void getCartDetailAfterDeliveryMode(GetCartSifuResponse cartResponse) {

    }

    /**
     * Requests the user's trade partners with the stored token and an X-API header value. Partners
     * are saved only when the returned list is not empty, and failures are ignored.
     */
    private void callUserTradePartner(){
        UserProfileTradePartnerRequestModel req = new UserProfileTradePartnerRequestModel();
        req.setSifuToken(PreferenceUtil.getSifuToken(getActivity()));
        req.setHeaderXAPI("YOUR_X_API_KEY");
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                TradePartnerForUser resp = (TradePartnerForUser) data;
                if(!resp.getUserProfileTradePartners().isEmpty()) {
                    TradePartnerUtil.saveUserTradePartners(getActivity(), resp.getUserProfileTradePartners());
                }
            }

            @Override
            public void onDataFailure(String msg) {

            }
        });
        sifuApiInterface.getTradePartnerForCurrentUser(req);

    }
}
