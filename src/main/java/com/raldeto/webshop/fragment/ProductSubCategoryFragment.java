/*
 * Lists the children of the category passed in the arguments under "SUB_CATEGORY_" in a vertical
 * RecyclerView, or shows an error text when there is no category or it has no children. Guest
 * users (empty user id) get a separate RecyclerView and a banner that opens FirstTutorialActivity.
 * Signed-in users missing a tax number get a personal pricing banner that opens
 * BusinessDialogActivity. The host activity must implement DrawerHandler; the drawer stays locked
 * while the view exists and is unlocked in onDestroyView.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.BusinessDialogActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.adapter.ProductSubCategoryAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.interfaces.DrawerHandler;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSubCategoryFragment extends Fragment {
    public static final String TAG = ProductSubCategoryFragment.class.getSimpleName();

    private List<KeywordsModel.CategoriesBean> mData;
    /**
     * A single shared instance: getInstance returns the same fragment on every call, so its fields
     * and arguments carry over between uses.
     */
    private static ProductSubCategoryFragment INSTANCE;
    private ProductSubCategoryAdapter mAdapter;
    private TextViewCommonMedium category_title;
    private RecyclerView recycler_view;
    private RelativeLayout personal_pricing_layout;
    private TextView error_promo_cat;
    private Tracker mTracker;
    private RelativeLayout guest_user_layout;
    private DrawerHandler drawerHandler;

    public static ProductSubCategoryFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProductSubCategoryFragment();
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductUtils.save_Track_Screen_Info("Product Sub Category Screen", getActivity());
        Tracker mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        this.mTracker = mTracker;

        AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());

        logger.logEvent("Product Sub Category Screen");

        // Throws ClassCastException if the host activity does not implement DrawerHandler.
        drawerHandler = (DrawerHandler) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        drawerHandler.lockDrawer();
        return inflater.inflate(R.layout.product_subcategory_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        drawerHandler.lockDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Product Sub Category Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Product Sub Category Screen");

        mTracker.setScreenName(
                "Product Sub Category Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());

        // Once a tax number exists, this removes the 170 bottom margin and hides the pricing
        // banner, for example after returning from BusinessDialogActivity. personal_pricing_layout
        // is set in onActivityCreated, which runs before onResume.
        if(!AppUtils.isTaxNumberMissing(getActivity())){
            if(recycler_view!=null&&recycler_view.getVisibility()==View.VISIBLE){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)recycler_view.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                recycler_view.setLayoutParams(params);
            }
            personal_pricing_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        personal_pricing_layout = (RelativeLayout) getView().findViewById(R.id.personal_pricing_layout);
        error_promo_cat = (TextView) getView().findViewById(R.id.error_promo_cat);
        guest_user_layout = (RelativeLayout) getView().findViewById(R.id.guest_user_layout);
        getView().findViewById(R.id.layout_back_icon).setOnClickListener(view -> getActivity().onBackPressed());

        guest_user_layout.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), FirstTutorialActivity.class);
                startActivity(intent);
        });

        // The layout holds two RecyclerViews; an empty user id selects the guest one.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            recycler_view = (RecyclerView) getView().findViewById(R.id.recycler_view_guest);
            recycler_view.setVisibility(View.VISIBLE);
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            recycler_view = (RecyclerView) getView().findViewById(R.id.recycler_view);
            recycler_view.setVisibility(View.VISIBLE);
            guest_user_layout.setVisibility(View.GONE);
        }
        personal_pricing_layout.setOnClickListener(arg0 -> {
                Intent i = new Intent(getActivity(), BusinessDialogActivity.class);
                startActivityForResult(i, 200);
        });

        // The 170 bottom margin (pixels, as setMargins takes) keeps the last rows clear of the
        // pricing banner.
        if(!PreferenceUtil.getUserId(getActivity()).isEmpty() && AppUtils.isTaxNumberMissing(getActivity())){
            if(recycler_view!=null&&recycler_view.getVisibility()==View.VISIBLE){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)recycler_view.getLayoutParams();
                params.setMargins(0, 0, 0, 170);
                recycler_view.setLayoutParams(params);
            }
            personal_pricing_layout.setVisibility(View.VISIBLE);
        }else {
            personal_pricing_layout.setVisibility(View.GONE);
        }

        if (recycler_view != null) {
            recycler_view.setNestedScrollingEnabled(false);
        }
        // getArguments() must be non-null here. A missing "SUB_CATEGORY_" entry leads to an empty
        // adapter title and the error text.
        KeywordsModel.CategoriesBean subCategoryModel = (KeywordsModel.CategoriesBean) getArguments().get("SUB_CATEGORY_");
        mData = new ArrayList<>();
        if (getActivity() != null) {
            // The adapter is built over an empty mData, which productCategoryData fills
            // afterwards.
            mAdapter = new ProductSubCategoryAdapter(getActivity(), mData, subCategoryModel != null ? subCategoryModel.getName() : "");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);

        }
        category_title = (TextViewCommonMedium) getView().findViewById(R.id.category_title);

        // Must come after category_title and mAdapter are assigned, since it uses both.
        productCategoryData();

        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            if (recycler_view != null) {
                if(recycler_view.getVisibility()==View.VISIBLE){
                    // Leave room for the guest banner once the list is scrolled to its end
                    recycler_view.setOnScrollChangeListener((recyclerView, i, i1, i2, i3) -> {int bottom = recycler_view.getChildAt(recycler_view.getChildCount() - 1).getBottom()
                            - (recycler_view.getHeight() + recycler_view.getScrollY());
                    int height = guest_user_layout.getHeight();

                    // bottom is the distance from the last child's bottom edge to the visible
                    // bottom. At 0 (end of the list) the margin becomes the banner height; once
                    // bottom reaches the banner height again, the margin is reset. Values in
                    // between leave it unchanged. With a 150 banner: bottom 0 gives margin 150,
                    // bottom 80 keeps it, and bottom 200 gives margin 0.
                    if(bottom==0){
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)recycler_view.getLayoutParams();
                        params.setMargins(0, 0, 0, height);
                        recycler_view.setLayoutParams(params);
                    } else if (bottom >= height) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)recycler_view.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        recycler_view.setLayoutParams(params);
                    }});
                }
            }
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        drawerHandler.unlockDrawer();
    }

    /**
     * Copies each named child into a new CategoriesBean. Its slug is the child's parent-prefixed
     * slug, and its parent-prefixed slug is the category's slug. The parent facet is the
     * category's facet, or, when that is empty, the category's own parent facet. Children with
     * empty names are skipped.
     */
    private void productCategoryData() {

        KeywordsModel.CategoriesBean categoriesBean = (KeywordsModel.CategoriesBean) getArguments().get("SUB_CATEGORY_");

        if (getActivity() != null && categoriesBean != null && categoriesBean.getChildren() != null && categoriesBean.getChildren().size() > 0) {
            category_title.setText(categoriesBean.getName());
            LogUtil.w("PASS_DATA", "PASS_DATA_FRAG" + categoriesBean.toString());
            for (int i = 0; i < categoriesBean.getChildren().size(); i++) {

                if (!TextUtils.isEmpty(categoriesBean.getChildren().get(i).getName())) {
                    KeywordsModel.CategoriesBean categoriesBeanNew = new KeywordsModel.CategoriesBean();
                    categoriesBeanNew.setName(categoriesBean.getChildren().get(i).getName());
                    categoriesBeanNew.setSlugifiedName(categoriesBean.getChildren().get(i).getParentPrefixedSlugifiedName());
                    categoriesBeanNew.setParentPrefixedSlugifiedName(categoriesBean.getSlugifiedName());
                    if (!TextUtils.isEmpty(categoriesBean.getSlugifiedFacetName())) {
                        categoriesBeanNew.setParentSlugifiedFacetName(categoriesBean.getSlugifiedFacetName());
                    } else {
                        categoriesBeanNew.setParentSlugifiedFacetName(categoriesBean.getParentSlugifiedFacetName());
                    }


                    categoriesBeanNew.setSlugifiedFacetName(categoriesBean.getChildren().get(i).getSlugifiedFacetName());
                    mData.add(categoriesBeanNew);
                }
                // Runs once per child, including skipped ones, so the list redraws after every
                // iteration.
                mAdapter.notifyDataSetChanged();
            }
        } else {

            String name;

            // A null category or name falls back to an empty string in the error message.
            if (categoriesBean != null && categoriesBean.getName() != null) {
                name = categoriesBean.getName();

            } else {
                name = "";
            }

            error_promo_cat.setVisibility(View.VISIBLE);
            error_promo_cat.setText(getResources().getString(R.string.error_cat_sub_promo, name));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks resultCode, not requestCode, against 200. INVISIBLE hides the banner but keeps
        // its space in the layout.
        if(resultCode == 200){
            personal_pricing_layout.setVisibility(View.INVISIBLE);
        }
    }
}
