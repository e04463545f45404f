/*
 * Contract between the order-success screen and its presenter: the initiate methods start the
 * loyalty-product and reward-product requests, and the matching updateUI methods receive their
 * results.
 */
package com.raldeto.webshop.apiinterface;

import com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;

public interface IOrderSuccessFragmentView {

    void initiateServiceForLoyaltyProductDetails(String currentCountryCode, String languageCode, String isLoyaltyOnly);

    void initiateServiceForRewardProducts(String currentCountryCode);

    void updateUIAfterLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean serviceReturnedSuccess, int completedStageCount,float earnedPoints);

    void updateUIAfterRewardProductsService(LoyaltyProductBase loyaltyProductBase);

    void updateOrderSuccessBasicUI();

    void checkForChefEntryUI();

    /**
     * Takes the same completed stage count and earned points as the loyalty update, plus the entry
     * point to show.
     */
    void switchToChefRewardsStageUI(ChefRewardsEntryPoint chefRewardsEntryPoint, LoyaltyProduct loyaltyProduct, int completedStageCount,float earnedPoint);

}
