/*
 * Shows the stored list of business types and returns the one the user taps to the caller. The
 * list comes from preferences, not the network. When it is missing or empty, a network error toast
 * is shown and the list stays blank. A tap returns result code 1004 with the type's code and name
 * in a bundle, while the cross returns RESULT_CANCELED.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.BusinessSelectionAdapter;
import com.raldeto.webshop.models.BusinessList;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.List;

public class BusinessTypeSelection extends APPParentActivity {

    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_business_selection);
        // Portrait is forced only below API 26; on newer versions the orientation is left as it is
        // otherwise set.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        initView();
    }

    private void initView() {

        mRecyclerView = findViewById(R.id.recycler_business);
        mRecyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        ImageView imageViewCross = findViewById(R.id.iv_cancel);
        imageViewCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // The list is read from preferences twice. Null and empty both lead to the same toast, and
        // the screen stays open without rows.
        if (PreferenceUtil.getBusinessTypeList(BusinessTypeSelection.this) != null) {

            List<BusinessList> listBusTypes = PreferenceUtil.getBusinessTypeList(BusinessTypeSelection.this);

            if(listBusTypes!=null && !listBusTypes.isEmpty())
                setAdapter(listBusTypes);
            else
                Toast.makeText(BusinessTypeSelection.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();

        } else {

            Toast.makeText(BusinessTypeSelection.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();

        }

    }

    private void setAdapter(final List<BusinessList> listBussType) {

        // The caller passes the current type under "key_business_name" so that its row is ticked.
        BusinessSelectionAdapter businessSelectionAdapter = new BusinessSelectionAdapter(this, listBussType,
                getIntent().getStringExtra("key_business_name"));

        mRecyclerView.setAdapter(businessSelectionAdapter);
        businessSelectionAdapter.notifyDataSetChanged();
        // selectedIndex indexes listBussType directly, so the adapter's positions must follow the
        // order of the list given here.
        businessSelectionAdapter.setBusinessSelectedListner(new BusinessSelectionAdapter.BusinessSelected() {
            @Override
            public void onCountrySelected(int selectedIndex) {
                String businessCode = listBussType.get(selectedIndex).getBusinessCode();
                String businessName = listBussType.get(selectedIndex).getBusinessName();
                Intent resultIntent = new Intent();

                Bundle businessBundle = new Bundle();
                // The business code is stored under "key_business_id"; 1004 is a custom result
                // code that the caller has to match.
                businessBundle.putString("key_business_id", businessCode);
                businessBundle.putString("key_business_name", businessName);
                resultIntent.putExtra("key_business_bundle_data", businessBundle);

                setResult(1004, resultIntent);
                finish();

            }
        });


    }

}
