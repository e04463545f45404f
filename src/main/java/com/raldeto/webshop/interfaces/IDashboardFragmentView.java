/*
 * Callbacks a dashboard fragment view implements for banner and loader updates.
 */
package com.raldeto.webshop.interfaces;

public interface IDashboardFragmentView {


    void updateBanner();

    void emptyBanner();

    void removeDashChefServiceCallLoader();

    void removeDashFragmentLoadView();

}
