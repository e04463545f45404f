/*
 * Shows the confirmation screen after a sample order. It reads the product name and image URL from
 * the SampleOrderRequestPojo singleton, resets the singleton, and sends an "Orders" tracking
 * event. A tap on the explore link swaps RecipiesFragment into the host's container_body, and each
 * resume logs the screen view to Firebase and the analytics tracker.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.ProductUtils;

public class SampleOrderSucessFragment extends Fragment {
    View view;
    private Tracker mTracker;
    TextView thanks_msg, exploreRecipes;
    ImageView sampleOrderImage;
    TextView sampleOrdeProductName;
    public static final String TAG = SampleOrderSucessFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sample_order_sucess, container, false);
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        initView();
        return view;
    }

    private void initView() {
        sampleOrderImage = (ImageView) view.findViewById(R.id.sampleOrderImage);
        sampleOrdeProductName = (TextView) view.findViewById(R.id.sampleOrdeProductName);
        thanks_msg = (TextView) view.findViewById(R.id.thanks_msg);
        exploreRecipes = (TextView) view.findViewById(R.id.exploreRecipes);
        exploreRecipes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the whole body container without adding a back-stack entry.
                getFragmentManager().beginTransaction().replace(R.id.container_body, new RecipiesFragment()).commit();
            }
        });
        LogUtil.d("SampleOrderPojo", "" + SampleOrderRequestPojo.getInstance());
        if (SampleOrderRequestPojo.getInstance() != null) {
            String productName = SampleOrderRequestPojo.getInstance().getProductName();
            sampleOrdeProductName.setText(productName);
            // sample_thanks is a format string that takes the product name as its only argument.
            String thankText = String.format(getString(R.string.sample_thanks), productName);
            thanks_msg.setText(thankText);
            String imageUrl = SampleOrderRequestPojo.getInstance().getUrl();
            // Glide ties the load to this fragment's lifecycle; thumbnail(0.5f) first shows the
            // image at half resolution while the full one loads.
            Glide.with(this)
                    .load(imageUrl)
                    .thumbnail(0.5f)
                    .into(sampleOrderImage);
            // The name and URL are read into locals before resetPojo, so the tracking call below
            // still has the product name.
            SampleOrderRequestPojo.getInstance().resetPojo();
            ProductUtils.sendSaveTrakingInfo("Orders", "Sample order", productName, "", getActivity());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        String screenValue = "Sample Order Success Screen";
        params.putString("Screen Name", screenValue);
        FirebaseAnalyticsClass.setFirebaseAnalytics(params, getActivity(), "", "", "", "", screenValue);
        mTracker.setScreenName(screenValue);
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());
    }
}
