/*
 * Hosts a three-step sample order flow (details, delivery, summary) in one container, swapping
 * fragments through the platform FragmentManager. Each step is pushed on the back stack under its
 * tag constant, and fragmentIndex mirrors how many steps deep the user is. The fragments move the
 * flow forward or jump back through the callback interfaces, while the back arrow and system back
 * pop one step at a time. The back arrow, next button and bottom bar are shown or hidden by hand
 * to match the step whenever fragmentIndex changes. The product name and image come from the
 * SampleOrderRequestPojo singleton, which onDestroy resets.
 */
package com.raldeto.webshop.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.fragment.FragmentChangeRequestCheckout;
import com.raldeto.webshop.fragment.SampleOrderBusinessFragment;
import com.raldeto.webshop.fragment.SampleOrderDetialsFragments;
import com.raldeto.webshop.fragment.SampleOrderSummaryFragment;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.ProductUtils;

/**
 * This activity holds the sample order layout. Where contains a parent framelayout and it will hold the different fragments which builds the sample order screen.
 */

public class SampleOrderActivity extends APPParentActivity implements FragmentChangeRequestCheckout, SampleOrderDetialsFragments.OrderDetailsInerface,
        SampleOrderBusinessFragment.OrderBusinessInterface, SampleOrderSummaryFragment.SampleOrderSummaryInterface {
    public static final String TAG = "SampleOrderActivity";
    LinearLayout layout_back_icon;
    FrameLayout sampleOrderContainer;
    public TextView next_button;
    ImageView sampleOrderImage;
    public TextView sampleOrdeProductName;
    /**
     * Holds only the transaction from the most recent switchFragmentOptions call; a new one is
     * begun for each switch.
     */
    private FragmentTransaction fragTransaction;
    public LinearLayout layoutMyDetails, layoutDelivery;
    public TextView navigationDetails, navigationDelivery, navigationSummary;
    public LinearLayout lyt_back, sampleBottomlyt;
    View view;
    public ImageView imageMyDetails, imageDelivery;
    /**
     * These three tags serve both as fragment tags and as back-stack entry names, so
     * popBackStack(name, 0) in the goto methods can return to a step by name.
     */
    public static final String FRAGMENT_SAMPLE_DETAILS = "fragment_sample_details";
    public static final String FRAGMENT_SAMPLE_DELIVERY = "fragment_sample_delivery";
    public static final String FRAGMENT_SAMPLE_SUMMARY = "fragment_sample_summary";
    int index = 0;
    private int fragmentIndex = 1; // sequence is important, index increments on when you go to next step and decreases when you go to previous step

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sample_order);
        // Below API level 26 the screen is locked to portrait; on 26 and above no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView();
        // Only a fresh start adds the details step; after recreation the FragmentManager restores
        // the back stack itself, and adding details again would stack a second details entry.
        if (savedInstanceState == null) {
            initialLaunch();
        } else {
            // Every step is pushed with addToBackStack, so the entry count equals the step:
            // details 1, delivery 2, summary 3. Restoring it keeps both back handlers in step with
            // what is shown.
            fragmentIndex = getFragmentManager().getBackStackEntryCount();
        }
        ProductUtils.save_Track_Screen_Info("Sample Order Screen", SampleOrderActivity.this);// Tracking purpose

    }

    /**
     * This will launch the sample order details fragment
     */
    private void initialLaunch() {
        switchFragmentOptions(SampleOrderDetialsFragments.newInstance(), FRAGMENT_SAMPLE_DETAILS, true);
    }

    private void initView() {
        layout_back_icon = (LinearLayout) findViewById(R.id.layout_back_icon);
        sampleOrderContainer = (FrameLayout) findViewById(R.id.sampleOrderContainer);
        next_button = (TextView) findViewById(R.id.next_button);
        sampleOrdeProductName = (TextView) findViewById(R.id.sampleOrdeProductName);
        lyt_back = (LinearLayout) findViewById(R.id.lyt_back);
        sampleBottomlyt = (LinearLayout) findViewById(R.id.sampleBottomlyt);
        sampleOrderImage = (ImageView) findViewById(R.id.sampleOrderImage);
        navigationDetails = (TextViewCommonMedium) findViewById(R.id.iv_mydetails);
        navigationDelivery = (TextViewCommonMedium) findViewById(R.id.iv_delivery);
        navigationSummary = (TextViewCommonMedium) findViewById(R.id.iv_summary);
        layoutMyDetails=(LinearLayout)findViewById(R.id.layout_my_details);
        layoutDelivery=(LinearLayout)findViewById(R.id.layout_delivery);
        imageMyDetails = (ImageView) findViewById(R.id.img_checked_my_detail);
        imageDelivery = (ImageView) findViewById(R.id.img_checked_delivery);
        layout_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The image is loaded only when a URL is set; Glide shows the placeholder while loading
        // and first draws a half-size thumbnail.
        if (SampleOrderRequestPojo.getInstance().getUrl() != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_image).fitCenter();
            Glide.with(SampleOrderActivity.this).load(SampleOrderRequestPojo.getInstance().getUrl())
                    .thumbnail(0.5f).apply(requestOptions).into(sampleOrderImage);
        }
        sampleOrdeProductName.setText(SampleOrderRequestPojo.getInstance().getProductName());

        lyt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches onBackPressed but never calls super. From step 3, popping returns to
                // delivery (index 2) and shows all three controls; from step 2 it returns to
                // details and hides the back arrow with INVISIBLE, so its space is kept.
                if (fragmentIndex > 1) {
                    getFragmentManager().popBackStack();
                    fragmentIndex--;
                    if (fragmentIndex == 2) {
                        sampleBottomlyt.setVisibility(View.VISIBLE);
                        lyt_back.setVisibility(View.VISIBLE);
                        next_button.setVisibility(View.VISIBLE);
                    } else if (fragmentIndex == 1) {
                        sampleBottomlyt.setVisibility(View.VISIBLE);
                        lyt_back.setVisibility(View.INVISIBLE);
                        next_button.setVisibility(View.VISIBLE);
                    }
                } else if (fragmentIndex == 1) {
                    finish();
                } else {
                    finish();
                }

            }
        });
    }

    /**
     * Replaces whatever is in sampleOrderContainer with the given fragment, naming the back-stack
     * entry after the tag when addToBackstack is true, so one pop undoes the replace.
     */
    private void switchFragmentOptions(Fragment fragment, String tag, boolean addToBackstack) {
        fragTransaction = getFragmentManager().beginTransaction();
        if (addToBackstack)
            fragTransaction.addToBackStack(tag);
        fragTransaction.replace(R.id.sampleOrderContainer, fragment, tag);
        fragTransaction.commit();
        // On each back-stack change, the fragment whose tag matches the top entry's name is looked
        // up and passed to onAttachFragment; entries with a null or empty name are skipped.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Re-attach the fragment of the top back stack entry
                String nameBack = getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getName();
                if (!TextUtils.isEmpty(nameBack)) {
                    Fragment f1 = getFragmentManager().findFragmentByTag(nameBack);
                    onAttachFragment(f1);
                }
            }
        });
        // commit() only schedules the transaction, so this may log the fragment that was shown
        // before the replace.
        LogUtil.i(TAG, "-->  " + getFragmentManager().findFragmentById(R.id.sampleOrderContainer));
    }

    private void launchDeliveryFragment() {

        switchFragmentOptions(SampleOrderBusinessFragment.newInstance(), FRAGMENT_SAMPLE_DELIVERY, true);
        // fragmentIndex is set directly rather than incremented, so reaching delivery gives step 2
        // whatever the prior value was.
        fragmentIndex = 2;
    }

    private void launchSummaryFragment() {
        switchFragmentOptions(SampleOrderSummaryFragment.newInstance(), FRAGMENT_SAMPLE_SUMMARY, true);
        fragmentIndex = 3;
    }

    // Switches the fragment shown in the sample order container
    @Override
    public void switchFragment(Fragment fragment, String tag, boolean addToBackstack) {

        switchFragmentOptions(fragment, tag, addToBackstack);
    }

    // Finishes the activity with result code 200 once the order is placed
    @Override
    public void doPlaceOrder() {
        LogUtil.d(TAG, "placeOrder!!! is called");
        // The activity that started this one for a result sees code 200 in onActivityResult; the
        // Intent carries no extras.
        setResult(200, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pops one step while deeper than details; fragmentIndex is lowered at once, while
        // popBackStack itself completes asynchronously.
        if (fragmentIndex > 1) {
            getFragmentManager().popBackStack();
            fragmentIndex--;
            if (fragmentIndex == 2) {
                sampleBottomlyt.setVisibility(View.VISIBLE);
                lyt_back.setVisibility(View.VISIBLE);
                next_button.setVisibility(View.VISIBLE);
            } else if (fragmentIndex == 1) {
                sampleBottomlyt.setVisibility(View.VISIBLE);
                lyt_back.setVisibility(View.INVISIBLE);
                next_button.setVisibility(View.VISIBLE);

            }
        } else if (fragmentIndex == 1) {
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void getDeliveryFragment() {
        // Moving to delivery shows the back arrow that step 1 hides; the next button is left as
        // step 1 set it.
        lyt_back.setVisibility(View.VISIBLE);
        sampleBottomlyt.setVisibility(View.VISIBLE);
        launchDeliveryFragment();
    }

    @Override
    public void getOrderSummary() {
        // The summary step hides the back arrow and next button and removes the bottom bar with
        // GONE so it takes no space; gotoDetailfragment and gotoBusniessFragment bring them back.
        lyt_back.setVisibility(View.INVISIBLE);
        next_button.setVisibility(View.INVISIBLE);
        sampleBottomlyt.setVisibility(View.GONE);
        launchSummaryFragment();
    }

    /**
     * This will Load the SampleOrderDetailsFragment
     */
    @Override
    public void gotoDetailfragment() {
        next_button.setVisibility(View.VISIBLE);
        sampleBottomlyt.setVisibility(View.VISIBLE);
        // This returns to the existing details fragment and resets fragmentIndex to step 1.
        lyt_back.setVisibility(View.INVISIBLE);
        // Flag 0 pops every entry above the named one but keeps that entry, so from summary both
        // the summary and delivery entries are removed.
        getFragmentManager().popBackStack(FRAGMENT_SAMPLE_DETAILS, 0);
        fragmentIndex = 1;

    }

    /**
     * This will Load the SampleOrderBusinessFragment
     */
    @Override
    public void gotoBusniessFragment() {
        lyt_back.setVisibility(View.VISIBLE);
        next_button.setVisibility(View.VISIBLE);
        sampleBottomlyt.setVisibility(View.VISIBLE);
        // Pops only the entries above delivery, such as summary, leaving delivery on top as step
        // 2.
        getFragmentManager().popBackStack(FRAGMENT_SAMPLE_DELIVERY, 0);
        fragmentIndex = 2;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared order data that initView read for the image URL and product name.
        SampleOrderRequestPojo.getInstance().resetPojo();
    }


    @Override
    public void openShoppingCart() {

    }

}
