package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.ScannerActivity;

/**
 * The Shopping List Tab Fragment.
 * This is an inner Fragment holding the Shopping List and Scan tabs.
 * This class handles Click Events and replaces the content with another Fragment.
 */
public class ShoppingListTabFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "ShoppingListTabFragment";
    View view;
    private RelativeLayout shopingListTabLayout, scanTabLayout;
    private ShoppingListFragment shoppingListFragment;

    /**
     * Unlike the other screens, every call builds a new fragment and overwrites the stored one.
     */
    public static ShoppingListTabFragment getInstance() {
        INSTANCE = new ShoppingListTabFragment();
        return INSTANCE;
    }

    private static ShoppingListTabFragment INSTANCE;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*Loading XML*/
        view = inflater.inflate(R.layout.layout_fav_lists, container, false);

        /*Initialising Data Members*/
        shopingListTabLayout = (RelativeLayout) view.findViewById(R.id.shopingListTabLayout);
        scanTabLayout = (RelativeLayout) view.findViewById(R.id.scantabslayout);

         /*Set Click Listener*/
        shopingListTabLayout.setOnClickListener(this);
        scanTabLayout.setOnClickListener(this);

        // The list tab starts selected to match the child fragment added in onActivityCreated.
        shopingListTabLayout.setSelected(true);
        // A new child list is made for each view creation and reused on every later tab switch.
        shoppingListFragment = new ShoppingListFragment();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here rather than in onCreateView so the view holding frame_container is in place.
        replaceFragment(shoppingListFragment);
    }

    /*Call this method when we want to launch a Fragment from Current Fragment*/
    public void replaceFragment(Fragment fragment) {
        FragmentManager childFragment = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragment.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        // commit() is asynchronous and throws IllegalStateException if called after the state has
        // been saved.
        fragmentTransaction.commit();
    }

    /*Changing the  State of Drawables(Selector) when click event Occurs*/
    private void setSelectorVisibility(View v) {
        // Exactly the clicked tab is selected; a view not in this array leaves both unselected.
        RelativeLayout[] arrTabs = new RelativeLayout[]{scanTabLayout, shopingListTabLayout};
        for (int k = 0; k < arrTabs.length; k++) {
            if (v == arrTabs[k]) {
                arrTabs[k].setSelected(true);
            } else {
                arrTabs[k].setSelected(false);
            }
        }
    }

    /**
     * Handles clicks on all Tabs.
     * {@link #shopingListTabLayout}, Shopping List Tab.
     * {@link #scanTabLayout}, Scan Tab.
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopingListTabLayout:
                setSelectorVisibility(view);
                replaceFragment(shoppingListFragment);
                break;


            case R.id.scantabslayout:
                setSelectorVisibility(view);
                // Built with the activity, so the scan result goes to the activity's
                // onActivityResult; the content frame is not replaced.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                // Lets the scanner follow device rotation.
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(ScannerActivity.class);
                integrator.initiateScan();
                break;
        }
    }

    /*Set Shopping List as a Default Tab*/
    public void showShoppingFragment() {
        // Only updates the tab selection; the content frame keeps whatever it shows.
        setSelectorVisibility(shopingListTabLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

}
