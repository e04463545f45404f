/*
 * Lists the subcategories of one parent category passed in the launching intent, with a header
 * cart badge and a back button. onCreate fills mData through productCategoryData before it builds
 * the adapter over that same list, so that order matters. A launch without extras finishes before
 * any adapter is set. onCreate logs the screen to the Facebook logger, and each onResume refreshes
 * the cart and badge and reports the screen to Firebase and Google Analytics. onUpdateCart lets
 * cart changes redraw the badge.
 */
package com.raldeto.webshop.activity;

import ai.api.util.StringUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.ProductSubCategoryAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;
import com.raldeto.webshop.view.CartViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSubcategoryActivity extends APPParentActivity implements View.OnClickListener, SessionHelper.UpdateCart {
    public static final String TAG = "ProductSubCategoryFragment";
    private RecyclerView recycler_view;
    private TextView products_Count;
    /**
     * Holds only the parent's children that have non-empty names. Each one is copied with just its
     * name and slugified name, and the adapter is given this same list.
     */
    private List<KeywordsModel.CategoriesBean> mData;
    private ProductSubCategoryAdapter mAdapter;
    private TextView cart_Value;
    private LinearLayout mLayoutBackIcon;
    private AppEventsLogger logger;
    private Tracker mTracker;
    private TextViewCommonMedium category_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_subcategory_layout);
        // Portrait is requested only below API 26 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ProductUtils.save_Track_Screen_Info("Product Sub Category Screen", this);
        // The Google Analytics tracker is taken from CommerceApplication here and used again on
        // every resume.
        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Product Sub Category Screen");
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);
        cart_Value = findViewById(R.id.t_header_cart_value);
        mLayoutBackIcon = findViewById(R.id.layout_back_icon);
        ImageView iv_header_icon_cart = findViewById(R.id.iv_header_icon_cart);
        iv_header_icon_cart.setVisibility(View.VISIBLE);
        iv_header_icon_cart.setOnClickListener(this);
        mLayoutBackIcon.setOnClickListener(this);
        mData = new ArrayList<>();
        category_title = findViewById(R.id.category_title);
        /*getting parent category name & sub categories order*/
        Bundle bundle = getIntent().getExtras();
        // The parent category arrives as a Serializable under "SUB_CATEGORY". It can still be null
        // when extras exist but lack that key; then productCategoryData adds nothing and the
        // adapter gets an empty title.
        KeywordsModel.CategoriesBean single_Cat_Obj = bundle != null ? (KeywordsModel.CategoriesBean) bundle.getSerializable("SUB_CATEGORY") : null;
        if (bundle != null) {
            /*setting sub categories to recyclerview */
            productCategoryData(single_Cat_Obj);
        } else {
            // Without extras there is nothing to list, so the activity finishes and returns before
            // the adapter and layout manager are created.
            finish();
            return;
        }
        // mData is already filled at this point. The adapter receives the parent name as its
        // title, or an empty string when no parent was passed.
        mAdapter = new ProductSubCategoryAdapter(ProductSubcategoryActivity.this, mData, single_Cat_Obj != null ? single_Cat_Obj.getName() : "");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the cart on each resume, then redraws the badge from the count held at that
        // moment. onUpdateCart redraws it again when a change is reported.
        CartUtil.getCart(this, false, null);
        CartViewUtils.updateCartCount(cart_Value);
        Bundle bundle_facebook = new Bundle();
        bundle_facebook.putString("Screen Name", "Product Sub Category Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(bundle_facebook, ProductSubcategoryActivity.this, "", "", "", "", "Product Sub Category Screen");
        mTracker.setScreenName("Product Sub Category Screen");
        // The screen hit carries the stored user id as a custom dimension at index
        // AppConstants.USER_ID.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(this)).build());

    }

    /**
     * Does nothing when the parent is null or has no children, which leaves mData empty and the
     * title unchanged. Otherwise it sets the title and copies each child that has a non-empty
     * name. For children named "Soups", "" and "Sauces", mData ends with two entries in that
     * order.
     */
    private void productCategoryData(KeywordsModel.CategoriesBean parent_Categories) {

        if (parent_Categories != null && parent_Categories.getChildren() != null && parent_Categories.getChildren().size() != 0) {
            category_title.setText(parent_Categories.getName());
            LogUtil.w("PASS_DATA", "PASS_DATA_FRAG" + parent_Categories.toString());
            for (int i = 0; i < parent_Categories.getChildren().size(); i++) {
                String childName = parent_Categories.getChildren().get(i).getName();

                if (!StringUtils.isEmpty(childName)) {
                    KeywordsModel.CategoriesBean single_category = new KeywordsModel.CategoriesBean();
                    single_category.setName(childName);
                    single_category.setSlugifiedName(parent_Categories.getChildren().get(i).getSlugifiedName());
                    mData.add(single_category);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_icon_cart:
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                // The cart screen receives the literal string "null" for this extra, not a null
                // value.
                intent.putExtra("first_order_product_response", "null");
                startActivity(intent);
                break;
            case R.id.layout_back_icon:
                finish();
                break;
        }
    }

    @Override
    public void onUpdateCart() {
        // Called through SessionHelper.UpdateCart; only the badge is redrawn, not the subcategory
        // list.
        LogUtil.d("updatedt", "cartcountin");
        CartViewUtils.updateCartCount(cart_Value);
    }
}
