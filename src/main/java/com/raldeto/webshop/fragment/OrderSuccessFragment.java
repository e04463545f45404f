/*
 * Shows the order-confirmation screen after checkout and the loyalty-reward panel beneath it.
 * onCreate marks the first successful order, clears the checkout repository and logs screen
 * events. onCreateView binds every view, fills in the earned points, order number and cart badge,
 * and strips the one-off fields from the saved delivery details. When a stored loyalty token
 * exists it fetches the balance asynchronously; success and failure both lead to
 * checkForChefEntryUI, which creates a presenter with this fragment as its view and picks one of
 * three reward panels. A back press sets a flag that makes the next onStart send the user to the
 * dashboard home.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.apiinterface.IOrderSuccessFragmentView;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.app.commerce.utils.RequestUtils;
import com.raldeto.webshop.feature.chefsrewards.ChefGreatRewardsAdapter;
import com.raldeto.webshop.feature.chefsrewards.ChefRewardsFragmentPresenter;
import com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.CheckoutFlowRepository;
import com.raldeto.webshop.models.LoyaltyPointsModel;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view interface handed to ChefRewardsFragmentPresenter, so the updateUIAfter...
 * methods below are where presenter results land. It is also the click listener registered on five
 * views in initializeView.
 */
public class OrderSuccessFragment extends Fragment implements View.OnClickListener, IOrderSuccessFragmentView{

    public static String TAG = "OrderSuccessFragment";

    private AppEventsLogger logger;
    public String mCartRequestId = RequestUtils.generateUniqueRequestId();
    private Context mContext;
    /**
     * The host activity, cast in onAttach; the fetched loyalty balance is pushed to it through
     * updateLoyalty.
     */
    private DashboardFragment.ISetLoyaltyToHam setLoyalty;
    private Tracker mTracker;
    /**
     * Set only by onBackPressed and read in onStart, so a restart after a back press redirects to
     * dashboard home instead of reshowing this screen.
     */
    private boolean isUserBackFromStopView = false;

    private TextView txtPointsBalance, txtEarnedPoints, txtOrderNo;

    /**
     * Stays null until the balance fetch succeeds with a non-null balance; both the first-stage
     * message and the loyalty product details request use it as is.
     */
    private String userLoyaltyValue = null;
    private String userLoyaltyProduct = null;
    private String userEarnedCartLoyaltyPoint = null;

    /**
     * The three reward panels below are mutually exclusive: each case of
     * switchToChefRewardsStageUI makes one visible and hides the other two.
     */
    private View layoutChefEntry1;
    private ImageView imgEntry1Logo;
    private TextView tEntry1Title;
    private TextView tUserMessageEntry1;
    private RecyclerView recViewEntry1Rewards;
    private TextView tEntry1ExploreAllRewards;

    private View layoutChefGoalSetEntry2;
    private TextView tGoalMessageUser;
    private TextView tProgressMin;
    private ProgressBar pbUserGoalStatus;
    private TextView tProgressMax;
    private ImageView imgGoalOrder;
    private TextView tGoalOrderTitle;
    private TextView tGoalOrderPoint;
    private TextView tGoalsShopMore;
    private TextView tChangeGoal;

    //Entry 3
    private View layoutChefGoalAchieveEntry3;
    private TextView tGoalReachedMessage;
    private TextView tGoalReachedProgressMax;
    private ImageView imgGoalReachedOrder;
    private TextView tGoalReachedOrderTitle;
    private TextView tGoalReachedOrderPoint;
    private TextView tGoalReachedRedeemGift;

    //Entry 4
    private RelativeLayout rLayoutGoalRedeemOverlay;
    private ImageView imgGoalRedeemOverlayClose;
    private TextView tGoalRedeemOverlayURL;

    /**
     * Created once in initializeView and attached to the rewards list only when a non-empty reward
     * list arrives.
     */
    private LinearLayoutManager lManagerRecyclerEntry1Rewards;
    private ChefGreatRewardsAdapter adapterGreatRewards;

    /**
     * Null until checkForChefEntryUI runs and replaced on every run; the initiateService...
     * methods dereference it, so they must only be reached after that method.
     */
    private ChefRewardsFragmentPresenter presenterChefRewardsFragment;

