/*
 * Declares the view side of the dashboard chef rewards screen, mostly as pairs of methods: one
 * starts a request from inputs such as segment, SKU, email or page number, and the other takes its
 * result back into the UI.
 */
package com.raldeto.webshop.feature.dashboardchef;

import com.raldeto.webshop.feature.chefsrewards.model.ChefRewardsEntryPoint;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.SifuLoyaltyProduct;

/**
 * Interface class to map the View/UI thread events with Presentation layer
 * Methods of this class defines for view specific updates/navigation
 */
public interface IDashboardChefRewardsFragmentView {

    void initiateServiceForLoyaltyProductDetails(String strSegment, String strLoyaltyProductSku, String strUserEmail);

    /**
     * Receives the loaded loyalty product together with the new-user flag, sequence and product
     * threshold.
     */
    void updateUIAfterLoyaltyProductDetailService(LoyaltyProduct loyaltyProduct,
                                                  boolean isNewUser, int sequence, float productThreshold);

    void switchToChefRewardsStageUI(ChefRewardsEntryPoint chefRewardsEntryPoint,
                                    LoyaltyProduct loyaltyProduct, int sequence, float productthreshold);

    void initiateServiceForOrderHistory(String strEmailId);

    /**
     * Both outcomes arrive as flags: whether the request succeeded and whether mapping completed.
     */
    void updateUIAfterOrderHistoryService(boolean isSuccess, boolean isMappingDone);

    void updateUIForFirstLaunch();

    void initiateServiceForRewardProducts(String strSegment);

    void updateUIAfterRewardProductsService(LoyaltyProductBase loyaltyProductBase);

    /**
     * iCurrentPage selects which page of reward products to request for the given segment.
     */
    void initiateServiceForRewardPPaging(String strSegment, int iCurrentPage);

    void updateUIAfterRewardPPagingService(LoyaltyProductBase loyaltyProductBase);

    void initiateServiceForDoubleLoyaltyProduct();
    void updateUIAfterDoubleLoyaltyProductService(SifuLoyaltyProduct sifuLoyaltyProduct);

    void navigateToDoubleLoyaltyProductPage();

}
