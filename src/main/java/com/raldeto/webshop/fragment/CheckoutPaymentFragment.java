/*
 * Shows the checkout payment step as two tabs, card payment and money transfer, in a ViewPager
 * linked to a TabLayout. It takes over the host CheckoutActivity's next-step button: a tap asks
 * the tab currently shown to validate. A valid card payment is stored in preferences and handed to
 * the host through PaymentInterface. The card tab can also report details through
 * goToMyPaymentDetails, which does the same storing and forwarding.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.models.CheckoutAddressDetails;
import com.raldeto.webshop.models.CheckoutMyDetailsModel;
import com.raldeto.webshop.models.CheckoutPaymentModel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPaymentFragment extends Fragment implements CardPaymentFragment.PaymentDetailsInterface {
    private static String TAG = "CheckoutPaymentFragment";
    /**
     * Set in onAttach only when the attaching context implements PaymentInterface; both forwarding
     * paths call it, so the host must implement it.
     */
    private PaymentInterface paymentCallback;

    /**
     * Built in setupViewPager; the next-step click asks it which tab is on screen.
     */
    private ViewPagerAdapter adapter;
    public static CheckoutPaymentFragment newInstance(CheckoutAddressDetails addressModel,CheckoutMyDetailsModel checkoutMyDetailsModel) {
        Bundle args = new Bundle();
        CheckoutPaymentFragment fragment = new CheckoutPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_payment, container, false);
        LogUtil.d(TAG, "onCreateView is called");
        return view;
    }

    /**
     * getActivity() must be a CheckoutActivity. This shows its bottom bar, resets the scroll to
     * the top, and replaces any earlier click listener on its next-step button.
     */
    private void initView(final View rootView) {
        final ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
        ((CheckoutActivity) getActivity()).layoutBottom.setVisibility(View.VISIBLE);
        nestedScrollView.scrollTo(0, 0);

        ((CheckoutActivity) getActivity()).nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null until the pager has reported a primary page; neither instanceof branch
                // matches null, so an early tap does nothing.
                Fragment fragment = adapter.getCurrentFragment();

                if (fragment instanceof CardPaymentFragment) {
                    // A null model means validation failed, and the step stays as it is.
                    CheckoutPaymentModel checkoutPaymentModel = ((CardPaymentFragment) fragment).validate(true);
                    if (checkoutPaymentModel != null) {
                        PreferenceUtil.setCheckoutPaymentModel(getActivity(), checkoutPaymentModel);
                        paymentCallback.goToMyPayment(checkoutPaymentModel);
                    }
                } else if (fragment instanceof MoneyTransferFragment) {
                    ((MoneyTransferFragment) fragment).validate();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("","onAttach()1 is called"+ context);
        if (context instanceof PaymentInterface) {
            LogUtil.d("","onAttach()");
            paymentCallback = (PaymentInterface) context;
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager owns the pages because they live inside this fragment. Card
        // payment is added at position 0 and money transfer at position 1, each with its title at
        // the same index.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new CardPaymentFragment(), this.getString(R.string.pay_by_credit_card));
        adapter.addFragment(new MoneyTransferFragment(), this.getString(R.string.money_transfer));
        viewPager.setAdapter(adapter);
    }

    /**
     * Callback from the card tab; it stores the model before forwarding it to the host, like the
     * next-step path.
     */
    @Override
    public void goToMyPaymentDetails(CheckoutPaymentModel checkoutPaymentModel) {
        PreferenceUtil.setCheckoutPaymentModel(getActivity(), checkoutPaymentModel);
        paymentCallback.goToMyPayment(checkoutPaymentModel);
    }

    public interface PaymentInterface {
        void goToMyPayment(CheckoutPaymentModel checkoutPaymentModel);
    }

    /**
     * Serves the prebuilt pages from two parallel lists and remembers the page the pager marks as
     * primary.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private Fragment mCurrentFragment;
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the page now on screen; keeping it here is how the
            // next-step button knows which tab to validate.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }


        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }
}
