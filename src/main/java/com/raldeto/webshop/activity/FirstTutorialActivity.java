/*
 * Onboarding screen with three swipeable pages, indicator dots, and buttons for login,
 * registration and changing location. On every resume it fetches loyalty points and a brand list
 * from the admin panel, stores them in preferences, and only then installs the pager adapter, so
 * pages appear after the first successful response. The first creation also sends an install
 * notification, repeated on later creations until a success sets a preference to "true". A local
 * broadcast sets the shared static flag AppConstants.guest_country_changed; closing with the cross
 * or back then opens the dashboard as a fresh task and clears the flag.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.activity.LoginActivity;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.Brand;
import com.raldeto.webshop.models.CountryLoyaltyPointsResponseModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.List;

public class FirstTutorialActivity extends APPParentActivity {

    private static final String TAG = FirstTutorialActivity.class.getSimpleName();
    TextView tvLogin, tvRegistration;
    LinearLayout lyt_changeLocation;
    /**
     * Registered in onCreate and unregistered in onDestroy on the application-context
     * LocalBroadcastManager. It only records the change; navigation happens later when the screen
     * is closed.
     */
    BroadcastReceiver mReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The IntentFilter already limits delivery to this action, so this check repeats it.
            if (intent.getAction().equals("guest_coutry_changed")) {
                AppConstants.guest_country_changed =true;

            }
        }
    };
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private ImageView[] dots;
    /**
     * Sets the page count for both the adapter and the dot row; it is assigned in initView before
     * the first addBottomDots call.
     */
    private int[] layouts;
    private ImageView cross;
    private LinearLayout dotsLayout;
    private ProgressBar progressBar;


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login_tutorial);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mReciever, new IntentFilter("guest_coutry_changed"));


        initView();

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mReciever);
        super.onDestroy();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPagerLogin);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvRegistration = (TextView) findViewById(R.id.tvRegistration);
        lyt_changeLocation = (LinearLayout) findViewById(R.id.lyt_changeLocation);
        cross = (ImageView) findViewById(R.id.cross);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the dashboard launch depends on the flag; finish() runs in both cases.
                if (AppConstants.guest_country_changed)
                gotoDashBoard();
                finish();
            }
        });

        String appInstalledNotificationPref = PreferenceUtil.getAppInstalledNotificationPref(getApplicationContext());
        // Only the exact string "false" triggers the notification; "true" or any other stored
        // value skips it.
        if (appInstalledNotificationPref.equals("false")) {
            sendInstallSuccessNotification();
        }

        Activity mActivity = this;
        tvLogin.setOnClickListener(v -> {
            AppUtils.launchActivity(mActivity, "", LoginActivity.class);
        });

        tvRegistration.setOnClickListener(v -> {
            AppUtils.launchActivity(mActivity, "", RegistrationActivity.class);
        });

        lyt_changeLocation.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, LocationLanguageActivity.class);
            intent.putExtra("last_activity","first_tutorial");
            mActivity.startActivity(intent);
        });


        // Adapter positions 0 and 1 look up views by id in whatever layout sits at that index, so
        // reordering this array changes where those lookups happen.
        layouts = new int[]{
                R.layout.layout_usp3,
                R.layout.layout_usp1,
                R.layout.layout_usp2
        };
        // Dots are drawn before any adapter exists, with page 0 highlighted, so the indicator
        // shows while the data loads.
        addBottomDots(0);
    }

    private void sendInstallSuccessNotification() {
        String firebaseToken = PreferenceUtil.getFirebaseToken(this);
        String versionRelease = String.valueOf(Build.VERSION.RELEASE);
        String deviceName = Build.MODEL;
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object responseData) {
                // Only a success marks the notification as sent; a failure leaves the preference
                // at "false", so the next onCreate tries again.
                PreferenceUtil.setAppInstalledNotificationPref(getApplicationContext(), "true");

            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d("SPLASHSCREEN", "Error: " + errorMessage);
            }
        });
        adminPanelApiInterface.sendInstallSuccessNotification("app_installed", firebaseToken, "Android", versionRelease, deviceName);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the login, registration and location
        // screens, and each run builds a new adapter.
        fetchRegistrationLoyaltyPointsFromAdminPanel();
    }

    private void fetchRegistrationLoyaltyPointsFromAdminPanel() {
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object responseData) {
                CountryLoyaltyPointsResponseModel countryLoyaltyPointsResponseModel = (CountryLoyaltyPointsResponseModel) responseData;
                if (countryLoyaltyPointsResponseModel != null) {
                    LogUtil.d(TAG, "ResponseModel:" + countryLoyaltyPointsResponseModel);
                    // Both values are stored before the pager is built, so other screens can read
                    // them even if building the pages fails.
                    PreferenceUtil.setCountryLoyaltyPoints(FirstTutorialActivity.this, countryLoyaltyPointsResponseModel.getLoyaltyPoints());
                    PreferenceUtil.setRegistrationLoyaltyFromSifu(FirstTutorialActivity.this, countryLoyaltyPointsResponseModel.getDuplicateSifuLoyaltyPoints());
                    myViewPagerAdapter = new MyViewPagerAdapter(countryLoyaltyPointsResponseModel.getLoyaltyPoints(), countryLoyaltyPointsResponseModel.getBrands());
                    viewPager.setAdapter(myViewPagerAdapter);
                    // Re-highlights the dot for the pager's current item, because setting the
                    // adapter does not trigger onPageSelected.
                    addBottomDots(viewPager.getCurrentItem());
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        public void onPageSelected(int position) {
                            addBottomDots(position);
                        }

                        public void onPageScrolled(int arg0, float arg1, int arg2) {
                        }

                        public void onPageScrollStateChanged(int arg0) {
                        }
                    });
                    // The progress bar is hidden here only for a non-null response; a null
                    // response leaves it visible with no adapter set.
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailure(String errorMessage) {
                progressBar.setVisibility(View.GONE);
            }
        });
        adminPanelApiInterface.getCountryLoyaltyPoints();

    }

    /**
     * Rebuilds the whole row on each call: one grey dot per layout, then the current one swapped
     * to the highlighted drawable. For example, addBottomDots(2) with three layouts draws three
     * dots and highlights the third. currentPage must lie between 0 and layouts.length - 1.
     */
    private void addBottomDots(int currentPage) {
        dots = new ImageView[layouts.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageResource(R.drawable.oval_ash);
            dots[i].setMaxHeight(30);
            dots[i].setPadding(5, 5, 5, 5);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) dots[currentPage].setImageResource(R.drawable.oval_copy);
    }

    /**
     * Page count comes from layouts, not from the brand list. Position 0 fills the loyalty text,
     * position 1 fills brand images, and other pages are inflated unchanged.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private String mLoyaltyPoints;
        private List<Brand> mBrandList;

        MyViewPagerAdapter(String loyaltyPoints, List<Brand> bandList) {
            this.mLoyaltyPoints = loyaltyPoints;
            this.mBrandList = bandList;
        }

        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(layouts[position], container, false);
            if (position == 0) {
                TextViewCommonMedium tv_login = view.findViewById(R.id.usptxt2);
                boolean isPortugal = PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("pt");
                // Only Portugal with a non-empty value that parses to 0 gets the zero-points text.
                // For example, "0" elsewhere still goes through get_rewarded_register as "0". A
                // non-numeric value in Portugal makes parseInt throw NumberFormatException.
                if (isPortugal && !TextUtils.isEmpty(mLoyaltyPoints) && Integer.parseInt(mLoyaltyPoints) == 0) {
                    tv_login.setText(getString(R.string.loyalty_points_0_messgae_tutorial_page));
                } else {
                    tv_login.setText(Html.fromHtml(getString(R.string.get_rewarded_register, mLoyaltyPoints)));
                }
            } else if (position == 1) {
                ImageView img1 = (ImageView) view.findViewById(R.id.brand_iv1);
                ImageView img2 = (ImageView) view.findViewById(R.id.brand_iv2);
                ImageView img3 = (ImageView) view.findViewById(R.id.brand_iv3);
                ImageView img4 = (ImageView) view.findViewById(R.id.brand_iv4);

                // The list index selects the image slot, so only the first four brands are shown
                // and later ones match no case. A null brand or an empty image URL leaves that
                // slot as the layout defines it.
                if (mBrandList != null && mBrandList.size() > 0) {
                    for (int i = 0; i < mBrandList.size(); i++) {
                        switch (i) {
                            case 0:
                                if (mBrandList.get(i) != null && !TextUtils.isEmpty(mBrandList.get(i).getBrandImage()))
                                    Glide.with(FirstTutorialActivity.this.getApplicationContext())
                                            .load(mBrandList.get(i).getBrandImage())
                                            .into(img1);
                                break;
                            case 1:
                                if (mBrandList.get(i) != null && !TextUtils.isEmpty(mBrandList.get(i).getBrandImage()))
                                    Glide.with(FirstTutorialActivity.this.getApplicationContext())
                                            .load(mBrandList.get(i).getBrandImage())
                                            .into(img2);
                                break;
                            case 2:
                                if (mBrandList.get(i) != null && !TextUtils.isEmpty(mBrandList.get(i).getBrandImage()))
                                    Glide.with(FirstTutorialActivity.this.getApplicationContext())
                                            .load(mBrandList.get(i).getBrandImage())
                                            .into(img3);
                                break;
                            case 3:
                                if (mBrandList.get(i) != null && !TextUtils.isEmpty(mBrandList.get(i).getBrandImage()))
                                    Glide.with(FirstTutorialActivity.this.getApplicationContext())
                                            .load(mBrandList.get(i).getBrandImage())
                                            .into(img4);
                                break;
                        }
                    }
                }
            }
            // The inflated view itself is the page key, which is why isViewFromObject compares by
            // identity and destroyItem removes the same object.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
    @Override
    public void onBackPressed() {
        // The dashboard launch depends on the flag and follows the parent back handling.
        super.onBackPressed();
        if (AppConstants.guest_country_changed)
            gotoDashBoard();
    }

    private void gotoDashBoard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so the dashboard becomes its only
        // activity. Resetting the flag afterwards keeps later closes from repeating this.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppConstants.guest_country_changed = false;

    }

}
