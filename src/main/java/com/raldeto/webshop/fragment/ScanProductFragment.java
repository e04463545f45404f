/*
 * Shows the scan screen and starts a barcode scan through ZXing's IntentIntegrator, with
 * ScannerActivity as the capture screen and rotation unlocked. getInstance keeps one shared
 * fragment in a static field and creates it on first use. The indicative label is hidden only when
 * feature "12" is on and a user ID is stored.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.google.zxing.integration.android.IntentIntegrator;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.ScannerActivity;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.utils.PreferenceUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class ScanProductFragment extends Fragment {

    private static final String TAG = "ScanProductFragment";
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static ScanProductFragment INSTANCE = null;
    private Tracker mTracker;
    private TextView indicativelabel;

    public ScanProductFragment() {

    }

    public static ScanProductFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ScanProductFragment();
        }
        return INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.scan_product_detail_item, container, false);

        // Obtain the shared Tracker instance.
        CommerceApplication application = (CommerceApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        indicativelabel = mView.findViewById(R.id.indicativelabel);
        // Both conditions must hold to hide the label; an empty stored user ID keeps it visible.
        if (PreferenceUtil.isFeatureEnabled(getActivity(), "12") && !PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            indicativelabel.setVisibility(View.GONE);
        } else {
            indicativelabel.setVisibility(View.VISIBLE);
        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The integrator is bound to the host activity, so the activity's onActivityResult
        // receives the scan result, not this fragment.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(ScannerActivity.class);
        // Runs every time the fragment's activity is created, so recreating the fragment starts a
        // new scan.
        integrator.initiateScan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static instance outlives its views, so dropping this reference keeps the old view
        // from being held; onCreateView assigns it again.
        indicativelabel = null;
    }


}
