/*
 * Drives the loyalty-rewards card of the dashboard. On creation it binds four stage layouts and
 * two promotional banners, then asks a ChefRewardsFragmentPresenter, which is handed this fragment
 * as its view, for goal, order-history, reward-catalog and bonus-product data. The updateUIAfter
 * callbacks pick which single stage layout is visible through switchToChefRewardsStageUI, which
 * also fades out the placeholder and clears the host dashboard's loader. Banner content comes from
 * two further requests: a first-order incentive from the admin panel service and a product-detail
 * lookup for a bonus-points product. A usable result from either one hides the other banner.
 * Fields such as currentChefEntryPoint, userLoyaltyValue and isLayoutShopCartEntry2ViewRequired
 * carry state between these asynchronous callbacks, so updateUIForFirstLaunch must run first; it
 * runs again on each resume that follows a pause.
 */
package com.raldeto.webshop.feature.dashboardchef;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.products.PLP.model.ProductResponse;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.feature.chefsrewards.ChefGreatRewardsAdapter;
import com.raldeto.webshop.feature.chefsrewards.ChefRewardsExploreCatalogAdapter;
import com.raldeto.webshop.feature.chefsrewards.ChefRewardsFragmentPresenter;
import com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint;
import com.raldeto.webshop.fragment.DashboardFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.FirstOrderIncentiveAdmin;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.SifuLoyaltyProduct;
import com.raldeto.webshop.models.SifuPdp;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.TrackingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.raldeto.webshop.feature.chefsrewards.ChefRewardsFragmentPresenter.PresenterEntryPointFor.DASHBOARD_CHEF_REWARDS;
import static com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint.CHEF_REWARD_GOAL_ACHIEVED_ENTRY3;
import static com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint.CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2;
import static com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1;
import static com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_SHOPPING_CART;

/**
 * Implements the view interface so the presenter built in updateUIForFirstLaunch has this fragment
 * to report to. It is also the single click listener for every tappable view bound in
 * initializeView, and onClick dispatches on the view id.
 */
public class DashboardChefRewardsFragment extends Fragment implements View.OnClickListener, IDashboardChefRewardsFragmentView {

    public static String TAG = "DashboardChefRewardsFragment";

    private RecyclerView recViewGreatRewards, recViewEntry2Rewards;

    private TextView tShopNowTitle, tShopNowNoCartTitle, tGoalProgressMess, tGoalProgressMin, tGoalProgressMax,
            tUserMessageEntry2, tGoalAchieveProgressMax, tChef3OrderPoint, tChef3OrderTitle, tChef4OrderPoints,
            tChef4OrderTitle, tRedeemOverlayURL;
    private LinearLayout lShopNowParent, lShopNowNoCartParent, layoutGreatRewardsParent, lyt_t_home_chefs_1_message3;
    private ImageView imgShopNowProduct, imgShopNowNoCartProduct, iv_home_chefs_1_icon, imgChef3OrderProduct, imgChef4Order,iv_chefs_rewards_icon,iv_chefs_rewards_icon2,iv_chefs_rewards_icon3;
    private RelativeLayout layoutRedeemOverlay, layoutShopNowServiceProgress;
    private ProgressBar pbGoalProgress, pbLoadMoreRewardProducts;
    private View layoutDefaultView, layoutNoGoalEntry1, layoutShopCartEntry2, layoutGoalSetEntry3, layoutGoalAchievedEntry4;
    private TextView t_chefs_r_loyalty_message3;
    /**
     * Each list gets its own manager because one LinearLayoutManager cannot be attached to two
     * RecyclerViews at once. Both managers are created once in initializeView and are reused each
     * time a reward list is rebound with a new adapter.
     */
    private LinearLayoutManager lManagerRecyclerEntry2Rewards;
    private LinearLayoutManager lManagerRecyclerRewards;
    /**
     * Kept once the catalog is first bound so updateUIAfterRewardPPagingService can append later
     * pages to it. It stays null until the no-goal stage shows a catalog, and paging results that
     * arrive while it is null are dropped.
     */
    private ChefRewardsExploreCatalogAdapter adapterShowGreatRewards;
    /**
     * Null until updateUIForFirstLaunch runs with an attached activity, and replaced on every
     * later call, including each reload from onResume. Most initiateService methods do nothing
     * while it is null.
     */
    private ChefRewardsFragmentPresenter presenterDashChefRewardsFragment;
    /**
     * Stage last chosen by switchToChefRewardsStageUI. updateUIAfterRewardProductsService reads it
     * to decide whether rewards go to the cart-stage strip, to the catalog, or nowhere. Before the
     * first stage switch it is null and no list is shown.
     */
    private ChefRewardsEntryPoint currentChefEntryPoint;

    private static final int STATE_THREE = 3;
    private static final int STATE_FOUR = 4;

    /**
     * Point balance read from preferences in updateUIForFirstLaunch and used later by the
     * cart-stage greeting. When it is null, the greeting leaves out the points text and its bold
     * span.
     */
    private String userLoyaltyValue = null;

    /**
     * Set by onPause and consumed by onResume. Data is therefore reloaded only when the fragment
     * comes back from a pause, and not on the first resume after creation, where initializeView
     * has already started loading.
     */
    private boolean isResumeAfterPause = false;
    /**
     * Reset to 0 by each updateUIForFirstLaunch and incremented once for each product-detail
     * response that reaches the bonus banner callback.
     */
    private int doubleLoyaltyPDependentCallsCount = 0;
    /**
     * True when no goal product is stored and no first order has succeeded. The stage choice is
     * then left to updateUIAfterOrderHistoryService, which picks the no-goal stage or the cart
     * stage depending on whether the cart has items.
     */
    private boolean isLayoutShopCartEntry2ViewRequired = false;
    private ProductResponse doubleLoyaltyProduct = null;
    /**
     * Last bonus product detail received in the banner callback.
     * navigateToDoubleLoyaltyProductPage reads it and does nothing while it is null.
     */
    private SifuPdp doubleLoyaltyProduct1 = null;
    /**
     * Computed once in onCreateView from the stored country code. It is read by the incentive
     * message formatting and by product navigation, so it must be set before initializeView starts
     * loading.
     */
    private boolean isCountryNL = false;
    /**
     * Analytics tracker taken from the application. Its only use is the screen-view hit sent when
     * the incentive banner's shop button is tapped.
     */
    private Tracker mTracker;

    /**
     * Takes no arguments: all state comes from preferences and from the service calls started once
     * the view is created.
     */
    public static DashboardChefRewardsFragment newInstance() {
        return new DashboardChefRewardsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The tracker and the NL flag are read before initializeView because initializeView starts
        // the data loading, and its callbacks read isCountryNL. The cast assumes the application
        // is a CommerceApplication.
        View rootView = inflater.inflate(R.layout.fragment_dashboard_chef_rewards, container, false);
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        isCountryNL = PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl");

        initializeView(rootView);

        return rootView;
    }

