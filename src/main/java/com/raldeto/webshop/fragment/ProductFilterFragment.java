/*
 * Builds an expandable filter list from the KeywordsModel passed in the fragment arguments under
 * "Bean", and keeps the chosen filters in PreferenceUtil. The groups are added in a fixed order:
 * one category group, then keyword groups (DACH countries only), then a brands group.
 * ProductExpandableAdapter receives the groups, this fragment and the filter map loaded from
 * preferences. updateHeaderCount and clearAllFilter refresh the header count and the adapter.
 * onDestroy writes the adapter's selections back to preferences and sends a "product_filter" local
 * broadcast carrying the stored filter count.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.ProductExpandableAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.FilterListModelChildren;
import com.raldeto.webshop.models.FiltersListModel;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;

public class ProductFilterFragment extends Fragment {

    private ImageView filter_close;
    private TextView tv_clearall;
    private ExpandableListView expandable_listView;
    View view;
    private static String TAG = ProductFilterFragment.class.getSimpleName();
    private ArrayList<FiltersListModel> filtersListModelArrayList = new ArrayList<>();
    private ProductExpandableAdapter adapter;
    private TextViewCommonMedium header;
    private int categoryPageNumber = 0, categoryPageSize = 10;
    /**
     * Assigned in onCreateView, which runs before onResume, where it sends the screen-view hit.
     */
    private Tracker mTracker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_recipelister, container, false);
        Tracker mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        this.mTracker = mTracker;
        initView();
        // setData hides this dialog once the adapter is attached; without keywords it goes at once.
        DialogUtil.showProgressDialog(getActivity());
        // Without a "Bean" argument no adapter is ever created, so onDestroy skips storing filters
        // and sending the broadcast.
        if (getArguments() != null && getArguments().getSerializable("Bean") != null) {
            setData((KeywordsModel) getArguments().getSerializable("Bean"));
        } else {
            DialogUtil.hideProgressDialog();
        }
        return view;
    }

    /**
     * Starts from a new list, so a repeated call replaces the groups instead of appending to them.
     * For example, in a DACH country with two keywords that have children, the groups are
     * [Category, keyword 1, keyword 2, Brands]; elsewhere they are [Category, Brands].
     */
    private void setData(KeywordsModel keywordsModel) {
        filtersListModelArrayList = new ArrayList<>();
        FiltersListModel listModelForCategory = new FiltersListModel();
        listModelForCategory.setName(getResources().getString(R.string.category));
        // The category group's slug is the same localized string as its display name, not a server
        // slug.
        listModelForCategory.setSlugifiedName(getResources().getString(R.string.category));
        listModelForCategory.setBrand(false);

        ArrayList<FilterListModelChildren> filterListModelChildrenArrlisOnlyCategory = new ArrayList<>();
        // Flattens the tree into one child list, with each top category followed by its
        // sub-categories. Categories A (children a1, a2) and B give A, a1, a2, B. Top entries are
        // flagged category and children are flagged subCategory.
        for (int j = 0; j < keywordsModel.getCategories().size(); j++) {
            FilterListModelChildren filterListModelChildrenForCategory = new FilterListModelChildren();
            filterListModelChildrenForCategory.setName(keywordsModel.getCategories().get(j).getName());
            filterListModelChildrenForCategory.setBrand(false);
            filterListModelChildrenForCategory.setCategory(true);
            filterListModelChildrenForCategory.setSubCategory(false);
            filterListModelChildrenForCategory.setFacetParameterCategory(keywordsModel.getCategories().get(j).getSlugifiedFacetName());
            filterListModelChildrenForCategory.setSlugifiedName(keywordsModel.getCategories().get(j).getSlugifiedName());
            filterListModelChildrenArrlisOnlyCategory.add(filterListModelChildrenForCategory);
            // A null or empty children list adds nothing beyond the top entry itself.
            if (keywordsModel.getCategories().get(j).getChildren() != null && keywordsModel.getCategories().get(j).getChildren().size() > 0) {
                for (int k = 0; k < keywordsModel.getCategories().get(j).getChildren().size(); k++) {
                    FilterListModelChildren filterListModelChildren = new FilterListModelChildren();
                    filterListModelChildren.setName(keywordsModel.getCategories().get(j).getChildren().get(k).getName());
                    filterListModelChildren.setBrand(false);
                    filterListModelChildren.setCategory(false);
                    filterListModelChildren.setSubCategory(true);
                    // A sub-category carries its parent's facet as the category facet and its own
                    // facet as the sub-category facet.
                    filterListModelChildren.setFacetParameterCategory(keywordsModel.getCategories().get(j).getSlugifiedFacetName());
                    filterListModelChildren.setFacetParameterSubCategory(keywordsModel.getCategories().get(j).getChildren().get(k).getSlugifiedFacetName());
                    // slugifiedName holds the child's parent-prefixed slug, while
                    // parentPrefixedSlugifiedName holds the parent's plain slug.
                    filterListModelChildren.setSlugifiedName(keywordsModel.getCategories().get(j).getChildren().get(k).getParentPrefixedSlugifiedName());
                    filterListModelChildren.setParentPrefixedSlugifiedName(keywordsModel.getCategories().get(j).getSlugifiedName());

                    filterListModelChildrenArrlisOnlyCategory.add(filterListModelChildren);
                }
            }
        }

        listModelForCategory.setChildren(filterListModelChildrenArrlisOnlyCategory);
        filtersListModelArrayList.add(listModelForCategory);

        // A keyword with null children is skipped entirely. One with an empty list still becomes a
        // group with no children.
        if (CountryUtils.isDACHCountry(getActivity())) {
            for (int i = 0; i < keywordsModel.getKeywords().size(); i++) {
                if (keywordsModel.getKeywords().get(i).getChildren() != null) {
                    FiltersListModel animalCatelogue = new FiltersListModel();
                    animalCatelogue.setName(keywordsModel.getKeywords().get(i).getName());
                    animalCatelogue.setSlugifiedName(keywordsModel.getKeywords().get(i).getSlugifiedName());
                    animalCatelogue.setBrand(false);
                    animalCatelogue.setCategory(false);
                    animalCatelogue.setSubCategory(false);
                    ArrayList<FilterListModelChildren> filterListModelChildrenArrayList = new ArrayList<>();

                    for (int j = 0; j < keywordsModel.getKeywords().get(i).getChildren().size(); j++) {
                        FilterListModelChildren filterListModelChildren = new FilterListModelChildren();
                        filterListModelChildren.setName(keywordsModel.getKeywords().get(i).getChildren().get(j).getName());
                        filterListModelChildren.setBrand(false);
                        filterListModelChildren.setCategory(false);
                        filterListModelChildren.setSubCategory(false);
                        filterListModelChildren.setFacetParameterCategory(keywordsModel.getKeywords().get(i).getSlugifiedFacetName());

                        filterListModelChildren.setFacetParameterSubCategory(keywordsModel.getKeywords().get(i).getChildren().get(j).getSlugifiedFacetName());
                        // Every child gets the keyword's slug as its slugifiedName. The child's
                        // own parent-prefixed slug goes into parentPrefixedSlugifiedName.
                        filterListModelChildren.setSlugifiedName(keywordsModel.getKeywords().get(i).getSlugifiedName());
                        filterListModelChildren.setParentPrefixedSlugifiedName(keywordsModel.getKeywords().get(i).getChildren().get(j).getParentPrefixedSlugifiedName());
                        filterListModelChildrenArrayList.add(filterListModelChildren);
                    }

                    animalCatelogue.setChildren(filterListModelChildrenArrayList);
                    filtersListModelArrayList.add(animalCatelogue);
                }
            }
        }

        FiltersListModel brandListModel = new FiltersListModel();
        brandListModel.setName("Brands");
        // The group slug is taken from the first brand. With no brands the slug stays unset, but
        // the empty group is still added last.
        if (keywordsModel.getBrands().size() > 0) {
            brandListModel.setSlugifiedName(keywordsModel.getBrands().get(0).getSlugifiedName());
        }
        brandListModel.setBrand(true);
        brandListModel.setCategory(false);
        brandListModel.setSubCategory(false);
        ArrayList<FilterListModelChildren> filterListModelChildrenArrli = new ArrayList<>();
        for (int j = 0; j < keywordsModel.getBrands().size(); j++) {
            FilterListModelChildren filterListModelChildren = new FilterListModelChildren();
            filterListModelChildren.setName(keywordsModel.getBrands().get(j).getName());
            filterListModelChildren.setSlugifiedName(keywordsModel.getBrands().get(j).getSlugifiedName());
            // Brands store their facet only as the sub-category facet; the category facet is left
            // unset.
            filterListModelChildren.setFacetParameterSubCategory(keywordsModel.getBrands().get(j).getSlugifiedFacetName());
            filterListModelChildren.setBrand(true);
            filterListModelChildren.setCategory(false);
            filterListModelChildren.setSubCategory(false);
            filterListModelChildren.setParentPrefixedSlugifiedName(keywordsModel.getBrands().get(j).getParentPrefixedSlugifiedName());

            filterListModelChildrenArrli.add(filterListModelChildren);
        }


        brandListModel.setChildren(filterListModelChildrenArrli);


        filtersListModelArrayList.add(brandListModel);

        // Closes the dialog opened in onCreateView, once all groups are built.
        DialogUtil.hideProgressDialog();
        // The adapter gets the filter map currently stored in preferences along with this
        // fragment.
        adapter = new ProductExpandableAdapter(getActivity(), filtersListModelArrayList, ProductFilterFragment.this, PreferenceUtil.loadProductFilterMap(getActivity()));
        expandable_listView.setAdapter(adapter);

    }


    private void initView() {

        // The view is cast to TextViewCommonMedium but kept in a TextView field.
        tv_clearall = (TextViewCommonMedium) view.findViewById(R.id.tv_clearall);

        filter_close = (ImageView) view.findViewById(R.id.filter_close);
        filter_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getFragmentManager();
                // Closing pops the back stack only when an entry exists; otherwise the click does
                // nothing.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }
            }
        });

        expandable_listView = (ExpandableListView) view.findViewById(R.id.expandable_listView);

        header = (TextViewCommonMedium) view.findViewById(R.id.tv_filter_header);
        // The header starts from the count stored in preferences, formatted into
        // R.string.filtercount.
        String headerText = String.format(getString(R.string.filtercount), PreferenceUtil.getProductFilterNumber(getActivity()));
        header.setText(headerText);

        tv_clearall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllFilter();
            }
        });


    }

    /**
     * Updates the header text, persists the count, and redraws the adapter. The adapter must
     * already exist, which holds only after setData has run.
     */
    public void updateHeaderCount(int num) {
        String headerText = String.format(getString(R.string.filtercount), num);
        header.setText(headerText);
        PreferenceUtil.setProductFiltersNumber(getActivity(), num);
        adapter.notifyDataSetChanged();


    }

    /**
     * Preferences are cleared first, so the count of 0 is saved after the clear and the reloaded
     * filter map reflects the cleared state. A new adapter is then built over the same group list.
     */
    public void clearAllFilter() {
        DialogUtil.showProgressDialog(getActivity());
        PreferenceUtil.clearAllProductsFilters(getActivity());

        updateHeaderCount(0);
        adapter = new ProductExpandableAdapter(getActivity(), filtersListModelArrayList, ProductFilterFragment.this, PreferenceUtil.loadProductFilterMap(getActivity()));
        expandable_listView.setAdapter(adapter);
        DialogUtil.hideProgressDialog();

    }

    /**
     * Reports the screen to Firebase and to the Analytics tracker, with the user id as a custom
     * dimension.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Product Filter Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Product Filter Screen");

        mTracker.setScreenName(
                "Product Filter Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }

    @Override
    public void onDestroy() {

        // Read before the adapter data is stored. The broadcast carries the count last persisted,
        // for example by updateHeaderCount.
        int number = PreferenceUtil.getProductFilterNumber(getActivity());
        if (adapter != null) {
            // Saves the filter map, the slug list and the category/sub-category list, so a later
            // ProductExpandableAdapter can load the same selections.
            PreferenceUtil.storeProductFilterMap(getActivity(), adapter.getFilterMap());
            PreferenceUtil.storeFilterProductNames(getActivity(), adapter.getSlugifiedArrayList());
            PreferenceUtil.storeFilterCategorySubCateogry(getActivity(), adapter.getSlugifiedCatSubCatList());
            Intent intent = new Intent("product_filter");

            LogUtil.d(TAG, "num::" + adapter.getFilterMap());
            intent.putExtra("filter_num", number);
            LocalBroadcastManager.getInstance(getActivity())
                    .sendBroadcast(intent);
        }
        super.onDestroy();
    }

}
