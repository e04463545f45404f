/*
 * Shows the loyalty rewards of one category, passed in the launching intent, in a list that a
 * remote service fills 10 items per page, with a drawer of points-range filters, a load-more
 * button, a cart badge and a banner for users with no stored user id. Each successful response
 * appends to loyalityDetailsList, which is then copied into mRewardsModelList, the list the
 * adapter draws from. Picking a filter resets the page index and the accumulated list before
 * fetching again, and each load-more click advances the page index, which a failed request rolls
 * back. The cart badge is refreshed on resume, when the options menu is prepared, and through the
 * SessionHelper.UpdateCart callback.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.AllRewardsListAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.RewardCategories;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.view.CartViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardListerActivity extends APPParentActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SessionHelper.UpdateCart {

    private DrawerLayout drawer;
    private NestedScrollView lyt_data;
    private TextView mSortBy, mLoadMore, mFilterTextView, upto500PointsLable, from501to1500PointsLable, from1501PointsLable, mLoyalityPoints, allRewards_count, rewardCategoryType;
    private LinearLayout mLayoutBackIcon, mUpto500CheckBox, mUpto501_1500_checkBox, mAbove1501CheckBox, mWitoutFilterCheckBox;
    private ImageView mCrossImageView;
    /**
     * Filter text shown in mFilterTextView; for the point ranges it is the text of that row's
     * label.
     */
    private String mFilterValue = "";
    /**
     * Points-range value sent with each request; an empty string sends no range.
     */
    private String selectedFilterValue = "";
    private RecyclerView mReward_RecyclerView;
    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<LoyaltyProduct> mRewardsModelList;
    /**
     * Products of every page loaded so far under the current filter; emptied by clearlist when the
     * filter changes.
     */
    private List<LoyaltyProduct> loyalityDetailsList;
    private Tracker mTracker;
    private AppEventsLogger logger;
    private AllRewardsListAdapter mAllRewardsListAdapter;
    private ProgressBar progressBar;
    private TextView cart_Value;
    private RelativeLayout guest_user_layout;
    /**
     * Found count from the last non-empty response, kept as text for the rewards-count label.
     */
    private String totalItems = "0";
    /**
     * Zero-based page index; the request offset is currentpage * 10, so page 2 asks for items from
     * offset 20.
     */
    private int currentpage = 0;
    private RewardCategories rewardCategories;
    private static final String TAG = "com.raldeto.webshop.activity.RewardListerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_lister);
        // Portrait is requested in code only below Android O (API 26); on newer versions the
        // activity's orientation is not set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Category whose name and slug drive both the request and the DACH filtering; it stays
            // null if no extras were passed.
            rewardCategories = (RewardCategories) bundle.getSerializable("CATEGORY");
        }

        mRewardsModelList = new ArrayList<>();
        loyalityDetailsList = new ArrayList<>();
        drawer = findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        guest_user_layout = findViewById(R.id.guest_user_layout);
        // A user with no stored user id is treated as a guest and sees the banner.
        if (PreferenceUtil.getUserId(this).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
            guest_user_layout.setVisibility(View.GONE);
        }
        guest_user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guest tapping the banner is sent to FirstTutorialActivity.
                Intent dashboardIntent = new Intent(RewardListerActivity.this, FirstTutorialActivity.class);
                startActivity(dashboardIntent);
            }
        });
        mSortBy = findViewById(R.id.tv_sortBy);
        mFilterTextView = findViewById(R.id.filterlable_value);
        mLayoutBackIcon = findViewById(R.id.layout_back_icon);
        mUpto500CheckBox = findViewById(R.id.upto500Checkbox);
        upto500PointsLable = findViewById(R.id.upto500PointsLable);
        mUpto501_1500_checkBox = findViewById(R.id.upto501_1500_Checkbox);
        from501to1500PointsLable = findViewById(R.id.from501to1500PointsLable);
        mAbove1501CheckBox = findViewById(R.id.above1501Checkbox);
        from1501PointsLable = findViewById(R.id.from1501PointsLable);
        mWitoutFilterCheckBox = findViewById(R.id.withoutFilterCheckbox);
        mLoyalityPoints = findViewById(R.id.loyalityPointsCount);
        allRewards_count = findViewById(R.id.all_rewards_count);
        rewardCategoryType = findViewById(R.id.all_rewards_lable);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        mCrossImageView = findViewById(R.id.crossImageView);
        mReward_RecyclerView = findViewById(R.id.recyclerview_allRewards_Items);
        progressBar = findViewById(R.id.progressbar);
        lyt_data = findViewById(R.id.lyt_data);
        cart_Value = findViewById(R.id.t_header_cart_value);
        mLoadMore = findViewById(R.id.loadMore);
        ImageView cart_icon = findViewById(R.id.iv_header_icon_cart);
        cart_icon.setVisibility(View.VISIBLE);
        cart_icon.setOnClickListener(this);
        mLoadMore.setVisibility(View.VISIBLE);
        mLoadMore.setOnClickListener(this);
        mUpto500CheckBox.setOnClickListener(this);
        mUpto501_1500_checkBox.setOnClickListener(this);
        mAbove1501CheckBox.setOnClickListener(this);
        mWitoutFilterCheckBox.setOnClickListener(this);
        mCrossImageView.setOnClickListener(this);
        mSortBy.setOnClickListener(this);
        mLayoutBackIcon.setOnClickListener(this);
        mAllRewardsListAdapter = new AllRewardsListAdapter(this, mRewardsModelList);
        // The adapter is attached before the first fetch, so the response's notifyDataSetChanged
        // reaches a list that is already bound.
        setAdapter();
        getLoyaltyProductsByNumber();
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        // The unfiltered row starts selected, its tag text becomes the shown label, and no range
        // is sent.
        setCheckBoxSelectibility(mWitoutFilterCheckBox);
        mFilterValue = mWitoutFilterCheckBox.getTag().toString();
        mFilterTextView.setText(mFilterValue);
        selectedFilterValue = "";
        if (PreferenceUtil.getUserId(getApplicationContext()).isEmpty()) {
            if (lyt_data != null && lyt_data.getVisibility() == View.VISIBLE)
                lyt_data.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // diff is the gap in pixels between the bottom of the scroll content and
                        // the bottom of the visible area, so 0 means fully scrolled down.
                        View view = lyt_data.getChildAt(lyt_data.getChildCount() - 1);
                        int diff = (view.getBottom() - (lyt_data.getHeight() + lyt_data.getScrollY()));
                        int height = guest_user_layout.getHeight();
                        // leave room for the guest banner once scrolled to the bottom
                        if (diff == 0) {
                            // At the very bottom a bottom margin equal to the banner height is
                            // applied. It is only removed once the content is again at least a
                            // banner height from the end, so small scrolls near the bottom do not
                            // make it flip back and forth.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                            params.setMargins(0, 0, 0, height);
                            lyt_data.setLayoutParams(params);
                        } else if (diff >= height) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lyt_data.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            lyt_data.setLayoutParams(params);
                        }
                    }
                });
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }
    }

    private void setAdapter() {
        mReward_RecyclerView.setLayoutManager(new LinearLayoutManager(RewardListerActivity.this,
                LinearLayoutManager.VERTICAL, false));
        mReward_RecyclerView.setAdapter(mAllRewardsListAdapter);

    }

    /**
     * Toggles the end-side drawer: closes it when open and opens it otherwise. The filter rows sit
     * inside the open drawer, so from them this call closes it.
     */
    private void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            drawer.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        LogUtil.d("DashboardActivity", "cartcount in onoptionmenu::" + SessionHelper.getCartTotalUnitCount());
        // Requests the cart again each time the menu is prepared; invalidateOptionsMenu in
        // onResume leads here.
        CartUtil.getCart(this, false, null);
        CartViewUtils.updateCartCount(cart_Value);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CartUtil.getCart(this, false, null);
        LogUtil.d("DashboardActivity", "cartcount in onResume" + SessionHelper.getCartTotalUnitCount());
        // Redraws the current rows without changing data, so item views pick up state changed on
        // other screens.
        updateList();
        invalidateOptionsMenu();
        CartViewUtils.updateCartCount(cart_Value);
        if (rewardCategories != null) {
            rewardCategoryType.setText(rewardCategories.getCatagorieName());

        }
        // Points balance is read from preferences on every resume, not from the response.
        mLoyalityPoints.setText(PreferenceUtil.getUserLoyaltyPoints(this));
    }

    /*************
     * to get loyality product list based on product number for country
     ********************/

    private void getLoyaltyProductsByNumber() {
        progressBar.setVisibility(View.VISIBLE);
        // to get loyalty products list information
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                LoyaltyProductBase responseObj = (LoyaltyProductBase) response;
                int count = 0;
                if (responseObj != null && responseObj.getLoyaltyProductList() != null &&
                        responseObj.getLoyaltyProductList().size() > 0) {
                    // totalItems is updated only when the page holds at least one product.
                    totalItems = String.valueOf(responseObj.getFound());
                    for (int i = 0; i < responseObj.getLoyaltyProductList().size(); i++) {
                        // In DACH countries only products whose first category name matches the
                        // chosen category are kept, unless the chosen category is the all-rewards
                        // one; elsewhere every product on the page is kept.
                        if (CountryUtils.isDACHCountry(getApplicationContext())) {
                            String rewardCategory = responseObj.getLoyaltyProductList().get(i).getCategoryNames().get(0);
                            if (rewardCategories.getCatagorieName().equalsIgnoreCase(getString(R.string.all_rewards))) {
                                loyalityDetailsList.add(responseObj.getLoyaltyProductList().get(i));
                                // For the all-rewards category count is the page size, while for
                                // another category it counts only the matches. For example, a page
                                // of 10 with 4 matches leaves count at 4.
                                count = responseObj.getLoyaltyProductList().size();
                            } else if (rewardCategory.equalsIgnoreCase(rewardCategories.getCatagorieName())) {
                                loyalityDetailsList.add(responseObj.getLoyaltyProductList().get(i));
                                count = count + 1;
                            }
                        } else {
                            loyalityDetailsList.add(responseObj.getLoyaltyProductList().get(i));
                            count = responseObj.getLoyaltyProductList().size();
                        }
                    }
                }
                // The button is shown only after a full page of 10 when more items exist. With
                // found = 25, page 0 gives count 10 and 10 < 25, so it shows; page 2 gives count
                // 5, so it hides.
                if (count == 10 && loyalityDetailsList.size() < Integer.parseInt(responseObj.getFound()) && count != Integer.parseInt(responseObj.getFound())) {
                    mLoadMore.setVisibility(View.VISIBLE);
                } else {
                    mLoadMore.setVisibility(View.GONE);
                }
                // If nothing was kept outside DACH, the response's own list object becomes
                // loyalityDetailsList. Later pages then append to that object. In DACH the
                // category filter above stands, so nothing matched shows an empty list.
                if (loyalityDetailsList != null && loyalityDetailsList.size() == 0) {
                    if (responseObj != null && responseObj.getLoyaltyProductList() != null && !CountryUtils.isDACHCountry(getApplicationContext())) {
                        loyalityDetailsList = responseObj.getLoyaltyProductList();
                    }
                    setSortedList(loyalityDetailsList);
                } else if (loyalityDetailsList != null && loyalityDetailsList.size() > 0) {
                    if (responseObj != null && responseObj.getLoyaltyProductList() != null) {
                        setSortedList(loyalityDetailsList);
                    }
                }
                // Redisplays the accumulated list whichever branch above ran.
                setSortedList(loyalityDetailsList);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "Loyalty products list error:" + errorMessage);
                // Undoes the page increment from a load-more click and shows the button again, so
                // the next click asks for the same page; a failure on page 0 just hides the
                // spinner.
                if (currentpage > 0) {
                    currentpage--;
                    mLoadMore.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
        // The request is sent only with a category, a stored language and a stored country code.
        // The boolean argument is true when the site code equals "ufs-tr" ignoring case, and the
        // page size is fixed at 10.
        if (rewardCategories != null && !TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(this)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(this))) {
            sai.getLoyaltyProductByNumber(this, PreferenceUtil.getSiteCode(this).equalsIgnoreCase("ufs-tr"), currentpage * 10, 10,
                    rewardCategories.getCategorieSluggified_Name(), PreferenceUtil.getCountryCode(this).toUpperCase(), PreferenceUtil.getLanguagesPref(this), selectedFilterValue.isEmpty() ? "" : selectedFilterValue);
        }

    }

    @Override
    public void onBackPressed() {
        // Same drawer as the field, looked up again by id; an open drawer is closed before back
        // leaves the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any drawer menu item only closes the drawer; returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withoutFilterCheckbox:
                // For each filter row, the row is marked selected, the label is updated, then
                // clearlist runs before the fetch, so the new results do not append to those of
                // the old filter.
                setCheckBoxSelectibility(view);
                mFilterValue = mWitoutFilterCheckBox.getTag().toString();
                selectedFilterValue = mFilterValue;
                // The unfiltered choice ends with an empty range, and the count label shows the
                // found total of the last response.
                selectedFilterValue = "";
                mFilterTextView.setText(mFilterValue);
                allRewards_count.setText(CommerceApplication.getContext().getString(R.string.rewards_count, totalItems));
                clearlist();
                getLoyaltyProductsByNumber();
                closeDrawer();
                break;
            case R.id.upto500Checkbox:
                setCheckBoxSelectibility(view);
                mFilterValue = upto500PointsLable.getText().toString();
                // Range values come from string resources and are sent to the service, which does
                // the filtering; the label shows the row's text.
                selectedFilterValue = getString(R.string._500_points);
                mFilterTextView.setText(mFilterValue);
                clearlist();
                getLoyaltyProductsByNumber();
                closeDrawer();
                break;
            case R.id.upto501_1500_Checkbox:
                setCheckBoxSelectibility(view);
                mFilterValue = from501to1500PointsLable.getText().toString();
                selectedFilterValue = getString(R.string.__501_1_500_points);
                mFilterTextView.setText(mFilterValue);
                clearlist();
                getLoyaltyProductsByNumber();
                closeDrawer();
                break;
            case R.id.above1501Checkbox:
                setCheckBoxSelectibility(view);
                mFilterValue = from1501PointsLable.getText().toString();
                selectedFilterValue = getString(R.string._1_501_points);
                mFilterTextView.setText(mFilterValue);
                clearlist();
                getLoyaltyProductsByNumber();
                closeDrawer();
                break;
            case R.id.crossImageView:
                closeDrawer();
                break;
            case R.id.tv_sortBy:
                closeDrawer();
                break;
            case R.id.layout_back_icon:
                finish();
                break;
            case R.id.loadMore:
                // The page index moves forward before the fetch, and the button stays hidden until
                // the response decides whether another full page may follow.
                currentpage++;
                mLoadMore.setVisibility(View.GONE);
                getLoyaltyProductsByNumber();
                progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_header_icon_cart:
                Intent intentAboutUs = new Intent(this, ShoppingCartActivity.class);
                // The cart screen receives the literal text "null" under this key, not a null
                // extra.
                intentAboutUs.putExtra("first_order_product_response", "null");
                startActivity(intentAboutUs);
                break;
        }
    }

    private void clearlist() {
        // Resets paging to the first page and empties the accumulated products; the adapter keeps
        // its old rows until the next response replaces them.
        currentpage = 0;
        if (loyalityDetailsList != null)
            loyalityDetailsList.clear();
    }

    private void setCheckBoxSelectibility(View mainView) {
        // Single selection among the four filter rows by reference comparison; a view that is none
        // of them leaves all four unselected.
        LinearLayout[] arr = {mUpto500CheckBox, mUpto501_1500_checkBox, mAbove1501CheckBox, mWitoutFilterCheckBox};

        for (int i = 0; i < arr.length; i++) {
            if (mainView == arr[i]) {

                arr[i].setSelected(true);
            } else {
                arr[i].setSelected(false);
            }
        }
    }

    /*************
     * set the sorted list
     ********************/
    private void setSortedList(List<LoyaltyProduct> loyaltyProductslist) {
        // Copies the given list in the order received; no sorting happens here.
        mRewardsModelList.clear();
        LogUtil.d("LoyaltyList", loyaltyProductslist.toString());
        mRewardsModelList.addAll(loyaltyProductslist);
        mAllRewardsListAdapter.notifyDataSetChanged();
    }

    /*************
     * to get the  1 to 500 Rp Loyality Points details list by comparing the Integer value of getCuLoyaltyPoints
     *
     * @return LoyaltyProduct loyalty product model object
     ********************/
    private List<LoyaltyProduct> getUpto500LoyalityList() {
        List<LoyaltyProduct> upto500List = new ArrayList<>();
        for (int i = 0; i < loyalityDetailsList.size(); i++) {
            // Points are parsed as int, and a non-numeric value throws NumberFormatException. The
            // ranges are split at 500 and 1500: 500 falls in this list, 501 and 1500 in the middle
            // one, and 1501 in the last.
            if (Integer.parseInt(loyalityDetailsList.get(i).getCuLoyaltyPoints()) <= 500) {
                upto500List.add(loyalityDetailsList.get(i));
            }
        }
        // Besides returning the subset, this sets the rewards-count label to its size.
        allRewards_count.setText(CommerceApplication.getContext().getString(R.string.rewards_count, String.valueOf(upto500List.size())));
        return upto500List;
    }

    /*************
     * to get the 501 to 1500 Rp Loyality Points details list by comparing the Integer value of getCuLoyaltyPoints
     *
     * @return LoyaltyProduct loyalty product model object
     ********************/
    private List<LoyaltyProduct> get501to1500LoyalityList() {
        List<LoyaltyProduct> _501to1500List = new ArrayList<>();
        for (int i = 0; i < loyalityDetailsList.size(); i++) {
            LoyaltyProduct loyaltyProduct = loyalityDetailsList.get(i);
            // Lower bound exclusive, upper bound inclusive, so 500 is left out and 1500 is
            // included.
            if (Integer.parseInt(loyaltyProduct.getCuLoyaltyPoints()) > 500 &&
                    Integer.parseInt(loyaltyProduct.getCuLoyaltyPoints()) <= 1500) {
                _501to1500List.add(loyalityDetailsList.get(i));
            }
        }
        allRewards_count.setText(CommerceApplication.getContext().getString(R.string.rewards_count, String.valueOf(_501to1500List.size())));
        return _501to1500List;
    }

    /*************
     * to get the 1501+ Rp Loyality Points details list by comparing the Integer value of getCuLoyaltyPoints
     *
     * @return LoyaltyProduct loyalty product model object
     ********************/
    private List<LoyaltyProduct> getaAbove1500LoyalityList() {
        List<LoyaltyProduct> above1500List = new ArrayList<>();
        for (int i = 0; i < loyalityDetailsList.size(); i++) {
            // Strictly above 1500, so 1500 itself belongs to the middle range.
            if (Integer.parseInt(loyalityDetailsList.get(i).getCuLoyaltyPoints()) > 1500) {
                above1500List.add(loyalityDetailsList.get(i));
            }
        }
        allRewards_count.setText(CommerceApplication.getContext().getString(R.string.rewards_count, String.valueOf(above1500List.size())));
        return above1500List;
    }

    public void updateList() {
        // The null check keeps this safe to call before onCreate has built the adapter.
        if (mAllRewardsListAdapter != null)
            mAllRewardsListAdapter.notifyDataSetChanged();
    }

    /**
     * Send Event tracking
     */
    public void sendGoogleAnalytics() {
        // The category, action, label and events strings put in the bundle are also passed to
        // setFirebaseAnalytics as separate arguments, with an empty last argument.
        Bundle bundle = new Bundle();
        bundle.putString("Category", "Set-up Loyalty Goal");
        bundle.putString("Action", "Loyalty");
        bundle.putString("Label", "Reward ID Loyalty Goal");
        bundle.putString("Events", "Other");

        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, RewardListerActivity.this,
                "Set-up Loyalty Goal", "Loyalty",
                "Reward ID Loyalty Goal", "Other", "");
    }

    @Override
    public void onUpdateCart() {
        // Called through SessionHelper.UpdateCart when the cart changes; only the header badge is
        // redrawn.
        LogUtil.d("updatedt","cartcountin");
        CartViewUtils.updateCartCount(cart_Value);
    }
}
