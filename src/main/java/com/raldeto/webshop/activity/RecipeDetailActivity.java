/*
 * Shows one recipe as two tabs, ingredients and preparation, in a pager, with a cart shortcut and
 * a close button. initView reads the recipe code, favourite flag and list position from the intent
 * extras and requests the recipe details. The pager adapter is attached only when a
 * RecipeDetailMainModel arrives. On failure, or when the language or country preference is
 * missing, the no-data text replaces the pager. The three extras are handed to both tab fragments
 * as arguments, and onResume and onUpdateCart refresh the cart badge.
 */
package com.raldeto.webshop.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.evvotia.services.appdataserver.tradepartner.SifuApiInterface;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.fragment.IngredientsFragment;
import com.raldeto.webshop.fragment.PreparationFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.RecipeDetailMainModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.view.CartViewUtils;

public class RecipeDetailActivity extends APPParentActivity implements View.OnClickListener, SessionHelper.UpdateCart {
    private static final String TAG = RecipeDetailActivity.class.getSimpleName();
    private String recipeCode;
    /**
     * Favourite flag from the extras, set to "0" in initView when there are no extras, and passed
     * to both fragments under the key "liked".
     */
    private String liked = "";
    /**
     * Stays null until a detail response of the expected type arrives.
     */
    private RecipeDetailMainModel mainModel;
    private Tracker mTracker;
    private RelativeLayout cart;
    private RecipeDetailPagerAdapter adapter;
    TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView no_data;
    /**
     * Stays 0 when the intent has no extras.
     */
    private int rec_position;
    private RelativeLayout mAppBarLayout;
    private String recipe_name = "";
    @SuppressWarnings("unused")
    private String recipe_id;
    private ImageView ivCancel;
    private TextViewCommon tvCancel;
    private TextView tvCartItems;
    private AppEventsLogger logger;

    /**
     * Returns null until the first successful detail response has been stored.
     */
    public RecipeDetailMainModel getMainModel() {
        return mainModel;
    }

    public void setMainModel(RecipeDetailMainModel mainModel) {
        // A null argument is ignored, so a model that was already stored can never be cleared
        // through this setter.
        if (mainModel != null) {
            this.mainModel = mainModel;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recipe_detail);
        // Below API level 26 the screen is locked to portrait; from 26 on no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must run before updateLastVisitedRecipe, because initView is where recipeCode is read
        // from the extras; in the other order the visit would be reported with a null code.
        initView();

        updateLastVisitedRecipe();

        // Obtain the shared Tracker instance.
        CommerceApplication application = (CommerceApplication) getApplication();
        // Assigned in onCreate, so it is already set when onResume uses it.
        mTracker = application.getDefaultTracker();
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Recipe Detail Screen");
    }

