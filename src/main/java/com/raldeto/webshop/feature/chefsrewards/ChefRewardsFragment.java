/*
 * Runs the loyalty rewards screen. When the view is created it binds every widget and picks
 * country-specific icons, currency labels and texts from stored preferences. It then starts
 * requests for the first-order incentive, the multiplied-points product, the user's goal product,
 * the reward catalogue and a promo video, mostly through ChefRewardsFragmentPresenter. Each reply
 * comes back through one of the update methods below. Those methods switch between the first-row
 * banners and between three exclusive goal panels (no goal, goal in progress, goal reached), and
 * they record the active panel in currentChefRewardState. onPause sets isResumeAfterPause, so a
 * later onResume token callback reloads everything and the video player is rebuilt from its cached
 * URL.
 */
package com.raldeto.webshop.feature.chefsrewards;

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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.zxing.integration.android.IntentIntegrator;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.ScannerActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint;
import com.raldeto.webshop.feature.videoplayer.VideoPlayer;
import com.raldeto.webshop.models.FirstOrderIncentiveAdmin;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.SifuLoyaltyProduct;
import com.raldeto.webshop.models.SifuPdp;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * Handles clicks for every tappable view through one id-based dispatcher. It also implements the
 * view contract and passes itself to the presenter as `this`, so the update methods receive
 * service results.
 */
public class ChefRewardsFragment extends Fragment    implements View.OnClickListener, IChefRewardsFragmentView {

    /**
     * Used as the log tag when the stored goal product value is logged in updateUIForFirstLaunch.
     */
    public static final String TAG = "ChefRewardsFragment";
    NestedScrollView scrollView;
    /**
     * Holds the last admin-panel first-order response. It is assigned only in the success callback
     * of callFirstOrderIncentiveAdmin, and the later title code reads it back.
     */
    FirstOrderIncentiveAdmin firstOrderModel;
    private RelativeLayout guest_user_layout;
    private LinearLayout cook_save_lyt;

    /**
     * Host-side hook with one navigation method. onClick does not go through this interface; it
     * calls the method of the same name directly on DashboardActivity.
     */
    public interface IChefRewardsNavigate {
        void navigateToProductPageFromChefRewards();
    }

    private View viewPlayer;
    /**
     * Shows the stored loyalty point string as-is, or "0" when nothing is stored.
     */
    private TextView tLoyaltyValue;
    /**
     * Covers the goal area until a goal panel is chosen. Every call to switchToChefRewardsStageUI
     * hides it at the end, whichever panel was picked.
     */
    private RelativeLayout rLayoutProgressLoader;
    /**
     * Placeholder for the first row while the incentive or multiplied-points request is pending.
     * The success and failure branches that settle the first row fade it out or hide it.
     */
    private RelativeLayout layoutShopNowServiceProgress;
    /**
     * Banner for the multiplied-points product. Paths that show it also hide lShopNowNoCartParent,
     * and the reverse holds too, so normally only one first-row banner is visible.
     */
    private LinearLayout lShopNowParent;
    private TextView tShopNowOrderTitle;
    private TextView tShopNowNoCartTitle;
    private ImageView imgShopNowOrder;
    private ImageView imgShopNowNoCartProduct;
    /**
     * Banner for the first-order incentive, shown to users without a stored successful first
     * order.
     */
    private LinearLayout lShopNowNoCartParent;
    /**
     * Placeholder inside the goal area. Each of the three panel cases fades it out.
     */
    private RelativeLayout layoutEntryServiceInProgress;
    private View layoutEntry1;
    private TextView tChefsRewardsCurrency;
    private TextView tChefsRewardsLoyaltyMessage3;
    private RecyclerView recyclerViewGreatRewards;
    private LinearLayoutManager layoutManagerGreatRewards;
    /**
     * Wraps the incentive sentence in tChefsRewardsLoyaltyMessage3. It is hidden whenever no
     * incentive text applies.
     */
    private LinearLayout firstOrderTextLayout;

    private RelativeLayout layoutGoalSetEntry2;
    private TextView tGoalMessageUser;
    private TextView tProgressMin;
    private TextView tProgressMax;
    private ProgressBar pbUserGoalStatus;
    private ImageView imgGoalOrder;
    private TextView tGoalOrderTitle;
    private TextView tGoalOrderPoint;

    private RelativeLayout layoutGoalAchieveEntry3;
    private TextView tGoalReachedProgressMax;
    private ImageView imgGoalReachedOrder;
    private TextView tGoalReachedOrderTitle;
    private TextView tGoalReachedOrderPoint;
    /**
     * Redeem overlay. The redeem button opens it and the close icon hides it; nothing else changes
     * its visibility.
     */
    private RelativeLayout rLayoutGoalRedeemOverlay;
    private TextView tGoalRedeemOverlayURL;

    private LinearLayout layoutVideoParent;
    private VideoPlayer videoPlayer;

    private LinearLayout layoutExploreRewardsCatalogParent;
    private RecyclerView recyclerViewExploreCatalogs;
    private LinearLayoutManager layoutManagerExploreCatalogs;

    private ChefRewardsFragmentPresenter presenterChefRewardsFragment;

    /**
     * Stays null until the first switchToChefRewardsStageUI call. The reward-catalogue callback
     * fills the suggestion strip only while this is NO_GOAL_ENTRY1. onResume hides the video while
     * it is one of the two goal states.
     */
    private ChefRewardsEntryPoint currentChefRewardState;
    /**
     * False until the first onPause, then true for the rest of the fragment's life. It skips the
     * initial focus request and allows onResume's token callbacks to reload data.
     */
    private boolean isResumeAfterPause = false;

    /**
     * Cached video URL. onResume passes null to initializeVideoPlayer, which falls back to this
     * value; the FAQ screen also receives it as an extra.
     */
    private String loyaltyVideoURL = null;

    /**
     * Product detail response for the multiplied-points banner. It is set only when that response
     * carries non-zero points; until then navigateToDoubleLoyaltyProductPage returns without
     * navigating.
     */
    private SifuPdp doubleLoyaltyProductObj1 = null;

    /**
     * Assigned in onCreate from the application object and used in onResume. onCreate always runs
     * before onResume, so it is non-null there.
     */
    private Tracker mTracker;
    private ImageView iv_chefs_rewards_icon;
    private RelativeLayout lyt_tr_loyalty_message;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay
     * public and empty.
     */
    public ChefRewardsFragment() {

    }

    /**
     * Factory with no arguments, so nothing is put in a Bundle and no state carries over.
     */
    public static ChefRewardsFragment newInstance() {
        return new ChefRewardsFragment();
    }


