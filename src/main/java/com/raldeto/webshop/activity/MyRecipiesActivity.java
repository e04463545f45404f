/*
 * Hosts the recipe favorites screen. On create it loads the layout, locks portrait below Android
 * O, wires the cart and cancel clicks, reads whether it was opened from the recipe lister, and
 * puts a MyRecipiesFragment into the container. Each resume fetches the cart, refreshes the cart
 * badge and sends screen events to Firebase and the analytics tracker. Cancel may send a local
 * "myrecipe" broadcast before finishing. A result with request code 1000 swaps in a fresh
 * fragment, and cart updates reach the badge through onUpdateCart.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.fragment.MyRecipiesFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.view.CartViewUtils;

public class MyRecipiesActivity extends APPParentActivity implements View.OnClickListener, SessionHelper.UpdateCart {

    FrameLayout myrecipeContainer;
    RelativeLayout cart;
    ImageView ivCancel;
    TextView tvCancel;
    private TextView tvCartItems;
    /**
     * Set from the "isfromrecipelister" intent extra in initView, defaulting to false; when true,
     * closing the screen sends the "myrecipe" local broadcast.
     */
    boolean isFromRecipeLister = false;
    AppEventsLogger logger;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_recipies);
        // Portrait is forced only on versions before O; newer versions keep whatever orientation
        // the manifest or system gives.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run after setContentView, because it looks up views in that layout and would get
        // nulls otherwise.
        initView();
        ProductUtils.save_Track_Screen_Info("Recipe Favorites Screen", MyRecipiesActivity.this);
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Recipe Favorites Screen");
        // mTracker is assigned here and first used in onResume, which the lifecycle calls after
        // onCreate.
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the cart, then sets the badge from the current count; onUpdateCart sets the
        // badge again when a cart update is reported.
        CartUtil.getCart(this, false, null);
        CartViewUtils.updateCartCount(tvCartItems);

        Bundle bundle = new Bundle();
        bundle.putString("Category", "Liked Recipe");
        bundle.putString("Action", "Liked Recipe");
        bundle.putString("Label", "Liked Recipe");
        bundle.putString("Screen Name", "Recipe Favorites Screen");
        bundle.putString("Events", "Other");

        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, MyRecipiesActivity.this, "Liked Recipe", "Liked Recipe", "Liked Recipe", "Other", "Recipe Favorites Screen");

        mTracker.setScreenName("Recipe Favorites Screen");
        // Tags the screen view hit with the stored user id, using AppConstants.USER_ID as the
        // custom dimension index.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());

    }

    private void initView() {
        myrecipeContainer = (FrameLayout) findViewById(R.id.myrecipeContainer);
        cart = (RelativeLayout) findViewById(R.id.cart_layout);
        cart.setOnClickListener(this);

        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ivCancel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        tvCartItems = (TextView) findViewById(R.id.cart_total_unit_text);

        isFromRecipeLister = getIntent().getBooleanExtra("isfromrecipelister", false);

        // Replace rather than add, so the container holds only the one fragment.
        getFragmentManager().beginTransaction().replace(R.id.myrecipeContainer, new MyRecipiesFragment()).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_layout:
                launchCart();
                break;
            // Both cancel views share one path.
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                if(isFromRecipeLister){
                    Intent i=new Intent("myrecipe");
                    LocalBroadcastManager.getInstance(MyRecipiesActivity.this).sendBroadcast(i);
                }
                // This case is the last in the switch, so the missing break lets nothing fall
                // through.
                finish();

        }
    }


    private void launchCart() {

        Intent intent = new Intent(this, ShoppingCartActivity.class);
        // Passes the literal text "null", not a null extra.
        intent.putExtra("first_order_product_response", "null");
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 rebuilds the fragment; other results are left to the parent
        // class.
        if (requestCode == 1000) {
            getFragmentManager().beginTransaction().replace(R.id.myrecipeContainer, new MyRecipiesFragment()).commit();
        }
    }

    @Override
    public void onUpdateCart() {
        CartViewUtils.updateCartCount(tvCartItems);
    }
}
