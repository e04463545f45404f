/*
 * Loads recipe filter groups from a remote service and shows them in an expandable list. The list
 * adapter receives this fragment and the previously saved filter map. onCreateView wires the
 * views, shows a progress dialog and calls getData. The request callback copies the returned
 * groups into responses, and setData then builds a new adapter. Clear-all resets the stored
 * filters and count and reloads. On destroy, the adapter's filter map and slugified names are
 * saved to preferences, and a local "recipe_filter" broadcast carries the stored filter count.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.FilterExpandableAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.RecipeFilterDataModel;
import com.raldeto.webshop.models.RecipeFilterListChildrenResponse;
import com.raldeto.webshop.models.RecipeFilterListResponse;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterPushFragment extends Fragment {

    View view;
    /**
     * Holds the most recently fetched groups. It is cleared before each refill, so reloading after
     * clear-all does not add duplicate groups.
     */
    private List<RecipeFilterListResponse> responses = new ArrayList<>();
    private Tracker mTracker;
    private ArrayList<RecipeFilterDataModel> model = new ArrayList<>();
    private TextViewCommonMedium header;
    private ExpandableListView expandable_listView;
    FilterExpandableAdapter adapter;
    private ImageView filter_close;
    private TextView tv_clearall;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_recipelister,container,false);
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        initView();
        // The dialog shown here is hidden by getData on success, on failure, or when the request
        // is skipped.
        DialogUtil.showProgressDialog(getActivity());
        getData();
        return view;
    }
    private void getData() {
        SifuApiInterface sai = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // Returns early if the fragment is no longer attached, so no UI or preferences are
                // touched after it leaves its activity.
                if(getActivity() == null || data == null){
                    return;
                }
                responses.clear();
                DialogUtil.hideProgressDialog();
                // Only a List payload is used. Its elements are cast without a check and copied
                // one by one into responses.
                if(data instanceof List) {
                    List<RecipeFilterListResponse> res = (List<RecipeFilterListResponse>) data;
                    for (int i = 0; i < res.size(); i++) {
                        responses.add(res.get(i));
                    }
                    setData(responses);
                }
            }

            @Override
            public void onDataFailure(String errorMsg) {
                if(getActivity() == null){
                    return;
                }
                DialogUtil.hideProgressDialog();
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
        // The request is sent only when both a country code and a default language are stored; it
        // carries the token, the country code and the language preference. Otherwise the dialog is
        // hidden and the list stays empty.
        if(!TextUtils.isEmpty(PreferenceUtil.getCountryCode(getActivity())) && !TextUtils.isEmpty(PreferenceUtil.getDefaultLanguage(getActivity()))){
            sai.getRecipeFilterList(PreferenceUtil.getSifuToken(getActivity()),PreferenceUtil.getCountryCode(getActivity()),PreferenceUtil.getLanguagesPref(getActivity()));
        } else {
            DialogUtil.hideProgressDialog();
        }
    }

    /**
     * Builds one header model per group, with every child name unselected. It then replaces any
     * earlier adapter with one bound to the raw responses and the saved filter map.
     */
    private void setData(List<RecipeFilterListResponse> responses) {
        for (int j = 0; j < responses.size(); j++) {
            RecipeFilterDataModel dataModel = new RecipeFilterDataModel();
            dataModel.setHeaderName(responses.get(j).getName());
            RecipeFilterListChildrenResponse[] reponseChild = responses.get(j).getChildren();
            List<RecipeFilterDataModel.Child> childModelList = new ArrayList<>();
            for (int k = 0; k < reponseChild.length; k++) {
                RecipeFilterDataModel.Child childModel = dataModel.new Child();
                childModel.setChildName(reponseChild[k].getName());
                childModel.setSelected(false);
                childModelList.add(childModel);
            }
            model.add(dataModel);
        }
        adapter = new FilterExpandableAdapter(getActivity(), responses, FilterPushFragment.this,PreferenceUtil.loadRecipleFilterMap(getActivity()));
        expandable_listView.setAdapter(adapter);
    }

    private void initView() {
        tv_clearall = view.findViewById(R.id.tv_clearall);
        filter_close = view.findViewById(R.id.filter_close);
        // Closing pops the back stack only when it has an entry, which then triggers the onDestroy
        // save and broadcast.
        filter_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() == null){
                    return;
                }
                FragmentManager manager = getActivity().getFragmentManager();
                if (manager.getBackStackEntryCount() > 0) {
                    manager.popBackStack();
                }
            }
        });
        expandable_listView = view.findViewById(R.id.expandable_listView);
        header =  view.findViewById(R.id.tv_filter_header);
        // The header shows the stored filter count, formatted with the filtercount string.
        String text = String.format(getString(R.string.filtercount), PreferenceUtil.getRecipeFilterNumber(getActivity()));
        header.setText(text);
        tv_clearall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllFilter();
            }
        });
    }

    /**
     * Updates the header and stores the count, so the value broadcast in onDestroy is the latest
     * one. For example, clearAllFilter passes 0, so the header shows 0 and 0 is stored.
     */
    public void updateHeaderCount(int number){
        if(getActivity() == null){
            return;
        }
        String text = String.format(getString(R.string.filtercount), number);
        header.setText(text);
        PreferenceUtil.setRecipeFiltersNumber(getActivity(),number);
    }

    /**
     * Stored filters are cleared before the reload, so the new adapter created in setData loads an
     * empty filter map.
     */
    public void clearAllFilter(){
        if(getActivity() == null){
            return;
        }
        DialogUtil.showProgressDialog(getActivity());
        PreferenceUtil.clearAllRecipeFilters(getActivity());
        updateHeaderCount(0);
        getData();
    }
    @Override
    public void onDestroy() {
        if(getActivity() == null){
            return;
        }
        // The count is read from preferences rather than from the adapter, so it reflects the last
        // call to updateHeaderCount.
        int totalFilter = PreferenceUtil.getRecipeFilterNumber(getActivity());
        // The adapter exists only after a successful load. Without it, nothing is saved, but the
        // broadcast is still sent.
        if(adapter != null){
            if(adapter.getFilterMap()  != null){
                PreferenceUtil.storeRecipeFilterMap(getActivity(),adapter.getFilterMap());
            }
            if(adapter.getSlugifiedArrayList() != null){
                PreferenceUtil.storeFilteSlugifiedNames(getActivity(),adapter.getSlugifiedArrayList());
            }
        }
        // Local broadcast under the action "recipe_filter", with the count in the "filter_num"
        // extra.
        Intent intent = new Intent("recipe_filter");
        intent.putExtra("filter_num",totalFilter);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view to Firebase and to the Analytics tracker, tagged with the stored
        // user id.
        Bundle ga_params = new Bundle();
        ga_params.putString("Screen Name", "Filter Push Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(ga_params,getActivity(),"","","","","Filter Push Screen");
        mTracker.setScreenName("Filter Push Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
        LogUtil.d(CartFragment.class.getSimpleName(), "onResume()");
    }
}
