/*
 * Shows the loyalty screen's reward categories as a list and opens a category's rewards when a row
 * is tapped. onCreateView builds the list UI first, then asks SifuApiInterface for loyalty lister
 * data. Both the success and failure callbacks append getCategoriesData() to the shared category
 * list and hand it to the adapter. The click handler reads that same list by position and passes
 * the stored found count along. onCreate sets up the tracker that onResume uses for screen
 * analytics, and onResume also refreshes the points text.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.RewardListerActivity;
import com.raldeto.webshop.adapter.RewardCatagoriesAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.models.LoyaltyListerCategories;
import com.raldeto.webshop.models.LoyaltyListerModel;
import com.raldeto.webshop.models.RewardCategories;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.utils.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RewardCategoriesFragment extends Fragment {

    /**
     * The click handler indexes this list by adapter position, so it relies on the adapter showing
     * entries in the order they were appended here.
     */
    private List<RewardCategories> mRewardCategoriesList;
    private RewardCatagoriesAdapter mRewardsCatagoriesAdapter;
    private RecyclerView mReward_Catogories_RecyclerView;
    private TextView mLoyalityPoints;
    private RelativeLayout guest_user_layout;
    private LoyaltyListerModel mLoyaltyListerModel;
    public static final String TAG = "RewardCategoriesFragment";
    private Tracker mTracker;
    private AppEventsLogger logger;
    /**
     * Holds the found count from the last LoyaltyListerModel reply. It stays 0 when the request
     * fails or returns another type, and it is sent to RewardListerActivity under the
     * "mRewardsModelList" key.
     */
    private Integer found_count = 0;

    public static RewardCategoriesFragment newInstance() {
        RewardCategoriesFragment fragment = new RewardCategoriesFragment();
       return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initAndSetData must run before the request is started, because both callbacks use the
        // list and adapter it creates.
        View view = inflater.inflate(R.layout.loyalty_category, container, false);
        initAndSetData(view);

        SifuApiInterface api = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                if (!isAdded()) {
                    return; // the screen was left before the reply
                }
                // If the reply is not a LoyaltyListerModel, the model keeps its earlier value. On
                // a first load that value is null, so getCategoriesData returns an empty list and
                // no rows appear.
                if (object instanceof LoyaltyListerModel) {
                    mLoyaltyListerModel = (LoyaltyListerModel) object;
                    found_count = mLoyaltyListerModel.getFound();
                    LogUtil.d(TAG, "RESPONSE: " + mLoyaltyListerModel.toString());
                }
                // This appends rather than replaces. Duplicates are avoided only because
                // initAndSetData creates a fresh list each time the view is created.
                mRewardCategoriesList.addAll(getCategoriesData());
                mRewardsCatagoriesAdapter.updateList(mRewardCategoriesList);
            }

            @Override
            public void onDataFailure(String error) {
                // On failure the same path runs, so any previously received model is still turned
                // into rows. With no model, nothing is added.
                mRewardCategoriesList.addAll(getCategoriesData());
                mRewardsCatagoriesAdapter.updateList(mRewardCategoriesList);
            }
        });

        DialogUtil.showProgressDialog(getActivity(), false);
        // The second argument is true only when the site code equals "ufs-tr", ignoring case. The
        // country code is uppercased before sending, so a stored "fr" goes out as "FR".
        api.getLoyaltyLister(PreferenceUtil.getSifuToken(getActivity()),
                PreferenceUtil.getSiteCode(getActivity()).equalsIgnoreCase("ufs-tr"),
                PreferenceUtil.getCountryCode(getActivity()).toUpperCase(),
                PreferenceUtil.getLanguagesPref(getActivity()));

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductUtils.save_Track_Screen_Info("Loyalty Listing Screen", getActivity());
        // The tracker is created here because onCreate runs before onResume, which sends the
        // screen-view hit through it.
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(getActivity());
        logger.logEvent("Loyalty Listing Screen");
    }

    private void initAndSetData(View view) {
        mRewardCategoriesList = new ArrayList<>();
        guest_user_layout = view.findViewById(R.id.guest_user_layout);
        // An empty stored user id is treated as a guest: the guest layout is shown, and tapping it
        // opens the tutorial activity.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        } else guest_user_layout.setVisibility(View.GONE);

        guest_user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
            }
        });

        mLoyalityPoints = view.findViewById(R.id.loyalityPointsCount);

        // The same guest test picks one of two recycler view ids: reward_catogories_recyclerView
        // for users with an id, reward_catogories_recyclerView_1 for guests. Whichever is chosen
        // is made visible.
        if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            mReward_Catogories_RecyclerView = view.findViewById(R.id.reward_catogories_recyclerView);
            mReward_Catogories_RecyclerView.setVisibility(View.VISIBLE);
        } else {
            mReward_Catogories_RecyclerView = view.findViewById(R.id.reward_catogories_recyclerView_1);
            mReward_Catogories_RecyclerView.setVisibility(View.VISIBLE);
        }

        mReward_Catogories_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mReward_Catogories_RecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // The adapter starts with an empty list and is filled only when the loyalty request calls
        // back.
        mRewardsCatagoriesAdapter = new RewardCatagoriesAdapter(getActivity(), new ArrayList<RewardCategories>());
        mReward_Catogories_RecyclerView.setAdapter(mRewardsCatagoriesAdapter);
        mRewardsCatagoriesAdapter.setOnCategoryClickListner(new RewardCatagoriesAdapter.RewardsCategoryListener() {
            @Override
            public void onLayoutClick(int position) {
                Bundle mBundle = new Bundle();
                // The position is used directly on mRewardCategoriesList, so it is valid only
                // while this list matches the adapter's rows.
                mBundle.putSerializable("CATEGORY", mRewardCategoriesList.get(position));
                mBundle.putInt("mRewardsModelList", found_count);
                Intent intent = new Intent(getActivity(), RewardListerActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The points text comes from preferences, so returning to the screen shows any value
        // stored since it was last shown.
        mLoyalityPoints.setText(PreferenceUtil.getUserLoyaltyPoints(getActivity()));

        Bundle params = new Bundle();
        params.putString("Screen Name", "Loyalty Listing Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(params, getActivity(), "",
                "", "", "", "Loyalty Listing Screen");

        mTracker.setScreenName("Loyalty Listing Screen");
        // The custom dimension carries the stored user id, which is empty for guests.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID,
                PreferenceUtil.getUserId(getActivity())).build());

    }


    /**
     * Turns the received model into rows and returns an empty list when no model has arrived. For
     * country "fr" with a public official, only categories whose slug is "produits" or
     * "materiel-de-cuisine" are kept, with no extra row. Otherwise, unless the country is "es" or
     * "tr", an "all rewards" row with slug "*" comes first. For example, "de" with three API
     * categories gives four rows, while "es" gives three.
     */
    public List<RewardCategories> getCategoriesData() {
        if (mLoyaltyListerModel != null) {
            List<RewardCategories> mList = new ArrayList<>();
            String country_code = PreferenceUtil.getCountryCode(getActivity());
            if (country_code.equalsIgnoreCase("fr") && PreferenceUtil.isPublicOfficial(getActivity())) {
                for (LoyaltyListerCategories mCat : mLoyaltyListerModel.getKeywords().getCategories()) {
                    if (mCat.getSlugifiedName().equalsIgnoreCase("produits") || mCat.getSlugifiedName().equalsIgnoreCase("materiel-de-cuisine")) {
                        RewardCategories model = new RewardCategories();
                        model.setCatagorieName(mCat.getName());
                        model.setCategorieSluggified_Name(mCat.getSlugifiedName());
                        // No image is set for rows built from the API, here or in the branch
                        // below.
                        model.setCatagorieImage(null);
                        mList.add(model);
                    }
                }
                LogUtil.d(TAG, "DATA COMING FROM API");
                return mList;
            } else {
                if (!country_code.equalsIgnoreCase("es") && !country_code.equalsIgnoreCase("tr")) {
                    RewardCategories model = new RewardCategories();
                    model.setCatagorieImage(null);
                    model.setCatagorieName(getString(R.string.all_rewards));
                    // The "*" slug marks the row that stands for every category rather than one
                    // API category.
                    model.setCategorieSluggified_Name("*");
                    mList.add(model);
                }

                for (LoyaltyListerCategories mCat : mLoyaltyListerModel.getKeywords().getCategories()) {
                    RewardCategories model = new RewardCategories();
                    model.setCatagorieName(mCat.getName());
                    model.setCategorieSluggified_Name(mCat.getSlugifiedName());
                    model.setCatagorieImage(null);
                    mList.add(model);
                }
                LogUtil.d(TAG, "DATA COMING FROM API");
                return mList;
            }
        } else
            return new ArrayList<>();
    }

    public interface RewardCategoriesInterface {
        void navigateToRewardsLoyalty();
    }


}
