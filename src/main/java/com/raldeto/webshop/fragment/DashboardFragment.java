/*
 * Builds the dashboard view, then branches on whether a user id is stored. Guests get the sign-up
 * bar and recommendations from the admin panel. Signed-in users get the welcome text, loyalty
 * points, the trade partner banner and account refresh calls. Data arrives as LiveData from the
 * activity-scoped DashboardFragmentViewModel, and every subscription goes through observe, which
 * records a matching removal that onDestroyView runs. Point strings from the cache, the server or
 * a pending-points credit all pass through showLoyaltyPoints, which also forwards them to the host
 * activity when it implements ISetLoyaltyToHam.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvotia.services.appdataserver.util.TradePartnerUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.adapter.RecommendedProductsAdapter;
import com.raldeto.webshop.dashboard.DashboardFragmentViewModel;
import com.raldeto.webshop.feature.dashboardchef.DashboardChefRewardsFragment;
import com.raldeto.webshop.interfaces.IDashboardFragmentView;
import com.raldeto.webshop.models.BannerModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen hosted by DashboardActivity under the tag "DashboardFragment". It shows the trade
 * partner banner, the user's loyalty points, the chef-rewards card and up to two recommended
 * products; guests see the sign-up bar at the bottom.
 */
public class DashboardFragment extends Fragment implements IDashboardFragmentView {

    private static final String TAG = DashboardFragment.class.getSimpleName();

    ScrollView scrollView;
    View guestUserLayout;
    private View loadView;
    private View bannerLayout;
    private ImageView bannerImage;
    private TextView bannerTitle;
    private TextView loyaltyPointsText;
    private TextView recommendedTitle;
    private RecyclerView recommendedRecycler;
    /**
     * Obtained from the activity in loadHomeContent, so it is shared with anything else using the
     * same activity and outlives this fragment's view.
     */
    private DashboardFragmentViewModel dashboardFragmentViewModel;
    /**
     * Stays null when the host activity does not implement the interface; showLoyaltyPoints then
     * skips the forward.
     */
    private ISetLoyaltyToHam setLoyaltyToHam;
    /**
     * One entry per observe call, each unsubscribing exactly the observer it was created with.
     */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    /**
     * The activity is the lifecycle owner, so LiveData would keep these observers until the
     * activity dies; the recorded removal lets onDestroyView detach them when only this view goes
     * away.
     */
    private <T> void observe(LiveData<T> liveData, Observer<T> observer) {
        liveData.observe((FragmentActivity) getActivity(), observer);
        observerRemovals.add(() -> liveData.removeObserver(observer));
    }

    @Override
    public void onDestroyView() {
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        // Clearing means a later view of this fragment starts with an empty list and no removal
        // runs twice.
        observerRemovals.clear();
        super.onDestroyView();
    }

    /**
     * Takes no arguments; everything shown is read from preferences and the ViewModel when the
     * view is created.
     */
    public static DashboardFragment getInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        scrollView = view.findViewById(R.id.dashboard_scroll_view);
        guestUserLayout = view.findViewById(R.id.dashboard_guest_user_layout);
        loadView = view.findViewById(R.id.dashboard_load_view);
        bannerLayout = view.findViewById(R.id.dashboard_banner_layout);
        bannerImage = view.findViewById(R.id.iv_dashboard_banner);
        bannerTitle = view.findViewById(R.id.tv_dashboard_banner_title);
        loyaltyPointsText = view.findViewById(R.id.tv_dashboard_loyalty_points);
        recommendedTitle = view.findViewById(R.id.tv_dashboard_recommended_title);
        recommendedRecycler = view.findViewById(R.id.recycler_dashboard_recommended);
        // A RecyclerView lays out nothing without a layout manager, and the adapter is only set
        // later once product details arrive.
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextView welcome = view.findViewById(R.id.tv_dashboard_welcome);

        if (getActivity() instanceof ISetLoyaltyToHam) {
            setLoyaltyToHam = (ISetLoyaltyToHam) getActivity();
        }
        // An empty stored user id means guest; the value is read with isEmpty, so it is expected
        // to be non-null.
        boolean isGuest = PreferenceUtil.getUserId(getActivity()).isEmpty();
        if (isGuest) {
            guestUserLayout.setVisibility(View.VISIBLE);
            guestUserLayout.setOnClickListener(v -> AppUtils.launchActivity(getActivity(), "", FirstTutorialActivity.class));
            scrollView.setOnScrollChangeListener(new DashboardGuestScrollChangeListener(this));
        } else {
            guestUserLayout.setVisibility(View.GONE);
            scrollView.setOnScrollChangeListener(new DashboardScrollChangeListener(this));
            welcome.setText(getString(R.string.dash_welcome, PreferenceUtil.getUserFirstNamePref(getActivity())));
        }