    /**
     * Inflates with attachToRoot false because the framework attaches the returned view itself.
     * All binding and the first service calls happen in initializeView, so every view re-creation
     * issues the requests again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_chefs_rewards, container, false);
        initializeView(view);
        return view;
    }

    /**
     * Order matters here. Every field must be bound before the presenter is created and before
     * updateUIForFirstLaunch and initiateServiceForLoyaltyVideo run, because their replies write
     * into these views. The initiate methods silently do nothing while the presenter is null.
     */
    private void initializeView(View view) {
        scrollView = view.findViewById(R.id.scroll_view);
        guest_user_layout = view.findViewById(R.id.guest_user_layout);
        // Tapping the guest banner opens FirstTutorialActivity; onClick matches it by its view id.
        guest_user_layout.setOnClickListener(this);

        // Kept local because its only use is the focus request below.
        LinearLayout layoutLoyaltyPoint = view.findViewById(R.id.layout_chefs_loyalty_point);
        tLoyaltyValue = view.findViewById(R.id.t_chefs_r_loyalty_value);

        rLayoutProgressLoader = view.findViewById(R.id.rlayout_chef_reward_service_progress);

        layoutShopNowServiceProgress = view.findViewById(R.id.view_shop_now_service_call);

        lShopNowParent = view.findViewById(R.id.layout_chefs_r_shop_now_parent);
        tShopNowOrderTitle = view.findViewById(R.id.t_chefs_r_shop_now_title);
        // Several text views are locals because they are only given click listeners here and are
        // never updated later.
        TextView tChefsRewardsOrderShopNow = view.findViewById(R.id.t_chefs_r_order_shop_now);
        imgShopNowOrder = view.findViewById(R.id.iv_chefs_r_shop_now_image);

        lShopNowNoCartParent = view.findViewById(R.id.layout_chef_r_no_shop);
        tShopNowNoCartTitle = view.findViewById(R.id.t_chef_r_no_shop_title);
        TextView tChefRewardsNoShopNow = view.findViewById(R.id.t_chef_r_no_shop_now);
        imgShopNowNoCartProduct = view.findViewById(R.id.iv_chef_r_no_shop_image);

        layoutEntryServiceInProgress = view.findViewById(R.id.layout_chefs_entry_point_in_progress);

        layoutEntry1 = view.findViewById(R.id.view_chefs_r_goals_entry1);
        tChefsRewardsCurrency = view.findViewById(R.id.t_chefs_r_currency);
        tChefsRewardsLoyaltyMessage3 = view.findViewById(R.id.t_chefs_r_loyalty_message3);
        recyclerViewGreatRewards = view.findViewById(R.id.recview_chefs_r_great_rewards);
        TextView tChefsRewardsExploreAllRewards = view.findViewById(R.id.t_chefs_r_explore_all_rewards);
        firstOrderTextLayout = view.findViewById(R.id.first_order_text);
        iv_chefs_rewards_icon = view.findViewById(R.id.iv_chefs_rewards_icon);

        layoutGoalSetEntry2 = view.findViewById(R.id.view_chefs_r_goals_entry2);
        tGoalMessageUser = view.findViewById(R.id.t_chefs_r_goals_message);
        tProgressMin = view.findViewById(R.id.t_chefs_r_goals_progress_min);
        pbUserGoalStatus = view.findViewById(R.id.pb_chefs_r_goals_progress);
        tProgressMax = view.findViewById(R.id.t_chefs_r_goals_progress_max);
        imgGoalOrder = view.findViewById(R.id.iv_chefs_r_goals_order_image);
        tGoalOrderTitle = view.findViewById(R.id.t_chefs_r_goals_order_title);
        tGoalOrderPoint = view.findViewById(R.id.t_chefs_r_goals_order_points);
        TextView tChefsRewardsGoalsShopMore = view.findViewById(R.id.t_chefs_r_goals_shop_more);
        TextView tChefsRewardsGoalsChangeGoal = view.findViewById(R.id.t_chefs_r_goals_change_goal);

        layoutGoalAchieveEntry3 = view.findViewById(R.id.view_chefs_r_goals_entry3);
        tGoalReachedProgressMax = view.findViewById(R.id.t_chefs_r_goals_reached_progress_max);
        imgGoalReachedOrder = view.findViewById(R.id.iv_chefs_r_goals_reached_order_image);
        tGoalReachedOrderTitle = view.findViewById(R.id.t_chefs_r_goals_reached_order_title);
        tGoalReachedOrderPoint = view.findViewById(R.id.t_chefs_r_goals_reached_order_points);
        TextView tChefsRewardsGoalsReachedRedeemGift = view.findViewById(R.id.t_chefs_r_goals_reached_redeem_gift);

        rLayoutGoalRedeemOverlay = view.findViewById(R.id.rlayout_chefs_r_redem_overlay);
        ImageView ivChefsRewardsRedemOverlayClose = view.findViewById(R.id.iv_chefs_r_redem_overlay_close);
        tGoalRedeemOverlayURL = view.findViewById(R.id.t_chefs_r_redem_overlay_url);

        layoutVideoParent = view.findViewById(R.id.layout_chefs_r_video_parent);
        viewPlayer = view.findViewById(R.id.view_chefs_video_player);


        layoutExploreRewardsCatalogParent = view.findViewById(R.id.layout_chefs_r_explore_catalogs_parent);
        recyclerViewExploreCatalogs = view.findViewById(R.id.recycler_chefs_r_explore_catalogs);

        TextView tChefsRewardsAllRewords = view.findViewById(R.id.t_chefs_r_all_rewards);
        TextView tChefsRewardsSeeFaqs = view.findViewById(R.id.t_chefs_r_see_faqs);
        TextView tChefsRewardsMoreQuestions = view.findViewById(R.id.t_chefs_r_more_questions);

        cook_save_lyt = view.findViewById(R.id.cook_save_lyt);

        /* Add Click listeners */
        tChefsRewardsOrderShopNow.setOnClickListener(this);
        tChefRewardsNoShopNow.setOnClickListener(this);
        tChefsRewardsExploreAllRewards.setOnClickListener(this);
        tChefsRewardsGoalsShopMore.setOnClickListener(this);
        tChefsRewardsGoalsChangeGoal.setOnClickListener(this);
        tChefsRewardsGoalsReachedRedeemGift.setOnClickListener(this);
        ivChefsRewardsRedemOverlayClose.setOnClickListener(this);
        tGoalRedeemOverlayURL.setOnClickListener(this);
        tChefsRewardsAllRewords.setOnClickListener(this);
        // The listener is attached even when the layout is hidden below; a GONE view receives no
        // taps, so the scanner stays unreachable.
        cook_save_lyt.setOnClickListener(this);

        /* Set Cook and Saver  */
        if (PreferenceUtil.isFeatureEnabled(getActivity(), "4")) {
            // Shown only when the stored feature flag "4" is enabled.
            cook_save_lyt.setVisibility(View.VISIBLE);
        } else {
            cook_save_lyt.setVisibility(View.GONE);
        }
        /* Set chef reward icon */
        switch (PreferenceUtil.getCountryCode(getActivity()).toLowerCase()) {
            // The code is lowercased before matching. Country codes other than the five cases keep
            // whatever icon the layout defines.
            case "za": {
                iv_chefs_rewards_icon.setImageResource(R.drawable.icon_loyalty_programme);
                break;
            }
            case "es": {
                iv_chefs_rewards_icon.setImageResource(R.drawable.icon_loyalty_es);
                break;
            }
            case "fr": {
                iv_chefs_rewards_icon.setImageResource(R.drawable.icon_loyalty_fr);
                break;
            }
            case "nl": {
                iv_chefs_rewards_icon.setImageResource(R.drawable.cook_and_save);
                break;
            }
            // For "tr" the FAQ link and the more-questions text are hidden. The FAQ listener is
            // still attached afterwards, but a hidden view cannot be tapped.
            case "tr": {
                tChefsRewardsSeeFaqs.setVisibility(View.GONE);
                tChefsRewardsMoreQuestions.setVisibility(View.GONE);
                iv_chefs_rewards_icon.setImageResource(R.drawable.tr_loyalty_programme_icon);
                break;
            }
        }
        tChefsRewardsSeeFaqs.setOnClickListener(this);
        lyt_tr_loyalty_message = view.findViewById(R.id.lyt_tr_loyalty_message);
        /* Change focus to Loyalty Points layout if View created from onCreate() */
        if (!isResumeAfterPause) {
            // Runs only on the first creation; after a pause the recreated view keeps its default
            // focus.
            layoutLoyaltyPoint.requestFocus();
        }

        //check for feature

        if (!PreferenceUtil.isFirstOrderSuccess(getActivity()) && PreferenceUtil.isFeatureEnabled(getActivity(), "1")) {
            // The incentive is fetched only when the stored first-order flag is false and feature
            // flag "1" is on. In that case the callback sets the currency label; otherwise the
            // else branch sets it and hides the incentive parts and the placeholder.
            callFirstOrderIncentiveAdmin();
        } else {
            // Country code "ch" and "tr" each get their own currency string; every other code uses
            // the default one.
            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch")) {
                tChefsRewardsCurrency.setText(getString(R.string.t_chefs_r_currency_ch));
            } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                tChefsRewardsCurrency.setText(getString(R.string.t_chefs_r_currency_tr));
            } else {
                tChefsRewardsCurrency.setText(getString(R.string.t_chefs_r_currency));
            }
            // No incentive request is made on this path, so the incentive text, its banner and the
            // pending placeholder are hidden at once.
            firstOrderTextLayout.setVisibility(View.GONE);
            lShopNowNoCartParent.setVisibility(View.GONE);
            layoutShopNowServiceProgress.setVisibility(View.GONE);

        }

        /* Turkey Loyalty message on chef reward home screen  */
        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr") &&
                (PreferenceUtil.getCustomerGroup(getActivity()).equalsIgnoreCase("dtbogroup") || PreferenceUtil.getCustomerGroup(getActivity()).equalsIgnoreCase("dttgroup"))) {
            // Requires country "tr" and one of the two customer group values, both compared
            // without regard to case.
            lyt_tr_loyalty_message.setVisibility(View.VISIBLE);
        } else {
            lyt_tr_loyalty_message.setVisibility(View.GONE);
        }

        // Each RecyclerView needs its own LayoutManager, because attaching one manager to a second
        // RecyclerView throws; hence two separate horizontal instances.
        layoutManagerGreatRewards = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        layoutManagerExploreCatalogs = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        // Built after all views are bound, because the calls right below use it at once and its
        // replies update those views.
        presenterChefRewardsFragment = new ChefRewardsFragmentPresenter(
                ChefRewardsFragmentPresenter.PresenterEntryPointFor.NAV_CHEF_REWARDS,
                this, null, null, getActivity());

        /* Update UI elements for chefs rewards screen for first launch */


        updateUIForFirstLaunch();

        // Its reply arrives through updateAfterLoyaltyVideoService, which caches the URL and
        // starts the player.
        initiateServiceForLoyaltyVideo();


        // An empty stored user id marks a guest. Guests get the sticky guest banner and a scroll
        // listener that keeps the bottom content reachable.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            if (scrollView != null && scrollView.getVisibility() == View.VISIBLE) {
                // The listener is attached only if the scroll view is visible at this moment; one
                // that becomes visible later gets no listener.
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // diff is the distance left to the bottom of the last child. Example:
                        // child bottom 2000, view height 800, scrollY 1200 gives 0, so a bottom
                        // margin equal to the guest banner height is added. At scrollY 900 the
                        // diff is 300; if the banner is 150 tall the margin is removed. A diff
                        // between 1 and the banner height changes nothing, which keeps the margin
                        // from toggling.
                        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                        int guestLayoutHeight = guest_user_layout.getHeight();

                        // at the bottom, add a margin so the guest layout does not cover the content
                        if (diff == 0) {
                            // The cast needs the scroll view's parent to be a RelativeLayout; with
                            // any other parent it throws ClassCastException.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            params.setMargins(0, 0, 0, guestLayoutHeight);
                            scrollView.setLayoutParams(params);
                        } else if (diff >= guestLayoutHeight) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            scrollView.setLayoutParams(params);
                        }
                    }
                });
            }
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }
    }


    /**
     * Asynchronous fetch of the first-order incentive. The success callback chooses the banner and
     * sentence texts by country and language, and it sets isFirstOrderDataAvailable, which
     * updateUIAfterDoubleLoyaltyProductService reads. If that method runs first it sees false, and
     * this callback can still reveal the incentive banner afterwards.
     */
    private void callFirstOrderIncentiveAdmin() {

        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {


                // The reply can arrive after the fragment is detached; getActivity() is then null
                // and the reply is ignored.
                if (data != null && getActivity() != null) {
                    firstOrderModel = (FirstOrderIncentiveAdmin) data;
                    // An error flag or missing data leaves every view unchanged, including the
                    // pending placeholder.
                    if (!firstOrderModel.getError() && firstOrderModel.getData() != null) {
                        isFirstOrderDataAvailable = true;


                        LogUtil.d("FirstOrderIncentive", firstOrderModel.getData().toString());
                        firstOrderModel.getData().getMinimumOrderAmount();
                        String productName = firstOrderModel.getData().getProductName();
                        String loyalty_points = firstOrderModel.getData().getLoyalty_points();
                        // The banner appears when a product name exists or the point count is
                        // positive. The || short-circuits, so points are parsed only when the name
                        // is empty.
                        if (!TextUtils.isEmpty(productName) || Integer.valueOf(loyalty_points) > 0) {
                            Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
                            lShopNowNoCartParent.startAnimation(animationFadeIn);
                            lShopNowNoCartParent.setVisibility(View.VISIBLE);
                            firstOrderTextLayout.setVisibility(View.VISIBLE);
                        }
                        // Ends up as the amount text with currency for "ch", "za" and euro
                        // countries, bare digits for "tr", or "0" in the "nl" zero cases. The same
                        // string is used again below to find the bold span.
                        String minimumAmount = "";

                        if (firstOrderModel != null && firstOrderModel.getData() != null) {
                            Glide.with(getActivity()).load(firstOrderModel.getData().getImageUrl()).into(imgShopNowNoCartProduct);
                            // For "ch" the amount gets a "CHF" suffix; "50" becomes "50CHF".
                            // German and French pass the two format arguments to the same resource
                            // in opposite order, so each language's resource text must place its
                            // placeholders to match.
                            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch")) {
                                minimumAmount = firstOrderModel.getData().getMinimumOrderAmount() + "CHF";
                                tChefsRewardsCurrency.setText(getString(R.string.t_chefs_r_currency_ch));
                                if (PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("de")) {
                                    final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3_ch), minimumAmount, productName);
                                    tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch") && PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")) {
                                    final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3_ch), productName, minimumAmount);
                                    Spannable spannable = new SpannableString(firstOrderIncentiveString);
                                    // The first occurrence of the R.string.re text is raised to
                                    // superscript and drawn at half size.
                                    String re = getString(R.string.re);
                                    spannable.setSpan(new SuperscriptSpan(), firstOrderIncentiveString.indexOf(re), firstOrderIncentiveString.indexOf(re) + re.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new RelativeSizeSpan(0.5f), firstOrderIncentiveString.indexOf(re), firstOrderIncentiveString.indexOf(re) + re.length(), 0);

                                    tChefsRewardsLoyaltyMessage3.setText(spannable);
                                }
                            } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                                tChefsRewardsCurrency.setText(getString(R.string.t_chefs_r_currency_tr));

                                // For "tr" the amount stays bare digits. "0" selects the
                                // no-minimum sentence with only the product; "250" uses message3
                                // with (250, product).
                                minimumAmount = firstOrderModel.getData().getMinimumOrderAmount();
                                if (Integer.valueOf(minimumAmount) == 0) {
                                    final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.no_min_first_order_incentive), productName);
                                    tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                } else {
                                    final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), minimumAmount, productName);
                                    tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                }

                            } else {

                                // For "za" the amount is prefixed with "R", so "100" becomes
                                // "R100". Every other code here gets a euro suffix, giving "100€".
                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                    minimumAmount = "R" + firstOrderModel.getData().getMinimumOrderAmount();
                                } else {
                                    minimumAmount = firstOrderModel.getData().getMinimumOrderAmount() + "\u20ac";
                                }

                                tChefsRewardsCurrency.setText(R.string.t_chefs_r_currency);


                                // For "nl" the raw amount is parsed again. A parse failure leaves
                                // num at 0 and is treated like a zero minimum. A positive amount
                                // with a name uses message3, zero with a name uses the no-minimum
                                // sentence, and an empty name hides the sentence.
                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {
                                    int num = 0;
                                    try {
                                        num = Integer.parseInt((firstOrderModel.getData().getMinimumOrderAmount()));
                                    } catch (Exception e) {
                                    }
                                    if (num > 0 && !TextUtils.isEmpty(productName)) {

                                        if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                            minimumAmount = "R" + firstOrderModel.getData().getMinimumOrderAmount();
                                            final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), productName, minimumAmount);
                                            tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                            firstOrderTextLayout.setVisibility(View.VISIBLE);

                                        } else {
                                            minimumAmount = firstOrderModel.getData().getMinimumOrderAmount() + "\u20ac";
                                            final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), minimumAmount, productName);
                                            tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                            firstOrderTextLayout.setVisibility(View.VISIBLE);
                                        }

                                    } else if (num == 0 && !TextUtils.isEmpty(productName)) {
                                        // Reset to "0" so the later title code works with a zero
                                        // amount instead of the euro-suffixed text.
                                        minimumAmount = "0";
                                        final String firstOrderIncentiveString = String.format(getString(R.string.t_chefs_r_loyalty_message3_nomin_prd), productName);
                                        tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                        firstOrderTextLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        minimumAmount = "0";
                                        firstOrderTextLayout.setVisibility(View.GONE);
                                    }

                                } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                    final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), productName, minimumAmount);
                                    tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                    firstOrderTextLayout.setVisibility(View.VISIBLE);
                                } else {
                                    final String firstOrderIncentiveString = String.format(getActivity().getString(R.string.t_chefs_r_loyalty_message3), minimumAmount, productName);
                                    tChefsRewardsLoyaltyMessage3.setText(firstOrderIncentiveString);
                                    firstOrderTextLayout.setVisibility(View.VISIBLE);
                                }
                            }



                            /*Turkey No shop layout UI */
                            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr") && Integer.valueOf(minimumAmount) == 0) {

                                // Reached only for "tr" with a zero minimum. The &&
                                // short-circuits, so minimumAmount, which holds currency text for
                                // other countries, is parsed only where it is bare digits. The
                                // product name is bolded at its first occurrence.
                                final String bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_250_no_min_ord), productName);
                                SpannableString spannableString = new SpannableString(bigTitle);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), bigTitle.indexOf(productName), bigTitle.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tShopNowNoCartTitle.setText(spannableString);

                            } else {
                                String bigTitle;
                                // For "ch" with French, a positive point count selects the full
                                // title with (points, product, amount); otherwise the no-points
                                // title with (product, amount).
                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch") && PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")) {

                                    if (loyalty_points != null && Integer.parseInt(loyalty_points) > 0) {
                                        bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title), loyalty_points, productName, minimumAmount);
                                    } else {
                                        bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_250), productName, minimumAmount);
                                    }
                                } else if (loyalty_points != null && Integer.parseInt(loyalty_points) > 0) {

                                    // For "nl" with positive points: an empty name uses the
                                    // points-only title; a name with a zero minimum uses the
                                    // no-minimum title; a name with a non-zero minimum uses the
                                    // full title. Example: name "Soup" and amount "250" give the
                                    // full title with ("Soup" after the amount).
                                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {

                                        int num = 0;
                                        try {
                                            num = Integer.parseInt((firstOrderModel.getData().getMinimumOrderAmount()));
                                        } catch (Exception e) {
                                        }
                                        if (TextUtils.isEmpty(productName) && num >= 0) {
                                            bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_product), loyalty_points);
                                        } else if (!TextUtils.isEmpty(productName) && num == 0) {
                                            bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_min_order), loyalty_points, productName);
                                        } else if (!TextUtils.isEmpty(productName) && num != 0) {
                                            bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title), loyalty_points, minimumAmount, productName);
                                        } else {
                                            bigTitle = "";
                                        }
                                    } else {
                                        // Other countries with positive points use the full title
                                        // in (points, amount, product) order.
                                        bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title), loyalty_points, minimumAmount, productName);
                                    }
                                } else if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl")) {
                                    // For "nl" without points: a name with a non-zero minimum uses
                                    // the dedicated title, a name with a zero minimum reuses the
                                    // no-minimum sentence, and anything else leaves the title
                                    // empty.
                                    int num = 0;
                                    try {
                                        num = Integer.parseInt((firstOrderModel.getData().getMinimumOrderAmount()));
                                    } catch (Exception e) {
                                    }
                                    if (!TextUtils.isEmpty(productName) && num != 0 && (loyalty_points == null || Integer.parseInt(loyalty_points) == 0)) {
                                        bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title_nl), minimumAmount, productName);
                                    } else if (!TextUtils.isEmpty(productName) && (loyalty_points == null || Integer.parseInt(loyalty_points) == 0)) {
                                        bigTitle = String.format(getString(R.string.t_chefs_r_loyalty_message3_nomin_prd), productName);
                                    } else {
                                        bigTitle = "";
                                    }
                                } else {
                                    // Other countries without points use the no-points title in
                                    // (amount, product) order.
                                    bigTitle = String.format(getString(R.string.t_home_chef_r_no_shop_title_no_250), minimumAmount, productName);
                                }


                                // Bolding is applied only when the name is non-blank, the raw
                                // amount parses to a non-zero number and the title is non-empty.
                                // An amount such as "abc" counts as 0, so the title is shown
                                // plain.
                                SpannableString spannableString = new SpannableString(bigTitle);
                                String minamount = firstOrderModel.getData().getMinimumOrderAmount();
                                if (!StringUtil.isBlank(productName) && parseAmountOrZero(minamount) != 0 && !TextUtils.isEmpty(bigTitle)) {
                                    // setSpan rejects a negative start. If indexOf cannot find the
                                    // name or the amount, the exception is swallowed and the title
                                    // still appears, keeping any span already set.
                                    try {
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), bigTitle.indexOf(productName), bigTitle.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), bigTitle.indexOf(minimumAmount), bigTitle.indexOf(minimumAmount) + minimumAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } catch (Exception e) {
                                    }
                                    // Same superscript treatment as the French sentence above,
                                    // keyed here on a stored country value equal to "Switzerland".
                                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("Switzerland") && PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr")) {
                                        String re = getString(R.string.re);
                                        spannableString.setSpan(new SuperscriptSpan(), bigTitle.indexOf(re), bigTitle.indexOf(re) + re.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new RelativeSizeSpan(0.5f), bigTitle.indexOf(re), bigTitle.indexOf(re) + re.length(), 0);
                                    }
                                }
                                tShopNowNoCartTitle.setText(spannableString);
                            }

                        }

                        // On success the placeholder fades out and the multiplied-points banner is
                        // hidden, leaving the incentive banner as the first row.
                        Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_out);

                        layoutShopNowServiceProgress.startAnimation(animationFadeOut);
                        layoutShopNowServiceProgress.setVisibility(View.GONE);
                        lShopNowParent.setVisibility(View.GONE);

                    }

                }
            }

            @Override
            public void onDataFailure(String msg) {
                // On failure the incentive is marked unavailable and every first-row element is
                // hidden.
                isFirstOrderDataAvailable = false;
                layoutShopNowServiceProgress.setVisibility(View.GONE);
                lShopNowParent.setVisibility(View.GONE);
                lShopNowNoCartParent.setVisibility(View.GONE);
                firstOrderTextLayout.setVisibility(View.GONE);
            }

        });

        // Sends the request once the callbacks are registered; the reply arrives later through
        // them.
        adminPanelApiInterface.getFirstOrderInccentiveAdmin();
    }

    @Override
    public void updateUIForFirstLaunch() {
        /* Update Line No 1 elements */
        if (getActivity() == null) {
            return;
        }
        String userLoyaltyPoints = PreferenceUtil.getUserLoyaltyPoints(getActivity());
        // Empty or missing points show "0". The raw value, possibly null, is still passed on to
        // the goal-product request.
        if (userLoyaltyPoints != null && !TextUtils.isEmpty(userLoyaltyPoints)) {
            tLoyaltyValue.setText(userLoyaltyPoints);
        } else {
            tLoyaltyValue.setText("0");
        }

        /* Double loyalty product */
        initiateServiceForDoubleLoyaltyProduct();

        /* Loyalty goal product */
        String userLoyaltyProduct = PreferenceUtil.getUserLoyaltyProduct(getActivity());
        // The values null, empty, "null" and "0" all mean no goal, and the no-goal panel is shown
        // at once with -1 points and progress. Without a stored token no request is sent, and the
        // goal area keeps whatever panel it already has.
        if (userLoyaltyProduct != null &&
                !TextUtils.isEmpty(userLoyaltyProduct) &&
                !userLoyaltyProduct.equalsIgnoreCase("null") &&
                !userLoyaltyProduct.equalsIgnoreCase("0")) {
            LogUtil.d(TAG, "****** UserLoyaltyProduct:: " + userLoyaltyProduct);
            String sifuToken = PreferenceUtil.getSifuToken(getActivity());
            if (sifuToken != null && !TextUtils.isEmpty(sifuToken)) {
                initiateServiceForLoyaltyProductDetails(
                        sifuToken, userLoyaltyProduct, userLoyaltyPoints);

            }
        } else {
            /* UserLoyaltyProduct is null So switch UI to Chef Rewards Screen Stage CHEF_REWARD_NO_GOAL_ENTRY1 */
            switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1, null, -1, -1);
        }

        /* Reward products */
        initiateServiceForRewardProducts(
                PreferenceUtil.getSifuToken(getActivity()));
        // Guest banner visibility is refreshed on every reload; onResume itself only hides it.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }
    }

    /* Line No 1 Start */
    @Override
    public void initiateServiceForDoubleLoyaltyProduct() {
        /* Request the products that give double loyalty points */
        if (presenterChefRewardsFragment != null) {
            // Sends this filter string and expansion level verbatim. Nothing happens while the
            // presenter is still null.
            String search = ":category:1:doubleLoyalty:true";
            String expand = "FULL";
            presenterChefRewardsFragment.callServiceForDoubleLoyaltyProduct(search, expand);
        }
    }

    /**
     * onCreate runs before onCreateView, so the analytics tracker is ready before onResume needs
     * it. The cast requires the application to be a CommerceApplication.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductUtils.save_Track_Screen_Info("Chef Rewards Screen", getActivity());
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        final AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Chef Rewards Screen");
    }

    /**
     * Written by the incentive callbacks and read by updateUIAfterDoubleLoyaltyProductService. Its
     * value therefore depends on which reply came back first.
     */
    boolean isFirstOrderDataAvailable = false;


    @Override
    public void updateUIAfterDoubleLoyaltyProductService(SifuLoyaltyProduct doubleLoyaltyProductObj) {

        if (getActivity() == null) {
            return;
        }


        if (PreferenceUtil.isFirstOrderSuccess(getActivity())) {
            if (PreferenceUtil.isFeatureEnabled(getActivity(), "10")) {
                if (doubleLoyaltyProductObj != null) {
                    // The detail lookup's failure callback is empty, so on failure the first row
                    // keeps its placeholder.
                    SifuApiInterface sifuApi = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
                        @Override
                        public void onDataSuccess(Object data) {
                            if (getActivity() == null) {
                                return;
                            }

                            // itemCnt is set to 1 for "nl", "pt", "es" and French-speaking "ch",
                            // and it only controls argument order. Those codes and "za" put the
                            // product name first; every other code puts the multiplier text first.
                            // Example: "nl" with remark "2x" formats (productName, double text).
                            int itemCnt = 0;
                            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") || PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("pt")
                                    || PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("es") || (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("ch") && PreferenceUtil.getLanguagesPref(getActivity()).equalsIgnoreCase("fr"))) {
                                itemCnt = 1;
                            }
                            if (data instanceof SifuPdp) {
                                SifuPdp sifuPdp = (SifuPdp) data;
                                if (sifuPdp != null) {
                                    // The banner is built only if either point count is non-zero;
                                    // otherwise the whole first row is hidden. productName falls
                                    // back to getName when getProductName is null.
                                    if (sifuPdp != null && (sifuPdp.getCuLoyaltyPoints() != 0 || sifuPdp.getDuLoyaltyPoints() != 0)) {
                                        doubleLoyaltyProductObj1 = sifuPdp;
                                        String productName = sifuPdp.getProductName();
                                        if (productName == null) {
                                            productName = sifuPdp.getName();
                                        }

                                        // A remark containing "2x" or "2 fach" picks the double
                                        // text, and "3x" or "3 fach" the triple text; anything
                                        // else, or a missing remark or name, picks the extra text.
                                        // Both the multiplier text and the name are bolded at
                                        // their first occurrence.
                                        if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(doubleLoyaltyProductObj.getProductLoyaltyRemark())) {
                                            if ((doubleLoyaltyProductObj.getProductLoyaltyRemark().contains("2x")) || (doubleLoyaltyProductObj.getProductLoyaltyRemark().contains("2 fach"))) {
                                                String double_message = getString(R.string.double_mesage);
                                                String final_message;
                                                if (itemCnt != 0) {
                                                    final_message = String.format(getString(R.string.double_loyalty_mesage), productName, double_message);
                                                } else {
                                                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                                        final_message = String.format(getString(R.string.double_loyalty_mesage), productName, double_message);
                                                    } else {
                                                        final_message = String.format(getString(R.string.double_loyalty_mesage), double_message, productName);
                                                    }
                                                }
                                                SpannableString spannableStringTitle = new SpannableString(final_message);
                                                spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(double_message), final_message.indexOf(double_message) + double_message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(productName), final_message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tShopNowOrderTitle.setText(spannableStringTitle);

                                            } else if ((doubleLoyaltyProductObj.getProductLoyaltyRemark().contains("3x")) || (doubleLoyaltyProductObj.getProductLoyaltyRemark().contains("3 fach"))) {
                                                String tripple_message = getString(R.string.triple_message);
                                                String final_message;
                                                if (itemCnt != 0) {
                                                    final_message = String.format(getString(R.string.double_loyalty_mesage), productName, tripple_message);
                                                } else {
                                                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                                        final_message = String.format(getString(R.string.double_loyalty_mesage), productName, tripple_message);
                                                    } else {
                                                        final_message = String.format(getString(R.string.double_loyalty_mesage), tripple_message, productName);
                                                    }
                                                }
                                                SpannableString spannableStringTitle = new SpannableString(final_message);
                                                spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(tripple_message), final_message.indexOf(tripple_message) + tripple_message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(productName), final_message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tShopNowOrderTitle.setText(spannableStringTitle);
                                            } else {
                                                String extra_message = getString(R.string.extra_message);
                                                String final_message;
                                                if (itemCnt != 0) {
                                                    final_message = String.format(getString(R.string.double_loyalty_mesage), productName, extra_message);
                                                } else {
                                                    if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                                        final_message = String.format(getString(R.string.double_loyalty_mesage), productName, extra_message);
                                                    } else {
                                                        final_message = String.format(getString(R.string.double_loyalty_mesage), extra_message, productName);
                                                    }
                                                }
                                                SpannableString spannableStringTitle = new SpannableString(final_message);
                                                spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(extra_message), final_message.indexOf(extra_message) + extra_message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(productName), final_message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tShopNowOrderTitle.setText(spannableStringTitle);
                                            }
                                        } else {
                                            String extra_message = getString(R.string.extra_message);
                                            String final_message;
                                            if (itemCnt != 0) {
                                                final_message = String.format(getString(R.string.double_loyalty_mesage), productName, extra_message);
                                            } else {
                                                if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("za")) {
                                                    final_message = String.format(getString(R.string.double_loyalty_mesage), productName, extra_message);
                                                } else {
                                                    final_message = String.format(getString(R.string.double_loyalty_mesage), extra_message, productName);
                                                }
                                            }
                                            SpannableString spannableStringTitle = new SpannableString(final_message);

                                            spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(extra_message), final_message.indexOf(extra_message) + extra_message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableStringTitle.setSpan(new StyleSpan(Typeface.BOLD), final_message.indexOf(productName), final_message.indexOf(productName) + productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tShopNowOrderTitle.setText(spannableStringTitle);
                                        }

                                        // Image source priority: the first picture's original URL,
                                        // then the packshot URL, then the resized packshot. If
                                        // none is present the image view keeps its current
                                        // content.
                                        if (!sifuPdp.getPictures().isEmpty() && !TextUtils.isEmpty(sifuPdp.getPictures().get(0).getOriginalPicture().getImageUrl())) {
                                            Glide.with(getActivity()).load(sifuPdp.getPictures().get(0).getOriginalPicture().getImageUrl()).into(imgShopNowOrder);
                                        } else if (sifuPdp.getPackshotUrl() != null) {
                                            Glide.with(getActivity()).load(sifuPdp.getPackshotUrl()).into(imgShopNowOrder);
                                        } else if (sifuPdp.getPackshotResizedUrl() != null) {
                                            Glide.with(getActivity()).load(sifuPdp.getPackshotResizedUrl()).into(imgShopNowOrder);
                                        }

                                        // Shows the banner, fades out the placeholder and hides
                                        // the incentive banner, so this path leaves one first-row
                                        // banner.
                                        Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
                                        lShopNowParent.startAnimation(animationFadeIn);
                                        lShopNowParent.setVisibility(View.VISIBLE);

                                        Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_out);
                                        layoutShopNowServiceProgress.startAnimation(animationFadeOut);
                                        layoutShopNowServiceProgress.setVisibility(View.GONE);
                                        lShopNowNoCartParent.setVisibility(View.GONE);
                                    } else {
                                        layoutShopNowServiceProgress.setVisibility(View.GONE);
                                        lShopNowParent.setVisibility(View.GONE);
                                        lShopNowNoCartParent.setVisibility(View.GONE);
                                    }
                                } else {
                                    layoutShopNowServiceProgress.setVisibility(View.GONE);
                                    lShopNowParent.setVisibility(View.GONE);
                                    lShopNowNoCartParent.setVisibility(View.GONE);
                                }


                            }
                        }

                        @Override
                        public void onDataFailure(String msg) {

                        }
                    });

                    // The detail request goes out only when both the country code and the default
                    // language are non-empty; otherwise the placeholder stays.
                    if (!TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity())) &&
                            !TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(getActivity()))) {
                        sifuApi.getSifuPDP(getActivity(), doubleLoyaltyProductObj.getArticleNumber(),
                                PreferenceUtil.getCountryCode(getActivity()), PreferenceUtil.getDefaultLanguage(getActivity()));
                    }
                }
            } else {

                // Feature flag "10" is off, so the whole first row is hidden.
                layoutShopNowServiceProgress.setVisibility(View.GONE);
                lShopNowParent.setVisibility(View.GONE);
                lShopNowNoCartParent.setVisibility(View.GONE);
            }
        } else {
            // No first order is stored, so the incentive banner is shown only with flag "1" and
            // data already received; the multiplied-points banner is always hidden here.
            if (PreferenceUtil.isFeatureEnabled(getActivity(), "1")) {
                if (isFirstOrderDataAvailable) {
                    Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
                    lShopNowNoCartParent.startAnimation(animationFadeIn);
                    lShopNowNoCartParent.setVisibility(View.VISIBLE);
                } else {
                    lShopNowNoCartParent.setVisibility(View.GONE);
                }
            } else {
                lShopNowNoCartParent.setVisibility(View.GONE);
            }

            Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_out);
            layoutShopNowServiceProgress.startAnimation(animationFadeOut);
            layoutShopNowServiceProgress.setVisibility(View.GONE);
            lShopNowParent.setVisibility(View.GONE);
        }
    }
    /* Line No 1 End */

    @Override
    public void initiateServiceForLoyaltyVideo() {
        /* Request the loyalty video URL */
        if (presenterChefRewardsFragment != null && getActivity() != null &&
                !TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity()))) {
            // Requires the presenter, an attached activity and a non-empty country code; otherwise
            // no request is made and the video section keeps its current visibility.
            presenterChefRewardsFragment.callServiceForLoyaltyVideo(
                    PreferenceUtil.getCountryCode(getActivity()));
        }
    }

    @Override
    public void updateAfterLoyaltyVideoService(String videoURL) {
        // A null or empty reply is ignored, so a previously cached URL survives.
        if (videoURL != null && !TextUtils.isEmpty(videoURL)) {
            loyaltyVideoURL = videoURL;
            initializeVideoPlayer(loyaltyVideoURL);
        }
    }

    /* Video Player methods Start */
    @Override
    public void initializeVideoPlayer(String url) {
        // A null argument, as passed from onResume, falls back to the cached URL. With neither
        // available the video section is hidden.
        if (url == null) {
            if (loyaltyVideoURL != null) {
                url = loyaltyVideoURL;
            } else {
                url = null;
            }
        }


        if (layoutVideoParent != null) {
            if (getActivity() != null && url != null) {
                layoutVideoParent.setVisibility(View.VISIBLE);
                // The player is fetched again for the same view on each call. onPause releases it,
                // and the next onResume initializes it again with the cached URL.
                videoPlayer = VideoPlayer.getPlayerInstance(getActivity(), viewPlayer);
                videoPlayer.initializeVideoPlayer(url);
            } else {
                layoutVideoParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void releaseVideoPlayer() {
        // Does nothing before the first initialization, when videoPlayer is still null.
        if (videoPlayer != null) {
            videoPlayer.releaseVideoPlayer();
        }
    }
    /* Video Player methods End */

    /* Line No 2 Start */
    @Override
    public void initiateServiceForLoyaltyProductDetails(String sifuToken, String sifuUserId, String userLoyaltyPoints) {
        // Non-DACH countries and "tr" use the TR variant, which also receives 0 as a fourth
        // argument; the rest use the default call. The second parameter carries the stored goal
        // product value passed in by updateUIForFirstLaunch.
        if (presenterChefRewardsFragment != null) {
            if (CountryUtils.isNonDachCountry(getActivity()) || PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                presenterChefRewardsFragment.callServiceForLoyaltyProductDetailsTR(sifuToken, sifuUserId, userLoyaltyPoints, 0);
            } else {
                presenterChefRewardsFragment.callServiceForLoyaltyProductDetails(sifuToken, sifuUserId, userLoyaltyPoints);
            }
        }
    }

    @Override
    public void updateUIAfterLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean isGoalAchieved, int userLoyaltyPoints, float progressRemaining) {
        // A reached goal shows the reached panel even when the product is null; only the panels
        // switch then. An unreached goal with no product shows a toast and falls back to the
        // no-goal panel. Otherwise the in-progress panel is shown.
        if (isGoalAchieved) {
            /* Update UI to ChefRewardsEntryPoint.CHEF_REWARD_GOAL_ACHIEVED_ENTRY3*/
            switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_GOAL_ACHIEVED_ENTRY3,
                    loyaltyProduct, userLoyaltyPoints, progressRemaining);
        } else {
            if (loyaltyProduct == null) {
                /* No goal product available: show a message */
                Toast.makeText(getActivity(), getString(R.string.goal_out_of_stock_msg), Toast.LENGTH_SHORT).show();
                /* Update UI to ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1*/
                switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1, null, userLoyaltyPoints, progressRemaining);
            } else {
                /* Update UI to ChefRewardsEntryPoint.CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2*/
                switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2,
                        loyaltyProduct, userLoyaltyPoints, progressRemaining);
            }
        }
    }

    @Override
    public void switchToChefRewardsStageUI(ChefRewardsEntryPoint requiredEntryPoint,
                                           LoyaltyProduct loyaltyProduct, int userLoyaltyPoints, float progressRemaining) {
        // Each case shows exactly one of the three goal panels, hides the other two, fades out the
        // goal placeholder and records the state. Only NO_GOAL_ENTRY1 shows the video section. The
        // fade animations are loaded fresh on each call.
        if (getActivity() == null) {
            return;
        }

        Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);
        Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_out);
        switch (requiredEntryPoint) {
            case CHEF_REWARD_NO_GOAL_ENTRY1: {
                currentChefRewardState = ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1;

                layoutGoalSetEntry2.setVisibility(View.GONE);
                layoutGoalAchieveEntry3.setVisibility(View.GONE);
                layoutEntry1.startAnimation(animationFadeIn);
                layoutEntry1.setVisibility(View.VISIBLE);
                layoutEntryServiceInProgress.startAnimation(animationFadeOut);
                layoutEntryServiceInProgress.setVisibility(View.GONE);
                /* Show Bonus Video Layout*/
                layoutVideoParent.setVisibility(View.VISIBLE);
                break;
            }
            case CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2: {
                currentChefRewardState = ChefRewardsEntryPoint.CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2;

                layoutEntry1.setVisibility(View.GONE);
                layoutGoalAchieveEntry3.setVisibility(View.GONE);
                layoutGoalSetEntry2.startAnimation(animationFadeIn);
                layoutGoalSetEntry2.setVisibility(View.VISIBLE);
                layoutEntryServiceInProgress.startAnimation(animationFadeOut);
                layoutEntryServiceInProgress.setVisibility(View.GONE);
                /* Hide Bonus Video Layout*/
                layoutVideoParent.setVisibility(View.GONE);
                // Details are filled only for a positive point count and a non-null product;
                // otherwise the panel keeps its previous texts. The message is built as hey +
                // trimmed name + earn + points label + reach goal. For 120 points the label is
                // "120" plus points_small, bolded at its first occurrence. A null first-name
                // preference falls back to R.string.user.
                if (userLoyaltyPoints > 0 && loyaltyProduct != null) {
                    /* Set message: Hey userName, you just need 0 points..*/
                    String pointsLabel = getString(R.string.points_small);
                    String userName = getString(R.string.user);
                    if (PreferenceUtil.getUserFirstNamePref(getActivity()) != null) {
                        userName = PreferenceUtil.getUserFirstNamePref(getActivity());
                    }
                    final String userPointsLabel = userLoyaltyPoints + pointsLabel;
                    final String userPointsMessage = getString(R.string.hey_str) +
                            userName.trim() + getString(R.string.earn) +
                            userPointsLabel + getString(R.string.reach_goal);

                    Spannable goalMessage = new SpannableString(userPointsMessage);
                    goalMessage.setSpan(new StyleSpan(Typeface.BOLD), userPointsMessage.indexOf(userPointsLabel),
                            userPointsMessage.indexOf(userPointsLabel) + userPointsLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tGoalMessageUser.setText(goalMessage);

                    // The goal's point requirement becomes the maximum label, which is then marked
                    // selected.
                    if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tProgressMax.setText(loyaltyProduct.getCuLoyaltyPoints());
                        tProgressMax.setSelected(true);
                    }

                    // The float is truncated when cast, so 37.9 becomes 37. At a progress of 5 or
                    // less the minimum label is also marked selected.
                    pbUserGoalStatus.setProgress((int) progressRemaining);
                    if (pbUserGoalStatus.getProgress() <= 5) {
                        tProgressMin.setSelected(true);
                    }

                    if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl())) {
                        Glide.with(getActivity()).load(loyaltyProduct.getPackshotUrl()).into(imgGoalOrder);
                    }

                    // DACH countries go through the helper, which chooses between productName and
                    // name. Other countries need both name and point count before either text is
                    // set.
                    if (CountryUtils.isDACHCountry(getActivity())) {
                        updateProductNameAndLoyaltyPoints(loyaltyProduct, false);
                    } else if (!TextUtils.isEmpty(loyaltyProduct.getName()) &&
                            !TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tGoalOrderTitle.setText(loyaltyProduct.getName());
                        tGoalOrderPoint.setText(loyaltyProduct.getCuLoyaltyPoints() + getString(R.string.points_small));
                    }
                }
                break;
            }
            case CHEF_REWARD_GOAL_ACHIEVED_ENTRY3: {
                currentChefRewardState = ChefRewardsEntryPoint.CHEF_REWARD_GOAL_ACHIEVED_ENTRY3;

                layoutEntry1.setVisibility(View.GONE);
                layoutGoalSetEntry2.setVisibility(View.GONE);
                layoutGoalAchieveEntry3.startAnimation(animationFadeIn);
                layoutGoalAchieveEntry3.setVisibility(View.VISIBLE);
                layoutEntryServiceInProgress.startAnimation(animationFadeOut);
                layoutEntryServiceInProgress.setVisibility(View.GONE);
                /* Hide Bonus Video Layout*/
                layoutVideoParent.setVisibility(View.GONE);

                // Without a product the reached panel becomes visible with whatever texts it
                // already holds. The maximum label here is marked not selected.
                if (loyaltyProduct != null) {
                    if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tGoalReachedProgressMax.setText(loyaltyProduct.getCuLoyaltyPoints());
                        tGoalReachedProgressMax.setSelected(false);
                    }
                    if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl())) {
                        Glide.with(getActivity()).load(loyaltyProduct.getPackshotUrl()).into(imgGoalReachedOrder);
                    }

                    if (CountryUtils.isDACHCountry(getActivity())) {
                        updateProductNameAndLoyaltyPoints(loyaltyProduct, true);
                    } else if (!TextUtils.isEmpty(loyaltyProduct.getName()) &&
                            !TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tGoalReachedOrderTitle.setText(loyaltyProduct.getName());
                        tGoalReachedOrderPoint.setText(loyaltyProduct.getCuLoyaltyPoints() + getString(R.string.points_small));
                    }
                }

                break;
            }
        }

        // Runs after every case, so the full-area loader disappears once any panel is chosen.
        rLayoutProgressLoader.setVisibility(View.GONE);
    }
    /* Line No 2 End */

    /* Line No 3 Start */
    @Override
    public void initiateServiceForRewardProducts(String sifuToken) {
        // The token may be null when none is stored; it is passed through unchanged with 0 as the
        // second argument.
        if (presenterChefRewardsFragment != null) {
            presenterChefRewardsFragment.callServiceForRewardProducts(sifuToken, 0);
        }
    }

    @Override
    public void updateUIAfterRewardProductsService(LoyaltyProductBase rewardProductsList) {
        // A null list or a detached fragment hides the whole catalogue section.
        if (rewardProductsList == null || getActivity() == null) {
            layoutExploreRewardsCatalogParent.setVisibility(View.GONE);
            return;
        }

        layoutExploreRewardsCatalogParent.setVisibility(View.VISIBLE);
        // The suggestion strip is filled only if the no-goal panel is already active when this
        // reply arrives. If the goal reply has not come back yet the state is still null, and the
        // strip stays empty.
        if (currentChefRewardState == ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1
                && rewardProductsList.getLoyaltyProductList() != null) {
            // Show at most 3 suggested reward products
            int maxSuggestedProducts = rewardProductsList.getLoyaltyProductList().size();
            // Caps the suggestions at three: a list of 7 gives the first 3, a list of 2 gives
            // both. They are copied before the sort below, so the suggestions keep the server's
            // order.
            if (maxSuggestedProducts > 3) {
                maxSuggestedProducts = 3;
            }
            List<LoyaltyProduct> loyaltyProductsList = new ArrayList<>();
            for (int i = 0; i < maxSuggestedProducts; i++) {
                loyaltyProductsList.add(rewardProductsList.getLoyaltyProductList().get(i));
            }
            ChefGreatRewardsAdapter greatRewardsAdapter = new ChefGreatRewardsAdapter(
                    getActivity(), loyaltyProductsList);
            recyclerViewGreatRewards.setLayoutManager(layoutManagerGreatRewards);
            recyclerViewGreatRewards.setHasFixedSize(true);
            recyclerViewGreatRewards.setAdapter(greatRewardsAdapter);
        }

        // Add "Explore All Rewards" list
        if (rewardProductsList.getLoyaltyProductList() != null) {
            // Sorts the list returned by the getter in place, using LoyaltyProduct's natural
            // ordering, and the catalogue adapter then receives that sorted list.
            Collections.sort(rewardProductsList.getLoyaltyProductList());
            ChefRewardsExploreCatalogAdapter adapterExploreCatalogs = new
                    ChefRewardsExploreCatalogAdapter(getActivity(),
                    null, rewardProductsList.getLoyaltyProductList());
            recyclerViewExploreCatalogs.setLayoutManager(layoutManagerExploreCatalogs);
            recyclerViewExploreCatalogs.setAdapter(adapterExploreCatalogs);
        }
    }
    /* Line No 3 End */

    @Override
    public void navigateToDoubleLoyaltyProductPage() {
        // Needs a stored detail response with a product number, even on the paths that send the
        // product code instead.
        if (getActivity() == null || doubleLoyaltyProductObj1 == null || doubleLoyaltyProductObj1.getProductNumber() == null) {
            return;
        }
        Intent loadProductDetailView = new Intent(getActivity(), ProductDetailActivity.class);
        // "nl" and "fr" send the product code; every other country sends the product number under
        // the same "product_code" extra.
        if ((PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("nl") && (doubleLoyaltyProductObj1.getProductNumber() != null)) || PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("fr")) {
            loadProductDetailView.putExtra("product_code", doubleLoyaltyProductObj1.getProductCode());
        } else {
            loadProductDetailView.putExtra("product_code", doubleLoyaltyProductObj1.getProductNumber());
        }

        startActivity(loadProductDetailView);
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for every listener set in initializeView, keyed on the clicked view's id;
        // unknown ids fall through to default and do nothing.
        switch (v.getId()) {
            /* Line 1 Click Actions */
            case R.id.t_chefs_r_order_shop_now:
                navigateToDoubleLoyaltyProductPage();

                // The tracking event is sent even when the navigation above returned early.
                ProductUtils.sendSaveTrakingInfo("Other", "Banner click", "Chef Rewards", "", getActivity());
                break;
            case R.id.guest_user_layout:
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
                }
                break;
            /* Line 2 Click Actions */
            case R.id.t_chef_r_no_shop_now: {
                // Navigation happens only when the host is DashboardActivity; in any other host
                // the tap does nothing.
                if (getActivity() != null) {
                    if (getActivity() instanceof DashboardActivity) {
                        ((DashboardActivity) getActivity()).navigateToProductPageFromChefRewards();
                    }
                }
                break;
            }
            // Three separate buttons share the same navigation to the rewards catalogue.
            case R.id.t_chefs_r_explore_all_rewards:
            case R.id.t_chefs_r_all_rewards:
            case R.id.t_chefs_r_goals_change_goal:
                if (getActivity() != null) {
                    if (getActivity() instanceof DashboardActivity) {
                        ((DashboardActivity) getActivity()).navigateToRewardsLoyalty();
                    }
                }

                break;
            case R.id.t_chefs_r_goals_shop_more: {
                if (getActivity() != null) {
                    if (getActivity() instanceof DashboardActivity) {
                        ((DashboardActivity) getActivity()).navigateToProductPageFromChefRewards();
                    }
                }
                break;
            }
            /* Line 3 Click Actions */
            case R.id.t_chefs_r_goals_reached_redeem_gift: {
                // Only opens the overlay; its close icon and link are handled by the next two
                // cases.
                rLayoutGoalRedeemOverlay.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.iv_chefs_r_redem_overlay_close: {
                rLayoutGoalRedeemOverlay.setVisibility(View.GONE);
                break;
            }
            case R.id.t_chefs_r_redem_overlay_url: {
                // The link target comes from AppUtils.checkCountry. After the browser is launched
                // the link is disabled, so it cannot fire again until onResume re-enables it.
                String url = AppUtils.checkCountry(getActivity());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
                tGoalRedeemOverlayURL.setEnabled(false);
                break;
            }
            /* Line 4 Click Actions */
            case R.id.t_chefs_r_see_faqs: {
                if (getActivity() != null) {
                    // The FAQ screen receives the cached video URL, which is null if the video
                    // reply has not arrived yet.
                    Intent toChefsRewardsFAQSScreen = new Intent(getActivity(), ChefRewardsFAQActivity.class);
                    toChefsRewardsFAQSScreen.putExtra("Loyalty Rewards Video", loyaltyVideoURL);
                    getActivity().startActivity(toChefsRewardsFAQSScreen);
                    getActivity().overridePendingTransition(R.anim.activity_slide_up, R.anim.slide_down);
                }
                break;
            }
            case R.id.cook_save_lyt:
                if (getActivity() != null) {
                    // Starts a barcode scan through ZXing's IntentIntegrator, with ScannerActivity
                    // as the capture screen and rotation unlocked. It is built on the activity, so
                    // the scan result returns to the activity, not to this fragment.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                    intentIntegrator.setOrientationLocked(false);
                    intentIntegrator.setCaptureActivity(ScannerActivity.class);
                    intentIntegrator.initiateScan();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Logs the screen view, hides the guest banner for signed-in users and re-enables the
        // redeem link. Either success callback of AuthTokenUtil reloads all sections, but only
        // after a pause, so the first resume does not repeat the loading initializeView already
        // did. A token failure is ignored.
        super.onResume();


        Bundle params = new Bundle();
        params.putString("Screen Name", "Chef Rewards Screen");
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.GONE);
        }
        FirebaseAnalyticsClass.setFirebaseAnalytics(params, getActivity(), "", "", "", "", "Chef Rewards Screen");

        mTracker.setScreenName("Chef Rewards Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        AuthTokenUtil authTokenUtil = new AuthTokenUtil(getContext(), new AuthTokenUtil.TokenValidate() {

            @Override
            public void onValidateTokenDataSuccess(Object data) {

                if (isResumeAfterPause) {
                    updateUIForFirstLaunch();
                }
            }

            @Override
            public void onSifuTokenDataSuccess(Object data) {

                if (isResumeAfterPause) {
                    updateUIForFirstLaunch();
                }
            }

            @Override
            public void onSifuTokenDataFailure(String msg) {
            }
        });

        if (tGoalRedeemOverlayURL != null) {
            tGoalRedeemOverlayURL.setEnabled(true);
        }
        // Restarts the video from the cached URL, which makes the section visible. It is then
        // hidden again when a goal panel is active, matching the rule in
        // switchToChefRewardsStageUI.
        initializeVideoPlayer(null);
        if (currentChefRewardState == ChefRewardsEntryPoint.CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2
                || currentChefRewardState == ChefRewardsEntryPoint.CHEF_REWARD_GOAL_ACHIEVED_ENTRY3) {
            layoutVideoParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is never reset, so every later resume reloads through the token callbacks.
        isResumeAfterPause = true;
        releaseVideoPlayer();
    }

    /* Helper Methods */
    private static int parseAmountOrZero(String value) {
        // Any failure gives 0, including null, "12.5" or "50CHF", so callers can compare with 0
        // without handling exceptions.
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Fills either the reached or the in-progress product views, depending on isGoalAchieved, and
     * only when some name and the point count are non-empty. If exactly one of productName and
     * name is non-empty, that one becomes the title. If both match ignoring case, productName
     * wins, so "Soup" and "soup" give "Soup". If both are set and differ, the title is left
     * unchanged. The points text is the count followed by points_small.
     */
    private void updateProductNameAndLoyaltyPoints(LoyaltyProduct loyaltyProduct, boolean isGoalAchieved) {
        String productName = loyaltyProduct.getProductName();
        String name = loyaltyProduct.getName();

        if (isGoalAchieved) {
            if ((!TextUtils.isEmpty(productName) || !TextUtils.isEmpty(name)) && !TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                if (TextUtils.isEmpty(productName) && !TextUtils.isEmpty(name)) {
                    tGoalReachedOrderTitle.setText(name);
                }
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(productName)) {
                    tGoalReachedOrderTitle.setText(productName);
                }
                if (!TextUtils.isEmpty(productName) && productName.equalsIgnoreCase(name)) {
                    tGoalReachedOrderTitle.setText(productName);
                }

                tGoalReachedOrderPoint.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
            }
        } else {
            if ((!TextUtils.isEmpty(productName) || !TextUtils.isEmpty(name)) && !TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                if (TextUtils.isEmpty(productName) && !TextUtils.isEmpty(name)) {
                    tGoalOrderTitle.setText(name);
                }
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(productName)) {
                    tGoalOrderTitle.setText(productName);
                }
                if (!TextUtils.isEmpty(productName) && productName.equalsIgnoreCase(name)) {
                    tGoalOrderTitle.setText(productName);
                }

                tGoalOrderPoint.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
            }
        }
    }
}
