/*
 * Hosts a product listing screen: the intent extras are handed unchanged to a PLPageFragment
 * placed in the lister frame, while the activity owns the close controls and the cart badge. On
 * every resume it validates the auth token through AuthTokenUtil, and either success callback
 * refreshes the cart and the badge; onUpdateCart gives other code the same badge refresh. Taps on
 * recommended products from either adapter become a "code&number" string passed to launchPDP,
 * which opens the product detail screen. Stored product filters are cleared when the activity is
 * destroyed.
 */
package com.raldeto.webshop.activity;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModel;
import com.evvotia.services.appdataserver.util.CartUtil;
import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.RecommendedAdapter;
import com.raldeto.webshop.adapter.RecommendedProductsAdapter;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.fragment.PLPageFragment;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.models.RecommendedModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.AuthTokenUtil;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.view.CartViewUtils;

import org.apache.commons.lang3.StringUtils;

public class PLPActivity extends APPParentActivity implements View.OnClickListener, SessionHelper.UpdateCart, RecommendedProductsAdapter.RecommendedProductClickListenerSifu, RecommendedAdapter.RecommendedProductClickListener {

    private static String TAG = "PLPActivity";
    private  Tracker mTracker;
    private ImageView ivCancel;
    private TextView tvCancel;
    private RelativeLayout cartLayout;
    private TextView tvCartItems;
    /**
     * Cart badge text; it has the same view id as tvCartItems, so both fields point at one widget.
     */
    private TextViewCommonMedium txtQty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plp_lister);

        // Below Android 8.0 the screen is locked to portrait; from O upward no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView();
        Bundle bundle = getIntent().getExtras();
        // Without extras no fragment is added and the frame stays empty.
        if(bundle!=null) {

            PLPageFragment plPageFragment = new PLPageFragment();
            plPageFragment.setArguments(bundle);
            // Pops the top back-stack entry (the pop runs asynchronously) before the frame's
            // content is replaced by the new list fragment.
            getFragmentManager().popBackStack();
            getFragmentManager().beginTransaction().replace(R.id.frame_recipe_lister,plPageFragment).commit();


        }

        mTracker = ((CommerceApplication) getApplication()).getDefaultTracker();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Token validation runs on every resume, so returning from the cart or detail screens
        // refreshes the badge; both success paths do the same work, and a failure leaves the badge
        // as initView or the last refresh set it.
        new AuthTokenUtil(this, new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object o) {
                CartUtil.getCart(PLPActivity.this, false, null);
                CartViewUtils.updateCartCount(txtQty);


            }

            @Override
            public void onSifuTokenDataSuccess(Object o) {
                CartUtil.getCart(PLPActivity.this, false, null);
                CartViewUtils.updateCartCount(txtQty);

            }

            @Override
            public void onSifuTokenDataFailure(String s) {


            }
        });




    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds the views, routes the two cancel views and the cart layout to onClick, and sets the
     * initial badge from the session count: 0 hides it, while 3 shows the text "3".
     */
    private void initView(){

        ivCancel= findViewById(R.id.iv_cancel);
        tvCancel = (TextViewCommon) findViewById(R.id.tv_cancel);
        cartLayout = findViewById(R.id.cart_layout);
        txtQty = findViewById(R.id.cart_total_unit_text);
        ivCancel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        cartLayout.setOnClickListener(this);

        // Same id as txtQty, so this is the same widget seen through a second field.
        tvCartItems = (TextViewCommonMedium) findViewById(R.id.cart_total_unit_text);
        int cartCount = SessionHelper.getCartTotalUnitCount();
        if(cartCount == 0) {
            tvCartItems.setVisibility(View.GONE);
        }else{

            tvCartItems.setVisibility(View.VISIBLE);
            tvCartItems.setText(String.valueOf(cartCount));
        }


    }

    /**
     * Both cancel views go back, the cart layout opens the shopping cart, and any other id is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_cancel:
                onBackPressed();
                break;

            case R.id.tv_cancel:
                onBackPressed();
                break;

            case R.id.cart_layout:
                launchCart();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void launchCart() {
        Intent intent = new Intent(PLPActivity.this, ShoppingCartActivity.class);
        // The literal string "null" is passed here, not a null reference.
        intent.putExtra("first_order_product_response","null");
        startActivity(intent);
    }

    /**
     * Exposes the badge view so callers can update it directly.
     */
    public TextViewCommonMedium updateCart() {
        return txtQty;
    }

    /**
     * SessionHelper.UpdateCart callback that recomputes the badge from the current cart.
     */
    @Override
    public void onUpdateCart() {
        CartViewUtils.updateCartCount(txtQty);
        LogUtil.d("PLPageAdapter", "updateCart!!!");
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("********CLEARFILTER*******","onDESTROYPLP----PLPACTIVITY"  );
        PreferenceUtil.clearAllProductsFilters(this);
    }

    /**
     * Builds "productCode&articleNo": code ABC with article 123 gives "ABC&123". A null model does
     * nothing; a null getter value is concatenated as the text "null", and the result is still
     * non-blank.
     */
    @Override
    public void onClickRecommendedProductListener(RecommendedModel.RecommendedData recommendedData) {
        if(recommendedData != null){

            String data = recommendedData.getProductCode()+ "&" + recommendedData.getProduct_article_no();
            launchPDP(data);
        }

    }

    /**
     * Same format from the Sifu model, with getProductNumbers as the second part.
     */
    @Override
    public void onClickRecommendedProductListenerSifu(RecommendedSifuModel recommendedSifuModel) {

        if(recommendedSifuModel != null){

            String data = recommendedSifuModel.getProductCode()+ "&" + recommendedSifuModel.getProductNumbers();
            launchPDP(data);
        }

    }

    /**
     * Logs the raw string, then opens ProductDetailActivity through AppUtils only when the string
     * is non-null and not whitespace-only; splitting the "&" format is left to the receiving side.
     */
    public  void launchPDP(String rawdata) {
        LogUtil.w(PLPActivity.class.getSimpleName(), "CALL_PDP_HERE " + rawdata);
        if (rawdata != null && (StringUtils.isNotBlank(rawdata))) {
            AppUtils.launchActivity(this, rawdata, ProductDetailActivity.class);
        }
    }
}
