/*
 * Hosts the recipe list fragment in a single frame and records the listing screen with Facebook,
 * Firebase and Google Analytics. The fragment is added only on first creation; after the activity
 * is recreated, the framework restores the existing one. Cart updates arriving through
 * onUpdateCart are passed on to that fragment when it is present.
 */
package com.raldeto.webshop.activity;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.fragment.RecipeListerFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

public class RecipeListerActivity extends APPParentActivity implements SessionHelper.UpdateCart {

    private Tracker mTracker;
    private AppEventsLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_lister);
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A saved state means the fragment manager will restore the earlier fragment, so adding
        // another one here would put two lists in the frame.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.frame_recipe_lister, new RecipeListerFragment()).commit();
        }

        ProductUtils.save_Track_Screen_Info("Recipe Listing Screen", RecipeListerActivity.this);
        // Obtain the shared Tracker instance.
        CommerceApplication application = (CommerceApplication) getApplication();
        mTracker = application.getDefaultTracker();
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Recipe Listing Screen");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void sendGoogleAnalyticsEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Recipe Listing Screen");
        // Logged on every resume, so returning to the list from another screen counts as a new
        // screen view.
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, RecipeListerActivity.this, "", "", "", "", "Recipe Listing Screen");
        //noinspection deprecation
        mTracker.setScreenName("Recipe Listing Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());
    }

    @Override
    public void onUpdateCart() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.frame_recipe_lister);
        // Also false when the frame holds no fragment, so the update is then dropped.
        if (fragment instanceof RecipeListerFragment) {
            RecipeListerFragment recipeListerFragment = (RecipeListerFragment) fragment;
            recipeListerFragment.updateCart();
        }
    }
}
