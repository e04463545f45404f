package com.raldeto.webshop.interfaces;

import com.raldeto.webshop.AppConstants;

public interface IDashboardActivityView {


    /**
     * Manage Click event
     *
     * @param typeModel modelType
     */
    void launchScreen(@AppConstants.PromotionType String typeModel);

    /**
     * Opens the chef rewards screen.
     */
    void navigateToChefRewards();

}