    /**
     * Method to initialize the view of this fragment
     *
     * @param rootView root view of the fragment
     */
    private void initializeView(View rootView) {

        // The default view is a placeholder that stays until switchToChefRewardsStageUI fades it
        // out. The service progress layout covers the banner area until a banner response or
        // failure removes it.
        layoutDefaultView = rootView.findViewById(R.id.view_home_chefs_default_view);
        layoutShopNowServiceProgress = (RelativeLayout) rootView.findViewById(R.id.view_home_shop_now_service_call);

        //Shop now layout
        lShopNowParent = (LinearLayout) rootView.findViewById(R.id.layout_home_chef_r_shop_now_parent);
        tShopNowTitle = (TextView) rootView.findViewById(R.id.t_home_chef_r_shop_now_title);
        TextView tShopNow = (TextView) rootView.findViewById(R.id.t_home_chef_r_shop_now);
        imgShopNowProduct = (ImageView) rootView.findViewById(R.id.iv_home_chef_r_shop_now_image);
        // The no-cart banner carries the first-order incentive, while lShopNowParent carries the
        // bonus-product banner. Views that are only needed to register click handlers are kept as
        // locals.
        lShopNowNoCartParent = (LinearLayout) rootView.findViewById(R.id.layout_home_chef_r_no_shop);
        tShopNowNoCartTitle = (TextView) rootView.findViewById(R.id.t_home_chef_r_no_shop_title);
        TextView tShopNowNoCart = (TextView) rootView.findViewById(R.id.t_home_chef_r_no_shop_now);
        imgShopNowNoCartProduct = (ImageView) rootView.findViewById(R.id.iv_home_chef_r_no_shop_image);

        //great rewards catalog
        layoutGreatRewardsParent = (LinearLayout) rootView.findViewById(R.id.layout_home_chef_great_rewards);
        recViewGreatRewards = (RecyclerView) rootView.findViewById(R.id.recycler_home_r_great_rewards);
        pbLoadMoreRewardProducts = (ProgressBar) rootView.findViewById(R.id.pb_load_more_rewards);

        //No Goal entry point 1 layout
        layoutNoGoalEntry1 = rootView.findViewById(R.id.view_home_chef_entry1);
        TextView tLearnMore = (TextView) rootView.findViewById(R.id.t_home_chefs_1_learn_more);
        t_chefs_r_loyalty_message3 = (TextView) rootView.findViewById(R.id.t_home_chefs_1_message3);
        lyt_t_home_chefs_1_message3 = (LinearLayout) rootView.findViewById(R.id.lyt_t_home_chefs_1_message3);
        iv_home_chefs_1_icon = (ImageView) rootView.findViewById(R.id.iv_home_chefs_1_icon);
        //Shopping cart entry point 2 layout
        layoutShopCartEntry2 = rootView.findViewById(R.id.view_home_chef_entry2);
        tUserMessageEntry2 = (TextView) rootView.findViewById(R.id.t_home_chefs_2_user_message);
        recViewEntry2Rewards = (RecyclerView) rootView.findViewById(R.id.recview_home_chefs_2_rewards);
        TextView tExploreAllRewards = (TextView) rootView.findViewById(R.id.t_home_chefs_2_explore_all_rewards);
        iv_chefs_rewards_icon = (ImageView) rootView.findViewById(R.id.iv_chefs_rewards_icon);

        //Reward goal set entry point 3 layout
        layoutGoalSetEntry3 = rootView.findViewById(R.id.view_home_chef_entry3);
        tGoalProgressMess = (TextView) rootView.findViewById(R.id.t_home_chefs_3_goals_message);
        tGoalProgressMin = (TextView) rootView.findViewById(R.id.t_home_chefs_3_goals_progress_min);
        tGoalProgressMax = (TextView) rootView.findViewById(R.id.t_home_chefs_3_goals_progress_max);
        pbGoalProgress = (ProgressBar) rootView.findViewById(R.id.pb_home_chefs_3_goals_progress);
        imgChef3OrderProduct = (ImageView) rootView.findViewById(R.id.iv_home_chefs_3_order_image);
        tChef3OrderTitle = (TextView) rootView.findViewById(R.id.t_home_chefs_3_order_title);
        tChef3OrderPoint = (TextView) rootView.findViewById(R.id.t_home_chefs_3_order_points);
        TextView tChef3ShopMore = (TextView) rootView.findViewById(R.id.t_home_chefs_3_shop_more);
        iv_chefs_rewards_icon2 = (ImageView) rootView.findViewById(R.id.iv_chefs_rewards_icon3);

        //Reward goal achieve entry 4 layout
        layoutGoalAchievedEntry4 = rootView.findViewById(R.id.view_home_chef_entry4);
        tGoalAchieveProgressMax = (TextView) rootView.findViewById(R.id.t_home_chefs_4_goal_progress_max);
        imgChef4Order = (ImageView) rootView.findViewById(R.id.iv_home_chefs_4_order_image);
        tChef4OrderTitle = (TextView) rootView.findViewById(R.id.t_home_chefs_4_order_title);
        tChef4OrderPoints = (TextView) rootView.findViewById(R.id.t_home_chefs_4_order_points);
        TextView tChef4RedeemGift = (TextView) rootView.findViewById(R.id.t_home_chefs_4_redeem_gift);
        // The redeem overlay starts as the layout defines it. After that it is toggled only by the
        // redeem and close taps handled in onClick.
        layoutRedeemOverlay = (RelativeLayout) rootView.findViewById(R.id.rlayout_home_chefs_4_redem_overlay);
        ImageView ivRedeemOverlayClose = (ImageView) rootView.findViewById(R.id.iv_home_chefs_4_redem_overlay_close);
        tRedeemOverlayURL = (TextView) rootView.findViewById(R.id.t_home_chefs_4_redem_overlay_url);
        iv_chefs_rewards_icon3 = (ImageView) rootView.findViewById(R.id.iv_chefs_rewards_icon4);
        RelativeLayout lytTrLoyaltyMessage = (RelativeLayout) rootView.findViewById(R.id.lyt_tr_loyalty_message);

        //Adding listeners
        tShopNow.setOnClickListener(this);
        tShopNowNoCart.setOnClickListener(this);
        tLearnMore.setOnClickListener(this);
        tExploreAllRewards.setOnClickListener(this);
        tChef3ShopMore.setOnClickListener(this);
        tChef4RedeemGift.setOnClickListener(this);
        ivRedeemOverlayClose.setOnClickListener(this);
        tRedeemOverlayURL.setOnClickListener(this);

        // Both reward lists scroll horizontally and are not reversed.
        lManagerRecyclerEntry2Rewards = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        lManagerRecyclerRewards = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // One drawable is chosen for all the stage icons by the lowercased country code. Any code
        // that is not listed here keeps the icons set in the layout.
        String countryCode = PreferenceUtil.getCountryCode(getActivity()).toLowerCase();
        switch (countryCode) {
            case "za":
                iv_home_chefs_1_icon.setImageResource(R.drawable.icon_loyalty_programme);
                iv_chefs_rewards_icon.setImageResource(R.drawable.icon_loyalty_programme);
                iv_chefs_rewards_icon2.setImageResource(R.drawable.icon_loyalty_programme);
                iv_chefs_rewards_icon3.setImageResource(R.drawable.icon_loyalty_programme);
                break;
            case "tr":
                iv_home_chefs_1_icon.setImageResource(R.drawable.tr_loyalty_programme_icon);
                iv_chefs_rewards_icon.setImageResource(R.drawable.tr_loyalty_programme_icon);
                iv_chefs_rewards_icon2.setImageResource(R.drawable.tr_loyalty_programme_icon);
                iv_chefs_rewards_icon3.setImageResource(R.drawable.tr_loyalty_programme_icon);
                break;
            case "fr":
                iv_home_chefs_1_icon.setImageResource(R.drawable.icon_loyalty_fr);
                iv_chefs_rewards_icon.setImageResource(R.drawable.icon_loyalty_fr);
                iv_chefs_rewards_icon2.setImageResource(R.drawable.icon_loyalty_fr);
                iv_chefs_rewards_icon3.setImageResource(R.drawable.icon_loyalty_fr);
                break;
            case "nl":
                iv_home_chefs_1_icon.setImageResource(R.drawable.cook_and_save);
                iv_chefs_rewards_icon.setImageResource(R.drawable.cook_and_save);
                iv_chefs_rewards_icon2.setImageResource(R.drawable.cook_and_save);
                iv_chefs_rewards_icon3.setImageResource(R.drawable.cook_and_save);
                break;
            case "es":
                iv_home_chefs_1_icon.setImageResource(R.drawable.icon_loyalty_es);
                iv_chefs_rewards_icon.setImageResource(R.drawable.icon_loyalty_es);
                iv_chefs_rewards_icon2.setImageResource(R.drawable.icon_loyalty_es);
                iv_chefs_rewards_icon3.setImageResource(R.drawable.icon_loyalty_es);
                break;
        }

        if(getActivity()!= null)
        {
            // The dashboard's own load view is cleared as soon as this fragment's layout exists.
            // The dashboard is found through its fragment tag, and nothing happens if no fragment
            // carries that tag.
            if (getActivity().getFragmentManager().findFragmentByTag("DashboardFragment") != null) {
                DashboardFragment dashboardFragment = (DashboardFragment) getActivity().getFragmentManager().findFragmentByTag("DashboardFragment");
                if(dashboardFragment != null) {
                    dashboardFragment.removeDashFragmentLoadView();
                }
            }
            // The message layout shows only when the country code is tr and the customer group
            // matches either of the two groups compared, ignoring case. Every other combination
            // hides it.
            if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr") &&
                    (PreferenceUtil.getCustomerGroup(getActivity()).equalsIgnoreCase(AppConstants.UserGroup.dtbogroup.toString())  || PreferenceUtil.getCustomerGroup(getActivity()).equalsIgnoreCase(AppConstants.UserGroup.dttgroup.toString())))
                lytTrLoyaltyMessage.setVisibility(View.VISIBLE);
            else
                lytTrLoyaltyMessage.setVisibility(View.GONE);
        }

