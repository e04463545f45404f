/*
 * Contract between rewards views and their presenter. The callService methods start requests, and
 * the update methods receive results from the model and pass them on to the bound view.
 */
package com.raldeto.webshop.feature.chefsrewards;

import android.content.Context;

import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.SifuLoyaltyProduct;

/**
 * <p>ChefRewards View Presenter Interface.</p>
 */

public interface IChefRewardsFragmentPresenter {

    void callServiceForLoyaltyVideo(String siteCode);

    void callServiceForDoubleLoyaltyProduct(String userId, String countryCode);

    void updateUIForDoubleLoyaltyProductService(SifuLoyaltyProduct loyaltyProduct);

    void updateForLoyaltyVideoService(String loyaltyVideoUrl);


    void callServiceForLoyaltyProductDetails(String productId, String userId, String currentLoyaltyPoint);

    void updateUIForLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct, boolean isUserLoyaltyPointGreaterThanCULoyaltyPoint, int pointsRemainingToAchieve, float percentage);

    void callServiceForLoyaltyProductDetailsTR(String productId, String userId, String currentLoyaltyPoint, int pageIndex);



    /**
     * pageIndex 0 loads the first page; the implementation supplies the page size.
     */
    void callServiceForRewardProducts(String userId, int pageIndex);

    void updateUIForRewardProductsService(LoyaltyProductBase loyaltyProductBase);

    /**
     * Receives every page after the first, for the dashboard view.
     */
    void dashUpdateUIForLoadMoreRewards(LoyaltyProductBase loyaltyProductBase);



    void callServiceForOrderHistory(Context context, String userId);

    /**
     * In ChefRewardsFragmentModel both flags are true when the user has at least one order;
     * otherwise, or on failure, both are false.
     */
    void updateForOrderHistory(boolean firstOrderDone, boolean firstOrderSuccessful);


}