        // On recreation the child fragment manager restores the chef rewards fragment itself;
        // replacing again would swap it for a fresh instance.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.dashboard_chef_rewards_container, DashboardChefRewardsFragment.newInstance())
                    .commit();
        }
        // Runs after every view field is assigned, because updateBanner returns early while
        // bannerLayout is null; it shows the cached banner at once.
        updateBanner();
        loadHomeContent(isGuest);
        return view;
    }

    private void loadHomeContent(boolean isGuest) {
        dashboardFragmentViewModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(DashboardFragmentViewModel.class);
        if (!isGuest) {
            String sifuToken = PreferenceUtil.getSifuToken(getActivity());
            // The cached value is shown immediately; the observer below replaces it with the
            // server value, and an empty reply leaves the cached text in place.
            showLoyaltyPoints(PreferenceUtil.getUserLoyaltyPoints(getActivity()));
            observe(dashboardFragmentViewModel.getLoyaltyPoints(sifuToken, getActivity()), points -> {
                if (!TextUtils.isEmpty(points)) {
                    showLoyaltyPoints(points);
                }
            });
            observe(dashboardFragmentViewModel.getRecommendedProducts(getActivity()), this::loadRecommendedDetails);
            dashboardFragmentViewModel.updateUser(getActivity());
            dashboardFragmentViewModel.getSampleOrderProducts(getActivity());
            // Only for country code "tr", in any letter case, are pending points credited and
            // getHybrisUserProfile called.
            if (PreferenceUtil.getCountryCode(getActivity()).equalsIgnoreCase("tr")) {
                creditPendingLoyaltyPoints();
                dashboardFragmentViewModel.getHybrisUserProfile(getActivity());
            }
            TradePartnerUtil.getTradePartnerBanner(getActivity(), this);
        } else {
            // Guests get product codes from the admin panel but reach the same
            // loadRecommendedDetails path.
            observe(dashboardFragmentViewModel.getRecommendedProductsFromAdmin(getActivity()), this::loadRecommendedDetails);
        }
    }

    private void creditPendingLoyaltyPoints() {
        observe(dashboardFragmentViewModel.getPendingLoyaltyPointsFromAdminPanel(getActivity()), pending -> {
            // Only a positive count triggers the credit; a null reply, null points or 0 does
            // nothing.
            if (pending != null && pending.getPoints() != null && pending.getPoints() > 0) {
                // Each qualifying emission adds one more observer here, all removed in
                // onDestroyView. Once the new total arrives it is shown, then the admin panel is
                // updated for the user's email.
                observe(dashboardFragmentViewModel.addPendingPointsInSifu(pending.getPoints(), getActivity()), total -> {
                    showLoyaltyPoints(total);
                    dashboardFragmentViewModel.updateAdminPanelForPendingLoyaltyPoints(PreferenceUtil.getEmailPref(getActivity()), getActivity());
                });
            }
        });
    }

    private void loadRecommendedDetails(String codes) {
        // The codes string is passed to a second request for details; nothing is fetched when it
        // is empty or the fragment is detached.
        if (TextUtils.isEmpty(codes) || getActivity() == null) {
            return;
        }
        observe(dashboardFragmentViewModel.getRecommendedProductsDetails(codes, getActivity()), list -> {
            // The title is shown only together with a non-empty list; otherwise both keep their
            // layout state.
            if (list != null && !list.isEmpty() && getActivity() != null) {
                recommendedTitle.setVisibility(View.VISIBLE);
                recommendedRecycler.setAdapter(new RecommendedProductsAdapter(getActivity(), list, false));
            }
        });
    }

    private void showLoyaltyPoints(String points) {
        // Empty values are dropped so a blank reply never overwrites shown points, and getString
        // needs an attached activity.
        if (TextUtils.isEmpty(points) || getActivity() == null) {
            return;
        }
        loyaltyPointsText.setVisibility(View.VISIBLE);
        loyaltyPointsText.setText(getString(R.string.dash_loyalty_points, points));
        if (setLoyaltyToHam != null) {
            // The host gets the same raw string shown on the dashboard, not the formatted text.
            setLoyaltyToHam.updateLoyalty(points);
        }
    }

    @Override
    public void updateBanner() {
        // Guards against callbacks that arrive before the view exists or after the fragment is
        // detached.
        if (getActivity() == null || bannerLayout == null) {
            return;
        }
        BannerModel bannerModel = PreferenceUtil.getTradePartnerBanner(getActivity());
        // Hides the layout when no banner is cached or it has no data.
        if (bannerModel == null || bannerModel.data == null) {
            emptyBanner();
            return;
        }
        bannerLayout.setVisibility(View.VISIBLE);
        bannerTitle.setText(bannerModel.data.getTitle());
        // With no image URL the view keeps whatever image it had before.
        if (!TextUtils.isEmpty(bannerModel.data.getBannerImage())) {
            Glide.with(getActivity()).load(bannerModel.data.getBannerImage()).into(bannerImage);
        }
    }

    @Override
    public void emptyBanner() {
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeDashChefServiceCallLoader() {
        LogUtil.d(TAG, "removeDashChefServiceCallLoader");
        // Both loader callbacks hide the same loadView.
        removeDashFragmentLoadView();
    }

    @Override
    public void removeDashFragmentLoadView() {
        if (loadView != null) {
            loadView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the activity that shows the user's loyalty points in its drawer.
     */
    public interface ISetLoyaltyToHam {
        void updateLoyalty(String loyaltyPoints);
    }
}
