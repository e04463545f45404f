/*
 * Shows promotional banners in a vertical RecyclerView and sends each banner tap to another
 * screen, or to the view model shared with the host activity, depending on the banner's promotion
 * type. onCreateView inflates the binding, attaches an empty adapter, gets the activity-scoped
 * DashboardViewModel and wires the guest pop-up. onResume then shows or hides that pop-up from the
 * stored user id. List data reaches the adapter through the static updateAdapter binding adapter.
 * Registration and first-order data can be turned into locally built banners, which are kept in
 * fields.
 */
package com.raldeto.webshop.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.activity.PromoDetailNoProduct;
import com.raldeto.webshop.activity.PromoDetailWithProduct;
import com.raldeto.webshop.adapter.PromotionalOverviewAdapter;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.databinding.FragmentPromotionalBinding;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.interfaces.PromotionalViewType;
import com.raldeto.webshop.models.FirstOrder;
import com.raldeto.webshop.models.PromotionItem;
import com.raldeto.webshop.models.Registration;
import com.raldeto.webshop.models.RegistrationBannerModel;
import com.raldeto.webshop.models.RegistrationandFirstOrderModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.viewmodels.DashboardViewModel;
import com.raldeto.webshop.viewmodels.PromotionalViewModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionalBannerFragment extends Fragment implements PromotionalOverviewAdapter.OnClickListener {

    public static final String TAG = PromotionalBannerFragment.class.getSimpleName();

    /**
     * Intent extra key under which launchPromoDetailActivity nests a Bundle; the three keys below
     * are read from inside that nested Bundle, not from the intent itself.
     */
    public static final String EXTRA_BUNDLE_KEY = "bundle_key";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESC = "DESC";
    public static final String EXTRA_ARITCLENO = "articleNo";
    private PromotionalViewModel viewModel;
    FragmentPromotionalBinding binding;
    private PromotionalOverviewAdapter adapter;
    /**
     * Scoped to the host activity, so ORDER, CATEGORY and first_order_type taps posted to
     * getPromotionTypeScreen reach whoever observes the same DashboardViewModel instance.
     */
    private DashboardViewModel activityViewModel;
    /**
     * Assigned by constructRegistrationAndPromotionalObj only for a guest whose first registration
     * entry carries non-zero points.
     */
    private RegistrationBannerModel registrationBannerModel;
    /**
     * Assigned only when feature flag "1" is on and the first order has not yet been recorded as
     * successful.
     */
    private PromotionalResponse.Promotions.ProductBanner heroBannerBanner;

    public static PromotionalBannerFragment getInstance() {
        return new PromotionalBannerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotional, container, false);
        // Binding must exist before these calls, since initUi and initClickListner both reach
        // views through it.
        initUi();
        initializeActivityViewModel();
        initClickListner();
        initializeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a sign-in done in another screen updates the guest pop-up when
        // the user returns.
        fetchLoyalityPoints();
        hideSHowSignupPopup();
    }

    private void initClickListner() {
        binding.guestUserPopUp.setOnClickListener(v -> {
            AppUtils.launchActivity(getActivity(), "", FirstTutorialActivity.class);
        });
    }

    private void initializeActivityViewModel() {
        // The cast requires the host to be a FragmentActivity; scoping by activity makes this the
        // same instance other fragments of that activity get.
        activityViewModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(DashboardViewModel.class);
    }

    private void initializeViewModel() {

    }

    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty; updateAdapter later finds this adapter through RecyclerView.getAdapter and
        // replaces its list.
        adapter = new PromotionalOverviewAdapter(new ArrayList<>(), this, getActivity());
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void onPromotionalBannerClick(PromotionalResponse.Promotions.ProductBanner promotionBanner, PromotionItem item) {
        // A detached fragment has no activity, and every branch below needs one to start a screen
        // or reach the view model.
        if (getActivity() == null) {
            return;
        }
        if (promotionBanner == null || promotionBanner.getPromotionType()==null) {
            return;
        }
        // Matching is exact and case-sensitive; an unrecognised type matches no case, so the tap
        // does nothing.
        switch (promotionBanner.getPromotionType()) {
            case "ORDER":
            case "CATEGORY":
                // These types are not handled here; the observer of the shared LiveData decides
                // what to open.
                activityViewModel.getPromotionTypeScreen().setValue(promotionBanner);
                break;
            case "PRODUCT":
                AppUtils.launchActivity(getActivity(), promotionBanner.getMobileRedirectURL(), ProductDetailActivity.class);
                break;
            case "PROMODETAIL":
                launchPromoDetailActivity(promotionBanner);
                break;
            // The lowercase types are the ones constructRegistrationAndPromotionalObj assigns to
            // the banners it builds.
            case "first_order_type":
                activityViewModel.getPromotionTypeScreen().setValue(promotionBanner);
                break;
            case "registration_type":
                AppUtils.launchActivity(getActivity(), "", RegistrationActivity.class);
                break;
            case "SUBCATEGORY":
                // Keeps the text before the first '#', e.g. "123#sale" gives "123"; a URL without
                // '#' is used whole, and an empty URL gives "".
                String productId = promotionBanner.getMobileRedirectURL().split("#")[0];
                Bundle bundle = new Bundle();
                bundle.putSerializable("SUB_CATEGORY_ID", productId);
                AppUtils.launchActivity(getActivity(), bundle, "", PLPActivity.class);
                break;
        }


    }

    private void launchPromoDetailActivity(PromotionalResponse.Promotions.ProductBanner promotionBanner) {
        Class claz = null;
        String mobileRedirectURL = promotionBanner.getMobileRedirectURL();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, promotionBanner.getTitle());
        bundle.putString(EXTRA_DESC, promotionBanner.getHtmlDesc());
        // A null or empty redirect URL opens the no-product screen; otherwise the URL is passed on
        // as the article number, e.g. "4711" opens PromoDetailWithProduct with articleNo "4711".
        if (TextUtils.isEmpty(mobileRedirectURL)) {
            claz = PromoDetailNoProduct.class;
        } else {
            claz = PromoDetailWithProduct.class;
            bundle.putString(EXTRA_ARITCLENO, mobileRedirectURL);
        }
        // The receiver must first read the nested Bundle under EXTRA_BUNDLE_KEY and then take
        // title, DESC and articleNo from it.
        Intent intent = new Intent(getActivity(), claz);
        intent.putExtra(EXTRA_BUNDLE_KEY, bundle);
        startActivity(intent);
    }

    /**
     * Keeps non-null promotions that carry a product banner, in input order; an empty input gives
     * an empty list.
     */
    private List<PromotionalResponse.Promotions> getPromotionWithProductBanner(List<PromotionalResponse.Promotions> promotionsList) {
        List<PromotionalResponse.Promotions> list = new ArrayList<>();
        for (PromotionalResponse.Promotions promotion : promotionsList) {
            if (promotion != null && promotion.getProductBanner() != null) {
                list.add(promotion);
            }
        }
        return list;
    }

    /**
     * Does nothing when the model is null or its error flag is set; the registration and
     * first-order parts are checked separately, so either, both or neither banner may be built.
     */
    private void constructRegistrationAndPromotionalObj(RegistrationandFirstOrderModel registrationOrder) {
        if (registrationOrder != null) {
            if (!registrationOrder.getError() && registrationOrder.getData() != null) {
                // Requires a guest (empty stored user id) and a first registration entry whose
                // points are non-null, non-empty and not exactly "0"; "00" still passes here and
                // becomes 0 after parsing.
                if (TextUtils.isEmpty(PreferenceUtil.getUserId(getActivity()))
                        && registrationOrder.getData().getRegistration() != null && registrationOrder.getData().getRegistration().size() > 0
                        && registrationOrder.getData().getRegistration().get(0).getLoyaltyPoints() != null && !registrationOrder
                        .getData().getRegistration().get(0).getLoyaltyPoints().isEmpty() &&
                        !registrationOrder.getData().getRegistration().get(0).getLoyaltyPoints().equalsIgnoreCase("0")) {
                    Registration registration = registrationOrder.getData().getRegistration().get(0);
                    String loyalityPoints = registrationOrder.getData().getRegistration().get(0).getLoyaltyPoints();
                    registrationBannerModel = new RegistrationBannerModel();
                    registrationBannerModel.setPromoTitle(registration.getPromoTitle());
                    registrationBannerModel.setButtonTitle(registration.getButtonTitle());
                    // Points must be a decimal integer; any other text makes parseInt throw
                    // NumberFormatException.
                    registrationBannerModel.setLoyalityPoints(Integer.parseInt(loyalityPoints));
                    registrationBannerModel.setBgImage(registration.getPromoImage());
                    // ProductBanner is an inner class of Promotions, which is an inner class of
                    // PromotionalResponse, so throwaway outer instances are needed just to create
                    // the banner.
                    PromotionalResponse promotionalResponse = new PromotionalResponse();
                    PromotionalResponse.Promotions promotion = promotionalResponse.new Promotions();
                    PromotionalResponse.Promotions.ProductBanner banner = promotion.new ProductBanner();
                    // This type makes onPromotionalBannerClick open RegistrationActivity.
                    banner.setPromotionType("registration_type");
                    registrationBannerModel.setProductBanner(banner);
                }
                if (registrationOrder.getData().getFirstOrder() != null && registrationOrder.getData().getFirstOrder()
                        .size() > 0) {
                    // Only the first entry is used; any further first-order entries are ignored.
                    FirstOrder firstOrder = registrationOrder.getData().getFirstOrder().get(0);
                    boolean isFeatureEnable = PreferenceUtil.isFeatureEnabled(getActivity(), "1");
                    boolean isFirstOrederSuccess = PreferenceUtil.isFirstOrderSuccess(getActivity());
                    if (isFeatureEnable && !isFirstOrederSuccess) {
                        String title = firstOrder.getPromoTitle();
                        String desc = firstOrder.getPromoDesc();
                        String heroBanner = firstOrder.getImageUrl();
                        PromotionalResponse promotionalResponse = new PromotionalResponse();
                        PromotionalResponse.Promotions promotion = promotionalResponse.new Promotions();
                        heroBannerBanner = promotion.new ProductBanner();
                        heroBannerBanner.setUrl(heroBanner);
                        heroBannerBanner.setTitle(title);
                        heroBannerBanner.setDesc(desc);
                        // This type makes onPromotionalBannerClick post the banner to the shared
                        // view model.
                        heroBannerBanner.setPromotionType("first_order_type");
                    }
                }
            }

        }
    }

    /**
     * Called by data binding for views using the updateAdapter attribute; if the RecyclerView has
     * no PromotionalOverviewAdapter yet, the list is dropped.
     */
    @BindingAdapter("updateAdapter")
    public static void updateAdapter(RecyclerView view, List<PromotionalViewType> itemList) {
        if (view.getAdapter() instanceof PromotionalOverviewAdapter) {
            ((PromotionalOverviewAdapter) view.getAdapter()).seDataList(itemList);
        }
    }

    /**
     * when user is guest then show SignUp option other wise hide the option
     */
    private void hideSHowSignupPopup() {
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            binding.guestUserPopUp.setVisibility(View.VISIBLE);
        } else {
            binding.guestUserPopUp.setVisibility(View.GONE);
            // Padding is zeroed only in this branch; the guest branch leaves the RecyclerView
            // padding as it is.
            binding.recyclerView.setPadding(0, 0, 0, 0);
        }
    }

    @SuppressLint("CheckResult")
    private void fetchLoyalityPoints() {
    }


}
