/*
 * Shows a list of city names taken from the saved city list, sorted by Turkish collation, and
 * returns the one the user taps. An incoming "key_city_name" extra is passed to the adapter as the
 * current choice. A tap sets result 1005 with the name under "key_city_name" inside a bundle
 * stored as "key_city_bundle_data". The cancel icon sets RESULT_CANCELED.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.services.appdataserver.register.model.VendorAddress;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.CitySelectionAdapter;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CitySelection extends APPParentActivity {
    private RecyclerView mRecyclerView;
    private CitySelectionAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ImageView ivCancel;
    /**
     * Empty unless the launching intent supplies "key_city_name".
     */
    private String mCityName = "";

    private List<VendorAddress> vendorAddresses = new ArrayList<>();
    private Map<String, VendorAddress> addressMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_city_selection);
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_city);
        mRecyclerView.setNestedScrollingEnabled(true);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ivCancel = findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        if (getIntent() != null && getIntent().getStringExtra("key_city_name") != null) {
            mCityName = getIntent().getStringExtra("key_city_name");
        }

        // If no city list is saved, a network-error toast appears and the list stays without an
        // adapter.
        if(PreferenceUtil.getCityListTR(this) != null){
            List<CitiesTRModel> cityListTR = PreferenceUtil.getCityListTR(this);
            List<String> cityNames = new ArrayList<>();
            for(int cityItr=0; cityItr<cityListTR.size(); cityItr++){
                cityNames.add(cityListTR.get(cityItr).getCity());
            }

            // Sorted with Turkish collation rules
            List<String> list = new ArrayList<>(cityNames);
            // A Turkish Collator orders letters such as Ç and Ş next to their base letters. For
            // example, it puts "Çanakkale" between "Burdur" and "Denizli", whereas a plain String
            // comparison would put it after every name starting with an ASCII letter.
            Collections.sort(list, Collator.getInstance(new Locale("tr", "tr".toUpperCase())));
            setAdapter(list, mCityName);
        } else{
            Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

    }

    private void setAdapter(final List<String> list, String cityName) {
        mAdapter = new CitySelectionAdapter(this, list, cityName);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The position indexes the same sorted list handed to the adapter, so the returned name
        // matches the row tapped.
        mAdapter.setBusinessSelectedListner(position -> {
            String city = list.get(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("key_city_name", city);
            intent.putExtra("key_city_bundle_data", bundle);
            setResult(1005, intent);
            finish();
        });

    }
}
