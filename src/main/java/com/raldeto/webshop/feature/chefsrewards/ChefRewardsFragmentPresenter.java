/*
 * Connects a rewards screen to ChefRewardsFragmentModel. Each callService method forwards a
 * request to the model. The model's callbacks come back through the matching update method, which
 * passes the result to the view bound at construction. The entry point picks one of three view
 * interfaces and leaves the other two null, so every result reaches at most one view. Some results
 * go only to some views: the video URL goes only to the nav view, while order history and paged
 * rewards go only to the dashboard view. The model is created in the constructor, so requests can
 * be made as soon as the presenter exists.
 */
package com.raldeto.webshop.feature.chefsrewards;

import android.content.Context;

import com.raldeto.webshop.apiinterface.IOrderSuccessFragmentView;
import com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsFragmentModel;
import com.raldeto.webshop.feature.dashboardchef.IDashboardChefRewardsFragmentView;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.SifuLoyaltyProduct;

/**
 * <p>ChefRewards View Presenter.</p>
 */

public class ChefRewardsFragmentPresenter implements IChefRewardsFragmentPresenter {

    /**
     * After construction only one of the three view fields is non-null; the other two stay null,
     * so the update methods skip them.
     */
    private IChefRewardsFragmentView iChefRewardsFragmentView;

    private IDashboardChefRewardsFragmentView iDashChefRewardsView;
    private ChefRewardsFragmentModel modelChefRewardsFragment;

    private IOrderSuccessFragmentView iOrderSuccessFragmentView;

    private Context mContext;

    /**
     * Page size sent with every reward-products request from callServiceForRewardProducts.
     */
    private int takeCount = 5;

    public ChefRewardsFragmentPresenter(PresenterEntryPointFor presenterEntryPointFor,
                                        IChefRewardsFragmentView iChefRewardsFragmentView,
                                        IDashboardChefRewardsFragmentView iDashChefRewardsView,
                                        IOrderSuccessFragmentView iOrderSuccessFragmentView,
                                        Context mContext) {
        // Each case keeps only the view that matches the entry point and drops the other two view
        // arguments, even if the caller passed them.
        switch (presenterEntryPointFor) {
            case NAV_CHEF_REWARDS:
                this.iChefRewardsFragmentView = iChefRewardsFragmentView;
                this.iDashChefRewardsView = null;
                this.iOrderSuccessFragmentView = null;
                break;
            case DASHBOARD_CHEF_REWARDS:
                this.iChefRewardsFragmentView = null;
                this.iDashChefRewardsView = iDashChefRewardsView;
                this.iOrderSuccessFragmentView = null;
                break;
            case ORDER_SUCCESS_CHEF_REWARDS:
                this.iChefRewardsFragmentView = null;
                this.iDashChefRewardsView = null;
                this.iOrderSuccessFragmentView = iOrderSuccessFragmentView;
                break;
        }

        this.mContext = mContext;
        // The model keeps this presenter and calls its update methods back, so the two hold
        // references to each other.
        modelChefRewardsFragment = new ChefRewardsFragmentModel(this, mContext);
    }

    @Override
    public void callServiceForLoyaltyVideo(String siteCode) {
        if (modelChefRewardsFragment != null)
            modelChefRewardsFragment.apiCallForLoyaltyVideo(siteCode);
    }

    @Override
    public void callServiceForDoubleLoyaltyProduct(String userId, String countryCode) {
        if (modelChefRewardsFragment != null)
            modelChefRewardsFragment.apiCallForDoubleLoyaltyProduct(userId, countryCode);
    }

    @Override
    public void updateUIForDoubleLoyaltyProductService(SifuLoyaltyProduct sifuLoyaltyProduct) {
        // The dashboard view is checked first, then the nav view; the order-success view never
        // receives this result.
        if (iDashChefRewardsView != null)
            iDashChefRewardsView.updateUIAfterDoubleLoyaltyProductService(sifuLoyaltyProduct);
        else if (iChefRewardsFragmentView != null)
            iChefRewardsFragmentView.updateUIAfterDoubleLoyaltyProductService(sifuLoyaltyProduct);
    }

