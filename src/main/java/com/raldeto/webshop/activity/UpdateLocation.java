/*
 * Shows a country list for the user to pick from, and stores the app's enabled features and
 * maintenance state in preferences. initView builds the list from a GetAllCountrieLanguage JSON
 * cached through PreferenceUtil. When nothing is cached, it builds the list from an admin panel
 * request whose callback fills it later. Either way, setAdapter localizes the names, sorts them
 * and binds them into a NewLocationAdapter, which also receives the last_activity extra. The
 * cancel icon returns RESULT_CANCELED, while setLanguage starts a feature-list request whose reply
 * sets RESULT_OK and, on a valid response, writes the feature list, maintenance flag and end date
 * to preferences.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.NewLocationAdapter;
import com.raldeto.webshop.models.CountrysList;
import com.raldeto.webshop.models.GetAllCountrieLanguage;
import com.raldeto.webshop.models.featurelist.App_maintenance;
import com.raldeto.webshop.models.featurelist.App_release_feature;
import com.raldeto.webshop.models.featurelist.EnabledFeatureModel;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class UpdateLocation extends Activity {

    /**
     * Both fill paths add into this list, and setAdapter renames and sorts these same objects in
     * place, so after binding it holds localized names in shown order.
     */
    private ArrayList<CountrysList> mDataArray = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private NewLocationAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView ivCancel;
    GetAllCountrieLanguage model;
    /**
     * Stays empty when the intent has no extras; when extras exist without this key,
     * getStringExtra returns null and that null is what the adapter receives.
     */
    private String last_activity = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_location);
        // Portrait is forced only below Android O; on O and later the screen follows the device
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogUtil.i("GA", "Setting screen name: " + "Change country");
        if (getIntent().getExtras() != null) {
            last_activity = getIntent().getStringExtra("last_activity");
        }
        initView();
    }

    /**
     * initialize views
     */
    private void initView() {
        model = new GetAllCountrieLanguage();
        // The fetch is asynchronous. Its callback replaces model, caches it as JSON and fills the
        // list. On a first run the list is filled there, once the data arrives.
        if (PreferenceUtil.getLanguageObject(UpdateLocation.this) == null) {
            AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
                @Override
                public void onDataSuccess(Object object) {
                    model = (GetAllCountrieLanguage) object;
                    if (model != null) {
                        LogUtil.d("GetAllCountrieLanguage", model.toString());
                        String json = new Gson().toJson(model);
                        PreferenceUtil.saveLanguagesObjectPref(UpdateLocation.this.getApplicationContext(), json);
                        if (model.getData() != null && model.getData().getCountryList().size() > 0) {
                            mDataArray.addAll(model.getData().getCountryList());
                            setAdapter(mDataArray);
                        }
                    }
                }

                @Override
                public void onDataFailure(String json) {
                    LogUtil.d("Language Failure", json);
                }
            });
            adminPanelApiInterface.getAllCountryLangauges();
        } else {
            // Gson rebuilds the cached object from its JSON here, so model is ready synchronously
            // and the fill check below runs within this call.
            Type type = new TypeToken<GetAllCountrieLanguage>() {
            }.getType();
            model = new Gson().fromJson(PreferenceUtil.getLanguageObject(getApplicationContext()), type);
            LogUtil.d("Pref---GetAllCountrieLanguage---", model.toString());
        }

        mRecyclerView = findViewById(R.id.recycler_location);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The RecyclerView and its layout manager are set up before this point because setAdapter,
        // whether called here or from the fetch callback, attaches the adapter to mRecyclerView.
        if ((model != null && model.getData()!=null && model.getData().getCountryList().size() > 0)) {
            mDataArray.addAll(model.getData().getCountryList());
            setAdapter(mDataArray);
        }

        ivCancel = findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a cancel to the calling activity before closing.
                setResult(RESULT_CANCELED);
                UpdateLocation.this.finish();
            }
        });

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();
    }

    /**
     * Localizes the country names, sorts them and shows them in the list.
     *
     * @param itemList countries to show
     */
    private void setAdapter(ArrayList<CountrysList> itemList) {
        // Only the nine English names in the case labels are replaced with string resources; any
        // other name is kept as received, and a null name makes the String switch throw
        // NullPointerException.
        for (int i = 0; i < itemList.size(); i++) {
            switch (itemList.get(i).getCountryName()) {
                case "Austria":
                    itemList.get(i).setCountryName(getString(R.string.country_austria));
                    break;
                case "Germany":
                    itemList.get(i).setCountryName(getString(R.string.country_germany));
                    break;
                case "Turkey":
                    itemList.get(i).setCountryName(getString(R.string.country_turkey));
                    break;
                case "Switzerland":
                    itemList.get(i).setCountryName(getString(R.string.country_switzerland));
                    break;
                case "Portugal":
                    itemList.get(i).setCountryName(getString(R.string.country_portugal));
                    break;
                case "Netherlands":
                    itemList.get(i).setCountryName(getString(R.string.country_netherland));
                    break;
                case "Spain":
                    itemList.get(i).setCountryName(getString(R.string.country_spain));
                    break;
                case "France":
                    itemList.get(i).setCountryName(getString(R.string.country_france));
                    break;
                case "South Africa":
                    itemList.get(i).setCountryName(getString(R.string.country_south_africa));
                    break;
            }
        }

        // The sort runs after localization, so the order follows the shown names. A Collator for
        // the default locale compares them, so accented letters sort in their alphabetical place.
        final Collator collator = Collator.getInstance();
        Collections.sort(itemList, new Comparator<CountrysList>() {
            @Override
            public int compare(CountrysList o1, CountrysList o2) {
                return collator.compare(o1.getCountryName(), o2.getCountryName());
            }
        });

        // A new adapter is created on every call, replacing any earlier one on the RecyclerView,
        // and it gets last_activity along with the sorted list.
        mAdapter = new NewLocationAdapter(itemList, this, last_activity);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only starts the feature-list request; the activity result is set later, when the request
     * answers.
     */
    public void setLanguage(){
        getAvailableFeatureListFromAdminPanel();
    }
    private void getAvailableFeatureListFromAdminPanel() {
        // The stored country code decides which country's feature list is requested.
        String countryCode = PreferenceUtil.getCountryCode(this);
        AdminPanelApiInterface apiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object object) {
                // RESULT_OK is set before the response is checked, and onDataFailure sets it too,
                // so the caller sees OK whether or not anything was saved.
                setResult(Activity.RESULT_OK);
                FeatureListResponseModel responseModel = (FeatureListResponseModel) object;
                // Features are saved only when error is the text "false" (any case) and data
                // exists; maintenance data is saved only when that block is present as well,
                // otherwise the stored maintenance values stay as they were.
                if (responseModel.getError().equalsIgnoreCase("false") && responseModel.getData()!=null) {
                    saveEnabledFeatures(responseModel.getData().getApp_release_feature());
                    if (!(responseModel.getData().getApp_maintenance()==null)){
                        saveMaintenanceModeData(responseModel.getData().getApp_maintenance());
                    }
                }

            }

            @Override
            public void onDataFailure(String errorMessage) {
                setResult(Activity.RESULT_OK);

            }
        });
        // The app name, platform and version sent with the request are fixed literals.
        apiInterface.getFeatureList(countryCode,
                "UFSAPP",
                "Android",
                "1.2.0");
    }

    private void saveMaintenanceModeData(App_maintenance  app_maintenance) {
        Date toDate;
        toDate = Calendar.getInstance().getTime();
        // Only a status of "1" (any case) turns maintenance mode on; any other value stores false.
        // The end date is stored as received, without parsing.
        PreferenceUtil.setMaintenanceMode(this,app_maintenance.getStatus().equalsIgnoreCase("1")
                        ? true
                        : false);
        PreferenceUtil.setMaintenanceDate(this, app_maintenance.getEnd_date());

    }


    /**
     * Copies only feature id, release id and status from each entry into a new list and stores the
     * whole list in one call; an empty input stores an empty list.
     */
    private void saveEnabledFeatures(List<App_release_feature> app_release_feature) {
        List<EnabledFeatureModel> featureList=new ArrayList<>();
        for(int i=0;i<app_release_feature.size();i++) {
            EnabledFeatureModel featureModel = new EnabledFeatureModel();
            featureModel.setFeatureID(app_release_feature.get(i).getFeature_id());
            featureModel.setReleaseID(app_release_feature.get(i).getRelease_id());
            featureModel.setStatus(app_release_feature.get(i).getStatus());
            featureList.add(featureModel);

        }
        PreferenceUtil.setEnabledFeatures(this, featureList);
    }

}
