/*
 * Operations the rewards model offers: each apiCall method starts a request, and the matching
 * updateOf method hands its result back to the presenter.
 */
package com.raldeto.webshop.feature.chefsrewards.model;

import android.content.Context;

import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.SifuLoyaltyProduct;

/**
 * <p>ChefRewards Model Interface.</p>
 */

public interface IChefRewardsFragmentModel {

    void apiCallForLoyaltyVideo(String siteCode);

    void updateOfLoyaltyVideoService(String url);

    void apiCallForDoubleLoyaltyProduct(String userId, String countryCode);

    void updateOfDoubleLoyaltyProductService(SifuLoyaltyProduct loyaltyProduct);


    void apiCallForLoyaltyProductDetails(String productId, String userId, String currentLoyaltyPoint);

    /**
     * Turns a product's cu loyalty points and the user's point string into a reached flag, the
     * points remaining and a percentage.
     */
    void evaluateUserGoalProgress(LoyaltyProduct loyaltyProduct, String currentLoyaltyPoint);

    void updateOfLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean isUserLoyaltyPointGreaterThanCULoyaltyPoint, int pointsRemainingToAchieve, float percentage);

    void apiCallForLoyaltyProductDetailsTR(String productId, String userId, String currentLoyaltyPoint, int skipPage);




    /**
     * pageIndex 0 is the first page; larger values are load-more requests.
     */
    void apiCallForRewardProducts(String userId, int pageIndex, int takeCount);

    void updateOfRewardProductsService(LoyaltyProductBase loyaltyProductBase);




    void apiCallForOrderHistory(Context context, String userId);

    void updateOfOrderHistoryService(boolean firstOrderDone, boolean firstOrderSuccessful);
}
