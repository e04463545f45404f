/*
 * Runs a four-page onboarding pager shown after login or registration, then sends the user to the
 * dashboard as a fresh task. The layouts array only sets the page count and dot count; the pages
 * come from MyViewPagerAdapter, whose first page receives the registration flag and loyalty points
 * read from the intent. A page-change listener redraws the dots and swaps Next/Skip for Finish on
 * the last page. The start and end of onboarding are reported to the tracking helper, Firebase and
 * the analytics Tracker.
 */
package com.raldeto.webshop.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.fragment.LoginFragmentBase;
import com.raldeto.webshop.fragment.Tut_Chefrewards;
import com.raldeto.webshop.fragment.Tut_recipies;
import com.raldeto.webshop.fragment.Tut_scan;
import com.raldeto.webshop.fragment.Tut_shopping;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

public class PostLoginTutorialActivity extends APPParentActivity {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * Its length (4) drives the dots, the adapter count and the Next bound; the resource ids
     * themselves are never inflated here.
     */
    private int[] layouts;
    private TextView skipTextView, btnNext, btnFinish;
    private   Tracker mTracker;
    /**
     * True only when the "from" extra is 1; it is passed to the first tutorial page.
     */
    private boolean isFromRegistration = false;
    private int loyaltyPoints;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        viewPager = findViewById(R.id.viewPager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipTextView = findViewById(R.id.skip_tv);
        btnNext = findViewById(R.id.btn_next);
        btnFinish = findViewById(R.id.btn_finish);
        ProductUtils.sendSaveTrakingInfo("Other","Onboarding","Start Onboarding","Start Onboarding",this);

        LogUtil.d("PostLoginTutorial", "ONCREATE:"+getIntent().getIntExtra("from", 0));

        if (getIntent().getIntExtra("from", 0) == 1) {
            isFromRegistration = true;
        }

        // The loyalty_points extra must be a numeric string: a missing or non-numeric value makes
        // parseInt throw, and onCreate fails.
        loyaltyPoints = Integer.parseInt(getIntent().getStringExtra("loyalty_points"));
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();


        layouts = new int[]{
                R.layout.tut_chef_rewards,
                R.layout.tut_shopping,
                R.layout.tut_scan,
                R.layout.tut_reicpies
        };

        // adding bottom dots
        addBottomDots(0);

        // Initializing the adapter
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getFragmentManager());
        viewPager.setAdapter(adapter);


        // Skip finishes before launching; the NEW_TASK|CLEAR_TASK flags in launchHomeScreen clear
        // the task anyway, which is how Finish reaches the same state without calling finish().
        skipTextView.setOnClickListener((View view) -> {
            finish();
            launchHomeScreen();
            ProductUtils.sendSaveTrakingInfo("Other","Onboarding","End Onboarding","Complete",this);
        });

        // getItem(+1) is the next index. From page 3 it gives 4, which is not below
        // layouts.length, so nothing moves, and Next is hidden on that page anyway.
        btnNext.setOnClickListener(view -> {
            // checking for last page
            int current = getItem(+1);
            if (current < layouts.length) {
                // move to next screen
                viewPager.setCurrentItem(current);
            }

        });

        // Finish reports the end of onboarding to the tracking helper, to Firebase, and to the
        // Tracker with the user id as a custom dimension.
        btnFinish.setOnClickListener(view -> {
            launchHomeScreen();

            ProductUtils.sendSaveTrakingInfo("Other","Onboarding","End Onboarding","Complete",this);
            Bundle bundle = new Bundle();
            bundle.putString("Category","Onboarding");
            bundle.putString("Action","End Onboarding");
            bundle.putString("Label","Complete");
            bundle.putString("Events","Other");
            FirebaseAnalyticsClass.setFirebaseAnalytics(bundle,this,"Onboarding", "End Onboarding", "Complete", "Other", "");
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Onboarding")
                    .setAction("End Onboarding")
                    .setLabel("Complete")
                    .setCustomDimension(AppConstants.USER_ID,  PreferenceUtil.getUserId(getApplicationContext()))
                    .build());
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 below is the last of the four layouts, so the literal check ties the
                // Finish button to exactly four pages.
                addBottomDots(position);

                // switching between the next and finish buttons
                if (position == 3) {
                    // last page: show the finish button
                    skipTextView.setVisibility(View.INVISIBLE);
                    btnNext.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.VISIBLE);

                } else {
                    // still pages are left
                    btnFinish.setVisibility(View.GONE);
                    btnNext.setVisibility(View.VISIBLE);
                    skipTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the dashboard
     * cannot return to the tutorial; FROM_LOGIN is passed as the string "1".
     */
    private void launchHomeScreen() {
        Intent intent = new Intent(PostLoginTutorialActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(LoginFragmentBase.FROM_LOGIN, "1");
        startActivity(intent);
    }

    /**
     * Rebuilds every dot on each call: all get the inactive drawable, then the one at currentPage
     * gets the active one, so currentPage must lie in 0..layouts.length-1.
     */
    private void addBottomDots(int currentPage) {
        ImageView[] dots = new ImageView[layouts.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageResource(R.drawable.oval_ash);
            dots[i].setMaxHeight(30);
            dots[i].setPadding(5, 5, 5, 5);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setImageResource(R.drawable.oval_copy);
    }

    /**
     * Offsets the pager's current page; it is unrelated to the adapter's getItem of the same name.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * View pager adapter
     * fragment Pager Adapter
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Positions 0 to 3 map to the four fragments, and only the first gets the registration
         * flag and points. Any other position falls back to a Tut_Chefrewards built without them,
         * which a count of 4 keeps the pager from requesting.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return Tut_Chefrewards.getInstance(isFromRegistration, loyaltyPoints);

                case 1:
                    return new Tut_shopping();


                case 2:
                    return new Tut_scan();


                case 3:
                    return new Tut_recipies();

            }
            return new Tut_Chefrewards();
        }

        @Override
        public int getCount() {
            return layouts.length;
        }
    }

    /**
     * Start of onboarding is sent on every resume, so returning to this screen records it again.
     * The Tracker event carries the label "Complete", while the Firebase call passes an empty
     * label.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("Category","Onboarding");
        bundle.putString("Action","Start Onboarding");
        bundle.putString("Events","Other");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle,this,"Onboarding", "Start Onboarding", "", "Other", "");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Onboarding")
                .setAction("Start Onboarding")
                .setLabel("Complete")
                .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this))
                .build());



    }
}
