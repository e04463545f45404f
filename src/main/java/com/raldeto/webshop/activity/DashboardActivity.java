/*
 * Runs the app's main screen: it hosts one framework fragment in R.id.container_body and switches
 * it by integer position through AppUtils.getTargetFragment. Drawer items, bottom items, intent
 * actions, push-notification extras and callbacks from the hosted fragments and adapters all end
 * up in loadAnotherFragment or in launching another activity. After each switch, onFragmentChanged
 * matches the fragment tag to the drawer and bottom-bar selection, and the bottomSelectionFromCode
 * flag stops that sync from triggering a reload. In onCreate, syncSession starts the
 * DashboardViewModel and Sifu requests that refresh stored session data, and the drawer header is
 * redrawn from preferences whenever the profile or trade partner changes.
 */
package com.raldeto.webshop.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.service.Abandoned_cart_IntentService;
import com.raldeto.webshop.adapter.RecipieListerAdapter;
import com.raldeto.webshop.adapter.RecommendedAdapter;
import com.raldeto.webshop.adapter.RecommendedProductsAdapter;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.feature.chat.ChatActivity;
import com.raldeto.webshop.feature.chefsrewards.ChefRewardsFragment;
import com.raldeto.webshop.feature.myaccount.MyAccountActivity;
import com.raldeto.webshop.fragment.BottomSelectedChangeInterface;
import com.raldeto.webshop.fragment.DashboardFragment;
import com.raldeto.webshop.fragment.OrderSuccessFragment;
import com.raldeto.webshop.fragment.ProductCatalogueFragment;
import com.raldeto.webshop.fragment.RewardCategoriesFragment;
import com.raldeto.webshop.fragment.ShoppingListFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.interfaces.DrawerHandler;
import com.raldeto.webshop.interfaces.IDashboardActivityView;
import com.raldeto.webshop.interfaces.OnFragmentInteractionListener;
import com.raldeto.webshop.models.FragmentModel;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.models.RecommendedModel;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModel;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.models.featurelist.App_release_feature;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.viewmodels.DashboardViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's home shell: toolbar with cart and notification badges, drawer, bottom bar and the
 * R.id.container_body holding the framework fragments that AppUtils.getTargetFragment picks by
 * position.
 */