    private void initView() {

        // Every path through getData hides this dialog again: success, failure and missing
        // preferences.
        DialogUtil.showProgressDialog(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is created here but attached only in the success callback, so no tab
        // fragment exists before the recipe data has loaded.
        adapter = new RecipeDetailPagerAdapter(getFragmentManager());
        tabLayout = (TabLayout) findViewById(R.id.result_tabs);

        // Linked while the pager still has no adapter; the tab layout takes its titles from the
        // adapter once it is set.
        tabLayout.setupWithViewPager(viewPager);
        no_data = (TextView) findViewById(R.id.no_data);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setElevation(5);

        cart = (RelativeLayout) findViewById(R.id.cart_layout);
        cart.setOnClickListener(this);
        mAppBarLayout = (RelativeLayout) findViewById(R.id.appBarLayout);
        mAppBarLayout.setElevation(0);


        Bundle extras = getIntent().getExtras();
        // Defaults apply only when there are no extras at all; if a key is missing, getString
        // returns null, and getRecipeCode turns that into "".
        recipeCode = "";
        liked = "0";
        if (extras != null) {
            recipeCode = extras.getString("recipe_code");
            liked = extras.getString("favourite_flag");
            rec_position = extras.getInt("recipe_position");
        }
        getData(recipeCode);

        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        tvCancel = (TextViewCommon) findViewById(R.id.tv_cancel);

        ivCancel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvCartItems = (TextView) findViewById(R.id.cart_total_unit_text);
        // This tracking call carries only the code; a second call with the name and the code is
        // sent once the details arrive.
        ProductUtils.sendSaveTrakingInfo("Other", "Recipe click", recipeCode, "", this);
        ProductUtils.save_Track_Screen_Info("Recipe Detail Screen", RecipeDetailActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //noinspection deprecation
        mTracker.setScreenName("Recipe Detail Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getApplicationContext())).build());
        // Refreshes the cart on every resume so the badge count written next matches changes made
        // on other screens.
        CartUtil.getCart(RecipeDetailActivity.this, false, null);
        CartViewUtils.updateCartCount(tvCartItems);
    }

    /**
     * Reports the recipe code as the last visited recipe; both callbacks are empty, so the result
     * and any error are ignored.
     */
    private void updateLastVisitedRecipe() {
        AdminPanelApiInterface panelApiInterface = new AdminPanelApiInterface(this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object advertisement) {

            }

            @Override
            public void onDataFailure(String error) {

            }
        });
        panelApiInterface.updateLastVisitedRecipe(RecipeDetailActivity.this, recipeCode);
    }

    /**
     * Returns recipeCode from the extras, or "" whenever it is null or empty.
     */
    public String getRecipeCode() {
        if (!TextUtils.isEmpty(recipeCode)) {
            return recipeCode;
        } else {
            return "";
        }
    }

    /**
     * Requests the recipe details with the stored country code and language preference; the
     * callbacks then either build the tabs or show the no-data text.
     */
    private void getData(final String recipecode) {

        SifuApiInterface sifuApiInterface = new SifuApiInterface(new AppDataClientSifu.OnDataReceived() {
            @Override
            public void onDataSuccess(Object recipeDetail) {
                DialogUtil.hideProgressDialog();
                // Any other success object only hides the dialog, leaving the pager without an
                // adapter and the no-data text hidden.
                if (recipeDetail instanceof RecipeDetailMainModel) {
                    RecipeDetailMainModel recipeDetailMainModel = (RecipeDetailMainModel) recipeDetail;
                    setMainModel(recipeDetailMainModel);
                    LogUtil.d(TAG, "Success: " + recipeDetailMainModel.getName());
                    // Kept for the tracking labels: a name "Soup" and code "R1" yield "Soup - R1"
                    // for the tracking and Firebase events and "Soup ; R1" for the Google
                    // Analytics event.
                    recipe_name = recipeDetailMainModel.getName();

                    ProductUtils.sendSaveTrakingInfo("Other", "Recipe click", recipe_name + " - " + recipecode, "", RecipeDetailActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Category", "Recipe click");
                    bundle.putString("Action", recipe_name + " - " + recipecode);
                    bundle.putString("Events", "Other");
                    FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, RecipeDetailActivity.this, "Recipe click", recipe_name + " - " + recipecode, "", "Other", "");

                    AnalyticsEvent.trackGoogleAnalyticsEvents(RecipeDetailActivity.this, "Recipe", "Recipe viewed", recipe_name + " ; " + recipecode);
                    // Setting the adapter is what creates the two tab fragments, so they are only
                    // built after the model has been stored.
                    viewPager.setAdapter(adapter);
                }

            }

            @Override
            public void onDataFailure(String error) {
                DialogUtil.hideProgressDialog();
                LogUtil.d(TAG, "Failure: " + error);
                // The pager is hidden so the no-data text is the only content left on screen.
                viewPager.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
            }
        });
        // The request is sent only when both the language and the country preference are
        // non-empty. Otherwise the dialog is hidden and the no-data text is shown.
        if (!TextUtils.isEmpty(PreferenceUtil.getLanguagesPref(this)) && !TextUtils.isEmpty(PreferenceUtil.getCountryCode(this)))
            sifuApiInterface.getRecipeDetails(this, recipecode, PreferenceUtil.getCountryCode(this), PreferenceUtil.getLanguagesPref(this));
        else {
            DialogUtil.hideProgressDialog();
            viewPager.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // The cart layout opens the shopping cart; the cancel icon and the cancel text both close
        // this screen.
        int id = v.getId();
        if (id == R.id.cart_layout) {
            launchCart();
        } else if (id == R.id.iv_cancel || id == R.id.tv_cancel) {
            finish();
        }
    }

    private void launchCart() {
        final Intent cartIntent = new Intent(this,
                ShoppingCartActivity.class);
        cartIntent.putExtra("first_order_product_response", "null");
        startActivity(cartIntent);
    }

    @Override
    public void onUpdateCart() {
        CartViewUtils.updateCartCount(tvCartItems);
    }

    /**
     * Two fixed pages: position 0 is ingredients and position 1 is preparation.
     */
    private class RecipeDetailPagerAdapter extends FragmentStatePagerAdapter {
        RecipeDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new bundle is built on each call, with values read from the fields at that moment,
            // so every fragment instance gets the current flag, code and position.
            Bundle bundle = new Bundle();
            bundle.putString("liked", liked);
            bundle.putString("recipe_code", recipeCode);
            bundle.putInt("recipe_position", rec_position);
            switch (position) {
                case 0:
                    IngredientsFragment ingredientsFragment = new IngredientsFragment();
                    ingredientsFragment.setArguments(bundle);
                    return ingredientsFragment;

                case 1:
                    PreparationFragment preparationFragment = new PreparationFragment();
                    preparationFragment.setArguments(bundle);
                    return preparationFragment;

                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.ingredients);

                // Any position other than 0 is titled as preparation.
                default:
                    return getString(R.string.preparation);
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, so getItem never reaches its default branch.
            return 2;
        }
    }

}
