/*
 * Sets the dashboard scroll view's bottom margin to the guest-user layout's height when the view
 * reaches its bottom, and clears the margin once the remaining scroll is at least that height.
 */
package com.raldeto.webshop.fragment;

import android.view.View;
import android.widget.RelativeLayout;

class DashboardScrollChangeListener implements View.OnScrollChangeListener {

   final DashboardFragment dashboardFragment;
    DashboardScrollChangeListener(DashboardFragment dashboardFragment ){
        this.dashboardFragment = dashboardFragment;
    }
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child's bottom minus the scroll view's height and scrollY. For example, 1500 -
        // (600 + 900) = 0 means fully scrolled, and a scrollY of 700 leaves 200.
        int leftToScroll = dashboardFragment.scrollView.getChildAt(dashboardFragment.scrollView.getChildCount() - 1).getBottom() - (dashboardFragment.scrollView.getHeight() + dashboardFragment.scrollView.getScrollY());

        int marginBottom = dashboardFragment.guestUserLayout.getHeight();
        // If the guest layout is 150 high, 0 sets a 150 margin, 150 or more clears it, and values
        // from 1 to 149 change nothing. The scroll view's parent must be a RelativeLayout.
        if (leftToScroll == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dashboardFragment.scrollView.getLayoutParams();
            params.setMargins(0, 0, 0, marginBottom);
            dashboardFragment.scrollView.setLayoutParams(params);
        } else if (leftToScroll >= marginBottom) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dashboardFragment.scrollView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            dashboardFragment.scrollView.setLayoutParams(params);
        }
    }
}
