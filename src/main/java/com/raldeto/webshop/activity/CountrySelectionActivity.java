/*
 * Shows a one-tap country list on a new install and, once a country is picked, writes the country,
 * language, flag and site settings before moving on to the dashboard. The list comes from the
 * country/language JSON in preferences, and is fetched from the admin panel and cached only when
 * nothing is stored yet. The inner adapter reads mCountryList on every bind, so each refresh swaps
 * that field and notifies the adapter. selectCountry forwards this screen's intent extras, so
 * whatever the launcher passed reaches DashboardActivity.handleIntent.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.CountrysList;
import com.raldeto.webshop.models.GetAllCountrieLanguage;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.CountryUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * First screen of a new install. Lists the countries of the cached country/language model (fetched
 * from the admin panel and cached when nothing is stored yet). Picking a country stores its code,
 * name, default language, flag and site id the way NewLocationAdapter does, then opens the
 * dashboard with the extras this screen was started with. When a country is already stored, the
 * login link opens PreLoginActivity.
 */
public class CountrySelectionActivity extends APPParentActivity {

    private RecyclerView mRecyclerView;
    private TextView tvLogin;
    /**
     * Starts empty so the adapter can be attached in onCreate and show no rows until showCountries
     * replaces the list.
     */
    private List<CountrysList> mCountryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selection);
        mRecyclerView = findViewById(R.id.recycler_location);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new CountryAdapter());
        tvLogin = findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes after starting the login screen, so back from there does
                // not return to the country list.
                startActivity(new Intent(CountrySelectionActivity.this, PreLoginActivity.class));
                finish();
            }
        });
        loadCountries();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so a country code stored while another screen
        // was in front shows the link on return; null or empty hides it.
        tvLogin.setVisibility(TextUtils.isEmpty(PreferenceUtil.getCountryCode(this)) ? View.GONE : View.VISIBLE);
    }

    private void loadCountries() {
        String json = PreferenceUtil.getLanguageObject(getApplicationContext());
        // A cached model is used as it is and never refreshed here; the network call only happens
        // when the preference is null.
        if (json != null) {
            showCountries(new Gson().fromJson(json, GetAllCountrieLanguage.class));
            return;
        }
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                // A null result stores nothing, so the next launch fetches again.
                if (data != null) {
                    // Cached before display so later starts skip the request; the cast assumes the
                    // client delivers a GetAllCountrieLanguage.
                    PreferenceUtil.saveLanguagesObjectPref(getApplicationContext(), new Gson().toJson(data));
                    showCountries((GetAllCountrieLanguage) data);
                }
            }

            @Override
            public void onDataFailure(String failureResponse) {
                // A failure is only logged: the list stays empty and nothing retries, so the user
                // sees no rows until the screen is opened again.
                LogUtil.d("CountrySelection", "Error: " + failureResponse);
            }
        });
        adminPanelApiInterface.getAllCountryLangauges();
    }

    private void showCountries(GetAllCountrieLanguage model) {
        // A partial model with no data or country list leaves the current list and the adapter
        // untouched.
        if (model == null || model.getData() == null || model.getData().getCountryList() == null) {
            return;
        }
        mCountryList = CountryUtils.getSortedCountryList(this, model);
        CountryUtils.setCountry(this, mCountryList);
        // The whole list is replaced rather than edited, so a full data-set change is the only
        // notification that fits.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Stores the picked country as NewLocationAdapter does and opens the dashboard.
     */
    private void selectCountry(CountrysList country) {
        // The code must be non-null, because toLowerCase below would throw otherwise.
        String code = country.getCountryCode();
        PreferenceUtil.setCountryPref(this, country.getCountryName());
        PreferenceUtil.setCountryCode(this, code);
        // The same default language code goes to three separate preferences, so anything reading
        // any one of them sees the new country's language.
        PreferenceUtil.setLanguage(country.getDefaultLanguageCode(), this);
        PreferenceUtil.setLanguagesPref(this, country.getDefaultLanguageCode());
        PreferenceUtil.setDefaultLanguage(this, country.getDefaultLanguageCode());
        PreferenceUtil.setCountryFlag(this, country.getCountryFlag());
        // The site id is derived from the code, for example "TR" gives "ufs-tr".
        PreferenceUtil.setSiteId(this, "ufs-" + code.toLowerCase());

        Intent intent = new Intent(this, DashboardActivity.class);
        // Extras such as "action", "code" or "prev_activity" are copied across unchanged, so
        // DashboardActivity handles them as if it had been started directly.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // The transition is applied right after startActivity, which is when it takes effect for
        // this switch.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        finish();
    }

    private class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvLocation;
            CheckBox mCheckBox;
            RelativeLayout mLayout;
            /**
             * Captured when the holder is created, so a recycled row that was painted orange can
             * be put back to its original colours.
             */
            ColorStateList mDefaultTextColors;

            ViewHolder(View itemView) {
                super(itemView);
                mTvLocation = itemView.findViewById(R.id.tv_recycler_location);
                mDefaultTextColors = mTvLocation.getTextColors();
                mCheckBox = itemView.findViewById(R.id.cb_recycler_location);
                mLayout = itemView.findViewById(R.id.layout_recycler_location);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(CountrySelectionActivity.this)
                    .inflate(R.layout.location_recycler_view_items, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CountrysList country = mCountryList.get(position);
            holder.mTvLocation.setText(country.getCountryName());
            // Compared without case, so a stored "tr" still marks the "TR" row; a null stored code
            // marks no row.
            boolean stored = country.getCountryCode().equalsIgnoreCase(PreferenceUtil.getCountryCode(CountrySelectionActivity.this));
            // Any checked-change listener is cleared first, so setting the state while binding
            // triggers nothing.
            holder.mCheckBox.setOnCheckedChangeListener(null);
            holder.mCheckBox.setChecked(stored);
            if (stored) {
                holder.mTvLocation.setTextColor(ContextCompat.getColor(CountrySelectionActivity.this, R.color.color_orange));
            } else {
                holder.mTvLocation.setTextColor(holder.mDefaultTextColors);
            }
            // The row and the checkbox share one handler; tapping either picks the country and
            // closes the screen, so the checkbox never stays toggled by hand.
            View.OnClickListener pick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCountry(country);
                }
            };
            holder.mLayout.setOnClickListener(pick);
            holder.mCheckBox.setOnClickListener(pick);
        }

        @Override
        public int getItemCount() {
            return mCountryList.size();
        }
    }
}
