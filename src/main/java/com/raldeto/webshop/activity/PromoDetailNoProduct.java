/*
 * Shows a promotion's title and HTML description with no product list, plus a cart badge and a
 * sign-up banner for guests. onCreate wires the views and stores the texts from a nested bundle.
 * onResume writes those texts into the views and refreshes the badge each time the screen returns.
 */
package com.raldeto.webshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldeto.webshop.R;
import com.raldeto.webshop.helper.SessionHelper;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;

public class PromoDetailNoProduct extends AppCompatActivity implements View.OnClickListener {
    private TextView promo_title, promo_desc;

    /**
     * Keys inside the bundle stored under EXTRA_BUNDLE_KEY. Callers must nest the title and
     * description in that bundle, not in the intent's top-level extras.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESC = "DESC";
    public static final String EXTRA_BUNDLE_KEY = "bundle_key";
    private String promoTitle, promoDesc;
    private TextView tCartValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_detail_no_product);
        initializeView();
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE_KEY);
        promoTitle = bundle.getString(EXTRA_TITLE);
        promoDesc = bundle.getString(EXTRA_DESC);
    }

    private void initializeView() {
        ImageView iv_header_icon_cart = (ImageView) findViewById(R.id.iv_header_icon_cart);
        tCartValue = (TextView) findViewById(R.id.t_header_cart_value);
        LinearLayout mLayoutBackIcon = (LinearLayout) findViewById(R.id.layout_back_icon);
        promo_title = (TextView) findViewById(R.id.promo_title);
        promo_desc = (TextView) findViewById(R.id.promo_desc);
        iv_header_icon_cart.setOnClickListener(this);
        mLayoutBackIcon.setOnClickListener(this);
        showOrHideRegisterBanner();
    }

    /**
     * An empty user id counts as a guest. Only then is the banner shown and set to open
     * FirstTutorialActivity on tap.
     */
    private void showOrHideRegisterBanner() {
        //checking user logged in or not and show/hide banner :
        if (TextUtils.isEmpty(PreferenceUtil.getUserId(this))) {
            //Show Guest banner :
            findViewById(R.id.guest_banner_lyt).setVisibility(View.VISIBLE);
            findViewById(R.id.guest_banner_lyt).setOnClickListener(view -> AppUtils.launchActivity(this, "", FirstTutorialActivity.class));
        } else {
            //Hide guest banner.
            findViewById(R.id.guest_banner_lyt).setVisibility(View.GONE);
        }
    }

    private void populateData() {
        promo_title.setText(promoTitle);
        // The description is parsed as HTML, so its markup is rendered rather than shown as text.
        promo_desc.setText(Html.fromHtml(promoDesc));

        /*count of the cart products */
        tCartValue.setVisibility(View.VISIBLE);
        // The badge shows the session's total unit count, including "0" for an empty cart.
        int product_count = SessionHelper.getCartTotalUnitCount();
        String fnProductCount = String.valueOf(product_count);
        tCartValue.setText(fnProductCount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_icon_cart:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.layout_back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateData();
    }
}
