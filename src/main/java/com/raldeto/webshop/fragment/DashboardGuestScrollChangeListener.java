/*
 * Adds a bottom margin equal to the guest-user layout's height to the dashboard's scroll view once
 * it is scrolled to the very bottom, and removes the margin once at least that much is left to
 * scroll.
 */
package com.raldeto.webshop.fragment;

import android.view.View;
import android.widget.RelativeLayout;

class DashboardGuestScrollChangeListener implements View.OnScrollChangeListener {

   final DashboardFragment dashboardFragment;
    DashboardGuestScrollChangeListener(DashboardFragment dashboardFragment ){
        this.dashboardFragment = dashboardFragment;
    }
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Distance left to scroll is the last child's bottom minus the visible bottom edge. For
        // example, a bottom of 2000, a height of 800 and a scrollY of 1200 give 0; a scrollY of
        // 1000 gives 200.
        int leftToScroll = dashboardFragment.scrollView.getChildAt(dashboardFragment.scrollView.getChildCount() - 1).getBottom() - (dashboardFragment.scrollView.getHeight() + dashboardFragment.scrollView.getScrollY());

        int marginBottom = dashboardFragment.guestUserLayout.getHeight();
        // A distance from 1 to marginBottom minus 1 leaves the margin unchanged. The cast requires
        // the scroll view's parent to be a RelativeLayout.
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
