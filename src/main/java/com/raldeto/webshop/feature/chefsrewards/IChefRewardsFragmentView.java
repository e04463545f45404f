/*
 * Callbacks the presenter uses to drive the nav rewards screen, plus initiate methods the screen
 * calls to start requests. The presenter in this package sends results here only when it was built
 * with NAV_CHEF_REWARDS.
 */
package com.raldeto.webshop.feature.chefsrewards;

import com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.SifuLoyaltyProduct;

/**
 * <p>ChefRewards View Interface.</p>
 */

public interface IChefRewardsFragmentView {

    void switchToChefRewardsStageUI(ChefRewardsEntryPoint chefRewardsEntryPoint,LoyaltyProduct loyaltyProduct, int goalPercentVal,  float goalPoints);

    void updateUIForFirstLaunch();

    void initiateServiceForLoyaltyVideo();

    /**
     * Receives null when no video URL was found or the request failed.
     */
    void updateAfterLoyaltyVideoService(String loyaltyVideoUrl);

    void initializeVideoPlayer(String loyaltyVideoUrl);

    void releaseVideoPlayer();


    void initiateServiceForDoubleLoyaltyProduct();

    void updateUIAfterDoubleLoyaltyProductService(SifuLoyaltyProduct loyaltyProduct);

    void navigateToDoubleLoyaltyProductPage();



    void initiateServiceForLoyaltyProductDetails(String productId, String userId, String currentLoyaltyPoint);

    /**
     * pointsRemainingToAchieve and percentage are -1 and -1.0 when loading failed, and 0 and 0.0
     * when the goal is reached.
     */
    void updateUIAfterLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean isUserLoyaltyPointGreaterThanCULoyaltyPoint, int pointsRemainingToAchieve, float percentage);


    void initiateServiceForRewardProducts(String userId);

    void updateUIAfterRewardProductsService(LoyaltyProductBase loyaltyProductBase);

}