        //Initializing the data
        updateUIForFirstLaunch();

        // The first-order incentive is requested up front only when no user id is stored and the
        // feature keyed "1" is on. Otherwise its message and banner are hidden and the progress
        // layout is removed. The banner logic can still request the incentive later from
        // updateDoubleLoyaltyProductBanner.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty() && PreferenceUtil.isFeatureEnabled(getActivity(), "1")) {
            callFirstOrderIncentiveAdmin();
        } else {
            // INVISIBLE keeps the message's space in the no-goal layout, while the banners use
            // GONE and give up their space.
            lyt_t_home_chefs_1_message3.setVisibility(View.INVISIBLE);
            lShopNowNoCartParent.setVisibility(View.GONE);
            layoutShopNowServiceProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the first-order incentive from the admin panel service and fills both the no-cart
     * banner and the no-goal stage message from it. A null payload, or one with the error flag set
     * or no data, changes nothing. A failure hides every banner and the progress layout. A usable
     * response ends by hiding the progress layout and the bonus banner, so only the incentive
     * banner can remain.
     */
    private void callFirstOrderIncentiveAdmin() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(
                getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object dataObject) {
                if (dataObject != null) {
                    // getActivity() is null once the fragment is detached. Every later step needs
                    // the activity for resources, preferences and Glide, so the response is
                    // dropped.
                    if (getActivity() == null)
                        return;
                    FirstOrderIncentiveAdmin firstOrderIncentiveAdmin = (FirstOrderIncentiveAdmin) dataObject;
                    if (!firstOrderIncentiveAdmin.getError() && firstOrderIncentiveAdmin.getData() != null) {
                        firstOrderIncentiveAdmin.getData().getMinimumOrderAmount();
                        String productName = firstOrderIncentiveAdmin.getData().getProductName();
                        String loyalty_points = firstOrderIncentiveAdmin.getData().getLoyalty_points();
                        LogUtil.d("FirstOrderIncentive", firstOrderIncentiveAdmin.getData().toString());
                        // Both banners are shown if there is a product name or a positive point
                        // count. Because of short-circuit evaluation, loyalty_points is parsed
                        // only when productName is empty, and a missing or non-numeric value
                        // counts as 0.
                        if (!TextUtils.isEmpty(productName) || parseIntOrZero(loyalty_points) > 0) {
                            // The fade-in starts before the visibility change so the banner
                            // animates into view. The progress layout is only animated out here;
                            // it is set GONE at the end of this branch.
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
                            lShopNowNoCartParent.startAnimation(animation);
                            lShopNowNoCartParent.setVisibility(View.VISIBLE);
                            lyt_t_home_chefs_1_message3.setVisibility(View.VISIBLE);
                            //Hide progress bar
                            Animation animationRemove = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_out);
                            layoutShopNowServiceProgress.startAnimation(animationRemove);
                        }
                        if (firstOrderIncentiveAdmin != null && firstOrderIncentiveAdmin.getData() != null) {
                            // The incentive image is loaded into the no-cart banner even when the
                            // check above left the banner hidden.
                            Glide.with(getActivity())
                                    .load(firstOrderIncentiveAdmin.getData().getImageUrl())
                                    .into(imgShopNowNoCartProduct);
                            // minimumAmount is the display form of the minimum order: a CHF suffix
                            // for ch, the raw number for tr, a leading R for za, "0" in the NL
                            // no-minimum cases and a euro suffix elsewhere. It is reused below
                            // both as a format argument and as the text to bold in the banner
                            // title.
                            String minimumAmount;
                            // For ch the argument order depends on the language. de passes the
                            // amount and then the product. fr passes the product and then the
                            // amount, and shows the R.string.re text as a half-size superscript.
                            // Other languages leave the message as it was.
                            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch")) {
                                minimumAmount = firstOrderIncentiveAdmin.getData().getMinimumOrderAmount() + "CHF";
                                if (PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("de")) {
                                    String message = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3_ch), minimumAmount,productName);
                                    t_chefs_r_loyalty_message3.setText(message);
                                } else if (PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")) {
                                    String message = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3_ch), productName, minimumAmount);
                                    SpannableString spannableString = new SpannableString(message);
                                    String text = getString(R.string.re);
                                    spannableString.setSpan(new SuperscriptSpan(), message.indexOf(text), message.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new RelativeSizeSpan(0.5f), message.indexOf(text), message.indexOf(text) + text.length(), 0);
                                    t_chefs_r_loyalty_message3.setText(spannableString);
                                }
                            } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                                // The tr branch picks the no-minimum string when the amount parses
                                // to 0, for example "0" or "00". Any other number uses the
                                // standard message with the amount before the product.
                                minimumAmount = firstOrderIncentiveAdmin.getData().getMinimumOrderAmount();

                                if (Integer.valueOf(minimumAmount) == 0) {
                                    String message = String.format(getActivity().getString(R.string.no_min_first_order_incentive), productName);
                                    t_chefs_r_loyalty_message3.setText(message);
                                } else {
                                    String message = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), minimumAmount, productName);
                                    t_chefs_r_loyalty_message3.setText(message);
                                }
                            } else {
                                // A missing or non-numeric minimum counts as 0 here. For NL this
                                // leads to the no-minimum message whenever a product name exists.
                                int minOrderValue = 0;
                                try {
                                    minOrderValue = Integer.parseInt(firstOrderIncentiveAdmin.getData().getMinimumOrderAmount());
                                } catch (Exception e) {

                                }

                                // NL example: minimum "25" with a product name gives the message
                                // with "25€"; minimum "0" with a product name gives the no-minimum
                                // text. With no product name the message is hidden but keeps its
                                // space, and minimumAmount becomes "0".
                                if (isCountryNL)
                                {
                                    if(minOrderValue > 0 && !TextUtils.isEmpty(productName))
                                    {
                                        minimumAmount = firstOrderIncentiveAdmin.getData().getMinimumOrderAmount() + "€";
                                        String message = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), minimumAmount, productName);
                                        t_chefs_r_loyalty_message3.setText(message);
                                        lyt_t_home_chefs_1_message3.setVisibility(View.VISIBLE);
                                    }
                                    else if(minOrderValue == 0 && !TextUtils.isEmpty(productName))
                                    {
                                        minimumAmount = "0";
                                        String message = String.format(getString(R.string.t_chefs_r_loyalty_message3_nomin_prd), productName);
                                        t_chefs_r_loyalty_message3.setText(message);
                                        lyt_t_home_chefs_1_message3.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        minimumAmount = "0";
                                        lyt_t_home_chefs_1_message3.setVisibility(View.INVISIBLE);
                                    }
                                }
                                else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                    // za passes the product before the amount, the opposite order
                                    // from the default branch below.
                                    minimumAmount = "R"+firstOrderIncentiveAdmin.getData().getMinimumOrderAmount();
                                    String message = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), productName, minimumAmount);
                                    t_chefs_r_loyalty_message3.setText(message);
                                }
                                else   {
                                    minimumAmount = firstOrderIncentiveAdmin.getData().getMinimumOrderAmount() + "€";
                                    String message = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), minimumAmount, productName);
                                    t_chefs_r_loyalty_message3.setText(message);
                                }

                            }
                            // The tr banner title depends on the raw minimum. For 0, only the
                            // product name is bolded, and R.string.re is superscripted when the
                            // language is fr. Otherwise the points, the amount and the product
                            // fill the title, and both the product and the amount are bolded.
                            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                                if (Integer.valueOf(minimumAmount) == 0) {
                                    String message = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_250_no_min_ord), productName);
                                    SpannableString spannableString = new SpannableString(message);
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    if (PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")) {
                                        String text = getString(R.string.re);
                                        spannableString.setSpan(new SuperscriptSpan(), message.indexOf(text), message.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new RelativeSizeSpan(0.5f), message.indexOf(text), message.indexOf(text) + text.length(), 0);
                                    }
                                    tShopNowNoCartTitle.setText(spannableString);
                                } else {
                                    String minimumAmountTr = firstOrderIncentiveAdmin.getData().getMinimumOrderAmount();
                                    String message = String.format(getString(R.string.t_home_chef_r_no_shop_title), loyalty_points, minimumAmountTr, productName);
                                    SpannableString spannableString = new SpannableString(message);
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(minimumAmountTr), message.indexOf(minimumAmountTr) + minimumAmountTr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tShopNowNoCartTitle.setText(spannableString);
                                }
                            } else {
                                // For other countries the title depends on the points, on whether
                                // a product name exists, and on the minimum. message stays empty
                                // when no case matches, for example NL with points at 0 and no
                                // product name.
                                String message = "";
                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch") && PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")) {
                                    // ch with fr passes the product before the amount and never
                                    // rebuilds minimumAmount, so the CHF suffix from above is
                                    // kept.
                                    if (loyalty_points != null && Integer.parseInt(loyalty_points) > 0) {
                                        message = String.format(getString(R.string.t_home_chef_r_no_shop_title), loyalty_points, productName, minimumAmount);
                                    } else {
                                        message = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_250), productName, minimumAmount);
                                    }
                                } else {

                                    // Points above 0: NL without a product uses the points-only
                                    // title, and NL with a product and a minimum of 0 uses the
                                    // no-minimum title. Every other case rebuilds minimumAmount
                                    // with its currency mark and then uses the full title.
                                    // Example: a non-NL country with a product name and a minimum
                                    // of 0 matches neither inner test and leaves message empty.
                                    if (loyalty_points != null && Integer.parseInt(loyalty_points) > 0) {
                                        int min_order_value = parseIntOrZero(firstOrderIncentiveAdmin.getData().getMinimumOrderAmount());
                                        if(isCountryNL && TextUtils.isEmpty(productName) && min_order_value >= 0)
                                            message = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_product), loyalty_points);
                                        else if(isCountryNL && !TextUtils.isEmpty(productName) && min_order_value == 0)
                                            message = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_min_order), loyalty_points, productName);
                                        else {
                                            // ch keeps its CHF form, za gets a leading R and every
                                            // other country gets a euro suffix, matching the
                                            // message formatting above.
                                            if (!PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch"))
                                            {
                                                if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za"))
                                                {
                                                    minimumAmount = "R"+firstOrderIncentiveAdmin.getData().getMinimumOrderAmount();
                                                }
                                                else
                                                {
                                                    minimumAmount = firstOrderIncentiveAdmin.getData().getMinimumOrderAmount() + "€";
                                                }
                                            }
                                            if (!TextUtils.isEmpty(productName) && min_order_value != 0)
                                                message = String.format(getString(R.string.t_home_chef_r_no_shop_title), loyalty_points, minimumAmount, productName);
                                            else if (TextUtils.isEmpty(productName) && min_order_value >= 0)
                                                message = String.format(getString(R.string.t_home_chef_r_no_shop_title), loyalty_points, minimumAmount, productName);
                                        }
                                    } else {
                                        // Points at 0 or absent: NL uses the NL title when a
                                        // product exists and the minimum is not 0, and the
                                        // no-minimum message when the minimum is 0. Other
                                        // countries use the no-points title, with the product
                                        // first for fr and the amount first otherwise.
                                        String min_order_value = firstOrderIncentiveAdmin.getData().getMinimumOrderAmount();
                                        if (isCountryNL) {
                                            if (!TextUtils.isEmpty(productName) && Integer.valueOf(min_order_value) != 0 && parseIntOrZero(loyalty_points) == 0)
                                                message = String.format(getString(R.string.t_home_chef_r_no_shop_title_nl), minimumAmount, productName);
                                            else if (!TextUtils.isEmpty(productName) && Integer.parseInt(min_order_value) == 0)
                                                message = String.format(getString(R.string.t_chefs_r_loyalty_message3_nomin_prd), productName);
                                        } else {

                                            if (PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr"))
                                                message = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_250), productName, minimumAmount);
                                            else
                                                message = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_250), minimumAmount, productName);
                                        }

                                    }
                                }

                                // Styling relies on indexOf finding the product and the amount in
                                // the formatted text. If either is absent, indexOf returns -1 and
                                // setSpan throws; the catch keeps the text set, with any span
                                // already applied. NL styles only when both the message and the
                                // product name are non-empty.
                                if (isCountryNL) {
                                    if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(productName)) {
                                        SpannableString spannableString = new SpannableString(message);
                                        try {
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(minimumAmount), message.indexOf(minimumAmount) + minimumAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } catch (Exception ex) {
                                        }
                                        tShopNowNoCartTitle.setText(spannableString);
                                    } else
                                        tShopNowNoCartTitle.setText(message);
                                } else {
                                    // Non-NL countries get the same bolding, plus the
                                    // superscripted R.string.re for fr. When styling throws, the
                                    // stack trace is printed and the partly styled text is still
                                    // shown.
                                    SpannableString spannableString = new SpannableString(message);
                                    try {
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(minimumAmount), message.indexOf(minimumAmount) + minimumAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        if (PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")) {
                                            String text = getString(R.string.re);
                                            spannableString.setSpan(new SuperscriptSpan(), message.indexOf(text), message.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.setSpan(new RelativeSizeSpan(0.5f), message.indexOf(text), message.indexOf(text) + text.length(), 0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tShopNowNoCartTitle.setText(spannableString);
                                }
                            }
                        }
                        // Both the progress layout and the bonus banner are cleared after any
                        // usable response, so the incentive banner is the only banner left that
                        // can show.
                        layoutShopNowServiceProgress.setVisibility(View.GONE);
                        lShopNowParent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDataFailure(String message) {
                // On failure, both banners, the progress layout and the incentive message are
                // hidden, so no loading state is left on screen.
                layoutShopNowServiceProgress.setVisibility(View.GONE);
                lShopNowParent.setVisibility(View.GONE);
                lShopNowNoCartParent.setVisibility(View.GONE);
                lyt_t_home_chefs_1_message3.setVisibility(View.INVISIBLE);
            }
        }
        );
        adminPanelApiInterface.getFirstOrderInccentiveAdmin();

    }

    /**
     * Parses a decimal integer and returns 0 for anything Integer.parseInt rejects. For example,
     * "12" gives 12, while null, "", "12.5" and values beyond the int range all give 0, since each
     * of these throws NumberFormatException.
     */
    private static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Entry point for loading. It returns when detached, otherwise builds a presenter and resets
     * the per-load state, then starts requests. With a stored goal product it asks for the goal
     * details and the rewards. Without one, it shows the cart stage at once if a first order has
     * succeeded, or leaves the stage to the order-history response. Order history and the bonus
     * product are requested on every call.
     */
    @Override
    public void updateUIForFirstLaunch() {

        if(getActivity() == null)
            return;
        presenterDashChefRewardsFragment = new ChefRewardsFragmentPresenter(DASHBOARD_CHEF_REWARDS, null, this, null, getActivity());

        //Reset the Double Loyalty product count
        doubleLoyaltyPDependentCallsCount = 0;

        //Reset the indication for update UI in Shopping cart Entry2
        isLayoutShopCartEntry2ViewRequired = false;

        //Fetch value from shared preference
        userLoyaltyValue = PreferenceUtil.getUserLoyaltyPoints(getActivity());
        String loyaltyProduct = PreferenceUtil.getUserLoyaltyProduct(getActivity());
        String token = PreferenceUtil.getSifuToken(getActivity());

        // The stored goal product id counts as set only when it is not null, not empty, and not
        // the strings "null" or "0" in any letter case. For example, "NULL" takes the no-goal
        // path.
        if (loyaltyProduct != null && !TextUtils.isEmpty(loyaltyProduct) && !loyaltyProduct.equalsIgnoreCase("null")
                && !loyaltyProduct.equalsIgnoreCase("0")) {

            initiateServiceForLoyaltyProductDetails(token, loyaltyProduct, userLoyaltyValue);
            initiateServiceForRewardProducts(PreferenceUtil.getSifuToken(getActivity()));

        } else {

            //Check whether first order is success or not, then show entry1 / entry2
            if (!PreferenceUtil.isFirstOrderSuccess(getActivity())) {
                isLayoutShopCartEntry2ViewRequired = true;
            } else {
                // With a first order done and no goal, the cart stage is shown before rewards are
                // requested. The rewards callback therefore finds
                // CHEF_REWARD_NO_GOAL_SHOPPING_CART in currentChefEntryPoint and fills the cart
                // strip.
                switchToChefRewardsStageUI(CHEF_REWARD_NO_GOAL_SHOPPING_CART, null, -1, -1);
                initiateServiceForRewardProducts(PreferenceUtil.getSifuToken(getActivity()));

            }

        }


        //Call service for shopping card items
        initiateServiceForOrderHistory(token);

        //Call service for double loyalty product
        initiateServiceForDoubleLoyaltyProduct();
    }

    /**
     * Asks the presenter for the bonus product with fixed query arguments. Does nothing when
     * updateUIForFirstLaunch has not built a presenter.
     */
    @Override
    public void initiateServiceForDoubleLoyaltyProduct() {
        if(presenterDashChefRewardsFragment!= null)
            presenterDashChefRewardsFragment.callServiceForDoubleLoyaltyProduct(":category:1:doubleLoyalty:true", "FULL");

    }

    /**
     * Runs the order-history check first and only then updates the banners, since the banner that
     * applies depends on whether the user has a prior order. It is also called with null from
     * updateUIAfterOrderHistoryService; in that case only the first-order incentive logic can run.
     */
    @Override
    public synchronized void updateUIAfterDoubleLoyaltyProductService(SifuLoyaltyProduct sifuLoyaltyProduct) {
        if(getActivity() == null)
            return;
        SessionHelper.checkOrderHistory(getActivity(), new SessionHelper.OrderHistoryCallback() {
            @Override
            public void onUpdateOrderHistory(boolean isPriorOrderAvailable,Object order) {

                // Returns without changes when no site code is stored.
                if(PreferenceUtil.getSiteCode(getActivity()) == null)
                    return;

                // Stores the inverse of isPriorOrderAvailable as the first-order flag.
                // updateUIForFirstLaunch, updateUIAfterLoyaltyProductDetailService and
                // updateDoubleLoyaltyProductBanner read this flag.
                PreferenceUtil.setFirstOrderSuccessFull(getActivity(), !isPriorOrderAvailable);
                // When neither the feature keyed "1" nor the one keyed "10" is on, the incentive
                // message, the bonus banner and the progress layout are all hidden. Otherwise the
                // banner logic runs, and for users without a prior order the incentive message is
                // removed afterwards.
                if(!PreferenceUtil.isFeatureEnabled(getActivity(), "1") && !PreferenceUtil.isFeatureEnabled(getActivity(),"10"))
                {
                    lyt_t_home_chefs_1_message3.setVisibility(View.GONE);
                    lShopNowParent.setVisibility(View.GONE);
                    layoutShopNowServiceProgress.setVisibility(View.GONE);
                }else {
                    updateDoubleLoyaltyProductBanner(isPriorOrderAvailable, sifuLoyaltyProduct);
                    if(!isPriorOrderAvailable)
                        lyt_t_home_chefs_1_message3.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Chooses between the bonus-product banner and the first-order incentive. The bonus banner
     * applies only to users without a prior order, with the feature keyed "10" on and a non-null
     * product, and its details come from a product lookup by article number. In every other case
     * the incentive logic runs: it is fetched when feature "1" is on and the first-order flag is
     * false, and hidden otherwise.
     */
    private void updateDoubleLoyaltyProductBanner(boolean isPriorOrderAvailable, SifuLoyaltyProduct sifuLoyaltyProduct){
        if (!isPriorOrderAvailable) {
            if(PreferenceUtil.isFeatureEnabled(getActivity(),"10"))
            {
                if(sifuLoyaltyProduct != null) {
                    // Only a SifuPdp result is used. Any other object, and any failure, leave the
                    // banners as they are.
                    SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                        @Override
                        public void onDataSuccess(Object dataObject) {
                            if(getActivity() == null)
                                return;
                            // For nl, pt, es, and ch with fr, and also for za below, the format
                            // receives the product name first and the multiplier word second.
                            // Other countries receive the opposite order.
                            boolean isDoubledExtraloyalty = false;

                            //update the view with loyalty count and extra loyalty count
                            if(PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")||PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt")||PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("es")  || (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch") && PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")))
                                isDoubledExtraloyalty = true;
                            if (dataObject instanceof SifuPdp) {
                                doubleLoyaltyProduct1 = (SifuPdp) dataObject;
                                doubleLoyaltyPDependentCallsCount++;
                                // The banner appears only when the product has a nonzero value
                                // from either points getter; otherwise it is hidden. The name
                                // falls back from getProductName to getName when the first is
                                // null.
                                if(doubleLoyaltyProduct1 != null && (doubleLoyaltyProduct1.getCuLoyaltyPoints() != 0 ||  doubleLoyaltyProduct1.getDuLoyaltyPoints() != 0)) {

                                    String productName = doubleLoyaltyProduct1.getProductName();
                                    if (productName == null)
                                        productName = doubleLoyaltyProduct1.getName();

                                    // The multiplier word comes from the product's loyalty remark.
                                    // A remark containing "2x" or "2 fach" gives
                                    // R.string.double_mesage, "3x" or "3 fach" gives
                                    // R.string.triple_message, and anything else gives
                                    // R.string.extra_message. The checks run in that order, so a
                                    // remark with both "2x" and "3x" counts as 2x.
                                    if(!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(sifuLoyaltyProduct.getProductLoyaltyRemark())) {

                                        if (sifuLoyaltyProduct.getProductLoyaltyRemark().contains("2x") || sifuLoyaltyProduct.getProductLoyaltyRemark().contains("2 fach")) {
                                            String doublename = getString(R.string.double_mesage);
                                            String message = "";
                                            if (isDoubledExtraloyalty) {
                                                message = String.format(getString(R.string.double_loyalty_mesage), productName, doublename);
                                            } else {
                                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za"))
                                                    message = String.format(getString(R.string.double_loyalty_mesage), productName, doublename);
                                                else
                                                    message = String.format(getString(R.string.double_loyalty_mesage), doublename, productName);
                                            }
                                            // The word and the product name are bolded where
                                            // indexOf first finds them in the formatted text.
                                            SpannableString spannableString = new SpannableString(message);
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(doublename), message.indexOf(doublename) + doublename.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tShopNowTitle.setText(spannableString);
                                        } else if (sifuLoyaltyProduct.getProductLoyaltyRemark().contains("3x") || sifuLoyaltyProduct.getProductLoyaltyRemark().contains("3 fach")) {
                                            String trplmeg = getString(R.string.triple_message);
                                            String message = "";
                                            if (isDoubledExtraloyalty) {
                                                message = String.format(getString(R.string.double_loyalty_mesage), productName, trplmeg);
                                            } else {
                                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za"))
                                                    message = String.format(getString(R.string.double_loyalty_mesage), productName, trplmeg);
                                                else
                                                    message = String.format(getString(R.string.double_loyalty_mesage), trplmeg, productName);
                                            }
                                            SpannableString spannableString = new SpannableString(message);
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(trplmeg), message.indexOf(trplmeg) + trplmeg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tShopNowTitle.setText(spannableString);
                                        } else {
                                            String extraLoyalty = getString(R.string.extra_message);
                                            String message = "";
                                            if (isDoubledExtraloyalty) {
                                                message = String.format(getString(R.string.double_loyalty_mesage), productName, extraLoyalty);
                                            }else {
                                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za"))
                                                    message = String.format(getString(R.string.double_loyalty_mesage), productName, extraLoyalty);
                                                else
                                                    message = String.format(getString(R.string.double_loyalty_mesage), extraLoyalty, productName);
                                            }

                                            SpannableString spannableString = new SpannableString(message);
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(extraLoyalty), message.indexOf(extraLoyalty) + extraLoyalty.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tShopNowTitle.setText(spannableString);
                                        }
                                    }
                                    else {
                                        // An empty product name or remark gets the same
                                        // extra-points message as the last remark case above.
                                        String extraLoyalty = getString(R.string.extra_message);
                                        String message = "";
                                        if (isDoubledExtraloyalty) {
                                            message = String.format(getString(R.string.double_loyalty_mesage), productName, extraLoyalty);
                                        }else {
                                            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za"))
                                                message = String.format(getString(R.string.double_loyalty_mesage), productName, extraLoyalty);
                                            else
                                                message = String.format(getString(R.string.double_loyalty_mesage), extraLoyalty, productName);
                                        }
                                        SpannableString spannableString = new SpannableString(message);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(extraLoyalty), message.indexOf(extraLoyalty) + extraLoyalty.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(productName), message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tShopNowTitle.setText(spannableString);

                                    }

                                    // Images are tried in this order: the first picture's original
                                    // URL when one exists and is non-empty, then the packshot URL,
                                    // then the resized packshot. When none is available, the image
                                    // view keeps its previous content.
                                    if (doubleLoyaltyProduct1.getPictures().size() > 0 && !TextUtils.isEmpty(doubleLoyaltyProduct1.getPictures().get(0).getOriginalPicture().getImageUrl())) {
                                        Glide.with(getActivity())
                                                .load(doubleLoyaltyProduct1.getPictures().get(0).getOriginalPicture().getImageUrl())
                                                .into(imgShopNowProduct);
                                    } else if (doubleLoyaltyProduct1.getPackshotUrl() != null) {
                                        Glide.with(getActivity())
                                                .load(doubleLoyaltyProduct1.getPackshotUrl())
                                                .into(imgShopNowProduct);
                                    } else {
                                        if (doubleLoyaltyProduct1.getPackshotResizedUrl() != null) {
                                            Glide.with(getActivity())
                                                    .load(doubleLoyaltyProduct1.getPackshotResizedUrl())
                                                    .into(imgShopNowProduct);
                                        }
                                    }
                                    // Showing this banner hides the no-cart incentive banner and
                                    // removes the progress layout, so only one of the two banners
                                    // is visible.
                                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
                                    lShopNowParent.startAnimation(animation);
                                    lShopNowParent.setVisibility(View.VISIBLE);
                                    //Hide progress bar
                                    Animation animationRemove = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_out);
                                    layoutShopNowServiceProgress.startAnimation(animationRemove);
                                    layoutShopNowServiceProgress.setVisibility(View.GONE);
                                    lShopNowNoCartParent.setVisibility(View.GONE);
                                }else {
                                    lShopNowParent.setVisibility(View.GONE);
                                }
                            }

                        }

                        @Override
                        public void onDataFailure(String error) {

                        }
                    });

                    // The lookup is sent only when both the country code and the default language
                    // are stored; otherwise no request is made and the banners stay unchanged.
                    if(!TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity())) && !TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(getActivity()))) {
                        sifuApiInterface.getSifuPDP(getActivity(), sifuLoyaltyProduct.getArticleNumber(), PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getDefaultLanguage(getActivity()));
                    }

                }
            }
            else
            {
                // When the bonus feature is off, the same incentive logic runs as in the
                // prior-order branch below. With feature "1" off, only the progress layout is
                // removed.
                if(!PreferenceUtil.isFeatureEnabled(getActivity(), "1")){
                    layoutShopNowServiceProgress.setVisibility(View.GONE);

                }else {
                    // The incentive message and banner are made visible before the request. Until
                    // the callFirstOrderIncentiveAdmin callback refills or hides them, they show
                    // whatever they last held.
                    if (!PreferenceUtil.isFirstOrderSuccess(getActivity()) && PreferenceUtil.isFeatureEnabled(getActivity(), "1")) {
                        lyt_t_home_chefs_1_message3.setVisibility(View.VISIBLE);
                        lShopNowNoCartParent.setVisibility(View.VISIBLE);
                        callFirstOrderIncentiveAdmin();
                    }else {
                        lyt_t_home_chefs_1_message3.setVisibility(View.GONE);
                        lShopNowNoCartParent.setVisibility(View.GONE);
                        layoutShopNowServiceProgress.setVisibility(View.GONE);
                    }
                }
            }
        }
        else
        {
            // Users with a prior order get the same incentive logic as the branch above, whatever
            // the bonus product.
            if(!PreferenceUtil.isFeatureEnabled(getActivity(), "1")) {
                layoutShopNowServiceProgress.setVisibility(View.GONE);
            }
            else {
                if (!PreferenceUtil.isFirstOrderSuccess(getActivity()) && PreferenceUtil.isFeatureEnabled(getActivity(), "1")) {
                    lyt_t_home_chefs_1_message3.setVisibility(View.VISIBLE);
                    lShopNowNoCartParent.setVisibility(View.VISIBLE);
                    callFirstOrderIncentiveAdmin();
                } else {
                    lyt_t_home_chefs_1_message3.setVisibility(View.GONE);
                    lShopNowNoCartParent.setVisibility(View.GONE);
                    layoutShopNowServiceProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Routes the goal lookup. Countries that are not DACH, and tr, use the presenter's TR variant
     * starting at 0; the others use the standard call. Does nothing without a presenter.
     */
    @Override
    public void initiateServiceForLoyaltyProductDetails(String token, String loyaltyPoductID, String userLoyaltyValue) {

        if(presenterDashChefRewardsFragment != null) {
            if (CountryUtils.isNonDachCountry(getActivity()) || PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr"))
                presenterDashChefRewardsFragment.callServiceForLoyaltyProductDetailsTR(token, loyaltyPoductID, userLoyaltyValue, 0);
            else
                presenterDashChefRewardsFragment.callServiceForLoyaltyProductDetails(token, loyaltyPoductID, userLoyaltyValue);
        }

    }

    /* Service function */
    @Override
    public void initiateServiceForOrderHistory(String token) {

        // Needs both an attached activity and a presenter. The matching result handler here is
        // updateUIAfterOrderHistoryService.
        if (getActivity() == null || presenterDashChefRewardsFragment == null)
            return;

        presenterDashChefRewardsFragment.callServiceForOrderHistory(getActivity(), token);

    }

    /**
     * Refreshes the incentive banner through updateUIAfterDoubleLoyaltyProductService with no
     * bonus product, then settles any stage left open by updateUIForFirstLaunch, and finally
     * requests reward products when a token is stored.
     */
    @Override
    public void updateUIAfterOrderHistoryService(boolean isFirstOrderSuccess, boolean isUserHasCartItems) {

       updateUIAfterDoubleLoyaltyProductService(null);

        // This decision is made here only for the no-goal, no-first-order path: a cart with items
        // gives the cart stage, and an empty cart gives the no-goal stage. Goal paths set their
        // stage from the goal detail response instead.
        if (isLayoutShopCartEntry2ViewRequired) {

            //Check and switch to entry2 if shopping cart has items
            if (isUserHasCartItems) {
                switchToChefRewardsStageUI(CHEF_REWARD_NO_GOAL_SHOPPING_CART, null, -1, -1);
            } else {// Switch to entry1 if shopping cart has no items
                switchToChefRewardsStageUI(CHEF_REWARD_NO_GOAL_ENTRY1, null, -1, -1);
            }
        }

        //Call service to fetch great rewards
        if (PreferenceUtil.getSifuToken(getActivity()) != null)
            initiateServiceForRewardProducts(PreferenceUtil.getSifuToken(getActivity()));
    }

    /**
     * Maps the goal detail result to a stage. An achieved goal shows the achieved layout. A null
     * product shows the out-of-stock toast and falls back to the no-goal stage when no first order
     * has succeeded, or to the cart stage otherwise. A product whose goal is not yet reached shows
     * the in-progress layout.
     */
    @Override
    public void updateUIAfterLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean isGoalAchieved, int loyaltyPoints, float pointProgress) {

        if (isGoalAchieved) {
            switchToChefRewardsStageUI(CHEF_REWARD_GOAL_ACHIEVED_ENTRY3, loyaltyProduct, loyaltyPoints, pointProgress);
        }
        else {
            if (loyaltyProduct == null) {
                Toast.makeText(getActivity(), getString(R.string.goal_out_of_stock_msg), Toast.LENGTH_SHORT).show();
                //Check whether first order is success or not, then show entry1 / entry2
                if (!PreferenceUtil.isFirstOrderSuccess(getActivity()))
                    switchToChefRewardsStageUI(CHEF_REWARD_NO_GOAL_ENTRY1, loyaltyProduct, loyaltyPoints, pointProgress);
                else {// Switch to entry2
                    switchToChefRewardsStageUI(CHEF_REWARD_NO_GOAL_SHOPPING_CART, loyaltyProduct, loyaltyPoints, pointProgress);
                }
            } else {
                switchToChefRewardsStageUI(CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2, loyaltyProduct, loyaltyPoints, pointProgress);
            }
        }

    }

    /**
     * Shows one of the four stage layouts: each case hides the other three, fades its own in,
     * fades the placeholder out and records the stage in currentChefEntryPoint. The constants map
     * NO_GOAL_ENTRY1 to entry1, NO_GOAL_SHOPPING_CART to entry2, GOAL_IN_PROGRESS_ENTRY2 to entry3
     * and GOAL_ACHIEVED_ENTRY3 to entry4. After the switch, the dashboard's service loader is
     * removed.
     */
    @Override
    public void switchToChefRewardsStageUI(ChefRewardsEntryPoint entryPoint, LoyaltyProduct loyaltyProduct, int loyaltyPint, float pointProgress) {

        if(getActivity() == null)
        return;

        // One fade-in and one fade-out animation are loaded on each call and shared by the layouts
        // the chosen case animates.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
        Animation animationRemove = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_out);
        switch (entryPoint) {

            case CHEF_REWARD_NO_GOAL_ENTRY1:

                currentChefEntryPoint = CHEF_REWARD_NO_GOAL_ENTRY1;
                layoutShopCartEntry2.setVisibility(View.GONE);
                layoutGoalSetEntry3.setVisibility(View.GONE);
                layoutGoalAchievedEntry4.setVisibility(View.GONE);

                layoutNoGoalEntry1.startAnimation(animation);
                layoutNoGoalEntry1.setVisibility(View.VISIBLE);

                //Hide default layout
                layoutDefaultView.startAnimation(animationRemove);
                layoutDefaultView.setVisibility(View.GONE);
                break;

            case CHEF_REWARD_NO_GOAL_SHOPPING_CART:

                currentChefEntryPoint = CHEF_REWARD_NO_GOAL_SHOPPING_CART;

                layoutNoGoalEntry1.setVisibility(View.GONE);
                layoutGoalSetEntry3.setVisibility(View.GONE);
                layoutGoalAchievedEntry4.setVisibility(View.GONE);

                layoutShopCartEntry2.startAnimation(animation);
                layoutShopCartEntry2.setVisibility(View.VISIBLE);

                //Hide default layout
                layoutDefaultView.startAnimation(animationRemove);
                layoutDefaultView.setVisibility(View.GONE);

                //Set user name and loyalty points greeting message
                 String defaultName = getString(R.string.user);
                // Falls back to R.string.user only when no first name is stored; an empty stored
                // name is used as it is.
                String firsName = (PreferenceUtil.getUserFirstNamePref(getActivity()) != null) ? PreferenceUtil.getUserFirstNamePref(getActivity()) : defaultName;

                String loyatyPointsText;
                String finalText;
                // The greeting format depends on the site code compared here. That site puts the
                // points text and R.string.reward_setting_goal directly after the name and a
                // comma. Other sites wrap the points in R.string.earned, or use a lone comma when
                // no balance is known.
                boolean t_countryCode = PreferenceUtil.getSiteCode(getActivity()).equalsIgnoreCase("ufs-tr");
                if (t_countryCode) {
                    if (userLoyaltyValue != null)
                        loyatyPointsText = userLoyaltyValue + getString(R.string.loyalty_points_small);
                    else

                        loyatyPointsText = "";
                    finalText = getString(R.string.hey_str) + firsName.trim() + ", " + loyatyPointsText + getString(R.string.reward_setting_goal);
                } else {

                    if (userLoyaltyValue != null)
                        loyatyPointsText = userLoyaltyValue + getString(R.string.loyalty_points_small);
                    else
                        loyatyPointsText = "";

                    // Example for other sites: a balance of "120" gives "120" followed by
                    // R.string.loyalty_points_small, and that text is formatted into
                    // R.string.earned. A null balance leaves only "," after the name.
                    finalText = (!TextUtils.isEmpty(loyatyPointsText)) ? String.format(getString(R.string.earned), loyatyPointsText) : ",";


                    finalText = getString(R.string.hey_str) + firsName.trim() + finalText + getString(R.string.reward_setting_goal);
                }
                // The bold range starts where the points text is found. For the compared site it
                // ends 11 characters before the end of that text, while other sites bold all of
                // it. Without points, the plain text is set.
                if (!loyatyPointsText.equals("") ) {

                    SpannableString ss1 = new SpannableString(finalText);
                    if (t_countryCode) {
                        ss1.setSpan(new StyleSpan(Typeface.BOLD), finalText.indexOf(loyatyPointsText), finalText.indexOf(loyatyPointsText) + loyatyPointsText.length() - 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else
                        ss1.setSpan(new StyleSpan(Typeface.BOLD), finalText.indexOf(loyatyPointsText), finalText.indexOf(loyatyPointsText) + loyatyPointsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tUserMessageEntry2.setText(ss1);
                } else {
                    tUserMessageEntry2.setText(finalText);
                }

                break;

            case CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2:

                currentChefEntryPoint = CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2;
                layoutNoGoalEntry1.setVisibility(View.GONE);
                layoutShopCartEntry2.setVisibility(View.GONE);
                layoutGoalAchievedEntry4.setVisibility(View.GONE);

                layoutGoalSetEntry3.startAnimation(animation);
                layoutGoalSetEntry3.setVisibility(View.VISIBLE);

                //Hide default layout
                layoutDefaultView.startAnimation(animationRemove);
                layoutDefaultView.setVisibility(View.GONE);

                // The text, progress and product details are filled only for a positive point
                // value and a product. Otherwise the layout appears with whatever its views held
                // before.
                if (loyaltyPint > 0 && loyaltyProduct != null) {

                    String defaultUser = getString(R.string.user);
                    String usernameText = (PreferenceUtil.getUserFirstNamePref(getActivity()) != null) ? PreferenceUtil.getUserFirstNamePref(getActivity()) : defaultUser;

                    // The point value is joined with R.string.points_small and bolded within the
                    // greeting built from R.string.hey_str, the first name, R.string.earn and
                    // R.string.reach_goal.
                    String loyaltyPointsText = loyaltyPint + getString(R.string.points_small);
                    finalText = getString(R.string.hey_str) + usernameText + getString(R.string.earn) + loyaltyPointsText + getString(R.string.reach_goal);

                    SpannableString ss1 = new SpannableString(finalText);
                    ss1.setSpan(new StyleSpan(Typeface.BOLD), finalText.indexOf(loyaltyPointsText), finalText.indexOf(loyaltyPointsText) + loyaltyPointsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tGoalProgressMess.setText(ss1);

                    if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tGoalProgressMax.setText(loyaltyProduct.getCuLoyaltyPoints());
                        tGoalProgressMax.setSelected(true);
                    }
                    // The float progress is truncated, so 37.8 becomes 37. At 5 or below, for
                    // example 4.9 becoming 4, the minimum label is also put in the selected state.
                    pbGoalProgress.setProgress((int) pointProgress);
                    if (pbGoalProgress.getProgress() <= 5)
                        tGoalProgressMin.setSelected(true);

                    if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl()))
                        Glide.with(getActivity()).load(loyaltyProduct.getPackshotUrl()).into(imgChef3OrderProduct);

                    // Countries for which CountryUtils.isDACHCountry is true take the title from
                    // getProductName, and others from getName. The title and points are set only
                    // when that name and the point value are both non-empty.
                    if (CountryUtils.isDACHCountry(getActivity())) {
                        if ((!TextUtils.isEmpty(loyaltyProduct.getProductName())) && (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints()))) {
                            tChef3OrderTitle.setText(loyaltyProduct.getProductName());
                            tChef3OrderPoint.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
                        }
                    } else {
                        if ((!TextUtils.isEmpty(loyaltyProduct.getName())) && (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints()))) {
                            tChef3OrderTitle.setText(loyaltyProduct.getName());
                            tChef3OrderPoint.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
                        }
                    }
                }
                break;

            case CHEF_REWARD_GOAL_ACHIEVED_ENTRY3:

                currentChefEntryPoint = CHEF_REWARD_GOAL_ACHIEVED_ENTRY3;

                layoutNoGoalEntry1.setVisibility(View.GONE);
                layoutShopCartEntry2.setVisibility(View.GONE);
                layoutGoalSetEntry3.setVisibility(View.GONE);

                layoutGoalAchievedEntry4.startAnimation(animation);
                layoutGoalAchievedEntry4.setVisibility(View.VISIBLE);

                //Hide default layout
                layoutDefaultView.startAnimation(animationRemove);
                layoutDefaultView.setVisibility(View.GONE);

                // A null product leaves the achieved layout's views untouched. Here the maximum
                // label is set unselected, the opposite of the in-progress stage.
                if (loyaltyProduct != null) {
                    if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tGoalAchieveProgressMax.setText(loyaltyProduct.getCuLoyaltyPoints());
                        tGoalAchieveProgressMax.setSelected(false);
                    }

                    if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl()))
                        Glide.with(getActivity()).load(loyaltyProduct.getPackshotUrl()).into(imgChef4Order);

                    if (CountryUtils.isDACHCountry(getActivity())) {
                        if ((!TextUtils.isEmpty(loyaltyProduct.getProductName())) && (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints()))) {
                            tChef4OrderTitle.setText(loyaltyProduct.getProductName());
                            tChef4OrderPoints.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
                        }
                    } else {
                        if ((!TextUtils.isEmpty(loyaltyProduct.getName())) && (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints()))) {
                            tChef4OrderTitle.setText(loyaltyProduct.getName());
                            tChef4OrderPoints.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
                        }
                    }

                }

                // The analytics call is made only when the host activity is a DashboardActivity.
                if (getActivity() instanceof DashboardActivity)
                    TrackingUtil.sendGoogleAnalytics(getActivity().getApplication());

                break;

        }

        //Remove loader from dashboard
        removeServiceLoaderFromDash();
    }

    /**
     * Requests the first reward page, page 0; later catalog pages go through
     * initiateServiceForRewardPPaging.
     */
    @Override
    public void initiateServiceForRewardProducts(String userToken) {

        if(presenterDashChefRewardsFragment != null)
            presenterDashChefRewardsFragment.callServiceForRewardProducts(userToken, 0);

    }

    /**
     * Places reward products according to currentChefEntryPoint: the cart stage gets a short
     * strip, the no-goal stage gets the full sorted catalog, and every other stage hides the
     * catalog. Results that arrive after detach, or with no payload, are ignored.
     */
    @Override
    public void updateUIAfterRewardProductsService(LoyaltyProductBase loyaltyProductBase) {
        if (loyaltyProductBase == null || getActivity() == null)
            return;

        //Display great rewards in Entry 2 layout
        if (currentChefEntryPoint == ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_SHOPPING_CART && loyaltyProductBase.getLoyaltyProductList() != null) {
            // At most three rewards are shown in the cart stage. For example, 5 products give 3
            // cards and 2 products give 2. A null product list skips this branch.
            int productCount = loyaltyProductBase.getLoyaltyProductList().size();
            if (productCount > 3)
                productCount = 3;
            List<LoyaltyProduct> productList = new ArrayList<>();
            for (int i = 0; i < productCount; i++) {
                productList.add(loyaltyProductBase.getLoyaltyProductList().get(i));
            }

            // A new adapter is built for each response and replaces the previous strip.
            ChefGreatRewardsAdapter adapterShowGreatRewardsEntry2 = new ChefGreatRewardsAdapter(getActivity(), productList);
            recViewEntry2Rewards.setLayoutManager(lManagerRecyclerEntry2Rewards);
            recViewEntry2Rewards.setHasFixedSize(true);
            recViewEntry2Rewards.setAdapter(adapterShowGreatRewardsEntry2);
        }

        if (currentChefEntryPoint == ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1) {
            if (loyaltyProductBase.getLoyaltyProductList() != null) {
                layoutGreatRewardsParent.setVisibility(View.VISIBLE);
                // Sorts the received list in place by the natural order of LoyaltyProduct, then
                // hands it to a new catalog adapter, which also receives this fragment.
                Collections.sort(loyaltyProductBase.getLoyaltyProductList());
                adapterShowGreatRewards = new ChefRewardsExploreCatalogAdapter(getActivity(), this, loyaltyProductBase.getLoyaltyProductList());
                recViewGreatRewards.setLayoutManager(lManagerRecyclerRewards);
                recViewGreatRewards.setAdapter(adapterShowGreatRewards);
            } else {
                layoutGreatRewardsParent.setVisibility(View.GONE);
            }
        } else {
            layoutGreatRewardsParent.setVisibility(View.GONE);
        }

    }

    /**
     * Loads one more catalog page and shows the load-more spinner. It reads the stored token, and
     * does nothing when no token is stored or the fragment is detached.
     */
    @Override
    public void initiateServiceForRewardPPaging(String token, int pageNumber) {

        if(getActivity() == null)
            return;
        String userToken = PreferenceUtil.getSifuToken(getActivity());

        if (userToken != null) {
            presenterDashChefRewardsFragment.callServiceForRewardProducts(userToken, pageNumber);
            pbLoadMoreRewardProducts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the spinner before any early return, so the spinner disappears even when the page is
     * dropped. Non-empty pages are appended through the catalog adapter kept from the first load.
     */
    @Override
    public void updateUIAfterRewardPPagingService(LoyaltyProductBase loyaltyProductBase) {

        if (pbLoadMoreRewardProducts != null)
            pbLoadMoreRewardProducts.setVisibility(View.GONE);

        if (getActivity() == null || adapterShowGreatRewards == null || loyaltyProductBase == null)
            return;

        if (loyaltyProductBase.getLoyaltyProductList() != null && loyaltyProductBase.getLoyaltyProductList().size() > 0)
            adapterShowGreatRewards.updateRewardsAdapter(loyaltyProductBase.getLoyaltyProductList());

    }

    /**
     * Opens the product detail screen for the last bonus product. The product number is passed,
     * except for NL, for fr, or when the number is null; in those cases the product code is passed
     * instead. Does nothing before a bonus product has been received.
     */
    @Override
    public void navigateToDoubleLoyaltyProductPage() {

        if(getActivity()== null || doubleLoyaltyProduct1 == null)
            return;

        if (!isCountryNL && doubleLoyaltyProduct1.getProductNumber() != null && !PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {
            AppUtils.launchActivity(getActivity(), doubleLoyaltyProduct1.getProductNumber(), ProductDetailActivity.class);
        } else
            AppUtils.launchActivity(getActivity(),doubleLoyaltyProduct1.getProductCode(), ProductDetailActivity.class);
    }

    @Override
    public void onClick(View v) {

        // Navigation cases act only when the host activity is a DashboardActivity; the overlay
        // cases only toggle visibility.
        switch (v.getId()) {
            case R.id.t_home_chefs_2_explore_all_rewards:
                //Navigate to Rewards Loyalty screen
                if (getActivity() != null && getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).navigateToRewardsLoyalty();
                }
                break;

            case R.id.t_home_chefs_1_learn_more:

                //Navigate to Dash chefs Rewards screen
                if (getActivity() != null && getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).navigateToChefRewards();
                }
                break;

            case R.id.t_home_chefs_4_redeem_gift:

                //Show redeem offer overlay
                layoutRedeemOverlay.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_home_chefs_4_redem_overlay_close:

                //Hide redeem offer overlay
                layoutRedeemOverlay.setVisibility(View.GONE);
                break;

            // Opens the URL returned by AppUtils.checkCountry in an external viewer. The link is
            // then disabled, so further taps do nothing until onResume enables it again.
            case R.id.t_home_chefs_4_redem_overlay_url:
                String url = AppUtils.checkCountry(getActivity());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                tRedeemOverlayURL.setEnabled(false);
                break;

            case R.id.t_home_chefs_3_shop_more:

                //Navigate user to product page
                if (getActivity() != null && getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).navigateToProductPageFromChefRewards();
                }
                break;
            case R.id.t_home_chef_r_no_shop_now:
                // The incentive banner's button sends a screen view tagged with the stored user id
                // before navigating to the product page.
                if (getActivity() != null && getActivity() instanceof DashboardActivity) {
                mTracker.setScreenName("JBL Speaker Order");
                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity()))
                        .build());
                    ((DashboardActivity) getActivity()).navigateToProductPageFromChefRewards();
                }
                break;

            // The bonus banner's button records a tracking event first. Navigation then does
            // nothing if no bonus product has been loaded.
            case R.id.t_home_chef_r_shop_now:
                //Navigate user to Product details screen
                ProductUtils.sendSaveTrakingInfo("Other", "Banner click", "Chef Rewards", "", getActivity());
                navigateToDoubleLoyaltyProductPage();
                break;
        }
    }

    /**
     * Method to remove loader from dashboard
     */
    private void removeServiceLoaderFromDash() {

        if (getActivity() == null)
            return;

        // The loader is cleared only when the host is a DashboardActivity and a fragment tagged
        // "DashboardFragment" exists. This runs at the end of every stage switch.
        if (getActivity() instanceof DashboardActivity) {
            if (getActivity().getFragmentManager().findFragmentByTag("DashboardFragment") != null) {
                DashboardFragment dashboardFragment = (DashboardFragment) getActivity().getFragmentManager().findFragmentByTag("DashboardFragment");
                if(dashboardFragment!= null)
                    dashboardFragment.removeDashChefServiceCallLoader();
            }
        }
    }

    /**
     * Reloads everything through updateUIForFirstLaunch only when resuming after a pause, then
     * clears the flag. The redeem link is re-enabled on every resume, undoing the disable done
     * when the link was opened.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isResumeAfterPause) {

            //Refresh the fragment data while navigating from background to foreground
            updateUIForFirstLaunch();
            isResumeAfterPause = false;
        }

        //Make the redeem url link enable
        if(tRedeemOverlayURL!= null)
            tRedeemOverlayURL.setEnabled(true);
    }

    /**
     * Marks the next onResume as a return from the background, so that resume reloads all data.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumeAfterPause = true;
    }
}