    /**
     * Looked up in the activity's toolbar and left null when there is no activity or toolbar, so
     * every use is null-checked.
     */
    private TextView tCartValue;
    private Toolbar toolbar;

    public static OrderSuccessFragment newInstance() {
        return new OrderSuccessFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Stored before the cast so the context is kept even when the cast below fails.
        mContext = context;
        super.onAttach(context);
        // A host that does not implement ISetLoyaltyToHam fails here at attach time rather than
        // later, when the balance callback calls updateLoyalty.
        try {
            setLoyalty = (DashboardFragment.ISetLoyaltyToHam) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement setBottomSelected");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        PreferenceUtil.setFirstOrderSuccessFull(getActivity(), true);
        // Resetting the shared checkout state means a later checkout starts with no leftover data
        // from the order just placed.
        CheckoutFlowRepository.getInstance().resetPojo();

        ProductUtils.save_Track_Screen_Info("Order Success Screen", getActivity());
        // The tracker is kept in a field because onResume sends a screen view with it on every
        // resume.
        mTracker = ((CommerceApplication) (getActivity()).getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Order Success Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned view to the container
        // itself.
        View viewOrderSucess = inflater.inflate(R.layout.order_success_layout, container, false);
        LogUtil.d(TAG, "onCreateView()");

        initializeView(viewOrderSucess);

        return viewOrderSucess;
    }


    private void initializeView(View view) {
        txtPointsBalance = view.findViewById(R.id.tv_points_balance);
        txtEarnedPoints = view.findViewById(R.id.tv_earned_points);
        txtOrderNo = view.findViewById(R.id.txt_order_no);

        if(getActivity()!=null){
            // The cart badge belongs to the activity's toolbar, not to this fragment's layout, so
            // it is looked up through the activity.
            toolbar = getActivity().findViewById(R.id.toolbar);
            if(toolbar!=null) {
                tCartValue = toolbar.findViewById(R.id.cart_total_unit_text);
            }
        }

        //Entry 1
        layoutChefEntry1 = view.findViewById(R.id.view_order_chefs_r_entry1);
        imgEntry1Logo = view.findViewById(R.id.iv_chefs_rewards_icon);
        tEntry1Title = view.findViewById(R.id.t_home_chefs_2);
        tUserMessageEntry1 = view.findViewById(R.id.t_home_chefs_2_user_message);
        recViewEntry1Rewards = view.findViewById(R.id.recview_home_chefs_2_rewards);
        tEntry1ExploreAllRewards = view.findViewById(R.id.t_home_chefs_2_explore_all_rewards);

        //This is to hide chef icon
        imgEntry1Logo.setVisibility(View.GONE);
        tEntry1Title.setVisibility(View.GONE);

        //Entry 2
        layoutChefGoalSetEntry2 = view.findViewById(R.id.view_order_chefs_r_entry2);


        tGoalMessageUser = view.findViewById(R.id.t_chefs_r_goals_message);
        tProgressMin = view.findViewById(R.id.t_chefs_r_goals_progress_min);
        pbUserGoalStatus = view.findViewById(R.id.pb_chefs_r_goals_progress);
        tProgressMax = view.findViewById(R.id.t_chefs_r_goals_progress_max);
        imgGoalOrder = view.findViewById(R.id.iv_chefs_r_goals_order_image);
        tGoalOrderTitle = view.findViewById(R.id.t_chefs_r_goals_order_title);
        tGoalOrderPoint = view.findViewById(R.id.t_chefs_r_goals_order_points);
        tGoalsShopMore = view.findViewById(R.id.t_chefs_r_goals_shop_more);
        tChangeGoal = view.findViewById(R.id.t_chefs_r_goals_change_goal);

        //Hide the change goal option
        tChangeGoal.setVisibility(View.GONE);

        //Entry 3
        layoutChefGoalAchieveEntry3 = view.findViewById(R.id.view_order_chefs_r_entry3);
        tGoalReachedMessage = view.findViewById(R.id.t_chefs_r_goals_reached_message);
        tGoalReachedProgressMax = view.findViewById(R.id.t_chefs_r_goals_reached_progress_max);
        imgGoalReachedOrder = view.findViewById(R.id.iv_chefs_r_goals_reached_order_image);
        tGoalReachedOrderTitle = view.findViewById(R.id.t_chefs_r_goals_reached_order_title);
        tGoalReachedOrderPoint = view.findViewById(R.id.t_chefs_r_goals_reached_order_points);
        tGoalReachedRedeemGift = view.findViewById(R.id.t_chefs_r_goals_reached_redeem_gift);

        //Entry 4
        rLayoutGoalRedeemOverlay = view.findViewById(R.id.rlayout_chefs_r_redem_overlay);
        imgGoalRedeemOverlayClose = view.findViewById(R.id.iv_chefs_r_redem_overlay_close);
        tGoalRedeemOverlayURL = view.findViewById(R.id.t_chefs_r_redem_overlay_url);

        // Horizontal, not reversed; it is attached to the rewards list in
        // updateUIAfterRewardProductsService.
        lManagerRecyclerEntry1Rewards = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        tEntry1ExploreAllRewards.setOnClickListener(this);
        tGoalsShopMore.setOnClickListener(this);
        tGoalReachedRedeemGift.setOnClickListener(this);
        imgGoalRedeemOverlayClose.setOnClickListener(this);
        tGoalRedeemOverlayURL.setOnClickListener(this);

        // With a null or empty token no balance is fetched, and because checkForChefEntryUI is
        // only called from the fetch callbacks, none of the reward panels has its visibility
        // changed by this code.
        String tokenSifu = PreferenceUtil.getSifuToken(getActivity());
        LogUtil.d(TAG, "******** OrderSuccess onCreateView SifuTOKEN:" + tokenSifu);
        // Skipped when the fragment is not attached, since everything below needs the activity and
        // string resources.
        if (isAdded()) {
            updateOrderSuccessBasicUI();

            if (!TextUtils.isEmpty(tokenSifu)) {
                getLoyaltyPoints(tokenSifu);
            }

            // Only the date, billing address and delivery notes are cleared; the rest of the saved
            // delivery details is written back unchanged for the next checkout.
            CheckoutAddressDetails addressDetails = PreferenceUtil.getCheckoutDeliveryModel(getActivity());
            addressDetails.setDate(null);
            addressDetails.setBillingAddress(null);
            addressDetails.setDeliveryNotes(null);
            PreferenceUtil.setCheckoutDeliveryModel(getActivity(), addressDetails);
        }
    }

    @Override
    public void updateOrderSuccessBasicUI() {
        // Reads the points earned by the cart from shared preferences; a missing key gives 0,
        // which becomes the string "0".
        userEarnedCartLoyaltyPoint = String.valueOf(CommerceApplication.getIntFromSharedPreferences("UserCartEarnedPoints", 0));
        if (userEarnedCartLoyaltyPoint != null) {
            String _msgWithValue = String.format(getString(R.string.order_earned_points_value), userEarnedCartLoyaltyPoint);
            // The bold span starts at the first occurrence of the value and runs to the end of the
            // "points" word that follows it. When that word is missing the text is shown without
            // bold.
            int pointsIndex = _msgWithValue.indexOf(getString(R.string.points), _msgWithValue.indexOf(userEarnedCartLoyaltyPoint));
            // Computed before the check below, so when the word is absent this value is just
            // unused. Example: if the text were "You earned 120 points" with value "120", the
            // value starts at 11, "points" is found at 15, the end is 21 and "120 points" is
            // bolded.
            int endIndexToBold = pointsIndex + getString(R.string.points).length();
            if (pointsIndex >= 0) {
                SpannableString spannableString = new SpannableString(_msgWithValue);
                spannableString.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        _msgWithValue.indexOf(userEarnedCartLoyaltyPoint),
                        endIndexToBold,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtEarnedPoints.setText(spannableString);
            } else {
                txtEarnedPoints.setText(_msgWithValue);
            }
        }

        // An empty default means no order number is stored, and the label then keeps the text from
        // its layout.
        String orderNo = CommerceApplication.getStringFromSharedPreferences("currentOrderNo", "");
        if (!TextUtils.isEmpty(orderNo)) {
            txtOrderNo.setText(getString(R.string.your_order_sent_trade_partner_order_number, orderNo));
        }

        // Sets the cart item count to 0 for the session because the order has been placed; the
        // badge logic below works from the totals it leaves.
        SessionHelper.updateCartItemCount(0, getActivity());
        if (tCartValue != null) {
            tCartValue.setText(String.format("%s", "" + SessionHelper.getCartTotalUnitCount()));

            // Keeps the previous count in step with the current one. Example: current 0, previous
            // 3 takes the reset branch and the badge still shows "0"; current 0, previous 0 hides
            // the badge; current 2, previous 5 syncs the previous count.
            if (SessionHelper.getCartTotalUnitCount() != SessionHelper.getCartTotalUnitCountPrevious()) {
                if (SessionHelper.getCartTotalUnitCount() > 0) {
                    SessionHelper.syncCartTotalUnitCountPrevious();
                } else {
                    if (SessionHelper.getCartTotalUnitCountPrevious() != 0) {
                        SessionHelper.resetCartTotalUnitCountPrevious();
                    }
                }
            } else {
                if (SessionHelper.getCartTotalUnitCount() == 0) {
                    tCartValue.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void checkForChefEntryUI(){
        // Returns early because the presenter and preferences below both need a live activity.
        if (getActivity() == null) {
            return;
        }

        // The two null arguments are passed as is; this fragment is handed to the presenter as the
        // view that receives its results.
        presenterChefRewardsFragment = new ChefRewardsFragmentPresenter(ChefRewardsFragmentPresenter.PresenterEntryPointFor.ORDER_SUCCESS_CHEF_REWARDS, null, null, this, getActivity());
        userLoyaltyProduct = PreferenceUtil.getUserLoyaltyProduct(getActivity());
        // A stored product that is null, empty or the literal text "null" all mean the user has no
        // goal set.
        if (userLoyaltyProduct == null || TextUtils.isEmpty(userLoyaltyProduct) || userLoyaltyProduct.equalsIgnoreCase("null")) {
            //CHEF_REWARDS_STAGE: 1
            switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1, null, -1, -1.0f);

            String tokenSifu = PreferenceUtil.getSifuToken(getActivity());
            if (tokenSifu != null && !TextUtils.isEmpty(tokenSifu)) {
                initiateServiceForRewardProducts(tokenSifu);
            }
        } else {
            // A goal exists, so its details are requested; userLoyaltyValue is still null here if
            // the balance fetch failed.
            String tokenSifu = PreferenceUtil.getSifuToken(getActivity());
            if (tokenSifu != null && !TextUtils.isEmpty(tokenSifu)) {
                initiateServiceForLoyaltyProductDetails(tokenSifu, userLoyaltyProduct, userLoyaltyValue);
            }
        }
    }

    @Override
    public void initiateServiceForLoyaltyProductDetails(String tokenSifu, String userLoyaltyProduct, String userLoyaltyValue) {
        // Non-DACH countries and the country code "tr" use the TR request, with 0 as its extra
        // argument; all other countries use the standard request.
        if(CountryUtils.isNonDachCountry(getActivity())||PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
            presenterChefRewardsFragment.callServiceForLoyaltyProductDetailsTR(tokenSifu, userLoyaltyProduct, userLoyaltyValue, 0);
        }else{
            presenterChefRewardsFragment.callServiceForLoyaltyProductDetails(tokenSifu, userLoyaltyProduct, userLoyaltyValue);
        }
    }

    @Override
    public void updateUIAfterLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean isGoalAchieved, int chefEarnedPointToday, float userGoalPercentComplete) {

        // A missing goal product is treated as out of stock: fall back to the reward suggestions
        if (!isGoalAchieved) {
            // Not achieved with no product falls back to the first panel plus a reward-list fetch;
            // not achieved with a product shows the progress panel; achieved always shows the
            // third panel, even with a null product, which that case guards against.
            if (loyaltyProduct == null) {
                Toast.makeText(getActivity(), getString(R.string.goal_out_of_stock_msg), Toast.LENGTH_SHORT).show();

                String tokenSifu = PreferenceUtil.getSifuToken(getActivity());

                // The earned points and percent are passed along, but the first-panel case reads
                // neither of them.
                switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_NO_GOAL_ENTRY1, null, chefEarnedPointToday, userGoalPercentComplete);

                if (tokenSifu != null && !TextUtils.isEmpty(tokenSifu)) {
                    initiateServiceForRewardProducts(tokenSifu);
                }
            } else {
                switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2, loyaltyProduct, chefEarnedPointToday, userGoalPercentComplete);
            }
        } else {
            switchToChefRewardsStageUI(ChefRewardsEntryPoint.CHEF_REWARD_GOAL_ACHIEVED_ENTRY3, loyaltyProduct, chefEarnedPointToday, userGoalPercentComplete);
        }
    }

    @Override
    public void switchToChefRewardsStageUI(ChefRewardsEntryPoint entryPoint, LoyaltyProduct loyaltyProduct, int chefEarnedPointToday, float userGoalPercentComplete) {
        // Every case below touches views and string resources, so nothing is done once the
        // fragment has lost its activity.
        if (getActivity() == null) {
            return;
        }

        switch (entryPoint) {
            case CHEF_REWARD_NO_GOAL_ENTRY1:
                layoutChefEntry1.setVisibility(View.VISIBLE);
                layoutChefGoalSetEntry2.setVisibility(View.GONE);
                layoutChefGoalAchieveEntry3.setVisibility(View.GONE);

                // Falls back to the generic user string when no first name is stored.
                String firstNameUser = getString(R.string.user);
                if (PreferenceUtil.getUserFirstNamePref(getActivity()) != null) {
                    firstNameUser = PreferenceUtil.getUserFirstNamePref(getActivity());
                }

                // With no balance the points part stays empty and the header is just ",". Example:
                // a balance of "250" gives "250" plus the points suffix, which is formatted into
                // the earned string and later bolded.
                String pointsMsgWithValue = "";
                if (userLoyaltyValue != null) {
                    pointsMsgWithValue = userLoyaltyValue + getString(R.string.points_small);
                }

                String headerMessage = ",";
                if (!TextUtils.isEmpty(pointsMsgWithValue)) {
                    headerMessage = String.format(getString(R.string.earned), pointsMsgWithValue);
                }

                String _msg = getString(R.string.hey_str) + firstNameUser + headerMessage + getString(R.string.reward_setting_goal);
                // Bolds the first place where the points text occurs in the full message.
                if (!pointsMsgWithValue.equals("")) {
                    SpannableString spannableString = new SpannableString(_msg);
                    spannableString.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            _msg.indexOf(pointsMsgWithValue),
                            _msg.indexOf(pointsMsgWithValue) + pointsMsgWithValue.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tUserMessageEntry1.setText(spannableString);
                } else {
                    tUserMessageEntry1.setText(_msg);
                }
                break;

            case CHEF_REWARD_GOAL_IN_PROGRESS_ENTRY2:
                layoutChefEntry1.setVisibility(View.GONE);
                layoutChefGoalSetEntry2.setVisibility(View.VISIBLE);
                layoutChefGoalAchieveEntry3.setVisibility(View.GONE);

                // The progress panel is made visible either way, but its texts, bar and image are
                // only filled when points were earned today and a product is present; otherwise it
                // keeps its previous or layout content.
                if (chefEarnedPointToday > 0 && loyaltyProduct != null) {
                    String firstNameUser2 = getString(R.string.user);
                    if (PreferenceUtil.getUserFirstNamePref(getActivity()) != null) {
                        firstNameUser2 = PreferenceUtil.getUserFirstNamePref(getActivity());
                    }
                    // Assigns the variable declared in the first case, since all cases of a switch
                    // share one scope.
                    pointsMsgWithValue = chefEarnedPointToday + getString(R.string.points_small);
                    String headerMessage2 = getString(R.string.earn);
                    String _msg2 = getString(R.string.hey_str) + firstNameUser2 + headerMessage2 + pointsMsgWithValue + getString(R.string.reach_goal);
                    SpannableString spannableString = new SpannableString(_msg2);
                    spannableString.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            _msg2.indexOf(pointsMsgWithValue),
                            _msg2.indexOf(pointsMsgWithValue) + pointsMsgWithValue.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tGoalMessageUser.setText(spannableString);

                    if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tProgressMax.setText(loyaltyProduct.getCuLoyaltyPoints());
                        tProgressMax.setSelected(true); //required for marquee
                    }

                    // The float percent is truncated to an int, so 37.9 shows as 37.
                    pbUserGoalStatus.setProgress((int) (userGoalPercentComplete));

                    //Update progress min text
                    if(pbUserGoalStatus.getProgress()<=5){
                        tProgressMin.setSelected(true); //required for marquee
                    }

                    if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl())) {
                        Glide.with(getActivity()).load(loyaltyProduct.getPackshotUrl()).into(imgGoalOrder);
                    }

                    // Sites other than "ufs_tr" go through the name reconciliation helper;
                    // "ufs_tr" sets name and points only when both are present. The achieved panel
                    // below chooses by a DACH-country check instead.
                    if (!PreferenceUtil.getBaseSiteCode(getActivity()).equalsIgnoreCase("ufs_tr")) {
                        updateProductNameAndLoyaltyPoints(loyaltyProduct, false);
                    } else {
                        if (!TextUtils.isEmpty(loyaltyProduct.getName()) && !TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                            tGoalOrderTitle.setText(loyaltyProduct.getName());
                            tGoalOrderPoint.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
                        }
                    }
                }
                break;

            case CHEF_REWARD_GOAL_ACHIEVED_ENTRY3:
                layoutChefEntry1.setVisibility(View.GONE);
                layoutChefGoalSetEntry2.setVisibility(View.GONE);
                layoutChefGoalAchieveEntry3.setVisibility(View.VISIBLE);

                if (loyaltyProduct != null) {
                    if (!TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                        tGoalReachedProgressMax.setText(loyaltyProduct.getCuLoyaltyPoints());
                        // Unlike the progress panel, the marquee stays off for this label.
                        tGoalReachedProgressMax.setSelected(false);
                    }

                    if (!TextUtils.isEmpty(loyaltyProduct.getPackshotUrl())) {
                        Glide.with(getActivity()).load(loyaltyProduct.getPackshotUrl()).into(imgGoalReachedOrder);
                    }

                    if(CountryUtils.isDACHCountry(getActivity())) {
                        updateProductNameAndLoyaltyPoints(loyaltyProduct, true);
                    }else{
                        if (!TextUtils.isEmpty(loyaltyProduct.getName()) && !TextUtils.isEmpty(loyaltyProduct.getCuLoyaltyPoints())) {
                            tGoalReachedOrderTitle.setText(loyaltyProduct.getName());
                            tGoalReachedOrderPoint.setText(String.format("%s%s", loyaltyProduct.getCuLoyaltyPoints(), getString(R.string.points_small)));
                        }
                    }
                }
                break;

            // Any other entry point leaves every panel as it is.
            default:
                break;
        }

    }

    @Override
    public void initiateServiceForRewardProducts(String tokenSifu) {
        // Requests reward products with 0 as the second argument; results are expected back in
        // updateUIAfterRewardProductsService.
        presenterChefRewardsFragment.callServiceForRewardProducts(tokenSifu,0);
    }

    @Override
    public void updateUIAfterRewardProductsService(LoyaltyProductBase loyaltyProductBase) {
        if (loyaltyProductBase == null || getActivity() == null) {
            return;
        }

        // Shows at most three rewards: a list of 5 shows its first 3, a list of 2 shows both, and
        // an empty list leaves the recycler without an adapter.
        int countUp = loyaltyProductBase.getLoyaltyProductList().size() > 3 ? 3 : loyaltyProductBase.getLoyaltyProductList().size();
        List<LoyaltyProduct> _lstDisplayItems = new ArrayList<>();

        for (int i = 0; i < countUp; i++) {
            _lstDisplayItems.add(loyaltyProductBase.getLoyaltyProductList().get(i));
        }

        if (_lstDisplayItems.size() > 0) {
            adapterGreatRewards = new ChefGreatRewardsAdapter(getActivity(), _lstDisplayItems);
            // The layout manager is attached here, not in initializeView, so the list stays empty
            // until rewards are ready.
            recViewEntry1Rewards.setLayoutManager(lManagerRecyclerEntry1Rewards);
            recViewEntry1Rewards.setHasFixedSize(true);
            recViewEntry1Rewards.setAdapter(adapterGreatRewards);
        }
    }

    private void getLoyaltyPoints(String tokenSifu1) {
        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object apiResponse) {
                // The response is cast straight to the balance model; this callback only works
                // when the API returns that type.
                LoyaltyPointsModel loyaltyPointsModel = (LoyaltyPointsModel) apiResponse;

                // Checks the activity because the response may come after the fragment has been
                // detached. A success with a null balance skips the update but still goes on to
                // the panel check below.
                if (getActivity() != null && loyaltyPointsModel.getCurrentLoyaltyBalance() != null) {
                    PreferenceUtil.setUserLoyaltyPoints(getActivity(), loyaltyPointsModel.getCurrentLoyaltyBalance());

                    // The saved balance is also kept in the field so the first panel's message and
                    // the goal details request can use it.
                    userLoyaltyValue = loyaltyPointsModel.getCurrentLoyaltyBalance();

                    txtPointsBalance.setText(userLoyaltyValue);

                    setLoyalty.updateLoyalty(userLoyaltyValue);
                }
                // Reached on success whether or not a balance came back, and failure does the same
                // below, so the reward panel is decided either way.
                if (isAdded()) {
                    checkForChefEntryUI();
                }
            }

            @Override
            public void onDataFailure(String errorCode) {
                if (isAdded()) {
                    checkForChefEntryUI();
                }
            }
        });
        // The locale argument is the country code and the default language joined by a hyphen, for
        // example "at" and "de" give "at-de".
        sifuApiInterface.getLoyaltyPointsApi(tokenSifu1, PreferenceUtil.getCountryCode(getActivity()) + "-" + PreferenceUtil.getDefaultLanguage(getActivity()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_chefs_r_redem_overlay_close:
                rLayoutGoalRedeemOverlay.setVisibility(View.GONE);
                break;

            case R.id.t_chefs_r_goals_reached_redeem_gift:
                rLayoutGoalRedeemOverlay.setVisibility(View.VISIBLE);
                break;

            case R.id.t_chefs_r_goals_shop_more:
                if (getActivity() != null && getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).navigateToProductPageFromChefRewards();
                }
                break;

            case R.id.t_chefs_r_redem_overlay_url:
                // The redeem URL opens in an external activity; the link is disabled so repeat
                // taps do nothing until onResume enables it again.
                final String url = AppUtils.checkCountry(getActivity());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                tGoalRedeemOverlayURL.setEnabled(false);
                break;

            case R.id.t_home_chefs_2_explore_all_rewards:
                // Navigation is only done when the host is DashboardActivity; any other host
                // ignores the tap.
                if (getActivity() != null && getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).navigateToRewardsLoyalty();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart");

        // A restart after onBackPressed goes to dashboard home rather than showing the
        // order-success screen again.
        if (isUserBackFromStopView) {
            LogUtil.d(TAG, "********* ORDER Success onStart IF IF called: " + isUserBackFromStopView);
            if(getActivity()!=null&&getActivity() instanceof DashboardActivity){
                ((DashboardActivity)getActivity()).navigateToDashHome();
            }
        } else {
            LogUtil.d(TAG, "********* ORDER Success onStart ELSE ELSE called: " + isUserBackFromStopView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume");
        // Re-enables the redeem link that was disabled when the browser was opened.
        if(tGoalRedeemOverlayURL!=null) {
            tGoalRedeemOverlayURL.setEnabled(true);
        }
        // A screen view is sent to Firebase and to the tracker on every resume, with the user id
        // as a custom dimension.
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Order Success Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Order Success Screen");
        mTracker.setScreenName("Order Success Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }

    /**
     * Called by the host, not the framework. It pops back to the second-from-top entry
     * inclusively, which removes the top two entries: a stack [A, B, C] becomes [A]. At least two
     * entries must be on the back stack.
     */
    public void onBackPressed() {
        LogUtil.d(TAG, "onBackPressed");
        isUserBackFromStopView = true;
        FragmentManager fm = getFragmentManager();
        FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 2);
        fm.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d(TAG, "********* ORDER Success onStop called: " + isUserBackFromStopView);
    }

    /**
     * Sets the title and points only when at least one name and the points are present. Only name
     * gives name; only productName gives productName; both equal ignoring case gives productName;
     * two different non-empty names leave the title as it was, but points are still written.
     * isComplete picks the achieved-panel views over the progress-panel views.
     */
    private void updateProductNameAndLoyaltyPoints(LoyaltyProduct loyaltyProduct, boolean isComplete) {

        String productName = loyaltyProduct.getProductName();
        String name = loyaltyProduct.getName();

        if (isComplete) {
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

    /**
     * Declares a single navigateToDashHome call, the same name the fragment calls on
     * DashboardActivity in onStart.
     */
    public interface IOrderSuccessForHomeNav {
        void navigateToDashHome();
    }

}
