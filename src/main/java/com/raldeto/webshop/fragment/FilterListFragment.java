/*
 * Shows a sort-option panel with four selectable rows (recent orders, most bought, favorites,
 * category). It preselects the row named by the "Sort_key" argument and reports the chosen option
 * to the listener registered through setListner. Each row click goes first through
 * setVisibilityViews, which leaves only the tapped row selected, and then reports that row's
 * constant. The close icon sends the current selection again, falling back to recent orders when
 * no row is selected. For one base site some rows are hidden, and each resume logs a screen view
 * to Firebase and the Analytics tracker.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;

public class FilterListFragment extends Fragment {
    /**
     * Option codes sent to the listener and read from the "Sort_key" argument. Any other argument
     * value falls back to RECENT_ORDER.
     */
    public static final int RECENT_ORDER = 1;
    public static final int MOST_BOUGHT = 2;
    public static final int FAVORITE_LIST = 3;
    public static final int CATEGORY = 4;
    private ImageView mCrossImageView, filter_close;
    private LinearLayout chkbox_recent_orders, chkbox_most_bought, chkbox_favorite,categoryLable_Checkbox;
    private String mFilterValue = "Upto 500";
    private Tracker mTracker;
    View view;
    /**
     * Every click handler calls this directly, so setListner must run before the user can tap a
     * row or the close icon.
     */
    onFilterListSelectionListener listner;
    private RelativeLayout recentOrder_layout;
    private TextView upto500pointsseparator;
    private TextView categorypointsseparator;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.main_list_filter, container, false);
        mCrossImageView = view.findViewById(R.id.crossImageView);
        chkbox_recent_orders = view.findViewById(R.id.recent_Orders_Checkbox);
        chkbox_most_bought = view.findViewById(R.id.mostBought_CheckBox);
        chkbox_favorite = view.findViewById(R.id.favouriteItems_Checkbox);
        categoryLable_Checkbox=view.findViewById(R.id.categoryLable_Checkbox);
        recentOrder_layout = view.findViewById(R.id.recent_order_Layout);
        upto500pointsseparator = view.findViewById(R.id.upto500pointsseparator);
        categorypointsseparator=view.findViewById(R.id.categorypointsseparator);
        // For the "ufs_tr" base site, the recent-orders row, the category row and their two
        // separators are removed from layout. Views set to GONE receive no taps, but an argument
        // can still mark them selected.
        if(PreferenceUtil.getBaseSiteCode(getContext()).equalsIgnoreCase("ufs_tr")){
            recentOrder_layout.setVisibility(View.GONE);
            upto500pointsseparator.setVisibility(View.GONE);
            categoryLable_Checkbox.setVisibility(View.GONE);
            categorypointsseparator.setVisibility(View.GONE);
        }
        // The tracker is fetched here because onResume, which runs after onCreateView, uses it.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        /**
         * Read the sort option from the arguments and mark it selected.
         */
        Bundle arg = getArguments();
        // With no arguments, no row starts selected. A missing key reads as 0 and, like any
        // unmatched value, selects recent orders. For example, Sort_key 3 selects favorites.
        if (arg != null) {
            int sort_filter = arg.getInt("Sort_key");
            if (sort_filter == MOST_BOUGHT) {
                chkbox_most_bought.setSelected(true);
            } else if (sort_filter == FAVORITE_LIST) {
                chkbox_favorite.setSelected(true);
            } else if(sort_filter == CATEGORY){
                categoryLable_Checkbox.setSelected(true);
            }else{
                chkbox_recent_orders.setSelected(true);
            }
        }
        chkbox_recent_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the check, so the tapped row is already selected
                // and the check passes. This handler therefore always reports RECENT_ORDER, and
                // the three handlers below follow the same pattern.
                setVisibilityViews(v);
                if (chkbox_recent_orders.isSelected()) {
                    listner.onSelectedOption(RECENT_ORDER);
                }
            }
        });
        chkbox_most_bought.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibilityViews(v);
                if (chkbox_most_bought.isSelected()) {
                    listner.onSelectedOption(MOST_BOUGHT);
                }
            }
        });
        chkbox_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibilityViews(v);
                if (chkbox_favorite.isSelected()) {
                    listner.onSelectedOption(FAVORITE_LIST);
                }
            }
        });
        categoryLable_Checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibilityViews(view);
                if(categoryLable_Checkbox.isSelected()){
                    listner.onSelectedOption(CATEGORY);
                }
            }
        });
        initView();
        return view;
    }
    /**
     * Selects the passed view and clears the other three by reference comparison. A view that is
     * not one of the four clears all of them.
     */
    public void setVisibilityViews(View v) {
        LinearLayout views[] = {chkbox_recent_orders, chkbox_favorite, chkbox_most_bought,categoryLable_Checkbox};
        for (int i = 0; i < views.length; i++) {
            if (v == views[i]) {
                views[i].setSelected(true);
            } else {
                views[i].setSelected(false);
            }
        }
    }
    public void setListner(onFilterListSelectionListener listner) {
        this.listner = listner;
    }

    /**
     * Receives one of RECENT_ORDER, MOST_BOUGHT, FAVORITE_LIST or CATEGORY.
     */
    public interface onFilterListSelectionListener {
        void onSelectedOption(int tag);
    }
    /**
     * Pops the activity's top back-stack entry only when one exists. An empty stack is left as is.
     */
    private void popBackFramgement() {
        FragmentManager manager = getActivity().getFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }
    }
    private void initView() {
        // Closing sends whichever option is selected. If nothing is selected, for example when no
        // arguments were given and no row was tapped, recent orders is selected and sent as the
        // default.
        mCrossImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chkbox_favorite.isSelected()) {
                    listner.onSelectedOption(FAVORITE_LIST);
                } else if (chkbox_recent_orders.isSelected()) {
                    listner.onSelectedOption(RECENT_ORDER);
                } else if (chkbox_most_bought.isSelected()) {
                    listner.onSelectedOption(MOST_BOUGHT);
                }else if(categoryLable_Checkbox.isSelected()){
                    listner.onSelectedOption(CATEGORY);
                } else {
                    chkbox_recent_orders.setSelected(true);
                    listner.onSelectedOption(RECENT_ORDER);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view goes to Firebase through the helper and to the Analytics tracker, tagged
        // with the stored user id as the USER_ID custom dimension.
        Bundle ga_params = new Bundle();
        ga_params.putString("Screen Name", "Filter List Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(ga_params,getActivity(),"","","","","Filter List Screen");
        mTracker.setScreenName("Filter List Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }
}
