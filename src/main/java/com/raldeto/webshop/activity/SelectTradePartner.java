/*
 * Shows a list of trade partners handed in as JSON and returns the one the user taps to the
 * caller. initView reads the "TradePartnerBundle" bundle from the launching intent and decodes its
 * "TradeParnterList" string with Gson. For the ufs-tr site only, it keeps just the partners linked
 * to the chosen city before setAdapter binds them. A tap stores the partner in static AppConstants
 * fields and finishes with result code 20001 plus its id, name and location id, while the cancel
 * icon finishes with RESULT_CANCELED.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.SelectTradePartnerAdapter;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectTradePartner extends APPParentActivity {

    private RecyclerView mRecyclerView;
    /**
     * Holds the decoded list; each Gson decode replaces it wholesale.
     */
    private List<TradePartner> tradePartnerList = new ArrayList<>();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trade_partnerselection);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_business);
        mRecyclerView.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        ImageView ivCancel = findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        // The launching intent must carry extras, because getExtras() is dereferenced directly; a
        // missing inner bundle leaves the list empty with no message.
        Bundle tb = getIntent().getExtras().getBundle("TradePartnerBundle");
        if (tb != null) {
            // For the ufs-tr site, the city name from the bundle is looked up in the stored city
            // list, and the first case-insensitive match supplies its parent ids as the allowed
            // partner ids. With no stored city list the screen stays empty and no message is
            // shown.
            if (PreferenceUtil.getSiteId(getApplicationContext()).equals("ufs-tr")) {
                String cityNameTR = tb.getString("key_city_name");
                List<CitiesTRModel> cityListTR = PreferenceUtil.getCityListTR(this);
                List<String> cityIdList = new ArrayList<>();
                if (cityListTR == null) {
                    return;
                }
                for (int i = 0; i < cityListTR.size(); i++) {
                    if (cityListTR.get(i).getCity() != null) {
                        if (cityNameTR.equalsIgnoreCase(cityListTR.get(i).getCity())) {
                            List<String> parentIds = cityListTR.get(i).getParentIdList();
                            cityIdList.addAll(parentIds);
                            break;
                        }
                    }
                }

                String tradePartnerListString = tb.getString("TradeParnterList");
                Type type = new TypeToken<ArrayList<TradePartner>>() {
                }.getType();
                List<TradePartner> trBusinessList = new ArrayList<>();
                tradePartnerList = new Gson().fromJson(tradePartnerListString, type);
                // Keep only the trade partners that belong to the selected city
                for (int i = 0; tradePartnerList != null && i < tradePartnerList.size(); i++) {
                    for (int j = 0; j < cityIdList.size(); j++) {
                        String s = cityIdList.get(j);
                        if (s.equalsIgnoreCase(tradePartnerList.get(i).getId().toString())) {
                            trBusinessList.add(tradePartnerList.get(i));
                        }
                    }
                }

                // An empty filtered list, including one caused by an unknown city, is reported
                // with the network error toast.
                if (!trBusinessList.isEmpty()) {
                    setAdapter(trBusinessList);
                } else {
                    Toast.makeText(SelectTradePartner.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                String tradePartnerListString = tb.getString("TradeParnterList");
                Type type = new TypeToken<ArrayList<TradePartner>>() {
                }.getType();
                tradePartnerList = new Gson().fromJson(tradePartnerListString, type);
                // Outside ufs-tr every decoded partner is shown unfiltered; a null or empty decode
                // gets the same toast.
                if (tradePartnerList != null && !tradePartnerList.isEmpty()) {
                    setAdapter(tradePartnerList);
                } else {
                    Toast.makeText(SelectTradePartner.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The click listener indexes the list passed in here, not the field, so positions match the
     * rows actually shown, including the filtered ones.
     */
    private void setAdapter(List<TradePartner> tradePartnerList) {
        SelectTradePartnerAdapter tradePartnerAdapter = new SelectTradePartnerAdapter(tradePartnerList, SelectTradePartner.this);
        mRecyclerView.setAdapter(tradePartnerAdapter);
        tradePartnerAdapter.notifyDataSetChanged();
        tradePartnerAdapter.setTradePartnerListener(position -> {
            TradePartner tb = tradePartnerList.get(position);
            // The selection is also left in static AppConstants fields for code that reads them
            // after this screen closes.
            AppConstants.SelectedTradePartnerId=tb.getId();
            AppConstants.SelectedTradePartneName=tb.getName();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("key_tradepartner_id", tb.getId());
            bundle.putString("key_tradepartner_name", tb.getName());
            bundle.putString("key_location_id", tb.getLocationId());
            intent.putExtra("key_tradepartner_bundle_data", bundle);
            setResult(20001, intent);
            finish();
        });
    }
}