    @Override
    public void updateForLoyaltyVideoService(String loyaltyVideoUrl) {
        // Only the nav view receives the video URL, which is null when the model found no URL or
        // the request failed.
        if (iChefRewardsFragmentView != null) {
            iChefRewardsFragmentView.updateAfterLoyaltyVideoService(loyaltyVideoUrl);
        }
    }


    @Override
    public void callServiceForLoyaltyProductDetails(String productId, String userId, String currentLoyaltyPoint) {
        if (modelChefRewardsFragment != null)
            modelChefRewardsFragment.apiCallForLoyaltyProductDetails(productId, userId, currentLoyaltyPoint);
    }


    @Override
    public void updateUIForLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct,
                                                       boolean isUserLoyaltyPointGreaterThanCULoyaltyPoint, int pointsRemainingToAchieve, float percentage) {
        // Checks the dashboard view, then the nav view, then the order-success view; since only
        // one of them is set, at most that one is called.
        if (iDashChefRewardsView != null)
            iDashChefRewardsView.updateUIAfterLoyaltyProductDetailService(loyaltyProduct, isUserLoyaltyPointGreaterThanCULoyaltyPoint, pointsRemainingToAchieve, percentage);
        else if (iChefRewardsFragmentView != null)
            iChefRewardsFragmentView.updateUIAfterLoyaltyProductDetailService(loyaltyProduct, isUserLoyaltyPointGreaterThanCULoyaltyPoint, pointsRemainingToAchieve, percentage);
        else if (iOrderSuccessFragmentView != null)
            iOrderSuccessFragmentView.updateUIAfterLoyaltyProductDetailService(loyaltyProduct, isUserLoyaltyPointGreaterThanCULoyaltyPoint, pointsRemainingToAchieve, percentage);

    }

    @Override
    public void callServiceForLoyaltyProductDetailsTR(String productId, String userId, String currentLoyaltyPoint, int skipPage) {
        if (modelChefRewardsFragment != null)
            modelChefRewardsFragment.apiCallForLoyaltyProductDetailsTR(productId, userId, currentLoyaltyPoint, skipPage);
    }



    /**
     * pageIndex 0 asks for the first page; the model treats any other index as a load-more
     * request, whose result arrives in dashUpdateUIForLoadMoreRewards.
     */
    @Override
    public void callServiceForRewardProducts(String userId, int pageIndex) {
        if (modelChefRewardsFragment != null)
            modelChefRewardsFragment.apiCallForRewardProducts(userId, pageIndex, takeCount);
    }

    @Override
    public void updateUIForRewardProductsService(LoyaltyProductBase loyaltyProductBase) {
        // The model sends null on failure or on an empty first page; that null is dropped here, so
        // no view hears about it.
        if (loyaltyProductBase != null) {
            if (iDashChefRewardsView != null)
                iDashChefRewardsView.updateUIAfterRewardProductsService(loyaltyProductBase);
            else if (iChefRewardsFragmentView != null)
                iChefRewardsFragmentView.updateUIAfterRewardProductsService(loyaltyProductBase);
            else if (iOrderSuccessFragmentView != null)
                iOrderSuccessFragmentView.updateUIAfterRewardProductsService(loyaltyProductBase);
        }
    }

    @Override
    public void dashUpdateUIForLoadMoreRewards(LoyaltyProductBase loyaltyProductBase) {
        // Load-more pages reach only the dashboard view; with the other entry points this call
        // does nothing.
        if (iDashChefRewardsView != null)
            iDashChefRewardsView.updateUIAfterRewardPPagingService(loyaltyProductBase);
    }

    @Override
    public void callServiceForOrderHistory(Context context, String userId) {
        if (modelChefRewardsFragment != null)
            modelChefRewardsFragment.apiCallForOrderHistory(context, userId);
    }

    @Override
    public void updateForOrderHistory(boolean firstOrderDone, boolean firstOrderSuccessful) {
        // Order-history flags reach only the dashboard view.
        if (iDashChefRewardsView != null)
            iDashChefRewardsView.updateUIAfterOrderHistoryService(firstOrderDone, firstOrderSuccessful);
    }


    /**
     * The caller chooses this value to decide which view interface the constructor keeps.
     */
    public enum PresenterEntryPointFor {
        NAV_CHEF_REWARDS,
        DASHBOARD_CHEF_REWARDS,
        ORDER_SUCCESS_CHEF_REWARDS // for order success page
    }
}