public class DashboardActivity extends APPParentActivity implements DashboardFragment.ISetLoyaltyToHam,
        IDashboardActivityView, OnFragmentInteractionListener, DrawerHandler, SessionHelper.UpdateCart,
        NavigationView.OnNavigationItemSelectedListener, RecommendedAdapter.RecommendedProductClickListener,
        RecommendedProductsAdapter.RecommendedProductClickListenerSifu, RecipieListerAdapter.CategoryInterface,
        OrderSuccessFragment.IOrderSuccessForHomeNav, ChefRewardsFragment.IChefRewardsNavigate,
        RewardCategoriesFragment.RewardCategoriesInterface, ProductCatalogueFragment.IUpdateHamburgerVendorName,
        ShoppingListFragment.ShoppingListFragmentResponse, BottomSelectedChangeInterface {

    private static final String TAG = DashboardActivity.class.getSimpleName();
    /** Fragment position opened by each drawer menu item, by menu index. */
    private static final int[] DRAWER_POSITIONS = {0, 1, 5, 13, 8, 6, 7};
    /** Fragment position opened by each bottom bar item, by menu index. */
    private static final int[] BOTTOM_POSITIONS = {0, 1, 2, 3, 4};
    /** Request code of My account, opened from the drawer header. */
    private static final int MY_ACCOUNT_REQUEST = 2120;

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private BottomNavigationView bottomNavigationView;
    private TextView notificationCountText;
    private DashboardViewModel dashboardViewModel;
    /**
     * True only while onFragmentChanged selects a bottom item itself, so the bottom listener
     * ignores that selection instead of loading the fragment again.
     */
    private boolean bottomSelectionFromCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, and the early return skips all view and session setup
        // while maintenance mode is on.
        if (PreferenceUtil.getMaintenanceMode(this)) {
            startActivity(new Intent(this, MaintenanceScreen.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_dashboard);
        // Started on every onCreate, including recreation.
        startService(new Intent(this, Abandoned_cart_IntentService.class));
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        notificationCountText = findViewById(R.id.notification_count_text);

        toolbar.setNavigationIcon(R.drawable.dashboard_icon);
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        findViewById(R.id.layout_cart_icon).setOnClickListener(v -> startActivity(new Intent(this, ShoppingCartActivity.class)));
        // The notification list opens at position 8 and goes on the back stack, so back returns to
        // the previous fragment.
        findViewById(R.id.layout_notification_icon).setOnClickListener(v -> loadAnotherFragment(null, 8, true));
        navigationView.setNavigationItemSelectedListener(this);
        AppUtils.disableAllFooterView(navigationView);
        if (!PreferenceUtil.getUserId(this).isEmpty()) { // the chat reads the user's e-mail and sales rep
            navigationView.getMenu().findItem(R.id.menu_footer_need_help).setVisible(true);
            navigationView.getMenu().findItem(R.id.menu_chat_chef).setVisible(true);
        }
        // Always returns true so the tapped item is shown as selected, even when a code-driven
        // selection skipped the load.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (!bottomSelectionFromCode) {
                int index = indexOf(bottomNavigationView.getMenu(), item);
                if (index >= 0) {
                    loadAnotherFragment(null, BOTTOM_POSITIONS[index], false);
                }
            }
            return true;
        });
        // Pops do not go through loadAnotherFragment, so this listener keeps the drawer and bottom
        // selection in step after back navigation.
        getFragmentManager().addOnBackStackChangedListener(this::onFragmentChanged);

        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        dashboardViewModel.getPromotionTypeScreen().observe(this, banner -> {
            if (banner != null) {
                launchScreen(banner.getPromotionType());
            }
        });
        updateDrawerHeader();

        // On recreation the fragment manager restores the container, and handling the intent again
        // would reopen its screen, so both steps run only on a fresh start; syncSession runs
        // either way.
        if (savedInstanceState == null) {
            loadAnotherFragment(null, 0, false);
            handleIntent(getIntent());
        }
        syncSession();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the newest intent, not the one that first started
        // the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the cart and notification badges reflect changes
        // made elsewhere.
        AppUtils.callCheckout(toolbar);
        getUnreadNotificationCount();
    }

    /**
     * Opens what the intent asks for: the actions and extras the app's screens and the push
     * notifications send.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only the first matching branch runs, with actions checked before extras. For example, an
        // intent with action "pdp_launch" and an "action" extra only opens the product page; a
        // missing "prev_activity" reads as 0 and matches neither of its branches.
        String action = intent.getAction();
        if ("languageChanged".equals(action)) {
            // The flag is cleared before home is reloaded in the new language.
            PreferenceUtil.setLanguageChanged(this, false);
            loadAnotherFragment(null, 0, false);
        } else if ("Shopping Cart Intent".equals(action)) {
            loadAnotherFragment(null, 10, false);
        } else if ("Sample_Order_success".equals(action)) {
            loadAnotherFragment(null, 11, false);
        } else if ("pdp_launch".equals(action)) {
            AppUtils.launchActivity(this, intent.getStringExtra("key_product_code"), ProductDetailActivity.class);
        } else if ("loyalty_categories".equals(action)) {
            loadAnotherFragment(null, 9, true);
        } else if (intent.getIntExtra("prev_activity", 0) == 2) {
            loadAnotherFragment(null, 2, true);
        } else if (intent.getIntExtra("prev_activity", 0) == 6 && intent.getSerializableExtra("CATEGORY") != null) {
            launchSubCategoryFragment((KeywordsModel.CategoriesBean) intent.getSerializableExtra("CATEGORY"));
        } else if (intent.hasExtra("action")) {
            setNotificationScreen(intent.getStringExtra("action"), intent.getStringExtra("code"));
            // The notification is reported as read only when the intent carries a non-empty "nid".
            if (!TextUtils.isEmpty(intent.getStringExtra("nid"))) {
                AppUtils.sendReadNotificationToServer(this, intent.getStringExtra("nid"));
            }
        }
    }

    /**
     * Brings the stored session up to date: registration points, features and categories for
     * everyone; for a logged-in user also the trade partner's unavailable products, Sifu token,
     * profile, trade partners and sales representative; for Turkey also the Hybris profile, the
     * trade partners' cities and the city list.
     */
    private void syncSession() {
        // Each of these calls returns its own LiveData, observed for this activity's lifecycle.
        dashboardViewModel.fetchRegistrationLoyaltyPointsFromAdminPanel(this).observe(this, points -> {
            if (points != null && points.getLoyaltyPoints() != null) {
                PreferenceUtil.setCountryLoyaltyPoints(this, points.getLoyaltyPoints());
            }
        });
        dashboardViewModel.getAvailableFeatureListFromAdminPanel(this).observe(this, features -> {
            // The feature list is only stored when the response's error field reads "false"; each
            // App_release_feature is copied into an EnabledFeatureModel with only its feature id,
            // release id and status.
            if (features != null && features.getError().equalsIgnoreCase("false") && features.getData() != null) {
                List<EnabledFeatureModel> enabledFeatures = new ArrayList<>();
                for (App_release_feature feature : features.getData().getApp_release_feature()) {
                    EnabledFeatureModel model = new EnabledFeatureModel();
                    model.setFeatureID(feature.getFeature_id());
                    model.setReleaseID(feature.getRelease_id());
                    model.setStatus(feature.getStatus());
                    enabledFeatures.add(model);
                }
                PreferenceUtil.setEnabledFeatures(this, enabledFeatures);
            }
        });
        dashboardViewModel.getCategoryData(this);
        // The trade partner's unavailable products and packaging types (a guest's with ids 0/0),
        // stored as the catalogue stores them, so that the shopping list and the scanner can open
        // before the catalogue has.
        new SifuApiInterface(new AppDataClientSifu.OnDataReceived<TradePartnerModel>() {
            @Override
            public void onDataSuccess(TradePartnerModel tradePartner) {
                if (tradePartner != null) {
                    // Null values are replaced by an empty list and an empty string, so what is
                    // stored is never null.
                    PreferenceUtil.setUnavailableProductList(DashboardActivity.this, tradePartner.getUnavailableProductNumbers() != null
                            ? tradePartner.getUnavailableProductNumbers() : new ArrayList<>());
                    PreferenceUtil.setSellingPackagingTypes(DashboardActivity.this, TextUtils.isEmpty(tradePartner.getSellingPackagingTypes())
                            ? "" : tradePartner.getSellingPackagingTypes());
                }
            }

            @Override
            public void onDataFailure(String message) {
                LogUtil.d(TAG, message);
            }
        }).getTpUnavailabledetails(PreferenceUtil.getCountryCode(this).toUpperCase(), PreferenceUtil.getLanguagesPref(this),
                PreferenceUtil.getTradePartnerId(this), PreferenceUtil.getChildTradePartnerId(this));
        // Guests stop here, after the three calls above and the trade-partner request, which run
        // for everyone.
        if (PreferenceUtil.getUserId(this).isEmpty()) {
            return;
        }
        // The profile and trade-partner calls need the token, so they are made inside its
        // observer; every token emission registers another profile observer.
        dashboardViewModel.getSifuTokenInBackground(this).observe(this, token -> {
            dashboardViewModel.getUserProfileFromSifu(this, token).observe(this, profile -> updateDrawerHeader());
            dashboardViewModel.getTradePartnerForUser(this);
        });
        dashboardViewModel.getSalesRepresentativeData(this);
        dashboardViewModel.getSifuTradePartnerList(this, String.valueOf(PreferenceUtil.getTradePartnerId(this)));
        // Compared without case, so a stored "TR" or "tr" both trigger the extra Turkey calls.
        if (PreferenceUtil.getCountryCode(this).equalsIgnoreCase("tr")) {
            dashboardViewModel.getHybrisUserProfile(this);
            dashboardViewModel.getTradePartnerCityList(this);
            dashboardViewModel.getCitiesTR(this);
        }
    }

    private void updateDrawerHeader() {
        View header = navigationView.getHeaderView(0);
        if (header == null) {
            return;
        }
        ((TextView) header.findViewById(R.id.nav_header_user_name)).setText(
                (PreferenceUtil.getUserFirstNamePref(this) + " " + PreferenceUtil.getUserLastNamePref(this)).trim());
        ((TextView) header.findViewById(R.id.nav_header_trade_partner)).setText(PreferenceUtil.getTradePartnerName(this));
        String photo = PreferenceUtil.getProfileImageUrl(this);
        ImageView photoView = header.findViewById(R.id.nav_header_user_image);
        if (!TextUtils.isEmpty(photo)) {
            // Loaded with the application context, so Glide ties the request to the application's
            // lifecycle rather than this activity's.
            Glide.with(getApplicationContext()).load(photo).apply(RequestOptions.circleCropTransform()).into(photoView);
        } else {
            photoView.setImageResource(R.drawable.user_avatar);
        }
        // A guest's header gets no loyalty points and no click listener, so tapping it does
        // nothing.
        if (!PreferenceUtil.getUserId(this).isEmpty()) {
            ((TextView) header.findViewById(R.id.nav_header_loyalty_points)).setText(PreferenceUtil.getUserLoyaltyPoints(this));
            header.setOnClickListener(v -> startActivityForResult(new Intent(this, MyAccountActivity.class), MY_ACCOUNT_REQUEST));
        }
    }

    /** My account answers 2121 when the profile, photo or trade partner changed while it was open. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_ACCOUNT_REQUEST && resultCode == 2121) {
            updateDrawerHeader();
        }
    }

    /**
     * Asks the admin panel for the number of unread notifications and shows it on the badge.
     */
    public void getUnreadNotificationCount() {
        // With no stored e-mail the badge is hidden and no request is made.
        if (TextUtils.isEmpty(PreferenceUtil.getEmailPref(this))) {
            notificationCountText.setVisibility(View.GONE);
            return;
        }
        dashboardViewModel.getUnreadNotificationCount(this).observe(this, count -> {
            // A null response, a null count or a zero count all hide the badge.
            if (count != null && count.getUnreadCount() != null && count.getUnreadCount() > 0) {
                notificationCountText.setVisibility(View.VISIBLE);
                notificationCountText.setText(String.valueOf(count.getUnreadCount()));
            } else {
                notificationCountText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the fragment in R.id.container_body with the one AppUtils.getTargetFragment gives
     * for the position.
     */
    public void loadAnotherFragment(Bundle bundle, int position, boolean addToBackStack) {
        // Every call builds the fragment anew through AppUtils.getTargetFragment, and a non-null
        // bundle becomes its arguments.
        FragmentModel fragmentModel = AppUtils.getTargetFragment(this, position);
        Fragment fragment = fragmentModel.getFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(R.id.container_body, fragment, fragmentModel.getTag());
        if (addToBackStack) {
            transaction.addToBackStack(fragmentModel.getTag());
        }
        transaction.commit();
        // Runs the commit at once, so findFragmentById in onFragmentChanged finds the new fragment
        // rather than the old one.
        getFragmentManager().executePendingTransactions();
        onFragmentChanged();
        // The drawer is closed after every switch, whichever control started it.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void onFragmentChanged() {
        Fragment current = getFragmentManager().findFragmentById(R.id.container_body);
        if (current == null) {
            return;
        }
        AppUtils.updateDrawerSelectionView(current, navigationView);
        // Index i in this array matches bottom menu item i; for example, tag
        // "ProductCatalogueFragment" selects the third item, and any other tag leaves the bottom
        // selection as it was.
        String[] bottomTags = {"DashboardFragment", "ShoppingListTabFragment", "ProductCatalogueFragment", "RecipiesFragment", "SearchCatalogFragmentNew"};
        for (int i = 0; i < bottomTags.length; i++) {
            if (bottomTags[i].equals(current.getTag())) {
                // Raised around the call because setSelectedItemId fires the bottom listener,
                // which would otherwise load the same fragment again.
                bottomSelectionFromCode = true;
                bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(i).getItemId());
                bottomSelectionFromCode = false;
            }
        }
    }

    @Override
    public void gotoScreen(Bundle mBundle, int fragmentId, boolean isAddBackStack) {
        loadAnotherFragment(mBundle, fragmentId, isAddBackStack);
    }

    public void launchSubCategoryFragment(KeywordsModel.CategoriesBean categoriesBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SUB_CATEGORY_", categoriesBean);
        loadAnotherFragment(bundle, 12, true);
    }

    public void launchAllProducts() {
        Bundle bundle = new Bundle();
        bundle.putBundle("all_cat", new Bundle());
        AppUtils.launchActivity(this, bundle, "", PLPActivity.class);
    }

    public void launchPLPFragment(String subCategoryId, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SUB_CATEGORY_ID", subCategoryId);
        bundle.putSerializable("CATEGORY_NAME", categoryName);
        AppUtils.launchActivity(this, bundle, "", PLPActivity.class);
    }

    /**
     * Opens the screen a notification points to; code is the product, order or category it names.
     */
    public void setNotificationScreen(String notificationType, String code) {
        // Returns early because a switch on a null String throws.
        if (notificationType == null) {
            return;
        }
        switch (notificationType) {
            case "product_detail_screen":
                AppUtils.launchActivity(this, code, ProductDetailActivity.class);
                break;
            case "order_detail_screen":
                loadAnotherFragment(null, 6, true);
                break;
            case "chat_screen":
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case "tp_banner_category":
                // Cached categories are matched by slugified name without case; the first match
                // opens its sub-category, and no match, or no cache, falls back to position 2.
                List<KeywordsModel.CategoriesBean> categories = PreferenceUtil.getCategoryData(this);
                if (categories != null) {
                    for (KeywordsModel.CategoriesBean bean : categories) {
                        if (bean.getSlugifiedName() != null && bean.getSlugifiedName().equalsIgnoreCase(code)) {
                            launchSubCategoryFragment(bean);
                            return;
                        }
                    }
                }
                loadAnotherFragment(null, 2, true);
                break;
            case "tp_banner_subcategory":
                launchPLPFragment(code, "");
                break;
            default:
                // Any type not listed opens home without a back-stack entry.
                loadAnotherFragment(null, 0, false);
                break;
        }
    }

    @Override
    public void launchScreen(String typeModel) {
        // Only "registration_type" opens the tutorial; any other value, null included, opens
        // position 2.
        if (AppConstants.PromotionType.REGISTRATION_TYPE.equals(typeModel)) {
            AppUtils.launchActivity(this, "", FirstTutorialActivity.class);
        } else {
            loadAnotherFragment(null, 2, true);
        }
    }

    @Override
    public void navigateToChefRewards() {
        loadAnotherFragment(null, 5, true);
    }

    @Override
    public void navigateToRewardsLoyalty() {
        loadAnotherFragment(null, 9, true);
    }

    @Override
    public void navigateToProductPageFromChefRewards() {
        loadAnotherFragment(null, 2, true);
    }

    @Override
    public void navigateToDashHome() {
        // Popping from the bottom entry inclusively empties the back stack; the pop is queued and
        // runs when loadAnotherFragment executes pending transactions, before the new home
        // fragment, so back from home then leaves the dashboard.
        getFragmentManager().popBackStack(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        loadAnotherFragment(null, 0, false);
    }

    @Override
    public void updateLoyalty(String loyaltyPoints) {
        View header = navigationView.getHeaderView(0);
        if (header != null) {
            ((TextView) header.findViewById(R.id.nav_header_loyalty_points)).setText(loyaltyPoints);
        }
    }

    @Override
    public void onClickRecommendedProductListener(RecommendedModel.RecommendedData data) {
        if (data != null) {
            // The product code and article number are joined into one string, for example "123"
            // and "456" give "123&456".
            AppUtils.launchActivity(this, data.getProductCode() + "&" + data.getProduct_article_no(), ProductDetailActivity.class);
        }
    }

    @Override
    public void onClickRecommendedProductListenerSifu(RecommendedSifuModel recommendedModel) {
        if (recommendedModel != null) {
            AppUtils.launchActivity(this, recommendedModel.getProductCode() + "&" + recommendedModel.getProductNumbers(), ProductDetailActivity.class);
        }
    }

    @Override
    public void launchCategoryPage(KeywordsModel.CategoriesBean categoryBean) {
        launchSubCategoryFragment(categoryBean);
    }

    @Override
    public void changeTradePartnerName() {
        updateDrawerHeader();
    }

    @Override
    public void showCheckoutScreen() {
        startActivity(new Intent(this, ShoppingCartActivity.class));
    }

    @Override
    public void onUpdateCart() {
        AppUtils.callCheckout(toolbar);
    }

    @Override
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The three chat items open ChatActivity and take no fragment position.
        if (id == R.id.menu_footer_need_help || id == R.id.menu_chat_chef || id == R.id.enabled_all_menu_chat_chef) {
            startActivity(new Intent(this, ChatActivity.class));
        } else {
            int index = indexOf(navigationView.getMenu(), item);
            // The index counts only the menu's top-level items, so an item in a submenu gives -1
            // and loads nothing.
            if (index >= 0 && index < DRAWER_POSITIONS.length) {
                loadAnotherFragment(null, DRAWER_POSITIONS[index], true);
            }
        }
        // Closed here as well because the chat branch does not go through loadAnotherFragment.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    private static int indexOf(android.view.Menu menu, MenuItem item) {
        for (int i = 0; i < menu.size(); i++) {
            // Items are compared by identity, so only the exact MenuItem instance from this menu
            // matches.
            if (menu.getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, then pops one fragment, and only with an empty back
        // stack leaves the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            LogUtil.d(TAG, "leaving the dashboard");
            super.onBackPressed();
        }
    }
}
